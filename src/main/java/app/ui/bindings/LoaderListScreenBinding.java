/*
 * Matches LoaderListBinding field for field, holding a ConstraintLayout root, a LoaderLayout and a
 * RecyclerView in final fields, with getRoot returning the root.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.android.cloudgame.commonui.view.LoaderLayout;

public final class LoaderListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LoaderLayout loaderLayout;
    /**
     * The RecyclerView shows nothing until the caller sets an adapter and a layout manager on it;
     * this class only holds the reference.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public View getRoot() {
        // Hands the ConstraintLayout to the host as the layout's top view.
        return rootLayout;
    }

    public LoaderListScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull LoaderLayout loaderLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
    }
}
