/*
 * Exposes a frame layout root with an icon, a ScrollView, a title and subtitle pair and a
 * RecyclerView as final fields, so callers can set the texts, control the ScrollView and supply
 * the list's adapter without searching the view hierarchy.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The RecyclerView draws nothing until the caller attaches an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Eleven parameters, five of them typed only as View; any view fits those slots, so argument
     * order at call sites has to be checked by hand.
     */
    public ScrollRecyclerBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView icon, @NonNull View firstView,
            @NonNull ScrollView scrollView, @NonNull View secondView, @NonNull View thirdView,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View fourthView,
            @NonNull RecyclerView recyclerView, @NonNull View fifthView) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }
}
