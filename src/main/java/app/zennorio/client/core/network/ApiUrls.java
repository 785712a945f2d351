/*
 * Joins paths onto a host string held in the shared, mutable env object.
 */
package app.zennorio.client.core.network;

/**
 * Builds API URLs on env.host.
 */
public final class ApiUrls {
    public static final class Env {
        /**
         * A setting: where the game API is served.
         */
        public String host = "http://localhost:8080";
    }

    public static final Env env = new Env();

    public static String build(String path) {
        // Plain concatenation, so the path must supply its own leading slash, as in "/games".
        return env.host + path;
    }

    public static String build(String template, Object... args) {
        // The template goes through String.format, so a literal % in it must be written %%.
        return env.host + String.format(template, args);
    }
}
