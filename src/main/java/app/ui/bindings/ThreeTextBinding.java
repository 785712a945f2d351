/*
 * Holds a ConstraintLayout root and three text views in final fields and returns the root from
 * getRoot, so callers can set all three texts directly.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * firstText, secondText and thirdText are all TextView, so passing them in the wrong order
     * still compiles and simply shows each text in the wrong place.
     */
    public ThreeTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull View otherView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
