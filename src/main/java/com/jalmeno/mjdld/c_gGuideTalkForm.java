/*
 * Plays a scripted dialogue during the guide. Each tap on an invisible full-screen rectangle shows
 * the next line of term 1 of plot m_plot: the speaker's portrait on the left or right, a name
 * plate, and localized text that fades in. p_UIInit builds the widgets once and plays the first
 * line. p_OnUIClick raises m_plotidx and asks p_IsPlayPlot for the next line, which also loads
 * m_plotinfo for p_PlayPlot. When no unplayed line is left, the form ends guide step 1_2, starts
 * step 2_1 and closes "guidetalk_form".
 */
package com.jalmeno.mjdld;

class c_gGuideTalkForm extends c_gBaseForm{
	c_sSpriteSheet m_imgresfile=null;
	c_sRectangle m_rectPlot=null;
	c_sImage m_imgPlotTag=null;
	c_sImage m_imgPlotBg=null;
	c_sLayer m_layerPlotText=null;
	c_sImage[] m_imgPlotName=new c_sImage[2];
	c_sLabel[] m_textPlotName=new c_sLabel[2];
	int m_plot=99999;
	int m_plotidx=0;
	c_sPlotConfig m_plotinfo=null;
	c_StringMap28 m_playedplot=new c_StringMap28().m_StringMap_new();//已经播放了的剧情
	/**
	 * Portrait per side: index 0 is the left speaker and 1 the right, chosen by m_plotinfo.m_pos.
	 */
	c_sSprite[] m_imgPlotHero=new c_sSprite[2];
	
	public final c_gGuideTalkForm m_gGuideTalkForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	
	/**
	 * Returns true only when line m_plotidx of term 1 exists and has not been shown yet. As a side
	 * effect it stores the line in m_plotinfo and marks it played, so a second call for the same
	 * index returns false.
	 */
	public final boolean p_IsPlayPlot(){
		boolean bRes=false;
		c_sPlotConfigMap t_plotconfigmap=bb_base_scene.g_baseCfgInfo.m_plotconfigMap.p_Get2(m_plot);
		if(t_plotconfigmap!=null){
			c_sPlotTerm t_termmap=t_plotconfigmap.m_plottermmap.p_Get2(1);
			if(t_termmap!=null){
				m_plotinfo=t_termmap.m_termmap.p_Get2(m_plotidx);
				if(m_plotinfo!=null){
					String tempID=String.valueOf(t_plotconfigmap.m_plot)+"_"+String.valueOf(t_termmap.m_term)+"_"+String.valueOf(m_plotidx);
					c_sPlotConfig t_tempplot=m_playedplot.p_Get(tempID);
					if(t_tempplot==null){
						m_playedplot.p_Add98(tempID,m_plotinfo);
						bRes=true;
					}
				}
			}
		}		
		return bRes;
	}
	/**
	 * Requires m_plotinfo from a true p_IsPlayPlot. The old sprite on the speaker's side is
	 * discarded first, so each side holds at most one portrait.
	 */
	public final int p_PlayPlot(){
    	m_ui_layer.p_Show();
    	if(m_imgPlotHero[m_plotinfo.m_pos]!=null){
			m_imgPlotHero[m_plotinfo.m_pos].p_Discard();		
			m_imgPlotHero[m_plotinfo.m_pos]=null;
		}	
		c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(m_plotinfo.m_imgheroid);
    
		String t_hero_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero.m_model);
			//如果是总角式女角色
		if(t_hero.m_model == 10500 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Sex") == 2)
				t_hero_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(10501);
		m_imgPlotHero[m_plotinfo.m_pos] = new c_sSprite().m_sSprite_new();
		m_imgPlotHero[m_plotinfo.m_pos].p_Create11(m_ui_layer,0,0,bb_base_scene.g_baseRes.m_aniRes,t_hero_model,"");
		m_imgPlotHero[m_plotinfo.m_pos].p_SetAction("stand",true);
		// Side 0 anchors at the left name label. Any other position is treated as side 1, anchored
		// at the right label and mirrored. The y is offset by half the label height.
		if(m_plotinfo.m_pos == 0){
			m_imgPlotHero[0].p_X2(m_textPlotName[0].p_X());
			m_imgPlotHero[0].p_Y2(m_textPlotName[0].p_Y()+m_textPlotName[0].m__height/2);
			// The listener drops to scale 1.5 and color 0.3 while the speaker below gets scale 2.0
			// and z 1, so the active side stands out.
			if(m_imgPlotHero[1]!=null){
				m_imgPlotHero[1].p_SetScale(1.5f, 1.5f);
				m_imgPlotHero[1].p_SetColor4(0.3f, 0.3f, 0.3f);
			}
		}
		else{
			m_imgPlotHero[1].p_X2(m_textPlotName[1].p_X());
			m_imgPlotHero[1].p_Y2(m_textPlotName[1].p_Y()+m_textPlotName[1].m__height/2);
			m_imgPlotHero[1].p_FlipH();		
			
			if(m_imgPlotHero[0]!=null){
				m_imgPlotHero[0].p_SetScale(1.5f, 1.5f);
				m_imgPlotHero[0].p_SetColor4(0.3f, 0.3f, 0.3f);
			}
		}
		m_imgPlotHero[m_plotinfo.m_pos].p_Z2(1.0f);
		m_imgPlotHero[m_plotinfo.m_pos].p_SetScale(2.0f, 2.0f);
		m_imgPlotName[m_plotinfo.m_pos].p_Show();		 
		
		c_sHero t_heroinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(m_plotinfo.m_imgheroid);								
		String t_heroname=t_heroinfo.m_name;								
		// These two name keys show the Name game property instead of a language lookup.
		if(t_heroname.compareTo("Hero_Name_500")!=0&&t_heroname.compareTo("Hero_Name_501")!=0)
			m_textPlotName[m_plotinfo.m_pos].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroname));
		else
			m_textPlotName[m_plotinfo.m_pos].p_Text2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"));		
		
		// Alpha is reset to 0 before the new text is set, so every line fades in from invisible.
		m_layerPlotText.p_Alpha2(0.0f);
		m_layerPlotText.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(m_plotinfo.m_content));
		m_layerPlotText.p_TransAlpha(1.0f, 1000, true);
		return 0;
	}
	/**
	 * The text layer and name plates use the background's scaled size, so they must be created
	 * after m_imgPlotBg is scaled.
	 */
	@Override public final int p_UIInit(String t_name){ //@Virtual
		p_Show();
		m_imgresfile=new c_sSpriteSheet().m_sSpriteSheet_new();
		m_imgresfile.p_Add3("fight_res.json");
		m_ui_layer=bb_display.g_Display.p_NewLayer2(this,0);
		m_rectPlot=new c_sRectangle().m_sRectangle_new();
		m_rectPlot.p_Create8(m_ui_layer,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_rectPlot.p_X2(0.0f);
		m_rectPlot.p_Y2(0.0f);
		m_rectPlot.p_Z2(0.0f);
		m_rectPlot.p_SetHandle3(2);
		m_rectPlot.p_SetColor4(1.0f,1.0f,1.0f);
		m_rectPlot.p_Alpha2(0.0f);//透明接受
		m_rectPlot.m_Tag="1007";
		// The rectangle is invisible but touchable and delegates to this form, so a tap anywhere
		// on screen reaches p_OnUIClick.
		m_rectPlot.p_SetTouchable(true,false);
		m_rectPlot.p_SetEventDelegate(this,0);		
		m_imgPlotTag=new c_sImage().m_sImage_new();
		m_imgPlotTag.p_Create5(m_ui_layer,0,0,m_imgresfile,"plotimg",2,false);
		m_imgPlotTag.p_X2(bb_display.g_Display.p_Width()-m_imgPlotTag.m__width);
		m_imgPlotTag.p_Y2(bb_display.g_Display.p_Height()-m_imgPlotTag.m__height);
		m_imgPlotTag.p_Z2(4.0f);
		m_imgPlotTag.p_SetHandle3(6);
		m_imgPlotTag.p_TransY(10,300,false).p_SetLoop(-1,false);
		m_imgPlotBg=new c_sImage().m_sImage_new();
		m_imgPlotBg.p_Create5(m_ui_layer,0,0,m_imgresfile,"plotimg",0,false);
		m_imgPlotBg.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_imgPlotBg.p_Y2(bb_display.g_Display.p_Height());
		m_imgPlotBg.p_Z2(2.0f);
		m_imgPlotBg.p_SetHandle3(7);
		// The scale fits the background to the screen width, e.g. a 640-wide image on a 1280-wide
		// screen gets scale 2.
		float t_imgscale=1.0f*bb_display.g_Display.p_Width()/m_imgPlotBg.m__width;
		m_imgPlotBg.p_SetScale(t_imgscale,t_imgscale);
		float t_realwidth=m_imgPlotBg.m__width*t_imgscale;
		float t_realheight=m_imgPlotBg.m__height*t_imgscale;						
		m_layerPlotText=new c_sLayer().m_sLayer_new();
		// Example: a 1280-wide band with a 40-wide tag gives 1280 - 160 = 1120. A 200-high band
		// gives 200 - 80 = 120.
		int viewwidth = (int)(t_realwidth-m_imgPlotTag.m__width*4);
		int viewheight = (int)(t_realheight-80);
		m_layerPlotText.p_CreateTextLayer( this, viewwidth, viewheight, bb_base_scene.g_game.m_fontL, " ");
		m_layerPlotText.p_X2(bb_display.g_Display.p_Width()/2.0f);		
		// The y is the middle of the background band, which ends at the screen's bottom edge.
		m_layerPlotText.p_Y2(bb_display.g_Display.p_Height()-t_realheight/2);
		m_layerPlotText.p_Z2(12.0f);
		m_layerPlotText.p_SetHandle3(1);
		// Plates sit half their width in from each screen edge and half their height above the
		// band. They start hidden; p_PlayPlot shows the speaker's plate.
		for(int t_i=0;t_i<=1;t_i+=1){
			m_imgPlotName[t_i]=new c_sImage().m_sImage_new();
			m_imgPlotName[t_i].p_Create5(m_ui_layer,0,0,m_imgresfile,"plotimg",1,false);
			if(t_i==0)
				m_imgPlotName[t_i].p_X2(m_imgPlotName[t_i].m__width/2);
			else
				m_imgPlotName[t_i].p_X2(bb_display.g_Display.p_Width()-m_imgPlotName[t_i].m__width/2);
			m_imgPlotName[t_i].p_Y2(bb_display.g_Display.p_Height()-t_realheight-m_imgPlotName[t_i].m__height/2);
			m_imgPlotName[t_i].p_Z2(2.0f);
			m_imgPlotName[t_i].p_SetHandle3(1);
			
			m_textPlotName[t_i]=new c_sLabel().m_sLabel_new();
			m_textPlotName[t_i].p_Create9(m_ui_layer, (int)m_imgPlotName[t_i].p_X(), (int)m_imgPlotName[t_i].p_Y(), bb_base_scene.g_game.m_fontS, " ", -1, -1);
			m_textPlotName[t_i].p_Z2(3.0f);
			m_textPlotName[t_i].p_SetHandle3(1);
			
			m_imgPlotName[t_i].p_Hide();
		}		
		m_ui_layer.p_SetZOrder(1);//窗口置顶
		if(p_IsPlayPlot())
			p_PlayPlot();
		return 0;
	}
	@Override public final int p_OnUILoadResource(){ //@Virtual
		bb_resourcequeue.g_CreateResourceQueue(this,"guidetalk_form","fight_res.json",true);		
		return 0;
	}
	
	@Override public final int p_OnUIClick(c_sObject t_sender){ //@Virtual
		// The sender is not checked, so any click delivered here advances one line.
		m_plotidx+=1;
		if(p_IsPlayPlot())
			p_PlayPlot();			
		else{
			bb_base_scene.g_game.m_guideScene.p_GuideStepOver1_2();
			bb_base_scene.g_game.m_guideScene.p_GuideStep2_1();
			
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("guidetalk_form");
		}		
		return 0;
	}
}
