/*
 * Request packet for Hero/SetFriendArray. It sends the new friend list and keeps the previous one
 * so it can restore it on failure. p_Send12 stores both comma-separated id lists, then posts seq,
 * character id, token and the new list. On success it recomputes combat and passes both lists to
 * hero_setposition_form, if that form is open.
 */
package com.jalmeno.mjdld;

class c_sPkHeroSetFriendArray extends c_sPktObj{
	String m_friendarr="";
	String m_lastfriend="";
	String[] m__lasttext=new String[]{};
	public c_sPkHeroSetFriendArray m_sPkHeroSetFriendArray_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		p_ShowError("Hero/SetFriendArray",t_code);
		c_ValueEnumerator4 t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_node=t_.p_NextObject();
			// On error this clears hero_position for heroes in slots 10 to 16. It then puts each
			// hero from the previous list back at its index plus 11: "5, 8" gives hero 5 position
			// 11 and hero 8 position 12.
			if(t_node.p_GetIntValue("hero_position")>9 && t_node.p_GetIntValue("hero_position")<=16){
				t_node.p_SetIntValue("hero_position",0,0);
			}
		}
		m__lasttext=bb_std_lang.split(m_lastfriend,",");
		for(int t_i=0;t_i<=bb_std_lang.length(m__lasttext)-1;t_i=t_i+1){
			c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(bb_std_lang._StringToInteger(m__lasttext[t_i].trim()));
			// Ids not found in the hero map are skipped, but they still use up a slot number.
			if(t_hero!=null){
				t_hero.p_SetIntValue("hero_position",t_i+11,0);
			}
		}
		return 0;
	}
	public boolean p_OnRecv(){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		c_gHeroSetPositionForm t_form=bb_std_lang.as(c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		if(t_form!=null){
			t_form.p_OnRecvShowFriendIcon(m_friendarr,m_lastfriend);
		}
		return true;
	}
	public int p_Send12(String t__friendarr,String t__lastfriendarr){
		bb_base_scene.g_gamenet.p_Connect("");
		m_friendarr=t__friendarr;
		m_lastfriend=t__lastfriendarr;
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/SetFriendArray","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&h="+t__friendarr,1,false);
		return 0;
	}
}
