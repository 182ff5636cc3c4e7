/*
 * Lazily builds the shared popup manager on first request. bbInit nulls it, so the next call after
 * that creates a fresh one.
 */
package com.jalmeno.mjdld;

class bb_base_alert {
    public static c_gPopupManager g_GetPopupManagerInstance() {
        if (g_popup_manager == null) {
            g_popup_manager = new c_gPopupManager().m_gPopupManager_new();
        }
        return g_popup_manager;
    }

    static c_gPopupManager g_popup_manager;
}
