/*
 * Builds a scrolling list for swapping one equipment piece or treasure, in one of two modes set by
 * form data. p_UIInit reads the position, place, mode and item id, then either asks the server for
 * the item list or calls p_InitList at once; p_OnRecvItemGetAll also calls p_InitList when it gets
 * a success. In mode 0 each formation hero becomes a row, and m_eidmap records which item of the
 * same place each hero holds. In mode 1 each matching item becomes a row, and m_hidmap maps heroes
 * to positions. Each row's buttons carry a '#'-joined tag that p_OnUIClick splits to choose the
 * network request and its arguments.
 */
package com.jalmeno.mjdld;

class c_gChangeEquipForm extends c_gBaseForm{
	//更换装备
	c_List28 m_item_list=null;
	/**
	 * Icon items placed inside each row's elist_icon layer, one per row.
	 */
	c_List34 m_icon_list=null;
	c_List30 m_sing_list=null;
	c_sLayer m_change_elist=null;
	c_sLayer m_elist_item=null;
	c_sImage m_tipelist_tmask=null;
	c_sImage m_tipelist_bmask=null;
	/**
	 * Read from form data slot 0 in p_UIInit; in mode 1 it is the position whose item is being
	 * replaced, and in mode 0 a value of 0 selects the set path in p_InitList.
	 */
	int m_curr_pos=0;
	/**
	 * Form data slot 1; values above 4 route every lookup through the treasure tables, others
	 * through the equipment tables.
	 */
	int m_curr_place=0;
	int m_show_type=0;
	/**
	 * Form data slot 3, read only in mode 0; p_InitList needs it to be a key of the treasure or
	 * equipment data map.
	 */
	int m_curr_eid=-1;
	/**
	 * Mode 0 only: item only-id mapped to hero position, for items of the same place as
	 * m_curr_eid; rebuilt on each p_InitList and read by p_SeekEid.
	 */
	c_IntMap7 m_eidmap=null;
	/**
	 * Per-row scratch value in mode 0: the only-id of the item the row's hero already holds, or
	 * -1; it becomes the fourth part of the set_ebtn tag.
	 */
	int m_hequip_id=-1;
	/**
	 * Mode 1 only: hero only-id mapped to position, for formation heroes other than the one at
	 * m_curr_pos; read by p_SeekHid.
	 */
	c_IntMap7 m_hidmap=null;
	public final c_gChangeEquipForm m_gChangeEquipForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * Fills the list for the current mode; it expects m_item_list and m_icon_list to exist, so it
	 * must run after p_UIInit.
	 */
	public final int p_InitList(){
		if(m_show_type==0){
			m_eidmap=new c_IntMap7().m_IntMap_new();
			c_ValueEnumerator4 t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sGameProperty t_node=t_.p_NextObject();
				int t_pos=t_node.p_GetIntValue("hero_position");
				// Only positions 1 to 9 count as formation slots; heroes with any other position
				// get no row.
				if((t_pos>0) && t_pos<10){
					if(m_curr_place>4){
						// m_curr_eid must be present in the treasure data map here, or the lookups
						// on the next line have nothing to read.
						c_gTreasureFormationInfo t_tdata_info=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_curr_eid);
						c_sTreasure t_curr_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdata_info.m_ts_id);
						c_ValueEnumerator10 t_2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
						while(t_2.p_HasNext()){
							c_gTreasureFormationInfo t_node2=t_2.p_NextObject();
							// Finds the treasure of the same place already held by this hero, so
							// p_SeekEid can find it a few lines below.
							if(t_node2.m_ts_eq_pos!=t_pos){
								continue;
							}
							c_sTreasure t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node2.m_ts_id);
							if(t_tinfo.m_Place==t_curr_tinfo.m_Place){
								m_eidmap.p_Add8(t_node2.m_ts_only_id,t_node2.m_ts_eq_pos);
								// Only the first matching treasure per position is recorded.
								break;
							}
						}
						// The hero who already holds the current item gets no row, although that
						// hero's entry has already been added to m_eidmap.
						if(t_pos==t_tdata_info.m_ts_eq_pos){
							continue;
						}
					}else{
						c_gEquipFormationInfo t_edata_info=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_curr_eid);
						c_sEquipment t_curr_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edata_info.m_equipid);
						c_ValueEnumerator9 t_3=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
						while(t_3.p_HasNext()){
							c_gEquipFormationInfo t_node3=t_3.p_NextObject();
							if(t_node3.m_equip_position!=t_pos){
								continue;
							}
							c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_node3.m_equipid);
							if(t_equip_info.m_Place==t_curr_einfo.m_Place){
								m_eidmap.p_Add8(t_node3.m_equip_only_id,t_node3.m_equip_position);
								break;
							}
						}
						if(t_pos==t_edata_info.m_equip_position){
							continue;
						}
					}
					c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_GetIntValue("heroid"));
					c_sLayer t_item=new c_sLayer().m_sLayer_new();
					// Each row is a fresh copy of the hidden elist_item template, added under the
					// scrolling change_elist layer.
					t_item.p_CreateUI2(m_change_elist,"geng_huan_zhuang_bei_1.json","elist_item",null,true);
					t_item.p_SetSize(410,118);
					m_item_list.p_AddLast28(t_item);
					t_item.p_SetRenderableCheck(true);
					c_sLabel t_isequip_text=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("isequip_text",-2,0,0));
					c_sLabel t_noequip_text=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("noequip_text",-2,0,0));
					c_sLabel t_elist_ilv=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("elist_ilv",-2,0,0));
					c_sLabel t_elist_iname=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("elist_iname",-2,0,0));
					c_sButton t_set_ebtn=bb_std_lang.as(c_sButton.class,t_item.p_FindByName("set_ebtn",-2,0,0));
					c_sButton t_change_ebtn=bb_std_lang.as(c_sButton.class,t_item.p_FindByName("change_ebtn",-2,0,0));
					c_sCheckBox t_elist_bg=bb_std_lang.as(c_sCheckBox.class,t_item.p_FindByName("elist_bg",-2,0,0));
					c_sLayer t_elist_icon=bb_std_lang.as(c_sLayer.class,t_item.p_FindByName("elist_icon",-2,0,0));
					c_gItem t__item=new c_gItem().m_gItem_new();
					// Icon kind 0 draws the hero, keyed by hero_only_id.
					t__item.p_CreateItem(t_elist_icon,0,t_node.p_GetIntValue("hero_only_id"),88,88,1,true,20,true,false,0,true,false);
					t__item.m_Tag="item";
					t__item.p_SetHandle3(1);
					t__item.p_PercentX2(50.0f);
					t__item.p_PercentY2(50.0f);
					m_icon_list.p_AddLast34(t__item);
					t_change_ebtn.p_SetEventDelegate(this,0);
					t_set_ebtn.p_SetEventDelegate(this,0);
					// Works only because the scan above has just added this hero's position to
					// m_eidmap.
					int t_eid=p_SeekEid(t_pos);
					String t_ename="";
					// Path for a current item that sits at position 0: the set button is shown,
					// and m_hequip_id is updated for each row.
					if(m_curr_pos==0){
						t_change_ebtn.p_Hide();
						t_set_ebtn.p_Show();
						if(m_curr_place>4){
							if(t_eid!=-1){
								c_sTreasure t_equiped_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_eid).m_ts_id);
								t_ename=t_equiped_info.m_name;
								m_hequip_id=t_eid;
							}else{
								m_hequip_id=-1;
							}
						}else{
							if(t_eid!=-1){
								m_hequip_id=t_eid;
								c_sEquipment t_equiped_info2=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_eid).m_equipid);
								t_ename=t_equiped_info2.m_name;
							}else{
								m_hequip_id=-1;
							}
						}
						// Example: current item 501, hero at position 3 holding item 77 gives
						// "set_ebtn#501#3#77"; with no held item the last part is -1.
						t_set_ebtn.m_Tag=String.valueOf("set_ebtn"+"#")+String.valueOf(m_curr_eid)+"#"+String.valueOf(t_pos)+"#"+String.valueOf(m_hequip_id);
					}else{
						t_change_ebtn.p_Show();
						t_set_ebtn.p_Hide();
						if(m_curr_place>4){
							if(t_eid!=-1){
								c_sTreasure t_equiped_info3=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_eid).m_ts_id);
								t_ename=t_equiped_info3.m_name;
							}
						}else{
							if(t_eid!=-1){
								c_sEquipment t_equiped_info4=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_eid).m_equipid);
								t_ename=t_equiped_info4.m_name;
							}
						}
						// Four-part tag (hero holds nothing of this place) versus three-part tag
						// (hero holds item t_eid); p_OnUIClick tells them apart by part count.
						if(t_eid==-1){
							t_change_ebtn.m_Tag=String.valueOf("change_ebtn"+"#")+String.valueOf(m_curr_eid)+"#"+String.valueOf(t_pos)+"#"+String.valueOf(m_curr_place);
						}else{
							t_change_ebtn.m_Tag=String.valueOf("change_ebtn"+"#")+String.valueOf(t_eid)+"#"+String.valueOf(m_curr_pos);
						}
					}
					// A non-empty name means the hero already holds an item of this place; the
					// background checkbox shows that state.
					if(t_ename.compareTo("")!=0){
						t_isequip_text.p_Text2("已装备了"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_ename));
						t_isequip_text.p_Show();
						t_noequip_text.p_Hide();
						t_elist_bg.p_Checked(true);
					}else{
						t_isequip_text.p_Hide();
						t_noequip_text.p_Show();
						t_elist_bg.p_Checked(false);
					}
					String t_hname="";
					// A nonzero is_character flag uses the player's own name from the game
					// properties instead of the hero table name.
					if(t_node.p_GetIntValue("is_character")!=0){
						t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
					}else{
						t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_hinfo.m_name);
					}
					// In mode 0 the level label shows the hero's level, not the item's level.
					t_elist_ilv.p_Text2("Lv."+String.valueOf(t_node.p_GetIntValue("hero_level")));
					t_elist_iname.p_Text2(t_hname);
				}
			}
		}else{
			if(m_show_type==1){
				m_hidmap=new c_IntMap7().m_IntMap_new();
				c_ValueEnumerator4 t_4=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					c_sGameProperty t_node4=t_4.p_NextObject();
					int t_pos2=t_node4.p_GetIntValue("hero_position");
					if(t_pos2>0 && t_pos2<10){
						// The hero at m_curr_pos is left out, so items held at that position show
						// the set button.
						if(t_pos2!=m_curr_pos){
							m_hidmap.p_Add8(t_node4.p_GetIntValue("hero_only_id"),t_pos2);
						}
					}
				}
				if(m_curr_place>4){
					p_ShowTreasure2();
				}else{
					p_ShowNormalEquipe();
				}
			}
		}
		return 0;
	}
	/**
	 * On failure the list is left empty, but the loading indicator is still hidden.
	 */
	public final int p_OnRecvItemGetAll(boolean t__issuccess){
		final int t_i=0;
		if(t__issuccess){
			p_InitList();
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return t_i;
	}
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		String[] t_arr=bb_std_lang.split(t_sender.m_Tag,"#");
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("change_ebtn")==0){
			t_arr=bb_std_lang.split(t_sender.m_Tag,"#");
			if(m_show_type==0){
				int t_place=0;
				// Example: "change_ebtn#501#3#5" has 4 parts, so place is sent negated (-5);
				// "change_ebtn#77#2" has 3 parts and sends +5.
				if(bb_std_lang.length(t_arr)>3){
					t_place=-m_curr_place;
				}else{
					t_place=m_curr_place;
				}
				// Arguments are position first, then item id: for a 4-part tag that is the hero's
				// position and the current item; for a 3-part tag it is m_curr_pos and the hero's
				// held item.
				bb_base_scene.g_gamenet.p_SendSwitchEquip(bb_std_lang._StringToInteger(t_arr[2].trim()),bb_std_lang._StringToInteger(t_arr[1].trim()),t_place);
			}else{
				// Mode 1 tags are "change_ebtn#id", so the id is always part 1 and the target is
				// m_curr_pos.
				bb_base_scene.g_gamenet.p_SendSwitchEquip(m_curr_pos,bb_std_lang._StringToInteger(t_arr[1].trim()),m_curr_place);
			}
		}
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("set_ebtn")==0){
			if(m_show_type==0){
				t_arr=bb_std_lang.split(t_sender.m_Tag,"#");
				int t_eid=bb_std_lang._StringToInteger(t_arr[1].trim());
				if(m_curr_place>4){
					// Sends the item id, the target hero's position and that hero's held item id,
					// or -1, parsed from the four-part set tag.
					bb_base_scene.g_gamenet.p_SendSetTreasure(t_eid,bb_std_lang._StringToInteger(t_arr[2].trim()),bb_std_lang._StringToInteger(t_arr[3].trim()));
				}else{
					bb_base_scene.g_gamenet.p_SendSetEquip(t_eid,bb_std_lang._StringToInteger(t_arr[2].trim()),bb_std_lang._StringToInteger(t_arr[3].trim()));
				}
			}else{
				// Mode 1 set tags have two parts: "set_ebtn#id".
				int t_eid2=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
				if(m_curr_place>4){
					// The last argument is 0 in mode 1, where p_ShowTreasure2 and
					// p_ShowNormalEquipe record no held item id.
					bb_base_scene.g_gamenet.p_SendSetTreasure(t_eid2,m_curr_pos,0);
				}else{
					bb_base_scene.g_gamenet.p_SendSetEquip(t_eid2,m_curr_pos,0);
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIDiscard(){
		if(m_icon_list!=null){
			c_Enumerator22 t_=m_icon_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_node=t_.p_NextObject();
				if(t_node!=null){
					t_node.p_Discard();
				}
			}
			m_icon_list.p_Clear2();
			m_icon_list=null;
		}
		if(m_item_list!=null){
			c_Enumerator16 t_2=m_item_list.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sLayer t_node2=t_2.p_NextObject();
				if(t_node2!=null){
					t_node2.p_Discard();
				}
			}
			m_item_list.p_Clear2();
			m_item_list=null;
		}
		return 0;
	}
	@Override
	public final int p_OnUILoadResource(){
		// Queues loading of the same layout file that p_UIInit and the row builders use.
		bb_resourcequeue.g_CreateResourceQueue(this,"change_equip_form","geng_huan_zhuang_bei_1.json",true);
		return 0;
	}
	@Override
	public final int p_OnUIUpdate(){
		// The top and bottom masks hint that more rows are hidden above or below the visible area.
		if(m_change_elist!=null){
			if(m_change_elist.m__yOffset<0.0f){
				m_tipelist_tmask.p_Show();
			}else{
				m_tipelist_tmask.p_Hide();
			}
			// Example: content 600 high in a 400-high view gives a threshold of -200; at offset 0
			// the bottom mask shows and the top hides, and at -200 only the top mask shows.
			if(m_change_elist.m__yOffset>-m_change_elist.m__contentHeight+m_change_elist.p_Height()){
				m_tipelist_bmask.p_Show();
			}else{
				m_tipelist_bmask.p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Linear scan of m_eidmap for the first item whose recorded position equals t_p; returns its
	 * only-id, or -1 if none.
	 */
	public final int p_SeekEid(int t_p){
		c_NodeEnumerator2 t_=m_eidmap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node41 t_node=t_.p_NextObject();
			if(t_p==t_node.m_value){
				return t_node.p_Key();
			}
		}
		return -1;
	}
	/**
	 * Same scan over m_hidmap, returning a hero only-id or -1; m_hidmap must already be built,
	 * which mode 1 does before calling the show methods.
	 */
	public final int p_SeekHid(int t_p){
		c_NodeEnumerator2 t_=m_hidmap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node41 t_node=t_.p_NextObject();
			if(t_p==t_node.m_value){
				return t_node.p_Key();
			}
		}
		return -1;
	}
	/**
	 * Mode 1 list for ordinary equipment: one row per owned item of the current place, except
	 * items at m_curr_pos.
	 */
	public final int p_ShowNormalEquipe(){
		int t_hid=0;
		c_ValueEnumerator9 t_=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gEquipFormationInfo t_node=t_.p_NextObject();
			c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_node.m_equipid);
			if(t_equip_info.m_Place==m_curr_place){
				if(t_node.m_equip_position!=m_curr_pos){
					c_sLayer t_item=new c_sLayer().m_sLayer_new();
					t_item.p_CreateUI2(m_change_elist,"geng_huan_zhuang_bei_1.json","elist_item",null,true);
					t_item.p_SetSize(410,118);
					m_item_list.p_AddLast28(t_item);
					t_item.p_SetRenderableCheck(true);
					c_sLabel t_elist_ilv=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("elist_ilv",-2,0,0));
					c_sLabel t_elist_iname=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("elist_iname",-2,0,0));
					// In mode 1 the level label shows the item's own level.
					t_elist_ilv.p_Text2("Lv."+String.valueOf(t_node.m_equip_level));
					t_elist_iname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_equip_info.m_name));
					c_sLayer t_elist_icon=bb_std_lang.as(c_sLayer.class,t_item.p_FindByName("elist_icon",-2,0,0));
					c_gItem t__item=new c_gItem().m_gItem_new();
					// Icon kind 1 draws an equipment item, keyed by its only-id.
					t__item.p_CreateItem(t_elist_icon,1,t_node.m_equip_only_id,88,88,1,true,20,true,false,0,true,false);
					t__item.m_Tag="item";
					t__item.p_SetHandle3(1);
					t__item.p_PercentX2(50.0f);
					t__item.p_PercentY2(50.0f);
					m_icon_list.p_AddLast34(t__item);
					c_sLabel t_isequip_text=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("isequip_text",-2,0,0));
					c_sLabel t_noequip_text=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("noequip_text",-2,0,0));
					c_sButton t_set_ebtn=bb_std_lang.as(c_sButton.class,t_item.p_FindByName("set_ebtn",-2,0,0));
					c_sButton t_change_ebtn=bb_std_lang.as(c_sButton.class,t_item.p_FindByName("change_ebtn",-2,0,0));
					c_sCheckBox t_elist_bg=bb_std_lang.as(c_sCheckBox.class,t_item.p_FindByName("elist_bg",-2,0,0));
					// Both buttons get a two-part tag; which one is visible decides which request
					// a click sends.
					t_change_ebtn.m_Tag=String.valueOf("change_ebtn"+"#")+String.valueOf(t_node.m_equip_only_id);
					t_set_ebtn.m_Tag=String.valueOf("set_ebtn"+"#")+String.valueOf(t_node.m_equip_only_id);
					t_change_ebtn.p_SetEventDelegate(this,0);
					t_set_ebtn.p_SetEventDelegate(this,0);
					// Positions outside 1 to 9, and m_curr_pos itself, are absent from m_hidmap,
					// so such items get -1 and the set button.
					t_hid=p_SeekHid(t_node.m_equip_position);
					// A free item offers set; an item held by another formation hero offers change
					// and names that hero.
					if(t_hid==-1){
						t_isequip_text.p_Hide();
						t_noequip_text.p_Show();
						t_change_ebtn.p_Hide();
						t_set_ebtn.p_Show();
						t_elist_bg.p_Checked(false);
					}else{
						t_isequip_text.p_Show();
						t_noequip_text.p_Hide();
						t_change_ebtn.p_Show();
						t_set_ebtn.p_Hide();
						t_elist_bg.p_Checked(true);
						c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid);
						c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid).p_GetIntValue("heroid"));
						String t_hname="";
						if(t_hdatainfo.p_GetIntValue("is_character")!=0){
							t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
						}else{
							t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero_info.m_name);
						}
						t_isequip_text.p_Text2("装备于"+t_hname);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Treasure counterpart of p_ShowNormalEquipe, with an extra star filter and icon kind 3.
	 */
	public final int p_ShowTreasure2(){
		int t_hid=0;
		c_ValueEnumerator10 t_=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gTreasureFormationInfo t_node=t_.p_NextObject();
			c_sTreasure t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node.m_ts_id);
			// Treasures whose m_star ends in the digit 9 (for example 19 or 29) get no row.
			if(t_tinfo.m_star%10!=9){
				if(t_tinfo.m_Place==m_curr_place){
					if(t_node.m_ts_eq_pos!=m_curr_pos){
						c_sLayer t_item=new c_sLayer().m_sLayer_new();
						t_item.p_CreateUI2(m_change_elist,"geng_huan_zhuang_bei_1.json","elist_item",null,true);
						t_item.p_SetSize(410,118);
						m_item_list.p_AddLast28(t_item);
						t_item.p_SetRenderableCheck(true);
						c_sLabel t_elist_ilv=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("elist_ilv",-2,0,0));
						c_sLabel t_elist_iname=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("elist_iname",-2,0,0));
						t_elist_ilv.p_Text2("Lv."+String.valueOf(t_node.m_ts_level));
						t_elist_iname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_tinfo.m_name));
						c_sLayer t_elist_icon=bb_std_lang.as(c_sLayer.class,t_item.p_FindByName("elist_icon",-2,0,0));
						c_gItem t__item=new c_gItem().m_gItem_new();
						t__item.p_CreateItem(t_elist_icon,3,t_node.m_ts_only_id,88,88,1,true,20,true,false,0,true,false);
						t__item.m_Tag="item";
						t__item.p_SetHandle3(1);
						t__item.p_PercentX2(50.0f);
						t__item.p_PercentY2(50.0f);
						m_icon_list.p_AddLast34(t__item);
						c_sLabel t_isequip_text=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("isequip_text",-2,0,0));
						c_sLabel t_noequip_text=bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("noequip_text",-2,0,0));
						c_sButton t_set_ebtn=bb_std_lang.as(c_sButton.class,t_item.p_FindByName("set_ebtn",-2,0,0));
						c_sButton t_change_ebtn=bb_std_lang.as(c_sButton.class,t_item.p_FindByName("change_ebtn",-2,0,0));
						c_sCheckBox t_elist_bg=bb_std_lang.as(c_sCheckBox.class,t_item.p_FindByName("elist_bg",-2,0,0));
						t_change_ebtn.m_Tag=String.valueOf("change_ebtn"+"#")+String.valueOf(t_node.m_ts_only_id);
						t_set_ebtn.m_Tag=String.valueOf("set_ebtn"+"#")+String.valueOf(t_node.m_ts_only_id);
						t_change_ebtn.p_SetEventDelegate(this,0);
						t_set_ebtn.p_SetEventDelegate(this,0);
						// The same held-or-free test as for equipment, using the treasure's
						// equipped position.
						t_hid=p_SeekHid(t_node.m_ts_eq_pos);
						if(t_hid==-1){
							t_isequip_text.p_Hide();
							t_noequip_text.p_Show();
							t_change_ebtn.p_Hide();
							t_set_ebtn.p_Show();
							t_elist_bg.p_Checked(false);
						}else{
							t_isequip_text.p_Show();
							t_noequip_text.p_Hide();
							t_change_ebtn.p_Show();
							t_set_ebtn.p_Hide();
							t_elist_bg.p_Checked(true);
							c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_hid);
							c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo.p_GetIntValue("heroid"));
							String t_hname="";
							if(t_hdatainfo.p_GetIntValue("is_character")!=0){
								t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
							}else{
								t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero_info.m_name);
							}
							t_isequip_text.p_Text2("装备于"+t_hname);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Creates the row lists, loads and centers the layout, reads form data, and then lists items
	 * either now or after a server request.
	 */
	@Override
	public final int p_UIInit(String t_name){
		m_item_list=new c_List28().m_List_new();
		m_icon_list=new c_List34().m_List_new();
		m_sing_list=new c_List30().m_List_new();
		m_ui_layer.p_CreateUI(this,"geng_huan_zhuang_bei_1.json",null,true);
		// Centers a 960x640 layout; for example, a 1280-wide display gives x = (1280-960)*0.5 =
		// 160.
		m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
		m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
		m_change_elist=bb_std_lang.as(c_sLayer.class,p_FindByName("change_elist",-2,0,0));
		m_elist_item=bb_std_lang.as(c_sLayer.class,p_FindByName("elist_item",-2,0,0));
		m_tipelist_tmask=bb_std_lang.as(c_sImage.class,p_FindByName("tipelist_tmask",-2,0,0));
		m_tipelist_bmask=bb_std_lang.as(c_sImage.class,p_FindByName("tipelist_bmask",-2,0,0));
		// The template row stays hidden; only its copies appear in the list.
		m_elist_item.p_Hide();
		m_curr_pos=m_form_data.p_Get2(0);
		m_curr_place=m_form_data.p_Get2(1);
		// Slot 2 chooses the mode: 0 lists heroes, 1 lists items; any other value leaves the list
		// empty.
		m_show_type=m_form_data.p_Get2(2);
		if(m_show_type==0){
			m_curr_eid=m_form_data.p_Get2(3);
		}
		if(m_curr_place>4){
			// A cached value of -1 means the treasure list has not been fetched yet, so it is
			// requested instead of listed at once; slot 0 plays the same role for equipment.
			if(bb_form_package.g_item_data_arr[2]==-1){
				bb_base_scene.g_gamenet.p_SendGetTreasure();
			}else{
				p_InitList();
			}
		}else{
			if(bb_form_package.g_item_data_arr[0]==-1){
				bb_base_scene.g_gamenet.p_SendGetEquip();
			}else{
				p_InitList();
			}
		}
		// The form is shown even while the item list is still being requested.
		p_Show();
		return 0;
	}
}
