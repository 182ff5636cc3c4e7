/*
 * Form that shows one chapter's elite levels as a horizontally scrolling strip of panels. Each
 * panel has a name, coin and soul values, a boss face icon and rows of award icons. p_UIInit
 * builds the panels from the chapter picked by form data entry 0, counts them and sets the strip
 * offset. p_OnUIClick then either requests an elite battle, if the daily count allows it, or
 * shifts the strip by one panel width, tracking the position in m_elite_now between 1 and
 * m_elite_max. On first show, a pending jump string in the shared config is checked against the
 * elite prerequisites.
 */
package com.jalmeno.mjdld;

class c_gSelectEliteFightForm extends c_gBaseForm{
	c_sChapter m_chapterinfo=null;
	//'按星级区分的奖励名称颜色
	int[] m_colorR={230,126,0,255};
	int[] m_colorG={230,255,210,0};
	int[] m_colorB={230,0,255,240};
	//'当前共有的精英关卡个数
	int m_elite_max=0;
	//'单个精英关卡层的宽度
	int m_elitelayer_width=0;
	//'当前显示的精英关卡序号
	int m_elite_now=0;//'不从0开始
	public final c_gSelectEliteFightForm m_gSelectEliteFightForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	@Override public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"selection_elite_form","xuan_ze_guan_ka_xiang_xi_1.json",true);
		return 0;
	}
	/**
	 * Builds a gItem sized to the slot layer with the given type code and count. It then writes
	 * the name into the matching item_name label of the parent award row and colours it by the
	 * icon's star value.
	 */
	public final int p_CreateAwardIcon(c_sLayer t__layer,int t__type,int t__itemid,
			int t__itemnum,String t__itemname,c_sLayer t__parentlayer,int t__idx){
		c_gItem t_icon=new c_gItem().m_gItem_new();
		t_icon.p_CreateItem(t__layer,t__type,t__itemid,(int)t__layer.m__width,(int)t__layer.m__height,t__itemnum,false,20,false,false,0,true,false);
		t_icon.p_SetHandle3(2);
		int t_coloridx=0;
		if(t_icon.m_star<3){
			t_coloridx=0;
		}else{
			t_coloridx=t_icon.m_star - 2;
		}
		c_sLabel t_iconname=bb_std_lang.as(c_sLabel.class, t__parentlayer.p_FindByName("item_name"+String.valueOf(t__idx),-2,0,0));
		t_iconname.p_Text2(t__itemname);
		t_iconname.p_SetRGBColor(m_colorR[t_coloridx], m_colorG[t_coloridx], m_colorB[t_coloridx]);
		return 0;
	}
	/**
	 * t__str holds comma-separated "Type:id:count" entries, placed four to a row. For example, six
	 * rewards fill slots 1 to 4 of the first row, then slots 1 and 2 of a second row, whose slots
	 * 3 and 4 stay hidden.
	 */
	public final int p_CreateItemIcon(String t__str,c_sLayer t__layer){
		String[] t_reward = bb_std_lang.split(t__str, ",");
		c_sLayer t_itemlayer=null;
		for(int t_i=0;t_i<bb_std_lang.length(t_reward);t_i=t_i+1){
			int t_idx= t_i%4+1;
			// A new award row is created at slot 1. All four slots are hidden first so that only
			// the slots that are filled get shown.
			if(t_idx==1){
				t_itemlayer=bb_display.g_Display.p_NewLayer2(this,0);
				t_itemlayer.p_CreateUI2(t__layer,"xuan_ze_guan_ka_xiang_xi_1.json","award_layer",this,true);
				for(int t_j=1;t_j<=4;t_j=t_j+1){
					c_sObject t_item=t_itemlayer.p_FindByName("item_layer"+String.valueOf(t_j),-2,0,0);
					t_item.p_Hide();
				}
			}
			c_sLayer t_iconlayer=bb_std_lang.as(c_sLayer.class, t_itemlayer.p_FindByName("item_layer"+String.valueOf(t_idx),-2,0,0));
			t_iconlayer.p_Show();
			String[] t_rewardinfo = bb_std_lang.split(t_reward[t_i], ":");
			String t_rewardType = t_rewardinfo[0];
			// Type codes passed on: Hero 0, Item 4, Equipment 1, EquipmentFragment 2, HeroFragment
			// 6, Treasure 3, Gift 5. An unrecognised type leaves its slot shown but without an
			// icon.
			if(t_rewardType.compareTo("Hero")==0){
				c_sHero t_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_std_lang._StringToInteger(t_rewardinfo[1].trim()));
				String t_name= bb_base_scene.g_baseCfgInfo.p_GetLang(t_info.m_name);
				p_CreateAwardIcon(t_iconlayer,0,bb_std_lang._StringToInteger(t_rewardinfo[1].trim()),bb_std_lang._StringToInteger(t_rewardinfo[2].trim()),t_name,t_itemlayer,t_idx);
			}else if(t_rewardType.compareTo("Item")==0){
				c_sItem t_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(bb_std_lang._StringToInteger(t_rewardinfo[1].trim()));
				String t_name= bb_base_scene.g_baseCfgInfo.p_GetLang(t_info.m_name);
				p_CreateAwardIcon(t_iconlayer,4,bb_std_lang._StringToInteger(t_rewardinfo[1].trim()),bb_std_lang._StringToInteger(t_rewardinfo[2].trim()),t_name,t_itemlayer,t_idx);
			}else if(t_rewardType.compareTo("Equipment")==0){
				c_sEquipment t_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_std_lang._StringToInteger(t_rewardinfo[1].trim()));
				String t_name= bb_base_scene.g_baseCfgInfo.p_GetLang(t_info.m_name);
				p_CreateAwardIcon(t_iconlayer,1,bb_std_lang._StringToInteger(t_rewardinfo[1].trim()),bb_std_lang._StringToInteger(t_rewardinfo[2].trim()),t_name,t_itemlayer,t_idx);
			}else if(t_rewardType.compareTo("EquipmentFragment")==0){
				c_sEquipFragment t_info=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(bb_std_lang._StringToInteger(t_rewardinfo[1].trim()));
				String t_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_info.m_name);
				p_CreateAwardIcon(t_iconlayer,2,bb_std_lang._StringToInteger(t_rewardinfo[1].trim()),bb_std_lang._StringToInteger(t_rewardinfo[2].trim()),t_name,t_itemlayer,t_idx);
			}else if(t_rewardType.compareTo("HeroFragment")==0){
				c_sHeroFragment t_info=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(bb_std_lang._StringToInteger(t_rewardinfo[1].trim()));
				String t_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_info.m_name);
				p_CreateAwardIcon(t_iconlayer,6,bb_std_lang._StringToInteger(t_rewardinfo[1].trim()),bb_std_lang._StringToInteger(t_rewardinfo[2].trim()),t_name,t_itemlayer,t_idx);			
			}else if(t_rewardType.compareTo("Treasure")==0){
				c_sTreasure t_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(bb_std_lang._StringToInteger(t_rewardinfo[1].trim()));
				String t_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_info.m_name);
				p_CreateAwardIcon(t_iconlayer,3,bb_std_lang._StringToInteger(t_rewardinfo[1].trim()),bb_std_lang._StringToInteger(t_rewardinfo[2].trim()),t_name,t_itemlayer,t_idx);
			}else if(t_rewardType.compareTo("Gift")==0){
				c_sGift t_info=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(bb_std_lang._StringToInteger(t_rewardinfo[1].trim()));
				String t_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_info.m_name);
				p_CreateAwardIcon(t_iconlayer,5,bb_std_lang._StringToInteger(t_rewardinfo[1].trim()),bb_std_lang._StringToInteger(t_rewardinfo[2].trim()),t_name,t_itemlayer,t_idx);
			}		
		}
		return 0;
	}
	@Override public final int p_UIInit(String t_name){
		// Form data entry 0 is the chapter key into the instance config.
		int t_idx=m_form_data.p_Get2(0);
		m_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(t_idx);
		// A missing chapter is reported through bb_std_lang.error before any UI is built.
		if(m_chapterinfo==null){
			bb_std_lang.error("gSelectEliteFightForm chapterinfo is empty");
		}
		m_ui_layer.p_CreateUI2(this,"xuan_ze_guan_ka_xiang_xi_1.json","selectelitelayer",this,true);
		// The form layer is centred on the display.
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		c_sLayer t_listlayer=bb_std_lang.as(c_sLayer.class, m_ui_layer.p_FindByName("layerselect",-2,0,0));
		//'创建竖屏 横滑精英关卡
		c_ValueEnumerator43 t_enumerator=m_chapterinfo.m_elite.p_Values().p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_sEliteLevel t_eliteinfo=t_enumerator.p_NextObject();
			c_sLayer t_elitelayer=new c_sLayer().m_sLayer_new();
			t_elitelayer.p_CreateUI2(t_listlayer,"xuan_ze_guan_ka_xiang_xi_1.json","elitelayer",this,true);
			c_sLabel t_levelname=bb_std_lang.as(c_sLabel.class, t_elitelayer.p_FindByName("level_name",-2,0,0));		
			t_levelname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_eliteinfo.m_name));
			c_sLabel t_text_money=bb_std_lang.as(c_sLabel.class, t_elitelayer.p_FindByName("text_money",-2,0,0));
			t_text_money.p_Text2(String.valueOf(t_eliteinfo.m_coin));
			c_sLabel t_text_soul=bb_std_lang.as(c_sLabel.class, t_elitelayer.p_FindByName("text_soul",-2,0,0));
			t_text_soul.p_Text2(String.valueOf(t_eliteinfo.m_soul));
			c_sObject t_btn_close=t_elitelayer.p_FindByName("start_fight_close_btn",-2,0,0);
			c_sObject t_btn_start=t_elitelayer.p_FindByName("elite_btn",-2,0,0);
			//'Button
			bb_std_lang.as(c_sButton.class, t_btn_close).m_Tag=String.valueOf(1002);
			// The start tag has the form "10000_<elite id>_<battle id>". p_OnUIClick splits it on
			// "_" to read these back.
			bb_std_lang.as(c_sButton.class, t_btn_start).m_Tag="10000_" + String.valueOf(t_eliteinfo.m_id) + "_"+ String.valueOf(t_eliteinfo.m_battleid);
			p_CreateItemIcon(t_eliteinfo.m_award, bb_std_lang.as(c_sLayer.class, t_elitelayer.p_FindByName("award_list",-2,0,0)));
			// The boss icon comes from the normal level this elite depends on. It is skipped when
			// that level is not in the chapter.
			c_sNormalLevel t_normalinfo=m_chapterinfo.m_normal.p_Get2(t_eliteinfo.m_depend);
			if(t_normalinfo!=null){
				c_sImage t_bossicon=new c_sImage().m_sImage_new();
				t_bossicon.p_Create2(bb_std_lang.as(c_sLayer.class, t_elitelayer.p_FindByName("headicon",-2,0,0)),0,0,bb_base_scene.g_basePublic.p_GetFaceFile(t_normalinfo.m_icon));
			}
			m_elite_max+=1;
			// Each panel overwrites this, so the width of the last panel is the one used for
			// scrolling.
			m_elitelayer_width = (int) t_elitelayer.m__width;
			t_elitelayer.p_Z2(t_eliteinfo.m_id);
		}
		t_listlayer.p_SetZOrder(0);
		// For example, with 3 panels of width 400 the offset starts at -800 with m_elite_now at 1.
		// Each right move adds 400 until the offset reaches 0 at position 3.
		t_listlayer.m__xOffset=-m_elitelayer_width*(m_elite_max-1);
		m_elite_now=1;	
		// The arrow images get their click tags only when there is more than one panel. Otherwise
		// they are hidden.
		if(m_elite_max > 1){
			c_sObject t_btn_toleft=m_ui_layer.p_FindByName("toleft",-2,0,0);
			c_sObject t_btn_toright=m_ui_layer.p_FindByName("toright",-2,0,0);
			//'image button
			bb_std_lang.as(c_sImage.class, t_btn_toleft).m_Tag=String.valueOf(10001);
			bb_std_lang.as(c_sImage.class, t_btn_toright).m_Tag=String.valueOf(10002);		
		}else{
			//'只有一个精英关卡，无需再显示左右关卡箭头
			bb_std_lang.as(c_sImage.class, m_ui_layer.p_FindByName("toleft",-2,0,0)).p_Hide();
			bb_std_lang.as(c_sImage.class, m_ui_layer.p_FindByName("toright",-2,0,0)).p_Hide();		
		}
		p_Show();
		return 0;
	}
	@Override public final int p_OnUIDiscard(){
		return 0;
	}
	@Override public final int p_OnUIClick(c_sObject t_sender){
		// The first "_" part picks the action. Elite start tags also carry the elite id and battle
		// id in parts 1 and 2.
		String[] t_tag = bb_std_lang.split(t_sender.m_Tag, "_");
		String t_tagPrefix=t_tag[0];
		if(t_tagPrefix.compareTo(String.valueOf(10000))==0){
			//'检查每天进入精英副本挑战次数
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EliteInstanceTimes")
					< bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_elite_times){
				bb_base_scene.g_gamenet.p_SendGameInstanceEliteBattle(
					m_chapterinfo.m_id,bb_std_lang._StringToInteger(t_tag[1].trim()),bb_std_lang._StringToInteger(t_tag[2].trim()));		
			}else{
			//'达到挑战次数上限
				bb_base_scene.g_game.p_ShowMessage("精英副本挑战次数已达上限",false,2000);
			}
		}else if(t_tagPrefix.compareTo(String.valueOf(10001))==0){//'左移
			c_sLayer t_listlayer=bb_std_lang.as(c_sLayer.class, m_ui_layer.p_FindByName("layerselect",-2,0,0));
			if(t_listlayer!=null){
				// Position stays within 1 to m_elite_max, so the offset never moves past the first
				// or last panel.
				if(m_elite_now > 1){
					t_listlayer.m__xOffset-=m_elitelayer_width;
					m_elite_now-=1;
				}
			}
		}else if(t_tagPrefix.compareTo(String.valueOf(10002))==0){//'右移
			c_sLayer t_listlayer2=bb_std_lang.as(c_sLayer.class, m_ui_layer.p_FindByName("layerselect",-2,0,0));
			if(t_listlayer2!=null){
				if(m_elite_now < m_elite_max){
					t_listlayer2.m__xOffset+=m_elitelayer_width;
					m_elite_now+=1;
				}		
			}		
		}
		return 0;
	}
	//'处理其他界面设定的跳转数据，检查精英副本前置条件后清除
	public final int p_GotoStartFightForm(){
		// The expected form is "EliteInstance:<elite id>". A string with a different first part is
		// cleared at once. With a matching first part but not exactly two parts, or an unknown
		// elite id, it is left in place.
		String[] t_str = bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_gotosystemData, ":");
		if(t_str[0].compareTo("EliteInstance")==0){
			if(bb_std_lang.length(t_str)==2){
				int t_eliteid=bb_std_lang._StringToInteger(t_str[1].trim());	
				c_sEliteLevel t_eliteinfo=bb_base_scene.g_baseCfgInfo.m_eliteCfg.p_Get2(t_eliteid);
				if(t_eliteinfo!=null){
				//'检查当前前置副本是否满足
					c_sInstanceData t_instanceinfo=bb_base_scene.g_baseCfgInfo.m_instanceData
							.p_Get2(t_eliteinfo.m_depend);
					String t_text="精英副本 {name} 所需前置副本未通关!";
					// A missing instance record and an unfinished one (m_finish below 1) both show
					// the message with the elite name substituted and then clear the jump data.
					if(t_instanceinfo==null){
						t_text=bb_std_lang.replace(t_text, "{name}", bb_base_scene.g_baseCfgInfo
								.p_GetLang(t_eliteinfo.m_name));
						bb_base_scene.g_game.p_ShowMessage(t_text, false, 2000);
						bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
					}else if(t_instanceinfo.m_finish < 1){
						t_text=bb_std_lang.replace(t_text, "{name}", bb_base_scene
								.g_baseCfgInfo.p_GetLang(t_eliteinfo.m_name));
						bb_base_scene.g_game.p_ShowMessage(t_text, false, 2000);
						bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
					}else{
						//'ok 可以参加此精英挑战，暂时什么也不做，并且清掉gotosystem消息
						bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
					}
				}
			}
		}else{
			//'不是精英的
			bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
		}
		return 0;
	}
	@Override public final int p_OnFirstShow(){
		// The jump check runs only when another form has left a non-empty jump string.
		if(bb_base_scene.g_baseCfgInfo.m_gotosystemData.compareTo("")!=0){
			this.p_GotoStartFightForm();
		}
		return 0;
	}
}
