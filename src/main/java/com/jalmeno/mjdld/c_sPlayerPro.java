/*
 * Holds three c_sImage slots in m_imgpro, and each slot starts out null.
 */
package com.jalmeno.mjdld;

class c_sPlayerPro{
    c_sImage[] m_imgpro=new c_sImage[3];
    public final c_sPlayerPro m_sPlayerPro_new(){
        return this;
    }
}
