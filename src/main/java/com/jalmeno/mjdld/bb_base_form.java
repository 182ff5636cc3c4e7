/*
 * Lazily creates the screen form manager inside g_base_form_global on first request. This needs
 * bbInit to have built g_base_form_global first.
 */
package com.jalmeno.mjdld;

class bb_base_form {
    public static c_sFormManager g_GetFormManagerInstance() {
        if (g_base_form_global.m_sceen_form_manager == null) {
            g_base_form_global.m_sceen_form_manager = new c_sFormManager().m_sFormManager_new();
        }
        return g_base_form_global.m_sceen_form_manager;
    }

    static c_gFormGlobal g_base_form_global;
}
