package com.jalmeno.mjdld;

// This file is an excerpt of the class c_sFightScene, which is split across several files.
// It covers the boss HP display, character placement and creation, scene resource loading,
// and clearing of the reset-position sprites, images and effects.
// Members used here but declared in other parts of the class:
//   public final int p_LoadTeam()
//   public final int p_LoadMonster(int t__map_count)
//   public final int p_CreateFightScene()
class c_sFightScene extends c_sGameScene{
	int m_map_count=1;
	c_IntMap10 m_modelMap=(new c_IntMap10()).m_IntMap_new();
	int m_mapid=0;
	boolean m_isbeforebg=true;
	c_sSpriteSheet m_imgresfile=null;
	c_sCocoStudioAnimation m_resfile=null;
	c_sLayer m_layer=null;
	float m_play_speed=1.0f;
	c_sTeam[] m_team=new c_sTeam[2];
	public final String p_GetBossHp(int t__hpcount,int t__hp){
		String t_ret="";
		if(t__hpcount<=0){
			t_ret=String.valueOf(t__hp);
		}else{
			// Packs the value hpcount*200000000 + hp into a decimal string; the lower eight digits
			// are always zero-padded. For example, hpcount=1 and hp=50000000 give "2" + "50000000"
			// = "250000000".
			t_ret=String.valueOf(t__hpcount*2+t__hp/100000000);
			t_ret+=String.valueOf(t__hp%100000000/10000000);
			t_ret+=String.valueOf(t__hp%10000000/1000000);
			t_ret+=String.valueOf(t__hp%1000000/100000);
			t_ret+=String.valueOf(t__hp%100000/10000);
			t_ret+=String.valueOf(t__hp%10000/1000);
			t_ret+=String.valueOf(t__hp%1000/100);
			t_ret+=String.valueOf(t__hp%100/10);
			t_ret+=String.valueOf(t__hp%10);
		}
		return t_ret;
	}
	public final int p_SetWorldBossHP(){
		// This is one tenth of the total max HP, so t_hponemax/10 is one bar's worth (one tenth of
		// max) in the same scaled units. The max total must be at least 100, or the divisions
		// below throw. m_bossmaxhpcount*20000000 only fits in an int up to a count of 107.
		int t_hponemax=bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhp/10;
		// This is the number of full bars left. For example, max total 1000000000 and current
		// 350000000 give 35000000/10000000 = 3, with the top bar at 50%.
		int t_realhpcount=(bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp/10)/(t_hponemax/10);
		c_sProgressBar t_hp1=bb_std_lang.as(c_sProgressBar.class,m_worldbossHPbar.p_FindByName("boss_hp1",-2,0,0));
		c_sProgressBar t_hp2=bb_std_lang.as(c_sProgressBar.class,m_worldbossHPbar.p_FindByName("boss_hp2",-2,0,0));
		// Two bars alternate on top by parity. The top one shows the partial bar and sits over a
		// full bar beneath it.
		if(t_realhpcount%2==1){
			t_hp1.p_Z2((float)(t_realhpcount+1));
			t_hp2.p_Z2((float)(t_realhpcount));
			t_hp1.p_Progress2((float)((bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp/10)%(t_hponemax/10)*100/(t_hponemax/10)));
			t_hp2.p_Progress2(100);
		}else{
			t_hp1.p_Z2((float)(t_realhpcount));
			t_hp2.p_Z2((float)(t_realhpcount+1));
			t_hp2.p_Progress2((float)((bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp/10)%(t_hponemax/10)*100/(t_hponemax/10)));
			// With no full bar left, the lower bar has Z 0 and is hidden instead of drawn full.
			if(t_hp1.p_Z()<=0){
				t_hp1.p_Hide();
			}else{
				t_hp1.p_Progress2(100);
			}
		}
		bb_std_lang.as(c_sLabel.class,m_worldbossHPbar.p_FindByName("boss_hp",-2,0,0)).p_Text2(p_GetBossHp(bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount,bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp)+"/"+p_GetBossHp(bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhpcount,bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhp));
		// The counter shows the full bars remaining, not the partial one.
		bb_std_lang.as(c_sAtlasLabel.class,m_worldbossHPbar.p_FindByName("boss_hpcount",-2,0,0)).p_Text2(String.valueOf(t_realhpcount));
		return 0;
	}
	c_sLayer m_layerShadow=null;
	c_sLayer m_worldbossHPbar=null;
	c_sBossHPProgressBar m_bossHPbar=null;
	int m_enemy_appear_count=0;
	float[] m_proLeftX=new float[]{34.9f,34.0f,33.4f,25.4f,23.8f,22.2f,15.0f,12.8f,10.5f};
	float[] m_proRightX=new float[]{65.1f,66.0f,66.6f,74.6f,76.2f,77.8f,85.0f,87.2f,89.5f};
	float[] m_proY=new float[]{47.0f,66.0f	,86.0f};
	float[] m_scaleY=new float[]{0.950f,1.000f,1.050f};
	public final int p_CreateCharPos(int t__team_start,int t__team_end,boolean t__iscreate){
		boolean t_hasboss=false;
		for(int t_i=t__team_start;t_i<t__team_end;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				for(int t_k=0;t_k<3;t_k=t_k+1){
					// All 3x3 slots must exist; an empty slot is marked by m_player.m_id==0.
					c_sChar t_char=m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char.m_player.m_id!=0){
						if(t__iscreate){
							String t_actionname=bb_base_scene.g_baseCfgInfo.p_GetModelById(t_char.m_player.m_hero.m_model);
							String s1="";
							t_char.p_Create11(m_layer,0,0,m_resfile,t_actionname,s1);
							t_char.p_SetScene(this);
							t_char.p_SetSpeed(m_play_speed);
							t_char.p_SetAction("stand",true);
						}
						if(t_i==0){
							// The slot index t_j*3+t_k selects one of nine X positions. Y and
							// depth depend only on t_k.
							t_char.p_PercentX2(m_proLeftX[t_j*3+t_k]);
						}else{
							t_char.p_PercentX2(m_proRightX[t_j*3+t_k]);
						}
						t_char.p_PercentY2(m_proY[t_k]);
						// Team 0 is named player1..player9 and team 1 player11..player19.
						t_char.m_Name="player"+String.valueOf(t_i*10+t_j*3+t_k+1);
						if(t__iscreate){
							t_char.p_CreateShadow(m_layerShadow);
						}
						// When only enemies are created, each starts 50 percent further right and
						// walks to its computed slot.
						if(t__team_start==1){
							int t_goto_x=(int)t_char.p_X();
							int t_goto_y=(int)t_char.p_Y();
							t_char.p_PercentX2(50+t_char.p_PercentX());
							t_char.p_PercentY2(m_proY[t_k]);
							m_enemy_appear_count+=1;
							t_char.p_GotoStartPos(t_goto_x,t_goto_y,(int)(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PassDoorSpeed*m_play_speed));
						}
						// A scale of 1 means no override, so the row's depth scale is used
						// instead.
						if(t_char.m_player.m_char_scale==1){
							t_char.p_SetScale(m_scaleY[t_k],m_scaleY[t_k]);
						}else{
							t_char.p_SetScale(t_char.m_player.m_char_scale,t_char.m_player.m_char_scale);
						}
						// Lower rows get a higher Z, so characters drawn lower on screen overlap
						// those above.
						if(t_k==0){
							t_char.p_Z2(4.0f);
						}else if(t_k==1){
							t_char.p_Z2(5.0f);
						}else if(t_k==2){
							t_char.p_Z2(6.0f);
						}
						if(t_i==1){
							t_char.p_FlipLR();
							t_char.m_isleft=false;
						}else{
							t_char.m_isleft=true;
						}
						if(t_char.m_player.m_hero.m_occupation!=1 && t_char.m_player.m_hero.m_occupation!=2 && t_char.m_player.m_hero.m_occupation!=3 && t_char.m_player.m_hero.m_occupation!=8){
							t_char.m_remote=true;
						}else{
							t_char.m_remote=false;
						}
						if(t__iscreate){
							boolean t_isboss=false;
							float t_bossscale=1.0f;
							if(t_i==1 && bb_base_scene.g_basePublic.m_lastFightLog.m_battleid>0){
								c_sBattle t_battleinfo=bb_base_scene.g_baseCfgInfo.m_battleMap.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_battleid);
								c_sSections t_sceneinfo=t_battleinfo.m_sections.p_Get2(m_map_count);
								// bosspos is 1-based, matching the slot index plus one.
								if(t_sceneinfo!=null && t_sceneinfo.m_bosspos==t_j*3+t_k+1){
									if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==10){
										t_isboss=true;
										t_bossscale=t_sceneinfo.m_bossscale;
									}
								}
							}
							// In log type 6, every enemy is shown as the world boss and refreshes
							// the shared world boss bar.
							if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6 && t_i==1){
								t_char.m_player.m_hero.m_type=2;
								t_char.p_SetScale(1.5f,1.5f);
								bb_std_lang.as(c_sLabel.class,m_worldbossHPbar.p_FindByName("boss_name",-2,0,0)).p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_char.m_player.m_hero.m_name));
								p_SetWorldBossHP();
								t_hasboss=true;
							}else if(t_isboss){
								t_char.m_player.m_hero.m_type=2;
								t_char.p_SetScale(t_bossscale,t_bossscale);
								m_bossHPbar.p_SetMaxHP(t_char.m_player.m_hp);
								m_bossHPbar.p_SetBossName(bb_base_scene.g_baseCfgInfo.p_GetLang(t_char.m_player.m_hero.m_name));
								m_bossHPbar.p_CreateHead(t_char.m_player.m_hero.m_model);
								m_bossHPbar.p_Show();
								t_hasboss=true;
							}else{
								t_char.p_CreatePar(m_layer);
							}
						}
					}
				}
			}
		}
		// t_hasboss is only set when t__iscreate is true, so a reposition-only call always plays
		// the normal battle music.
		if(t_hasboss){
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_BOSS_Battle",1);
		}else{
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_Battle",1);
		}
		return 0;
	}
	public final int p_CreateChar(c_sCocoStudioAnimation t_resfile,int t__team_type){
		m_enemy_appear_count=0;
		int t_team_start=0,t_team_end=0;
		// Type 1 creates enemies only, with the entry walk. Type 2 creates team 0 only, and any
		// other value creates both.
		if(t__team_type==1){
			t_team_start=1;
			t_team_end=2;
		}else if(t__team_type==2){
			t_team_start=0;
			t_team_end=1;
		}else{
			t_team_start=0;
			t_team_end=2;
		}
		p_CreateCharPos(t_team_start,t_team_end,true);
		// The mask is created once and reused. It is re-layered above the characters (Z 12) and
		// left hidden on every call.
		if(m_rectMask==null){
			m_rectMask=new c_sRectangle().m_sRectangle_new();
			m_rectMask.p_Create8(m_layer,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
			m_rectMask.p_X2(0.0f);
			m_rectMask.p_Y2(0.0f);
			m_rectMask.p_SetHandle3(2);
			m_rectMask.p_SetColor4(0.0f,0.0f,0.0f);
		}
		m_rectMask.p_Z2(12.0f);
		m_rectMask.p_Alpha2(0.2f);
		m_rectMask.p_Hide();
		m_layer.p_SetZOrder(1);
		return 0;
	}
	c_sRectangle m_rectMask=null;
	c_List39 m_resetposSpriteList=(new c_List39()).m_List_new();
	c_IntMap17 m_resetposBgMap=(new c_IntMap17()).m_IntMap_new();
	c_IntMap17 m_resetposSignMap=(new c_IntMap17()).m_IntMap_new();
	c_IntMap11 m_resetposEffectMap=(new c_IntMap11()).m_IntMap_new();
	public final int p_ClearResetSprite(){
		if(m_resetposSpriteList!=null){
			c_Enumerator28 t_=m_resetposSpriteList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sSprite t_node=t_.p_NextObject();
				m_resetposSpriteList.p_Remove13(t_node);
				t_node.p_Discard();
			}
			m_resetposSpriteList.p_Clear2();
		}
		if(m_resetposBgMap!=null){
			c_ValueEnumerator20 t_2=m_resetposBgMap.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sImage t_node2=t_2.p_NextObject();
				t_node2.p_Discard();
			}
			m_resetposBgMap.p_Clear2();
		}
		if(m_resetposSignMap!=null){
			c_ValueEnumerator20 t_3=m_resetposSignMap.p_Values().p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_sImage t_node3=t_3.p_NextObject();
				t_node3.p_Discard();
			}
			m_resetposSignMap.p_Clear2();
		}
		if(m_resetposEffectMap!=null){
			c_ValueEnumerator30 t_4=m_resetposEffectMap.p_Values().p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_sSprite t_node4=t_4.p_NextObject();
				t_node4.p_Discard();
			}
			m_resetposEffectMap.p_Clear2();
		}
		return 0;
	}
	@Override
	public final int p_OnSceneResourceQueueLoaded(String t_name){
		p_OnEnterFinish();
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,false);
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1){
			String t_typeText="[NORMAL]";
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2){
				t_typeText="[ ELITE]";
			}
			String t_text=t_typeText+"["+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_chapterid)+"-"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid)+"][STAR:"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_level)+"]";
			bb_.g_WriteLog("gmarket.OnStageBegin str="+t_text,false);
			bb_base_scene.g_gmarket.p_OnStageBegin(t_text);
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7){
			bb_base_scene.g_gmarket.p_OnStageBegin("event_"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid));
			bb_.g_WriteLog("gmarket.OnStageBegin str=event_"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid),false);
		}
		m_imgresfile=new c_sSpriteSheet().m_sSpriteSheet_new();
		m_imgresfile.p_Add3("fight_res.json");
		// The map sheet is only loaded when m_isbeforebg is set.
		if(m_isbeforebg){
			m_imgresfile.p_Add3("fight_map/map"+String.valueOf(m_mapid)+".json");
		}
		m_resfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_resfile.p_Add3("skill_ani/"+bb_base_scene.g_baseCfgInfo.p_GetModelById(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2FlashModel)+".json");
		m_resfile.p_Add3("skill_ani/skill_shifang_tongyong.json");
		m_resfile.p_Add3("scene_ani/ziguang1.json");
		m_resfile.p_Add3("scene_ani/languang1.json");
		// Only log type 2 (tagged ELITE above) loads the two extra formation animations.
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2){
			m_resfile.p_Add3("scene_ani/zhandoubuzhen_001.json");
			m_resfile.p_Add3("scene_ani/zhandoubuzhen_002.json");
		}
		// Every model in m_modelMap at this point gets its animation file queued.
		c_NodeEnumerator15 t_=m_modelMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node48 t_node=t_.p_NextObject();
			m_resfile.p_Add3(t_node.m_value+".json");
		}
		// The layer and the play speed must be set before p_CreateChar, which places characters on
		// m_layer and applies m_play_speed.
		m_layer=bb_display.g_Display.p_NewLayer2(this,0);
		m_layer.p_Z2(4.0f);
		m_play_speed=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id"));
		// Loading starts at the first map; the boss lookup in p_CreateCharPos reads this same
		// counter.
		m_map_count=1;
		p_LoadTeam();
		p_LoadMonster(m_map_count);
		bb_.g_WriteLog("load all cfg sucess!",false);
		p_CreateFightScene();
		p_CreateChar(m_resfile,0);
		p_SetZOrder(1);
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	
}
