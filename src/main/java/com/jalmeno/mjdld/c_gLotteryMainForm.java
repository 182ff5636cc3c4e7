/*
 * Runs a hero recruitment screen. It builds its widgets once a resource queue has loaded, checks
 * the cost of each draw, and sends draw requests for draw types 1 to 3. When the server's hero
 * list arrives it takes the cost from the local counts and then reveals the drawn heroes one at a
 * time with tweens and sprite effects. p_OnUIUpdate is the per-frame driver: it updates scroll
 * masks, free-draw countdowns, the limited panel's time window, image loading and the reveal
 * timer. Tween-finished events 1009 and 1010 come back through p_OnUIEvent and move the reveal on.
 * A side flow lists hero fragments, where they drop and how they assemble; an assembled hero
 * reuses the single-draw reveal as type 4.
 */
package com.jalmeno.mjdld;

class c_gLotteryMainForm extends c_gBaseForm
{
	/**
	 * Scrolling list created in p_UIInit inside activity_list_content. It holds the draw panels
	 * kept in m_act_item_map, and p_SetIdOrder arranges them by each panel's m__id.
	 */
	c_sLayer m_activity_list=null;
	/**
	 * Draw panels inside m_activity_list, keyed by their layout name: "token_lottery_panel" and
	 * "gold_lottery_panel" from p_UIInit, plus "limit_lottery_panel", which p_LimitItemInit adds
	 * and p_RemoveLimitItem takes out.
	 */
	c_StringMap11 m_act_item_map=null;
	/**
	 * Preview icons keyed by hero id. p_LookListInit fills it and p_ClearLookList discards and
	 * empties it; m_hero_icongroup_map uses the same keys for the group that wraps each icon.
	 */
	c_IntMap53 m_hero_icon_map=null;
	/**
	 * Fragment rows keyed by fragment id, built by p_HeroFragInit. p_OnRecvAssembleHero looks a
	 * row up here to rewrite its count or to discard it once no fragments are left.
	 */
	c_IntMap31 m_herofrag_list=null;
	/**
	 * Drop-location rows for one fragment, keyed "normalp#<level>" or "elitep#<level>". Each call
	 * to p_CreatePlaceItem discards the previous rows first.
	 */
	c_StringMap11 m_place_item_map=null;
	c_IntMap53 m_herofragicon_list=null;
	c_IntMap40 m_hero_icongroup_map=null;
	/**
	 * The animation resources below are loaded in p_UIInit and shared by the sprites made from
	 * them; p_OnUIDiscard releases them after the sprites.
	 */
	c_sCocoStudioAnimation m_effect_res=null;
	/**
	 * Effect played under a hero as it is revealed: this one is used for slots 0 to 8 and for the
	 * normal single reveal. The second one is used for slot 9 and the super single reveal.
	 */
	c_sCocoStudioAnimation m_heffect_res1=null;
	c_sCocoStudioAnimation m_heffect_res2=null;
	/**
	 * Background glow added behind any drawn hero whose m_star/10 equals 5.
	 */
	c_sCocoStudioAnimation m_hbg_effect_res=null;
	c_sCocoStudioAnimation m_yadianna_eff_res=null;
	c_sLayer m_lottery_main_panel=null;
	c_sLayer m_lottery_ten_panel=null;
	c_sLayer m_nomal_lottery_panel=null;
	c_sLayer m_activity_list_content=null;
	c_sLayer m_lottery_main_bg=null;
	c_sLayer m_lottery_bg_mask=null;
	c_sButton m_gPlace_closebtn=null;
	c_sLayer m_lottery_layer=null;
	c_sLayer m_hero_panel=null;
	c_sImage m_mask_top=null;
	c_sImage m_mask_bottom=null;
	c_sLayer m_super_hero_item=null;
	c_sLayer m_super_startitle1=null;
	c_sLayer m_super_startitle2=null;
	c_sLayer m_normal_startitle1=null;
	c_sLayer m_normal_startitle2=null;
	c_sLayer m_normal_hero_item=null;
	c_sLayer m_img_show_group=null;
	c_sLayer m_hero_title_super=null;
	c_sLayer m_title_bg_super=null;
	c_sLayer m_again_coin_group=null;
	c_sLayer m_hero_sprite_super=null;
	c_sLayer m_hero_title_normal=null;
	c_sLayer m_title_bg_normal=null;
	c_sLayer m_ten_coin_content=null;
	c_sLayer m_lotone_again_panel=null;
	c_sLayer m_hero_sprite_normal=null;
	c_sLayer m_lotter_main_content=null;
	c_sImage m_gplace_mask_bottom=null;
	c_sLayer m_gplace_item_panel=null;
	c_sImage m_gplace_mask_up=null;
	c_sLayer m_hero_frag_panel=null;
	c_sLayer m_hero_list_panel=null;
	c_sLayer m_scene_effect=null;
	c_sLayer m_hero_bg_mask=null;
	c_sLayer m_lookat_panel=null;
	c_sLayer m_ten_again_panel=null;
	c_sLayer m_hfrag_item_panel=null;
	c_sLayer m_hero_frag_list=null;
	c_sImage m_ten_skip_btn=null;
	c_sImage m_hero_frag_top=null;
	c_sImage m_hero_frag_bottom=null;
	c_sLayer m_get_place_panel=null;
	c_sImage m_hshadow_normal=null;
	c_sImage m_hshadow_surper=null;
	c_sImage m_imgshow_bg=null;
	c_sImage m_lottery_hero_message=null;
	c_sLayer m_gplace_item_list=null;
	c_sButton m_again_one_btn=null;
	c_sButton m_look_hero_btn=null;
	c_sButton m_again_ten_btn=null;
	c_sButton m_herosoul_synthesis_btn=null;
	c_sButton m_lottery_sure_btn=null;
	c_sLabel m_again_price=null;
	c_sLabel m_again_ten_price=null;
	c_sLabel m_title_name_super=null;
	c_sLabel m_title_name_normal=null;
	c_sLayer m_gold_lottery_panel=null;
	c_sAtlasLabel m_lottery_hstar_super=null;
	c_sLayer m_token_lottery_panel=null;
	c_sAtlasLabel m_lottery_hstar_normal=null;
	c_sAtlasLabel m_super_glottry_times=null;
	c_sAtlasLabel m_normal_glottry_times=null;
	c_sAtlasLabel m_lottery_token_count=null;
	c_sAtlasLabel m_lottery_gold_count=null;
	c_sAtlasLabel m_coin_count=null;
	/**
	 * Three labels found by the names lottory_message0 to lottory_message2.
	 */
	c_sLabel[] m_lottory_message_arr=new c_sLabel[3];
	/**
	 * Ten-slot widget arrays for the ten-draw reveal. Index i matches the layout nodes named with
	 * suffix i (hero_title0 to hero_title9 and so on) and slot i of m_hero_arr.
	 */
	c_sLayer[] m_hero_title_arr=new c_sLayer[10];
	c_sAtlasLabel[] m_lottery_hstar_arr=new c_sAtlasLabel[10];
	c_sLayer[] m_title_bg_arr=new c_sLayer[10];
	c_sLayer[] m_hero_sprite_arr=new c_sLayer[10];
	c_sLayer[] m_lottery_hero_eff_arr=new c_sLayer[10];
	c_sLabel[] m_title_name_arr=new c_sLabel[10];
	c_sImage[] m_hero_shadow_arr=new c_sImage[10];
	/**
	 * One reveal effect per slot. Each starts hidden and is played and shown only when its slot's
	 * turn comes.
	 */
	c_sSprite[] m_heffect_arr=new c_sSprite[10];
	c_sLayer m_gplace_item_slist=null;
	c_sSprite m_super_heffect=null;
	c_sSprite m_normal_heffect=null;
	c_sSprite m_yadianna_effect=null;
	c_sImage m_bg=null;
	c_sImage m_lookat_pressimg=null;
	c_sLayer m_lookat_content_btn=null;
	c_sButton m_lottery_hero_btn=null;
	c_sButton m_lottory_hero_ten_btn=null;
	c_sImage m_glookat_pressimg=null;
	c_sLayer m_gold_lookat_btn=null;
	c_sAtlasLabel m_glottry_times=null;
	c_sLayer m_startitle1=null;
	c_sLayer m_startitle2=null;
	c_sLabel m_free_time=null;
	c_sButton m_glottery_btn=null;
	c_sButton m_glottery_tenbtn=null;
	c_sLabel m_glottery_btn_label=null;
	c_sLabel m_glottery_tenbtn_label=null;
	c_sLayer m_overlay_layer1=null;
	c_sLayer m_look_list_layer=null;
	/**
	 * Turns on the once-a-second p_LimitLotteryTick in p_OnUIUpdate. p_ActivityListInit sets it,
	 * and it is cleared once the limited window has ended.
	 */
	boolean m_lcan_tick=false;
	/**
	 * Tick count of the last p_LimitLotteryTick run, used to space those runs more than 1000 ms
	 * apart.
	 */
	int m_limit_tick=0;
	/**
	 * Handshake between p_OnFirstShow and p_ActivityListInit while guide step 3_3 is active. 0
	 * means neither has run; 1 means p_OnFirstShow ran first; 2 means the list side ran first. The
	 * second caller finishes the guide setup.
	 */
	int m_act_list_init=0;
	/**
	 * Makes the guide-time reordering of the draw panels happen once, whether p_OnFirstShow or
	 * p_LimitItemInit reaches it first.
	 */
	boolean m_is_set_gold=false;
	boolean m_guid_isshow=false;
	/**
	 * hero_panel's x when the form was set up. p_play_action slides the panel away and p_ClearHero
	 * moves it back to this x.
	 */
	int m_lottery_posx=0;
	c_sSprite m_effect=null;
	/**
	 * lotone_again_panel's x when the form was set up. Event 1010 puts the panel back here; the
	 * low-star branch of event 1009 moves it to x 192 instead.
	 */
	int m_origin_x=0;
	/**
	 * Which star title set to show: 1 shows a countdown number, 2 means p_LotteryBestTime returned
	 * 1, 3 means the draw type has no HitStar5 list. The reveal screen copies it to its normal and
	 * super titles.
	 */
	int m_show_stitle_type=0;
	int m_free_tick=0;
	/**
	 * Milliseconds p_OnUIUpdate waits before revealing the next hero. It is 800 normally and 0
	 * after the skip button, which reveals each remaining hero on the next frame.
	 */
	int m_time_space=800;
	/**
	 * Length in milliseconds of each title tween during a reveal. It is 300 normally, and 0 after
	 * skip makes the tweens finish at once.
	 */
	int m_event_tiem=300;
	/**
	 * Server hero data ids of the current draw, one per reveal slot; -1 marks an empty slot. Loops
	 * stop at the first -1.
	 */
	int[] m_hero_arr=new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	/**
	 * True for a one-hero reveal (count type 0, which includes assembly). That reveal uses the
	 * super or normal widgets; the ten-slot arrays serve the ten-draw reveal.
	 */
	boolean m_is_lotteryone=false;
	/**
	 * Per-slot glow, animation and sprite, created in p_UIInit's non-main branch and discarded in
	 * p_ClearHero.
	 */
	c_sSprite[] m_hbg_effect_arr=new c_sSprite[10];
	c_sCocoStudioAnimation[] m_ani_arr=new c_sCocoStudioAnimation[10];
	c_sSprite[] m_sprite_arr=new c_sSprite[10];
	/**
	 * Reveal timer: while true, p_OnUIUpdate reveals slot m_cur_index once m_time_space ms have
	 * passed since m_tick. Each reveal clears it again until event 1009 arrives.
	 */
	boolean m_can_tick=false;
	int m_tick=0;
	/**
	 * Slot that the next reveal step will show; it starts at 0 and goes up by one per revealed
	 * hero.
	 */
	int m_cur_index=0;
	/**
	 * True while the result layer replaces the main panel, so p_UIClose returns to the main panel
	 * instead of doing its other branch.
	 */
	boolean m_lottery_isShow=false;
	/**
	 * Name background image made for each revealed slot; p_ClearHero discards them.
	 */
	c_sImage[] m_name_bg_arr=new c_sImage[10];
	/**
	 * Full picture of a single drawn hero with more than 3 stars, shown after it has loaded.
	 */
	c_sImage m_hshow_img=null;
	/**
	 * Draw being handled: 1 is paid with consumable 3006, 2 and 3 are paid from the Gold property
	 * (the gold and limited panels), and 4 is set by assembly and costs nothing here.
	 */
	int m_lottery_type=0;
	/**
	 * 0 for a one-hero draw and 1 for a ten-hero draw. The again buttons resend with it unchanged.
	 */
	int m_count_type=0;
	c_sImage m_coin_icon_img=null;
	/**
	 * Set when the gold (first) or limited (second) countdown reaches zero. Each lets a single
	 * draw skip the cost check and the Gold deduction, and p_OnRecvLotteryHeroList clears it.
	 */
	boolean m_isfree_lottery=false;
	boolean m_isfree_llottery=false;
	/**
	 * Hero id of the revealed high-star hero, passed to the tip that look_hero_btn opens.
	 */
	int m_lottery_one_id=0;
	c_sImage m_llookat_pressimg=null;
	/**
	 * False only while m_hshow_img is loading. p_OnUIUpdate polls the image's loaded flag and
	 * starts p_play_action when it turns true.
	 */
	boolean m_img_loaded=true;
	/**
	 * Staged trigger for guide step 3_4: event 1010 sets 1, the next render sets 2, and the
	 * following update sets 3 and fires the step, so it runs after a frame has been drawn.
	 */
	int m_getHeroFirstShow=0;
	c_sLayer m_llottery_img_content=null;
	c_sLayer m_limit_lookat_btn=null;
	c_sLabel m_limit_free_time=null;
	c_sAtlasLabel m_limit_times=null;
	c_sLayer m_lstartitle1=null;
	c_sLayer m_lstartitle2=null;
	c_sButton m_llottery_btn=null;
	c_sButton m_llottery_tenbtn=null;
	c_sLabel m_llottery_btn_label=null;
	c_sLabel m_llottery_tenbtn_label=null;
	c_sImage m_limit_bg=null;
	/**
	 * Chains to the base form's initializer and returns this so the call can be used as an
	 * expression; all widget setup waits for p_UIInit.
	 */
	public final c_gLotteryMainForm m_gLotteryMainForm_new()
	{
		super.m_gBaseForm_new();
		return this;
	}
	public final int p_OnUILoadResource()
	{
		// Queues the layout, background and the animation files under the name
		// "lottery_main_form". p_UIInit is later called with that same name and uses it to build
		// the main screen.
		bb_resourcequeue.g_CreateResourceQueue(this,"lottery_main_form","zhaomu_jiemian_1.json,cocos_img/lottery_bg.jpg,scene_ani/yadianna.json,scene_ani/yingxiongzhaomu.json,scene_ani/zhaohuan1.json,scene_ani/zhaohuan2.json,scene_ani/ziguang1.json",true);
		return 0;
	}
	public final int p_OnFirstShow()
	{
		if(bb_base_scene.g_game.m_guideScene.p_JudgeGuideStep3_3()==true){
			bb_base_scene.g_game.m_guideScene.p_ClearGuideMask();
			bb_base_scene.g_game.m_guideScene.p_ClearGuideCat();
			if(m_act_list_init!=0){
				// Guide-time order: limited panel id 0, gold 1, token 2, then p_SetIdOrder
				// rearranges the list by those ids. This applies only when the limited panel
				// exists and has not been reordered yet; otherwise p_LimitItemInit does it.
				if(m_is_set_gold==false && m_act_item_map.p_Contains3("limit_lottery_panel")==true){
					m_is_set_gold=true;
					c_sLayer t_gitem=m_act_item_map.p_Get("gold_lottery_panel");
					if(t_gitem!=null){
						c_sLayer t_titem=m_act_item_map.p_Get("token_lottery_panel");
						if(t_titem!=null){
							t_titem.m__id=2;
						}
						c_sLayer t_litem=m_act_item_map.p_Get("limit_lottery_panel");
						if(t_litem!=null){
							t_litem.m__id=0;
						}
						t_gitem.m__id=1;
						// The reordering is done only if the gold panel exists, because without it
						// the other ids would be changed for nothing.
						m_activity_list.p_SetIdOrder(0);
					}
				}
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
				bb_base_scene.g_game.m_guideScene.p_GuideStep3_3();
				m_guid_isshow=true;
			}else{
				// First of the two to run: this records itself and keeps the loading overlay up
				// until p_ActivityListInit or p_LimitItemInit calls back in.
				m_act_list_init=1;
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
			}
		}
		return 0;
	}
	public final int p_ActivityListInit()
	{
		// Starts the limited-panel timer so the first p_LimitLotteryTick comes about a second
		// later.
		m_lcan_tick=true;
		m_limit_tick=NativeTime.GetTickCount();
		// In guide step 3_3, when p_OnFirstShow has already run (flag 1), hides loading and calls
		// it again to finish the guide setup. Otherwise sets flag 2 and keeps loading shown until
		// p_OnFirstShow. Outside the guide it just hides loading.
		if(bb_base_scene.g_game.m_guideScene.p_JudgeGuideStep3_3()==true){
			if(m_act_list_init==1){
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
				p_OnFirstShow();
			}else{
				m_act_list_init=2;
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
			}
		}else{
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	public final int p_LotteryBestTime(int t_times,int t_ltype)
	{
		int t_remainder=0;
		int t_hittime=0;
		c_sRecruitHero t_rhinfo=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(t_ltype);
		if(t_rhinfo!=null && t_rhinfo.m_HitStar5!=null){
			c_Enumerator18 t_=t_rhinfo.m_HitStar5.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				int t_t=t_.p_NextObject();
				t_times-=t_t;
				t_remainder=t_times;
				if(t_remainder<0){
					break;
				}
			}
			// A remainder of 0 or more means every entry was used up, so the cycle of the last
			// entry's length decides the distance to the next multiple.
			if(t_remainder>=0){
				int t_v=t_rhinfo.m_HitStar5.p_Last2();
				t_hittime=t_v-t_remainder%t_v;
			}else{
				t_hittime=-t_remainder;
			}
		}
		return t_hittime;
	}
	public final int p_LotteryFormInit()
	{
		// Builds the clipped, touch-scrollable list that preview icons go into, sized to
		// hero_list_panel.
		m_look_list_layer=(new c_sLayer()).m_sLayer_new();
		m_look_list_layer.p_CreateListLayer(m_hero_list_panel,(int)m_hero_list_panel.p_Width(),(int)m_hero_list_panel.p_Height(),12,7);
		m_look_list_layer.p_SetTouchable(true,false);
		m_look_list_layer.p_SetClip(true);
		// Runs after the config has arrived: it starts the limited-panel tick and does the loading
		// and guide handshake.
		p_ActivityListInit();
		// Handle 3 mode 1 together with 50 percent x and y centres the preview popup in its
		// parent, the same pattern used for the background image.
		m_lookat_panel.p_SetHandle3(1);
		m_lookat_panel.p_PercentX2(50.0f);
		m_lookat_panel.p_PercentY2(50.0f);
		// Saves the reveal panel's x so p_ClearHero can undo the slide that p_play_action starts.
		m_lottery_posx=(int)m_hero_panel.p_X();
		// Looping blended scene effect placed in scene_effect; p_OnUIDiscard frees it.
		m_effect=(new c_sSprite()).m_sSprite_new();
		m_effect.p_Create11(m_scene_effect,0,0,m_effect_res,"","");
		m_effect.p_SetAction("action",true);
		m_effect.p_SetBlend(1);
		// p_OnUIClick, p_OnUIFocus and p_OnUILostFocus dispatch only by these tags, so a tag and
		// its handler string must change together. The overlay gets the tag "hero_bg_mask", so
		// tapping outside a popup closes it.
		m_gold_lookat_btn.m_Tag="gold_lookat_btn";
		m_lookat_content_btn.m_Tag="lookat_content_btn";
		m_lottory_hero_ten_btn.m_Tag="lottory_hero_ten_btn";
		m_lottery_hero_btn.m_Tag="lottery_hero_btn";
		m_lottery_sure_btn.m_Tag="lottery_sure_btn";
		m_again_one_btn.m_Tag="again_one_btn";
		m_look_hero_btn.m_Tag="look_hero_btn";
		m_glottery_btn.m_Tag="glottery_btn";
		m_again_ten_btn.m_Tag="again_ten_btn";
		m_glottery_tenbtn.m_Tag="glottery_tenbtn";
		m_herosoul_synthesis_btn.m_Tag="herosoul_synthesis_btn";
		m_overlay_layer1.m_Tag="hero_bg_mask";
		m_ten_skip_btn.m_Tag="ten_skip_btn";
		m_overlay_layer1.p_SetEventDelegate(this,0);
		m_gold_lookat_btn.p_SetEventDelegate(this,0);
		m_lookat_content_btn.p_SetEventDelegate(this,0);
		m_lottory_hero_ten_btn.p_SetEventDelegate(this,0);
		m_lottery_hero_btn.p_SetEventDelegate(this,0);
		m_lottery_sure_btn.p_SetEventDelegate(this,0);
		m_glottery_tenbtn.p_SetEventDelegate(this,0);
		m_again_ten_btn.p_SetEventDelegate(this,0);
		m_look_hero_btn.p_SetEventDelegate(this,0);
		m_again_one_btn.p_SetEventDelegate(this,0);
		m_glottery_btn.p_SetEventDelegate(this,0);
		m_ten_skip_btn.p_SetEventDelegate(this,0);
		m_herosoul_synthesis_btn.p_SetEventDelegate(this,0);
		// Fills the header counters: consumable 3006 (the same value the token draw checks) and
		// the Gold and Coin properties.
		m_lottery_token_count.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3006)));
		m_lottery_gold_count.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")));
		m_coin_count.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")));
		// Result-only widgets start hidden; p_OnUIEvent and p_OnRecvLotteryHeroList show the ones
		// that apply after a draw.
		m_token_lottery_panel.p_Hide();
		m_normal_startitle1.p_Hide();
		m_normal_startitle2.p_Hide();
		m_super_startitle1.p_Hide();
		m_super_startitle2.p_Hide();
		m_hfrag_item_panel.p_Hide();
		m_lottery_bg_mask.p_Hide();
		m_ten_again_panel.p_Hide();
		m_gold_lottery_panel.p_Hide();
		m_lotone_again_panel.p_Hide();
		// Stores the again panel's layout x before event 1009 can move it to 192.
		m_origin_x=(int)m_lotone_again_panel.p_X();
		// Chooses the gold panel's star title from type 2's running count "ltimes": a result of 1
		// shows startitle2 and type 2; any other result shows the number with startitle1 and type
		// 1; no HitStar5 list hides both and gives type 3.
		c_sRecruitHero t_rhinfo=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(2);
		if(t_rhinfo!=null && t_rhinfo.m_HitStar5!=null){
			int t_curr_times=0;
			c_sGameProperty t_rinfo=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(2);
			if(t_rinfo!=null){
				t_curr_times=t_rinfo.p_GetIntValue("ltimes");
			}
			int t_curr_star_num=p_LotteryBestTime(t_curr_times,2);
			if(t_curr_star_num==1){
				m_startitle1.p_Hide();
				m_startitle2.p_Show();
				m_show_stitle_type=2;
			}else{
				m_super_glottry_times.p_Show();
				m_normal_glottry_times.p_Show();
				m_glottry_times.p_Text2(String.valueOf(t_curr_star_num));
				m_super_glottry_times.p_Text2(String.valueOf(t_curr_star_num));
				m_normal_glottry_times.p_Text2(String.valueOf(t_curr_star_num));
				m_startitle1.p_Show();
				m_startitle2.p_Hide();
				m_show_stitle_type=1;
			}
		}else{
			m_startitle1.p_Hide();
			m_startitle2.p_Hide();
			m_show_stitle_type=3;
		}
		// Button labels show type 2's single and ten prices. Type 2 must be in m_rHeroMap here, or
		// the lookup returns nothing.
		m_glottery_btn_label.p_Text2("招募1次(水晶 "+String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(2).m_Price)+")");
		m_glottery_tenbtn_label.p_Text2("招募10次(水晶"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(2).m_TenPrice)+")");
		// Adds a red point on the synthesis button when p_HeroFragmentEnough reports true;
		// p_OnRecvAssembleHero removes it when it turns false.
		if(bb_base_scene.g_basePublic.p_HeroFragmentEnough()==true){
			bb_base_scene.g_basePublic.p_CreateRedPointInForm(m_form_name,m_herosoul_synthesis_btn,85,10);
		}
		// Starts the free-draw countdown clock and resets the reveal timings that skip may have
		// set to 0.
		m_free_tick=NativeTime.GetTickCount();
		m_time_space=800;
		m_event_tiem=300;
		return 0;
	}
	public final int p_UIInit(String t_name)
	{
		// "lottery_main_form" is the queue from p_OnUILoadResource, and this branch builds the
		// whole screen. Any other name, such as the "lottery_ten" queue made in
		// p_OnRecvLotteryHeroList, builds the drawn heroes' sprites in the else branch.
		if(t_name.compareTo("lottery_main_form")==0){
			m_act_item_map=(new c_StringMap11()).m_StringMap_new();
			m_hero_icon_map=(new c_IntMap53()).m_IntMap_new();
			m_herofrag_list=(new c_IntMap31()).m_IntMap_new();
			m_place_item_map=(new c_StringMap11()).m_StringMap_new();
			m_herofragicon_list=(new c_IntMap53()).m_IntMap_new();
			m_hero_icongroup_map=(new c_IntMap40()).m_IntMap_new();
			m_effect_res=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
			m_effect_res.p_Add3("scene_ani/yingxiongzhaomu.json");
			m_heffect_res1=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
			m_heffect_res1.p_Add3("scene_ani/zhaohuan1.json");
			m_heffect_res2=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
			m_heffect_res2.p_Add3("scene_ani/zhaohuan2.json");
			m_hbg_effect_res=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
			m_hbg_effect_res.p_Add3("scene_ani/ziguang1.json");
			m_yadianna_eff_res=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
			m_yadianna_eff_res.p_Add3("scene_ani/yadianna.json");
			m_ui_layer.p_CreateUI(this,"zhaomu_jiemian_1.json",null,true);
			// Centres the 960x640 layout on the display. On a 1136x640 screen, for example, x is
			// (1136-960)*0.5=88 and y is 0.
			m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
			m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
			m_closeButton=bb_std_lang.as(c_sButton.class, p_FindByName("lottery_closebtn",-2,0,0));
			m_closeButton.p_SetHandle3(5);
			// Places the close button near the right edge of the centred layout: (960+88)*0.98 is
			// about 1027 on a 1136-wide display.
			m_closeButton.p_X2((960.0f+(bb_display.g_Display.p_Width()-960.0f)*0.5f)*0.98f);
			m_lottery_main_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("lottery_main_panel",-2,0,0));
			m_lottery_ten_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("lottery_ten_panel",-2,0,0));
			m_nomal_lottery_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("nomal_lottery_panel",-2,0,0));
			m_activity_list_content=bb_std_lang.as(c_sLayer.class, p_FindByName("activity_list_content",-2,0,0));
			m_lottery_main_bg=bb_std_lang.as(c_sLayer.class, p_FindByName("lottery_main_bg",-2,0,0));
			m_lottery_bg_mask=bb_std_lang.as(c_sLayer.class, p_FindByName("lottery_bg_mask",-2,0,0));
			m_gPlace_closebtn=bb_std_lang.as(c_sButton.class, p_FindByName("gPlace_closebtn",-2,0,0));
			m_lottery_layer=bb_std_lang.as(c_sLayer.class, p_FindByName("lottery_layer",-2,0,0));
			m_hero_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_panel",-2,0,0));
			m_mask_top=bb_std_lang.as(c_sImage.class, p_FindByName("mask_top",-2,0,0));
			m_mask_bottom=bb_std_lang.as(c_sImage.class, p_FindByName("mask_bottom",-2,0,0));
			m_super_hero_item=bb_std_lang.as(c_sLayer.class, p_FindByName("super_hero_item",-2,0,0));
			m_super_startitle1=bb_std_lang.as(c_sLayer.class, p_FindByName("super_startitle1",-2,0,0));
			m_super_startitle2=bb_std_lang.as(c_sLayer.class, p_FindByName("super_startitle2",-2,0,0));
			m_normal_startitle1=bb_std_lang.as(c_sLayer.class, p_FindByName("normal_startitle1",-2,0,0));
			m_normal_startitle2=bb_std_lang.as(c_sLayer.class, p_FindByName("normal_startitle2",-2,0,0));
			m_normal_hero_item=bb_std_lang.as(c_sLayer.class, p_FindByName("normal_hero_item",-2,0,0));
			m_img_show_group=bb_std_lang.as(c_sLayer.class, p_FindByName("img_show_group",-2,0,0));
			m_hero_title_super=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_title_super",-2,0,0));
			m_title_bg_super=bb_std_lang.as(c_sLayer.class, p_FindByName("title_bg_super",-2,0,0));
			m_again_coin_group=bb_std_lang.as(c_sLayer.class, p_FindByName("again_coin_group",-2,0,0));
			m_hero_sprite_super=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_sprite_super",-2,0,0));
			m_hero_title_normal=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_title_normal",-2,0,0));
			m_title_bg_normal=bb_std_lang.as(c_sLayer.class, p_FindByName("title_bg_normal",-2,0,0));
			m_ten_coin_content=bb_std_lang.as(c_sLayer.class, p_FindByName("ten_coin_content",-2,0,0));
			m_lotone_again_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("lotone_again_panel",-2,0,0));
			m_hero_sprite_normal=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_sprite_normal",-2,0,0));
			m_lotter_main_content=bb_std_lang.as(c_sLayer.class, p_FindByName("lotter_main_content",-2,0,0));
			m_gplace_mask_bottom=bb_std_lang.as(c_sImage.class, p_FindByName("gplace_mask_bottom",-2,0,0));
			m_gplace_item_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("gplace_item_panel",-2,0,0));
			m_gplace_mask_up=bb_std_lang.as(c_sImage.class, p_FindByName("gplace_mask_up",-2,0,0));
			m_hero_frag_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_frag_panel",-2,0,0));
			m_hero_list_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_list_panel",-2,0,0));
			m_scene_effect=bb_std_lang.as(c_sLayer.class, p_FindByName("scene_effect",-2,0,0));
			m_hero_bg_mask=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_bg_mask",-2,0,0));
			m_lookat_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("lookat_panel",-2,0,0));
			m_ten_again_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("ten_again_panel",-2,0,0));
			m_hfrag_item_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("hfrag_item_panel",-2,0,0));
			m_hero_frag_list=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_frag_list",-2,0,0));
			m_ten_skip_btn=bb_std_lang.as(c_sImage.class, p_FindByName("ten_skip_btn",-2,0,0));
			m_hero_frag_top=bb_std_lang.as(c_sImage.class, p_FindByName("hero_frag_top",-2,0,0));
			m_hero_frag_bottom=bb_std_lang.as(c_sImage.class, p_FindByName("hero_frag_bottom",-2,0,0));
			m_get_place_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("get_place_panel",-2,0,0));
			m_hshadow_normal=bb_std_lang.as(c_sImage.class, p_FindByName("hshadow_normal",-2,0,0));
			m_hshadow_surper=bb_std_lang.as(c_sImage.class, p_FindByName("hshadow_surper",-2,0,0));
			m_imgshow_bg=bb_std_lang.as(c_sImage.class, p_FindByName("imgshow_bg",-2,0,0));
			m_lottery_hero_message=bb_std_lang.as(c_sImage.class, p_FindByName("lottery_hero_message",-2,0,0));
			m_gplace_item_list=bb_std_lang.as(c_sLayer.class, p_FindByName("gplace_item_list",-2,0,0));
			m_again_one_btn=bb_std_lang.as(c_sButton.class, p_FindByName("again_one_btn",-2,0,0));
			m_look_hero_btn=bb_std_lang.as(c_sButton.class, p_FindByName("look_hero_btn",-2,0,0));
			m_again_ten_btn=bb_std_lang.as(c_sButton.class, p_FindByName("again_ten_btn",-2,0,0));
			m_herosoul_synthesis_btn=bb_std_lang.as(c_sButton.class, p_FindByName("herosoul_synthesis_btn",-2,0,0));
			m_lottery_sure_btn=bb_std_lang.as(c_sButton.class, p_FindByName("lottery_sure_btn",-2,0,0));
			m_again_price=bb_std_lang.as(c_sLabel.class, p_FindByName("again_price",-2,0,0));
			m_again_ten_price=bb_std_lang.as(c_sLabel.class, p_FindByName("again_ten_price",-2,0,0));
			m_title_name_super=bb_std_lang.as(c_sLabel.class, p_FindByName("title_name_super",-2,0,0));
			m_title_name_normal=bb_std_lang.as(c_sLabel.class, p_FindByName("title_name_normal",-2,0,0));
			m_gold_lottery_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("gold_lottery_panel",-2,0,0));
			m_lottery_hstar_super=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("lottery_hstar_super",-2,0,0));
			m_token_lottery_panel=bb_std_lang.as(c_sLayer.class, p_FindByName("token_lottery_panel",-2,0,0));
			m_lottery_hstar_normal=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("lottery_hstar_normal",-2,0,0));
			m_super_glottry_times=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("super_glottry_times",-2,0,0));
			m_normal_glottry_times=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("normal_glottry_times",-2,0,0));
			m_lottery_token_count=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("lottery_token_count",-2,0,0));
			m_lottery_gold_count=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("lottery_gold_count",-2,0,0));
			m_coin_count=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("coin_count",-2,0,0));
			m_gPlace_closebtn.m_Tag="gPlace_closebtn";
			m_gPlace_closebtn.p_SetEventDelegate(this,0);
			// Finds lottory_message0 to lottory_message2 by building each name from the loop
			// index.
			for(int t_i=0;t_i<bb_std_lang.length(m_lottory_message_arr);t_i=t_i+1){
				m_lottory_message_arr[t_i]=bb_std_lang.as(c_sLabel.class, p_FindByName("lottory_message"+String.valueOf(t_i),-2,0,0));
			}
			// Gathers slot i's widgets by name and gives each slot its own hidden reveal effect,
			// so the ten-draw reveal can show the slots in turn.
			for(int t_hero_index=0;t_hero_index<bb_std_lang.length(m_hero_title_arr);t_hero_index=t_hero_index+1){
				m_lottery_hstar_arr[t_hero_index]=bb_std_lang.as(c_sAtlasLabel.class, p_FindByName("lottery_hstar"+String.valueOf(t_hero_index),-2,0,0));
				m_title_bg_arr[t_hero_index]=bb_std_lang.as(c_sLayer.class, p_FindByName("title_bg"+String.valueOf(t_hero_index),-2,0,0));
				m_hero_sprite_arr[t_hero_index]=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_sprite"+String.valueOf(t_hero_index),-2,0,0));
				m_lottery_hero_eff_arr[t_hero_index]=bb_std_lang.as(c_sLayer.class, p_FindByName("lottery_hero_eff"+String.valueOf(t_hero_index),-2,0,0));
				m_hero_title_arr[t_hero_index]=bb_std_lang.as(c_sLayer.class, p_FindByName("hero_title"+String.valueOf(t_hero_index),-2,0,0));
				m_title_name_arr[t_hero_index]=bb_std_lang.as(c_sLabel.class, p_FindByName("title_name"+String.valueOf(t_hero_index),-2,0,0));
				m_hero_shadow_arr[t_hero_index]=bb_std_lang.as(c_sImage.class, p_FindByName("hero_shadow"+String.valueOf(t_hero_index),-2,0,0));
				m_hero_title_arr[t_hero_index].p_SetHandle3(2);
				// Slot 9 uses the second effect resource and slots 0 to 8 use the first.
				if(t_hero_index==9){
					m_heffect_arr[t_hero_index]=(new c_sSprite()).m_sSprite_new();
					m_heffect_arr[t_hero_index].p_Create11(m_hero_sprite_arr[t_hero_index],0,0,m_heffect_res2,"","");
				}else{
					m_heffect_arr[t_hero_index]=(new c_sSprite()).m_sSprite_new();
					m_heffect_arr[t_hero_index].p_Create11(m_hero_sprite_arr[t_hero_index],0,0,m_heffect_res1,"","");
				}
				// Titles, stars and names start fully transparent; the reveal step tweens their
				// alpha to 1 and p_ClearHero sets it back to 0.
				m_hero_title_arr[t_hero_index].p_Alpha2(0.0f);
				m_lottery_hstar_arr[t_hero_index].p_Alpha2(0.0f);
				m_title_name_arr[t_hero_index].p_Alpha2(0.0f);
				m_heffect_arr[t_hero_index].p_SetAction("action",false);
				m_heffect_arr[t_hero_index].p_SetHandle3(2);
				m_heffect_arr[t_hero_index].p_SetBlend(1);
				m_heffect_arr[t_hero_index].p_Hide();
			}
			// Creates the clipped scrolling lists for the draw panels and for drop locations;
			// p_OnUIUpdate reads their offsets to show or hide the edge masks.
			m_activity_list=(new c_sLayer()).m_sLayer_new();
			m_activity_list.p_CreateListLayer(m_activity_list_content,(int)m_activity_list_content.p_Width(),(int)m_activity_list_content.p_Height(),12,4);
			m_activity_list.p_SetTouchable(true,false);
			m_activity_list.p_SetClip(true);
			m_gplace_item_slist=(new c_sLayer()).m_sLayer_new();
			m_gplace_item_slist.p_CreateListLayer(m_gplace_item_list,(int)m_gplace_item_list.p_Width(),(int)m_gplace_item_list.p_Height(),12,4);
			m_gplace_item_slist.p_SetTouchable(true,false);
			m_gplace_item_slist.p_SetClip(true);
			// Effects for the one-hero reveal: the super one sits on hero_sprite_super, the normal
			// one on hero_sprite_normal, and the reveal picks one by star count.
			m_super_heffect=(new c_sSprite()).m_sSprite_new();
			m_super_heffect.p_Create11(m_hero_sprite_super,0,0,m_heffect_res2,"","");
			m_normal_heffect=(new c_sSprite()).m_sSprite_new();
			m_normal_heffect.p_Create11(m_hero_sprite_normal,0,0,m_heffect_res1,"","");
			m_yadianna_effect=(new c_sSprite()).m_sSprite_new();
			m_yadianna_effect.p_Create11(m_scene_effect,0,0,m_yadianna_eff_res,"","");
			// Looping scene effect placed at 59 percent x and 50 percent y, scaled by 1.247 in
			// both directions.
			m_yadianna_effect.p_SetHandle3(2);
			m_yadianna_effect.p_SetAction("action",true);
			m_yadianna_effect.p_PercentX2(59.0f);
			m_yadianna_effect.p_PercentY2(50.0f);
			m_yadianna_effect.p_SetScale(1.247f,1.247f);
			m_super_heffect.p_SetAction("action",false);
			m_super_heffect.p_SetHandle3(2);
			m_super_heffect.p_SetBlend(1);
			m_super_heffect.p_Hide();
			m_normal_heffect.p_SetAction("action",false);
			m_normal_heffect.p_SetHandle3(2);
			m_normal_heffect.p_SetBlend(1);
			m_normal_heffect.p_Hide();
			// The one-hero titles start invisible and are anchored with handle mode 2, like the
			// ten slot titles.
			m_hero_title_normal.p_Alpha2(0.0f);
			m_hero_title_super.p_Alpha2(0.0f);
			m_lottery_hstar_normal.p_Alpha2(0.0f);
			m_lottery_hstar_super.p_Alpha2(0.0f);
			m_title_name_normal.p_Alpha2(0.0f);
			m_title_name_super.p_Alpha2(0.0f);
			m_hero_title_normal.p_SetHandle3(2);
			m_hero_title_super.p_SetHandle3(2);
			m_imgshow_bg.p_Hide();
			m_lottery_layer.p_Hide();
			m_get_place_panel.p_Hide();
			m_gplace_item_panel.p_Hide();
			// Raises the close button and keeps the main content at z-order 1 so the button is
			// drawn above it; p_OnRecvLotteryHeroList raises it further to 4.
			m_closeButton.p_Z2(1.0f);
			m_lotter_main_content.p_SetZOrder(1);
			m_bg=(new c_sImage()).m_sImage_new();
			m_bg.p_Create4(m_lottery_main_bg,"cocos_img/lottery_bg.jpg");
			m_bg.p_SetHandle3(1);
			m_lottery_bg_mask.p_SetHandle3(1);
			// Scales the background and its mask so they fill the display height. For example, a
			// 768-high display with a 640-high image gives 1.2. Both branches use the same height
			// ratio.
			if(bb_display.g_Display.p_Height()/640.0f>1.0f){
				float t_scaleY=1.0f*bb_display.g_Display.p_Height()/m_bg.p_Height();
				m_bg.p_SetScale(t_scaleY,t_scaleY);
				m_lottery_bg_mask.p_SetScale(t_scaleY,t_scaleY);
			}else{
				float t_scaley2=bb_display.g_Display.p_Height()*1.0f/m_bg.p_Height();
				m_bg.p_SetScale(t_scaley2,t_scaley2);
				m_lottery_bg_mask.p_SetScale(t_scaley2,t_scaley2);
			}
			m_bg.p_PercentX2(50.0f);
			m_bg.p_PercentY2(50.0f);
			m_lottery_bg_mask.p_PercentX2(50.0f);
			m_lottery_bg_mask.p_PercentY2(50.0f);
			// Builds the token draw panel from its layout node, adds it to the activity list, and
			// keeps its look-at and draw buttons for tagging in p_LotteryFormInit.
			c_sLayer t_act_item=new c_sLayer().m_sLayer_new();
			t_act_item.p_CreateUI2(m_activity_list,"zhaomu_jiemian_1.json","token_lottery_panel",null,true);
			m_act_item_map.p_Add12("token_lottery_panel",t_act_item);
			t_act_item.p_SetRenderableCheck(true);
			m_lookat_pressimg=bb_std_lang.as(c_sImage.class, t_act_item.p_FindByName("lookat_pressimg",-2,0,0));
			m_lookat_content_btn=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("lookat_content_btn",-2,0,0));
			m_lottery_hero_btn=bb_std_lang.as(c_sButton.class, t_act_item.p_FindByName("lottery_hero_btn",-2,0,0));
			m_lottory_hero_ten_btn=bb_std_lang.as(c_sButton.class, t_act_item.p_FindByName("lottory_hero_ten_btn",-2,0,0));
			// Same for the gold draw panel, whose countdown label, star titles and price labels
			// are updated later by the tick and the draw replies.
			t_act_item=new c_sLayer().m_sLayer_new();
			t_act_item.p_CreateUI2(m_activity_list,"zhaomu_jiemian_1.json","gold_lottery_panel",null,true);
			m_act_item_map.p_Add12("gold_lottery_panel",t_act_item);
			t_act_item.p_SetRenderableCheck(true);
			m_glookat_pressimg=bb_std_lang.as(c_sImage.class, t_act_item.p_FindByName("glookat_pressimg",-2,0,0));
			m_gold_lookat_btn=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("gold_lookat_btn",-2,0,0));
			m_glottry_times=bb_std_lang.as(c_sAtlasLabel.class, t_act_item.p_FindByName("glottry_times",-2,0,0));
			m_startitle1=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("startitle1",-2,0,0));
			m_startitle2=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("startitle2",-2,0,0));
			m_free_time=bb_std_lang.as(c_sLabel.class, t_act_item.p_FindByName("free_time",-2,0,0));
			m_glottery_btn=bb_std_lang.as(c_sButton.class, t_act_item.p_FindByName("glottery_btn",-2,0,0));
			m_glottery_tenbtn=bb_std_lang.as(c_sButton.class, t_act_item.p_FindByName("glottery_tenbtn",-2,0,0));
			m_glottery_btn_label=bb_std_lang.as(c_sLabel.class, t_act_item.p_FindByName("glottery_btn_label",-2,0,0));
			m_glottery_tenbtn_label=bb_std_lang.as(c_sLabel.class, t_act_item.p_FindByName("glottery_tenbtn_label",-2,0,0));
			// Display-sized drag layer over hero_bg_mask. It is tagged "hero_bg_mask" so that a
			// tap anywhere on it can close the fragment and preview popups.
			m_overlay_layer1=(new c_sLayer()).m_sLayer_new();
			m_overlay_layer1.p_CreateScrollLayer(m_hero_bg_mask,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
			m_overlay_layer1.p_SetDragable(true,false);
			p_Show();
			// If the recruit config is already present, the form is set up now. Otherwise it asks
			// the server for "RecruitHero", and p_OnRecvVer does the setup when the reply arrives.
			if(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Count()>0){
				p_LotteryFormInit();
			}else{
				bb_base_scene.g_gamenet.p_SendServerGetVer("RecruitHero",true);
			}
		}else{
			// Builds a sprite for each drawn hero, in m_hero_arr order, stopping at the first -1
			// slot.
			int t_len=bb_std_lang.length(m_hero_arr);
			for(int t_arr_index=0;t_arr_index<t_len;t_arr_index=t_arr_index+1){
				if(m_hero_arr[t_arr_index]==-1){
					break;
				}
				// Hero lookup chain used throughout: server hero data id, then its "heroid" value,
				// then the hero's config in m_heroMap.
				c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_arr[t_arr_index]).p_GetIntValue("heroid"));
				c_sLayer t__hero_sprite;
				// A one-hero draw first uses the super sprite holder; a ten draw uses the slot's
				// own holder.
				if(m_is_lotteryone==true){
					t__hero_sprite=m_hero_sprite_super;
				}else{
					t__hero_sprite=m_hero_sprite_arr[t_arr_index];
				}
				// m_star/10 is the star count, so values 50 to 59 get the glow. A one-hero draw
				// with 5 stars uses the super item; any lower star count switches to the normal
				// item and holder.
				if(t_hero_info.m_star/10==5){
					m_hbg_effect_arr[t_arr_index]=(new c_sSprite()).m_sSprite_new();
					m_hbg_effect_arr[t_arr_index].p_Create11(t__hero_sprite,0,0,m_hbg_effect_res,"","");
					m_hbg_effect_arr[t_arr_index].p_SetAction("action",true);
					m_hbg_effect_arr[t_arr_index].p_SetHandle3(2);
					m_hbg_effect_arr[t_arr_index].p_SetBlend(1);
					m_hbg_effect_arr[t_arr_index].p_Hide();
					if(m_is_lotteryone==true){
						m_super_hero_item.p_Show();
						m_normal_hero_item.p_Hide();
					}
				}else{
					if(m_is_lotteryone==true){
						t__hero_sprite=m_hero_sprite_normal;
						m_super_hero_item.p_Hide();
						m_normal_hero_item.p_Show();
					}
				}
				// Builds the animation path from the file name that m_filenameMap gives for the
				// hero's model, for example hero_ani/<name>.json.
				String t_jstr="hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero_info.m_model)+".json";
				m_ani_arr[t_arr_index]=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
				m_ani_arr[t_arr_index].p_Add3(t_jstr);
				m_sprite_arr[t_arr_index]=(new c_sSprite()).m_sSprite_new();
				// Places the hero's standing animation at the bottom centre of its holder, hidden
				// until its reveal step.
				m_sprite_arr[t_arr_index].p_Create11(t__hero_sprite,(int)(t__hero_sprite.p_Width()*0.5f),(int)(t__hero_sprite.p_Height()),m_ani_arr[t_arr_index],"","");
				m_sprite_arr[t_arr_index].p_SetAction("stand",true);
				m_sprite_arr[t_arr_index].p_Hide();
			}
			// Starts the reveal at slot 0. The first effect and shadow are shown at once, and
			// p_OnUIUpdate reveals the hero m_time_space ms later.
			m_can_tick=true;
			m_tick=NativeTime.GetTickCount();
			m_cur_index=0;
			c_sSprite t__heffect;
			c_sImage t__hero_shadow;
			// For one hero, the star count picks the super or normal effect and shadow; a ten draw
			// uses slot 0's effect and shadow.
			if(m_is_lotteryone==true){
				c_sHero t_hero_info2=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_arr[m_cur_index]).p_GetIntValue("heroid"));
				if(t_hero_info2.m_star/10==5){
					t__heffect=m_super_heffect;
					t__hero_shadow=m_hshadow_surper;
				}else{
					t__heffect=m_normal_heffect;
					t__hero_shadow=m_hshadow_normal;
				}
			}else{
				t__heffect=m_heffect_arr[m_cur_index];
				t__hero_shadow=m_hero_shadow_arr[m_cur_index];
			}
			t__heffect.p_Play2(-1);
			t__hero_shadow.p_Show();
			t__heffect.p_Show();
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	public final int p_ClearHero()
	{
		if(m_ten_again_panel!=null){
			m_ten_again_panel.p_Hide();
		}
		if(m_lotone_again_panel!=null){
			m_lotone_again_panel.p_Hide();
		}
		if(m_normal_startitle1!=null){
			m_normal_startitle1.p_Hide();
		}
		if(m_normal_startitle2!=null){
			m_normal_startitle2.p_Hide();
		}
		if(m_super_startitle1!=null){
			m_super_startitle1.p_Hide();
		}
		if(m_super_startitle2!=null){
			m_super_startitle2.p_Hide();
		}
		m_time_space=800;
		m_event_tiem=300;
		// Title, star and effect resets run only for slots that had an animation. Sprites and name
		// backgrounds are freed for every slot.
		for(int t_i=0;t_i<bb_std_lang.length(m_ani_arr);t_i=t_i+1){
			if(m_ani_arr[t_i]!=null){
				m_ani_arr[t_i].p_Discard();
				m_ani_arr[t_i]=null;
				if(m_hbg_effect_arr[t_i]!=null){
					m_hbg_effect_arr[t_i].p_Discard();
					m_hbg_effect_arr[t_i]=null;
				}
				if(m_hero_title_arr[t_i]!=null){
					m_hero_title_arr[t_i].p_Alpha2(0.0f);
					// The reveal tween moves a title to y 0, so setting it back to half its
					// parent's height restores the starting point.
					float t_trancY=m_hero_title_arr[t_i].p_Parent().p_Height();
					m_hero_title_arr[t_i].p_Y2(t_trancY*0.5f);
				}
				if(m_lottery_hstar_arr[t_i]!=null){
					m_lottery_hstar_arr[t_i].p_Alpha2(0.0f);
				}
				if(m_title_name_arr[t_i]!=null){
					m_title_name_arr[t_i].p_Alpha2(0.0f);
				}
				if(m_heffect_arr[t_i]!=null){
					m_heffect_arr[t_i].p_Hide();
				}
				if(m_hero_shadow_arr[t_i]!=null){
					m_hero_shadow_arr[t_i].p_Hide();
				}
			}
			if(m_sprite_arr[t_i]!=null){
				m_sprite_arr[t_i].p_Discard();
				m_sprite_arr[t_i]=null;
			}
			if(m_name_bg_arr[t_i]!=null){
				m_name_bg_arr[t_i].p_Discard();
				m_name_bg_arr[t_i]=null;
			}
		}
		// One-hero mode also resets the super and normal titles to half their parent height with
		// alpha 0.
		if(m_is_lotteryone==true){
			if(m_hero_title_super!=null){
				m_hero_title_super.p_Alpha2(0.0f);
				float t_trancY2=m_hero_title_super.p_Parent().p_Height();
				m_hero_title_super.p_Y2(t_trancY2*0.5f);
			}
			if(m_hero_title_normal!=null){
				m_hero_title_normal.p_Alpha2(0.0f);
				float t_trancY3=m_hero_title_normal.p_Parent().p_Height();
				m_hero_title_normal.p_Y2(t_trancY3*0.5f);
			}
			if(m_lottery_hstar_normal!=null){
				m_lottery_hstar_normal.p_Alpha2(0.0f);
			}
			if(m_lottery_hstar_super!=null){
				m_lottery_hstar_super.p_Alpha2(0.0f);
			}
			if(m_title_name_super!=null){
				m_title_name_super.p_Alpha2(0.0f);
			}
			if(m_title_name_normal!=null){
				m_title_name_normal.p_Alpha2(0.0f);
			}
			if(m_hero_panel!=null){
				// If the hero panel is already at its saved x, it returns here and leaves the
				// picture, the hero items and m_can_tick as they are; otherwise it moves the panel
				// back and clears them.
				if(m_hero_panel.p_X()==(float)m_lottery_posx){
					return 0;
				}
				m_hero_panel.p_X2((float)m_lottery_posx);
			}
			if(m_imgshow_bg!=null){
				m_imgshow_bg.p_Hide();
			}
			if(m_normal_hero_item!=null){
				m_normal_hero_item.p_Hide();
			}
			if(m_super_hero_item!=null){
				m_super_hero_item.p_Hide();
			}
			if(m_hshow_img!=null){
				m_hshow_img.p_Discard();
				m_hshow_img=null;
			}
		}
		// Stops the reveal timer so p_OnUIUpdate does not reveal from cleared slots.
		m_can_tick=false;
		return 0;
	}
	public final int p_UIClose(int t_type)
	{
		if(m_lottery_isShow==true){
			m_closeButton.p_Z2(1.0f);
			m_closeButton.p_Show();
			m_lotter_main_content.p_SetZOrder(1);
			m_lottery_main_panel.p_Show();
			m_lottery_layer.p_Hide();
			if(m_lottery_ten_panel.p_IsVisible()==true){
				m_lottery_ten_panel.p_Hide();
			}
			if(m_nomal_lottery_panel.p_IsVisible()==true){
				m_nomal_lottery_panel.p_Hide();
			}
			m_lottery_isShow=false;
			m_cancel_close=true;
			p_ClearHero();
		}else{
			if(!bb_base_scene.g_game.m_guideScene.p_GuideStep4_2()){
				if(bb_base_scene.g_game.m_guideScene.p_GuideStep5_7()==true){
				}
			}
		}
		return 0;
	}
	public final int p_CreateCoinIcon(int t_coin_type,c_sLayer t_coin_content)
	{
		if(m_coin_icon_img!=null){
			m_coin_icon_img.p_Discard();
			m_coin_icon_img=null;
		}
		m_coin_icon_img=(new c_sImage()).m_sImage_new();
		m_coin_icon_img.p_Create5(t_coin_content,0,0,bb_base_scene.g_baseRes.m_imgRes,"propertyicon",t_coin_type,false);
		m_coin_icon_img.p_SetHandle3(1);
		m_coin_icon_img.p_SetScale(0.5f,0.5f);
		m_coin_icon_img.p_PercentX2(50.0f);
		m_coin_icon_img.p_PercentY2(50.0f);
		return 0;
	}
	public final int p_HeroFragInit()
	{
		m_hero_frag_panel.p_Show();
		m_hero_bg_mask.p_Show();
		int t_i=0;
		c_NodeEnumerator2 t_=bb_base_scene.g_baseCfgInfo.m_heroFragmentDataMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node41 t_node=t_.p_NextObject();
			c_sHeroFragment t_hfrag_info=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t_node.p_Key());
			c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hfrag_info.m_buildheroid);
			int t_exc_num=t_hfrag_info.m_neednum;
			c_sLayer t_hfrag_item=new c_sLayer().m_sLayer_new();
			t_hfrag_item.p_CreateUI2(m_hero_frag_list,"zhaomu_jiemian_1.json","hfrag_item_panel",null,true);
			t_hfrag_item.p_SetRenderableCheck(true);
			c_sLabel t_hfrag_lv=bb_std_lang.as(c_sLabel.class, t_hfrag_item.p_FindByName("hfrag_lv",-2,0,0));
			c_sLabel t_hfrag_name=bb_std_lang.as(c_sLabel.class, t_hfrag_item.p_FindByName("hfrag_name",-2,0,0));
			c_sLabel t_exchange_num=bb_std_lang.as(c_sLabel.class, t_hfrag_item.p_FindByName("exchange_num",-2,0,0));
			c_sLabel t_aptitude_value=bb_std_lang.as(c_sLabel.class, t_hfrag_item.p_FindByName("aptitude_value",-2,0,0));
			c_sButton t_seek_get_btn=bb_std_lang.as(c_sButton.class, t_hfrag_item.p_FindByName("seek_get_btn",-2,0,0));
			c_sButton t_assemble_btn=bb_std_lang.as(c_sButton.class, t_hfrag_item.p_FindByName("assemble_btn",-2,0,0));
			c_sCheckBox t_lot_hfrag_bg=bb_std_lang.as(c_sCheckBox.class, t_hfrag_item.p_FindByName("lot_hfrag_bg",-2,0,0));
			c_sLayer t_lot_herofragicon=bb_std_lang.as(c_sLayer.class, t_hfrag_item.p_FindByName("lot_herofragicon",-2,0,0));
			t_hfrag_lv.p_Hide();
			t_hfrag_name.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_hfrag_info.m_name));
			t_aptitude_value.p_Text2(String.valueOf(t_hinfo.m_aptitude));
			int t_order_num=0;
			String t_num_str;
			// With too few fragments the count is wrapped in <C14>...<CE> colour tags; with
			// enough, it is shown plain and the row gets 100000 added to its order.
			if(t_node.p_Value()<t_exc_num){
				t_seek_get_btn.p_Show();
				t_assemble_btn.p_Hide();
				t_lot_hfrag_bg.p_Checked(false);
				t_num_str="<C14>"+String.valueOf(t_node.p_Value())+"<CE>/"+String.valueOf(t_exc_num);
			}else{
				t_seek_get_btn.p_Hide();
				t_assemble_btn.p_Show();
				t_lot_hfrag_bg.p_Checked(true);
				t_num_str=String.valueOf(t_node.p_Value())+"/"+String.valueOf(t_exc_num);
				t_order_num=100000;
			}
			t_exchange_num.p_Text2(t_num_str);
			bb_base_scene.g_baseCfgInfo.p_SetColorByStar(t_hfrag_name,t_hfrag_info.m_star);
			c_gItem t_icon_item=new c_gItem().m_gItem_new();
			t_icon_item.p_CreateItem(t_lot_herofragicon,6,t_node.m_key,88,88,1,true,20,true,false,0,true,false);
			t_icon_item.p_SetHandle3(2);
			m_herofragicon_list.p_Add66(t_node.m_key,t_icon_item);
			// The fragment id goes after "#" in the tag so p_OnUIClick can split it out.
			t_seek_get_btn.m_Tag="seek_get_btn#"+String.valueOf(t_node.p_Key());
			t_assemble_btn.m_Tag="assemble_btn#"+String.valueOf(t_node.p_Key());
			t_seek_get_btn.p_SetEventDelegate(this,0);
			t_assemble_btn.p_SetEventDelegate(this,0);
			m_herofrag_list.p_Add42(t_node.p_Key(),t_hfrag_item);
			// Order id is aptitude*1000 plus the ready bonus. Aptitude 12 gives 12000 when not
			// ready and 112000 when ready, so ready rows form their own range.
			t_hfrag_item.m__id=t_hinfo.m_aptitude*1000+t_order_num;
			m_hero_frag_list.p_SetIdOrder(0);
			t_i=t_i+1;
		}
		return 0;
	}
	public final int p_ClearLookList()
	{
		if(m_hero_icon_map!=null){
			c_ValueEnumerator27 t_=m_hero_icon_map.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_hero_icon_map.p_Clear2();
		}
		if(m_hero_icongroup_map!=null){
			c_ValueEnumerator21 t_group_enum=m_hero_icongroup_map.p_Values().p_ObjectEnumerator();
			while(t_group_enum.p_HasNext()){
				c_sGroup t_group=t_group_enum.p_NextObject();
				t_group.p_Discard();
			}
			m_hero_icongroup_map.p_Clear2();
		}
		return 0;
	}
	public final int p_HeroFragClear()
	{
		if(m_herofragicon_list==null || m_herofragicon_list.p_Count()==0){
		}else{
			c_ValueEnumerator27 t_=m_herofragicon_list.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_herofragicon_list.p_Clear2();
		}
		if(m_herofrag_list==null || m_herofrag_list.p_Count()==0){
		}else{
			c_ValueEnumerator15 t_frag_enum=m_herofrag_list.p_Values().p_ObjectEnumerator();
			while(t_frag_enum.p_HasNext()){
				c_sLayer t_frag_node=t_frag_enum.p_NextObject();
				t_frag_node.p_Discard();
			}
			m_herofrag_list.p_Clear2();
		}
		return 0;
	}
	public final int p_LookListInit(int t_ltype)
	{
		if(m_hero_icon_map.p_Count()!=0){
			p_ClearLookList();
		}
		m_look_list_layer.m__yOffset=0.0f;
		int t_i=0;
		c_Enumerator18 t_=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(t_ltype).m_Heros.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_hid=t_.p_NextObject();
			c_sGroup t_icon_group=(new c_sGroup()).m_sGroup_new();
			t_icon_group.p_Create12(m_look_list_layer,0,0);
			t_icon_group.p_SetSize(93,93);
			t_icon_group.p_SetRenderableCheck(true);
			m_hero_icongroup_map.p_Add53(t_hid,t_icon_group);
			c_gItem t_icon_item=new c_gItem().m_gItem_new();
			t_icon_item.p_CreateItem(t_icon_group,0,t_hid,88,88,1,true,20,false,false,0,true,false);
			t_icon_item.p_SetHandle3(1);
			t_icon_item.p_PercentX2(50.0f);
			t_icon_item.p_PercentY2(50.0f);
			m_hero_icon_map.p_Add66(t_hid,t_icon_item);
			t_i=t_i+1;
		}
		return 0;
	}
	public final boolean p_CreatePlaceItem(int t_frag_id)
	{
		// Removes and discards the rows from the previous fragment first, so only this fragment's
		// locations remain.
		c_NodeEnumerator5 t_=m_place_item_map.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node45 t_node=t_.p_NextObject();
			String t_pkey=t_node.p_Key();
			t_node.p_Value().p_Discard();
			m_place_item_map.p_Remove(t_pkey);
		}
		m_gplace_item_slist.m__yOffset=0.0f;
		int t_place_count=0;
		c_sHeroDropInfo t_dinfo=bb_base_scene.g_baseCfgInfo.m_heroDropMap.p_Get2(t_frag_id);
		boolean t_has_place=false;
		if(t_dinfo!=null){
			// NormalLevel is a comma list of level ids. For example, "305,402" makes two rows,
			// each tagged "Instance#<id>" and sorted by the id itself.
			if(t_dinfo.m_NormalLevel.compareTo("")!=0){
				String[] t_nlevel_arr=bb_std_lang.split(t_dinfo.m_NormalLevel,",");
				for(int t_i=0;t_i<bb_std_lang.length(t_nlevel_arr);t_i=t_i+1){
					c_sLayer t_pitem=new c_sLayer().m_sLayer_new();
					t_pitem.p_CreateUI2(m_gplace_item_slist,"zhaomu_jiemian_1.json","gplace_item_panel",null,true);
					m_place_item_map.p_Add12("normalp#"+t_nlevel_arr[t_i],t_pitem);
					t_pitem.p_SetRenderableCheck(true);
					t_pitem.m__id=bb_std_lang._StringToInteger(t_nlevel_arr[t_i].trim());
					c_sButton t_goto_btn=bb_std_lang.as(c_sButton.class, t_pitem.p_FindByName("goto_btn",-2,0,0));
					c_sLabel t_place_name=bb_std_lang.as(c_sLabel.class, t_pitem.p_FindByName("place_name",-2,0,0));
					t_goto_btn.m_Tag="Instance#"+t_nlevel_arr[t_i];
					t_goto_btn.p_SetEventDelegate(this,0);
					c_sHeroFragment t_hfrag_info=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t_frag_id);
					c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hfrag_info.m_buildheroid);
					// The chapter id is the level id divided by 100: level 305 is read from
					// chapter 3.
					c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(bb_std_lang._StringToInteger(t_nlevel_arr[t_i].trim())/100);
					c_sNormalLevel t_normalinfo=t_chapterinfo.m_normal.p_Get2(bb_std_lang._StringToInteger(t_nlevel_arr[t_i].trim()));
					t_place_name.p_SetTextMargin(5);
					// <C9>...<CE> and <Cn>...<CE> are colour spans; the hero name's colour id
					// comes from p_GetColorIdByStar.
					t_place_name.p_Text2("通关<C9>"+t_normalinfo.m_name+"<CE>可以获得<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_hinfo.m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_hinfo.m_name)+"<CE>碎片");
				}
			}else{
				t_place_count+=1;
			}
			if(t_dinfo.m_EliteLevel.compareTo("")!=0){
				String[] t_nlevel_arr1=bb_std_lang.split(t_dinfo.m_EliteLevel,",");
				for(int t_elite_index=0;t_elite_index<bb_std_lang.length(t_nlevel_arr1);t_elite_index=t_elite_index+1){
					c_sLayer t_pitem1=new c_sLayer().m_sLayer_new();
					t_pitem1.p_CreateUI2(m_gplace_item_slist,"zhaomu_jiemian_1.json","gplace_item_panel",null,true);
					m_place_item_map.p_Add12("elitep#"+t_nlevel_arr1[t_elite_index],t_pitem1);
					t_pitem1.p_SetRenderableCheck(true);
					// Elite row ids are multiplied by 100000, so they sort in a range apart from
					// normal ids; their names come from m_eliteCfg.
					t_pitem1.m__id=bb_std_lang._StringToInteger(t_nlevel_arr1[t_elite_index].trim())*100000;
					c_sButton t_goto_btn=bb_std_lang.as(c_sButton.class, t_pitem1.p_FindByName("goto_btn",-2,0,0));
					c_sLabel t_place_name=bb_std_lang.as(c_sLabel.class, t_pitem1.p_FindByName("place_name",-2,0,0));
					t_goto_btn.m_Tag="EliteInstance#"+t_nlevel_arr1[t_elite_index];
					t_goto_btn.p_SetEventDelegate(this,0);
					c_sHeroFragment t_hfrag_info1=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t_frag_id);
					c_sHero t_hinfo1=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hfrag_info1.m_buildheroid);
					c_sEliteLevel t_eliteinfo=bb_base_scene.g_baseCfgInfo.m_eliteCfg.p_Get2(bb_std_lang._StringToInteger(t_nlevel_arr1[t_elite_index].trim()));
					t_place_name.p_SetTextMargin(5);
					t_place_name.p_Text2("通关<C9>"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_eliteinfo.m_name)+"<CE>可以获得<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_hinfo1.m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_hinfo1.m_name)+"<CE>碎片");
				}
			}else{
				t_place_count+=1;
			}
			// t_place_count counts empty lists. A count of 2 means neither list had levels, so a
			// short message is shown and the popup stays closed.
			m_gplace_item_slist.p_SetIdOrder(0);
			m_gplace_item_slist.m_Gap=10.0f;
			if(t_place_count==2){
				bb_base_scene.g_game.p_ShowMessage("暂无掉落",false,2000);
			}else{
				t_has_place=true;
			}
		}
		return t_has_place;
	}
	public final int p_OnUIClick(c_sObject t_sender)
	{
		if(t_sender.m_Tag.compareTo("lottory_hero_ten_btn")==0){
			// Token ten-draw: needs at least type 1's TenPrice of consumable 3006 and a free hero
			// slot (heroDataMap count below HeroMax). It then records type 1 and count 1, sends
			// the request, and prepares the again-ten icon and price.
			int t_ttenfee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(1).m_TenPrice;
			int t_currtent=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3006);
			if(t_currtent<t_ttenfee){
				bb_base_scene.g_game.p_ShowMessage("招募令不足！",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
				return 0;
			}
			m_lottery_type=1;
			m_count_type=1;
			bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			p_CreateCoinIcon(4,m_ten_coin_content);
			m_again_ten_price.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_TenPrice));
		}
		// Token single draw: same checks against type 1's Price, and count type 0.
		if(t_sender.m_Tag.compareTo("lottery_hero_btn")==0){
			int t_tfee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(1).m_Price;
			int t_currt=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3006);
			if(t_currt<t_tfee){
				bb_base_scene.g_game.p_ShowMessage("招募令不足！",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
				return 0;
			}
			m_lottery_type=1;
			m_count_type=0;
			bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			p_CreateCoinIcon(4,m_again_coin_group);
			m_again_price.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_Price));
		}
		// Leaves the result screen after an assembled hero (type 4), where this button is shown
		// instead of the again panel.
		if(t_sender.m_Tag.compareTo("lottery_sure_btn")==0){
			m_closeButton.p_Show();
			p_UIClose(-1);
			m_cancel_close=false;
		}
		if(t_sender.m_Tag.compareTo("herosoul_synthesis_btn")==0){
			// While slot 5 of g_item_data_arr is -1, fragment data is requested first and
			// p_OnRecvGetHeroFrag builds the list; otherwise the list is built now.
			if(bb_form_package.g_item_data_arr[5]==-1){
				bb_base_scene.g_gamenet.p_SendGetHeroFragment();
			}else{
				p_HeroFragInit();
			}
			m_lottery_bg_mask.p_Show();
		}
		// A tap on the overlay closes the fragment and preview popups and frees their widgets, but
		// not while the drop-location popup is open on top.
		if(t_sender.m_Tag.compareTo("hero_bg_mask")==0){
			if(!(m_get_place_panel.p_IsVisible())){
				m_hero_frag_panel.p_Hide();
				m_hero_bg_mask.p_Hide();
				m_lookat_panel.p_Hide();
				p_ClearLookList();
				p_HeroFragClear();
			}
		}
		// The three look-at buttons open the preview for draw types 1, 2 and 3.
		if(t_sender.m_Tag.compareTo("lookat_content_btn")==0){
			m_lookat_panel.p_Show();
			m_hero_bg_mask.p_Show();
			p_LookListInit(1);
		}
		if(t_sender.m_Tag.compareTo("gold_lookat_btn")==0){
			m_lookat_panel.p_Show();
			m_hero_bg_mask.p_Show();
			p_LookListInit(2);
		}
		if(t_sender.m_Tag.compareTo("limit_lookat_btn")==0){
			m_lookat_panel.p_Show();
			m_hero_bg_mask.p_Show();
			p_LookListInit(3);
		}
		// Tag "assemble_btn#<fragment id>": sends the assembly request; p_OnRecvAssembleHero
		// handles the reply.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("assemble_btn")==0){
			bb_base_scene.g_gamenet.p_SendUseHFrag(bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim()));
		}
		// Tag "Instance#305" jumps to "Instance:3:5": the id divided by 100 gives the chapter and
		// the id modulo 100 gives the level.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("Instance")==0){
			String t_pid=bb_std_lang.split(t_sender.m_Tag,"#")[1];
			bb_base_scene.g_basePublic.p_GoToSystem("Instance:"+String.valueOf(bb_std_lang._StringToInteger(t_pid.trim())/100)+":"+String.valueOf(bb_std_lang._StringToInteger(t_pid.trim())%100),null);
		}
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("EliteInstance")==0){
			String t_pid2=bb_std_lang.split(t_sender.m_Tag,"#")[1];
			bb_base_scene.g_basePublic.p_GoToSystem("EliteInstance:"+t_pid2,null);
		}
		// Opens the drop-location popup only if p_CreatePlaceItem found a location; the mask is
		// raised to z 3 so it stays above the fragment popup.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("seek_get_btn")==0){
			String[] t_arr=bb_std_lang.split(t_sender.m_Tag,"#");
			if(bb_std_lang.length(t_arr)>1){
				if(p_CreatePlaceItem(bb_std_lang._StringToInteger(t_arr[1].trim()))==true){
					m_get_place_panel.p_Show();
					m_hero_bg_mask.p_Z2(3.0f);
					m_lotter_main_content.p_SetZOrder(1);
				}
			}
		}
		if(t_sender.m_Tag.compareTo("gPlace_closebtn")==0){
			m_get_place_panel.p_Hide();
			m_hero_bg_mask.p_Z2(1.0f);
			m_lotter_main_content.p_SetZOrder(1);
		}
		// Gold single draw: the Gold check is skipped while the free flag is set, but the
		// hero-slot check still applies. It also clears the guide mask and mascot.
		if(t_sender.m_Tag.compareTo("glottery_btn")==0){
			int t_gfee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(2).m_Price;
			int t_currg=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
			if(t_currg<t_gfee && m_isfree_lottery==false){
				bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
				return 0;
			}
			m_lottery_type=2;
			m_count_type=0;
			bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			p_CreateCoinIcon(2,m_again_coin_group);
			m_again_price.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_Price));
			bb_base_scene.g_game.m_guideScene.p_ClearGuideMask();
			bb_base_scene.g_game.m_guideScene.p_ClearGuideCat();
		}
		// Limited single draw: same checks against type 3's price and its own free flag.
		if(t_sender.m_Tag.compareTo("llottery_btn")==0){
			int t_tengfee1=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3).m_Price;
			int t_currteng1=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
			if(t_currteng1<t_tengfee1 && m_isfree_llottery==false){
				bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
				return 0;
			}
			m_lottery_type=3;
			m_count_type=0;
			bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			p_CreateCoinIcon(2,m_again_coin_group);
			m_again_price.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_Price));
		}
		// Gold ten-draw: the free flag never skips this Gold check.
		if(t_sender.m_Tag.compareTo("glottery_tenbtn")==0){
			int t_tengfee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(2).m_TenPrice;
			int t_currteng=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
			if(t_currteng<t_tengfee){
				bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
				return 0;
			}
			m_lottery_type=2;
			m_count_type=1;
			bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			p_CreateCoinIcon(2,m_ten_coin_content);
			m_again_ten_price.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_TenPrice));
		}
		if(t_sender.m_Tag.compareTo("llottery_tenbtn")==0){
			int t_tengfee12=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3).m_TenPrice;
			int t_currteng12=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
			if(t_currteng12<t_tengfee12){
				bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
				bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
				return 0;
			}
			m_lottery_type=3;
			m_count_type=1;
			bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			p_CreateCoinIcon(2,m_ten_coin_content);
			m_again_ten_price.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_TenPrice));
		}
		// Again-ten checks the price of the current type again, with consumable 3006 for type 1
		// and Gold for types 2 and 3. It then clears the shown heroes and resends with the stored
		// m_count_type; type 4 matches no branch and does nothing.
		if(t_sender.m_Tag.compareTo("again_ten_btn")==0){
			int t_lottery_ten=m_lottery_type;
			if(t_lottery_ten==1){
				int t_fee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_TenPrice;
				int t_curr=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3006);
				if(t_curr<t_fee){
					bb_base_scene.g_game.p_ShowMessage("招募令不足！",false,2000);
					return 0;
				}
				if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
					bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
					return 0;
				}
				p_ClearHero();
				bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			}else{
				int t_fee;
				int t_curr;
				if(t_lottery_ten==2){
					t_fee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_TenPrice;
					t_curr=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
					if(t_curr<t_fee){
						bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
						return 0;
					}
					if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
						bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
						return 0;
					}
					p_ClearHero();
					bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
				}else{
					if(t_lottery_ten==3){
						t_fee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_TenPrice;
						t_curr=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
						if(t_curr<t_fee){
							bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
							return 0;
						}
						if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
							bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
							return 0;
						}
						p_ClearHero();
						bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
					}
				}
			}
		}
		// Again-one does the same with the single Price. The free flags are not read here, so a
		// repeat draw always needs the full price.
		if(t_sender.m_Tag.compareTo("again_one_btn")==0){
			int t_lottery_one=m_lottery_type;
			if(t_lottery_one==1){
				int t_fee2=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_Price;
				int t_curr2=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3006);
				if(t_curr2<t_fee2){
					bb_base_scene.g_game.p_ShowMessage("招募令不足！",false,2000);
					return 0;
				}
				if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
					bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
					return 0;
				}
				p_ClearHero();
				bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
			}else{
				int t_fee2;
				int t_curr2;
				if(t_lottery_one==2){
					t_fee2=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_Price;
					t_curr2=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
					if(t_curr2<t_fee2){
						bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
						return 0;
					}
					if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
						bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
						return 0;
					}
					p_ClearHero();
					bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
				}else{
					if(t_lottery_one==3){
						t_fee2=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_Price;
						t_curr2=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
						if(t_curr2<t_fee2){
							bb_base_scene.g_game.p_ShowMessage("水晶不足！",false,2000);
							return 0;
						}
						if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count()>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroMax")){
							bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Bag/BuySlot_Max"),false,2000);
							return 0;
						}
						p_ClearHero();
						bb_base_scene.g_gamenet.p_SendRecruitHeroList(m_lottery_type,m_count_type);
					}
				}
			}
		}
		// Skip makes the remaining reveals go on every frame with zero-length tweens.
		if(t_sender.m_Tag.compareTo("ten_skip_btn")==0){
			m_time_space=0;
			m_event_tiem=0;
		}
		// Opens the usual tip for the high-star hero saved in p_OnUIEvent, centred on the display.
		if(t_sender.m_Tag.compareTo("look_hero_btn")==0){
			bb_base_scene.g_game.m_messageScene.p_ShowUsuallyTips(0,m_lottery_one_id,1,(int)(bb_display.g_Display.p_Width()*0.5f),(int)(bb_display.g_Display.p_Height()*0.5f));
		}
		return 0;
	}
	public final int p_OnUILostFocus(c_sObject t_sender)
	{
		if(t_sender.m_Tag.compareTo("lookat_content_btn")==0){
			m_lookat_pressimg.p_Hide();
		}
		if(t_sender.m_Tag.compareTo("gold_lookat_btn")==0){
			m_glookat_pressimg.p_Hide();
		}
		if(t_sender.m_Tag.compareTo("limit_lookat_btn")==0){
			m_llookat_pressimg.p_Hide();
		}
		if(t_sender.m_Tag.compareTo("ten_skip_btn")==0){
			m_ten_skip_btn.p_SetScale(1.0f,1.0f);
		}
		return 0;
	}
	public final int p_OnUIFocus(c_sObject t_sender)
	{
		if(t_sender.m_Tag.compareTo("lookat_content_btn")==0){
			m_lookat_pressimg.p_Show();
		}
		if(t_sender.m_Tag.compareTo("gold_lookat_btn")==0){
			m_glookat_pressimg.p_Show();
		}
		if(t_sender.m_Tag.compareTo("limit_lookat_btn")==0){
			m_llookat_pressimg.p_Show();
		}
		if(t_sender.m_Tag.compareTo("ten_skip_btn")==0){
			m_ten_skip_btn.p_SetScale(0.9f,0.9f);
		}
		return 0;
	}
	public final int p_OnUIEvent(c_sObject t_sender,int t_eventid)
	{
		int eventId=t_eventid;
		if(eventId==1009){
			// One-hero reveal: a hero with more than 3 stars first loads its picture (m_img_loaded
			// false), and p_OnUIUpdate carries on once it has loaded. Lower star counts show the
			// again panel or the sure button at once.
			if(m_is_lotteryone==true){
				c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_arr[0]).p_GetIntValue("heroid"));
				int t_star=t_hero_info.m_star/10;
				if(t_star>3){
					m_hshow_img=(new c_sImage()).m_sImage_new();
					m_hshow_img.p_Create2(m_img_show_group,0,0,"hero_atlas/atlas_"+String.valueOf(t_hero_info.m_model)+".jpg");
					m_hshow_img.p_PercentX2(50.0f);
					m_hshow_img.p_PercentY2(50.0f);
					m_img_loaded=false;
					p_HideChilds(m_img_show_group);
					m_lottery_one_id=t_hero_info.m_id;
				}else{
					// Type 4 (assembly) ends with the sure button and no again panel or star
					// titles.
					if(m_lottery_type==4){
						m_lottery_sure_btn.p_Show();
						m_lotone_again_panel.p_Hide();
						m_normal_startitle1.p_Hide();
						m_normal_startitle2.p_Hide();
						m_super_startitle1.p_Hide();
						m_super_startitle2.p_Hide();
					}else{
						// A low-star single result has no picture to look at, so look_hero_btn is
						// hidden and the again panel is moved to x 192.
						m_look_hero_btn.p_Hide();
						m_lotone_again_panel.p_X2(192.0f);
						m_closeButton.p_Show();
						m_lotone_again_panel.p_Show();
						// Star titles are shown only for the gold and limited types, using
						// m_show_stitle_type from the latest p_LotteryBestTime result.
						if(m_lottery_type==2 || m_lottery_type==3){
							if(m_show_stitle_type==1){
								m_normal_startitle1.p_Show();
								m_normal_startitle2.p_Hide();
								m_super_startitle1.p_Show();
								m_super_startitle2.p_Hide();
							}else{
								if(m_show_stitle_type==2){
									m_normal_startitle1.p_Hide();
									m_normal_startitle2.p_Show();
									m_super_startitle1.p_Hide();
									m_super_startitle2.p_Show();
								}else{
									m_normal_startitle1.p_Hide();
									m_normal_startitle2.p_Hide();
									m_super_startitle1.p_Hide();
									m_super_startitle2.p_Hide();
								}
							}
						}
					}
				}
				// m_cur_index is already 1 after the reveal step, so this returns and no further
				// slot is started in one-hero mode.
				m_hero_arr[m_cur_index]=-1;
				if(m_cur_index>0){
					return 0;
				}
			}else{
				// After the tenth title (index past 9) the again-ten panel appears and the reveal
				// ends.
				if(m_cur_index>9){
					m_ten_again_panel.p_Show();
					return 0;
				}
			}
			// Starts the next slot: the timer restarts and the slot's effect and shadow appear
			// m_time_space ms before its hero.
			m_can_tick=true;
			m_tick=NativeTime.GetTickCount();
			m_heffect_arr[m_cur_index].p_Play2(-1);
			m_hero_shadow_arr[m_cur_index].p_Show();
			m_heffect_arr[m_cur_index].p_Show();
		}else{
			// The slide has ended: the again panel goes back to its original x, look_hero_btn is
			// offered, and for paid types the guide trigger is started.
			if(eventId==1010){
				if(m_lottery_type==4){
					m_lottery_sure_btn.p_Show();
					m_lotone_again_panel.p_Hide();
					m_normal_startitle1.p_Hide();
					m_normal_startitle2.p_Hide();
					m_super_startitle1.p_Hide();
					m_super_startitle2.p_Hide();
				}else{
					m_closeButton.p_Show();
					m_look_hero_btn.p_Show();
					m_lotone_again_panel.p_X2((float)m_origin_x);
					m_lotone_again_panel.p_Show();
					if(m_lottery_type==2 || m_lottery_type==3){
						if(m_show_stitle_type==1){
							m_normal_startitle1.p_Show();
							m_normal_startitle2.p_Hide();
							m_super_startitle1.p_Show();
							m_super_startitle2.p_Hide();
						}else{
							if(m_show_stitle_type==2){
								m_normal_startitle1.p_Hide();
								m_normal_startitle2.p_Show();
								m_super_startitle1.p_Hide();
								m_super_startitle2.p_Show();
							}else{
								m_normal_startitle1.p_Hide();
								m_normal_startitle2.p_Hide();
								m_super_startitle1.p_Hide();
								m_super_startitle2.p_Hide();
							}
						}
					}
					m_getHeroFirstShow=1;
				}
			}
		}
		return 0;
	}
	public final int p_OnUIRender()
	{
		if(m_getHeroFirstShow==1){
			m_getHeroFirstShow=2;
		}
		return 0;
	}
	public final int p_LimitItemInit()
	{
		if(m_act_item_map==null || m_act_item_map.p_Contains3("limit_lottery_panel")==false){
			c_sLayer t_act_item=new c_sLayer().m_sLayer_new();
			t_act_item.p_CreateUI2(m_activity_list,"zhaomu_jiemian_1.json","limit_lottery_panel",null,true);
			m_act_item_map.p_Add12("limit_lottery_panel",t_act_item);
			t_act_item.p_SetRenderableCheck(true);
			t_act_item.m__id=2;
			m_llottery_img_content=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("llottery_img_content",-2,0,0));
			m_llookat_pressimg=bb_std_lang.as(c_sImage.class, t_act_item.p_FindByName("llookat_pressimg",-2,0,0));
			m_limit_lookat_btn=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("limit_lookat_btn",-2,0,0));
			m_limit_free_time=bb_std_lang.as(c_sLabel.class, t_act_item.p_FindByName("limit_free_time",-2,0,0));
			m_limit_times=bb_std_lang.as(c_sAtlasLabel.class, t_act_item.p_FindByName("limit_times",-2,0,0));
			m_lstartitle1=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("lstartitle1",-2,0,0));
			m_lstartitle2=bb_std_lang.as(c_sLayer.class, t_act_item.p_FindByName("lstartitle2",-2,0,0));
			m_llottery_btn=bb_std_lang.as(c_sButton.class, t_act_item.p_FindByName("llottery_btn",-2,0,0));
			m_llottery_tenbtn=bb_std_lang.as(c_sButton.class, t_act_item.p_FindByName("llottery_tenbtn",-2,0,0));
			m_llottery_btn_label=bb_std_lang.as(c_sLabel.class, t_act_item.p_FindByName("llottery_btn_label",-2,0,0));
			m_llottery_tenbtn_label=bb_std_lang.as(c_sLabel.class, t_act_item.p_FindByName("llottery_tenbtn_label",-2,0,0));
			m_limit_lookat_btn.m_Tag="limit_lookat_btn";
			m_llottery_tenbtn.m_Tag="llottery_tenbtn";
			m_llottery_btn.m_Tag="llottery_btn";
			m_limit_lookat_btn.p_SetEventDelegate(this,0);
			m_llottery_tenbtn.p_SetEventDelegate(this,0);
			m_llottery_btn.p_SetEventDelegate(this,0);
			c_sRecruitHero t_rhero_info=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3);
			String t_imgpath=t_rhero_info.m_Pic;
			// A previous background is discarded before the async image is made to fill
			// llottery_img_content.
			if(m_limit_bg!=null){
				m_limit_bg.p_Discard();
			}
			m_limit_bg=(new c_sImage()).m_sImage_new();
			m_limit_bg.p_CreateAsync(m_llottery_img_content,0,0,t_imgpath,(int)m_llottery_img_content.p_Width(),(int)m_llottery_img_content.p_Height(),true);
			m_limit_bg.p_PercentX2(50.0f);
			m_limit_bg.p_PercentY2(50.0f);
			// Same star-title choice as the gold panel but for type 3. It writes the shared
			// m_show_stitle_type and the super/normal countdown labels, so whichever panel was set
			// up last decides them.
			c_sRecruitHero t_rhinfo=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3);
			if(t_rhinfo!=null && t_rhinfo.m_HitStar5!=null){
				int t_curr_times=0;
				c_sGameProperty t_rinfo=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(3);
				if(t_rinfo!=null){
					t_curr_times=t_rinfo.p_GetIntValue("ltimes");
				}
				int t_curr_star_num=p_LotteryBestTime(t_curr_times,3);
				if(t_curr_star_num==1){
					m_lstartitle1.p_Hide();
					m_lstartitle2.p_Show();
					m_show_stitle_type=2;
				}else{
					m_super_glottry_times.p_Show();
					m_normal_glottry_times.p_Show();
					m_limit_times.p_Text2(String.valueOf(t_curr_star_num));
					m_super_glottry_times.p_Text2(String.valueOf(t_curr_star_num));
					m_normal_glottry_times.p_Text2(String.valueOf(t_curr_star_num));
					m_lstartitle1.p_Show();
					m_lstartitle2.p_Hide();
					m_show_stitle_type=1;
				}
			}else{
				m_lstartitle1.p_Hide();
				m_lstartitle2.p_Hide();
				m_show_stitle_type=3;
			}
			m_llottery_btn_label.p_Text2("招募1次(水晶 "+String.valueOf(t_rhero_info.m_Price)+")");
			m_llottery_tenbtn_label.p_Text2("招募10次(水晶"+String.valueOf(t_rhero_info.m_TenPrice)+")");
			m_activity_list.p_SetIdOrder(0);
			// In guide step 3_3, puts the limited panel first (0), gold second (1) and token last
			// (2), then joins the p_OnFirstShow handshake. Loading stays hidden if the guide is
			// already showing.
			if(bb_base_scene.g_game.m_guideScene.p_JudgeGuideStep3_3()==true){
				if(m_is_set_gold==false){
					m_is_set_gold=true;
					c_sLayer t_gitem=m_act_item_map.p_Get("gold_lottery_panel");
					if(t_gitem!=null){
						c_sLayer t_titem=m_act_item_map.p_Get("token_lottery_panel");
						if(t_titem!=null){
							t_titem.m__id=2;
						}
						t_act_item.m__id=0;
						t_gitem.m__id=1;
						m_activity_list.p_SetIdOrder(0);
					}
				}
				if(m_act_list_init==1){
					bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
					p_OnFirstShow();
				}else{
					m_act_list_init=2;
					if(m_guid_isshow==false){
						bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
					}
				}
			}else{
				// Outside the guide, the order is token 0, gold 1, limited 2.
				c_sLayer t_gitem1=m_act_item_map.p_Get("gold_lottery_panel");
				if(t_gitem1!=null){
					c_sLayer t_titem1=m_act_item_map.p_Get("token_lottery_panel");
					if(t_titem1!=null){
						t_titem1.m__id=0;
					}
					t_act_item.m__id=2;
					t_gitem1.m__id=1;
					m_activity_list.p_SetIdOrder(0);
				}
			}
		}
		return 0;
	}
	public final int p_RemoveLimitItem()
	{
		if(m_limit_bg!=null){
			m_limit_bg.p_Discard();
			m_limit_bg=null;
		}
		c_sLayer t_litem=m_act_item_map.p_Get("limit_lottery_panel");
		if(t_litem!=null){
			m_act_item_map.p_Remove("limit_lottery_panel");
			t_litem.p_Discard();
		}
		return 0;
	}
	public final int p_LimitLotteryTick()
	{
		c_sRecruitHero t_rhero_info=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3);
		String[] t_time_arr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
		int t_days2=0;
		int t_time2=0;
		if(t_rhero_info!=null){
			int t_days1=bb_base_scene.g_basePublic.p_DaySub2000(t_rhero_info.m_BeginTime);
			int t_endday=bb_base_scene.g_basePublic.p_DaySub2000(t_rhero_info.m_EndTime);
			if(bb_std_lang.length(t_time_arr2)==2){
				t_days2=bb_base_scene.g_basePublic.p_DaySub2000(t_time_arr2[0]);
				t_time2=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(t_time_arr2[1])+(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime"))*0.001f);
			}
			// Example: begin day is today, end day is today+2, time is 10:00:05. Then
			// t_time2=36005, t_time=-36005 and t_etime=172800-36005=136795, so the panel is added.
			// Once t_etime is 0 or less, the tick stops and the panel is removed.
			int t_day=t_days1-t_days2;
			int t_eday=t_endday-t_days2;
			int t_time=t_day*24*3600-t_time2;
			int t_etime=t_eday*24*3600-t_time2;
			if(t_time<=0 && t_etime>0){
				p_LimitItemInit();
			}
			if(t_etime<=0){
				m_lcan_tick=false;
				p_RemoveLimitItem();
			}
		}
		return 0;
	}
	public final int p_play_action()
	{
		if(m_img_loaded==true){
			m_imgshow_bg.p_Show();
			p_UITransAlpha(m_img_show_group,true);
		}
		m_hero_panel.p_TransX(400,300,true).p_SetEvent4(1010,this);
		return 0;
	}
	public final int p_OnUIUpdate()
	{
		// Top mask shows once the list has scrolled (offset below 0). Bottom mask shows until the
		// end is reached: with content 800 high in a 300-high list it stays until the offset
		// reaches -500.
		if(m_hero_frag_list!=null){
			if(m_hero_frag_list.m__yOffset<0.0f){
				m_hero_frag_top.p_Show();
			}else{
				m_hero_frag_top.p_Hide();
			}
			if(m_hero_frag_list.m__yOffset>-m_hero_frag_list.m__contentHeight+m_hero_frag_list.p_Height()){
				m_hero_frag_bottom.p_Show();
			}else{
				m_hero_frag_bottom.p_Hide();
			}
		}
		if(m_activity_list!=null){
			if(m_activity_list.m__yOffset<0.0f){
				m_mask_top.p_Show();
			}else{
				m_mask_top.p_Hide();
			}
			if(m_activity_list.m__yOffset>-m_activity_list.m__contentHeight+m_activity_list.p_Height()){
				m_mask_bottom.p_Show();
			}else{
				m_mask_bottom.p_Hide();
			}
		}
		if(m_gplace_item_slist!=null){
			if(m_gplace_item_slist.m__yOffset<0.0f){
				m_gplace_mask_up.p_Show();
			}else{
				m_gplace_mask_up.p_Hide();
			}
			if(m_gplace_item_slist.m__yOffset>-m_gplace_item_slist.m__contentHeight+m_gplace_item_slist.p_Height()){
				m_gplace_mask_bottom.p_Show();
			}else{
				m_gplace_mask_bottom.p_Hide();
			}
		}
		if(m_getHeroFirstShow==2){
			m_getHeroFirstShow=3;
			bb_base_scene.g_game.m_guideScene.p_GuideStep3_4();
		}
		// Runs the limited window check at most once per 1000 ms while m_lcan_tick is set.
		if(m_lcan_tick==true && NativeTime.GetTickCount()-m_limit_tick>1000){
			m_limit_tick=NativeTime.GetTickCount();
			p_LimitLotteryTick();
		}
		// Once a second, reads m_tick_map entries "glottery_tick#<type>". A positive value shows
		// "<time> until free" on the gold (2) or limited (3) panel; zero or less sets that type's
		// free flag and label and hides its countdown.
		if(NativeTime.GetTickCount()-m_free_tick>1000){
			m_free_tick=NativeTime.GetTickCount();
			c_NodeEnumerator3 t_=bb_base_scene.g_gamenet.m_tick_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node64 t_node=t_.p_NextObject();
				String[] t_karr=bb_std_lang.split(t_node.p_Key(),"#");
				if(t_karr[0].compareTo("glottery_tick")==0){
					if(t_node.p_Value()>0){
						if(bb_std_lang._StringToInteger(t_karr[1].trim())==2 && m_free_time!=null){
							if(m_free_time.p_IsVisible()==false){
								m_free_time.p_Show();
							}
							m_free_time.p_Text2(bb_base_scene.g_basePublic.p_ConvertTime(t_node.p_Value())+"后免费");
						}
						// The limited panel's labels are touched only while that panel exists in
						// m_act_item_map.
						if(!(m_act_item_map==null) && m_act_item_map.p_Contains3("limit_lottery_panel")==true && bb_std_lang._StringToInteger(t_karr[1].trim())==3 && m_limit_free_time!=null){
							if(m_limit_free_time.p_IsVisible()==false){
								m_limit_free_time.p_Show();
							}
							m_limit_free_time.p_Text2(bb_base_scene.g_basePublic.p_ConvertTime(t_node.p_Value())+"后免费");
						}
					}else{
						if(!(m_act_item_map==null) && m_act_item_map.p_Contains3("limit_lottery_panel")==true && bb_std_lang._StringToInteger(t_karr[1].trim())==3 && m_llottery_btn_label!=null && m_limit_free_time!=null){
							m_isfree_llottery=true;
							m_llottery_btn_label.p_Text2("本次免费招募");
							if(m_limit_free_time.p_IsVisible()==true){
								m_limit_free_time.p_Hide();
							}
						}
						if(bb_std_lang._StringToInteger(t_karr[1].trim())==2 && m_glottery_btn_label!=null && m_free_time!=null){
							m_isfree_lottery=true;
							m_glottery_btn_label.p_Text2("本次免费招募");
							if(m_free_time.p_IsVisible()==true){
								m_free_time.p_Hide();
							}
						}
					}
				}
			}
		}
		// Waits for the hero picture. Once it is loaded, it is scaled to its group minus 20 pixels
		// each way and the slide is started.
		if(m_img_loaded==false){
			if(m_hshow_img==null){
				return 0;
			}
			m_img_loaded=m_hshow_img.m__loaded;
			if(m_img_loaded==true){
				m_hshow_img.p_SetScale((m_img_show_group.p_Width()-20.0f)/m_hshow_img.p_Width(),(m_img_show_group.p_Height()-20.0f)/m_hshow_img.p_Height());
				p_play_action();
			}
		}
		// Reveal step for slot m_cur_index after m_time_space ms. A one-hero reveal stops after
		// index 0, and a ten reveal after index 9.
		if(m_can_tick==true){
			if(NativeTime.GetTickCount()-m_tick>m_time_space){
				if(m_is_lotteryone==true){
					if(m_cur_index>0){
						return 0;
					}
				}else{
					if(m_cur_index>9){
						return 0;
					}
				}
				c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_arr[m_cur_index]).p_GetIntValue("heroid"));
				int t_star=t_hero_info.m_star/10;
				int t_qulity;
				// Quality picks the name background: stars below 3 use name_bg0, higher star
				// counts use their own number (4 stars gives name_bg4).
				if(t_star<3){
					t_qulity=0;
				}else{
					t_qulity=t_star;
				}
				c_sAtlasLabel t__lottery_hstar;
				c_sLabel t__title_name;
				c_sLayer t__hero_title;
				c_sLayer t__title_bg;
				// One-hero mode uses the super widgets for quality 5 and the normal ones
				// otherwise; a ten draw uses slot m_cur_index's widgets.
				if(m_is_lotteryone==true){
					if(t_qulity==5){
						t__lottery_hstar=m_lottery_hstar_super;
						t__title_name=m_title_name_super;
						t__hero_title=m_hero_title_super;
						t__title_bg=m_title_bg_super;
					}else{
						t__lottery_hstar=m_lottery_hstar_normal;
						t__title_name=m_title_name_normal;
						t__hero_title=m_hero_title_normal;
						t__title_bg=m_title_bg_normal;
					}
				}else{
					t__lottery_hstar=m_lottery_hstar_arr[m_cur_index];
					t__title_name=m_title_name_arr[m_cur_index];
					t__hero_title=m_hero_title_arr[m_cur_index];
					t__title_bg=m_title_bg_arr[m_cur_index];
				}
				m_name_bg_arr[m_cur_index]=(new c_sImage()).m_sImage_new();
				m_name_bg_arr[m_cur_index].p_Create6(t__title_bg,0,0,0,"zhaomu_jiemian0.plist","choujiang/name_bg"+String.valueOf(t_qulity)+".png",0,false);
				m_name_bg_arr[m_cur_index].p_SetHandle3(2);
				// The star label gets one "0" per star: 4 stars gives "0000".
				String t_star_str="";
				for(int t_i=0;t_i<t_star;t_i=t_i+1){
					t_star_str=t_star_str+"0";
				}
				t__lottery_hstar.p_Text2(t_star_str);
				t__title_name.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero_info.m_name));
				// The title slides to y 0 over m_event_tiem ms and raises event 1009 when done,
				// which starts the next slot. Stars and name fade in over the same time.
				t__hero_title.p_TransY(0,m_event_tiem,true).p_SetEvent4(1009,this);
				t__hero_title.p_TransAlpha(1.0f,m_event_tiem,true);
				t__lottery_hstar.p_TransAlpha(1.0f,m_event_tiem,true);
				t__title_name.p_TransAlpha(1.0f,m_event_tiem,true);
				if(m_hbg_effect_arr[m_cur_index]!=null){
					m_hbg_effect_arr[m_cur_index].p_Show();
				}
				if(m_sprite_arr[m_cur_index]!=null){
					m_sprite_arr[m_cur_index].p_Show();
				}
				// In a ten draw the revealed slot is marked -1; the one-hero id stays so event
				// 1009 can still read slot 0.
				if(m_is_lotteryone==false){
					m_hero_arr[m_cur_index]=-1;
				}
				// Advances to the next slot and pauses the timer until event 1009 restarts it.
				m_cur_index+=1;
				m_can_tick=false;
			}
		}
		return 0;
	}
	public final int p_OnUIDiscard()
	{
		if(m_place_item_map!=null){
			c_NodeEnumerator5 t_=m_place_item_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node45 t_node=t_.p_NextObject();
				String t_pkey=t_node.p_Key();
				t_node.p_Value().p_Discard();
				m_place_item_map.p_Remove(t_pkey);
			}
			m_place_item_map.p_Clear2();
		}
		if(m_gplace_item_slist!=null){
			m_gplace_item_slist.p_Discard();
			m_gplace_item_slist=null;
		}
		if(m_overlay_layer1!=null){
			m_overlay_layer1.p_Discard();
			m_overlay_layer1=null;
		}
		if(m_limit_bg!=null){
			m_limit_bg.p_Discard();
			m_limit_bg=null;
		}
		if(m_act_item_map!=null){
			c_ValueEnumerator28 t_act_enum=m_act_item_map.p_Values().p_ObjectEnumerator();
			while(t_act_enum.p_HasNext()){
				c_sLayer t_act_node=t_act_enum.p_NextObject();
				if(t_act_node!=null){
					t_act_node.p_Discard();
				}
			}
			m_act_item_map.p_Clear2();
		}
		if(m_effect!=null){
			m_effect.p_Discard();
			m_effect=null;
		}
		if(m_bg!=null){
			m_bg.p_Discard();
			m_bg=null;
		}
		if(m_super_heffect!=null){
			m_super_heffect.p_Discard();
			m_super_heffect=null;
		}
		if(m_normal_heffect!=null){
			m_normal_heffect.p_Discard();
			m_normal_heffect=null;
		}
		if(m_effect_res!=null){
			m_effect_res.p_Discard();
			m_effect_res=null;
		}
		if(m_heffect_res1!=null){
			m_heffect_res1.p_Discard();
			m_heffect_res1=null;
		}
		if(m_heffect_res2!=null){
			m_heffect_res2.p_Discard();
			m_heffect_res2=null;
		}
		if(m_hbg_effect_res!=null){
			m_hbg_effect_res.p_Discard();
			m_hbg_effect_res=null;
		}
		if(m_yadianna_effect!=null){
			m_yadianna_effect.p_Discard();
			m_yadianna_effect=null;
		}
		if(m_yadianna_eff_res!=null){
			m_yadianna_eff_res.p_Discard();
			m_yadianna_eff_res=null;
		}
		// Preview icons are cleared before their list layer is discarded.
		p_ClearLookList();
		if(m_look_list_layer!=null){
			m_look_list_layer.p_Discard();
			m_look_list_layer=null;
		}
		p_ClearHero();
		p_HeroFragClear();
		return 0;
	}
	public final int p_OnRecvVer(boolean t__issuccess)
	{
		if(t__issuccess){
			p_LotteryFormInit();
		}else{
			bb_base_scene.g_game.p_ShowMessage("请重新打开界面",false,2000);
		}
		return 0;
	}
	public final int p_OnRecvLotteryHeroList(c_List30 t_hero_list)
	{
		if(t_hero_list!=null){
			// The close button is raised to z 4 so it stays above the result layer.
			m_closeButton.p_Z2(4.0f);
			m_lotter_main_content.p_SetZOrder(1);
			int t_lottery_fee=0;
			// Ten draw: adds 10 to the type's stored "ltimes" and shows the titles for that count.
			// If the type has no stored state, the count starts from 0, so 10 is used.
			if(m_count_type==1){
				t_lottery_fee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_TenPrice;
				m_lottery_main_panel.p_Hide();
				m_lottery_layer.p_Show();
				m_lottery_ten_panel.p_Show();
				m_lottery_isShow=true;
				m_is_lotteryone=false;
				int t_curr_times=0;
				c_sGameProperty t_rinfo;
				if(m_lottery_type==2){
					c_sRecruitHero t_rhinfo=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type);
					if(t_rhinfo!=null && t_rhinfo.m_HitStar5!=null){
						t_rinfo=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(m_lottery_type);
						if(t_rinfo!=null){
							t_curr_times=t_rinfo.p_GetIntValue("ltimes");
							t_rinfo.p_SetIntValue("ltimes",t_curr_times+10,0);
						}
						int t_lottery_times=t_curr_times+10;
						int t_curr_star_num2=p_LotteryBestTime(t_lottery_times,m_lottery_type);
						if(t_curr_star_num2==1){
							m_startitle1.p_Hide();
							m_startitle2.p_Show();
							m_show_stitle_type=2;
						}else{
							m_glottry_times.p_Text2(String.valueOf(t_curr_star_num2));
							m_super_glottry_times.p_Text2(String.valueOf(t_curr_star_num2));
							m_normal_glottry_times.p_Text2(String.valueOf(t_curr_star_num2));
							m_startitle1.p_Show();
							m_startitle2.p_Hide();
							m_show_stitle_type=1;
						}
					}else{
						m_startitle1.p_Hide();
						m_startitle2.p_Hide();
						m_show_stitle_type=3;
					}
				}
				if(m_lottery_type==3){
					c_sRecruitHero t_rhinfo2=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type);
					if(t_rhinfo2!=null && t_rhinfo2.m_HitStar5!=null){
						t_rinfo=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(m_lottery_type);
						if(t_rinfo!=null){
							t_curr_times=t_rinfo.p_GetIntValue("ltimes");
							t_rinfo.p_SetIntValue("ltimes",t_curr_times+10,0);
						}
						int t_lottery_times=t_curr_times+10;
						int t_curr_star_num3=p_LotteryBestTime(t_lottery_times,m_lottery_type);
						if(t_curr_star_num3==1){
							m_lstartitle1.p_Hide();
							m_lstartitle2.p_Show();
							m_show_stitle_type=2;
						}else{
							m_limit_times.p_Text2(String.valueOf(t_curr_star_num3));
							m_super_glottry_times.p_Text2(String.valueOf(t_curr_star_num3));
							m_normal_glottry_times.p_Text2(String.valueOf(t_curr_star_num3));
							m_lstartitle1.p_Show();
							m_lstartitle2.p_Hide();
							m_show_stitle_type=1;
						}
					}else{
						m_lstartitle1.p_Hide();
						m_lstartitle2.p_Hide();
						m_show_stitle_type=3;
					}
				}
			}
			// One-hero draw, including assembly (type 4, which has no price and so is charged 0).
			// It hides the close button until the reveal offers it again and adds 1 to "ltimes".
			if(m_count_type==0){
				if(m_lottery_type!=4){
					t_lottery_fee=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type).m_Price;
				}
				m_lottery_main_panel.p_Hide();
				m_lottery_layer.p_Show();
				m_nomal_lottery_panel.p_Show();
				m_lottery_isShow=true;
				m_is_lotteryone=true;
				m_lottery_sure_btn.p_Hide();
				m_closeButton.p_Hide();
				int t_curr_times2=0;
				c_sGameProperty t_rinfo2;
				int t_curr_star_num4;
				if(m_lottery_type==2){
					c_sRecruitHero t_rhinfo3=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type);
					if(t_rhinfo3!=null && t_rhinfo3.m_HitStar5!=null){
						t_rinfo2=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(m_lottery_type);
						if(t_rinfo2!=null){
							t_curr_times2=t_rinfo2.p_GetIntValue("ltimes");
							t_rinfo2.p_SetIntValue("ltimes",t_curr_times2+1,0);
						}
						t_curr_star_num4=p_LotteryBestTime(t_curr_times2+1,2);
						if(t_curr_star_num4==1){
							m_startitle1.p_Hide();
							m_startitle2.p_Show();
							m_show_stitle_type=2;
						}else{
							m_super_glottry_times.p_Show();
							m_normal_glottry_times.p_Show();
							m_glottry_times.p_Text2(String.valueOf(t_curr_star_num4));
							m_super_glottry_times.p_Text2(String.valueOf(t_curr_star_num4));
							m_normal_glottry_times.p_Text2(String.valueOf(t_curr_star_num4));
							m_startitle1.p_Show();
							m_startitle2.p_Hide();
							m_show_stitle_type=1;
						}
					}else{
						m_startitle1.p_Hide();
						m_startitle2.p_Hide();
						m_show_stitle_type=3;
					}
					// If the type's free countdown has reached 0 (this draw may have used the free
					// one), it restarts from FreeInterval, converted from hours to seconds, both
					// in the recruit state and in m_tick_map.
					int t_ftiem=bb_base_scene.g_gamenet.m_tick_map.p_Get("glottery_tick#"+String.valueOf(m_lottery_type));
					if(t_ftiem<=0){
						int t_stiem=bb_base_scene.g_basePublic.p_ConvertHourToSecond(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(2).m_FreeInterval);
						c_sGameProperty t_rinfo3=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(m_lottery_type);
						if(t_rinfo3!=null){
							t_rinfo3.p_SetIntValue("lfreetime",t_stiem,0);
						}
						m_free_tick=NativeTime.GetTickCount();
						bb_base_scene.g_gamenet.m_tick_map.p_Update6("glottery_tick#"+String.valueOf(m_lottery_type),t_stiem);
					}
				}
				if(m_lottery_type==3){
					c_sRecruitHero t_rhinfo4=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(m_lottery_type);
					if(t_rhinfo4!=null && t_rhinfo4.m_HitStar5!=null){
						t_rinfo2=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(m_lottery_type);
						if(t_rinfo2!=null){
							t_curr_times2=t_rinfo2.p_GetIntValue("ltimes");
							t_rinfo2.p_SetIntValue("ltimes",t_curr_times2+1,0);
						}
						t_curr_star_num4=p_LotteryBestTime(t_curr_times2+1,3);
						if(t_curr_star_num4==1){
							m_lstartitle1.p_Hide();
							m_lstartitle2.p_Show();
							m_show_stitle_type=2;
						}else{
							m_super_glottry_times.p_Show();
							m_normal_glottry_times.p_Show();
							m_limit_times.p_Text2(String.valueOf(t_curr_star_num4));
							m_super_glottry_times.p_Text2(String.valueOf(t_curr_star_num4));
							m_normal_glottry_times.p_Text2(String.valueOf(t_curr_star_num4));
							m_lstartitle1.p_Show();
							m_lstartitle2.p_Hide();
							m_show_stitle_type=1;
						}
					}else{
						m_lstartitle1.p_Hide();
						m_lstartitle2.p_Hide();
						m_show_stitle_type=3;
					}
					int t_ftiem2=bb_base_scene.g_gamenet.m_tick_map.p_Get("glottery_tick#"+String.valueOf(m_lottery_type));
					if(t_ftiem2<=0){
						int t_lstiem=bb_base_scene.g_basePublic.p_ConvertHourToSecond(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3).m_FreeInterval);
						c_sGameProperty t_rinfo4=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(m_lottery_type);
						if(t_rinfo4!=null){
							t_rinfo4.p_SetIntValue("lfreetime",t_lstiem,0);
						}
						m_free_tick=NativeTime.GetTickCount();
						bb_base_scene.g_gamenet.m_tick_map.p_Update6("glottery_tick#"+String.valueOf(m_lottery_type),t_lstiem);
					}
				}
			}
			// Local charge: type 1 takes the fee from consumable 3006. For types 2 and 3, a
			// pending free flag is cleared, its label is restored and Gold is taken only if this
			// was a ten draw; without the flag the fee is always taken. Type 4 takes nothing.
			int lotteryType=m_lottery_type;
			if(lotteryType==1){
				bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,3006,t_lottery_fee);
				m_lottery_token_count.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3006)));
			}else{
				if(lotteryType==2){
					if(m_isfree_lottery==true){
						m_isfree_lottery=false;
						m_glottery_btn_label.p_Text2("招募1次(水晶 "+String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(2).m_Price)+")");
						if(m_count_type==1){
							bb_base_scene.g_gmarket.p_SetLastReason("GOLD_LOTTERY");
							int t_curr_gold=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
							int t_gold=t_curr_gold-t_lottery_fee;
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",t_gold,0);
							m_lottery_gold_count.p_Text2(String.valueOf(t_gold));
						}
					}else{
						bb_base_scene.g_gmarket.p_SetLastReason("GOLD_LOTTERY");
						int t_curr_gold2=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
						int t_gold2=t_curr_gold2-t_lottery_fee;
						bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",t_gold2,0);
						m_lottery_gold_count.p_Text2(String.valueOf(t_gold2));
					}
				}else{
					if(lotteryType==3){
						if(m_isfree_llottery==true){
							m_isfree_llottery=false;
							m_llottery_btn_label.p_Text2("招募1次(水晶 "+String.valueOf(bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3).m_Price)+")");
							if(m_count_type==1){
								bb_base_scene.g_gmarket.p_SetLastReason("LIMIT_LOTTERY");
								int t_curr_gold3=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
								int t_gold3=t_curr_gold3-t_lottery_fee;
								bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",t_gold3,0);
								m_lottery_gold_count.p_Text2(String.valueOf(t_gold3));
							}
						}else{
							bb_base_scene.g_gmarket.p_SetLastReason("LIMIT_LOTTERY");
							int t_lcurr_gold=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
							int t_lgold=t_lcurr_gold-t_lottery_fee;
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",t_lgold,0);
							m_lottery_gold_count.p_Text2(String.valueOf(t_lgold));
						}
					}
				}
			}
			// Clears all ten slots, then fills one per returned id. The reply must not hold more
			// than ten ids, since m_hero_arr has ten slots.
			for(int t_i=0;t_i<bb_std_lang.length(m_hero_arr);t_i=t_i+1){
				m_hero_arr[t_i]=-1;
			}
			int t_len=t_hero_list.p_Count();
			boolean t_isfirst=true;
			String t_jstr="";
			// Joins the animation paths with commas into one queue list, for example
			// "hero_ani/a.json,hero_ani/b.json".
			for(int t_list_index=0;t_list_index<t_len;t_list_index=t_list_index+1){
				m_hero_arr[t_list_index]=t_hero_list.p_Get2(t_list_index);
				c_sHero t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_arr[t_list_index]).p_GetIntValue("heroid"));
				if(t_isfirst==true){
					t_isfirst=false;
					t_jstr="hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero_info.m_model)+".json";
				}else{
					t_jstr=t_jstr+","+"hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero_info.m_model)+".json";
				}
			}
			bb_.g_WriteLog("jstr :"+t_jstr,false);
			// The "lottery_ten" queue comes back through p_UIInit's non-main branch, which builds
			// the sprites and starts the reveal.
			bb_resourcequeue.g_CreateResourceQueue(this,"lottery_ten",t_jstr,true);
			// One pass of neighbour swaps by star count moves the highest-star hero to the last
			// slot: stars [5,3,4] become [3,4,5], while [4,5,3] becomes [4,3,5]. The add and
			// subtract steps exchange two ids without a temporary.
			if(t_len>1){
				for(int t_sort_index=0;t_sort_index<t_len-1;t_sort_index=t_sort_index+1){
					c_sHero t_hero_info2=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_arr[t_sort_index]).p_GetIntValue("heroid"));
					c_sHero t_next_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_arr[t_sort_index+1]).p_GetIntValue("heroid"));
					if(t_hero_info2.m_star/10>t_next_info.m_star/10){
						m_hero_arr[t_sort_index]=m_hero_arr[t_sort_index]+m_hero_arr[t_sort_index+1];
						m_hero_arr[t_sort_index+1]=m_hero_arr[t_sort_index]-m_hero_arr[t_sort_index+1];
						m_hero_arr[t_sort_index]=m_hero_arr[t_sort_index]-m_hero_arr[t_sort_index+1];
					}
				}
			}
			bb_base_scene.g_game.m_guideScene.p_GuideStepOver3_4();
		}else{
			// A null hero list means there is nothing to show, so only the loading overlay is
			// removed.
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	public final int p_OnRecvGetHeroFrag(boolean t__issuccess)
	{
		if(t__issuccess){
			p_HeroFragInit();
		}
		return 0;
	}
	public final int p_OnRecvAssembleHero(boolean t__issuccess,int t_hid,int t_hfid)
	{
		if(t__issuccess){
			m_count_type=0;
			m_lottery_type=4;
			m_lotone_again_panel.p_Hide();
			m_normal_startitle1.p_Hide();
			m_normal_startitle2.p_Hide();
			m_super_startitle1.p_Hide();
			m_super_startitle2.p_Hide();
			c_sHeroFragment t_hfrag_info=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t_hfid);
			int t_exc_num=t_hfrag_info.m_neednum;
			// The owned count is read before p_ReduceItem, so t_has_num is the count after
			// assembly: owning 80 with 50 needed leaves 30.
			int t_hfdinfo=bb_base_scene.g_baseCfgInfo.m_heroFragmentDataMap.p_Get2(t_hfid);
			int t_has_num=t_hfdinfo-t_exc_num;
			Class<c_sLabel> t_label_class=c_sLabel.class;
			c_sLayer t_hfitem=m_herofrag_list.p_Get2(t_hfid);
			c_sLabel t_exchange_num=bb_std_lang.as(t_label_class, t_hfitem.p_FindByName("exchange_num",-2,0,0));
			bb_base_scene.g_baseCfgInfo.p_ReduceItem(6,t_hfid,t_exc_num);
			bb_base_scene.g_baseCfgInfo.p_AddItem(0,t_hfrag_info.m_buildheroid,t_hid,1);
			c_List30 t_hlist=new c_List30().m_List_new();
			t_hlist.p_AddLast30(t_hid);
			p_OnRecvLotteryHeroList(t_hlist);
			// With fragments left but fewer than needed (30 of 50), the row switches back to the
			// seek button and the count is shown in colour; with enough left it stays plain. With
			// none left, its icon and row are discarded and removed from both maps.
			if(t_has_num>0){
				if(t_has_num<t_exc_num){
					c_sObject t_seek_get_btn=t_hfitem.p_FindByName("seek_get_btn",-2,0,0);
					c_sObject t_assemble_btn=t_hfitem.p_FindByName("assemble_btn",-2,0,0);
					if(t_seek_get_btn!=null){
						t_seek_get_btn.p_Show();
					}
					if(t_assemble_btn!=null){
						t_assemble_btn.p_Hide();
					}
					t_exchange_num.p_Text2("<C14>"+String.valueOf(t_has_num)+"<CE>/"+String.valueOf(t_exc_num));
				}else{
					t_exchange_num.p_Text2(String.valueOf(t_has_num)+"/"+String.valueOf(t_exc_num));
				}
			}else{
				t_exchange_num.p_Text2("0/"+String.valueOf(t_exc_num));
				m_herofragicon_list.p_Get2(t_hfid).p_Discard();
				m_herofragicon_list.p_Remove6(t_hfid);
				t_hfitem.p_Discard();
				m_herofrag_list.p_Remove6(t_hfid);
			}
			// The red point is removed once p_HeroFragmentEnough reports false.
			if(bb_base_scene.g_basePublic.p_HeroFragmentEnough()==false){
				bb_base_scene.g_basePublic.p_RemoveRedPoint(m_form_name,m_herosoul_synthesis_btn);
			}
		}else{
			// A failed assembly only hides the background mask.
			m_lottery_bg_mask.p_Hide();
		}
		return 0;
	}
	public final int p_OnRecvRecruitState()
	{
		return 0;
	}
}
