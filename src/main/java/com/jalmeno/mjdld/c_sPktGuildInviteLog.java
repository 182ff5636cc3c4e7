/*
 * Loads guild invitations from Guild/InviteLog into the shared g_baseCfgInfo.m_guildInviteList,
 * then tells the "guild_form" form whether this succeeded. The callback always receives null, so
 * the form reads the data from the shared list. That list is cleared and rebuilt on each
 * successful reply, and an error leaves it as it was.
 */
package com.jalmeno.mjdld;

class c_sPktGuildInviteLog extends c_sPktObj{
	public c_sPktGuildInviteLog m_sPktGuildInviteLog_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/InviteLog",t_errorInfo);
		c_gGuildForm t_f=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
		if((t_f)!=null){
			t_f.p_OnRecvsGuildInviteLog(false,null);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_Enumerator42 t_oldEnum=bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_ObjectEnumerator();
		while(t_oldEnum.p_HasNext()){
			c_sGuildInvite t_pGuildInvite=t_oldEnum.p_NextObject();
		}
		// Clearing before parsing means a reply without "Invites" leaves the list empty rather
		// than holding old entries.
		bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_Clear2();
		c_JSONArray t__jsonArray=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Invites"));
		c_JSONArray t_jsonArray;
		// If "Invites" is missing or is not an array, the enumerator is null and the loop is
		// skipped.
		c_Enumerator7 t_itemEnum=(t__jsonArray)!=null?t__jsonArray.p_ObjectEnumerator():null;
		while((t_itemEnum)!=null && t_itemEnum.p_HasNext()){
			t_jsonArray=bb_std_lang.as(c_JSONArray.class,t_itemEnum.p_NextObject());
			// each entry is [guildName, dateTime, id]
			if(t_jsonArray.m_values.p_Count()!=3){
				// An entry of any other length is reported through bb_std_lang.error with "Invite
				// jsonPkt Error".
				bb_std_lang.error("Invite jsonPkt Error");
			}
			c_sGuildInvite t_pGuildInvite2=new c_sGuildInvite().m_sGuildInvite_new();
			t_pGuildInvite2.m_GuildName=t_jsonArray.m_values.p_Get2(0).p_ToString();
			t_pGuildInvite2.m_DateTime=t_jsonArray.m_values.p_Get2(1).p_ToString();
			t_pGuildInvite2.m_Id=t_jsonArray.m_values.p_Get2(2).p_ToInt();
			// Adding at the front reverses the server's order: entries A, B, C are stored as C, B,
			// A.
			bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_AddFirst2(t_pGuildInvite2);
		}
		c_gGuildForm t_f2=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
		if((t_f2)!=null){
			// null is passed even on success, so the refreshed invitations can only be read from
			// the shared list.
			t_f2.p_OnRecvsGuildInviteLog(true,null);
		}
		return true;
	}
	public int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/InviteLog","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token),1,false);
		return 0;
	}
}
