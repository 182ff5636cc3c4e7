/*
 * Holds login info; its constructor only returns the instance.
 */
package com.jalmeno.mjdld;

class c_gLoginInfo {
    public final c_gLoginInfo m_gLoginInfo_new() {
        return this;
    }
}
