/*
 * Static checks on the InputDevice that sent an event. A missing device counts as virtual.
 */
package app.zennorio.client.core.gaming.runtime;

import android.view.InputDevice;

public final class InputDevices {
    /**
     * True for no device or a virtual one, such as the on-screen keyboard.
     */
    public static boolean isVirtual(InputDevice device) {
        return device == null || device.isVirtual();
    }

    /**
     * Unlike isVirtual, this needs a non-null device.
     */
    public static boolean isGamepad(InputDevice device) {
        return device.supportsSource(InputDevice.SOURCE_GAMEPAD);
    }
}
