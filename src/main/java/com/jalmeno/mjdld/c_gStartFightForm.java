/*
 * Shows one level's detail panel (rewards, fights left, stamina cost and up to three difficulty
 * rows) and turns taps on those rows into battle or mop-up requests. p_UIInit reads the level
 * index, finished-star value and chapter id from the form data, looks the level up in the instance
 * config, binds the widgets by name and then calls p_SetStar. p_SetStar gives each unlocked row's
 * buttons a tag of the form kind_levelid_difficulty_battleid. p_OnUIClick parses those tags,
 * checks fights left, stamina and the mop-up level gate, then opens a stamina popup or sends a
 * request. A cooldown read from MopupCD hides the mop-up buttons while p_OnUIUpdate counts it
 * down.
 */
package com.jalmeno.mjdld;

class c_gStartFightForm extends c_gBaseForm{
	c_sLayer m_reward_list=null;
	c_sButton m_fight_btn1=null;
	c_sImage m_bossicon=null;
	/**
	 * Filled with the reward item widgets by ShowGetItemTips in p_UIInit and cleared in
	 * p_OnUIDiscard.
	 */
	c_List34 m_gItemList=(new c_List34().m_List_new());
	/**
	 * Holds the two glow animations added in p_UIInit. It is handed to the reward tips, then
	 * discarded and set to null in p_OnUIDiscard.
	 */
	c_sCocoStudioAnimation m_anires=null;
	/**
	 * p_UIInit takes m_index, m_finish and m_chapterid from positions 0, 1 and 2 of m_form_data.
	 */
	int m_index=0;
	int m_finish=0;
	int m_chapterid=0;
	c_sChapter m_chapterinfo=null;
	c_sNormalLevel m_normalinfo=null;
	c_sInstanceData m_datainfo=null;
	/**
	 * Fights left, computed as the level's allowed m_times minus the m_times recorded in its
	 * instance data.
	 */
	int m_fightcount=0;
	c_sLabel m_level_name=null;
	c_sLabel m_fight_times=null;
	c_sLabel m_strength_count=null;
	c_sLabel m_countdown_value1=null;
	c_sLabel m_countdown_value2=null;
	c_sLabel m_countdown_value3=null;
	c_sLabel m_fight_silver_value1=null;
	c_sLabel m_fight_silver_value2=null;
	c_sLabel m_fight_silver_value3=null;
	c_sLabel m_fight_soul_value1=null;
	c_sLabel m_fight_soul_value2=null;
	c_sLabel m_fight_soul_value3=null;
	c_sLabel m_mopup_count1=null;
	c_sLabel m_mopup_count2=null;
	c_sLabel m_mopup_count3=null;
	c_sAtlasLabel m_level_star_atlas=null;
	c_sAtlasLabel[] m_star_tag=new c_sAtlasLabel[3];
	c_sAtlasLabel m_level_num=null;
	c_sButton m_fight_ten_btn1=null;
	c_sButton m_fight_ten_btn2=null;
	c_sButton m_fight_ten_btn3=null;
	c_sButton m_fight_btn2=null;
	c_sButton m_fight_btn3=null;
	c_sLayer m_layerfight1=null;
	c_sLayer m_layerfight2=null;
	c_sLayer m_layerfight3=null;
	c_sImage m_form_bg=null;
	/**
	 * m_iscountdown is true while the mop-up cooldown is shown. m_countdown is the tick of the
	 * last countdown refresh. m__last_tick is the tick of the last accepted click, used for the
	 * 2000-tick debounce.
	 */
	boolean m_iscountdown=false;
	int m_countdown=0;
	int m__last_tick=0;
	public final c_gStartFightForm m_gStartFightForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	public final int p_OnFirstShow(){
		// GuideStep5_4 is checked only when GuideStep2_4 returns false. The method returns 0
		// whatever either check returns.
		if(bb_base_scene.g_game.m_guideScene.p_GuideStep2_4()){
		}else{
			if(bb_base_scene.g_game.m_guideScene.p_GuideStep5_4()){
			}
		}
		return 0;
	}
	public final int p_OnUILoadResource(){
		// The queued files are the layout built in p_UIInit, the two animations loaded into
		// m_anires, and the layout of the stamina item alert opened in p_OnUIClick.
		bb_resourcequeue.g_CreateResourceQueue(this,"start_fight_form","xuan_ze_guan_ka_xiang_xi_1.json,scene_ani/ziguang1.json,scene_ani/languang1.json,beibao_shiyong_shuliang.json",true);
		return 0;
	}
	public final int p_OnUIDiscard(){
		// Each release is guarded by a null check, because the boss icon exists only for levels
		// with an icon and m_anires is nulled after the first discard.
		if(m_bossicon!=null){
			m_bossicon.p_Discard();
		}
		if(m_gItemList!=null){
			m_gItemList.p_Clear2();
		}
		if(m_anires!=null){
			m_anires.p_Discard();
			m_anires=null;
		}
		return 0;
	}
	/**
	 * value is the finished-star value from the form data. Rows 1 to value+1 get tags built as
	 * prefix_levelid_n_battleid, with the battle id from m_battleid.p_Get2(n). Rows left out keep
	 * the nofight and nofightten tags from p_UIInit. The first value star tags read "0" and the
	 * rest "1", so value 2 gives 0,0,1. Values outside 0 to 3 change no tags or star texts.
	 */
	public final int p_SetStar(int value){
		if(value==0){
			m_star_tag[0].p_Text2("1");
			m_star_tag[1].p_Text2("1");
			m_star_tag[2].p_Text2("1");
			m_fight_btn1.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
			m_fight_ten_btn1.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
		}else{
			if(value==1){
				m_star_tag[0].p_Text2("0");
				m_star_tag[1].p_Text2("1");
				m_star_tag[2].p_Text2("1");
				m_fight_btn1.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
				m_fight_btn2.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_2_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(2));
				m_fight_ten_btn1.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
				m_fight_ten_btn2.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_2_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(2));
			}else{
				if(value==2){
					m_star_tag[0].p_Text2("0");
					m_star_tag[1].p_Text2("0");
					m_star_tag[2].p_Text2("1");
					m_fight_btn1.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
					m_fight_btn2.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_2_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(2));
					m_fight_btn3.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_3_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(3));
					m_fight_ten_btn1.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
					m_fight_ten_btn2.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_2_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(2));
					m_fight_ten_btn3.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_3_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(3));
				}else{
					if(value==3){
						m_star_tag[0].p_Text2("0");
						m_star_tag[1].p_Text2("0");
						m_star_tag[2].p_Text2("0");
						m_fight_btn1.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
						m_fight_btn2.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_2_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(2));
						m_fight_btn3.m_Tag="fightbtn_"+String.valueOf(m_normalinfo.m_id)+"_3_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(3));
						m_fight_ten_btn1.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_1_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(1));
						m_fight_ten_btn2.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_2_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(2));
						m_fight_ten_btn3.m_Tag="fightten_"+String.valueOf(m_normalinfo.m_id)+"_3_"+String.valueOf(m_normalinfo.m_battleid.p_Get2(3));
					}
				}
			}
		}
		// The star atlas is rebuilt by joining the first m_battleid.p_Count() star tag texts.
		// Value 1 with three battles gives "011"; with two battles it gives "01".
		m_level_star_atlas.p_Text2("");
		for(int i=0;i<m_normalinfo.m_battleid.p_Count();i=i+1){
			m_level_star_atlas.p_Text2(m_level_star_atlas.p_Text()+m_star_tag[i].p_Text());
		}
		return 0;
	}
	/**
	 * The mop-up buttons and countdown labels swap visibility, so the mop-up buttons cannot be
	 * tapped during the cooldown.
	 */
	public final int p_ShowCountDown(boolean show){
		if(show){
			m_fight_ten_btn1.p_Hide();
			m_fight_ten_btn2.p_Hide();
			m_fight_ten_btn3.p_Hide();
			m_countdown_value1.p_Show();
			m_countdown_value2.p_Show();
			m_countdown_value3.p_Show();
		}else{
			m_fight_ten_btn1.p_Show();
			m_fight_ten_btn2.p_Show();
			m_fight_ten_btn3.p_Show();
			m_countdown_value1.p_Hide();
			m_countdown_value2.p_Hide();
			m_countdown_value3.p_Hide();
		}
		return 0;
	}
	public final int p_UIInit(String name){
		m_anires=(new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new());
		m_anires.p_Add3("scene_ani/ziguang1.json");
		m_anires.p_Add3("scene_ani/languang1.json");
		m_index=m_form_data.p_Get2(0);
		m_finish=m_form_data.p_Get2(1);
		m_chapterid=m_form_data.p_Get2(2);
		m_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
		// Normal levels are keyed by chapter id times 100 plus index, so chapter 3, index 7 looks
		// up key 307.
		m_normalinfo=m_chapterinfo.m_normal.p_Get2(m_chapterid*100+m_index);
		m_datainfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(m_normalinfo.m_id);
		// For example, 10 allowed with 3 used gives 7, shown below as "7/10".
		m_fightcount=m_normalinfo.m_times-m_datainfo.m_times;
		m_ui_layer.p_CreateUI2(this,"xuan_ze_guan_ka_xiang_xi_1.json","guankaxiangxi",this,true);
		// Centres the layout on the display.
		m_ui_layer.p_X2((float)(bb_display.g_Display.p_Width())*0.5f);
		m_ui_layer.p_Y2((float)(bb_display.g_Display.p_Height())*0.5f);
		m_level_name=(bb_std_lang.as(c_sLabel.class,p_FindByName("level_name",-2,0,0)));
		m_fight_times=(bb_std_lang.as(c_sLabel.class,p_FindByName("fight_times",-2,0,0)));
		m_strength_count=(bb_std_lang.as(c_sLabel.class,p_FindByName("strength_count",-2,0,0)));
		m_countdown_value1=(bb_std_lang.as(c_sLabel.class,p_FindByName("countdown_value1",-2,0,0)));
		m_countdown_value2=(bb_std_lang.as(c_sLabel.class,p_FindByName("countdown_value2",-2,0,0)));
		m_countdown_value3=(bb_std_lang.as(c_sLabel.class,p_FindByName("countdown_value3",-2,0,0)));
		// The countdown labels start empty; p_OnUIUpdate fills them while the cooldown runs.
		m_countdown_value1.p_Text2("");
		m_countdown_value2.p_Text2("");
		m_countdown_value3.p_Text2("");
		m_fight_silver_value1=(bb_std_lang.as(c_sLabel.class,p_FindByName("fight_silver_value1",-2,0,0)));
		m_fight_silver_value2=(bb_std_lang.as(c_sLabel.class,p_FindByName("fight_silver_value2",-2,0,0)));
		m_fight_silver_value3=(bb_std_lang.as(c_sLabel.class,p_FindByName("fight_silver_value3",-2,0,0)));
		m_fight_soul_value1=(bb_std_lang.as(c_sLabel.class,p_FindByName("fight_soul_value1",-2,0,0)));
		m_fight_soul_value2=(bb_std_lang.as(c_sLabel.class,p_FindByName("fight_soul_value2",-2,0,0)));
		m_fight_soul_value3=(bb_std_lang.as(c_sLabel.class,p_FindByName("fight_soul_value3",-2,0,0)));
		m_mopup_count1=(bb_std_lang.as(c_sLabel.class,p_FindByName("mopup_count1",-2,0,0)));
		m_mopup_count2=(bb_std_lang.as(c_sLabel.class,p_FindByName("mopup_count2",-2,0,0)));
		m_mopup_count3=(bb_std_lang.as(c_sLabel.class,p_FindByName("mopup_count3",-2,0,0)));
		m_level_star_atlas=(bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("level_star_atlas",-2,0,0)));
		m_star_tag[0]=(bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("star_tag1",-2,0,0)));
		m_star_tag[1]=(bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("star_tag2",-2,0,0)));
		m_star_tag[2]=(bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("star_tag3",-2,0,0)));
		m_level_num=(bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("level_num",-2,0,0)));
		m_fight_ten_btn1=(bb_std_lang.as(c_sButton.class,p_FindByName("fight_ten_btn1",-2,0,0)));
		m_fight_ten_btn2=(bb_std_lang.as(c_sButton.class,p_FindByName("fight_ten_btn2",-2,0,0)));
		m_fight_ten_btn3=(bb_std_lang.as(c_sButton.class,p_FindByName("fight_ten_btn3",-2,0,0)));
		m_fight_btn1=(bb_std_lang.as(c_sButton.class,p_FindByName("fight_btn1",-2,0,0)));
		m_fight_btn2=(bb_std_lang.as(c_sButton.class,p_FindByName("fight_btn2",-2,0,0)));
		m_fight_btn3=(bb_std_lang.as(c_sButton.class,p_FindByName("fight_btn3",-2,0,0)));
		m_layerfight1=(bb_std_lang.as(c_sLayer.class,p_FindByName("fightbg_1",-2,0,0)));
		m_layerfight2=(bb_std_lang.as(c_sLayer.class,p_FindByName("fightbg_2",-2,0,0)));
		m_layerfight3=(bb_std_lang.as(c_sLayer.class,p_FindByName("fightbg_3",-2,0,0)));
		m_closeButton=(bb_std_lang.as(c_sButton.class,p_FindByName("start_fight_close_btn",-2,0,0)));
		m_reward_list=(bb_std_lang.as(c_sLayer.class,p_FindByName("reward_list",-2,0,0)));
		m_form_bg=(bb_std_lang.as(c_sImage.class,p_FindByName("ditu",-2,0,0)));
		// The itembg image width is passed to ShowGetItemTips, with a cell a quarter of the list
		// width and the full list height, four per row.
		int tmp_width=(bb_.g_GetImgWidth(this,bb_base_scene.g_baseRes.m_imgRes,"itembg",1));
		String[] reward = bb_std_lang.split(m_normalinfo.m_award, ",");
		// The content height is one row per four rewards plus one. Nine comma-separated rewards
		// give 9/4+1 = 3 rows of m__height.
		m_reward_list.m__contentHeight=(int)((bb_std_lang.length(reward)/4 + 1)*m_reward_list.m__height);
		bb_base_scene.g_basePublic.p_ShowGetItemTips(m_reward_list,m_normalinfo.m_award,(int)(m_reward_list.m__width/4.0f),(int)(m_reward_list.m__height),tmp_width,4,m_gItemList,m_anires);
		m_level_name.p_Text2(m_normalinfo.m_name);
		m_fight_times.p_Text2(String.valueOf(m_fightcount)+"/"+String.valueOf(m_normalinfo.m_times));
		m_strength_count.p_Text2(String.valueOf(m_normalinfo.m_ap));
		m_fight_silver_value1.p_Text2(String.valueOf(m_normalinfo.m_coin));
		m_fight_silver_value2.p_Text2(String.valueOf(m_normalinfo.m_coin));
		m_fight_silver_value3.p_Text2(String.valueOf(m_normalinfo.m_coin));
		m_fight_soul_value1.p_Text2(String.valueOf(m_normalinfo.m_soul));
		m_fight_soul_value2.p_Text2(String.valueOf(m_normalinfo.m_soul));
		m_fight_soul_value3.p_Text2(String.valueOf(m_normalinfo.m_soul));
		String tmp_str="战斗{num}次";
		// The mop-up count is capped at m_mopupmax. With 7 fights left and a cap of 5, each label
		// shows 5. p_OnUIClick applies the same cap.
		int tmp_num=m_fightcount;
		if(m_fightcount>bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_mopupmax){
			tmp_num=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_mopupmax;
		}
		m_mopup_count1.p_Text2(bb_std_lang.replace(tmp_str,"{num}",String.valueOf(tmp_num)));
		m_mopup_count2.p_Text2(bb_std_lang.replace(tmp_str,"{num}",String.valueOf(tmp_num)));
		m_mopup_count3.p_Text2(bb_std_lang.replace(tmp_str,"{num}",String.valueOf(tmp_num)));
		// All buttons start with no-fight tags, which p_SetStar overwrites for unlocked rows. Taps
		// on rows it skips only show a message.
		m_fight_ten_btn1.m_Tag="nofightten";
		m_fight_ten_btn2.m_Tag="nofightten";
		m_fight_ten_btn3.m_Tag="nofightten";
		m_fight_btn1.m_Tag="nofight";
		m_fight_btn2.m_Tag="nofight";
		m_fight_btn3.m_Tag="nofight";
		// Each of the six buttons is made touchable and given this form as its event delegate.
		m_fight_btn1.p_SetTouchable(true,false);
		m_fight_btn1.p_SetEventDelegate(this,0);
		m_fight_btn2.p_SetTouchable(true,false);
		m_fight_btn2.p_SetEventDelegate(this,0);
		m_fight_btn3.p_SetTouchable(true,false);
		m_fight_btn3.p_SetEventDelegate(this,0);
		m_fight_ten_btn1.p_SetTouchable(true,false);
		m_fight_ten_btn1.p_SetEventDelegate(this,0);
		m_fight_ten_btn2.p_SetTouchable(true,false);
		m_fight_ten_btn2.p_SetEventDelegate(this,0);
		m_fight_ten_btn3.p_SetTouchable(true,false);
		m_fight_ten_btn3.p_SetEventDelegate(this,0);
		// Rows beyond the level's battle count are hidden: 2 hides row 3, 1 hides rows 2 and 3, 0
		// hides all, and 3 or more hides none.
		int tmp_count=m_normalinfo.m_battleid.p_Count();
		if(tmp_count==2){
			m_layerfight3.p_Hide();
		}else{
			if(tmp_count==1){
				m_layerfight2.p_Hide();
				m_layerfight3.p_Hide();
			}else{
				if(tmp_count==0){
					m_layerfight1.p_Hide();
					m_layerfight2.p_Hide();
					m_layerfight3.p_Hide();
				}
			}
		}
		m_level_num.p_Text2(String.valueOf(m_index));
		// A positive icon id puts a boss face in the headicon layer and hides the level number in
		// its place.
		if(m_normalinfo.m_icon>0){
			m_bossicon=(new c_sImage().m_sImage_new());
			m_bossicon.p_Create2((bb_std_lang.as(c_sLayer.class,p_FindByName("headicon",-2,0,0))),0,0,bb_base_scene.g_basePublic.p_GetFaceFile(m_normalinfo.m_icon));
			m_level_num.p_Hide();
		}
		// Must run after the buttons are bound and given default tags, since it overwrites those
		// tags.
		p_SetStar(m_finish);
		int mopupCD=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("MopupCD");
		int updateTick=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("MopupCD");
		// The cooldown is active when MopupCD is positive and fewer than MopupCD*1000 ticks have
		// passed since the property's update tick. With MopupCD 60 and 20000 ticks elapsed, the
		// countdown shows.
		if(mopupCD>0 && NativeTime.GetTickCount()-updateTick<mopupCD*1000){
			p_ShowCountDown(true);
			m_iscountdown=true;
		}else{
			p_ShowCountDown(false);
			m_iscountdown=false;
		}
		// Starts the refresh timer, so p_OnUIUpdate first refreshes the labels more than 300 ticks
		// later.
		m_countdown=NativeTime.GetTickCount();
		p_Show();
		return 0;
	}
	public final int p_OnUIClick(c_sObject sender){
		// Clicks within 2000 ticks of the last accepted one are ignored.
		if(NativeTime.GetTickCount()<m__last_tick+2000)
			return 0;
		m__last_tick=NativeTime.GetTickCount();
		// A tag such as "fightbtn_307_2_55" splits into kind, level id, difficulty and battle id.
		// The nofight tags split into the kind alone and reach only the message branches.
		String[] tag = bb_std_lang.split(sender.m_Tag, "_");
		if(tag[0].compareTo("fightbtn")==0){
			int levelid=bb_std_lang._StringToInteger(tag[1].trim());
			bb_std_lang._StringToInteger(tag[2].trim());
			bb_std_lang._StringToInteger(tag[3].trim());
			c_sChapter tmp_info=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
			int ap=tmp_info.m_normal.p_Get2(levelid).m_ap;
			// The fight path checks fights left first, then compares the AP property with the
			// level's ap.
			if(m_fightcount<=0){
				bb_base_scene.g_game.p_ShowMessage("挑战次数已达上限",false,2000);
			}else{
				if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP")<ap){
					// When stamina is short and the player holds consumable 3004, an alert gets
					// its count and id. Otherwise the buy tips form opens if purchases remain
					// (m_ExpendGoldApTimes minus BuyApTimes is above 0). If neither applies, a
					// message is shown.
					int count=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3004);
					if(count>0){
						c_List12 extData=(new c_List12().m_List_new());
						extData.p_AddLast12(String.valueOf(count));
						extData.p_AddLast12("3004");
						bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_shiyong_shuliang.json",5,true,true,extData);
					}else{
						int count1=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldApTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyApTimes");
						if(count1>0){
							c_List30 formdata=(new c_List30().m_List_new());
							formdata.p_AddLast30(2);
							bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)((float)(bb_display.g_Display.p_Width())/2.0f),(int)((float)(bb_display.g_Display.p_Height())/2.0f),27,3,true,false,formdata,true);
						}else{
							bb_base_scene.g_game.p_ShowMessage("体力不足",false,2000);
						}
					}
				}else{
					// The battle request carries the chapter id plus the level id, difficulty and
					// battle id parsed from the tag.
					bb_base_scene.g_gamenet.p_SendGameInstanceBattle(m_chapterid,bb_std_lang._StringToInteger(tag[1].trim()),bb_std_lang._StringToInteger(tag[2].trim()),bb_std_lang._StringToInteger(tag[3].trim()));
				}
			}
		}else{
			if(tag[0].compareTo("fightten")==0){
				int levelid1=bb_std_lang._StringToInteger(tag[1].trim());
				bb_std_lang._StringToInteger(tag[2].trim());
				bb_std_lang._StringToInteger(tag[3].trim());
				// Runs for one mop-up are capped at m_mopupmax, as on the labels.
				int tmp_fightcount=m_fightcount;
				if(m_fightcount>bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_mopupmax){
					tmp_fightcount=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_mopupmax;
				}
				c_sChapter tmp_info1=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
				int ap1=tmp_info1.m_normal.p_Get2(levelid1).m_ap;
				// p_IsOpenApi returns the level that unlocks mop-up. A value of 0 or less applies
				// no level gate.
				int tmp_level=bb_base_scene.g_basePublic.p_IsOpenApi("Instance/MopUp");
				if(tmp_level>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<tmp_level){
					String tmp_str="扫荡功能需要"+String.valueOf(tmp_level)+"级开放";
					bb_base_scene.g_game.p_ShowMessage(tmp_str,false,2000);
				}else{
					// Stamina needed is the per-fight ap times the runs, so ap 6 and 5 runs need
					// 30. This is checked before runs left, so with no runs the need is 0 and the
					// limit message follows.
					if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP")<ap1*tmp_fightcount){
						int count3=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3004);
						if(count3>0){
							c_List12 extData1=(new c_List12().m_List_new());
							extData1.p_AddLast12(String.valueOf(count3));
							extData1.p_AddLast12("3004");
							bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_shiyong_shuliang.json",5,true,true,extData1);
						}else{
							int count4=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldApTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyApTimes");
							if(count4>0){
								c_List30 formdata1=(new c_List30().m_List_new());
								formdata1.p_AddLast30(2);
								bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)((float)(bb_display.g_Display.p_Width())/2.0f),(int)((float)(bb_display.g_Display.p_Height())/2.0f),27,3,true,false,formdata1,true);
							}else{
								bb_base_scene.g_game.p_ShowMessage("体力不足",false,2000);
							}
						}
					}else{
						if(tmp_fightcount<=0){
							bb_base_scene.g_game.p_ShowMessage("挑战上限次数不足",false,2000);
						}else{
							// The mop-up request carries the capped run count as its last
							// argument.
							bb_base_scene.g_gamenet.p_SendGameInstanceMopUp(m_chapterid,bb_std_lang._StringToInteger(tag[1].trim()),bb_std_lang._StringToInteger(tag[2].trim()),bb_std_lang._StringToInteger(tag[3].trim()),tmp_fightcount);
						}
					}
				}
			}else{
				// Reached by the default tags from p_UIInit that p_SetStar did not replace.
				if(tag[0].compareTo("nofightten")==0){
					bb_base_scene.g_game.p_ShowMessage("无法扫荡",false,2000);
				}else{
					if(tag[0].compareTo("nofight")==0){
						bb_base_scene.g_game.p_ShowMessage("该难度未开放",false,2000);
					}
				}
			}
		}
		return 0;
	}
	public final int p_UIClose(int closetype){
		(bb_std_lang.as(c_gSelectionLevelForm.class,m_parent_form)).m_level_scroll_rect.p_SetDragable(true,false);
		return 0;
	}
	public final int p_OnUIUpdate(){
		int tick=NativeTime.GetTickCount();
		// Refreshes at most about once per 300 ticks, and only while the cooldown is shown.
		if(m_iscountdown && tick-m_countdown>300){
			int mopupCD=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("MopupCD");
			int updateTick=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("MopupCD");
			// Once the elapsed ticks reach MopupCD*1000, the mop-up buttons come back and
			// refreshing stops.
			if(tick-updateTick>=mopupCD*1000){
				p_ShowCountDown(false);
				m_iscountdown=false;
			}else{
				String tmp_str="倒计时 {countdown}";
				// Remaining seconds come from integer division. MopupCD 60 with 20500 ticks
				// elapsed gives 60 - 20 = 40 for g_Sec2TimeString.
				tmp_str=bb_std_lang.replace(tmp_str,"{countdown}",bb_.g_Sec2TimeString(mopupCD-((tick-updateTick)/1000)));
				m_countdown_value1.p_Text2(tmp_str);
				m_countdown_value2.p_Text2(tmp_str);
				m_countdown_value3.p_Text2(tmp_str);
			}
			// Reset in both branches, so the next check waits another 300 ticks.
			m_countdown=tick;
		}
		return 0;
	}
	/**
	 * A successful mop-up counts the fights left again (the packet has added the runs to the
	 * level's data), on its label and the mop-up buttons as the build does, and starts the
	 * countdown display. Its length is read from MopupCD in p_OnUIUpdate.
	 */
	public final int p_OnRecvGameInstanceMopUp(boolean okflag){
		if(okflag){
			m_fightcount=m_normalinfo.m_times-m_datainfo.m_times;
			m_fight_times.p_Text2(String.valueOf(m_fightcount)+"/"+String.valueOf(m_normalinfo.m_times));
			// Uses the same cap as p_UIInit, written with Math.min: 7 left and a cap of 5 gives 5.
			String tmp_str="战斗"+String.valueOf(Math.min(m_fightcount,bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_mopupmax))+"次";
			m_mopup_count1.p_Text2(tmp_str);
			m_mopup_count2.p_Text2(tmp_str);
			m_mopup_count3.p_Text2(tmp_str);
			p_ShowCountDown(true);
			m_iscountdown=true;
		}
		return 0;
	}
	/**
	 * Returns 0 without reading methodData.
	 */
	public final int p_UIReceiveMethod(c_List12 methodData){
		return 0;
	}
}
