/*
 * Contract for one game session. The session is set up with init and a renderer, then paused and
 * resumed along with its host, and takes key state through inputKey until destroy ends it.
 */
package app.zennorio.client.core.gaming.runtime;

import com.netease.android.cloudgame.gaming.core.RuntimeRequest;

import app.zennorio.client.core.gaming.result.ActivityResultHandler;
import app.zennorio.client.core.render.VideoRenderer;

/**
 * One game session.
 */
public interface GamingRuntime {
    interface Listener {
        void onInputReleased();
    }

    /**
     * False for a null request or an empty game code.
     */
    boolean init(RuntimeRequest request);

    void attachRenderer(VideoRenderer renderer);

    RuntimeRequest getRequest();

    ActivityResultHandler getResultHandler();

    void setResultHandler(ActivityResultHandler handler);

    /**
     * Cancels the end that an earlier pause scheduled.
     */
    void resume();

    /**
     * The session ends when it is not resumed within keepAliveMillis.
     */
    void pause(int keepAliveMillis);

    /**
     * Releases every held key.
     */
    void releaseInput();

    void destroy();

    /**
     * down true holds the key; false lets it go.
     */
    void inputKey(int keyCode, boolean down);
}
