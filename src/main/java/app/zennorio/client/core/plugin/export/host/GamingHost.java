/*
 * Contract between the hosting activity and the game session. The activity forwards key, touch,
 * back and activity-result events to the session, and fetches the session's renderer from it.
 */
package app.zennorio.client.core.plugin.export.host;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.zennorio.client.core.render.VideoRenderer;

/**
 * What the hosting activity hands to the game session. False from a boolean call leaves the
 * event to the activity.
 */
public interface GamingHost {
    boolean dispatchKey(KeyEvent keyEvent);

    boolean dispatchTouch(MotionEvent motionEvent);

    void handleActivityResult(int requestCode, int resultCode, Intent intent);

    VideoRenderer getRenderer();

    boolean onBackPressed();
}
