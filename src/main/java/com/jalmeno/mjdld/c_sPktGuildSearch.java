/*
 * Searches guilds by name through Guild/Search and passes the raw JSON reply, or false and null on
 * error, to the "guild_form" form if it exists. Unlike the scene-bound guild packets, delivery
 * depends on finding that form, not on the current scene id.
 */
package com.jalmeno.mjdld;

class c_sPktGuildSearch extends c_sPktObj{
	public c_sPktGuildSearch m_sPktGuildSearch_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/Search",t_errorInfo);
		c_gGuildForm t_f=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
		if((t_f)!=null){
			t_f.p_OnRecvGuildSearch(false,null);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_gGuildForm t_f=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
		if((t_f)!=null){
			t_f.p_OnRecvGuildSearch(true,m_jsonPkt);
		}
		return true;
	}
	public int p_Send11(String t_nameStrWithOutUrl){
		bb_base_scene.g_gamenet.p_Connect("");
		// The name is escaped by p_ReplaceSpecialChar and URI-encoded before it goes into N. In
		// this query the token comes after the name.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Search","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&N="+String.valueOf(bb_uri.g_EncodeURIComponent(bb_base_scene.g_gamenet.p_ReplaceSpecialChar(t_nameStrWithOutUrl,true)))+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token),1,false);
		return 0;
	}
}
