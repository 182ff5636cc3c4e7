/*
 * Drives a step-by-step guided tutorial overlay as a scene drawn above the game. Progress lives in
 * the shared bb_base_scene.g_baseCfgInfo.m_guideDataMap, where each guide group number maps to a
 * node whose m_value is the step value recorded. A step is pending while m_value is below its
 * number, and most step methods also require an earlier group to have reached a given step. When a
 * step applies, the method finds the target widget in the current scene or a named form, calls
 * p_CreateShowMask to dim everything but a rectangle around it, then calls p_ShowGuideCat to place
 * the arrow, text panel and paged text, which p_OnClick advances. The StepOver methods report
 * steps through g_gamenet.p_SendPlayerGuide, and p_ClearGuideMask and p_ClearGuideCat take the
 * overlay down; resources must have loaded through p_OnAddChild and p_OnResourceQueueLoaded before
 * any overlay is built.
 */
package com.jalmeno.mjdld;

class c_sGuideScene extends c_sScene
{
	/**
	 * Four dimming strips around the highlighted rectangle, indexed left, right, top and bottom by
	 * p_CreateShowMask; null entries mean no mask is shown.
	 */
	c_sRectangle[] m_guide_mask=new c_sRectangle[4];
	/**
	 * True between p_CreateShowMask and p_ClearGuideMask; p_ShowGuideCat does nothing while it is
	 * false, and p_OnRender draws the outline only while it is true.
	 */
	boolean m_isdrawrect=false;
	/**
	 * Centre of the highlighted rectangle in design coordinates, truncated to int from the float
	 * passed to p_CreateShowMask.
	 */
	int m_draw_x=0;
	int m_draw_y=0;
	/**
	 * Full width and height of the highlighted rectangle; they are halved when edges are computed,
	 * so odd sizes lose one unit in integer division, e.g. 101/2 gives 50.
	 */
	int m_draw_w=0;
	int m_draw_h=0;
	/**
	 * Full-screen invisible rectangle tagged "10000" that catches taps to page through the text;
	 * it exists only while unseen pages remain.
	 */
	c_sRectangle m_guideTouchMask=null;
	c_sSprite m_guideEffect=null;
	c_sSprite m_guideCat=null;
	c_sLayer m_guideText=null;
	c_sImage m_guideTextBg=null;
	c_sImage m_guideArraw=null;
	c_sLayer m_guidebg_layer=null;
	/**
	 * Guide text for the current step as returned by p_GetLang, with pages separated by "|".
	 */
	String m_lang="";
	/**
	 * Index of the next page to show; p_ShowGuideCat sets it to 1 after showing page 0, and
	 * p_OnClick advances it.
	 */
	int m_langidx=0;
	/**
	 * Number of pages in m_lang after splitting on "|".
	 */
	int m_langlen=0;
	/**
	 * Animation set, sprite sheet and font are created in p_OnResourceQueueLoaded and stay null
	 * until then; p_ShowGuideCat relies on all three.
	 */
	c_sCocoStudioAnimation m_aniRes=null;
	c_sSpriteSheet m_imgresfile=null;
	c_Font m_fontGuild=null;
	/**
	 * Reports step 4 of group 3 to the server while the local record is still below 4, without
	 * changing the local m_value. If p_GuideStep3_4 has already raised that value to 4, nothing is
	 * sent. Returns 0 in every case.
	 */
	public final int p_GuideStepOver3_4(){
		int t_guidea=3;
		int t_guides=4;
		// A missing node means no send: the record must exist and still be below the step.
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
		}
		return 0;
	}
	/**
	 * Turns dragging on or off for the scroll layers of the current scene and of four named forms.
	 * p_CreateShowMask passes false and p_ClearGuideMask passes true, so these surfaces stay fixed
	 * while a mask is up. Nothing happens when no game scene is set. Always returns 0.
	 */
	public final int p_SetAllLayerDragable(boolean t__isdragable){
		if(bb_base_scene.g_game.m_gameScene!=null){
			// Scene id 6 is read as a c_sCityScene and id 10 as a c_sCopyScene; any other id
			// changes no scene layer, but the form checks below still run.
			boolean t_1=bb_base_scene.g_game.m_gameScene.m_sceneId==6;
			c_sScene p_gameScene=bb_base_scene.g_game.m_gameScene;
			if(t_1){
				bb_std_lang.as(c_sCityScene.class, p_gameScene).m_layerCity.p_SetDragable(t__isdragable, false);
			}else{
				boolean t_2=bb_base_scene.g_game.m_gameScene.m_sceneId==10;
				c_sScene p_gameScene2=bb_base_scene.g_game.m_gameScene;
				if(t_2){
					bb_std_lang.as(c_sCopyScene.class, p_gameScene2).m_sLayerBuild.p_SetDragable(t__isdragable,false);
				}
			}
			// Each form is fetched by name and checked with bb_std_lang.as, so a missing form, or
			// one of another class, is skipped; the list field is also checked for null before
			// use.
			Class<c_gSelectionLevelForm> t_is=c_gSelectionLevelForm.class;
			c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("selection_level_form");
			if(bb_std_lang.as(t_is,t_form)!=null && bb_std_lang.as(c_gSelectionLevelForm.class,t_form).m_level_scroll_rect!=null){
				bb_std_lang.as(c_gSelectionLevelForm.class,t_form).m_level_scroll_rect.p_SetDragable(t__isdragable,false);
			}
			Class<c_gStartFightForm> t_is2=c_gStartFightForm.class;
			t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("start_fight_form");
			if(bb_std_lang.as(t_is2,t_form)!=null && bb_std_lang.as(c_gStartFightForm.class,t_form).m_reward_list!=null){
				bb_std_lang.as(c_gStartFightForm.class,t_form).m_reward_list.p_SetDragable(t__isdragable,false);
			}
			Class<c_gLotteryMainForm> t_is3=c_gLotteryMainForm.class;
			t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
			if(bb_std_lang.as(t_is3,t_form)!=null && bb_std_lang.as(c_gLotteryMainForm.class,t_form).m_activity_list!=null){
				bb_std_lang.as(c_gLotteryMainForm.class,t_form).m_activity_list.p_SetDragable(t__isdragable,false);
			}
			// hero_setposition_form is looked up twice because two of its lists, m_selectitem_list
			// and m_heroitem_list, get the same change.
			Class<c_gHeroSetPositionForm> t_is4=c_gHeroSetPositionForm.class;
			t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
			if(bb_std_lang.as(t_is4,t_form)!=null && bb_std_lang.as(c_gHeroSetPositionForm.class,t_form).m_selectitem_list!=null){
				bb_std_lang.as(c_gHeroSetPositionForm.class,t_form).m_selectitem_list.p_SetDragable(t__isdragable,false);
			}
			Class<c_gHeroSetPositionForm> t_is5=c_gHeroSetPositionForm.class;
			t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
			if(bb_std_lang.as(t_is5,t_form)!=null && bb_std_lang.as(c_gHeroSetPositionForm.class,t_form).m_heroitem_list!=null){
				bb_std_lang.as(c_gHeroSetPositionForm.class,t_form).m_heroitem_list.p_SetDragable(t__isdragable,false);
			}
		}
		return 0;
	}
	/**
	 * Removes the dimming strips and the outline, restoring dragging first. Afterwards
	 * m_isdrawrect is false, so p_ShowGuideCat ignores calls until a new p_CreateShowMask. With no
	 * mask up, a call only re-enables dragging and resets the fields, since each slot is
	 * null-checked.
	 */
	public final int p_ClearGuideMask(){
		p_SetAllLayerDragable(true);
		for(int t_i=0;t_i<4;t_i=t_i+1){
			if(m_guide_mask[t_i]!=null){
				m_guide_mask[t_i].p_Discard();
				m_guide_mask[t_i]=null;
			}
		}
		// Resetting the rectangle together with the flag leaves no stale position for p_OnRender
		// or a later p_ShowGuideCat.
		m_isdrawrect=false;
		m_draw_x=0;
		m_draw_y=0;
		m_draw_w=0;
		m_draw_h=0;
		return 0;
	}
	/**
	 * Discards the arrow, text panel, text layer, effect sprite, m_guideCat sprite and
	 * tap-catching rectangle, nulling each so repeated calls do nothing. m_lang and the page
	 * counters are left as they are; p_ShowGuideCat resets them.
	 */
	public final int p_ClearGuideCat(){
		if(m_guideTouchMask!=null){
			m_guideTouchMask.p_Discard();
			m_guideTouchMask=null;
		}
		if(m_guideEffect!=null){
			m_guideEffect.p_Discard();
			m_guideEffect=null;
		}
		if(m_guideCat!=null){
			m_guideCat.p_Discard();
			m_guideCat=null;
		}
		if(m_guideText!=null){
			m_guideText.p_Discard();
			m_guideText=null;
		}
		if(m_guideTextBg!=null){
			m_guideTextBg.p_Discard();
			m_guideTextBg=null;
		}
		if(m_guideArraw!=null){
			m_guideArraw.p_Discard();
			m_guideArraw=null;
		}
		return 0;
	}
	/**
	 * Runs the base scene initialiser and returns this, so creation and setup can be chained in
	 * one expression.
	 */
	public final c_sGuideScene m_sGuideScene_new(){
		super.m_sScene_new();
		return this;
	}
	/**
	 * Dims the screen except a rectangle centred on (t__x, t__y) of size t__width by t__height,
	 * using four semi-transparent black strips. Example on a 960 by 640 display with centre
	 * 480,320 and size 100 by 60: the left strip covers x 0 to 430 at full height, the right
	 * starts at 530 with width 430, the top sits at x 430 with width 100 and height 290, and the
	 * bottom starts at y 350 with height 290. That leaves the hole 430 to 530 by 290 to 350.
	 */
	public final int p_CreateShowMask(float t__x,float t__y,float t__width,float t__height){
		// Order matters: p_ClearGuideMask ends by enabling dragging, so it must run before the
		// disable call on the next line, or the surfaces would be left draggable under the new
		// mask.
		p_ClearGuideMask();
		p_SetAllLayerDragable(false);
		for(int t_i=0;t_i<4;t_i=t_i+1){
			m_guide_mask[t_i]=(new c_sRectangle().m_sRectangle_new());
			int t_1=t_i;
			// Left and right strips span the full height, while the top and bottom strips span
			// only the hole's width, so the four never overlap. Each call passes left edge, top
			// edge, width and height.
			if(t_1==0){
				m_guide_mask[t_i].p_Create8(m_guidebg_layer, 0.0f, 0.0f, t__x-t__width/2.0f, bb_display.g_Display.p_Height());
			}else if(t_1==1){
				m_guide_mask[t_i].p_Create8(m_guidebg_layer, t__width/2.0f+t__x, 0.0f, bb_display.g_Display.p_Width()-(t__width/2.0f+t__x),bb_display.g_Display.p_Height());
			}else if(t_1==2){
				m_guide_mask[t_i].p_Create8(m_guidebg_layer, t__x-t__width/2.0f, 0.0f, t__width, t__y-t__height/2.0f);
			}else if(t_1==3){
				m_guide_mask[t_i].p_Create8(m_guidebg_layer,t__x-t__width/2.0f, t__height/2.0f+t__y,t__width,bb_display.g_Display.p_Height()-(t__height/2.0f+t__y));
			}
			// The strips are touchable and delegate to this scene. p_OnClick acts only on the
			// "10000" tag, so taps on them change nothing here. Black at alpha 0.5 and Z 0 keeps
			// them below the arrow, panel and text.
			m_guide_mask[t_i].p_SetHandle3(2);
			m_guide_mask[t_i].p_SetTouchable(true, false);
			m_guide_mask[t_i].p_SetEventDelegate(this,0);
			m_guide_mask[t_i].p_SetColor4(0.0f,0.0f,0.0f);
			m_guide_mask[t_i].p_Alpha2(0.5f);
			m_guide_mask[t_i].p_Z2(0.0f);
		}
		// These integer copies feed both p_ShowGuideCat's placement arithmetic and p_OnRender's
		// outline.
		m_isdrawrect=true;
		m_draw_x=(int)t__x;
		m_draw_y=(int)t__y;
		m_draw_w=(int)t__width;
		m_draw_h=(int)t__height;
		return 0;
	}
	/**
	 * Builds the pointer and text overlay around the rectangle from the last p_CreateShowMask;
	 * with m_isdrawrect false it returns without doing anything. Text comes from p_GetLang for
	 * t__guideinfo.m_lang and is split on "|" into pages. Page 0 is shown now, and when more pages
	 * exist a full-screen invisible tap catcher is added so p_OnClick can show the rest. Layers
	 * stack by Z: strips 0, arrow and panel 1, m_guideCat sprite 2, text 3, tap catcher 4. Always
	 * returns 0.
	 */
	public final int p_ShowGuideCat(c_sGuideLanguage t__guideinfo){
		if(m_isdrawrect){
			// Old overlay pieces are discarded first, so repeated calls for consecutive steps do
			// not leave sprites stacked on the layer.
			p_ClearGuideCat();
			// The split array is kept only in a local, so p_OnClick re-splits m_lang on every tap;
			// m_lang must stay unchanged while paging.
			m_lang=bb_base_scene.g_baseCfgInfo.p_GetLang(t__guideinfo.m_lang);
			String[] t_str=bb_std_lang.split(m_lang,"|");
			m_langidx=0;
			m_langlen=bb_std_lang.length(t_str);
			// The effect animation is placed at the hole's centre and loops its "action" sequence.
			m_guideEffect=(new c_sSprite().m_sSprite_new());
			m_guideEffect.p_Create11(m_guidebg_layer,m_draw_x,m_draw_y,m_aniRes,"xinshouyindao_q","");
			m_guideEffect.p_SetAction("action",true);
			m_guideArraw=(new c_sImage().m_sImage_new());
			m_guideArraw.p_Create5(m_guidebg_layer,0,0,m_imgresfile,"guidearrow",0,false);
			m_guideArraw.p_SetHandle3(7);
			m_guideArraw.p_Z2(1.0f);
			// m_arrow picks the edge of the hole the arrow sits on: 0 left, 1 right, 2 top, 3
			// bottom, rotated -90, 90, 0 or 180 degrees. Each case adds an endlessly looping move
			// of 10 units along that axis over 500, negative for left and top and positive for
			// right and bottom. With a hole centre of 480 and a width of 100, case 0 puts the
			// arrow at x 430 and case 1 at x 530. Other values leave it at 0,0 unrotated.
			int t_2=t__guideinfo.m_arrow;
			if(t_2==0){
				m_guideArraw.p_X2((float)(m_draw_x-m_draw_w/2));
				m_guideArraw.p_Y2((float)m_draw_y);
				m_guideArraw.p_TransAngle(-90.0f,0,true);
				m_guideArraw.p_TransX(-10,500,false).p_SetLoop(-1,false);
			}else if(t_2==1){
				m_guideArraw.p_X2((float)(m_draw_x+m_draw_w/2));
				m_guideArraw.p_Y2((float)m_draw_y);
				m_guideArraw.p_TransAngle(90.0f,0,true);
				m_guideArraw.p_TransX(10,500,false).p_SetLoop(-1,false);
			}else if(t_2==2){
				m_guideArraw.p_X2((float)m_draw_x);
				m_guideArraw.p_Y2((float)(m_draw_y-m_draw_h/2));
				m_guideArraw.p_TransY(-10,500,false).p_SetLoop(-1,false);
			}else if(t_2==3){
				m_guideArraw.p_X2((float)m_draw_x);
				m_guideArraw.p_Y2((float)(m_draw_y+m_draw_h/2));
				m_guideArraw.p_TransAngle(180.0f,0,true);
				m_guideArraw.p_TransY(10,500,false).p_SetLoop(-1,false);
			}
			m_guideTextBg=(new c_sImage().m_sImage_new());
			m_guideTextBg.p_Create5(m_guidebg_layer,0,0,m_imgresfile,"guidebg",0,false);
			m_guideTextBg.p_SetHandle3(1);
			m_guideTextBg.p_Z2(1.0f);
			// m_cat picks where the text panel goes relative to the hole, offset by half the
			// panel's own size: 0 left, 1 right, 2 above, 3 below, 4 upper left, 5 upper right, 6
			// lower left, 7 lower right. Right-hand placements add an extra 100. Example with a
			// hole centre of 480, a hole width of 100 and a 200-wide panel: case 0 gives x 430-100
			// = 330, and case 1 gives 530+100+100 = 730. Any other value leaves the panel at 0,0.
			int t_3=t__guideinfo.m_cat;
			if(t_3==0){
				m_guideTextBg.p_X2((float)(m_draw_x-m_draw_w/2)-m_guideTextBg.m__width/2.0f);
				m_guideTextBg.p_Y2((float)m_draw_y);
			}else if(t_3==1){
				m_guideTextBg.p_X2((float)(m_draw_x+m_draw_w/2)+m_guideTextBg.m__width/2.0f+100.0f);
				m_guideTextBg.p_Y2((float)m_draw_y);
			}else if(t_3==2){
				m_guideTextBg.p_X2((float)m_draw_x);
				m_guideTextBg.p_Y2((float)(m_draw_y-m_draw_h/2)-m_guideTextBg.m__height/2.0f);
			}else if(t_3==3){
				m_guideTextBg.p_X2((float)m_draw_x);
				m_guideTextBg.p_Y2((float)(m_draw_y+m_draw_h/2)+m_guideTextBg.m__height/2.0f);
			}else if(t_3==4){
				m_guideTextBg.p_X2((float)(m_draw_x-m_draw_w/2)-m_guideTextBg.m__width/2.0f);
				m_guideTextBg.p_Y2((float)(m_draw_y-m_draw_h/2)-m_guideTextBg.m__height/2.0f);
			}else if(t_3==5){
				m_guideTextBg.p_X2((float)(m_draw_x+m_draw_w/2)+m_guideTextBg.m__width/2.0f+100.0f);
				m_guideTextBg.p_Y2((float)(m_draw_y-m_draw_h/2)-m_guideTextBg.m__height/2.0f);
			}else if(t_3==6){
				m_guideTextBg.p_X2((float)(m_draw_x-m_draw_w/2)-m_guideTextBg.m__width/2.0f);
				m_guideTextBg.p_Y2((float)(m_draw_y+m_draw_h/2)+m_guideTextBg.m__height/2.0f);
			}else if(t_3==7){
				m_guideTextBg.p_X2((float)(m_draw_x+m_draw_w/2)+m_guideTextBg.m__width/2.0f+100.0f);
				m_guideTextBg.p_Y2((float)(m_draw_y+m_draw_h/2)+m_guideTextBg.m__height/2.0f);
			}
			// The m_guideCat sprite is placed at the panel's X minus half its width and Y plus
			// half its height, so it must be created after the panel's position is final. It is
			// drawn at double scale on Z 2.
			m_guideCat=(new c_sSprite().m_sSprite_new());
			m_guideCat.p_Create11(m_guidebg_layer, (int)(m_guideTextBg.p_X()-m_guideTextBg.m__width/2.0f),(int)(m_guideTextBg.p_Y()+m_guideTextBg.m__height/2.0f),bb_base_scene.g_baseRes.m_aniRes,"x1_xiao_meng_mao","");
			m_guideCat.p_SetAction("stand",true);
			m_guideCat.p_SetScale(2.0f,2.0f);
			m_guideCat.p_Z2(2.0f);
			m_guideText=(new c_sLayer().m_sLayer_new());
			// The text box is 60% of the panel's width and height and is centred on the panel's X
			// and Y. The page is wrapped in the same prefix and suffix that p_OnClick uses.
			m_guideText.p_CreateTextLayer(m_guidebg_layer, (int)(m_guideTextBg.m__width*0.6f), (int)(m_guideTextBg.m__height*0.6f), m_fontGuild, "<C22>"+t_str[m_langidx]+"<CE>");
			m_guideText.p_X2(m_guideTextBg.p_X());
			m_guideText.p_Y2(m_guideTextBg.p_Y());
			m_guideText.p_SetHandle3(1);
			m_guideText.p_Z2(3.0f);
			// From here m_langidx points at the next unseen page. With a single page (m_langlen
			// 1), no tap catcher is made and the text stays fixed.
			m_langidx+=1;
			if(m_langidx<m_langlen){
				m_guideTouchMask=(new c_sRectangle().m_sRectangle_new());
				// The catcher covers 0,0 to the full display width and height, including the hole.
				m_guideTouchMask.p_Create8(m_guidebg_layer,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
				m_guideTouchMask.p_SetHandle3(2);
				// The "10000" tag is how p_OnClick tells this catcher apart from the mask strips,
				// which share the same delegate. Alpha 0 and Z 4 keep it invisible and on top.
				m_guideTouchMask.m_Tag="10000";
				m_guideTouchMask.p_SetTouchable(true, false);
				m_guideTouchMask.p_SetEventDelegate(this,0);
				m_guideTouchMask.p_Alpha2(0.0f);
				m_guideTouchMask.p_Z2(4.0f);
			}
		}
		return 0;
	}
	/**
	 * Shows step 1 of group 4 once step 4 of group 3 is done and group 4 is still below 1. The
	 * text record "4-1" is fetched from m_guideMap, and when its m_lang is not empty the close
	 * button of lottery_main_form is highlighted and true is returned. Otherwise it returns false
	 * and shows nothing. Most methods below repeat this gate, lookup and show sequence with other
	 * numbers and targets.
	 */
	public final boolean p_GuideStep4_1(){
		int t_guidea=3;
		int t_guides=4;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		// The empty branch is the "not yet done" case. The else runs when the node is missing or
		// m_value is at least 4, so a group with no record counts as finished for this gate.
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=4;
			t_guides=1;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				// The key is the group and step joined by "-", here "4-1".
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gLotteryMainForm> t_is=c_gLotteryMainForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
					// Precondition: lottery_main_form must be open, since the cast result is
					// dereferenced without a null check.
					c_sButton t_closeBtn=bb_std_lang.as(t_is,t_form).m_closeButton;
					c_sImage t_img=t_closeBtn.m__normalImage;
					// Real screen positions are divided by the display scale to get design
					// coordinates, while width and height pass unscaled. The button image's
					// position is used directly as the rectangle centre.
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Opening step: while group 1 is below step 1, it puts the current scene into a waiting state,
	 * switches to scene 12, logs a marker and returns true. No mask is shown.
	 */
	public final boolean p_GuideStep1_1(){
		int t_guidea=1;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			// The waiting state is set on the outgoing scene before p_ChangeScene2 switches away
			// from it.
			bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true,0.5f);
			bb_base_scene.g_game.p_ChangeScene2(12,false);
			bb_.g_WriteLog("@@@opening..........",false);
			return true;
		}
		return false;
	}
	/**
	 * While group 1 is below step 2, it opens the full-screen guidetalk_form over the current game
	 * scene and returns true. No mask is created here.
	 */
	public final boolean p_GuideStep1_2(){
		int t_guidea=1;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(bb_base_scene.g_game.m_gameScene,"guidetalk_form",(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),15,1,true,false,null,true);
			return true;
		}
		return false;
	}
	/**
	 * Once group 1 has reached step 2 (or has no record) and group 2 is below step 1, it switches
	 * the city scene to main state 10017 and then highlights building 10000.
	 */
	public final boolean p_GuideStep2_1(){
		int t_guidea=1;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=2;
			t_guides=1;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					// The current game scene must be a c_sCityScene; the state change runs before
					// the building image is read.
					bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_SetMainState(10017);
					c_sImage t_img=bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).m_buildMap.p_Get2(10000).m_imgBuild;
					// Enlarging by 1.1 leaves a margin around the image: a 200 by 100 building
					// image gives a 220 by 110 hole.
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width*1.1f,t_img.m__height*1.1f);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 2-2 highlights the first point image of the copy scene's first point map; a
	 * c_sCopyScene must be current.
	 */
	public final boolean p_GuideStep2_2(){
		int t_guidea=1;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=2;
			t_guides=2;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					c_sImage t_img=bb_std_lang.as(c_sCopyScene.class, bb_base_scene.g_game.m_gameScene).m_pointArrMap[0].p_Get2(0);
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 2-3 highlights level button 1 of selection_level_form.
	 */
	public final boolean p_GuideStep2_3(){
		int t_guidea=1;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=2;
			t_guides=3;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gSelectionLevelForm> t_is=c_gSelectionLevelForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("selection_level_form");
					c_SingleImageButton t_img=bb_std_lang.as(t_is,t_form).m_normalbtnMap.p_Get2(1).m_level_btn;
					// Half the width and height are added to the scaled position, so the hole is
					// centred on the button when its real position marks its top-left corner.
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale+t_img.m__width/2.0f,t_img.m__realY/bb_display.g_Display.m__yScale+t_img.m__height/2.0f,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 2-4 highlights the first fight button of start_fight_form.
	 */
	public final boolean p_GuideStep2_4(){
		int t_guidea=1;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=2;
			t_guides=4;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gStartFightForm> t_is=c_gStartFightForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("start_fight_form");
					c_sImage t_img=bb_std_lang.as(t_is,t_form).m_fight_btn1.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 2-5 highlights the fight scene's pass button and, unlike most show steps, raises group
	 * 2's local m_value to 5 straight away.
	 */
	public final boolean p_GuideStep2_5(){
		int t_guidea=1;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=2;
			t_guides=5;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					c_sImage t_img=bb_std_lang.as(c_sFightScene.class, bb_base_scene.g_game.m_gameScene).m_btnPass.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					// Raising the local record here means a later p_GuideStepOver2_5 finds the
					// step done and sends nothing, and a second call of this method returns false.
					t_guidedata.m_value=t_guides;
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Marks group 1 step 1 done locally and reports it to the server, only when the record exists
	 * and is below 1; later calls do nothing. Returns 0.
	 */
	public final int p_GuideStepOver1_1(){
		int t_guidea=1;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			t_guidedata.m_value=t_guides;
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
		}
		return 0;
	}
	/**
	 * Does the same as p_GuideStepOver1_1 for group 1 step 2. The raised value also stops
	 * p_GuideStep1_2 from opening the talk form again.
	 */
	public final int p_GuideStepOver1_2(){
		int t_guidea=1;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			t_guidedata.m_value=t_guides;
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
		}
		return 0;
	}
	/**
	 * Sends group 2 step 5 while the local record is below 5, leaving m_value unchanged.
	 */
	public final int p_GuideStepOver2_5(){
		int t_guidea=2;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
		}
		return 0;
	}
	/**
	 * Gated on group 4 having reached step 6 (or having no record), it sends group 5 step 5 while
	 * the local value is below 5, without changing m_value. p_GuideStep5_5 raises that value to 5
	 * itself, so calling it first suppresses this send.
	 */
	public final int p_GuideStepOver5_5(){
		int t_guidea=4;
		int t_guides=6;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=5;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
			}
		}
		return 0;
	}
	/**
	 * Step 3-1, gated on group 2 step 5, highlights the copy scene's close button.
	 */
	public final boolean p_GuideStep3_1(){
		int t_guidea=2;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=3;
			t_guides=1;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					c_sButton t_btnClose=bb_std_lang.as(c_sCopyScene.class, bb_base_scene.g_game.m_gameScene).m_btnClose;
					c_sImage t_img=t_btnClose.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-1, gated on group 4 step 6, sets city state 10017 and highlights building 10000 at
	 * 110% size, as step 2-1 does.
	 */
	public final boolean p_GuideStep5_1(){
		int t_guidea=4;
		int t_guides=6;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=1;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_SetMainState(10017);
					c_sImage t_img=bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).m_buildMap.p_Get2(10000).m_imgBuild;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width*1.1f,t_img.m__height*1.1f);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-2 highlights the copy scene's first point image, as step 2-2 does.
	 */
	public final boolean p_GuideStep5_2(){
		int t_guidea=4;
		int t_guides=6;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=2;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					c_sImage t_img=bb_std_lang.as(c_sCopyScene.class, bb_base_scene.g_game.m_gameScene).m_pointArrMap[0].p_Get2(0);
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-3 highlights level button 2 of selection_level_form, centred with the same half-size
	 * offset as step 2-3.
	 */
	public final boolean p_GuideStep5_3(){
		int t_guidea=4;
		int t_guides=6;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=3;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gSelectionLevelForm> t_is=c_gSelectionLevelForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("selection_level_form");
					c_SingleImageButton t_img=bb_std_lang.as(t_is,t_form).m_normalbtnMap.p_Get2(2).m_level_btn;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale+t_img.m__width/2.0f,t_img.m__realY/bb_display.g_Display.m__yScale+t_img.m__height/2.0f,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-4 highlights the first fight button of start_fight_form.
	 */
	public final boolean p_GuideStep5_4(){
		int t_guidea=4;
		int t_guides=6;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=4;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gStartFightForm> t_is=c_gStartFightForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("start_fight_form");
					c_sImage t_img=bb_std_lang.as(t_is,t_form).m_fight_btn1.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Reports group 4 step 6 and records it locally. This is the value that the group 5 show steps
	 * and p_GuideStepOver5_5 check as their gate.
	 */
	public final int p_GuideStepOver4_6(){
		int t_guidea=4;
		int t_guides=6;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
			t_guidedata.m_value=t_guides;
		}
		return 0;
	}
	/**
	 * Step 5-5 highlights the fight scene's pass button and records group 5 as step 5 locally at
	 * once.
	 */
	public final boolean p_GuideStep5_5(){
		int t_guidea=4;
		int t_guides=6;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=5;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					c_sImage t_img=bb_std_lang.as(c_sFightScene.class, bb_base_scene.g_game.m_gameScene).m_btnPass.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					// After this, the group 5 steps 6 to 12, whose gate is group 5 reaching step
					// 5, become eligible.
					t_guidedata.m_value=t_guides;
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-6 highlights the copy scene's close button once group 5 has reached step 5.
	 */
	public final boolean p_GuideStep5_6(){
		int t_guidea=5;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=6;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					c_sButton t_btn=bb_std_lang.as(c_sCopyScene.class, bb_base_scene.g_game.m_gameScene).m_btnClose;
					c_sImage t_img=t_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-7 switches the city scene to main state 10018 and highlights its hero button.
	 */
	public final boolean p_GuideStep5_7(){
		int t_guidea=5;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=7;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_SetMainState(10018);
					c_sButton t_btn=bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).m_btnHero;
					c_sImage t_img=t_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 4-2, gated on group 3 step 4, uses the same city state 10018 and hero button as step
	 * 5-7.
	 */
	public final boolean p_GuideStep4_2(){
		int t_guidea=3;
		int t_guides=4;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=4;
			t_guides=2;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_SetMainState(10018);
					c_sImage t_img=bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).m_btnHero.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 3-2 sets city state 10017 and highlights building 10008 at 110% size.
	 */
	public final boolean p_GuideStep3_2(){
		int t_guidea=2;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=3;
			t_guides=2;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_SetMainState(10017);
					c_sImage t_img=bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).m_buildMap.p_Get2(10008).m_imgBuild;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width*1.1f,t_img.m__height*1.1f);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Runs the same checks as p_GuideStep3_3 without touching the display, so a caller can test
	 * whether step 3-3 would show.
	 */
	public final boolean p_JudgeGuideStep3_3(){
		int t_guidea=2;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=3;
			t_guides=3;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 3-3 highlights the lottery button of lottery_main_form.
	 */
	public final boolean p_GuideStep3_3(){
		int t_guidea=2;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=3;
			t_guides=3;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gLotteryMainForm> t_is=c_gLotteryMainForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
					c_sImage t_img=bb_std_lang.as(t_is,t_form).m_glottery_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 3-4 highlights the look-hero button of lottery_main_form and records group 3 as step 4
	 * locally, which opens the gate for the group 4 steps.
	 */
	public final boolean p_GuideStep3_4(){
		int t_guidea=2;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=3;
			t_guides=4;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gLotteryMainForm> t_is=c_gLotteryMainForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
					c_sButton m_look_hero_btn=bb_std_lang.as(t_is,t_form).m_look_hero_btn;
					c_sImage t_img=bb_std_lang.as(c_gLotteryMainForm.class,t_form).m_look_hero_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					t_guidedata.m_value=t_guides;
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-8 highlights an entry in hero_setposition_form's hero list. The rectangle takes the
	 * size of m_guide_list_heroitem's parent, and its centre sits 1.5 parent widths right of and
	 * half a parent height below the list layer's scaled position. Example: a list at 100,200
	 * after scaling with a 120 by 80 parent gives a centre of 280,240.
	 */
	public final boolean p_GuideStep5_8(){
		int t_guidea=5;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=8;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroSetPositionForm> t_is=c_gHeroSetPositionForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
					c_sLayer t_item=bb_std_lang.as(t_is,t_form).m_guide_list_heroitem;
					c_sLayer t_listlayer=bb_std_lang.as(c_gHeroSetPositionForm.class,t_form).m_heroitem_list;
					p_CreateShowMask(t_listlayer.m__realX/bb_display.g_Display.m__xScale+t_item.m__parent.m__width*1.5f,t_listlayer.m__realY/bb_display.g_Display.m__yScale+t_item.m__parent.m__height/2.0f,t_item.m__parent.m__width,t_item.m__parent.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 4-3 highlights the m_hsetpos_check checkbox of hero_setposition_form.
	 */
	public final boolean p_GuideStep4_3(){
		int t_guidea=3;
		int t_guides=4;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=4;
			t_guides=3;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroSetPositionForm> t_is=c_gHeroSetPositionForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
					c_sCheckBox t_btn=bb_std_lang.as(t_is,t_form).m_hsetpos_check;
					c_sImage t_img=t_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 4-4 highlights position cell 1 of hero_setposition_form, centred by adding half the
	 * cell size to its scaled position.
	 */
	public final boolean p_GuideStep4_4(){
		int t_guidea=3;
		int t_guides=4;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=4;
			t_guides=4;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroSetPositionForm> t_is=c_gHeroSetPositionForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
					c_gHeroCell t_cell=bb_std_lang.as(t_is,t_form).m_position_list[1];
					p_CreateShowMask(t_cell.m__realX/bb_display.g_Display.m__xScale+t_cell.m__width/2.0f,t_cell.m__realY/bb_display.g_Display.m__yScale+t_cell.m__height/2.0f,t_cell.m__width,t_cell.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 4-5 highlights m_guide_heroitem. The rectangle is sized by the item but positioned from
	 * the m_selectitem_list layer's scaled origin plus half the item size.
	 */
	public final boolean p_GuideStep4_5(){
		int t_guidea=3;
		int t_guides=4;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=4;
			t_guides=5;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroSetPositionForm> t_is=c_gHeroSetPositionForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
					c_sLayer t_item=bb_std_lang.as(t_is,t_form).m_guide_heroitem;
					c_sLayer t_listlayer=bb_std_lang.as(c_gHeroSetPositionForm.class,t_form).m_selectitem_list;
					p_CreateShowMask(t_listlayer.m__realX/bb_display.g_Display.m__xScale+t_item.m__width/2.0f,t_listlayer.m__realY/bb_display.g_Display.m__yScale+t_item.m__height/2.0f,t_item.m__width,t_item.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 4-6 highlights the close button of hero_setposition_form.
	 */
	public final boolean p_GuideStep4_6(){
		int t_guidea=3;
		int t_guides=4;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=4;
			t_guides=6;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroSetPositionForm> t_is=c_gHeroSetPositionForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
					c_sButton t_btn=bb_std_lang.as(t_is,t_form).m_closeButton;
					c_sImage t_img=t_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Records system guide group 10 step 1 if it is pending, then removes the mask and overlay
	 * whether or not anything was sent. Always returns false.
	 */
	public final boolean p_GuideSystemStepOver1_1(){
		int t_guidea=10;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
			t_guidedata.m_value=t_guides;
		}
		p_ClearGuideMask();
		p_ClearGuideCat();
		return false;
	}
	/**
	 * Not gated on another group: while group 10 is below step 1 and the text "10-1" exists, it
	 * highlights the package_form equip item. The rectangle is centred from the item's corner
	 * using half its size and enlarged to 110%. It returns true once the text exists even when the
	 * item is null, in which case no overlay is shown.
	 */
	public final boolean p_GuideSystemStep1_1(){
		int t_guidea=10;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
			if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
				Class<c_gPackageForm> t_is=c_gPackageForm.class;
				c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
				c_sGroup t_img=bb_std_lang.as(t_is,t_form).m_guide_equip_item;
				if(t_img!=null){
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale+t_img.m__width*0.5f,t_img.m__realY/bb_display.g_Display.m__yScale+t_img.m__height*0.5f,t_img.m__width*1.1f,t_img.m__height*1.1f);
					p_ShowGuideCat(t_guideinfo);
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Still gated on group 10 step 1, but it shows the text stored under "10-2" and highlights the
	 * change button of the tips form found by the name "1". As with p_GuideSystemStep1_1, a null
	 * button still yields true with nothing shown.
	 */
	public final boolean p_GuideSystemStep1_2(){
		int t_guidea=10;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(2));
			if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
				Class<c_gEquipeTipsForm> t_is=c_gEquipeTipsForm.class;
				c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1");
				c_sButton t_img=bb_std_lang.as(t_is,t_form).m_ftips_change_btn;
				if(t_img!=null){
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width*1.1f,t_img.m__height*1.1f);
					p_ShowGuideCat(t_guideinfo);
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * True when group 12 is below step 1 and p_IsEliteOpen reports true; these are the same checks
	 * p_GuideSystemStep3_1 makes before showing anything.
	 */
	public final boolean p_IsGuideSystemStep3_1(){
		int t_guidea=12;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides && bb_base_scene.g_basePublic.p_IsEliteOpen()){
			return true;
		}
		return false;
	}
	/**
	 * Highlights the fight scene's pass button for group 12 step 1.
	 */
	public final boolean p_GuideSystemStep3_1(){
		int t_guidea=12;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides && bb_base_scene.g_basePublic.p_IsEliteOpen()){
			c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
			if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
				c_sButton t_btn=bb_std_lang.as(c_sFightScene.class, bb_base_scene.g_game.m_gameScene).m_btnPass;
				c_sImage t_img=t_btn.m__normalImage;
				p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
				p_ShowGuideCat(t_guideinfo);
				return true;
			}
		}
		return false;
	}
	/**
	 * Records group 11 step 2 if it is pending, then clears the overlay unconditionally. Always
	 * returns false.
	 */
	public final boolean p_GuideSystemStepOver2_2(){
		int t_guidea=11;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
			t_guidedata.m_value=t_guides;
		}
		p_ClearGuideMask();
		p_ClearGuideCat();
		return false;
	}
	/**
	 * Instance 110 must exist with m_finish at least 1 before group 11 step 1 is considered; the
	 * step then highlights the copy scene's first point image.
	 */
	public final boolean p_GuideSystemStep2_1(){
		// A missing instance record returns false here, before any guide data is read.
		c_sInstanceData t_instanceinfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(110);
		if(t_instanceinfo!=null && t_instanceinfo.m_finish>=1){
		}else {
			return false;
		}
		int t_guidea=11;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
			if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
				c_sImage t_img=bb_std_lang.as(c_sCopyScene.class, bb_base_scene.g_game.m_gameScene).m_pointArrMap[0].p_Get2(0);
				p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
				p_ShowGuideCat(t_guideinfo);
				return true;
			}
		}
		return false;
	}
	/**
	 * Highlights entry 0 of selection_level_form's m_award_box_close images for group 11 step 2.
	 */
	public final boolean p_GuideSystemStep2_2(){
		int t_guidea=11;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
			if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
				Class<c_gSelectionLevelForm> t_is=c_gSelectionLevelForm.class;
				c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("selection_level_form");
				c_sImage t_img=bb_std_lang.as(t_is,t_form).m_award_box_close[0];
				p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
				p_ShowGuideCat(t_guideinfo);
				return true;
			}
		}
		return false;
	}
	/**
	 * Group 12 step 2, which also requires p_IsEliteOpen, highlights entry 1 of the copy scene's
	 * m_imgselect images.
	 */
	public final boolean p_GuideSystemStep3_2(){
		int t_guidea=12;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides && bb_base_scene.g_basePublic.p_IsEliteOpen()){
			c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
			if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
				c_sImage t_img=bb_std_lang.as(c_sCopyScene.class, bb_base_scene.g_game.m_gameScene).m_imgselect[1];
				p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
				p_ShowGuideCat(t_guideinfo);
				return true;
			}
		}
		return false;
	}
	/**
	 * Records group 12 step 2 only while p_IsEliteOpen is true and the step is pending, then
	 * clears the overlay regardless. Always returns false.
	 */
	public final boolean p_GuideSystemStepOver3_2(){
		int t_guidea=12;
		int t_guides=2;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides && bb_base_scene.g_basePublic.p_IsEliteOpen()){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
			t_guidedata.m_value=t_guides;
		}
		p_ClearGuideMask();
		p_ClearGuideCat();
		return false;
	}
	/**
	 * Step 5-9 highlights the strengthen button of hero_form.
	 */
	public final boolean p_GuideStep5_9(){
		int t_guidea=5;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=9;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroForm> t_is=c_gHeroForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form");
					c_sButton t_btn=bb_std_lang.as(t_is,t_form).m_strengthen_btn;
					c_sImage t_img=t_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-10 highlights the first add button of hero_strengthen_form.
	 */
	public final boolean p_GuideStep5_10(){
		int t_guidea=5;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=10;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroStrengthenForm> t_is=c_gHeroStrengthenForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form");
					c_sButton t_btn=bb_std_lang.as(t_is,t_form).m_add_btn_list.p_Get2(0);
					c_sImage t_img=t_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-11 highlights the first item of select_item_form, centred from its corner with half
	 * its size.
	 */
	public final boolean p_GuideStep5_11(){
		int t_guidea=5;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=11;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gSelectItemForm> t_is=c_gSelectItemForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("select_item_form");
					c_gItem t_item=bb_std_lang.as(t_is,t_form).m_firstgItem;
					p_CreateShowMask(t_item.m__realX/bb_display.g_Display.m__xScale+t_item.m__width/2.0f,t_item.m__realY/bb_display.g_Display.m__yScale+t_item.m__height/2.0f,t_item.m__width,t_item.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Step 5-12 highlights the start button of hero_strengthen_form.
	 */
	public final boolean p_GuideStep5_12(){
		int t_guidea=5;
		int t_guides=5;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=5;
			t_guides=12;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_sGuideLanguage t_guideinfo=bb_base_scene.g_baseCfgInfo.m_guideMap.p_Get(String.valueOf(t_guidea)+"-"+String.valueOf(t_guides));
				if(t_guideinfo!=null && t_guideinfo.m_lang.compareTo("")!=0){
					Class<c_gHeroStrengthenForm> t_is=c_gHeroStrengthenForm.class;
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form");
					c_sButton t_btn=bb_std_lang.as(t_is,t_form).m_start_strengthen_btn;
					c_sImage t_img=t_btn.m__normalImage;
					p_CreateShowMask(t_img.m__realX/bb_display.g_Display.m__xScale,t_img.m__realY/bb_display.g_Display.m__yScale,t_img.m__width,t_img.m__height);
					p_ShowGuideCat(t_guideinfo);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Records group 5 step 12 locally and on the server when pending, which opens the gate for
	 * group 9 step 1. Always returns false.
	 */
	public final boolean p_GuideStepOver5_12(){
		int t_guidea=5;
		int t_guides=12;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
			t_guidedata.m_value=t_guides;
		}
		return false;
	}
	/**
	 * Once group 5 has reached step 12 (or has no record) and group 9 is below 1, it opens a
	 * full-screen guide_form whose data is a one-element list holding 0. No mask is created.
	 */
	public final boolean p_GuideStep9_1(){
		int t_guidea=5;
		int t_guides=12;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
		}else {
			t_guidea=9;
			t_guides=1;
			t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
			if(t_guidedata!=null && t_guidedata.m_value<t_guides){
				c_List30 t_data=new c_List30().m_List_new();
				t_data.p_AddLast30(0);
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(bb_base_scene.g_game.m_gameScene,"guide_form",(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),14,1,true,false,t_data,true);
				return true;
			}
		}
		return false;
	}
	/**
	 * Records group 9 step 1 when pending, so p_GuideStep9_1 stops opening guide_form. Always
	 * returns false.
	 */
	public final boolean p_GuideStepOver9_1(){
		int t_guidea=9;
		int t_guides=1;
		c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_guidea);
		if(t_guidedata!=null && t_guidedata.m_value<t_guides){
			bb_base_scene.g_gamenet.p_SendPlayerGuide(t_guidea,t_guides);
			t_guidedata.m_value=t_guides;
		}
		return false;
	}
	/**
	 * Queues both resource files under the name "guidescene"; p_OnResourceQueueLoaded runs
	 * afterwards and builds the objects the overlay needs.
	 */
	public final void p_OnAddChild(){
		bb_resourcequeue.g_CreateResourceQueue(this, "guidescene", "guide_res.json,scene_ani/xinshouyindao_q.json", true);
	}
	/**
	 * Creates the 24-point font, the sprite sheet and animation set from the queued files, and the
	 * drawing layer, then sets this scene's Z order to 1. Until this runs every overlay field is
	 * null, so no step method should be called before it.
	 */
	public final void p_OnResourceQueueLoaded(String t_name){
		m_fontGuild=(new c_Font().m_Font_new3("default.ttf",24,0,0));
		m_imgresfile=(new c_sSpriteSheet().m_sSpriteSheet_new());
		m_imgresfile.p_Add3("guide_res.json");
		m_aniRes=(new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new());
		m_aniRes.p_Add3("scene_ani/xinshouyindao_q.json");
		// The layer is a child of this scene; every strip, sprite and text object is created on
		// it.
		m_guidebg_layer=bb_display.g_Display.p_NewLayer2(this, 0);
		p_SetZOrder(1);
	}
	/**
	 * Clears the mask and overlay before discarding the layer they were created on, then releases
	 * the sprite sheet and animation set. Each field is nulled, so a second discard skips it.
	 */
	public final void p_OnDiscard(){
		p_ClearGuideMask();
		p_ClearGuideCat();
		if(m_guidebg_layer!=null){
			m_guidebg_layer.p_Discard();
			m_guidebg_layer=null;
		}
		if(m_imgresfile!=null){
			m_imgresfile.p_Discard();
			m_imgresfile=null;
		}
		if(m_aniRes!=null){
			m_aniRes.p_Discard();
			m_aniRes=null;
		}
	}
	/**
	 * No events are handled here; taps arrive through p_OnClick instead.
	 */
	public final void p_OnEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
	}
	/**
	 * Shows the next text page when the tap catcher tagged "10000" is pressed. Example with m_lang
	 * "A|B|C": p_ShowGuideCat shows A and sets the index to 1, and taps then show B and C. After C
	 * the index reaches 3, equal to m_langlen, so the catcher is discarded.
	 */
	public final void p_OnClick(c_sObject t_sender,float t_x,float t_y){
		if(t_sender.m_Tag.compareTo("10000")==0){
			String[] t_str=bb_std_lang.split(m_lang,"|");
			m_guideText.p_Text2("<C22>"+t_str[m_langidx]+"<CE>");
			m_langidx+=1;
			// Once the last page is shown the catcher is removed, so no further paging occurs
			// until p_ShowGuideCat runs again.
			if(m_langidx>=m_langlen){
				m_guideTouchMask.p_Discard();
				m_guideTouchMask=null;
			}
		}
	}
	/**
	 * While a mask is shown, draws a yellow outline 4 units thick, inset 2 units inside the hole.
	 * Example: a centre of 480 and a width of 100 give a left edge of 432 and an outline width of
	 * 96.
	 */
	public final void p_OnRender(){
		if(m_isdrawrect){
			bb_graphics.g_SetColor2(bb_color.g_Colors.p_Yellow());
			bb_shapes.g_DrawRectOutline(m_draw_x-m_draw_w/2+2, m_draw_y-m_draw_h/2+2, m_draw_w-4, m_draw_h-4, 4.0f);
		}
	}
	/**
	 * No per-frame work; all overlay changes come from the step methods and p_OnClick.
	 */
	public final void p_OnUpdate(){
	}
}
