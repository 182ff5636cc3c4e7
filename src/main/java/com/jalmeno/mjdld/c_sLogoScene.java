/*
 * Shows a splash image with a progress bar while base config files and game resources load, then
 * moves to scene 2. p_OnSceneAddChild queues the splash and UI files, and
 * p_OnSceneResourceQueueLoaded builds the logo layer, sets m_isLoaded and starts m_lasttick.
 * p_OnSceneUpdate steps m_logoState: 0 waits 500 ms then resets the game, 1 loads config files by
 * index, 2 pumps the base resources, and 3 waits 1500 ms before changing scene once.
 */
package com.jalmeno.mjdld;

class c_sLogoScene extends c_sGameScene{
	c_sLayer m_layerLogo=null;
	c_sImage m_imgLogo=null;
	int m_lasttick=-1;
	c_sImage m_progressBg=null;
	c_sProgressBar m_progress_bar=null;
	c_sImage m_progressEf=null;
	int m_logoState=0;
	int m_loadingMaxVal=0;
	int m_loadingCurVal=0;
	boolean m_isChgScene=false;
	public c_sLogoScene m_sLogoScene_new(){
		super.m_sGameScene_new();
		return this;
	}
	@Override public int p_OnSceneAddChild(){
		bb_resourcequeue.g_CreateResourceQueue(this,"gamelogo","splash.png,updateRes_1.json",true);
		return 0;
	}
	@Override public int p_OnSceneResourceQueueLoaded(String t_qName){
		int t_px=0;
		int t_py=0;
		m_layerLogo=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerLogo.p_Z2(2.0f);
		m_imgLogo=new c_sImage().m_sImage_new();
		m_imgLogo.p_Create2(m_layerLogo,(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),"splash.png");
		m_isLoaded=true;
		m_lasttick=NativeTime.GetTickCount();
		t_px=(int)(bb_display.g_Display.p_Width()/2.0f);
		// The bar sits half a logo height below centre, clamped to 100 px above the bottom:
		// display 720 and logo 600 give 660, clamped to 620.
		t_py=(int)(bb_display.g_Display.p_Height()/2.0f+m_imgLogo.p_Height()/2.0f);
		if(t_py>bb_display.g_Display.p_Height()-100.0f){
			t_py=(int)(bb_display.g_Display.p_Height()-100.0f);
		}
		m_progressBg=new c_sImage().m_sImage_new();
		m_progressBg.p_Create6(m_layerLogo,t_px,t_py,0,"updateRes0.plist","progress_bar_bg.png",0,false);
		m_progress_bar=new c_sProgressBar().m_sProgressBar_new();
		m_progress_bar.p_Create6(m_layerLogo,t_px,t_py,0,"updateRes0.plist","progress_bar.png",0,false);
		m_progress_bar.p_Progress2(0.0f);
		m_progress_bar.p_SetAnimationStyle(true,200);
		m_progressEf=new c_sImage().m_sImage_new();
		m_progressEf.p_Create6(m_layerLogo,t_px,t_py,0,"updateRes0.plist","progress_eff.png",0,false);
		return 0;
	}
	@Override public int p_OnSceneDiscard(){
		if(m_imgLogo!=null){
			m_imgLogo.p_Discard();
			m_imgLogo=null;
		}
		if(m_progress_bar!=null){
			m_progress_bar.p_Discard();
			// The background and effect images are created together with the bar, so they are
			// discarded with it under the same check.
			m_progressBg.p_Discard();
			m_progressEf.p_Discard();
			m_progress_bar=null;
			m_progressBg=null;
			m_progressEf=null;
		}
		if(m_layerLogo!=null){
			m_layerLogo.p_Discard();
			m_layerLogo=null;
		}
		return 0;
	}
	@Override public int p_OnSceneRender(){
		return 0;
	}
	@Override public int p_OnSceneUpdate(){
		if(m_logoState==0){
			if(NativeTime.GetTickCount()-m_lasttick>500){
				bb_base_scene.g_game.p_OnReset();
				m_logoState=1;
				m_lasttick=NativeTime.GetTickCount();
				// The bar counts 55 config steps plus every resource item: a resource total of 45
				// gives a maximum of 100.
				m_loadingMaxVal=bb_base_scene.g_baseRes.m_gameRes.m__total+55;
			}
		}else{
			if(m_logoState==1){
				if(bb_base_scene.g_baseCfgInfo!=null){
					// Calls p_LoadFiles with the current m_loadFileIdx on each update until that
					// index reaches 55, adding one bar step per call.
					if(bb_base_scene.g_baseCfgInfo.m_loadFileIdx<55){
						bb_base_scene.g_baseCfgInfo.p_LoadFiles(bb_base_scene.g_baseCfgInfo.m_loadFileIdx);
						m_loadingCurVal+=1;
						// Integer percent: 10 of 100 gives 10.
						m_progress_bar.p_Progress2((float)(m_loadingCurVal*100/m_loadingMaxVal));
					}else{
						m_logoState=2;
					}
				}
			}else{
				if(m_logoState==2){
					if(bb_base_scene.g_baseRes!=null){
						bb_base_scene.g_baseRes.p_Update();
						// Subtracting the 55 config steps lets the count be compared with the
						// resource counter; the bar and log update only when it changes.
						if(m_loadingCurVal-55!=bb_base_scene.g_baseRes.m_gameRes.m__current){
							m_loadingCurVal=bb_base_scene.g_baseRes.m_gameRes.m__current+55;
							m_progress_bar.p_Progress2((float)(m_loadingCurVal*100/m_loadingMaxVal));
							bb_.g_WriteLog("progress:"+String.valueOf(m_loadingCurVal)+"/"+String.valueOf(m_loadingMaxVal),false);
						}
						if(bb_base_scene.g_baseRes.m_gameRes.m__finish){
							m_logoState=3;
						}
					}
				}else{
					if(m_logoState==3){
						// m_lasttick was last set when state 1 began, so the 1500 ms count from
						// there; m_isChgScene makes the scene change happen once.
						if(m_isChgScene==false && NativeTime.GetTickCount()-m_lasttick>1500){
							bb_base_scene.g_game.p_ChangeScene2(2,false);
							m_isChgScene=true;
						}
					}
				}
			}
		}
		return 0;
	}
}
