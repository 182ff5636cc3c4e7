/*
 * Runs a smelting and rebirth screen. Five slots hold items of one kind at a time: heroes,
 * equipment or treasures. The player fills them one by one through a selection form, or with the
 * auto-add buttons that walk the lists sorted by p_OrderListInit. Posting plays the thunder
 * effects and a yin-yang spin. When the spin ends, event 1008 sends the collected ids to the
 * server, and p_OnRecvHeroMelt later rebuilds the matching sorted list and clears m_is_smelting.
 * While m_is_smelting is set, clicks, auto-add and closing are blocked. The rebirth panel holds
 * one item, whose id and type are carried in its tag.
 */
package com.jalmeno.mjdld;

class c_gSmeltingForm extends c_gBaseForm
{
	c_sCocoStudioAnimation m_circle_effect_res;
	c_sCocoStudioAnimation m_thunder_effect_res;
	c_sCocoStudioAnimation m_sbg_effect_res;
	c_List30 m_smelt_item_list;
	c_gHeroSortList m_herodataOrderList;
	c_gEquipSortList m_equipdataOrderList;
	c_gTreasureSortList m_treasuredataOrderList;
	c_sButton m_reborn_addbtn;
	c_sButton m_smelt_post_btn;
	c_sButton m_reborn_post_btn;
	c_sButton m_smelt_addequip_btn;
	c_sButton m_smelt_addhero_btn;
	c_sButton m_smelt_addartifact_btn;
	c_sLayer m_smelt_bg;
	c_sLayer m_reborn_panel;
	c_sLayer m_smelting_panel;
	c_sLayer m_sbg_effect_panel;
	c_sLayer m_reborn_item_content;
	c_sLayer m_circle_effect_panel;
	c_sImage m_reborn_btn;
	c_sImage m_smelt_btn;
	c_sImage m_yinyang_fish;
	c_sImage m_mystery_shops_btn;
	c_sImage m_bg;
	c_sSprite m_bg_effect;
	c_sSprite m_circle_effect;
	c_sLayer[] m_item_content_arr;
	c_sButton[] m_smelt_addbtn_arr;
	c_sLayer[] m_thunder_effect_panel_arr;
	c_sSprite[] m_thunder_effect_arr;
	/**
	 * Kind of item now in the slots: -1 before any item is placed, then 0 for heroes, 1 for
	 * equipment and 3 for treasures, as the branches below use them.
	 */
	int m_current_item_type;
	/**
	 * Set when the spin starts and cleared only in p_OnRecvHeroMelt; p_OnUIClick, p_AutoAddItem
	 * and p_UIClose all check it.
	 */
	boolean m_is_smelting;
	/**
	 * Slot that p_CreateItem3 fills next; callers must set it first, either from a slot button tag
	 * or from p_SeekEmptyContent.
	 */
	int m_current_content_index;
	/**
	 * Number of filled slots, kept in step with m_smelt_item_list by p_CreateItem3, icon clicks
	 * and p_ClearItem; auto-add stops once it reaches 5.
	 */
	int m_item_count;
	c_gItem m_reborn_item;
	public final c_gSmeltingForm m_gSmeltingForm_new()
	{
		super.m_gBaseForm_new();
		m_circle_effect_res=null;
		m_thunder_effect_res=null;
		m_sbg_effect_res=null;
		m_smelt_item_list=null;
		m_herodataOrderList=null;
		m_equipdataOrderList=null;
		m_treasuredataOrderList=null;
		m_reborn_addbtn=null;
		m_smelt_post_btn=null;
		m_reborn_post_btn=null;
		m_smelt_addequip_btn=null;
		m_smelt_addhero_btn=null;
		m_smelt_addartifact_btn=null;
		m_smelt_bg=null;
		m_reborn_panel=null;
		m_smelting_panel=null;
		m_sbg_effect_panel=null;
		m_reborn_item_content=null;
		m_circle_effect_panel=null;
		m_reborn_btn=null;
		m_smelt_btn=null;
		m_yinyang_fish=null;
		m_mystery_shops_btn=null;
		m_bg=null;
		m_bg_effect=null;
		m_circle_effect=null;
		// Five slots; every slot loop below uses the length of these arrays, so they must stay the
		// same size.
		m_item_content_arr=new c_sLayer[5];
		m_smelt_addbtn_arr=new c_sButton[5];
		m_thunder_effect_panel_arr=new c_sLayer[5];
		m_thunder_effect_arr=new c_sSprite[5];
		m_current_item_type=-1;
		m_is_smelting=false;
		m_current_content_index=0;
		m_item_count=0;
		m_reborn_item=null;
		return this;
	}
	@Override public final int p_OnUILoadResource()
	{
		// Queues the layout JSON, the background image and the three animation files that p_UIInit
		// loads by the same paths.
		bb_resourcequeue.g_CreateResourceQueue(this,"smelting_form","ronglian_ronglian_1.json,cocos_img/smelt_bg.jpg,scene_ani/rl_quan.json,scene_ani/rl_beijing.json,scene_ani/rl_shandian.json",true);
		return 0;
	}
	/**
	 * Needs the three sort lists to exist already and only appends to them, so a second call
	 * without clearing would duplicate every entry; p_OnRecvHeroMelt clears each list before
	 * rebuilding it.
	 */
	public final int p_OrderListInit()
	{
		c_sGameProperty tempData=null;
		c_sHero heroInfo=null;
		c_NodeEnumerator tEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
		while(tEnum.p_HasNext()){
			tempData=tEnum.p_NextObject().p_Value();
			heroInfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(tempData.p_GetIntValue("heroid"));
			// Hero key puts aptitude above level: aptitude 5 at level 30 gives 5*1000+30 = 5030,
			// so aptitude decides the order unless levels reach 1000.
			tempData.p_SetIntValue("sortid",heroInfo.m_aptitude*1000+tempData.p_GetIntValue("hero_level"),0);
			m_herodataOrderList.p_AddLast58(tempData);
		}
		m_herodataOrderList.p_Sort(0);
		c_gEquipFormationInfo equipData=null;
		c_sEquipment equipinfo=null;
		c_NodeEnumerator17 equipEnum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_ObjectEnumerator();
		while(equipEnum.p_HasNext()){
			equipData=equipEnum.p_NextObject().p_Value();
			equipinfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(equipData.m_equipid);
			// Equipment key: aptitude 4 at level 12 gives 4*100000+12*1000 = 412000.
			equipData.m_sortid=equipinfo.m_Aptitude*100000+equipData.m_equip_level*1000;
			m_equipdataOrderList.p_AddLast59(equipData);
		}
		m_equipdataOrderList.p_Sort(0);
		c_gTreasureFormationInfo treasureData=null;
		c_sTreasure treasureInfo=null;
		c_NodeEnumerator18 tEnum2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_ObjectEnumerator();
		while(tEnum2.p_HasNext()){
			treasureData=tEnum2.p_NextObject().p_Value();
			treasureInfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(treasureData.m_ts_id);
			// Treasures use the same key as equipment, with the treasure level in place of the
			// equipment level.
			treasureData.m_sortid=treasureInfo.m_Aptitude*100000+treasureData.m_ts_level*1000;
			m_treasuredataOrderList.p_AddLast60(treasureData);
		}
		m_treasuredataOrderList.p_Sort(0);
		return 0;
	}
	@Override public final int p_UIInit(String args)
	{
		m_circle_effect_res=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_circle_effect_res.p_Add3("scene_ani/rl_quan.json");
		m_thunder_effect_res=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_thunder_effect_res.p_Add3("scene_ani/rl_shandian.json");
		m_sbg_effect_res=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_sbg_effect_res.p_Add3("scene_ani/rl_beijing.json");
		// The sort lists must be created here, before p_OrderListInit runs near the end of this
		// method.
		m_smelt_item_list=new c_List30().m_List_new();
		m_herodataOrderList=new c_gHeroSortList().m_gHeroSortList_new();
		m_equipdataOrderList=new c_gEquipSortList().m_gEquipSortList_new();
		m_treasuredataOrderList=new c_gTreasureSortList().m_gTreasureSortList_new();
		m_ui_layer.p_CreateUI(this,"ronglian_ronglian_1.json",null,true);
		// Centers the 960x640 layout on the display: on a 1136x640 display the x offset is
		// (1136-960)*0.5 = 88 and y is 0.
		m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
		m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
		m_closeButton=bb_std_lang.as(c_sButton.class,p_FindByName("smelt_closebtn",-2,0,0));
		m_reborn_addbtn=bb_std_lang.as(c_sButton.class,p_FindByName("reborn_addbtn",-2,0,0));
		m_smelt_post_btn=bb_std_lang.as(c_sButton.class,p_FindByName("smelt_post_btn",-2,0,0));
		m_reborn_post_btn=bb_std_lang.as(c_sButton.class,p_FindByName("reborn_post_btn",-2,0,0));
		m_smelt_addequip_btn=bb_std_lang.as(c_sButton.class,p_FindByName("smelt_addequip_btn",-2,0,0));
		m_smelt_addhero_btn=bb_std_lang.as(c_sButton.class,p_FindByName("smelt_addhero_btn",-2,0,0));
		m_smelt_addartifact_btn=bb_std_lang.as(c_sButton.class,p_FindByName("smelt_addartifact_btn",-2,0,0));
		m_smelt_bg=bb_std_lang.as(c_sLayer.class,p_FindByName("smelt_bg",-2,0,0));
		m_reborn_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("reborn_panel",-2,0,0));
		m_smelting_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("smelting_panel",-2,0,0));
		m_sbg_effect_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("sbg_effect_panel",-2,0,0));
		m_reborn_item_content=bb_std_lang.as(c_sLayer.class,p_FindByName("reborn_item_content",-2,0,0));
		m_circle_effect_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("circle_effect_panel",-2,0,0));
		m_reborn_btn=bb_std_lang.as(c_sImage.class,p_FindByName("reborn_btn",-2,0,0));
		m_smelt_btn=bb_std_lang.as(c_sImage.class,p_FindByName("smelt_btn",-2,0,0));
		m_yinyang_fish=bb_std_lang.as(c_sImage.class,p_FindByName("yinyang_fish",-2,0,0));
		m_mystery_shops_btn=bb_std_lang.as(c_sImage.class,p_FindByName("mystery_shops_btn",-2,0,0));
		// The background image is created in code inside the smelt_bg layer, not taken from the
		// layout.
		m_bg=new c_sImage().m_sImage_new();
		m_bg.p_Create4(m_smelt_bg,"cocos_img/smelt_bg.jpg");
		m_bg.p_SetHandle3(2);
		m_bg_effect=new c_sSprite().m_sSprite_new();
		m_bg_effect.p_Create11(m_sbg_effect_panel,0,0,m_sbg_effect_res,"","");
		m_bg_effect.p_SetAction("action",true);
		m_bg_effect.p_SetHandle3(1);
		m_bg_effect.p_PercentX2(50.0f);
		m_bg_effect.p_PercentY2(50.0f);
		m_bg_effect.p_SetBlend(1);
		m_circle_effect=new c_sSprite().m_sSprite_new();
		m_circle_effect.p_Create11(m_circle_effect_panel,0,0,m_circle_effect_res,"","");
		m_circle_effect.p_SetAction("action",true);
		m_circle_effect.p_SetHandle3(1);
		m_circle_effect.p_PercentX2(50.0f);
		m_circle_effect.p_PercentY2(50.0f);
		m_circle_effect.p_SetBlend(1);
		for(int i=0;i<bb_std_lang.length(m_item_content_arr);i=i+1){
			// Layout nodes are looked up by name with the slot index appended, so the layout must
			// hold item_content0 to item_content4, smelt_addbtn0 to smelt_addbtn4 and
			// thunder_effect0 to thunder_effect4.
			m_item_content_arr[i]=bb_std_lang.as(c_sLayer.class,p_FindByName("item_content"+String.valueOf(i),-2,0,0));
			m_smelt_addbtn_arr[i]=bb_std_lang.as(c_sButton.class,p_FindByName("smelt_addbtn"+String.valueOf(i),-2,0,0));
			// The tag carries the slot index after '#', and p_OnUIClick parses it back to choose
			// the slot.
			m_smelt_addbtn_arr[i].m_Tag="smelt_addbtn#"+String.valueOf(i);
			m_smelt_addbtn_arr[i].p_SetEventDelegate(this,0);
			m_thunder_effect_panel_arr[i]=bb_std_lang.as(c_sLayer.class,p_FindByName("thunder_effect"+String.valueOf(i),-2,0,0));
			m_thunder_effect_arr[i]=new c_sSprite().m_sSprite_new();
			m_thunder_effect_arr[i].p_Create11(m_thunder_effect_panel_arr[i],0,0,m_thunder_effect_res,"","");
			m_thunder_effect_arr[i].p_SetAction("action",true);
			m_thunder_effect_arr[i].p_SetHandle3(2);
			// Thunder sprites start paused and hidden; p_DoSmelt plays and shows them.
			m_thunder_effect_arr[i].p_Pause();
			m_thunder_effect_arr[i].p_Hide();
			m_thunder_effect_arr[i].p_SetBlend(1);
		}
		// p_OnUIClick, p_OnFocus and p_OnLostFocus tell senders apart only by these tags, so a tag
		// changed here must also change there.
		m_reborn_btn.m_Tag="reborn_btn";
		m_smelt_btn.m_Tag="smelt_btn";
		m_reborn_addbtn.m_Tag="reborn_addbtn";
		m_reborn_post_btn.m_Tag="reborn_post_btn";
		m_mystery_shops_btn.m_Tag="mystery_shops_btn";
		m_smelt_post_btn.m_Tag="smelt_post_btn";
		m_smelt_addequip_btn.m_Tag="smelt_addequip_btn";
		m_smelt_addhero_btn.m_Tag="smelt_addhero_btn";
		m_smelt_addartifact_btn.m_Tag="smelt_addartifact_btn";
		m_reborn_btn.p_SetEventDelegate(this,0);
		m_smelt_btn.p_SetEventDelegate(this,0);
		m_reborn_addbtn.p_SetEventDelegate(this,0);
		m_reborn_post_btn.p_SetEventDelegate(this,0);
		m_mystery_shops_btn.p_SetEventDelegate(this,0);
		m_smelt_post_btn.p_SetEventDelegate(this,0);
		m_smelt_addequip_btn.p_SetEventDelegate(this,0);
		m_smelt_addhero_btn.p_SetEventDelegate(this,0);
		m_smelt_addartifact_btn.p_SetEventDelegate(this,0);
		p_OrderListInit();
		p_Show();
		return 0;
	}
	@Override public final int p_OnUIEvent(c_sObject pSender,int eventId)
	{
		// 1008: the yin-yang spin has finished, send the collected ids to the server
		if(eventId==1008){
			m_yinyang_fish.p_TransAlpha(0.0f,200,true);
			m_yinyang_fish.p_Hide();
			m_yinyang_fish.p_Angle(0.0f);
			// Joins the ids with commas, with no leading comma: a list of 12, 34 and 56 becomes
			// "12,34,56".
			boolean first=true;
			String heroidlist_string="";
			c_Enumerator18 tEnum=m_smelt_item_list.p_ObjectEnumerator();
			while(tEnum.p_HasNext()){
				int heroid=tEnum.p_NextObject();
				if(first){
					heroidlist_string=String.valueOf(heroid);
					first=false;
				}else{
					heroidlist_string=heroidlist_string+","+String.valueOf(heroid);
				}
			}
			// The request is chosen by item type; any type other than 0, 1 or 3 sends nothing.
			if(m_current_item_type==0){
				bb_base_scene.g_gamenet.p_SendHeroMelt(heroidlist_string);
			}else{
				if(m_current_item_type==1){
					bb_base_scene.g_gamenet.p_SendEquipMelt(heroidlist_string);
				}else{
					if(m_current_item_type==3){
						bb_base_scene.g_gamenet.p_SendTreasureMelt(heroidlist_string);
					}
				}
			}
			// The list is cleared only after the ids are sent; p_DoSmelt kept it for this step.
			if(m_smelt_item_list!=null){
				m_smelt_item_list.p_Clear2();
			}
		}
		return 0;
	}
	@Override public final int p_UIClose(int itemId)
	{
		// m_cancel_close keeps the form open while a smelt is under way.
		if(m_is_smelting){
			m_cancel_close=true;
		}else{
			m_cancel_close=false;
		}
		return 0;
	}
	/**
	 * Discards the icon in each filled slot and resets the count; with clearlist false the ids
	 * stay in m_smelt_item_list so event 1008 can still send them.
	 */
	public final int p_ClearItem(boolean clearlist)
	{
		// With an empty list it returns at once, leaving m_item_count and the slots as they are.
		if(m_smelt_item_list.p_Count()==0){
			return 0;
		}
		m_item_count=0;
		if(clearlist){
			if(m_smelt_item_list!=null){
				m_smelt_item_list.p_Clear2();
			}
		}
		for(int i=0;i<bb_std_lang.length(m_item_content_arr);i=i+1){
			if(!m_item_content_arr[i].p_IsEmpty()){
				// Each slot's first child is the item icon placed by p_CreateItem3.
				m_item_content_arr[i].p_Childs()[0].p_Discard();
			}
		}
		return 0;
	}
	/**
	 * Only heroes are checked; for any other item type the result is false.
	 */
	public final boolean p_HasBestItem()
	{
		if(m_current_item_type==0){
			c_sGameProperty tempData=null;
			c_sHero heroInfo=null;
			c_Enumerator18 tEnum=m_smelt_item_list.p_ObjectEnumerator();
			while(tEnum.p_HasNext()){
				int heroid=tEnum.p_NextObject();
				tempData=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(heroid);
				heroInfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(tempData.p_GetIntValue("heroid"));
				// Quality is star divided by 10 in integer math: star 50 gives 5, which passes the
				// check, while star 49 gives 4, which does not.
				int quality=heroInfo.m_star/10;
				if(quality>4){
					return true;
				}
			}
		}
		return false;
	}
	public final int p_PlayYinyangFish2()
	{
		// A spin starts only from angle 0; event 1008 resets the angle to 0, so a second post
		// during a spin does not start another.
		if(m_yinyang_fish.p_Angle2()==0.0f){
			m_is_smelting=true;
			// A 720-degree turn whose finish raises event 1008 on this form, which p_OnUIEvent
			// handles.
			m_yinyang_fish.p_TransAngle(720.0f,1000,true).p_SetEvent4(1008,this);
			m_yinyang_fish.p_TransAlpha(1.0f,400,true);
			m_yinyang_fish.p_Show();
		}
		return 0;
	}
	public final int p_DoSmelt()
	{
		// Starts every thunder effect, then the spin, then clears the slot icons while keeping the
		// ids for sending.
		for(int i=0;i<bb_std_lang.length(m_thunder_effect_arr);i=i+1){
			m_thunder_effect_arr[i].p_Play2(-1);
			m_thunder_effect_arr[i].p_Show();
		}
		p_PlayYinyangFish2();
		p_ClearItem(false);
		return 0;
	}
	/**
	 * Index of the first empty slot, scanning from 0, or -1 when all five are full.
	 */
	public final int p_SeekEmptyContent()
	{
		for(int i=0;i<bb_std_lang.length(m_item_content_arr);i=i+1){
			if(m_item_content_arr[i].p_IsEmpty()){
				return i;
			}
		}
		return -1;
	}
	public final int p_CreateItem3(int datatb,int itemtype)
	{
		// Adding a different kind of item empties the slots and the id list first, so the slots
		// always hold a single kind.
		if(m_current_item_type!=-1&&m_current_item_type!=itemtype){
			p_ClearItem(true);
		}
		m_item_count=m_item_count+1;
		m_current_item_type=itemtype;
		c_gItem item=new c_gItem().m_gItem_new();
		item.p_CreateItem(m_item_content_arr[m_current_content_index],itemtype,datatb,88,88,1,false,20,true,false,0,true,false);
		// The id after '#' lets a click on this icon remove the same id from the list.
		item.m_Tag="item_icon#"+String.valueOf(datatb);
		item.p_SetEventDelegate(this,0);
		// Ids are added without a duplicate check here; p_AutoAddItem checks with p_Contains2, but
		// the selection path does not.
		m_smelt_item_list.p_AddLast30(datatb);
		return 0;
	}
	public final int p_AutoAddItem(int itemtype)
	{
		// Blocked during a smelt, and when switching kind it clears the slots before filling.
		if(m_is_smelting){
			return 0;
		}
		boolean auto_create_item=false;
		if(m_current_item_type!=-1&&m_current_item_type!=itemtype){
			p_ClearItem(true);
		}
		c_sGameProperty heroData=null;
		c_sHero heroInfo=null;
		c_gEquipFormationInfo equipData=null;
		c_sEquipment equipInfo=null;
		c_gTreasureFormationInfo tItem=null;
		c_sTreasure treasureInfo=null;
		int id=0;
		int star=0;
		if(itemtype==0){
			c_Enumerator44 tEnum=m_herodataOrderList.p_ObjectEnumerator();
			while(tEnum.p_HasNext()){
				heroData=tEnum.p_NextObject();
				// The count is checked before each entry, so filling stops as soon as five slots
				// are used, including slots filled earlier by hand.
				if(m_item_count>=5){
					break;
				}
				id=heroData.p_GetIntValue("hero_only_id");
				heroInfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(heroData.p_GetIntValue("heroid"));
				// Heroes qualify at star/10 of 4 or more: star 45 gives 4 and qualifies. They must
				// also not be listed already, have a position of 0 or less, and not be the
				// character hero.
				star=heroInfo.m_star/10;
				if(star>=4){
					if(!m_smelt_item_list.p_Contains2(id)){
						if(heroData.p_GetIntValue("hero_position")<=0){
							if(id!=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId")){
								int emptycontent_index=p_SeekEmptyContent();
								if(emptycontent_index!=-1){
									m_current_content_index=emptycontent_index;
									p_CreateItem3(id,itemtype);
									auto_create_item=true;
								}
							}
						}
					}
				}
			}
			if(!auto_create_item){
				// Shown only when nothing was added in this call, including when every slot was
				// already full.
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("RongLian_Hero"),false,2000);
			}
		}else{
			if(itemtype==1){
				c_Enumerator45 tEnum=m_equipdataOrderList.p_ObjectEnumerator();
				while(tEnum.p_HasNext()){
					equipData=tEnum.p_NextObject();
					if(m_item_count>=5){
						break;
					}
					equipInfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(equipData.m_equipid);
					star=equipInfo.m_star/10;
					// Equipment qualifies only at star/10 of 3 or 4, must not be listed already,
					// and must have a position of 0 or less.
					if(star==4||star==3){
						if(!m_smelt_item_list.p_Contains2(equipData.m_equip_only_id)){
							if(equipData.m_equip_position<=0){
								int emptycontent_index=p_SeekEmptyContent();
								if(emptycontent_index!=-1){
									m_current_content_index=emptycontent_index;
									p_CreateItem3(equipData.m_equip_only_id,itemtype);
									auto_create_item=true;
								}
							}
						}
					}
				}
				if(!auto_create_item){
					bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("RongLian_Equipment"),false,2000);
				}
			}else{
				if(itemtype==3){
					c_Enumerator46 tEnum=m_treasuredataOrderList.p_ObjectEnumerator();
					while(tEnum.p_HasNext()){
						tItem=tEnum.p_NextObject();
						if(m_item_count>=5){
							break;
						}
						treasureInfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(tItem.m_ts_id);
						star=treasureInfo.m_star/10;
						// Treasures qualify only at star/10 of exactly 5 and with an equip
						// position of 0 or less.
						if(star==5){
							if(!m_smelt_item_list.p_Contains2(tItem.m_ts_only_id)){
								if(tItem.m_ts_eq_pos<=0){
									int emptycontent_index=p_SeekEmptyContent();
									if(emptycontent_index!=-1){
										m_current_content_index=emptycontent_index;
										p_CreateItem3(tItem.m_ts_only_id,itemtype);
										auto_create_item=true;
									}
								}
							}
						}
					}
					if(!auto_create_item){
						bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("RongLian_Treasure"),false,2000);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Keeps at most one rebirth item: any previous one is discarded before the new one is created.
	 */
	public final int p_CreateRebornItem(int datatb,int itemtype)
	{
		if(m_reborn_item!=null){
			m_reborn_item.p_Discard();
			m_reborn_item=null;
		}
		m_reborn_item=new c_gItem().m_gItem_new();
		m_reborn_item.p_CreateItem(m_reborn_item_content,itemtype,datatb,88,88,1,false,20,true,false,0,true,false);
		// The tag holds the id and item type, as in ritem_icon#id#type; the rebirth post reads
		// parts 1 and 2 back.
		m_reborn_item.m_Tag="ritem_icon#"+String.valueOf(datatb)+"#"+String.valueOf(itemtype);
		m_reborn_item.p_SetTouchable(true,false);
		m_reborn_item.p_SetEventDelegate(this,0);
		return 0;
	}
	@Override public final int p_OnUIClick(c_sObject pSender)
	{
		// Every click is ignored during a smelt, so no branch below needs its own check.
		if(m_is_smelting){
			return 0;
		}
		// The checks below are separate ifs, not else-ifs, so one tag can match more than one. A
		// tag without '#' still splits into one part, so index 0 is always there.
		if(bb_std_lang.split(pSender.m_Tag,"#")[0].compareTo("smelt_addbtn")==0){
			m_current_content_index=bb_std_lang._StringToInteger(bb_std_lang.split(pSender.m_Tag,"#")[1].trim());
			// The selection form opens only for an empty slot, with data 1 to mark a smelt target;
			// a filled slot is emptied by clicking its icon instead.
			if(m_item_content_arr[m_current_content_index].p_IsEmpty()){
				c_List30 data=new c_List30().m_List_new();
				data.p_AddLast30(1);
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"smelt_select_form",-1,-1,19,2,false,false,data,true);
			}
		}
		if(pSender.m_Tag.compareTo("reborn_btn")==0){
			m_smelting_panel.p_Hide();
			m_reborn_panel.p_Show();
			// Switching to the rebirth panel empties the smelt slots and their id list.
			p_ClearItem(true);
		}
		if(pSender.m_Tag.compareTo("smelt_btn")==0){
			m_smelting_panel.p_Show();
			m_reborn_panel.p_Hide();
		}
		if(pSender.m_Tag.compareTo("mystery_shops_btn")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(null,"mystery_shop_form",-1,-1,18,1,true,false,null,true);
		}
		if(pSender.m_Tag.compareTo("smelt_post_btn")==0){
			// Does nothing when no slot is filled.
			if(m_item_count==0){
				return 0;
			}
			// A hero of quality above 4 asks for confirmation first; p_OnUIMessageBox runs the
			// smelt if the player accepts.
			if(p_HasBestItem()){
				bb_base_scene.g_game.m_messageScene.m_parentForm=this;
				bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,"熔炼英雄内有5星品质,确定要熔炼么?\n消耗相同的英雄可以用来解锁天赋哦~",1,2,"","","");
			}else{
				p_DoSmelt();
			}
		}
		if(pSender.m_Tag.compareTo("smelt_addequip_btn")==0){
			p_AutoAddItem(1);
		}
		if(pSender.m_Tag.compareTo("smelt_addhero_btn")==0){
			p_AutoAddItem(0);
		}
		if(pSender.m_Tag.compareTo("smelt_addartifact_btn")==0){
			p_AutoAddItem(3);
		}
		// Clicking a slot icon removes its id from the list, lowers the count and discards the
		// icon, which empties that slot.
		if(bb_std_lang.split(pSender.m_Tag,"#")[0].compareTo("item_icon")==0){
			m_item_count=m_item_count-1;
			m_smelt_item_list.p_Remove6(bb_std_lang._StringToInteger(bb_std_lang.split(pSender.m_Tag,"#")[1].trim()));
			pSender.p_Discard();
		}
		if(pSender.m_Tag.compareTo("reborn_addbtn")==0){
			c_List30 data2=new c_List30().m_List_new();
			data2.p_AddLast30(2);
			// Opens the same selection form with data 2, which marks the rebirth slot as the
			// target.
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"smelt_select_form",-1,-1,19,2,false,false,data2,true);
		}
		if(bb_std_lang.split(pSender.m_Tag,"#")[0].compareTo("smelt_select_bg")==0){
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("smelt_select_form");
			// tag fields: id, item type, target (1 = smelt slot, 2 = reborn slot)
			String[] para=bb_std_lang.split(pSender.m_Tag,"#");
			if(para[3].compareTo("1")==0){
				// Uses m_current_content_index as it was set by the last slot button click.
				p_CreateItem3(bb_std_lang._StringToInteger(para[1].trim()),bb_std_lang._StringToInteger(para[2].trim()));
			}
			if(para[3].compareTo("2")==0){
				p_CreateRebornItem(bb_std_lang._StringToInteger(para[1].trim()),bb_std_lang._StringToInteger(para[2].trim()));
			}
		}
		if(bb_std_lang.split(pSender.m_Tag,"#")[0].compareTo("ritem_icon")==0){
			// Clicking the rebirth icon removes it, leaving the rebirth slot empty.
			m_reborn_item.p_Discard();
			m_reborn_item=null;
		}
		if(pSender.m_Tag.compareTo("reborn_post_btn")==0){
			if(m_reborn_item!=null){
				// The id and item type come from the tag set in p_CreateRebornItem; m_is_smelting
				// is not set for a rebirth.
				String[] para2=bb_std_lang.split(m_reborn_item.m_Tag,"#");
				int itemtype=bb_std_lang._StringToInteger(para2[2].trim());
				if(itemtype==0){
					bb_base_scene.g_gamenet.p_SendHeroRebirth(bb_std_lang._StringToInteger(para2[1].trim()));
				}else{
					if(itemtype==1){
						bb_base_scene.g_gamenet.p_SendEquipmentRebirth(bb_std_lang._StringToInteger(para2[1].trim()));
					}else{
						if(itemtype==3){
							bb_base_scene.g_gamenet.p_SendTreasureRebirth(bb_std_lang._StringToInteger(para2[1].trim()));
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Returns true only when the player confirmed and the smelt started.
	 */
	@Override public final boolean p_OnUIMessageBox(boolean bOk,int dataId)
	{
		if(bOk==true){
			p_DoSmelt();
			return true;
		}
		return false;
	}
	@Override public final void p_OnFocus(c_sObject pSender)
	{
		// Only the three image buttons grow to 1.2 scale on focus; p_OnLostFocus sets them back to
		// 1.0.
		if(pSender.m_Tag.compareTo("reborn_btn")==0||pSender.m_Tag.compareTo("smelt_btn")==0||pSender.m_Tag.compareTo("mystery_shops_btn")==0){
			pSender.p_SetScale(1.2f,1.2f);
		}
	}
	@Override public final void p_OnLostFocus(c_sObject pSender)
	{
		if(pSender.m_Tag.compareTo("reborn_btn")==0||pSender.m_Tag.compareTo("smelt_btn")==0||pSender.m_Tag.compareTo("mystery_shops_btn")==0){
			pSender.p_SetScale(1.0f,1.0f);
		}
	}
	@Override public final int p_OnUIDiscard()
	{
		// Sprites are discarded before the animation resources they were created from; the other
		// fields are nulled so a repeat call skips them.
		for(int i=0;i<bb_std_lang.length(m_thunder_effect_arr);i=i+1){
			if(m_thunder_effect_arr[i]!=null){
				m_thunder_effect_arr[i].p_Discard();
			}
		}
		if(m_bg_effect!=null){
			m_bg_effect.p_Discard();
			m_bg_effect=null;
		}
		if(m_circle_effect!=null){
			m_circle_effect.p_Discard();
			m_circle_effect=null;
		}
		if(m_bg!=null){
			m_bg.p_Discard();
			m_bg=null;
		}
		if(m_circle_effect_res!=null){
			m_circle_effect_res.p_Discard();
			m_circle_effect_res=null;
		}
		if(m_thunder_effect_res!=null){
			m_thunder_effect_res.p_Discard();
			m_thunder_effect_res=null;
		}
		if(m_sbg_effect_res!=null){
			m_sbg_effect_res.p_Discard();
			m_sbg_effect_res=null;
		}
		return 0;
	}
	/**
	 * esc uses the same codes as the item types: 0 rebuilds the hero list, 1 the equipment list
	 * and 3 the treasure list. Each is cleared first so entries are not duplicated, and sort keys
	 * are recomputed as in p_OrderListInit.
	 */
	public final int p_OnRecvHeroMelt(boolean isok,int esc)
	{
		if(isok){
			if(esc==1){
				m_equipdataOrderList.p_Clear2();
				c_gEquipFormationInfo equipData=null;
				c_sEquipment equipinfo=null;
				c_NodeEnumerator17 equipEnum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_ObjectEnumerator();
				while(equipEnum.p_HasNext()){
					equipData=equipEnum.p_NextObject().p_Value();
					equipinfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(equipData.m_equipid);
					equipData.m_sortid=equipinfo.m_Aptitude*100000+equipData.m_equip_level*1000;
					m_equipdataOrderList.p_AddLast59(equipData);
				}
				m_equipdataOrderList.p_Sort(0);
			}else{
				if(esc==0){
					m_herodataOrderList.p_Clear2();
					c_sGameProperty tempData=null;
					c_sHero heroInfo=null;
					c_NodeEnumerator tEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
					while(tEnum.p_HasNext()){
						tempData=tEnum.p_NextObject().p_Value();
						heroInfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(tempData.p_GetIntValue("heroid"));
						tempData.p_SetIntValue("sortid",heroInfo.m_aptitude*1000+tempData.p_GetIntValue("hero_level"),0);
						m_herodataOrderList.p_AddLast58(tempData);
					}
					m_herodataOrderList.p_Sort(0);
				}else{
					if(esc==3){
						m_treasuredataOrderList.p_Clear2();
						c_gTreasureFormationInfo treasureData=null;
						c_sTreasure treasureInfo=null;
						c_NodeEnumerator18 tEnum2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_ObjectEnumerator();
						while(tEnum2.p_HasNext()){
							treasureData=tEnum2.p_NextObject().p_Value();
							treasureInfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(treasureData.m_ts_id);
							treasureData.m_sortid=treasureInfo.m_Aptitude*100000+treasureData.m_ts_level*1000;
							m_treasuredataOrderList.p_AddLast60(treasureData);
						}
						m_treasuredataOrderList.p_Sort(0);
					}
				}
			}
			// On success the rebirth item is removed as well.
			if(m_reborn_item!=null){
				m_reborn_item.p_Discard();
				m_reborn_item=null;
			}
		}
		// Cleared even when isok is false, so the form unlocks after a failed reply.
		m_is_smelting=false;
		return 0;
	}
}
