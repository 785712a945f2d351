/*
 * Holds the activity and SurfaceViewRenderer that show the game video, plus paused and portrait
 * flags. refreshLayout sizes the view from the portrait flag. attach must run before
 * refreshLayout, which reads both the activity and the view.
 */
package app.zennorio.client.core.render;

import android.app.Activity;
import android.view.ViewGroup;

import org.webrtc.SurfaceViewRenderer;

/**
 * Shows the game's video in its SurfaceViewRenderer.
 */
public final class VideoRenderer {
    public Activity activity;
    public SurfaceViewRenderer view;
    public boolean paused;
    public boolean portrait;

    public void attach(Activity activity, SurfaceViewRenderer view) {
        this.activity = activity;
        this.view = view;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * Landscape: the video view fills the screen. Portrait: full width and a 16:9 height.
     */
    public void refreshLayout() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer math on the screen width: a screen 1080 px wide gives 1080 * 9 / 16 = 607 px
        // tall, with the fraction dropped.
        params.height = portrait ? activity.getResources().getDisplayMetrics().widthPixels * 9 / 16 : ViewGroup.LayoutParams.MATCH_PARENT;
        // The params are set back on the view so that it lays itself out again with the new size.
        view.setLayoutParams(params);
    }
}
