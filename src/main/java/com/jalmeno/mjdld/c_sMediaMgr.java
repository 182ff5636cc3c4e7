/*
 * Manages background music and preloaded sound effects behind one on/off switch. p_Init3 loads the
 * effects into m_sndMap, keyed by file name, and then applies the switch. p_PlayBgm remembers the
 * last track and flags, so p_SetSoundEnable can stop or resume that track when the switch flips.
 * Effects play only while sound is enabled, and p_Discard frees every loaded sound and drops the
 * map.
 */
package com.jalmeno.mjdld;

class c_sMediaMgr{
    boolean m_enable=true;
    String m_lastBgmFn="";
    int m_lastBgmflags=1;
    c_StringMap26 m_sndMap=new c_StringMap26().m_StringMap_new();
    public final int p_SetSoundEnable(boolean ret){

        // Playback changes only when the state changes: turning on restarts the remembered track
        // and turning off stops the music. Setting the same value again leaves playback alone.
        if(ret && (m_enable==false)){
            if(m_lastBgmFn.length() !=0 ){
                bb_audio.g_PlayMusic("bgm/"+m_lastBgmFn,m_lastBgmflags);
            }
        }else if((ret==false) && m_enable){
            if(m_lastBgmFn.length() !=0 ){
                bb_audio.g_StopMusic();
            }
        }
        m_enable=ret;
        return 0;
    }
    public final int p_PlayBgm(String fn,int flags){
        // Asking for the same file and flags again does not restart the music. A new track is
        // remembered even while sound is disabled, so enabling sound later plays it.
        if(((m_lastBgmFn.compareTo(fn)!=0) || m_lastBgmflags!=flags)){
            m_lastBgmFn=fn;
            m_lastBgmflags=flags;
            if(m_enable){
                bb_audio.g_PlayMusic("bgm/"+fn,flags);
            }
        }
        return 0;
    }
    public final int p_StopBgm(){
        bb_audio.g_StopMusic();
        // Clearing the name stops p_SetSoundEnable from restarting this track; the flags are kept.
        m_lastBgmFn="";
        return 0;
    }
    public final int p_Discard(){
        c_ValueEnumerator32 obj_it=m_sndMap.p_Values().p_ObjectEnumerator();
        c_Sound snd=null;
        while(!(snd==null) || obj_it.p_HasNext()){
            snd=obj_it.p_NextObject();
            snd.p_Discard();
            snd=null;
        }
        m_sndMap.p_Clear2();
        m_sndMap=null;
        return 0;
    }
    public final c_sMediaMgr m_sMediaMgr_new(){
        return this;
    }
    // loads sounds whose file ids run consecutively from 50000 and 60000
    public final int p_Init3(boolean soundEnable){
        c_Sound snd=null;
        String fn="";
        for(int k1=5;k1<=6;k1=k1+1){
            // Each block scans ids upward and stops at the first id with no file name. If 50000 to
            // 50003 are mapped and 50004 is empty, four sounds load.
            for(int i=k1*10000;i!=0;i=i+1){
                fn=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(i);
                if(fn.length()==0){
                    break;
                }
                snd=bb_audio.g_LoadSound("sound/"+fn);
                // A sound that fails to load is left out of the map.
                if(snd!=null){
                    m_sndMap.p_Add85(fn,snd);
                }
            }
        }
        p_SetSoundEnable(soundEnable);
        return 0;
    }
    public final c_Sound p_GetSnd(String fn){
        return m_sndMap.p_Get(fn);
    }
    public final int p_PlaySnd(String fn,int channel,int loopCount){

        if(m_enable){
            c_Sound snd=m_sndMap.p_Get(fn);
            if(snd==null){
                // An unknown name raises an error, but only while sound is enabled.
                bb_std_lang.error("not found sound :"+fn);
            }else{
                bb_audio.g_PlaySound(snd,channel,loopCount);
            }
        }
        return 0;
    }
}
