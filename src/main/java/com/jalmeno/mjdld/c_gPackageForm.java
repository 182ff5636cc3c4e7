/*
 * Drives a five-tab inventory window. It fetches each item category from the server or reuses
 * cached data, queues icon resources per tab, builds one scrollable grid of cells per tab from the
 * shared config data, and handles clicks, tab switches and server replies. Loading has two stages:
 * p_UIInit with the name "packageform" builds the frame and requests any missing data, and
 * p_UIInit with a queue name of the form "packageform_N" builds tab N through p_PackageItemInit. A
 * quick-sale mode moves items into a separate sale list with a running count and price.
 * p_UIReceiveMethod turns that list into a sell request, and p_OnRecvBagSell applies the reply.
 * Item id, page and unit price travel in '#'-separated tags on each cell, and most handlers parse
 * them back.
 */
package com.jalmeno.mjdld;

/**
 * Every per-tab array is indexed by the same page number, 0 to 4, and the item type passed to
 * p_CreateItem and to the tips form is always that page number plus one.
 */
class c_gPackageForm extends c_gBaseForm{
	
	/**
	 * Holds the data types whose server data has arrived or was already cached. Its count is
	 * compared with the length of g_item_data_arr minus one to decide when every category is
	 * ready.
	 */
	c_List30 m_type_arr=null;
	
	/**
	 * Set from the name p_UIInit receives, and reset to "packageform_N" before tab icons are
	 * queued. p_PackageItemInit reads N from the part after the underscore, so it depends on that
	 * form.
	 */
	String m_resourse_name="";
	
	/**
	 * Runs the base form setup and returns this so creation can be chained.
	 */
	public final c_gPackageForm m_gPackageForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	
	@Override
	public final int p_OnUILoadResource(){
		//静态背包界面
		bb_resourcequeue.g_CreateResourceQueue(this,"packageform",
			"beibao_jiemian_1.json,beibao_chushou_shuliang_1.json,beibao_chushou_queding_1.json",true);
		// Created here so that p_UIInit can append cached categories to it before p_RecvDataInit
		// replaces it with a fresh list.
		this.m_type_arr=(new c_List30()).m_List_new();
		return 0;
	}
	
	//显示装备碎片红点
	public final int p_ShowRedPoint2(){
		// The red point goes on the second checkbox, the fragment tab, at offset 90,20. It needs
		// m_package_check_Arr to be filled, which is why p_RecvDataInit calls this as its last
		// step.
		if(bb_base_scene.g_basePublic.p_EquipmentFragmentEnough()){
			bb_base_scene.g_basePublic.p_CreateRedPointInForm(this.m_form_name,this.m_package_check_Arr[1],90,20);
		}
		return 0;
	}
	
	//初始化数据
	public final int p_RecvDataInit(){
		// The sale maps are rebuilt empty here, so no selection survives a data reload.
		this.m_sale_item_list=(new c_IntMap53()).m_IntMap_new();
		this.m_sale_item_cell_list=(new c_IntMap40()).m_IntMap_new();
		this.m_type_arr=(new c_List30()).m_List_new();
		this.m_quick_sale_btn=bb_std_lang.as(c_sButton.class,this.p_FindByName("quick_sale_btn",-2,0,0));
		this.m_package_list_panel=bb_std_lang.as(c_sLayer.class,this.p_FindByName("package_list_panel",-2,0,0));
		this.m_package_mask_top=bb_std_lang.as(c_sImage.class,this.p_FindByName("package_mask_top",-2,0,0));
		this.m_package_mask_bottom=bb_std_lang.as(c_sImage.class,this.p_FindByName("package_mask_bottom",-2,0,0));
		this.m_quick_sale_label=bb_std_lang.as(c_sLabel.class,this.p_FindByName("quick_sale_label",-2,0,0));
		// Checkbox widgets are looked up by 1-based names ("CheckBox_1") but tagged with 0-based
		// ones ("CheckBox_0"), so p_OnUIChange can use the tag suffix directly as the page index.
		for(int t_i=0;t_i<bb_std_lang.length(this.m_package_check_Arr);t_i=t_i+1){
			this.m_package_check_Arr[t_i]=bb_std_lang.as(c_sCheckBox.class,this.p_FindByName("CheckBox_"+String.valueOf(t_i+1),-2,0,0));
			this.m_package_check_Arr[t_i].m_Tag="CheckBox_"+String.valueOf(t_i);
			this.m_package_check_Arr[t_i].p_SetEventDelegate(this,0);
			this.m_item_group_list[t_i]=(new c_IntMap40()).m_IntMap_new();
			this.m_package_item_list[t_i]=(new c_IntMap53()).m_IntMap_new();
			this.m_package_page_list[t_i]=(new c_sLayer()).m_sLayer_new();
			// Each tab gets its own list layer, sized to the shared package panel, with the same
			// layout arguments as the quick-sale list below, so all five grids overlap in one
			// place.
			this.m_package_page_list[t_i].p_CreateListLayer(this.m_package_list_panel,(int)this.m_package_list_panel.p_Width(),(int)this.m_package_list_panel.p_Height(),
				12,7);
			this.m_package_page_list[t_i].p_SetTouchable(true,false);
			this.m_package_page_list[t_i].p_SetClip(true);
			// Only tab 0 starts visible, which matches the initial m_current_page of 0.
			if(t_i!=0){
				this.m_package_page_list[t_i].p_Hide();
			}
		}
		// These quick-sale widgets are looked up after the tab loop, but nothing in the loop
		// depends on them.
		this.m_quick_list_mask_top=bb_std_lang.as(c_sImage.class,this.p_FindByName("quick_list_mask_top",-2,0,0));
		this.m_quick_list_mask_bottom=bb_std_lang.as(c_sImage.class,this.p_FindByName("quick_list_mask_bottom",-2,0,0));
		this.m_quick_sale_post=bb_std_lang.as(c_sButton.class,this.p_FindByName("quick_sale_post",-2,0,0));
		this.m_selected_item_count=bb_std_lang.as(c_sLabel.class,this.p_FindByName("selected_item_count",-2,0,0));
		this.m_quick_sale_total_price=bb_std_lang.as(c_sLabel.class,this.p_FindByName("quick_sale_total_price",-2,0,0));
		this.m_sale_list_panel=bb_std_lang.as(c_sLayer.class,this.p_FindByName("sale_list_panel",-2,0,0));
		this.m_quick_sale_list=(new c_sLayer()).m_sLayer_new();
		this.m_quick_sale_list.p_CreateListLayer(this.m_sale_list_panel,(int)this.m_sale_list_panel.p_Width(),(int)this.m_sale_list_panel.p_Height(),
			12,7);
		this.m_quick_sale_list.p_SetTouchable(true,false);
		this.m_quick_sale_list.p_SetClip(true);
		this.m_quick_sale_post.m_Tag="quick_sale_post";
		this.m_quick_sale_btn.m_Tag="quick_sale_btn";
		this.m_quick_sale_post.p_SetEventDelegate(this,0);
		this.m_quick_sale_btn.p_SetEventDelegate(this,0);
		// All four scroll masks start hidden; p_OnUIUpdate shows or hides them every frame as the
		// lists scroll.
		this.m_quick_list_mask_top.p_Hide();
		this.m_quick_list_mask_bottom.p_Hide();
		this.m_package_mask_top.p_Hide();
		this.m_package_mask_bottom.p_Hide();
		this.p_ShowRedPoint2();
		return 0;
	}
	
	/**
	 * Maps a page index to its icon folder prefix. Pages 0 and 1 share the equipment folder, pages
	 * 3 and 4 share the item folder, and any other value yields an empty prefix. Callers append
	 * the icon id and ".png", so page 2 with icon 7 gives "ts_icon/iconts_7.png".
	 */
	public final String p_FindIconPath(int t__type){
		int t_icon_type=t__type;
		if(t_icon_type==0){
			return "equip_icon/iconeq_";
		}else if(t_icon_type==1){
			return "equip_icon/iconeq_";
		}else if(t_icon_type==2){
			return "ts_icon/iconts_";
		}else if(t_icon_type==3){
			return "item_icon/iconitem_";
		}else if(t_icon_type==4){
			return "item_icon/iconitem_";
		}
		return "";
	}
	
	/**
	 * Guide state: -1 means no equipment cell has been built yet, 0 means the first one exists, 1
	 * means it reports a positive x position, and 2 means the guide step has already fired.
	 */
	int m_is_render_first=-1;
	
	/**
	 * The first equipment cell built on tab 0, watched by p_OnUIRender and p_OnUIUpdate for the
	 * guide.
	 */
	c_sGroup m_guide_equip_item=null;
	
	/**
	 * Index of the visible tab. Click, scroll and sale handlers all use it to pick the per-tab
	 * arrays.
	 */
	int m_current_page=0;
	
	/**
	 * Builds every cell of one tab, taking the tab number from the text after '_' in
	 * m_resourse_name. For each entry in the matching owned-data map it creates a 93 by 93 group
	 * in that tab's list and an 88 by 88 item inside it. Both are registered in the per-tab maps
	 * under the entry's key, and each group gets a sort value in m__id. The final p_SetIdOrder(0)
	 * orders the tab by those values.
	 */
	public final int p_PackageItemInit(){
		int t_pagetype=bb_std_lang._StringToInteger(bb_std_lang.split(this.m_resourse_name,"_")[1].trim());
		boolean t_isfirst=true;
		int t_posNum=0;
		int t_type_sw=t_pagetype;
		if(t_type_sw==0){
			final c_NodeEnumerator17 t_equip_enum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_ObjectEnumerator();
			while(t_equip_enum.p_HasNext()){
				c_Node69 t_node=t_equip_enum.p_NextObject();
				// The equipment data map is keyed by the owned piece's id; its m_equipid selects
				// the static equipment config, which supplies star, place and sale price.
				c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_node.p_Key()).m_equipid);
				c_sGroup t_item_group=(new c_sGroup()).m_sGroup_new();
				t_item_group.p_Create12(this.m_package_page_list[t_pagetype],0,0);
				t_item_group.p_SetSize(93,93);
				this.m_item_group_list[t_pagetype].p_Add53(t_node.m_key,t_item_group);
				t_item_group.p_SetRenderableCheck(true);
				// Worn equipment adds 100000 to its sort value, which is larger than any star,
				// place or level term, so worn and unworn pieces form two separate bands.
				if(t_node.m_value.m_equip_position!=0){
					t_posNum=100000;
				}else{
					t_posNum=0;
				}
				// Example: star 35, worn, level 12, place 2 gives 35/10=3, so 3000+100000+12+200 =
				// 103212. Integer division drops the units digit of star.
				t_item_group.m__id=t_equip_info.m_star/10*1000+t_posNum+t_node.m_value.m_equip_level+t_equip_info.m_Place*100;
				final c_gItem t__item=(new c_gItem()).m_gItem_new();
				t__item.p_CreateItem(t_item_group,1,t_node.m_key,88,88,1,true,20,true,
					false,0,true,false);
				// The third tag field is the unit sale price, here the config price plus the
				// entry's coin count. p_AddItem5 copies it into the sale tag.
				t__item.m_Tag="package_item#"+String.valueOf(t_node.m_key)+"#"+String.valueOf(t_equip_info.m_saleprice+t_node.m_value.m_coin_count);
				t__item.p_SetHandle3(2);
				t__item.p_SetTouchable(true,false);
				t__item.p_SetEventDelegate(this,0);
				this.m_package_item_list[t_pagetype].p_Add66(t_node.m_key,t__item);
				// Only the first equipment cell is kept for the guide, and its state moves to 0 so
				// that p_OnUIRender starts watching it.
				if(t_isfirst){
					t_isfirst=false;
					this.m_guide_equip_item=t__item;
					this.m_is_render_first=0;
				}
				if(t_node.p_Value().m_equip_position!=0){
					t__item.p_SetHeroName(true);
				}
			}
		}else{
			if(t_type_sw==1){
				final c_NodeEnumerator2 t_frag_enum=bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_ObjectEnumerator();
				while(t_frag_enum.p_HasNext()){
					final c_Node41 t_frag_node=t_frag_enum.p_NextObject();
					// Fragments are keyed by fragment config id. Their sort value is the aptitude
					// of the equipment the fragment builds (m_BuildItemId).
					final c_sEquipFragment t_efinfo=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(t_frag_node.p_Key());
					c_sEquipment t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_efinfo.m_BuildItemId);
					c_sGroup t_frag_group=(new c_sGroup()).m_sGroup_new();
					t_frag_group.p_Create12(this.m_package_page_list[t_pagetype],0,0);
					t_frag_group.p_SetSize(93,93);
					this.m_item_group_list[t_pagetype].p_Add53(t_frag_node.m_key,t_frag_group);
					t_frag_group.p_SetRenderableCheck(true);
					t_frag_group.m__id=t_einfo.m_Aptitude;//针对不同的品质做处理
					final c_gItem t_frag_item=(new c_gItem()).m_gItem_new();
					// The map value, the owned fragment count, goes into the count argument where
					// equipment passes 1.
					t_frag_item.p_CreateItem(t_frag_group,2,t_frag_node.m_key,88,88,t_frag_node.m_value,
						false,20,true,false,0,
						true,false);
					// Fragment and treasure tags have no price field. p_OnUIClick refuses pages 1
					// and 2 in sale mode, so these tags never reach p_AddItem5's price parsing.
					t_frag_item.m_Tag="package_item#"+String.valueOf(t_frag_node.m_key);
					t_frag_item.p_SetHandle3(2);
					t_frag_item.p_SetTouchable(true,false);
					t_frag_item.p_SetEventDelegate(this,0);
					this.m_package_item_list[t_pagetype].p_Add66(t_frag_node.m_key,t_frag_item);
				}
			}else{
				if(t_type_sw==2){
					final c_NodeEnumerator18 t_treasure_enum=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_ObjectEnumerator();
					while(t_treasure_enum.p_HasNext()){
						final c_Node70 t_treasure_node=t_treasure_enum.p_NextObject();
						c_sTreasure t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_treasure_node.m_value.m_ts_id);
						c_sGroup t_treasure_group=(new c_sGroup()).m_sGroup_new();
						t_treasure_group.p_Create12(this.m_package_page_list[t_pagetype],0,0);
						t_treasure_group.p_SetSize(93,93);
						this.m_item_group_list[t_pagetype].p_Add53(t_treasure_node.m_key,t_treasure_group);
						t_treasure_group.p_SetRenderableCheck(true);
						if(t_treasure_node.m_value.m_ts_eq_pos!=0){
							t_posNum=100000;
						}else{
							t_posNum=0;
						}
						// Treasures weight star ten times more than equipment: star 20, unworn,
						// level 5, place 3 gives 20000+0+5+300 = 20305.
						t_treasure_group.m__id=t_tinfo.m_star/10*10000+t_posNum+t_treasure_node.m_value.m_ts_level+t_tinfo.m_Place*100;
						final c_gItem t_treasure_item=(new c_gItem()).m_gItem_new();
						t_treasure_item.p_CreateItem(t_treasure_group,3,t_treasure_node.m_key,88,88,1,
							true,20,true,false,0,
							true,false);
						t_treasure_item.m_Tag="package_item#"+String.valueOf(t_treasure_node.m_key);
						t_treasure_item.p_SetHandle3(2);
						t_treasure_item.p_SetTouchable(true,false);
						t_treasure_item.p_SetEventDelegate(this,0);
						this.m_package_item_list[t_pagetype].p_Add66(t_treasure_node.m_key,t_treasure_item);
						if(t_treasure_node.p_Value().m_ts_eq_pos!=0){
							t_treasure_item.p_SetHeroName(true);
						}
					}
				}else{
					if(t_type_sw==3){
						final c_NodeEnumerator2 t_consume_enum=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_ObjectEnumerator();
						while(t_consume_enum.p_HasNext()){
							final c_Node41 t_consume_node=t_consume_enum.p_NextObject();
							final c_sItem t_item_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_consume_node.m_key);
							// Consumables whose config has m_isshow false are skipped.
							// p_RefreshChecked applies the same filter when it collects icons, so
							// hidden items need no resources.
							if(!t_item_info.m_isshow){
								continue;
							}
							c_sGroup t_consume_group=(new c_sGroup()).m_sGroup_new();
							t_consume_group.p_Create12(this.m_package_page_list[t_pagetype],0,0);
							t_consume_group.p_SetSize(93,93);
							this.m_item_group_list[t_pagetype].p_Add53(t_consume_node.m_key,t_consume_group);
							t_consume_group.p_SetRenderableCheck(true);
							t_consume_group.m__id=t_item_info.m_star;
							final c_gItem t_consume_item=(new c_gItem()).m_gItem_new();
							t_consume_item.p_CreateItem(t_consume_group,4,t_consume_node.m_key,88,88,t_consume_node.m_value,
								false,20,true,false,0,
								true,false);
							t_consume_item.m_Tag="package_item#"+String.valueOf(t_consume_node.m_key)+"#"+String.valueOf(t_item_info.m_saleprice);
							t_consume_item.p_SetHandle3(2);
							t_consume_item.p_SetTouchable(true,false);
							t_consume_item.p_SetEventDelegate(this,0);
							this.m_package_item_list[t_pagetype].p_Add66(t_consume_node.p_Key(),t_consume_item);
						}
					}else{
						if(t_type_sw==4){
							final c_NodeEnumerator2 t_gift_enum=bb_base_scene.g_baseCfgInfo.m_giftDataMap.p_ObjectEnumerator();
							while(t_gift_enum.p_HasNext()){
								final c_Node41 t_gift_node=t_gift_enum.p_NextObject();
								c_sGift t_gift_info=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t_gift_node.m_key);
								c_sGroup t_gift_group=(new c_sGroup()).m_sGroup_new();
								t_gift_group.p_Create12(this.m_package_page_list[t_pagetype],0,0);
								t_gift_group.p_SetSize(93,93);
								this.m_item_group_list[t_pagetype].p_Add53(t_gift_node.m_key,t_gift_group);
								t_gift_group.p_SetRenderableCheck(true);
								t_gift_group.m__id=t_gift_info.m_star;
								final c_gItem t_gift_item=(new c_gItem()).m_gItem_new();
								t_gift_item.p_CreateItem(t_gift_group,5,t_gift_node.m_key,88,88,t_gift_node.m_value,
									false,20,true,false,0,
									true,false);
								t_gift_item.m_Tag="package_item#"+String.valueOf(t_gift_node.m_key)+"#"+String.valueOf(t_gift_info.m_saleprice);
								t_gift_item.p_SetHandle3(2);
								t_gift_item.p_SetTouchable(true,false);
								t_gift_item.p_SetEventDelegate(this,0);
								this.m_package_item_list[t_pagetype].p_Add66(t_gift_node.p_Key(),t_gift_item);
							}
						}
					}
				}
			}
		}
		// Runs once after all cells of the tab exist, so the order reflects every m__id set above.
		this.m_package_page_list[t_pagetype].p_SetIdOrder(0);
		return 0;
	}
	
	@Override
	public final int p_UIInit(String t_name){
		this.m_resourse_name=t_name;
		if(t_name.compareTo("packageform")==0){
			//静态背包界面初始化
			this.m_ui_layer.p_CreateUI(this,"beibao_jiemian_1.json",null,true);
			// Centers the 960 by 640 layout. For example, a 1136-wide display gives (1136-960)*0.5
			// = 88 on the x axis.
			this.m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
			this.m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
			this.m_closeButton=bb_std_lang.as(c_sButton.class,this.p_FindByName("package_close_btn",-2,0,0));
			this.m_quick_sale_panel=bb_std_lang.as(c_sLayer.class,this.p_FindByName("quick_sale_panel",-2,0,0));
			// The quick-sale panel stays hidden until quick_sale_btn opens it in p_OnUIClick.
			this.m_quick_sale_panel.p_Hide();//默认隐藏
			// Collects the categories already cached, where -1 marks a category not yet fetched.
			// Index 5 is left out of both this count and the requests below, so "complete" means
			// the array length minus one.
			for(int t_i=0;t_i<bb_std_lang.length(bb_form_package.g_item_data_arr);t_i=t_i+1){
				if(bb_form_package.g_item_data_arr[t_i]!=-1 && t_i!=5){
					this.m_type_arr.p_AddLast30(bb_form_package.g_item_data_arr[t_i]);
				}
			}
			// When any category is missing, only the missing ones are requested. Their replies
			// reach p_OnRecvItemGetAll2, which appends to m_type_arr and repeats the setup done in
			// the else branch.
			if(this.m_type_arr.p_Count()!=bb_std_lang.length(bb_form_package.g_item_data_arr)-1){
				for(int t_j=0;t_j<bb_std_lang.length(bb_form_package.g_item_data_arr);t_j=t_j+1){
					if(bb_form_package.g_item_data_arr[t_j]==-1 && t_j!=5){
						// Array index 0 to 4 selects the request for equipment, fragments,
						// treasures, consumables or gifts; these match the tab numbers.
						int t_req_type=t_j;
						if(t_req_type==0){
							bb_base_scene.g_gamenet.p_SendGetEquip();
						}else{
							if(t_req_type==1){
								bb_base_scene.g_gamenet.p_SendGetEquipFragment();
							}else{
								if(t_req_type==2){
									bb_base_scene.g_gamenet.p_SendGetTreasure();
								}else{
									if(t_req_type==3){
										bb_base_scene.g_gamenet.p_SendGetConsumable();
									}else{
										if(t_req_type==4){
											bb_base_scene.g_gamenet.p_SendGetGiftAll();
										}
									}
								}
							}
						}
					}
				}
			}else{//背包物品数据存在时才初始化
				//数据初始化
				this.p_RecvDataInit();
				//资源加载
				boolean t_isfirst=true;
				String t_path_str="";
				String t_img_path="";
				// Only tab 0's icons are collected now; other tabs queue theirs on first selection
				// in p_RefreshChecked.
				final c_NodeEnumerator17 t_equip_enum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_ObjectEnumerator();
				while(t_equip_enum.p_HasNext()){
					c_Node69 t_node=t_equip_enum.p_NextObject();
					c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_node.m_key).m_equipid);
					t_img_path=this.p_FindIconPath(0)+String.valueOf(t_equip_info.m_icon)+".png";
					if(t_isfirst){
						t_path_str=t_img_path;
						t_isfirst=false;
					}else{
						// Duplicates are dropped with a substring search on the comma-joined list,
						// so two pieces sharing an icon queue it once.
						if(t_path_str.indexOf(t_img_path)==-1){
							t_path_str=t_path_str+","+t_img_path;
						}
					}
				}
				// Marks tab 0 as started, so that p_RefreshChecked does not queue it a second
				// time.
				this.m_page_init_arr[0]=0;
				// With no equipment there is nothing to queue, so the form is shown at once
				// without the loading indicator.
				if(t_path_str.compareTo("")==0){
					this.p_Show();
					return 0;
				}else{
					this.m_resourse_name="packageform_0";
					bb_resourcequeue.g_CreateResourceQueue(this,this.m_resourse_name,t_path_str,true);
					bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,false);
				}
			}
			// Reached both after sending data requests and after queuing tab 0, so the frame
			// appears while loading continues.
			this.p_Show();
		}else{
			//item列表初始化
			this.p_PackageItemInit();
			// Hides the loading indicator that was shown when this tab's resources were queued.
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	
	@Override
	public final int p_OnUIRender(){
		//装备背包引导
		if(this.m_is_render_first==0 && this.m_guide_equip_item!=null && this.m_ui_layer.m__loaded){
			if(this.m_guide_equip_item.m__realX>0){
				this.m_is_render_first=1;
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnUIUpdate(){
		//装备背包引导
		if(this.m_is_render_first==1 && this.m_guide_equip_item!=null){
			// The guide step is triggered on the update pass following render; setting the state
			// to 2 makes it fire once per form.
			bb_base_scene.g_game.m_guideScene.p_GuideSystemStep1_1();
			this.m_is_render_first=2;
		}
		//滚动监听
		if(this.m_package_page_list[this.m_current_page]!=null){
			if(this.m_package_page_list[this.m_current_page].m__yOffset<0){
				this.m_package_mask_top.p_Show();
			}else{
				this.m_package_mask_top.p_Hide();
			}
			// The bottom mask shows while content remains below the view. Example: content 800
			// high in a 500-high list shows it while the offset is above -300.
			if(this.m_package_page_list[this.m_current_page].m__yOffset>-this.m_package_page_list[this.m_current_page].m__contentHeight+this.m_package_page_list[this.m_current_page].p_Height()){
				this.m_package_mask_bottom.p_Show();
			}else{
				this.m_package_mask_bottom.p_Hide();
			}
		}
		if(this.m_quick_sale_list!=null){
			if(this.m_quick_sale_list.m__yOffset<0){
				this.m_quick_list_mask_top.p_Show();
			}else{
				this.m_quick_list_mask_top.p_Hide();
			}
			// The sale list also requires an offset below 0, so its bottom mask stays hidden until
			// the user has scrolled it at least once.
			if(this.m_quick_sale_list.m__yOffset>-this.m_quick_sale_list.m__contentHeight+this.m_quick_sale_list.p_Height() && this.m_quick_sale_list.m__yOffset<0){
				this.m_quick_list_mask_bottom.p_Show();
			}else{
				this.m_quick_list_mask_bottom.p_Hide();
			}
		}
		return 0;
	}
	
	c_sButton m_quick_sale_btn=null;
	
	c_sLayer m_package_list_panel=null;
	
	c_sImage m_package_mask_top=null;
	
	c_sImage m_package_mask_bottom=null;
	
	c_sLabel m_quick_sale_label=null;
	
	/**
	 * One checkbox per tab; its index is the page number used by all per-tab arrays.
	 */
	c_sCheckBox m_package_check_Arr[]=new c_sCheckBox[5];
	
	/**
	 * Groups (the 93 by 93 cells) per tab, keyed the same way as m_package_item_list, so both are
	 * added and removed together.
	 */
	c_IntMap40 m_item_group_list[]=new c_IntMap40[5];
	
	/**
	 * Item widgets per tab, keyed by owned id for equipment and treasures and by config id for the
	 * others.
	 */
	c_IntMap53 m_package_item_list[]=new c_IntMap53[5];
	
	/**
	 * One list layer per tab; only the selected one is shown.
	 */
	c_sLayer m_package_page_list[]=new c_sLayer[5];
	
	c_sImage m_quick_list_mask_top=null;
	
	c_sImage m_quick_list_mask_bottom=null;
	
	c_sButton m_quick_sale_post=null;
	
	c_sLabel m_selected_item_count=null;
	
	c_sLabel m_quick_sale_total_price=null;
	
	c_sLayer m_sale_list_panel=null;
	
	c_sLayer m_quick_sale_list=null;
	
	/**
	 * Changes the quick-sale button text when entering or leaving sale mode.
	 */
	public final int p_SetSaleButtonLabel(String t_btn_label){
		this.m_quick_sale_label.p_Text2(t_btn_label);
		return 0;
	}
	
	/**
	 * Parses a sale tag "package_sale_item#id#page#price", adds t_num back to the page cell's
	 * count and removes its mask. Example: a cell showing 2 after 3 units were moved to sale is
	 * back at 5 after CancelMask with 3. Passing 0 only removes the mask, which p_SaleDiscard uses
	 * for cells that still have stock.
	 */
	public final int p_CancelMask(String t_itemtag,int t_num){
		String[] t_arr=bb_std_lang.split(t_itemtag,"#");
		int t_itemid=bb_std_lang._StringToInteger(t_arr[1].trim());
		int t_item_page=bb_std_lang._StringToInteger(t_arr[2].trim());
		c_gItem t_item=this.m_package_item_list[t_item_page].p_Get2(t_itemid);
		t_item.p_ItemNum2(t_item.p_ItemNum()+t_num);
		t_item.p_SetMask(false);
		return 0;
	}
	
	/**
	 * Returns every selected count to its page cell. It must run before p_CloseQuickSale, which
	 * discards the entries whose tags this reads.
	 */
	public final int p_CancelAllMask(){
		final c_NodeEnumerator19 t_sale_enum=this.m_sale_item_list.p_ObjectEnumerator();
		while(t_sale_enum.p_HasNext()){
			final c_Node114 t_node=t_sale_enum.p_NextObject();
			this.p_CancelMask(t_node.m_value.m_Tag,t_node.m_value.p_ItemNum());
		}
		return 0;
	}
	
	/**
	 * Hides the panel, resets both labels and totals, and discards every sale entry together with
	 * its cell. It does not give counts back to page items; p_CancelAllMask or p_SaleDiscard does
	 * that beforehand.
	 */
	public final int p_CloseQuickSale(){
		this.m_quick_sale_panel.p_Hide();
		this.m_item_count=0;
		this.m_total_item_price=0;
		this.m_selected_item_count.p_Text2("0");
		this.m_quick_sale_total_price.p_Text2("0");
		c_ValueEnumerator27 t_item_enum=this.m_sale_item_list.p_Values().p_ObjectEnumerator();
		while(t_item_enum.p_HasNext()){
			final c_gItem t_node=t_item_enum.p_NextObject();
			t_node.p_Discard();
		}
		c_ValueEnumerator21 t_cell_enum=this.m_sale_item_cell_list.p_Values().p_ObjectEnumerator();
		while(t_cell_enum.p_HasNext()){
			final c_sGroup t_node2=t_cell_enum.p_NextObject();
			t_node2.p_Discard();
		}
		// The maps are cleared after their widgets are discarded, so the next sale starts with no
		// stale keys.
		if(this.m_sale_item_cell_list!=null){
			this.m_sale_item_cell_list.p_Clear2();
		}
		if(this.m_sale_item_list!=null){
			this.m_sale_item_list.p_Clear2();
		}
		return 0;
	}
	
	/**
	 * Masks the items on every page that cannot be sold: equipment with no sale price or worn by
	 * a hero, and consumables with no sale price.
	 */
	public final int p_QuickSaleInitItem(boolean t_isshow){
		// All five tabs are walked, but only equipment (page 0) and consumables (page 3) are
		// tested; other tabs are left as they are.
		for(int t_page=0;t_page<bb_std_lang.length(this.m_package_item_list);t_page=t_page+1){
			final c_NodeEnumerator19 t_item_enum=this.m_package_item_list[t_page].p_ObjectEnumerator();
			while(t_item_enum.p_HasNext()){
				final c_Node114 t_node=t_item_enum.p_NextObject();
				if(t_page==0){//装备
					c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_node.p_Key());
					c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
					if(t_equip_info.m_saleprice==0 || t_edatainfo.m_equip_position!=0){
						// The same flag is passed in both directions, so calling with false
						// removes exactly the masks that true set.
						t_node.p_Value().p_SetMask(t_isshow);
					}
				}
				if(t_page==3){//消耗品
					c_sItem t_item_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_node.p_Key());
					if(t_item_info.m_saleprice==0){
						t_node.p_Value().p_SetMask(t_isshow);
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Sale entries keyed by item id. Selecting the same id again adds to the existing entry
	 * instead of making a second one.
	 */
	c_IntMap53 m_sale_item_list=null;
	
	/**
	 * The cells that hold each sale entry, under the same keys, so an entry and its cell are
	 * discarded together.
	 */
	c_IntMap40 m_sale_item_cell_list=null;
	
	/**
	 * Total units selected for sale, shown in m_selected_item_count.
	 */
	int m_item_count=0;
	
	/**
	 * A value of -1 means the tab's icons were never queued. Otherwise the value is the tab's own
	 * index. p_ReduceItemIcon checks this before touching that tab's maps.
	 */
	int[] m_page_init_arr=new int[]{-1,-1,-1,-1,-1};
	
	/**
	 * Moves t_num units of an item from the visible tab into the sale list. An existing entry just
	 * grows. A new entry masks the page cell and gets a 100 by 100 cell in the sale list plus a
	 * sale tag. Totals and labels are then updated, and the page cell's count drops by t_num.
	 */
	public final int p_AddItem5(int t_itemid,int t_num){
		c_gItem t_sale_item=this.m_sale_item_list.p_Get2(t_itemid);
		if(t_sale_item!=null){
			t_sale_item.p_ItemNum2(t_sale_item.p_ItemNum()+t_num);
		}else{
			this.m_package_item_list[this.m_current_page].p_Get2(t_itemid).p_SetMask(true);
			final c_sGroup t_item_cell=(new c_sGroup()).m_sGroup_new();
			t_item_cell.p_Create12(this.m_quick_sale_list,0,0);
			t_item_cell.p_SetSize(100,100);
			t_item_cell.p_SetTouchable(true,false);
			t_sale_item=(new c_gItem()).m_gItem_new();
			t_sale_item.p_CreateItem(t_item_cell,this.m_current_page+1,t_itemid,88,88,t_num,
				false,20,true,false,0,
				true,false);
			// The sale tag copies the price from the third field of the page tag. Page tags for
			// equipment, consumables and gifts have that field.
			t_sale_item.m_Tag="package_sale_item#"+String.valueOf(t_itemid)+"#"+String.valueOf(this.m_current_page)+"#"+
				bb_std_lang.split(this.m_package_item_list[this.m_current_page].p_Get2(t_itemid).m_Tag,"#")[2];
			t_sale_item.p_SetHandle3(1);
			t_sale_item.p_PercentX2(50.0f);
			t_sale_item.p_PercentY2(50.0f);
			t_sale_item.p_SetTouchable(true,false);
			t_sale_item.p_SetEventDelegate(this,0);
			this.m_sale_item_list.p_Add66(t_itemid,t_sale_item);
			this.m_sale_item_cell_list.p_Add53(t_itemid,t_item_cell);
		}
		this.m_item_count+=t_num;
		// Example: unit price 50 and t_num 3 add 150 to the total and 3 to the count.
		this.m_total_item_price+=bb_std_lang._StringToInteger(bb_std_lang.split(t_sale_item.m_Tag,"#")[3].trim())*t_num;
		this.m_selected_item_count.p_Text2(String.valueOf(this.m_item_count));
		this.m_quick_sale_total_price.p_Text2(String.valueOf(this.m_total_item_price));
		// The page cell is found through m_current_itemid, which both callers set to the same id
		// they pass as t_itemid.
		c_gItem t_cur_item=this.m_package_item_list[this.m_current_page].p_Get2(this.m_current_itemid);
		this.m_package_item_list[this.m_current_page].p_Get2(this.m_current_itemid).p_ItemNum2(t_cur_item.p_ItemNum()-t_num);
		return 0;
	}
	
	/**
	 * Only when t_num covers the whole entry are the totals reduced, the count returned through
	 * p_CancelMask, and the entry and its cell discarded. The count is clamped at 0. Example: an
	 * entry of 5 at price 40 cancelled with 5 lowers the total by 200. p_OnUIClick always passes
	 * the entry's full count.
	 */
	public final int p_CancelSaleItem(int t_itemid,int t_num){
		c_gItem t_sale_item=this.m_sale_item_list.p_Get2(t_itemid);
		if(t_sale_item!=null){
			if(t_sale_item.p_ItemNum()>t_num){
				t_sale_item.p_ItemNum2(t_sale_item.p_ItemNum()-t_num);
			}else{
				this.m_item_count-=t_num;
				if(this.m_item_count<0){
					this.m_item_count=0;
				}
				this.m_total_item_price-=bb_std_lang._StringToInteger(bb_std_lang.split(t_sale_item.m_Tag,"#")[3].trim())*t_num;
				this.p_CancelMask(t_sale_item.m_Tag,t_num);
				this.m_sale_item_list.p_Remove6(t_itemid);
				t_sale_item.p_Discard();
				c_sGroup t_cell=this.m_sale_item_cell_list.p_Get2(t_itemid);
				this.m_sale_item_cell_list.p_Remove6(t_itemid);
				t_cell.p_Discard();
				this.m_selected_item_count.p_Text2(String.valueOf(this.m_item_count));
				this.m_quick_sale_total_price.p_Text2(String.valueOf(this.m_total_item_price));
			}
		}
		return 0;
	}
	
	/**
	 * True while sale mode is on. It is toggled by quick_sale_btn and cleared after a successful
	 * quick sale.
	 */
	boolean m_is_quick_sale=false;
	
	c_sLayer m_quick_sale_panel=null;
	
	/**
	 * Id of the item whose tips is open, or -1 for none. The sale handlers use -1 to decide that a
	 * sale reply concerns the quick-sale list rather than the tips item.
	 */
	int m_current_tipsid=-1;
	
	/**
	 * Item last clicked in sale mode; p_AddItem5 and the count-alert reply in p_UIReceiveMethod
	 * both use it.
	 */
	int m_current_itemid=-1;
	
	/**
	 * Running price of the sale list, sent to the confirm alert and shown in
	 * m_quick_sale_total_price.
	 */
	int m_total_item_price=0;
	
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("quick_sale_btn")==0){
			// Leaving sale mode returns counts first, then empties the list, then removes masks,
			// since p_CloseQuickSale drops the entries p_CancelAllMask reads.
			if(this.m_is_quick_sale){
				this.m_is_quick_sale=false;
				this.p_SetSaleButtonLabel("快捷出售");
				this.p_CancelAllMask();
				this.p_CloseQuickSale();
				this.p_QuickSaleInitItem(false);
			}else{
				this.m_is_quick_sale=true;
				this.m_quick_sale_panel.p_Show();
				this.p_SetSaleButtonLabel("取消出售");
				// Entering sale mode hides any open tips and resets m_current_tipsid, so later
				// sale replies take the quick-sale path.
				c_gBaseForm t_from=bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1");
				if(t_from!=null){
					t_from.p_Hide();
					this.m_current_tipsid=-1;
				}
				this.p_QuickSaleInitItem(true);//初始化背包Item,以便于选取
			}
		}
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("package_item")==0){
			if(this.m_is_quick_sale){
				// Fragments and treasures cannot be sold from here.
				if(this.m_current_page==1 || this.m_current_page==2){
					return 0;
				}
				this.m_current_itemid=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
				if(this.m_current_page==0){
					c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_current_itemid).m_equipid);
					// Mirrors the mask rule in p_QuickSaleInitItem: an unpriced or worn piece is
					// ignored even though its cell is clickable.
					if(t_equip_info.m_saleprice==0 || bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_current_itemid).m_equip_position!=0){
						return 0;
					}
				}
				if(this.m_current_page==3){
					c_sItem t_item_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(this.m_current_itemid);
					if(t_item_info.m_saleprice==0){
						return 0;
					}
				}
				// With more than one unit, a count alert opens with the current count. Its reply
				// arrives in p_UIReceiveMethod as a number. A single unit is added at once.
				if(bb_std_lang.as(c_gItem.class,t_sender).p_ItemNum()>1){
					c_List12 t_data=(new c_List12()).m_List_new();
					t_data.p_AddLast12(String.valueOf(bb_std_lang.as(c_gItem.class,t_sender).p_ItemNum()));
					bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_chushou_shuliang_1.json",2,true,
						false,t_data);
				}else{
					this.p_AddItem5(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim()),bb_std_lang.as(c_gItem.class,t_sender).p_ItemNum());
				}
			}else{
				// Outside sale mode a click opens the tips form "1" with the item id, the page
				// number plus one and the equipped hero name, reusing the form if it already
				// exists.
				this.m_current_tipsid=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
				this.m_cur_tips_page=this.m_current_page;
				c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1");
				c_List30 t_data2=(new c_List30()).m_List_new();
				t_data2.p_AddLast30(this.m_current_tipsid);
				t_data2.p_AddLast30(this.m_current_page+1);
				t_data2.p_AddLast30(bb_std_lang.as(c_gItem.class,t_sender).p_GetEquipHeroName());
				if(t_form!=null){
					if(!t_form.p_IsVisible()){
						t_form.p_Show();
					}
					bb_base_form.g_GetFormManagerInstance().p_ShowTips("1",t_data2);
				}else{
					bb_base_form.g_GetFormManagerInstance().p_CreateTips(this,-1,-1,1,1,
						t_data2);
				}
			}
		}
		if(t_sender.m_Tag.compareTo("quick_sale_post")==0){
			// Selling an empty list only shows a message.
			if(this.m_sale_item_list.p_Count()<1){
				bb_base_scene.g_game.p_ShowMessage("请选择要出售的装备",false,2000);
				return 0;
			}
			c_List12 t_data3=(new c_List12()).m_List_new();
			t_data3.p_AddLast12(String.valueOf(this.m_total_item_price));
			// The confirm alert receives the total price. Its reply, "sale_sure_btn", is handled
			// in p_UIReceiveMethod.
			bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_chushou_queding_1.json",1,true,
				false,t_data3);
		}
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("package_sale_item")==0){
			// Clicking a sale-list cell returns its whole count to the page.
			this.p_CancelSaleItem(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim()),bb_std_lang.as(c_gItem.class,t_sender).p_ItemNum());
		}
		return 0;
	}
	
	@Override
	public final int p_OnFirstShow(){
		return 0;
	}
	
	/**
	 * Page of the item whose tips was opened. It is kept apart from m_current_page so sale and
	 * equip replies still find the item after a tab switch.
	 */
	int m_cur_tips_page=-1;
	
	/**
	 * Units sold through the tips form: 1 for the confirm button, or the number chosen in the
	 * count alert. p_OnRecvBagSell subtracts it.
	 */
	int m_tips_sale_num=1;
	
	@Override
	public final int p_UIClose(int t_type){
		int t_close_type=t_type;
		if(t_close_type==1003){
			final c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1");
			if(t_form!=null){
				t_form.p_Hide();
				this.m_current_tipsid=-1;
			}
		}else{
			if(t_close_type==1002){
				bb_base_alert.g_GetPopupManagerInstance().p_CloseAlertByType(2);
				bb_base_alert.g_GetPopupManagerInstance().p_CloseAlertByType(1);
				bb_base_form.g_GetFormManagerInstance().p_CloseTipsByName("1");
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnUIDiscard(){
		// Discards every cell widget and group on all tabs. The null checks cover tabs whose maps
		// were never created because p_RecvDataInit had not run.
		for(int t_i=0;t_i<bb_std_lang.length(this.m_package_item_list);t_i=t_i+1){
			if(this.m_package_item_list[t_i]!=null){
				c_ValueEnumerator27 t_item_enum=this.m_package_item_list[t_i].p_Values().p_ObjectEnumerator();
				while(t_item_enum.p_HasNext()){
					final c_gItem t_node=t_item_enum.p_NextObject();
					t_node.p_Discard();
				}
				this.m_package_item_list[t_i].p_Clear2();
			}
			if(this.m_item_group_list[t_i]!=null){
				c_ValueEnumerator21 t_group_enum=this.m_item_group_list[t_i].p_Values().p_ObjectEnumerator();
				while(t_group_enum.p_HasNext()){
					final c_sGroup t_node2=t_group_enum.p_NextObject();
					t_node2.p_Discard();
				}
				this.m_item_group_list[t_i].p_Clear2();
			}
		}
		if(bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1")!=null){
			bb_base_form.g_GetFormManagerInstance().p_CloseTipsByName("1");
		}
		return 0;
	}
	
	//隐藏红点
	public final int p_HideRedPoint2(){
		// Removes the fragment-tab red point only when no fragment set is complete any more, the
		// reverse of p_ShowRedPoint2.
		if(!bb_base_scene.g_basePublic.p_EquipmentFragmentEnough()){
			bb_base_scene.g_basePublic.p_RemoveRedPoint(this.m_form_name,this.m_package_check_Arr[1]);
		}
		return 0;
	}
	
	/**
	 * On success, records the built equipment in config data and adds its cell to tab 0. It then
	 * consumes the fragments: the fragment entry is removed when its count equals the amount
	 * needed, otherwise the count is reduced. The loading indicator is hidden whether or not the
	 * assembly succeeded.
	 */
	public final int p_OnRecvAssembleEquip(boolean t__issuccess,int t__equ_only_id,int t__item_id){
		c_sEquipment t_equip_info=null;
		c_sEquipFragment t_frag_info=null;
		c_gItem t_item=null;
		c_sGroup t_item_group=null;
		c_gEquipeTipsForm t_form=null;
		int t_curr_num=0;
		if(t__issuccess){
			//合成装备成功后，背包数据修改
			//1.添加合成后的装备，并刷新显示
			//2.碎牌数量更新，删除碎牌
			t_frag_info=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(t__item_id);
			// Config data gets the new piece first, so that later lookups by its unique id
			// succeed.
			bb_base_scene.g_baseCfgInfo.p_AddItem(1,t_frag_info.m_BuildItemId,t__equ_only_id,1);
			t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_frag_info.m_BuildItemId);
			t_item_group=(new c_sGroup()).m_sGroup_new();
			t_item_group.p_Create12(this.m_package_page_list[0],0,0);
			t_item_group.p_SetSize(93,93);
			this.m_item_group_list[0].p_Add53(t__equ_only_id,t_item_group);
			t_item_group.p_SetRenderableCheck(true);
			c_gItem t__item=(new c_gItem()).m_gItem_new();
			t__item.p_CreateItem(t_item_group,1,t__equ_only_id,88,88,1,
				true,20,true,false,0,
				true,false);
			t__item.m_Tag="package_item#"+String.valueOf(t__equ_only_id)+"#"+String.valueOf(t_equip_info.m_saleprice);
			t__item.p_SetHandle3(2);
			t__item.p_SetTouchable(true,false);
			t__item.p_SetEventDelegate(this,0);
			this.m_package_item_list[0].p_Add66(t__equ_only_id,t__item);
			t_item=this.m_package_item_list[1].p_Get2(t__item_id);
			// Example: needing 10 with 25 owned leaves 15 in both the cell and the data map;
			// owning exactly 10 removes the fragment everywhere and hides the tips.
			if(t_item.p_ItemNum()==t_frag_info.m_NeedNum){
				bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_Remove6(t__item_id);
				t_item.p_Discard();
				this.m_package_item_list[1].p_Remove6(t__item_id);
				this.m_item_group_list[1].p_Get2(t__item_id).p_Discard();
				this.m_item_group_list[1].p_Remove6(t__item_id);
				t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
				if(t_form.p_IsVisible()){
					t_form.p_Hide();
				}
			}else{
				t_item.p_ItemNum2(t_item.p_ItemNum()-t_frag_info.m_NeedNum);
				t_curr_num=bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_Get2(t__item_id);
				bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_Update4(t__item_id,t_curr_num-t_frag_info.m_NeedNum);
				c_List30 t_data=(new c_List30()).m_List_new();
				t_data.p_AddLast30(t__item_id);
				t_data.p_AddLast30(2);
				// Remaining fragments reopen the tips with type 2, the fragment page plus one, so
				// it shows the new count.
				bb_base_form.g_GetFormManagerInstance().p_CreateTips(this,-1,-1,
					1,1,t_data);
			}
			//合成成功的提示
			bb_base_scene.g_game.m_messageScene.p_ShowUsuallyTips(1,t_equip_info.m_id,1,(int)(bb_display.g_Display.p_Width()*0.5f),(int)(bb_display.g_Display.p_Height()*0.5f));
			//隐藏红点
			p_HideRedPoint2();
			//如果已经没有合成碎片,则主场景中不显示红点
			if(!bb_base_scene.g_basePublic.p_EquipmentFragmentEnough()){
				if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
					bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_HideRedPoint(10020);
				}
			}
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	
	/**
	 * Lowers an item's count on tab t_ptype by t_num, removing the cell and group once the count
	 * would reach 0 or less. If that tab was never queued there are no cells to change. In that
	 * case, and after a removal, the tips form is hidden when t_isclose is true.
	 */
	public final int p_ReduceItemIcon(int t_tid,int t_ptype,boolean t_isclose,int t_num){
		c_gItem t_item=null;
		c_gEquipeTipsForm t_form=null;
		if(this.m_page_init_arr[t_ptype]!=-1){
			if(this.m_package_item_list[t_ptype].p_Get2(t_tid).p_ItemNum()-t_num<=0){
				this.m_package_item_list[t_ptype].p_Get2(t_tid).p_Discard();
				this.m_item_group_list[t_ptype].p_Get2(t_tid).p_Discard();
				this.m_package_item_list[t_ptype].p_Remove6(t_tid);
				this.m_item_group_list[t_ptype].p_Remove6(t_tid);
				if(t_isclose){
					t_form=bb_std_lang.as(c_gEquipeTipsForm.class
						,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
					if(t_form.p_IsVisible()){
						t_form.p_Hide();
					}
				}
			}else{
				t_item=this.m_package_item_list[t_ptype].p_Get2(t_tid);
				t_item.p_ItemNum2(t_item.p_ItemNum()-t_num);
			}
		}else{
			if(t_isclose){
				t_form=bb_std_lang.as(c_gEquipeTipsForm.class
					,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
				if(t_form.p_IsVisible()){
					t_form.p_Hide();
				}
			}
		}
		return 0;
	}
	
	public final int p_OnRecvItemUse(boolean t__issuccess,int t__item_id,int t__item_num){
		if(t__issuccess){
			//这里对UI做处理。1.删除该道具。 2.数量更新。
			this.p_ReduceItemIcon(t__item_id,3,true,1);
		}
		return 0;
	}
	
	//初次全部加载的时候，需要判断数据请求分别到了么
	public final int p_OnRecvItemGetAll2(boolean t__issuccess,int t__data_type){
		if(t__issuccess){
			//背包类型ID
			this.m_type_arr.p_AddLast30(t__data_type);
			if(this.m_type_arr.p_Count()==bb_std_lang.length(bb_form_package.g_item_data_arr)-1){
				// The shared flag is set once all categories have arrived.
				bb_form_package.g_is_package_first=true;
				//数据初始化
				this.p_RecvDataInit();
				//资源加载
				boolean t_isfirst=true;
				String t_path_str="";
				String t_img_path="";
				final c_NodeEnumerator17 t_equip_enum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_ObjectEnumerator();
				while(t_equip_enum.p_HasNext()){
					c_Node69 t_node=t_equip_enum.p_NextObject();
					c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_node.m_key).m_equipid);
					t_img_path=this.p_FindIconPath(0)+String.valueOf(t_equip_info.m_icon)+".png";
					if(t_isfirst){
						t_path_str=t_img_path;
						t_isfirst=false;
					}else{
						if(t_path_str.indexOf(t_img_path)==-1){
							t_path_str=t_path_str+","+t_img_path;
						}
					}
				}
				this.m_page_init_arr[0]=0;
				// With no equipment icons nothing is queued, so loading is hidden directly.
				if(t_path_str.compareTo("")==0){
					bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
				}else{
					this.m_resourse_name="packageform_0";
					bb_resourcequeue.g_CreateResourceQueue(this,this.m_resourse_name,t_path_str,true);
				}
			}
		}else{
			// A failed reply appends nothing, so the completion count cannot be reached from this
			// reply.
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	
	/**
	 * Applies an equip switch for the item whose tips is open. A place whose absolute value is
	 * above 4 means a treasure; otherwise it is equipment. A negative place puts the tips item on
	 * position t__pos. A positive place swaps positions between the tips item and t__eid. Either
	 * way the hero names are refreshed and the tips form is hidden.
	 */
	public final int p_RefreshEquipData2(int t__eid,int t__place,int t__pos){
		c_gEquipFormationInfo t_einfo=null;
		int t_temppos=0;
		c_gTreasureFormationInfo t_tinfo=null;
		if(bb_math.g_Abs(t__place)>4){
			//古物
			if(t__place<0){
				int t_place=-t__place;
				bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(this.m_current_tipsid).m_ts_eq_pos=t__pos;
				this.m_package_item_list[2].p_Get2(this.m_current_tipsid).p_SetHeroName(true);
			}else{
				t_temppos=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(this.m_current_tipsid).m_ts_eq_pos;
				t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t__eid);
				bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(this.m_current_tipsid).m_ts_eq_pos=t_tinfo.m_ts_eq_pos;
				t_tinfo.m_ts_eq_pos=t_temppos;
				this.m_package_item_list[2].p_Get2(this.m_current_tipsid).p_SetHeroName(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(this.m_current_tipsid).m_ts_eq_pos!=0);
				this.m_package_item_list[2].p_Get2(t__eid).p_SetHeroName(t_tinfo.m_ts_eq_pos!=0);
			}
		}else{
			//装备
			if(t__place<0){
				int t_place=-t__place;
				//data refresh
				bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_current_tipsid).m_equip_position=t__pos;
				this.m_package_item_list[0].p_Get2(this.m_current_tipsid).p_SetHeroName(true);
			}else{
				// Example swap: tips item at position 3 and t__eid at 0 end at 0 and 3, so the
				// first loses its hero name and the second shows one.
				t_temppos=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_current_tipsid).m_equip_position;
				t_einfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t__eid);
				bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_current_tipsid).m_equip_position=t_einfo.m_equip_position;
				t_einfo.m_equip_position=t_temppos;
				this.m_package_item_list[0].p_Get2(this.m_current_tipsid).p_SetHeroName(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(this.m_current_tipsid).m_equip_position!=0);
				this.m_package_item_list[0].p_Get2(t__eid).p_SetHeroName(t_einfo.m_equip_position!=0);
			}
		}
		// The tips form is cast and used without a null check, so this path expects it to exist.
		c_gEquipeTipsForm t_form=bb_std_lang.as(c_gEquipeTipsForm.class
			,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_form.p_IsVisible()){
			t_form.p_Hide();
		}
		return 0;
	}
	
	/**
	 * A successful switch also closes the change-equipment form; loading is hidden in every case.
	 */
	public final int p_OnRecvSwitchEquip2(boolean t__issuccess,int t__eid,int t__place,int t__pos){
		if(t__issuccess){
			this.p_RefreshEquipData2(t__eid,t__place,t__pos);
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("change_equip_form");
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	
	/**
	 * m_cur_tips_page decides between equipment (0) and treasure data. t__hequip_id -1 means
	 * nothing was worn on that position before; otherwise that piece is marked as unworn before
	 * the new one gets t__pos.
	 */
	public final int p_OnRecvSetEquip2(boolean t__issuccess,int t__eid,int t__hequip_id,int t__pos){
		c_gEquipeTipsForm t_form=null;
		if(t__issuccess){
			if(this.m_cur_tips_page==0){
				if(t__hequip_id!=-1){
					bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t__hequip_id).m_equip_position=0;
					this.m_package_item_list[0].p_Get2(t__hequip_id).p_SetHeroName(false);
				}
				bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t__eid).m_equip_position=t__pos;
				this.m_package_item_list[0].p_Get2(t__eid).p_SetHeroName(true);
			}else{
				if(t__hequip_id!=-1){
					bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t__hequip_id).m_ts_eq_pos=0;
					this.m_package_item_list[2].p_Get2(t__hequip_id).p_SetHeroName(false);
				}
				bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t__eid).m_ts_eq_pos=t__pos;
				this.m_package_item_list[2].p_Get2(t__eid).p_SetHeroName(true);
			}
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("change_equip_form");
			t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
			if(t_form.p_IsVisible()){
				t_form.p_Hide();
			}
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	
	@Override
	public final int p_UIReceiveMethod(c_List12 t_data){
		//数据处理
		//如果快速出售界面没开，需要处理以下，直接出售该装备
		String t_equipids="";
		String t_itemids="";
		String[] t_arr=null;
		if(t_data.p_Get2(0).compareTo("sale_sure_btn")==0){
			//快捷出售 或者 点击出售是走一个流程的
			if(this.m_current_tipsid==-1){
				// With the tips closed and nothing selected, no request is sent.
				if(this.m_item_count<1){
					return 0;
				}
				boolean t_e_isfirst=true;
				boolean t_i_isfirst=true;
				final c_NodeEnumerator19 t_sale_enum=this.m_sale_item_list.p_ObjectEnumerator();
				while(t_sale_enum.p_HasNext()){
					final c_Node114 t_node=t_sale_enum.p_NextObject();
					t_arr=bb_std_lang.split(t_node.p_Value().m_Tag,"#");
					// Sale entries from page 0 are equipment and are listed by id only; the others
					// become "idxcount". Example: equipment 101 and 102 plus 3 of item 5 send
					// "101,102" and "5x3".
					if(t_arr[2].compareTo("0")==0){
						if(t_e_isfirst){
							t_e_isfirst=false;
							t_equipids=t_arr[1];
						}else{
							t_equipids=t_equipids+","+t_arr[1];
						}
					}else{
						if(t_i_isfirst){
							t_i_isfirst=false;
							t_itemids=t_arr[1]+"x"+String.valueOf(t_node.m_value.p_ItemNum());
						}else{
							t_itemids=t_itemids+","+t_arr[1]+"x"+String.valueOf(t_node.m_value.p_ItemNum());
						}
					}
				}
			}else{
				// A tips sale sells one unit: equipment by id, anything else as "idx1".
				this.m_tips_sale_num=1;
				if(this.m_cur_tips_page==0){//装备
					t_equipids=String.valueOf(this.m_current_tipsid);
					t_itemids="";
				}else{//消耗品
					t_equipids="";
					t_itemids=String.valueOf(this.m_current_tipsid)+"x1";
				}
			}
			bb_base_scene.g_gamenet.p_SendBagSell(t_equipids,t_itemids);
		}else{
			//我需要出售多个该类型，如果有多个需要把多个都出售掉
			int t_num=bb_std_lang._StringToInteger(t_data.p_Get2(0).trim());
			if(this.m_current_tipsid==-1){
				this.p_AddItem5(this.m_current_itemid,t_num);
			}else{
				//快速出售tips
				this.m_tips_sale_num=t_num;
				bb_base_scene.g_gamenet.p_SendBagSell("",String.valueOf(this.m_current_tipsid)+"x"+String.valueOf(t_num));
			}
		}
		return 0;
	}
	
	/**
	 * Selects tab t__type: checks its box, shows its list and sets m_current_page, while every
	 * other tab is unchecked and hidden. On the first visit it collects the tab's icon paths and
	 * queues them as "packageform_N"; p_UIInit then builds the cells once the queue finishes.
	 */
	public final int p_RefreshChecked(int t__type){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_package_check_Arr);t_i=t_i+1){
			if(t__type==t_i){
				//选中当前页
				this.m_package_check_Arr[t_i].p_Checked(true);
				this.m_package_page_list[t_i].p_Show();
				//数据刷新
				this.m_current_page=t__type;
				int t_tab_type=t__type;
				// The sale button is always shown on tabs 0 and 3. On tabs 1, 2 and 4 it is hidden
				// except while sale mode is on, so the mode can still be left.
				if(t_tab_type==0){
					if(!this.m_quick_sale_btn.p_IsVisible()){
						this.m_quick_sale_btn.p_Show();
					}
				}else{
					if(t_tab_type==1){
						if(!this.m_is_quick_sale){
							if(this.m_quick_sale_btn.p_IsVisible()){
								this.m_quick_sale_btn.p_Hide();
							}
						}
					}else{
						if(t_tab_type==2){
							if(!this.m_is_quick_sale){
								if(this.m_quick_sale_btn.p_IsVisible()){
									this.m_quick_sale_btn.p_Hide();
								}
							}
						}else{
							if(t_tab_type==3){
								if(!this.m_quick_sale_btn.p_IsVisible()){
									this.m_quick_sale_btn.p_Show();
								}
							}else{
								if(t_tab_type==4){
									if(!this.m_is_quick_sale){
										if(this.m_quick_sale_btn.p_IsVisible()){
											this.m_quick_sale_btn.p_Hide();
										}
									}
								}
							}
						}
					}
				}
				// Runs only on the first visit to a tab; later visits just show the existing list.
				if(this.m_page_init_arr[t_i]==-1){
					//加载界面资源,初始化list
					boolean t_isfirst=true;
					String t_path_str="";
					String t_img_path="";
					int t_data_type=t__type;
					if(t_data_type==0){
						final c_NodeEnumerator17 t_equip_enum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_ObjectEnumerator();
						while(t_equip_enum.p_HasNext()){
							c_Node69 t_node=t_equip_enum.p_NextObject();
							c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_node.m_key).m_equipid);
							t_img_path=this.p_FindIconPath(t_i)+String.valueOf(t_equip_info.m_icon)+".png";
							if(t_isfirst){
								t_path_str=t_img_path;
								t_isfirst=false;
							}else{
								if(t_path_str.indexOf(t_img_path)==-1){
									t_path_str=t_path_str+","+t_img_path;
								}
							}
						}
					}else{
						if(t_data_type==1){
							final c_NodeEnumerator2 t_frag_enum=bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_ObjectEnumerator();
							while(t_frag_enum.p_HasNext()){
								final c_Node41 t_frag_node=t_frag_enum.p_NextObject();
								final c_sEquipFragment t_fragment=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(t_frag_node.p_Key());
								String t_frag_img_path=p_FindIconPath(t_i)+String.valueOf(t_fragment.m_icon)+".png";
								if(t_isfirst){
									t_path_str=t_frag_img_path;
									t_isfirst=false;
								}else{
									if(t_path_str.indexOf(t_frag_img_path)==-1){
										t_path_str=t_path_str+","+t_frag_img_path;
									}
								}
							}
						}else{
							if(t_data_type==2){
								final c_ValueEnumerator10 t_treasure_enum=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
								while(t_treasure_enum.p_HasNext()){
									c_gTreasureFormationInfo t_treasure_node=t_treasure_enum.p_NextObject();
									c_sTreasure t_ts_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_treasure_node.m_ts_id);
									String t_ts_img_path=p_FindIconPath(t_i)+String.valueOf(t_ts_info.m_icon)+".png";
									if(t_isfirst){
										t_path_str=t_ts_img_path;
										t_isfirst=false;
									}else{
										if(t_path_str.indexOf(t_ts_img_path)==-1){
											t_path_str=t_path_str+","+t_ts_img_path;
										}
									}
								}
							}else{
								if(t_data_type==3){
									final c_NodeEnumerator2 t_consume_enum=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_ObjectEnumerator();
									while(t_consume_enum.p_HasNext()){
										final c_Node41 t_consume_node=t_consume_enum.p_NextObject();
										final c_sItem t_item_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_consume_node.m_key);
										if(!t_item_info.m_isshow){
											continue;
										}
										String t_consume_img_path=p_FindIconPath(t_i)+String.valueOf(t_item_info.m_icon)+".png";
										if(t_isfirst){
											t_path_str=t_consume_img_path;
											t_isfirst=false;
										}else{
											if(t_path_str.indexOf(t_consume_img_path)==-1){
												t_path_str=t_path_str+","+t_consume_img_path;
											}
										}
									}
								}else{
									if(t_data_type==4){
										final c_NodeEnumerator2 t_gift_enum=bb_base_scene.g_baseCfgInfo.m_giftDataMap.p_ObjectEnumerator();
										while(t_gift_enum.p_HasNext()){
											final c_Node41 t_gift_node=t_gift_enum.p_NextObject();
											c_sGift t_gift_info=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t_gift_node.m_key);
											String t_gift_img_path=p_FindIconPath(t_i)+String.valueOf(t_gift_info.m_icon)+".png";
											if(t_isfirst){
												t_path_str=t_gift_img_path;
												t_isfirst=false;
											}else{
												if(t_path_str.indexOf(t_gift_img_path)==-1){
													t_path_str=t_path_str+","+t_gift_img_path;
												}
											}
										}
									}
								}
							}
						}
					}
					// The tab is marked before the empty check, so a tab with no items is never
					// queued again and gets no cells.
					this.m_page_init_arr[t_i]=t_i;
					if(t_path_str.compareTo("")!=0){
						this.m_resourse_name="packageform_"+String.valueOf(t_i);
						bb_resourcequeue.g_CreateResourceQueue(this,this.m_resourse_name,t_path_str,true);
						// Loading stays visible until p_UIInit builds the tab and hides it.
						bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,false);
					}
				}
			}else{
				this.m_package_check_Arr[t_i].p_Checked(false);
				this.m_package_page_list[t_i].p_Hide();
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnUIChange(c_sObject t_sender){
		// Tags look like "CheckBox_N" with N the page index. Unchecking the current tab re-checks
		// it, so one tab stays selected; checking a tab switches to it.
		if(bb_std_lang.split(t_sender.m_Tag,"_")[0].compareTo("CheckBox")==0){
			int t_index=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"_")[1].trim());
			if(!this.m_package_check_Arr[t_index].p_Checked2()){
				this.m_package_check_Arr[t_index].p_Checked(true);
			}else{
				this.p_RefreshChecked(t_index);
			}
		}
		return 0;
	}
	
	/**
	 * After a successful quick sale, removes each sold entry from config data. Equipment removes
	 * one unique piece; other pages remove the sold count. Page cell counts were already lowered
	 * in p_AddItem5, so a cell at 0 is removed and any other cell is just unmasked.
	 */
	public final int p_SaleDiscard(){
		int t_item_page=0;
		final c_NodeEnumerator19 t_sale_enum=this.m_sale_item_list.p_ObjectEnumerator();
		while(t_sale_enum.p_HasNext()){
			final c_Node114 t_node=t_sale_enum.p_NextObject();
			String t_itemtag=t_node.m_value.m_Tag;
			String[] t_arr=bb_std_lang.split(t_itemtag,"#");
			//处理tag
			t_item_page=bb_std_lang._StringToInteger(t_arr[2].trim());
			if(t_item_page==0){
				bb_base_scene.g_baseCfgInfo.p_ReduceItem(1,bb_std_lang._StringToInteger(t_arr[1].trim()),1);
			}else{
				bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,bb_std_lang._StringToInteger(t_arr[1].trim()),t_node.p_Value().p_ItemNum());
			}
			if(this.m_package_item_list[t_item_page].p_Get2(t_node.p_Key()).p_ItemNum()<1){
				this.m_package_item_list[t_item_page].p_Get2(t_node.p_Key()).p_Discard();
				this.m_item_group_list[t_item_page].p_Get2(t_node.p_Key()).p_Discard();
				this.m_package_item_list[t_item_page].p_Remove6(t_node.p_Key());
				this.m_item_group_list[t_item_page].p_Remove6(t_node.p_Key());
			}else{
				this.p_CancelMask(t_itemtag,0);
			}
		}
		return 0;
	}
	
	/**
	 * On success, applies the sale to the quick-sale list or to the tips item, then adds t_coin to
	 * the "Coin" property. Example: 300 earned with 1000 held stores 1300. Loading is hidden in
	 * every case.
	 */
	public final int p_OnRecvBagSell(boolean t__issuccess,int t_coin){
		int t_account=0;
		if(t__issuccess){
			if(this.m_current_tipsid==-1){
				this.m_is_quick_sale=false;
				this.p_SetSaleButtonLabel("快捷出售");
				//出售掉已选物品
				this.p_SaleDiscard();
				//关闭快速出售面板
				this.p_CloseQuickSale();
				this.p_QuickSaleInitItem(false);
			}else{
				if(this.m_cur_tips_page==0){
					bb_base_scene.g_baseCfgInfo.p_ReduceItem(1,this.m_current_tipsid,1);
				}else{
					bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,this.m_current_tipsid,this.m_tips_sale_num);
				}
				// Example: 4 owned with m_tips_sale_num 4 removes the cell and closes the tips via
				// p_UIClose(1003); with 2 sold the cell shows 2.
				if(this.m_package_item_list[this.m_cur_tips_page].p_Get2(this.m_current_tipsid).p_ItemNum()-this.m_tips_sale_num<1){
					this.m_package_item_list[this.m_cur_tips_page].p_Get2(this.m_current_tipsid).p_Discard();
					this.m_item_group_list[this.m_cur_tips_page].p_Get2(this.m_current_tipsid).p_Discard();
					this.m_package_item_list[this.m_cur_tips_page].p_Remove6(this.m_current_tipsid);
					this.m_item_group_list[this.m_cur_tips_page].p_Remove6(this.m_current_tipsid);
					this.p_UIClose(1003);
				}else{
					c_gItem t_item=this.m_package_item_list[this.m_cur_tips_page].p_Get2(this.m_current_tipsid);
					t_item.p_ItemNum2(t_item.p_ItemNum()-this.m_tips_sale_num);
				}
			}
			t_account=t_coin+bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_account,0);
		}
		// Totals are reset after a successful sale.
		if(t__issuccess){
			this.m_item_count=0;
			this.m_total_item_price=0;
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
}
