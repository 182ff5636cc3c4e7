package com.jalmeno.mjdld;

class c_sBaseCfgInfo extends Object{
	c_IntMap8 m_heroDataMap=null;
	c_sGameProperty m_GameProperty=null;
	c_IntMap7 m_guideDataMap=(new c_IntMap7().m_IntMap_new());
	c_sNotice m_noticeCfg=(new c_sNotice().m_sNotice_new());
	c_IntMap16 m_instanceData=(new c_IntMap16().m_IntMap_new());
	c_IntMap7 m_heroFragmentDataMap=null;
	c_IntMap7 m_eFragmentDataMap=null;
	c_sKeyValue m_keyvalue=null;
	c_IntMap21 m_treasureblendMap=(new c_IntMap21().m_IntMap_new());
	c_IntMap7 m_consumableMap=null;
	c_IntMap16 m_eventsData=(new c_IntMap16().m_IntMap_new());
	c_IntMap23 m_equipDataMap=null;
	c_IntMap24 m_treasureDataMap=null;
	c_IntMap7 m_giftDataMap=null;
	c_IntMap25 m_LiveTaskDataMap=(new c_IntMap25().m_IntMap_new());
	c_List30 m_activeidsList=(new c_List30().m_List_new());
	c_IntMap29 m_activeJsonMap=(new c_IntMap29().m_IntMap_new());
	c_sMarqueeInfoList m_marqueeList=(new c_sMarqueeInfoList().m_sMarqueeInfoList_new());
	c_List33 m_emailList=(new c_List33().m_List_new());
	c_IntMap8 m_recruitStateMap=(new c_IntMap8().m_IntMap_new());
	int m_Email_Notice_Send=0;
	c_IntMap7 m_heroFavoriteIdMap=(new c_IntMap7().m_IntMap_new());
	c_IntMap7 m_lastTreasureBlendMap=(new c_IntMap7().m_IntMap_new());
	c_IntMap44 m_refine_pmap=null;
	c_IntMap10 m_filenameMap=(new c_IntMap10().m_IntMap_new());
	c_IntMap52 m_instanceAwardMap=(new c_IntMap52().m_IntMap_new());
	c_IntMap55 m_skillMap=(new c_IntMap55().m_IntMap_new());
	c_IntMap59 m_heroFavoriteStatMap=(new c_IntMap59().m_IntMap_new());
	c_IntMap65 m_emailMap=(new c_IntMap65().m_IntMap_new());
	c_IntMap66 m_emailInfoMap=(new c_IntMap66().m_IntMap_new());
	c_IntMap65 m_noticeEmailMap=(new c_IntMap65().m_IntMap_new());
	c_List33 m_noticeEmailList=(new c_List33().m_List_new());
	c_IntMap66 m_noticeInfoMap=(new c_IntMap66().m_IntMap_new());
	c_List44 m_guildInviteList=(new c_List44().m_List_new());
	c_List45 m_guildPlayerLogList=(new c_List45().m_List_new());
	int m_FavoriteHero_Send=0;
	String m_gameShopCfgVer="";
	String m_pvpShopCfgVer="";
	String m_secretStoreCfgVer="";
	String m_recruitCfgVer="";
	String m_new_activeids="";
	String m_noticeMsgCfgVer="";
	c_IntMap7 m_dragonboxDataMap=(new c_IntMap7().m_IntMap_new());
	c_IntMap7 m_instanceLastData=(new c_IntMap7().m_IntMap_new());
	c_IntMap7 m_pvpshopDataMap=(new c_IntMap7().m_IntMap_new());
	public final int p_ClearCfgInfo(){
		// Six slots, all reset to -1.
		bb_form_package.g_item_data_arr=new int[]{-1,-1,-1,-1,-1,-1};
		m_FavoriteHero_Send=0;
		m_Email_Notice_Send=0;
		m_gameShopCfgVer="";
		m_pvpShopCfgVer="";
		m_secretStoreCfgVer="";
		m_recruitCfgVer="";
		m_new_activeids="";
		m_noticeMsgCfgVer="";
		// This goes through the global instance without a null check, so m_GameProperty must
		// exist.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_Clear2();
		m_noticeCfg.m_isshow=true;
		if(bb_base_scene.g_gamenet!=null){
			bb_base_scene.g_gamenet.m_lastSendHeartTick=0;
			if(bb_base_scene.g_gamenet.m_NowServer!=null){
				bb_base_scene.g_gamenet.m_NowServer=null;
			}
			if(bb_base_scene.g_gamenet.m_Servers!=null){
				bb_base_scene.g_gamenet.m_Servers.p_Clear2();
			}
		}
		if(m_dragonboxDataMap!=null){
			m_dragonboxDataMap.p_Clear2();
		}
		if(m_guideDataMap!=null){
			m_guideDataMap.p_Clear2();
		}
		if(m_marqueeList!=null){
			m_marqueeList.p_Clear2();
		}
		if(m_heroFavoriteIdMap!=null){
			m_heroFavoriteIdMap.p_Clear2();
		}
		if(m_heroFavoriteStatMap!=null){
			m_heroFavoriteStatMap.p_Clear2();
		}
		if(m_instanceAwardMap!=null){
			m_instanceAwardMap.p_Clear2();
		}
		if(m_instanceData!=null){
			m_instanceData.p_Clear2();
		}
		if(m_instanceLastData!=null){
			m_instanceLastData.p_Clear2();
		}
		if(m_eventsData!=null){
			m_eventsData.p_Clear2();
		}
		if(m_LiveTaskDataMap!=null){
			m_LiveTaskDataMap.p_Clear2();
		}
		if(m_pvpshopDataMap!=null){
			m_pvpshopDataMap.p_Clear2();
		}
		if(m_guildInviteList!=null){
			m_guildInviteList.p_Clear2();
		}
		if(m_guildPlayerLogList!=null){
			m_guildPlayerLogList.p_Clear2();
		}
		
		if(m_heroDataMap!=null){
			//先释放每个英雄属性再清空
			c_sGameProperty t_node=null;
			c_ValueEnumerator4 t_ =m_heroDataMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_heroDataMap.p_Clear2();
		}
		if(m_eFragmentDataMap!=null){
			m_eFragmentDataMap.p_Clear2();
		}
		if(m_heroFragmentDataMap!=null){
			m_heroFragmentDataMap.p_Clear2();
		}
		if(m_consumableMap!=null){
			m_consumableMap.p_Clear2();
		}
		if(m_giftDataMap!=null){
			m_giftDataMap.p_Clear2();
		}
		if(m_equipDataMap!=null){
			m_equipDataMap.p_Clear2();
		}
		if(m_refine_pmap!=null){
			m_refine_pmap.p_Clear2();
		}
		if(m_treasureDataMap!=null){
			m_treasureDataMap.p_Clear2();
		}
		if(m_lastTreasureBlendMap!=null){
			m_lastTreasureBlendMap.p_Clear2();
		}
		if(m_emailMap!=null){
			m_emailMap.p_Clear2();
		}
		if(m_emailList!=null){
			m_emailList.p_Clear2();
		}
		if(m_emailInfoMap!=null){
			m_emailInfoMap.p_Clear2();
		}
		if(m_noticeEmailMap!=null){
			m_noticeEmailMap.p_Clear2();
		}
		if(m_noticeEmailList!=null){
			m_noticeEmailList.p_Clear2();
		}
		if(m_noticeInfoMap!=null){
			m_noticeInfoMap.p_Clear2();
		}
		if(m_activeidsList!=null){
			m_activeidsList.p_Clear2();
		}
		if(m_activeJsonMap!=null){
			m_activeJsonMap.p_Clear2();
		}
		if(m_recruitStateMap!=null){
			m_recruitStateMap.p_Clear2();
		}
		return 0;
	}
	public final String p_GetModelById(int t__id){
		String t_str="";
		// Id 0 means no model, so it returns an empty string without reporting an error.
		if(t__id!=0){
			t_str=m_filenameMap.p_Get2(t__id);
			if(t_str.length()==0){
				bb_std_lang.error("GetModelById is error:str is empty");
			}
		}
		return t_str;
	}
	public final c_sSkill p_GetSkillById(int t__id){
		c_sSkill t_skill=m_skillMap.p_Get2(t__id);
		// A missing skill is reported and returned as null, so callers must check.
		if(t_skill==null){
			bb_std_lang.error("GetSkillById is error:skill is empty");
			return null;
		}
		return t_skill;
	}
	  /**
	   * Player_Exp entry i is the cost of reaching level i, so the sum starts at level 2. Example:
	   * lv 3, lvexp 50, entries 2=100 and 3=200 give 350. With no table loaded this returns 0 and
	   * ignores lvexp.
	   */
	  public final int p_LevelToExp(int t__lv, int t_lvexp) {
	    int t_exp = 0;
	    if (m_keyvalue != null && m_keyvalue.m_Player_Exp != null) {
	      for (int t_i = 2; t_i <= t__lv; t_i = t_i + 1) {
	        int t_need_exp = m_keyvalue.m_Player_Exp.p_Get2(t_i);
	        t_exp += t_need_exp;
	      }
	      t_exp += t_lvexp;
	    }
	    return t_exp;
	  }
	  /**
	   * Starting from the level already held in a fresh result, this walks the Player_Exp table
	   * one level at a time. Experience of zero or less leaves the loop unrun. Once the level
	   * reaches the table's count, leftover experience is dropped and m_exp is 0.
	   */
	  public final c_retLevelAndExp p_ExpToLevel(int t__exp) {
	    c_retLevelAndExp t_ret = (new c_retLevelAndExp()).m_retLevelAndExp_new();
	    t_ret.m_totalexp = t__exp;
	    int t_exp = t__exp;
	    if (m_keyvalue != null && m_keyvalue.m_Player_Exp != null) {
	      while (t_exp > 0) {
	        if (t_ret.m_lv >= m_keyvalue.m_Player_Exp.p_Count()) {
	          t_ret.m_lv = m_keyvalue.m_Player_Exp.p_Count();
	          t_ret.m_exp = 0;
	          break;
	        }
	        int t_need_exp = m_keyvalue.m_Player_Exp.p_Get2(t_ret.m_lv + 1);
	        if (t_exp >= t_need_exp) {
	          t_ret.m_lv = t_ret.m_lv + 1;
	          t_exp -= t_need_exp;
	        } else {
	          t_ret.m_exp = t_exp;
	          break;
	        }
	      }
	    }
	    return t_ret;
	  }
	  //取得当前拥有的能进行的宝物合成MAP列表
	  public final int p_SetLastTreasureBlendMap() {
	    if (m_lastTreasureBlendMap != null) {
	      m_lastTreasureBlendMap.p_Clear2();
	    }
	    // With no consumables loaded, the list stays empty after the clear above.
	    if (!(m_consumableMap == null || m_consumableMap.p_Count() == 0)) {
	      c_sTreasureBlend t_node = null;
	      c_ValueEnumerator6 t_ = m_treasureblendMap.p_Values().p_ObjectEnumerator();
	      while (t_.p_HasNext()) {
	        t_node = t_.p_NextObject();
	        //判断是否能合成<只要有一个碎片就可以证明能合成>
	        int t_ishas = 0;
	        int t_chipid = 0;
	        int t_chipnum = 0;
	        c_ValueEnumerator7 t_2 = t_node.m_chips.p_Values().p_ObjectEnumerator();
	        while (t_2.p_HasNext()) {
	          t_chipid = t_2.p_NextObject();
	          t_chipnum = m_consumableMap.p_Get2(t_chipid);
	          if (t_chipnum > 0) {
	            t_ishas = 1;
	          }
	        }
	        if (t_ishas != 0) {
	          //添加进Map
	          m_lastTreasureBlendMap.p_Add8(t_node.m_id, t_node.m_id);
	        }
	      }
	    }
	    return 0;
	  }
	//取得当前星级激活天赋个数
	public final int p_GetActorTalentNum(int t__starNum){
		int t__talentNum=0;
		// Star levels with no config entry are skipped. A star count of zero or less gives 0.
		for(int t_i=1;t_i<=t__starNum;t_i++){
			c_sStarCfg t_starcfg = bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t_i);
			if(t_starcfg!=null){
				if(t_starcfg.m_UnlockTalent>0){
					t__talentNum++;
				}
			}
		}
		return t__talentNum;
	}
	//取得总战力
	public final int p_GetCombat(){
		int t_combat=0;
		int t_charactercombat = 0;
		//hero_position 判断是否上阵
		c_ValueEnumerator4 t_ = bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_node = t_.p_NextObject();
			if(t_node.p_GetIntValue("hero_position")>0 && t_node.p_GetIntValue("hero_position")<=9){ //只有 1-9才有效
				c_sHeroProperties t_heropro = bb_base_scene.g_baseCfgInfo.p_GetHeroPropertie(t_node.p_GetIntValue("hero_only_id"));
				if(t_heropro!=null){
					//角色单独计算一次...
					//取得角色天赋个数
					if(t_node.p_GetIntValue("is_character")==1){
						int t_character_talent = bb_base_scene.g_baseCfgInfo.p_GetActorTalentNum(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
						//(生命*20+攻击*100+防御*75)*(100+天赋数*5)/10000
						t_charactercombat = (t_heropro.m_sumhp*20+t_heropro.m_sumatk*100+(t_heropro.m_summdef+t_heropro.m_sumpdef)*75)*(100+t_character_talent*5)/10000;
						t_combat+=t_charactercombat;
						continue;
					}
					// Each talent adds 5%, and the division truncates. Example: hp 1000, atk 200,
					// both defences 100, 2 talents: (20000+20000+15000)*110/10000 = 605. The whole
					// product is an int, so it must stay below Integer.MAX_VALUE before the
					// division.
					t_combat += (t_heropro.m_sumhp*20+t_heropro.m_sumatk*100+(t_heropro.m_summdef+t_heropro.m_sumpdef)*75)*(100+(t_node.p_GetIntValue("lock_talent_num")*5))/10000;
				}
			}
		}
		bb_.g_WriteLog("combat"+String.valueOf(t_combat),false);
		// The total is also stored as the Combat property, so calling this refreshes that value.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Combat", t_combat, 0);
		return t_combat;
	}
	public final int p_ResetCfgInfo(){
		//副本次数重置
		c_ValueEnumerator8 t_;
		if(m_instanceData!=null){
			c_sInstanceData t_node=null;
			t_ =m_instanceData.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_node=t_.p_NextObject();
				// Only the counters are zeroed. The entries stay in the map.
				t_node.m_times=0;
			}
		}
		if(m_eventsData!=null){
			c_sInstanceData t_node2=null;
			t_ =m_eventsData.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_node2=t_.p_NextObject();
				t_node2.m_times=0;
			}
		}
		//龙宝箱重置
		if(m_dragonboxDataMap!=null){
			m_dragonboxDataMap.p_Clear2();
		}
		//玩家贡献度重置
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("IsDevote", 0, 0);
		return 0;
	}
	/**
	 * Returns the granted items as a comma-joined "type:id:num" list, with config awards first and
	 * then packet effects.
	 */
	public final String p_AddItemByRecv(c_JSONObject t__jsonPkt,String t__cfgaward,int t__pnum){
		String t_realget="";
		c_sItemStrInfo t_info=null;
		String t_awardinfo[]= bb_std_lang.split(t__cfgaward,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_awardinfo);t_i++){
			t_info=p_GetItemStrInfo(t_awardinfo[t_i],false);
			// Types 7, 0, 3 and 1 grant nothing and are left out of the returned list too.
			if(t_info.m_type==7 || t_info.m_type==0 || t_info.m_type==3 || t_info.m_type==1){
				continue;
			}
			// Type 8 adds to the player property named by the entry, not to an item.
			if(t_info.m_type==8){
				m_GameProperty.p_SetIntValue(t_info.m_name, m_GameProperty.p_GetIntValue(t_info.m_name) + t_info.m_num * t__pnum,0);
			}else{
				p_AddItem(t_info.m_type,t_info.m_id,t_info.m_onlyid,t_info.m_num*t__pnum);
			}
			String t_award[]=bb_std_lang.split(t_awardinfo[t_i],":");
			// Only type:id:num entries are echoed back, with num multiplied by the purchase count.
			if(bb_std_lang.length(t_award)==3){
	    		if(t_realget.compareTo("")==0){
	    			//type,id,num
	    			t_realget=t_award[0]+":"+t_award[1]+":"+(bb_std_lang._StringToInteger(t_award[2].trim())*t__pnum);
	    		}else{
	    			t_realget=t_realget+","+t_award[0]+":"+t_award[1]+":"+(bb_std_lang._StringToInteger(t_award[2].trim())*t__pnum);
	    		}
			}
		}
		// Effects from the packet are applied unscaled and echoed verbatim, except type 7.
		t_awardinfo=bb_std_lang.split(t__jsonPkt.p_GetItem2("Effects", ""),",");
		for(int t_i2=0;t_i2<bb_std_lang.length(t_awardinfo);t_i2++){
			t_info=p_GetItemStrInfo(t_awardinfo[t_i2],true);
			if(t_info.m_type==7){
				continue;
			}
			if(t_info.m_type==8){
				m_GameProperty.p_SetIntValue(t_info.m_name, m_GameProperty.p_GetIntValue(t_info.m_name) + t_info.m_num,0);
			}else{
				p_AddItem(t_info.m_type,t_info.m_id,t_info.m_onlyid,t_info.m_num);
			}
    		if(t_realget.compareTo("")==0){
    			t_realget=t_awardinfo[t_i2];
    		}else{
    			t_realget=t_realget+","+t_awardinfo[t_i2];
    		}
		}
		return t_realget;
	}
}
