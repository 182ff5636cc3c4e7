/*
 * Plain record for one normal level: its id, name, icon and difficulty, values such as ap, coin
 * and soul, and an int-keyed map of battle ids. m_award defaults to "0".
 */
package com.jalmeno.mjdld;

class c_sNormalLevel{
    int m_difficulty=0;
    int m_excision=0;
    int m_id=0;
    int m_icon=0;
    c_IntMap7 m_battleid=new c_IntMap7().m_IntMap_new();
    int m_times=0;
    String m_award="0";
    String m_name="";
    int m_ap=0;
    int m_coin=0;
    int m_soul=0;
    int m_plot=0;
    public final c_sNormalLevel m_sNormalLevel_new(){
        return this;
    }
}
