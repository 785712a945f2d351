/*
 * Exposes a ConstraintLayout root that holds a LoaderLayout and a RecyclerView, so a screen can
 * reach the list and its loader through final fields.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.android.cloudgame.commonui.view.LoaderLayout;

public final class LoaderListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * LoaderLayout is a custom view type whose behaviour comes from its own class; this holder
     * only keeps the reference.
     */
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * All three views are stored exactly as passed; a null argument is kept, because the NonNull
     * annotations check nothing at run time.
     */
    public LoaderListBinding(@NonNull ConstraintLayout rootLayout, @NonNull LoaderLayout loaderLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
    }
}
