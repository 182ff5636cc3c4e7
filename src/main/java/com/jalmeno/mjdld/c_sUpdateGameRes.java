/*
 * Scene that shows resource-download progress. p_OnSceneAddChild queues a layout file and a
 * background image. Once they are loaded, the UI is built, the progress bar and label are found,
 * and the download is started. p_OnSceneUpdate drives g_liveupdate every frame, while p_SetNum
 * updates the bar and label. When a download fails, a box with id 100 is shown, and
 * p_OnUIMessageBox answers it with a retry.
 */
package com.jalmeno.mjdld;

//CLASS: sUpdateGameRes Extends sGameScene
class c_sUpdateGameRes extends c_sGameScene{
	c_sLayer m_ui_layer;
	float m_bgScale;
	c_sProgressBar m_progress_bar;
	c_sLabel m_progress_num;
	c_sImage m_bgImg;
	public final c_sUpdateGameRes m_sUpdateGameRes_new(){
		super.m_sGameScene_new();
		m_progress_num=null;
		m_progress_bar=null;
		m_bgScale=1.0f;
		m_ui_layer=null;
		m_bgImg=null;
		return this;
	}
	/**
	 * Sizes are shown in whole kilobytes by integer division, so 5000 gives 4. The percent is
	 * num1*100/num2, so 512 of 2048 gives 25. t__num2 must be nonzero; the product is computed
	 * as a long.
	 */
	public final int p_SetNum( int t__num1,int t__num2 ){
		m_progress_num.p_Text2("\u8fdb\u5ea6\u8bfb\u53d6:"+String.valueOf(t__num1/1024)+"kb/"+String.valueOf(t__num2/1024)+"kb");
		m_progress_bar.p_Progress2((int)((long)t__num1*100/t__num2));
		return 0;
	}
	public final int p_OnLiveupdateDownError( String t__filename,int t__errCode ){
		// The message text is looked up by the error code appended to the key prefix, so code 4
		// reads "LiveUpdateError4".
		String t_tmptext=bb_base_scene.g_baseCfgInfo.p_GetLang("LiveUpdateError"+String.valueOf(t__errCode));
		bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,t_tmptext,100,1,"\u91cd\u8bd5","","");
		return 0;
	}
	public final int p_OnSceneAddChild(){
		bb_resourcequeue.g_CreateResourceQueue(this,"updategameres","updateRes_1.json,fight_map/login_bg.jpg",true);
		return 0;
	}
	public final int p_OnSceneResourceQueueLoaded( String t_name ){
		// The background scale is the display height over 640, never less than 1: a height of 480
		// gives 1, and 960 gives 1.5.
		m_bgScale=(float)bb_display.g_Display.p_Height()*1.0f/640.0f;
		if(m_bgScale<1.0f){
			m_bgScale=1.0f;
		}
		m_ui_layer=new c_sLayer().m_sLayer_new();
		m_ui_layer.p_CreateUI2(this,"updateRes_1.json","Panel_1",this,true);
		m_ui_layer.p_X2((float)bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2((float)bb_display.g_Display.p_Height()*0.5f);
		c_sLayer t_bglayer=bb_std_lang.as(c_sLayer.class, m_ui_layer.p_FindByName("bg",-2,0,0));
		m_bgImg=new c_sImage().m_sImage_new();
		m_bgImg.p_Create2(t_bglayer,0,0,"fight_map/login_bg.jpg");
		m_bgImg.p_SetScale(m_bgScale,m_bgScale);
		m_progress_bar=bb_std_lang.as(c_sProgressBar.class, m_ui_layer.p_FindByName("progress_bar",-2,0,0));
		m_progress_num=bb_std_lang.as(c_sLabel.class, m_ui_layer.p_FindByName("progress_title",-2,0,0));
		m_progress_num.p_Text2("");
		// The download is started only after the bar and label are assigned, because p_SetNum
		// writes to both and they are null before this point.
		m_progress_bar.p_Progress2(0.0f);
		m_progress_bar.p_SetAnimationStyle(true,200);
		bb_base_scene.g_game.m_messageScene.p_SetWaitingState(false,true,0.5f);
		p_OnEnterFinish();
		bb_base_scene.g_liveupdate.p_DownloadStart();
		return 0;
	}
	public final int p_OnSceneDiscard(){
		if(m_bgImg!=null){
			m_bgImg.p_Discard();
		}
		if(m_ui_layer!=null){
			m_ui_layer.p_Discard();
		}
		return 0;
	}
	public final int p_OnSceneUpdate(){
		if(bb_base_scene.g_liveupdate!=null){
			bb_base_scene.g_liveupdate.p_OnLoop(NativeTime.GetTickCount());
		}
		return 0;
	}
	public final boolean p_OnUIMessageBox( boolean t__isOk,int t__boxId ){
		int t_boxId=t__boxId;
		if(t_boxId==100){
			// The retry happens whatever button was pressed. If the retry is refused, the box is
			// shown again with code 4 and the same id, so the retry can repeat.
			if(bb_base_scene.g_liveupdate.p_RequestFileRetry()==false){
				p_OnLiveupdateDownError(bb_base_scene.g_liveupdate.m_CurrentDownName,4);
			}
		}
		return true;
	}
}
