/*
 * Holds a string map, created empty and named for awards, plus three text fields for titles and
 * expiry.
 */
package com.jalmeno.mjdld;

class c_sSpecificActivInfo {
    c_StringMap17 m_AwardMap = new c_StringMap17().m_StringMap_new();
    String m_LevelAwardExpiredDay = "";
    String m_TitleDayAward = "";
    String m_TitleLevelAward = "";

    public final c_sSpecificActivInfo m_sSpecificActivInfo_new() {
        return this;
    }
}
