/*
 * Runs the hero roster and formation screen: a scrollable hero list in three modes ("list_init",
 * "sale_init", "select_init"), a 3x3 grid of c_gHeroCell slots, a detail panel, and a bulk-sell
 * flow. p_OnUILoadResource creates the maps and queues animation files. p_UIInit builds the UI and
 * requests equipment and treasure data, and p_InitFormUI runs only once both have arrived.
 * Per-hero widgets sit in string maps keyed "<mode>#<hero only id>", so one mode can be torn down
 * without touching another. m_battle_hero_list and m_canset_hero_map track who is in the grid and
 * who may be placed. p_SaveHeroPosition sends the layout to the server when it differs from
 * m_hero_oldpos_arr.
 */
package com.jalmeno.mjdld;

class c_gHeroSetPositionForm extends c_gBaseForm
{
	/**
	 * The three list layers below are built in p_InitFormUI. p_InitHeroList picks one of them by
	 * its mode string: select list, normal list, or sale list.
	 */
	c_sLayer m_selectitem_list=null;
	c_sLayer m_heroitem_list=null;
	c_sLayer m_hero_list_layer=null;
	c_sLayer m_sheroitem_list=null;
	/**
	 * Stays true until the first p_InitHeroList call ends. It gates building the nine grid cells
	 * and the first fill of m_canset_hero_map, so both happen only once.
	 */
	boolean m_isfirst=true;
	/**
	 * Despite its name, holds the indexes of locked slots. p_InitFormUI adds a slot when the
	 * player's level is below its unlock level or the slot is not open at all. Cells whose index
	 * is here get m_can_change set to false.
	 */
	c_IntMap7 m_canset_cellmap=null;
	/**
	 * Grid cells indexed by slot 0-8, which is hero_position minus one. They are created on the
	 * first p_InitHeroList call and discarded in p_OnUIDiscard.
	 */
	c_gHeroCell[] m_position_list=new c_gHeroCell[9];
	/**
	 * Hero only ids offered in the select list. A hero is added when it has no position and is not
	 * in p_FriendList on the first list build, or when it is taken off the grid. It is removed
	 * when placed.
	 */
	c_IntMap7 m_canset_hero_map=null;
	c_sLayer m_hero_item=null;
	/**
	 * Maps for the item group and the inner item, keyed "<mode>#<only id>". p_ClearHeroList
	 * removes entries by matching the key prefix before "#".
	 */
	c_StringMap11 m_heroitem_contentmap=null;
	c_StringMap11 m_hero_item_map=null;
	/**
	 * Guide stage counter. A change on the position tab sets it to 1. p_OnUIRender advances 1 to
	 * 2, 4 to 5 and 7 to 8 once the guided widget has a positive screen X. p_OnUIUpdate then
	 * advances 2, 5 and 8 and fires the matching guide step. p_InitHeroList sets 4 and 7.
	 */
	int m_isSetPosFirstShow=0;
	c_sLayer m_guide_heroitem=null;
	c_sLayer m_guide_list_heroitem=null;
	c_sCocoStudioAnimation m_resfile=null;
	/**
	 * Only id to animation json path, filled in p_OnUILoadResource for heroes at positions 1-9
	 * only. p_InitHeroList reads it to build their grid sprites.
	 */
	c_IntMap10 m_battle_hero_map=null;
	/**
	 * Only id per slot as last loaded or last confirmed by p_OnRecvSetPos. Zero means an empty
	 * slot. p_SaveHeroPosition compares the current grid against it.
	 */
	int[] m_hero_oldpos_arr=new int[9];
	/**
	 * Only id to the sprite currently shown in the grid. Its size drives the six-hero limit in
	 * p_OnUIClick, and p_HasSameHero scans it.
	 */
	c_IntMap11 m_battle_hero_list=null;
	/**
	 * Star images use keys of the form "<mode>#<only id>#<star index>", one entry per star. The
	 * other two image maps use "<mode>#<only id>".
	 */
	c_StringMap13 m_hero_star_map=null;
	c_StringMap13 m_hero_itembg_map=null;
	c_StringMap13 m_hero_sprite_map=null;
	/**
	 * Empty placeholder tiles that pad the normal hero list. p_SetNoHeroImg creates them lazily
	 * and discards them; at most eight exist.
	 */
	c_sImage[] m_nohero_img_arr=new c_sImage[8];
	c_sLayer[] m_nohero_content_arr=new c_sLayer[8];
	/**
	 * Only ids ticked in the sale list. It is turned into a comma list by onekey_salebtn and
	 * walked again in p_OnRecvHeroSell.
	 */
	c_List30 m_sell_heroid_list=null;
	/**
	 * Set to 1 when form data carries a first node, which opens the form on the position tab
	 * instead of the hero list tab.
	 */
	int m_tab_index=0;
	c_sCocoStudioAnimation m_effect_resfile=null;
	/**
	 * Counts which of the equipment and treasure data sets are ready. The UI is built when it
	 * passes 1, either in p_UIInit or in p_OnRecvItemGetAll2.
	 */
	int m_data_count=0;
	c_sButton m_hsale_closebtn=null;
	c_sLayer m_selecth_content=null;
	c_sLayer m_pos_selecth_panel=null;
	c_sLayer m_hero_sale_panel=null;
	c_sLayer m_herolist_panel=null;
	c_sLayer m_hsetpos_panel=null;
	c_sLayer m_setpos_hicon=null;
	c_sLayer m_alert_panel=null;
	c_sLayer m_onekey_sale=null;
	c_sLayer m_hero_list=null;
	c_sLayer m_sale_mask=null;
	c_sLabel m_setpos_hlv=null;
	c_sLabel m_hero_count=null;
	c_sLabel m_shero_count=null;
	c_sLabel m_setpos_hname=null;
	c_sLayer m_hsale_content=null;
	c_sLabel m_salebtn_label=null;
	c_sLabel m_sale_silver_count=null;
	c_sButton m_hero_packet_add_btn=null;
	c_sButton m_select_closebtn=null;
	c_sButton m_choise_starbtn=null;
	c_sButton m_hero_sell_btn=null;
	c_sButton m_onekey_salebtn=null;
	c_sCheckBox m_herolist_check=null;
	c_sCheckBox m_hsetpos_check=null;
	c_sAtlasLabel m_setpos_hstar=null;
	c_sLayer m_equip_panel=null;
	c_sLayer m_treasure_panel=null;
	c_sLayer m_pro_panel=null;
	c_sButton m_friend_btn=null;
	c_sLayer m_pro_list_view=null;
	c_sCheckBox[] m_choise_star_arr=new c_sCheckBox[4];
	/**
	 * Per-slot widget arrays indexed 0-8. p_InitFormUI fills them from widgets whose names end in
	 * 1-9 and tags the buttons with the 0-based index.
	 */
	c_sCheckBox[] m_cantsetbg_arr=new c_sCheckBox[9];
	c_sCheckBox[] m_cansetbg_arr=new c_sCheckBox[9];
	c_sLabel[] m_cant_title_arr=new c_sLabel[9];
	c_sButton[] m_replaceh_btn_arr=new c_sButton[9];
	c_sButton[] m_remove_battle_arr=new c_sButton[9];
	c_sLayer[] m_bgeffect_arr=new c_sLayer[9];
	c_sLayer[] m_set_team_panel_arr=new c_sLayer[9];
	/**
	 * Only id of the grid hero last clicked. p_OnUIClick sets it to -1 when an empty cell is
	 * chosen, so the select flow knows there is no occupant to replace.
	 */
	int m_current_hid=-1;
	/**
	 * Only id shown in the detail panel. p_ShowHeroDetail skips the whole rebuild when asked for
	 * the same hero again.
	 */
	int m_detail_oldid=-1;
	c_Font m_lbFont=null;
	c_List29 m_lbcomboList=(new c_List29()).m_List_new();
	c_gItem m_hitem_icon=null;
	c_sLayer m_heroProlayer=null;
	/**
	 * Every detail sub-layer is appended here when first created, so p_OnUIDiscard can discard all
	 * of them in one pass.
	 */
	c_List28 m_itemlayerList=(new c_List28()).m_List_new();
	c_sLabel m_lbHp=null;
	c_sLabel m_lbAtk=null;
	c_sLabel m_lbdef=null;
	c_sLabel m_lbmagdef=null;
	c_List29 m_lbskillList=(new c_List29()).m_List_new();
	c_sLayer m_heroSkilllayer=null;
	c_sLayer m_herofetterlayer=null;
	c_List34 m_equipItemList=(new c_List34()).m_List_new();
	c_List38 m_lbImgList=(new c_List38()).m_List_new();
	c_sLayer m_heroEquiplayer=null;
	c_sLayer m_heroTreasurelayer=null;
	/**
	 * Running silver total of ticked sale heroes. Each hero adds m_saleprice plus its own
	 * "hero_price".
	 */
	int m_sale_total_silver=0;
	/**
	 * Star filter chosen in the star popup. Zero means none; choise_starbtn resets it after use.
	 */
	int m_choise_star_num=0;
	/**
	 * Grid slot index 0-8 that the replace or place flow targets.
	 */
	int m_current_pos=0;
	c_sSprite[] m_pEffect_sprite_list=new c_sSprite[9];
	/**
	 * Scratch layout filled by p_SaveHeroPosition: slot index to only id. p_OnRecvSetPos copies it
	 * into m_hero_oldpos_arr on success.
	 */
	int[] m_hero_position_arr={0,0,0,0,0,0,0,0,0};
	/**
	 * Builds a comma list of template "heroid" values, not only ids, for heroes whose position is
	 * above 9. It returns an empty string when none match.
	 */
	public final String p_FriendList(){
		String t_fstr="";
		boolean t_isfirst=true;
		c_ValueEnumerator4 t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_node=t_.p_NextObject();
			// Positions above 9 are the same ones p_InitHeroList marks with isbattle_img_friend
			// and weights by 50000.
			if(t_node.p_GetIntValue("hero_position")>9){
				if(t_isfirst){
					t_isfirst=false;
					// The first match starts the string and later matches get a leading comma, so
					// "12" then "40" gives "12,40".
					t_fstr=""+String.valueOf(t_node.p_GetIntValue("heroid"));
				}else{
					t_fstr=t_fstr+(","+String.valueOf(t_node.p_GetIntValue("heroid")));
				}
			}
		}
		return t_fstr;
	}
	/**
	 * Adds t_star images under t_scontent and records each in m_hero_star_map, so
	 * p_HeroItemDiscard can rebuild the same keys from the star count. Zero stars adds nothing.
	 */
	public final int p_CreateStar(int t_hid,String t_init_type,int t_star,c_sObject t_scontent){
		for(int t_i=0;t_i<t_star;t_i=t_i+1){
			c_sImage t_star_img=(new c_sImage()).m_sImage_new();
			t_star_img.p_Create5(t_scontent,0,0,bb_base_scene.g_baseRes.m_imgRes,"item_star",1,false);
			t_star_img.m_Tag="star_img";
			t_star_img.p_SetHandle3(2);
			// Each star is offset by 0.65 of an image height, so the images overlap in a column.
			// Star index 2 sits 1.3 heights down.
			t_star_img.p_Y2(t_star_img.p_Height()*((float)(t_i))*0.65f);
			m_hero_star_map.p_Add16(t_init_type+("#"+String.valueOf(t_hid)+("#"+String.valueOf(t_i))),t_star_img);
		}
		return 0;
	}
	/**
	 * Works out how many placeholder tiles the normal list needs, creates any missing ones in
	 * index order, and discards those past the count.
	 */
	public final int p_SetNoHeroImg(){
		int t_hero_count=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count();
		int t_imgnum=0;
		// Under five heroes it fills to eight tiles: 3 heroes give 5 tiles. From five up it rounds
		// up to a multiple of four: 6 heroes give 2, 8 give 0.
		if(t_hero_count<5){
			t_imgnum=8-t_hero_count;
		}else{
			t_imgnum=4-t_hero_count%4;
			if(t_imgnum==4){
				t_imgnum=0;
			}
		}
		// Tiles below the count are created only if absent, so repeat calls after a sale do not
		// duplicate them.
		for(int t_i=0;t_i<bb_std_lang.length(m_nohero_img_arr);t_i=t_i+1){
			if(t_i<t_imgnum){
				if(m_nohero_img_arr[t_i]==null){
					m_nohero_content_arr[t_i]=(new c_sLayer()).m_sLayer_new();
					m_nohero_content_arr[t_i].p_Create(m_heroitem_list,0,0,0);
					m_nohero_content_arr[t_i].p_SetRenderableCheck(true);
					m_nohero_img_arr[t_i]=(new c_sImage()).m_sImage_new();
					m_nohero_img_arr[t_i].p_Create6(m_nohero_content_arr[t_i],0,0,0,"herobuzhenxin0.plist","kong.png",0,false);
					m_nohero_content_arr[t_i].p_SetSize((int)((float)(m_nohero_img_arr[t_i].p_Width())*1.05f),(int)((float)(m_nohero_img_arr[t_i].p_Height())*1.05f));
					m_nohero_img_arr[t_i].p_SetHandle3(1);
					m_nohero_img_arr[t_i].p_PercentX2(50.0f);
					m_nohero_img_arr[t_i].p_PercentY2(50.0f);
				}
			}else{
				if(m_nohero_img_arr[t_i]!=null){
					m_nohero_img_arr[t_i].p_Discard();
					m_nohero_img_arr[t_i]=null;
				}
				if(m_nohero_content_arr[t_i]!=null){
					m_nohero_content_arr[t_i].p_Discard();
					m_nohero_content_arr[t_i]=null;
				}
			}
		}
		return 0;
	}
	/**
	 * Builds one item per hero for the given mode into its list layer. On the first call it also
	 * builds the grid and places sprites for heroes already in positions 1-9. Each item gets an
	 * m__id sort key and the layer is reordered with p_SetIdOrder.
	 */
	public final int p_InitHeroList(String t_init_type){
		// Cells are 34.4% by 32.4% of the grid layer. Placed hero sprites are later given the same
		// size.
		int t_cx=(int)((float)(m_hero_list_layer.p_Width())*0.344f);
		int t_cy=(int)((float)(m_hero_list_layer.p_Height())*0.324f);
		c_sObject t_hcontent=null;
		String t_type=t_init_type;
		// An unknown mode leaves t_hcontent null, so only the three known strings work.
		if(t_type.compareTo("list_init")==0){
			t_hcontent=(c_sObject)m_heroitem_list;
		}else if(t_type.compareTo("sale_init")==0){
			t_hcontent=(c_sObject)m_sheroitem_list;
		}else if(t_type.compareTo("select_init")==0){
			t_hcontent=(c_sObject)m_selectitem_list;
		}
		// Runs once only, because m_isfirst is cleared at the end. Later calls reuse
		// m_position_list as it is.
		if(m_isfirst){
			for(int t_i=0;t_i<9;t_i=t_i+1){
				// Maps the loop order to a slot so that each screen column holds three consecutive
				// slots. t_i 0, 1, 2 in the first row give slots 6, 3, 0; t_i 4 gives 4; t_i 8
				// gives 2. The screen's left column therefore holds 6-8 and the right holds 0-2.
				int t_cIndex=t_i/3+3*(3-t_i%3-1);
				c_gHeroCell t_cell=(new c_gHeroCell()).m_gHeroCell_new();
				t_cell.p_Create12(m_hero_list_layer,0,0);
				t_cell.m_Tag="cell_"+String.valueOf(t_cIndex);
				t_cell.p_SetCellPercentHandle(50.0f,80.0f);
				t_cell.p_X2((float)(t_i%3*t_cx));
				t_cell.p_Y2((float)(t_i/3*t_cy));
				t_cell.p_SetSize(t_cx,t_cy);
				t_cell.p_SetTouchable(true,false);
				t_cell.p_SetEventDelegate(this,0);
				// m_canset_cellmap must already be filled, which p_InitFormUI does before calling
				// this.
				if(m_canset_cellmap.p_Contains2(t_cIndex)){
					t_cell.m_can_change=false;
				}
				m_position_list[t_cIndex]=t_cell;
			}
		}
		// Friend heroid values are joined once here and reused for each hero below.
		String t_friendstr=p_FriendList();
		c_NodeEnumerator t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node42 t_node=t_.p_NextObject();
			c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_Value().p_GetIntValue("heroid"));
			int t_star=t_hinfo.m_star/10;
			// && binds tighter than ||. The sale list skips heroes above three stars or with any
			// position, friend positions included. The select list skips anyone not in
			// m_canset_hero_map.
			if(t_init_type.compareTo("sale_init")==0 && (t_star>3 || t_node.p_Value().p_GetIntValue("hero_position")!=0) || t_init_type.compareTo("select_init")==0 && !m_canset_hero_map.p_Contains2(t_node.p_Key())){
				continue;
			}else{
				// Wrapping both sides in commas makes the test match whole ids only. With friends
				// "12,105" the search for ",10," fails, so hero 10 is still eligible.
				if(t_init_type.compareTo("list_init")==0 && m_isfirst && t_node.p_Value().p_GetIntValue("hero_position")==0 && (","+t_friendstr+",").indexOf(","+String.valueOf(t_node.p_Value().p_GetIntValue("heroid"))+",")==-1){
					m_canset_hero_map.p_Add8(t_node.p_Key(),t_node.p_Key());
				}
			}
			// The group is 5% larger than the template item and holds it centred, which gives each
			// list cell a margin.
			c_sLayer t_item_group=(new c_sLayer()).m_sLayer_new();
			t_item_group.p_Create(t_hcontent,0,0,0);
			t_item_group.p_SetSize((int)((float)(m_hero_item.p_Width())*1.05f),(int)((float)(m_hero_item.p_Height())*1.05f));
			t_item_group.p_SetRenderableCheck(true);
			// This key is the one p_ClearHeroList, p_HeroItemDiscard and the click handlers use to
			// find the group again.
			m_heroitem_contentmap.p_Add12(t_init_type+("#"+String.valueOf(t_node.m_key)),t_item_group);
			c_sLayer t_item=(new c_sLayer()).m_sLayer_new();
			t_item.p_CreateUI2(t_item_group,"herobuzhenxin_1.json","hero_item",null,true);
			t_item.p_SetSize((int)m_hero_item.p_Width(),(int)m_hero_item.p_Height());
			t_item.p_SetRenderableCheck(true);
			t_item.p_SetHandle3(1);
			t_item.p_PercentX2(50.0f);
			t_item.p_PercentY2(50.0f);
			m_hero_item_map.p_Add12(t_init_type+("#"+String.valueOf(t_node.m_key)),t_item);
			if(t_init_type.compareTo("select_init")==0){
				// Stage 3 is reached only after p_OnUIUpdate has fired guide step 4_4. The first
				// hero of four stars or more becomes the guided select item.
				if(m_isSetPosFirstShow==3 && m_guide_heroitem==null){
					if(t_star>=4){
						m_isSetPosFirstShow=4;
						m_guide_heroitem=t_item;
					}
				}
			}
			if(t_init_type.compareTo("list_init")==0){
				// The guided list item is the first non-character hero of four stars or more. The
				// check against null keeps it from moving on later list builds.
				if(m_guide_list_heroitem==null && t_node.p_Value().p_GetIntValue("is_character")==0){
					if(t_star>=4){
						m_isSetPosFirstShow=7;
						m_guide_list_heroitem=t_item;
					}
				}
			}
			int t_posNum=0;
			// Positions 1-9 are grid slots and give a 100000 sort boost. Above 9 gives 50000
			// (friend marker). 0 gives nothing.
			if(t_node.m_value.p_GetIntValue("hero_position")>0 && t_node.m_value.p_GetIntValue("hero_position")<=9){
				t_posNum=100000;
				// hero_position is 1-based while m_position_list is 0-based.
				int t_p=t_node.m_value.p_GetIntValue("hero_position")-1;
				c_gHeroCell t_cell2=m_position_list[t_p];
				// Grid sprites are made only from the normal list and only into empty cells, so a
				// later sale or select build never adds a second sprite.
				if(t_init_type.compareTo("list_init")==0 && t_cell2.p_IsEmpty()){
					m_resfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
					m_resfile.p_Add3(m_battle_hero_map.p_Get2(t_node.p_Key()));
					c_sSprite t_human=(new c_sSprite()).m_sSprite_new();
					t_human.p_Create11(null,0,0,m_resfile,"","");
					// The tag "battle_human#<only id>#<slot>" is parsed by p_OnUIClick,
					// p_OnUIFocus and p_SaveHeroPosition. Field 1 is the only id and field 2 the
					// slot.
					t_human.m_Tag="battle_human#"+String.valueOf(t_node.p_Key())+("#"+String.valueOf(t_p));
					t_human.p_SetAction("stand",true);
					t_human.p_SetTouchable(true,false);
					t_human.p_SetDragable(true,false);
					t_human.p_SetEventDelegate(this,0);
					t_cell2.p_Content2(t_human);
					t_human.p_SetSize(t_cx,t_cy);
					t_human.p_SetHandle3(7);
					t_human.p_PercentX2(50.0f);
					t_human.p_PercentY2(80.0f);
					// Records the loaded layout as the baseline p_SaveHeroPosition compares
					// against.
					m_hero_oldpos_arr[t_p]=t_node.p_Key();
					m_battle_hero_list.p_Add14(t_node.p_Key(),t_human);
				}
			}else if(t_node.m_value.p_GetIntValue("hero_position")>9){
				t_posNum=50000;
			}
			// Sort key is aptitude*1000 + position bonus + level. Aptitude 12, level 30, in the
			// grid gives 12000 + 100000 + 30 = 112030. Remove and replace in p_OnUIClick rebuild
			// the key with the same formula.
			t_item_group.m__id=t_hinfo.m_aptitude*1000+t_posNum+t_node.m_value.p_GetIntValue("hero_level");
			// The player's own hero gets 100000000, which puts it above any value the formula can
			// give for realistic aptitude and level.
			if(t_node.m_value.p_GetIntValue("is_character")==1){
				t_item_group.m__id=100000000;
			}
			// Reorders after every item is added, so the layer is sorted by m__id even while items
			// are still being created.
			t_hcontent.p_SetIdOrder(0);
			c_sLayer t_hero_content=bb_std_lang.as(c_sLayer.class,t_item.p_FindByName("hero_content",-2,0,0));
			c_sLayer t_hero_item_bg=bb_std_lang.as(c_sLayer.class,t_item.p_FindByName("hero_item_bg",-2,0,0));
			c_sLayer t_hero_item_star=bb_std_lang.as(c_sLayer.class,t_item.p_FindByName("hero_item_star",-2,0,0));
			c_sImage t_isbattle_img=bb_std_lang.as(c_sImage.class,t_item.p_FindByName("isbattle_img",-2,0,0));
			c_sCheckBox t_hitem_check=bb_std_lang.as(c_sCheckBox.class,t_item.p_FindByName("hitem_check",-2,0,0));
			c_sLabel t_hitem_apti=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("hitem_apti",-2,0,0));
			c_sLabel t_hitem_name=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("hitem_name",-2,0,0));
			c_sLabel t_hitem_lv=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("hitem_lv",-2,0,0));
			c_sImage t_isbattle_img_friend=bb_std_lang.as(c_sImage.class,t_item.p_FindByName("isbattle_img_friend",-2,0,0));
			// Both battle markers start hidden. Only the normal list shows them again, below,
			// according to position.
			t_isbattle_img.p_Hide();
			t_isbattle_img_friend.p_Hide();
			// Only sale items show a checkbox. Its tag "hitem_check#<only id>" is what
			// p_OnUIChange and p_ChoiseByStar parse.
			if(t_init_type.compareTo("sale_init")==0){
				t_hitem_check.p_Show();
				t_hitem_check.p_Checked(false);
				t_hitem_check.m_Tag="hitem_check#"+String.valueOf(t_node.p_Key());
				t_hitem_check.p_SetEventDelegate(this,0);
			}else{
				t_hitem_check.p_Hide();
			}
			String t_hname="";
			// For the player's character, the name comes from the game property "Name" instead of
			// the language table.
			if(t_node.m_value.p_GetIntValue("is_character")!=0){
				t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
			}else{
				t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_hinfo.m_name);
			}
			t_hitem_apti.p_Text2("\u8d44\u8d28:"+String.valueOf(t_hinfo.m_aptitude));
			t_hitem_name.p_Text2(t_hname);
			t_hitem_lv.p_Text2("Lv."+String.valueOf(t_node.p_Value().p_GetIntValue("hero_level")));
			bb_base_scene.g_baseCfgInfo.p_SetColorByStar(t_hitem_name,t_hinfo.m_star);
			if(t_init_type.compareTo("list_init")==0){
				// The same 1-9 and above-9 split as the sort key decides which marker is shown.
				if(t_node.p_Value().p_GetIntValue("hero_position")>0 && t_node.p_Value().p_GetIntValue("hero_position")<10){
					t_isbattle_img.p_Show();
				}else{
					t_isbattle_img.p_Hide();
				}
				if(t_node.p_Value().p_GetIntValue("hero_position")>9){
					t_isbattle_img_friend.p_Show();
				}else{
					t_isbattle_img_friend.p_Hide();
				}
			}
			// Background variant index: stars 0-2 all use variant 0, and three or more stars use
			// their own count, giving "heroitem_qbg4.png" for four stars.
			int t_qulity=0;
			if(t_star>2){
				t_qulity=t_star;
			}
			// The star count here is t_star, the configured star value divided by ten.
			p_CreateStar(t_node.p_Key(),t_init_type,t_star,t_hero_item_star);
			c_sImage t_hitem_bg=(new c_sImage()).m_sImage_new();
			t_hitem_bg.p_Create6(t_hero_item_bg,0,0,0,"herobuzhenxin0.plist","heroitem_qbg"+String.valueOf(t_qulity)+".png",0,false);
			t_hitem_bg.p_SetHandle3(2);
			t_hitem_bg.p_SetTouchable(false,false);
			m_hero_itembg_map.p_Add16(t_init_type+("#"+String.valueOf(t_node.m_key)),t_hitem_bg);
			c_sImage t_himg=(new c_sImage()).m_sImage_new();
			// The portrait loads asynchronously at 242x182 from the hero's model id and is
			// recorded so it can be discarded with the item.
			t_himg.p_CreateAsync(t_hero_content,0,0,"hero_img/heroimg_"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.m_value.p_GetIntValue("heroid")).m_model)+".png",242,182,true);
			t_himg.p_PercentX2(50.0f);
			t_himg.p_PercentY2(32.0f);
			m_hero_sprite_map.p_Add16(t_init_type+("#"+String.valueOf(t_node.p_Key())),t_himg);
			// Only normal and select items are clickable. Their tag prefixes route clicks to the
			// hero_form opener or to the placement code in p_OnUIClick.
			if(t_init_type.compareTo("list_init")==0){
				t_item.m_Tag="list_human#"+String.valueOf(t_node.p_Key());
				t_item.p_SetTouchable(true,false);
				t_item.p_SetEventDelegate(this,0);
			}
			if(t_init_type.compareTo("select_init")==0){
				t_item.m_Tag="select_init_item#"+String.valueOf(t_node.p_Key());
				t_item.p_SetTouchable(true,false);
				t_item.p_SetEventDelegate(this,0);
			}
		}
		// Padding is always recomputed for the normal list, whatever mode was built.
		m_isfirst=false;
		p_SetNoHeroImg();
		if(!p_IsVisible()){
			p_Show();
		}
		return 0;
	}
	public final c_gHeroSetPositionForm m_gHeroSetPositionForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	@Override
	public final int p_OnUILoadResource(){
		m_canset_cellmap=(new c_IntMap7()).m_IntMap_new();
		m_battle_hero_map=(new c_IntMap10()).m_IntMap_new();
		m_battle_hero_list=(new c_IntMap11()).m_IntMap_new();
		m_canset_hero_map=(new c_IntMap7()).m_IntMap_new();
		m_hero_item_map=(new c_StringMap11()).m_StringMap_new();
		m_hero_sprite_map=(new c_StringMap13()).m_StringMap_new();
		m_hero_itembg_map=(new c_StringMap13()).m_StringMap_new();
		m_hero_star_map=(new c_StringMap13()).m_StringMap_new();
		m_sell_heroid_list=(new c_List30()).m_List_new();
		m_heroitem_contentmap=(new c_StringMap11()).m_StringMap_new();
		// A first node in the form data means the caller wants the position tab opened first;
		// p_InitFormUI reads m_tab_index.
		if(m_form_data!=null && m_form_data.p_GetNode2(0)!=null){
			m_tab_index=1;
		}
		String t__res_sprite_str="";
		boolean t_isfirst_sprite=true;
		c_NodeEnumerator t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node42 t_node=t_.p_NextObject();
			// Only grid positions 1-9 need battle animations. Unplaced and friend-position heroes
			// are skipped.
			if(t_node.p_Value().p_GetIntValue("hero_position")<=0 || t_node.p_Value().p_GetIntValue("hero_position")>=10){
				continue;
			}
			// The path is built from the model's mapped filename, "hero_ani/<name>.json".
			// p_OnUIClick builds the same pattern for newly placed heroes.
			String t__jstr=("hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.m_value.p_GetIntValue("heroid")).m_model))+".json";
			m_battle_hero_map.p_Add13(t_node.p_Key(),t__jstr);
			if(t_isfirst_sprite){
				t_isfirst_sprite=false;
				t__res_sprite_str=t__jstr;
			}else{
				t__res_sprite_str=t__res_sprite_str+(","+t__jstr);
			}
		}
		// The two fixed files always come first. With two placed heroes the result looks like
		// "herobuzhenxin_1.json,scene_ani/ui_buzhen_001.json,hero_ani/a.json,hero_ani/b.json".
		t__res_sprite_str="herobuzhenxin_1.json,scene_ani/ui_buzhen_001.json,"+t__res_sprite_str;
		bb_resourcequeue.g_CreateResourceQueue((c_gBaseForm)this,"hero_setposition_form",t__res_sprite_str,true);
		return 0;
	}
	/**
	 * Fills the attribute block of the detail panel. The layer and four labels are created on
	 * first use and only their text changes afterwards.
	 */
	public final int p_ShowHeroPro(int t_hero_onlyid){
		// The same "pro_panel" template is loaded here and in the skill and fetter blocks. Each
		// copy is tracked in m_itemlayerList for discard.
		if(m_heroProlayer==null){
			m_heroProlayer=(new c_sLayer()).m_sLayer_new();
			m_heroProlayer.p_CreateUI2(m_pro_list_view,"herobuzhenxin_1.json","pro_panel",this,true);
			m_heroProlayer.p_Show();
			m_itemlayerList.p_AddLast28(m_heroProlayer);
		}
		bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hero_onlyid).p_GetIntValue("hero_level");
		c_sLabel t_title=bb_std_lang.as(c_sLabel.class,m_heroProlayer.p_FindByName("Label_213",-2,0,0));
		t_title.p_Text2("\u82f1\u96c4\u5c5e\u6027");
		c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_heroProlayer.p_FindByName("bg_title",-2,0,0));
		c_sHeroProperties t_heropro=bb_base_scene.g_baseCfgInfo.p_GetHeroPropertie(t_hero_onlyid);
		// Labels stack below the title image with a 10-pixel gap. Each label's height is added so
		// the next one starts under it.
		int t_tmpheight=(int)(t_titleImg.p_Height()+10.0f);
		if(m_lbHp==null){
			m_lbHp=(new c_sLabel()).m_sLabel_new();
			m_lbHp.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
			m_lbHp.p_SetHandle3(2);
		}
		m_lbHp.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP")+String.valueOf(t_heropro.m_sumhp));
		t_tmpheight=(int)(t_tmpheight+m_lbHp.p_Height());
		if(m_lbAtk==null){
			m_lbAtk=(new c_sLabel()).m_sLabel_new();
			m_lbAtk.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
			m_lbAtk.p_SetHandle3(2);
		}
		m_lbAtk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk")+String.valueOf(t_heropro.m_sumatk));
		t_tmpheight=(int)(t_tmpheight+m_lbAtk.p_Height());
		if(m_lbdef==null){
			m_lbdef=(new c_sLabel()).m_sLabel_new();
			m_lbdef.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
			m_lbdef.p_SetHandle3(2);
		}
		m_lbdef.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def")+String.valueOf(t_heropro.m_sumpdef));
		t_tmpheight=(int)(t_tmpheight+m_lbdef.p_Height());
		if(m_lbmagdef==null){
			m_lbmagdef=(new c_sLabel()).m_sLabel_new();
			m_lbmagdef.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
			m_lbmagdef.p_SetHandle3(2);
		}
		m_lbmagdef.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef")+String.valueOf(t_heropro.m_summdef));
		t_tmpheight=(int)(t_tmpheight+m_lbmagdef.p_Height());
		// The final height is the running total, so the list view sizes the block to its labels.
		m_heroProlayer.p_SetSize(438,t_tmpheight);
		return 0;
	}
	/**
	 * Rebuilds the skill block for a hero template. Earlier skill labels are discarded first, and
	 * two new labels are made for m_skillid1 and m_skillid2.
	 */
	public final int p_ShowHeroSkill2(c_sHero t_hero_info){
		c_Enumerator17 t_=m_lbskillList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLabel t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_lbskillList.p_Clear2();
		if(m_heroSkilllayer==null){
			m_heroSkilllayer=(new c_sLayer()).m_sLayer_new();
			m_heroSkilllayer.p_CreateUI2(m_pro_list_view,"herobuzhenxin_1.json","pro_panel",this,true);
			m_heroSkilllayer.p_Show();
			m_itemlayerList.p_AddLast28(m_heroSkilllayer);
		}
		c_sLabel t_title=bb_std_lang.as(c_sLabel.class,m_heroSkilllayer.p_FindByName("Label_213",-2,0,0));
		t_title.p_Text2("\u82f1\u96c4\u6280\u80fd");
		c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_heroSkilllayer.p_FindByName("bg_title",-2,0,0));
		c_sSkill t_heroskill=bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(t_hero_info.m_skillid1);
		// Starts at the title's centre Y plus half its height, which is its bottom edge when the
		// title is centre-anchored, plus a 10-pixel gap.
		float t_tmpheight=t_titleImg.p_Y()+t_titleImg.p_Height()/2.0f+10.0f;
		c_sLabel t_lbskill=(new c_sLabel()).m_sLabel_new();
		t_lbskill.p_Create9(m_heroSkilllayer,10,(int)(t_tmpheight),m_lbFont,"",385,-1);
		t_lbskill.p_SetHandle3(2);
		if(t_heroskill!=null){
			t_lbskill.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_description)));
			m_lbskillList.p_AddLast29(t_lbskill);
		}
		// The height grows by the label even when the skill lookup found nothing and the label
		// stays empty.
		t_tmpheight+=t_lbskill.p_Height();
		t_heroskill=bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(t_hero_info.m_skillid2);
		c_sLabel t_lbskill2=(new c_sLabel()).m_sLabel_new();
		t_lbskill2.p_Create9(m_heroSkilllayer,10,(int)(t_tmpheight),m_lbFont,"",385,-1);
		t_lbskill2.p_SetHandle3(2);
		if(t_heroskill!=null){
			t_lbskill2.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_description)));
			m_lbskillList.p_AddLast29(t_lbskill2);
		}
		t_tmpheight+=t_lbskill2.p_Height();
		m_heroSkilllayer.p_SetSize(435,(int)(t_tmpheight));
		return 0;
	}
	/**
	 * Fills the fetter block. Each equipment or treasure combo is white when a matching item sits
	 * at the hero's position, otherwise grey. Each hero combo is grey unless all its members are
	 * placed.
	 */
	public final int p_ShowCombo(int t_hero_onlyid,c_sHero t_hero_info){
		if(m_herofetterlayer==null){
			m_herofetterlayer=(new c_sLayer()).m_sLayer_new();
			m_herofetterlayer.p_CreateUI2(m_pro_list_view,"herobuzhenxin_1.json","pro_panel",this,true);
			m_herofetterlayer.p_Show();
			m_itemlayerList.p_AddLast28(m_herofetterlayer);
		}
		c_sLabel t_lbtext=bb_std_lang.as(c_sLabel.class,m_herofetterlayer.p_FindByName("Label_213",-2,0,0));
		t_lbtext.p_Text2("\u82f1\u96c4\u7f81\u7eca");
		c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_herofetterlayer.p_FindByName("bg_title",-2,0,0));
		// The hero's own position decides which equipment and treasure entries count as worn. 0
		// means nothing matches.
		int t_pos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hero_onlyid).p_GetIntValue("hero_position");
		float t_tmpheight=t_titleImg.p_Height()+10.0f;
		c_Enumerator18 t_=t_hero_info.m_equipcombolist.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_node=t_.p_NextObject();
			// The combo config key is the hero id and combo id joined as strings: hero 101 with
			// combo 5 looks up "1015".
			c_sEquipmentComboCfg t_equipComboCfg=bb_base_scene.g_baseCfgInfo.m_equipcombocfgCfgMap.p_Get(String.valueOf(t_hero_info.m_id)+String.valueOf(t_node));
			c_sLabel t_destext=(new c_sLabel()).m_sLabel_new();
			t_destext.p_Create9(m_herofetterlayer,10,(int)(t_tmpheight),m_lbFont,"",385,-1);
			t_destext.p_SetHandle3(2);
			m_lbcomboList.p_AddLast29(t_destext);
			// Stops at the first worn match and leaves the label white. Each mismatch before that
			// re-sets grey, so with no match it ends grey.
			if(t_equipComboCfg.m_type.compareTo("Equipment")==0){
				if(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Count()>0){
					c_ValueEnumerator9 t_2=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
					while(t_2.p_HasNext()){
						c_gEquipFormationInfo t_equipNode=t_2.p_NextObject();
						// An entry counts only if it sits at this hero's position and its
						// equipment id equals the combo id.
						if(t_pos>0 && t_equipNode.m_equip_position==t_pos && t_node==t_equipNode.m_equipid){
							t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description)));
							t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
							break;
						}else{
							t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description)));
							t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
						}
					}
				}else{
					t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description)));
					t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
			}
			// Treasure combos use the same rule against m_treasureDataMap with the treasure's
			// position and id fields.
			if(t_equipComboCfg.m_type.compareTo("Treasure")==0){
				if(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Count()>0){
					c_ValueEnumerator10 t_3=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						c_gTreasureFormationInfo t_treaNode=t_3.p_NextObject();
						if(t_pos>0 && t_treaNode.m_ts_eq_pos==t_pos && t_node==t_treaNode.m_ts_id){
							t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description)));
							t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
							break;
						}else{
							t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description)));
							t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
						}
					}
				}else{
					t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description)));
					t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
				}
			}
			t_tmpheight+=t_destext.p_Height();
		}
		// Hero combos missing from config are skipped entirely, so they get no label and no
		// height.
		c_Enumerator18 t_4=t_hero_info.m_herocombolist.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			int t_node2=t_4.p_NextObject();
			int t_heronum=0;
			c_sHeroComboCfg t_herocombo=bb_base_scene.g_baseCfgInfo.m_herocomboCfgMap.p_Get(String.valueOf(t_node2));
			if(t_herocombo==null){
				continue;
			}
			c_sLabel t_destext2=(new c_sLabel()).m_sLabel_new();
			t_destext2.p_Create9(m_herofetterlayer,10,(int)(t_tmpheight),m_lbFont,"",385,-1);
			t_destext2.p_SetHandle3(2);
			m_lbcomboList.p_AddLast29(t_destext2);
			c_Enumerator18 t_5=t_herocombo.m_heroidList.p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				int t_hero_combo=t_5.p_NextObject();
				c_ValueEnumerator4 t_6=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
				while(t_6.p_HasNext()){
					c_sGameProperty t_heroNode=t_6.p_NextObject();
					// Counts positioned heroes, friend positions included, whose heroid is in the
					// combo. Nothing is counted when this hero itself has no position.
					if(t_heroNode.p_GetIntValue("hero_position")<=0 || t_hero_combo!=t_heroNode.p_GetIntValue("heroid") || bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hero_onlyid).p_GetIntValue("hero_position")<=0){
						continue;
					}
					t_heronum+=1;
				}
			}
			// Reaching the combo's member count keeps the default colour; fewer turns the text
			// grey.
			if(t_heronum>=t_herocombo.m_heroidList.p_Count()){
				t_destext2.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description)));
			}else{
				t_destext2.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+("\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description)));
				t_destext2.p_SetRGBColor(110.0f,110.0f,110.0f);
			}
			t_tmpheight+=t_destext2.p_Height();
		}
		m_herofetterlayer.p_SetSize(435,(int)(t_tmpheight));
		return 0;
	}
	/**
	 * Shows the items worn at position t__pos in four equipment slots. Slots with p_HeroWearEquip
	 * result 2 get a caption image and a click that opens the hero form.
	 */
	public final int p_ShowHeroEquip(c_sGameProperty t__hdatainfo,int t__pos){
		// m_equipItemList and m_lbImgList also hold the treasure block's items. Clearing them here
		// is why p_ShowHeroDetail calls this before p_ShowHeroTreasure.
		c_Enumerator22 t_=m_equipItemList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gItem t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_equipItemList.p_Clear2();
		c_Enumerator29 t_2=m_lbImgList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sImage t_node2=t_2.p_NextObject();
			t_node2.p_Discard();
		}
		m_lbImgList.p_Clear2();
		if(m_heroEquiplayer==null){
			m_heroEquiplayer=(new c_sLayer()).m_sLayer_new();
			m_heroEquiplayer.p_CreateUI2(m_pro_list_view,"herobuzhenxin_1.json","equip_panel",this,true);
			m_heroEquiplayer.p_Show();
			m_itemlayerList.p_AddLast28(m_heroEquiplayer);
		}
		// Slot i takes the equipment whose m_Place is i and whose position equals t__pos. A
		// position of 0 or -1 shows nothing.
		for(int t_i=1;t_i<=4;t_i=t_i+1){
			c_ValueEnumerator9 t_3=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_gEquipFormationInfo t_node3=t_3.p_NextObject();
				c_sEquipment t_equip=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_node3.m_equipid);
				c_sImage t_equipbg=bb_std_lang.as(c_sImage.class,m_heroEquiplayer.p_FindByName("equip_"+String.valueOf(t_i),-2,0,0));
				// Clearing the background's delegate makes an occupied slot unclickable.
				if(t_node3.m_equip_position==t__pos && t__pos>0 && t_equip.m_Place==t_i){
					bb_.g_WriteLog("equip_position--------",false);
					c_gItem t_equipItem=(new c_gItem()).m_gItem_new();
					t_equipItem.p_CreateItem(t_equipbg,1,t_node3.m_equip_only_id,88,88,1,false,20,true,false,0,true,false);
					t_equipItem.p_SetScale(0.8f,0.8f);
					t_equipItem.p_SetHandle3(2);
					m_equipItemList.p_AddLast34(t_equipItem);
					t_equipbg.p_SetEventDelegate(null,0);
				}
			}
		}
		// For each slot whose p_HeroWearEquip result is 2, a caption image goes in at x =
		// (i-1)*95+18 (slot 3 at 208). The background gets the tag "equipbg_<only id>", which
		// p_OnUIClick routes to hero_form.
		for(int t_i2=1;t_i2<=4;t_i2=t_i2+1){
			int t_isUnlockEp=bb_base_scene.g_baseCfgInfo.p_HeroWearEquip(t__pos,t_i2);
			if(t_isUnlockEp!=2){
				continue;
			}
			c_sImage t_equipbg2=bb_std_lang.as(c_sImage.class,m_heroEquiplayer.p_FindByName("equip_"+String.valueOf(t_i2),-2,0,0));
			c_sImage t_captionImg=(new c_sImage()).m_sImage_new();
			// Captions are kept in m_lbImgList so the next call or p_OnUIDiscard removes them.
			t_captionImg.p_Create5(m_heroEquiplayer,(t_i2-1)*95+18,70,bb_base_scene.g_baseRes.m_imgRes,"equipment",0,false);
			t_captionImg.p_SetHandle3(2);
			m_lbImgList.p_AddLast38(t_captionImg);
			t_equipbg2.p_SetEventDelegate(this,0);
			t_equipbg2.p_SetTouchable(true,false);
			t_equipbg2.m_Tag="equipbg_"+String.valueOf(t__hdatainfo.p_GetIntValue("hero_only_id"));
		}
		return 0;
	}
	/**
	 * Does the same as p_ShowHeroEquip for two treasure slots, except that it does not clear the
	 * shared lists first. Slot i matches m_Place i+4, so the slots map to places 5 and 6.
	 */
	public final int p_ShowHeroTreasure(c_sGameProperty t__hdatainfo,int t__pos){
		if(m_heroTreasurelayer==null){
			m_heroTreasurelayer=(new c_sLayer()).m_sLayer_new();
			m_heroTreasurelayer.p_CreateUI2(m_pro_list_view,"herobuzhenxin_1.json","treasure_panel",this,true);
			m_heroTreasurelayer.p_Show();
			m_itemlayerList.p_AddLast28(m_heroTreasurelayer);
		}
		// Treasure items are offset to 23,23 inside their background, unlike equipment items.
		for(int t_i=1;t_i<=2;t_i=t_i+1){
			c_ValueEnumerator10 t_=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gTreasureFormationInfo t_node=t_.p_NextObject();
				c_sTreasure t_equip=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node.m_ts_id);
				c_sImage t_equipbg=bb_std_lang.as(c_sImage.class,m_heroTreasurelayer.p_FindByName("treasure_bg_"+String.valueOf(t_i),-2,0,0));
				// The same rule as equipment: the position must match and be above zero.
				if(t_node.m_ts_eq_pos==t__pos && t__pos>0 && t_equip.m_Place==t_i+4){
					c_gItem t_equipItem=(new c_gItem()).m_gItem_new();
					t_equipItem.p_CreateItem(t_equipbg,3,t_node.m_ts_only_id,88,88,1,false,20,true,false,0,true,false);
					t_equipItem.p_SetScale(0.8f,0.8f);
					t_equipItem.p_X2(23.0f);
					t_equipItem.p_Y2(23.0f);
					t_equipItem.p_SetHandle3(2);
					m_equipItemList.p_AddLast34(t_equipItem);
					t_equipbg.p_SetEventDelegate(null,0);
				}
			}
		}
		// p_HeroWearTreasure is asked with places 5 and 6, and only result 2 makes the slot
		// clickable.
		for(int t_i2=1;t_i2<=2;t_i2=t_i2+1){
			int t_isUnlockEp=bb_base_scene.g_baseCfgInfo.p_HeroWearTreasure(t__pos,t_i2+4);
			if(t_isUnlockEp!=2){
				continue;
			}
			c_sImage t_equipbg2=bb_std_lang.as(c_sImage.class,m_heroTreasurelayer.p_FindByName("treasure_bg_"+String.valueOf(t_i2),-2,0,0));
			c_sImage t_captionImg=(new c_sImage()).m_sImage_new();
			t_captionImg.p_Create5(m_heroTreasurelayer,(t_i2-1)*95+18,70,bb_base_scene.g_baseRes.m_imgRes,"equipment",0,false);
			t_captionImg.p_SetHandle3(2);
			m_lbImgList.p_AddLast38(t_captionImg);
			t_equipbg2.p_SetEventDelegate(this,0);
			t_equipbg2.p_SetTouchable(true,false);
			t_equipbg2.m_Tag="equipbg_"+String.valueOf(t__hdatainfo.p_GetIntValue("hero_only_id"));
		}
		return 0;
	}
	/**
	 * t_pos arrives as a 0-based slot or -1. t_hid of -1 means the current grid selection. The
	 * panel is rebuilt only when the hero changes.
	 */
	public final int p_ShowHeroDetail(int t_hid,int t_pos){
		// Converts a slot to a 1-based position: slot 4 becomes position 5. -1 is kept, which
		// later matches no equipment.
		if(t_pos!=-1){
			t_pos=t_pos+1;
		}
		// The battle_human click passes -1 after setting m_current_hid, so the clicked grid hero
		// is shown.
		if(t_hid==-1){
			t_hid=m_current_hid;
		}
		// Asking for the same hero twice does nothing, so labels and icons are not rebuilt.
		if(m_detail_oldid!=t_hid){
			m_detail_oldid=t_hid;
			if(m_lbFont==null){
				m_lbFont=(new c_Font()).m_Font_new2(20,0,1);
			}
			c_Enumerator17 t_=m_lbcomboList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sLabel t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_lbcomboList.p_Clear2();
			c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid);
			c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo.p_GetIntValue("heroid"));
			if(m_hitem_icon!=null){
				m_hitem_icon.p_Discard();
				m_hitem_icon=null;
			}
			m_hitem_icon=(new c_gItem()).m_gItem_new();
			m_hitem_icon.p_CreateItem(m_setpos_hicon,0,t_hid,88,88,1,false,20,true,false,0,true,false);
			m_hitem_icon.p_SetHandle3(2);
			String t_hname="";
			if(t_hid==bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId")){
				t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
			}else{
				t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_hinfo.m_name);
			}
			m_setpos_hname.p_Text2(t_hname);
			bb_base_scene.g_baseCfgInfo.p_SetColorByStar(m_setpos_hname,t_hinfo.m_star);
			m_setpos_hlv.p_Text2("Lv."+String.valueOf(t_hdatainfo.p_GetIntValue("hero_level")));
			m_setpos_hstar.p_Text2((bb_base_form.g_GetFormManagerInstance()).p_ConvertAtlasStar(t_hinfo.m_star/10));
			bb_.g_WriteLog("hero_only_id:"+String.valueOf(t_hdatainfo.p_GetIntValue("hero_only_id"))+"hero_position:"+String.valueOf(t_hdatainfo.p_GetIntValue("hero_position")),false);
			bb_.g_WriteLog("pos:"+String.valueOf(t_pos),false);
			int t_tempPos=t_pos;
			// A placed hero's stored position wins. The passed position is used only when the hero
			// has none, as for a hero just put into a slot.
			if(t_hdatainfo.p_GetIntValue("hero_position")>0){
				t_tempPos=t_hdatainfo.p_GetIntValue("hero_position");
			}
			// Equipment runs before treasure because only p_ShowHeroEquip clears the shared item
			// lists.
			p_ShowHeroPro(t_hid);
			p_ShowHeroSkill2(t_hinfo);
			p_ShowCombo(t_hid,t_hinfo);
			p_ShowHeroEquip(t_hdatainfo,t_tempPos);
			p_ShowHeroTreasure(t_hdatainfo,t_tempPos);
		}
		return 0;
	}
	/**
	 * Looks up the named widgets, picks the starting tab, tags and wires every control, creates
	 * the three list layers, marks locked slots, shows the player's hero, and then builds the
	 * normal hero list.
	 */
	public final int p_InitFormUI(String t_name){
		m_hsale_closebtn=bb_std_lang.as(c_sButton.class,p_FindByName("hsale_closebtn",-2,0,0));
		m_selecth_content=bb_std_lang.as(c_sLayer.class,p_FindByName("selecth_content",-2,0,0));
		m_pos_selecth_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("pos_selecth_panel",-2,0,0));
		m_hero_sale_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("hero_sale_panel",-2,0,0));
		m_hero_list_layer=bb_std_lang.as(c_sLayer.class,p_FindByName("hero_list_layer",-2,0,0));
		m_herolist_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("herolist_panel",-2,0,0));
		m_hsetpos_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("hsetpos_panel",-2,0,0));
		m_setpos_hicon=bb_std_lang.as(c_sLayer.class,p_FindByName("setpos_hicon",-2,0,0));
		m_alert_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("alert_panel",-2,0,0));
		m_onekey_sale=bb_std_lang.as(c_sLayer.class,p_FindByName("onekey_sale",-2,0,0));
		m_hero_list=bb_std_lang.as(c_sLayer.class,p_FindByName("hero_list",-2,0,0));
		m_sale_mask=bb_std_lang.as(c_sLayer.class,p_FindByName("sale_mask",-2,0,0));
		m_hero_item=bb_std_lang.as(c_sLayer.class,p_FindByName("hero_item",-2,0,0));
		m_setpos_hlv=bb_std_lang.as(c_sLabel.class,p_FindByName("setpos_hlv",-2,0,0));
		m_hero_count=bb_std_lang.as(c_sLabel.class,p_FindByName("hero_count",-2,0,0));
		m_shero_count=bb_std_lang.as(c_sLabel.class,p_FindByName("shero_count",-2,0,0));
		m_setpos_hname=bb_std_lang.as(c_sLabel.class,p_FindByName("setpos_hname",-2,0,0));
		m_hsale_content=bb_std_lang.as(c_sLayer.class,p_FindByName("hsale_content",-2,0,0));
		m_salebtn_label=bb_std_lang.as(c_sLabel.class,p_FindByName("salebtn_label",-2,0,0));
		m_sale_silver_count=bb_std_lang.as(c_sLabel.class,p_FindByName("sale_silver_count",-2,0,0));
		m_hero_packet_add_btn=bb_std_lang.as(c_sButton.class,p_FindByName("hero_packet_add_btn",-2,0,0));
		m_select_closebtn=bb_std_lang.as(c_sButton.class,p_FindByName("select_closebtn",-2,0,0));
		m_choise_starbtn=bb_std_lang.as(c_sButton.class,p_FindByName("choise_starbtn",-2,0,0));
		m_hero_sell_btn=bb_std_lang.as(c_sButton.class,p_FindByName("hero_sell_btn",-2,0,0));
		m_onekey_salebtn=bb_std_lang.as(c_sButton.class,p_FindByName("onekey_salebtn",-2,0,0));
		m_herolist_check=bb_std_lang.as(c_sCheckBox.class,p_FindByName("herolist_check",-2,0,0));
		m_hsetpos_check=bb_std_lang.as(c_sCheckBox.class,p_FindByName("hsetpos_check",-2,0,0));
		m_setpos_hstar=bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("setpos_hstar",-2,0,0));
		m_equip_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("equip_panel",-2,0,0));
		m_treasure_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("treasure_panel",-2,0,0));
		m_pro_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("pro_panel",-2,0,0));
		m_friend_btn=bb_std_lang.as(c_sButton.class,p_FindByName("btn_friend",-2,0,0));
		m_friend_btn.p_Show();
		m_equip_panel.p_Hide();
		m_treasure_panel.p_Hide();
		m_pro_panel.p_Hide();
		// Tab 1 shows the position panel and ticks its checkbox. Otherwise the hero list panel is
		// shown.
		if(m_tab_index==1){
			m_hsetpos_panel.p_Show();
			m_herolist_panel.p_Hide();
			m_herolist_check.p_Checked(false);
			m_hsetpos_check.p_Checked(true);
		}else{
			m_herolist_panel.p_Show();
			m_hsetpos_panel.p_Hide();
		}
		// The detail blocks are created inside this list view, so it must be found before
		// p_ShowHeroDetail runs below.
		m_pro_list_view=bb_std_lang.as(c_sLayer.class,m_hsetpos_panel.p_FindByName("pro_list_view",-2,0,0));
		for(int t_i=0;t_i<bb_std_lang.length(m_choise_star_arr);t_i=t_i+1){
			m_choise_star_arr[t_i]=bb_std_lang.as(c_sCheckBox.class,p_FindByName("choise_star"+String.valueOf(t_i),-2,0,0));
			m_choise_star_arr[t_i].m_Tag="choise_star#"+String.valueOf(t_i+1);
			m_choise_star_arr[t_i].p_SetEventDelegate(this,0);
		}
		// Widget names use 1-9 while tags use the 0-based slot, matching m_position_list indexes.
		for(int t_i2=0;t_i2<bb_std_lang.length(m_cantsetbg_arr);t_i2=t_i2+1){
			m_cantsetbg_arr[t_i2]=bb_std_lang.as(c_sCheckBox.class,p_FindByName("cantsetbg"+String.valueOf(t_i2+1),-2,0,0));
			m_cansetbg_arr[t_i2]=bb_std_lang.as(c_sCheckBox.class,p_FindByName("cansetbg"+String.valueOf(t_i2+1),-2,0,0));
			m_cant_title_arr[t_i2]=bb_std_lang.as(c_sLabel.class,p_FindByName("cant_title"+String.valueOf(t_i2+1),-2,0,0));
			m_replaceh_btn_arr[t_i2]=bb_std_lang.as(c_sButton.class,p_FindByName("replaceh_btn"+String.valueOf(t_i2+1),-2,0,0));
			m_remove_battle_arr[t_i2]=bb_std_lang.as(c_sButton.class,p_FindByName("remove_battle"+String.valueOf(t_i2+1),-2,0,0));
			m_bgeffect_arr[t_i2]=bb_std_lang.as(c_sLayer.class,p_FindByName("bgeffect"+String.valueOf(t_i2+1),-2,0,0));
			m_set_team_panel_arr[t_i2]=bb_std_lang.as(c_sLayer.class,p_FindByName("set_team_panel"+String.valueOf(t_i2+1),-2,0,0));
			m_replaceh_btn_arr[t_i2].m_Tag="replaceh_btn#"+String.valueOf(t_i2);
			m_remove_battle_arr[t_i2].m_Tag="remove_battle#"+String.valueOf(t_i2);
			m_set_team_panel_arr[t_i2].m_Tag="set_team_panel#"+String.valueOf(t_i2);
			m_replaceh_btn_arr[t_i2].p_SetEventDelegate(this,0);
			m_remove_battle_arr[t_i2].p_SetEventDelegate(this,0);
			m_set_team_panel_arr[t_i2].p_SetEventDelegate(this,0);
		}
		// Each list is sized to its host widget. The 12 and 7 arguments are passed the same way
		// for all three.
		m_heroitem_list=(new c_sLayer()).m_sLayer_new();
		m_heroitem_list.p_CreateListLayer(m_hero_list,(int)m_hero_list.p_Width(),(int)m_hero_list.p_Height(),12,7);
		m_heroitem_list.p_SetTouchable(true,false);
		m_heroitem_list.p_SetClip(true);
		m_sheroitem_list=(new c_sLayer()).m_sLayer_new();
		m_sheroitem_list.p_CreateListLayer(m_hsale_content,(int)m_hsale_content.p_Width(),(int)m_hsale_content.p_Height(),12,7);
		m_sheroitem_list.p_SetTouchable(true,false);
		m_sheroitem_list.p_SetClip(true);
		m_selectitem_list=(new c_sLayer()).m_sLayer_new();
		m_selectitem_list.p_CreateListLayer(m_selecth_content,(int)m_hsale_content.p_Width(),(int)m_hsale_content.p_Height(),12,7);
		m_selectitem_list.p_SetTouchable(true,false);
		m_selectitem_list.p_SetClip(true);
		m_herolist_check.m_Tag="herolist_check";
		m_hsetpos_check.m_Tag="hsetpos_check";
		m_hero_sell_btn.m_Tag="hero_sell_btn";
		m_hsale_closebtn.m_Tag="hsale_closebtn";
		m_onekey_salebtn.m_Tag="onekey_salebtn";
		m_choise_starbtn.m_Tag="choise_starbtn";
		m_select_closebtn.m_Tag="select_closebtn";
		m_hero_packet_add_btn.m_Tag="hero_packet_add_btn";
		m_friend_btn.m_Tag="friend_btn";
		m_hsetpos_check.p_SetEventDelegate(this,0);
		m_herolist_check.p_SetEventDelegate(this,0);
		m_hero_sell_btn.p_SetEventDelegate(this,0);
		m_hsale_closebtn.p_SetEventDelegate(this,0);
		m_onekey_salebtn.p_SetEventDelegate(this,0);
		m_choise_starbtn.p_SetEventDelegate(this,0);
		m_select_closebtn.p_SetEventDelegate(this,0);
		m_hero_packet_add_btn.p_SetEventDelegate(this,0);
		m_friend_btn.p_SetEventDelegate(this,0);
		m_pos_selecth_panel.p_Hide();
		m_hero_sale_panel.p_Hide();
		m_hero_item.p_Hide();
		m_sale_mask.p_Hide();
		m_alert_panel.p_Hide();
		m_onekey_sale.p_Hide();
		// The count label shows owned heroes over "HeroMax". p_OnRecvBuySlot and p_OnRecvHeroSell
		// rewrite it the same way.
		m_hero_count.p_Text2("\u643a\u5e26\u6570:"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count())+"/"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")));
		m_shero_count.p_Text2(m_hero_count.p_Text());
		m_sale_silver_count.p_Text2("0");
		// On displays taller than 640 the mask is stretched and shifted up by half the overflow.
		// Height 720 gives scale 1.125 and Y = (640-720)/2 = -40. Width uses the same rule against
		// 960.
		if((float)(bb_display.g_Display.p_Height())/640.0f>1.0f){
			float t_scaleY=1.0f*(float)(bb_display.g_Display.p_Height())/640.0f;
			m_sale_mask.p_SetScale(1.0f,t_scaleY);
			float t_displayY=(640.0f-(float)(bb_display.g_Display.p_Height()))*0.5f;
			m_sale_mask.p_Y2(t_displayY);
		}
		if((float)(bb_display.g_Display.p_Width())/960.0f>1.0f){
			float t_scaleX=1.0f*(float)(bb_display.g_Display.p_Width())/960.0f;
			m_sale_mask.p_SetScale(t_scaleX,1.0f);
			float t_displayX=(960.0f-(float)(bb_display.g_Display.p_Width()))*0.5f;
			m_sale_mask.p_X2(t_displayX);
		}
		// Opens the detail on the player's own hero. Its position minus one gives the slot, and
		// position 0 becomes -1.
		p_ShowHeroDetail(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId"),bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId")).p_GetIntValue("hero_position")-1);
		// Slot i unlocks at the level in m_Battle_Slot_Unlock[i]. A level below it shows the
		// locked background with a level title and records i in m_canset_cellmap.
		for(int t_i3=0;t_i3<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Count();t_i3=t_i3+1){
			int t_hlv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
			int t_openlv=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Get2(t_i3);
			if(t_hlv>=t_openlv){
				m_cantsetbg_arr[t_i3].p_Hide();
				m_cant_title_arr[t_i3].p_Hide();
				m_cansetbg_arr[t_i3].p_Show();
			}else{
				m_cantsetbg_arr[t_i3].p_Show();
				m_cant_title_arr[t_i3].p_Show();
				m_cansetbg_arr[t_i3].p_Hide();
				m_cantsetbg_arr[t_i3].p_Checked(false);
				m_cant_title_arr[t_i3].p_Text2("<C18>"+String.valueOf(t_openlv)+"<CE>\u7ea7\u5f00\u542f");
				m_canset_cellmap.p_Add8(t_i3,t_i3);
			}
			// When the unlock level exceeds the number of m_Player_Exp entries, the slot gets the
			// other locked title and a checked background, overriding the branch above.
			if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Count()<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Get2(t_i3)){
				m_cantsetbg_arr[t_i3].p_Show();
				m_cant_title_arr[t_i3].p_Show();
				m_cansetbg_arr[t_i3].p_Hide();
				m_cantsetbg_arr[t_i3].p_Checked(true);
				m_cant_title_arr[t_i3].p_Text2("<C8>\u6682\u672a\u5f00\u653e<CE>");
				m_canset_cellmap.p_Add8(t_i3,t_i3);
			}
		}
		// Puts a red point on the position tab when p_CanSetHeroPosition reports it.
		if(bb_base_scene.g_basePublic.p_CanSetHeroPosition()){
			bb_base_scene.g_basePublic.p_CreateRedPointInForm(m_form_name,m_hsetpos_check,90,20);
		}
		// Must run last: it reads m_canset_cellmap and the list layers set up above.
		p_InitHeroList("list_init");
		return 0;
	}
	@Override
	public final int p_UIInit(String t_name){
		m_effect_resfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		m_effect_resfile.p_Add3("scene_ani/ui_buzhen_001.json");
		// The array maps slot to equipment position as identity 1-9. p_SaveHeroPosition sends it
		// with the layout.
		bb_form_hero_setposition.g_equip_position_arr=new int[]{1,2,3,4,5,6,7,8,9};
		m_hero_oldpos_arr=new int[]{0,0,0,0,0,0,0,0,0};
		m_ui_layer.p_CreateUI(this,"herobuzhenxin_1.json",null,true);
		// Centres the layout: on a 1136-wide display the X offset is (1136-960)/2 = 88.
		m_ui_layer.p_X2(((float)(bb_display.g_Display.p_Width())-960.0f)*0.5f);
		m_ui_layer.p_Y2(((float)(bb_display.g_Display.p_Height())-640.0f)*0.5f);
		m_closeButton=bb_std_lang.as(c_sButton.class,p_FindByName("hsetpos_closebtn",-2,0,0));
		// -1 in a g_item_data_arr entry means that data was never fetched. Missing data is
		// requested, and present data counts toward m_data_count.
		if(bb_form_package.g_item_data_arr[0]==-1){
			bb_base_scene.g_gamenet.p_SendGetEquip();
		}else{
			m_data_count+=1;
		}
		if(bb_form_package.g_item_data_arr[2]==-1){
			bb_base_scene.g_gamenet.p_SendGetTreasure();
		}else{
			m_data_count+=1;
		}
		// Both sets present gives 2 and the UI is built now. Otherwise p_OnRecvItemGetAll2 builds
		// it when the replies arrive.
		if(m_data_count>1){
			p_InitFormUI("");
		}
		return 0;
	}
	@Override
	public final int p_OnFirstShow(){
		bb_base_scene.g_game.m_guideScene.p_GuideStep4_3();
		return 0;
	}
	@Override
	public final int p_OnUIUpdate(){
		if(m_isSetPosFirstShow==2){
			m_isSetPosFirstShow=3;
			bb_base_scene.g_game.m_guideScene.p_GuideStep4_4();
		}else if(m_isSetPosFirstShow==5){
			m_isSetPosFirstShow=6;
			bb_base_scene.g_game.m_guideScene.p_GuideStep4_5();
		}else if(m_isSetPosFirstShow==8){
			m_isSetPosFirstShow=9;
			bb_base_scene.g_game.m_guideScene.p_GuideStep5_8();
		}
		return 0;
	}
	@Override
	public final int p_OnUIRender(){
		if(m_isSetPosFirstShow==1){
			if(m_position_list[1]!=null){
				if(m_position_list[1].m__realX>0.0f){
					m_isSetPosFirstShow=2;
				}
			}
		}else if(m_isSetPosFirstShow==4){
			if(m_guide_heroitem!=null){
				if(m_selectitem_list.m__realX>0.0f){
					m_isSetPosFirstShow=5;
				}
			}
		}else if(m_isSetPosFirstShow==7){
			if(m_guide_list_heroitem!=null){
				if(m_guide_list_heroitem.m__realX>0.0f){
					m_isSetPosFirstShow=8;
				}
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnUIMessageBox(boolean t__isOk,int t__boxId){
		if(t__isOk){
			bb_base_scene.g_gamenet.p_SendBuySlot();
		}
		return true;
	}
	/**
	 * Discards every widget built for one mode by matching the key text before the first "#".
	 * "sale_init#15#0" and "sale_init#15" both match "sale_init".
	 */
	public final int p_ClearHeroList(String t_init_type){
		if(m_hero_star_map!=null){
			c_NodeEnumerator9 t_=m_hero_star_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node51 t_node=t_.p_NextObject();
				// Keys always start with the mode, so index 0 of the split is the mode.
				String[] t_slist=bb_std_lang.split(t_node.m_key,"#");
				if(t_slist[0].compareTo(t_init_type)==0){
					t_node.p_Value().p_Discard();
					m_hero_star_map.p_Remove(t_node.m_key);
				}
			}
		}
		if(m_hero_sprite_map!=null){
			c_NodeEnumerator9 t_2=m_hero_sprite_map.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_Node51 t_node2=t_2.p_NextObject();
				String[] t_slist2=bb_std_lang.split(t_node2.m_key,"#");
				if(t_slist2[0].compareTo(t_init_type)==0){
					t_node2.p_Value().p_Discard();
					m_hero_sprite_map.p_Remove(t_node2.m_key);
				}
			}
		}
		if(m_hero_itembg_map!=null){
			c_NodeEnumerator9 t_3=m_hero_itembg_map.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_Node51 t_node3=t_3.p_NextObject();
				String[] t_slist3=bb_std_lang.split(t_node3.m_key,"#");
				if(t_slist3[0].compareTo(t_init_type)==0){
					t_node3.p_Value().p_Discard();
					m_hero_itembg_map.p_Remove(t_node3.m_key);
				}
			}
		}
		if(m_hero_item_map!=null){
			c_NodeEnumerator5 t_4=m_hero_item_map.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_Node45 t_node4=t_4.p_NextObject();
				String[] t_slist4=bb_std_lang.split(t_node4.m_key,"#");
				if(t_slist4[0].compareTo(t_init_type)==0){
					t_node4.p_Value().p_Discard();
					m_hero_item_map.p_Remove(t_node4.m_key);
				}
			}
		}
		if(m_heroitem_contentmap!=null){
			c_NodeEnumerator5 t_5=m_heroitem_contentmap.p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_Node45 t_node5=t_5.p_NextObject();
				String[] t_slist5=bb_std_lang.split(t_node5.m_key,"#");
				if(t_slist5[0].compareTo(t_init_type)==0){
					t_node5.p_Value().p_Discard();
					m_heroitem_contentmap.p_Remove(t_node5.m_key);
				}
			}
		}
		return 0;
	}
	/**
	 * Replaces the sale selection with every eligible hero of the given star. It unticks and
	 * forgets the old picks, then ticks the matches and recomputes the total. It reads items from
	 * the "sale_init" map, so the sale list must already be built.
	 */
	public final int p_ChoiseByStar(int t_star){
		// Unticks through the item map, because the list only stores ids.
		if(m_sell_heroid_list!=null){
			c_Enumerator18 t_=m_sell_heroid_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				int t_hid=t_.p_NextObject();
				c_sLayer t_item=m_hero_item_map.p_Get("sale_init#"+String.valueOf(t_hid));
				if(t_item!=null){
					c_sCheckBox t_hitem_check=bb_std_lang.as(c_sCheckBox.class,t_item.p_FindByName("hitem_check",-2,0,0));
					t_hitem_check.p_Checked(false);
				}
			}
			m_sell_heroid_list.p_Clear2();
			m_sale_total_silver=0;
		}
		c_ValueEnumerator4 t_2=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sGameProperty t_node=t_2.p_NextObject();
			c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_GetIntValue("heroid"));
			// The same rule as the sale list filter, so each hero that passes has a "sale_init"
			// item to look up.
			if(t_hinfo.m_star/10>3 || t_node.p_GetIntValue("hero_position")!=0){
				continue;
			}
			c_sLayer t_item2=m_hero_item_map.p_Get("sale_init#"+String.valueOf(t_node.p_GetIntValue("hero_only_id")));
			// Star 4 selects every eligible hero. Stars 1-3 select only that star, and 0 (the
			// reset value) selects none. Eligible means 3 stars or fewer and with no position.
			if(t_star==4){
				c_sCheckBox t_hitem_check=bb_std_lang.as(c_sCheckBox.class,t_item2.p_FindByName("hitem_check",-2,0,0));
				t_hitem_check.p_Checked(true);
				m_sell_heroid_list.p_AddLast30(bb_std_lang._StringToInteger(bb_std_lang.split(t_hitem_check.m_Tag,"#")[1].trim()));
				m_sale_total_silver+=t_hinfo.m_saleprice+t_node.p_GetIntValue("hero_price");
			}else if(t_hinfo.m_star/10==t_star){
				c_sCheckBox t_hitem_check2=bb_std_lang.as(c_sCheckBox.class,t_item2.p_FindByName("hitem_check",-2,0,0));
				t_hitem_check2.p_Checked(true);
				m_sell_heroid_list.p_AddLast30(bb_std_lang._StringToInteger(bb_std_lang.split(t_hitem_check2.m_Tag,"#")[1].trim()));
				m_sale_total_silver+=t_hinfo.m_saleprice+t_node.p_GetIntValue("hero_price");
			}
		}
		// A zero total swaps the button label, which makes onekey_salebtn open the star popup
		// instead of selling.
		m_sale_silver_count.p_Text2(String.valueOf(m_sale_total_silver));
		if(m_sale_total_silver==0){
			m_salebtn_label.p_Text2("\u4e00\u952e\u51fa\u552e");
		}else{
			m_salebtn_label.p_Text2("\u51fa  \u552e");
		}
		return 0;
	}
	/**
	 * Makes the star checkboxes act like radio buttons. Star 3 leaves index 2 alone and unticks
	 * the rest, and 0 unticks all four.
	 */
	public final int p_CheckStarChange(int t_star){
		for(int t_i=0;t_i<bb_std_lang.length(m_choise_star_arr);t_i=t_i+1){
			if(t_i+1!=t_star){
				m_choise_star_arr[t_i].p_Checked(false);
			}
		}
		return 0;
	}
	/**
	 * Shows the action panel for one slot and hides the rest. -1 hides them all while keeping
	 * m_alert_panel visible.
	 */
	public final int p_ShowBattleBtn(int t_btn_index){
		if(!m_alert_panel.p_IsVisible()){
			m_alert_panel.p_Show();
		}
		for(int t_i=0;t_i<bb_std_lang.length(m_set_team_panel_arr);t_i=t_i+1){
			if(t_i==t_btn_index){
				if(!m_set_team_panel_arr[t_i].p_IsVisible()){
					m_set_team_panel_arr[t_i].p_Show();
				}
			}else if(m_set_team_panel_arr[t_i].p_IsVisible()){
				m_set_team_panel_arr[t_i].p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Reports whether a hero with the same template "heroid" is already in the grid. When
	 * replacing a hero, a candidate with the same template as the one being replaced is allowed.
	 */
	public final boolean p_HasSameHero(int t_hid){
		boolean t_same=true;
		int t_hero_id=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid).p_GetIntValue("heroid");
		c_NodeEnumerator10 t_=m_battle_hero_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node49 t_node=t_.p_NextObject();
			if(m_current_hid!=-1){
				// Replacing hero A with another copy of A's template passes, because the first
				// test fails. Any other template already on the grid blocks.
				if(t_hero_id!=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_current_hid).p_GetIntValue("heroid") && bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_node.p_Key()).p_GetIntValue("heroid")==t_hero_id){
					return t_same;
				}
			}else{
				if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_node.p_Key()).p_GetIntValue("heroid")==t_hero_id){
					return t_same;
				}
			}
		}
		t_same=false;
		return t_same;
	}
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("hero_sell_btn")==0){
			// The sale list is rebuilt from current data on each open and torn down by
			// hsale_closebtn.
			p_InitHeroList("sale_init");
			m_hero_sale_panel.p_Show();
			m_sale_mask.p_Show();
			// Z 2 for the mask and 3 for the panel puts the panel above the mask. The star popup
			// flow flips them.
			if(m_sale_mask.p_Z()!=2.0f){
				m_sale_mask.p_Z2(2.0f);
				m_hero_sale_panel.p_Z2(3.0f);
				m_ui_layer.p_SetZOrder(1);
			}
		}
		if(t_sender.m_Tag.compareTo("hero_packet_add_btn")==0){
			// The price is indexed by how many bags have been bought, capped at the last entry.
			// With prices [50,100,200] and 5 purchases, the price is 200.
			int t_times=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyHeroBagTimes");
			int t_len=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_HeroBag_Buy_Price.p_Count();
			int t_price=0;
			if(t_times<t_len){
				t_price=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_HeroBag_Buy_Price.p_Get2(t_times);
			}else{
				t_price=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_HeroBag_Buy_Price.p_Get2(t_len-1);
			}
			// Too little "Gold" shows a tip and stops before any confirmation box.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")<t_price){
				bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
				return 0;
			}
			bb_base_scene.g_game.m_messageScene.m_parentForm=(c_gBaseForm)this;
			bb_base_scene.g_game.m_messageScene.p_ShowMessageBox((c_gBaseForm)this,"\u60a8\u786e\u5b9a\u8981\u82b1\u8d39"+String.valueOf(t_price)+"\u6c34\u6676,\u8d2d\u4e704\u683c\u80cc\u5305\u4e48?",1,2,"","","");
		}
		// Closing the sale panel drops its widgets and resets the selection, total and button
		// label.
		if(t_sender.m_Tag.compareTo("hsale_closebtn")==0){
			m_hero_sale_panel.p_Hide();
			m_sale_mask.p_Hide();
			p_ClearHeroList("sale_init");
			if(m_sell_heroid_list!=null){
				m_sell_heroid_list.p_Clear2();
			}
			m_sale_total_silver=0;
			m_sale_silver_count.p_Text2(String.valueOf(m_sale_total_silver));
			m_salebtn_label.p_Text2("\u4e00\u952e\u51fa\u552e");
		}
		// With heroes ticked, sends their only ids as a comma list such as "15,22". The reply
		// arrives in p_OnRecvHeroSell.
		if(t_sender.m_Tag.compareTo("onekey_salebtn")==0){
			if(m_sale_total_silver>0){
				String t_heros="";
				boolean t_isfirst=true;
				c_Enumerator18 t_=m_sell_heroid_list.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					int t_node=t_.p_NextObject();
					if(t_isfirst){
						t_isfirst=false;
						t_heros=String.valueOf(t_node);
					}else{
						t_heros=t_heros+(","+String.valueOf(t_node));
					}
				}
				bb_base_scene.g_gamenet.p_SendHeroSell(t_heros);
			}else{
				if(m_sale_mask.p_Z()!=3.0f){
					m_sale_mask.p_Z2(3.0f);
					m_hero_sale_panel.p_Z2(2.0f);
					m_ui_layer.p_SetZOrder(1);
				}
				m_onekey_sale.p_Show();
				m_sale_mask.p_Show();
			}
		}
		// Applies the chosen star filter, then clears the choice and the checkboxes for next time.
		// A choice of 0 just clears the selection.
		if(t_sender.m_Tag.compareTo("choise_starbtn")==0){
			p_ChoiseByStar(m_choise_star_num);
			m_choise_star_num=0;
			m_onekey_sale.p_Hide();
			if(m_sale_mask.p_Z()!=2.0f){
				m_sale_mask.p_Z2(2.0f);
				m_hero_sale_panel.p_Z2(3.0f);
				m_ui_layer.p_SetZOrder(1);
			}
			p_CheckStarChange(0);
			p_SetCtrlFocus(m_onekey_salebtn,100);
		}
		// The slot in the tag is not used; the hero removed is m_current_hid, set by the last
		// battle_human click.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("remove_battle")==0){
			int t_pos=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			p_ShowBattleBtn(-1);
			// The player's own hero can never be taken off the grid.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId")==m_current_hid){
				return 0;
			}
			c_sSprite t__human=m_battle_hero_list.p_Get2(m_current_hid);
			if(t__human==null){
				return 0;
			}
			c_sLayer t_item=m_hero_item_map.p_Get("list_init#"+String.valueOf(m_current_hid));
			c_sImage t_isbattle_img=bb_std_lang.as(c_sImage.class,t_item.p_FindByName("isbattle_img",-2,0,0));
			t_isbattle_img.p_Hide();
			m_battle_hero_list.p_Remove6(m_current_hid);
			t__human.p_Discard();
			c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_current_hid);
			c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo.p_GetIntValue("heroid"));
			// Drops the 100000 grid bonus from the sort key and makes the hero selectable again.
			c_sLayer t_item_group=m_heroitem_contentmap.p_Get("list_init#"+String.valueOf(m_current_hid));
			t_item_group.m__id=t_hero_info.m_aptitude*1000+t_hdatainfo.p_GetIntValue("hero_level");
			m_heroitem_list.p_SetIdOrder(0);
			m_canset_hero_map.p_Add8(m_current_hid,m_current_hid);
		}
		// Tapping the action panel itself only hides it.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("set_team_panel")==0){
			int t_index=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			t_sender.p_Hide();
		}
		// Records which hero and slot were tapped. The player's character gets no action panel,
		// since it can be neither replaced nor removed.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("battle_human")==0){
			m_current_pos=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[2].trim());
			m_current_hid=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId")!=m_current_hid){
				p_ShowBattleBtn(m_current_pos);
			}else{
				p_ShowBattleBtn(-1);
			}
			p_ShowHeroDetail(-1,m_current_pos);
		}
		// Opens the select list for replacing m_current_hid, with the mask below the select panel.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("replaceh_btn")==0){
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId")==m_current_hid){
				return 0;
			}
			if(m_sale_mask.p_Z()!=2.0f){
				m_sale_mask.p_Z2(2.0f);
				m_pos_selecth_panel.p_Z2(3.0f);
				m_ui_layer.p_SetZOrder(1);
			}
			m_pos_selecth_panel.p_Show();
			m_sale_mask.p_Show();
			p_ShowBattleBtn(-1);
			p_InitHeroList("select_init");
		}
		if(t_sender.m_Tag.compareTo("select_closebtn")==0){
			m_pos_selecth_panel.p_Hide();
			m_sale_mask.p_Hide();
			p_ClearHeroList("select_init");
		}
		// Places the chosen hero into m_current_pos. The steps are: duplicate template check,
		// removal of any old occupant, a new sprite, and updates to markers, sort keys and
		// eligibility.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("select_init_item")==0){
			int t_cx=(int)((float)(m_hero_list_layer.p_Width())*0.344f);
			int t_cy=(int)((float)(m_hero_list_layer.p_Height())*0.324f);
			int t_hid=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			// Stops on a duplicate template before touching the select list, so the player can
			// pick again.
			if(p_HasSameHero(t_hid)){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("SameHero"),false,2000);
				return 0;
			}
			m_pos_selecth_panel.p_Hide();
			m_sale_mask.p_Hide();
			p_ClearHeroList("select_init");
			// No sprite exists when an empty cell opened the select list, since m_current_hid is
			// -1 then.
			c_sSprite t_bitem=m_battle_hero_list.p_Get2(m_current_hid);
			if(t_bitem!=null){
				t_bitem.p_Discard();
				m_battle_hero_list.p_Remove6(m_current_hid);
				c_sLayer t_item2=m_hero_item_map.p_Get("list_init#"+String.valueOf(m_current_hid));
				c_sImage t_isbattle_img2=bb_std_lang.as(c_sImage.class,t_item2.p_FindByName("isbattle_img",-2,0,0));
				t_isbattle_img2.p_Hide();
				m_canset_hero_map.p_Add8(m_current_hid,m_current_hid);
				c_sGameProperty t_oldhdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_current_hid);
				c_sHero t_oldhero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_oldhdatainfo.p_GetIntValue("heroid"));
				c_sLayer t_item_group=m_heroitem_contentmap.p_Get("list_init#"+String.valueOf(m_current_hid));
				t_item_group.m__id=t_oldhero_info.m_aptitude*1000+t_oldhdatainfo.p_GetIntValue("hero_level");
			}
			if(!m_position_list[m_current_pos].p_IsEmpty()){
				m_battle_hero_list.p_Get2(t_hid).p_Discard();
				m_battle_hero_list.p_Remove6(t_hid);
			}
			c_sCocoStudioAnimation t_resfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
			String t__jstr=("hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid).p_GetIntValue("heroid")).m_model))+".json";
			t_resfile.p_Add3(t__jstr);
			c_sSprite t_human=(new c_sSprite()).m_sSprite_new();
			t_human.p_Create11(null,0,0,t_resfile,"","");
			t_human.m_Tag="battle_human#"+String.valueOf(t_hid)+("#"+String.valueOf(m_current_pos));
			t_human.p_SetAction("stand",true);
			t_human.p_SetTouchable(true,false);
			t_human.p_SetDragable(true,false);
			t_human.p_SetEventDelegate(this,0);
			m_position_list[m_current_pos].p_Content2(t_human);
			t_human.p_SetSize(t_cx,t_cy);
			t_human.p_SetHandle3(7);
			t_human.p_PercentX2(50.0f);
			t_human.p_PercentY2(80.0f);
			m_battle_hero_list.p_Add14(t_hid,t_human);
			// The placed hero leaves the select pool, while the replaced one was added back above.
			m_canset_hero_map.p_Remove6(t_hid);
			c_sLayer t_item3=m_hero_item_map.p_Get("list_init#"+String.valueOf(t_hid));
			c_sImage t_isbattle_img3=bb_std_lang.as(c_sImage.class,t_item3.p_FindByName("isbattle_img",-2,0,0));
			t_isbattle_img3.p_Show();
			c_sGameProperty t_hdatainfo2=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid);
			c_sHero t_hero_info2=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo2.p_GetIntValue("heroid"));
			c_sLayer t_item_group2=m_heroitem_contentmap.p_Get("list_init#"+String.valueOf(t_hid));
			// The list sort key gets the 100000 grid bonus, the same as heroes placed at load
			// time.
			t_item_group2.m__id=100000+t_hero_info2.m_aptitude*1000+t_hdatainfo2.p_GetIntValue("hero_level");
			p_ShowBattleBtn(-1);
			p_ShowHeroDetail(t_hid,m_current_pos);
			m_heroitem_list.p_SetIdOrder(0);
			bb_base_scene.g_game.m_guideScene.p_GuideStep4_6();
		}
		// Cell tags are "cell_<slot>", split on "_"; other tags' first part does not equal "cell".
		if(bb_std_lang.split(t_sender.m_Tag,"_")[0].compareTo("cell")==0){
			int t_cindex=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"_")[1].trim());
			p_ShowBattleBtn(-1);
			// Locked slots and occupied cells are ignored. Occupied ones are handled through their
			// sprite's battle_human tag.
			if(m_cantsetbg_arr[t_cindex].p_IsVisible() || !bb_std_lang.as(c_gHeroCell.class,t_sender).p_IsEmpty()){
				return 0;
			}
			// No more than six heroes may be in the grid at once.
			if(m_battle_hero_list.p_Count()>=6){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Szyx_1"),false,2000);
				return 0;
			}
			m_current_pos=t_cindex;
			// -1 tells the select flow that there is no occupant to remove and that any template
			// not already in the grid is allowed.
			m_current_hid=-1;
			if(m_sale_mask.p_Z()!=2.0f){
				m_sale_mask.p_Z2(2.0f);
				m_pos_selecth_panel.p_Z2(3.0f);
				m_ui_layer.p_SetZOrder(1);
			}
			m_pos_selecth_panel.p_Show();
			m_sale_mask.p_Show();
			p_InitHeroList("select_init");
		}
		// Opens hero_form with the tapped hero's only id as its data.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("list_human")==0){
			c_List30 t_data=(new c_List30()).m_List_new();
			t_data.p_AddLast30(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim()));
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(null,"hero_form",500,600,2,1,true,false,t_data,true);
		}
		// Equipment and treasure slot backgrounds carry "equipbg_<only id>" and open the same hero
		// form.
		if(bb_std_lang.split(t_sender.m_Tag,"_")[0].compareTo("equipbg")==0){
			c_List30 t_data2=(new c_List30()).m_List_new();
			t_data2.p_AddLast30(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"_")[1].trim()));
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(null,"hero_form",500,600,2,1,true,false,t_data2,true);
		}
		// p_IsOpenModule gives the level that unlocks the feature. A positive value above the
		// player's "Lv" shows a message, and anything else opens friend_form.
		if(t_sender.m_Tag.compareTo("friend_btn")==0){
			bb_.g_WriteLog("friend_btn",false);
			int t_openlv=bb_base_scene.g_basePublic.p_IsOpenModule("Friend");
			if(t_openlv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<t_openlv){
				String t_str="\u5c0f\u4f19\u4f34\u529f\u80fd\u9700\u8981"+String.valueOf(t_openlv)+"\u7ea7\u5f00\u653e";
				bb_base_scene.g_game.p_ShowMessage(t_str,false,2000);
			}else{
				bb_base_form.g_GetFormManagerInstance().p_CreateForm((c_gBaseForm)this,"friend_form",-1,-1,32,2,true,false,null,true);
			}
		}
		return 0;
	}
	@Override
	public final int p_UIClose(int t_type){
		bb_base_scene.g_game.m_guideScene.p_GuideStepOver4_6();
		if(bb_base_scene.g_game.m_guideScene.p_GuideStep5_1()){
		}
		return 0;
	}
	@Override
	public final int p_OnUIFocus(c_sObject t_sender){
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("battle_human")==0){
			int t_pos=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[2].trim());
			m_cansetbg_arr[t_pos].p_Checked(true);
		}
		return 0;
	}
	@Override
	public final int p_OnUILostFocus(c_sObject t_sender){
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("battle_human")==0){
			for(int t_i=0;t_i<bb_std_lang.length(m_cansetbg_arr);t_i=t_i+1){
				if(m_cansetbg_arr[t_i].p_Checked2()){
					m_cansetbg_arr[t_i].p_Checked(false);
				}
			}
		}
		return 0;
	}
	/**
	 * Plays or hides the slot effect on each unlocked slot. Effect sprites are created once per
	 * slot and kept until p_OnUIDiscard.
	 */
	public final int p_ShowEffect(boolean t_isshow){
		for(int t_i=0;t_i<bb_std_lang.length(m_pEffect_sprite_list);t_i=t_i+1){
			if(m_cansetbg_arr[t_i].p_IsVisible()){
				if(m_pEffect_sprite_list[t_i]==null){
					c_sSprite t_effect=(new c_sSprite()).m_sSprite_new();
					t_effect.p_Create11(m_bgeffect_arr[t_i],0,0,m_effect_resfile,"","");
					t_effect.p_SetAction("action",true);
					t_effect.p_PercentX2(50.0f);
					t_effect.p_PercentY2(50.0f);
					t_effect.p_SetBlend(1);
					m_pEffect_sprite_list[t_i]=t_effect;
				}
				if(t_isshow){
					m_pEffect_sprite_list[t_i].p_Show();
				}else{
					m_pEffect_sprite_list[t_i].p_Hide();
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIBeginDrag(c_sObject t_sender){
		p_ShowBattleBtn(-1);
		p_ShowEffect(true);
		return 0;
	}
	@Override
	public final int p_OnUIEndDrag(c_sObject t_sender,float t_x,float t_y,float t_x1,float t_y1){
		p_ShowEffect(false);
		return 0;
	}
	/**
	 * Collects the grid into slot to only id and sends it with the equipment-position array only
	 * when it differs from the saved baseline. Every cell in m_position_list must exist when this
	 * is called.
	 */
	public final int p_SaveHeroPosition(boolean t_show_mask){
		for(int t_i=0;t_i<bb_std_lang.length(m_hero_position_arr);t_i=t_i+1){
			m_hero_position_arr[t_i]=0;
		}
		String t_position_string="";
		String t_equip_pos_str="";
		// Empty cells stay 0. Each filled cell's first child is a hero sprite whose tag gives the
		// only id and slot.
		for(int t_i2=0;t_i2<bb_std_lang.length(m_position_list);t_i2=t_i2+1){
			if(m_position_list[t_i2].p_IsEmpty()){
				continue;
			}
			String[] t_tag_arr=bb_std_lang.split(m_position_list[t_i2].p_Childs()[0].m_Tag,"#");
			// The array index comes from the slot recorded in the sprite's tag, field 2, not from
			// t_i2.
			m_hero_position_arr[bb_std_lang._StringToInteger(t_tag_arr[2].trim())]=bb_std_lang._StringToInteger(t_tag_arr[1].trim());
		}
		// Compares all nine slots against the baseline; any difference forces a send.
		boolean t_issame=true;
		for(int t_i3=0;t_i3<bb_std_lang.length(m_hero_oldpos_arr);t_i3=t_i3+1){
			if(m_hero_position_arr[t_i3]!=m_hero_oldpos_arr[t_i3]){
				t_issame=false;
				break;
			}
		}
		// When nothing changed, only the shared array is reset to identity and no request goes
		// out.
		if(t_issame){
			bb_form_hero_setposition.g_equip_position_arr=new int[]{1,2,3,4,5,6,7,8,9};
		}else{
			// Sends two comma lists of nine entries, for example "0,15,0,0,22,0,0,0,0" with
			// "1,2,3,4,5,6,7,8,9". The reply arrives in p_OnRecvSetPos.
			for(int t_i4=0;t_i4<bb_std_lang.length(m_hero_position_arr);t_i4=t_i4+1){
				if(t_i4==0){
					t_position_string=String.valueOf(m_hero_position_arr[t_i4]);
					t_equip_pos_str=String.valueOf(bb_form_hero_setposition.g_equip_position_arr[t_i4]);
				}else{
					t_position_string=t_position_string+(","+String.valueOf(m_hero_position_arr[t_i4]));
					t_equip_pos_str=t_equip_pos_str+(","+String.valueOf(bb_form_hero_setposition.g_equip_position_arr[t_i4]));
				}
			}
			bb_base_scene.g_gamenet.p_SendSetHeroPosition(t_position_string,t_equip_pos_str,t_show_mask);
		}
		return 0;
	}
	@Override
	public final int p_OnUIDiscard(){
		// false is passed as the show-mask flag here, while the tab switch in p_OnUIChange passes
		// true.
		p_SaveHeroPosition(false);
		if(m_effect_resfile!=null){
			m_effect_resfile.p_Discard();
		}
		c_Enumerator22 t_=m_equipItemList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gItem t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_equipItemList.p_Clear2();
		m_equipItemList=null;
		c_Enumerator29 t_2=m_lbImgList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sImage t_node2=t_2.p_NextObject();
			t_node2.p_Discard();
		}
		m_lbImgList.p_Clear2();
		m_lbImgList=null;
		c_Enumerator16 t_3=m_itemlayerList.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_sLayer t_node3=t_3.p_NextObject();
			t_node3.p_Discard();
		}
		m_itemlayerList.p_Clear2();
		m_itemlayerList=null;
		for(int t_i=0;t_i<bb_std_lang.length(m_pEffect_sprite_list);t_i=t_i+1){
			if(m_pEffect_sprite_list[t_i]!=null){
				m_pEffect_sprite_list[t_i].p_Discard();
				m_pEffect_sprite_list[t_i]=null;
			}
		}
		if(m_hero_star_map!=null){
			c_ValueEnumerator29 t_4=m_hero_star_map.p_Values().p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_sImage t_node4=t_4.p_NextObject();
				t_node4.p_Discard();
			}
			m_hero_star_map.p_Clear2();
			m_hero_star_map=null;
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(m_nohero_img_arr);t_i2=t_i2+1){
			if(m_nohero_img_arr[t_i2]!=null){
				m_nohero_img_arr[t_i2].p_Discard();
				m_nohero_img_arr[t_i2]=null;
			}
		}
		for(int t_i3=0;t_i3<bb_std_lang.length(m_nohero_content_arr);t_i3=t_i3+1){
			if(m_nohero_content_arr[t_i3]!=null){
				m_nohero_content_arr[t_i3].p_Discard();
				m_nohero_content_arr[t_i3]=null;
			}
		}
		if(m_hero_sprite_map!=null){
			c_ValueEnumerator29 t_5=m_hero_sprite_map.p_Values().p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_sImage t_node5=t_5.p_NextObject();
				t_node5.p_Discard();
			}
			m_hero_sprite_map.p_Clear2();
			m_hero_sprite_map=null;
		}
		if(m_hero_itembg_map!=null){
			c_ValueEnumerator29 t_6=m_hero_itembg_map.p_Values().p_ObjectEnumerator();
			while(t_6.p_HasNext()){
				c_sImage t_node6=t_6.p_NextObject();
				t_node6.p_Discard();
			}
			m_hero_itembg_map.p_Clear2();
			m_hero_itembg_map=null;
		}
		if(m_hero_item_map!=null){
			c_ValueEnumerator28 t_7=m_hero_item_map.p_Values().p_ObjectEnumerator();
			while(t_7.p_HasNext()){
				c_sLayer t_node7=t_7.p_NextObject();
				t_node7.p_Discard();
			}
			m_hero_item_map.p_Clear2();
			m_hero_item_map=null;
		}
		if(m_heroitem_contentmap!=null){
			c_ValueEnumerator28 t_8=m_heroitem_contentmap.p_Values().p_ObjectEnumerator();
			while(t_8.p_HasNext()){
				c_sLayer t_node8=t_8.p_NextObject();
				t_node8.p_Discard();
			}
			m_heroitem_contentmap.p_Clear2();
			m_heroitem_contentmap=null;
		}
		if(m_battle_hero_list!=null){
			c_ValueEnumerator30 t_9=m_battle_hero_list.p_Values().p_ObjectEnumerator();
			while(t_9.p_HasNext()){
				c_sSprite t_node9=t_9.p_NextObject();
				t_node9.p_Discard();
			}
			m_battle_hero_list.p_Clear2();
		}
		// Cells go last, after the sprites inside them have been discarded through
		// m_battle_hero_list.
		for(int t_i4=0;t_i4<bb_std_lang.length(m_position_list);t_i4=t_i4+1){
			if(m_position_list[t_i4]!=null){
				m_position_list[t_i4].p_Discard();
				m_position_list[t_i4]=null;
			}
		}
		return 0;
	}
	/**
	 * Each successful equipment or treasure reply adds one. The second one hides loading and
	 * builds the UI. A failure only hides loading, so the UI is never built.
	 */
	public final int p_OnRecvItemGetAll2(boolean t__issuccess,int t_data_type){
		if(t__issuccess){
			m_data_count+=1;
			if(m_data_count>1){
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
				p_InitFormUI("");
			}
		}else{
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	/**
	 * A bought bag raises "HeroMax" by m_HeroBag_Buy_Slots and refreshes the count label.
	 */
	public final int p_OnRecvBuySlot(boolean t__issuccess){
		if(t__issuccess){
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("HeroMax",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")+bb_base_scene.g_baseCfgInfo.m_keyvalue.m_HeroBag_Buy_Slots,0);
			m_hero_count.p_Text2("\u643a\u5e26\u6570:"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count())+"/"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")));
		}
		return 0;
	}
	/**
	 * Removes one hero's widgets for one mode using the keys p_InitHeroList built. Star keys are
	 * regenerated from the star count, so that count must match what p_CreateStar used.
	 */
	public final int p_HeroItemDiscard(String t_init_type,int t_onlyid){
		c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_onlyid);
		c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo.p_GetIntValue("heroid"));
		int t_star=t_hinfo.m_star/10;
		String t_ikey="";
		// With three stars this removes keys "<mode>#<id>#0" through "#2".
		for(int t_i=0;t_i<t_star;t_i=t_i+1){
			t_ikey=t_init_type+("#"+String.valueOf(t_onlyid)+("#"+String.valueOf(t_i)));
			c_sImage t_item0=m_hero_star_map.p_Get(t_ikey);
			if(t_item0!=null){
				t_item0.p_Discard();
				m_hero_star_map.p_Remove(t_ikey);
			}
		}
		t_ikey=t_init_type+("#"+String.valueOf(t_onlyid));
		c_sImage t_item1=m_hero_sprite_map.p_Get(t_ikey);
		if(t_item1!=null){
			t_item1.p_Discard();
			m_hero_sprite_map.p_Remove(t_ikey);
		}
		t_ikey=t_init_type+("#"+String.valueOf(t_onlyid));
		c_sImage t_item2=m_hero_itembg_map.p_Get(t_ikey);
		if(t_item2!=null){
			t_item2.p_Discard();
			m_hero_itembg_map.p_Remove(t_ikey);
		}
		t_ikey=t_init_type+("#"+String.valueOf(t_onlyid));
		c_sLayer t_item3=m_hero_item_map.p_Get(t_ikey);
		if(t_item3!=null){
			t_item3.p_Discard();
			m_hero_item_map.p_Remove(t_ikey);
		}
		t_ikey=t_init_type+("#"+String.valueOf(t_onlyid));
		c_sLayer t_item4=m_heroitem_contentmap.p_Get(t_ikey);
		if(t_item4!=null){
			t_item4.p_Discard();
			m_heroitem_contentmap.p_Remove(t_ikey);
		}
		return 0;
	}
	/**
	 * After a confirmed sale, drops each sold hero's sale and list widgets and its data, then
	 * refreshes counts, clears the selection and re-pads the list. Loading is hidden whatever the
	 * result.
	 */
	public final int p_OnRecvHeroSell(boolean t_is_success){
		if(t_is_success){
			c_Enumerator18 t_=m_sell_heroid_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				int t_hid=t_.p_NextObject();
				// The list widgets are removed too, because sold heroes leave the normal list as
				// well.
				p_HeroItemDiscard("sale_init",t_hid);
				p_HeroItemDiscard("list_init",t_hid);
				c_sGameProperty t_node=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid);
				if(t_node!=null){
					t_node.p_Discard();
					bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Remove6(t_hid);
				}
			}
			m_hero_count.p_Text2("\u643a\u5e26\u6570:"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count())+"/"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")));
			m_shero_count.p_Text2(m_hero_count.p_Text());
			if(m_sell_heroid_list!=null){
				m_sell_heroid_list.p_Clear2();
			}
			m_sale_total_silver=0;
			m_sale_silver_count.p_Text2(String.valueOf(m_sale_total_silver));
			m_salebtn_label.p_Text2("\u4e00\u952e\u51fa\u552e");
			// Fewer heroes can change the padding count, for example from 6 heroes (2 tiles) to 5
			// (3 tiles).
			p_SetNoHeroImg();
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	/**
	 * On success, the sent layout becomes the new baseline, so an unchanged grid is not sent
	 * again. The tab and city red points are then shown or removed from p_CanSetHeroPosition.
	 */
	public final int p_OnRecvSetPos(int t__issuccess){
		c_gHeroSetPositionForm t_setform=bb_std_lang.as(c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		if(t__issuccess!=0){
			// m_hero_position_arr still holds what p_SaveHeroPosition last sent.
			for(int t_i=0;t_i<bb_std_lang.length(m_hero_oldpos_arr);t_i=t_i+1){
				m_hero_oldpos_arr[t_i]=m_hero_position_arr[t_i];
			}
			if(bb_base_scene.g_basePublic.p_CanSetHeroPosition()){
				bb_base_scene.g_basePublic.p_CreateRedPointInForm(m_form_name,m_hsetpos_check,90,20);
				// Scene id 6 is treated as a c_sCityScene, whose red points are updated by id.
				if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
					bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10020,"");
				}
			}else{
				if(t_setform!=null){
					bb_base_scene.g_basePublic.p_RemoveRedPoint(m_form_name,m_hsetpos_check);
				}
				if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
					bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_HideRedPoint(10019);
				}
			}
		}
		return 0;
	}
	/**
	 * Moves the friend marker between heroes. Old ids lose the marker and the 50000 bonus, and new
	 * ids gain both. The list is then re-sorted.
	 */
	public final int p_OnRecvShowFriendIcon(String t__newfriend,String t__oldfriend){
		String[] t_nf_arr=bb_std_lang.split(t__newfriend,",");
		String[] t_of_arr=bb_std_lang.split(t__oldfriend,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_of_arr);t_i=t_i+1){
			// "0" entries are skipped, so "0,23" only touches hero 23.
			if(t_of_arr[t_i].compareTo("0")==0){
				continue;
			}
			c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(bb_std_lang._StringToInteger(t_of_arr[t_i].trim()));
			c_sLayer t_ogroup=m_heroitem_contentmap.p_Get("list_init#"+t_of_arr[t_i]);
			c_sLayer t_oitem=m_hero_item_map.p_Get("list_init#"+t_of_arr[t_i]);
			c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo.p_GetIntValue("heroid"));
			c_sImage t_isbattle_img_friend=bb_std_lang.as(c_sImage.class,t_oitem.p_FindByName("isbattle_img_friend",-2,0,0));
			t_isbattle_img_friend.p_Hide();
			t_ogroup.m__id=t_hinfo.m_aptitude*1000+t_hdatainfo.p_GetIntValue("hero_level");
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(t_nf_arr);t_i2=t_i2+1){
			if(t_nf_arr[t_i2].compareTo("0")==0){
				continue;
			}
			c_sGameProperty t_nhdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(bb_std_lang._StringToInteger(t_nf_arr[t_i2].trim()));
			c_sLayer t_ngroup=m_heroitem_contentmap.p_Get("list_init#"+t_nf_arr[t_i2]);
			c_sLayer t_nitem=m_hero_item_map.p_Get("list_init#"+t_nf_arr[t_i2]);
			c_sHero t_nhinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_nhdatainfo.p_GetIntValue("heroid"));
			c_sImage t_nisbattle_img_friend=bb_std_lang.as(c_sImage.class,t_nitem.p_FindByName("isbattle_img_friend",-2,0,0));
			t_nisbattle_img_friend.p_Show();
			// Same sort formula as p_InitHeroList with the 50000 friend-position bonus.
			t_ngroup.m__id=50000+t_nhinfo.m_aptitude*1000+t_nhdatainfo.p_GetIntValue("hero_level");
		}
		m_heroitem_list.p_SetIdOrder(0);
		return 0;
	}
	@Override
	public final int p_OnUIChange(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("herolist_check")==0){
			c_sCheckBox t_scheck=bb_std_lang.as(c_sCheckBox.class,t_sender);
			if(t_scheck.p_Checked2()){
				m_hsetpos_check.p_Checked(false);
				m_herolist_panel.p_Show();
				m_hsetpos_panel.p_Hide();
				p_SaveHeroPosition(true);
				m_current_hid=-1;
				m_current_pos=0;
				p_ShowBattleBtn(-1);
			}
			// The checkbox is re-ticked every time, so tapping the active tab cannot untick it.
			// Leaving the position tab saves the layout and clears the selection.
			t_scheck.p_Checked(true);
		}
		if(t_sender.m_Tag.compareTo("hsetpos_check")==0){
			c_sCheckBox t_scheck2=bb_std_lang.as(c_sCheckBox.class,t_sender);
			if(t_scheck2.p_Checked2()){
				m_herolist_check.p_Checked(false);
				m_herolist_panel.p_Hide();
				m_hsetpos_panel.p_Show();
			}
			t_scheck2.p_Checked(true);
			// Any change on the position tab restarts the guide at stage 1, which p_OnUIRender
			// picks up once slot 1 is on screen.
			m_isSetPosFirstShow=1;
		}
		// A tick adds the hero's m_saleprice plus its "hero_price" to the total and records the
		// id. An untick subtracts the same amount and drops the id.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("hitem_check")==0){
			int t_onlyid=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_onlyid);
			c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo.p_GetIntValue("heroid"));
			if(bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked2()){
				m_sale_total_silver+=t_hinfo.m_saleprice+t_hdatainfo.p_GetIntValue("hero_price");
				m_salebtn_label.p_Text2("\u51fa  \u552e");
				m_sell_heroid_list.p_AddLast30(t_onlyid);
			}else{
				m_sale_total_silver-=t_hinfo.m_saleprice+t_hdatainfo.p_GetIntValue("hero_price");
				// The total is clamped at 0 so it never goes negative. Reaching 0 restores the
				// one-key label.
				if(m_sale_total_silver<0){
					m_sale_total_silver=0;
				}
				if(m_sale_total_silver==0){
					m_salebtn_label.p_Text2("\u4e00\u952e\u51fa\u552e");
				}
				m_sell_heroid_list.p_Remove6(t_onlyid);
			}
			m_sale_silver_count.p_Text2(String.valueOf(m_sale_total_silver));
		}
		// Stores the star from the tag "choise_star#<1-4>". A checked box unticks the others, and
		// re-ticking keeps the choice from being cleared by a second tap.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("choise_star")==0){
			m_choise_star_num=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			if(bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked2()){
				p_CheckStarChange(m_choise_star_num);
			}
			bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked(true);
		}
		return 0;
	}
}
