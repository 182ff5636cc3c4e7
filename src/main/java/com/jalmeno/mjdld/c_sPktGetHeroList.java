/*
 * Loads every hero owned by the current character from Hero/GetAll. p_Send3 sets the scene's
 * waiting state and posts the request. p_OnRecv builds a property set per hero, stores it by
 * unique id, records which hero is the character and fills heroFavoriteIdMap, then sends the
 * result to the login scene (id 2) or the create-lead scene (id 5). p_OnError sends failure along
 * the same route, and any other scene, or no scene, only gets a debug print.
 */
package com.jalmeno.mjdld;

class c_sPktGetHeroList extends c_sPktObj{
	public c_sPktGetHeroList m_sPktGetHeroList_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Hero/GetAll",t_code);
		if(bb_base_scene.g_game.m_gameScene!=null){
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
				bb_std_lang.as(c_sLoginScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGetHeroList(false);
			}else if(bb_base_scene.g_game.m_gameScene.m_sceneId==5){
				bb_std_lang.as(c_sCreateLeadScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGetHeroList(false);
			}else{
				bb_.g_DPrint("gamescene is not GAMESCENE_LOGIN or GAMESCENE_CREATECHAR");
			}
			
		}else{
			bb_.g_DPrint("game.gameScene is empty");
		}
		
		return 0;
	}
	public boolean p_OnRecv(){
		c_JSONArray t_heros=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Heros"));
		c_Enumerator7 t_=t_heros.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			// Positional layout: 0 unique id, 1 template id, 2 level, 3 exp, 4 position, 5
			// character flag, 6 lock flag, 7 locked talent count, 8 consumed pieces.
			c_JSONArray t_hero=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
			c_sGameProperty t_hero_property=new c_sGameProperty().m_sGameProperty_new();
			t_hero_property.p_SetIntValue("hero_only_id",t_hero.m_values.p_Get2(0).p_ToInt(),0);
			t_hero_property.p_SetIntValue("heroid",t_hero.m_values.p_Get2(1).p_ToInt(),0);
			t_hero_property.p_SetIntValue("hero_level",t_hero.m_values.p_Get2(2).p_ToInt(),0);
			t_hero_property.p_SetIntValue("hero_exp",t_hero.m_values.p_Get2(3).p_ToInt(),0);
			t_hero_property.p_SetIntValue("hero_position",t_hero.m_values.p_Get2(4).p_ToInt(),0);
			t_hero_property.p_SetIntValue("is_character",t_hero.m_values.p_Get2(5).p_ToInt(),0);
			t_hero_property.p_SetIntValue("is_lock",t_hero.m_values.p_Get2(6).p_ToInt(),0);
			t_hero_property.p_SetIntValue("lock_talent_num",t_hero.m_values.p_Get2(7).p_ToInt(),0);
			t_hero_property.p_SetIntValue("hero_consume_piece",t_hero.m_values.p_Get2(8).p_ToInt(),0);
			bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Add9(t_hero_property.p_GetIntValue("hero_only_id"),t_hero_property);
			// A character flag of 1 saves this hero's unique id in the global properties. If
			// several heroes are flagged, the last one processed wins.
			if(t_hero.m_values.p_Get2(5).p_ToInt()==1){
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("character_heroOnlyId",t_hero.m_values.p_Get2(0).p_ToInt(),0);
			}
			c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero_property.p_GetIntValue("heroid"));
			// Star is divided by 10 in integer math, so a star of 45 passes (4) and 39 fails (3).
			// The character hero is excluded, and heroes missing from heroMap are skipped.
			if(t_heroCfg!=null&&t_heroCfg.m_star/10>=4&&t_hero.m_values.p_Get2(5).p_ToInt()!=1){
				c_Node41 t_heroFavoriteId=bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_FindNode2(t_hero_property.p_GetIntValue("heroid"));
				// The template id is added only when no node exists yet, as both key and value, so
				// several heroes sharing a template produce one entry.
				if(t_heroFavoriteId==null){
					bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_Add8(t_hero_property.p_GetIntValue("heroid"),t_hero_property.p_GetIntValue("heroid"));
				}
			}
		}
		if(bb_base_scene.g_game.m_gameScene!=null){
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
				bb_std_lang.as(c_sLoginScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGetHeroList(true);
			}else if(bb_base_scene.g_game.m_gameScene.m_sceneId==5){
				bb_std_lang.as(c_sCreateLeadScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGetHeroList(true);
			}
			else{
				bb_.g_DPrint("gamescene is not GAMESCENE_LOGIN or GAMESCENE_CREATECHAR");
			}
		}else{
			bb_.g_DPrint("game.gameScene is empty");
		}
		return false;
	}
	public int p_Send3(){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
