/*
 * Sends a Player/Create request with a name, sex and hId, and passes the outcome to the
 * character-creation scene. p_Send13 stores the arguments in fields, connects, then posts. On
 * success, p_OnRecv saves the returned cId into the game properties before p_OnRecvPlayerCreate
 * forwards true; p_OnError forwards false.
 */
package com.jalmeno.mjdld;

class c_sPktPlayerCreate extends c_sPktObj{
	String m_name="";
	int m_sex=0;
	int m_hid=0;
	public final c_sPktPlayerCreate m_sPktPlayerCreate_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Player/Create",err);
		p_OnRecvPlayerCreate(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("cId",m_jsonPkt.p_GetItem3("cId",0),0);
		p_OnRecvPlayerCreate(true);
		return true;
	}
	public final int p_OnRecvPlayerCreate(boolean success){
		// Only scene id 5 receives the result; in any other scene bb_std_lang.error is raised
		// instead.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==5){
			c_sCreateLeadScene t_CreateLeadScene=bb_std_lang.as(c_sCreateLeadScene.class,bb_base_scene.g_game.m_gameScene);
			t_CreateLeadScene.p_OnRecvPlayerCreate(success);
		}else{
			bb_std_lang.error("gamescene is not GAMESCENE_CREATECHAR");
		}
		return 0;
	}
	public final int p_Send13(String name,int sex,int hid){
		m_name=name;
		m_sex=sex;
		m_hid=hid;
		bb_base_scene.g_gamenet.p_Connect("");
		// The name goes through p_ReplaceSpecialChar and is then URI-encoded so it cannot break
		// the query string; the numeric fields are appended as they are.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Player/Create","seq="+String.valueOf(m_seq)+"&aId="+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("aId"))+"&tk="+bb_base_scene.g_gamenet.m_Token+"&name="+bb_uri.g_EncodeURIComponent(bb_base_scene.g_gamenet.p_ReplaceSpecialChar(m_name,true))+"&sex="+String.valueOf(m_sex)+"&hId="+String.valueOf(m_hid),1,false);
		return 0;
	}
}
