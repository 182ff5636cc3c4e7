/*
 * Forwards key and touch queries to the device stored by g_SetInputDevice, which must run first.
 */
package com.jalmeno.mjdld;

class bb_input {
    static xdInput g_device;

    public static int g_SetInputDevice(xdInput device) {
        g_device = device;
        return 0;
    }

    public static int g_KeyHit(int key) {
        return g_device.KeyHit(key);
    }

    public static int g_TouchDown(int index) {
        // Touches are key codes counted from KEY_TOUCH0.
        return g_device.KeyDown(xdInput.KEY_TOUCH0 + index);
    }

    public static float g_TouchX(int index) {
        return g_device.TouchX(index);
    }

    public static float g_TouchY(int index) {
        return g_device.TouchY(index);
    }
}
