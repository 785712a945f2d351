/*
 * Passes a key event to the session's held-key state when it is a gamepad or d-pad key, and tells
 * the caller whether the key was consumed.
 */
package app.zennorio.client.core.gaming.input;

import android.view.KeyEvent;

import app.zennorio.client.core.gaming.runtime.GamingRuntime;

public final class KeyMapper {
    /**
     * Gamepad buttons and d-pad keys go to the runtime, held on down and released on up, and are
     * consumed; other keys return false.
     */
    public boolean handleKey(GamingRuntime runtime, KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The range test depends on the key codes from DPAD_UP to DPAD_CENTER being consecutive,
        // which covers up, down, left, right and center.
        if (!KeyEvent.isGamepadButton(keyCode) && (keyCode < KeyEvent.KEYCODE_DPAD_UP || keyCode > KeyEvent.KEYCODE_DPAD_CENTER)) {
            return false;
        }
        // Every action other than ACTION_DOWN counts as a release.
        runtime.inputKey(keyCode, event.getAction() == KeyEvent.ACTION_DOWN);
        return true;
    }
}
