/*
 * Runs an activities window with two top-level tabs. The special tab holds level-reward, seven-day
 * login and monthly-card sub-tabs; the normal tab lists server-configured activities, each with
 * its own scrolling award list. p_OnUILoadResource creates the string-keyed maps and p_UIInit
 * builds the fixed layout, then sends the first state request. The p_OnRecv* replies build tab
 * buttons and award rows. Clicks send claim requests and remember the pending key, so the matching
 * reply can update that row, its button and the red points. p_OnUpdate runs every countdown, adds
 * or removes normal tabs as activities start or end, and toggles the scroll-edge masks.
 */
package com.jalmeno.mjdld;

class c_gOperationActivitiesForm extends c_gBaseForm{
	/**
	 * Tab button layers: "bestlvbtn", "sevendaybtn" and "mouthbtn" hold the special sub-tabs, and
	 * "ntabbtn_<activityId>" holds each normal activity tab.
	 */
	c_StringMap11 m_tab_btn_map=null;
	/**
	 * Claim buttons, keyed like the award rows: "Lv_<level>", "Day_<day>" or a normal item id of
	 * the form "<activityId>-<n>".
	 */
	c_StringMap20 m_get_reward_btn_map=null;
	/**
	 * Reward icons under the same keys as m_get_reward_btn_map and m_award_item_map, so the clear
	 * methods can drop a row's icon, button and layer together.
	 */
	c_StringMap21 m_icon_item_map=null;
	c_StringMap11 m_award_item_map=null;
	/**
	 * Scrolling award lists keyed "Lv", "Day" or the activity id as text; at most one list is
	 * shown at a time.
	 */
	c_StringMap11 m_award_list_map=null;
	/**
	 * Holds two entries per normal activity: "<id>" stores the seconds until it starts, measured
	 * when stored, and "tick#<id>" stores the tick count at that moment. p_OnUpdate subtracts the
	 * elapsed time from the first using the second.
	 */
	c_StringMap15 m_act_tick_time_map=null;
	/**
	 * Set by p_RefreshAliyun so that the next p_OnRecvGetActiveState only refreshes red points and
	 * does not rebuild the special tab.
	 */
	boolean m_is_refresh_state=false;
	c_sCheckBox m_normal_tabbtn=null;
	c_sCheckBox m_special_tabbtn=null;
	c_StringMap13 m_activebg_map=null;
	c_sImage m_amask_top=null;
	c_sImage m_top_mask_img=null;
	c_sImage m_amask_bottom=null;
	c_sLayer m_mouth_content=null;
	c_sLabel m_getaward_times=null;
	c_sLayer m_active_content=null;
	c_sImage m_bottom_mask_img=null;
	c_sLayer m_bestlvbtn_content=null;
	c_sLayer m_sevendaybtn_content=null;
	c_sLabel m_normal_tabbtn_label=null;
	c_sLayer m_mouth_award_content=null;
	c_sLabel m_special_tabbtn_label=null;
	c_sLayer m_awardlist_content=null;
	c_sLayer m_active_item_panel=null;
	c_sLayer m_activebg_content=null;
	c_sLayer m_normal_btn_item=null;
	c_sLayer m_tab_btn_content=null;
	c_sLabel m_active_account=null;
	c_sLayer m_tab_btn_panel=null;
	c_sButton m_recharge_btn=null;
	c_sLabel m_bestlv_time=null;
	c_sLayer m_tab_btn_list=null;
	c_sLayer m_normal_tabbtn_list=null;
	/**
	 * True while the level-reward countdown runs in p_OnUpdate; m_tick throttles label updates to
	 * about once a second.
	 */
	boolean m_can_tick=false;
	int m_tick=0;
	/**
	 * Tick count at which m_bestlv_time_val was computed; elapsed milliseconds since then are
	 * subtracted from it on each update.
	 */
	int m_bestlv_tick=0;
	/**
	 * Seconds left for the level reward as computed by p_InitBestlvTime; 0 means expired, which
	 * hides the level tab and makes the seven-day list the default.
	 */
	int m_bestlv_time_val=0;
	/**
	 * False while any background image is still loading; p_OnUpdate then polls each frame and
	 * calls p_OnLoaded once all have loaded.
	 */
	boolean m_img_loaded=true;
	/**
	 * Key of the special list last chosen by p_InitAwardList; p_OnUpdate uses it to drive the
	 * award-list scroll masks.
	 */
	String m_current_awardlist_key="";
	c_sLayer m_mouth_award_item=null;
	c_gItem m_mouth_item_icon=null;
	c_sStateBotton m_mouth_get_btn=null;
	boolean m_mouth_can_tick=false;
	int m_mouth_tick=0;
	/**
	 * Key of the "Lv_"/"Day_" button waiting for a claim reply; set on click, read and then
	 * cleared by p_OnRecvGetAward.
	 */
	String m_current_getbtn_key="";
	/**
	 * Item id ("<activityId>-<n>") of the normal award waiting for a reply in
	 * p_OnRecvGetNormalAward.
	 */
	String m_get_award_actid="";
	int m_mouth_tick_temp=0;
	int m_best_time_temp=0;
	boolean m_act_can_tick=false;
	/**
	 * Activity whose tab is selected; -1 until p_CreateTabBtn makes its first tab or the user
	 * picks one.
	 */
	int m_curr_act_id=-1;
	int m_act_tick=0;
	int m_act_tick_temp=0;
	c_sLabel m_bestlvbtn_label=null;
	c_sLabel m_sevendaybtn_label=null;
	c_sLabel m_mouthbtn_label=null;
	c_sButton m_bestlvbtn=null;
	c_sButton m_sevendaybtn=null;
	c_sButton m_mouth_tabbtn=null;
	public final c_gOperationActivitiesForm m_gOperationActivitiesForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * Removes the level-reward tab together with every row, icon and claim button whose key starts
	 * with "Lv", then the "Lv" list itself. p_OnUpdate calls it once the level countdown runs out.
	 */
	public final int p_ClearBestLvUI(){
		c_sLayer t_btn=m_tab_btn_map.p_Get("bestlvbtn");
		if(t_btn!=null){
			m_tab_btn_map.p_Remove("bestlvbtn");
			t_btn.p_Discard();
		}
		if(m_get_reward_btn_map!=null){
			c_NodeEnumerator6 t_=m_get_reward_btn_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node87 t_btn2=t_.p_NextObject();
				// Keys are split on "_" so that "Lv_10" yields "Lv". Normal item keys such as
				// "3-1" have no underscore, so their whole key is compared and they never match.
				String[] t_arr=bb_std_lang.split(t_btn2.p_Key(),"_");
				String t_lvt=t_arr[0];
				if(t_lvt.compareTo("Lv")==0){
					m_get_reward_btn_map.p_Remove(t_btn2.p_Key());
					t_btn2.p_Value().p_Discard();
				}
			}
		}
		if(m_icon_item_map!=null){
			c_NodeEnumerator7 t_2=m_icon_item_map.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_Node88 t_item=t_2.p_NextObject();
				String[] t_arr2=bb_std_lang.split(t_item.p_Key(),"_");
				String t_lvt2=t_arr2[0];
				if(t_lvt2.compareTo("Lv")==0){
					m_icon_item_map.p_Remove(t_item.p_Key());
					t_item.p_Value().p_Discard();
				}
			}
		}
		if(m_award_item_map!=null){
			c_NodeEnumerator5 t_4=m_award_item_map.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_Node45 t_aitem=t_4.p_NextObject();
				String[] t_arr3=bb_std_lang.split(t_aitem.p_Key(),"_");
				String t_lvt3=t_arr3[0];
				if(t_lvt3.compareTo("Lv")==0){
					m_award_item_map.p_Remove(t_aitem.p_Key());
					t_aitem.p_Value().p_Discard();
				}
			}
		}
		c_sLayer t_awardinfo=m_award_list_map.p_Get("Lv");
		if(t_awardinfo!=null){
			m_award_list_map.p_Remove("Lv");
			t_awardinfo.p_Discard();
		}
		return 0;
	}
	/**
	 * Drops all normal-activity UI and keeps the level and seven-day parts; the monthly-card tab
	 * key matches neither kept name, so it is discarded here too. The timer map is emptied, which
	 * stops p_OnUpdate from re-creating tabs.
	 */
	public final int p_ClearNormalActUI(){
		if(m_tab_btn_map!=null){
			c_NodeEnumerator5 t_=m_tab_btn_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node45 t_btn=t_.p_NextObject();
				if(t_btn.p_Key().compareTo("bestlvbtn")!=0 && t_btn.p_Key().compareTo("sevendaybtn")!=0){
					String t_tstr=t_btn.p_Key();
					t_btn.p_Value().p_Discard();
					m_tab_btn_map.p_Remove(t_tstr);
				}
			}
		}
		if(m_get_reward_btn_map!=null){
			c_NodeEnumerator6 t_2=m_get_reward_btn_map.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_Node87 t_btn2=t_2.p_NextObject();
				String[] t_arr=bb_std_lang.split(t_btn2.p_Key(),"_");
				String t_lvt=t_arr[0];
				// Every key whose prefix is neither "Lv" nor "Day" is treated as normal-activity
				// content, whatever its form.
				if(t_lvt.compareTo("Lv")!=0 && t_lvt.compareTo("Day")!=0){
					m_get_reward_btn_map.p_Remove(t_btn2.p_Key());
					t_btn2.p_Value().p_Discard();
				}
			}
		}
		if(m_icon_item_map!=null){
			c_NodeEnumerator7 t_4=m_icon_item_map.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_Node88 t_item=t_4.p_NextObject();
				String[] t_arr2=bb_std_lang.split(t_item.p_Key(),"_");
				String t_lvt2=t_arr2[0];
				if(t_lvt2.compareTo("Lv")!=0 && t_lvt2.compareTo("Day")!=0){
					m_icon_item_map.p_Remove(t_item.p_Key());
					t_item.p_Value().p_Discard();
				}
			}
		}
		if(m_award_item_map!=null){
			c_NodeEnumerator5 t_6=m_award_item_map.p_ObjectEnumerator();
			while(t_6.p_HasNext()){
				c_Node45 t_aitem=t_6.p_NextObject();
				String[] t_arr3=bb_std_lang.split(t_aitem.p_Key(),"_");
				String t_lvt3=t_arr3[0];
				if(t_lvt3.compareTo("Lv")!=0 && t_lvt3.compareTo("Day")!=0){
					m_award_item_map.p_Remove(t_aitem.p_Key());
					t_aitem.p_Value().p_Discard();
				}
			}
		}
		if(m_award_list_map!=null){
			c_NodeEnumerator5 t_8=m_award_list_map.p_ObjectEnumerator();
			while(t_8.p_HasNext()){
				c_Node45 t_awardinfo=t_8.p_NextObject();
				if(t_awardinfo.p_Key().compareTo("Lv")!=0 && t_awardinfo.p_Key().compareTo("Day")!=0){
					m_award_list_map.p_Remove(t_awardinfo.p_Key());
					t_awardinfo.p_Value().p_Discard();
				}
			}
		}
		if(m_act_tick_time_map!=null){
			m_act_tick_time_map.p_Clear2();
		}
		return 0;
	}
	/**
	 * Removes one activity's tab (red point first, then the layer), its rows, icons and claim
	 * buttons, and its list. p_OnUpdate calls it when the activity's end time passes.
	 */
	public final int p_ClearNormalActUIById(int t_activeid){
		if(m_tab_btn_map.p_Contains3("ntabbtn_"+String.valueOf(t_activeid))){
			c_sLayer t_btn=m_tab_btn_map.p_Get("ntabbtn_"+String.valueOf(t_activeid));
			if(t_btn!=null){
				bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",(c_sLayer)(t_btn));
				t_btn.p_Discard();
				m_tab_btn_map.p_Remove("ntabbtn_"+String.valueOf(t_activeid));
			}
		}
		if(m_get_reward_btn_map!=null){
			c_NodeEnumerator6 t_=m_get_reward_btn_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node87 t_btn2=t_.p_NextObject();
				String[] t_arr=bb_std_lang.split(t_btn2.p_Key(),"_");
				String t_lvt=t_arr[0];
				if(t_lvt.compareTo("Lv")!=0 && t_lvt.compareTo("Day")!=0){
					// Item keys take the form "<activityId>-<n>", and only an exact match of the
					// part before "-" selects a row: for id 12, "12-3" matches but "120-3" does
					// not.
					String[] t_arr2=bb_std_lang.split(t_btn2.m_key,"-");
					if(t_arr2[0].compareTo(String.valueOf(t_activeid))==0){
						m_get_reward_btn_map.p_Remove(t_btn2.p_Key());
						t_btn2.p_Value().p_Discard();
					}
				}
			}
		}
		if(m_icon_item_map!=null){
			c_NodeEnumerator7 t_2=m_icon_item_map.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_Node88 t_item=t_2.p_NextObject();
				String[] t_arr3=bb_std_lang.split(t_item.p_Key(),"_");
				String t_lvt2=t_arr3[0];
				if(t_lvt2.compareTo("Lv")!=0 && t_lvt2.compareTo("Day")!=0){
					String[] t_arr4=bb_std_lang.split(t_item.m_key,"-");
					if(t_arr4[0].compareTo(String.valueOf(t_activeid))==0){
						m_icon_item_map.p_Remove(t_item.p_Key());
						t_item.p_Value().p_Discard();
					}
				}
			}
		}
		if(m_award_item_map!=null){
			c_NodeEnumerator5 t_4=m_award_item_map.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_Node45 t_aitem=t_4.p_NextObject();
				String[] t_arr5=bb_std_lang.split(t_aitem.p_Key(),"_");
				String t_lvt3=t_arr5[0];
				if(t_lvt3.compareTo("Lv")!=0 && t_lvt3.compareTo("Day")!=0){
					String[] t_arr6=bb_std_lang.split(t_aitem.m_key,"-");
					if(t_arr6[0].compareTo(String.valueOf(t_activeid))==0){
						m_award_item_map.p_Remove(t_aitem.p_Key());
						t_aitem.p_Value().p_Discard();
					}
				}
			}
		}
		if(m_award_list_map!=null){
			c_sLayer t_awardinfo=m_award_list_map.p_Get(String.valueOf(t_activeid));
			if(t_awardinfo!=null){
				t_awardinfo.p_Discard();
				m_award_list_map.p_Remove(String.valueOf(t_activeid));
			}
		}
		return 0;
	}
	/**
	 * Builds the single monthly-card row. Its state comes from the days left on the card and from
	 * how the last claim time compares with the current server time of day; p_OnUpdate then keeps
	 * it current.
	 */
	public final int p_CreateMouthAwardItem(){
		m_mouth_award_item=new c_sLayer().m_sLayer_new();
		m_mouth_award_item.p_CreateUI2(m_mouth_award_content,"yun_ying_huo_dong_1.json","active_item_panel",null,true);
		c_sLayer t_aitemIcon=bb_std_lang.as(c_sLayer.class,m_mouth_award_item.p_FindByName("aitem_icon",-2,0,0));
		c_sLabel t_aitemName=bb_std_lang.as(c_sLabel.class,m_mouth_award_item.p_FindByName("aitem_name",-2,0,0));
		c_sLabel t_aitemEvent=bb_std_lang.as(c_sLabel.class,m_mouth_award_item.p_FindByName("aitem_event",-2,0,0));
		c_sCheckBox t_aitemBgCheck=bb_std_lang.as(c_sCheckBox.class,m_mouth_award_item.p_FindByName("aitem_bg_check",-2,0,0));
		c_sLayer t_rewardbtnContent=bb_std_lang.as(c_sLayer.class,m_mouth_award_item.p_FindByName("rewardbtn_content",-2,0,0));
		// 7/6, about 1.167, is the same background scale used by every award row in this form.
		float t_sval=7.0f/6.0f;
		t_aitemBgCheck.p_SetScale(t_sval,t_sval);
		m_mouth_item_icon=new c_gItem().m_gItem_new();
		m_mouth_item_icon.p_CreatePropertyIcon(t_aitemIcon,"Gold",88,88,10,bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardDayAward);
		String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(50))+">";
		t_aitemName.p_Text2(t_itemcolor+"水晶<CE>");
		int t_serverTime=0;
		String[] t_timeArr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
		if(bb_std_lang.length(t_timeArr2)==2){
			// Current server time of day in seconds is the parsed time part of m_ServerTime plus
			// the local milliseconds elapsed since that property was updated, times 0.001. For
			// example, 2500 ms adds 2.5 s and the sum is truncated to an int.
			t_serverTime=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr2[1])+(float)(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime"))*0.001f);
		}
		int t_lastTime=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LastGetMonthCardTime");
		// The last claim time is advanced by the same elapsed-time method, so both values are
		// compared on one clock.
		t_lastTime=(int)((float)t_lastTime+(float)(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("LastGetMonthCardTime"))*0.001f);
		int t_remainingTime=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("MonthCardExpireTime");
		int t_astate=0;
		// A card with time left gets state 1, or state 0 when the server time is not past the
		// advanced last claim time; an expired card (0 or less) gets state 2.
		if(t_remainingTime>0){
			t_astate=1;
			int t_judgeval=t_serverTime-t_lastTime;
			if(t_judgeval<=0){
				t_astate=0;
			}
		}else{
			t_astate=2;
		}
		// Days left round up. 90000 s gives 1 + 1 = 2, exactly 864000 s gives "10", and 0 or less
		// gives "0", because a negative remainder fails the first test.
		if(t_remainingTime%86400>0){
			m_getaward_times.p_Text2(String.valueOf((t_remainingTime/86400)+1));
		}else{
			if(t_remainingTime>0){
				m_getaward_times.p_Text2(String.valueOf(t_remainingTime/86400));
			}else{
				m_getaward_times.p_Text2("0");
			}
		}
		t_aitemEvent.p_Text2("今天可领取"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardDayAward)+"水晶耶~");
		m_mouth_get_btn=new c_sStateBotton().m_sStateBotton_new();
		m_mouth_get_btn.m_Tag="mouthawardbtn";
		m_mouth_get_btn.p_CreateStateButton(t_rewardbtnContent,t_astate,"yun_ying_huo_dong0.plist","rewardbtn_state1.png","rewardbtn_state2.png","rewardbtn_state3.png");
		m_mouth_get_btn.p_SetEventDelegate(this,0);
		// Starts the once-a-second monthly-card refresh in p_OnUpdate.
		m_mouth_can_tick=true;
		m_mouth_tick=NativeTime.GetTickCount();
		return 0;
	}
	/**
	 * Adds the tab for one normal activity unless one already exists, so p_OnUpdate can call it
	 * every frame. If no other normal tab exists yet, the new tab becomes the selected activity
	 * and its award list is built at once.
	 */
	public final int p_CreateTabBtn(int t_aid){
		if(!m_tab_btn_map.p_Contains3("ntabbtn_"+String.valueOf(t_aid))){
			c_sLayer t_ntabBtn=new c_sLayer().m_sLayer_new();
			// Checked before the new tab is added to the map, so the result reflects only the tabs
			// that already existed.
			boolean t_isFirst=p_HasActiveBtn();
			t_ntabBtn.p_CreateUI2(m_normal_tabbtn_list,"yun_ying_huo_dong_1.json","normal_btn_item",null,true);
			t_ntabBtn.p_SetRenderableCheck(true);
			m_tab_btn_map.p_Add12("ntabbtn_"+String.valueOf(t_aid),t_ntabBtn);
			t_ntabBtn.m_Tag="ntabbtn_"+String.valueOf(t_aid);
			c_sCheckBox t_tabbtnCheck=bb_std_lang.as(c_sCheckBox.class,t_ntabBtn.p_FindByName("normal_tabbtn",-2,0,0));
			t_tabbtnCheck.m_Tag="normaltabbtn#"+String.valueOf(t_aid);
			t_tabbtnCheck.p_SetEventDelegate(this,0);
			t_tabbtnCheck.p_PercentX2(50.0f);
			t_tabbtnCheck.p_PercentY2(50.0f);
			c_sLabel t_nlabel=bb_std_lang.as(c_sLabel.class,t_tabbtnCheck.p_FindByName("ntabbtn_label",-2,0,0));
			t_nlabel.p_SetRGBColor(255.0f,255.0f,255.0f);
			c_sActiveInfo t_aInfo=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Get2(t_aid);
			if(t_aInfo!=null){
				t_nlabel.p_Text2(t_aInfo.m_Title);
			}
			boolean t_isShow=bb_base_scene.g_basePublic.p_JudgeRedPointIsShow(t_aid);
			if(t_isShow){
				bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",(c_sLayer)(t_ntabBtn),80,30);
			}
			if(!t_isFirst){
				m_curr_act_id=t_aid;
				t_tabbtnCheck.p_Checked(true);
				p_RefreshChecked(t_aid);
				p_InitActiveAwardList(t_aid);
			}
		}
		return 0;
	}
	/**
	 * Returns true if any tab layer's tag starts with "ntabbtn". Special sub-tab layers are tagged
	 * "bestlvbtnc" and similar, with no underscore, so they never count.
	 */
	public final boolean p_HasActiveBtn(){
		boolean t_isFirst=false;
		c_ValueEnumerator28 t_=m_tab_btn_map.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLayer t_node=t_.p_NextObject();
			String[] t_arr=bb_std_lang.split(t_node.m_Tag,"_");
			if(t_arr[0].compareTo("ntabbtn")==0){
				t_isFirst=true;
				break;
			}
		}
		return t_isFirst;
	}
	/**
	 * Shows the award list for one normal activity, creating it on first use. Rows are added only
	 * for items not already in m_award_item_map, so a repeat call adds only new items and
	 * re-applies the ordering. At the end, every other list, including "Lv" and "Day", is hidden.
	 */
	public final int p_InitActiveAwardList(int t_activeid){
		c_sLayer t_awardlist=null;
		if(m_award_list_map.p_Get(String.valueOf(t_activeid))==null){
			t_awardlist=new c_sLayer().m_sLayer_new();
			// The list is sized to the award area and starts hidden; the final loop of this method
			// shows it.
			t_awardlist.p_CreateListLayer(m_awardlist_content,(int)(m_awardlist_content.p_Width()),(int)(m_awardlist_content.p_Height()),12,7);
			t_awardlist.p_SetTouchable(true,false);
			t_awardlist.p_SetClip(true);
			t_awardlist.p_Hide();
			m_award_list_map.p_Add12(String.valueOf(t_activeid),t_awardlist);
		}else{
			t_awardlist=m_award_list_map.p_Get(String.valueOf(t_activeid));
		}
		c_sActiveInfo t_ainfo=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Get2(t_activeid);
		if(t_ainfo!=null){
			c_ValueEnumerator12 t_2=t_ainfo.m_Items.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sActiveItem t_node=t_2.p_NextObject();
				String[] t_arr=bb_std_lang.split(t_node.m_Id,"-");
				// Item ids ("<activityId>-<n>") are global keys, so an item already built for any
				// list is skipped here.
				if(!m_award_item_map.p_Contains3(t_node.m_Id)){
					c_sLayer t_awarditem=new c_sLayer().m_sLayer_new();
					t_awarditem.p_CreateUI2(t_awardlist,"yun_ying_huo_dong_1.json","active_item_panel",null,true);
					// The row must be in m_award_item_map before p_SetActiveState runs below,
					// because that method looks the row up by id to write its progress text.
					m_award_item_map.p_Add12(t_node.m_Id,t_awarditem);
					t_awarditem.p_SetRenderableCheck(true);
					// The part after "-" becomes the row's numeric id, which p_SetIdOrder(1) then
					// uses. With id "5-03", m__id is 3.
					t_awarditem.m__id=bb_std_lang._StringToInteger(t_arr[1].trim());
					c_sLayer t_aitemIcon=bb_std_lang.as(c_sLayer.class,t_awarditem.p_FindByName("aitem_icon",-2,0,0));
					c_sLabel t_aitemName=bb_std_lang.as(c_sLabel.class,t_awarditem.p_FindByName("aitem_name",-2,0,0));
					c_sLabel t_label=bb_std_lang.as(c_sLabel.class,t_awarditem.p_FindByName("aitem_event",-2,0,0));
					c_sCheckBox t_aitemBgCheck=bb_std_lang.as(c_sCheckBox.class,t_awarditem.p_FindByName("aitem_bg_check",-2,0,0));
					c_sLayer t_rewardbtnContent=bb_std_lang.as(c_sLayer.class,t_awarditem.p_FindByName("rewardbtn_content",-2,0,0));
					float t_sval=7.0f/6.0f;
					t_aitemBgCheck.p_SetScale(t_sval,t_sval);
					c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_node.m_ShowItem,false);
					c_gItem t_item=new c_gItem().m_gItem_new();
					// Type 8 items get a property icon and a fixed colour tag; all others get a
					// full item icon that opens item tips on click. Types 0, 1 and 3 show stars.
					if(t_awardinfo.m_type==8){
						t_item.p_CreatePropertyIcon(t_aitemIcon,t_awardinfo.m_name,88,88,10,t_awardinfo.m_num);
						t_aitemName.p_Text2("<C1>"+t_node.m_ShowTitle+"<CE>");
					}else{
						boolean t_showstar=false;
						if((t_awardinfo.m_type==0) || (t_awardinfo.m_type==1) || (t_awardinfo.m_type==3)){
							t_showstar=true;
						}
						t_item.p_CreateItem(t_aitemIcon,t_awardinfo.m_type,t_awardinfo.m_id,88,88,t_awardinfo.m_num,t_showstar,10,false,false,0,true,false);
						t_item.m_Tag="awarditem_"+t_node.m_Award;
						t_item.p_SetEventDelegate(this,0);
						String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_awardinfo.m_star))+">";
						t_aitemName.p_Text2(t_itemcolor+t_node.m_ShowTitle+"<CE>");
					}
					m_icon_item_map.p_Add48(t_node.m_Id,t_item);
					int t_astate=p_SetActiveState(t_node.m_RuleKey,t_node.m_Id);
					c_sStateBotton t_getBtn=new c_sStateBotton().m_sStateBotton_new();
					// The "normalawardbtn_" prefix routes clicks in p_OnUIClick, which takes the
					// item id from the text after the first underscore.
					t_getBtn.m_Tag="normalawardbtn_"+t_node.m_Id;
					t_getBtn.p_CreateStateButton(t_rewardbtnContent,t_astate,"yun_ying_huo_dong0.plist","rewardbtn_state1.png","rewardbtn_state2.png","rewardbtn_state3.png");
					m_get_reward_btn_map.p_Add47(t_node.m_Id,t_getBtn);
					t_getBtn.p_SetEventDelegate(this,0);
				}
			}
			t_awardlist.p_SetIdOrder(1);
		}
		c_NodeEnumerator5 t_4=m_award_list_map.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_Node45 t_node2=t_4.p_NextObject();
			if(t_node2.m_key.compareTo(String.valueOf(t_activeid))==0){
				t_node2.p_Value().p_Show();
				if(t_ainfo!=null){
					m_active_account.p_Text2(t_ainfo.m_Description);
					m_active_account.p_Show();
				}
			}else{
				t_node2.p_Value().p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Shows the "Lv" or "Day" special list and builds its rows the first time it is created. Rows
	 * are never rebuilt, so later state changes must come from the claim reply handlers.
	 */
	public final int p_InitAwardList(String t_listTag){
		// "Lv" is ignored once the level countdown has reached 0; every other tag goes ahead.
		if(m_bestlv_time_val!=0 || t_listTag.compareTo("Lv")!=0){
			m_current_awardlist_key=t_listTag;
			c_sLayer t_awardlist=null;
			boolean t_iscreate=false;
			boolean t_isinit=false;
			String t_tag=t_listTag;
			if(t_tag.compareTo("Day")==0){
				t_iscreate=true;
			}else{
				if(t_tag.compareTo("Lv")==0){
					t_iscreate=true;
				}
			}
			// Only "Day" and "Lv" lists are created here; any other tag only shows an existing
			// list, or hides them all if none exists.
			if(t_iscreate){
				if(m_award_list_map.p_Get(t_listTag)==null){
					t_awardlist=new c_sLayer().m_sLayer_new();
					t_awardlist.p_CreateListLayer(m_awardlist_content,(int)(m_awardlist_content.p_Width()),(int)(m_awardlist_content.p_Height()),12,7);
					t_awardlist.p_SetTouchable(true,false);
					t_awardlist.p_SetClip(true);
					t_awardlist.p_Hide();
					m_award_list_map.p_Add12(t_listTag,t_awardlist);
					t_isinit=true;
				}else{
					t_awardlist=m_award_list_map.p_Get(t_listTag);
				}
			}else{
				t_awardlist=m_award_list_map.p_Get(t_listTag);
			}
			c_NodeEnumerator5 t_=m_award_list_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node45 t_node=t_.p_NextObject();
				if(t_node.m_key.compareTo(t_listTag)==0){
					t_node.p_Value().p_Show();
				}else{
					t_node.p_Value().p_Hide();
				}
			}
			// Rows are added only when the list was just created, from award-map keys of the form
			// "<tag>_<n>" whose prefix matches the requested tag.
			if(t_isinit){
				c_NodeEnumerator4 t_2=bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_AwardMap.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_Node75 t_node2=t_2.p_NextObject();
					String[] t_arr=bb_std_lang.split(t_node2.p_Key(),"_");
					if(bb_std_lang.length(t_arr)>1){
						if(t_arr[0].compareTo(t_listTag)==0){
							c_sLayer t_awarditem=new c_sLayer().m_sLayer_new();
							t_awarditem.p_CreateUI2(t_awardlist,"yun_ying_huo_dong_1.json","active_item_panel",null,true);
							// The number is normalised through integer parsing, so "Day_ 03" is
							// stored as "Day_3"; buttons, icons and the click handler all use this
							// form.
							m_award_item_map.p_Add12(t_listTag+"_"+String.valueOf(bb_std_lang._StringToInteger(t_arr[1].trim())),t_awarditem);
							t_awarditem.p_SetRenderableCheck(true);
							t_awarditem.m__id=bb_std_lang._StringToInteger(t_arr[1].trim());
							c_sLayer t_aitemIcon=bb_std_lang.as(c_sLayer.class,t_awarditem.p_FindByName("aitem_icon",-2,0,0));
							c_sLabel t_aitemName=bb_std_lang.as(c_sLabel.class,t_awarditem.p_FindByName("aitem_name",-2,0,0));
							c_sLabel t_aitemEvent=bb_std_lang.as(c_sLabel.class,t_awarditem.p_FindByName("aitem_event",-2,0,0));
							c_sCheckBox t_aitemBgCheck=bb_std_lang.as(c_sCheckBox.class,t_awarditem.p_FindByName("aitem_bg_check",-2,0,0));
							c_sLayer t_rewardbtnContent=bb_std_lang.as(c_sLayer.class,t_awarditem.p_FindByName("rewardbtn_content",-2,0,0));
							float t_sval=7.0f/6.0f;
							t_aitemBgCheck.p_SetScale(t_sval,t_sval);
							c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_node2.p_Value().m_ShowItem,false);
							c_gItem t_item=new c_gItem().m_gItem_new();
							t_item.p_CreateItem(t_aitemIcon,t_awardinfo.m_type,t_awardinfo.m_id,88,88,t_awardinfo.m_num,false,20,true,false,0,true,false);
							m_icon_item_map.p_Add48(t_listTag+"_"+String.valueOf(bb_std_lang._StringToInteger(t_arr[1].trim())),t_item);
							t_item.m_Tag="awarditem_"+t_node2.p_Value().m_Award;
							t_item.p_SetEventDelegate(this,0);
							String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_awardinfo.m_star))+">";
							t_aitemName.p_Text2(t_itemcolor+t_node2.p_Value().m_ShowTitle+"<CE>");
							int t_astate=0;
							String t_tagCopy=t_listTag;
							// Day rows: a day not yet reached by LoginTimes gives state 2. A
							// reached day whose text appears in the GetDaysAward string gives
							// state 1 with the background checked. Any other reached day gives
							// state 0.
							if(t_tagCopy.compareTo("Day")==0){
								int t_judgeval=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LoginTimes");
								t_aitemEvent.p_Text2("第"+t_arr[1]+"天");
								if(t_judgeval>=bb_std_lang._StringToInteger(t_arr[1].trim())){
									String t_daysAward=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("GetDaysAward");
									if(t_daysAward.indexOf(t_arr[1])!=-1){
										t_astate=1;
										t_aitemBgCheck.p_Checked(true);
									}else{
										t_astate=0;
									}
								}else{
									t_astate=2;
								}
							}else{
								if(t_tagCopy.compareTo("Lv")==0){
									int t_judgeval2=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
									t_aitemEvent.p_Text2("达到"+t_arr[1]+"级可以领取("+String.valueOf(t_judgeval2)+"/"+t_arr[1]+")");
									// Level rows follow the same rule with the current level
									// against the row's level, and p_IsLevelAwardGot marks a
									// claimed reward. For example, level 25 against a row for
									// level 30 gives state 2.
									if(t_judgeval2>=bb_std_lang._StringToInteger(t_arr[1].trim())){
										if(bb_base_scene.g_basePublic.p_IsLevelAwardGot(t_arr[1])){
											t_astate=1;
											t_aitemBgCheck.p_Checked(true);
										}else{
											t_astate=0;
										}
									}else{
										t_astate=2;
									}
								}
							}
							c_sStateBotton t_getBtn=new c_sStateBotton().m_sStateBotton_new();
							// The button tag equals the row key, so p_OnUIClick can tell by the
							// "Lv"/"Day" prefix which request to send and which number to pass.
							t_getBtn.m_Tag=t_listTag+"_"+String.valueOf(bb_std_lang._StringToInteger(t_arr[1].trim()));
							t_getBtn.p_CreateStateButton(t_rewardbtnContent,t_astate,"yun_ying_huo_dong0.plist","rewardbtn_state1.png","rewardbtn_state2.png","rewardbtn_state3.png");
							m_get_reward_btn_map.p_Add47(t_listTag+"_"+String.valueOf(bb_std_lang._StringToInteger(t_arr[1].trim())),t_getBtn);
							t_getBtn.p_SetEventDelegate(this,0);
						}
					}
				}
				t_awardlist.p_SetIdOrder(1);
			}
		}
		return 0;
	}
	/**
	 * Computes the seconds until the level reward ends: the server start date plus
	 * LevelAwardExpiredDay days, at the server start time of day, minus the current server time. A
	 * positive result starts the countdown; otherwise the value becomes 0.
	 */
	public final int p_InitBestlvTime(){
		String[] t_timeArr1=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerStartTime," ");
		String[] t_timeArr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
		int t_days1=0;
		int t_days2=0;
		int t_time1=0;
		int t_time2=0;
		if(bb_std_lang.length(t_timeArr1)==2){
			t_days1=bb_base_scene.g_basePublic.p_DaySub2000(t_timeArr1[0])+bb_std_lang._StringToInteger(bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_LevelAwardExpiredDay.trim());
			t_time1=bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr1[1]);
		}
		if(bb_std_lang.length(t_timeArr2)==2){
			t_days2=bb_base_scene.g_basePublic.p_DaySub2000(t_timeArr2[0]);
			t_time2=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr2[1])+(float)((NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime")))*0.001f);
		}
		// For example, start day 100 plus 7 days gives 107 at 36000 s (10:00), and the current
		// time is day 105 at 43200 s (12:00). That is 2*86400 + 36000 - 43200 = 165600.
		int t_time=(t_days1-t_days2)*24*3600+t_time1-t_time2;
		if(t_time>0){
			// 165600 seconds is at least one day, so only the whole days are shown: 165600/86400 =
			// 1. Under a day, the text shows hours, minutes and seconds.
			if(t_time>=86400){
				String t_str="剩余"+String.valueOf(t_time/86400)+"天";
				m_bestlv_time.p_Text2(t_str);
			}else{
				m_bestlv_time.p_Text2(bb_.g_Sec2TimeString(t_time));
			}
			m_can_tick=true;
			m_tick=NativeTime.GetTickCount();
			m_bestlv_tick=NativeTime.GetTickCount();
			m_bestlv_time_val=t_time;
		}else{
			m_bestlv_time_val=0;
		}
		return 0;
	}
	/**
	 * Shows one of four background images, creating it on first use under the map key equal to the
	 * given name, and hides the others. A new or reused image is set to alpha 0 so p_OnLoaded can
	 * fade it in. Only "bestlvbg" shows the level countdown label.
	 */
	public final int p_InitBgImage(String t_type){
		c_sImage t_bg=null;
		boolean t_isinit=false;
		boolean t_isshowtime=false;
		String t_name=t_type;
		if(t_name.compareTo("bestlvbg")==0){
			t_isinit=true;
			if(m_activebg_map.p_Contains3("bestlvbg")){
				t_bg=m_activebg_map.p_Get("bestlvbg");
			}else{
				t_bg=new c_sImage().m_sImage_new();
				t_bg.p_Create4(m_activebg_content,"cocos_img/activebg0.jpg");
				m_activebg_map.p_Add16("bestlvbg",t_bg);
			}
			// Each selection resets the image to transparent, so the fade runs again whenever the
			// view switches.
			t_bg.p_Alpha2(0.0f);
			t_isshowtime=true;
		}else{
			if(t_name.compareTo("sevendaybg")==0){
				t_isinit=true;
				if(m_activebg_map.p_Contains3("sevendaybg")){
					t_bg=m_activebg_map.p_Get("sevendaybg");
				}else{
					t_bg=new c_sImage().m_sImage_new();
					t_bg.p_Create4(m_activebg_content,"cocos_img/activebg1.jpg");
					m_activebg_map.p_Add16("sevendaybg",t_bg);
				}
				t_bg.p_Alpha2(0.0f);
				t_isshowtime=false;
			}else{
				if(t_name.compareTo("mouthbg")==0){
					t_isinit=true;
					if(m_activebg_map.p_Contains3("mouthbg")){
						t_bg=m_activebg_map.p_Get("mouthbg");
					}else{
						t_bg=new c_sImage().m_sImage_new();
						t_bg.p_Create4(m_activebg_content,"cocos_img/activebg2.jpg");
						m_activebg_map.p_Add16("mouthbg",t_bg);
					}
					t_bg.p_Alpha2(0.0f);
					t_isshowtime=false;
				}else{
					if(t_name.compareTo("normal_activebg")==0){
						t_isinit=true;
						if(m_activebg_map.p_Contains3("normal_activebg")){
							t_bg=m_activebg_map.p_Get("normal_activebg");
						}else{
							t_bg=new c_sImage().m_sImage_new();
							t_bg.p_Create4(m_activebg_content,"cocos_img/normal_active_bg.jpg");
							m_activebg_map.p_Add16("normal_activebg",t_bg);
						}
						t_bg.p_Alpha2(0.0f);
					}
				}
			}
		}
		// An unknown name matches no key, so every background is hidden.
		c_NodeEnumerator9 t_=m_activebg_map.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node51 t_node=t_.p_NextObject();
			if(t_node.p_Key().compareTo(t_type)==0){
				t_node.p_Value().p_Show();
			}else{
				t_node.p_Value().p_Hide();
			}
		}
		if(t_isshowtime){
			m_bestlv_time.p_Show();
		}else{
			m_bestlv_time.p_Hide();
		}
		// If every background has loaded, the fade runs now; otherwise m_img_loaded stays false
		// and p_OnUpdate polls until all images are ready.
		if(t_isinit){
			m_img_loaded=true;
			c_ValueEnumerator29 t_2=m_activebg_map.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sImage t_node2=t_2.p_NextObject();
				if(!t_node2.p_IsLoaded()){
					m_img_loaded=false;
					break;
				}
			}
			if(m_img_loaded){
				p_OnLoaded();
			}
		}
		return 0;
	}
	/**
	 * Fills the sub-tab column. Type 1 shows the special list: level, seven-day and monthly-card
	 * buttons, each created once, with the level button skipped once its time is up. Type 2 shows
	 * the normal list: it times each activity's start, makes tabs for started ones and queues the
	 * rest in m_act_tick_time_map.
	 */
	public final int p_InitBtnList(int t_atype){
		int switch_96=t_atype;
		switch(switch_96){
			case 1:{
				boolean t_iscreateBestlvbtn=true;
				m_tab_btn_list.p_Show();
				m_normal_tabbtn_list.p_Hide();
				// The default list is "Lv" while the level reward still has time, otherwise "Day".
				if(m_bestlv_time_val==0){
					t_iscreateBestlvbtn=false;
					p_InitAwardList("Day");
				}else{
					p_InitAwardList("Lv");
				}
				c_sLayer t_tabBtn=null;
				if(t_iscreateBestlvbtn){
					if(!m_tab_btn_map.p_Contains3("bestlvbtn")){
						t_tabBtn=new c_sLayer().m_sLayer_new();
						t_tabBtn.m_Tag="bestlvbtnc";
						t_tabBtn.p_CreateUI2(m_tab_btn_list,"yun_ying_huo_dong_1.json","bestlvbtn_content",null,true);
						m_tab_btn_map.p_Add12("bestlvbtn",t_tabBtn);
						t_tabBtn.p_SetRenderableCheck(true);
						m_bestlvbtn=bb_std_lang.as(c_sButton.class,t_tabBtn.p_FindByName("bestlvbtn",-2,0,0));
						m_bestlvbtn_label=bb_std_lang.as(c_sLabel.class,t_tabBtn.p_FindByName("bestlvbtn_label",-2,0,0));
						m_bestlvbtn.m_Tag="bestlvbtn";
						m_bestlvbtn.p_SetEventDelegate(this,0);
						boolean t_isShow=bb_base_scene.g_basePublic.p_JudgeSpecialActiveShowRed("Lv");
						if(t_isShow){
							bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",(c_sLayer)(t_tabBtn),95,30);
						}
					}
				}
				if(!m_tab_btn_map.p_Contains3("sevendaybtn")){
					t_tabBtn=new c_sLayer().m_sLayer_new();
					t_tabBtn.m_Tag="sevendaybtnc";
					t_tabBtn.p_CreateUI2(m_tab_btn_list,"yun_ying_huo_dong_1.json","sevendaybtn_content",null,true);
					m_tab_btn_map.p_Add12("sevendaybtn",t_tabBtn);
					t_tabBtn.p_SetRenderableCheck(true);
					m_sevendaybtn=bb_std_lang.as(c_sButton.class,t_tabBtn.p_FindByName("sevendaybtn",-2,0,0));
					m_sevendaybtn_label=bb_std_lang.as(c_sLabel.class,t_tabBtn.p_FindByName("sevendaybtn_label",-2,0,0));
					m_sevendaybtn.m_Tag="sevendaybtn";
					m_sevendaybtn.p_SetEventDelegate(this,0);
					boolean t_isShow2=bb_base_scene.g_basePublic.p_JudgeSpecialActiveShowRed("Day");
					if(t_isShow2){
						bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",(c_sLayer)(t_tabBtn),95,30);
					}
				}
				if(!m_tab_btn_map.p_Contains3("mouthbtn")){
					t_tabBtn=new c_sLayer().m_sLayer_new();
					t_tabBtn.m_Tag="mouthbtnc";
					t_tabBtn.p_CreateUI2(m_tab_btn_list,"yun_ying_huo_dong_1.json","mouthbtn_content",null,true);
					m_tab_btn_map.p_Add12("mouthbtn",t_tabBtn);
					t_tabBtn.p_SetRenderableCheck(true);
					m_mouth_tabbtn=bb_std_lang.as(c_sButton.class,t_tabBtn.p_FindByName("mouth_tabbtn",-2,0,0));
					m_mouthbtn_label=bb_std_lang.as(c_sLabel.class,t_tabBtn.p_FindByName("mouthbtn_label",-2,0,0));
					m_mouth_tabbtn.m_Tag="mouth_tabbtn";
					m_mouth_tabbtn.p_SetEventDelegate(this,0);
					boolean t_isShow3=bb_base_scene.g_basePublic.p_JudgeSpecialActiveShowRed("Mouth");
					if(t_isShow3){
						bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",(c_sLayer)(t_tabBtn),95,30);
					}
				}
				break;
			}
			case 2:{
				m_tab_btn_list.p_Hide();
				m_normal_tabbtn_list.p_Show();
				c_sLayer t_tabBtn2=null;
				boolean t_iscreate=false;
				c_Enumerator18 t_=bb_base_scene.g_baseCfgInfo.m_activeidsList.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					int t_aid=t_.p_NextObject();
					c_sActiveInfo t_aInfo=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Get2(t_aid);
					if(t_aInfo!=null){
						int t_days1=0;
						int t_days2=0;
						int t_time1=0;
						int t_time2=0;
						int t_time=0;
						String[] t_emptyStringArray=bb_std_lang.emptyStringArray;
						t_emptyStringArray=bb_std_lang.emptyStringArray;
						// An activity with an absolute start uses that date and time. Otherwise it
						// starts RelativeStartTime seconds after the server start.
						if(t_aInfo.m_AbsoluteStartTime.length()>0){
							String[] t_timeArr1=bb_std_lang.split(t_aInfo.m_AbsoluteStartTime," ");
							String[] t_timeArr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
							if(bb_std_lang.length(t_timeArr1)==2){
								t_days1=bb_base_scene.g_basePublic.p_DaySub2000(t_timeArr1[0]);
								t_time1=bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr1[1]);
							}
							if(bb_std_lang.length(t_timeArr2)==2){
								t_days2=bb_base_scene.g_basePublic.p_DaySub2000(t_timeArr2[0]);
								t_time2=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr2[1])+(float)((NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime")))*0.001f);
							}
							t_time=(t_days1-t_days2)*24*3600+t_time1-t_time2;
							m_act_tick_time_map.p_Add26(String.valueOf(t_aid),t_time);
							m_act_tick_time_map.p_Add26("tick#"+String.valueOf(t_aid),NativeTime.GetTickCount());
						}else{
							t_emptyStringArray=bb_std_lang.emptyStringArray;
							String[] t_timeArr12=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerStartTime," ");
							String[] t_timeArr22=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
							if(bb_std_lang.length(t_timeArr12)==2){
								t_days1=bb_base_scene.g_basePublic.p_DaySub2000(t_timeArr12[0]);
								t_time1=bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr12[1]);
							}
							if(bb_std_lang.length(t_timeArr22)==2){
								t_days2=bb_base_scene.g_basePublic.p_DaySub2000(t_timeArr22[0]);
								t_time2=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr22[1])+(float)((NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime")))*0.001f);
							}
							// For example, a relative start of 3600 with the server started at
							// 08:00 (28800) on the same day and now at 08:30 (30600): 0 + 28800 +
							// 3600 - 30600 = 1800 s still to wait.
							t_time=(t_days1-t_days2)*24*3600+t_time1+t_aInfo.m_RelativeStartTime-t_time2;
							m_act_tick_time_map.p_Add26(String.valueOf(t_aid),t_time);
							m_act_tick_time_map.p_Add26("tick#"+String.valueOf(t_aid),NativeTime.GetTickCount());
						}
						// activities that have not started yet get no tab button
						if(t_time<=0){
							if(!m_tab_btn_map.p_Contains3("ntabbtn_"+String.valueOf(t_aid))){
								t_iscreate=true;
								p_CreateTabBtn(t_aid);
							}
						}
					}
				}
				// Any stored timer switches on the per-second start and end checks in p_OnUpdate.
				if(m_act_tick_time_map.p_Count()>0){
					m_act_can_tick=true;
					m_act_tick=NativeTime.GetTickCount();
				}
				// When no tab was made in this pass, the tab of the current activity is checked
				// again and its list re-shown, because p_CreateTabBtn did not run to do it.
				if(!t_iscreate){
					t_tabBtn2=m_tab_btn_map.p_Get("ntabbtn_"+String.valueOf(m_curr_act_id));
					if(t_tabBtn2!=null){
						c_sCheckBox t_tabbtncheck=bb_std_lang.as(c_sCheckBox.class,t_tabBtn2.p_FindByName("normal_tabbtn",-2,0,0));
						t_tabbtncheck.p_Checked(true);
					}
					p_InitActiveAwardList(m_curr_act_id);
				}
				break;
			}
		}
		return 0;
	}
	/**
	 * Returns 1 if the normal award item with this id can be claimed now, else 0. Its rule key
	 * sets the check type: 1 compares a value with Arg1, 2 compares a hero count with Arg2, and 3
	 * and 4 depend only on the server's progress record.
	 */
	public final int p_JudgeCanGet(String t_aid){
		String[] t_arr=bb_std_lang.split(t_aid,"-");
		c_sActiveInfo t_aInfo=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Get2(bb_std_lang._StringToInteger(t_arr[0].trim()));
		c_sActiveItem t_info=t_aInfo.m_Items.p_Get(t_aid);
		boolean t_isShow=false;
		int t_judgeVal=0;
		int t_jType=0;
		if(t_info!=null){
			// The server's progress record (current and claimed counts) for this item may be
			// absent, which switches to the checks at the end.
			c_sActiveStateInfo t_stateInfo=bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Get(t_info.m_Id);
			String t_keyRule=t_info.m_RuleKey;
			if(t_keyRule.compareTo("PlayerLevel")==0){
				t_jType=1;
				t_judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
			}else{
				if(t_keyRule.compareTo("PlayerInstanceElite")==0){
					t_jType=3;
				}else{
					if(t_keyRule.compareTo("PlayerInstanceNormal")==0){
						t_jType=1;
						// The value is set one above or one below Arg1 depending on whether the
						// instance has times recorded, so the later Arg1 comparison reduces to
						// that one fact.
						c_sInstanceData t_instanceInfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(bb_std_lang._StringToInteger(t_info.m_Arg1.trim()));
						if(t_instanceInfo!=null){
							if(t_instanceInfo.m_times>0){
								t_judgeVal=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())+1;
							}else{
								t_judgeVal=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())-1;
							}
						}else{
							t_judgeVal=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())-1;
						}
					}else{
						if(t_keyRule.compareTo("PlayerComat")==0){
							t_jType=1;
							t_judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Combat");
						}else{
							if(t_keyRule.compareTo("PlayerStarLevel")==0){
								t_jType=1;
								t_judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv");
							}else{
								if(t_keyRule.compareTo("HeroByAptitude")==0){
									t_jType=2;
									// Arg1 holds a bracketed pair such as "[5,3]"; the brackets
									// are stripped and both numbers go to p_HasHeroAptitude.
									String t_argStr=bb_std_lang.replace(bb_std_lang.replace(t_info.m_Arg1,"[",""),"]","");
									String[] t_arr2=bb_std_lang.split(t_argStr,",");
									t_judgeVal=bb_base_scene.g_basePublic.p_HasHeroAptitude(bb_std_lang._StringToInteger(t_arr2[0].trim()),bb_std_lang._StringToInteger(t_arr2[1].trim()));
								}else{
									if(t_keyRule.compareTo("PlayerExpendGold")==0){
										t_jType=4;
									}else{
										if(t_keyRule.compareTo("PlayerRechargeGold")==0){
											t_jType=4;
										}
									}
								}
							}
						}
					}
				}
			}
			if(t_stateInfo!=null){
				if(t_jType==4){
					t_judgeVal=t_stateInfo.m_curr_times;
					if(t_info.m_AwardTimes==-1){
						// Gold rules count completed steps as current/Arg1. With no cap
						// (AwardTimes -1), Arg1 100, current 250 and 1 claimed, 250 >= 100 and
						// 250/100 = 2 > 1, so it is claimable.
						if(t_judgeVal>=bb_std_lang._StringToInteger(t_info.m_Arg1.trim()) && t_judgeVal/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
							t_isShow=true;
						}
					}else{
						// With a cap, steps beyond it are checked only against the cap. For
						// example, AwardTimes 2, current 500 and Arg1 100 give 5 > 2, so it is
						// claimable while fewer than 2 have been claimed.
						if(t_judgeVal/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_info.m_AwardTimes){
							if(t_stateInfo.m_get_times<t_info.m_AwardTimes){
								t_isShow=true;
							}
						}else{
							if(t_judgeVal>=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())){
								if(t_judgeVal/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
									t_isShow=true;
								}
							}
						}
					}
				}else{
					// Other rules with a progress record need at least one full step (current/Arg1
					// > 0) and more steps than claims, within the cap if one is set.
					if(t_stateInfo.m_curr_times/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>0){
						if(t_info.m_AwardTimes==-1){
							if(t_stateInfo.m_curr_times/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
								t_isShow=true;
							}
						}else{
							if(t_stateInfo.m_get_times<t_info.m_AwardTimes && t_stateInfo.m_curr_times/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
								t_isShow=true;
							}
						}
					}
				}
			}else{
				// Without a progress record, only value rules (1) and hero rules (2) can be
				// claimable; elite and gold rules stay unclaimable.
				if(t_jType==1){
					if(t_judgeVal>=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())){
						t_isShow=true;
					}
				}else{
					if(t_jType==2){
						if(t_judgeVal>=t_info.m_Arg2){
							t_isShow=true;
						}
					}
				}
			}
		}
		return t_isShow?1:0;
	}
	/**
	 * Fades in every background that exists, shown or hidden, over 200 with the same centring and
	 * scale. Hidden ones stay hidden until p_InitBgImage shows them.
	 */
	public final void p_OnLoaded(){
		c_sImage t_bestlvbgimg=m_activebg_map.p_Get("bestlvbg");
		if(t_bestlvbgimg!=null){
			float t_bscale=1.13671875f;
			t_bestlvbgimg.p_PercentX2(50.0f);
			t_bestlvbgimg.p_PercentY2(50.0f);
			t_bestlvbgimg.p_SetScale(t_bscale,t_bscale);
			t_bestlvbgimg.p_TransAlpha(1.0f,200,true);
		}
		c_sImage t_sevendayimg=m_activebg_map.p_Get("sevendaybg");
		if(t_sevendayimg!=null){
			float t_sscale=1.13671875f;
			t_sevendayimg.p_PercentX2(50.0f);
			t_sevendayimg.p_PercentY2(50.0f);
			t_sevendayimg.p_SetScale(t_sscale,t_sscale);
			t_sevendayimg.p_TransAlpha(1.0f,200,true);
		}
		c_sImage t_mouthbgimg=m_activebg_map.p_Get("mouthbg");
		if(t_mouthbgimg!=null){
			float t_sscale2=1.13671875f;
			t_mouthbgimg.p_PercentX2(50.0f);
			t_mouthbgimg.p_PercentY2(50.0f);
			t_mouthbgimg.p_SetScale(t_sscale2,t_sscale2);
			t_mouthbgimg.p_TransAlpha(1.0f,200,true);
		}
		c_sImage t_normalActiveimg=m_activebg_map.p_Get("normal_activebg");
		if(t_normalActiveimg!=null){
			float t_sscale3=1.13671875f;
			t_normalActiveimg.p_PercentX2(50.0f);
			t_normalActiveimg.p_PercentY2(50.0f);
			t_normalActiveimg.p_SetScale(t_sscale3,t_sscale3);
			t_normalActiveimg.p_TransAlpha(1.0f,200,true);
		}
	}
	/**
	 * The reply with activity ids and data; on success it builds the normal tab list.
	 */
	public final int p_OnRecvGetActiveData(boolean t_bSuccess){
		if(t_bSuccess){
			p_InitBtnList(2);
		}
		return 0;
	}
	/**
	 * The normal-tab red point is refreshed on every reply, success or not.
	 */
	public final int p_OnRecvGetActiveState(boolean t_bSuccess){
		boolean t_isshow=bb_base_scene.g_basePublic.p_JudgeAllNormalShowRed();
		if(t_isshow){
			bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",m_normal_tabbtn,95,30);
		}else{
			bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",m_normal_tabbtn);
		}
		// A refresh started by p_RefreshAliyun is handled by the id reply, so only the flag is
		// cleared here.
		if(m_is_refresh_state){
			m_is_refresh_state=false;
		}else{
			if(t_bSuccess){
				if(m_bestlv_time_val==0){
					p_InitBgImage("sevendaybg");
				}else{
					p_InitBgImage("bestlvbg");
				}
				p_InitBtnList(1);
			}
		}
		return 0;
	}
	/**
	 * Handles the reply to a level or seven-day claim. On success the row background is checked
	 * and the red points for the sub-tab and the special tab are re-evaluated. On failure the
	 * button goes back to state 0, undoing the change made at click time.
	 */
	public final int p_OnRecvGetAward(boolean t_bSuccess){
		if(t_bSuccess){
			c_sLayer t_awarditem=m_award_item_map.p_Get(m_current_getbtn_key);
			if(t_awarditem!=null){
				c_sCheckBox t_bgCheck=bb_std_lang.as(c_sCheckBox.class,t_awarditem.p_FindByName("aitem_bg_check",-2,0,0));
				t_bgCheck.p_Checked(true);
			}
			// The prefix of the pending key ("Day" or "Lv") selects which sub-tab button gets the
			// red point.
			String t_sign=bb_std_lang.split(m_current_getbtn_key,"_")[0];
			String t_btnSign="";
			if(t_sign.compareTo("Day")==0){
				t_btnSign="sevendaybtn";
			}else{
				if(t_sign.compareTo("Lv")==0){
					t_btnSign="bestlvbtn";
				}
			}
			boolean t_isShow=bb_base_scene.g_basePublic.p_JudgeSpecialActiveShowRed(t_sign);
			if(t_isShow){
				bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",(c_sLayer)(m_tab_btn_map.p_Get(t_btnSign)),80,30);
			}else{
				bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",(c_sLayer)(m_tab_btn_map.p_Get(t_btnSign)));
			}
			boolean t_isShow2=bb_base_scene.g_basePublic.p_JudgeAllSpecialShowRed();
			if(t_isShow2){
				bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",m_special_tabbtn,95,30);
			}else{
				bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",m_special_tabbtn);
			}
		}else{
			c_sStateBotton t_gbtn=m_get_reward_btn_map.p_Get(m_current_getbtn_key);
			if(t_gbtn!=null){
				t_gbtn.p_SetState(0);
			}
		}
		// Cleared after either outcome, so the next click starts with a fresh key.
		m_current_getbtn_key="";
		return 0;
	}
	/**
	 * Handles the monthly-card claim reply. Success sets the stored last-claim time to 0, which
	 * p_OnUpdate then advances by the elapsed time and compares with the server time. Failure
	 * restores button state 0.
	 */
	public final int p_OnRecvGetMouthAward(boolean t_bSuccess){
		if(t_bSuccess){
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LastGetMonthCardTime",0,0);
			bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",(c_sLayer)(m_tab_btn_map.p_Get("mouthbtn")));
			boolean t_isShow=bb_base_scene.g_basePublic.p_JudgeAllSpecialShowRed();
			if(t_isShow){
				bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",m_special_tabbtn,95,30);
			}else{
				bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",m_special_tabbtn);
			}
		}else{
			if(m_mouth_get_btn!=null){
				m_mouth_get_btn.p_SetState(0);
			}
		}
		return 0;
	}
	/**
	 * Handles a normal-activity claim reply and updates the local progress record so that red
	 * points and the repeat check use the new claim count without another request.
	 */
	public final int p_OnRecvGetNormalAward(boolean t_bSuccess){
		if(t_bSuccess){
			c_sLayer t_awarditem=m_award_item_map.p_Get(m_get_award_actid);
			if(t_awarditem!=null){
				c_sCheckBox t_aitemBgCheck=bb_std_lang.as(c_sCheckBox.class,t_awarditem.p_FindByName("aitem_bg_check",-2,0,0));
				t_aitemBgCheck.p_Checked(true);
			}
			c_sActiveStateInfo t_sinfo=bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Get(m_get_award_actid);
			if(t_sinfo!=null){
				// The claim count goes up by one; a missing record is created as one step done and
				// one claimed.
				t_sinfo.m_get_times++;
			}else{
				c_sActiveStateInfo t_newInfo=new c_sActiveStateInfo().m_sActiveStateInfo_new();
				t_newInfo.m_id=m_get_award_actid;
				t_newInfo.m_date_str="";
				t_newInfo.m_get_times=1;
				t_newInfo.m_curr_times=1;
				bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Add40(m_get_award_actid,t_newInfo);
			}
			// The activity id is the part of the item id before "-", for example 7 from "7-2".
			int t_activeid=bb_std_lang._StringToInteger(bb_std_lang.split(m_get_award_actid,"-")[0].trim());
			boolean t_isShow=bb_base_scene.g_basePublic.p_JudgeRedPointIsShow(t_activeid);
			if(t_isShow){
				bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",(c_sLayer)(m_tab_btn_map.p_Get("ntabbtn_"+String.valueOf(t_activeid))),95,30);
			}else{
				bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",(c_sLayer)(m_tab_btn_map.p_Get("ntabbtn_"+String.valueOf(t_activeid))));
			}
			boolean t_isShow2=bb_base_scene.g_basePublic.p_JudgeAllNormalShowRed();
			if(t_isShow2){
				bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",m_normal_tabbtn,95,30);
			}else{
				bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",m_normal_tabbtn);
			}
			// A repeatable award that can still be claimed after this one gets its button set back
			// to state 0.
			int t_judgeVal=p_JudgeCanGet(m_get_award_actid);
			if(t_judgeVal!=0){
				c_sStateBotton t_gbtn=m_get_reward_btn_map.p_Get(m_get_award_actid);
				if(t_gbtn!=null){
					t_gbtn.p_SetState(0);
				}
			}
		}else{
			c_sStateBotton t_gbtn2=m_get_reward_btn_map.p_Get(m_get_award_actid);
			if(t_gbtn2!=null){
				t_gbtn2.p_SetState(0);
			}
		}
		return 0;
	}
	/**
	 * Handles checkbox changes. "normaltabbtn#<id>" selects a normal activity. "special_tabbtn"
	 * and "normal_tabbtn" switch the top-level tab and keep the two boxes mutually exclusive.
	 */
	public final int p_OnUIChange(c_sObject t_sender){
		int t_index=0;
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("normaltabbtn")==0){
			m_active_content.p_Show();
			m_mouth_content.p_Hide();
			t_index=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
			c_sLayer t_ntabBtn=m_tab_btn_map.p_Get("ntabbtn_"+String.valueOf(t_index));
			c_sCheckBox t_tabbtnCheck=bb_std_lang.as(c_sCheckBox.class,t_ntabBtn.p_FindByName("normal_tabbtn",-2,0,0));
			boolean t_bchecked=t_tabbtnCheck.p_Checked2();
			// Unchecking the selected tab only re-checks it. The activity switches only when the
			// box ends up checked.
			if(!t_bchecked){
				t_tabbtnCheck.p_Checked(true);
			}else{
				m_curr_act_id=t_index;
				p_RefreshChecked(t_index);
				p_InitActiveAwardList(t_index);
			}
		}
		if(t_sender.m_Tag.compareTo("special_tabbtn")==0){
			if(!m_special_tabbtn.p_Checked2()){
				m_special_tabbtn.p_Checked(true);
			}
			if(m_normal_tabbtn.p_Checked2()){
				m_normal_tabbtn.p_Checked(false);
			}
			m_active_account.p_Hide();
			if(m_bestlv_time_val==0){
				p_InitBgImage("sevendaybg");
			}else{
				p_InitBgImage("bestlvbg");
			}
			p_InitBtnList(1);
			m_active_content.p_Show();
			m_mouth_content.p_Hide();
		}
		if(t_sender.m_Tag.compareTo("normal_tabbtn")==0){
			if(!m_normal_tabbtn.p_Checked2()){
				m_normal_tabbtn.p_Checked(true);
			}
			if(m_special_tabbtn.p_Checked2()){
				m_special_tabbtn.p_Checked(false);
			}
			p_InitBgImage("normal_activebg");
			// A pending reload request rebuilds everything through p_RefreshAliyun. Otherwise
			// cached activity data is used, or the ids are requested and p_OnRecvGetActiveData
			// builds the list when they arrive.
			if(bb_base_scene.g_baseCfgInfo.m_IsReloadAliyun){
				p_RefreshAliyun();
			}else{
				if(bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Count()>0){
					p_InitBtnList(2);
				}else{
					bb_base_scene.g_gamenet.p_SendGetActiveId(true);
				}
			}
			m_active_content.p_Show();
			m_mouth_content.p_Hide();
		}
		return 0;
	}
	/**
	 * Routes clicks by sender tag: sub-tab buttons switch the background and list, claim buttons
	 * refresh their state and send the matching request, award icons open item tips, and the
	 * recharge button opens the recharge form.
	 */
	public final int p_OnUIClick(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("bestlvbtn")==0){
			p_InitBgImage("bestlvbg");
			p_InitAwardList("Lv");
			m_active_content.p_Show();
			m_mouth_content.p_Hide();
		}
		if(t_sender.m_Tag.compareTo("sevendaybtn")==0){
			p_InitBgImage("sevendaybg");
			p_InitAwardList("Day");
			m_active_content.p_Show();
			m_mouth_content.p_Hide();
		}
		if(t_sender.m_Tag.compareTo("mouth_tabbtn")==0){
			p_InitBgImage("mouthbg");
			m_active_content.p_Hide();
			m_mouth_content.p_Show();
			if(m_mouth_award_item==null){
				p_CreateMouthAwardItem();
			}
		}
		// The pending key must be stored before sending, because p_OnRecvGetAward uses it to find
		// the row and button. The number after "_" is the level or day sent to the server.
		if(bb_std_lang.split(t_sender.m_Tag,"_")[0].compareTo("Lv")==0){
			m_current_getbtn_key=t_sender.m_Tag;
			c_sStateBotton t_btn=bb_std_lang.as(c_sStateBotton.class,t_sender);
			t_btn.p_RefreshState();
			bb_base_scene.g_gamenet.p_SendGetActiveLevelAward(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"_")[1].trim()));
		}
		if(bb_std_lang.split(t_sender.m_Tag,"_")[0].compareTo("Day")==0){
			m_current_getbtn_key=t_sender.m_Tag;
			c_sStateBotton t_btn2=bb_std_lang.as(c_sStateBotton.class,t_sender);
			t_btn2.p_RefreshState();
			bb_base_scene.g_gamenet.p_SendGetActiveDayAward(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"_")[1].trim()));
		}
		if(bb_std_lang.split(t_sender.m_Tag,"_")[0].compareTo("normalawardbtn")==0){
			c_sStateBotton t_btn3=bb_std_lang.as(c_sStateBotton.class,t_sender);
			t_btn3.p_RefreshState();
			// The item id is the text after the first "_", so "normalawardbtn_3-1" sends "3-1".
			m_get_award_actid=bb_std_lang.split(t_sender.m_Tag,"_")[1];
			bb_base_scene.g_gamenet.p_SendGetActAward(m_get_award_actid,"");
		}
		if(t_sender.m_Tag.compareTo("mouthawardbtn")==0){
			c_sStateBotton t_btn4=bb_std_lang.as(c_sStateBotton.class,t_sender);
			t_btn4.p_RefreshState();
			bb_base_scene.g_gamenet.p_SendGetMouthAward();
		}
		if(bb_std_lang.split(t_sender.m_Tag,"_")[0].compareTo("awarditem")==0){
			String[] t_aarr=bb_std_lang.split(t_sender.m_Tag,"_");
			if(bb_std_lang.length(t_aarr)>1){
				bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_aarr[1],"奖励",false,true);
			}
		}
		if(t_sender.m_Tag.compareTo("recharge_btn")==0){
			// Whole days left on the card: 90000 s gives 1, so renewing is refused, while 80000 s,
			// 0 or an expired card give 0 and open the recharge form.
			int t_time=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("MonthCardExpireTime")/86400;
			if(t_time<1){
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"recharge_form",-1,-1,28,2,true,false,null,true);
			}else{
				bb_base_scene.g_game.p_ShowMessage("月卡最后一天,才可以续冲!",false,2000);
			}
		}
		return 0;
	}
	/**
	 * Discards every layer, button and icon the form created and empties the maps, which stay
	 * allocated. The two list containers are discarded and set to null, so p_OnUpdate skips the
	 * tab-column masks.
	 */
	public final int p_OnUIDiscard(){
		if(m_mouth_item_icon!=null){
			m_mouth_item_icon.p_Discard();
			m_mouth_item_icon=null;
		}
		if(m_mouth_get_btn!=null){
			m_mouth_get_btn.p_Discard();
			m_mouth_get_btn=null;
		}
		if(m_mouth_award_item!=null){
			m_mouth_award_item.p_Discard();
			m_mouth_award_item=null;
		}
		if(m_tab_btn_map!=null){
			c_ValueEnumerator28 t_=m_tab_btn_map.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sLayer t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_tab_btn_map.p_Clear2();
		}
		if(m_activebg_map!=null){
			c_ValueEnumerator29 t_2=m_activebg_map.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sImage t_node2=t_2.p_NextObject();
				t_node2.p_Discard();
			}
			m_activebg_map.p_Clear2();
		}
		if(m_get_reward_btn_map!=null){
			c_ValueEnumerator46 t_4=m_get_reward_btn_map.p_Values().p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_sStateBotton t_node3=t_4.p_NextObject();
				t_node3.p_Discard();
			}
			m_get_reward_btn_map.p_Clear2();
		}
		if(m_icon_item_map!=null){
			c_ValueEnumerator47 t_6=m_icon_item_map.p_Values().p_ObjectEnumerator();
			while(t_6.p_HasNext()){
				c_gItem t_node4=t_6.p_NextObject();
				t_node4.p_Discard();
			}
			m_icon_item_map.p_Clear2();
		}
		if(m_award_item_map!=null){
			c_ValueEnumerator28 t_8=m_award_item_map.p_Values().p_ObjectEnumerator();
			while(t_8.p_HasNext()){
				c_sLayer t_node5=t_8.p_NextObject();
				t_node5.p_Discard();
			}
			m_award_item_map.p_Clear2();
		}
		if(m_award_list_map!=null){
			c_ValueEnumerator28 t_10=m_award_list_map.p_Values().p_ObjectEnumerator();
			while(t_10.p_HasNext()){
				c_sLayer t_node6=t_10.p_NextObject();
				t_node6.p_Discard();
			}
			m_award_list_map.p_Clear2();
		}
		if(m_tab_btn_list!=null){
			m_tab_btn_list.p_Discard();
			m_tab_btn_list=null;
		}
		if(m_normal_tabbtn_list!=null){
			m_normal_tabbtn_list.p_Discard();
			m_normal_tabbtn_list=null;
		}
		if(m_act_tick_time_map!=null){
			m_act_tick_time_map.p_Clear2();
		}
		return 0;
	}
	/**
	 * Highlights a focused special sub-tab by enlarging its label by 10% and switching to colour
	 * tag C0; p_OnUILostFocus restores scale 1.0 and tag C11.
	 */
	public final int p_OnUIFocus(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("bestlvbtn")==0){
			m_bestlvbtn_label.p_SetScale(1.1f,1.1f);
			m_bestlvbtn_label.p_Text2("<C0>"+bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_TitleLevelAward+"<CE>");
		}
		if(t_sender.m_Tag.compareTo("sevendaybtn")==0){
			m_sevendaybtn_label.p_SetScale(1.1f,1.1f);
			m_sevendaybtn_label.p_Text2("<C0>"+bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_TitleDayAward+"<CE>");
		}
		if(t_sender.m_Tag.compareTo("mouth_tabbtn")==0){
			m_mouthbtn_label.p_SetScale(1.1f,1.1f);
			m_mouthbtn_label.p_Text2("<C0>月卡礼包<CE>");
		}
		return 0;
	}
	/**
	 * The maps are created here, so this must run before p_UIInit or any reply handler touches
	 * them.
	 */
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"operation_activities_form","yun_ying_huo_dong_1.json",true);
		m_activebg_map=new c_StringMap13().m_StringMap_new();
		m_tab_btn_map=new c_StringMap11().m_StringMap_new();
		m_icon_item_map=new c_StringMap21().m_StringMap_new();
		m_award_item_map=new c_StringMap11().m_StringMap_new();
		m_award_list_map=new c_StringMap11().m_StringMap_new();
		m_act_tick_time_map=new c_StringMap15().m_StringMap_new();
		m_get_reward_btn_map=new c_StringMap20().m_StringMap_new();
		return 0;
	}
	public final int p_OnUILostFocus(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("bestlvbtn")==0){
			m_bestlvbtn_label.p_SetScale(1.0f,1.0f);
			m_bestlvbtn_label.p_Text2("<C11>"+bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_TitleLevelAward+"<CE>");
		}
		if(t_sender.m_Tag.compareTo("sevendaybtn")==0){
			m_sevendaybtn_label.p_SetScale(1.0f,1.0f);
			m_sevendaybtn_label.p_Text2("<C11>"+bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_TitleDayAward+"<CE>");
		}
		if(t_sender.m_Tag.compareTo("mouth_tabbtn")==0){
			m_mouthbtn_label.p_SetScale(1.0f,1.0f);
			m_mouthbtn_label.p_Text2("<C11>月卡礼包<CE>");
		}
		return 0;
	}
	/**
	 * Runs every frame. It handles the monthly-card, level-reward and activity-start timers,
	 * background-load polling and scroll masks; the timers do their work about once a second.
	 */
	public final void p_OnUpdate(){
		if(m_mouth_can_tick){
			if(NativeTime.GetTickCount()-m_mouth_tick>1000){
				m_mouth_tick=NativeTime.GetTickCount();
				int t_remainingTime=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("MonthCardExpireTime");
				int t_updateTime=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("MonthCardExpireTime");
				// Card time left is the stored value minus the seconds since it was stored. At 0
				// or below the value is set to 0, ticking stops and the button goes to state 2.
				m_mouth_tick_temp=t_remainingTime-(int)((float)((NativeTime.GetTickCount()-t_updateTime))*0.001f);
				if(m_mouth_tick_temp<=0){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("MonthCardExpireTime",0,0);
					m_mouth_can_tick=false;
					m_mouth_get_btn.p_SetState(2);
				}
				// The last claim time is advanced by elapsed seconds and written back before it is
				// compared with the current server time.
				int t_lastTime=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LastGetMonthCardTime");
				t_lastTime=(int)((float)t_lastTime+(float)(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("LastGetMonthCardTime"))*0.001f);
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LastGetMonthCardTime",t_lastTime,0);
				int t_serverTime=0;
				String[] t_timeArr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
				if(bb_std_lang.length(t_timeArr2)==2){
					t_serverTime=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_timeArr2[1])+(float)(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime"))*0.001f);
				}
				// While the card is valid, the button shows state 1 if the server time is past the
				// last claim time and state 0 otherwise, the same rule used when the row is built.
				if(m_mouth_tick_temp>0){
					if(t_serverTime-t_lastTime>0){
						m_mouth_get_btn.p_SetState(1);
					}else{
						m_mouth_get_btn.p_SetState(0);
					}
				}
			}
		}
		if(m_can_tick){
			// This check runs every frame, so the level part is cleared as soon as the value is 0
			// and does not wait for the one-second step.
			if(m_bestlv_time_val==0){
				p_ClearBestLvUI();
				p_InitBgImage("sevendaybg");
				p_InitAwardList("Day");
			}
			if(NativeTime.GetTickCount()-m_tick>1000){
				if(m_bestlv_time==null){
					return;
				}
				m_tick=NativeTime.GetTickCount();
				// For example, 5000 s stored and 2500 ms since it was computed give 5000 - 2.5 =
				// 4997.5, truncated to 4997.
				m_best_time_temp=(int)((float)m_bestlv_time_val-(float)(NativeTime.GetTickCount()-m_bestlv_tick)*0.001f);
				if(m_best_time_temp>=86400){
					String t_str="剩余"+bb_.g_Sec2DayString(m_best_time_temp);
					m_bestlv_time.p_Text2(bb_std_lang.replace(t_str,"超过",""));
				}else{
					m_bestlv_time.p_Text2(bb_.g_Sec2TimeString(m_best_time_temp));
				}
				// Once the countdown drops below zero, the level reward is removed and the view
				// falls back to the seven-day background and list.
				if(m_best_time_temp<0){
					m_bestlv_time_val=0;
					m_can_tick=false;
					p_ClearBestLvUI();
					p_InitBgImage("sevendaybg");
					p_InitAwardList("Day");
				}
			}
		}
		if(m_act_can_tick){
			c_NodeEnumerator3 t_=m_act_tick_time_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node64 t_node=t_.p_NextObject();
				String[] t_arr=bb_std_lang.split(t_node.p_Key(),"#");
				// "tick#" entries hold tick counts, not remaining time, and are skipped. An
				// activity entry holding exactly 0 gets its tab on every frame, which
				// p_CreateTabBtn ignores once the tab exists.
				if(t_arr[0].compareTo("tick")!=0){
					if(t_node.p_Value()==0){
						p_CreateTabBtn(bb_std_lang._StringToInteger(t_node.p_Key().trim()));
					}
				}
			}
			if(NativeTime.GetTickCount()-m_act_tick>1000){
				m_act_tick=NativeTime.GetTickCount();
				c_NodeEnumerator3 t_2=m_act_tick_time_map.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_Node64 t_node2=t_2.p_NextObject();
					String[] t_arr2=bb_std_lang.split(t_node2.p_Key(),"#");
					if(t_arr2[0].compareTo("tick")!=0){
						int t_act_tick_tick=m_act_tick_time_map.p_Get("tick#"+t_node2.p_Key());
						// Remaining start time is the stored seconds minus the time since storing.
						// At 0 or below, the activity has started and its tab is created.
						m_act_tick_temp=(int)((float)t_node2.m_value-(float)(NativeTime.GetTickCount()-t_act_tick_tick)*0.001f);
						if(m_act_tick_temp<=0){
							p_CreateTabBtn(bb_std_lang._StringToInteger(t_node2.p_Key().trim()));
						}
						c_sActiveInfo t_aInfo=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Get2(bb_std_lang._StringToInteger(t_node2.p_Key().trim()));
						if(t_aInfo!=null){
							// Once the time since the start reaches the activity's EndTime, its tab,
							// rows and list are removed together with both timer entries. With
							// EndTime 3600, a value of -3600 removes it.
							if(-m_act_tick_temp>=t_aInfo.m_EndTime){
								p_ClearNormalActUIById(bb_std_lang._StringToInteger(t_node2.p_Key().trim()));
								m_act_tick_time_map.p_Remove(t_node2.p_Key());
								m_act_tick_time_map.p_Remove("tick#"+t_node2.p_Key());
							}
						}
					}
				}
			}
			// Once all activities have ended and been removed, the timer loop stops.
			if(m_act_tick_time_map.p_Count()==0){
				m_act_can_tick=false;
			}
		}
		if(!m_img_loaded){
			m_img_loaded=true;
			c_ValueEnumerator29 t_4=m_activebg_map.p_Values().p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_sImage t_node4=t_4.p_NextObject();
				if(!t_node4.p_IsLoaded()){
					m_img_loaded=false;
					break;
				}
			}
			if(m_img_loaded){
				p_OnLoaded();
			}
		}
		if(m_tab_btn_list!=null){
			// The top mask shows whenever the tab list has scrolled away from its top (negative y
			// offset).
			if(m_tab_btn_list.m__yOffset<0.0f){
				m_top_mask_img.p_Show();
			}else{
				m_top_mask_img.p_Hide();
			}
			// The bottom mask shows while more content lies below. With content 800 and height 500
			// the limit is -300, so an offset of -100 shows it and -300 hides it.
			if(m_tab_btn_list.m__yOffset>-m_tab_btn_list.m__contentHeight+m_tab_btn_list.p_Height()){
				m_bottom_mask_img.p_Show();
			}else{
				m_bottom_mask_img.p_Hide();
			}
		}
		// The award list masks follow the special list last chosen in p_InitAwardList.
		if(m_award_list_map.p_Contains3(m_current_awardlist_key)){
			c_sLayer t_alist=m_award_list_map.p_Get(m_current_awardlist_key);
			if(t_alist!=null){
				if(t_alist.m__yOffset<0.0f){
					m_amask_top.p_Show();
				}else{
					m_amask_top.p_Hide();
				}
				if(t_alist.m__yOffset>-t_alist.m__contentHeight+t_alist.p_Height()){
					m_amask_bottom.p_Show();
				}else{
					m_amask_bottom.p_Hide();
				}
			}
		}
	}
	/**
	 * Discards the cached activity data and any normal tabs, selects the normal top tab, and
	 * requests fresh state and ids. The flag set here stops the state reply from rebuilding the
	 * special tab, and the id reply rebuilds the normal tabs.
	 */
	public final int p_RefreshAliyun(){
		bb_base_scene.g_baseCfgInfo.m_activeidsList.p_Clear2();
		bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Clear2();
		int t_count=0;
		c_NodeEnumerator5 t_=m_tab_btn_map.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node45 t_node=t_.p_NextObject();
			String[] t_arr=bb_std_lang.split(t_node.p_Key(),"_");
			if(t_arr[0].compareTo("ntabbtn")==0){
				t_count+=1;
			}
		}
		if(t_count!=0){
			p_ClearNormalActUI();
		}
		m_is_refresh_state=true;
		if(!m_normal_tabbtn.p_Checked2()){
			m_normal_tabbtn.p_Checked(true);
		}
		if(m_special_tabbtn.p_Checked2()){
			m_special_tabbtn.p_Checked(false);
		}
		bb_base_scene.g_gamenet.p_SendGetActiveState(true);
		bb_base_scene.g_gamenet.p_SendGetActiveId(true);
		return 0;
	}
	/**
	 * Checks the tab of the given activity and colours its label yellow (255,243,51). Every other
	 * checked normal tab is unchecked and set back to white.
	 */
	public final int p_RefreshChecked(int t_type){
		c_NodeEnumerator5 t_=m_tab_btn_map.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node45 t_node=t_.p_NextObject();
			String[] t_tagArr=bb_std_lang.split(t_node.p_Key(),"_");
			if(t_tagArr[0].compareTo("ntabbtn")==0){
				Class<c_sCheckBox> t_isClass=c_sCheckBox.class;
				c_sLayer t_ntabBtn=m_tab_btn_map.p_Get("ntabbtn_"+String.valueOf(bb_std_lang._StringToInteger(t_tagArr[1].trim())));
				c_sCheckBox t_tabbtnCheck=bb_std_lang.as(t_isClass,t_ntabBtn.p_FindByName("normal_tabbtn",-2,0,0));
				if(t_type==bb_std_lang._StringToInteger(t_tagArr[1].trim())){
					boolean t_bchecked=t_tabbtnCheck.p_Checked2();
					if(!t_bchecked){
						t_tabbtnCheck.p_Checked(true);
					}
					c_sLabel t_nlabel=bb_std_lang.as(c_sLabel.class,t_tabbtnCheck.p_FindByName("ntabbtn_label",-2,0,0));
					t_nlabel.p_SetRGBColor(255.0f,243.0f,51.0f);
				}else{
					boolean t_bchecked2=t_tabbtnCheck.p_Checked2();
					if(t_bchecked2){
						t_tabbtnCheck.p_Checked(false);
						c_sLabel t_nlabel2=bb_std_lang.as(c_sLabel.class,t_tabbtnCheck.p_FindByName("ntabbtn_label",-2,0,0));
						t_nlabel2.p_SetRGBColor(255.0f,255.0f,255.0f);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Returns the claim button state for one normal award item (0, 1 or 2, as in the other lists)
	 * and writes the item's progress text into its row. The row must already be in
	 * m_award_item_map.
	 */
	public final int p_SetActiveState(String t_keyRule,String t_aid){
		int t_astate=0;
		String[] t_arr=bb_std_lang.split(t_aid,"-");
		c_sActiveInfo t_aInfo=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Get2(bb_std_lang._StringToInteger(t_arr[0].trim()));
		if(t_aInfo!=null){
			int t_jType=0;
			c_sActiveItem t_info=t_aInfo.m_Items.p_Get(t_aid);
			if(t_info!=null){
				int t_judgeVal=0;
				c_sActiveStateInfo t_stateInfo=bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Get(t_aid);
				Class<c_sLabel> t_isClass=c_sLabel.class;
				c_sLayer t_awarditem=m_award_item_map.p_Get(t_aid);
				c_sLabel t_aitemEvent=bb_std_lang.as(t_isClass,t_awarditem.p_FindByName("aitem_event",-2,0,0));
				c_sCheckBox t_bgCheck=bb_std_lang.as(c_sCheckBox.class,t_awarditem.p_FindByName("aitem_bg_check",-2,0,0));
				String t_rule=t_keyRule;
				if(t_rule.compareTo("PlayerLevel")==0){
					t_jType=1;
					t_judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
					t_aitemEvent.p_Text2(t_info.m_Title+"("+String.valueOf(t_judgeVal)+"/"+t_info.m_Arg1+")");
				}else{
					if(t_rule.compareTo("PlayerInstanceElite")==0){
						t_jType=3;
					}else{
						if(t_rule.compareTo("PlayerInstanceNormal")==0){
							t_jType=1;
							c_sInstanceData t_instanceInfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(bb_std_lang._StringToInteger(t_info.m_Arg1.trim()));
							if(t_instanceInfo!=null){
								if(t_instanceInfo.m_times>0){
									t_judgeVal=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())+1;
								}else{
									t_judgeVal=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())-1;
								}
							}else{
								t_judgeVal=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())-1;
							}
							t_aitemEvent.p_Text2(t_info.m_Title);
						}else{
							if(t_rule.compareTo("PlayerComat")==0){
								t_jType=1;
								t_judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Combat");
								t_aitemEvent.p_Text2(t_info.m_Title+"("+String.valueOf(t_judgeVal)+"/"+t_info.m_Arg1+")");
							}else{
								if(t_rule.compareTo("PlayerStarLevel")==0){
									t_jType=1;
									t_judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv");
									t_aitemEvent.p_Text2(t_info.m_Title);
								}else{
									if(t_rule.compareTo("HeroByAptitude")==0){
										t_jType=2;
										String t_argStr=bb_std_lang.replace(bb_std_lang.replace(t_info.m_Arg1,"[",""),"]","");
										String[] t_arr2=bb_std_lang.split(t_argStr,",");
										t_judgeVal=bb_base_scene.g_basePublic.p_HasHeroAptitude(bb_std_lang._StringToInteger(t_arr2[0].trim()),bb_std_lang._StringToInteger(t_arr2[1].trim()));
										t_aitemEvent.p_Text2(t_info.m_Title+"("+String.valueOf(t_judgeVal)+"/"+t_info.m_Arg1+")");
									}else{
										if(t_rule.compareTo("PlayerExpendGold")==0){
											t_jType=4;
										}else{
											if(t_rule.compareTo("PlayerRechargeGold")==0){
												t_jType=4;
											}
										}
									}
								}
							}
						}
					}
				}
				// With a progress record, gold rules (4) compare steps, claims and the cap. For
				// example, Arg1 100, current 250, AwardTimes 2 and 2 claimed: 2 is not above the
				// cap, 250 >= 100, and 2 > 2 fails, so state 1.
				if(t_stateInfo!=null){
					if(t_jType==4){
						t_judgeVal=t_stateInfo.m_curr_times;
						if(t_info.m_AwardTimes==-1){
							if(t_judgeVal>=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())){
								if(t_judgeVal/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
									t_astate=0;
								}else{
									t_astate=1;
								}
							}else{
								t_astate=2;
							}
						}else{
							if(t_judgeVal/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_info.m_AwardTimes){
								if(t_stateInfo.m_get_times>=t_info.m_AwardTimes){
									t_astate=1;
								}else{
									t_astate=0;
								}
							}else{
								if(t_judgeVal>=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())){
									if(t_judgeVal/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
										t_astate=0;
									}else{
										t_astate=1;
									}
								}else{
									t_astate=2;
								}
							}
						}
						t_aitemEvent.p_Text2(t_info.m_Title+"("+String.valueOf(t_judgeVal)+"/"+t_info.m_Arg1+")");
					}else{
						// Elite rules (3) give state 2 until one full step is done; after that, a
						// reached cap or no unclaimed step gives state 1, and otherwise state 0.
						if(t_jType==3){
							if(t_stateInfo.m_curr_times/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())<=0){
								t_astate=2;
							}else{
								if(t_info.m_AwardTimes==-1){
									if(t_stateInfo.m_curr_times/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
										t_astate=0;
									}else{
										t_astate=1;
									}
								}else{
									if(t_stateInfo.m_get_times>=t_info.m_AwardTimes){
										t_astate=1;
									}else{
										if(t_stateInfo.m_curr_times/bb_std_lang._StringToInteger(t_info.m_Arg1.trim())>t_stateInfo.m_get_times){
											t_astate=0;
										}else{
											t_astate=1;
										}
									}
								}
							}
							t_aitemEvent.p_Text2(t_info.m_Title+"("+String.valueOf(t_stateInfo.m_curr_times)+"/"+t_info.m_Arg1+")");
						}else{
							// Remaining rules with a progress record compare raw counts: more
							// completions than claims gives state 0, otherwise state 1.
							if(t_stateInfo.m_curr_times>t_stateInfo.m_get_times){
								t_astate=0;
							}else{
								t_astate=1;
							}
						}
					}
				}else{
					// Without a progress record, value and hero rules give state 0 once the target
					// is met and state 2 before. Elite and gold rules give state 2, and their text
					// shows a progress of 0.
					if(t_jType==1){
						if(t_judgeVal>=bb_std_lang._StringToInteger(t_info.m_Arg1.trim())){
							t_astate=0;
						}else{
							t_astate=2;
						}
					}else{
						if(t_jType==2){
							if(t_judgeVal>=t_info.m_Arg2){
								t_astate=0;
							}else{
								t_astate=2;
							}
						}else{
							if(t_jType==3 || (t_jType==4)){
								t_aitemEvent.p_Text2(t_info.m_Title+"("+String.valueOf(t_judgeVal)+"/"+t_info.m_Arg1+")");
								t_astate=2;
							}
						}
					}
				}
			}
		}
		return t_astate;
	}
	/**
	 * When the current scene id is 6, the scene is cast to the city scene type so its activity red
	 * point is refreshed on close.
	 */
	public final int p_UIClose(int t_closeType){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
			((c_sCityScene)bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene)).p_ShowActivityRedPoint();
		}
		return 0;
	}
	/**
	 * Builds the fixed layout and finds its named widgets, hides the panels the data flow shows
	 * later, and computes the level-reward time left. It then requests activity state, whose reply
	 * builds the special tab.
	 */
	public final int p_UIInit(String t_formName){
		m_ui_layer.p_CreateUI(this,"yun_ying_huo_dong_1.json",null,true);
		// Centres the 960x640 layout on the display. A 1136-wide screen gives x = (1136 - 960) *
		// 0.5 = 88.
		m_ui_layer.p_X2(((float)bb_display.g_Display.p_Width()-960.0f)*0.5f);
		m_ui_layer.p_Y2(((float)bb_display.g_Display.p_Height()-640.0f)*0.5f);
		m_amask_top=bb_std_lang.as(c_sImage.class,p_FindByName("amask_top",-2,0,0));
		m_closeButton=bb_std_lang.as(c_sButton.class,p_FindByName("active_close_btn",-2,0,0));
		m_top_mask_img=bb_std_lang.as(c_sImage.class,p_FindByName("top_mask_img",-2,0,0));
		m_amask_bottom=bb_std_lang.as(c_sImage.class,p_FindByName("amask_bottom",-2,0,0));
		m_mouth_content=bb_std_lang.as(c_sLayer.class,p_FindByName("mouth_content",-2,0,0));
		m_getaward_times=bb_std_lang.as(c_sLabel.class,p_FindByName("getaward_times",-2,0,0));
		m_active_content=bb_std_lang.as(c_sLayer.class,p_FindByName("active_content",-2,0,0));
		m_bottom_mask_img=bb_std_lang.as(c_sImage.class,p_FindByName("bottom_mask_img",-2,0,0));
		m_bestlvbtn_content=bb_std_lang.as(c_sLayer.class,p_FindByName("bestlvbtn_content",-2,0,0));
		m_sevendaybtn_content=bb_std_lang.as(c_sLayer.class,p_FindByName("sevendaybtn_content",-2,0,0));
		m_normal_tabbtn_label=bb_std_lang.as(c_sLabel.class,p_FindByName("normal_tabbtn_label",-2,0,0));
		m_mouth_award_content=bb_std_lang.as(c_sLayer.class,p_FindByName("mouth_award_content",-2,0,0));
		m_special_tabbtn_label=bb_std_lang.as(c_sLabel.class,p_FindByName("special_tabbtn_label",-2,0,0));
		m_awardlist_content=bb_std_lang.as(c_sLayer.class,p_FindByName("awardlist_content",-2,0,0));
		m_active_item_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("active_item_panel",-2,0,0));
		m_activebg_content=bb_std_lang.as(c_sLayer.class,p_FindByName("activebg_content",-2,0,0));
		m_normal_btn_item=bb_std_lang.as(c_sLayer.class,p_FindByName("normal_btn_item",-2,0,0));
		m_tab_btn_content=bb_std_lang.as(c_sLayer.class,p_FindByName("tab_btn_content",-2,0,0));
		m_special_tabbtn=bb_std_lang.as(c_sCheckBox.class,p_FindByName("special_tabbtn",-2,0,0));
		m_active_account=bb_std_lang.as(c_sLabel.class,p_FindByName("active_account",-2,0,0));
		m_normal_tabbtn=bb_std_lang.as(c_sCheckBox.class,p_FindByName("normal_tabbtn",-2,0,0));
		m_tab_btn_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("tab_btn_panel",-2,0,0));
		m_recharge_btn=bb_std_lang.as(c_sButton.class,p_FindByName("recharge_btn",-2,0,0));
		m_bestlv_time=bb_std_lang.as(c_sLabel.class,p_FindByName("bestlv_time",-2,0,0));
		// Two list layers share the tab column area and both start hidden; p_InitBtnList shows
		// whichever tab is active.
		m_tab_btn_list=new c_sLayer().m_sLayer_new();
		m_tab_btn_list.p_CreateListLayer(m_tab_btn_content,(int)(m_tab_btn_content.p_Width()),(int)(m_tab_btn_content.p_Height()),12,7);
		m_tab_btn_list.p_SetTouchable(true,false);
		m_tab_btn_list.p_SetClip(true);
		m_tab_btn_list.p_Hide();
		m_normal_tabbtn_list=new c_sLayer().m_sLayer_new();
		m_normal_tabbtn_list.p_CreateListLayer(m_tab_btn_content,(int)(m_tab_btn_content.p_Width()),(int)(m_tab_btn_content.p_Height()),12,7);
		m_normal_tabbtn_list.p_SetTouchable(true,false);
		m_normal_tabbtn_list.p_SetClip(true);
		m_normal_tabbtn_list.p_Hide();
		m_amask_top.p_Hide();
		m_amask_bottom.p_Hide();
		m_top_mask_img.p_Hide();
		m_mouth_content.p_Hide();
		m_active_account.p_Hide();
		m_normal_btn_item.p_Hide();
		m_bottom_mask_img.p_Hide();
		m_bestlvbtn_content.p_Hide();
		m_active_item_panel.p_Hide();
		m_sevendaybtn_content.p_Hide();
		m_special_tabbtn.m_Tag="special_tabbtn";
		m_normal_tabbtn.m_Tag="normal_tabbtn";
		m_recharge_btn.m_Tag="recharge_btn";
		m_recharge_btn.p_SetEventDelegate(this,0);
		m_normal_tabbtn.p_SetEventDelegate(this,0);
		m_special_tabbtn.p_SetEventDelegate(this,0);
		// Must run before the state request, because the reply reads m_bestlv_time_val to choose
		// the background and default list.
		p_InitBestlvTime();
		p_Show();
		bb_base_scene.g_gamenet.p_SendGetActiveState(true);
		// When nothing in the scene needs a red point, the city scene's red point 10021 is hidden
		// and the list of new activity ids is cleared.
		boolean t_isShow=bb_base_scene.g_basePublic.p_JudgeShowRPointInScene();
		if(!t_isShow){
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
				((c_sCityScene)bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene)).p_HideRedPoint(10021);
				bb_base_scene.g_baseCfgInfo.m_new_activeids="";
			}
		}
		boolean t_isShow2=bb_base_scene.g_basePublic.p_JudgeAllSpecialShowRed();
		if(t_isShow2){
			bb_base_scene.g_basePublic.p_CreateRedPointInForm("operation_activities_form",m_special_tabbtn,95,30);
		}else{
			bb_base_scene.g_basePublic.p_RemoveRedPoint("operation_activities_form",m_special_tabbtn);
		}
		return 0;
	}
}
