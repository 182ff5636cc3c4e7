/*
 * Plain record for one marquee message: its text, timing values, play count, priority and id, with
 * no behaviour of its own.
 */
package com.jalmeno.mjdld;

class c_sMarqueeInfo{
    int m_sendTick=0;
    int m_starTime=0;
    String m_content="";
    int m_playCount=0;
    int m_spaceTime=0;
    int m_priority=0;
    int m_id=0;
    public final c_sMarqueeInfo m_sMarqueeInfo_new(){
        return this;
    }
}
