/*
 * Static wrappers that forward to the shared c_AppDevice in g_device. Each one dereferences
 * g_device directly, so g_device must be assigned before any of them runs.
 */
package com.jalmeno.mjdld;

class bb_app {
    public static boolean g_CheckStorage(String type) {
        return g_device.CheckStorage(type);
    }

    static c_AppDevice g_device;

    public static xdInputfield g_GetFocusInputField() {
        return g_device.m__lastField;
    }

    public static int g_IsFileExist(String path, boolean internalFirst) {
        if (internalFirst && g_device.IsFileExist("@internal:" + path) != 0) {
            return 1;
        }
        return g_device.IsFileExist(path);
    }

    public static String g_LoadState() {
        return g_device.LoadState();
    }

    public static String g_LoadString(String path) {
        String resolved = path;
        // Any path starting with "http", https included, is loaded unchanged. Other paths switch
        // to the "@internal:" form only when that exact file reports 1.
        if (!resolved.startsWith("http") && g_IsFileExist("@internal:" + resolved, false) == 1) {
            resolved = "@internal:" + resolved;
        }
        return g_device.LoadString(resolved);
    }

    public static int g_Millisecs() {
        return g_device.MilliSecs();
    }

    public static void g_OpenURL(String url) {
        g_device.OpenURL(url);
    }

    public static int g_SaveState(String state) {
        return g_device.SaveState(state);
    }

    public static int g_SetUpdateRate(int hertz) {
        return g_device.SetUpdateRate(hertz);
    }

    public static int g_UpdateRate() {
        return g_device.p_UpdateRate();
    }
}
