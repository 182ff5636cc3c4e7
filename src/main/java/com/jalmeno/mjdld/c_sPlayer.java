/*
 * Holds a player's hero id and hero config, hp and anger values, and a draw scale that starts at
 * 1.
 */
package com.jalmeno.mjdld;

class c_sPlayer{
    int m_id=0;
    int m_heroid=0;
    c_sHero m_hero=null;
    int m_maxhp=0;
    int m_hp=0;
    int m_startanger=0;
    int m_nowhp=0;
    int m_anger=0;
    float m_char_scale=1.0f;
    public final c_sPlayer m_sPlayer_new(){
        return this;
    }
}
