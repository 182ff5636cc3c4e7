/*
 * Answers a guild join request. p_Send7 stores the aid and type values and posts them as aId and
 * t. Both outcomes go, with the raw reply or null, to the guild scene when it is the current
 * scene.
 */
package com.jalmeno.mjdld;

//联盟同意加入列表
class c_sPktGuildAgree extends c_sPktObj
{
	/**
	 * The aid and type of the pending request, passed back to the guild scene together with the
	 * result.
	 */
	int m_aid,m_type;

	c_sPktGuildAgree(){
		m_aid=0; 
		m_type=0;
	}
	public final c_sPktGuildAgree m_sPktGuildAgree_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String t_code){
		p_ShowError("Guild/Agree",t_code);

		this.p_OnRecvGuildAgree2(false,null);
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		this.p_OnRecvGuildAgree2(true,m_jsonPkt);
		return true;
	}
	public final int p_OnRecvGuildAgree2(boolean t__issucess,c_JSONObject t__jsonPkt){
		// Only when the current scene id is 14 is it cast to c_sGuildScene. In any other scene the
		// result is dropped.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
			bb_std_lang.as( c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildAgree(t__issucess,this.m_aid,this.m_type,t__jsonPkt);
		}
		return 0;
	}
	public final int p_Send7(int t__aid, int t__t)
	{
		m_aid	=t__aid;
		m_type=t__t;
		bb_base_scene.g_gamenet.p_Connect("");
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Agree","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&aId="+String.valueOf(t__aid)+"&t="+String.valueOf(t__t),1,false);			
		return 0;
	}
}
