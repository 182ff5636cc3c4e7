/*
 * Builds and runs the player profile popup: avatar, name, level, currencies, experience, and AP/EP
 * (体力/耐力) with their refill countdowns, all read from bb_base_scene.g_baseCfgInfo. p_UIInit loads
 * the layout and finds the widgets, then calls p_ShowBaseInfo, p_ShowLine and p_ShowProInfo to add
 * three sub-layers to the list layer. p_ShowProInfo sets m_apIsFull/m_epIsFull and the filled-in
 * text templates, which p_OnUIUpdate reads every 500 ticks to redraw the countdowns until they
 * reach zero. Button taps come back through p_OnUIClick, which matches each button's m_Tag and
 * opens another form. p_OnUIDiscard frees the image and layers this class created itself.
 */
package com.jalmeno.mjdld;

class c_gPlayerInfoForm extends c_gBaseForm
{
	/**
	 * Set only in p_ShowProInfo, so p_SetData must not run before p_UIInit has built the property
	 * layer.
	 */
	c_sLabel m_txt_ap=null;
	c_sLabel m_txt_ep=null;

	//根据key 对应的值进行改变
	public final int p_SetData( String key,int val)
	{
		// Unknown keys are ignored and the method still returns 0; a matching key rewrites the
		// label without the <C0>/<C99> colour tags that p_ShowProInfo uses.
		String keyName = key;
		if(keyName.compareTo("AP")==0)
		{
			// The AP maximum comes from the fixed config (m_keyvalue), while the EP maximum below
			// is read from the player's own properties as "EPMax".
			m_txt_ap.p_Text2("体力："+String.valueOf(val)+"/"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Max));
		}else
			if(keyName.compareTo("EP")==0)
			{
				m_txt_ep.p_Text2("耐力："+String.valueOf(val)+"/"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPMax")));
			}
		return 0;
	}
//上部分开始
	//头像层 列表层
	c_sLayer m_headLayer=null;
	c_sLayer m_list_view=null;
	//头像
	c_sImage m_headImg=null;
	//等级
	c_sLabel m_txtLv=null;
	//名字
	c_sLabel m_txtName=null;
	//水晶
	c_sLabel m_txtcrystal=null;
	//银币
	c_sLabel m_txtsliver=null;
	//魂玉
	c_sLabel m_txthunyu=null;
	//将魂
	c_sLabel m_txtsoul=null;
	//修改名字
	c_sButton m_btn_changeName=null;
	//水晶充值
	c_sButton m_btn_crystal=null;
	//银币购买
	c_sButton m_btn_sliver=null;
	//系统公告
	c_sButton m_btn_sys_notice=null;
	//系统设置
	c_sButton m_btn_sys_set=null;
//上部分结束
	//分页区域
	c_sLayer m_baseinfoLayer=null;
	//经验值 角色等级
	c_sLabel m_player_exp=null;
	//战斗力
	c_sLabel m_combalval=null;
//---------------------------
	//分割线层
	c_sLayer m_separatorlineLayer=null;
//---------------------------
	c_sLayer m_baseproLayer=null;
	//体力文本模板
	String m_ap_string="({TIME}后体力回满,{VAL}分钟回复1点体力)";
	//体力文本
	String m_ap_replace_string="";
	//耐力文本模板
	String m_ep_string="({TIME}后耐力回满,{VAL}分钟回复1点耐力)";
	/**
	 * Holds m_ep_string with {VAL} already filled in by p_ShowProInfo; p_OnUIUpdate fills in only
	 * {TIME} on each refresh, so this field must be set before the countdown starts.
	 */
	String m_ep_replace_string="";
	//体力回复时间
	c_sLabel m_txt_ap_time=null;
	//耐力回复时间
	c_sLabel m_txt_ep_time=null;
	//添加加按钮
	c_sButton m_btn_add_ap=null;
	//添加加按钮
	c_sButton m_btn_add_ep=null;
	//体力是否满
	boolean m_apIsFull=true;
	//耐力是否满
	boolean m_epIsFull=true;
	
//---------------------------
	//加载资源
	@Override
	public final int p_OnUILoadResource()
	{
		//添加资源
		bb_resourcequeue.g_CreateResourceQueue(this,"playerinfo_form","wanjia_xinxi_jiemian_1.json",true);
		return 0;
	}
	//消息
	@Override
	public final int p_OnUIEvent( c_sObject _sender, int _eventId)
	{
		return 0;
	}
	//更新
	int m__lastTick=0;
	/**
	 * Scratch strings shared by the AP and EP branches; each branch rewrites all three before
	 * using them, so EP never shows leftover AP digits.
	 */
	String m_secStr="";
	String m_minStr="";
	String m_hourStr="";
	String m__text="";
	@Override
	public final int p_OnUIUpdate()
	{
		// The first update only records the start tick, so the first countdown redraw comes 500
		// ticks later.
		if(this.m__lastTick==0){
			this.m__lastTick=NativeTime.GetTickCount();
		}
		// Redraws about twice a second instead of on every frame.
		if(NativeTime.GetTickCount()>=this.m__lastTick+500){
			this.m__lastTick=NativeTime.GetTickCount();
			//体力 对应的值发生改变
			if(!this.m_apIsFull){
				// Total seconds needed from the current AP to the maximum: missing points times
				// the per-point recovery time, e.g. (100-98)*360 = 720.
				int t_timenum=(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Max-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP"))*bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Recover;
				// Subtracts the stored APRecoveryTime progress and the seconds since that value
				// was last updated (tick difference /1000), e.g. 720-100-20000/1000 = 600, shown
				// as 00:10:00.
				int t_remaintime=t_timenum-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("APRecoveryTime")-(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("APRecoveryTime"))/1000;
				//剩余秒数拆分成时分秒
				int t_hourtime=t_remaintime/3600;
				// Example split: 3725 s gives hour 1, minute 3725%3600/60 = 2, second 5, padded
				// below to "01:02:05".
				int t_mintime=t_remaintime%3600/60;
				int t_sectime=t_remaintime%60;
				if(t_sectime<10){
					this.m_secStr="0"+String.valueOf(t_sectime);
				}else{
					this.m_secStr=String.valueOf(t_sectime);
				}
				if(t_mintime<10){
					this.m_minStr="0"+String.valueOf(t_mintime);
				}else{
					this.m_minStr=String.valueOf(t_mintime);
				}
				if(t_hourtime<10){
					this.m_hourStr="0"+String.valueOf(t_hourtime);
				}else{
					this.m_hourStr=String.valueOf(t_hourtime);
				}
				// The AP countdown stops once the computed remaining time reaches zero, even if the
				// stored AP has not caught up yet.
				if(t_remaintime<=0){
					//体力 满了
					this.m_apIsFull=true;
					this.m_txt_ap_time.p_Text2("体力值已满");
				}else{
					// Logs the seconds part on every AP redraw.
					bb_.g_WriteLog("secStr:"+this.m_secStr, false);
					//体力不满
					this.m__text=this.m_hourStr+":"+this.m_minStr+":"+this.m_secStr;
					// Puts the hh:mm:ss text into the template whose {VAL} was filled once in
					// p_ShowProInfo.
					this.m_txt_ap_time.p_Text2(bb_std_lang.replace(this.m_ap_replace_string,"{TIME}",this.m__text));
				}
			}
			//耐力 对应的值发生改变
			if(!this.m_epIsFull){
				// Same formula as AP, but the EP maximum is the player property "EPMax" and the
				// rate is m_Player_EP_Recover.
				int t_timenum2=(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPMax")-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP"))*bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_EP_Recover;
				int t_remaintime2=t_timenum2-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPRecoveryTime")-(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("EPRecoveryTime"))/1000;
				int t_hourtime2=t_remaintime2/3600;
				int t_mintime2=t_remaintime2%3600/60;
				int t_sectime2=t_remaintime2%60;
				if(t_sectime2<10){
					this.m_secStr="0"+String.valueOf(t_sectime2);
				}else{
					this.m_secStr=String.valueOf(t_sectime2);
				}
				if(t_mintime2<10){
					this.m_minStr="0"+String.valueOf(t_mintime2);
				}else{
					this.m_minStr=String.valueOf(t_mintime2);
				}
				if(t_hourtime2<10){
					this.m_hourStr="0"+String.valueOf(t_hourtime2);
				}else{
					this.m_hourStr=String.valueOf(t_hourtime2);
				}
				// Like AP, EP stops once the computed remaining time reaches zero, even if the
				// stored EP has not caught up yet.
				if(t_remaintime2<=0){
					//耐力 满了
					this.m_epIsFull=true;
					this.m_txt_ep_time.p_Text2("耐力值已满");
				}else{
					//耐力不满
					this.m__text=this.m_hourStr+":"+this.m_minStr+":"+this.m_secStr;
					this.m_txt_ep_time.p_Text2(bb_std_lang.replace(this.m_ep_replace_string,"{TIME}",this.m__text));
				}
			}
		}
		return 0;
	}
	//相应消息
	@Override
	public final boolean p_OnUIMessageBox( boolean _yesOrNo,int _boxId)
	{
		// The choice is only logged; true is returned for either answer.
		if(_yesOrNo)
		{
			bb_.g_WriteLog("playerinfo_form",false);
		}else{
			bb_.g_WriteLog("playerinfo_form_canel",false);
		}
		return true;
	}
	@Override
	public final int p_OnUIDiscard()
	{
		//清理所有的缓存对象
		if(this.m_headImg!=null){
			// Frees just the objects this class made or filled itself; widgets found by name in
			// m_ui_layer are not discarded here.
			this.m_headImg.p_Discard();
		}
		if(this.m_separatorlineLayer!=null){
			this.m_separatorlineLayer.p_Discard();
		}
		if(this.m_baseinfoLayer!=null){
			this.m_baseinfoLayer.p_Discard();
		}
		if(this.m_baseproLayer!=null){
			this.m_baseproLayer.p_Discard();
		}
		return 0;
	}
	//创建UI
	@Override
	public final int p_UIInit( String _action)
	{
		// Loads the "player_base_form" layout from the same file queued in p_OnUILoadResource,
		// then centres it at 50% of each axis.
		this.m_ui_layer.p_CreateUI2(this,"wanjia_xinxi_jiemian_1.json","player_base_form",this,true);
		//调整ui的位置
		this.m_ui_layer.p_PercentX2(50.0f);
		this.m_ui_layer.p_PercentY2(50.0f);
		//获取关闭按钮
		this.m_closeButton=bb_std_lang.as(c_sButton.class,this.p_FindByName("bt_close",-2,0,0));
		//头像层级
		this.m_headLayer=bb_std_lang.as(c_sLayer.class, this.m_ui_layer.p_FindByName("Panel_16", -2, 0, 0));
		//列表层
		this.m_list_view=bb_std_lang.as(c_sLayer.class, this.m_ui_layer.p_FindByName("list_layer", -2, 0, 0));
		//获取头像位置对象
		c_sImage t_headpos=bb_std_lang.as(c_sImage.class, this.m_headLayer.p_FindByName("Image_25", -2, 0, 0));
		// A new image is created at the position of the layout's placeholder "Image_25", using the
		// face file for the player's FaceId.
		this.m_headImg=(new c_sImage()).m_sImage_new();
		//创建头像
		this.m_headImg.p_Create2(this.m_headLayer, (int)(t_headpos.p_X()), (int)(t_headpos.p_Y()), bb_base_scene.g_basePublic.p_GetFaceFile(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("FaceId")));
		//等级层级
		this.m_txtLv=bb_std_lang.as(c_sLabel.class, this.m_ui_layer.p_FindByName("txt_player_lv", -2, 0, 0));
		this.m_txtName=bb_std_lang.as(c_sLabel.class, this.m_ui_layer.p_FindByName("txt_player_name", -2, 0, 0));
		this.m_txtcrystal=bb_std_lang.as(c_sLabel.class, this.m_ui_layer.p_FindByName("txt_crystal", -2, 0, 0));
		this.m_txtsliver=bb_std_lang.as(c_sLabel.class, this.m_ui_layer.p_FindByName("txt_silver", -2, 0, 0));
		this.m_txthunyu=bb_std_lang.as(c_sLabel.class, this.m_ui_layer.p_FindByName("txt_hunyu", -2, 0, 0));
		this.m_txtsoul=bb_std_lang.as(c_sLabel.class, this.m_ui_layer.p_FindByName("txt_soul", -2, 0, 0));
		//改名
		this.m_btn_changeName=bb_std_lang.as(c_sButton.class, this.m_ui_layer.p_FindByName("change_name_btn", -2, 0, 0));
		//水晶充值
		this.m_btn_crystal=bb_std_lang.as(c_sButton.class, this.m_ui_layer.p_FindByName("btn_add_cp", -2, 0, 0));
		//银币购买
		this.m_btn_sliver=bb_std_lang.as(c_sButton.class, this.m_ui_layer.p_FindByName("btn_add_yinbi", -2, 0, 0));
		//系统公告
		this.m_btn_sys_notice=bb_std_lang.as(c_sButton.class, this.m_ui_layer.p_FindByName("btn_sys_notice", -2, 0, 0));
		//系统设置
		this.m_btn_sys_set=bb_std_lang.as(c_sButton.class, this.m_ui_layer.p_FindByName("btn_sys_set", -2, 0, 0));
		//绑定对应的字符串关系
		// 编辑名字
		this.m_btn_changeName.m_Tag="btn_changeName";
		// Each tag must match a string tested in p_OnUIClick, or the button press is silently
		// ignored.
		this.m_btn_crystal.m_Tag="btn_crystal";
		this.m_btn_sliver.m_Tag="btn_sliver";
		//系统公告
		this.m_btn_sys_notice.m_Tag="btn_sys_notice";
		//系统设置
		this.m_btn_sys_set.m_Tag="btn_sys_set";
		// Routes the press of each button back to this form's event handlers.
		this.m_btn_changeName.p_SetEventDelegate(this,0);
		this.m_btn_crystal.p_SetEventDelegate(this,0);
		this.m_btn_sliver.p_SetEventDelegate(this,0);
		this.m_btn_sys_notice.p_SetEventDelegate(this,0);
		this.m_btn_sys_set.p_SetEventDelegate(this,0);
		// Header values are read once here; they do not refresh while the form stays open.
		this.m_txtName.p_Text2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"));
		this.m_txtLv.p_Text2("Lv."+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")));
		this.m_txtcrystal.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")));
		this.m_txtsliver.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")));
		this.m_txthunyu.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("SoulJade")));
		this.m_txtsoul.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroSoul")));
		
		// Order matters: each call adds its layer to m_list_view in turn, and p_ShowProInfo also
		// sets the flags and templates p_OnUIUpdate relies on.
		this.p_ShowBaseInfo();
		this.p_ShowLine();
		this.p_ShowProInfo();
		this.p_Show();
		this.m_ui_layer.p_EasyUIEffect_Popup(300, 0);
		return 0;
	}
	@Override
	public final int p_OnUIClick( c_sObject _sender)
	{
		// Dispatches on the tag strings set in p_UIInit and p_ShowProInfo; a tag that matches none
		// of them does nothing.
		if(_sender.m_Tag.compareTo("btn_changeName")==0)
		{
			bb_base_scene.g_game.p_ShowMessage("功能暂未开放", false, 2000);
		}else{
			if(_sender.m_Tag.compareTo("btn_crystal")==0)
			{
				//水晶充值
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(bb_std_lang.as(c_gBaseForm.class,this.m_parent_form),"recharge_form",-1,-1,28,3,true,false,null,true);
			}else{
				if(_sender.m_Tag.compareTo("btn_sliver")==0)
				{
					// The single list entry tells buytips_form what to buy: 1 silver, 2 AP, 3 EP.
					c_List30 t_data=(new c_List30()).m_List_new();
					//1是购买银币 2 是购买体力 3 是购买耐力
					t_data.p_AddLast30(1);
					// Opens the purchase form centred on the display with this form as parent,
					// unlike the recharge form, which is parented to m_parent_form.
					bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form", ((int)(bb_display.g_Display.p_Width() / 2.0f)),((int)(bb_display.g_Display.p_Height()/2.0f)), 27,3,true,false,t_data,true);
				}else{
					//系统公告 系统设置
					if(_sender.m_Tag.compareTo("btn_sys_notice")==0){
						//直接弹一个回馈的界面吧
						bb_base_form.g_GetFormManagerInstance().p_CreateForm(this, "submit_bug_form", -1, -1, 24, 1, true, false, null, true);
					}else{
						if(_sender.m_Tag.compareTo("btn_sys_set")==0){
							//弹出系统设置窗口
							bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"systemsetting_form",-1,-1,31,1,true,false,null,true);
						}else{
							// The AP and EP plus buttons belong to the property layer built in
							// p_ShowProInfo.
							if(_sender.m_Tag.compareTo("btn_add_ap")==0){
								c_List30 t_data2=(new c_List30()).m_List_new();
								//2 是购买体力
								t_data2.p_AddLast30(2);
								bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form", (int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f), 27,3,true,false,t_data2,true);
							}else{
								if(_sender.m_Tag.compareTo("btn_add_ep")==0){
									c_List30 t_data3=(new c_List30()).m_List_new();
									//3 耐力
									t_data3.p_AddLast30(3);
									bb_base_form.g_GetFormManagerInstance().p_CreateForm(this, "buytips_form", (int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3, true, false, t_data3,true);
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
	public final int p_OnUIChange( c_sObject _sender)
	{
		return 0;
	}
	public final c_gPlayerInfoForm m_gPlayerInfoForm_new()
	{
		super.m_gBaseForm_new();
		return this;
	}
	//角色基础信息(经验)
	public final int p_ShowBaseInfo()
	{
		// Adds the "base_info" section to the list layer; the combat-power label is found but
		// hidden at once.
		this.m_baseinfoLayer=(new c_sLayer()).m_sLayer_new();
		this.m_baseinfoLayer.p_CreateUI2(this.m_list_view, "wanjia_xinxi_jiemian_1.json", "base_info", null, true);
		this.m_player_exp=bb_std_lang.as(c_sLabel.class, this.m_baseinfoLayer.p_FindByName("player_exp", -2, 0, 0));
		this.m_combalval=bb_std_lang.as(c_sLabel.class, this.m_baseinfoLayer.p_FindByName("player_combal", -2, 0, 0));
		//直接就隐藏
		this.m_combalval.p_Hide();
		//计算角色经验 其中包括等级经验修正
		int t_player_lv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
		// Next-level experience is the table entry for level+1, shown against the player's current
		// Exp.
		int t_nextLvExp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(t_player_lv+1);
		int t_currLvExp=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Exp");
		//已满级时显示当前等级的经验
		if(t_player_lv>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Count()){
			t_nextLvExp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(t_player_lv);
			t_currLvExp=t_nextLvExp;
		}
		this.m_player_exp.p_Text2("角色经验：<C0>"+String.valueOf(t_currLvExp)+"/"+String.valueOf(t_nextLvExp)+"<CE>");
		return 0;
	}
	//分割线对应
	public final int p_ShowLine()
	{
		this.m_separatorlineLayer=(new c_sLayer()).m_sLayer_new();
		this.m_separatorlineLayer.p_CreateUI2(this.m_list_view, "wanjia_xinxi_jiemian_1.json", "fen_ge_xian", null, true);
		return 0;
	}
	//角色属性对应
	public final int p_ShowProInfo()
	{
		// Adds the AP/EP section; also fills {VAL} in both templates with the recovery time
		// divided by 60, e.g. 360 s gives "6" minutes.
		this.m_baseproLayer=(new c_sLayer()).m_sLayer_new();
		this.m_baseproLayer.p_CreateUI2(this.m_list_view, "wanjia_xinxi_jiemian_1.json", "tili_panel", null, true);
		//体力部分tx
		this.m_ap_replace_string=bb_std_lang.replace(this.m_ap_string, "{VAL}", String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Recover/60));
		//耐力替换
		this.m_ep_replace_string=bb_std_lang.replace(this.m_ep_string,"{VAL}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_EP_Recover/60));
		//获取体力对应的文本
		this.m_txt_ap=bb_std_lang.as(c_sLabel.class, this.m_baseproLayer.p_FindByName("txt_ap",-2, 0, 0));
		//获取耐力对应的文本
		this.m_txt_ep=bb_std_lang.as(c_sLabel.class, this.m_baseproLayer.p_FindByName("txt_ep", -2, 0, 0));
		//回复时间
		this.m_txt_ap_time=bb_std_lang.as(c_sLabel.class,this.m_baseproLayer.p_FindByName("txt_ap_time", -2, 0, 0));
		//获取耐力回复时间
		this.m_txt_ep_time=bb_std_lang.as(c_sLabel.class,this.m_baseproLayer.p_FindByName("txt_ep_time", -2, 0, 0));
		//体力加按钮
		this.m_btn_add_ap=bb_std_lang.as(c_sButton.class,this.m_baseproLayer.p_FindByName("add_ap", -2, 0, 0));
		//耐力加按钮
		this.m_btn_add_ep=bb_std_lang.as(c_sButton.class, this.m_baseproLayer.p_FindByName("add_ep", -2, 0, 0));
		//TAG
		this.m_btn_add_ap.m_Tag="btn_add_ap";
		this.m_btn_add_ep.m_Tag="btn_add_ep";
		//监听
		this.m_btn_add_ap.p_SetEventDelegate(this,0);
		// Tags must be set before presses arrive, since p_OnUIClick dispatches on them.
		this.m_btn_add_ep.p_SetEventDelegate(this,0);
		int t_have_ap=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP");
		int t_ap_max=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Max;
		int t_have_ep=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP");
		int t_ep_max=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPMax");
		// A value above its maximum is drawn with the <C99> tag instead of <C0>.
		if(t_have_ap>t_ap_max){
			//体力超过体力上限
			this.m_txt_ap.p_Text2("体力：<C99>"+String.valueOf(t_have_ap)+"/"+String.valueOf(t_ap_max)+"<CE>");
		}else{
			this.m_txt_ap.p_Text2("体力：<C0>"+String.valueOf(t_have_ap)+"/"+String.valueOf(t_ap_max)+"<CE>");
		}
		if(t_have_ep>t_ep_max){
			this.m_txt_ep.p_Text2("耐力：<C99>"+String.valueOf(t_have_ep)+"/"+String.valueOf(t_ep_max)+"<CE>");
		}else{
			this.m_txt_ep.p_Text2("耐力：<C0>"+String.valueOf(t_have_ep)+"/"+String.valueOf(t_ep_max)+"<CE>");
		}
		//体力和耐力的回复时间
		if(t_have_ap>=t_ap_max){
			//满的 不处理
			this.m_txt_ap_time.p_Text2("体力值已满");
		}else{
			// Shows "--:--:--" until the first countdown redraw in p_OnUIUpdate, which starts once
			// the flag below is cleared.
			this.m_txt_ap_time.p_Text2(bb_std_lang.replace(this.m_ap_replace_string,"{TIME}", "--:--:--"));
			this.m_apIsFull=false;
		}
		// A value equal to or above the maximum leaves m_epIsFull true, so p_OnUIUpdate never
		// computes an EP countdown.
		if(t_have_ep>=t_ep_max){
			//满的 不用处理
			this.m_txt_ep_time.p_Text2("耐力值已满");
		}else{
			this.m_txt_ep_time.p_Text2(bb_std_lang.replace(this.m_ep_replace_string,"{TIME}", "--:--:--"));
			this.m_epIsFull=false;
		}
		return 0;
	}
}
