/*
 * Starts a world boss fight and, when the reply arrives, fills the shared last fight log before
 * switching to scene 7. p_Send7 saves the boss's maximum hp count and maximum hp, which the reply
 * does not carry. p_OnRecv copies those saved values into the log next to the current values taken
 * from the Hp array. p_OnError only calls p_SetWaitingState(false,true,0.5f) on the game scene.
 */
package com.jalmeno.mjdld;

class c_sPktWorldBossBattle extends c_sPktObj{
    int m_maxhpcount=0;
    int m_maxhp=0;
    public final c_sPktWorldBossBattle m_sPktWorldBossBattle_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("WorldBoss/Battle",t_code);
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_sFightLogInfo t_lastlog=bb_base_scene.g_basePublic.m_lastFightLog;
        t_lastlog.m_monsters.p_Clear2();
        int t_i=0;
        // Every log slot is blanked so that text from an earlier fight cannot remain; only slot 0
        // is filled again, with the Log text.
        while(t_i<bb_std_lang.length(t_lastlog.m_log)){
            t_lastlog.m_log[t_i]="";
            t_i=t_i+1;
        }
        t_lastlog.m_log[0]=m_jsonPkt.p_GetItem("Log").p_ToString();
        t_lastlog.m_logtype=6;
        t_lastlog.m_iswin=m_jsonPkt.p_GetItem3("IsWin",0);
        // Hp is read as a two-element array: index 0 holds the hp count and index 1 the hp, so
        // [3,500] gives m_bosshpcount 3 and m_bosshp 500.
        c_JSONArray t_node=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Hp"));
        t_lastlog.m_bosshpcount=t_node.m_values.p_Get2(0).p_ToInt();
        t_lastlog.m_bosshp=t_node.m_values.p_Get2(1).p_ToInt();
        t_lastlog.m_bossmaxhpcount=m_maxhpcount;
        t_lastlog.m_bossmaxhp=m_maxhp;
        t_lastlog.m_battleid=bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_battleid;
        t_lastlog.m_mapid=20000;
        bb_base_scene.g_game.p_ChangeScene2(7,false);
        return false;
    }
    public final int p_Send7(int t__maxhpcount,int t__maxhp){
        m_maxhpcount=t__maxhpcount;
        m_maxhp=t__maxhp;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"WorldBoss/Battle","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
        return 0;
    }
}
