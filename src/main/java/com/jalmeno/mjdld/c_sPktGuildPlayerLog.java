/*
 * Loads the guild player log from Guild/GuildPlayerLog into the shared
 * g_baseCfgInfo.m_guildPlayerLogList, then notifies the "guild_form" form with only a success
 * flag. The form gets no data in the callback and reads the shared list instead. That list is
 * cleared and rebuilt on each successful reply, and an error leaves it unchanged.
 */
package com.jalmeno.mjdld;

class c_sPktGuildPlayerLog extends c_sPktObj{
	public c_sPktGuildPlayerLog m_sPktGuildPlayerLog_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/GuildPlayerLog",t_errorInfo);
		c_gGuildForm t_f=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
		if((t_f)!=null){
			t_f.p_OnRecvGuildPlayerLog(false);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_Enumerator43 t_oldEnum=bb_base_scene.g_baseCfgInfo.m_guildPlayerLogList.p_ObjectEnumerator();
		while(t_oldEnum.p_HasNext()){
			c_sGuildPlayerLog t_pLog=t_oldEnum.p_NextObject();
		}
		// Clearing first means a reply without "GuildPlayerLogs" leaves an empty list instead of
		// the previous entries.
		bb_base_scene.g_baseCfgInfo.m_guildPlayerLogList.p_Clear2();
		c_JSONArray t__jsonArray=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("GuildPlayerLogs"));
		// A missing or non-array field skips parsing, and the form is still notified with success.
		if(t__jsonArray!=null){
			c_JSONArray t_jsonArray;
			c_Enumerator7 t_itemEnum=t__jsonArray.p_ObjectEnumerator();
			while(t_itemEnum.p_HasNext()){
				t_jsonArray=bb_std_lang.as(c_JSONArray.class,t_itemEnum.p_NextObject());
				// each entry is [dateTime, typeId, name]
				if(t_jsonArray.m_values.p_Count()!=3){
					// An entry of the wrong length is reported through bb_std_lang.error with the
					// text "GuildPlayerLog".
					bb_std_lang.error("GuildPlayerLog");
				}
				c_sGuildPlayerLog t_pLog2=new c_sGuildPlayerLog().m_sGuildPlayerLog_new();
				t_pLog2.m_DateTime=t_jsonArray.m_values.p_Get2(0).p_ToString();
				t_pLog2.m_typeId=t_jsonArray.m_values.p_Get2(1).p_ToInt();
				t_pLog2.m_Name=t_jsonArray.m_values.p_Get2(2).p_ToString();
				// Appending at the end keeps the server's order: entries A, B, C are stored as A,
				// B, C.
				bb_base_scene.g_baseCfgInfo.m_guildPlayerLogList.p_AddLast45(t_pLog2);
			}
		}
		c_gGuildForm t_f2=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
		if((t_f2)!=null){
			// This runs only after the list is fully rebuilt, so the form sees the new entries.
			t_f2.p_OnRecvGuildPlayerLog(true);
		}
		return true;
	}
	public int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/GuildPlayerLog","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token),1,false);
		return 0;
	}
}
