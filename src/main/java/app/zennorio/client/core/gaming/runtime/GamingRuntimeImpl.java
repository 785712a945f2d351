/*
 * Keeps a session's request, renderer, result handler and held keys in plain fields. pause
 * schedules destroy on the main handler after the keep-alive delay, and resume cancels it. destroy
 * clears the held keys and sets ended; nothing here reads paused or ended.
 */
package app.zennorio.client.core.gaming.runtime;

import android.text.TextUtils;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.gaming.core.RuntimeRequest;

import app.zennorio.client.core.gaming.result.ActivityResultHandler;
import app.zennorio.client.core.render.VideoRenderer;

import java.util.HashSet;
import java.util.Set;

public final class GamingRuntimeImpl implements GamingRuntime {
    public RuntimeRequest request;
    public VideoRenderer renderer;
    public ActivityResultHandler resultHandler;
    public final Set<Integer> heldKeys = new HashSet<>();
    public boolean paused;
    public boolean ended;
    /**
     * One Runnable instance is kept so that removeCallbacks matches the exact callback that pause
     * posted.
     */
    private final Runnable end = this::destroy;

    @Override
    public boolean init(RuntimeRequest request) {
        // TextUtils.isEmpty treats null and an empty string alike. When the request is refused,
        // any earlier request stays in place.
        if (request == null || TextUtils.isEmpty(request.gameCode)) {
            return false;
        }
        this.request = request;
        return true;
    }

    @Override
    public void attachRenderer(VideoRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public RuntimeRequest getRequest() {
        return request;
    }

    @Override
    public ActivityResultHandler getResultHandler() {
        return resultHandler;
    }

    @Override
    public void setResultHandler(ActivityResultHandler handler) {
        this.resultHandler = handler;
    }

    @Override
    public void resume() {
        paused = false;
        CGApp.getMainHandler().removeCallbacks(end);
    }

    @Override
    public void pause(int keepAliveMillis) {
        // Example: pause(30000) with no resume within 30 s runs destroy. Two pauses post two ends,
        // and a single resume removes both.
        paused = true;
        CGApp.getMainHandler().postDelayed(end, keepAliveMillis);
    }

    @Override
    public void releaseInput() {
        heldKeys.clear();
    }

    @Override
    public void destroy() {
        // Cancelling first means a destroy called directly leaves no pending end behind to run it
        // again.
        CGApp.getMainHandler().removeCallbacks(end);
        releaseInput();
        ended = true;
    }

    @Override
    public void inputKey(int keyCode, boolean down) {
        // Because heldKeys is a set, repeated downs from key repeat add nothing new, and one up
        // releases the key.
        if (down) {
            heldKeys.add(keyCode);
        } else {
            heldKeys.remove(keyCode);
        }
    }
}
