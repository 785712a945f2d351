/*
 * Wraps a single ConstraintLayout as the binding root and returns it from getRoot; no child views
 * are exposed as fields.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public RootOnlyBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
    }
}
