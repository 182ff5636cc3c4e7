/*
 * Plays the opening as five chained animation clips, then fills the last fight log with a scripted
 * entry and calls p_ChangeScene3(7). When the scene is added it queues the five clip files for
 * loading. Once they load it builds a background layer with a black mask, a transparent
 * full-screen click catcher and a skip button, then starts the first clip. Each c_sOpeningSprite
 * calls p_CreateOpeningAni when its clip finishes, which moves m_openaniidx on. Pressing skip
 * pushes the index past 5, so the next call ends the sequence. p_OnSceneDiscard releases the
 * layer, both masks, the button and the animation resource.
 */
package com.jalmeno.mjdld;

//游戏开场帧动画
class c_sOpeningScene extends c_sGameScene{
	c_sButton m_btnskip=null;
	c_sRectangle m_maskbg=null;
	c_sRectangle m_maskclick=null;
	c_sLayer m_layerbg=null;
	c_sCocoStudioAnimation m_aniRes=null;
	/**
	 * Index of the next clip to play, from 1 to 5; any value above 5 makes the next
	 * p_CreateOpeningAni call end the sequence.
	 */
	int m_openaniidx=1;
	c_sOpeningSprite m_openani=null;
	public c_sOpeningScene m_sOpeningScene_new(){
		super.m_sGameScene_new();
		return this;
	}
	public int p_OnSceneDiscard(){
		if(m_btnskip!=null){
			m_btnskip.p_Discard();
			m_btnskip=null;
		}
		if(m_maskbg!=null){
			m_maskbg.p_Discard();
			m_maskbg=null;
		}
		if(m_maskclick!=null){
			m_maskclick.p_Discard();
			m_maskclick=null;
		}
		if(m_layerbg!=null){
			m_layerbg.p_Discard();
			m_layerbg=null;
		}
		if(m_aniRes!=null){
			m_aniRes.p_Discard();
			m_aniRes=null;
		}
		return 0;
	}
	/**
	 * Starts clip kaichang<idx> with background music piantou<idx>, then increments the index: idx
	 * 3 plays kaichang3 and leaves 4. Once idx is above 5 it pauses the current sprite and fills
	 * the last fight log before changing scene.
	 */
	public int p_CreateOpeningAni(){
		bb_.g_WriteLog("CreateOpeningAni......."+String.valueOf(m_openaniidx),false);
		if(m_openaniidx>5){
			if(m_openani!=null && m_openani.m__discard==false){
				// Clearing m_form before pausing stops the sprite's finish event from calling back
				// into this scene, because the sprite only calls back while m_form is non-null.
				m_openani.m_form=null;
				m_openani.p_Pause();
				bb_.g_WriteLog("CreateOpeningAni.......Release openani",false);
			}
			c_sFightLogInfo t_lastlog=bb_base_scene.g_basePublic.m_lastFightLog;
			t_lastlog.p_ClearInfo();
			// A Sex value of 2 selects fightlog_F.json; any other value uses fightlog_M.json.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Sex")==2){
				t_lastlog.m_log[0]=(bb_app.g_LoadString("fightlog_F.json"));
			}else{
				t_lastlog.m_log[0]=(bb_app.g_LoadString("fightlog_M.json"));
			}
			t_lastlog.m_logtype=9;
			t_lastlog.m_messages=1;
			t_lastlog.m_iswin=1;
			t_lastlog.m_mapid=20000;
			t_lastlog.m_copyid=99998;
			p_ChangeScene3(7);
		}else{
			m_openani=new c_sOpeningSprite().m_sOpeningSprite_new();
			m_openani.m_form=this;
			m_openani.p_Create11(m_layerbg,0,0,m_aniRes,"kaichang"+String.valueOf(m_openaniidx),"").p_SetPlayFinishDiscard(0);
			m_openani.p_SetAction("action",true);
			// Centres the 1136x640 clip on the display; a display 1280 wide gives x =
			// (1280-1136)/2 = 72.
			m_openani.p_X2((bb_display.g_Display.p_Width()-1136.0f)/2.0f);
			m_openani.p_Y2((bb_display.g_Display.p_Height()-640.0f)/2.0f);
			m_openani.p_Z2(1.0f);
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("piantou"+String.valueOf(m_openaniidx),1);
			m_openaniidx+=1;
		}
		return 0;
	}
	/**
	 * Runs once the queue created in p_OnSceneAddChild has loaded. The animation resource and
	 * layer must exist before p_CreateOpeningAni runs, which is why that call comes last.
	 */
	public int p_OnSceneResourceQueueLoaded(String t_name){
		p_OnEnterFinish();
		m_aniRes=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_aniRes.p_Add3("open_ani/kaichang1.json");
		m_aniRes.p_Add3("open_ani/kaichang2.json");
		m_aniRes.p_Add3("open_ani/kaichang3.json");
		m_aniRes.p_Add3("open_ani/kaichang4.json");
		m_aniRes.p_Add3("open_ani/kaichang5.json");
		m_layerbg=bb_display.g_Display.p_NewLayer2(this,0);
		m_maskbg=new c_sRectangle().m_sRectangle_new();
		m_maskbg.p_Create8(m_layerbg,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_maskbg.p_SetHandle3(2);
		m_maskbg.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskbg.p_Z2(0.0f);
		m_maskclick=new c_sRectangle().m_sRectangle_new();
		m_maskclick.p_Create8(m_layerbg,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_maskclick.p_SetHandle3(2);
		m_maskclick.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskclick.p_Alpha2(0.0f);
		// Fully transparent at z 2, between the clip at z 1 and the skip button at z 3, so it
		// takes touches across the whole screen. p_OnSceneClick acts only on the btnskip tag, so
		// taps here do nothing further.
		m_maskclick.p_Z2(2.0f);
		m_maskclick.m_Tag="FORM_CLOSE";
		m_maskclick.p_SetTouchable(true,false);
		m_maskclick.p_SetEventDelegate(this,0);
		m_btnskip=new c_sButton().m_sButton_new();
		m_btnskip.p_Create21(m_layerbg,(int)(bb_display.g_Display.p_Width()),0,bb_base_scene.g_game.m_fontS,"跳过剧情",bb_base_scene.g_baseRes.m_imgRes,"btnred3word",0,1,1);
		m_btnskip.p_SetHandle3(4);
		m_btnskip.p_Z2(3.0f);
		m_btnskip.m_Tag="btnskip";
		m_btnskip.p_SetTouchable(true,false);
		m_btnskip.p_SetEventDelegate(this,0);
		p_CreateOpeningAni();
		m_layerbg.p_SetZOrder(1);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public int p_OnSceneUpdate(){
		return 0;
	}
	public int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		if(t_sender.m_Tag.compareTo("btnskip")==0){
			// Setting the index to 6 sends p_CreateOpeningAni straight into its finishing branch.
			m_openaniidx=6;
			p_CreateOpeningAni();
		}
		return 0;
	}
	public int p_OnSceneAddChild(){
		// The queue is named opening; the same five files are added to m_aniRes once loading
		// completes.
		bb_resourcequeue.g_CreateResourceQueue(this,"opening","open_ani/kaichang1.json,open_ani/kaichang2.json,open_ani/kaichang3.json,open_ani/kaichang4.json,open_ani/kaichang5.json",true);
		return 0;
	}
	public int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		return 0;
	}
}
