/*
 * A plain data holder with no logic: its integers start at zero and its list starts empty.
 */
package com.jalmeno.mjdld;

class c_sDamageInfo{
    int m_defid=0;
    int m_def_nowhp=0;
    int m_damage=0;
    int m_dodge=0;
    int m_crit=0;
    int m_block=0;
    int m_block_id=0;
    int m_block_damage=0;
    c_List30 m_defbuff_List=new c_List30().m_List_new();
    public final c_sDamageInfo m_sDamageInfo_new(){
        return this;
    }
}
