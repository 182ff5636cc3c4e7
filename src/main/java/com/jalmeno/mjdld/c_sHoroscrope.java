/*
 * Runs the form where the player lights stars in order, five per page across twelve pages arranged
 * on a wheel they can spin, paying stars earned from instances. p_UIInit builds the layers from
 * zhanxing_1.json, computes m_openMax from the shared StarLv property, picks the page holding the
 * next star and calls p_ShowHorocrope. That method rebuilds the page layer and refreshes the bonus
 * labels, the wheel lights, the arrows and the star checkboxes. A drag on the mask sets
 * m_pressState; p_OnUIUpdate then turns the wheel every 50 ms and, after release, snaps it to the
 * nearest open page. A star click checks order and budget before p_SendStarOpen, and
 * p_OnRecvStarOpen applies the reply.
 */
package com.jalmeno.mjdld;

class c_sHoroscrope extends c_gBaseForm{
	public final c_sHoroscrope m_sHoroscrope_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * Holds the xingxing, huohua and ksxingxing animations; the sprites created by this form play
	 * from it, and p_OnUIDiscard releases it.
	 */
	c_sCocoStudioAnimation m_aniresfile=null;
	c_sLayer m_horoscrope_bg_layer=null;
	c_sLayer m_layer_bg=null;
	c_sImage m_bgImg=null;
	c_sLayer m_show_star_layer=null;
	c_sImage m_circleImg=null;
	/**
	 * The twelve show_img_N images of the wheel in page order, so element k belongs to page k+1;
	 * p_UpdateHoroscrope shows the first m_openMax of them.
	 */
	c_List38 m_lightImgList=(new c_List38()).m_List_new();
	c_sLabel m_horoscopicTitle=null;
	c_sImage m_pointer=null;
	c_sLayer m_circle_mask_layer=null;
	c_sCheckBox m_pressUp=null;
	c_sCheckBox m_pressDown=null;
	c_sLabel m_consumeStar=null;
	c_sLabel m_haveStar=null;
	c_sLabel m_caption1=null;
	c_sLabel m_caption2=null;
	c_sImage m_starImg1=null;
	c_sImage m_starImg2=null;
	/**
	 * Initial caption texts, captured once in p_UIInit before p_UpdateText rewrites the labels.
	 */
	String m_text1="";
	String m_text2="";
	c_sLabel m_lbHp=null;
	c_sLabel m_lbPdef=null;
	c_sLabel m_lbMdef=null;
	c_sLabel m_lbAtk=null;
	/**
	 * Number of pages the player may browse, from p_HoroscopeMaxOpen(StarLv); it bounds arrow
	 * paging, wheel snapping and p_NextOpenHorocrope, and 0 blocks every star click.
	 */
	int m_openMax=0;
	/**
	 * Page currently shown, kept in 1..12; p_ShowHorocrope writes it and the star logic compares
	 * StarLv's page against it.
	 */
	int m_curHorocrope=1;
	/**
	 * The looping ksxingxing sprite placed on the next star to light; it lives on the page layer
	 * and is discarded before that layer is rebuilt or after a star is lit.
	 */
	c_sSprite m_spriteStar=null;
	c_sLayer m_horoscrope_layer=null;
	/**
	 * Only the first p_ShowHorocrope call turns the wheel to the page angle itself; later page
	 * changes come from a drag snap or leave the wheel where it is.
	 */
	boolean m_isfirst=true;
	/**
	 * Maps a wheel angle in 0..359 to a page id by rounding to the nearest 30 degree slot, counted
	 * backwards. Angle 0 or 14 gives 1, 15 or 30 gives 12, 330 gives 2, and 345 gives slot 12,
	 * which wraps to 1. Callers pass angles through p_FixAngle first.
	 */
	public final int p_Angle2HoroId(int t__angle){
		int t_pageIdx=(t__angle+15)/30;
		int t_ret=((11-t_pageIdx)+1)%12+1;
		
		return t_ret;
	}
	/**
	 * Sums m_StarNum over levels 1..lv. With costs 2, 3 and 4 for the first three levels, lv 3
	 * returns 9; lv 0 returns 0 right away.
	 */
	public final int p_ConsumerStar(int t__lv){
		//统计升到该等级为止累计消耗的星星数
		int t_ret=0;
		if(t__lv==0){
			return 0;
		}
		for(int t_i=1;t_i<=t__lv;t_i=t_i+1){
			c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t_i);
			t_ret+=t_starcfg.m_StarNum;
		}
		return t_ret;
	}
	/**
	 * Cost of the next level, StarLv+1; 0 when that level is past the map's count or has no
	 * config.
	 */
	public final int p_ConsumerStarNum(){
		//升级需要消耗的数目
		int t__lv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv")+1;
		if(t__lv<=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Count()){
			c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t__lv);
			if(t_starcfg!=null){
				return t_starcfg.m_StarNum;
			}
		}
		return 0;
	}
	/**
	 * Brings an angle into 0..359: 370 becomes 10, 360 becomes 0, -30 becomes 330, and -400
	 * becomes 320 after two passes of the loop.
	 */
	public final int p_FixAngle(int t__angle){
		int t_ret=t__angle;
		if(t_ret>=360){
			t_ret=t_ret%360;
		}else{
			if(t_ret<0){
				while(t_ret<0){
					t_ret+=360;
				}
			}
		}
		return t_ret;
	}
	/**
	 * Spendable stars: the m_finish total over all instance data minus p_ConsumerStar(StarLv). A
	 * total of 20 at StarLv 3 with costs 2, 3 and 4 gives 11. The gross total stays in m_starNum.
	 */
	public final int p_HaveStarNum(){
		//已消耗的星星不会从总数中扣除,所以这里要减去
		m_starNum=0;
		c_ValueEnumerator8 t_enum=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Values().p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_sInstanceData t_node=t_enum.p_NextObject();
			m_starNum+=t_node.m_finish;
		}
		int t_ret=p_ConsumerStar(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		return m_starNum-t_ret;
	}
	/**
	 * Inverse of p_Angle2HoroId: page 1 gives 0, page 2 gives 330, page 12 gives 30.
	 */
	public final int p_HoroId2Angle(int t__horoId){
		int t_pageIdx=12-(t__horoId-1);
		int t_ret=t_pageIdx%12*30;
		return t_ret;
	}
	/**
	 * Callers pass StarLv. Whole groups of five plus one, where only results under 12 get the
	 * extra one: 0 to 4 give 1, 5 gives 2, 55 and 60 both give 12.
	 */
	public final int p_HoroscopeMaxOpen(int t__starNum){
		bb_.g_WriteLog("----------------------------------",false);
		int t_openNum=t__starNum/5;
		if(t_openNum<12){
			t_openNum+=1;
		}
		bb_.g_WriteLog("openNum:"+String.valueOf(t_openNum),false);
		return t_openNum;
	}
	/**
	 * True only for the single star that may be lit next. It is the position after the one named
	 * by StarLv's config, where m_Name holds the page number and m_StarPlace holds 1..5. Name "3"
	 * with place 5 makes page 4 star 1 open. Without a config for StarLv, page 1 star 1 is open.
	 */
	public final boolean p_IsOpen(int t__page,int t__pos){
		boolean z=false;
		c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		int t__openPage;
		int t__openPos;
		if(t_starcfg!=null){
			t__openPage=(int)(bb_std_lang._StringToInteger(t_starcfg.m_Name.trim()));
			t__openPos=t_starcfg.m_StarPlace;
			// Page 12 star 5 is the last star, so nothing is open after it.
			if(t__openPage==12 && t__openPos==5){
				return z;
			}else if(t__openPos==5){
				t__openPos=1;
				t__openPage=t__openPage+1;
			}else{
				t__openPos=t__openPos+1;
			}
		}else{
			t__openPage=1;
			t__openPos=1;
		}
		if(t__page==t__openPage && t__pos==t__openPos){
			z=true;
		}
		return z;
	}
	/**
	 * Steps back one page, wrapping from 1 to 12, and redraws; p_NextHorocrope below wraps 12 to 1
	 * the same way.
	 */
	public final int p_LastHorocrope(){
		m_curHorocrope=m_curHorocrope-1;
		if(m_curHorocrope<1){
			m_curHorocrope=12;
		}
		p_ShowHorocrope(m_curHorocrope);
		return 0;
	}
	public final int p_NextHorocrope(){
		m_curHorocrope=m_curHorocrope+1;
		if(m_curHorocrope>12){
			m_curHorocrope=1;
		}
		p_ShowHorocrope(m_curHorocrope);
		return 0;
	}
	/**
	 * Page holding the next star, clamped to m_openMax, so m_openMax must be set before this runs.
	 * Name "2" with place 5 points to page 3, or to page 2 when m_openMax is 2. The result is 1
	 * when StarLv has no config or every star is lit.
	 */
	public final int p_NextOpenHorocrope(int t__starlv){
		int i=1;
		c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t__starlv);
		if(t_starcfg!=null){
			int t__openPage=(int)(bb_std_lang._StringToInteger(t_starcfg.m_Name.trim()));
			int t__openPos=t_starcfg.m_StarPlace;
			if(t__openPage!=12 || t__openPos!=5){
				if(t__openPos==5){
					t__openPage+=1;
				}
				if(t__openPage>m_openMax){
					t__openPage=m_openMax;
				}
				i=t__openPage;
			}
		}
		return i;
	}
	/**
	 * Gross m_finish total, refreshed on each p_HaveStarNum call.
	 */
	int m_starNum=0;
	/**
	 * Uses cached instance data when any is present; otherwise asks p_SendInstanceState for it.
	 */
	public final int p_OnInstanceCount(){
		if(bb_base_scene.g_baseCfgInfo.m_instanceData.p_Count()>0){
			p_OnStarSum(true);
		}else{
			bb_base_scene.g_gamenet.p_SendInstanceState();
		}
		return 0;
	}
	/**
	 * Reply to p_SendStarOpen. t__pos is the 1-based star position, while m_starList is 0-based,
	 * hence pos-1. Hides the loading indicator in either case.
	 */
	public final int p_OnRecvStarOpen(boolean t__issuccess,int t__pos){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		c_sCheckBox t_starChk=m_starList.p_Get2(t__pos-1);
		if(t__issuccess){
			// The pulsing sprite is dropped before p_UpdateStarView, which may create a new one
			// for the next star and overwrite this field.
			if(m_spriteStar!=null){
				m_spriteStar.p_Discard();
				m_spriteStar=null;
			}
			int t_recvStarLv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv");
			// StarLv is read again here because the reply has already advanced it; the cost, the
			// stars, the count and the talent popup all follow the new level.
			p_ShowConsumeStar(t_recvStarLv);
			p_UpdateStarView();
			c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t_recvStarLv);
			if(t_starcfg!=null && t_starcfg.m_UnlockTalent!=0){
				p_ShowUnLockTanlent();
			}
			p_ShowStarSum();
			if(t_starChk!=null){
				c_sSprite t_updateLv=(new c_sSprite()).m_sSprite_new();
				t_starChk.p_SetEventDelegate(null,0);
				t_starChk.p_SetTouchable(false,false);
				// Plays the lighting animation centred on the checkbox; the box is unhooked and
				// made untouchable first so it cannot be clicked again.
				t_updateLv.p_Create11(m_horoscrope_layer,(int)(t_starChk.p_X()-t_starChk.p_Width()/2),(int)(t_starChk.p_Y()-t_starChk.p_Height()/2),m_aniresfile,"xingxing","");
				t_updateLv.p_SetAction("action",true);
				t_updateLv.p_SetHandle3(1);
				t_updateLv.p_SetBlend(1);
				t_starChk.p_Checked(true);
			}
			// Lighting the fifth star of a page can raise m_openMax, so the lights and the bonus
			// panel are redone after it.
			m_openMax=p_HoroscopeMaxOpen(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
			p_UpdateHoroscrope();
			p_ShowNextProperty(m_curHorocrope);
			bb_base_scene.g_baseCfgInfo.p_GetCombat();
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
				bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowActivityRedPoint();
			}
			if(t_starChk!=null && t_starChk.m__checked){
				bb_.g_WriteLog("openRecv starChk._checked",false);
			}
		}else{
			// On failure the box the player ticked is unticked again and a message is shown.
			if(t_starChk!=null){
				t_starChk.p_Checked(false);
			}
			bb_base_scene.g_game.p_ShowMessage("星座解锁失败",false,2000);
		}
		return 0;
	}
	/**
	 * Clears the waiting state, then shows the star count or an error message.
	 */
	public final int p_OnStarSum(boolean t__issuccess){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(t__issuccess){
			p_ShowStarSum();
		}else{
			bb_base_scene.g_game.p_ShowMessage("获取副本状态失败",false,2000);
		}
		return 0;
	}
	/**
	 * Only the wheel's mask starts a drag. The last pointer position is reset to 0 so that
	 * p_OnUIUpdate takes it from the drag start, the current wheel angle is copied as the base for
	 * the turn, and pressState 1 enables turning.
	 */
	public final int p_OnUIBeginDrag(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("circleImgmask")==0){
			m_lastMouseX=0;
			m_lastMouseY=0;
			p_ShowHuoHua(true);
			m_circleImg.p_SetEventDelegate(this,0);
			m_currentAngle=m_circleImg.p_Angle2();
			m_pressState=1;
		}
		return 0;
	}
	public final int p_OnUIChange(c_sObject t_sender){
		return 0;
	}
	/**
	 * Tags are split on "_": the first token selects the control and the second gives the arrow
	 * direction or the star position.
	 */
	public final int p_OnUIClick(c_sObject t_sender){
		m__txt=bb_std_lang.split(t_sender.m_Tag,"_");
		if(m__txt[0].compareTo("presscheck")==0){
			if(m__txt[1].compareTo("up")==0){
				bb_.g_WriteLog("presscheck up",false);
				// The up arrow moves back a page only while fewer than 12 pages are open; the down
				// arrow moves forward only up to m_openMax.
				if(m_openMax<12 && m_curHorocrope>1){
					p_LastHorocrope();	
				}
			}else if(m__txt[1].compareTo("down")==0){
				bb_.g_WriteLog("presscheck down",false);
				if(m_curHorocrope<m_openMax){
					p_NextHorocrope();
				}
			}
		}else if(m__txt[0].compareTo("starChk")==0){
			bb_.g_WriteLog("star click",false);
			int t__num=(int)(bb_std_lang._StringToInteger(m__txt[1].trim()));
			// Each rejected click resets its checkbox to unchecked, because only a successful
			// p_OnRecvStarOpen leaves a star ticked.
			if(m_openMax==0){
				c_sCheckBox t_starChk=bb_std_lang.as(c_sCheckBox.class,(m_horoscrope_layer.p_FindByName("star_"+String.valueOf(t__num),-2,0,0)));
				t_starChk.p_Checked(false);
				bb_base_scene.g_game.p_ShowMessage("主角等级不足",false,2000);
			}else if(p_IsOpen(m_curHorocrope,t__num)){
				bb_.g_WriteLog("_pos:"+String.valueOf(t__num)+" HaveStarNum:"+String.valueOf(p_HaveStarNum())+" ConsumerStarNum:"+String.valueOf(p_ConsumerStarNum()),false);
				if(p_HaveStarNum()>=p_ConsumerStarNum()){
					bb_base_scene.g_gamenet.p_SendStarOpen(t__num);
				}else{
					c_sCheckBox t_starChk2=bb_std_lang.as(c_sCheckBox.class,(m_horoscrope_layer.p_FindByName("star_"+String.valueOf(t__num),-2,0,0)));
					t_starChk2.p_Checked(false);
					bb_base_scene.g_game.p_ShowMessage("副本星星不足",false,2000);
				}
			}else{
				bb_.g_WriteLog("_pos:"+String.valueOf(t__num),false);
				c_sCheckBox t_starChk3=bb_std_lang.as(c_sCheckBox.class,(m_horoscrope_layer.p_FindByName("star_"+String.valueOf(t__num),-2,0,0)));
				t_starChk3.p_Checked(false);
				bb_base_scene.g_game.p_ShowMessage("请按顺序开启",false,2000);
			}
		}else if(m__txt[0].compareTo("talen")==0){
			// Both the popup's OK button and the waiting_mask close the talent popup built by
			// p_ShowUnLockTanlent.
			if(m__txt[1].compareTo("btnok")==0){
				m_unlockLayer.p_Discard();
			}
		}else if(t_sender.m_Tag.compareTo("waiting_mask")==0){
			m_unlockLayer.p_Discard();
		}
		return 0;
	}
	/**
	 * Each owned object is discarded when present; m_particle_0 and m_particle_1 are not released
	 * here.
	 */
	public final int p_OnUIDiscard(){
		if(m_bgImg!=null){
			m_bgImg.p_Discard();
		}
		if(m_huohuasprite!=null){
			m_huohuasprite.p_Discard();
		}
		if(m_centerLayer!=null){
			m_centerLayer.p_Discard();
		}
		if(m_show_star_layer!=null){
			m_show_star_layer.p_Discard();
		}
		if(m_spriteStar!=null){
			m_spriteStar.p_Discard();
		}
		if(m_aniresfile!=null){
			m_aniresfile.p_Discard();
		}
		if(m_horoscrope_layer!=null){
			m_horoscrope_layer.p_Discard();
		}
		if(m_horoscrope_bg_layer!=null){
			m_horoscrope_bg_layer.p_Discard();
		}
		return 0;
	}
	/**
	 * Last pointer position used by the turn; 0,0 means that none is taken yet.
	 */
	int m_lastMouseX=0;
	int m_lastMouseY=0;
	/**
	 * Release moves pressState to 2, which p_OnUIUpdate uses to snap the wheel once rotateState is
	 * back at 0.
	 */
	public final int p_OnUIEndDrag(c_sObject t_sender,float t_x,float t_y,float t_x1,float t_y1){
		if(t_sender.m_Tag.compareTo("circleImgmask")==0){
			bb_.g_WriteLog("circleImg noPress",false);
			m_lastMouseX=0;
			m_lastMouseY=0;
			p_ShowHuoHua(false);
			m_pressState=2;
		}
		return 0;
	}
	c_sLayer m_unlockLayer=null;
	/**
	 * Split tag of the sender last handled by p_OnUIClick or p_OnUIEvent, shared by both.
	 */
	String[] m__txt=bb_std_lang.emptyStringArray;
	public final int p_OnUIEvent(c_sObject t_sender,int t_eventid){
		m__txt=bb_std_lang.split(t_sender.m_Tag,"_");
		int t_eventType=t_eventid;
		// On event 13 a star checkbox fades between alpha 1 and 0 over 700 ms; any other alpha is
		// left alone.
		if(t_eventType==13){
			if(m__txt[0].compareTo("starChk")==0){
				if(t_sender.m__color_a==1.0f){
					t_sender.p_TransAlpha(0.0f,700,true);
				}else if(t_sender.m__color_a==0.0f){
					t_sender.p_TransAlpha(1.0f,700,true);
				}
			}
		}else if(t_eventType==9){
			// On event 9 the pointer swings between 5 and -5 degrees with a step of 10. This keeps
			// the wobble that p_ShowHuoHua started while its tag is "pointer_".
			if(m__txt[0].compareTo("pointer")==0){
				if(t_sender.p_Angle2()==5.0f){
					t_sender.p_TransAngle(t_sender.p_Angle2()-10.0f,100,true);
				}else if(t_sender.p_Angle2()==-5.0f){
					t_sender.p_TransAngle(t_sender.p_Angle2()+10.0f,100,true);
				}
			}
			// On event 9 the wheel moves rotateState from 1 to 2, so the next update brings its
			// angle into 0..359.
			if(m__txt[0].compareTo("circleImg")==0){
				if(m_rotateState==1){
					m_rotateState=2;
				}
			}
		}
		return 0;
	}
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"horoscrope_form","zhanxing_1.json,cocos_img/horoscrope_bg.jpg,scene_ani/xingxing.json,scene_ani/ksxingxing.json,Particles/particle.png",true);
		return 0;
	}
	int m__tick=0;
	int m__lastTick=0;
	/**
	 * 0 idle, 1 dragging, 2 released and waiting for the snap.
	 */
	int m_pressState=0;
	/**
	 * Turn direction, -1 or 1; it keeps its last value when a point falls exactly on the dividing
	 * line.
	 */
	int m_dir=0;
	/**
	 * Target angle built up during a drag; it can leave 0..359, so readers pass it through
	 * p_FixAngle.
	 */
	float m_currentAngle=0.0f;
	/**
	 * 0 idle, 1 turn issued, 2 ready to normalise the angle.
	 */
	int m_rotateState=0;
	/**
	 * Work runs at most once per 50 ms of tick count; the first call only records the tick.
	 */
	public final int p_OnUIUpdate(){
		m__tick=NativeTime.GetTickCount();
		if(m__lastTick==0){
			m__lastTick=m__tick;
		}
		if(m__tick>=m__lastTick+50){
			m__lastTick=m__tick;
			if(m_circleImg!=null){
				if(m_pressState==1){
					// The first step after a drag begins measures from the drag start position.
					if(m_lastMouseX==0 && m_lastMouseY==0){
						m_lastMouseX=bb_display.g_Display.m__touch_drag_x;
						m_lastMouseY=bb_display.g_Display.m__touch_drag_y;
					}
					int t_mouse_x=bb_display.g_Display.m__touch_drag_x1;
					int t_mouse_y=bb_display.g_Display.m__touch_drag_y1;
					// With no pointer movement, nothing is done until the next tick.
					if(m_lastMouseX==t_mouse_x && m_lastMouseY==t_mouse_y){
						return 0;
					}
					// Start and current points relative to the wheel's handle, used only to decide
					// the direction.
					float t_x0=m_circleImg.p_ConvertRealX(bb_display.g_Display.m__touch_drag_x,m_circleImg,false)-m_circleImg.m__xHandle;
					float t_y0=m_circleImg.p_ConvertRealY(bb_display.g_Display.m__touch_drag_y,m_circleImg,false)-m_circleImg.m__yHandle;
					float t_x1=m_circleImg.p_ConvertRealX(t_mouse_x,m_circleImg,false)-m_circleImg.m__xHandle;
					float t_y1=m_circleImg.p_ConvertRealY(t_mouse_y,m_circleImg,false)-m_circleImg.m__yHandle;
					//把拖动的直线距离换算成转动的角度
					float t_lc=(float)Math.sqrt((float)((t_mouse_x-m_lastMouseX)*(t_mouse_x-m_lastMouseX)+(t_mouse_y-m_lastMouseY)*(t_mouse_y-m_lastMouseY)));
					// The straight drag distance in pixels becomes degrees: 10 pixels give
					// 180*10/628.31854, about 2.86 degrees.
					float t_ln=180.0f*t_lc/628.31854f;
					// Direction is set only when the start point lies at x > 0. The current point
					// is compared with the line through the handle and the start point, y =
					// x*y0/x0; below that line is -1 and above is 1. Otherwise the angle stays the
					// same.
					if(t_x0>0.0f){
						float t_testy=t_x1*t_y0/t_x0;
						if(t_y1<t_testy){
							m_dir=-1;
						}else if(t_y1>t_testy){
							m_dir=1;
						}
						int t_val0=p_Angle2HoroId(p_FixAngle((int)(m_currentAngle)));
						int t_val1=p_Angle2HoroId(p_FixAngle((int)((m_currentAngle+(float)(m_dir)*t_ln))));
						if(t_val0!=t_val1){
							bb_.g_WriteLog(" horoId change.........",false);
						}
						m_currentAngle+=(float)(m_dir)*t_ln;
					}
					// Animates toward the target over 50 ms and marks the turn issued.
					m_circleImg.p_TransAngle(m_currentAngle,50,true);
					m_rotateState=1;
					m_lastMouseX=t_mouse_x;
					m_lastMouseY=t_mouse_y;
				}
				int t_circleangle=(int)(m_circleImg.p_Angle2());
				// Bringing the angle into 0..359 keeps p_Angle2HoroId and the snap working after
				// many full turns.
				if(m_rotateState==2){
					int t_fixAngle=p_FixAngle(t_circleangle);
					if(t_fixAngle!=t_circleangle){
						m_circleImg.p_TransAngle((float)(t_fixAngle),0,true);
						t_circleangle=t_fixAngle;
					}
					m_rotateState=0;
				}
				// After release, and once no turn is pending, the wheel snaps to the open page
				// closest to where it stopped.
				if(m_pressState==2 && m_rotateState==0){
					bb_.g_WriteLog("Fix Angle....angle0:"+String.valueOf(t_circleangle),false);
					//松手后停在距离最近的已开放星座
					int t_horoId=p_Angle2HoroId(t_circleangle);
					if(m_openMax!=0){
						// Circular distances 0..6..1 are laid out so that t_horoVals[h-1] is the
						// distance from h to the stopped page. With page 9 stopped, pages 9, 12
						// and 1 get 0, 3 and 4, and page 8 gets 1.
						int[] t_vals=new int[12];
						t_vals[0]=0;
						t_vals[1]=1;
						t_vals[2]=2;
						t_vals[3]=3;
						t_vals[4]=4;
						t_vals[5]=5;
						t_vals[6]=6;
						t_vals[7]=5;
						t_vals[8]=4;
						t_vals[9]=3;
						t_vals[10]=2;
						t_vals[11]=1;
						int[] t_horoVals={0,0,0,0,0,0,0,0,0,0,0,0};
						int t_idx=0;
						for(int t_hid=t_horoId;t_hid<=12;t_hid=t_hid+1){
							t_horoVals[t_hid-1]=t_vals[t_idx];
							t_idx+=1;
						}
						if(t_horoId>1){
							for(int t_hid2=1;t_hid2<=t_horoId-1;t_hid2=t_hid2+1){
								t_horoVals[t_hid2-1]=t_vals[t_idx];
								t_idx+=1;
							}
						}
						int t_minValHid=999;
						int t_bestHid=-1;
						// Only pages 1..m_openMax are candidates, and strict < gives ties to the
						// lower id. With page 9 stopped and m_openMax 3, page 1 wins with distance
						// 4.
						for(int t_hid3=1;t_hid3<=12 && t_hid3<=m_openMax;t_hid3=t_hid3+1){
							if(t_horoVals[t_hid3-1]<t_minValHid){
								t_minValHid=t_horoVals[t_hid3-1];
								t_bestHid=t_hid3;
							}
						}
						t_horoId=t_bestHid;
						int t_toAngle=p_HoroId2Angle(t_horoId);
						// When the wheel already sits at that angle, nothing more is done this
						// tick.
						if(m_circleImg.p_Angle2()==(float)(t_toAngle)){
							return 0;
						}
						m_circleImg.p_TransAngle((float)(t_toAngle),0,true);
						p_ShowHorocrope(t_horoId);
					}
					m_pressState=0;
				}
			}
		}
		return 0;
	}
	/**
	 * Shows the cost of level t__starLv+1; past the map's count the label keeps its old text.
	 */
	public final int p_ShowConsumeStar(int t__starLv){
		//显示点亮下一颗星需要消耗的星星数
		int t__lv=t__starLv+1;
		bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t__starLv);
		if(t__lv<=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Count()){
			c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t__lv);
			m_consumeStar.p_Text2(String.valueOf(t_starcfg.m_StarNum));
		}
		return 0;
	}
	/**
	 * The page layer is rebuilt from the horoscope_N section, so the pulsing sprite on it goes
	 * first. The star checkboxes are looked up only after the new layer exists.
	 */
	public final int p_ShowHorocrope(int t__horo){
		if(m_spriteStar!=null){
			m_spriteStar.p_Discard();
			m_spriteStar=null;
		}
		if(m_horoscrope_layer!=null){
			m_horoscrope_layer.p_Discard();
		}
		// The first call sets the angle to -30*(page-1), which matches p_HoroId2Angle mod 360;
		// page 2 gives -30, the same as 330.
		if(m_isfirst){
			m_circleImg.p_TransAngle((float)(-30*(t__horo-1)),0
				,true);
			m_isfirst=false;
		}
		m_curHorocrope=t__horo;
		bb_.g_WriteLog("curHorocrope----:"+String.valueOf(m_curHorocrope),false);
		m_horoscrope_layer=(new c_sLayer()).m_sLayer_new();
		m_horoscrope_layer.p_CreateUI2(this,"zhanxing_1.json","horoscope_"+String.valueOf(m_curHorocrope),this,true);
		m_horoscrope_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		p_ShowNextProperty(m_curHorocrope);
		p_UpdateHoroscrope();
		// Arrow states change only while fewer than 12 pages are open: down is ticked unless this
		// is page 1, and up is ticked while page+1 is within m_openMax.
		if(m_openMax<12){
			if(m_curHorocrope==1){
				m_pressDown.p_Checked(false);
			}else{
				m_pressDown.p_Checked(true);
			}
			if(m_curHorocrope+1<=m_openMax){
				m_pressUp.p_Checked(true);
			}else{
				m_pressUp.p_Checked(false);
			}
		}
		p_ShowStarList();
		return 0;
	}
	c_sSprite m_huohuasprite=null;
	c_sLayer m_centerLayer=null;
	c_sParticleEmitter m_particle_0=null;
	c_sParticleEmitter m_particle_1=null;
	/**
	 * Shows or hides the drag feedback. On show, the pointer gets the tag "pointer_" and a first
	 * swing, from 0 to 5 or a flip of ±5, which p_OnUIEvent keeps going. The emitters and the
	 * huohua sprite are created once at the pointer's right edge and reused on later drags.
	 */
	public final int p_ShowHuoHua(boolean t__isshow){
		if(t__isshow){
			m_pointer.p_SetEventDelegate(this,0);
			m_pointer.m_Tag="pointer_";
			if(m_pointer.p_Angle2()==0.0f){
				m_pointer.p_TransAngle(5.0f,50,true);
			}else if(m_pointer.p_Angle2()==5.0f){
				m_pointer.p_TransAngle(m_pointer.p_Angle2()-10.0f,50,true);
			}else if(m_pointer.p_Angle2()==-5.0f){
				m_pointer.p_TransAngle(m_pointer.p_Angle2()+10.0f,50,true);
			}
			if(m_particle_0==null){
				m_particle_0=(new c_sParticleEmitter()).m_sParticleEmitter_new();
				m_particle_0.p_Create2(m_ui_layer,(int)(m_pointer.p_X()+m_pointer.p_Width()),(int)(m_pointer.p_Y()),"Particles/particle.png");
				m_particle_0.p_EasyFire0();
				m_particle_0.m_angle=250.0f;
				m_particle_0.p_Start4();
			}else{
				m_particle_0.p_Start4();
			}
			if(m_particle_1==null){
				m_particle_1=(new c_sParticleEmitter()).m_sParticleEmitter_new();
				m_particle_1.p_Create2(m_ui_layer,(int)(m_pointer.p_X()+m_pointer.p_Width()),(int)(m_pointer.p_Y()),"Particles/particle.png");
				m_particle_1.p_EasyFire0();
				m_particle_1.m_angle=120.0f;
				m_particle_1.p_Start4();
			}else{
				m_particle_1.p_Start4();
			}
			if(m_huohuasprite==null){
				m_huohuasprite=(new c_sSprite()).m_sSprite_new();
				m_huohuasprite.p_Create11(m_ui_layer,(int)(m_pointer.p_X()+m_pointer.p_Width()),(int)(m_pointer.p_Y()),m_aniresfile,"huohua","");
				m_huohuasprite.p_SetAction("action",true);
				m_huohuasprite.p_SetHandle3(9);
			}else{
				m_huohuasprite.p_Show();
			}
		}else{
			// The tag "_" splits to an empty first token, so p_OnUIEvent stops swinging the
			// pointer; it then eases back to 0 and the effects stop.
			m_pointer.p_SetEventDelegate(null,0);
			m_pointer.m_Tag="_";
			m_pointer.p_TransAngle(0.0f,100,true);
			if(m_huohuasprite!=null){
				m_huohuasprite.p_Hide();
			}
			if(m_particle_0!=null){
				m_particle_0.p_Halt();
			}
			if(m_particle_1!=null){
				m_particle_1.p_Halt();
			}
		}
		return 0;
	}
	/**
	 * Pages 1..StarLv/5 are complete. For such a page, the bonuses of its five levels are summed,
	 * so page 2 sums levels 6 to 10. StarLv 12 completes pages 1 and 2. Other pages show only the
	 * next level's bonus, with zeros when it has no config.
	 */
	public final int p_ShowNextProperty(int t__currentPage){
		int t_starHp=0;
		int t_starAtk=0;
		int t_starPdef=0;
		int t_starMdef=0;
		c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		int t_isOpenMax=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv")/5+1;
		if(t_isOpenMax-1>=t__currentPage){
			m_horoscopicTitle.p_Text2("主角已获得该星座属性加成");
			for(int t_i=t__currentPage*5-(5-1);t_i<=t__currentPage*5;t_i=t_i+1){
				t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t_i);
				if(t_starcfg!=null){
					t_starHp+=t_starcfg.m_Hp;
					t_starAtk+=t_starcfg.m_Atk;
					t_starPdef+=t_starcfg.m_Pdef;
					t_starMdef+=t_starcfg.m_Mdef;
				}
			}
			m_lbHp.p_Text2("+"+String.valueOf(t_starHp));
			m_lbPdef.p_Text2("+"+String.valueOf(t_starPdef));
			m_lbAtk.p_Text2("+"+String.valueOf(t_starAtk));
			m_lbMdef.p_Text2("+"+String.valueOf(t_starMdef));
			// Complete pages hide the cost widgets through p_UpdateText(true).
			p_UpdateText(true);
		}else{
			m_horoscopicTitle.p_Text2("点亮下颗星星,主角可获得属性加成");
			c_sStarCfg t_starcfg2=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv")+1);
			if(t_starcfg2!=null){
				t_starHp=t_starcfg2.m_Hp;
				t_starAtk=t_starcfg2.m_Atk;
				t_starPdef=t_starcfg2.m_Pdef;
				t_starMdef=t_starcfg2.m_Mdef;
			}
			m_lbHp.p_Text2("+"+String.valueOf(t_starHp));
			m_lbPdef.p_Text2("+"+String.valueOf(t_starPdef));
			m_lbAtk.p_Text2("+"+String.valueOf(t_starAtk));
			m_lbMdef.p_Text2("+"+String.valueOf(t_starMdef));
			p_UpdateText(false);
		}
		return 0;
	}
	/**
	 * The current page's five checkboxes, index i-1 for star i, refilled on each page build.
	 */
	c_List62 m_starList=(new c_List62()).m_List_new();
	/**
	 * Must run after m_horoscrope_layer is rebuilt, since it looks up star_1..star_5 in it.
	 */
	public final int p_ShowStarList(){
		if(m_starList.p_Count()>0){
			m_starList.p_Clear2();
		}
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			c_sCheckBox t_starChk=bb_std_lang.as(c_sCheckBox.class,(m_horoscrope_layer.p_FindByName("star_"+String.valueOf(t_i),-2,0,0)));
			m_starList.p_AddLast62(t_starChk);
		}
		p_UpdateStarView();
		return 0;
	}
	public final int p_ShowStarSum(){
		m_haveStar.p_Text2(String.valueOf(p_HaveStarNum()));
		return 0;
	}
	/**
	 * Builds the "tip" popup with an OK button tagged talen_btnok, centres it, and puts a
	 * full-screen draggable layer under its mask.
	 */
	public final int p_ShowUnLockTanlent(){
		m_unlockLayer=(new c_sLayer()).m_sLayer_new();
		m_unlockLayer.p_CreateUI2(this,"zhanxing_1.json","tip",this,true);
		c_sLabel t_talentText=bb_std_lang.as(c_sLabel.class,(m_unlockLayer.p_FindByName("unlock_txt",-2,0,0)));
		c_sLabel t_talentEff=bb_std_lang.as(c_sLabel.class,(m_unlockLayer.p_FindByName("effect",-2,0,0)));
		c_sButton t_talenBtn=bb_std_lang.as(c_sButton.class,(m_unlockLayer.p_FindByName("btn_ok",-2,0,0)));
		t_talenBtn.m_Tag="talen_btnok";
		t_talenBtn.p_SetTouchable(true,false);
		t_talenBtn.p_SetEventDelegate(this,0);
		m_unlockLayer.p_X2(bb_display.g_Display.p_Width()/2);
		m_unlockLayer.p_Y2(bb_display.g_Display.p_Height()/2);
		m_unlockLayer.p_SetHandle3(1);
		c_sLayer t_masklayer=bb_std_lang.as(c_sLayer.class,(m_unlockLayer.p_FindByName("mask",-2,0,0)));
		c_sLayer t_overlay_layer=(new c_sLayer()).m_sLayer_new();
		t_overlay_layer.p_CreateScrollLayer(t_masklayer,(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),1);
		t_overlay_layer.m_Tag="overlay_layer";
		t_overlay_layer.p_Width2(bb_display.g_Display.p_Width());
		t_overlay_layer.p_Height2(bb_display.g_Display.p_Height());
		t_overlay_layer.p_SetDragable(true,false);
		t_overlay_layer.p_SetHandle3(1);
		int t__playerId=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId");
		c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__playerId);
		// The talent shown is entry num-1 of the hero's skilltalent list, where num is the
		// unlocked talent count for StarLv; both lines substitute {NAME} into language templates.
		// Without a talent config, the labels keep their layout text.
		int t_heroUnlockNum=bb_base_scene.g_baseCfgInfo.p_GetActorTalentNum(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		bb_.g_WriteLog("heroUnlockNum:"+String.valueOf(t_heroUnlockNum)+"heroStarLv"+String.valueOf(t_hero.p_GetIntValue("StarLv")),false);
		c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero.p_GetIntValue("heroid"));
		int t_herotalId=t_heroCfg.m_skilltalent.p_Get2(t_heroUnlockNum-1);
		c_sTalent t_talentCfg=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(t_herotalId);
		if(t_talentCfg!=null){
			m__text=bb_base_scene.g_baseCfgInfo.p_GetLang(t_talentCfg.m_name);
			t_talentText.p_Text2(bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("Constellation_2"),"{NAME}",m__text));
			m__text=bb_base_scene.g_baseCfgInfo.p_GetLang(t_talentCfg.m_discretion);
			t_talentEff.p_Text2(bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("Constellation_3"),"{NAME}",m__text));
		}
		return 0;
	}
	String m__text="";
	/**
	 * Builds all UI in order. The animations and background go first, then the ui layer, whose
	 * widgets p_ShowHorocrope needs, and then m_openMax, which must precede p_NextOpenHorocrope.
	 */
	public final int p_UIInit(String t_name){
		m_aniresfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		m_aniresfile.p_Add3("scene_ani/xingxing.json");
		m_aniresfile.p_Add3("scene_ani/huohua.json");
		m_aniresfile.p_Add3("scene_ani/ksxingxing.json");
		m_horoscrope_bg_layer=(new c_sLayer()).m_sLayer_new();
		m_horoscrope_bg_layer.p_CreateUI2(this,"zhanxing_1.json","horoscrope_bg_layer",this,true);
		m_layer_bg=bb_std_lang.as(c_sLayer.class,(m_horoscrope_bg_layer.p_FindByName("layer_bg",-2,0,0)));
		m_bgImg=(new c_sImage()).m_sImage_new();
		m_bgImg.p_Create4(m_layer_bg,"cocos_img/horoscrope_bg.jpg");
		// Scales the background separately on each axis so that it fills the display.
		float t_scalex=bb_display.g_Display.p_Width()*1.0f/m_bgImg.p_Width();
		float t_scaley=bb_display.g_Display.p_Height()*1.0f/m_bgImg.p_Height();
		m_bgImg.p_SetHandle3(2);
		m_bgImg.p_SetScale(t_scalex,t_scaley);
		m_show_star_layer=(new c_sLayer()).m_sLayer_new();
		m_show_star_layer.p_CreateUI2(this,"zhanxing_1.json","layer_show_star",this,true);
		m_closeButton=bb_std_lang.as(c_sButton.class,(m_show_star_layer.p_FindByName("close",-2,0,0)));
		// Shifts the close button right by however much the display width exceeds 960.
		m_closeButton.p_X2(m_closeButton.p_X()+bb_display.g_Display.p_Width()-960.0f);
		m_ui_layer.p_CreateUI2(this,"zhanxing_1.json","ui",this,true);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		m_circleImg=bb_std_lang.as(c_sImage.class,(m_ui_layer.p_FindByName("lunzi",-2,0,0)));
		// The tags "circleImg_" and "circleImgmask" are the keys p_OnUIEvent and the drag handlers
		// test.
		m_circleImg.m_Tag="circleImg_";
		for(int t_i=1;t_i<=12;t_i=t_i+1){
			c_sImage t_ligImg=bb_std_lang.as(c_sImage.class,(m_circleImg.p_FindByName("show_img_"+String.valueOf(t_i),-2,0,0)));
			m_lightImgList.p_AddLast38(t_ligImg);
		}
		m_horoscopicTitle=bb_std_lang.as(c_sLabel.class,(m_ui_layer.p_FindByName("horoscopicTitle",-2,0,0)));
		m_pointer=bb_std_lang.as(c_sImage.class,(m_ui_layer.p_FindByName("pointer",-2,0,0)));
		m_circle_mask_layer=bb_std_lang.as(c_sLayer.class,(m_ui_layer.p_FindByName("cicle_mask_layer",-2,0,0)));
		m_pressUp=bb_std_lang.as(c_sCheckBox.class,(m_ui_layer.p_FindByName("jiantou_up",-2,0,0)));
		m_pressDown=bb_std_lang.as(c_sCheckBox.class,(m_ui_layer.p_FindByName("jiantou_down",-2,0,0)));
		m_consumeStar=bb_std_lang.as(c_sLabel.class,(m_show_star_layer.p_FindByName("consume_num_txt",-2,0,0)));
		m_haveStar=bb_std_lang.as(c_sLabel.class,(m_show_star_layer.p_FindByName("have_num_txt",-2,0,0)));
		m_haveStar.p_Text2("0");
		m_caption1=bb_std_lang.as(c_sLabel.class,(m_show_star_layer.p_FindByName("caption_1",-2,0,0)));
		m_caption2=bb_std_lang.as(c_sLabel.class,(m_show_star_layer.p_FindByName("caption_2",-2,0,0)));
		m_starImg1=bb_std_lang.as(c_sImage.class,(m_show_star_layer.p_FindByName("star",-2,0,0)));
		// The star icon sits 15 pixels past caption 1's right edge, and the cost label 15 pixels
		// past the icon.
		m_starImg1.p_X2(m_caption1.p_X()+m_caption1.p_Width()+15.0f);
		m_consumeStar.p_X2(m_starImg1.p_X()+15.0f);
		m_starImg2=bb_std_lang.as(c_sImage.class,(m_show_star_layer.p_FindByName("star_2",-2,0,0)));
		m_text1=m_caption1.p_Text();
		m_text2=m_caption2.p_Text();
		m_lbHp=bb_std_lang.as(c_sLabel.class,(m_ui_layer.p_FindByName("hpval",-2,0,0)));
		m_lbPdef=bb_std_lang.as(c_sLabel.class,(m_ui_layer.p_FindByName("defval",-2,0,0)));
		m_lbMdef=bb_std_lang.as(c_sLabel.class,(m_ui_layer.p_FindByName("magdefval",-2,0,0)));
		m_lbAtk=bb_std_lang.as(c_sLabel.class,(m_ui_layer.p_FindByName("atkval",-2,0,0)));
		m_circle_mask_layer.m_Tag="circleImgmask";
		m_circle_mask_layer.p_SetTouchable(true,false);
		m_circle_mask_layer.p_SetDragable(true,false);
		m_circle_mask_layer.p_SetEventDelegate(this,0);
		m_openMax=p_HoroscopeMaxOpen(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		m_curHorocrope=p_NextOpenHorocrope(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		p_ShowHorocrope(m_curHorocrope);
		p_OnInstanceCount();
		p_ShowConsumeStar(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		p_Show();
		return 0;
	}
	/**
	 * Light k is shown when k < m_openMax; with m_openMax 3, pages 1 to 3 are lit.
	 */
	public final int p_UpdateHoroscrope(){
		int t_i=0;
		c_Enumerator29 t_enum=m_lightImgList.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_sImage t_node=t_enum.p_NextObject();
			if(t_i<=m_openMax-1){
				t_node.p_Show();
			}else{
				t_node.p_Hide();
			}
			t_i+=1;
		}
		return 0;
	}
	/**
	 * Sets each star on the current page from the page and place of StarLv's config. A later page
	 * ticks and locks all five. On the same page, places up to StarPlace are locked and the rest
	 * are clickable. An earlier page or no config leaves all five clickable.
	 */
	public final int p_UpdateStarView(){
		c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
		bb_.g_WriteLog("StarLv :"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv")),false);
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			c_sCheckBox t_starChk=m_starList.p_Get2(t_i-1);
			if(t_starcfg!=null){
				if(bb_std_lang._StringToInteger(t_starcfg.m_Name.trim())>m_curHorocrope){
					t_starChk.p_Checked(true);
					t_starChk.p_SetTouchable(false,false);
				}else if(bb_std_lang._StringToInteger(t_starcfg.m_Name.trim())==m_curHorocrope){
					if(t_starcfg.m_StarPlace>=t_i){
						t_starChk.p_Checked(true);
						t_starChk.p_SetTouchable(false,false);
					}else{
						t_starChk.p_Checked(false);
						t_starChk.p_SetTouchable(true,false);
						t_starChk.p_SetEventDelegate(this,0);
						// The tag carries the position in token 1, which p_OnUIClick reads.
						t_starChk.m_Tag="starChk_"+String.valueOf(t_i)+"_"+String.valueOf(t_starcfg.m_StarPlace);
						// p_IsOpen matches a single page and position, so a call adds the pulsing
						// sprite to at most one star.
						if(p_IsOpen(m_curHorocrope,t_i)){
							m_spriteStar=(new c_sSprite()).m_sSprite_new();
							m_spriteStar.p_Create11(m_horoscrope_layer,(int)(t_starChk.p_X()-t_starChk.p_Width()/2),(int)(t_starChk.p_Y()-t_starChk.p_Height()/2),m_aniresfile,"ksxingxing","");
							m_spriteStar.p_SetAction("action",true);
							m_spriteStar.p_SetBlend(1);
							m_spriteStar.p_SetHandle3(1);
						}
					}
				}else{
					t_starChk.p_Checked(false);
					t_starChk.p_SetTouchable(true,false);
					t_starChk.p_SetEventDelegate(this,0);
					t_starChk.m_Tag="starChk_"+String.valueOf(t_i)+"_"+String.valueOf(t_starcfg.m_StarPlace);
					if(p_IsOpen(m_curHorocrope,t_i)){
						m_spriteStar=(new c_sSprite()).m_sSprite_new();
						m_spriteStar.p_Create11(m_horoscrope_layer,(int)(t_starChk.p_X()-t_starChk.p_Width()/2),(int)(t_starChk.p_Y()-t_starChk.p_Height()/2),m_aniresfile,"ksxingxing","");
						m_spriteStar.p_SetAction("action",true);
						m_spriteStar.p_SetBlend(1);
						m_spriteStar.p_SetHandle3(1);
					}
				}
			}else{
				t_starChk.p_Checked(false);
				t_starChk.p_SetTouchable(true,false);
				t_starChk.p_SetEventDelegate(this,0);
				t_starChk.m_Tag="starChk_"+String.valueOf(t_i);
				if(p_IsOpen(m_curHorocrope,t_i)){
					m_spriteStar=(new c_sSprite()).m_sSprite_new();
					m_spriteStar.p_Create11(m_horoscrope_layer,(int)(t_starChk.p_X()-t_starChk.p_Width()/2),(int)(t_starChk.p_Y()-t_starChk.p_Height()/2),m_aniresfile,"ksxingxing","");
					m_spriteStar.p_SetAction("action",true);
					m_spriteStar.p_SetBlend(1);
					m_spriteStar.p_SetHandle3(1);
				}
			}
		}
		return 0;
	}
	/**
	 * Full mode shows only caption 1 with the Constellation_1 text. Otherwise the cost, count,
	 * icons and both captions are shown with their texts.
	 */
	public final int p_UpdateText(boolean t__isfull){
		if(t__isfull){
			m_caption1.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Constellation_1"));
			m_starImg1.p_Hide();
			m_consumeStar.p_Hide();
			m_haveStar.p_Hide();
			m_starImg2.p_Hide();
			m_caption2.p_Hide();
		}else{
			m_caption1.p_Text2("点亮下个星辰需要消耗副本");
			m_starImg1.p_Show();
			m_consumeStar.p_Show();
			m_haveStar.p_Show();
			m_starImg2.p_Show();
			m_caption2.p_Show();
			m_caption2.p_Text2("现有副本");
		}
		return 0;
	}
}
