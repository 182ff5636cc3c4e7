/*
 * Fetches the state of every event instance and rebuilds g_baseCfgInfo.m_eventsData from it.
 * p_OnRecv first seeds the map with one entry per configured event, each with finish and run count
 * set to 0. It then overwrites those fields from the reply's "State" array, whose entries hold id,
 * finish and times. Ids in the reply that are missing from the configuration are added as new
 * entries. Both success and failure end in p_OnRecvInstanceEventState, which passes the result to
 * an open activity_form.
 */
package com.jalmeno.mjdld;

class c_sPktInstanceEventState extends c_sPktObj{
    public final c_sPktInstanceEventState m_sPktInstanceEventState_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Instance/EventState",t_code);
        p_OnRecvInstanceEventState(false);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        // Cleared first so that any event absent from the reply keeps the zero finish and zero
        // times given by the seeding loop.
        if(bb_base_scene.g_baseCfgInfo.m_eventsData!=null){
            bb_base_scene.g_baseCfgInfo.m_eventsData.p_Clear2();
        }
        c_ValueEnumerator50 t_=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_events.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sEventLevel t_event=t_.p_NextObject();
            c_sInstanceData t_eventdata=new c_sInstanceData().m_sInstanceData_new();
            t_eventdata.m_id=t_event.m_id;
            t_eventdata.m_finish=0;
            t_eventdata.m_times=0;
            bb_base_scene.g_baseCfgInfo.m_eventsData.p_Add22(t_eventdata.m_id,t_eventdata);
        }
        c_Enumerator7 t_2=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("State")).p_ObjectEnumerator();
        while(t_2.p_HasNext()){
            c_JSONArray t_eventinfo=bb_std_lang.as(c_JSONArray.class, t_2.p_NextObject());
            c_sInstanceData t_eventdata2=new c_sInstanceData().m_sInstanceData_new();
            // For example, [301,1,2] sets event 301 to finish 1 with 2 runs.
            t_eventdata2.m_id=t_eventinfo.m_values.p_Get2(0).p_ToInt();
            t_eventdata2.m_finish=t_eventinfo.m_values.p_Get2(1).p_ToInt();
            t_eventdata2.m_times=t_eventinfo.m_values.p_Get2(2).p_ToInt();
            c_sInstanceData t_data=bb_base_scene.g_baseCfgInfo.m_eventsData.p_Get2(t_eventdata2.m_id);
            // An existing entry is edited in place, so the object seeded for that id stays in the
            // map.
            if(t_data!=null){
                t_data.m_finish=t_eventdata2.m_finish;
                t_data.m_times=t_eventdata2.m_times;
            }else{
                bb_base_scene.g_baseCfgInfo.m_eventsData.p_Add22(t_eventdata2.m_id, t_eventdata2);
            }
        }
        p_OnRecvInstanceEventState(true);
        return false;
    }
    public final int p_OnRecvInstanceEventState(boolean t__issucess){
        // The form is looked up by name and cast; if activity_form is not open, nobody is
        // notified.
        c_gActivityForm t_form=bb_std_lang.as(c_gActivityForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
        if(t_form!=null){
            t_form.p_OnRecvInstanceEventState(t__issucess);
        }
        return 0;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Instance/EventState","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
