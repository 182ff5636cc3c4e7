/*
 * Requests named player properties from the game server, stores each returned value in the shared
 * game property table, and moves the login flow forward. p_Send5 splits the comma-separated key
 * list into m_keys and sends the request, and p_OnRecv pairs the returned Properties array with
 * those keys by position. A successful parse and an error both lead to p_OnRecvGetProperty. For
 * login requests only, that method reports the character to the market component, notifies the
 * login or character-creation scene and requests the hero list.
 */
package com.jalmeno.mjdld;

class c_sPktGetProperty extends c_sPktObj
{
	boolean m_islogin=false;
	/**
	 * Holds the requested keys in request order, and p_OnRecv uses this order to match each
	 * returned value to its key. Keys are only ever appended here.
	 */
	c_List12 m_keys=new c_List12().m_List_new();
	public c_sPktGetProperty m_sPktGetProperty_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_Send5(String t__p,boolean t__islogin){
		this.m_islogin = t__islogin;
		String[] t_str=bb_std_lang.split(t__p,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_str);t_i=t_i+1){
			this.m_keys.p_AddLast12(t_str[t_i]);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		// The raw comma-separated list is sent as p, along with the sequence number, character id
		// and token.
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Player/Property","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&p="+t__p,1,false);
		return 0;
	}
	/**
	 * A failed request still goes through p_OnRecvGetProperty with false, so a waiting login scene
	 * is notified.
	 */
	public int p_OnError(String t_code){
		this.p_ShowError("Player/Property",t_code);
		this.p_OnRecvGetProperty(false);
		return 0;
	}
	
	public int p_OnRecvGetProperty(boolean t__issucess){
		if(m_islogin){
			if(t__issucess&&bb_base_scene.g_gamenet.m_NowServer!=null){
				// The age argument is the constant 18, and the other values come from the
				// just-stored Sex, Name and Lv properties.
				bb_base_scene.g_gmarket.p_OnGameEntered(bb_base_scene.g_gamenet.m_NowServer.m_Id,bb_base_scene.g_gamenet.m_NowServer.m_Name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Sex"),18,bb_base_scene.g_gamenet.m_CharacterId,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"),bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv"));
				bb_.g_WriteLog("gmarket.OnGameEntered ServerId="+bb_base_scene.g_gamenet.m_NowServer.m_Id+"   ServerName="+bb_base_scene.g_gamenet.m_NowServer.m_Name+"   Sex="+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Sex"))+"   Age=18   CharacterId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"   CharacterName="+bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name")+"   CharacterLv="+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")),false);
			}
			// Only scenes 2 and 5 accept the result; any other scene raises an error.
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
				(bb_std_lang.as(c_sLoginScene.class, bb_base_scene.g_game.m_gameScene)).p_OnRecvGetAllProperty(t__issucess);
				bb_base_scene.g_gamenet.p_SendGetHeroList();
			}else if(bb_base_scene.g_game.m_gameScene.m_sceneId==5){
				(bb_std_lang.as(c_sCreateLeadScene.class, bb_base_scene.g_game.m_gameScene)).p_OnRecvGetAllProperty(t__issucess);
				bb_base_scene.g_gamenet.p_SendGetHeroList();
			}else{
				bb_std_lang.error("GetProperty:gamescene is not GAMESCENE_LOGIN");
			}
			// The marker is set for every login request, whatever the value of t__issucess.
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LoginGetPropertySucess",1,0);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_JSONArray t_nodesJson=(c_JSONArray) bb_std_lang.as(c_JSONArray.class, this.m_jsonPkt.p_GetItem("Properties"));
		// Values are matched to keys by position, so a count mismatch stores nothing. For example,
		// 3 keys and 2 values shows the error message. Neither error branch calls
		// p_OnRecvGetProperty.
		if(t_nodesJson==null&&this.m_keys.p_Count()>0){
			bb_base_scene.g_game.p_ShowMessage("sPktGetProperty  ERROR, Properties is empty....",true,60000);
		}else if(t_nodesJson.m_values.p_Count()!=this.m_keys.p_Count()){
			bb_base_scene.g_game.p_ShowMessage("sPktGetProperty  ERROR, count is wrong....",true,60000);
		}else{
			int t_idx=0;
			c_Enumerator7 t_=t_nodesJson.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_node=t_.p_NextObject();
				String t_key=this.m_keys.p_Get2(t_idx);
				// These six keys are stored as strings, and every other key is stored as an
				// integer.
				if(t_key.compareTo("Name")!=0&&t_key.compareTo("Guide")!=0&&t_key.compareTo("GetApHourByDay")!=0&&t_key.compareTo("LastLoginTime")!=0&&t_key.compareTo("GetDaysAward")!=0&&t_key.compareTo("GetLevelAward")!=0){
					// Gold is also reported to the market component as a coin update, with a
					// reason set beforehand.
					if(t_key.compareTo("Gold")==0){
						bb_base_scene.g_gmarket.p_SetLastReason("GoldInIt");
						bb_base_scene.g_gmarket.p_OnCoinUpdate(t_node.p_ToInt(),"Gold");
						bb_.g_WriteLog("gmarket.OnCoinUpdate Type=Gold  val="+t_node.p_ToString(),false);
					}
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_key,0,0);
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(t_key,t_node.p_ToInt(),0);
				}else{
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue(t_key,"",0);
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue(t_key,t_node.p_ToString(),0);
				}
				t_idx=t_idx+1;
			}
			// Login requests also ask for server info before the result is passed on.
			if(m_islogin){
				bb_base_scene.g_gamenet.p_SendServerInfo();
			}
			this.p_OnRecvGetProperty(true);
		}
		return true;
	}
}
