/*
 * Plain record that places a monster, by id and level, at a position in a battle, with a boss flag
 * and an upgrade property and rate.
 */
package com.jalmeno.mjdld;

class c_sMonsterBattleInfo{
    int m_id=0;
    int m_lv=0;
    int m_pos=0;
    boolean m_isboss=false;
    String m_upproerty="";
    int m_uprate=0;
    public final c_sMonsterBattleInfo m_sMonsterBattleInfo_new(){
        return this;
    }
}
