/*
 * Builds a popup panel that lists items the parent form can pick, either for a parent that casts
 * to c_gHeroStrengthenForm or otherwise for a parent read as c_gEquipeTipsForm. p_UIInit creates
 * the centred layer, panel, background and clipped list layer, then fills the list through
 * p_InitHeroUp or p_InitTreasureUp. Each entry is a c_gItem placed in a row group at a percent X,
 * tagged "select_item#<id>#<kind>", given the parent form as its event delegate, and stored in
 * m_item_list by id so p_OnUIDiscard can release it. A small guide state machine spans render and
 * update: it moves from 0 to 1 once the first hero item has a position, and from 1 to 2, which
 * starts the guide step.
 */
package com.jalmeno.mjdld;

class c_gSelectItemForm extends c_gBaseForm
{
	/**
	 * Takes the values 0 (waiting), 1 (first item seen, set in render) and 2 (guide step already
	 * fired, set in update).
	 */
	int m_isgItemFirstShow;	//是否是第一个icon显示,用于引导脚步
	c_gItem m_firstgItem;	//记录第一个icon
	
	public final c_gSelectItemForm m_gSelectItemForm_new()
	{
		super.m_gBaseForm_new();
		return this;
	}
	public c_gSelectItemForm()
	{
		m_isgItemFirstShow=0;	//是否是第一个icon显示,用于引导脚步
		m_firstgItem=null;	//记录第一个icon
		m_select_panel=null;
		m_item_list=null;
		m_item_list_layer=null;
		m_tcount=0;
	}
	/**
	 * Sets the state to 1 once, when the first hero item's m__realX becomes greater than zero; the
	 * update pass then acts on it.
	 */
	public final int p_OnUIRender()
	{
		//引导脚步,检测第一个icon显示出来了
		if(m_isgItemFirstShow==0 && m_firstgItem!=null && m_firstgItem.m__realX>(float)(0.000000)){
			m_isgItemFirstShow=1;
		}
		return 0;
	}
	/**
	 * Moving the state to 2 before nothing else can reset it means GuideStep5_11 runs at most once
	 * per form instance.
	 */
	public final int p_OnUIUpdate()
	{
		//引导脚步
		if(m_isgItemFirstShow==1){
			m_isgItemFirstShow=2;
			bb_base_scene.g_game.m_guideScene.p_GuideStep5_11();	//引导流程
		}
		return 0;
	}
	c_sLayer m_select_panel;
	c_IntMap53 m_item_list;
	c_sLayer m_item_list_layer;
	/**
	 * Type 1 places the panel at 47 percent X; type 2 centres it in the 960-wide layer, e.g. form
	 * width 600 gives (960-600)*0.5=180. Any other type leaves X as is, but the panel is still
	 * shown.
	 */
	public final int p_OnPositionInit()
	{
		//ui位置初始化
		if(bb_base_form.g_base_form_global.m_position_type==1){
			m_select_panel.p_PercentX2((float)(47.0));
		}else{
			if(bb_base_form.g_base_form_global.m_position_type==2){
				m_select_panel.p_X2(((float)(960)-m_form_width)*(float)(0.5));
			}
		}
		p_Show();
		return 0;
	}
	/**
	 * Lists the parent's material heroes, except the one whose hero_only_id equals m_form_data's
	 * first value, followed by hero experience consumables with stock still left.
	 */
	public final int p_InitHeroUp()
	{
		//初始化，可选主角
		c_sGroup t_item_group=null;
		m_select_panel.p_PercentY2((float)(11.0));
		c_gHeroStrengthenForm t_form_hero=bb_std_lang.as(c_gHeroStrengthenForm.class,m_parent_form);
		int t_count=0;
		c_ValueEnumerator4 t_=t_form_hero.m_material_hero_list.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_scene_hero_prop=t_.p_NextObject();
			if(t_scene_hero_prop.p_GetIntValue(String.valueOf(new StringBuilder().append("hero_only_id"))
					)==m_form_data.p_Get2(0)){
				continue;
			}
			// Rows hold five items at 20 percent steps: the 8th entry (t_count 7) sits in the
			// second row at (7%5)*20=40 percent. The counter is shared with the exp loop below, so
			// exp items continue the last hero row.
			if(t_count%5==0){
				t_item_group=new c_sGroup().m_sGroup_new();
				t_item_group.p_Create12(m_item_list_layer,0,0);
				t_item_group.p_SetSize(m_form_width-30,93);
			}
			c_gItem t_item=new c_gItem().m_gItem_new();
			t_item.p_CreateItem(t_item_group,0,t_scene_hero_prop.p_GetIntValue(String.valueOf(
				new StringBuilder().append("hero_only_id"))),88,88,1,true,20,
				true,false,0,true,false);
			t_item.p_PercentX2((float)((t_count%5)*20));
			t_item.m_Tag=String.valueOf(new StringBuilder().append("select_item#").append(bb_std_lang.slice(String.valueOf(
				t_scene_hero_prop.p_GetIntValue(String.valueOf(new StringBuilder().append("hero_only_id")))),0))
				.append("#0"));
			t_item.p_SetHandle3(2);
			t_item.p_SetTouchable(true,false);
			t_item.p_SetEventDelegate(m_parent_form,0);
			m_item_list.p_Add66(t_scene_hero_prop.p_GetIntValue(String.valueOf(new StringBuilder()
				.append("hero_only_id"))),t_item);
			t_count+=1;
			// Only the first hero item is recorded for the guide; exp items never set it.
			if(m_firstgItem==null){
				m_firstgItem=t_item;
			}
		}
		c_NodeEnumerator2 t_2=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Node41 t_hero_exp_comsumable=t_2.p_NextObject();
			int t_heroexp_map_count=0;
			c_sItem t_item_prop=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_hero_exp_comsumable.p_Key());
			//是道具，显示图标是主角
			//判断是否为主角经验道具
			if(t_item_prop.m_effect.compareTo("")!=0 && t_item_prop.m_isshow==true && bb_std_lang.split(t_item_prop.m_effect,":")[1].compareTo(
				"HeroExp")==0){
				//判断是否为所选择经验
				c_Node41 t_heroexp_opt_node=bb_std_lang.as(c_gHeroStrengthenForm.class,m_parent_form
					).m_material_exp_map.p_FindNode2(t_hero_exp_comsumable.m_key);
				if(t_heroexp_opt_node!=null){
					t_heroexp_map_count=t_heroexp_opt_node.p_Value();
				}
				// Shows only the unselected remainder: owning 10 with 3 already in the parent's
				// exp map gives a count of 7; owning 3 with 3 selected hides the item.
				if(t_hero_exp_comsumable.m_value>t_heroexp_map_count){
					if(t_count%5==0){
						t_item_group=new c_sGroup().m_sGroup_new();
						t_item_group.p_Create12(m_item_list_layer,0,0);
						t_item_group.p_SetSize(m_form_width-30,93);
					}
					c_gItem t_item2=new c_gItem().m_gItem_new();
					t_item2.p_CreateItem(t_item_group,4,t_hero_exp_comsumable.p_Key(),88,
						88,t_hero_exp_comsumable.m_value-t_heroexp_map_count,false,
						20,true,false,0,true,false);
					t_item2.p_PercentX2((float)((t_count%5)*20));
					t_item2.m_Tag=String.valueOf(new StringBuilder().append("select_item#").append(bb_std_lang.slice(String.valueOf(
						t_hero_exp_comsumable.p_Key()),0)).append("#4"));
					t_item2.p_SetHandle3(2);
					t_item2.p_SetTouchable(true,false);
					t_item2.p_SetEventDelegate(m_parent_form,0);
					m_item_list.p_Add66(t_hero_exp_comsumable.p_Key(),t_item2);
					t_count+=1;
				}
			}
		}
		p_OnPositionInit();
		return 0;
	}
	int m_tcount;
	/**
	 * Lists material treasures for the same place as the treasure in m_form_data, skipping that
	 * treasure, equipped ones (ts_eq_pos not 0), non-materials and any already in the parent's
	 * upgrade list, then appends consumable 3997 if any is held.
	 */
	public final int p_InitTreasureUp()
	{
		//初始化，可选宝物
		m_tcount=0;
		c_sGroup t_item_group=null;
		int t_tid=m_form_data.p_Get2(0);
		m_item_list_layer.p_X2((float)(22));
		c_ValueEnumerator10 t_3=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_gTreasureFormationInfo t_tdata=t_3.p_NextObject();
			c_sTreasure t_tsinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdata.m_ts_id);
			c_sTreasure t_currts=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_tid).m_ts_id
				);
			int t_isbreak=0;
			if(t_tdata.m_ts_only_id==t_tid || t_tsinfo.m_Place!=t_currts.m_Place || t_tdata.m_ts_eq_pos!=0 || t_tsinfo.m_IsMaterial==false){
				continue;
			}
			//强化品加入列表
			c_Enumerator18 t_4=bb_std_lang.as(c_gEquipeTipsForm.class,m_parent_form).m_tup_tid_list.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				int t_tmtid=t_4.p_NextObject();
				if(t_tdata.m_ts_only_id==t_tmtid){
					t_isbreak=1;
					break;
				}
			}
			if(t_isbreak==1){
				continue;
			}
			// Rows here hold four items at 25 percent steps: entry 5 (m_tcount 5) opens no group
			// and sits at 25 percent in the second row.
			if(m_tcount%4==0){
				t_item_group=new c_sGroup().m_sGroup_new();
				t_item_group.p_Create12(m_item_list_layer,0,0);
				t_item_group.p_SetSize(m_form_width-30,93);
			}
			c_gItem t_item=new c_gItem().m_gItem_new();
			t_item.p_CreateItem(t_item_group,3,t_tdata.m_ts_only_id,88,88,
				1,true,20,true,false,0,true,false);
			t_item.p_PercentX2((float)((m_tcount%4)*25));
			t_item.m_Tag=String.valueOf(new StringBuilder().append("select_item#").append(bb_std_lang.slice(String.valueOf(
				t_tdata.m_ts_only_id),0)).append("#treasure"));
			t_item.p_SetHandle3(2);
			t_item.p_SetTouchable(true,false);
			t_item.p_SetEventDelegate(m_parent_form,0);
			m_item_list.p_Add66(t_tdata.m_ts_only_id,t_item);
			m_tcount+=1;
		}
		// The 3997 entry continues the same numbering, so after 6 treasures it lands in the second
		// row at 50 percent and shows the held count.
		if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3997)>0){
			if(m_tcount%4==0 || t_item_group==null){
				t_item_group=new c_sGroup().m_sGroup_new();
				t_item_group.p_Create12(m_item_list_layer,0,0);
				t_item_group.p_SetSize(m_form_width-30,93);
			}
			c_gItem t_item2=new c_gItem().m_gItem_new();
			t_item2.p_CreateItem(t_item_group,4,3997,88,88,bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(
				3997),false,20,true,false,0,true,false);
			t_item2.p_PercentX2((float)((m_tcount%4)*25));
			t_item2.m_Tag=String.valueOf(new StringBuilder().append("select_item#").append(bb_std_lang.slice(String.valueOf(
				3997),0)).append("#exp"));
			t_item2.p_SetHandle3(2);
			t_item2.p_SetTouchable(true,false);
			t_item2.p_SetEventDelegate(m_parent_form,0);
			m_item_list.p_Add66(3997,t_item2);
			m_tcount+=1;
		}
		// Centres the panel in the 960x640 layer itself rather than going through
		// p_OnPositionInit.
		m_select_panel.p_X2(((float)(960)-m_form_width)*(float)(0.5));
		m_select_panel.p_Y2(((float)(640)-m_form_height)*(float)(0.5));
		p_Show();
		return 0;
	}
	public final int p_UIInit(String t_name)
	{
		//初始化渲染层
		this.m_ui_layer=bb_display.g_Display.p_NewLayer2(this,0);
		this.m_ui_layer.p_SetSize(960,640);
		//设置层的x和y
		this.m_ui_layer.p_X2((bb_display.g_Display.p_Width()-(float)(960))*(float)(0.5));
		this.m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-(float)(640))*(float)(0.5));
		
		m_select_panel=new c_sLayer().m_sLayer_new();
		m_select_panel.p_Create(m_ui_layer,m_form_width,m_form_height,0);
		m_item_list=new c_IntMap53().m_IntMap_new();
		
		//背景图
		this.m_backgroud_img=new c_sImage().m_sImage_new();
		this.m_backgroud_img.p_Create5(m_select_panel,0,0,bb_base_scene.g_baseRes.m_imgRes,"tipsbg",0,false);
		//缩小为当前图片的0.3倍
		this.m_backgroud_img.p_SetScale92((int)(this.m_backgroud_img.p_Width()*(float)(0.3)),(int)(this.m_backgroud_img.p_Height()*(float)(0.3)));
		
		this.m_backgroud_img.p_SetSize(m_form_width,m_form_height);
		this.m_backgroud_img.p_SetHandle3(2);
		this.m_backgroud_img.p_SetTouchable(true,false);
		
		//列表层
		m_item_list_layer=new c_sLayer().m_sLayer_new();
		// The list is 30 by 36 smaller than the panel, and the 15 and 18 offsets below centre it
		// inside the background.
		m_item_list_layer.p_CreateListLayer(m_select_panel,m_form_width-30,m_form_height-36,12,4);
		m_item_list_layer.p_SetTouchable(true,false);
		m_item_list_layer.p_SetClip(true);
		m_item_list_layer.p_SetHandle3(2);
		m_item_list_layer.p_X2((float)(15));
		m_item_list_layer.p_Y2((float)(18));
		
		// The parent's type alone picks the list: a hero strengthen form gets heroes and exp
		// items; any other parent gets the treasure list.
		c_gHeroStrengthenForm t_form_hero=bb_std_lang.as(c_gHeroStrengthenForm.class,m_parent_form);
		if(t_form_hero!=null){
			p_InitHeroUp();
		}else{
			p_InitTreasureUp();
		}
		return 0;
	}
	public final int p_OnUILoadResource()
	{
		super.p_OnResourceQueueLoaded("");
		return 0;
	}
	public final int p_OnUIClick(c_sObject t_sender)
	{
		if(bb_std_lang.slice(t_sender.m_Tag,0,10).compareTo("select_ite")==0){
		}
		return 0;
	}
	/**
	 * Items are discarded one by one before the map is cleared, so a later discard finds an empty
	 * map and does nothing to them.
	 */
	public final int p_OnUIDiscard()
	{
		if(m_backgroud_img!=null){
			m_backgroud_img.p_Discard();
		}
		if(m_item_list!=null && m_item_list.p_Values()!=null){
			c_ValueEnumerator27 t_=m_item_list.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_item=t_.p_NextObject();
				t_item.p_Discard();
			}
			m_item_list.p_Clear2();
		}
		if(m_item_list_layer!=null){
			m_item_list_layer.p_Discard();
		}
		return 0;
	}
}
