/*
 * Exit overlay that joins the event bus while it is attached, so posting an OpenEvent shows it.
 * Its two buttons are wired once the layout has been inflated.
 */
package app.zennorio.client.core.gaming.ui.panel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.netease.android.cloudgame.gaming.R$id;

import app.zennorio.client.core.event.EventBusHolder;
import app.zennorio.client.core.event.EventBusImpl;

/**
 * Opens on OpenEvent: Exit finishes the activity, Continue hides the panel again.
 */
public class ExitPanel extends LinearLayout {
    public static final class OpenEvent {
    }

    public ExitPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((EventBusImpl) EventBusHolder.bus).registerWhileAttached(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast assumes the view was inflated with an Activity as its context.
        findViewById(R$id.exit_button).setOnClickListener(view -> ((Activity) getContext()).finish());
        findViewById(R$id.continue_button).setOnClickListener(view -> setVisibility(GONE));
    }

    /**
     * EventBusImpl.post finds this method by reflection because it is public and takes one
     * OpenEvent. Changing its visibility or its parameters stops delivery.
     */
    public void onOpen(OpenEvent event) {
        setVisibility(VISIBLE);
    }
}
