/*
 * Builds a picker that lists the player's heroes, equipment and treasures as smelting candidates,
 * with one scrolling layer per item type and three checkboxes acting as tabs. Init reads the mode
 * from the form data, loads the layout, tags the checkboxes with item types 0, 1 and 3, and fills
 * the hero list first. Checking a tab maps its type to a layer index, builds that list only if it
 * is still empty, then shows only that layer. Each row's button sends its events to the parent
 * form, with the item id, type and mode in its tag. Each row carries a sort key of
 * aptitude*1000+level, which its layer orders by, and discard frees every built row.
 */
package com.jalmeno.mjdld;

class c_gSmeltSelectForm extends c_gBaseForm{
	/**
	 * Mode taken from the first form-data value, 0 when there is none; 1 selects the filters that
	 * skip items already in the parent smelting form's list, and the value is also appended to
	 * each row's button tag.
	 */
	int m_stype=0;
	/**
	 * Row lists per type, kept so RefreshItem builds each type's rows only once per form.
	 */
	c_List28 m_hero_item_list=null;
	c_List28 m_equip_item_list=null;
	c_List28 m_artifact_item_list=null;
	c_sLayer m_smelt_select_panel=null;
	c_sImage m_list_mask_bottom=null;
	c_sImage m_list_mask_top=null;
	/**
	 * Checkbox i pairs with list layer i; their tags map positions 0, 1 and 2 to item types 0, 1
	 * and 3.
	 */
	c_sCheckBox[] m_smelt_check_arr=new c_sCheckBox[3];
	c_sLayer[] m_smelt_list_arr=new c_sLayer[3];
	/**
	 * Layer whose scroll offset drives the top and bottom masks in OnUIUpdate; set on each tab
	 * change.
	 */
	int m_list_index=0;
	public final c_gSmeltSelectForm m_gSmeltSelectForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	@Override
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"smelt_select_form","ronglian_xuanzhewupin_1.json",true);
		return 0;
	}
	/**
	 * Maps item type to its row list: 0 heroes, 1 equipment, 3 treasures; any other type, such as
	 * 2, gives null, which OnUIDiscard relies on to skip it.
	 */
	public final c_List28 p_GetTargetList(int t_type){
		c_List28 t_target_list=null;
		int t_kind=t_type;
		if(t_kind==0){
			t_target_list=this.m_hero_item_list;
		}else{
			if(t_kind==1){
				t_target_list=this.m_equip_item_list;
			}else{
				if(t_kind==3){
					t_target_list=this.m_artifact_item_list;
				}
			}
		}
		return t_target_list;
	}
	/**
	 * Parses the number after "#" in each checkbox tag and returns the first position that
	 * matches, so type 3 gives 2; if nothing matches it returns 1.
	 */
	public final int p_FindLayerIndex(int t__item_type){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_smelt_check_arr);t_i=t_i+1){
			if(bb_std_lang._StringToInteger(bb_std_lang.split(this.m_smelt_check_arr[t_i].m_Tag,"#")[1].trim())==t__item_type){
				return t_i;
			}
		}
		return 1;
	}
	/**
	 * Clones the smelt_select_panel template into the type's layer, fills icon, level, localized
	 * name and aptitude, and stores a sort key in m__id; t_flag comes back unchanged unless the
	 * layer lookup gives -1, in which case 0 is returned.
	 */
	public final int p_CreateListItem(int t_item_id,int t_item_type,int t_ilv,String t_iname,int t_iapti,c_List28 t_target_list,int t_flag){
		int t_lindex=this.p_FindLayerIndex(t_item_type);
		if(t_lindex==-1){
			t_flag=0;
			return t_flag;
		}
		c_sLayer t_item=new c_sLayer().m_sLayer_new();
		t_item.p_CreateUI2(this.m_smelt_list_arr[t_lindex],"ronglian_xuanzhewupin_1.json","smelt_select_panel",null,true);
		// Sized from the template panel, which stays hidden and serves only as the clone source.
		t_item.p_SetSize(((int)(this.m_smelt_select_panel.p_Width())),((int)(this.m_smelt_select_panel.p_Height())));
		t_item.p_SetRenderableCheck(true);
		t_target_list.p_AddLast28(t_item);
		c_sLayer t_smelt_select_icon=bb_std_lang.as(c_sLayer.class,t_item.p_FindByName("smelt_select_icon",-2,0,0));
		c_gItem t__item=new c_gItem().m_gItem_new();
		t__item.p_CreateItem(t_smelt_select_icon,t_item_type,t_item_id,88,88,1,false,20,true,false,0,true,false);
		bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("smelt_select_lv",-2,0,0)).p_Text2("Lv."+String.valueOf(t_ilv));
		bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("smelt_select_name",-2,0,0)).p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_iname));
		bb_std_lang.as(c_sLabel.class,t_item.p_FindByName("smelt_select_quality",-2,0,0)).p_Text2(String.valueOf(t_iapti));
		c_sButton t_select_btn=bb_std_lang.as(c_sButton.class,t_item.p_FindByName("smelt_select_bg",-2,0,0));
		// Tag format is smelt_select_bg#id#type#mode, for example "smelt_select_bg#1205#1#1" for
		// equipment 1205 in mode 1.
		t_select_btn.m_Tag="smelt_select_bg"+"#"+String.valueOf(t_item_id)+"#"+String.valueOf(t_item_type)+"#"+String.valueOf(this.m_stype);
		// Row clicks are handled by the parent form, not by this picker.
		t_select_btn.p_SetEventDelegate(this.m_parent_form,0);
		int t_idv=0;
		int t_kind=t_item_type;
		if(t_kind==0){
			c_sGameProperty t_hdatainfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_item_id);
			c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hdatainfo.p_GetIntValue("heroid"));
			// Sort key: aptitude 13 at level 40 gives 13040, so aptitude outranks level while
			// levels stay below 1000.
			t_idv=t_hinfo.m_aptitude*1000+t_hdatainfo.p_GetIntValue("hero_level");
		}else{
			if(t_kind==1){
				c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_item_id);
				c_sEquipment t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
				t_idv=t_einfo.m_Aptitude*1000+t_edatainfo.m_equip_level;
			}else{
				if(t_kind==3){
					c_gTreasureFormationInfo t_tdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_item_id);
					c_sTreasure t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdatainfo.m_ts_id);
					t_idv=t_tinfo.m_Aptitude*1000+t_tdatainfo.m_ts_level;
				}
			}
		}
		t_item.m__id=t_idv;
		return t_flag;
	}
	/**
	 * Builds rows only when the type's list is empty, so switching back to a tab reuses its rows;
	 * candidates come from the player's item maps in the base config.
	 */
	public final int p_RefreshItem(int t_itype){
		c_List28 t_target_list=this.p_GetTargetList(t_itype);
		int t_compareId=999999;
		if(t_target_list.p_IsEmpty()){
			int t_kind2=t_itype;
			if(t_kind2==0){
				int t_idx=0;
				c_ValueEnumerator4 t_heroEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
				while(t_heroEnum.p_HasNext()){
					c_sGameProperty t_node=t_heroEnum.p_NextObject();
					c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_GetIntValue("heroid"));
					boolean t_match=false;
					if(this.m_stype==1){
						// Mode 1 heroes: star/10 of at least 4 (integer division, so 45 gives 4),
						// position 0 or less, not the character's own hero, and not already in the
						// parent's smelt list.
						t_match=t_hinfo.m_star/10>=4 && t_node.p_GetIntValue("hero_position")<=0 && t_node.p_GetIntValue("hero_only_id")!=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId") && !bb_std_lang.as(c_gSmeltingForm.class,this.m_parent_form).m_smelt_item_list.p_Contains2(t_node.p_GetIntValue("hero_only_id"));
					}else{
						// Other modes keep the star, position and own-hero checks but require
						// level 2 or more instead of the smelt-list check.
						t_match=t_hinfo.m_star/10>=4 && t_node.p_GetIntValue("hero_position")<=0 && t_node.p_GetIntValue("hero_only_id")!=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId") && t_node.p_GetIntValue("hero_level")>=2;
					}
					if(t_match){
						t_compareId=this.p_CreateListItem(t_node.p_GetIntValue("hero_only_id"),t_itype,t_node.p_GetIntValue("hero_level"),t_hinfo.m_name,t_hinfo.m_aptitude,t_target_list,t_compareId);
						t_idx=t_idx+1;
					}
				}
			}else{
				if(t_kind2==1){
					int t_idx2=0;
					c_ValueEnumerator9 t_equipEnum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
					while(t_equipEnum.p_HasNext()){
						c_gEquipFormationInfo t_node2=t_equipEnum.p_NextObject();
						c_sEquipment t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_node2.m_equipid);
						// Star bucket: mode 1 accepts buckets 3 and 4, other modes bucket 5 at
						// level 2 or more; both require position 0 or less.
						int t_star=t_einfo.m_star/10;
						boolean t_match2=false;
						if(this.m_stype==1){
							t_match2=(t_star==4 || t_star==3) && !bb_std_lang.as(c_gSmeltingForm.class,this.m_parent_form).m_smelt_item_list.p_Contains2(t_node2.m_equip_only_id) && t_node2.m_equip_position<=0;
						}else{
							t_match2=t_star==5 && t_node2.m_equip_position<=0 && t_node2.m_equip_level>=2;
						}
						if(t_match2){
							t_compareId=this.p_CreateListItem(t_node2.m_equip_only_id,t_itype,t_node2.m_equip_level,t_einfo.m_name,t_einfo.m_Aptitude,t_target_list,t_compareId);
							t_idx2=t_idx2+1;
						}
					}
				}else{
					if(t_kind2==3){
						int t_idx3=0;
						c_ValueEnumerator10 t_treasureEnum=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
						while(t_treasureEnum.p_HasNext()){
							c_gTreasureFormationInfo t_node3=t_treasureEnum.p_NextObject();
							c_sTreasure t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node3.m_ts_id);
							boolean t_match3=false;
							if(this.m_stype==1){
								// Mode 1 treasures need the melt flag and bucket 5; other modes
								// need the rebirth flag, bucket 4 or more and level 2 or more.
								t_match3=t_tinfo.m_IsMelt && t_tinfo.m_star/10==5 && !bb_std_lang.as(c_gSmeltingForm.class,this.m_parent_form).m_smelt_item_list.p_Contains2(t_node3.m_ts_only_id) && t_node3.m_ts_eq_pos<=0;
							}else{
								t_match3=t_tinfo.m_IsRebirth && t_tinfo.m_star/10>=4 && t_node3.m_ts_eq_pos<=0 && t_node3.m_ts_level>=2;
							}
							if(t_match3){
								t_compareId=this.p_CreateListItem(t_node3.m_ts_only_id,t_itype,t_node3.m_ts_level,t_tinfo.m_name,t_tinfo.m_Aptitude,t_target_list,t_compareId);
								t_idx3=t_idx3+1;
							}
						}
					}
				}
			}
			// Runs once after all rows exist, ordering the layer by the m__id keys set in
			// CreateListItem.
			this.m_smelt_list_arr[this.p_FindLayerIndex(t_itype)].p_SetIdOrder(1);
		}
		return 0;
	}
	@Override
	public final int p_UIInit(String t_name){
		if(this.m_form_data.p_Count()>0){
			this.m_stype=this.m_form_data.p_Get2(0);
		}
		this.m_hero_item_list=new c_List28().m_List_new();
		this.m_equip_item_list=new c_List28().m_List_new();
		this.m_artifact_item_list=new c_List28().m_List_new();
		this.m_ui_layer.p_CreateUI(this,"ronglian_xuanzhewupin_1.json",null,true);
		// Centers a 960x640 layout on the display.
		this.m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
		this.m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
		this.m_smelt_select_panel=bb_std_lang.as(c_sLayer.class,this.p_FindByName("smelt_select_panel",-2,0,0));
		this.m_list_mask_bottom=bb_std_lang.as(c_sImage.class,this.p_FindByName("list_mask_bottom",-2,0,0));
		this.m_list_mask_top=bb_std_lang.as(c_sImage.class,this.p_FindByName("list_mask_top",-2,0,0));
		for(int t_i=0;t_i<bb_std_lang.length(this.m_smelt_check_arr);t_i=t_i+1){
			this.m_smelt_check_arr[t_i]=bb_std_lang.as(c_sCheckBox.class,this.p_FindByName("smelt_check"+String.valueOf(t_i),-2,0,0));
			this.m_smelt_check_arr[t_i].p_SetEventDelegate(this,0);
			this.m_smelt_list_arr[t_i]=bb_std_lang.as(c_sLayer.class,this.p_FindByName("smelt_select_list"+String.valueOf(t_i),-2,0,0));
		}
		this.m_smelt_check_arr[0].m_Tag="smelt_check#0";
		this.m_smelt_check_arr[1].m_Tag="smelt_check#1";
		// The third tab maps to type 3, which is why layer lookups go through FindLayerIndex
		// instead of using the type as an index.
		this.m_smelt_check_arr[2].m_Tag="smelt_check#3";
		this.m_smelt_select_panel.p_Hide();
		// Starts on the hero tab, matching m_list_index's initial 0.
		this.p_RefreshItem(0);
		this.p_Show();
		return 0;
	}
	@Override
	public final int p_OnUIUpdate(){
		// Top mask shows once scrolled (offset below 0); bottom mask shows while content remains
		// below, e.g. content 900 and height 400 show it while offset exceeds -500.
		if(this.m_smelt_list_arr[this.m_list_index]!=null){
			if(this.m_smelt_list_arr[this.m_list_index].m__yOffset<0.0f){
				this.m_list_mask_top.p_Show();
			}else{
				this.m_list_mask_top.p_Hide();
			}
			if(this.m_smelt_list_arr[this.m_list_index].m__yOffset>-this.m_smelt_list_arr[this.m_list_index].m__contentHeight+this.m_smelt_list_arr[this.m_list_index].p_Height()){
				this.m_list_mask_bottom.p_Show();
			}else{
				this.m_list_mask_bottom.p_Hide();
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIDiscard(){
		// Walks types 0 to 3 and skips the null list for type 2; each row layer is discarded
		// before its list is cleared.
		for(int t_i=0;t_i<4;t_i=t_i+1){
			if(this.p_GetTargetList(t_i)!=null){
				c_Enumerator16 t_=this.p_GetTargetList(t_i).p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_sLayer t_child=t_.p_NextObject();
					t_child.p_Discard();
				}
				this.p_GetTargetList(t_i).p_Clear2();
			}
		}
		return 0;
	}
	/**
	 * Shows the layer whose tag type equals t_index and unchecks and hides all others.
	 */
	public final int p_CheckChange(int t_index){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_smelt_check_arr);t_i=t_i+1){
			if(bb_std_lang._StringToInteger(bb_std_lang.split(this.m_smelt_check_arr[t_i].m_Tag,"#")[1].trim())!=t_index){
				this.m_smelt_check_arr[t_i].p_Checked(false);
				this.m_smelt_list_arr[t_i].p_Hide();
			}else{
				this.m_smelt_list_arr[t_i].p_Show();
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUIChange(c_sObject t_sender){
		// Unchecking the active tab re-checks it so one tab stays selected; checking a new one
		// builds its rows before CheckChange shows them.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("smelt_check")==0){
			if(!bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked2()){
				bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked(true);
			}else{
				int t_item_type=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
				this.m_list_index=this.p_FindLayerIndex(t_item_type);
				this.p_RefreshItem(t_item_type);
				this.p_CheckChange(t_item_type);
			}
		}
		return 0;
	}
}
