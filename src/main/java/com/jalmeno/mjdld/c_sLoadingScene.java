/*
 * Runs a loading screen between scenes, showing a rotating background, an animated sprite, a
 * random tip and a progress bar. p_OnSceneAddChild queues this screen's own resources, and
 * p_OnSceneResourceQueueLoaded builds the UI once they arrive. p_OnUpdate then walks m_runStep:
 * step 0 switches the app to the next scene and sums its queue totals, step 1 sums current counts
 * until they reach that total, and step 2 waits m_loadingWaitTime. In step 3, p_OnCanExit returns
 * true once m_loadingMinTime has passed since m_startTick. Each update also feeds p_OnLoading,
 * which at most every 200 ms moves the bar and slides the sprite to match.
 */
package com.jalmeno.mjdld;

class c_sLoadingScene extends c_sGameScene{
	c_sGameScene m_lastScene=null;
	c_sGameScene m_nextScene=null;
	String m_imgBgFn="";
	int m_startTick=0;
	c_sLayer m_ui_layer=null;
	c_sImage m_imgBg=null;
	c_sCocoStudioAnimation m_aniresfile=null;
	c_sSprite m_xiaomengmao=null;
	String[] m__text=bb_std_lang.emptyStringArray;
	c_sProgressBar m_progress_bar=null;
	c_sLabel m_caption=null;
	int m_lastTick=0;
	int m_runStep=0;
	int m_loadingDelay=0;
	int m_loadingMaxVal=0;
	int m_stepTick=0;
	int m_loadingCurVal=0;
	int m__waitTick=0;
	int m_loadingWaitTime=2000;
	int m_lastMoveTick=0;
	int m_lastProgress=0;
	int m_loadingMinTime=2000;
	c_sRectangle m_blackBg=null;
	c_sImage m_imgLogo=null;
	/**
	 * Records the current app scene as m_lastScene and stamps t_id onto the next scene, which step
	 * 0 of p_OnUpdate later passes to p_ChangeScene.
	 */
	public c_sLoadingScene m_sLoadingScene_new(c_sGameApp t_app,c_sGameScene t_next, int t_id){
		super.m_sGameScene_new();
		m_app=t_app;
		m_lastScene=m_app.m_gameScene;
		m_nextScene=t_next;
		m_nextScene.m_sceneId=t_id;
		return this;
	}
	public c_sLoadingScene m_sLoadingScene_new2(){
		super.m_sGameScene_new();
		return this;
	}
	@Override public int p_OnSceneAddChild(){
		if(bb_game_loading.g_loading_bg_idx==-1){
			bb_game_loading.g_loading_bg_idx=(int)bb_random.g_Rnd3((float)(bb_base_scene.g_gmarket.m_LOADING_BG_CNT-1));
		}
		// For example, index 1 gives cocos_img/loading_bg1.jpg, which must be in the queue below
		// so the loaded handler can create the image.
		m_imgBgFn="cocos_img/loading_bg"+String.valueOf(bb_game_loading.g_loading_bg_idx)+".jpg";
		// The queue holds the UI layout, the chosen background and the sprite animation, and
		// p_OnSceneResourceQueueLoaded uses all three.
		bb_resourcequeue.g_CreateResourceQueue(this,"loadscene","updateRes_1.json,"+m_imgBgFn+",scene_ani/x1_xiao_meng_mao.json",true);
		m_startTick=NativeTime.GetTickCount();
		// Wraps to the next background, so with 3 backgrounds index 2 becomes 0 for the next
		// loading screen.
		bb_game_loading.g_loading_bg_idx=(bb_game_loading.g_loading_bg_idx+1)%bb_base_scene.g_gmarket.m_LOADING_BG_CNT;
		return 0;
	}
	@Override public int p_OnSceneResourceQueueLoaded(String t_qName){
		m_ui_layer=new c_sLayer().m_sLayer_new();
		m_ui_layer.p_CreateUI2(this,"updateRes_1.json","Panel_9",this,true);
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		c_sLayer t_bg_layer=(c_sLayer)bb_std_lang.as(c_sLayer.class, m_ui_layer.p_FindByName("bg",-2,0,0));
		c_sLayer t_effect_layer=(c_sLayer)bb_std_lang.as(c_sLayer.class, m_ui_layer.p_FindByName("animation",-2,0,0));
		m_imgBg=new c_sImage().m_sImage_new();
		m_imgBg.p_Create2(t_bg_layer,0,0,m_imgBgFn);
		// Scales by display height on both axes to keep the aspect: a 1080-high image on a
		// 720-high display gets 0.667.
		float t_bgscale=1.0f*bb_display.g_Display.p_Height()/m_imgBg.p_Height();
		m_imgBg.p_SetScale(t_bgscale,t_bgscale);
		m_imgBg.p_SetTouchable(true,false);
		m_imgBg.p_SetEventDelegate(this,0);
		m_aniresfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_aniresfile.p_Add3("scene_ani/x1_xiao_meng_mao.json");
		m_xiaomengmao=new c_sSprite().m_sSprite_new();
		m_xiaomengmao.p_Create11(t_effect_layer,0,0,m_aniresfile,"x1_xiao_meng_mao","");
		m_xiaomengmao.p_SetAction("run",true);
		m_xiaomengmao.p_SetTouchable(true,false);
		m_xiaomengmao.p_SetEventDelegate(this,0);
		m_xiaomengmao.m_Tag="xiaomengmao";
		// Tips come as one language string split on "||"; the random float index is truncated when
		// the caption is set.
		m__text=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.p_GetLang("Tips"),"||");
		float t_index=bb_random.g_Rnd3((float)(bb_std_lang.length(m__text)));
		m_progress_bar=(c_sProgressBar)bb_std_lang.as(c_sProgressBar.class, m_ui_layer.p_FindByName("progress_bar",-2,0,0));
		m_progress_bar.p_Progress2(0.0f);
		m_progress_bar.p_SetAnimationStyle(true,200);
		m_caption=(c_sLabel)bb_std_lang.as(c_sLabel.class, m_ui_layer.p_FindByName("caption",-2,0,0));
		m_caption.p_Text2("小贴士:"+m__text[(int)t_index]);
		bb_base_scene.g_game.m_messageScene.p_SetWaitingState(false,true,0.5f);
		p_OnEnterFinish();
		// Restarts m_startTick after the UI is built, so the minimum display time and
		// m_loadingDelay count from when the screen is visible.
		m_startTick=NativeTime.GetTickCount();
		return 0;
	}
	@Override public int p_OnSceneEvent(c_sObject t_obj,c_sEvent t_evt,int t_type){
		// An event of type 0 from the sprite puts it back on its looping "run" action, replacing
		// the "run_yan" that p_OnLoading sets while it moves.
		if(t_obj.m_Tag.compareTo("xiaomengmao")==0){
			if(t_type==0){
				m_xiaomengmao.p_SetAction("run",true);
			}
		}
		return 0;
	}
	/**
	 * Stores the step and its start time in m_stepTick; step changes go through here.
	 */
	public int p_ChgStep(int t_step){
		m_runStep=t_step;
		m_stepTick=NativeTime.GetTickCount();
		return 0;
	}
	/**
	 * Throttled to one pass per 200 ms, and the first call always runs because m_lastMoveTick
	 * starts at 0. Integer percent: 30 of 120 gives 25, and on a 400-wide bar the sprite moves to
	 * x 100. A zero max is treated as 1 to avoid dividing by zero.
	 */
	public int p_OnLoading(int t_curValue,int t_maxValue){
		int t_val=0;
		int t_moveX=0;
		if(m_lastMoveTick==0 || NativeTime.GetTickCount()-m_lastMoveTick>200){
			m_lastMoveTick=NativeTime.GetTickCount();
			if(t_maxValue==0) t_maxValue=1;
			t_val=t_curValue*100/t_maxValue;
			m_progress_bar.p_Progress2((float)(t_val));
			t_moveX=(int)(m_progress_bar.p_Progress()/100.0f*m_progress_bar.p_Width());
			// The sprite only starts "run_yan" and a new move when progress has risen and it is
			// not already in "run_yan", so moves don't restart every pass.
			if(m_progress_bar.p_Progress()>m_lastProgress){
				if(m_xiaomengmao.p_GetCurrentAction().compareTo("run_yan")!=0){
					m_xiaomengmao.p_SetAction("run_yan",true);
					m_xiaomengmao.p_TransX(t_moveX,150,true).p_SetEvent5(this);
				}
			}
			m_lastProgress=(int)(m_progress_bar.p_Progress());
		}
		return 0;
	}
	@Override public void p_OnUpdate(){
		int t_time=0;
		c_sResourceQueue t_queue=null;
		// Nothing runs until the scene is marked loaded, so the step machine never starts before
		// the UI exists.
		if(m_isLoaded==false){
			return;
		}
		t_time=NativeTime.GetTickCount()-10;
		if(m_lastTick==0){
			m_lastTick=t_time;
		}
		// m_lastTick is set only on the first pass, so this holds back updates only for the first
		// 10 ms.
		if(t_time<m_lastTick+10){
			return;
		}
		if(m_runStep==0){
			// A nonzero m_loadingDelay holds off the scene change until that many ms after
			// m_startTick.
			if(m_loadingDelay!=0 && t_time<m_startTick+m_loadingDelay){
				return;
			}
			// Changing scene starts the next scene's resource queues; their totals are summed
			// right after to give the bar's maximum.
			m_app.p_ChangeScene(m_nextScene,m_nextScene.m_sceneId);
			m_loadingMaxVal=0;
			if(m_nextScene.m__loadQueueList!=null){
				c_Enumerator15 t_=m_nextScene.m__loadQueueList.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					t_queue=t_.p_NextObject();
					m_loadingMaxVal+=t_queue.m__total;
				}
			}
			p_ChgStep(1);
			bb_.g_WriteLog("loading start....maxval:"+String.valueOf(m_loadingMaxVal),false);
		}else{
			if(m_runStep==1){
				// With no queues or a zero total, m_loadingCurVal stays 0 and 0 >= 0 ends the step
				// at once. So does a next scene that a later scene change discarded.
				if(m_loadingMaxVal>0 && m_nextScene.m__loadQueueList!=null){
					m_loadingCurVal=0;
					c_Enumerator15 t_2=m_nextScene.m__loadQueueList.p_ObjectEnumerator();
					while(t_2.p_HasNext()){
						t_queue=t_2.p_NextObject();
						m_loadingCurVal+=t_queue.m__current;
					}
				}
				if(m_loadingCurVal>=m_loadingMaxVal || m_nextScene.m__discard){
					bb_.g_WriteLog("loading finish....",false);
					m__waitTick=NativeTime.GetTickCount();
					p_ChgStep(2);
				}
			}else{
				// After loading ends, the bar stays up for m_loadingWaitTime ms before step 3
				// allows exit.
				if(m_runStep==2){
					if(NativeTime.GetTickCount()>=m__waitTick+m_loadingWaitTime){
						p_ChgStep(3);
					}
				}
			}
		}
		// Runs on every pass that gets this far, step 0 included, so the bar is refreshed from
		// whatever counts are current.
		p_OnLoading(m_loadingCurVal,m_loadingMaxVal);
	}
	@Override public boolean p_OnCanExit(){
		int t_time=0;
		// For example, with m_startTick 10000 and the default 2000 ms minimum, exit is allowed
		// from tick 12000, and only once step 3 is reached.
		if(m_runStep==3){
			t_time=NativeTime.GetTickCount();
			if(t_time>=m_startTick+m_loadingMinTime){
				return true;
			}
		}
		return false;
	}
	/**
	 * Each member is checked for null because a discard may come before the resource queue has
	 * loaded and the UI is built.
	 */
	@Override public int p_OnSceneDiscard(){
		if(m_xiaomengmao!=null){
			m_xiaomengmao.p_Discard();
		}
		if(m_aniresfile!=null){
			m_aniresfile.p_Discard();
		}
		if(m_blackBg!=null){
			m_blackBg.p_Discard();
		}
		if(m_imgLogo!=null){
			m_imgLogo.p_Discard();
			m_imgLogo=null;
		}
		if(m_imgBg!=null){
			m_imgBg.p_Discard();
			m_imgBg=null;
		}
		if(m_ui_layer!=null){
			m_ui_layer.p_Discard();
		}
		return 0;
	}
}
