/*
 * Notice text view that joins the event bus while attached. On each ShowEvent posted there, it
 * shows the event's text and restarts a five-second hide timer.
 */
package app.zennorio.client.core.gaming.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.zennorio.client.core.event.EventBusHolder;
import app.zennorio.client.core.event.EventBusImpl;

/**
 * The notice at the top of the game: on ShowEvent it shows the text for a few seconds.
 */
public class TopNotify extends TextView {
    public static final class ShowEvent {
        public final String text;

        public ShowEvent(String text) {
            this.text = text;
        }
    }

    /**
     * Kept as one instance so removeCallbacks finds the hide posted by an earlier show.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public TopNotify(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((EventBusImpl) EventBusHolder.bus).registerWhileAttached(this);
    }

    public void onShow(ShowEvent event) {
        setText(event.text);
        setVisibility(VISIBLE);
        // Removing first restarts the timer. Example: a second ShowEvent 3 s after the first keeps
        // the new text up for a full 5 s, instead of hiding it 2 s later.
        removeCallbacks(hide);
        postDelayed(hide, 5000);
    }
}
