package com.jalmeno.mjdld;

/**
 * Battle scene: two teams of 3 lines by 3 slots, played map by map, with plots, skill animations
 * and a flop layer.
 */
class c_sFightScene extends c_sGameScene{
	int m_map_count=1;
	c_sLogInfo m_loginfo=null;
	c_IntMap10 m_modelMap=new c_IntMap10().m_IntMap_new();
	int m_plot=0;
	c_sSpriteSheet m_imgresfile=null;
	c_sCocoStudioAnimation m_resfile=null;

	c_sLayer m_layer=null;
	/**
	 * Index 0 is the side restored from m_loginfo.m_atk between maps.
	 */
	c_sTeam[] m_team=new c_sTeam[2];

	c_sLayer m_layerBg=null;//战场背景
	c_sImage m_imgBg=null;

	c_sLayer m_layerShadow=null;//怒气动画效果
	c_sLayer m_layerBgMask=null;//左右区域遮罩
	c_sImage m_imgBgLeftMask=null;
	c_sImage m_imgBgRightMask=null;

	c_sLayer m_layerBeforeBg=null;//战场背景之前
	c_List38 m_imgBeforeBgList=new c_List38().m_List_new();

	c_sLabel m_textlogcount=null;

	c_sLayer m_worldbossHPbar=null;
	c_sBossHPProgressBar m_bossHPbar=null;

	c_sImage m_imgMapCountSlash=null;	//斜杠/
	c_sImage m_imgMapCountMax=null;		//最后数字
	c_sImage[] m_imgMapCountNow=new c_sImage[3];		//当前数字

	c_sLayer m_layerAfterUI=null;  //UI层以上

	c_sImage m_imgChangeSpeedBg=null;
	c_sImage m_imgChangeSpeedX=null;
	c_sImage[] m_imgChangeSpeed=new c_sImage[3];

	c_sLayer m_layerBeforeUI=null;	//UI层
	c_sButton m_btnPass=null;

	c_sLayer m_layerFitSkill=null;

	c_sLayer m_layerCell=null;
	c_sRectangle m_rectResetpos=null;
	c_sButton m_btnResetpos=null;
	c_sButton m_btnUsenowpos=null;

	c_sLayer m_layerPlot=null;
	c_sRectangle m_rectPlot=null;
	c_sImage m_imgPlotTag=null;
	c_sButton m_btnPlotPass=null;
	c_sImage m_imgPlotBg=null;
	c_sLayer m_layerPlotText=null;
	c_sImage[] m_imgPlotName=new c_sImage[2];
	c_sLabel[] m_textPlotName=new c_sLabel[2];

	c_sRectangle m_rectMask=null;
	c_sRectangle m_rectFlopMask=null;

	c_sImage m_skillnamebg=null;
	c_sLabel m_skillname=null;

	c_List39 m_resetposSpriteList=new c_List39().m_List_new();
	c_IntMap17 m_resetposBgMap=new c_IntMap17().m_IntMap_new();
	c_IntMap17 m_resetposSignMap=new c_IntMap17().m_IntMap_new();
	c_IntMap11 m_resetposEffectMap=new c_IntMap11().m_IntMap_new();
	c_List56 m_result_list=new c_List56().m_List_new();

	c_sSprite[] m_imgPlotHero=new c_sSprite[2];
	c_sLabel m_textPlot=null;
	c_sButton m_btnReFight=null;
	c_sButton m_btnReRob=null;

	c_sFlopLayer m_layerFlop=null;	//翻牌层

	/**
	 * 0, 1, or 2 once a frame has rendered after 1.
	 */
	int m_isbtnPassShow=0;
	/**
	 * Set to 1, 3 or 5 by map; used as the plot term key.
	 */
	int m_fight_stage=1;
	int m_plotidx=0;
	boolean m_is_map_start=true;

	c_sSkillAniSprite m_skillani=null;

	c_sPlotConfig m_plotinfo=null;
	c_StringMap28 m_playedplot=new c_StringMap28().m_StringMap_new();

	/**
	 * Each discarded field is set to null so a later null check skips it. Layers are discarded
	 * after the images and buttons.
	 */
	@Override
	public final int p_OnSceneDiscard(){
		if(m_rectFlopMask!=null){
			m_rectFlopMask.p_Discard();
			m_rectFlopMask=null;
		}
		if(m_rectMask!=null){
			m_rectMask.p_Discard();
			m_rectMask=null;
		}
		if(m_imgBeforeBgList!=null){
			c_Enumerator29 it=m_imgBeforeBgList.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_sImage node=it.p_NextObject();
				node.p_Discard();
			}
			m_imgBeforeBgList.p_Clear2();
			m_imgBeforeBgList=null;
		}
		if(m_imgBg!=null){
			m_imgBg.p_Discard();
			m_imgBg=null;
		}
		if(m_imgBgLeftMask!=null){
			m_imgBgLeftMask.p_Discard();
			m_imgBgLeftMask=null;
		}
		if(m_imgBgRightMask!=null){
			m_imgBgRightMask.p_Discard();
			m_imgBgRightMask=null;
		}
		if(m_skillnamebg!=null){
			m_skillnamebg.p_Discard();
			m_skillnamebg=null;
		}
		if(m_skillname!=null){
			m_skillname.p_Discard();
			m_skillname=null;
		}
		if(m_btnPass!=null){
			m_btnPass.p_Discard();
			m_btnPass=null;
		}
		if(m_btnResetpos!=null){
			m_btnResetpos.p_Discard();
			m_btnResetpos=null;
		}
		if(m_btnUsenowpos!=null){
			m_btnUsenowpos.p_Discard();
			m_btnUsenowpos=null;
		}
		if(m_rectResetpos!=null){
			m_rectResetpos.p_Discard();
			m_rectResetpos=null;
		}
		// Called while the reset-position list and maps are still set; they are nulled only
		// afterwards.
		p_ClearResetSprite();
		m_resetposSpriteList=null;
		m_resetposBgMap=null;
		m_resetposSignMap=null;
		m_resetposEffectMap=null;

		if(m_resfile!=null){
			m_resfile.p_Discard();
			m_resfile=null;
		}
		if(m_imgresfile!=null){
			m_imgresfile.p_Discard();
			m_imgresfile=null;
		}

		// Empties m_result_list; the list itself stays allocated.
		c_Enumerator33 it=m_result_list.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_sAttackInfoS node=it.p_NextObject();
			m_result_list.p_Remove15(node);
		}

		if(m_bossHPbar!=null){
			m_bossHPbar.p_Discard();
			m_bossHPbar=null;
		}
		if(m_worldbossHPbar!=null){
			m_worldbossHPbar.p_Discard();
			m_worldbossHPbar=null;
		}
		if(m_imgMapCountNow.length!=0){
			for(int i=0;i<bb_std_lang.length(m_imgMapCountNow);i=i+1){
				if(m_imgMapCountNow[i]!=null){
					m_imgMapCountNow[i].p_Discard();
				}
			}
		}
		if(m_imgMapCountMax!=null){
			m_imgMapCountMax.p_Discard();
			m_imgMapCountMax=null;
		}
		if(m_imgMapCountSlash!=null){
			m_imgMapCountSlash.p_Discard();
			m_imgMapCountSlash=null;
		}
		if(m_imgChangeSpeed.length!=0){
			for(int i2=0;i2<bb_std_lang.length(m_imgChangeSpeed);i2=i2+1){
				if(m_imgChangeSpeed[i2]!=null){
					m_imgChangeSpeed[i2].p_Discard();
				}
			}
		}
		if(m_imgChangeSpeedBg!=null){
			m_imgChangeSpeedBg.p_Discard();
			m_imgChangeSpeedBg=null;
		}
		if(m_imgChangeSpeedX!=null){
			m_imgChangeSpeedX.p_Discard();
			m_imgChangeSpeedX=null;
		}
		if(m_textlogcount!=null){
			m_textlogcount.p_Discard();
			m_textlogcount=null;
		}
		// m_modelMap is cleared and nulled unconditionally, so it must be non-null when the scene
		// is discarded.
		m_modelMap.p_Clear2();
		m_modelMap=null;

		if(m_rectPlot!=null){
			m_rectPlot.p_Discard();
			m_rectPlot=null;
		}
		if(m_imgPlotBg!=null){
			m_imgPlotBg.p_Discard();
			m_imgPlotBg=null;
		}
		for(int i3=0;i3<=1;i3=i3+1){
			if(m_imgPlotHero[i3]!=null){
				m_imgPlotHero[i3].p_Discard();
				m_imgPlotHero[i3]=null;
			}
			if(m_imgPlotName[i3]!=null){
				m_imgPlotName[i3].p_Discard();
			}
			if(m_textPlotName[i3]!=null){
				m_textPlotName[i3].p_Discard();
			}
		}
		if(m_textPlot!=null){
			m_textPlot.p_Discard();
			m_textPlot=null;
		}
		if(m_imgPlotTag!=null){
			m_imgPlotTag.p_Discard();
			m_imgPlotTag=null;
		}
		if(m_btnPlotPass!=null){
			m_btnPlotPass.p_Discard();
			m_btnPlotPass=null;
		}
		if(m_btnReFight!=null){
			m_btnReFight.p_Discard();
			m_btnReFight=null;
		}
		if(m_btnReRob!=null){
			m_btnReRob.p_Discard();
			m_btnReRob=null;
		}
		if(m_layerPlotText!=null){
			m_layerPlotText.p_Discard();
			m_layerPlotText=null;
		}
		if(m_layerPlot!=null){
			m_layerPlot.p_Discard();
			m_layerPlot=null;
		}
		if(m_layerCell!=null){
			m_layerCell.p_Discard();
			m_layerCell=null;
		}
		if(m_layer!=null){
			m_layer.p_Discard();
			m_layer=null;
		}

		if(m_layerBg!=null){
			m_layerBg.p_Discard();
			m_layerBg=null;
		}
		if(m_layerShadow!=null){
			m_layerShadow.p_Discard();
			m_layerShadow=null;
		}
		if(m_layerBgMask!=null){
			m_layerBgMask.p_Discard();
			m_layerBgMask=null;
		}
		if(m_layerFlop!=null){
			m_layerFlop.p_Discard();
			m_layerFlop=null;
		}
		if(m_layerBeforeBg!=null){
			m_layerBeforeBg.p_Discard();
			m_layerBeforeBg=null;
		}
		if(m_layerFitSkill!=null){
			m_layerFitSkill.p_Discard();
			m_layerFitSkill=null;
		}
		if(m_layerBeforeUI!=null){
			m_layerBeforeUI.p_Discard();
			m_layerBeforeUI=null;
		}
		if(m_layerAfterUI!=null){
			m_layerAfterUI.p_Discard();
			m_layerAfterUI=null;
		}
		return 0;
	}
	@Override
	public final int p_OnSceneRender(){
		// Moves the pass-button state from 1 to 2 after one rendered frame.
		if(m_isbtnPassShow==1){
			m_isbtnPassShow=2;
		}
		return 0;
	}

	/**
	 * Clamps hp to 0..m_hp and anger to 0..Battle_MaxPower. Anger is cleared only when hp was
	 * below 0, not when it is exactly 0.
	 */
	public final int p_CheckPlayer(c_sChar t_char){
		if(t_char!=null && t_char.m_player!=null){
			if(t_char.m_player.m_nowhp>t_char.m_player.m_hp){
				t_char.m_player.m_nowhp=t_char.m_player.m_hp;
			}else if(t_char.m_player.m_nowhp<0){
				t_char.m_player.m_nowhp=0;
				t_char.m_player.m_anger=0;
			}
			if(t_char.m_player.m_anger>bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_MaxPower){
				t_char.m_player.m_anger=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_MaxPower;
			}else if(t_char.m_player.m_anger<0){
				t_char.m_player.m_anger=0;
			}
		}
		return 0;
	}

	/**
	 * Returns j*3+k in 0..8 without the team, so team 0 wins when both teams hold the id. An id of
	 * 0 matches the first empty slot. Returns -1 when nothing matches.
	 */
	public final int p_GetPosById(int t_id){
		for(int i=0;i<2;i=i+1){
			for(int j=0;j<3;j=j+1){
				for(int k=0;k<3;k=k+1){
					if(m_team[i].m_line[j].m_player[k].m_player.m_id==t_id){
						return j*3+k;
					}
				}
			}
		}
		return -1;
	}
	public final c_sChar p_GetCharById(int t_id){
		for(int i=0;i<2;i=i+1){
			for(int j=0;j<3;j=j+1){
				for(int k=0;k<3;k=k+1){
					if(m_team[i].m_line[j].m_player[k].m_player.m_id==t_id){
						return m_team[i].m_line[j].m_player[k];
					}
				}
			}
		}
		return null;
	}
	/**
	 * Dead characters get Z 1 to 3 and living ones 4 to 6 by column (t_pos%3), so every living
	 * character draws above every dead one. For example, pos 7 is column 1 and gets 5 alive or 2
	 * dead.
	 */
	public final int p_SetZOrderById(int t_id,boolean t_isdead){
		int t_pos=p_GetPosById(t_id);
		if(t_pos==-1){
			bb_std_lang.error("SetZOrderById is error");
		}else{
			c_sChar t_char=p_GetCharById(t_id);
			int t_freepos=t_pos%3;
			if(t_freepos==0){
				if(t_isdead){
					t_char.p_Z2((float)1);
				}else{
					t_char.p_Z2((float)4);
				}
			}else if(t_freepos==1){
				if(t_isdead){
					t_char.p_Z2((float)2);
				}else{
					t_char.p_Z2((float)5);
				}
			}else{
				if(t_isdead){
					t_char.p_Z2((float)3);
				}else{
					t_char.p_Z2((float)6);
				}
			}
		}
		return 0;
	}

	public final int p_RestoreFight(){
		// The count is raised before it is tested, so the first branch runs only when the count
		// was 0 on entry. Map 2 maps to stage 3, and map 3 or later to stage 5.
		m_map_count+=1;
		if(m_map_count==1){
			m_fight_stage=1;
			m_plotidx=0;
		}else if(m_map_count==2){
			m_fight_stage=3;
			m_plotidx=0;
		}else{
			m_fight_stage=5;
			m_plotidx=0;
		}
		p_ShowMapCount(m_map_count);
		m_is_map_start=true;
		// Empties the previous map's attack results before the next log is loaded.
		c_Enumerator33 it=m_result_list.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_sAttackInfoS node=it.p_NextObject();
			m_result_list.p_Remove15(node);
		}

		// Log index is one below the new map count. For example, entering map 2 loads log 1.
		p_LoadLog(m_map_count-1);
		c_Enumerator31 it2=m_loginfo.m_atk.p_ObjectEnumerator();
		while(it2.p_HasNext()){
			c_sLogHeroInfo node2=it2.p_NextObject();
			int idx=node2.m_pos-1;
			int x=idx/3;
			int y=idx%3;
			c_sPlayer temp=m_team[0].m_line[x].m_player[y].m_player;
			temp.m_nowhp=node2.m_hp;
			temp.m_anger=node2.m_anger;
		}

		// Slots with id 0 are empty and are skipped, as are dead characters.
		for(int i=0;i<9;i=i+1){
			int x2=i/3;
			int y2=i%3;
			c_sChar t_char=m_team[0].m_line[x2].m_player[y2];
			if(t_char.m_player.m_id!=0 && t_char.m_player.m_nowhp>0){
				if(t_char.m_player.m_anger>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2NeedPower){
					if(t_char.m_player.m_nowhp>0){
						t_char.p_CreateAngerSprite(m_layerShadow);
					}
				}
				p_CheckPlayer(t_char);
				t_char.p_PlayStandAction();
				t_char.p_ChangeHpProgress(true);
			}
		}
		p_LoadMonster(m_map_count);
		p_CreateChar(m_resfile,1);
		return 0;
	}

	public final int p_ClearSkillAni(){
		if(m_skillnamebg!=null){
			m_skillnamebg.p_Discard();
			m_skillnamebg=null;
		}
		if(m_skillname!=null){
			m_skillname.p_Discard();
			m_skillname=null;
		}
		if(m_skillani!=null){
			m_skillani.p_Discard();
			m_skillani=null;
		}
		return 0;
	}

	public final int p_ResetAllZOrder(){
		for(int i=0;i<2;i=i+1){
			for(int j=0;j<3;j=j+1){
				for(int k=0;k<3;k=k+1){
					c_sChar t_char=m_team[i].m_line[j].m_player[k];
					if(t_char.m_player.m_id!=0){
						if(t_char.m_player.m_nowhp>0){
							p_SetZOrderById(t_char.m_player.m_id,false);
						}else{
							p_SetZOrderById(t_char.m_player.m_id,true);
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Resumes only living, unpaused characters. Then restores z order and hides the skill mask, so
	 * m_rectMask must already exist.
	 */
	public final int p_PlaySkillAniOver(){
		for(int i=0;i<2;i=i+1){
			for(int j=0;j<3;j=j+1){
				for(int k=0;k<3;k=k+1){
					c_sChar t_char=m_team[i].m_line[j].m_player[k];
					if(t_char.m_player.m_id!=0){
						if(t_char.m_player.m_nowhp>0 && t_char.m_ispause==false){
							t_char.p_Play2(-1);
						}
					}
				}
			}
		}
		p_ResetAllZOrder();
		m_rectMask.p_Hide();
		return 0;
	}

	/**
	 * Returns true only the first time a given plot, term and index key is seen, for example
	 * "12_3_0". m_plotinfo is still updated when the plot was already played.
	 */
	public final boolean p_IsPlayPlot(){
		boolean t_ok=false;
		c_sPlotConfigMap t_cfg=bb_base_scene.g_baseCfgInfo.m_plotconfigMap.p_Get2(m_plot);
		if(t_cfg!=null){
			c_sPlotTerm t_term=t_cfg.m_plottermmap.p_Get2(m_fight_stage);
			if(t_term!=null){
				m_plotinfo=t_term.m_termmap.p_Get2(m_plotidx);
				if(m_plotinfo!=null){
					String t_key=String.valueOf(t_cfg.m_plot)+"_"+String.valueOf(t_term.m_term)+"_"+String.valueOf(m_plotidx);
					c_sPlotConfig t_plotconfig=m_playedplot.p_Get(t_key);
					if(t_plotconfig==null){
						// m_playedplot keeps every key for the scene's lifetime, so a plot is not
						// replayed on later maps or retries.
						m_playedplot.p_Add98(t_key,m_plotinfo);
						t_ok=true;
					}
				}
			}
		}
		return t_ok;
	}
}
