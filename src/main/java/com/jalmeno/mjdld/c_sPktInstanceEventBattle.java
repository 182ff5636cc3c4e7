/*
 * Requests an event battle and turns the reply into the shared last-fight log, then switches to
 * scene 7. p_Send22 stores the event id, the level and the money flag, since the reply handler
 * needs all three. p_OnRecv clears g_basePublic.m_lastFightLog, copies the log lines and sets the
 * log type from m_ismoney. It fills rewards and counts a run only on a win, then copies the battle
 * id, map and monsters. Errors show a message and clear the waiting state.
 */
package com.jalmeno.mjdld;

class c_sPktInstanceEventBattle extends c_sPktObj{
    int m_eventid=0;
    int m_level=0;
    boolean m_ismoney=false;
    public final c_sPktInstanceEventBattle m_sPktInstanceEventBattle_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Instance/EventBattle",t_code);
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_sFightLogInfo t_lastlog=bb_base_scene.g_basePublic.m_lastFightLog;
        // Reset before anything is written, because this one shared log object serves every fight.
        t_lastlog.p_ClearInfo();
        int t_idx=0;
        c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Log")).p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_JSONDataItem t_logstr=t_.p_NextObject();
            // Log lines are stored in reply order, starting at index 0.
            t_lastlog.m_log[t_idx]=t_logstr.p_ToString();
            t_idx+=1;
        }
        // The log type is 7 for a money battle and 8 otherwise.
        if(m_ismoney){
            t_lastlog.m_logtype=7;
        }else{
            t_lastlog.m_logtype=8;
        }
        t_lastlog.m_messages=m_jsonPkt.p_GetItem3("Bo",0);
        t_lastlog.m_iswin=m_jsonPkt.p_GetItem3("Win",0);
        // Only a Win value of 1 reads Exp, Effect, Effects and Coin and counts a run. Any other
        // value zeroes these rewards and leaves m_eventsData unchanged.
        if(t_lastlog.m_iswin==1){
            t_lastlog.m_exp=m_jsonPkt.p_GetItem3("Exp",0);
            t_lastlog.m_effect=m_jsonPkt.p_GetItem2("Effect","");
            t_lastlog.m_effects=m_jsonPkt.p_GetItem2("Effects","");
            t_lastlog.m_coin=m_jsonPkt.p_GetItem3("Coin",0);
            c_sInstanceData t_eventinfo=bb_base_scene.g_baseCfgInfo.m_eventsData.p_Get2(m_eventid);
            // A known event has its run count raised by one. An unknown event is added with finish
            // 0 and one run.
            if(t_eventinfo!=null){
                t_eventinfo.m_times+=1;
            }else{
                t_eventinfo=new c_sInstanceData().m_sInstanceData_new();
                t_eventinfo.m_id=m_eventid;
                t_eventinfo.m_finish=0;
                t_eventinfo.m_times=1;
                bb_base_scene.g_baseCfgInfo.m_eventsData.p_Add22(t_eventinfo.m_id, t_eventinfo);
            }
        }else{
            t_lastlog.m_exp=0;
            t_lastlog.m_effect="";
            t_lastlog.m_effects="";
            t_lastlog.m_coin=0;
        }
        // The result of this lookup is used without a null check, so m_eventid must exist in
        // m_instanceCfg.m_events.
        c_sEventLevel t_eventcfg=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_events.p_Get2(m_eventid);
        t_lastlog.m_battleid=t_eventcfg.m_battleid;
        t_lastlog.m_copyid=m_eventid;
        t_lastlog.m_level=m_level;
        c_JSONObject t_battleinfo=bb_std_lang.as(c_JSONObject.class, m_jsonPkt.p_GetItem("Battle"));
        t_lastlog.m_mapid=t_battleinfo.p_GetItem3("SceneId",0);
        c_Enumerator7 t_2=bb_std_lang.as(c_JSONArray.class, t_battleinfo.p_GetItem("Monsters")).p_ObjectEnumerator();
        while(t_2.p_HasNext()){
            c_JSONDataItem t_monster=t_2.p_NextObject();
            // Monster ids are appended in reply order.
            t_lastlog.m_monsters.p_AddLast30(t_monster.p_ToInt());
        }
        bb_base_scene.g_game.p_ChangeScene2(7,false);
        return false;
    }
    public final int p_Send22(int t__eventid,int t__level,boolean t__ismoney){
        m_eventid=t__eventid;
        m_level=t__level;
        m_ismoney=t__ismoney;
        bb_base_scene.g_gamenet.p_Connect("");
        // The event id is sent as lv and the level as d. m_ismoney is not sent; it only selects
        // the log type.
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Instance/EventBattle","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&lv="+String.valueOf(m_eventid)+"&d="+String.valueOf(m_level),0,false);
        return 0;
    }
}
