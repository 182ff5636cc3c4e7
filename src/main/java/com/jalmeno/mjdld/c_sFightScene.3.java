package com.jalmeno.mjdld;

class c_sFightScene extends c_sGameScene
{
	//------------------------
	//SCENE
	//------------------------
	//共有多少场战斗
	int m_map_count = 1;
	//日志信息
	c_sLogInfo m_loginfo = null;
	c_IntMap10 m_modelMap = (new c_IntMap10()).m_IntMap_new();
	//地图
	int m_mapid = 0;
	boolean m_isbeforebg = true;
	//剧情
	int m_plot = 0;
	//战斗队伍
	c_sTeam[] m_team = new c_sTeam[2];
	//已经激活的关数
	c_sImage[] m_imgMapCountNow = new c_sImage[3];
	c_sImage[] m_imgChangeSpeed = new c_sImage[3];
	@Override
	public final int p_OnSceneAddChild(){
		if(bb_base_scene.g_basePublic.m_useNetLog){
			// The log index is zero-based, so m_map_count 1 loads log 0.
			p_LoadLog(m_map_count - 1);
		}
		String t_needload = p_GetNeedLoadRes();
		//载入技能动画资源
		t_needload += "skill_ani/" + bb_base_scene.g_baseCfgInfo.p_GetModelById(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2FlashModel) + ".json,";
		//载入战斗地图
		//初期约定的mapid小于10000
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_mapid < 10000){
			//换成本地地图表
			m_mapid = bb_base_scene.g_basePublic.m_lastFightLog.m_mapid + 10000;
		}else{
			// Ids of 10000 or more are used as they are. A smaller id such as 23 became 10023
			// above.
			m_mapid = bb_base_scene.g_basePublic.m_lastFightLog.m_mapid;
		}
		// When neither a .jpg nor a .xdt background exists for this map id, the scene falls back
		// to map 10001. Only the .jpg name is queued, in both branches.
		if(bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel) + "fight_map/" + "mapbg" + "_" + String.valueOf(m_mapid) + ".jpg", false) == 0 && bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel) + "fight_map/" + "mapbg" + "_" + String.valueOf(m_mapid) + ".xdt", false) == 0){
			m_mapid = 10001;
			t_needload += "fight_map/" + "mapbg" + "_" + "10001" + ".jpg,";
		}else{
			t_needload += "fight_map/" + "mapbg" + "_" + String.valueOf(m_mapid) + ".jpg,";
		}
		// m_isbeforebg is true only when a map<id>.json exists, and that file is queued only in
		// that case.
		if(bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel) + "fight_map/" + "map" + String.valueOf(m_mapid) + ".json", false) != 0){
			m_isbeforebg = true;
			t_needload += "fight_map/" + "map" + String.valueOf(m_mapid) + ".json,";
		}else{
			m_isbeforebg = false;
		}
		//载入战斗动画资源
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 2){
			t_needload += "scene_ani/" + "zhandoubuzhen_001.json" + ",";
			t_needload += "scene_ani/" + "zhandoubuzhen_002.json" + ",";
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 6){
			t_needload += "HPProgressBar_1.json,";
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 9){
			m_plot = bb_base_scene.g_basePublic.m_lastFightLog.m_copyid;
			// This preloads the hero model of every plot config, not only the configs for m_plot.
			for(c_ValueEnumerator34 eachNode = bb_base_scene.g_baseCfgInfo.m_plotconfigMap.p_Values().p_ObjectEnumerator();eachNode.p_HasNext();){
				c_sPlotConfigMap t_plotMap = eachNode.p_NextObject();
				for(c_ValueEnumerator35 eachNodeTwo = t_plotMap.m_plottermmap.p_Values().p_ObjectEnumerator();eachNodeTwo.p_HasNext();){
					c_sPlotTerm t_plotTerm = eachNodeTwo.p_NextObject();
					for(c_ValueEnumerator36 eachNodeThree = t_plotTerm.m_termmap.p_Values().p_ObjectEnumerator();eachNodeThree.p_HasNext();){
						c_sPlotConfig t_plotcfg = eachNodeThree.p_NextObject();
						c_sHero t_heroCfgInfo = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_plotcfg.m_imgheroid);
						String t_modelPath = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_heroCfgInfo.m_model);
						if(t_modelPath.length() != 0){
							// A model already in m_modelMap is skipped, so each model file is
							// queued only once per scene.
							if(m_modelMap.p_Get2(t_heroCfgInfo.m_model).length() != 0){
								bb_.g_DPrint(t_modelPath + "is loaded");
								continue;
							}
							t_modelPath = "hero_ani/" + t_modelPath;
							m_modelMap.p_Add13(t_heroCfgInfo.m_model,t_modelPath);
							//游戏里路径索引直接加入加载列表
							t_needload += t_modelPath + ".json,";
						}else{
							bb_std_lang.error("GetNeedLoadRes hero_model is null");
						}
					}
				}
			}
			
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 1){
			//普通关卡第一次通关才有剧情
			c_sInstanceData t_instancedata = bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid);
			// The plot runs only on level 1 when this copy has no instance data or is not yet
			// finished.
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_level == 1 && (t_instancedata == null || t_instancedata.m_finish == 0)){
				c_sChapter t_chapter = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_chapterid);
				c_sNormalLevel t_normallevel = t_chapter.m_normal.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid);
				m_plot = t_normallevel.m_plot;
				for(c_ValueEnumerator34 eachNode = bb_base_scene.g_baseCfgInfo.m_plotconfigMap.p_Values().p_ObjectEnumerator();eachNode.p_HasNext();){
					c_sPlotConfigMap t_plotMap = eachNode.p_NextObject();
					for(c_ValueEnumerator35 eachNodeTwo = t_plotMap.m_plottermmap.p_Values().p_ObjectEnumerator();eachNodeTwo.p_HasNext();){
						c_sPlotTerm t_plotTerm = eachNodeTwo.p_NextObject();
						for(c_ValueEnumerator36 eachNodeThree = t_plotTerm.m_termmap.p_Values().p_ObjectEnumerator();eachNodeThree.p_HasNext();){
							c_sPlotConfig t_plotcfg = eachNodeThree.p_NextObject();
							c_sHero t_heroCfgInfo = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_plotcfg.m_imgheroid);
							String t_modelPath = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_heroCfgInfo.m_model);
							if(t_modelPath.length() != 0){
								if(m_modelMap.p_Get2(t_heroCfgInfo.m_model).length() != 0){
									bb_.g_DPrint(t_modelPath + "is loaded");
									continue;
								}
								t_modelPath = "hero_ani/" + t_modelPath;
								m_modelMap.p_Add13(t_heroCfgInfo.m_model,t_modelPath);
								//游戏里路径索引直接加入加载列表
								t_needload += t_modelPath + ".json,";
							}else{
								bb_std_lang.error("GetNeedLoadRes hero_model is null");
							}
						}
					}
				}
			}
		}
		//载入战斗UI资源
		t_needload += "beibao_shiyong_shuliang.json,fight_res.json,FightFlop_1.json";
		t_needload += ",skill_ani/skill_shifang_tongyong.json,scene_ani/ziguang1.json,scene_ani/languang1.json,";
		t_needload += "fight_map/fightmap_mask.png";
		//使用CreateResourceQueue()函数创建加载队列
		bb_resourcequeue.g_CreateResourceQueue(this,"test",t_needload,true);
		return 0;
	}
	/**
	 * Call this after m_hp and m_startanger are set. It refills current hp to m_hp and resets
	 * anger to its starting value.
	 */
	public final int p_CopyTempVal(c_sPlayer t_player){
		t_player.m_nowhp = t_player.m_hp;
		t_player.m_anger = t_player.m_startanger;
		return 0;
	}
	//将日志信息的初始数据加载进来
	public final int p_LoadTeam(){
		// A new team is built on each call, so any earlier attacker state is discarded.
		m_team[0] = (new c_sTeam()).m_sTeam_new();
		for(c_Enumerator31 eachNode = m_loginfo.m_atk.p_ObjectEnumerator();eachNode.p_HasNext();){
			c_sLogHeroInfo t_loginfodata = eachNode.p_NextObject();
			int t_pos = t_loginfodata.m_pos - 1;
			c_sPlayer t_heroinfo = m_team[0].m_line[t_pos / 3].m_player[t_pos % 3].m_player;
			t_heroinfo.m_id = t_loginfodata.m_id;
			t_heroinfo.m_heroid = t_loginfodata.m_heroid;
			t_heroinfo.m_hero = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_heroinfo.m_heroid);
			t_heroinfo.m_maxhp = t_loginfodata.m_hp;
			t_heroinfo.m_hp = t_loginfodata.m_hp;
			t_heroinfo.m_startanger = t_loginfodata.m_anger;
			p_CopyTempVal(t_heroinfo);
		}
		return 0;
	}
	public final int p_LoadMonster(int t_mapcount){
		m_team[1] = (new c_sTeam()).m_sTeam_new();
		for(c_Enumerator31 eachNode = m_loginfo.m_def.p_ObjectEnumerator();eachNode.p_HasNext();){
			c_sLogHeroInfo t_loginfodata = eachNode.p_NextObject();
			int t_pos = t_loginfodata.m_pos - 1;
			if(t_pos < 0 && bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 6){
				t_pos = 4;
			}
			c_sPlayer t_heroinfo = m_team[1].m_line[t_pos / 3].m_player[t_pos % 3].m_player;
			t_heroinfo.m_id = t_loginfodata.m_id;
			t_heroinfo.m_heroid = t_loginfodata.m_heroid;
			t_heroinfo.m_hero = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_heroinfo.m_heroid);
			t_heroinfo.m_maxhp = t_loginfodata.m_hp;
			t_heroinfo.m_hp = t_loginfodata.m_hp;
			t_heroinfo.m_startanger = t_loginfodata.m_anger;
			p_CopyTempVal(t_heroinfo);
		}
		return 0;
	}
	public final int p_ShowMapCount(int t_count){
		if(!(t_count >= 1 || t_count <= bb_std_lang.length(m_imgMapCountNow))){
			return 0;
		}
		for(int t_i = 0;t_i < bb_std_lang.length(m_imgMapCountNow);t_i = t_i + 1){
			if(t_i == t_count - 1){
				m_imgMapCountNow[t_i].p_Show();
			}else{
				m_imgMapCountNow[t_i].p_Hide();
			}
		}
		return 0;
	}
	public final int p_ShowSpeed(int t_id){
		if(!(t_id >= 0 || t_id < bb_std_lang.length(m_imgChangeSpeed))){
			return 0;
		}
		for(int t_i = 0;t_i < bb_std_lang.length(m_imgChangeSpeed);t_i = t_i + 1){
			if(t_i == t_id){
				// The pop-in scale runs only when a hidden image becomes visible, so selecting the
				// same speed again does not replay it.
				if(!m_imgChangeSpeed[t_i].m__visible){
					m_imgChangeSpeed[t_i].p_TransScale(1.2f,1.2f,200,true).p_SetEvent5(this);
				}
				m_imgChangeSpeed[t_i].p_Show();
			}else{
				// Hidden images go back to scale 1 so they start from normal size the next time
				// they are shown.
				m_imgChangeSpeed[t_i].p_SetScale(1.0f,1.0f);
				m_imgChangeSpeed[t_i].p_Hide();
			}
		}
		return 0;
	}
}
