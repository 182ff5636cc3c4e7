/*
 * Static slots for shared game-wide objects. bbInit sets all of them to null, and bbMain fills
 * g_game.
 */
package com.jalmeno.mjdld;

class bb_base_scene {
    static c_sGameApp g_game;
    static c_sGameNet g_gamenet;
    static c_sRecord g_gamerecord;
    static c_sMarket g_gmarket;
    static c_sLiveupdate g_liveupdate;
    static c_sBasePublic g_basePublic;
    static c_sBaseCfgInfo g_baseCfgInfo;
    static c_sBaseRes g_baseRes;
}
