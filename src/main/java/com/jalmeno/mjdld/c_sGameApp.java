/*
 * Runs the game's scene lifecycle on a 2D application base. p_ChangeScene2 maps a scene id to a
 * new scene and stages it as m_nextScene. p_OnUpdate promotes the staged scene to m_gameScene once
 * it reports loaded and any current scene allows exit, then switches the background music. The
 * next p_OnRender then runs the new scene's first-show hook. p_OnCreate fits the display, builds
 * the guide and message overlay layers and picks the first scene, while p_OnReset rebuilds the
 * shared globals in bb_base_scene. Live-update callbacks go to the current scene, cast to the type
 * expected for its id.
 */
package com.jalmeno.mjdld;

class c_sGameApp extends c_sStd2dxApplication{
	/**
	 * Created in p_OnCreate at Z 9999; p_ShowMessage forwards to it.
	 */
	c_sMessageScene m_messageScene=null;

	c_Font m_fontL=null;
	c_sGameScene m_gameScene=null;
	/**
	 * Scene waiting to load; at most one is held, and p_ChangeScene discards it if a different
	 * scene is staged before promotion.
	 */
	c_sGameScene m_nextScene=null;
	/**
	 * Tick of the last p_ChangeScene2 that got past the duplicate check; used to force a repeated
	 * request for scene 7.
	 */
	int m_lastChgSceneTick=0;
	c_sGuideScene m_guideScene=null;
	/**
	 * Set when a scene is promoted in p_OnUpdate and cleared by p_OnRender after it calls
	 * p_OnFirstShow.
	 */
	boolean m_isFirstShow=false;

	/**
	 * Parallel per-channel arrays: index i across m_colorR, m_colorG and m_colorB gives one
	 * colour, e.g. index 1 is (126,255,0).
	 */
	int[] m_colorR=new int[]{230,126,0,255};
	int[] m_colorG=new int[]{230,255,210,0};
	int[] m_colorB=new int[]{230,0,255,240};

	c_Font m_fontS=null;

	boolean m_isStarGame=false;

	c_Font m_fontM=null;
	c_Font m_fontNoStroke=null;

	public final c_sGameApp m_sGameApp_new(){
		super.m_sStd2dxApplication_new();
		return this;
	}


	public final int p_ShowMessage(String t__text,boolean t__ismask,int t__time){
		m_messageScene.p_ShowMessage(t__text, t__ismask, t__time);
		return 0;		
	}
	
	/**
	 * Stages a scene without touching m_gameScene, which is swapped later in p_OnUpdate. Staging
	 * the same object again skips the teardown branch.
	 */
	public final int p_ChangeScene(c_sGameScene t__nextScene,int t__sceneId){
		if(m_nextScene!=null && m_nextScene!=t__nextScene){
			m_nextScene.p_Hide();
			m_nextScene.m_app=null;
			m_nextScene.p_Discard();
			m_nextScene=null;
		}
		t__nextScene.m_app = this;
		// The staged scene is attached to the display right away, while the current scene stays
		// attached until promotion.
		t__nextScene.p_Parent2(bb_display.g_Display);
		t__nextScene.m_sceneId=t__sceneId;
		m_nextScene=t__nextScene;
		return 0;
	}

	/**
	 * Returns early when the id matches the current or staged scene, unless forced. Ids 1, 3, 4, 8
	 * and unlisted ids stage nothing, but they still close the UI form, clear the guide and update
	 * the tick.
	 */
	public final int p_ChangeScene2(int t__sceneId,boolean t__force){
		c_sLoadingScene t_loadscene=null;
		bb_.g_WriteLog("ChangeScene......"+String.valueOf(t__sceneId),false);
		// Example: last change at tick 10000 and a request at 14001 forces scene 7 even if it
		// already matches.
		if(t__sceneId==7){
			if(NativeTime.GetTickCount()>(m_lastChgSceneTick+4000)){
				t__force=true;
			}
		}
		boolean t_bIgnore=false;
		// The staged scene is checked only when the current scene does not match.
		if(m_gameScene!=null && m_gameScene.m_sceneId==t__sceneId){
			bb_.g_WriteLog("Warning:CurrentScene.sceneId =......"+String.valueOf(t__sceneId)+",not need change??? ",false);
			t_bIgnore=true;
		}else{
			if(m_nextScene!=null && m_nextScene.m_sceneId==t__sceneId){
				bb_.g_WriteLog("Warning:nextScene.sceneId ="+String.valueOf(t__sceneId)+",not need change??? ",false);
				t_bIgnore=true;
			}
		}
		if(t_bIgnore && t__force==false){
			return 0;
		}
		// The open form and the guide mask and cat are cleared before a new scene is staged.
		bb_base_form.g_GetFormManagerInstance().p_CloseUIForm();
		m_guideScene.p_ClearGuideMask();
		m_guideScene.p_ClearGuideCat();
		int t_=t__sceneId;
		if(t_==-1){
			this.p_ChangeScene(new c_sGsMarketLogo().m_sGsMarketLogo_new(), t__sceneId);
		}else if(t_==0){
			this.p_ChangeScene(new c_sLogoScene().m_sLogoScene_new(), t__sceneId);
		}else if(t_==1){
		}else if(t_==2){
			this.p_ChangeScene(new c_sLoginScene().m_sLoginScene_new(), t__sceneId);
		}else if(t_==3 || t_==4){
		}else if(t_==5){
			this.p_ChangeScene(new c_sCreateLeadScene().m_sCreateLeadScene_new(), t__sceneId);
		}else if(t_==6){
			this.p_ChangeScene(new c_sCityScene().m_sCityScene_new(), t__sceneId);
		}else if(t_==7){
			// The fight scene is loaded through a loading scene registered as scene 98
			t_loadscene=new c_sLoadingScene().m_sLoadingScene_new(this,new c_sFightScene().m_sFightScene_new(),t__sceneId);
			t_loadscene.p_Z2(9998.0f);
			// The staged id is 98, not 7, so a second request for 7 while loading is not caught by
			// the staged-scene check; p_ChangeBgm stops music for 98.
			this.p_ChangeScene(t_loadscene, 98);
		}else if(t_==12){
			this.p_ChangeScene(new c_sOpeningScene().m_sOpeningScene_new(), t__sceneId);
		}else if(t_==14){
			this.p_ChangeScene(new c_sGuildScene().m_sGuildScene_new(), t__sceneId);
		}else if(t_==8){
		}else if(t_==9){
			this.p_ChangeScene(new c_sUpdateGameRes().m_sUpdateGameRes_new(), t__sceneId);
		}else if(t_==10){
			this.p_ChangeScene(new c_sCopyScene().m_sCopyScene_new(), t__sceneId);
		}else if(t_==11){
			this.p_ChangeScene(new c_sRobScene().m_sRobScene_new(), t__sceneId);	
		}else if(t_==13){
			this.p_ChangeScene(new c_sArenaScene().m_sArenaScene_new(), t__sceneId);
		}
		// Recorded even for ids that staged no scene.
		m_lastChgSceneTick=NativeTime.GetTickCount();
		return 0;
	}

	@Override
	public final int p_OnCreate() {
		
		// Live-update and market objects are built before the display and are stored as globals in
		// bb_base_scene.
		bb_base_scene.g_liveupdate=new c_sLiveupdate().m_sLiveupdate_new(this);
		bb_base_scene.g_liveupdate.p_Init2();
		
		bb_base_scene.g_gmarket=new c_sMarket().m_sMarket_new();
		bb_base_scene.g_gmarket.p_OnGameInit();

		// Keep the 960x640 design ratio and extend the side the device has more room for
		float t_needWidth=0;
		float t_setWidth=960.0f;
		float t_setHeight=640.0f;
		int t_fitMode=1;
		// Example: a 1136x640 device needs width 960, and 1136>=960 gives mode 1 at 1136x640. A
		// 1024x768 device needs 1152, so it gives mode 2 with height 768*960/1024=720 at 960x720.
		t_needWidth=bb_graphics.g_DeviceHeight()*960.0f/640.0f; 
		if(bb_graphics.g_DeviceWidth()>=t_needWidth){
			t_fitMode=1;
			t_setWidth=bb_graphics.g_DeviceWidth()*t_setHeight/bb_graphics.g_DeviceHeight();
		}else{
			t_fitMode=2;
			t_setHeight=bb_graphics.g_DeviceHeight()*t_setWidth/bb_graphics.g_DeviceWidth();
		}
		// Adding 0.5 before the int cast rounds the size to the nearest pixel.
		bb_display.g_Display.p_Init((int)(t_setWidth+0.5f), (int)(t_setHeight+0.5f), t_fitMode,1,60);
			
		m_guideScene=new c_sGuideScene().m_sGuideScene_new();
		m_guideScene.p_Parent2(bb_display.g_Display);
		
		// The guide layer sits just below the message layer at 9999.
		m_guideScene.p_Z2(9998.0f);
		m_messageScene=new c_sMessageScene().m_sMessageScene_new();
		m_messageScene.p_Parent2(bb_display.g_Display);
		m_messageScene.p_Z2(9999.0f);
		
		// When the market reports its logo scene, no scene is requested here; otherwise the logo
		// scene 0 is staged.
		if(bb_base_scene.g_gmarket.p_GotoMarketLogoScene()){
			
		}else{
			this.p_ChangeScene2(0,false);
		}
		
		bb_display.g_Display.p_SetZOrder(1);		

		return 0;
	}

	/**
	 * Applies the BGM_CLOSE setting, then picks a track by id. Ids -1, 0 and 7 leave the track
	 * unchanged, 98 stops it, and unlisted ids play the city track.
	 */
	public final int p_ChangeBgm(int t__sceneId) {	
		if(bb_base_scene.g_baseRes!=null && bb_base_scene.g_baseRes.m_mediamgr!=null){
			// Sound stays enabled unless a record exists and holds 1; with no record, sound is
			// enabled.
			if(bb_base_scene.g_gamerecord!=null && bb_base_scene.g_gamerecord.p_GetIntValue("BGM_CLOSE")==1){
				bb_base_scene.g_baseRes.m_mediamgr.p_SetSoundEnable(false);
			}else{
				bb_base_scene.g_baseRes.m_mediamgr.p_SetSoundEnable(true);
			}
		}
		int t_=t__sceneId;
		if(t_==-1 || t_==0){
			
		}else if(t_==2){
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_DengLu",1);
		}else if(t_==11){	
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_DuoBao",1);	
		}else if(t_==13){	
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_PVP",1);	
		}else if(t_==10){	
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_ChuZheng",1);	
		}else if(t_==7){
		}else if(t_==12){
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("piantou1",1);
		}else if(t_==98){	
			bb_base_scene.g_baseRes.m_mediamgr.p_StopBgm();
		}else{
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_ZhuCheng",1);
		}
		return 0;
	}

	@Override
	public final int p_OnUpdate() {
		// Display and HTTP agents update every frame before any scene promotion.
		bb_display.g_Display.p_Update();
		bb_httpagent.g_HttpAgentManager.p_Update();
		if(m_nextScene!=null){
			// Promotion waits for m_isLoaded and, with a current scene, for p_OnCanExit, both
			// re-checked each frame until true.
			if(m_nextScene.m_isLoaded){
				if(m_gameScene!=null && m_gameScene.p_OnCanExit()){
					bb_.g_WriteLog("gameScene switch...."+String.valueOf(m_gameScene.m_sceneId)+"---->"+String.valueOf(m_nextScene.m_sceneId),false);
			
					m_gameScene.p_Hide();			
					m_gameScene.m_app=null;
					m_gameScene.p_Discard();
					m_gameScene=null;
					m_gameScene=m_nextScene;
					m_nextScene=null;
					// The first-show hook is deferred to p_OnRender so it runs after the promoted
					// scene is drawn.
					m_isFirstShow=true;
					m_gameScene.m_isEntered=true;
					p_ChangeBgm(m_gameScene.m_sceneId);
				}else if(m_gameScene==null){
					bb_.g_WriteLog("gameScene switch....Null---->"+String.valueOf(m_nextScene.m_sceneId),false);
					m_gameScene=m_nextScene;
					m_nextScene=null;				
					m_isFirstShow=true;
					m_gameScene.m_isEntered=true;
					p_ChangeBgm(m_gameScene.m_sceneId);
				}
			}
		}
		
		return 0;		
	}

	@Override
	public final int p_OnRender() {
		bb_display.g_Display.p_Render(null);
		// Runs once per promotion, after the frame's render.
		if(m_isFirstShow){
			m_gameScene.p_OnFirstShow();
			m_isFirstShow=false;
		}
		return 0;
	}

	@Override
	public final int p_OnSuspend() {		
		return 0;
	}

	@Override
	public final int p_OnResume() {		
		return 0;
	}

	@Override
	public final int p_OnKeyboardHide() {
		// Forwards to the current scene.
		m_gameScene.p_OnKeyboardHide();
		return 0;
	}
	
	public final int p_OnAfterLoadConfig() {
		bb_base_scene.g_baseRes.p_InitSound();
		return 0;
	}


	/**
	 * Discards the five shared globals, then recreates them, with the game record loaded first.
	 * Fonts and colour entries are created only while any of the four fonts is null.
	 */
	public final int p_OnReset() {		
		if(bb_base_scene.g_baseCfgInfo!=null){
			bb_base_scene.g_baseCfgInfo.p_Discard();
			bb_base_scene.g_baseCfgInfo=null;
		}
		if(bb_base_scene.g_gamerecord!=null){
			bb_base_scene.g_gamerecord.p_Discard();
			bb_base_scene.g_gamerecord=null;
		}
		if(bb_base_scene.g_basePublic!=null){
			bb_base_scene.g_basePublic.p_Discard();
			bb_base_scene.g_basePublic=null;
		}
		if(bb_base_scene.g_gamenet!=null){
			bb_base_scene.g_gamenet.p_Discard();
			bb_base_scene.g_gamenet=null;
		}
		if(bb_base_scene.g_baseRes!=null){
			bb_base_scene.g_baseRes.p_Discard();
			bb_base_scene.g_baseRes=null;
		}
		
		bb_base_scene.g_gamerecord=new c_sRecord().m_sRecord_new();
		bb_base_scene.g_gamerecord.p_Load4();	

		if(m_fontL==null || m_fontM==null || m_fontS==null || m_fontNoStroke==null){
			// m_fontNoStroke and m_fontS both use size 20, M uses 24 and L uses 28; the fourth
			// argument is 0 only for m_fontNoStroke.
			int[] t_fontSize=new int[]{20,24,28};
								
			m_fontNoStroke=new c_Font().m_Font_new3("default.ttf", t_fontSize[0], 0, 0);
			m_fontS=new c_Font().m_Font_new3("default.ttf", t_fontSize[0], 0, 1);
			m_fontM=new c_Font().m_Font_new3("default.ttf", t_fontSize[1], 0, 1);
			m_fontL=new c_Font().m_Font_new3("default.ttf", t_fontSize[2], 0, 1);					

			// Registers colour indices 0 to 25 and 99 to 101; entries 10 and 13 hold the same
			// colour.
			c_Font.m_SetColorTable(0, 255, 255, 255, 1.0f);
			c_Font.m_SetColorTable(1, 230, 230, 230, 1.0f);
			c_Font.m_SetColorTable(2, 126, 255, 0, 1.0f);
			c_Font.m_SetColorTable(3, 0, 210, 255, 1.0f);
			c_Font.m_SetColorTable(4, 255, 0, 240, 1.0f);
			c_Font.m_SetColorTable(5, 0, 183, 238, 1.0f);
			
			c_Font.m_SetColorTable(6, 255, 246, 0, 1.0f);
			c_Font.m_SetColorTable(7, 244, 243, 160, 1.0f);
			c_Font.m_SetColorTable(8, 255, 84, 0, 1.0f);
			c_Font.m_SetColorTable(9, 235, 182, 100, 1.0f);						
			
			c_Font.m_SetColorTable(10, 163, 255, 19, 1.0f);
			c_Font.m_SetColorTable(11, 236, 236, 236, 1.0f);
			c_Font.m_SetColorTable(12, 255, 54, 0, 1.0f);
			c_Font.m_SetColorTable(13, 163, 255, 19, 1.0f);
			c_Font.m_SetColorTable(14, 255, 0, 0, 1.0f);
			
			c_Font.m_SetColorTable(15, 255, 72, 0, 1.0f);	//ff4800
			c_Font.m_SetColorTable(16, 88, 246, 2, 1.0f);	//58f602
			c_Font.m_SetColorTable(17, 255, 186, 72, 1.0f);

			c_Font.m_SetColorTable(18, 255, 255, 0, 1.0f);	//ffff00
			c_Font.m_SetColorTable(19, 174, 255, 0, 1.0f);	//aeff00
			c_Font.m_SetColorTable(20, 0, 0, 0, 1.0f);
			c_Font.m_SetColorTable(21, 110, 110, 110, 1.0f);
			c_Font.m_SetColorTable(22, 85, 50, 0, 1.0f);
			
			c_Font.m_SetColorTable(23, 255, 233, 128, 1.0f);
			c_Font.m_SetColorTable(24, 215, 215, 215, 1.0f);
			c_Font.m_SetColorTable(25, 0, 255, 255, 1.0f);
			

			c_Font.m_SetColorTable(99, 0, 183, 238, 1.0f);
			c_Font.m_SetColorTable(100, 255, 198, 109, 1.0f);
			c_Font.m_SetColorTable(101, 144, 144, 144, 1.0f);
		}		
		bb_base_scene.g_gamenet=new c_sGameNet().m_sGameNet_new();
		bb_base_scene.g_baseCfgInfo=new c_sBaseCfgInfo().m_sBaseCfgInfo_new();		
		bb_base_scene.g_basePublic=new c_sBasePublic().m_sBasePublic_new();
		bb_base_scene.g_baseRes=new c_sBaseRes().m_sBaseRes_new();

		// Both lists are joined with a comma to create the "gameres" set, then each list is
		// initialised separately.
		String t_anires="scene_ani/loading.json,hero_ani/z1_nan_zhu_jue.json,hero_ani/z2_nv_zhu_jue.json,hero_ani/x1_xiao_meng_mao.json";
		String t_imgres="base_res.json,icon_hero_res.json";
		
		bb_base_scene.g_baseRes.p_CreateGameRes("gameres",t_imgres+","+t_anires,true);
		bb_base_scene.g_baseRes.p_InitGameRes(t_imgres);
		bb_base_scene.g_baseRes.p_InitAniRes(t_anires);
		
		bb_base_scene.g_baseCfgInfo.p_InitBaseInfo(false);
		return 0;
	}

	/**
	 * Forwarded only while scene 9 is current; a zero total becomes 1, so (0,0) is passed as 0/1.
	 */
	public final int p_OnLiveupdateProgress(int t__progress, int t__total) {
		bb_.g_WriteLog(" progress / total :"+String.valueOf(t__progress)+" / "+String.valueOf(t__total),false);
		if(m_gameScene.m_sceneId==9){
			if(t__total==0){
				t__total=1;
			}
			bb_std_lang.as(c_sUpdateGameRes.class,m_gameScene).p_SetNum(t__progress,t__total);
		}
		return 0;
	}

	/**
	 * The file list goes to the login scene and any other file goes to the update scene. An
	 * unexpected scene id is reported through bb_std_lang.error before the cast.
	 */
	public final int p_OnLiveupdateDownError(String t__filename, int t__errCode) {
		if(t__filename.compareTo("_filelist.json")==0){
			if(m_gameScene.m_sceneId!=2){
				bb_std_lang.error("OnLiveupdateDownError....SceneId = "+String.valueOf(m_gameScene.m_sceneId));
			}
			bb_std_lang.as(c_sLoginScene.class,m_gameScene).p_OnLiveupdateDownError(t__filename, t__errCode);
		}else{
			if(m_gameScene.m_sceneId!=9){
				bb_std_lang.error("OnLiveupdateDownError....SceneId = "+String.valueOf(m_gameScene.m_sceneId));
			}
			bb_std_lang.as(c_sUpdateGameRes.class,m_gameScene).p_OnLiveupdateDownError(t__filename,  t__errCode);
		}

		bb_.g_WriteLog("OnLiveupdateDownError, errcode:"+String.valueOf(t__errCode),false);
		return 0;
	}

	/**
	 * Only the login scene, id 2, is expected to receive the list result.
	 */
	public final int p_OnLiveupdateDownListComplete(int t__ret) {
		if(m_gameScene.m_sceneId!=2){
			bb_std_lang.error("OnLiveupdateDownListComplete....SceneId Error");
		}
		bb_std_lang.as(c_sLoginScene.class,m_gameScene).p_OnLiveupdateDownListComplete(t__ret);
		return 0;
	}

	/**
	 * A finished live update returns to the logo scene 0.
	 */
	public final int p_OnLiveupdateComplete() {
		bb_.g_WriteLog("OnLiveupdateComplete .....",false);
		this.p_ChangeScene2(0,false);
		return 0;
	}	
}
