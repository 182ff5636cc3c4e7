package com.jalmeno.mjdld;

class c_sFightScene extends c_sGameScene{
	int m_map_count=1;
	c_sLogInfo m_loginfo=null;
	c_IntMap10 m_modelMap=new c_IntMap10().m_IntMap_new();
	int m_mapid=0;
	boolean m_isbeforebg=true;
	int m_plot=0;
	c_sSpriteSheet m_imgresfile=null;
	c_sCocoStudioAnimation m_resfile=null;
	c_sLayer m_layer=null;
	float m_play_speed=1.0f;
	c_sTeam[] m_team=new c_sTeam[2];
	c_sLayer m_layerBg=null;
	c_sImage m_imgBg=null;
	float m_imgBgScale=1.0f;
	c_sLayer m_layerShadow=null;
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
	c_sImage[] m_imgMapCountNow=new c_sImage[3];
	c_sLayer m_layerAfterUI=null;
	c_sImage m_imgChangeSpeedBg=null;
	c_sImage m_imgChangeSpeedX=null;
	c_sImage[] m_imgChangeSpeed=new c_sImage[3];
	c_sLayer m_layerBeforeUI=null;
	c_sButton m_btnPass=null;
	c_sLabel m_textPass=null;
	c_sLayer m_layerFitSkill=null;
	c_sLayer m_layerCell=null;
	c_sRectangle m_rectResetpos=null;
	c_sHeroCell[] m_herocell=new c_sHeroCell[9];
	float[] m_proCellLeftX=new float[]{36.0f,23.0f,10.0f};
	float[] m_proCellY=new float[]{46.0f,66.0f,86.0f};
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
	int m_enemy_appear_count=0;
	float[] m_proLeftX=new float[]{34.9f,34.0f,33.4f,25.4f,23.8f,22.2f,15.0f,12.8f,10.5f};
	float[] m_proRightX=new float[]{65.1f,66.0f,66.6f,74.6f,76.2f,77.8f,85.0f,87.2f,89.5f};
	float[] m_proY=new float[]{47.0f,66.0f,86.0f};
	float[] m_scaleY=new float[]{0.95f,1.0f,1.05f};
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
	c_sFlopLayer m_layerFlop=null;
	int m_isbtnPassShow=0;
	int m_next_delete=0;
	int m_fight_stage=1;
	int m_plotidx=0;
	boolean m_is_map_start=true;
	float m_uishowalpha=1.0f;
	boolean m_skillani_delete=false;
	c_sSkillAniSprite m_skillani=null;
	int m_obj_state=0;
	int m_atk_end_tick=0;
	int m_wait_time=0;
	int m_fight_state=0;
	c_sPlotConfig m_plotinfo=null;
	c_StringMap28 m_playedplot=new c_StringMap28().m_StringMap_new();
	boolean m_autosetpos=false;
	int m_obj_state_count=0;
	int m_multi_atk_count=1;
	c_sAttackInfo m_multi_def_block_info=null;
	c_sLabel m_textReFight=null;
	String m_newpos="";
	int m_now_player=0;
	int m_now_team=0;
	public final c_sFightScene m_sFightScene_new(){
		super.m_sGameScene_new();
		return this;
	}
	/**
	 * Rebuilds m_loginfo from the stored text of one map's fight log, discarding the previous one
	 * first. There are no bounds checks, so every line the layout expects must be present. Always
	 * returns 0.
	 */
	public final int p_LoadLog(int t_map_count){
		String[] t_fields;
		if((this.m_loginfo)!=null){
			this.m_loginfo.p_Discard();
		}
		this.m_loginfo=new c_sLogInfo().m_sLogInfo_new();
		// t_map_count indexes the log array directly and must be within its range.
		String t_textinfo=bb_base_scene.g_basePublic.m_lastFightLog.m_log[t_map_count];
		String[] t_lines=bb_std_lang.emptyStringArray;
		// An empty log only shows a message for 2000 ms. m_loginfo is then left as a fresh object
		// with no heroes or records.
		if(t_textinfo.compareTo("")==0){
			bb_base_scene.g_game.p_ShowMessage("\u627e\u4e0d\u5230\u6218\u6597\u8bb0\u5f55\u4e86\u2026\u2026",false,2000);
		}else{
			int t_logidx=0;
			// Tries CRLF first and falls back to LF. A log that is still one line under both is
			// treated as an error.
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
			// Attacker heroes, comma separated. Each is heroid_id_pos_hp_anger, and all five
			// fields are required.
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
			// One line follows each hero list unread, so the defenders sit at index 2 and the
			// start-buff count at index 4.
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
			t_logidx+=1;
			t_logidx+=1;
			t_list=bb_std_lang.split(t_lines[t_logidx],",");
			t_logidx+=1;
			t_buffnum=bb_std_lang._StringToInteger(t_list[0].trim());
			for(int t_i3=0;t_i3<t_buffnum;t_i3=t_i3+1){
				t_list=bb_std_lang.split(t_lines[t_logidx],",");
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
			// Start replies are target_type_damage, listed after the count like the start buffs.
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
			// Attack records run to the end of the text. A line whose first field is empty is
			// skipped as a separator between records.
			while(t_logidx<bb_std_lang.length(t_lines)){
				t_list=bb_std_lang.split(t_lines[t_logidx],",");
				t_logidx+=1;
				if(t_list[0].compareTo("")!=0){
					c_sLogAtkInfo t_loginfo_atk=new c_sLogAtkInfo().m_sLogAtkInfo_new();
					// Record header: round, attacker id, attacker anger.
					t_loginfo_atk.m_round=bb_std_lang._StringToInteger(t_list[0].trim());
					t_loginfo_atk.m_atkid=bb_std_lang._StringToInteger(t_list[1].trim());
					t_loginfo_atk.m_atkanger=bb_std_lang._StringToInteger(t_list[2].trim());
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					String[] t_atkbuffs=t_list;
					int t_k=0;
					while(t_k<bb_std_lang.length(t_atkbuffs)){
						String t_node=t_atkbuffs[t_k];
						t_k+=1;
						// A zero buff id is dropped, so the buff list holds only nonzero ids.
						if(bb_std_lang._StringToInteger(t_node.trim())!=0){
							t_loginfo_atk.m_atkbuff_List.p_AddLast30(bb_std_lang._StringToInteger(t_node.trim()));
						}
					}
					t_list=bb_std_lang.split(t_lines[t_logidx],",");
					t_logidx+=1;
					t_loginfo_atk.m_skilltime=bb_std_lang._StringToInteger(t_list[0].trim());
					// The skill-id line, the target-count line and the per-target lines appear
					// only when skilltime is above zero. Otherwise the next line read is the
					// after-damage list.
					if(t_loginfo_atk.m_skilltime>0){
						t_list=bb_std_lang.split(t_lines[t_logidx],",");
						t_logidx+=1;
						t_loginfo_atk.m_skillid=bb_std_lang._StringToInteger(t_list[0].trim());
						t_list=bb_std_lang.split(t_lines[t_logidx],",");
						t_logidx+=1;
						t_loginfo_atk.m_defnum=bb_std_lang._StringToInteger(t_list[0].trim());
						int t_d=1;
						// Each target takes two lines. The first has eight fields: defid, current
						// hp, damage, dodge, crit, block, block id, block damage. The second is
						// its buff-id list.
						while(t_d<=t_loginfo_atk.m_defnum){
							t_list=bb_std_lang.split(t_lines[t_logidx],",");
							t_logidx+=1;
							c_sDamageInfo t_damage=new c_sDamageInfo().m_sDamageInfo_new();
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
					// Five list lines follow in this fixed order: damage after, buffs before,
					// buffs after, damage before, buffs removed. Damage entries are
					// target_type_damage. Buff entries are id_target, except removals, which are
					// target_id. Entries whose first field is 0 are dropped.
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
						if(t_list[0].compareTo("")!=0){
							c_sTalentLog t_talent=new c_sTalentLog().m_sTalentLog_new();
							t_talent.m_opcode=t_list[0];
							t_talent.m_talentlog=t_list[1];
							t_loginfo_atk.m_talent_List.p_AddLast55(t_talent);
						}else{
							break;
						}
					}
					this.m_loginfo.m_log_List.p_AddLast53(t_loginfo_atk);
				}
			}
		}
		return 0;
	}
}
