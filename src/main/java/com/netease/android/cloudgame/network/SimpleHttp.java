/*
 * A caller fills in a request's params and callbacks, and enqueue hands it to a pool thread, where
 * call sends it and reads the body. The method alone decides whether params become a JSON body or
 * a query string. Bodies that no interceptor claims are parsed with one shared Gson, either into
 * the subclass's type argument or into ErrorBody. Any thrown exception becomes code -1, and a null
 * callback is skipped.
 */
package com.netease.android.cloudgame.network;

import android.net.Uri;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.android.cloudgame.application.CGApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * HTTP calls over HttpURLConnection and Gson. Calls run off the main thread; every body first goes
 * to the interceptors, and callbacks run on the main thread.
 */
public final class SimpleHttp {
    public interface Callback<T> {
        void onResult(T result);
    }

    public interface ErrorCallback {
        void onError(int code, String msg);
    }

    /**
     * Sees every body before the callbacks. Returning true claims it, and no callback runs.
     */
    public interface ResponseInterceptor {
        boolean intercept(String body);
    }

    /**
     * A plain result for calls whose body carries no data.
     */
    public static class Response {
    }

    /**
     * With the underscore policy the keys stay errcode and errmsg. When a key is missing, errcode
     * is 0 and errmsg is null.
     */
    static final class ErrorBody {
        int errcode;
        String errmsg;
    }

    /**
     * Global and copy-on-write, so interceptors can be added while pool threads iterate the list;
     * tests clear it after each run.
     */
    public static final List<ResponseInterceptor> interceptors = new CopyOnWriteArrayList<>();
    /**
     * Renames fields of parsed types, so lastHangUpTime reads last_hang_up_time; the keys of the
     * params map are written as given.
     */
    static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    /**
     * Cached pool: each call gets an idle or new thread, so calls don't wait for each other and
     * may finish in any order.
     */
    static final Executor executor = Executors.newCachedThreadPool();

    public static void addInterceptor(ResponseInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * POST of params as a JSON body. A 2xx body is parsed into T, the type argument of the
     * request's class; a non-2xx answer hands its errcode and errmsg on, a failed call -1.
     */
    public static class Request<T> {
        public final Map<String, Object> params = new HashMap<>();
        public Callback<T> successCallback;
        public ErrorCallback errorCallback;
        final String url;
        String method = "POST";

        public Request(String url) {
            this.url = url;
        }

        public static void enqueue(Request request) {
            executor.execute(request::call);
        }

        void call() {
            try {
                // Only POST keeps params out of the URL; GET and DELETE append them as query
                // parameters.
                HttpURLConnection connection = (HttpURLConnection) new URL(method.equals("POST") ? url : withQuery()).openConnection();
                connection.setRequestMethod(method);
                if (method.equals("POST")) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(gson.toJson(params).getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                // Statuses under 400, 3xx included, are read from the input stream, and 4xx/5xx
                // from the error stream, which may be null; read then yields "".
                String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                // Interceptors run in registration order, and the first to return true ends the
                // call. No callback runs then, even for an error status.
                for (ResponseInterceptor interceptor : interceptors) {
                    if (interceptor.intercept(body)) {
                        return;
                    }
                }
                // Example: a 204 with an empty body takes this branch, and Gson parses the empty
                // text to null, so the callback receives null. A 302 was read from the input
                // stream but still goes to the error branch.
                if (status / 100 == 2) {
                    T result = gson.fromJson(body, resultType());
                    if (successCallback != null) {
                        CGApp.getMainHandler().post(() -> successCallback.onResult(result));
                    }
                } else {
                    // An empty or non-JSON error body makes this null or throw. The catch then
                    // reports -1 with the exception text instead of the server's code.
                    ErrorBody error = gson.fromJson(body, ErrorBody.class);
                    fail(error.errcode, error.errmsg);
                }
            } catch (Exception e) {
                // Also catches exceptions from interceptors and from parsing a 2xx body; the
                // message is the exception's toString.
                fail(-1, String.valueOf(e));
            }
        }

        void fail(int code, String msg) {
            if (errorCallback != null) {
                CGApp.getMainHandler().post(() -> errorCallback.onError(code, msg));
            }
        }

        /**
         * Example: .../games/g1 with params {page=2} becomes .../games/g1?page=2. Values pass
         * through String.valueOf, so null becomes "null", and HashMap order decides the parameter
         * order.
         */
        String withQuery() {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            return builder.build().toString();
        }

        Type resultType() {
            Class<?> type = getClass();
            // Climbs from the runtime class to the first superclass written with type arguments.
            // For queryGame's new GetRequest<GameInfo>(...) {}, that is GetRequest<GameInfo> at
            // once, giving GameInfo, so the argument must be concrete at that level.
            while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
                type = type.getSuperclass();
            }
            return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        }

        static String read(InputStream in) throws java.io.IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The null check covers a missing error stream; the loop ends when read returns -1.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8, whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }

    /**
     * GET with params in the query string.
     */
    public static class GetRequest<T> extends Request<T> {
        public GetRequest(String url) {
            super(url);
            // Only the method differs; call() picks URL and body handling from it.
            method = "GET";
        }
    }

    public static class DeleteRequest<T> extends Request<T> {
        public DeleteRequest(String url) {
            super(url);
            method = "DELETE";
        }
    }
}
