/*
 * Runs the friend-slot screen: up to six friend slots, each opened by player level, beside the
 * main formation, whose heroes have hero_position 1 to 9. UI tags carry the actions. Each tag is
 * split on "_" in p_OnUIClick, and its parts (hero_only_id, slot position, change flag) are handed
 * to the add, replace and remove methods. Those methods keep m_friendarr, m_heroImgMap, each
 * hero's hero_position and the slot tags in step, and p_ShowComboDetail rebuilds the combo panel
 * after each change. On close, p_ChangeFormation and p_LastFormation turn the new and starting
 * slot arrays into comma strings for p_SendHeroSetFriendArray.
 */
package com.jalmeno.mjdld;

class c_sFriendForm extends c_gBaseForm{
	c_sButton m_btnClose=null;
	c_sLayer m_info_layer=null;
	c_sLayer m_comboTextLayer=null;
	c_sLayer m_heroCombomasklayer=null;
	c_sButton m_umountHeroBtn=null;
	c_sButton m_changeHeroBtn=null;
	/**
	 * One hero record per heroid, filled by p_FilterHero; p_CreateComboItem draws its candidate
	 * friends from here, not from the full hero data map.
	 */
	c_IntMap8 m_friendDataMap=(new c_IntMap8()).m_IntMap_new();
	c_sLayer m_comboListView=null;
	/**
	 * Head-icon items made by p_CreateComboItemDetail; p_ShowComboDetail discards and clears them
	 * before each rebuild.
	 */
	c_List34 m_heroItemList=(new c_List34()).m_List_new();
	/**
	 * Combo text labels under the main combo list, discarded and rebuilt together with
	 * m_heroItemList, m_lineImgList and m_heroComboLayerList.
	 */
	c_List29 m_lbcomboList=(new c_List29()).m_List_new();
	c_List38 m_lineImgList=(new c_List38()).m_List_new();
	/**
	 * One info_item layer per formation hero shown in m_comboListView.
	 */
	c_List28 m_heroComboLayerList=(new c_List28()).m_List_new();
	String m__txtStar="";
	c_Font m_lbFont=(new c_Font()).m_Font_new2(20,0,0);
	/**
	 * Slot index 1 to 6 to that slot's hero_pos layer, filled by p_InItFriend; add, remove and
	 * focus handlers look slots up here by slot index, never by the +10 position.
	 */
	c_IntMap31 m_heroItemMap=(new c_IntMap31()).m_IntMap_new();
	/**
	 * hero_only_id per slot as read at p_InItFriend, index slot-1, 0 for empty; sent as the
	 * previous formation on close.
	 */
	int[] m_lastfriendarr=new int[]{0,0,0,0,0,0};
	/**
	 * Current hero_only_id per slot, index slot-1, 0 for empty; each add or remove writes it and
	 * p_ChangeFormation serialises it.
	 */
	int[] m_friendarr=new int[]{0,0,0,0,0,0};
	/**
	 * Slot index to the hero image shown in that slot; p_DeleteHeroFromDetail only clears a slot
	 * when an image is found here.
	 */
	c_IntMap17 m_heroImgMap=(new c_IntMap17()).m_IntMap_new();
	/**
	 * Labels in the single-hero detail panel, discarded by p_CloseHeroDetail.
	 */
	c_List29 m_detaillbList=(new c_List29()).m_List_new();
	c_List28 m_heroLayerList=(new c_List28()).m_List_new();
	/**
	 * hero_only_id set of candidates already placed in the open hero list, so a hero named in
	 * several combos is listed once; cleared by p_CloseHeroList.
	 */
	c_IntMap7 m_heroOnlyIdMap=(new c_IntMap7()).m_IntMap_new();
	c_List28 m_detailListLayer=(new c_List28()).m_List_new();
	/**
	 * Parts of the last sender tag split on "_"; index 0 picks the action and later indexes are
	 * read as integers.
	 */
	String[] m__text=bb_std_lang.emptyStringArray;
	c_sLayer m_hero_list_view=null;
	c_sButton m_btnListClose=null;
	c_List38 m_itemList=(new c_List38()).m_List_new();
	String m__txt="";
	String m__lasttxt="";
	public final c_sFriendForm m_sFriendForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * Puts hero t__hOnlyId into slot t__pos (1 to 6) and sets its hero_position to t__pos+10. It
	 * also rewrites the slot tag so the next tap opens detail instead of the list. It needs the
	 * slot registered in m_heroItemMap by p_InItFriend. It does not rebuild m__txt, so callers run
	 * p_ChangeFormation after it.
	 */
	public final int p_AddHeroToDetail(int t__hOnlyId,int t__hId,int t__pos){
		bb_.g_WriteLog("_hOnlyId:="+String.valueOf(t__hOnlyId)+"_hId:="+String.valueOf(t__hId)+"_pos:="+String.valueOf(t__pos),false);
		c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__hOnlyId);
		c_sLayer t_heroitemlayer=m_heroItemMap.p_Get2(t__pos);
		c_sLayer t_heroImgLayer=bb_std_lang.as(c_sLayer.class,t_heroitemlayer.p_FindByName("hero_img",-2,0,0));
		// Slot 3 writes index 2; a t__pos outside 1 to 6 is out of the six-element array.
		m_friendarr[t__pos-1]=t__hOnlyId;
		if(t_hero!=null){
			// friend slots are stored as hero_position offset by 10
			t_hero.p_SetIntValue("hero_position",t__pos+10,0);
		}
		c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t__hId);
		c_sImage t_heroImg=(new c_sImage()).m_sImage_new();
		t_heroImg.p_SetHandle3(7);
		// Loads the model image asynchronously into the slot at 242x182, then anchors it at
		// horizontal centre and bottom of the slot layer.
		t_heroImg.p_CreateAsync(t_heroImgLayer,0,0,"hero_img/heroimg_"+String.valueOf(t_heroCfg.m_model)+".png",242,182,true);
		t_heroImg.p_PercentX2(50.0f);
		t_heroImg.p_PercentY2(100.0f);
		m_heroImgMap.p_Add23(t__pos,t_heroImg);
		// Example: hero 1203 in slot 3 gives "heroitem_1203_13", which p_OnUIClick routes to
		// p_ShowHeroCombo2 and the focus handlers map back to slot 3.
		t_heroImgLayer.m_Tag="heroitem_"+String.valueOf(t_hero.p_GetIntValue("hero_only_id"))+"_"+String.valueOf(t__pos+10);
		return 0;
	}
	/**
	 * Joins all six m_friendarr entries with commas into m__txt. For example, {0,1203,0,0,0,0}
	 * gives "0,1203,0,0,0,0". The close handler sends the formation only once this has produced a
	 * non-empty string.
	 */
	public final int p_ChangeFormation(){
		m__txt="";
		for(int t_i=0;t_i<=bb_std_lang.length(m_friendarr)-1;t_i=t_i+1){
			bb_.g_WriteLog("friendarr_"+String.valueOf(t_i)+"="+String.valueOf(m_friendarr[t_i]),false);
			if(t_i==0){
				m__txt=m__txt+String.valueOf(m_friendarr[t_i]);
			}else{
				m__txt=m__txt+","+String.valueOf(m_friendarr[t_i]);
			}
		}
		return 0;
	}
	/**
	 * Replaces the hero in a slot. Here t__pos is the slot number plus 10, as carried in the
	 * change tag. The old occupant t__lastOnlyId is removed first, so its array entry, image and
	 * hero_position are cleared before the new hero takes slot t__pos-10.
	 */
	public final int p_ChangeHeroFromDetail(int t__hOnlyId,int t__hId,int t__pos,int t__lastOnlyId){
		bb_.g_WriteLog("ChangeHeroFromDetail  _hOnlyId:="+String.valueOf(t__hOnlyId)+"_hId:="+String.valueOf(t__hId)+"_pos:="+String.valueOf(t__pos),false);
		p_DeleteHeroFromDetail(t__pos,t__lastOnlyId);
		p_AddHeroToDetail(t__hOnlyId,t__hId,t__pos-10);
		return 0;
	}
	/**
	 * Discards every label made by p_ShowHeroCombo2 and hides the detail panel; the umount and
	 * change buttons stay and get new tags on the next open.
	 */
	public final int p_CloseHeroDetail(){
		c_Enumerator17 t_=m_detaillbList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLabel t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_detaillbList.p_Clear2();
		m_info_layer.p_Hide();
		return 0;
	}
	/**
	 * Empties the candidate dedup set and discards the hero list panel, which p_CrateHeroList
	 * builds afresh on each open.
	 */
	public final int p_CloseHeroList(){
		m_heroOnlyIdMap.p_Clear2();
		c_Enumerator16 t_=m_heroLayerList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLayer t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_heroLayerList.p_Clear2();
		if(m_hero_list_view!=null){
			m_hero_list_view.p_Discard();
		}
		return 0;
	}
	/**
	 * Opens the candidate list for the slot whose position plus 10 is t__pos. t__change is 0 to
	 * fill an empty slot or 1 to replace t__hOnlyId. All three values are copied into each
	 * candidate's tag for p_OnUIClick.
	 */
	public final int p_CrateHeroList(int t__pos,int t__change,int t__hOnlyId){
		// The waiting state turned on here is turned off at the end of p_CreateComboItem.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
		m_hero_list_view=(new c_sLayer()).m_sLayer_new();
		m_hero_list_view.p_CreateUI2(this,"Fetters_1.json","hero_list_panel",this,true);
		m_hero_list_view.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_hero_list_view.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		c_sLayer t_maskLayer=bb_std_lang.as(c_sLayer.class,m_hero_list_view.p_FindByName("masklayer",-2,0,0));
		c_sLayer t_close_btn=bb_std_lang.as(c_sLayer.class,m_hero_list_view.p_FindByName("close_btn",-2,0,0));
		c_sRectangle t_maskRect=(new c_sRectangle()).m_sRectangle_new();
		// A full-screen, fully transparent black rectangle that takes touches with this form as
		// delegate, set behind the list.
		t_maskRect.p_Create8(t_maskLayer,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		t_maskRect.p_SetHandle3(1);
		t_maskRect.p_SetColor4(0.0f,0.0f,0.0f);
		t_maskRect.p_Alpha2(0.0f);
		t_maskRect.p_SetEventDelegate(this,0);
		t_maskRect.p_SetTouchable(true,false);
		c_sLayer t_infolistLayer=bb_std_lang.as(c_sLayer.class,m_hero_list_view.p_FindByName("hero_list_view",-2,0,0));
		c_sLayer t_awardscrolllayer=(new c_sLayer()).m_sLayer_new();
		// Scrolling list sized to the hero_list_view placeholder, clipped, with 11-unit gaps
		// between candidate rows.
		t_awardscrolllayer.p_CreateListLayer(t_infolistLayer,(int)(t_infolistLayer.p_Width()),(int)(t_infolistLayer.p_Height()),12,7);
		t_awardscrolllayer.p_SetTouchable(true,false);
		t_awardscrolllayer.p_SetClip(true);
		t_awardscrolllayer.m_Gap=11.0f;
		m_btnListClose=(new c_sButton()).m_sButton_new();
		m_btnListClose.p_Create23(t_close_btn,0,0,bb_base_scene.g_baseRes.m_imgRes,"systembtn",0,1,-1);
		m_btnListClose.p_SetTouchable(true,false);
		m_btnListClose.p_SetEventDelegate(this,0);
		m_btnListClose.p_SetHandle3(2);
		m_btnListClose.m_Tag="closeHeroView";
		// Candidates come only through combos of heroes now in the main formation (hero_position 1
		// to 9); each such hero adds its combo partners.
		c_ValueEnumerator4 t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_node=t_.p_NextObject();
			// Friend slots use positions 11 to 16, so the upper bound of 9 keeps heroes already in
			// friend slots from seeding the list.
			if(t_node.p_GetIntValue("hero_position")>0 && t_node.p_GetIntValue("hero_position")<=9){
				c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_GetIntValue("heroid"));
				p_CreateComboItem(t_awardscrolllayer,t_heroCfg,t__pos,t__change,t__hOnlyId);
			}
		}
		return 0;
	}
	/**
	 * For each combo of formation hero t__heroCfg, adds one list row for each combo partner in
	 * m_friendDataMap that has no position and is not yet listed. The slot, change flag and
	 * previous occupant ride along in the row's tag. It ends by turning off the waiting state set
	 * by p_CrateHeroList.
	 */
	public final int p_CreateComboItem(c_sLayer t__layer,c_sHero t__heroCfg,int t__pos,int t__change,int t__lastOnlyId){
		c_Enumerator18 t_=t__heroCfg.m_herocombolist.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_heroCombo=t_.p_NextObject();
			// Combo configs are keyed by the combo id as a string; the lookup comes before the
			// zero check below.
			c_sHeroComboCfg t_herocombo2=bb_base_scene.g_baseCfgInfo.m_herocomboCfgMap.p_Get(String.valueOf(t_heroCombo));
			// A combo id of 0 is skipped.
			if(t_heroCombo!=0){
				c_Enumerator18 heroIdEnum=t_herocombo2.m_heroidList.p_ObjectEnumerator();
				while(heroIdEnum.p_HasNext()){
					int t_hero_combo=heroIdEnum.p_NextObject();
					c_ValueEnumerator4 friendEnum=m_friendDataMap.p_Values().p_ObjectEnumerator();
					while(friendEnum.p_HasNext()){
						c_sGameProperty t_hero=friendEnum.p_NextObject();
						// A zero result is taken as "not yet listed"; the set is filled below with
						// the hero_only_id as both key and value.
						int t_heroOnlyId=m_heroOnlyIdMap.p_Get2(t_hero.p_GetIntValue("hero_only_id"));
						// hero_position 0 means the hero is neither in the formation nor in a
						// friend slot; friends keep 11 to 16 and are therefore left out.
						if(t_hero.p_GetIntValue("hero_position")==0 && t_hero.p_GetIntValue("heroid")==t_hero_combo && t_heroOnlyId==0){
							c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero_combo);
							c_sLayer t_hero_item_layer=(new c_sLayer()).m_sLayer_new();
							t_hero_item_layer.p_CreateUI2(t__layer,"Fetters_1.json","hero_item",this,true);
							c_sLayer t_bg_layer=bb_std_lang.as(c_sLayer.class,t_hero_item_layer.p_FindByName("hero_item_bg",-2,0,0));
							c_sLayer t_herolayer=bb_std_lang.as(c_sLayer.class,t_hero_item_layer.p_FindByName("hero_pos",-2,0,0));
							c_sLabel t_hero_aptitudes=bb_std_lang.as(c_sLabel.class,t_hero_item_layer.p_FindByName("hero_aptitudes",-2,0,0));
							c_sLabel t_hero_lv=bb_std_lang.as(c_sLabel.class,t_hero_item_layer.p_FindByName("hero_lv",-2,0,0));
							c_sLabel t_hero_name=bb_std_lang.as(c_sLabel.class,t_hero_item_layer.p_FindByName("hero_name",-2,0,0));
							t_hero_aptitudes.p_Text2("资质:"+String.valueOf(t_heroCfg.m_aptitude));
							t_hero_lv.p_Text2("Lv."+String.valueOf(t_hero.p_GetIntValue("hero_level")));
							t_hero_name.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_heroCfg.m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroCfg.m_name)+"<CE>");
							c_sImage t_hitem_bg=(new c_sImage()).m_sImage_new();
							t_hitem_bg.p_Create6(t_bg_layer,0,0,0,"Fetters0.plist","heroitem_bg_"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_heroCfg.m_star))+".png",0,false);
							t_hitem_bg.p_SetHandle3(2);
							t_hitem_bg.p_SetTouchable(true,false);
							t_hitem_bg.p_SetEventDelegate(this,0);
							// Tag layout heroImg_onlyId_pos_change_lastOnlyId, for example
							// "heroImg_1203_13_0_0" to fill slot 3 or "heroImg_1203_13_1_877" to
							// replace hero 877.
							t_hitem_bg.m_Tag="heroImg_"+String.valueOf(t_hero.p_GetIntValue("hero_only_id"))+"_"+String.valueOf(t__pos)+"_"+String.valueOf(t__change)+"_"+String.valueOf(t__lastOnlyId);
							c_sImage t_heroImg=(new c_sImage()).m_sImage_new();
							t_heroImg.p_CreateAsync(t_herolayer,0,0,"hero_img/heroimg_"+String.valueOf(t_heroCfg.m_model)+".png",242,182,true);
							t_heroImg.p_PercentX2(50.0f);
							t_heroImg.p_PercentY2(32.0f);
							// Records the hero so a second combo naming the same partner adds no
							// duplicate row.
							m_heroOnlyIdMap.p_Add8(t_hero.p_GetIntValue("hero_only_id"),t_hero.p_GetIntValue("hero_only_id"));
							m_itemList.p_AddLast38(t_heroImg);
							t_herolayer.p_SetTouchable(false,false);
							// Sort id packs aptitude above level: aptitude 12 at level 35 gives
							// 12035, which stays ordered only while levels stay below 1000.
							t_hero_item_layer.m__id=t_heroCfg.m_aptitude*1000+t_hero.p_GetIntValue("hero_level");
						}
					}
				}
			}
		}
		// The waiting state clears here at the end of each call, so it only clears if at least one
		// formation hero reached this method.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Builds one info_item block for formation hero t__hero in t__layer. The block shows name,
	 * level, star row and head icon, then one line per equipment or treasure combo and one per
	 * hero combo, and ends with a divider. Lines stack downward from below the star label.
	 * t_tmpheight runs as the y cursor and at the end gives the block's height.
	 */
	public final int p_CreateComboItemDetail(c_sLayer t__layer,c_sGameProperty t__hero){
		c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t__hero.p_GetIntValue("heroid"));
		c_sLayer t_heroComboLayer=(new c_sLayer()).m_sLayer_new();
		t_heroComboLayer.p_CreateUI2(t__layer,"Fetters_1.json","info_item",this,true);
		m_heroComboLayerList.p_AddLast28(t_heroComboLayer);
		c_sLayer t_headImgLayer=bb_std_lang.as(c_sLayer.class,t_heroComboLayer.p_FindByName("head_img_panel",-2,0,0));
		c_sLabel t_hero_name=bb_std_lang.as(c_sLabel.class,t_heroComboLayer.p_FindByName("hero_name",-2,0,0));
		t_hero_name.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_hero_info.m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero_info.m_name)+"<CE>");
		c_sLabel t_lv_text=bb_std_lang.as(c_sLabel.class,t_heroComboLayer.p_FindByName("lv_text",-2,0,0));
		t_lv_text.p_Text2("Lv."+String.valueOf(t__hero.p_GetIntValue("hero_level")));
		// The star row gets one "0" glyph per step from 0 through the colour id inclusive, so
		// colour id 3 gives "0000".
		m__txtStar="";
		c_sAtlasLabel t_star_lv=bb_std_lang.as(c_sAtlasLabel.class,t_heroComboLayer.p_FindByName("star_lv",-2,0,0));
		for(int t_i=0;t_i<=bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_hero_info.m_star);t_i=t_i+1){
			m__txtStar+="0";
		}
		t_star_lv.p_Text2(m__txtStar);
		c_gItem t_heroItem=(new c_gItem()).m_gItem_new();
		t_heroItem.p_CreateItem(t_headImgLayer,0,t_hero_info.m_id,88,88,1,true,20,false,false,0,false,false);
		m_heroItemList.p_AddLast34(t_heroItem);
		// Sort id for p_SetIdOrder: aptitude 12 at level 35 gives 120035; this scale is ten times
		// the one used in candidate rows.
		t_heroComboLayer.m__id=t_hero_info.m_aptitude*10000+t__hero.p_GetIntValue("hero_level");
		// The first combo line sits just under the star label's bottom edge.
		float t_tmpheight=t_star_lv.p_Y()+t_star_lv.p_Height();
		int t_pos=t__hero.p_GetIntValue("hero_position");
		c_Enumerator18 equipComboEnum=t_hero_info.m_equipcombolist.p_ObjectEnumerator();
		while(equipComboEnum.p_HasNext()){
			int t_node=equipComboEnum.p_NextObject();
			// Equipment combo configs are keyed by hero id and item id as strings joined directly:
			// hero 101 with item 5 gives "1015".
			c_sEquipmentComboCfg t_equipComboCfg=bb_base_scene.g_baseCfgInfo.m_equipcombocfgCfgMap.p_Get(String.valueOf(t_hero_info.m_id)+String.valueOf(t_node));
			c_sLabel t_destext=(new c_sLabel()).m_sLabel_new();
			t_destext.p_Create9(t_heroComboLayer,20,(int)(t_tmpheight),m_lbFont,"",(int)(t_heroComboLayer.p_Width()-30.0f),-1);
			t_destext.p_SetHandle3(2);
			m_lbcomboList.p_AddLast29(t_destext);
			// The line is bright (white) only when equipment with this id sits in the hero's own
			// position. Every non-matching entry before a match greys it, the match turns it white
			// and stops the loop. It stays grey when nothing matches or the map is empty.
			if(t_equipComboCfg.m_type.compareTo("Equipment")==0){
				if(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Count()>0){
					c_ValueEnumerator9 equipEnum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
					while(equipEnum.p_HasNext()){
						c_gEquipFormationInfo t_equipNode=equipEnum.p_NextObject();
						// t_pos>0 excludes heroes with no position; equipment is matched by its
						// equip_position against the hero's hero_position.
						if(t_pos>0 && t_equipNode.m_equip_position==t_pos && t_node==t_equipNode.m_equipid){
							t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
							t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
							break;
						}
						// Set on each non-matching entry; a later match overrides it and breaks
						// out.
						t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
						t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
					}
				}else{
					t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
					t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
			}
			if(t_equipComboCfg.m_type.compareTo("Treasure")==0){
				if(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Count()>0){
					c_ValueEnumerator10 treasureEnum=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
					while(treasureEnum.p_HasNext()){
						c_gTreasureFormationInfo t_treaNode=treasureEnum.p_NextObject();
						if(t_pos>0 && t_treaNode.m_ts_eq_pos==t_pos && t_node==t_treaNode.m_ts_id){
							t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
							t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
							break;
						}
						t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
						t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
					}
				}else{
					t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
					t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
			}
			// Each line moves the cursor down by its own height, so lines stack with no gap; a
			// combo type other than Equipment or Treasure still leaves an empty label taking its
			// height.
			t_tmpheight+=t_destext.p_Height();
		}
		// A hero combo counts as complete when every hero id in it has a positioned hero (position
		// above 0). That covers friend slots 11 to 16 as well as formation positions 1 to 9.
		c_Enumerator18 heroComboEnum=t_hero_info.m_herocombolist.p_ObjectEnumerator();
		while(heroComboEnum.p_HasNext()){
			int t_node2=heroComboEnum.p_NextObject();
			int t_heronum=0;
			c_sHeroComboCfg t_herocombo=bb_base_scene.g_baseCfgInfo.m_herocomboCfgMap.p_Get(String.valueOf(t_node2));
			if(t_herocombo!=null){
				c_sLabel t_destext2=(new c_sLabel()).m_sLabel_new();
				t_destext2.p_Create9(t_heroComboLayer,20,(int)(t_tmpheight),m_lbFont,"",(int)(t_heroComboLayer.p_Width()-30.0f),-1);
				t_destext2.p_SetHandle3(2);
				m_lbcomboList.p_AddLast29(t_destext2);
				c_Enumerator18 heroIdEnum=t_herocombo.m_heroidList.p_ObjectEnumerator();
				while(heroIdEnum.p_HasNext()){
					int t_hero_combo=heroIdEnum.p_NextObject();
					c_ValueEnumerator4 heroEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
					while(heroEnum.p_HasNext()){
						c_sGameProperty t_heroNode=heroEnum.p_NextObject();
						// The last clause tests the shown hero itself; callers pass only
						// positioned heroes, so it holds for every call from p_ShowComboDetail.
						if(t_heroNode.p_GetIntValue("hero_position")>0 && t_hero_combo==t_heroNode.p_GetIntValue("heroid") && t__hero.p_GetIntValue("hero_position")>0){
							t_heronum+=1;
						}
					}
				}
				// >= rather than == means extra matches still count as complete: a combo of 3 ids
				// with 4 matching positioned heroes is active. A complete combo keeps the label's
				// default colour, and an incomplete one is greyed.
				if(t_heronum>=t_herocombo.m_heroidList.p_Count()){
					t_destext2.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description));
				}else{
					t_destext2.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description));
					t_destext2.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
				t_tmpheight+=t_destext2.p_Height();
			}
		}
		// The divider goes 10 units under the last line, and the block height adds its height plus
		// those 10.
		c_sImage t_lineImg=(new c_sImage()).m_sImage_new();
		t_lineImg.p_Create6(t_heroComboLayer,10,(int)(t_tmpheight+10.0f),0,"Fetters0.plist","splace.png",0,false);
		t_lineImg.p_SetHandle3(2);
		m_lineImgList.p_AddLast38(t_lineImg);
		t_tmpheight+=t_lineImg.p_Height()+10.0f;
		// Fixed width of 435 with the computed height; the ordering in p_ShowComboDetail lays
		// blocks out by these sizes.
		t_heroComboLayer.p_SetSize(435,(int)(t_tmpheight));
		return 0;
	}
	/**
	 * Clears a slot. t__pos is the slot number plus 10 and t__hOnlyId the hero in it: position 13
	 * clears image key 3 and array index 2. The array, formation string and hero_position change
	 * only when the slot held an image. The tag reset and the detail close happen in every case.
	 */
	public final int p_DeleteHeroFromDetail(int t__pos,int t__hOnlyId){
		c_sImage t_heroImg=m_heroImgMap.p_Get2(t__pos-10);
		if(t_heroImg!=null){
			t_heroImg.p_Discard();
			// Slot numbers are 1-based and the array 0-based, hence minus 11.
			m_friendarr[t__pos-11]=0;
			p_ChangeFormation();
			m_heroImgMap.p_Remove6(t__pos-10);
			// Setting hero_position to 0 lets p_CreateComboItem offer this hero as a candidate
			// again.
			c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__hOnlyId);
			if(t_hero!=null){
				t_hero.p_SetIntValue("hero_position",0,0);
			}
		}
		c_sLayer t_heroitemlayer=m_heroItemMap.p_Get2(t__pos-10);
		if(t_heroitemlayer!=null){
			c_sLayer t_heroImgLayer=bb_std_lang.as(c_sLayer.class,t_heroitemlayer.p_FindByName("hero_img",-2,0,0));
			// Restores the empty-slot tag, for example "herolayer_13", so the next tap opens the
			// candidate list again.
			t_heroImgLayer.m_Tag="herolayer_"+String.valueOf(t__pos);
		}
		// Removal always comes from the detail panel or a replace, so the panel is closed here.
		p_CloseHeroDetail();
		return 0;
	}
	/**
	 * Fills m_friendDataMap with one record per heroid from the full hero data. When two records
	 * share a heroid, the one with the lower hero_level is kept. On equal levels the first one
	 * seen stays. It must run before the candidate list is built, which reads only this map.
	 */
	public final int p_FilterHero(){
		c_ValueEnumerator4 t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_node=t_.p_NextObject();
			// Keyed by heroid, not hero_only_id, which is what folds duplicates together.
			c_sGameProperty t_tempHero=m_friendDataMap.p_Get2(t_node.p_GetIntValue("heroid"));
			if(t_tempHero==null){
				m_friendDataMap.p_Add9(t_node.p_GetIntValue("heroid"),t_node);
			}else{
				if(t_tempHero.p_GetIntValue("hero_level")>t_node.p_GetIntValue("hero_level")){
					m_friendDataMap.p_Update5(t_node.p_GetIntValue("heroid"),t_node);
				}
			}
		}
		// Logs the heroids kept; it changes no state.
		c_ValueEnumerator4 t_2=m_friendDataMap.p_Values().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sGameProperty t_node2=t_2.p_NextObject();
			bb_.g_WriteLog("heroid:="+String.valueOf(t_node2.p_GetIntValue("heroid")),false);
		}
		return 0;
	}
	/**
	 * Returns true when hero t__hId (a hero_only_id) shares its hero config with a hero in any
	 * friend slot or in formation positions 1 to 9. p_OnUIClick then refuses the pick and shows a
	 * message.
	 */
	public final boolean p_HaveSameHero(int t__hId){
		boolean result=true;
		c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__hId).p_GetIntValue("heroid"));
		// Empty slots hold 0, and their lookups are passed over by the null check below.
		for(int t_j=0;t_j<=bb_std_lang.length(m_friendarr)-1;t_j=t_j+1){
			c_sGameProperty t_tempHero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_friendarr[t_j]);
			if(t_tempHero!=null){
				c_sHero t_tempHeroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_tempHero.p_GetIntValue("heroid"));
				if(t_tempHeroCfg!=null && t_tempHeroCfg.m_id==t_heroCfg.m_id){
					return result;
				}
			}
		}
		// Also checks the main formation so a hero cannot sit there and in a friend slot at once.
		c_ValueEnumerator4 t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_node=t_.p_NextObject();
			if(t_node.p_GetIntValue("hero_position")>0 && t_node.p_GetIntValue("hero_position")<=9 && t_node.p_GetIntValue("heroid")==t_heroCfg.m_id){
				return result;
			}
		}
		result=false;
		return result;
	}
	/**
	 * Sets up the slots in the order of the unlock-level list, numbering them from 1. Every slot
	 * is registered in m_heroItemMap and tagged as empty. Open slots whose level the player has
	 * reached take heroes whose hero_position is the slot number plus 10. Those heroes are also
	 * recorded as the starting formation. The list must have at most six entries, the size of both
	 * slot arrays.
	 */
	public final int p_InItFriend(){
		int t_index=1;
		// Each entry is the player level that opens the next slot.
		c_Enumerator18 slotEnum=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Friend_Slot_Unlock.p_ObjectEnumerator();
		while(slotEnum.p_HasNext()){
			int t_node=slotEnum.p_NextObject();
			c_sLayer t_hero_pos_layer=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("hero_pos_"+String.valueOf(t_index),-2,0,0));
			c_sImage t_lock_img=bb_std_lang.as(c_sImage.class,t_hero_pos_layer.p_FindByName("lock_img",-2,0,0));
			c_sLabel t_open_text_lv=bb_std_lang.as(c_sLabel.class,t_hero_pos_layer.p_FindByName("open_lv_text",-2,0,0));
			c_sLayer t_herolayer=bb_std_lang.as(c_sLayer.class,t_hero_pos_layer.p_FindByName("hero_img",-2,0,0));
			// Default tag for an empty slot, for example "herolayer_11" for slot 1; an occupant
			// found below replaces it.
			t_herolayer.m_Tag="herolayer_"+String.valueOf(t_index+10);
			t_open_text_lv.p_Text2("<C6>"+String.valueOf(t_node)+"<CE>级开启");
			c_sCheckBox box=bb_std_lang.as(c_sCheckBox.class,t_hero_pos_layer.p_FindByName("select_img",-2,0,0));
			m_heroItemMap.p_Add42(t_index,t_hero_pos_layer);
			// Slots below the player's Lv stay locked, with lock image and level text shown.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=t_node){
				c_ValueEnumerator4 heroEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
				while(heroEnum.p_HasNext()){
					c_sGameProperty heroNode=heroEnum.p_NextObject();
					// Stored positions 11 to 16 map back to slots 1 to 6 by subtracting 10.
					if(heroNode.p_GetIntValue("hero_position")-10==t_index){
						m_lastfriendarr[t_index-1]=heroNode.p_GetIntValue("hero_only_id");
						p_AddHeroToDetail(heroNode.p_GetIntValue("hero_only_id"),heroNode.p_GetIntValue("heroid"),t_index);
						t_herolayer.m_Tag="heroitem_"+String.valueOf(heroNode.p_GetIntValue("hero_only_id"))+"_"+String.valueOf(t_index+10);
					}
				}
				t_lock_img.p_Hide();
				t_open_text_lv.p_Hide();
			}else{
				// A locked slot stays touchable but gets a null event delegate instead of this
				// form, so taps on it do not reach p_OnUIClick.
				t_herolayer.p_SetTouchable(true,false);
				t_herolayer.p_SetEventDelegate(null,0);
			}
			t_index+=1;
		}
		return 0;
	}
	/**
	 * Joins m_lastfriendarr the same way p_ChangeFormation joins m_friendarr, giving the formation
	 * as first loaded for the close request.
	 */
	public final int p_LastFormation(){
		m__lasttxt="";
		for(int t_i=0;t_i<=bb_std_lang.length(m_lastfriendarr)-1;t_i=t_i+1){
			bb_.g_WriteLog("lastfriendarr_"+String.valueOf(t_i)+"="+String.valueOf(m_lastfriendarr[t_i]),false);
			if(t_i==0){
				m__lasttxt=m__lasttxt+String.valueOf(m_lastfriendarr[t_i]);
			}else{
				m__lasttxt=m__lasttxt+","+String.valueOf(m_lastfriendarr[t_i]);
			}
		}
		return 0;
	}
	/**
	 * Dispatches a tap by splitting the sender tag on "_" and testing each action in turn; the
	 * checks are separate ifs, so one tag could match more than one. Tags with a numeric part rely
	 * on it parsing as an integer at the index read.
	 */
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		// A tag without "_" yields a one-element array, so only index 0 is safe for the whole-word
		// tags.
		m__text=bb_std_lang.split(t_sender.m_Tag,"_");
		if(m__text[0].compareTo("herolayer")==0){
			bb_.g_WriteLog("_text[1]:="+String.valueOf(bb_std_lang._StringToInteger(m__text[1].trim())),false);
			// Index 1 here is the slot number plus 10, passed on as the list's position.
			p_CrateHeroList(bb_std_lang._StringToInteger(m__text[1].trim()),0,0);
		}
		if(t_sender.m_Tag.compareTo("closeHeroView")==0){
			p_CloseHeroList();
		}
		// A candidate was picked: index 1 is the hero, 2 the position (slot plus 10), 3 the change
		// flag and 4 the previous occupant.
		if(m__text[0].compareTo("heroImg")==0){
			// Returns before any change, leaving the list open.
			if(p_HaveSameHero(bb_std_lang._StringToInteger(m__text[1].trim()))){
				bb_base_scene.g_game.p_ShowMessage("有相同英雄在阵上",false,2000);
				return 0;
			}
			c_sHero t_heroCfg2=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(bb_std_lang._StringToInteger(m__text[1].trim())).p_GetIntValue("heroid"));
			// Flag 0 fills an empty slot: "heroImg_1203_13_0_0" adds hero 1203 to slot 3. Flag 1
			// passes position 13 and the old occupant to p_ChangeHeroFromDetail.
			if(bb_std_lang._StringToInteger(m__text[3].trim())==0){
				c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(bb_std_lang._StringToInteger(m__text[1].trim())).p_GetIntValue("heroid"));
				p_AddHeroToDetail(bb_std_lang._StringToInteger(m__text[1].trim()),t_heroCfg.m_id,bb_std_lang._StringToInteger(m__text[2].trim())-10);
				p_ChangeFormation();
				p_CloseHeroList();
			}else{
				if(bb_std_lang._StringToInteger(m__text[3].trim())==1){
					p_ChangeHeroFromDetail(bb_std_lang._StringToInteger(m__text[1].trim()),t_heroCfg2.m_id,bb_std_lang._StringToInteger(m__text[2].trim()),bb_std_lang._StringToInteger(m__text[4].trim()));
					p_ChangeFormation();
					p_CloseHeroList();
				}
			}
			// Refreshes the combo panel after either path, because slot changes alter which hero
			// combos are complete.
			p_ShowComboDetail();
		}
		// A tap on an occupied slot opens its detail panel with the hero and position from the
		// tag.
		if(m__text[0].compareTo("heroitem")==0){
			bb_.g_WriteLog("heroitem _text[1]:="+m__text[1]+"_text[2]:="+m__text[2],false);
			p_ShowHeroCombo2(bb_std_lang._StringToInteger(m__text[1].trim()),bb_std_lang._StringToInteger(m__text[2].trim()));
		}
		// Tag umount_onlyId_position, set by p_ShowHeroCombo2; the position keeps the +10 form
		// that p_DeleteHeroFromDetail expects.
		if(m__text[0].compareTo("umount")==0){
			bb_.g_WriteLog("_text[1]:="+m__text[1]+"_text[2]:="+m__text[2],false);
			p_DeleteHeroFromDetail(bb_std_lang._StringToInteger(m__text[2].trim()),bb_std_lang._StringToInteger(m__text[1].trim()));
			p_ShowComboDetail();
		}
		// Replace: closes the detail panel and reopens the list with change flag 1 and the current
		// occupant as the hero to remove.
		if(m__text[0].compareTo("change")==0){
			p_CloseHeroDetail();
			bb_.g_WriteLog("_text[1]:="+m__text[1]+"_text[2]:="+m__text[2],false);
			p_CrateHeroList(bb_std_lang._StringToInteger(m__text[2].trim()),1,bb_std_lang._StringToInteger(m__text[1].trim()));
			p_ShowComboDetail();
		}
		// Closes the form. When m__txt is non-empty, the formation has been rebuilt at least once,
		// and the new and previous formation strings are sent.
		if(t_sender.m_Tag.compareTo("btnClose")==0){
			bb_.g_WriteLog("_txt"+m__txt,false);
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("friend_form");
			// m__txt stays empty until p_ChangeFormation runs, so opening and closing with no
			// change sends nothing.
			if(m__txt.length()>0){
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				p_LastFormation();
				bb_base_scene.g_gamenet.p_SendHeroSetFriendArray(m__txt,m__lasttxt);
			}
		}
		// Tag of the full-screen overlay made in p_UIInit; tapping it closes the detail panel.
		if(t_sender.m_Tag.compareTo("maskRectDetail")==0){
			p_CloseHeroDetail();
		}
		return 0;
	}
	/**
	 * Discards the close button and the UI lists' contents, then sets those fields to null, so
	 * none of the list-walking methods may run on this form afterwards.
	 */
	@Override
	public final int p_OnUIDiscard(){
		if(m_btnClose!=null){
			m_btnClose.p_Discard();
		}
		c_Enumerator22 t_=m_heroItemList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gItem t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_heroItemList.p_Clear2();
		// Fields set to null here make later calls such as p_ShowComboDetail fail, so this must be
		// the last call on the form.
		m_heroItemList=null;
		m_heroImgMap.p_Clear2();
		m_heroImgMap=null;
		if(m_detaillbList!=null){
			m_detaillbList.p_Clear2();
			m_detaillbList=null;
		}
		if(m_heroLayerList!=null){
			m_heroLayerList.p_Clear2();
			m_heroLayerList=null;
		}
		if(m_heroOnlyIdMap!=null){
			m_heroOnlyIdMap.p_Clear2();
			m_heroOnlyIdMap=null;
		}
		c_Enumerator17 lbEnum=m_lbcomboList.p_ObjectEnumerator();
		while(lbEnum.p_HasNext()){
			c_sLabel t_node2=lbEnum.p_NextObject();
			t_node2.p_Discard();
		}
		m_lbcomboList.p_Clear2();
		m_lbcomboList=null;
		c_Enumerator29 lineEnum=m_lineImgList.p_ObjectEnumerator();
		while(lineEnum.p_HasNext()){
			c_sImage t_node3=lineEnum.p_NextObject();
			t_node3.p_Discard();
		}
		m_lineImgList.p_Clear2();
		m_lineImgList=null;
		c_Enumerator16 comboLayerEnum=m_heroComboLayerList.p_ObjectEnumerator();
		while(comboLayerEnum.p_HasNext()){
			c_sLayer t_node4=comboLayerEnum.p_NextObject();
			t_node4.p_Discard();
		}
		m_heroComboLayerList.p_Clear2();
		m_heroComboLayerList=null;
		c_Enumerator16 detailEnum=m_detailListLayer.p_ObjectEnumerator();
		while(detailEnum.p_HasNext()){
			c_sLayer t_node5=detailEnum.p_NextObject();
			t_node5.p_Discard();
		}
		m_detailListLayer.p_Clear2();
		m_detailListLayer=null;
		return 0;
	}
	/**
	 * When an occupied slot gains focus, its select_img checkbox is unchecked; index 2 of the
	 * heroitem tag minus 10 gives the slot number.
	 */
	@Override
	public final int p_OnUIFocus(c_sObject t_sender){
		m__text=bb_std_lang.split(t_sender.m_Tag,"_");
		bb_.g_WriteLog("OnUIFocus",false);
		if(m__text[0].compareTo("heroitem")==0){
			bb_.g_WriteLog("_text[2]"+String.valueOf(bb_std_lang._StringToInteger(m__text[2].trim())-10),false);
			c_sLayer t_heroitemlayer=m_heroItemMap.p_Get2(bb_std_lang._StringToInteger(m__text[2].trim())-10);
			if(t_heroitemlayer!=null){
				c_sCheckBox t_select_img=bb_std_lang.as(c_sCheckBox.class,t_heroitemlayer.p_FindByName("select_img",-2,0,0));
				t_select_img.p_Checked(false);
			}
		}
		return 0;
	}
	/**
	 * Queues the Fetters_1.json layout for loading under the name friend_form, which the close
	 * handler also uses to close this form.
	 */
	@Override
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"friend_form","Fetters_1.json",true);
		return 0;
	}
	/**
	 * Counterpart of p_OnUIFocus: when an occupied slot loses focus, its select_img checkbox is
	 * checked again.
	 */
	@Override
	public final int p_OnUILostFocus(c_sObject t_sender){
		m__text=bb_std_lang.split(t_sender.m_Tag,"_");
		bb_.g_WriteLog("OnUILostFocus",false);
		if(m__text[0].compareTo("heroitem")==0){
			bb_.g_WriteLog("_text[2]"+String.valueOf(bb_std_lang._StringToInteger(m__text[2].trim())),false);
			c_sLayer t_heroitemlayer=m_heroItemMap.p_Get2(bb_std_lang._StringToInteger(m__text[2].trim())-10);
			if(t_heroitemlayer!=null){
				c_sCheckBox t_select_img=bb_std_lang.as(c_sCheckBox.class,t_heroitemlayer.p_FindByName("select_img",-2,0,0));
				t_select_img.p_Checked(true);
			}
		}
		return 0;
	}
	/**
	 * No per-frame work.
	 */
	@Override
	public final int p_OnUIUpdate(){
		return 0;
	}
	/**
	 * Rebuilds the combo panel from scratch. All earlier icons, labels, dividers and blocks are
	 * discarded and cleared first, so repeated calls do not pile up UI. Then it adds one block for
	 * each hero in formation positions 1 to 9 other than those with is_character 1.
	 */
	public final int p_ShowComboDetail(){
		c_Enumerator22 t_=m_heroItemList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gItem t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		// Clearing after discarding keeps the lists from holding discarded objects into the next
		// rebuild.
		m_heroItemList.p_Clear2();
		c_Enumerator17 lbEnum=m_lbcomboList.p_ObjectEnumerator();
		while(lbEnum.p_HasNext()){
			c_sLabel t_node2=lbEnum.p_NextObject();
			t_node2.p_Discard();
		}
		m_lbcomboList.p_Clear2();
		c_Enumerator29 lineEnum=m_lineImgList.p_ObjectEnumerator();
		while(lineEnum.p_HasNext()){
			c_sImage t_node3=lineEnum.p_NextObject();
			t_node3.p_Discard();
		}
		m_lineImgList.p_Clear2();
		c_Enumerator16 comboLayerEnum=m_heroComboLayerList.p_ObjectEnumerator();
		while(comboLayerEnum.p_HasNext()){
			c_sLayer t_node4=comboLayerEnum.p_NextObject();
			t_node4.p_Discard();
		}
		m_heroComboLayerList.p_Clear2();
		// Friend-slot heroes (11 to 16) get no block of their own but still count toward combo
		// completion inside each block.
		c_ValueEnumerator4 heroEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(heroEnum.p_HasNext()){
			c_sGameProperty t_node5=heroEnum.p_NextObject();
			if(t_node5.p_GetIntValue("hero_position")>0 && t_node5.p_GetIntValue("hero_position")<=9){
				if(t_node5.p_GetIntValue("is_character")!=1){
					bb_.g_WriteLog("hero_onlyid:="+String.valueOf(t_node5.p_GetIntValue("hero_only_id")),false);
					p_CreateComboItemDetail(m_comboListView,t_node5);
				}
			}
		}
		// Orders the blocks by the m__id values set in p_CreateComboItemDetail.
		m_comboListView.p_SetIdOrder(0);
		return 0;
	}
	/**
	 * Opens the detail panel for hero t__hOnlyId sitting at position t__pos (slot plus 10). It
	 * points the umount and change buttons at that hero and slot through their tags. It then fills
	 * m_comboTextLayer with the same equipment and hero combo lines as p_CreateComboItemDetail,
	 * but all created at y 0.
	 */
	public final int p_ShowHeroCombo2(int t__hOnlyId,int t__pos){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
		m_info_layer.p_Show();
		c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__hOnlyId).p_GetIntValue("heroid"));
		c_sLabel t_details_name=bb_std_lang.as(c_sLabel.class,m_info_layer.p_FindByName("details_name",-2,0,0));
		t_details_name.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero_info.m_name)+"羁绊详情");
		c_sGameProperty t__hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__hOnlyId);
		// Example: hero 1203 in slot 3 gives "umount_1203_13" and "change_1203_13".
		m_umountHeroBtn.m_Tag="umount_"+String.valueOf(t__hOnlyId)+"_"+String.valueOf(t__pos);
		m_umountHeroBtn.p_SetEventDelegate(this,0);
		m_changeHeroBtn.m_Tag="change_"+String.valueOf(t__hOnlyId)+"_"+String.valueOf(t__pos);
		m_changeHeroBtn.p_SetEventDelegate(this,0);
		int t_pos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__hOnlyId).p_GetIntValue("hero_position");
		// Same bright/grey rule as in p_CreateComboItemDetail, using the hero's stored position,
		// which for a friend is 11 to 16.
		c_Enumerator18 equipComboEnum=t_hero_info.m_equipcombolist.p_ObjectEnumerator();
		while(equipComboEnum.p_HasNext()){
			int t_node=equipComboEnum.p_NextObject();
			c_sEquipmentComboCfg t_equipComboCfg=bb_base_scene.g_baseCfgInfo.m_equipcombocfgCfgMap.p_Get(String.valueOf(t_hero_info.m_id)+String.valueOf(t_node));
			c_sLabel t_destext=(new c_sLabel()).m_sLabel_new();
			// Labels go into m_detaillbList, so p_CloseHeroDetail can discard them when the panel
			// closes.
			t_destext.p_Create9(m_comboTextLayer,20,0,m_lbFont,"",(int)(m_comboTextLayer.p_Width()-30.0f),-1);
			t_destext.p_SetHandle3(2);
			m_detaillbList.p_AddLast29(t_destext);
			if(t_equipComboCfg.m_type.compareTo("Equipment")==0){
				if(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Count()>0){
					c_ValueEnumerator9 equipEnum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
					while(equipEnum.p_HasNext()){
						c_gEquipFormationInfo t_equipNode=equipEnum.p_NextObject();
						if(t_pos>0 && t_equipNode.m_equip_position==t_pos && t_node==t_equipNode.m_equipid){
							t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
							t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
							break;
						}
						t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
						t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
					}
				}else{
					t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
					t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
			}
			if(t_equipComboCfg.m_type.compareTo("Treasure")==0){
				if(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Count()>0){
					c_ValueEnumerator10 treasureEnum=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
					while(treasureEnum.p_HasNext()){
						c_gTreasureFormationInfo t_treaNode=treasureEnum.p_NextObject();
						if(t_pos>0 && t_treaNode.m_ts_eq_pos==t_pos && t_node==t_treaNode.m_ts_id){
							t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
							t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
							break;
						}
						t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
						t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
					}
				}else{
					t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
					t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
			}
		}
		// A hero combo is complete when every listed hero id has a positioned hero, friends
		// included, as in p_CreateComboItemDetail.
		c_Enumerator18 heroComboEnum=t_hero_info.m_herocombolist.p_ObjectEnumerator();
		while(heroComboEnum.p_HasNext()){
			int t_node2=heroComboEnum.p_NextObject();
			int t_heronum=0;
			c_sHeroComboCfg t_herocombo=bb_base_scene.g_baseCfgInfo.m_herocomboCfgMap.p_Get(String.valueOf(t_node2));
			if(t_herocombo!=null){
				c_sLabel t_destext2=(new c_sLabel()).m_sLabel_new();
				t_destext2.p_Create9(m_comboTextLayer,20,0,m_lbFont,"",(int)(m_comboTextLayer.p_Width()-30.0f),-1);
				t_destext2.p_SetHandle3(2);
				m_detaillbList.p_AddLast29(t_destext2);
				c_Enumerator18 heroIdEnum=t_herocombo.m_heroidList.p_ObjectEnumerator();
				while(heroIdEnum.p_HasNext()){
					int t_hero_combo=heroIdEnum.p_NextObject();
					c_ValueEnumerator4 heroEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
					while(heroEnum.p_HasNext()){
						c_sGameProperty t_heroNode=heroEnum.p_NextObject();
						if(t_heroNode.p_GetIntValue("hero_position")>0 && t_hero_combo==t_heroNode.p_GetIntValue("heroid") && t__hero.p_GetIntValue("hero_position")>0){
							t_heronum+=1;
						}
					}
				}
				// Complete combos keep the default colour; incomplete ones are greyed.
				if(t_heronum>=t_herocombo.m_heroidList.p_Count()){
					t_destext2.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description));
				}else{
					t_destext2.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description));
					t_destext2.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
			}
		}
		// Clears the waiting state set at the top once all labels exist.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Builds the main panel and its close button, then finds the hidden detail panel and its text,
	 * mask and button nodes. Order matters. p_FilterHero must fill m_friendDataMap before any
	 * candidate list opens. m_comboListView must be found before p_ShowComboDetail uses it.
	 * p_InItFriend registers the slots that add and remove need.
	 */
	@Override
	public final int p_UIInit(String t_name){
		m_ui_layer.p_CreateUI2(this,"Fetters_1.json","Panel_1",this,true);
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		c_sLayer t_closeLayer=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("btn_close_layer",-2,0,0));
		m_btnClose=(new c_sButton()).m_sButton_new();
		m_btnClose.p_Create23(t_closeLayer,0,0,bb_base_scene.g_baseRes.m_imgRes,"systembtn",0,1,-1);
		m_btnClose.p_SetTouchable(true,false);
		m_btnClose.p_SetEventDelegate(this,0);
		m_btnClose.p_SetHandle3(2);
		m_btnClose.m_Tag="btnClose";
		// The detail panel starts hidden; p_ShowHeroCombo2 shows it and p_CloseHeroDetail hides it
		// again.
		m_info_layer=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("info_details",-2,0,0));
		m_info_layer.p_Hide();
		m_comboTextLayer=bb_std_lang.as(c_sLayer.class,m_info_layer.p_FindByName("details_list",-2,0,0));
		m_heroCombomasklayer=bb_std_lang.as(c_sLayer.class,m_info_layer.p_FindByName("mask_layer",-2,0,0));
		// A display-sized overlay inside the detail mask, tagged maskRectDetail, so a tap anywhere
		// outside the detail content closes the panel through p_OnUIClick.
		c_sLayer t_overlay_layer=(new c_sLayer()).m_sLayer_new();
		t_overlay_layer.p_CreateScrollLayer(m_heroCombomasklayer,(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),1);
		t_overlay_layer.m_Tag="maskRectDetail";
		t_overlay_layer.p_Width2(bb_display.g_Display.p_Width());
		t_overlay_layer.p_Height2(bb_display.g_Display.p_Height());
		t_overlay_layer.p_SetDragable(true,false);
		t_overlay_layer.p_SetHandle3(1);
		t_overlay_layer.p_SetEventDelegate(this,0);
		m_umountHeroBtn=bb_std_lang.as(c_sButton.class,m_info_layer.p_FindByName("umount_friend",-2,0,0));
		m_changeHeroBtn=bb_std_lang.as(c_sButton.class,m_info_layer.p_FindByName("change_friend",-2,0,0));
		// Filled once per opening; heroes gained while the form is open do not enter the candidate
		// pool.
		p_FilterHero();
		m_comboListView=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("list_view",-2,0,0));
		// Runs before p_InItFriend, so this first panel is built from the stored hero_position
		// values alone.
		p_ShowComboDetail();
		p_InItFriend();
		p_Show();
		return 0;
	}
}
