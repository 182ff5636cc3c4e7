/*
 * Data record pairing a day number with title, item and award text.
 */
package com.jalmeno.mjdld;

class c_sSpecificAwardInfo {
    int m_Day = 0;
    String m_ShowTitle = "";
    String m_ShowItem = "";
    String m_Award = "";

    public final c_sSpecificAwardInfo m_sSpecificAwardInfo_new() {
        return this;
    }
}
