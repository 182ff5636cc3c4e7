/*
 * Replays a recorded battle from a text fight log, one map at a time. p_OnSceneAddChild parses the
 * first map's log and queues every model, map and UI file; once the queue has loaded,
 * p_OnSceneResourceQueueLoaded builds the sprite sheets, both teams, the layers and the fighters.
 * Each frame p_OnSceneUpdate drives m_fight_state: it plays plot lines, moves one attack record
 * from m_loginfo onto m_result_list through p_ReadLog, and steps the head record through the
 * m_obj_state machine in p_LoopChangeObjState. When a map runs out of records, p_isEnd chooses the
 * next step: p_PassDoor and p_RestoreFight for another map, the elite formation screen, or
 * p_ShowLogEnding with the flop layer. Both teams are grids of 3 lines by 3 slots shared by all
 * these methods, and clicks are routed by the sender's Tag.
 */
package com.jalmeno.mjdld;

/**
 * Fight scene whose resource list is derived from m_loginfo and the last fight log.
 *
 * Fight scene whose layers are stacked by Z: bg 1, shadow 2, bg mask 3, before-bg 5, fit skill 6,
 * after-UI 7, before-UI 9, hero cells 10, plot 11, plot text 12.
 *
 * Battle scene: two teams of 3 lines by 3 slots, played map by map, with plots, skill animations
 * and a flop layer.
 */
//继承场景基本类
class c_sFightScene extends c_sGameScene{
	//------------------------
	//SCENE
	//------------------------
	//共有多少场战斗
	int m_map_count = 1;
	//日志信息
	c_sLogInfo m_loginfo = null;
	/**
	 * Maps a file id (hero model, effect or buff effect) to its resource path without the ".json"
	 * suffix. A non-empty entry means the id is already in the load list, which is how
	 * p_GetNeedLoadRes and the plot loading in p_OnSceneAddChild avoid queuing a file twice.
	 * p_OnSceneResourceQueueLoaded later adds every value, plus ".json", to m_resfile.
	 */
	c_IntMap10 m_modelMap = new c_IntMap10().m_IntMap_new();
	//地图
	int m_mapid = 0;
	/**
	 * Set in p_OnSceneAddChild from whether "fight_map/map<mapid>.json" exists. When true, the
	 * same file is added to m_imgresfile and p_CreateFightScene tiles its frames across the
	 * background.
	 */
	boolean m_isbeforebg=true;
	//剧情
	int m_plot = 0;
	/**
	 * Sprite sheet built in p_OnSceneResourceQueueLoaded from fight_res.json plus the optional map
	 * sheet. Every UI image and button in this scene takes its frames from it, so it must exist
	 * before p_CreateFightScene runs.
	 */
	c_sSpriteSheet m_imgresfile=null;
	/**
	 * Animation set holding the skill flash model, the shared skill and scene animations, the
	 * formation animations for log type 2 and every path in m_modelMap. Fighters, plot heroes and
	 * formation effects are all created from it.
	 */
	c_sCocoStudioAnimation m_resfile=null;
	/**
	 * Fighter layer at Z 4, created in p_OnSceneResourceQueueLoaded before p_CreateChar. Every
	 * fighter, the skill name banner and m_rectMask are placed on it.
	 */
	c_sLayer m_layer=null;//场景地面
	/**
	 * Multiplier read from m_Battle_PlaySpeed at index play_speed_id. It goes to each fighter's
	 * p_SetSpeed and also scales the walk-in and pass-door durations and the pause after each
	 * attack in p_OnSceneUpdate.
	 */
	float m_play_speed=1.0f;//倍速
	//战斗队伍
	c_sTeam[] m_team=new c_sTeam[2];
	c_sLayer m_layerBg=null;//战场背景
	c_sImage m_imgBg=null;
	/**
	 * Display height divided by 640, applied to the background. On a 720-pixel-high display it is
	 * 1.125; p_PassDoor uses it to size each slide.
	 */
	float m_imgBgScale=1.0f;
	c_sLayer m_layerShadow=null;//阴影层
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
	//已经激活的关数
	c_sImage[] m_imgMapCountNow = new c_sImage[3];		//当前数字
	c_sLayer m_layerAfterUI=null;  //UI层以上
	c_sImage m_imgChangeSpeedBg=null;
	c_sImage m_imgChangeSpeedX=null;
	/**
	 * One image per speed id 0..2, stacked at the same spot. p_ShowSpeed keeps only the one
	 * matching play_speed_id visible.
	 */
	c_sImage[] m_imgChangeSpeed=new c_sImage[3];
	c_sLayer m_layerBeforeUI=null;	//UI层
	c_sButton m_btnPass=null;
	c_sLabel m_textPass=null;
	c_sLayer m_layerFitSkill=null;
	c_sLayer m_layerCell=null;
	c_sRectangle m_rectResetpos=null;
	/**
	 * The nine drop cells of the elite formation screen. Cell cc sits in column
	 * m_proCellLeftX[cc/3] and row m_proCellY[cc%3], matching the team grid, and the m_Name of its
	 * content sprite holds a player id that the 1005 click reads back.
	 */
	c_sHeroCell[] m_herocell=new c_sHeroCell[9];
	float[] m_proCellLeftX=new float[]{36.0f,23.0f,10.0f};
	float[] m_proCellY=new float[]{46.0f,66.0f,86.0f};
	c_sButton m_btnResetpos=null;
	c_sButton m_btnUsenowpos=null;
	//layerPlot
	c_sLayer m_layerPlot=null;
	c_sRectangle m_rectPlot=null;
	c_sImage m_imgPlotTag=null;
	c_sButton m_btnPlotPass=null;
	c_sImage m_imgPlotBg=null;
	c_sLayer m_layerPlotText=null;
	c_sImage[] m_imgPlotName=new c_sImage[2];
	c_sLabel[] m_textPlotName=new c_sLabel[2];
	/**
	 * Number of enemies still walking to their slots. p_CreateCharPos adds one per enemy when only
	 * team 1 is built, and p_GotoStartPosEnd takes one away, starting the fight when it reaches
	 * zero.
	 */
	int m_enemy_appear_count=0;
	/**
	 * Horizontal percent positions indexed by line*3+slot for the left team. m_proRightX mirrors
	 * them around 50 for the right team (34.9 and 65.1 add up to 100).
	 */
	float[] m_proLeftX=new float[]{34.9f,34.0f,33.4f,25.4f,23.8f,22.2f,15.0f,12.8f,10.5f};
	float[] m_proRightX=new float[]{65.1f,66.0f,66.6f,74.6f,76.2f,77.8f,85.0f,87.2f,89.5f};
	/**
	 * Vertical percent position and scale per slot: slot 0 is highest and smallest (0.95), slot 2
	 * lowest and largest (1.05).
	 */
	float[] m_proY=new float[]{47.0f,66.0f,86.0f};
	float[] m_scaleY=new float[]{0.95f,1.0f,1.05f};
	c_sRectangle m_rectMask=null;
	c_sRectangle m_rectFlopMask=null;
	c_sImage m_skillnamebg=null;
	c_sLabel m_skillname=null;
	/**
	 * Formation screen objects from p_EliteReSetPos: the draggable hero sprites, slot backgrounds
	 * and revive signs keyed by cell index, and effect sprites keyed 2*cell and 2*cell+1.
	 * p_ClearResetSprite discards them all.
	 */
	c_List39 m_resetposSpriteList=new c_List39().m_List_new();
	c_IntMap17 m_resetposBgMap=new c_IntMap17().m_IntMap_new();
	c_IntMap17 m_resetposSignMap=new c_IntMap17().m_IntMap_new();
	c_IntMap11 m_resetposEffectMap=new c_IntMap11().m_IntMap_new();
	/**
	 * Queue of attack records ready to play. p_ReadLog appends one, p_LoopChangeObjState always
	 * works on the head, and state 24 removes it.
	 */
	c_List56 m_result_list=new c_List56().m_List_new();
	c_sSprite[] m_imgPlotHero=new c_sSprite[2];
	c_sLabel m_textPlot=null;
	c_sButton m_btnReFight=null;
	c_sButton m_btnReRob=null;
	c_sFlopLayer m_layerFlop=null;	//翻牌层
	/**
	 * Stage of the return button: 1 is set by p_ShowLogEnding, 2 after the next render, and 3 once
	 * p_OnSceneUpdate has run its guide checks. This way those checks run only after one frame has
	 * drawn the button.
	 */
	int m_isbtnPassShow=0;
	/**
	 * Set when event 0 arrives from the background (Tag 1011). The next p_OnSceneUpdate clears it
	 * and calls p_RestoreFight before doing anything else.
	 */
	int m_next_delete=0;
	/**
	 * Plot term to look up: 1, 3 and 5 at the start of map 1, map 2 and later maps; 2, 4 and 6 at
	 * their ends; 7 at the end of the fight.
	 */
	int m_fight_stage=1;
	/**
	 * Entry within the current plot term. State 11 of p_OnSceneUpdate steps it by one; the skip
	 * button sets it to 9999 so the lookup fails and the plots end.
	 */
	int m_plotidx=0;
	/**
	 * True at the start of each map until p_SetMapStart has applied that map's start buffs and
	 * start replies once.
	 */
	boolean m_is_map_start=true;
	float m_uishowalpha=1.0f;
	/**
	 * Asks p_OnSceneUpdate, on its next pass, to clear the skill animation, resume the fighters
	 * and move m_obj_state to 2.
	 */
	boolean m_skillani_delete=false;
	c_sSkillAniSprite m_skillani=null;
	/**
	 * Step of the current attack in p_LoopChangeObjState, from 0 (start) to 24 (finished), plus
	 * 25, which the pass-door branch of p_OnSceneUpdate sets.
	 */
	int m_obj_state=0;
	/**
	 * Tick when the last attack finished. While it is non-zero, p_OnSceneUpdate holds off until
	 * m_wait_time times m_play_speed has passed, then zeroes it and resets m_wait_time to 500.
	 */
	int m_atk_end_tick=0;
	int m_wait_time=0;
	/**
	 * Top-level step read by p_OnSceneUpdate: 1 choose the next action, 2 play the head attack, 4
	 * leave the map, 5 manual formation, 6 waiting for the server, 8 end of a fit skill, 10 plot
	 * on screen, 11 next plot line, 12 closing plots, 13 ending shown.
	 */
	int m_fight_state=0;
	/**
	 * Entry found by the last p_IsPlayPlot call. It is overwritten even when that entry was
	 * already played; p_PlayPlot reads it.
	 */
	c_sPlotConfig m_plotinfo=null;
	/**
	 * Keys "plot_term_idx" of the plot entries already shown in this scene, so each entry plays
	 * once even when p_IsPlayPlot asks again.
	 */
	c_StringMap28 m_playedplot=new c_StringMap28().m_StringMap_new();
	/**
	 * Set by the 1006 click. Once it is true, p_isEnd sends the next elite map to the server
	 * without showing the formation screen again.
	 */
	boolean m_autosetpos=false;
	/**
	 * Count of animations the current step waits for. States that need no waiting set it to 1; the
	 * buff steps set it to their number of entries and skip ahead when it stays 0.
	 */
	int m_obj_state_count=0;//分摊数
	/**
	 * Number of hits in a multi-hit melee attack, taken from the size of m_tag_damage_List when
	 * state 4 starts that attack.
	 */
	int m_multi_atk_count=1;
	/**
	 * Snapshot of a blocked hit during a multi-hit attack. State 7 takes it, and states 10, 14, 16
	 * and 18 use it instead of scanning the lists; state 24 clears it.
	 */
	c_sAttackInfo m_multi_def_block_info=null;
	c_sLabel m_textReFight=null;
	/**
	 * Comma-separated player ids for the nine formation cells, with "0" for an empty cell. The
	 * 1005 click builds it and p_ResetChar applies it.
	 */
	String m_newpos="";
	int m_now_player=0;
	int m_now_team=0;
	/**
	 * Chains to the base scene constructor and returns this, so the scene is created as new
	 * c_sFightScene().m_sFightScene_new().
	 */
	public final c_sFightScene m_sFightScene_new(){
		super.m_sGameScene_new();
		return this;
	}
	/**
	 * Parses the text log of one map (t_map_count is 0-based, so map 2 reads m_log[1]) into a new
	 * m_loginfo. The layout is: attackers line, one skipped line, defenders line, one skipped
	 * line, start-buff count and that many lines, start-reply count and that many lines, five
	 * skipped lines, then attack records separated by empty lines. Fields are trimmed and read
	 * with _StringToInteger; the index only moves forward, so a missing line shifts every later
	 * field.
	 */
	public final int p_LoadLog(int t_map_count){
		String[] t_fields;
		// The old log is released before the new one replaces it, so each map starts with empty
		// lists.
		if((this.m_loginfo)!=null){
			this.m_loginfo.p_Discard();
		}
		this.m_loginfo=new c_sLogInfo().m_sLogInfo_new();
		String t_textinfo=bb_base_scene.g_basePublic.m_lastFightLog.m_log[t_map_count];
		String[] t_lines=bb_std_lang.emptyStringArray;
		// An empty log only shows a message. m_loginfo stays empty, so p_isEnd later finds no
		// records.
		if(t_textinfo.compareTo("")==0){
			bb_base_scene.g_game.p_ShowMessage("\u627e\u4e0d\u5230\u6218\u6597\u8bb0\u5f55\u4e86\u2026\u2026",false,2000);
		}else{
			int t_logidx=0;
			// Tries CRLF line ends first and falls back to LF; text that still yields only one
			// line is rejected.
			t_lines=bb_std_lang.split(t_textinfo,"\r\n");
			if(bb_std_lang.length(t_lines)<=1){
				t_lines=bb_std_lang.split(t_textinfo,"\n");
				if(bb_std_lang.length(t_lines)<=1){
					bb_std_lang.error("textinfo.Length() <= 1");
				}
			}
			c_sLogHeroInfo t_hero=null;
			c_sLogHeroInfo t_hero2=null;
			c_sLogBuff t_buff=null;
			c_sBuffDamage t_reply=null;
			int t_buffnum=0;
			int t_replynum=0;
			// Each comma-separated attacker entry is "heroid_id_pos_hp_anger". For example
			// "1203_7_5_9000_50" gives hero 1203, player id 7, 1-based position 5, hp 9000 and
			// anger 50.
			String[] t_list=bb_std_lang.split(t_lines[t_logidx],",");
			for(int t_i=0;t_i<bb_std_lang.length(t_list);t_i=t_i+1){
				String[] t_heroinfo=bb_std_lang.split(t_list[t_i],"_");
				t_hero=new c_sLogHeroInfo().m_sLogHeroInfo_new();
				t_hero.m_heroid=bb_std_lang._StringToInteger(t_heroinfo[0].trim());
				t_hero.m_id=bb_std_lang._StringToInteger(t_heroinfo[1].trim());
				t_hero.m_pos=bb_std_lang._StringToInteger(t_heroinfo[2].trim());
				t_hero.m_hp=bb_std_lang._StringToInteger(t_heroinfo[3].trim());
				t_hero.m_anger=bb_std_lang._StringToInteger(t_heroinfo[4].trim());
				this.m_loginfo.m_atk.p_AddLast50(t_hero);
			}
			// Two steps forward: past the attackers line and past the line after it.
			t_logidx+=1;
			t_logidx+=1;
			t_list=bb_std_lang.split(t_lines[t_logidx],",");
			for(int t_i2=0;t_i2<bb_std_lang.length(t_list);t_i2=t_i2+1){
				String[] t_heroinfo2=bb_std_lang.split(t_list[t_i2],"_");
				t_hero2=new c_sLogHeroInfo().m_sLogHeroInfo_new();
				t_hero2.m_heroid=bb_std_lang._StringToInteger(t_heroinfo2[0].trim());
				t_hero2.m_id=bb_std_lang._StringToInteger(t_heroinfo2[1].trim());
				t_hero2.m_pos=bb_std_lang._StringToInteger(t_heroinfo2[2].trim());
				t_hero2.m_hp=bb_std_lang._StringToInteger(t_heroinfo2[3].trim());
				t_hero2.m_anger=bb_std_lang._StringToInteger(t_heroinfo2[4].trim());
				this.m_loginfo.m_def.p_AddLast50(t_hero2);
			}
			// Past the defenders line and the line after it, to the start-buff count.
			t_logidx+=1;
			t_logidx+=1;
			t_list=bb_std_lang.split(t_lines[t_logidx],",");
			t_logidx+=1;
			// The first field of the count line gives how many start-buff lines follow.
			t_buffnum=bb_std_lang._StringToInteger(t_list[0].trim());
			for(int t_i3=0;t_i3<t_buffnum;t_i3=t_i3+1){
				t_list=bb_std_lang.split(t_lines[t_logidx],",");
				// Field 0 of each start-buff line is skipped; each later field is "target_buffid".
				for(int t_j=1;t_j<bb_std_lang.length(t_list);t_j=t_j+1){
					String[] t_buffinfo=bb_std_lang.split(t_list[t_j],"_");
					t_buff=new c_sLogBuff().m_sLogBuff_new();
					t_buff.m_target=bb_std_lang._StringToInteger(t_buffinfo[0].trim());
					t_buff.m_id=bb_std_lang._StringToInteger(t_buffinfo[1].trim());
					this.m_loginfo.m_startbuffs.p_AddLast51(t_buff);
				}
				t_logidx+=1;
			}
			t_list=bb_std_lang.split(t_lines[t_logidx],",");
			t_logidx+=1;
			// Start replies use the same layout. Each field after the first is
			// "target_type_damage"; in p_SetMapStart type 1 means hp and type 2 means anger.
			t_replynum=bb_std_lang._StringToInteger(t_list[0].trim());
			for(int t_i4=0;t_i4<t_replynum;t_i4=t_i4+1){
				t_list=bb_std_lang.split(t_lines[t_logidx],",");
				for(int t_j2=1;t_j2<bb_std_lang.length(t_list);t_j2=t_j2+1){
					String[] t_replyinfo=bb_std_lang.split(t_list[t_j2],"_");
					t_reply=new c_sBuffDamage().m_sBuffDamage_new();
					t_reply.m_target=bb_std_lang._StringToInteger(t_replyinfo[0].trim());
					t_reply.m_type=bb_std_lang._StringToInteger(t_replyinfo[1].trim());
					t_reply.m_damage=bb_std_lang._StringToInteger(t_replyinfo[2].trim());
					this.m_loginfo.m_startreplys.p_AddLast52(t_reply);
				}
				t_logidx+=1;
			}
			// skip the lines between the start section and the attack records
			t_logidx+=1;
			t_logidx+=1;
			t_logidx+=1;
			t_logidx+=1;
			t_logidx+=1;
			// Each record starts with "round,atkid,atkanger". An empty line fails the test below
			// and is simply passed over.
			while(t_logidx<bb_std_lang.length(t_lines)){
				t_list=bb_std_lang.split(t_lines[t_logidx],",");
				t_logidx+=1;
				if(t_list[0].compareTo("")!=0){
					c_sLogAtkInfo t_loginfo_atk=new c_sLogAtkInfo().m_sLogAtkInfo_new();
					t_loginfo_atk.m_round=bb_std_lang._StringToInteger(t_list[0].trim());
					t_loginfo_atk.m_atkid=bb_std_lang._StringToInteger(t_list[1].trim());
					t_loginfo_atk.m_atkanger=bb_std_lang._StringToInteger(t_list[2].trim());
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					// Buff ids on the attacker. Zeros are dropped, so a line of "0" adds nothing.
					String[] t_atkbuffs=t_list;
					int t_k=0;
					while(t_k<bb_std_lang.length(t_atkbuffs)){
						String t_node=t_atkbuffs[t_k];
						t_k+=1;
						if(bb_std_lang._StringToInteger(t_node.trim())!=0){
							t_loginfo_atk.m_atkbuff_List.p_AddLast30(bb_std_lang._StringToInteger(t_node.trim()));
						}
					}
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					// Skill time. Only when it is above 0 do a skill id line, a defender count
					// line and two lines per defender follow.
					t_loginfo_atk.m_skilltime=bb_std_lang._StringToInteger(t_list[0].trim());
					if(t_loginfo_atk.m_skilltime>0){
						t_list=bb_std_lang.split(t_lines[t_logidx],",");
						t_logidx+=1;
						t_loginfo_atk.m_skillid=bb_std_lang._StringToInteger(t_list[0].trim());
						t_list=bb_std_lang.split(t_lines[t_logidx],",");
						t_logidx+=1;
						t_loginfo_atk.m_defnum=bb_std_lang._StringToInteger(t_list[0].trim());
						// Example with m_defnum 2: defender 1's damage line and buff line, then
						// defender 2's damage line and buff line, four lines in all.
						int t_d=1;
						while(t_d<=t_loginfo_atk.m_defnum){
							t_list=bb_std_lang.split(t_lines[t_logidx],",");
							t_logidx+=1;
							c_sDamageInfo t_damage=new c_sDamageInfo().m_sDamageInfo_new();
							// Damage fields in order: defender id, defender hp now, damage, dodge,
							// crit, block, blocker id, and damage sent back to the attacker.
							t_damage.m_defid=bb_std_lang._StringToInteger(t_list[0].trim());
							t_damage.m_def_nowhp=bb_std_lang._StringToInteger(t_list[1].trim());
							t_damage.m_damage=bb_std_lang._StringToInteger(t_list[2].trim());
							t_damage.m_dodge=bb_std_lang._StringToInteger(t_list[3].trim());
							t_damage.m_crit=bb_std_lang._StringToInteger(t_list[4].trim());
							t_damage.m_block=bb_std_lang._StringToInteger(t_list[5].trim());
							t_damage.m_block_id=bb_std_lang._StringToInteger(t_list[6].trim());
							t_damage.m_block_damage=bb_std_lang._StringToInteger(t_list[7].trim());
							t_list=bb_std_lang.split(t_lines[t_logidx],",");
							t_logidx+=1;
							String[] t_defbuffs=t_list;
							int t_k2=0;
							while(t_k2<bb_std_lang.length(t_defbuffs)){
								String t_node2=t_defbuffs[t_k2];
								t_k2+=1;
								if(bb_std_lang._StringToInteger(t_node2.trim())!=0){
									t_damage.m_defbuff_List.p_AddLast30(bb_std_lang._StringToInteger(t_node2.trim()));
								}
							}
							t_loginfo_atk.m_damage_List.p_AddLast54(t_damage);
							t_d=t_d+1;
						}
					}
					// Five lines always follow: damage after the attack "target_type_damage",
					// buffs before "id_target", buffs after "id_target", damage before
					// "target_type_damage", and buff removals "target_id". Entries whose first
					// field is 0 are skipped, so "0_0_0" adds nothing.
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					String[] t_nodes3=t_list;
					int t_k3=0;
					while(t_k3<bb_std_lang.length(t_nodes3)){
						String t_node3=t_nodes3[t_k3];
						t_k3+=1;
						t_fields=bb_std_lang.split(t_node3,"_");
						if(bb_std_lang._StringToInteger(t_fields[0].trim())!=0){
							t_reply=new c_sBuffDamage().m_sBuffDamage_new();
							t_reply.m_time=0;
							t_reply.m_target=bb_std_lang._StringToInteger(t_fields[0].trim());
							t_reply.m_type=bb_std_lang._StringToInteger(t_fields[1].trim());
							t_reply.m_damage=bb_std_lang._StringToInteger(t_fields[2].trim());
							t_loginfo_atk.m_buffdamage_after_List.p_AddLast52(t_reply);
						}
					}
					// Here the buff id comes first and the target second, the reverse of the
					// damage lines.
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					String[] t_nodes4=t_list;
					int t_k4=0;
					while(t_k4<bb_std_lang.length(t_nodes4)){
						String t_node4=t_nodes4[t_k4];
						t_k4+=1;
						t_fields=bb_std_lang.split(t_node4,"_");
						if(bb_std_lang._StringToInteger(t_fields[0].trim())!=0){
							t_reply=new c_sBuffDamage().m_sBuffDamage_new();
							t_reply.m_time=0;
							t_reply.m_id=bb_std_lang._StringToInteger(t_fields[0].trim());
							t_reply.m_target=bb_std_lang._StringToInteger(t_fields[1].trim());
							t_loginfo_atk.m_buff_before_List.p_AddLast52(t_reply);
						}
					}
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					String[] t_nodes5=t_list;
					int t_k5=0;
					while(t_k5<bb_std_lang.length(t_nodes5)){
						String t_node5=t_nodes5[t_k5];
						t_k5+=1;
						t_fields=bb_std_lang.split(t_node5,"_");
						if(bb_std_lang._StringToInteger(t_fields[0].trim())!=0){
							t_reply=new c_sBuffDamage().m_sBuffDamage_new();
							// m_time 1 marks buffs added after the attack; the before-buff list
							// above uses 0.
							t_reply.m_time=1;
							t_reply.m_id=bb_std_lang._StringToInteger(t_fields[0].trim());
							t_reply.m_target=bb_std_lang._StringToInteger(t_fields[1].trim());
							t_loginfo_atk.m_buff_after_List.p_AddLast52(t_reply);
						}
					}
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					String[] t_nodes6=t_list;
					int t_k6=0;
					while(t_k6<bb_std_lang.length(t_nodes6)){
						String t_node6=t_nodes6[t_k6];
						t_k6+=1;
						t_fields=bb_std_lang.split(t_node6,"_");
						if(bb_std_lang._StringToInteger(t_fields[0].trim())!=0){
							t_reply=new c_sBuffDamage().m_sBuffDamage_new();
							t_reply.m_time=0;
							t_reply.m_target=bb_std_lang._StringToInteger(t_fields[0].trim());
							t_reply.m_type=bb_std_lang._StringToInteger(t_fields[1].trim());
							t_reply.m_damage=bb_std_lang._StringToInteger(t_fields[2].trim());
							t_loginfo_atk.m_buffdamage_before_List.p_AddLast52(t_reply);
						}
					}
					// Removal entries put the target first and the buff id second.
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					String[] t_nodes7=t_list;
					int t_k7=0;
					while(t_k7<bb_std_lang.length(t_nodes7)){
						String t_node7=t_nodes7[t_k7];
						t_k7+=1;
						t_fields=bb_std_lang.split(t_node7,"_");
						if(bb_std_lang._StringToInteger(t_fields[0].trim())!=0){
							t_reply=new c_sBuffDamage().m_sBuffDamage_new();
							t_reply.m_time=1;
							t_reply.m_target=bb_std_lang._StringToInteger(t_fields[0].trim());
							t_reply.m_id=bb_std_lang._StringToInteger(t_fields[1].trim());
							t_loginfo_atk.m_buff_remove_List.p_AddLast52(t_reply);
						}
					}
					// talent lines run until the next empty line
					while(t_logidx<bb_std_lang.length(t_lines)){
						t_list=bb_std_lang.split(t_lines[t_logidx],",");
						t_logidx+=1;
						// Each talent line is "opcode,log", for example "b,12_7_300_45", which
						// p_PlayTalentLog reads later. The break also consumes the empty line that
						// ends the group.
						if(t_list[0].compareTo("")!=0){
							c_sTalentLog t_talent=new c_sTalentLog().m_sTalentLog_new();
							t_talent.m_opcode=t_list[0];
							t_talent.m_talentlog=t_list[1];
							t_loginfo_atk.m_talent_List.p_AddLast55(t_talent);
						}else{
							break;
						}
					}
					// Records are queued in file order, so p_ReadLog replays them first to last.
					this.m_loginfo.m_log_List.p_AddLast53(t_loginfo_atk);
				}
			}
		}
		return 0;
	}

	// Builds a comma-separated list of the ".json" files of all models not yet in m_modelMap,
	// registering each new model on the way.
	public final String p_GetNeedLoadRes() {
		// The returned list always ends with a comma, which p_OnSceneAddChild relies on when it
		// appends more names.
		String _filejsonlist = "";
		c_List30 _herolist;
		int _i = 0;
		// Pass 0 gathers the attacker hero ids from the log; pass 1 gathers the defenders.
		while (_i <= 1) {
			_herolist = new c_List30().m_List_new();
			if (_i == 0) {
				c_Enumerator31 _it0 = this.m_loginfo.m_atk.p_ObjectEnumerator();
				while (_it0.p_HasNext()) {
					c_sLogHeroInfo _hero0 = _it0.p_NextObject();
					_herolist.p_AddLast30(_hero0.m_heroid);
				}
			} else {
				// These log types take the defenders from the log; all others use the stored monster list.
				if (bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 3 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 4 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 5 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 6 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 9 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 11 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 12 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 13) {
					c_Enumerator31 _it1 = this.m_loginfo.m_def.p_ObjectEnumerator();
					while (_it1.p_HasNext()) {
						c_sLogHeroInfo _hero1 = _it1.p_NextObject();
						_herolist.p_AddLast30(_hero1.m_heroid);
					}
				} else {
					// The stored monster id list is used directly rather than copied into
					// _herolist.
					_herolist = bb_base_scene.g_basePublic.m_lastFightLog.m_monsters;
				}
			}
			c_Enumerator18 _it2 = _herolist.p_ObjectEnumerator();
			while (_it2.p_HasNext()) {
				int _heroid = _it2.p_NextObject();
				// A hero id missing from the configuration is an error.
				c_sHero _hero2 = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(_heroid);
				if (_hero2 == null) {
					bb_std_lang.error("GetNeedLoadRes hero is null");
				}
				String _hero_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_hero2.m_model);
				if (_hero_model.length() != 0) {
					// Example: two attackers sharing model 10300 add "hero_ani/<name>.json," once.
					// The second finds the id in m_modelMap and only prints a debug line.
					if (this.m_modelMap.p_Get2(_hero2.m_model).length() != 0) {
						bb_.g_DPrint(_hero_model + "is loaded");
					} else {
						_hero_model = "hero_ani/" + _hero_model;
						this.m_modelMap.p_Add13(_hero2.m_model, _hero_model);
						_filejsonlist = (_filejsonlist + _hero_model) + ".json,";
					}
				} else {
					bb_std_lang.error("GetNeedLoadRes hero_model is null");
				}
				// Each action event with an element id above 0 points at an effect. Its files
				// file1..file3, each when above 0, are queued under "skill_ani/".
				c_NodeEnumerator14 _it3 = _hero2.m_actioneventmap.p_ObjectEnumerator();
				while (_it3.p_HasNext()) {
					int _key = _it3.p_NextObject().m_value.m_elementid;
					if (_key > 0) {
						c_sEffect _effect = bb_base_scene.g_baseCfgInfo.m_effectMap.p_Get2(_key);
						if (_effect.m_file1 > 0) {
							String _effect_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_effect.m_file1);
							if (_effect_model.length() != 0) {
								if (this.m_modelMap.p_Get2(_effect.m_file1).length() != 0) {
									bb_.g_DPrint(_effect_model + "is loaded");
								} else {
									_effect_model = "skill_ani/" + _effect_model;
									this.m_modelMap.p_Add13(_effect.m_file1, _effect_model);
									_filejsonlist = (_filejsonlist + _effect_model) + ".json,";
								}
							} else {
								bb_std_lang.error("GetNeedLoadRes effect_model is null");
							}
						}
						if (_effect.m_file2 > 0) {
							String _effect_model2 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_effect.m_file2);
							if (_effect_model2.length() != 0) {
								if (this.m_modelMap.p_Get2(_effect.m_file2).length() != 0) {
									bb_.g_DPrint(_effect_model2 + "is loaded");
								} else {
									_effect_model2 = "skill_ani/" + _effect_model2;
									this.m_modelMap.p_Add13(_effect.m_file2, _effect_model2);
									_filejsonlist = (_filejsonlist + _effect_model2) + ".json,";
								}
							} else {
								bb_std_lang.error("GetNeedLoadRes effect_model is null");
							}
						}
						if (_effect.m_file3 > 0) {
							String _effect_model3 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_effect.m_file3);
							if (_effect_model3.length() != 0) {
								if (this.m_modelMap.p_Get2(_effect.m_file3).length() != 0) {
									bb_.g_DPrint(_effect_model3 + "is loaded");
								} else {
									_effect_model3 = "skill_ani/" + _effect_model3;
									this.m_modelMap.p_Add13(_effect.m_file3, _effect_model3);
									_filejsonlist = (_filejsonlist + _effect_model3) + ".json,";
								}
							} else {
								bb_std_lang.error("GetNeedLoadRes effect_model is null");
							}
						}
					}
				}
				// Buff effects reachable from both skills are queued under "buff_effect/". Buff
				// ids and effect ids of 0 are skipped.
				if (_hero2.m_skillid1 != 0) {
					c_sSkill _skill = bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(_hero2.m_skillid1);
					c_Enumerator32 _it4 = _skill.m_buff_List.p_ObjectEnumerator();
					while (_it4.p_HasNext()) {
						c_sBuff _buff = _it4.p_NextObject();
						if (_buff.m_id != 0) {
							c_sBuffInfo _buffinfo = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(_buff.m_id);
							if (_buffinfo.m_effectid != 0) {
								String _buffeffect_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_buffinfo.m_effectid);
								if (_buffeffect_model.length() != 0) {
									if (this.m_modelMap.p_Get2(_buffinfo.m_effectid).length() != 0) {
										bb_.g_DPrint(_buffeffect_model + "is loaded");
									} else {
										_buffeffect_model = "buff_effect/" + _buffeffect_model;
										this.m_modelMap.p_Add13(_buffinfo.m_effectid, _buffeffect_model);
										_filejsonlist = (_filejsonlist + _buffeffect_model) + ".json,";
									}
								} else {
									bb_std_lang.error("GetNeedLoadRes buffeffect_model is null");
								}
							}
						}
					}
				}
				if (_hero2.m_skillid2 != 0) {
					c_sSkill _skill2 = bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(_hero2.m_skillid2);
					c_Enumerator32 _it5 = _skill2.m_buff_List.p_ObjectEnumerator();
					while (_it5.p_HasNext()) {
						c_sBuff _buff2 = _it5.p_NextObject();
						if (_buff2.m_id != 0) {
							c_sBuffInfo _buffinfo2 = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(_buff2.m_id);
							if (_buffinfo2.m_effectid != 0) {
								String _buffeffect_model2 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_buffinfo2.m_effectid);
								if (_buffeffect_model2.length() != 0) {
									if (this.m_modelMap.p_Get2(_buffinfo2.m_effectid).length() != 0) {
										bb_.g_DPrint(_buffeffect_model2 + "is loaded");
									} else {
										_buffeffect_model2 = "buff_effect/" + _buffeffect_model2;
										this.m_modelMap.p_Add13(_buffinfo2.m_effectid, _buffeffect_model2);
										_filejsonlist = (_filejsonlist + _buffeffect_model2) + ".json,";
									}
								} else {
									bb_std_lang.error("GetNeedLoadRes buffeffect_model is null");
								}
							}
						}
					}
				}
				// Talent ids above 0 are looked up; a missing talent is an error.
				c_Enumerator18 _it6 = _hero2.m_skilltalent.p_ObjectEnumerator();
				while (_it6.p_HasNext()) {
					int _key2 = _it6.p_NextObject();
					if (_key2 > 0) {
						c_sTalent _talent = bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(_key2);
						if (_talent != null) {
							// m_effect is queued only for talents with m_isshow set, while
							// m_talenteffect1 and m_talenteffect2 below are queued for every
							// talent. Each is a comma list of file ids, and values of 0 or less
							// are ignored.
							if (_talent.m_isshow != 0) {
								String[] _arr = bb_std_lang.split(_talent.m_effect, ",");
								int _i2 = 0;
								while (_i2 <= bb_std_lang.length(_arr) - 1) {
									if (bb_std_lang._StringToInteger(_arr[_i2].trim()) > 0) {
										String _talenteffect_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(_arr[_i2].trim()));
										if (_talenteffect_model.length() != 0) {
											if (this.m_modelMap.p_Get2(bb_std_lang._StringToInteger(_arr[_i2].trim())).length() != 0) {
												bb_.g_DPrint(_talenteffect_model + "is loaded");
											} else {
												_talenteffect_model = "buff_effect/" + _talenteffect_model;
												this.m_modelMap.p_Add13(bb_std_lang._StringToInteger(_arr[_i2].trim()), _talenteffect_model);
												_filejsonlist = (_filejsonlist + _talenteffect_model) + ".json,";
											}
										} else {
											bb_std_lang.error("GetNeedLoadRes talenteffect_model is null");
										}
									}
									_i2++;
								}
							}
							int _j = 1;
							while (_j <= 2) {
								String[] _arr2 = bb_std_lang.emptyStringArray;
								if (_j == 1) {
									_arr2 = bb_std_lang.split(_talent.m_talenteffect1, ",");
								} else {
									_arr2 = bb_std_lang.split(_talent.m_talenteffect2, ",");
								}
								int _i3 = 0;
								while (_i3 <= bb_std_lang.length(_arr2) - 1) {
									if (bb_std_lang._StringToInteger(_arr2[_i3].trim()) > 0) {
										String _talenteffect_model2 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(_arr2[_i3].trim()));
										if (_talenteffect_model2.length() != 0) {
											if (this.m_modelMap.p_Get2(bb_std_lang._StringToInteger(_arr2[_i3].trim())).length() != 0) {
												bb_.g_DPrint(_talenteffect_model2 + "is loaded");
											} else {
												_talenteffect_model2 = "buff_effect/" + _talenteffect_model2;
												this.m_modelMap.p_Add13(bb_std_lang._StringToInteger(_arr2[_i3].trim()), _talenteffect_model2);
												_filejsonlist = (_filejsonlist + _talenteffect_model2) + ".json,";
											}
										} else {
											bb_std_lang.error("GetNeedLoadRes talenteffect_model is null");
										}
									}
									_i3++;
								}
								_j++;
							}
						} else {
							bb_std_lang.error("GetNeedLoadRes talent is null");
						}
					}
				}
			}
			_i++;
		}
		// Debug listing of every path now in m_modelMap.
		c_NodeEnumerator15 _it7 = this.m_modelMap.p_ObjectEnumerator();
		while (_it7.p_HasNext()) {
			bb_.g_DPrint(_it7.p_NextObject().m_value);
		}
		return _filejsonlist;
	}

	/**
	 * Called when the scene is added. It parses the first map's log when net logs are used, builds
	 * one comma list of every file the fight needs and hands it to a resource queue;
	 * p_OnSceneResourceQueueLoaded then builds the scene from the same files. It also fixes
	 * m_mapid and m_isbeforebg, and m_plot for plot fights.
	 */
	@Override
	public final int p_OnSceneAddChild(){
		// m_map_count is 1 here, so this reads m_log[0].
		if(bb_base_scene.g_basePublic.m_useNetLog){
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
			m_mapid = bb_base_scene.g_basePublic.m_lastFightLog.m_mapid;
		}
		// When neither the jpg nor the xdt background exists for the current resolution level, map
		// 10001 is used instead. Example: log map 23 becomes 10023; if no mapbg_10023 exists,
		// 10001 is loaded.
		if(bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel) + "fight_map/" + "mapbg" + "_" + String.valueOf(m_mapid) + ".jpg", false) == 0 && bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel) + "fight_map/" + "mapbg" + "_" + String.valueOf(m_mapid) + ".xdt", false) == 0){
			m_mapid = 10001;
			t_needload += "fight_map/" + "mapbg" + "_" + "10001" + ".jpg,";
		}else{
			t_needload += "fight_map/" + "mapbg" + "_" + String.valueOf(m_mapid) + ".jpg,";
		}
		// The foreground sheet is optional; its presence turns m_isbeforebg on.
		if(bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel) + "fight_map/" + "map" + String.valueOf(m_mapid) + ".json", false) != 0){
			m_isbeforebg = true;
			t_needload += "fight_map/" + "map" + String.valueOf(m_mapid) + ".json,";
		}else{
			m_isbeforebg = false;
		}
		//载入战斗动画资源
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 2){
			// Formation animations, which p_EliteReSetPos uses for log type 2.
			t_needload += "scene_ani/" + "zhandoubuzhen_001.json" + ",";
			t_needload += "scene_ani/" + "zhandoubuzhen_002.json" + ",";
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 6){
			t_needload += "HPProgressBar_1.json,";
		}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 9){
			// Plot fights of type 9 always take their plot from m_copyid. The loop queues the hero
			// model of every entry in m_plotconfigMap, not only m_plot's entries, skipping models
			// already in m_modelMap.
			m_plot = bb_base_scene.g_basePublic.m_lastFightLog.m_copyid;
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
								// continue moves on to the next entry of the innermost loop.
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
			// Plots run only on the first level of a normal copy that has no instance data or is
			// not finished.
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
		// Fixed UI and animation files; the last name has no trailing comma.
		t_needload += ",skill_ani/skill_shifang_tongyong.json,scene_ani/ziguang1.json,scene_ani/languang1.json,";
		t_needload += "fight_map/fightmap_mask.png";
		//使用CreateResourceQueue()函数创建加载队列
		bb_resourcequeue.g_CreateResourceQueue(this,"test",t_needload,true);
		// Creating the queue ends this method; nothing is drawn until the queue reports that it
		// has loaded.
		return 0;
	}

	/**
	 * Resets a fighter's working values for the fight: current hp to its starting hp, and anger to
	 * its starting anger.
	 */
	public final int p_CopyTempVal(c_sPlayer t_player){
		t_player.m_nowhp = t_player.m_hp;
		t_player.m_anger = t_player.m_startanger;
		return 0;
	}

	//将日志信息的初始数据加载进来
	public final int p_LoadTeam(){
		// A new team replaces any previous one, so every slot not named in the log stays empty (id
		// 0).
		m_team[0] = (new c_sTeam()).m_sTeam_new();
		for(c_Enumerator31 eachNode = m_loginfo.m_atk.p_ObjectEnumerator();eachNode.p_HasNext();){
			c_sLogHeroInfo t_loginfodata = eachNode.p_NextObject();
			int t_pos = t_loginfodata.m_pos - 1;
			c_sPlayer t_heroinfo = m_team[0].m_line[t_pos / 3].m_player[t_pos % 3].m_player;
			t_heroinfo.m_id = t_loginfodata.m_id;
			t_heroinfo.m_heroid = t_loginfodata.m_heroid;
			t_heroinfo.m_hero = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_heroinfo.m_heroid);
			// The hp in the log becomes both m_maxhp and m_hp, and p_CheckPlayer caps m_nowhp at
			// m_hp.
			t_heroinfo.m_maxhp = t_loginfodata.m_hp;
			t_heroinfo.m_hp = t_loginfodata.m_hp;
			t_heroinfo.m_startanger = t_loginfodata.m_anger;
			p_CopyTempVal(t_heroinfo);
		}
		return 0;
	}

	/**
	 * Replaces the enemy team with the defenders of the current m_loginfo, filling slots the same
	 * way p_LoadTeam does.
	 */
	public final int p_LoadMonster(int t_mapcount){
		m_team[1] = (new c_sTeam()).m_sTeam_new();
		for(c_Enumerator31 eachNode = m_loginfo.m_def.p_ObjectEnumerator();eachNode.p_HasNext();){
			c_sLogHeroInfo t_loginfodata = eachNode.p_NextObject();
			int t_pos = t_loginfodata.m_pos - 1;
			// For log type 6, a defender at position 0 or below goes to index 4, the centre of the
			// grid.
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
		// Example: t_count 2 shows image 1 and hides images 0 and 2.
		for(int t_i = 0;t_i < bb_std_lang.length(m_imgMapCountNow);t_i = t_i + 1){
			if(t_i == t_count - 1){
				m_imgMapCountNow[t_i].p_Show();
			}else{
				m_imgMapCountNow[t_i].p_Hide();
			}
		}
		return 0;
	}

	/**
	 * Shows only the image for speed id t_id. An image that was hidden pops to 1.2 scale over 200
	 * ms, and p_OnSceneEvent scales it back to 1.0 when that transition reports event 5.
	 */
	public final int p_ShowSpeed(int t_id){
		if(!(t_id >= 0 || t_id < bb_std_lang.length(m_imgChangeSpeed))){
			return 0;
		}
		for(int t_i = 0;t_i < bb_std_lang.length(m_imgChangeSpeed);t_i = t_i + 1){
			if(t_i == t_id){
				if(!m_imgChangeSpeed[t_i].m__visible){
					m_imgChangeSpeed[t_i].p_TransScale(1.2f,1.2f,200,true).p_SetEvent5(this);
				}
				m_imgChangeSpeed[t_i].p_Show();
			}else{
				// The other images return to normal scale, so a later pop starts from 1.0.
				m_imgChangeSpeed[t_i].p_SetScale(1.0f,1.0f);
				m_imgChangeSpeed[t_i].p_Hide();
			}
		}
		return 0;
	}

	/**
	 * Builds every layer and widget except the fighters, using m_mapid and m_imgresfile, so it
	 * must run after the sprite sheet is loaded. The layers are stacked by Z: background, shadows,
	 * side masks, foreground and labels, fit skill, speed buttons, skip button, formation cells
	 * and plot layers; the caller creates m_layer (Z 4).
	 */
	public final int p_CreateFightScene(){
		m_layerBg=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerBg.p_Z2(1.0f);
		m_layerBg.m_Name="bg";
		m_imgBg=new c_sImage().m_sImage_new();
		m_imgBg.p_Create4(m_layerBg,"fight_map/mapbg_"+String.valueOf(m_mapid)+".jpg");
		m_imgBg.m_Tag="1011";
		m_imgBg.p_X2(0.0f);
		m_imgBg.p_Y2(0.0f);
		m_imgBg.p_SetHandle3(2);
		m_imgBg.p_SetTouchable(true,false);
		m_imgBg.p_SetEventDelegate(this,0);
		// Scales the background to the display height, so a 640-pixel-high image fills any height.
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
		// The two masks sit 2 pixels outside each edge, doubled in width and stretched to the
		// display height; the right one is mirrored.
		m_imgBgLeftMask.p_X2(-2.0f);
		m_imgBgLeftMask.p_Y2(0.0f);
		m_imgBgLeftMask.p_SetHandle3(2);
		m_imgBgLeftMask.p_SetScale(2.0f,bb_display.g_Display.p_Height()*1.0f/m_imgBgLeftMask.m__height);
		m_imgBgRightMask=new c_sImage().m_sImage_new();
		m_imgBgRightMask.p_Create4(m_layerBgMask,"fight_map/fightmap_mask.png");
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
			int t_frametotal=m_imgresfile.p_GetFrameGroup("map"+String.valueOf(m_mapid)).m_total;
			while(true){
				// Example: a 2400-wide background with 700-wide tiles places tiles at x 0, 700,
				// 1400 and 2100, then stops at 2800. Frames repeat through t_idx modulo the frame
				// count.
				if(!(m_imgBg.p_Width()>=t_startX)){
					break;
				}
				c_sImage t_imgBeforeBg=new c_sImage().m_sImage_new();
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
		// Log type 6 gets the world boss bar from its UI file. Other types get the regular boss
		// bar, hidden until p_CreateCharPos finds a boss.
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
		// The map counter reads "current / total". Frame 10 of "numberwhite" is the slash, the
		// total uses m_messages as its frame, and the current number sits one slash-width to the
		// left.
		m_imgMapCountSlash=new c_sImage().m_sImage_new();
		m_imgMapCountSlash.p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"numberwhite",10,false);
		m_imgMapCountSlash.p_PercentX2(50.0f);
		m_imgMapCountSlash.p_PercentY2(8.0f);
		m_imgMapCountMax=new c_sImage().m_sImage_new();
		m_imgMapCountMax.p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"numberwhite",bb_base_scene.g_basePublic.m_lastFightLog.m_messages,false);
		m_imgMapCountMax.p_X2(m_imgMapCountSlash.p_X()+m_imgMapCountSlash.m__width);
		m_imgMapCountMax.p_Y2(m_imgMapCountSlash.p_Y());
		for(int t_i=0;t_i<bb_std_lang.length(m_imgMapCountNow);t_i=t_i+1){
			m_imgMapCountNow[t_i]=new c_sImage().m_sImage_new();
			m_imgMapCountNow[t_i].p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"numberwhite",t_i+1,false);
			m_imgMapCountNow[t_i].p_X2(m_imgMapCountSlash.p_X()-m_imgMapCountSlash.m__width);
			m_imgMapCountNow[t_i].p_Y2(m_imgMapCountSlash.p_Y());
		}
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
		// Shows the image for the stored speed id.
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
		m_textPass.p_Create9(m_btnPass,(int)(m_btnPass.m__width/2.0f),(int)(m_btnPass.m__height+10.0f),bb_base_scene.g_game.m_fontM,"<C24>结束战斗<CE>",-1,-1);
		m_textPass.p_SetHandle3(3);
		// The skip button is shown for a normal copy already finished at this level or better, and
		// for the listed log types; otherwise it stays hidden.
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
		// Cells take 12% of the display width and 19% of its height. A cell whose unlock level
		// (m_Battle_Slot_Unlock at that index) is above the player's Lv is hidden.
		for(int cc=0;cc<9;cc=cc+1){
			m_herocell[cc]=new c_sHeroCell().m_sHeroCell_new();
			m_herocell[cc].p_Create12(m_layerCell,(int)(0.12f*bb_display.g_Display.p_Width()),(int)(0.19f*bb_display.g_Display.p_Height()));
			m_herocell[cc].m_Name=String.valueOf(cc);
			m_herocell[cc].m_form=this;
			m_herocell[cc].p_SetHandle3(1);
			m_herocell[cc].p_PercentX2(m_proCellLeftX[cc/3]);
			m_herocell[cc].p_PercentY2(m_proCellY[cc%3]);
			m_herocell[cc].p_Z2(4.0f);
			m_herocell[cc].p_SetTouchable(true,false);
			m_herocell[cc].p_SetEventDelegate(this,0);
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Get2(cc)){
				m_herocell[cc].p_Hide();
			}
		}
		// Tag 1005 confirms a manual formation; Tag 1006 below asks the server to place the
		// heroes.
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
		// The formation layer stays hidden until p_EliteReSetPos shows it.
		m_layerCell.p_SetZOrder(1);
		m_layerCell.p_Hide();
		m_layerPlot=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerPlot.p_Z2(11.0f);
		// A dark rectangle at 0.7 alpha covers the screen; clicking it (Tag 1007) moves to the
		// next plot line.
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
		// Tag 1008 skips all remaining plot lines.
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
		// The plot panel is scaled to the display width. Its scaled size then sizes the text
		// layer, which is narrower by four tag widths and 80 pixels shorter.
		t_imgscale=bb_display.g_Display.p_Width()*1.0f/m_imgPlotBg.m__width;
		m_imgPlotBg.p_SetScale(t_imgscale,t_imgscale);
		float t_realwidth;
		t_realwidth=m_imgPlotBg.m__width*t_imgscale;
		float t_realheight;
		t_realheight=m_imgPlotBg.m__height*t_imgscale;
		m_layerPlotText=new c_sLayer().m_sLayer_new();
		m_layerPlotText.p_CreateTextLayer(this,(int)(t_realwidth-m_imgPlotTag.m__width*4.0f),(int)(t_realheight-80.0f),bb_base_scene.g_game.m_fontL," ");
		m_layerPlotText.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerPlotText.p_Y2(bb_display.g_Display.p_Height()-t_realheight/2.0f);
		m_layerPlotText.p_Z2(12.0f);
		m_layerPlotText.p_SetHandle3(1);
		// Name plates for speaker 0 (left edge) and speaker 1 (right edge) sit just above the
		// panel. They stay hidden until p_PlayPlot shows the one for the current speaker.
		for(int ii=0;ii<=1;ii=ii+1){
			m_imgPlotName[ii]=new c_sImage().m_sImage_new();
			m_imgPlotName[ii].p_Create5(m_layerPlot,0,0,m_imgresfile,"plotimg",1,false);
			if(ii==0){
				m_imgPlotName[ii].p_X2(m_imgPlotName[ii].m__width/2.0f);
			}else{
				m_imgPlotName[ii].p_X2(bb_display.g_Display.p_Width()-m_imgPlotName[ii].m__width/2.0f);
			}
			m_imgPlotName[ii].p_Y2(bb_display.g_Display.p_Height()-t_realheight-m_imgPlotName[ii].m__height/2.0f);
			m_imgPlotName[ii].p_Z2(2.0f);
			m_imgPlotName[ii].p_SetHandle3(1);
			m_textPlotName[ii]=new c_sLabel().m_sLabel_new();
			m_textPlotName[ii].p_Create9(m_layerPlot,(int)m_imgPlotName[ii].p_X(),(int)m_imgPlotName[ii].p_Y(),bb_base_scene.g_game.m_fontL," ",-1,-1);
			m_textPlotName[ii].p_Z2(3.0f);
			m_textPlotName[ii].p_SetHandle3(1);
			m_imgPlotName[ii].p_Hide();
		}
		m_layerPlot.p_SetZOrder(1);
		m_layerPlot.p_Hide();
		return 0;
	}

	/**
	 * Formats a boss hp held as a count of 200,000,000 units plus a remainder. Example: count 3
	 * and hp 12,345,678 give "6" followed by the eight digits "12345678", that is 612,345,678. A
	 * count of 0 or below prints hp alone.
	 */
	public final String p_GetBossHp(int t__hpcount,int t__hp){
		String t_ret="";
		if(t__hpcount<=0){
			t_ret=String.valueOf(t__hp);
		}else{
			// The leading part is count*2 plus whatever of hp lies above eight digits; the lines
			// below write the lower eight digits with leading zeros.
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

	/**
	 * Fills the world boss bar from the log. Every total is divided by 10 (count*20,000,000 +
	 * hp/10) to stay within int, and the bar is split into tenths of the maximum.
	 */
	public final int p_SetWorldBossHP(){
		int t_hponemax=bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhp/10;
		// Number of full tenths left. Example: max 1,000,000 with count 0 gives t_hponemax 100,000
		// and a tenth of 10,000; current hp 356,000 gives 35,600 / 10,000 = 3.
		int t_realhpcount=(bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp/10)/(t_hponemax/10);
		c_sProgressBar t_hp1=bb_std_lang.as(c_sProgressBar.class,m_worldbossHPbar.p_FindByName("boss_hp1",-2,0,0));
		c_sProgressBar t_hp2=bb_std_lang.as(c_sProgressBar.class,m_worldbossHPbar.p_FindByName("boss_hp2",-2,0,0));
		// Two bars alternate. With 3 tenths left, bar 1 is in front (Z 4) at the partial value and
		// bar 2 is full behind it (Z 3). With an even count, bar 2 is in front, and bar 1 is
		// hidden if its Z is 0 or less.
		if(t_realhpcount%2==1){
			t_hp1.p_Z2((float)(t_realhpcount+1));
			t_hp2.p_Z2((float)(t_realhpcount));
			// Partial part as a percent: 35,600 % 10,000 = 5,600, and 5,600 * 100 / 10,000 = 56.
			// The long literal keeps the product in long arithmetic.
			t_hp1.p_Progress2((float)((bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp/10)%(t_hponemax/10)*100L/(t_hponemax/10)));
			t_hp2.p_Progress2(100);
		}else{
			t_hp1.p_Z2((float)(t_realhpcount));
			t_hp2.p_Z2((float)(t_realhpcount+1));
			t_hp2.p_Progress2((float)((bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount*20000000+bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp/10)%(t_hponemax/10)*100L/(t_hponemax/10)));
			if(t_hp1.p_Z()<=0){
				t_hp1.p_Hide();
			}else{
				t_hp1.p_Progress2(100);
			}
		}
		// The text label shows current/max, each formatted by p_GetBossHp, and the count label
		// shows the tenths left.
		bb_std_lang.as(c_sLabel.class,m_worldbossHPbar.p_FindByName("boss_hp",-2,0,0)).p_Text2(p_GetBossHp(bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount,bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp)+"/"+p_GetBossHp(bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhpcount,bb_base_scene.g_basePublic.m_lastFightLog.m_bossmaxhp));
		bb_std_lang.as(c_sAtlasLabel.class,m_worldbossHPbar.p_FindByName("boss_hpcount",-2,0,0)).p_Text2(String.valueOf(t_realhpcount));
		return 0;
	}

	/**
	 * Places every fighter with a non-zero id in teams t__team_start to t__team_end-1, and builds
	 * it first when t__iscreate is true. It sets position, name, scale, Z, facing and m_remote,
	 * makes enemies walk in when only team 1 is handled, marks bosses, and finally plays the boss
	 * or normal battle music.
	 */
	public final int p_CreateCharPos(int t__team_start,int t__team_end,boolean t__iscreate){
		boolean t_hasboss=false;
		for(int t_i=t__team_start;t_i<t__team_end;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				for(int t_k=0;t_k<3;t_k=t_k+1){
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
						// The position index is line*3+slot; the left array is for team 0 and the
						// right array for team 1.
						if(t_i==0){
							t_char.p_PercentX2(m_proLeftX[t_j*3+t_k]);
						}else{
							t_char.p_PercentX2(m_proRightX[t_j*3+t_k]);
						}
						t_char.p_PercentY2(m_proY[t_k]);
						t_char.m_Name="player"+String.valueOf(t_i*10+t_j*3+t_k+1);
						if(t__iscreate){
							t_char.p_CreateShadow(m_layerShadow);
						}
						// Enemies built alone start 50 percent further right and walk to the slot
						// they were just placed at; each one raises m_enemy_appear_count.
						if(t__team_start==1){
							int t_goto_x=(int)t_char.p_X();
							int t_goto_y=(int)t_char.p_Y();
							t_char.p_PercentX2(50+t_char.p_PercentX());
							t_char.p_PercentY2(m_proY[t_k]);
							m_enemy_appear_count+=1;
							t_char.p_GotoStartPos(t_goto_x,t_goto_y,(int)(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PassDoorSpeed*m_play_speed));
						}
						// A char scale of 1 takes the slot's scale (0.95, 1.0 or 1.05); any other
						// value is used as is.
						if(t_char.m_player.m_char_scale==1){
							t_char.p_SetScale(m_scaleY[t_k],m_scaleY[t_k]);
						}else{
							t_char.p_SetScale(t_char.m_player.m_char_scale,t_char.m_player.m_char_scale);
						}
						// Lower slots draw over higher ones, from Z 4 for slot 0 to Z 6 for slot
						// 2; p_SetZOrderById keeps the same order.
						if(t_k==0){
							t_char.p_Z2(4.0f);
						}else if(t_k==1){
							t_char.p_Z2(5.0f);
						}else if(t_k==2){
							t_char.p_Z2(6.0f);
						}
						// Team 1 is flipped so it faces the player's side.
						if(t_i==1){
							t_char.p_FlipLR();
							t_char.m_isleft=false;
						}else{
							t_char.m_isleft=true;
						}
						// Occupations 1, 2, 3 and 8 fight up close and every other occupation is
						// remote. State 4 of p_LoopChangeObjState uses this flag to choose
						// multi-hit play.
						if(t_char.m_player.m_hero.m_occupation!=1 && t_char.m_player.m_hero.m_occupation!=2 && t_char.m_player.m_hero.m_occupation!=3 && t_char.m_player.m_hero.m_occupation!=8){
							t_char.m_remote=true;
						}else{
							t_char.m_remote=false;
						}
						if(t__iscreate){
							boolean t_isboss=false;
							float t_bossscale=1.0f;
							// A boss is the enemy whose 1-based slot matches m_bosspos in the
							// battle section for the current map, and only for log types 1, 2, 6,
							// 7, 8 and 10.
							if(t_i==1 && bb_base_scene.g_basePublic.m_lastFightLog.m_battleid>0){
								c_sBattle t_battleinfo=bb_base_scene.g_baseCfgInfo.m_battleMap.p_Get2(bb_base_scene.g_basePublic.m_lastFightLog.m_battleid);
								c_sSections t_sceneinfo=t_battleinfo.m_sections.p_Get2(m_map_count);
								if(t_sceneinfo!=null && t_sceneinfo.m_bosspos==t_j*3+t_k+1){
									if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==10){
										t_isboss=true;
										t_bossscale=t_sceneinfo.m_bossscale;
									}
								}
							}
							// In log type 6 every enemy is treated as the world boss: scale 1.5,
							// its name on the world boss bar, and the bar filled from the log.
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
		// t_hasboss is set only while creating, so repositioning with t__iscreate false always
		// starts the normal battle music.
		if(t_hasboss){
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_BOSS_Battle",1);
		}else{
			bb_base_scene.g_baseRes.m_mediamgr.p_PlayBgm("BGM_Battle",1);
		}
		return 0;
	}

	/**
	 * Builds fighters for one side or both: t__team_type 1 means enemies only, 2 the player's side
	 * only, and anything else both teams. It creates the dark mask only once, on m_layer, then
	 * sets it to Z 12 and alpha 0.2 and hides it.
	 */
	public final int p_CreateChar(c_sCocoStudioAnimation t_resfile,int t__team_type){
		m_enemy_appear_count=0;
		int t_team_start=0,t_team_end=0;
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
		// The mask is reused across maps; p_PlaySkillAni shows it and lifts the attacker above it.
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

	/**
	 * Discards every formation-screen sprite and empties the four collections. Each one is checked
	 * for null because p_OnSceneDiscard nulls them after this call.
	 */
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

	/**
	 * Runs once the queue has loaded. It reports a stage-start text for some log types, builds
	 * m_imgresfile and m_resfile from the queued files, creates m_layer, reads the play speed,
	 * loads both teams, then builds the scene and the fighters. The order matters:
	 * p_CreateFightScene needs m_imgresfile, and p_CreateChar needs m_layer and the teams.
	 */
	@Override
	public final int p_OnSceneResourceQueueLoaded(String t_name){
		p_OnEnterFinish();
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,false);
		// Example text for a normal copy with chapter 3, copy 5, level 2: "[NORMAL][3-5][STAR:2]".
		// Elite copies use "[ ELITE]", and log types 7 and 8 report "event_" followed by the copy
		// id.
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
		if(m_isbeforebg){
			m_imgresfile.p_Add3("fight_map/map"+String.valueOf(m_mapid)+".json");
		}
		m_resfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_resfile.p_Add3("skill_ani/"+bb_base_scene.g_baseCfgInfo.p_GetModelById(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2FlashModel)+".json");
		m_resfile.p_Add3("skill_ani/skill_shifang_tongyong.json");
		m_resfile.p_Add3("scene_ani/ziguang1.json");
		m_resfile.p_Add3("scene_ani/languang1.json");
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2){
			m_resfile.p_Add3("scene_ani/zhandoubuzhen_001.json");
			m_resfile.p_Add3("scene_ani/zhandoubuzhen_002.json");
		}
		// Every hero, effect and buff file gathered in m_modelMap is added with its ".json"
		// suffix.
		c_NodeEnumerator15 t_=m_modelMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node48 t_node=t_.p_NextObject();
			m_resfile.p_Add3(t_node.m_value+".json");
		}
		m_layer=bb_display.g_Display.p_NewLayer2(this,0);
		m_layer.p_Z2(4.0f);
		// Speed value for the stored speed id, set before p_CreateChar so each fighter gets it.
		m_play_speed=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id"));
		m_map_count=1;
		// m_map_count is reset to 1 before loading, so the first map is always played first.
		p_LoadTeam();
		p_LoadMonster(m_map_count);
		bb_.g_WriteLog("load all cfg sucess!",false);
		p_CreateFightScene();
		p_CreateChar(m_resfile,0);
		p_SetZOrder(1);
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}

	/**
	 * Releases every widget, layer, sprite sheet and collection this scene made, nulling fields as
	 * it goes. Child widgets and formation sprites go first and their layers last.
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

		// Pending attack records are dropped from the queue without being played.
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
		// From here on m_modelMap is null.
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

	/**
	 * Moves the return-button stage from 1 to 2 once a frame has been rendered after
	 * p_ShowLogEnding.
	 */
	@Override
	public final int p_OnSceneRender(){
		if(m_isbtnPassShow==1){
			m_isbtnPassShow=2;
		}
		return 0;
	}

	/**
	 * Keeps a fighter's current hp within 0..m_hp and its anger within 0..m_Battle_MaxPower.
	 * Example: hp 9000 with nowhp -200 becomes 0 with anger 0, and nowhp 9500 becomes 9000. A null
	 * char or player is ignored.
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
	 * Returns line*3+slot of the first fighter with this id, searching team 0 then team 1, or -1
	 * when none matches. The team is not returned, and an id of 0 matches the first empty slot.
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
	 * Sets Z by slot: living fighters get 4, 5 or 6 and dead ones 1, 2 or 3, so corpses draw
	 * behind everyone on the same layer. An unknown id is an error.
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

	/**
	 * Starts the next map after the background slide. It steps m_map_count, picks the map-start
	 * plot stage, parses that map's log, refreshes the player's side and brings in the new
	 * enemies.
	 */
	public final int p_RestoreFight(){
		m_map_count+=1;
		// Example: going from map 1 to map 2 sets stage 3 and reads m_log[1]; map 3 and later use
		// stage 5.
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
		c_Enumerator33 it=m_result_list.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_sAttackInfoS node=it.p_NextObject();
			m_result_list.p_Remove15(node);
		}

		p_LoadLog(m_map_count-1);
		// The attacker list of the new log carries the player's current hp and anger into the next
		// map. Only m_nowhp and m_anger change, so m_hp stays the cap.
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

		// Living heroes with at least m_Battle_Skill2NeedPower anger get the anger sprite. Every
		// living hero is clamped, set to stand and has its hp bar refreshed.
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
		// The new enemies are built alone, so they walk in, and p_GotoStartPosEnd restarts the
		// fight when the last one arrives.
		p_LoadMonster(m_map_count);
		p_CreateChar(m_resfile,1);
		return 0;
	}

	/**
	 * Discards the skill name banner, its text and the skill animation, whichever are present.
	 */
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

	/**
	 * Applies p_SetZOrderById to every occupied slot, using hp above 0 to tell the living from the
	 * dead.
	 */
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
	 * Ends a skill animation: resumes every living fighter that is not paused, restores the Z
	 * order (undoing the lift from p_PlaySkillAni) and hides the mask.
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
	 * Finds the plot entry for m_plot, m_fight_stage and m_plotidx, and returns true only the
	 * first time that entry is seen in this scene. Example: plot 12, stage 2, index 0 is keyed
	 * "12_2_0". With no config under m_plot it returns false.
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
						m_playedplot.p_Add98(t_key,m_plotinfo);
						t_ok=true;
					}
				}
			}
		}
		return t_ok;
	}

	/**
	 * Shows the plot layer with the current entry: the speaker's hero on its side (0 left, 1
	 * right), its name plate, and the text fading in over 1000 ms. The speaker is drawn at scale
	 * 2.0; the other side's hero, if any, is dimmed to 0.3 and set to scale 1.5.
	 */
	public final int p_PlayPlot(){
		m_layerPlot.p_Show();
		if(m_imgPlotHero[m_plotinfo.m_pos]!=null){
			m_imgPlotHero[m_plotinfo.m_pos].p_Discard();
			m_imgPlotHero[m_plotinfo.m_pos]=null;
		}
		c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(m_plotinfo.m_imgheroid);
		String t_hero_model=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero.m_model);
		// Model 10500 is swapped for file 10501 when the Sex property is 2.
		if(t_hero.m_model==10500 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Sex")==2){
			t_hero_model=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(10501);
		}
		m_imgPlotHero[m_plotinfo.m_pos]=(new c_sSprite()).m_sSprite_new();
		m_imgPlotHero[m_plotinfo.m_pos].p_Create11(m_layerPlot,0,0,m_resfile,t_hero_model,"");
		m_imgPlotHero[m_plotinfo.m_pos].p_SetAction("stand",true);
		if(m_plotinfo.m_pos==0){
			m_imgPlotHero[0].p_X2(m_textPlotName[0].p_X());
			m_imgPlotHero[0].p_Y2(m_textPlotName[0].p_Y()+m_textPlotName[0].m__height/2.0f);
			if(m_imgPlotHero[1]!=null){
				m_imgPlotHero[1].p_SetScale(1.5f,1.5f);
				m_imgPlotHero[1].p_SetColor4(.3f,.3f,.3f);
			}
		}else{
			m_imgPlotHero[1].p_X2(m_textPlotName[1].p_X());
			m_imgPlotHero[1].p_Y2(m_textPlotName[1].p_Y()+m_textPlotName[1].m__height/2.0f);
			m_imgPlotHero[1].p_FlipH();
			if(m_imgPlotHero[0]!=null){
				m_imgPlotHero[0].p_SetScale(1.5f,1.5f);
				m_imgPlotHero[0].p_SetColor4(.3f,.3f,.3f);
			}
		}
		m_imgPlotHero[m_plotinfo.m_pos].p_Z2(1.0f);
		m_imgPlotHero[m_plotinfo.m_pos].p_SetScale(2.0f,2.0f);
		m_imgPlotName[m_plotinfo.m_pos].p_Show();
		String t_heroname=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(m_plotinfo.m_imgheroid).m_name;
		// These two name keys are replaced by the player's Name property.
		if(t_heroname.compareTo("Hero_Name_500")==0 || t_heroname.compareTo("Hero_Name_501")==0){
			m_textPlotName[m_plotinfo.m_pos].p_Text2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"));
		}else{
			m_textPlotName[m_plotinfo.m_pos].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroname));
		}
		m_layerPlotText.p_Alpha2(0.0f);
		m_layerPlotText.p_Text2("<C24>"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_plotinfo.m_content)+"<CE>");
		m_layerPlotText.p_TransAlpha(1.0f,1000,true);
		return 0;
	}

	/**
	 * Opens the formation screen between elite maps: hides the fighters and shadows, shows the
	 * cell layer and fills all nine cells. Each cell gets a background (frame 0 when locked, 1
	 * when open), a hidden revive sign, and two formation effects at Z 3 and 5 around the hero at
	 * Z 4. Occupied slots also get a draggable sprite of their hero.
	 */
	public final int p_EliteReSetPos(){
		m_layer.p_Hide();
		m_layerShadow.p_Hide();
		m_layerCell.p_Show();
		for(int t_i=0;t_i<9;t_i=t_i+1){
			c_sImage t_img=(new c_sImage()).m_sImage_new();
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Get2(t_i)){
				t_img.p_Create5(m_layerCell,0,0,m_imgresfile,"elitesetpos",0,false);
			}else{
				t_img.p_Create5(m_layerCell,0,0,m_imgresfile,"elitesetpos",1,false);
			}
			t_img.p_PercentX2(m_proCellLeftX[t_i/3]);
			t_img.p_PercentY2(m_proCellY[t_i%3]);
			t_img.p_Z2(2.0f);
			t_img.p_SetHandle3(0x1);
			m_resetposBgMap.p_Add23(t_i,t_img);			
			c_sImage t_sign=(new c_sImage()).m_sImage_new();
			t_sign.p_Create5(m_layerCell,(int)t_img.p_X(),(int)(t_img.p_Y()-t_img.m__height/2.0f),m_imgresfile,"eliterelive",0,false);
			t_sign.p_Z2(6.0f);
			t_sign.p_SetHandle3(0x7);
			t_sign.p_Hide();
			m_resetposSignMap.p_Add23(t_i,t_sign);
			c_sSprite t_effectafter=(new c_sSprite()).m_sSprite_new();
			t_effectafter.p_Create11(m_layerCell,(int)(t_img.p_X()-t_img.m__width/2.0f),(int)(t_img.p_Y()-t_img.m__height/2.0f),
				m_resfile,"zhandoubuzhen_002","");
			t_effectafter.p_Z2(3.0f);
			m_resetposEffectMap.p_Add14(t_i*2,t_effectafter);			
			c_sSprite t_effectbefore=(new c_sSprite()).m_sSprite_new();
			t_effectbefore.p_Create11(m_layerCell,(int)(t_img.p_X()-t_img.m__width/2.0f),(int)(t_img.p_Y()-t_img.m__height/2.0f),
				m_resfile,"zhandoubuzhen_001","");
			t_effectbefore.p_Z2(5.0f);
			m_resetposEffectMap.p_Add14(t_i*2+1,t_effectbefore);			
			c_sChar t_char=m_team[0].m_line[t_i/3].m_player[t_i%3];
			// Dead heroes play "die" and show the revive sign; living ones stand.
			if(t_char.m_player.m_id!=0){
				String t_actionname=bb_base_scene.g_baseCfgInfo.p_GetModelById(t_char.m_player.m_hero.m_model);
				c_sSprite t_resetposSprite=(new c_sSprite()).m_sSprite_new();
				t_resetposSprite.p_Create11(null,0,0,m_resfile,t_actionname,"");
				if(t_char.m_player.m_nowhp>0){
					t_resetposSprite.p_SetAction("stand",true);
				}else{
					m_resetposSignMap.p_Get2(t_i).p_Show();
					t_resetposSprite.p_SetAction("die",true);
				}
				// The sprite's name holds the player id, which the 1005 click reads back from each
				// cell to build m_newpos.
				t_resetposSprite.m_Name=String.valueOf(t_char.m_player.m_id);
				t_resetposSprite.p_Z2(4.0f);
				t_resetposSprite.p_SetHandle3(0x1);
				t_resetposSprite.p_SetTouchable(true,false);
				t_resetposSprite.p_SetDragable(true,false);
				t_resetposSprite.p_SetEventDelegate((c_sFightScene)this,0);
				m_herocell[t_i].p_Content2(t_resetposSprite);
				t_resetposSprite.p_SetSize((int)(0.12f*bb_display.g_Display.p_Width()),(int)(0.19f*bb_display.g_Display.p_Height()));
			}
		}
		return 0;
	}

	/**
	 * When the current map has no records left, chooses the next step and returns true; while
	 * records remain it returns false. On a loss it moves to the next map if maps remain and the
	 * player's side still has hp, otherwise it goes to the closing plots. On a win it checks for a
	 * map-end plot first.
	 */
	public final boolean p_isEnd(){
		boolean t_isend=false;
		if(m_loginfo.m_log_List.p_Count()<=0){
			int t_all_hp_left=0;
			int t_all_hp_right=0;
			for(int t_i=0;t_i<9;t_i=t_i+1){
				t_all_hp_left=t_all_hp_left+m_team[0].m_line[t_i/3].m_player[t_i%3].m_player.m_nowhp;
				t_all_hp_right=t_all_hp_right+m_team[1].m_line[t_i/3].m_player[t_i%3].m_player.m_nowhp;
			}		
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_iswin==0){
					// Example with an m_messages of 3: losing map 1 with a hero still alive gives
					// state 4 (next map); losing the last map, or having no hp left, gives stage 7
					// and state 12.
					if(m_map_count<bb_base_scene.g_basePublic.m_lastFightLog.m_messages && t_all_hp_left!=0){
						m_fight_state=4;
					}else{
						m_fight_stage=7;
						m_plotidx=0;
						m_fight_state=12;
					}
					t_isend=true;
				}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_iswin==1){
					if(m_map_count==1){
						m_fight_stage=2;
						m_plotidx=0;
					}else if(m_map_count==2){
						m_fight_stage=4;
						m_plotidx=0;
					}else{
						m_fight_stage=6;
						m_plotidx=0;
					}
					if(p_IsPlayPlot()){
						m_fight_state=10;
						p_PlayPlot();
					}else{
						// After the last map the closing plots follow. Otherwise elite fights
						// (type 2) either go to the server at once when auto placement is on or
						// open the formation screen, and other types pass the door (state 4).
						if(m_map_count>=bb_base_scene.g_basePublic.m_lastFightLog.m_messages){
							m_fight_stage=7;
							m_plotidx=0;
							m_fight_state=12;
						}else{
							if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2){
								if(m_autosetpos){
									m_fight_state=6;
									p_SetWaitingState(true,true,.5f);
									bb_base_scene.g_gamenet.p_SendGameInstanceEliteBattleBo(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid,m_map_count+1,"");
								}else{
									m_fight_state=5;
									p_EliteReSetPos();
								}
							}else{
								m_fight_state=4;
							}
						}
					}
					t_isend=true;
				}
		}
		return t_isend;
	}

	/**
	 * Zeroes every fighter's m_buff_idx. The buff steps call it before each batch, so every batch
	 * counts from zero.
	 */
	public final int p_ReSetAllCharIndex(){
		for(int t_i=0;t_i<2;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				for(int t_k=0;t_k<3;t_k=t_k+1){
					c_sChar t_char=m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char!=null){
						t_char.m_buff_idx=0;
					}
				}
			}		
		}
		return 0;
	}

	/**
	 * Applies the map's start buffs and start replies once per map. Type 1 adds to hp and type 2
	 * to anger, each clamped. The value is shown negated through p_BuffHit, or through p_BuffDead
	 * when the fighter is left with hp 0.
	 */
	public final int p_SetMapStart(){
		if(m_is_map_start==true){
			p_ReSetAllCharIndex();
			c_Enumerator34 t_=m_loginfo.m_startbuffs.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sLogBuff t_startbuff=t_.p_NextObject();
				c_sChar t_char=p_GetCharById(t_startbuff.m_target);
				t_char.p_AddBuff(t_startbuff.m_id);
			}
			c_Enumerator35 t_2=m_loginfo.m_startreplys.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sBuffDamage t_startreply=t_2.p_NextObject();
				c_sChar t_char2=p_GetCharById(t_startreply.m_target);
				if(t_startreply.m_type==1){
					t_char2.m_player.m_nowhp+=t_startreply.m_damage;
				}else if(t_startreply.m_type==2){
					t_char2.m_player.m_anger+=t_startreply.m_damage;
				}else{
					bb_std_lang.error("PlayBuffAfterATK startreply.type is error");
				}
				p_CheckPlayer(t_char2);
				if(t_char2.m_player.m_nowhp>0){
					t_char2.p_BuffHit(-t_startreply.m_damage,t_startreply.m_type);
				}else{
					t_char2.p_BuffDead(-t_startreply.m_damage,t_startreply.m_type);
				}
			}
			m_is_map_start=false;
		}
		return 0;
	}

	/**
	 * Moves the first record of m_loginfo into a new c_sAttackInfoS on m_result_list and returns
	 * true, or returns false when none is left. Hp changes are applied to the fighters now, before
	 * any animation, and the resulting values are stored for the animations to show.
	 */
	public final boolean p_ReadLog(){
		boolean t_reader=false;
		if(m_loginfo.m_log_List.p_Count()==0){
			t_reader=false;
		}else{
			c_sLogAtkInfo t_atklog=m_loginfo.m_log_List.p_First();
			c_sAttackInfoS t_result=(new c_sAttackInfoS()).m_sAttackInfoS_new();
			m_textlogcount.p_Text2("\u7b2c"+String.valueOf(t_atklog.m_round)+"\u56de\u5408");
			t_result.m_atk_id=t_atklog.m_atkid;
			c_sChar t_atk_char=p_GetCharById(t_result.m_atk_id);
			// The attacker's anger is taken straight from the record.
			t_atk_char.m_player.m_anger=t_atklog.m_atkanger;
			c_Enumerator18 t_=t_atklog.m_atkbuff_List.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				int t_atkbuffid=t_.p_NextObject();
				c_sLogBuff t_resetbuff=(new c_sLogBuff()).m_sLogBuff_new();
				t_resetbuff.m_id=t_atkbuffid;
				t_resetbuff.m_target=t_result.m_atk_id;
				t_result.m_resetbuff_List.p_AddLast51(t_resetbuff);
			}
			t_result.m_skilltime=t_atklog.m_skilltime;
			if(t_result.m_skilltime>0){
				t_result.m_skill=bb_base_scene.g_baseCfgInfo.p_GetSkillById(t_atklog.m_skillid);
				// Skill ids 1001 to 3000, and 5001 and up, are type 1; all others are type 2,
				// which plays the skill animation first.
				if(t_atklog.m_skillid>=1001 && t_atklog.m_skillid<3001){
					t_result.m_skill_type=1;
				}else if(t_atklog.m_skillid>=5001){
					t_result.m_skill_type=1;
				}else{
					t_result.m_skill_type=2;
				}
				c_Enumerator36 t_2=t_atklog.m_damage_List.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_sDamageInfo t_node=t_2.p_NextObject();
					t_result.m_def_id_List.p_AddLast30(t_node.m_defid);
					int t_type=0;
					// Hit type precedence is dodge (1), then crit (3), then block (2), else normal
					// (4); a hit marked both crit and block counts as a crit.
					if(t_node.m_dodge==1){
						t_type=1;
					}else if(t_node.m_crit==1){
						t_type=3;
					}else if(t_node.m_block==1){
						t_type=2;
					}else{
						t_type=4;
					}
					t_result.m_type_List.p_AddLast30(t_type);
					c_sChar t_def_char=p_GetCharById(t_node.m_defid);
					c_sPlayer m_player=t_atk_char.m_player;
					// The attacker loses the damage sent back by a block and the defender loses
					// the damage dealt. Both are clamped, and the clamped values are stored per
					// hit.
					m_player.m_nowhp=m_player.m_nowhp-t_node.m_block_damage;
					c_sPlayer m_player2=t_def_char.m_player;
					m_player2.m_nowhp=m_player2.m_nowhp-t_node.m_damage;
					p_CheckPlayer(t_atk_char);
					p_CheckPlayer(t_def_char);
					t_result.m_tag_damage_List.p_AddLast30(t_node.m_damage);
					t_result.m_tag_nowhp_List.p_AddLast30(t_def_char.m_player.m_nowhp);
					t_result.m_self_damage_List.p_AddLast30(t_node.m_block_damage);
					t_result.m_self_nowhp_List.p_AddLast30(t_atk_char.m_player.m_nowhp);
					c_Enumerator18 t_3=t_node.m_defbuff_List.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						int t_defbuffid=t_3.p_NextObject();
						c_sLogBuff t_resetbuff2=(new c_sLogBuff()).m_sLogBuff_new();
						t_resetbuff2.m_id=t_defbuffid;
						t_resetbuff2.m_target=t_node.m_defid;
						t_result.m_resetbuff_List.p_AddLast51(t_resetbuff2);
					}
				}
			}
			// The damage-after, damage-before, buff-before, buff-after and removal lists and the
			// talent lines are copied across unchanged for the later buff steps.
			c_Enumerator35 t_4=t_atklog.m_buffdamage_after_List.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_sBuffDamage t_node2=t_4.p_NextObject();
				t_result.m_buffdamage_after_List.p_AddLast52(t_node2);
			}
			c_Enumerator35 t_5=t_atklog.m_buffdamage_before_List.p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_sBuffDamage t_node3=t_5.p_NextObject();
				t_result.m_buffdamage_before_List.p_AddLast52(t_node3);
			}
			c_Enumerator35 t_6=t_atklog.m_buff_before_List.p_ObjectEnumerator();
			while(t_6.p_HasNext()){
				c_sBuffDamage t_node4=t_6.p_NextObject();
				t_result.m_buff_before_List.p_AddLast52(t_node4);
			}
			c_Enumerator35 t_7=t_atklog.m_buff_after_List.p_ObjectEnumerator();
			while(t_7.p_HasNext()){
				c_sBuffDamage t_node5=t_7.p_NextObject();
				t_result.m_buff_after_List.p_AddLast52(t_node5);
			}
			c_Enumerator35 t_8=t_atklog.m_buff_remove_List.p_ObjectEnumerator();
			while(t_8.p_HasNext()){
				c_sBuffDamage t_node6=t_8.p_NextObject();
				t_result.m_buff_remove_List.p_AddLast52(t_node6);
			}
			c_Enumerator37 t_9=t_atklog.m_talent_List.p_ObjectEnumerator();
			while(t_9.p_HasNext()){
				c_sTalentLog t_node7=t_9.p_NextObject();
				t_result.m_talent_List.p_AddLast55(t_node7);
			}
			m_result_list.p_AddLast56(t_result);
			m_loginfo.m_log_List.p_RemoveFirst();
			t_reader=true;
		}
		return t_reader;
	}

	/**
	 * Before each attack, fighters below m_Battle_Skill2NeedPower anger lose their anger sprite
	 * and those at or above it get one.
	 */
	public final int p_SetStateBeforeAtk(){
		for(int t_i=0;t_i<2;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				for(int t_k=0;t_k<3;t_k=t_k+1){
					c_sChar t_char=m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char.m_player.m_id!=0){
						if(t_char.m_player.m_anger<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2NeedPower){
							t_char.p_ClearAngerSprite();
						}else if(t_char.m_player.m_anger>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2NeedPower){
							t_char.p_CreateAngerSprite(m_layerShadow);
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Pauses the attacker, shows the mask and lifts the attacker 12 Z above its slot (for example
	 * from 5 to 17) so it stays above the mask at Z 12. It then creates the skill animation on the
	 * parent and a banner with the skill name, using banner frame 0 for the left side and 1 for
	 * the right.
	 */
	public final int p_PlaySkillAni(c_sChar t__atk,String t__skillname){
		t__atk.p_Pause();
		this.m_rectMask.p_Show();
		t__atk.p_Z2(t__atk.p_Z()+12.0f);
		p_ClearSkillAni();
		this.m_skillani=(new c_sSkillAniSprite()).m_sSkillAniSprite_new();
		this.m_skillani.p_CreateSkillEffect(p_Parent(),t__atk,this,bb_base_scene.g_baseCfgInfo.p_GetModelById(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2FlashModel));
		int t_bgid;
		if(t__atk.m_isleft){
			t_bgid=0;
		}else{
			t_bgid=1;
		}
		this.m_skillnamebg=(new c_sImage()).m_sImage_new();
		this.m_skillnamebg.p_Create5(this.m_layer,0,0,this.m_imgresfile,"skill2namebg",t_bgid,false);
		this.m_skillnamebg.p_PercentX2(50.0f);
		this.m_skillnamebg.p_PercentY2(20.0f);
		this.m_skillnamebg.p_Z2(13.0f);
		this.m_skillname=(new c_sLabel()).m_sLabel_new();
		this.m_skillname.p_Create9(this.m_layer,0,0,bb_base_scene.g_game.m_fontL,t__skillname,-1,-1);
		this.m_skillname.p_PercentX2(50.0f);
		this.m_skillname.p_PercentY2(20.0f);
		this.m_skillname.p_Z2(14.0f);
		return 0;
	}

	/**
	 * First buff step of an attack. It resets buffs on the attacker and each defender from the
	 * record, applies the damage-before entries and adds the before-buffs. Each damage entry adds
	 * one to m_obj_state_count; with none, m_obj_state jumps straight to 4.
	 */
	public final int p_PlayBuffBeforeATK(){
		this.m_obj_state_count=0;
		c_sAttackInfoS t_result=this.m_result_list.p_First();
		p_ReSetAllCharIndex();
		c_sChar t_char=p_GetCharById(t_result.m_atk_id);
		t_char.p_ResetBuff(t_result.m_resetbuff_List);
		c_Enumerator18 t_=t_result.m_def_id_List.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_def_id=t_.p_NextObject();
			t_char=p_GetCharById(t_def_id);
			t_char.p_ResetBuff(t_result.m_resetbuff_List);
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buffdamage_iter=t_result.m_buffdamage_before_List.p_ObjectEnumerator();
		while(t_buffdamage_iter.p_HasNext()){
			c_sBuffDamage t_node=t_buffdamage_iter.p_NextObject();
			this.m_obj_state_count+=1;
			t_char=p_GetCharById(t_node.m_target);
			if(t_node.m_type==1){
				c_sPlayer m_player=t_char.m_player;
				m_player.m_nowhp=m_player.m_nowhp-t_node.m_damage;
			}else{
				if(t_node.m_type==2){
					// Anger loss on the attacker itself is not applied, because its anger was
					// already set from the record.
					if(t_result.m_atk_id!=t_node.m_target){
						c_sPlayer m_player2=t_char.m_player;
						m_player2.m_anger=m_player2.m_anger-t_node.m_damage;
					}
				}else{
					bb_std_lang.error("PlayBuffBeforeATK node.type is error");
				}
			}
			p_CheckPlayer(t_char);
			if(t_char.m_player.m_nowhp>0){
				t_char.p_BuffHit(t_node.m_damage,t_node.m_type);
			}else{
				t_char.p_BuffDead(t_node.m_damage,t_node.m_type);
			}
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buff_iter=t_result.m_buff_before_List.p_ObjectEnumerator();
		while(t_buff_iter.p_HasNext()){
			c_sBuffDamage t_node2=t_buff_iter.p_NextObject();
			t_char=p_GetCharById(t_node2.m_target);
			t_char.p_AddBuff(t_node2.m_id);
		}
		if(this.m_obj_state_count==0){
			this.m_obj_state=4;
		}
		return 0;
	}

	public final int p_SetZOrderByList(c_List30 t__list){
		c_Enumerator18 t_=t__list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_node=t_.p_NextObject();
			p_SetZOrderById(t_node,false);
		}
		return 0;
	}

	/**
	 * Copies the head entry of each parallel list into one c_sAttackInfo, used to remember a
	 * blocked hit during multi-hit play.
	 */
	public final c_sAttackInfo p_GetListFirst(c_sAttackInfoS t__result){
		c_sAttackInfo t_result=(new c_sAttackInfo()).m_sAttackInfo_new();
		t_result.m_type=t__result.m_type_List.p_First();
		t_result.m_atk_char=p_GetCharById(t__result.m_atk_id);
		t_result.m_def_char=p_GetCharById(t__result.m_def_id_List.p_First());
		t_result.m_skill=t__result.m_skill;
		t_result.m_skill_type=t__result.m_skill_type;
		t_result.m_tag_damage=t__result.m_tag_damage_List.p_First();
		t_result.m_tag_nowhp=t__result.m_tag_nowhp_List.p_First();
		t_result.m_self_damage=t__result.m_self_damage_List.p_First();
		t_result.m_self_nowhp=t__result.m_self_nowhp_List.p_First();
		return t_result;
	}

	/**
	 * Removes the head of all six parallel lists together so they stay aligned; m_resetbuff_List
	 * is left alone.
	 */
	public final int p_RemoveListFirst(c_sAttackInfoS t__result){
		t__result.m_def_id_List.p_RemoveFirst();
		t__result.m_type_List.p_RemoveFirst();
		t__result.m_tag_damage_List.p_RemoveFirst();
		t__result.m_tag_nowhp_List.p_RemoveFirst();
		t__result.m_self_damage_List.p_RemoveFirst();
		t__result.m_self_nowhp_List.p_RemoveFirst();
		return 0;
	}

	//返回需要等待的对象个数
	public final int p_PlayTalentLog(c_sTalentLog t__tlog){
		int t_ret=0;
		String t_opcode=t__tlog.m_opcode;
		// Opcode "a" has fields "first_second_hp_anger_talentid". The second id's fighter gains
		// the hp and anger, clamped, and shows them negated. Example: "3_8_200_0_45" gives fighter
		// 8 200 hp.
		if(t_opcode.compareTo("a")==0){
			String[] t_talentlog=bb_std_lang.split(t__tlog.m_talentlog,"_");
			p_GetCharById(bb_std_lang._StringToInteger(t_talentlog[0].trim()));
			c_sChar t_def_char=p_GetCharById(bb_std_lang._StringToInteger(t_talentlog[1].trim()));
			int t_hp=bb_std_lang._StringToInteger(t_talentlog[2].trim());
			int t_anger=bb_std_lang._StringToInteger(t_talentlog[3].trim());
			c_sTalent t_talent=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(bb_std_lang._StringToInteger(t_talentlog[4].trim()));
			// An effect is added and waited for only when the talent is shown and its effect field
			// is a non-zero id.
			if(t_talent!=null && t_talent.m_isshow!=0 && bb_std_lang._StringToInteger(t_talent.m_effect.trim())!=0){
				String t_effectname=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(t_talent.m_effect.trim()));
				t_def_char.p_AddEffect(t_effectname,true);
				t_ret+=1;
			}
			c_sPlayer m_player=t_def_char.m_player;
			m_player.m_nowhp=m_player.m_nowhp+t_hp;
			c_sPlayer m_player2=t_def_char.m_player;
			m_player2.m_anger=m_player2.m_anger+t_anger;
			p_CheckPlayer(t_def_char);
			t_def_char.p_BuffHit(-t_hp,1);
			t_def_char.p_BuffHit(-t_anger,2);
		}else{
			// Opcode "b" has fields "def_atk_damage_talentid". The effect plays on the first
			// fighter, the second loses the damage, and the step is always waited for. Other
			// opcodes do nothing and return 0.
			if(t_opcode.compareTo("b")==0){
				String[] t_talentlog2=bb_std_lang.split(t__tlog.m_talentlog,"_");
				c_sChar t_def_char2=p_GetCharById(bb_std_lang._StringToInteger(t_talentlog2[0].trim()));
				c_sChar t_atk_char2=p_GetCharById(bb_std_lang._StringToInteger(t_talentlog2[1].trim()));
				int t_damage=bb_std_lang._StringToInteger(t_talentlog2[2].trim());
				c_sTalent t_talent2=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(bb_std_lang._StringToInteger(t_talentlog2[3].trim()));
				if(t_talent2!=null && t_talent2.m_isshow!=0 && bb_std_lang._StringToInteger(t_talent2.m_effect.trim())!=0){
					String t_effectname2=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(t_talent2.m_effect.trim()));
					t_def_char2.p_AddEffect(t_effectname2,false);
				}
				c_sPlayer m_player4=t_atk_char2.m_player;
				m_player4.m_nowhp=m_player4.m_nowhp-t_damage;
				p_CheckPlayer(t_atk_char2);
				if(t_atk_char2.m_player.m_nowhp>0){
					t_atk_char2.p_BuffHit(t_damage,1);
				}else{
					t_atk_char2.p_BuffDead(t_damage,1);
				}
				t_ret+=1;
			}
		}
		return t_ret;
	}

	/**
	 * Second buff step: plays the talent lines, applies the damage-after entries, adds the
	 * after-buffs and removes the listed buffs. The wait count comes from the talents plus one per
	 * damage entry; with none, m_obj_state moves straight to 24.
	 */
	public final int p_PlayBuffAfterATK(){
		this.m_obj_state_count=0;
		c_sAttackInfoS t_result=this.m_result_list.p_First();
		p_ReSetAllCharIndex();
		c_Enumerator37 t_=t_result.m_talent_List.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sTalentLog t_tlog=t_.p_NextObject();
			this.m_obj_state_count+=p_PlayTalentLog(t_tlog);
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buffdamage_iter=t_result.m_buffdamage_after_List.p_ObjectEnumerator();
		c_sChar t_char;
		while(t_buffdamage_iter.p_HasNext()){
			c_sBuffDamage t_node=t_buffdamage_iter.p_NextObject();
			this.m_obj_state_count+=1;
			t_char=p_GetCharById(t_node.m_target);
			if(t_node.m_type==1){
				c_sPlayer m_player=t_char.m_player;
				m_player.m_nowhp=m_player.m_nowhp-t_node.m_damage;
			}else{
				if(t_node.m_type==2){
					if(t_result.m_atk_id!=t_node.m_target){
						c_sPlayer m_player2=t_char.m_player;
						m_player2.m_anger=m_player2.m_anger-t_node.m_damage;
					}
				}else{
					bb_std_lang.error("PlayBuffAfterATK node.type is error");
				}
			}
			p_CheckPlayer(t_char);
			if(t_char.m_player.m_nowhp>0){
				t_char.p_BuffHit(t_node.m_damage,t_node.m_type);
			}else{
				t_char.p_BuffDead(t_node.m_damage,t_node.m_type);
			}
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buff_iter=t_result.m_buff_after_List.p_ObjectEnumerator();
		while(t_buff_iter.p_HasNext()){
			c_sBuffDamage t_node2=t_buff_iter.p_NextObject();
			t_char=p_GetCharById(t_node2.m_target);
			t_char.p_AddBuff(t_node2.m_id);
		}
		c_Enumerator35 t_remove_iter=t_result.m_buff_remove_List.p_ObjectEnumerator();
		while(t_remove_iter.p_HasNext()){
			c_sBuffDamage t_node3=t_remove_iter.p_NextObject();
			t_char=p_GetCharById(t_node3.m_target);
			t_char.p_RemoveBuff(t_node3.m_id);
		}
		if(this.m_obj_state_count==0){
			this.m_obj_state=24;
		}
		return 0;
	}

	/**
	 * After an attack, living fighters at or above the anger threshold get the anger sprite;
	 * removing it is left to p_SetStateBeforeAtk.
	 */
	public final int p_SetStateAfterAtk(){
		for(int t_i=0;t_i<2;t_i++){
			for(int t_j=0;t_j<3;t_j++){
				for(int t_k=0;t_k<3;t_k++){
					c_sChar t_char=this.m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char.m_player.m_id!=0){
						if(t_char.m_player.m_anger>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2NeedPower && t_char.m_player.m_nowhp>0){
							t_char.p_CreateAngerSprite(this.m_layerShadow);
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Steps the head attack record through its animation. Action states start something and set
	 * the next state; states 1, 3, 5, 6, 9, 11, 13, 15, 17, 19, 21 and 23 are waits this method
	 * leaves untouched. The usual path is 0, then the skill animation 1-2 or the buffs 3-4, the
	 * attack 5/6, hits 7 or 8-9, deaths 10-11, blocks 12-13, return damage 14-15, 16-17, jump
	 * backs 18-21, after-buffs 22-23 and cleanup 24.
	 */
	public final int p_LoopChangeObjState(c_sAttackInfoS result){
		c_sChar atk_char=p_GetCharById(result.m_atk_id);
		if(atk_char==null){
			bb_std_lang.error("atk_char is Null");
		}
		int t_1=m_obj_state;
		if(t_1==0){
			m_obj_state_count=1;
			// Skill type 2 first shows the skill animation (state 1). p_OnSceneUpdate then clears
			// it and sets state 2, which runs the before-buffs.
			if(result.m_skill_type==2){
				m_obj_state=1;
				String t_skill_name=bb_base_scene.g_baseCfgInfo.p_GetLang(result.m_skill.m_name);
				p_PlaySkillAni(atk_char,t_skill_name);
			}else{
				m_obj_state=3;
				p_PlayBuffBeforeATK();
			}
		}else{
			if(t_1==1){
			}else{
				if(t_1==2){
					m_obj_state=3;
					p_PlayBuffBeforeATK();
				}else{
					if(t_1==3){
					}else{
						// A record with no skill skips the attack entirely and sets m_wait_time to
						// 800 for the pause after it; p_OnSceneUpdate resets m_wait_time to 500
						// after each pause.
						if(t_1==4){
							m_obj_state_count=1;
							if(result.m_skilltime<=0){
								m_obj_state=22;
								m_wait_time=800;
							}else{
								// Multi-hit is used only by close-range fighters with a skill of
								// more than one hit and more than one damage entry; state 7 then
								// plays one entry at a time.
								if((atk_char.m_remote==false) && result.m_skill.m_times>1 && result.m_tag_damage_List.p_Count()>1){
									m_obj_state=6;
									m_multi_atk_count=result.m_tag_damage_List.p_Count();
									atk_char.p_Attack(result.m_def_id_List,result.m_skill,result.m_skill_type);
								}else{
									m_obj_state=5;
									atk_char.p_Attack(result.m_def_id_List,result.m_skill,result.m_skill_type);
								}
							}
						}else{
							if(t_1==6){
							}else{
								if(t_1==7){
									m_obj_state_count=1;
									if(m_multi_atk_count>0){
										c_sChar def_char=p_GetCharById(result.m_def_id_List.p_First());
										int t_type=result.m_type_List.p_First();
										int t_damage=result.m_tag_damage_List.p_First();
										def_char.p_Hit(result.m_skill,t_type,t_damage,0);
										// A blocked hit is remembered for the block steps after
										// the last hit.
										if(t_type==2){
											m_multi_def_block_info=p_GetListFirst(result);
										}
										// The next state is 6 while the target still has hp,
										// otherwise 5. The head entry is then removed and the
										// attack continues on the remaining targets.
										if(result.m_tag_nowhp_List.p_First()>0){
											m_obj_state=6;
											
											p_RemoveListFirst(result);
											atk_char.p_Attack(result.m_def_id_List,result.m_skill,result.m_skill_type);
										}else{
											m_obj_state=5;
											p_RemoveListFirst(result);
											atk_char.p_Attack(result.m_def_id_List,result.m_skill,result.m_skill_type);
										}
									}
								}else{
									if(t_1==5){
									}else{
										// Single-strike attacks play every hit at once, passing
										// each index, and wait for all of them.
										if(t_1==8){
											m_obj_state_count=1;
											m_obj_state=9;
											m_obj_state_count=result.m_tag_damage_List.p_Count();	
											for(int i=0;i<result.m_tag_damage_List.p_Count();i++){
												c_sChar def_char=p_GetCharById(result.m_def_id_List.p_Get2(i));
												int t_type=result.m_type_List.p_Get2(i);
												int t_damage=result.m_tag_damage_List.p_Get2(i);
												def_char.p_Hit(result.m_skill,t_type,t_damage,i);
											}
										}else{
											if(t_1==9){
											}else{
												// Every defender at hp 0 plays its death. If none
												// died, a block (the remembered one, or a living
												// defender of type 2 that sent damage back) starts
												// the block reply; otherwise the attacker jumps
												// back.
												if(t_1==10){
													m_obj_state_count=0;
													boolean has_dead=false;
													boolean has_block=false;
													for(int i=0;i<result.m_def_id_List.p_Count();i++){
														c_sChar def_char=p_GetCharById(result.m_def_id_List.p_Get2(i));
														if(def_char.m_player.m_nowhp==0){
															has_dead=true;
															m_obj_state=11;
															m_obj_state_count+=1;
															def_char.p_Dead();
														}
													}
													if(has_dead==false){
														if(m_multi_def_block_info!=null){
															has_block=true;
															m_obj_state=13;
															m_obj_state_count+=1;
															m_multi_def_block_info.m_def_char.p_BlockAttack(m_multi_def_block_info.m_atk_char,null);
														}else{
															for(int i=0;i<result.m_def_id_List.p_Count();i++){
																c_sChar def_char=p_GetCharById(result.m_def_id_List.p_Get2(i));
																int t_type=result.m_type_List.p_Get2(i);
																int t_self_damage=result.m_self_damage_List.p_Get2(i);
																if(t_type==2 && def_char.m_player.m_nowhp>0 && t_self_damage>0){//block
																	has_block=true;
																	m_obj_state=13;
																	m_obj_state_count+=1;
																	def_char.p_BlockAttack(atk_char,null);
																}
															}
														}
														if(has_block==false){
															m_obj_state=21;
															atk_char.p_JumpBack();
														}
													}
												}else{
													if(t_1==11){
													}else{
														// After the deaths, the same block check runs on the
														// surviving defenders.
														if(t_1==12){
															m_obj_state_count=0;
															boolean has_block=false;
															for(int i=0;i<result.m_def_id_List.p_Count();i++){
																c_sChar def_char=p_GetCharById(result.m_def_id_List.p_Get2(i));
																int t_type=result.m_type_List.p_Get2(i);
																int t_self_damage=result.m_self_damage_List.p_Get2(i);
																if(t_type==2 && def_char.m_player.m_nowhp>0 && t_self_damage>0){//block
																	has_block=true;
																	m_obj_state=13;
																	m_obj_state_count+=1;
																	def_char.p_BlockAttack(atk_char,null);
																}
															}
															if(has_block==false){
																m_obj_state=21;
																atk_char.p_JumpBack();
															}
														}else{
															if(t_1==13){
															}else{
																// The attacker takes the damage sent back, from the
																// remembered block or from the first positive entry;
																// a block without any such damage is an error.
																if(t_1==14){
																	m_obj_state_count=1;
																	if(m_multi_def_block_info!=null){//多段攻击 block hit
																		m_obj_state=15;
																		atk_char.p_Hit(null,4,m_multi_def_block_info.m_self_damage,0);
																	}else{
																		int t_self_damage=0;
																		c_Enumerator18 t_it=result.m_self_damage_List.p_ObjectEnumerator();
																		while(t_it.p_HasNext()){
																			int t_damage=t_it.p_NextObject();
																			if(t_damage>0){
																				t_self_damage=t_damage;
																				break;
																			}
																		}
																		if(t_self_damage==0){
																			bb_std_lang.error("block self_damage is error");
																		}
																		m_obj_state=15;
																		atk_char.p_Hit(null,4,t_self_damage,0);
																	}
																}else{
																	if(t_1==15){
																	}else{
																		// An attacker brought to hp 0 dies. Otherwise the
																		// blocker jumps back: the remembered one, or the
																		// defender of the first positive return entry.
																		if(t_1==16){
																			m_obj_state_count=1;
																			if(atk_char.m_player.m_nowhp==0){
																				m_obj_state=17;
																				atk_char.p_Dead();
																			}else{
																				if(m_multi_def_block_info!=null){
																					m_obj_state=19;
																					m_multi_def_block_info.m_def_char.p_JumpBack();
																				}else{
																					boolean alreadyJumpBack=false;
																					for(int i=0;i<result.m_self_damage_List.p_Count();i++){
																						if(result.m_self_damage_List.p_Get2(i)>0){
																							m_obj_state=19;
																							c_sChar def_char=p_GetCharById(result.m_def_id_List.p_Get2(i));
																							def_char.p_JumpBack();
																							alreadyJumpBack=true;
																							break;
																						}
																					}
																					if(!alreadyJumpBack){
																						bb_std_lang.error("OBJ_ATK_HIT_END def_char jumpback is error");
																					}
																				}
																			}
																		}else{
																			if(t_1==17){
																			}else{
																				if(t_1==18){
																					m_obj_state_count=1;
																					if(m_multi_def_block_info!=null){
																						m_obj_state=19;
																						m_multi_def_block_info.m_def_char.p_JumpBack();
																					}else{
																						boolean alreadyJumpBack=false;
																						for(int i=0;i<result.m_self_damage_List.p_Count();i++){
																							if(result.m_self_damage_List.p_Get2(i)>0){
																								m_obj_state=19;
																								c_sChar def_char=p_GetCharById(result.m_def_id_List.p_Get2(i));
																								def_char.p_JumpBack();
																								alreadyJumpBack=true;
																								break;
																							}
																						}
																						if(!alreadyJumpBack){
																							bb_std_lang.error("OBJ_ATK_HIT_END def_char jumpback is error");
																						}
																					}
																				}else{
																					if(t_1==19){
																					}else{
																						if(t_1==20){
																							m_obj_state_count=1;		
																							m_obj_state=21;
																							atk_char.p_JumpBack();
																						}else{
																							if(t_1==21){
																							}else{
																								// Buffs after the attack; state 23 waits for them.
																								if(t_1==22){
																									m_obj_state=23;
																									p_PlayBuffAfterATK();
																								}else{
																									if(t_1==23){
																									}else{
																										// Cleanup: the record leaves the queue, the block
																										// memory is cleared, anger sprites are refreshed,
																										// and the tick starts the pause before the next
																										// record.
																										if(t_1==24){
																											m_obj_state_count=1;
																											m_obj_state=0;
																											m_result_list.p_RemoveFirst();
																											if(m_multi_def_block_info!=null){
																												m_multi_def_block_info=null;
																											}
																											p_SetStateAfterAtk();
																											m_fight_state=1;
																											m_atk_end_tick=NativeTime.GetTickCount();
																										}else{
																											bb_std_lang.error("obj_state is error");
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Plays the head record, or goes back to choosing (state 1) when the queue is empty.
	 */
	public final int p_PlayAction(){
		if(m_result_list.p_Count()==0){
			m_fight_state=1;
		}else{
			c_sAttackInfoS result=m_result_list.p_First();
			p_LoopChangeObjState(result);
		}
		return 0;
	}

	/**
	 * Leaves the map: slides the background left, hides the boss bar and moves the living
	 * fighters. Dead heroes are hidden but kept in the grid. Dead enemies are discarded and their
	 * slots get empty characters, so the new monsters can fill them.
	 */
	public final int p_PassDoor(){
		// The slide offset grows with the map: a 2400-wide background at scale 1.125 gives 450
		// pixels per map, so -450 after map 1 and -900 after map 2. The slide's end event leads to
		// p_RestoreFight through m_next_delete.
		m_imgBg.p_TransX((int)(-(m_imgBg.m__width*this.m_imgBgScale/6.0f)*m_map_count),(int)(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PassDoorSpeed*m_play_speed),true).p_SetEvent5(this);
		m_bossHPbar.p_Hide();
		for(int i=0;i<2;i++){
			for(int j=0;j<3;j++){
				for(int k=0;k<3;k++){
					c_sChar character=m_team[i].m_line[j].m_player[k];
					character.p_ClearAllBuff();
					if(character.m_player.m_id==0){
					}else{
						if(character.m_player.m_nowhp>0){
							character.p_Move();
						}else if(i==0){
							character.p_Hide();
							character.m_shadow.p_Hide();
						}else{
							character.p_Discard();
							m_team[i].m_line[j].m_player[k]=new c_sChar().m_sChar_new();
						}
					}
				}
			}
		}		
		return 0;
	}

	/**
	 * Ends a fit skill the same way as a skill animation.
	 */
	public final int p_PlayFitSkillAniOver(){
		p_PlaySkillAniOver();
		return 0;
	}

	/**
	 * Clears both plot heroes, empties the names and text, and hides the plot layer.
	 */
	public final int p_ClearPlot(){
		for(int i=0;i<=1;i+=1){
			if(m_imgPlotHero[i]!=null){
				m_imgPlotHero[i].p_Discard();
				m_imgPlotHero[i]=null;
			}
			if(m_textPlotName[i]!=null){
				m_textPlotName[i].p_Text2("");
			}
			if(m_imgPlotName[i]!=null){
				m_imgPlotName[i].p_Hide();
			}
		}
		m_layerPlotText.p_Text2("");
		m_layerPlot.p_Hide();
		return 0;
	}

	/**
	 * Ends the replay. Log types 10, 12 and 13 change scene at once, and type 9 finishes its guide
	 * step and changes scene. The others stay: they report the stage end for types 1, 2, 7 and 8,
	 * turn the skip button into a return button and open the flop layer over a dark mask.
	 */
	public final int p_ShowLogEnding(){
		if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==10){
			if(bb_base_scene.g_basePublic.m_useNetLog){
				bb_base_scene.g_game.p_ChangeScene2(10,false);
			}else{
				bb_base_scene.g_game.p_ChangeScene2(2,false);
			}
		}else{
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==12){
				bb_base_scene.g_game.p_ChangeScene2(13,false);
			}else{
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==13){
					bb_base_scene.g_game.p_ChangeScene2(14,false);
				}else{
					// Ending before the last map only prints a debug line.
					if(m_map_count<bb_base_scene.g_basePublic.m_lastFightLog.m_messages){
						bb_.g_DPrint("LogLose is error:loginfo is empty");
					}
					m_fight_state=13;
					if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==2 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1){
						bb_base_scene.g_gmarket.p_OnStageFinish(String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_battleid),"");
						bb_.g_WriteLog("gmarket.OnStageFinish id="+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_battleid),false);
					}else{
						if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==8 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==7){
							bb_base_scene.g_gmarket.p_OnStageFinish("event_"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid),"");
							bb_.g_WriteLog("gmarket.OnStageFinish str=event_"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid),false);
						}else{
							if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==9){//guide stage
								bb_base_scene.g_game.m_guideScene.p_GuideStepOver1_1();
								p_ChangeScene3(6);
								return 0;
							}
						}
					}
					// Tag 1002 now routes clicks on the button and on the mask to the flop layer.
					m_btnPass.p_Show();
					m_btnPass.m_Tag="1002";
					m_textPass.p_Text2("<C24>返回<CE>");
					m_isbtnPassShow=1;
					
						m_rectFlopMask=new c_sRectangle().m_sRectangle_new();
						m_rectFlopMask.p_Create8(this,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
						m_rectFlopMask.p_SetHandle3(2);
						m_rectFlopMask.p_Z2(8.0f);
						m_rectFlopMask.p_SetColor4(0.0f,0.0f,0.0f);
						m_rectFlopMask.p_Alpha2(0.85f);
						m_rectFlopMask.m_Tag="1002";
						m_rectFlopMask.p_SetTouchable(true,false);
						m_rectFlopMask.p_SetEventDelegate(this,0);
						
						m_layerFlop=new c_sFlopLayer().m_sFlopLayer_new();
						m_layerFlop.p_InitFlop(this,"FightFlop_1.json","Panel_20");
						m_layerFlop.m_Name="flop";
						m_layerFlop.p_Z2(8.0f);
						// Normal copies also get a re-fight button, created hidden.
						if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==1){
							m_btnReFight=new c_sButton().m_sButton_new();
							m_btnReFight.p_Create23(m_layerBeforeUI,0,0,m_imgresfile,"btnrefight",0,1,-1);
							m_btnReFight.p_PercentX2(92.0f);
							m_btnReFight.p_PercentY2(68.0f);
							m_btnReFight.p_SetTouchable(true,false);
							m_btnReFight.p_SetEventDelegate(this,0);
							m_textReFight=new c_sLabel().m_sLabel_new();
							m_textReFight.p_Create9(m_btnReFight,(int)(m_btnReFight.m__width/2.0f),(int)(m_btnReFight.m__height+10.0f),bb_base_scene.g_game.m_fontM,"<C24>重玩<CE>",-1,-1);
							m_textReFight.p_SetHandle3(3);
							m_btnReFight.p_Hide();
						}
					
				}
			}
		}
		return 0;
	}

	/**
	 * Runs each frame in a fixed order: a pending map change first, then a finished skill
	 * animation, then the pause after the last attack, and only then the m_fight_state step.
	 */
	@Override
	public final int p_OnSceneUpdate(){
		if(m_next_delete!=0){
			m_next_delete=0;
			p_RestoreFight();
		}else{
			if(m_skillani_delete){
				p_ClearSkillAni();
				m_skillani_delete=false;
				p_PlaySkillAniOver();
				m_obj_state=2;
			}else{
				if(m_atk_end_tick>0){
					// Example: m_wait_time 500 with speed 1.5 waits 750 ms.
					if((float)(NativeTime.GetTickCount()-m_atk_end_tick)<(float)(m_wait_time)*(float)(m_play_speed)){
						return 0;
					}else{
						m_atk_end_tick=0;
						m_wait_time=500;
					}
				}
				int t_2=m_fight_state;
				// State 1 plays a pending plot. Otherwise, if the map is not over, it applies the
				// map-start effects and reads the next record; with no record it stays in state 1.
				if(t_2==1){
					if(p_IsPlayPlot()){
						m_fight_state=10;
						p_PlayPlot();
					}else if(!p_isEnd()){
						m_fight_state=2;
						p_SetMapStart();
						if(!p_ReadLog()){
							m_fight_state=1;
							return 0;
						}
						p_SetStateBeforeAtk();
					}
				}else{
					if(t_2==2){
						p_PlayAction();
					}else if(t_2==4){
						if(m_obj_state==0){
							m_obj_state=25;
							p_PassDoor();
						}
					}else if(t_2==8){
						m_fight_state=1;
						p_PlayFitSkillAniOver();
					}else if(t_2==11){
						m_plotidx+=1;
						if(p_IsPlayPlot()){
							m_fight_state=10;
							p_PlayPlot();
						}else{
							p_ClearPlot();
							m_fight_state=1;
							p_isEnd();
						}
					}else if(t_2==12){
						if(p_IsPlayPlot()){
							m_fight_state=10;
							p_PlayPlot();
						}else{
							m_fight_state=13;
							p_ShowLogEnding();
						}
					}
				}
				// The guide checks run once, after the return button has been drawn.
				if(m_isbtnPassShow==2){
					m_isbtnPassShow=3;
					if(!bb_base_scene.g_game.m_guideScene.p_GuideStep2_5() && !bb_base_scene.g_game.m_guideScene.p_GuideStep5_5()){
						if(!bb_base_scene.g_game.m_guideScene.p_GuideSystemStep3_1()){
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Event 5 ends the speed image pop, and event 0 from the background (Tag 1011) schedules the
	 * next map. Event 2000 leaves to scene 10 for net logs and to scene 2 otherwise.
	 */
	@Override
	public final int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		int t_eventcode=0;
		t_eventcode=t_eventid;
		if(t_eventcode==5){
			if(t_sender!=null){
				String[] t_text=bb_std_lang.split(t_sender.m_Tag,"_");
				if(t_text[0].compareTo("imgChangeSpeed")==0){
					t_sender.p_TransScale(1.0f,1.0f,200,true);				
				}
			}
		}else if(t_eventcode==0){
			if(t_sender.m_Tag.compareTo("1011")==0){
				m_next_delete=1;				
			}
		}else if(t_eventcode==2000){
			if(bb_base_scene.g_basePublic.m_useNetLog){
				bb_base_scene.g_game.p_ChangeScene2(10,false);
			}else{
				bb_base_scene.g_game.p_ChangeScene2(2,false);
			}
		}
		return 0;
	}

	//------------------------------
	//功能：设置角色名字
	//------------------------------	
	public final int p_SetCharName(){
		//取值是0还是1，知道要不要显示名字
		int t_ishide=1-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("FightScene_Hide_Name");
		// Flips the stored flag between 0 and 1 and passes the new value to every fighter.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("FightScene_Hide_Name", t_ishide, 0);
		//取得双方队伍
		int t_i,t_j,t_k;
		for(t_i=0;t_i<2;t_i+=1){
			for(t_j=0;t_j<3;t_j+=1){
				for(t_k=0;t_k<3;t_k+=1){
					c_sChar t_char=m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char!=null){
						t_char.p_SetCharName2(t_ishide);
					}
				}
			}
		}
		return 0;	
	}

	//------------------------------
	//功能：设置场景速度
	//------------------------------
	public final int p_SetSceneSpeed(){
		// Counts the open speeds (1 to 3) by player level and moves the stored id to the next one,
		// wrapping around. Example: id 1 with 3 speeds open gives 2; with 2 open it gives 0.
		int t_speedcount=0;
		String t_str="";
		int t_speed1,t_speed2;		
		//取得速度值
		t_speed1=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id");
		//速度叠加是否开启
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed_OpenLv.p_Get2(0)){
			t_speedcount++;
		}
		//速度叠加是否开启
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed_OpenLv.p_Get2(1)){
			t_speedcount++;
		}
		//速度叠加是否开启
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed_OpenLv.p_Get2(2)){
			t_speedcount++;
		}
		if(t_speedcount<1){
			t_speedcount=1;
		}else if(t_speedcount>3){
			t_speedcount=3;
		}
		//切换到下一个已开放的速度id
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("play_speed_id", (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id")+1)%t_speedcount, 0);
		//取得当前游戏速度的值
		m_play_speed=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id"));
		//取得双方队伍
		int t_i,t_j,t_k;
		for(t_i=0;t_i<2;t_i+=1){
			for(t_j=0;t_j<3;t_j+=1){
				for(t_k=0;t_k<3;t_k+=1){
					c_sChar t_char=m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char.m_player.m_id!=0){
						t_char.p_SetSpeed(m_play_speed);
					}
				}
			}
		}
		p_ShowSpeed(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id"));
		//得到当前速度等级应该的文本
		t_str="{lv}级开放{speed}倍速";
		//得到当前速度等级当前的id
		t_speed2=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("play_speed_id");
		// The message appears when the id did not move forward and the old id was below 2. It
		// fills {lv} with the opening level of the next speed and {speed} with the old id plus 2.
		if(t_speed2>=0 && t_speed1<2 && t_speed1>=t_speed2){
			t_str=bb_std_lang.replace(t_str, "{lv}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed_OpenLv.p_Get2(t_speed1+1)));
			t_str=bb_std_lang.replace(t_str, "{speed}", String.valueOf(t_speed1+2));
			bb_base_scene.g_game.p_ShowMessage(t_str, false,2000);
		}
		return 0;
	}

	/**
	 * Routes clicks by the part of the sender's Tag before "_": 1011 toggles names, 1000 changes
	 * speed and 1001 jumps to the closing plots. 1002 steps the flop, 1003 leaves by log type,
	 * 1004 goes to the tag's target, and 1005 and 1006 send a formation. 1007 and 1008 advance or
	 * skip plots, 1009 plunders or recaptures, and 1010 challenges again.
	 */
	@Override
	public final int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
		String t_tagname="";		
		t_tagname=t_tag[0];
		if(t_tagname.compareTo("1011")==0){//设置名字的显示
			p_SetCharName();			
		}else if(t_tagname.compareTo("1000")==0){//设置场景的速度
			p_SetSceneSpeed();	
		}else if(t_tagname.compareTo("1001")==0){//战斗快速结束
			// Skipping sets the map count to m_messages and goes to state 12, so the remaining
			// records are not played.
			m_map_count= bb_base_scene.g_basePublic.m_lastFightLog.m_messages;
			m_fight_state=12;
		}else if(t_tagname.compareTo("1002")==0){//直接点击抽奖面板
			// Each click steps the flop layer, until it reaches step 6.
			if(m_layerFlop.p_GetStep()!=6){
				m_layerFlop.p_NextStep();
			}
		}else if(t_tagname.compareTo("1003")==0){//点击离开战斗场景-返回		
			m_btnPass.p_SetTouchable(false,false);
			if(bb_base_scene.g_basePublic.m_useNetLog){
				switch(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype){
				case 1:
					//判断是否要跳转到自动推关，如果是新手引导，就不用跳
					if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward")>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") && !bb_base_scene.g_game.m_guideScene.p_IsGuideSystemStep3_1()){
						bb_base_scene.g_baseCfgInfo.m_gotosystemData="Instance:"+String.valueOf(bb_base_scene.g_basePublic.m_lastFightLog.m_chapterid);	
					}
					bb_base_scene.g_game.p_ChangeScene2(10, false);
					break;
				case 2:	
					//判断是否要跳转到精英推关
					if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward")>=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")){
						bb_base_scene.g_baseCfgInfo.m_gotosystemData="EliteInstance";	
					}
					bb_base_scene.g_game.p_ChangeScene2(10, false);
					break;
				case 3:	
					bb_base_scene.g_game.p_ChangeScene2(11, false);
					break;
				case 4:	
					bb_base_scene.g_game.p_ChangeScene2(11, false);
					break;	
				case 5:	
					bb_base_scene.g_game.p_ChangeScene2(11, false);
					break;
				case 6:
					bb_base_scene.g_baseCfgInfo.m_gotosystemData="WorldBoss";	
					bb_base_scene.g_game.p_ChangeScene2(6, false);
					break;
				case 8:
					bb_base_scene.g_baseCfgInfo.m_gotosystemData="DailyInstance";
					bb_base_scene.g_game.p_ChangeScene2(6, false);
					break;
				case 7:
					bb_base_scene.g_baseCfgInfo.m_gotosystemData="DailyInstance";
					bb_base_scene.g_game.p_ChangeScene2(6, false);
					break;
				case 11:
					bb_base_scene.g_game.p_ChangeScene2(13, false);
					break;
				case 12:	
					bb_base_scene.g_game.p_ChangeScene2(13, false);
					break;
				case 13:	
					bb_base_scene.g_game.p_ChangeScene2(14, false);
					break;		
				}
			}else{
				bb_base_scene.g_game.p_ChangeScene2(2, false);
			}
		}else if(t_tagname.compareTo("1004")==0){//技能点击跳转到提升界面
			bb_base_scene.g_baseCfgInfo.m_gotosystemData=t_tag[1];
			bb_base_scene.g_game.p_ChangeScene2(6, false);							
		}else if(t_tagname.compareTo("1005")==0){//点击开始战斗
			// Builds the formation string. Example: hero 15 in cell 1 and hero 22 in cell 4 give
			// "0,15,0,0,22,0,0,0,0". The cells are emptied and the request is for map
			// m_map_count+1.
			m_newpos="{0},{1},{2},{3},{4},{5},{6},{7},{8}";
			//获得位置值，设置到字符串中
			for(int t_i=0;t_i<9;t_i+=1){
				if(m_herocell[t_i].p_Content()!=null){
					m_newpos=bb_std_lang.replace(m_newpos, "{"+String.valueOf(t_i)+"}", m_herocell[t_i].p_Content().m_Name);
					m_herocell[t_i].p_Content2(null);
				}else{
					m_newpos=bb_std_lang.replace(m_newpos, "{"+String.valueOf(t_i)+"}", "0");
				}
			}
			//锁屏
			p_SetWaitingState(true,true,0.5f);
			/*string 阵法中的英雄id ，阵法中的id是从上往下的顺序（1号位是战最上面，2 、v3 、4 、5在中间，6 、7 、8在最下面），如果为0 代表该阵位没有放置英雄*/
			bb_base_scene.g_gamenet.p_SendGameInstanceEliteBattleBo(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid,(m_map_count+1),m_newpos);	
		}else if(t_tagname.compareTo("1006")==0){//点击自动布阵
			// An empty formation asks the server to place the heroes, and later elite maps skip
			// the formation screen.
			m_autosetpos=true;
			//锁屏
			p_SetWaitingState(true,true,0.5f);
			/*string 阵法中的英雄id ，阵法中的id是从上往下的顺序（1号位是战最上面，2 、v3 、4 、5在中间，6 、7 、8在最下面），如果为0 代表该阵位没有放置英雄*/
			bb_base_scene.g_gamenet.p_SendGameInstanceEliteBattleBo(bb_base_scene.g_basePublic.m_lastFightLog.m_copyid,(m_map_count+1),"");
		}else if(t_tagname.compareTo("1007")==0){//下一段文字
			m_layerPlotText.p_Alpha2(1.0f);
			m_fight_state=11;
		}else if(t_tagname.compareTo("1008")==0){//文字直接跳完
			m_layerPlotText.p_Alpha2(1.0f);
			// 9999 makes the lookup fail, so all lines of the current stage end.
			m_plotidx=9999;
			m_fight_state=11;
		}else if(t_tagname.compareTo("1009")==0){//点击夺回
			// If the chip is already obtained, a message is shown. Otherwise enough EP sends the
			// request for log type 3 or 4; without it, consumable 3005 is offered if any is held,
			// else the buy form while purchases remain.
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_isget==1){
				bb_base_scene.g_game.p_ShowMessage("碎片已经取得", false,2000);
			}else{	
				//判断是否有足够耐力消耗
				if( bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP") >= bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_expend_ep ){
					//锁屏
					p_SetWaitingState(true,true,0.5f);
					if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3){
						bb_base_scene.g_gamenet.p_SendRaidersPlunder(bb_base_scene.g_basePublic.m_lastFightLog.m_chipid, 
							bb_base_scene.g_basePublic.m_lastFightLog.m_playerid, 
							bb_base_scene.g_basePublic.m_lastFightLog.m_isrobot, 
							bb_base_scene.g_basePublic.m_lastFightLog.m_playername);
					}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4){
						bb_base_scene.g_gamenet.p_SendRaidersRecapture(bb_base_scene.g_basePublic.m_lastFightLog.m_rid, 
							bb_base_scene.g_basePublic.m_lastFightLog.m_chipid, 
							bb_base_scene.g_basePublic.m_lastFightLog.m_playername);
					}
				}else{
					//如果消耗时,耐力不足，谈出使用道具定义框
					int t_item_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3005);
					if( t_item_num >0 ) {  //如果背包里有耐力道具，且数量大于0
						c_List12 t_data=new c_List12().m_List_new();
						t_data.p_AddLast12(String.valueOf(t_item_num));
						t_data.p_AddLast12("3005");
						bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_shiyong_shuliang.json",5,true,true,t_data);
					}else{	//如果金币耐力的用光，谈出购买耐力界面
						//判断如果购买使用量大于购买上限就不弹出框框
						if( bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldEpTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes") > 0 ){
							c_List30 t_data2=new c_List30().m_List_new();
							t_data2.p_AddLast30(3);
							bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",
								(int)(bb_display.g_Display.p_Width()/2.0f), (int)(bb_display.g_Display.p_Height()/2.0f), 27,3,true,false,t_data2,true );
						}else{
							bb_base_scene.g_game.p_ShowMessage("耐力不足", false,2000);
						}	
					}
				}
			}
		}else if(t_tagname.compareTo("1010")==0){//点击挑战
			c_sFightLogInfo t_lastlog=bb_base_scene.g_basePublic.m_lastFightLog;
			//首先，确认该章节、该关卡是否已经完成，如果完成，客户端给予提示
			c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(t_lastlog.m_chapterid);
			c_sNormalLevel t_normalinfo=t_chapterinfo.m_normal.p_Get2(t_lastlog.m_copyid);
			c_sInstanceData t_datainfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(t_normalinfo.m_id);
			// Shows a message when no challenges are left. Without enough AP it offers consumable
			// 3004 or the buy form; otherwise it sends the battle request.
			if(t_normalinfo.m_times-t_datainfo.m_times <= 0){
				bb_base_scene.g_game.p_ShowMessage("已达挑战上限", false,2000);
			}else if( bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP")<t_chapterinfo.m_normal.p_Get2(t_lastlog.m_copyid).m_ap){	//如果体力不足
				int t_item_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3004);
				if( t_item_num >0 ) {  //如果背包里有体力道具，且数量大于0
					c_List12 t_data=new c_List12().m_List_new();
					t_data.p_AddLast12(String.valueOf(t_item_num));
					t_data.p_AddLast12("3004");
					bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_shiyong_shuliang.json",5,true,true,t_data);
				}else{	//如果体力道具用光，谈出购买体力界面
					//判断如果购买使用量大于购买上限就不弹出框框
					if( bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldApTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyApTimes") > 0 ){
						c_List30 t_data2=new c_List30().m_List_new();
						t_data2.p_AddLast30(2);
						bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",
								(int)(bb_display.g_Display.p_Width()/2.0f), (int)(bb_display.g_Display.p_Height()/2.0f), 27,3,true,false,t_data2,true );
					}else{
						bb_base_scene.g_game.p_ShowMessage("体力不足", false,2000);
					}	
				}
			}else{//否则，通过	
				bb_base_scene.g_gamenet.p_SendGameInstanceBattle(t_lastlog.m_chapterid,t_lastlog.m_copyid,t_lastlog.m_level,t_lastlog.m_battleid);
			}
		}
		return 0;
	}

	//------------------------------
	//整个怪物走完以及显示完后，再开始战场
	//------------------------------
	public final int p_GotoStartPosEnd(){
		// Called as each enemy reaches its slot; the last arrival resets the turn markers and
		// starts the fight. Example: with 4 enemies the fight starts on the fourth call.
		m_enemy_appear_count-=1;
		if(m_enemy_appear_count<=0){
			m_now_player=0;
			m_now_team=0;
			m_fight_state=1;
			m_obj_state=0;
		}
		return 0;
	}

	//------------------------------
	//功能：播放音效
	//------------------------------
	public final int p_PlayFightSound(String t__str){
		String[] t_str=bb_std_lang.split(t__str,"_");//格式："sound_文件id" 或 "sound_文件id_参数"
		// Accepts "sound_<fileid>" or "sound_<fileid>_<arg>"; other strings and unknown file ids
		// play nothing. The argument, or -1 when absent, is passed to p_PlaySnd.
		int t_strlen=bb_std_lang.length(t_str);
		if(t_strlen>1 && t_str[0].compareTo("sound")==0){
			String t_snd=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(t_str[1].trim()));
			if(t_snd.length()!=0){
				if(t_strlen==2){
					bb_base_scene.g_baseRes.m_mediamgr.p_PlaySnd(t_snd,-1,0);
				}else{
					bb_base_scene.g_baseRes.m_mediamgr.p_PlaySnd(t_snd,bb_std_lang._StringToInteger(t_str[2].trim()),0);
				}
			}
		}
		return 0;
	}

	//------------------------------
	//功能：根据id查找效果
	//------------------------------
	public final c_sEffect p_GetEffectById(int t__id){
		// Returns whatever the effect map holds for this id.
		return bb_base_scene.g_baseCfgInfo.m_effectMap.p_Get2(t__id);
	}

	public final int p_ResetChar(){
		if(m_newpos.compareTo("")!=0){
			String[] t_temppos=bb_std_lang.split(m_newpos,",");
			c_sTeam t_tempteam=new c_sTeam().m_sTeam_new();
			for(int t_i=0;t_i<9;t_i+=1){
				if(t_temppos[t_i].compareTo("0")!=0){
					t_tempteam.m_line[t_i/3].m_player[t_i%3]=p_GetCharById(bb_std_lang._StringToInteger(t_temppos[t_i].trim()));
				}
			}
			m_team[0]=t_tempteam;
			p_CreateCharPos(0,1,false);				
		}
		return 0;
	}

	//------------------------------
	//功能：当把阵法修改完后点送过了
	//逻辑：然后立即进入战斗界面
	//参数：t_issucess 是否修改阵法成功
	//------------------------------
	public final int p_OnRecvGameInstanceEliteBattleBo(boolean t__issucess){
		// On success the battle layers return, the formation sprites are cleared, the new order is
		// applied and the next map starts through state 4. On failure a message is shown and scene
		// 2 loads.
		if(t__issucess){
			//解除锁屏
			p_SetWaitingState(false,true,0.5f);
			m_layer.p_Show();
			m_layerShadow.p_Show();
			m_layerCell.p_Hide();
			p_ClearResetSprite();
			p_ResetChar();
			m_fight_state=4;
		}else{
			bb_base_scene.g_game.p_ShowMessage("OnRecvGameInstanceEliteBattleBo is OnError", false,2000);
			bb_base_scene.g_game.p_ChangeScene2(2,false);
		}
		return 0;
	}

	/**
	 * Data from UI forms is ignored here.
	 */
	@Override
	public final int p_UIReceiveMethod(c_List12 t_data){
		return 0;
	}
}
