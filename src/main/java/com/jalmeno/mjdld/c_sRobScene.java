/*
 * Runs a screen where the player picks one of two treasure groups, sees which chips of each
 * treasure they own, combines a treasure once every chip is held, looks up opponents holding a
 * missing chip and plunders them, and reads reports of chips taken from them. p_OnSceneAddChild
 * queues resources, and p_OnSceneResourceQueueLoaded builds every panel and then either requests
 * consumables or goes straight to p_OnRecvConsumable. From there, p_SelectItemType, p_ShowTreasure
 * and p_CreateItemLayer rebuild the card list. Widgets carry their action and ids in m_Tag
 * strings, which p_OnSceneClick splits on "_" and dispatches. The p_OnRecv methods take request
 * results and clear the waiting state. The global m_gotosystemData string "RobItem:type:itemid"
 * lets the same group and treasure be selected again later.
 */
package com.jalmeno.mjdld;

/**
 * Each tag's first "_" part picks a branch in p_OnSceneClick and its later parts carry ids. Code
 * that builds a tag and the branch that reads it must agree on part order and count.
 */
class c_sRobScene extends c_sGameScene
{
	/**
	 * Set only by p_SelectItemType. A value of 0 lists Place 6 treasures and any other value lists
	 * Place 5. It is written into m_gotosystemData before a plunder so the same group comes back.
	 */
	int m_select_type;
	c_sImage m_ui_report_redpoint;
	/**
	 * One card layer per treasure id. A second p_CreateItemLayer call for the same id extends that
	 * card's tag instead of adding a card.
	 */
	c_IntMap31 m_item_layer_map=new c_IntMap31().m_IntMap_new();
	/**
	 * Keys "3" to "6" hold the chip container for a recipe with that many chips, and keys like
	 * "4_2" hold slot 2 of the four-chip container. All 22 entries are filled in
	 * p_OnSceneResourceQueueLoaded.
	 */
	c_StringMap11 m_ui_chiplayer_map=new c_StringMap11().m_StringMap_new();
	c_sSprite m_effect_circle;
	c_sImage[] m_ui_btn_select=new c_sImage[2];
	c_sLayer m_ui_list_select;
	c_sLayer m_layerUI_player;
	c_sLayer m_layerUI_chip;
	/**
	 * Chip icons made by p_ShowChipLayer, discarded and rebuilt on every selection so old icons
	 * don't stack in the slots.
	 */
	c_List34 m_chipiconList=new c_List34().m_List_new();
	/**
	 * Opponent sprites keyed by slot 0 to 2, filled by p_OnRecvRaidersRefresh.
	 */
	c_IntMap37 m_ui_player_ani_map=new c_IntMap37().m_IntMap_new();
	c_sLabel[] m_ui_player_lv_name=new c_sLabel[3];
	c_sLabel[] m_ui_player_fightval=new c_sLabel[3];
	c_sPlayerPro[] m_ui_player_pro=new c_sPlayerPro[3];
	c_sButton m_ui_btn_com;
	c_sSprite m_report_player;
	c_sLabel m_report_text;
	c_sRectangle m_maskUseitem;
	c_sRectangle m_maskReport;
	c_sRectangle m_maskMessageList;
	c_sLayer m_layerUseitemMask;
	c_sLayer m_layerReportMask;
	c_sLayer m_layerMessageListMask;
	c_sButton m_btnClose;
	c_sLayer m_layerClose;
	/**
	 * Report rows keyed by 1-based position in the last report reply; the same key is stored in
	 * m_message_info_map and in each row's "10019_idx" button tag.
	 */
	c_IntMap31 m_message_layer_map=new c_IntMap31().m_IntMap_new();
	c_IntMap85 m_message_info_map=new c_IntMap85().m_IntMap_new();
	c_sLayer m_layerWarFree;
	c_sLayer m_layerUseitem;
	c_sLayer m_layerMessageList;
	c_sLayer m_layerReport;
	/**
	 * Thunder anchor layers keyed like the chip slots ("count_idx"), so p_PlayThunderEffect plays
	 * one bolt over each slot.
	 */
	c_StringMap11 m_ui_thunderlayer_map=new c_StringMap11().m_StringMap_new();
	c_sImage m_ui_img_Bg;
	c_sLayer m_layerUI;
	c_sCocoStudioAnimation m_aniRes;
	/**
	 * Display height divided by 640, raised to at least 1: a 720-pixel-high display gives 1.125, a
	 * 480-pixel one gives 0.75, which becomes 1.0.
	 */
	float m_bgScale=1.0f;
	c_sLabel m_ui_text_ep;
	c_sImage m_ui_img_countdown;
	c_sLabel m_ui_text_countdown;
	c_sButton m_ui_btn_report;
	c_sImage m_ui_img_yiyangfish;
	c_sLabel m_ui_text_itemname;
	c_sButton m_ui_btn_changeplayer;
	c_sLayer[] m_ui_player_layer=new c_sLayer[3];
	c_sButton m_report_btn_play;
	c_sButton m_report_btn_rob;
	c_sButton m_report_btn_cancel;
	c_sButton m_useitem_btn_close;
	c_sImage m_useitem_img_useavoidwar;
	c_sImage m_useitem_img_usegold;
	c_sLabel m_useitem_text_avoidwar_count;
	c_sButton m_messagelist_btn_close;
	c_sLayer m_messagelist_listlayer;
	c_sImage m_messagelist_maskup;
	c_sImage m_messagelist_maskdown;
	c_sButton m_warfree_btn_ok;
	c_sButton m_warfree_btn_close;
	/**
	 * Tick of the last countdown label update; p_OnSceneUpdate redraws only when more than 500 ms
	 * have passed.
	 */
	int m_lastcountdown_tick;
	/**
	 * Tick of the last accepted change-player tap; taps within 2000 ms of it are ignored.
	 */
	int m_lastRefreshTick;
	/**
	 * Opponent tapped most recently. The "10021" confirm branch reads it, and the "10017" branch
	 * sets it before opening the war-free dialog.
	 */
	c_sRobPlayerAni m_lastplayer;
	/**
	 * Thunder sprites still playing for the current combine; p_PlayThunderEffectFinish counts it
	 * down and finishes the combine at zero.
	 */
	int m_effect_thunder_count;
	/**
	 * Chains to the base scene constructor and returns this, so callers can write new
	 * c_sRobScene().m_sRobScene_new().
	 */
	public final c_sRobScene m_sRobScene_new(){
		super.m_sGameScene_new();
		return this;
	}
	/**
	 * Discards every layer held in the map before emptying it, so the widgets leave the screen as
	 * well as the map. A null map is skipped and 0 is returned either way.
	 */
	public final int p_ClearLayerMap(c_IntMap31 t__map){
		if(t__map!=null){
			c_ValueEnumerator15 t_=t__map.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sLayer t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			t__map.p_Clear2();
		}
		return 0;
	}
	/**
	 * Builds one treasure card or adds a chip to an existing one. The card's img_noselect tag
	 * grows as "10015_itemid_chipid@num@idx..." and is later parsed by p_ShowChipLayer. For
	 * example, item 2001 with chip 401 (2 owned, slot 1) and chip 403 (1 owned, slot 3) ends as
	 * "10015_2001_401@2@1_403@1@3".
	 */
	public final int p_CreateItemLayer(int t__itemid,int t__chipid,int t__chipnum,int t__idx){
		c_sLayer t_itemlayer=m_item_layer_map.p_Get2(t__itemid);
		if(t_itemlayer!=null){
			// Each owned chip appends "_chipid@chipnum@idx" to the item's tag
			c_sImage t_img=bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_noselect",-2,0,0));
			t_img.m_Tag+=("_"+String.valueOf(t__chipid)+"@"+String.valueOf(t__chipnum)+"@"+String.valueOf(t__idx));
		}else{
			// First owned chip for this treasure: load the card template into the selection list
			// and start it unselected.
			t_itemlayer=new c_sLayer().m_sLayer_new();
			t_itemlayer.p_CreateUI2(m_ui_list_select,"RobMain_1.json","rob_layer_item",this,true);
			t_itemlayer.p_SetSize(110,110);
			c_sImage t_imgSelect=bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_select",-2,0,0));
			t_imgSelect.p_Hide();
			c_sImage t_img2=bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_noselect",-2,0,0));
			// The "10015" prefix makes a tap on the card call p_ShowChipLayer with this whole tag.
			t_img2.m_Tag="10015_"+String.valueOf(t__itemid);
			t_img2.m_Tag+=("_"+String.valueOf(t__chipid)+"@"+String.valueOf(t__chipnum)+"@"+String.valueOf(t__idx));
			t_img2.p_SetTouchable(true,false);
			t_img2.p_SetEventDelegate(this,0);
			c_sLayer t_iconlayer=bb_std_lang.as(c_sLayer.class,t_itemlayer.p_FindByName("item_icon",-2,0,0));
			c_gItem t_icon=new c_gItem().m_gItem_new();
			// The item icon inside the card gets tag "10016". That branch climbs two parents from
			// the icon to the card and reuses img_noselect's tag, so tapping the icon acts like
			// tapping the card.
			t_icon.p_CreateItem(t_iconlayer,3,t__itemid,(int)t_iconlayer.m__width,(int)t_iconlayer.m__height,-1,false,20,false,false,0,true,false);
			t_icon.p_SetTouchable(true,false);
			t_icon.p_SetEventDelegate(this,0);
			t_icon.m_Tag="10016";
			c_sTreasure t_iteminfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t__itemid);
			// Colour index is star/10, kept at 0 below 3 and otherwise reduced by 2. For example,
			// star 45 gives 4 and then 2, and star 25 gives 2 and then 0. It indexes the game's
			// colour arrays.
			int t_coloridx=t_iteminfo.m_star/10;
			if(t_coloridx<3){
				t_coloridx=0;
			}else{
				t_coloridx-=2;
			}
			c_sLabel t_itemname=bb_std_lang.as(c_sLabel.class,t_itemlayer.p_FindByName("item_name",-2,0,0));
			t_itemname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_iteminfo.m_name));
			t_itemname.p_SetRGBColor(bb_base_scene.g_game.m_colorR[t_coloridx],bb_base_scene.g_game.m_colorG[t_coloridx],bb_base_scene.g_game.m_colorB[t_coloridx]);
			bb_std_lang.as(c_sLabel.class,t_itemlayer.p_FindByName("item_rare",-2,0,0)).p_Text2("品级: "+String.valueOf(t_iteminfo.m_Aptitude));
			// The "new" badge shows only when the last-blend map has entries and its value for
			// this treasure is 0. An empty map hides every badge.
			if(bb_base_scene.g_baseCfgInfo.m_lastTreasureBlendMap.p_Count()>0){
				if(bb_base_scene.g_baseCfgInfo.m_lastTreasureBlendMap.p_Get2(t__itemid)==0){
					bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_new",-2,0,0)).p_Show();
				}else{
					bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_new",-2,0,0)).p_Hide();
				}
			}else{
				bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_new",-2,0,0)).p_Hide();
			}
			t_itemlayer.p_SetRenderableCheck(true);
			// Registered only after the card is built, so the next chip of the same treasure finds
			// it at the top of this method.
			m_item_layer_map.p_Add42(t__itemid,t_itemlayer);
		}
		return 0;
	}
	/**
	 * Only types 5 and 6 do anything. For each blend recipe whose treasure's Place equals the
	 * type, every owned chip (count above 0) is passed to p_CreateItemLayer, so a treasure with no
	 * owned chip gets no card. Recipes whose treasure is missing from the treasure map are
	 * skipped.
	 */
	public final int p_ShowTreasure(int t__type){
		if(t__type==5 || t__type==6){
			c_ValueEnumerator6 t_=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sTreasureBlend t_node=t_.p_NextObject();
				c_sTreasure t_iteminfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node.m_id);
				if(t_iteminfo!=null){
					if(t_iteminfo.m_Place==t__type){
						int t_idx=1;
						c_ValueEnumerator7 t_chip_enum=t_node.m_chips.p_Values().p_ObjectEnumerator();
						while(t_chip_enum.p_HasNext()){
							int t_chipid=t_chip_enum.p_NextObject();
							int t_chipnum=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(t_chipid);
							if(t_chipnum>0){
								p_CreateItemLayer(t_node.m_id,t_chipid,t_chipnum,t_idx);
							}
							// The slot index advances for unowned chips too, so idx keeps the
							// chip's position in the recipe. p_ShowChipLayer uses that position to
							// reach the same slot layer.
							t_idx=t_idx+1;
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Discards each chip icon and empties the list; the slot layers themselves stay.
	 */
	public final int p_ClearChipIconList(){
		c_Enumerator22 t_=m_chipiconList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gItem t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_chipiconList.p_Clear2();
		return 0;
	}
	/**
	 * Besides discarding the opponent sprites, blanks the level/name and fight-value labels and
	 * hides every profession image in all three slots. The arrays must already be filled by
	 * p_OnSceneResourceQueueLoaded.
	 */
	public final int p_ClearPlayerAniMap(){
		if(m_ui_player_ani_map!=null){
			c_ValueEnumerator16 t_=m_ui_player_ani_map.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sRobPlayerAni t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_ui_player_ani_map.p_Clear2();
		}
		for(int t_i=0;t_i<bb_std_lang.length(m_ui_player_lv_name);t_i=t_i+1){
			m_ui_player_lv_name[t_i].p_Text2("");
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(m_ui_player_fightval);t_i2=t_i2+1){
			m_ui_player_fightval[t_i2].p_Text2("");
		}
		for(int t_i3=0;t_i3<bb_std_lang.length(m_ui_player_pro);t_i3=t_i3+1){
			for(int t_j=0;t_j<bb_std_lang.length(m_ui_player_pro[t_i3].m_imgpro);t_j=t_j+1){
				m_ui_player_pro[t_i3].m_imgpro[t_j].p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Switches to the chip panel for the treasure named in a card tag, clears old chip icons and
	 * opponents, highlights the matching card and lays out its chip slots.
	 */
	public final int p_ShowChipLayer(String t__tag){
		m_layerUI_player.p_Hide();
		m_layerUI_chip.p_Show();
		p_ClearChipIconList();
		p_ClearPlayerAniMap();
		c_ValueEnumerator15 t_=m_item_layer_map.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLayer t_itemlayer=t_.p_NextObject();
			c_sImage t_imgselect=bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_select",-2,0,0));
			c_sImage t_imgnoselect=bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_noselect",-2,0,0));
			// Only a card whose full tag equals the given one is highlighted; every other card
			// shows its unselected image.
			if(t_imgnoselect.m_Tag.compareTo(t__tag)==0){
				t_imgselect.p_Show();
				t_imgnoselect.p_Hide();
			}else{
				t_imgselect.p_Hide();
				t_imgnoselect.p_Show();
			}
		}
		// For "10015_2001_401@2@1_403@1@3": part 0 is the action, part 1 the item id 2001, and
		// parts 2 onward one owned chip each.
		String[] t_tag=bb_std_lang.split(t__tag,"_");
		int t_itemid=bb_std_lang._StringToInteger(t_tag[1].trim());
		c_sTreasureBlend t_tbinfo=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Get2(t_itemid);
		int t_chipcount=t_tbinfo.m_chips.p_Count();
		// Every owned chip adds one tag part after "10015" and the item id
		if(t_chipcount==bb_std_lang.length(t_tag)-2){
			// p_OnSceneClick sends the blend request only when the third part of this tag is
			// "enough"; otherwise it shows a message. The circle effect is visible only in the
			// enough case.
			m_ui_btn_com.m_Tag="10012_"+String.valueOf(t_itemid)+"_enough";
			m_effect_circle.p_Show();
		}else{
			m_ui_btn_com.m_Tag="10012_"+String.valueOf(t_itemid)+"_notenough";
			m_effect_circle.p_Hide();
		}
		// Shows only the container whose slot count equals the recipe's chip count and hides the
		// other three.
		for(int t_i=3;t_i<=6;t_i=t_i+1){
			if(t_i==t_chipcount){
				m_ui_chiplayer_map.p_Get(String.valueOf(t_i)).p_Show();
			}else{
				m_ui_chiplayer_map.p_Get(String.valueOf(t_i)).p_Hide();
			}
		}
		// Every slot first gets tag "10014_chipid_itemid_idx" and becomes touchable; tapping it
		// calls p_ShowPlayer for that chip. Slot idx counts recipe order from 1, matching
		// p_ShowTreasure.
		int t_idx=1;
		c_ValueEnumerator7 t_chip_enum=t_tbinfo.m_chips.p_Values().p_ObjectEnumerator();
		while(t_chip_enum.p_HasNext()){
			int t_node=t_chip_enum.p_NextObject();
			c_sLayer t_iconlayer=m_ui_chiplayer_map.p_Get(String.valueOf(t_chipcount)+"_"+String.valueOf(t_idx));
			t_iconlayer.m_Tag="10014_"+String.valueOf(t_node)+"_"+String.valueOf(t_itemid)+"_"+String.valueOf(t_idx);
			t_iconlayer.p_SetTouchable(true,false);
			t_idx=t_idx+1;
		}
		// Each owned chip then turns its slot untouchable and places an icon showing the owned
		// count, so only missing chips stay tappable. In the example tag, i runs 1 to 2, reading
		// parts 2 and 3 into slots 1 and 3.
		for(int t_i2=1;t_i2<=bb_std_lang.length(t_tag)-2;t_i2=t_i2+1){
			String[] t_chipinfo=bb_std_lang.split(t_tag[t_i2+1],"@");
			int t_chipid=bb_std_lang._StringToInteger(t_chipinfo[0].trim());
			int t_chipnum=bb_std_lang._StringToInteger(t_chipinfo[1].trim());
			int t_chipidx=bb_std_lang._StringToInteger(t_chipinfo[2].trim());
			c_sLayer t_iconlayer2=m_ui_chiplayer_map.p_Get(String.valueOf(t_chipcount)+"_"+String.valueOf(t_chipidx));
			t_iconlayer2.p_SetTouchable(false,false);
			c_gItem t_icon=new c_gItem().m_gItem_new();
			t_icon.p_CreateItem(t_iconlayer2,4,t_chipid,(int)t_iconlayer2.m__width,(int)t_iconlayer2.m__height,t_chipnum,false,20,false,false,0,true,false);
			m_chipiconList.p_AddLast34(t_icon);
		}
		return 0;
	}
	/**
	 * Rebuilds the card list for a group and selects one card. Old cards are discarded, the chip
	 * containers and circle effect are hidden, and the chosen group's button image is swapped.
	 */
	public final int p_SelectItemType(int t__type){
		m_select_type=t__type;
		p_ClearLayerMap(m_item_layer_map);
		for(int t_i=3;t_i<=6;t_i=t_i+1){
			m_ui_chiplayer_map.p_Get(String.valueOf(t_i)).p_Hide();
		}
		m_effect_circle.p_Hide();
		if(t__type==0){
			m_ui_btn_select[0].p_Show();
			m_ui_btn_select[1].p_Hide();
			p_ShowTreasure(6);
		}else{
			m_ui_btn_select[1].p_Show();
			m_ui_btn_select[0].p_Hide();
			p_ShowTreasure(5);
		}
		// When the stored target reads like "RobItem:1:2001", the card for 2001 is selected if it
		// exists, and the method returns before the first-card fallback.
		String[] t_str=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_gotosystemData,":");
		if(t_str[0].compareTo("RobItem")==0 && bb_std_lang.length(t_str)>2){
			c_sLayer t_itemlayer=m_item_layer_map.p_Get2(bb_std_lang._StringToInteger(t_str[2].trim()));
			if(t_itemlayer!=null){
				c_sImage t_img=bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_noselect",-2,0,0));
				if(t_img!=null && t_img.m_Tag.length()!=0){
					p_ShowChipLayer(t_img.m_Tag);
					return 0;
				}
			}
		}
		// Otherwise the first card in the map is selected. With no cards, nothing is shown, so all
		// chip containers stay hidden.
		c_Node80 t_firstnode=m_item_layer_map.p_FirstNode();
		if(t_firstnode!=null && t_firstnode.m_value!=null){
			c_sLayer t_itemlayer2=t_firstnode.m_value;
			c_sImage t_img2=bb_std_lang.as(c_sImage.class,t_itemlayer2.p_FindByName("img_noselect",-2,0,0));
			if(t_img2!=null && t_img2.m_Tag.length()!=0){
				p_ShowChipLayer(t_img2.m_Tag);
			}
		}
		return 0;
	}
	/**
	 * On success the group number is taken from the second field of a "RobItem" target, or group 1
	 * is used. The waiting state is then cleared. On failure a message is shown and the scene
	 * changes to 6.
	 */
	public final int p_OnRecvConsumable(boolean t__issuccess){
		if(t__issuccess){
			String[] t_str=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_gotosystemData,":");
			if(t_str[0].compareTo("RobItem")==0 && bb_std_lang.length(t_str)>1){
				int t_selecttype=bb_std_lang._StringToInteger(t_str[1].trim());
				p_SelectItemType(t_selecttype);
			}else{
				p_SelectItemType(1);
			}
			p_SetWaitingState(false,true,0.5f);
		}else{
			bb_base_scene.g_game.p_ShowMessage("碎片信息获取失败",false,2000);
			p_ChangeScene3(6);
		}
		return 0;
	}
	@Override
	public final int p_OnSceneDiscard(){
		bb_base_scene.g_baseCfgInfo.p_SetLastTreasureBlendMap();
		if(m_effect_circle!=null){
			m_effect_circle.p_Discard();
			m_effect_circle=null;
		}
		if(m_report_player!=null){
			m_report_player.p_Discard();
			m_report_player=null;
		}
		if(m_report_text!=null){
			m_report_text.p_Discard();
			m_report_text=null;
		}
		if(m_maskUseitem!=null){
			m_maskUseitem.p_Discard();
			m_maskUseitem=null;
		}
		if(m_maskReport!=null){
			m_maskReport.p_Discard();
			m_maskReport=null;
		}
		if(m_maskMessageList!=null){
			m_maskMessageList.p_Discard();
			m_maskMessageList=null;
		}
		if(m_layerUseitemMask!=null){
			m_layerUseitemMask.p_Discard();
			m_layerUseitemMask=null;
		}
		if(m_layerReportMask!=null){
			m_layerReportMask.p_Discard();
			m_layerReportMask=null;
		}
		if(m_layerMessageListMask!=null){
			m_layerMessageListMask.p_Discard();
			m_layerMessageListMask=null;
		}
		if(m_btnClose!=null){
			m_btnClose.p_Discard();
			m_btnClose=null;
		}
		if(m_layerClose!=null){
			m_layerClose.p_Discard();
			m_layerClose=null;
		}
		p_ClearLayerMap(m_message_layer_map);
		m_message_layer_map=null;
		p_ClearLayerMap(m_item_layer_map);
		m_item_layer_map=null;
		p_ClearChipIconList();
		m_chipiconList=null;
		p_ClearPlayerAniMap();
		m_ui_player_ani_map=null;
		m_message_info_map.p_Clear2();
		m_message_info_map=null;
		if(m_layerWarFree!=null){
			m_layerWarFree.p_Discard();
			m_layerWarFree=null;
		}
		if(m_layerUseitem!=null){
			m_layerUseitem.p_Discard();
			m_layerUseitem=null;
		}
		if(m_layerMessageList!=null){
			m_layerMessageList.p_Discard();
			m_layerMessageList=null;
		}
		if(m_layerReport!=null){
			m_layerReport.p_Discard();
			m_layerReport=null;
		}
		// These two maps only point at layers found inside m_layerUI, so they are cleared rather
		// than discarded; m_layerUI is discarded further down.
		if(m_ui_chiplayer_map!=null){
			m_ui_chiplayer_map.p_Clear2();
			m_ui_chiplayer_map=null;
		}
		if(m_ui_thunderlayer_map!=null){
			m_ui_thunderlayer_map.p_Clear2();
			m_ui_thunderlayer_map=null;
		}
		if(m_ui_img_Bg!=null){
			m_ui_img_Bg.p_Discard();
			m_ui_img_Bg=null;
		}
		if(m_layerUI!=null){
			m_layerUI.p_Discard();
			m_layerUI=null;
		}
		if(m_aniRes!=null){
			m_aniRes.p_Discard();
			m_aniRes=null;
		}
		return 0;
	}
	/**
	 * The war-free dialog shares the message list's mask layer, so closing it hides that mask too.
	 */
	public final int p_CloseWarFreeLayer(){
		m_layerMessageListMask.p_Hide();
		m_layerWarFree.p_Hide();
		return 0;
	}
	/**
	 * Each close method hides a panel together with its dim mask; the open methods below show both
	 * again.
	 */
	public final int p_CloseMessageList(){
		m_layerMessageListMask.p_Hide();
		m_layerMessageList.p_Hide();
		return 0;
	}
	public final int p_CloseReport(){
		m_layerReportMask.p_Hide();
		m_layerReport.p_Hide();
		return 0;
	}
	public final int p_CloseUseItem(){
		m_layerUseitemMask.p_Hide();
		m_layerUseitem.p_Hide();
		return 0;
	}
	@Override
	public final int p_OnSceneResourceQueueLoaded(String t_name){
		p_OnEnterFinish();
		m_aniRes=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_aniRes.p_Add3("scene_ani/rl_quan.json");
		m_aniRes.p_Add3("scene_ani/rl_shandian.json");
		m_bgScale=bb_display.g_Display.p_Height()*1.0f/640.0f;
		if(m_bgScale<1.0f){
			m_bgScale=1.0f;
		}
		m_layerUI=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerUI.p_CreateUI2(this,"RobMain_1.json","rob_layer_ui",this,true);
		m_layerUI.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerUI.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_layerUI.p_Z2(0.0f);
		m_layerUI.p_SetHandle3(2);
		// Tapping "10008" selects group 1 and "10009" selects group 0. p_SelectItemType shows
		// btnselect1 for group 0 and btnselect2 otherwise.
		m_ui_btn_select[0]=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("btnselect1",-2,0,0));
		m_ui_btn_select[0].m_Tag="10008";
		m_ui_btn_select[1]=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("btnselect2",-2,0,0));
		m_ui_btn_select[1].m_Tag="10009";
		m_ui_list_select=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layerselect",-2,0,0));
		m_layerUI_chip=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layer_select_chip",-2,0,0));
		m_ui_text_ep=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("ep_val",-2,0,0));
		m_ui_img_countdown=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("imgcountdown",-2,0,0));
		m_ui_text_countdown=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("textcountdown",-2,0,0));
		m_ui_btn_report=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btnreport",-2,0,0));
		m_ui_report_redpoint=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("report_redpoint",-2,0,0));
		m_ui_btn_com=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btncom",-2,0,0));
		m_ui_img_yiyangfish=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("imgyiyangfish",-2,0,0));
		// These tags route to the use-item panel (10010), the report request (10011) and the
		// combine check (10012). The combine tag gets its item id and enough flag later in
		// p_ShowChipLayer.
		m_ui_img_countdown.m_Tag="10010";
		m_ui_btn_report.m_Tag="10011";
		m_ui_btn_com.m_Tag="10012";
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NewRobReport")==1){
			m_ui_report_redpoint.p_Show();
		}
		// For counts 3 to 6, registers the container and its slots 1..count, plus a thunder anchor
		// per slot: 4 containers, 18 slots and 18 anchors.
		for(int t_i=3;t_i<=6;t_i=t_i+1){
			m_ui_chiplayer_map.p_Add12(String.valueOf(t_i),bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layer_chip"+String.valueOf(t_i),-2,0,0)));
			for(int t_j=1;t_j<=t_i;t_j=t_j+1){
				m_ui_chiplayer_map.p_Add12(String.valueOf(t_i)+"_"+String.valueOf(t_j),bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layer_chip"+String.valueOf(t_i)+"_"+String.valueOf(t_j),-2,0,0)));
				m_ui_thunderlayer_map.p_Add12(String.valueOf(t_i)+"_"+String.valueOf(t_j),bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layer_thunder"+String.valueOf(t_i)+"_"+String.valueOf(t_j),-2,0,0)));
			}
		}
		m_layerUI_player=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layer_select_player",-2,0,0));
		m_ui_text_itemname=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("select_player_itemname",-2,0,0));
		m_ui_btn_changeplayer=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("change_player",-2,0,0));
		// Three opponent slots, each with a layer, two labels and three profession images named
		// with 1-based suffixes.
		for(int t_i2=0;t_i2<3;t_i2=t_i2+1){
			m_ui_player_layer[t_i2]=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("player_layer"+String.valueOf(t_i2+1),-2,0,0));
			m_ui_player_lv_name[t_i2]=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("player_lv_name"+String.valueOf(t_i2+1),-2,0,0));
			m_ui_player_fightval[t_i2]=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("player_fightval"+String.valueOf(t_i2+1),-2,0,0));
			m_ui_player_pro[t_i2]=new c_sPlayerPro().m_sPlayerPro_new();
			for(int t_j2=0;t_j2<3;t_j2=t_j2+1){
				m_ui_player_pro[t_i2].m_imgpro[t_j2]=bb_std_lang.as(c_sImage.class,m_layerUI.p_FindByName("player_pro"+String.valueOf(t_i2+1)+"_"+String.valueOf(t_j2+1),-2,0,0));
			}
		}
		// Chip id 0 until p_ShowPlayer writes the real chip id into this tag.
		m_ui_btn_changeplayer.m_Tag="10013_0";
		// When current endurance exceeds the maximum, the current value is wrapped in <C5>...<CE>
		// colour markup; for example, 130 over 100 gives "<C5>130<CE>/100".
		String t_str="耐力: {nowep}/{maxep}";
		int t_nowep=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP");
		int t_maxep=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPMax");
		if(t_nowep>t_maxep){
			t_str=bb_std_lang.replace(t_str,"{nowep}","<C5>"+String.valueOf(t_nowep)+"<CE>");
		}else{
			t_str=bb_std_lang.replace(t_str,"{nowep}",String.valueOf(t_nowep));
		}
		t_str=bb_std_lang.replace(t_str,"{maxep}",String.valueOf(t_maxep));
		bb_std_lang.as(c_sLabel.class,m_layerUI_chip.p_FindByName("ep_val",-2,0,0)).p_Text2(t_str);
		// Each modal gets a full-screen draggable layer with a black rectangle at 0.5 alpha. The
		// rectangle is touchable and delegates to this scene.
		m_layerReportMask=new c_sLayer().m_sLayer_new();
		m_layerReportMask.p_CreateScrollLayer(this,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
		m_layerReportMask.p_SetDragable(true,false);
		m_layerReportMask.p_Z2(4.0f);
		m_maskReport=new c_sRectangle().m_sRectangle_new();
		m_maskReport.p_Create8(m_layerReportMask,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_maskReport.p_SetHandle3(2);
		m_maskReport.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskReport.p_Alpha2(0.5f);
		m_maskReport.p_SetTouchable(true,false);
		m_maskReport.p_SetEventDelegate(this,0);
		m_layerReport=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerReport.p_CreateUI2(this,"RobMain_1.json","rob_layer_report",this,true);
		m_layerReport.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerReport.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_layerReport.p_Z2(5.0f);
		m_report_btn_play=bb_std_lang.as(c_sButton.class,m_layerReport.p_FindByName("report_btn_play",-2,0,0));
		m_report_btn_rob=bb_std_lang.as(c_sButton.class,m_layerReport.p_FindByName("report_btn_rob",-2,0,0));
		m_report_btn_cancel=bb_std_lang.as(c_sButton.class,m_layerReport.p_FindByName("report_btn_cancel",-2,0,0));
		m_report_btn_play.m_Tag="10004";
		m_report_btn_rob.m_Tag="10005";
		m_report_btn_cancel.m_Tag="10006";
		m_layerUseitemMask=new c_sLayer().m_sLayer_new();
		m_layerUseitemMask.p_CreateScrollLayer(this,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
		m_layerUseitemMask.p_SetDragable(true,false);
		m_layerUseitemMask.p_Z2(6.0f);
		m_maskUseitem=new c_sRectangle().m_sRectangle_new();
		m_maskUseitem.p_Create8(m_layerUseitemMask,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_maskUseitem.p_SetHandle3(2);
		m_maskUseitem.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskUseitem.p_Alpha2(0.5f);
		m_maskUseitem.p_SetTouchable(true,false);
		m_maskUseitem.p_SetEventDelegate(this,0);
		m_layerUseitem=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerUseitem.p_CreateUI2(this,"RobMain_1.json","rob_layer_useitem",this,true);
		m_layerUseitem.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerUseitem.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_layerUseitem.p_Z2(7.0f);
		m_useitem_btn_close=bb_std_lang.as(c_sButton.class,m_layerUseitem.p_FindByName("btn_close_useitem",-2,0,0));
		m_useitem_img_useavoidwar=bb_std_lang.as(c_sImage.class,m_layerUseitem.p_FindByName("use_avoidwar",-2,0,0));
		m_useitem_img_usegold=bb_std_lang.as(c_sImage.class,m_layerUseitem.p_FindByName("use_gold",-2,0,0));
		m_useitem_text_avoidwar_count=bb_std_lang.as(c_sLabel.class,m_layerUseitem.p_FindByName("avoidwar_count",-2,0,0));
		m_useitem_img_useavoidwar.m_Tag="10001";
		m_useitem_img_usegold.m_Tag="10002";
		m_useitem_btn_close.m_Tag="10003";
		m_layerMessageListMask=new c_sLayer().m_sLayer_new();
		m_layerMessageListMask.p_CreateScrollLayer(this,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
		m_layerMessageListMask.p_SetDragable(true,false);
		m_layerMessageListMask.p_Z2(2.0f);
		m_maskMessageList=new c_sRectangle().m_sRectangle_new();
		m_maskMessageList.p_Create8(m_layerMessageListMask,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_maskMessageList.p_SetHandle3(2);
		m_maskMessageList.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskMessageList.p_Alpha2(0.5f);
		m_maskMessageList.p_SetTouchable(true,false);
		m_maskMessageList.p_SetEventDelegate(this,0);
		m_layerMessageList=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerMessageList.p_CreateUI2(this,"RobMain_1.json","rob_layer_messagelist",this,true);
		m_layerMessageList.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerMessageList.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_layerMessageList.p_Z2(3.0f);
		m_messagelist_btn_close=bb_std_lang.as(c_sButton.class,m_layerMessageList.p_FindByName("messagelist_close",-2,0,0));
		m_messagelist_listlayer=bb_std_lang.as(c_sLayer.class,m_layerMessageList.p_FindByName("message_listlayer",-2,0,0));
		m_messagelist_maskup=bb_std_lang.as(c_sImage.class,m_layerMessageList.p_FindByName("mask_up",-2,0,0));
		m_messagelist_maskdown=bb_std_lang.as(c_sImage.class,m_layerMessageList.p_FindByName("mask_down",-2,0,0));
		m_messagelist_btn_close.m_Tag="10007";
		m_layerWarFree=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerWarFree.p_CreateUI2(this,"RobMain_1.json","rob_layer_warfree",this,true);
		m_layerWarFree.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerWarFree.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_layerWarFree.p_Z2(3.0f);
		m_warfree_btn_ok=bb_std_lang.as(c_sButton.class,m_layerWarFree.p_FindByName("warfree_btnok",-2,0,0));
		m_warfree_btn_close=bb_std_lang.as(c_sButton.class,m_layerWarFree.p_FindByName("warfree_btnclose",-2,0,0));
		m_warfree_btn_ok.m_Tag="10021";
		m_warfree_btn_close.m_Tag="10020";
		m_ui_img_Bg=new c_sImage().m_sImage_new();
		m_ui_img_Bg.p_Create2(bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layer_ui_bg",-2,0,0)),0,0,"cocos_img/rob_bg.jpg");
		// The background is stretched on each axis separately to fill the display; for example, a
		// 960x640 image on a 1280x720 display scales by 1.333 and 1.125.
		float t_scalex=bb_display.g_Display.p_Width()*1.0f/m_ui_img_Bg.p_Width();
		float t_scaley=bb_display.g_Display.p_Height()*1.0f/m_ui_img_Bg.p_Height();
		m_ui_img_Bg.p_SetScale(t_scalex,t_scaley);
		m_ui_img_Bg.p_SetTouchable(true,false);
		m_ui_img_Bg.p_SetEventDelegate(this,0);
		m_layerClose=bb_display.g_Display.p_NewLayer2(this,0);
		m_btnClose=new c_sButton().m_sButton_new();
		// Placed at the display's right edge with handle 4; its "10000" tag makes p_OnSceneClick
		// change to scene 6.
		m_btnClose.p_Create23(m_layerClose,(int)bb_display.g_Display.p_Width(),0,bb_base_scene.g_baseRes.m_imgRes,"systembtn",0,1,-1);
		m_btnClose.p_SetHandle3(4);
		m_btnClose.m_Tag="10000";
		m_btnClose.p_SetTouchable(true,false);
		m_btnClose.p_SetEventDelegate(this,0);
		m_effect_circle=new c_sSprite().m_sSprite_new();
		m_effect_circle.p_Create11(bb_std_lang.as(c_sLayer.class,p_FindByName("layercomeffect",-2,0,0)),0,0,m_aniRes,"rl_quan","");
		m_effect_circle.p_SetAction("action",true);
		m_effect_circle.p_SetBlend(1);
		// Starts with every chip container, the effect, the opponent panel and all modals hidden
		// until data arrives.
		p_SetZOrder(1);
		for(int t_i3=3;t_i3<=6;t_i3=t_i3+1){
			m_ui_chiplayer_map.p_Get(String.valueOf(t_i3)).p_Hide();
		}
		m_effect_circle.p_Hide();
		m_layerUI_player.p_Hide();
		p_CloseWarFreeLayer();
		p_CloseMessageList();
		p_CloseReport();
		p_CloseUseItem();
		// When slot 3 of the item data array is -1, consumables are requested and
		// p_OnRecvConsumable runs later with the result. Any other value reuses stored data right
		// away.
		if(bb_form_package.g_item_data_arr[3]==-1){
			bb_base_scene.g_gamenet.p_SendGetConsumable();
		}else{
			p_OnRecvConsumable(true);
		}
		return 0;
	}
	@Override
	public final int p_OnSceneUpdate(){
		if(m_ui_text_countdown!=null && NativeTime.GetTickCount()-m_lastcountdown_tick>500){
			m_lastcountdown_tick=NativeTime.GetTickCount();
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("RaidersWarFreeTime")<=0){
				m_ui_text_countdown.p_Text2(bb_.g_Sec2TimeString(0));
			}else{
				int t_use_tick=NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("RaidersWarFreeTime");
				if(t_use_tick<=0){
					m_ui_text_countdown.p_Text2(bb_.g_Sec2TimeString(0));
				}else{
					int t_countdown_tick=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("RaidersWarFreeTime")-t_use_tick/1000;
					if(t_countdown_tick<0){
						t_countdown_tick=0;
					}
					m_ui_text_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown_tick));
				}
			}
		}
		return 0;
	}
	/**
	 * Type 1 highlights the war-free item option; any other value highlights the gold option.
	 */
	public final int p_SelectUseItemType(int t__type){
		if(t__type==1){
			bb_std_lang.as(c_sImage.class,m_layerUseitem.p_FindByName("selectbg1",-2,0,0)).p_Show();
			bb_std_lang.as(c_sImage.class,m_layerUseitem.p_FindByName("selectbg2",-2,0,0)).p_Hide();
		}else{
			bb_std_lang.as(c_sImage.class,m_layerUseitem.p_FindByName("selectbg1",-2,0,0)).p_Hide();
			bb_std_lang.as(c_sImage.class,m_layerUseitem.p_FindByName("selectbg2",-2,0,0)).p_Show();
		}
		return 0;
	}
	/**
	 * Refreshes the owned war-free item count each time the panel opens.
	 */
	public final int p_OpenUseItem(){
		m_layerUseitemMask.p_Show();
		m_layerUseitem.p_Show();
		if(m_useitem_text_avoidwar_count!=null){
			int t_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_warfree_item);
			m_useitem_text_avoidwar_count.p_Text2(String.valueOf(t_num));
		}
		return 0;
	}
	/**
	 * Shows the opponent panel for one chip and requests opponents holding it;
	 * p_OnRecvRaidersRefresh fills the slots. An item id of 0, as the change-player button sends,
	 * keeps the previous title.
	 */
	public final int p_ShowPlayer(int t__chipid,int t__itemid,int t__idx){
		m_layerUI_player.p_Show();
		m_layerUI_chip.p_Hide();
		if(t__itemid>0){
			c_sTreasure t_iteminfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t__itemid);
			int t_coloridx=t_iteminfo.m_star/10;
			if(t_coloridx<3){
				t_coloridx=0;
			}else{
				t_coloridx-=2;
			}
			// The title is the treasure name plus the chip's 1-based slot number.
			m_ui_text_itemname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_iteminfo.m_name)+"——碎片"+String.valueOf(t__idx));
			m_ui_text_itemname.p_SetRGBColor(bb_base_scene.g_game.m_colorR[t_coloridx],bb_base_scene.g_game.m_colorG[t_coloridx],bb_base_scene.g_game.m_colorB[t_coloridx]);
		}
		m_ui_btn_changeplayer.m_Tag="10013_"+String.valueOf(t__chipid);
		p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_SendGetRaidersRefresh(t__chipid);
		return 0;
	}
	public final int p_OpenWarFreeLayer(){
		m_layerMessageListMask.p_Show();
		m_layerWarFree.p_Show();
		return 0;
	}
	/**
	 * Returns the id of the first recipe containing the chip, or 0 when none does.
	 */
	public final int p_GetItemIdByChipId(int t__chipid){
		c_ValueEnumerator6 t_=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sTreasureBlend t_node=t_.p_NextObject();
			c_ValueEnumerator7 t_chip_enum=t_node.m_chips.p_Values().p_ObjectEnumerator();
			while(t_chip_enum.p_HasNext()){
				int t_chipid=t_chip_enum.p_NextObject();
				if(t_chipid==t__chipid){
					return t_node.m_id;
				}
			}
		}
		return 0;
	}
	/**
	 * Fills the report panel from the stored report at 1-based index t__idx. The previous hero
	 * sprite and message label are discarded first, so repeated opens don't leave extra widgets.
	 */
	public final int p_OpenReport(int t__idx){
		m_layerReportMask.p_Show();
		m_layerReport.p_Show();
		c_sRobMessage t_msg=m_message_info_map.p_Get2(t__idx);
		String t_str="<C6>Lv.{playerlv}<CE> <C7>{playername}<CE>";
		t_str=bb_std_lang.replace(t_str,"{playerlv}",String.valueOf(t_msg.m_player_lv));
		t_str=bb_std_lang.replace(t_str,"{playername}",t_msg.m_player_name);
		bb_std_lang.as(c_sLabel.class,m_layerReport.p_FindByName("player_lv_name",-2,0,0)).p_Text2(t_str);
		t_str="<C8>战斗力:{fightval}<CE>";
		t_str=bb_std_lang.replace(t_str,"{fightval}",String.valueOf(t_msg.m_player_fightval));
		bb_std_lang.as(c_sLabel.class,m_layerReport.p_FindByName("player_fightval",-2,0,0)).p_Text2(t_str);
		if(m_report_player!=null){
			m_report_player.p_Discard();
		}
		c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_msg.m_player_heroid);
		String t_hero_model=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero.m_model);
		m_report_player=new c_sSprite().m_sSprite_new();
		m_report_player.p_Create11(bb_std_lang.as(c_sLayer.class,m_layerReport.p_FindByName("player_layer",-2,0,0)),0,0,bb_base_scene.g_baseRes.m_aniRes,t_hero_model,"");
		m_report_player.p_SetAction("stand",true);
		if(m_report_text!=null){
			m_report_text.p_Discard();
		}
		String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_msg.m_itemstar))+">";
		t_str="{playername}成功抢夺了您的{itemname}碎片{chipidx},您是否要重新抢夺回来?";
		t_str=bb_std_lang.replace(t_str,"{playername}","<C7>"+t_msg.m_player_name+"<CE>");
		t_str=bb_std_lang.replace(t_str,"{itemname}",t_itemcolor+t_msg.m_itemname+"<CE>");
		t_str=bb_std_lang.replace(t_str,"{chipidx}",String.valueOf(t_msg.m_chipidx));
		c_sLayer t_layer_text=bb_std_lang.as(c_sLayer.class,m_layerReport.p_FindByName("report_text",-2,0,0));
		m_report_text=new c_sLabel().m_sLabel_new();
		m_report_text.p_Create9(t_layer_text,0,0,bb_base_scene.g_game.m_fontL,t_str,280,180);
		m_report_text.p_Width2(t_layer_text.m__width);
		m_report_text.p_Height2(t_layer_text.m__height);
		m_report_text.p_SetHandle3(2);
		// The player name goes last because it may contain "_". The click handler takes it as the
		// substring after the numeric parts, not as a split part.
		m_report_btn_play.m_Tag="10004_"+String.valueOf(t_msg.m_id)+"_"+t_msg.m_player_name;
		m_report_btn_rob.m_Tag="10005_"+String.valueOf(t_msg.m_id)+"_"+String.valueOf(t_msg.m_chipid)+"_"+t_msg.m_player_name;
		return 0;
	}
	@Override
	public final int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		// Splitting yields the action in part 0; branches that read more parts check the part
		// count first.
		String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
		String t_action=t_tag[0];
		if(t_action.compareTo("10000")==0){
			p_ChangeScene3(6);
		}else{
			if(t_action.compareTo("10001")==0){
				// Uses a war-free item only if one is owned, then highlights that option whatever
				// the outcome.
				if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_warfree_item)>0){
					bb_base_scene.g_gamenet.p_SendRaidersWarFree(1);
				}else{
					bb_base_scene.g_game.p_ShowMessage("没有免战牌!",false,2000);
				}
				p_SelectUseItemType(1);
			}else{
				if(t_action.compareTo("10002")==0){
					if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")>=bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_warfree_price){
						bb_base_scene.g_gamenet.p_SendRaidersWarFree(2);
					}else{
						bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
					}
					p_SelectUseItemType(2);
				}else{
					if(t_action.compareTo("10003")==0){
						p_CloseUseItem();
					}else{
						if(t_action.compareTo("10004")==0){
							if(bb_std_lang.length(t_tag)>=2){
								p_SetWaitingState(true,true,0.5f);
								// The name starts after action, id and two separators. For
								// "10004_12_ab_c", the offset is 5+2+2 = 9, giving "ab_c".
								bb_base_scene.g_gamenet.p_SendRaidersGetBattleLog(bb_std_lang._StringToInteger(t_tag[1].trim()),t_sender.m_Tag.substring(t_tag[0].length()+t_tag[1].length()+2));
							}
						}else{
							if(t_action.compareTo("10005")==0){
								if(bb_std_lang.length(t_tag)>=3){
									// With too little endurance: if consumable 3005 is owned, a
									// use-item popup opens with its count and id. Otherwise, if
									// purchases remain, a buy form opens. If none remain, a
									// message is shown.
									if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")>=bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_expend_ep){
										p_SetWaitingState(true,true,0.5f);
										// Three separators are skipped here, so
										// "10005_12_401_ab_c" yields id 12, chip 401 and name
										// "ab_c".
										bb_base_scene.g_gamenet.p_SendRaidersRecapture(bb_std_lang._StringToInteger(t_tag[1].trim()),bb_std_lang._StringToInteger(t_tag[2].trim()),t_sender.m_Tag.substring(t_tag[0].length()+t_tag[1].length()+t_tag[2].length()+3));
									}else{
										int t_item_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3005);
										if(t_item_num>0){
											c_List12 t_data=new c_List12().m_List_new();
											t_data.p_AddLast12(String.valueOf(t_item_num));
											t_data.p_AddLast12("3005");
											bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_shiyong_shuliang.json",5,true,true,t_data);
										}else{
											// Remaining purchases are the configured limit minus
											// purchases made; for example, 5 - 5 = 0 falls through
											// to the message.
											if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldEpTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes")>0){
												c_List30 t_data2=new c_List30().m_List_new();
												t_data2.p_AddLast30(3);
												bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data2,true);
											}else{
												bb_base_scene.g_game.p_ShowMessage("耐力不足无法重新夺回",false,2000);
											}
										}
									}
								}
							}else{
								if(t_action.compareTo("10006")==0){
									p_CloseReport();
								}else{
									if(t_action.compareTo("10007")==0){
										p_CloseMessageList();
									}else{
										if(t_action.compareTo("10008")==0){
											p_SelectItemType(1);
										}else{
											if(t_action.compareTo("10009")==0){
												p_SelectItemType(0);
											}else{
												if(t_action.compareTo("10010")==0){
													p_OpenUseItem();
												}else{
													if(t_action.compareTo("10011")==0){
														p_SetWaitingState(true,true,0.5f);
														bb_base_scene.g_gamenet.p_SendRaidersReport();
													}else{
														if(t_action.compareTo("10012")==0){
															if(bb_std_lang.length(t_tag)>=3){
																if(t_tag[2].compareTo("enough")==0){
																	p_SetWaitingState(true,true,0.5f);
																	bb_base_scene.g_gamenet.p_SendTreasureBlend(bb_std_lang._StringToInteger(t_tag[1].trim()));
																}else{
																	bb_base_scene.g_game.p_ShowMessage("碎片不足无法合成",false,2000);
																}
															}
														}else{
															if(t_action.compareTo("10014")==0){
																if(bb_std_lang.length(t_tag)>=4){
																	p_ShowPlayer(bb_std_lang._StringToInteger(t_tag[1].trim()),bb_std_lang._StringToInteger(t_tag[2].trim()),bb_std_lang._StringToInteger(t_tag[3].trim()));
																}
															}else{
																if(t_action.compareTo("10013")==0){
																	// Accepts a refresh only 2000 ms after the last
																	// accepted one; a quicker second tap does nothing.
																	if(NativeTime.GetTickCount()-m_lastRefreshTick>=2000){
																		m_lastRefreshTick=NativeTime.GetTickCount();
																		if(bb_std_lang.length(t_tag)>=2){
																			p_ShowPlayer(bb_std_lang._StringToInteger(t_tag[1].trim()),0,0);
																		}
																	}
																}else{
																	if(t_action.compareTo("10015")==0){
																		p_ShowChipLayer(t_sender.m_Tag);
																	}else{
																		if(t_action.compareTo("10016")==0){
																			// The icon sits two levels below its card, so the
																			// card's img_noselect tag selects the same treasure
																			// as tapping the card.
																			c_sLayer t_itemlayer=bb_std_lang.as(c_sLayer.class,t_sender.p_Parent().p_Parent());
																			p_ShowChipLayer(bb_std_lang.as(c_sImage.class,t_itemlayer.p_FindByName("img_noselect",-2,0,0)).m_Tag);
																		}else{
																			if(t_action.compareTo("10017")==0){
																				// The sender is one of the opponent sprites built in
																				// p_OnRecvRaidersRefresh. It is remembered so the
																				// war-free confirm can plunder it later.
																				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")>=bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_expend_ep){
																					m_lastplayer=bb_std_lang.as(c_sRobPlayerAni.class,t_sender);
																					if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("RaidersWarFreeTime")>0){
																						// Seconds of war-free protection still remaining
																						int t_free_countdown=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("RaidersWarFreeTime")-(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("RaidersWarFreeTime"))/1000;
																						if(t_free_countdown>0){
																							p_OpenWarFreeLayer();
																						}else{
																							// Saving "RobItem:group:itemid" lets
																							// p_SelectItemType reselect this group and treasure
																							// when the screen is rebuilt.
																							bb_base_scene.g_baseCfgInfo.m_gotosystemData="RobItem:"+String.valueOf(m_select_type)+":"+String.valueOf(p_GetItemIdByChipId(m_lastplayer.m_chipid));
																							p_SetWaitingState(true,true,0.5f);
																							bb_base_scene.g_gamenet.p_SendRaidersPlunder(m_lastplayer.m_chipid,m_lastplayer.m_id,m_lastplayer.m_isrobot,m_lastplayer.m_name);
																						}
																					}else{
																						bb_base_scene.g_baseCfgInfo.m_gotosystemData="RobItem:"+String.valueOf(m_select_type)+":"+String.valueOf(p_GetItemIdByChipId(m_lastplayer.m_chipid));
																						p_SetWaitingState(true,true,0.5f);
																						bb_base_scene.g_gamenet.p_SendRaidersPlunder(m_lastplayer.m_chipid,m_lastplayer.m_id,m_lastplayer.m_isrobot,m_lastplayer.m_name);
																					}
																				}else{
																					// Same endurance shortfall handling as the recapture
																					// branch above.
																					int t_item_num2=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3005);
																					if(t_item_num2>0){
																						c_List12 t_data3=new c_List12().m_List_new();
																						t_data3.p_AddLast12(String.valueOf(t_item_num2));
																						t_data3.p_AddLast12("3005");
																						bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_shiyong_shuliang.json",5,true,true,t_data3);
																					}else{
																						if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldEpTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes")>0){
																							c_List30 t_data4=new c_List30().m_List_new();
																							t_data4.p_AddLast30(3);
																							bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data4,true);
																						}else{
																							bb_base_scene.g_game.p_ShowMessage("耐力不足无法掠夺",false,2000);
																						}
																					}
																				}
																			}else{
																				// Report rows carry "10019_idx", which opens that
																				// stored report.
																				if(t_action.compareTo("10019")==0){
																					if(bb_std_lang.length(t_tag)>=2){
																						p_OpenReport(bb_std_lang._StringToInteger(t_tag[1].trim()));
																					}
																				}else{
																					// Confirming the war-free dialog plunders the
																					// remembered opponent as the no-protection path
																					// does.
																					if(t_action.compareTo("10021")==0){
																						p_CloseWarFreeLayer();
																						bb_base_scene.g_baseCfgInfo.m_gotosystemData="RobItem:"+String.valueOf(m_select_type)+":"+String.valueOf(p_GetItemIdByChipId(m_lastplayer.m_chipid));
																						p_SetWaitingState(true,true,0.5f);
																						bb_base_scene.g_gamenet.p_SendRaidersPlunder(m_lastplayer.m_chipid,m_lastplayer.m_id,m_lastplayer.m_isrobot,m_lastplayer.m_name);
																					}else{
																						if(t_action.compareTo("10020")==0){
																							p_CloseWarFreeLayer();
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnSceneAddChild(){
		// Queues the layout file, background, both effect animations and the popup layout;
		// p_OnSceneResourceQueueLoaded runs when they are ready.
		bb_resourcequeue.g_CreateResourceQueue(this,"rob","RobMain_1.json,cocos_img/rob_bg.jpg,scene_ani/rl_quan.json,scene_ani/rl_shandian.json,beibao_shiyong_shuliang.json",true);
		return 0;
	}
	/**
	 * Start spins the image 720 degrees over 1000 ms and fades it in; event 10018 on the spin
	 * makes p_OnSceneEvent call the stop path. Stop fades it out, hides it and resets the angle.
	 */
	public final int p_PlayYinyangFish(boolean t__start){
		if(m_ui_img_yiyangfish!=null){
			if(t__start){
				m_ui_img_yiyangfish.p_TransAngle(720.0f,1000,true).p_SetEvent4(10018,this);
				m_ui_img_yiyangfish.p_TransAlpha(1.0f,400,true);
				m_ui_img_yiyangfish.p_Show();
			}else{
				m_ui_img_yiyangfish.p_TransAlpha(0.0f,200,true);
				m_ui_img_yiyangfish.p_Hide();
				m_ui_img_yiyangfish.p_Angle(0.0f);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		int t_id=t_eventid;
		if(t_id==10018){
			p_PlayYinyangFish(false);
		}
		return 0;
	}
	@Override
	public final boolean p_OnHitKeyBack(){
		return false;
	}
	/**
	 * Redraws the owned war-free item count after a use.
	 */
	public final int p_OnRecvRaidersWarFree(){
		if(m_useitem_text_avoidwar_count!=null){
			int t_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_warfree_item);
			m_useitem_text_avoidwar_count.p_Text2(String.valueOf(t_num));
		}
		return 0;
	}
	public final int p_OpenMessageList(){
		m_layerMessageListMask.p_Show();
		m_layerMessageList.p_Show();
		return 0;
	}
	/**
	 * Replaces the report list with the reply's "Report" array and clears the new-report flag and
	 * red point. Each entry holds, by position: 0 id, 1 chip, 2 log id, 3 time, 4 player id, 5
	 * name, 6 level, 7 fight value and 8 hero.
	 */
	public final int p_OnRecvRaidersReport(c_JSONObject t__jsonPkt){
		p_ClearLayerMap(m_message_layer_map);
		m_message_info_map.p_Clear2();
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewRobReport",0,0);
		m_ui_report_redpoint.p_Hide();
		p_OpenMessageList();
		int t_idx=1;
		c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Report")).p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_report=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
			c_sRobMessage t_reportmessage=new c_sRobMessage().m_sRobMessage_new();
			t_reportmessage.m_id=t_report.m_values.p_Get2(0).p_ToInt();
			t_reportmessage.m_chipid=t_report.m_values.p_Get2(1).p_ToInt();
			t_reportmessage.m_log_id=t_report.m_values.p_Get2(2).p_ToInt();
			t_reportmessage.m_log_time=t_report.m_values.p_Get2(3).p_ToInt();
			t_reportmessage.m_player_id=t_report.m_values.p_Get2(4).p_ToInt();
			t_reportmessage.m_player_name=t_report.m_values.p_Get2(5).p_ToString();
			t_reportmessage.m_player_lv=t_report.m_values.p_Get2(6).p_ToInt();
			t_reportmessage.m_player_fightval=t_report.m_values.p_Get2(7).p_ToInt();
			t_reportmessage.m_player_heroid=t_report.m_values.p_Get2(8).p_ToInt();
			// Finds the recipe holding the reported chip to get the treasure name, star and
			// 1-based chip slot. Both loops stop at the first match.
			c_ValueEnumerator6 t_blend_enum=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Values().p_ObjectEnumerator();
			while(t_blend_enum.p_HasNext()){
				c_sTreasureBlend t_node=t_blend_enum.p_NextObject();
				boolean t_isbreak=false;
				int t_idx2=1;
				c_ValueEnumerator7 t_chip_enum=t_node.m_chips.p_Values().p_ObjectEnumerator();
				while(t_chip_enum.p_HasNext()){
					int t_chipid=t_chip_enum.p_NextObject();
					if(t_reportmessage.m_chipid==t_chipid){
						c_sTreasure t_iteminfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node.m_id);
						t_reportmessage.m_itemname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_iteminfo.m_name);
						t_reportmessage.m_itemstar=t_iteminfo.m_star;
						t_reportmessage.m_chipidx=t_idx2;
						t_isbreak=true;
						break;
					}
					t_idx2=t_idx2+1;
				}
				if(t_isbreak){
					break;
				}
			}
			c_sLayer t_reportlayer=new c_sLayer().m_sLayer_new();
			t_reportlayer.p_CreateUI2(m_messagelist_listlayer,"RobMain_1.json","rob_layer_message",this,true);
			t_reportlayer.p_SetSize(85,85);
			String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_reportmessage.m_itemstar))+">";
			String t_str="<C9>{time}<CE> {itemname}碎片{chipidx}被<C7>{playername}<CE>抢走";
			t_str=bb_std_lang.replace(t_str,"{time}",bb_.g_Sec2DayString(t_reportmessage.m_log_time));
			t_str=bb_std_lang.replace(t_str,"{playername}",t_reportmessage.m_player_name);
			t_str=bb_std_lang.replace(t_str,"{itemname}",t_itemcolor+t_reportmessage.m_itemname+"<CE>");
			t_str=bb_std_lang.replace(t_str,"{chipidx}",String.valueOf(t_reportmessage.m_chipidx));
			bb_std_lang.as(c_sLabel.class,t_reportlayer.p_FindByName("message_text",-2,0,0)).p_Text2(t_str);
			c_sButton t_btn=bb_std_lang.as(c_sButton.class,t_reportlayer.p_FindByName("message_replay",-2,0,0));
			// Rows are numbered from 1 in reply order; the same number keys both maps so
			// p_OpenReport finds this message.
			t_btn.m_Tag="10019_"+String.valueOf(t_idx);
			t_btn.p_SetEventDelegate(this,0);
			m_message_info_map.p_Add103(t_idx,t_reportmessage);
			m_message_layer_map.p_Add42(t_idx,t_reportlayer);
			t_idx=t_idx+1;
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Places one looping thunder sprite over each chip slot of the combined treasure. Each sprite
	 * holds the item id as its name and this scene as m_form, and m_effect_thunder_count starts at
	 * the slot count.
	 */
	public final int p_PlayThunderEffect(int t__itemid){
		c_sTreasureBlend t_iteminfo=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Get2(t__itemid);
		int t_chipcount=t_iteminfo.m_chips.p_Count();
		m_effect_thunder_count=t_chipcount;
		for(int t_i=1;t_i<=t_chipcount;t_i=t_i+1){
			c_sLayer t_layer_thunder=m_ui_thunderlayer_map.p_Get(String.valueOf(t_chipcount)+"_"+String.valueOf(t_i));
			c_sThunderSprite t_effect_thunder=new c_sThunderSprite().m_sThunderSprite_new();
			t_effect_thunder.p_Create11(t_layer_thunder,0,0,m_aniRes,"rl_shandian","").p_SetPlayFinishDiscard(0);
			t_effect_thunder.m_Name=String.valueOf(t__itemid);
			t_effect_thunder.m_form=this;
			t_effect_thunder.p_SetAction("action",true);
			t_effect_thunder.p_SetHandle3(2);
			t_effect_thunder.p_SetBlend(1);
		}
		return 0;
	}
	/**
	 * On success the scene stays waiting while the fish and thunder play and the treasure is added
	 * locally; p_PlayThunderEffectFinish ends the wait. On failure consumables are requested again
	 * and the wait is cleared.
	 */
	public final int p_OnRecvTreasureBlend(boolean t__issucess,int t__itemid,int t__onlyid){
		if(t__issucess){
			p_SetWaitingState(true,false,0.0f);
			p_PlayYinyangFish(true);
			p_PlayThunderEffect(t__itemid);
			bb_base_scene.g_gmarket.p_SetLastReason("Treasure/Blend");
			bb_base_scene.g_baseCfgInfo.p_AddItem(3,t__itemid,t__onlyid,1);
		}else{
			bb_base_scene.g_gamenet.p_SendGetConsumable();
			p_SetWaitingState(false,true,0.5f);
		}
		return 0;
	}
	/**
	 * Rebuilds the opponent slots from the reply's "Players" array in order, starting at slot 0.
	 * Each entry holds, by position: 0 id, 1 name, 2 level, 3 fight value, 4 robot flag, 5 hero
	 * and 6 profession. The chip id comes from the caller. A failed reply changes the scene to 6.
	 */
	public final int p_OnRecvRaidersRefresh(boolean t__issucess,c_JSONObject t__jsonPkt,int t__chipid){
		if(t__issucess){
			p_ClearPlayerAniMap();
			int t_idx=0;
			c_JSONArray t_players=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Players"));
			c_Enumerator7 t_=t_players.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONArray t_player=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
				c_JSONDataItem t_heroid=t_player.m_values.p_Get2(5);
				c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_heroid.p_ToInt());
				String t_hero_model=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero.m_model);
				c_sRobPlayerAni t_playerani=new c_sRobPlayerAni().m_sRobPlayerAni_new();
				// The sprite is anchored at the bottom centre of its slot: x is half the width and
				// y the full height.
				t_playerani.p_Create11(m_ui_player_layer[t_idx],(int)(m_ui_player_layer[t_idx].m__width/2.0f),(int)m_ui_player_layer[t_idx].m__height,bb_base_scene.g_baseRes.m_aniRes,t_hero_model,"");
				t_playerani.p_SetAction("stand",true);
				t_playerani.p_SetSize((int)m_ui_player_layer[t_idx].m__width,(int)m_ui_player_layer[t_idx].m__height);
				t_playerani.p_SetHandle3(7);
				t_playerani.m_Tag="10017";
				t_playerani.p_SetEventDelegate(this,0);
				t_playerani.p_SetTouchable(true,false);
				t_playerani.m_id=t_player.m_values.p_Get2(0).p_ToInt();
				t_playerani.m_name=t_player.m_values.p_Get2(1).p_ToString();
				t_playerani.m_lv=t_player.m_values.p_Get2(2).p_ToInt();
				t_playerani.m_fightval=t_player.m_values.p_Get2(3).p_ToInt();
				t_playerani.m_isrobot=t_player.m_values.p_Get2(4).p_ToInt();
				t_playerani.m_heroid=t_player.m_values.p_Get2(5).p_ToInt();
				t_playerani.m_pro=t_player.m_values.p_Get2(6).p_ToInt();
				t_playerani.m_chipid=t__chipid;
				m_ui_player_lv_name[t_idx].p_Text2("<C6>Lv."+String.valueOf(t_playerani.m_lv)+"<CE> <C7>"+t_playerani.m_name+"<CE>");
				m_ui_player_fightval[t_idx].p_Text2("战斗力: "+String.valueOf(t_playerani.m_fightval));
				// Profession values 1 to 3 show the matching image; any other value hides all
				// three.
				for(int t_i=1;t_i<=3;t_i=t_i+1){
					if(t_i==t_playerani.m_pro){
						m_ui_player_pro[t_idx].m_imgpro[t_i-1].p_Show();
					}else{
						m_ui_player_pro[t_idx].m_imgpro[t_i-1].p_Hide();
					}
				}
				m_ui_player_ani_map.p_Add49(t_idx,t_playerani);
				t_idx=t_idx+1;
			}
			p_SetWaitingState(false,true,0.5f);
		}else{
			p_ChangeScene3(6);
		}
		return 0;
	}
	/**
	 * Only the last finished bolt does the work. Each recipe chip loses one, except a chip with
	 * exactly one owned whose id has a positive treasurefragmentids entry, which is skipped. The
	 * list is then rebuilt, the wait cleared and the obtained treasure announced.
	 */
	public final int p_PlayThunderEffectFinish(int t__itemid){
		m_effect_thunder_count-=1;
		if(m_effect_thunder_count<=0){
			c_sTreasureBlend t_iteminfo=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Get2(t__itemid);
			c_ValueEnumerator7 t_=t_iteminfo.m_chips.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				int t_chipid=t_.p_NextObject();
				c_Node41 t_consumable=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_FindNode2(t_chipid);
				if(t_consumable!=null && t_consumable.m_value==1 && bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_treasurefragmentids.p_Get2(t_chipid)>0){
					continue;
				}
				bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,t_chipid,1);
			}
			p_SelectItemType(m_select_type);
			p_SetWaitingState(false,true,0.5f);
			bb_base_scene.g_game.p_ShowMessage("获得宝物:"+bb_base_scene.g_baseCfgInfo.p_GetLang(bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t__itemid).m_name),true,2000);
		}
		return 0;
	}
	@Override
	public final int p_UIReceiveMethod(c_List12 t_data){
		return 0;
	}
}
