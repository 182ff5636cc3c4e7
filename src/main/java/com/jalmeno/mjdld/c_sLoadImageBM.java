/*
 * Pairs a path string with a c_Image; construction just returns itself.
 */
package com.jalmeno.mjdld;

class c_sLoadImageBM {
    String m_path = "";
    c_Image m__image = null;

    public final c_sLoadImageBM m_sLoadImageBM_new() {
        return this;
    }
}
