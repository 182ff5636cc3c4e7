package com.jalmeno.mjdld;

/**
 * Fight scene whose layers are stacked by Z: bg 1, shadow 2, bg mask 3, before-bg 5, fit skill 6,
 * after-UI 7, before-UI 9, hero cells 10, plot 11, plot text 12.
 */
class c_sFightScene extends c_sGameScene{
	int m_mapid=0;
	boolean m_isbeforebg=true;
	/**
	 * Must be set before p_CreateFightScene runs, because almost every image and button below
	 * reads its frames from this sheet.
	 */
	c_sSpriteSheet m_imgresfile=null;
	/**
	 * Builds every layer and widget of the scene. The cell and plot layers start hidden. Always
	 * returns 0.
	 */
	public final int p_CreateFightScene(){
		m_layerBg=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerBg.p_Z2(1.0f);
		m_layerBg.m_Name="bg";
		m_imgBg=new c_sImage().m_sImage_new();
		// The background file name comes from m_mapid, so map 3 loads "fight_map/mapbg_3.jpg".
		m_imgBg.p_Create4(m_layerBg,"fight_map/mapbg_"+String.valueOf(m_mapid)+".jpg");
		m_imgBg.m_Tag="1011";
		m_imgBg.p_X2(0.0f);
		m_imgBg.p_Y2(0.0f);
		m_imgBg.p_SetHandle3(2);
		m_imgBg.p_SetTouchable(true,false);
		m_imgBg.p_SetEventDelegate(this,0);
		// Scales the background so its height fits the display. For example, a 720-pixel-high
		// display gives 720/640 = 1.125.
		m_imgBgScale=bb_display.g_Display.p_Height()*1.0f/640.0f;
		m_imgBg.p_SetScale(m_imgBgScale,m_imgBgScale);
		m_layerShadow=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerShadow.p_Z2(2.0f);
		m_layerShadow.m_Name="layershadow";
		m_layerBgMask=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerBgMask.p_Z2(3.0f);
		m_layerBgMask.m_Name="bgmask";
		m_imgBgLeftMask=new c_sImage().m_sImage_new();
		m_imgBgLeftMask.p_Create4(m_layerBgMask,"fight_map/fightmap_mask.png");
		m_imgBgLeftMask.p_X2(-2.0f);
		m_imgBgLeftMask.p_Y2(0.0f);
		m_imgBgLeftMask.p_SetHandle3(2);
		// The mask is doubled in width and stretched to the full display height. For example, a
		// 320-pixel-high mask on a 640-pixel display gets a vertical scale of 2.0.
		m_imgBgLeftMask.p_SetScale(2.0f,bb_display.g_Display.p_Height()*1.0f/m_imgBgLeftMask.m__height);
		m_imgBgRightMask=new c_sImage().m_sImage_new();
		m_imgBgRightMask.p_Create4(m_layerBgMask,"fight_map/fightmap_mask.png");
		// This mirrors the left mask at x = -2: it sits 2 pixels past the right edge and is
		// flipped horizontally.
		m_imgBgRightMask.p_X2(bb_display.g_Display.p_Width()+2.0f);
		m_imgBgRightMask.p_Y2(0.0f);
		m_imgBgRightMask.p_SetHandle3(2);
		m_imgBgRightMask.p_SetScale(2.0f,bb_display.g_Display.p_Height()*1.0f/m_imgBgRightMask.m__height);
		m_imgBgRightMask.p_FlipH();
		m_layerBeforeBg=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerBeforeBg.m_Name="beforebg";
		m_layerBeforeBg.p_Z2(5.0f);
		if(m_isbeforebg){
			// tile the foreground frames across the whole background width
			int t_startX=0;
			int t_idx=0;
			// Used as a modulo below, so the "map<mapid>" group needs at least one frame; a total
			// of 0 throws ArithmeticException.
			int t_frametotal=m_imgresfile.p_GetFrameGroup("map"+String.valueOf(m_mapid)).m_total;
			while(true){
				// Uses >= rather than >, so a tile is still placed when t_startX equals the width
				// exactly. The last tile may therefore run past the background. A frame of width 0
				// would keep t_startX from ever growing.
				if(!(m_imgBg.p_Width()>=t_startX)){
					break;
				}
				c_sImage t_imgBeforeBg=new c_sImage().m_sImage_new();
				// Frames repeat in order. With 3 frames, the tiles use indices 0, 1, 2, 0, 1, ...
				t_imgBeforeBg.p_Create5(m_layerBeforeBg,t_startX,(int)bb_display.g_Display.p_Height(),m_imgresfile,"map"+String.valueOf(m_mapid),t_idx%t_frametotal,false);
				t_imgBeforeBg.p_SetHandle3(8);
				m_imgBeforeBgList.p_AddLast38(t_imgBeforeBg);
				t_startX=(int)(t_startX+t_imgBeforeBg.p_Width());
				t_idx+=1;
			}
		}
		m_textlogcount=new c_sLabel().m_sLabel_new();
		m_textlogcount.p_Create9(m_layerBeforeBg,0,0,bb_base_scene.g_game.m_fontL,"",-1,-1);
		m_textlogcount.p_PercentX2(10.0f);
		m_textlogcount.p_PercentY2(10.0f);
		// Log type 6 uses the world boss bar. Any earlier bar is discarded first so repeated calls
		// do not stack bars. In that case this method leaves m_bossHPbar unset.
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6){
			if(m_worldbossHPbar!=null){
				m_worldbossHPbar.p_Discard();
				m_worldbossHPbar=null;
			}
			m_worldbossHPbar=new c_sLayer().m_sLayer_new();
			m_worldbossHPbar.p_CreateUI2(this,"HPProgressBar_1.json","worldboss_hp",this,true);
			m_worldbossHPbar.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_worldbossHPbar.p_Y2(0.0f);
			m_worldbossHPbar.p_SetHandle3(2);
			m_worldbossHPbar.p_Z2(5.0f);
		}else{
			m_bossHPbar=new c_sBossHPProgressBar().m_sBossHPProgressBar_new();
			m_bossHPbar.p_CreateBossHPBar(m_layerBeforeBg,m_imgresfile,0,0);
			m_bossHPbar.p_PercentX2(80.0f);
			m_bossHPbar.p_PercentY2(10.0f);
			m_bossHPbar.p_Hide();
		}
		m_imgMapCountSlash=new c_sImage().m_sImage_new();
		m_imgMapCountSlash.p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"numberwhite",10,false);
		m_imgMapCountSlash.p_PercentX2(50.0f);
		m_imgMapCountSlash.p_PercentY2(8.0f);
		m_imgMapCountMax=new c_sImage().m_sImage_new();
		// m_messages is used directly as a frame index, so it must be a valid index in
		// "numberwhite".
		m_imgMapCountMax.p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"numberwhite",bb_base_scene.g_basePublic.m_lastFightLog.m_messages,false);
		m_imgMapCountMax.p_X2(m_imgMapCountSlash.p_X()+m_imgMapCountSlash.m__width);
		m_imgMapCountMax.p_Y2(m_imgMapCountSlash.p_Y());
		// The three current-count images take frames 1, 2 and 3. All of them sit at the same spot,
		// one slash width left of the slash.
		for(int t_i=0;t_i<bb_std_lang.length(m_imgMapCountNow);t_i=t_i+1){
			m_imgMapCountNow[t_i]=new c_sImage().m_sImage_new();
			m_imgMapCountNow[t_i].p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"numberwhite",t_i+1,false);
			m_imgMapCountNow[t_i].p_X2(m_imgMapCountSlash.p_X()-m_imgMapCountSlash.m__width);
			m_imgMapCountNow[t_i].p_Y2(m_imgMapCountSlash.p_Y());
		}
		// Must come after the loop above, because it works on the current-count images.
		p_ShowMapCount(1);
		m_layerAfterUI=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerAfterUI.m_Name="AFTER_UI";
		m_layerAfterUI.p_Z2(7.0f);
		m_imgChangeSpeedBg=new c_sImage().m_sImage_new();
		m_imgChangeSpeedBg.p_Create5(m_layerAfterUI,0,0,m_imgresfile,"timebg",0,false);
		m_imgChangeSpeedBg.m_Tag="1000";
		m_imgChangeSpeedBg.p_PercentX2(8.0f);
		m_imgChangeSpeedBg.p_PercentY2(89.0f);
		m_imgChangeSpeedBg.p_SetTouchable(true,false);
		m_imgChangeSpeedBg.p_SetEventDelegate(this,0);
		m_imgChangeSpeedX=new c_sImage().m_sImage_new();
		m_imgChangeSpeedX.p_Create5(m_layerAfterUI,0,0,m_imgresfile,"timex",0,false);
		m_imgChangeSpeedX.p_PercentX2(8.0f);
		m_imgChangeSpeedX.p_PercentY2(89.0f);
		m_imgChangeSpeedX.p_SetHandle3(5);
		for(int i=0;i<bb_std_lang.length(m_imgChangeSpeed);i=i+1){
			m_imgChangeSpeed[i]=new c_sImage().m_sImage_new();
			m_imgChangeSpeed[i].p_Create5(m_layerAfterUI,0,0,m_imgresfile,"time",i,false);
			m_imgChangeSpeed[i].m_Tag="imgChangeSpeed_"+String.valueOf(i);
			m_imgChangeSpeed[i].p_PercentX2(8.0f);
			m_imgChangeSpeed[i].p_PercentY2(89.0f);
			m_imgChangeSpeed[i].p_SetHandle3(9);
		}
		// Called only after the three speed images exist. The speed id comes from the saved
		// "play_speed_id" property.
		p_ShowSpeed(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id"));
		m_layerBeforeUI=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerBeforeUI.m_Name="BEFORE_UI";
		m_layerBeforeUI.p_Z2(9.0f);
		m_btnPass=new c_sButton().m_sButton_new();
		m_btnPass.p_Create21(m_layerBeforeUI,0,0,bb_base_scene.g_game.m_fontS,"",m_imgresfile,"btnnext",0,1,2);
		m_btnPass.m_Tag="1001";
		m_btnPass.p_PercentX2(92.0f);
		m_btnPass.p_PercentY2(87.0f);
		m_btnPass.p_SetTouchable(true,false);
		m_btnPass.p_SetEventDelegate(this,0);
		m_btnPass.p_Hide();
		m_textPass=new c_sLabel().m_sLabel_new();
		// The label is a child of the button, centred on it and placed 10 pixels below its bottom
		// edge. The text reads "End battle".
		m_textPass.p_Create9(m_btnPass,(int)(m_btnPass.m__width/2.0f),(int)(m_btnPass.m__height+10.0f),bb_base_scene.g_game.m_fontM,"<C24>结束战斗<CE>",-1,-1);
		m_textPass.p_SetHandle3(3);
		// For log type 1, the pass button appears only if the instance's m_finish has reached the
		// fight's level; an unknown copy id keeps it hidden. Types 3 through 13 always show it.
		// Every other type leaves it hidden.
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1){
			c_sInstanceData t_instanceinfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid);
			if(t_instanceinfo!=null && t_instanceinfo.m_finish>=bb_base_scene.g_basePublic.m_lastFightLog.m_level){
				m_btnPass.p_Show();
			}
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==9
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==5
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==9
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==10
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==12
			|| bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==13){
			m_btnPass.p_Show();
		}
		m_layerFitSkill=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerFitSkill.m_Name="layerfitskill";
		m_layerFitSkill.p_Z2(6.0f);
		m_layerCell=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerCell.p_Z2(10.0f);
		m_layerCell.p_SetTouchable(true,false);
		m_layerCell.p_SetClip(true);
		m_rectResetpos=new c_sRectangle().m_sRectangle_new();
		m_rectResetpos.p_Create8(m_layerCell,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_rectResetpos.p_X2(0.0f);
		m_rectResetpos.p_Y2(0.0f);
		m_rectResetpos.p_Z2(1.0f);
		m_rectResetpos.p_SetHandle3(2);
		m_rectResetpos.p_SetColor4(0.0f,0.0f,0.0f);
		m_rectResetpos.p_Alpha2(0.5f);
		for(int cc=0;cc<9;cc=cc+1){
			m_herocell[cc]=new c_sHeroCell().m_sHeroCell_new();
			// Each cell is 12% of display width and 19% of display height.
			m_herocell[cc].p_Create12(m_layerCell,(int)(0.12f*bb_display.g_Display.p_Width()),(int)(0.19f*bb_display.g_Display.p_Height()));
			m_herocell[cc].m_Name=String.valueOf(cc);
			m_herocell[cc].m_form=this;
			m_herocell[cc].p_SetHandle3(1);
			// cc/3 picks the column and cc%3 picks the row. For example, cell 4 is at 23% X and
			// 66% Y. Column 0 is the rightmost at 36%.
			m_herocell[cc].p_PercentX2(m_proCellLeftX[cc/3]);
			m_herocell[cc].p_PercentY2(m_proCellY[cc%3]);
			m_herocell[cc].p_Z2(4.0f);
			m_herocell[cc].p_SetTouchable(true,false);
			m_herocell[cc].p_SetEventDelegate(this,0);
			// A slot stays hidden while the player's "Lv" is below that slot's unlock level.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Get2(cc)){
				m_herocell[cc].p_Hide();
			}
		}
		m_btnResetpos=new c_sButton().m_sButton_new();
		m_btnResetpos.p_Create23(m_layerCell,0,0,m_imgresfile,"elitestart",0,1,-1);
		m_btnResetpos.m_Tag="1005";
		m_btnResetpos.p_PercentX2(50.0f);
		m_btnResetpos.p_PercentY2(20.0f);
		m_btnResetpos.p_Z2(7.0f);
		m_btnResetpos.p_SetTouchable(true,false);
		m_btnResetpos.p_SetEventDelegate(this,0);
		m_btnUsenowpos=new c_sButton().m_sButton_new();
		m_btnUsenowpos.p_Create23(m_layerCell,0,0,m_imgresfile,"btnusenowpos",0,1,-1);
		m_btnUsenowpos.m_Tag="1006";
		m_btnUsenowpos.p_PercentX2(92.0f);
		m_btnUsenowpos.p_PercentY2(93.0f);
		m_btnUsenowpos.p_Z2(7.0f);
		m_btnUsenowpos.p_SetTouchable(true,false);
		m_btnUsenowpos.p_SetEventDelegate(this,0);
		c_sLabel t_labusenowpos=new c_sLabel().m_sLabel_new();
		t_labusenowpos.p_Create9(m_btnUsenowpos,(int)(m_btnUsenowpos.m__width/2.0f),(int)(m_btnUsenowpos.m__height/2.0f),bb_base_scene.g_game.m_fontL,"开始托管",-1,-1);
		t_labusenowpos.p_SetRGBColor(255.0f,241.0f,0.0f);
		m_layerCell.p_SetZOrder(1);
		m_layerCell.p_Hide();
		m_layerPlot=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerPlot.p_Z2(11.0f);
		m_rectPlot=new c_sRectangle().m_sRectangle_new();
		m_rectPlot.p_Create8(m_layerPlot,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_rectPlot.p_X2(0.0f);
		m_rectPlot.p_Y2(0.0f);
		m_rectPlot.p_Z2(0.0f);
		m_rectPlot.p_SetHandle3(2);
		m_rectPlot.p_SetColor4(0.0f,0.0f,0.0f);
		m_rectPlot.p_Alpha2(0.7f);
		m_rectPlot.m_Tag="1007";
		m_rectPlot.p_SetTouchable(true,false);
		m_rectPlot.p_SetEventDelegate(this,0);
		m_imgPlotTag=new c_sImage().m_sImage_new();
		m_imgPlotTag.p_Create5(m_layerPlot,0,0,m_imgresfile,"plotimg",2,false);
		m_imgPlotTag.p_X2(bb_display.g_Display.p_Width()-m_imgPlotTag.m__width);
		m_imgPlotTag.p_Y2(bb_display.g_Display.p_Height()-m_imgPlotTag.m__height);
		m_imgPlotTag.p_Z2(4.0f);
		m_imgPlotTag.p_SetHandle3(6);
		m_imgPlotTag.p_TransY(10,300,false).p_SetLoop(-1,false);
		m_btnPlotPass=new c_sButton().m_sButton_new();
		m_btnPlotPass.p_Create21(m_layerPlot,(int)bb_display.g_Display.p_Width(),0,bb_base_scene.g_game.m_fontS,"跳过剧情",m_imgresfile,"btnusenowpos",0,1,-1);
		m_btnPlotPass.p_Z2(5.0f);
		m_btnPlotPass.p_SetHandle3(4);
		m_btnPlotPass.m_Tag="1008";
		m_btnPlotPass.p_SetTouchable(true,false);
		m_btnPlotPass.p_SetEventDelegate(this,0);
		m_imgPlotBg=new c_sImage().m_sImage_new();
		m_imgPlotBg.p_Create5(m_layerPlot,0,0,m_imgresfile,"plotimg",0,false);
		m_imgPlotBg.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_imgPlotBg.p_Y2(bb_display.g_Display.p_Height());
		m_imgPlotBg.p_Z2(2.0f);
		m_imgPlotBg.p_SetHandle3(7);
		float t_imgscale;
		// Scales the plot backdrop to the display width. For example, a 960-pixel-wide image on a
		// 1280-pixel display gets 1280/960, about 1.333, so t_realwidth equals the display width.
		t_imgscale=bb_display.g_Display.p_Width()*1.0f/m_imgPlotBg.m__width;
		m_imgPlotBg.p_SetScale(t_imgscale,t_imgscale);
		float t_realwidth;
		t_realwidth=m_imgPlotBg.m__width*t_imgscale;
		float t_realheight;
		t_realheight=m_imgPlotBg.m__height*t_imgscale;
		m_layerPlotText=new c_sLayer().m_sLayer_new();
		// The text box is the backdrop width less four tag widths, and the backdrop height less
		// 80.
		m_layerPlotText.p_CreateTextLayer(this,(int)(t_realwidth-m_imgPlotTag.m__width*4.0f),(int)(t_realheight-80.0f),bb_base_scene.g_game.m_fontL," ");
		m_layerPlotText.p_X2(bb_display.g_Display.p_Width()/2.0f);
		// The backdrop hangs from the bottom edge, so this places the text at the backdrop's
		// vertical centre.
		m_layerPlotText.p_Y2(bb_display.g_Display.p_Height()-t_realheight/2.0f);
		m_layerPlotText.p_Z2(12.0f);
		m_layerPlotText.p_SetHandle3(1);
		for(int ii=0;ii<=1;ii=ii+1){
			m_imgPlotName[ii]=new c_sImage().m_sImage_new();
			m_imgPlotName[ii].p_Create5(m_layerPlot,0,0,m_imgresfile,"plotimg",1,false);
			if(ii==0){
				m_imgPlotName[ii].p_X2(m_imgPlotName[ii].m__width/2.0f);
			}else{
				m_imgPlotName[ii].p_X2(bb_display.g_Display.p_Width()-m_imgPlotName[ii].m__width/2.0f);
			}
			// Puts each name plate just above the backdrop. The left plate touches the left edge
			// and the right plate mirrors it on the right.
			m_imgPlotName[ii].p_Y2(bb_display.g_Display.p_Height()-t_realheight-m_imgPlotName[ii].m__height/2.0f);
			m_imgPlotName[ii].p_Z2(2.0f);
			m_imgPlotName[ii].p_SetHandle3(1);
			m_textPlotName[ii]=new c_sLabel().m_sLabel_new();
			// Reads the plate position, so it must follow the X/Y set above.
			m_textPlotName[ii].p_Create9(m_layerPlot,(int)m_imgPlotName[ii].p_X(),(int)m_imgPlotName[ii].p_Y(),bb_base_scene.g_game.m_fontL," ",-1,-1);
			m_textPlotName[ii].p_Z2(3.0f);
			m_textPlotName[ii].p_SetHandle3(1);
			m_imgPlotName[ii].p_Hide();
		}
		m_layerPlot.p_SetZOrder(1);
		m_layerPlot.p_Hide();
		return 0;
	}
	c_sLayer m_layerBg=null;
	c_sImage m_imgBg=null;
	float m_imgBgScale=1.0f;
	c_sLayer m_layerShadow=null;//阴影层
	c_sLayer m_layerBgMask=null;
	c_sImage m_imgBgLeftMask=null;
	c_sImage m_imgBgRightMask=null;
	c_sLayer m_layerBeforeBg=null;
	c_List38 m_imgBeforeBgList=new c_List38().m_List_new();
	c_sLabel m_textlogcount=null;
	c_sLayer m_worldbossHPbar=null;
	c_sBossHPProgressBar m_bossHPbar=null;
	c_sImage m_imgMapCountSlash=null;
	c_sImage m_imgMapCountMax=null;
	c_sImage [] m_imgMapCountNow=new c_sImage[3];
	c_sLayer m_layerAfterUI=null;
	c_sImage m_imgChangeSpeedBg=null;
	c_sImage m_imgChangeSpeedX=null;
	c_sImage [] m_imgChangeSpeed=new c_sImage[3];
	c_sLayer m_layerBeforeUI=null;
	c_sButton m_btnPass=null;
	c_sLabel m_textPass=null;
	c_sLayer m_layerFitSkill=null;
	c_sLayer m_layerCell=null;
	c_sRectangle m_rectResetpos=null;
	c_sHeroCell [] m_herocell=new c_sHeroCell[9];
	float [] m_proCellLeftX=new float []{36.0f,23.0f,10.0f};
	float [] m_proCellY=new float []{46.0f,66.0f,86.0f};
	c_sButton m_btnResetpos=null;
	c_sButton m_btnUsenowpos=null;
	c_sLayer m_layerPlot=null;
	c_sRectangle m_rectPlot=null;
	c_sImage m_imgPlotTag=null;
	c_sButton m_btnPlotPass=null;
	c_sImage m_imgPlotBg=null;
	c_sLayer m_layerPlotText=null;
	c_sImage [] m_imgPlotName=new c_sImage[2];
	c_sLabel [] m_textPlotName=new c_sLabel[2];
}
