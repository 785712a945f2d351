/*
 * Binds an input form held in a frame layout, exposing a submit button, a title, two counting edit
 * fields and an avatar image as final fields. The button, title and edit fields use custom view
 * classes rather than platform widgets, so code touching them works through those classes' own
 * APIs.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.android.cloudgame.commonui.view.AutoFontButton;
import com.netease.android.cloudgame.commonui.view.AutoFontTextView;
import com.netease.android.cloudgame.commonui.view.CountPromptEditText;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AutoFontButton submitButton;
    @NonNull
    public final AutoFontTextView titleText;
    /**
     * nameInput and countInput share one type, and only the names tell them apart, so passing the
     * two arguments the other way round compiles silently.
     */
    @NonNull
    public final CountPromptEditText nameInput;
    @NonNull
    public final CountPromptEditText countInput;
    @NonNull
    public final ImageView avatarImage;

    @Override
    @NonNull
    public View getRoot() {
        // The frame layout is the view handed to the host as this layout's top view.
        return rootLayout;
    }

    public InputFormBinding(@NonNull FrameLayout rootLayout, @NonNull View firstView,
            @NonNull AutoFontButton submitButton, @NonNull AutoFontTextView titleText,
            @NonNull CountPromptEditText nameInput, @NonNull CountPromptEditText countInput,
            @NonNull ImageView avatarImage, @NonNull FrameLayout innerLayout, @NonNull View secondView,
            @NonNull ImageView otherImage) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.countInput = countInput;
        this.avatarImage = avatarImage;
    }
}
