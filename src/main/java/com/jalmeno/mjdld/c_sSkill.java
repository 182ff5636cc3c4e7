/*
 * Data record for one skill: name, description, numeric targeting and damage fields, an effect,
 * and a list created empty for buffs.
 */
package com.jalmeno.mjdld;

class c_sSkill {
    String m_name = "";
    String m_description = "";
    int m_id = 0;
    int m_ismove = 0;
    int m_type = 0;
    int m_target = 0;
    int m_targetnum = 0;
    int m_mindamage = 0;
    int m_maxdamage = 0;
    int m_times = 0;
    int m_ignoredefrate = 0;
    int m_effectid = 0;
    String m_effect = "";
    c_List46 m_buff_List = new c_List46().m_List_new();

    public final c_sSkill m_sSkill_new() {
        return this;
    }
}
