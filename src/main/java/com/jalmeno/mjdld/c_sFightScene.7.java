package com.jalmeno.mjdld;

class c_sFightScene extends c_sGameScene{
	int m_map_count=1;
	c_sLogInfo m_loginfo=null;
	c_sSpriteSheet m_imgresfile=null;
	c_sCocoStudioAnimation m_resfile=null;
	c_sLayer m_layer=null;
	c_sTeam[] m_team=new c_sTeam[2];
	c_sLayer m_layerShadow=null;
	c_sLabel m_textlogcount=null;
	c_sLayer m_layerCell=null;
	c_sHeroCell[] m_herocell=new c_sHeroCell[9];
	float[] m_proCellLeftX={36.0f,23.0f,10.0f};
	float[] m_proCellY={46.0f,66.0f,86.0f};
	c_sLayer m_layerPlot=null;
	c_sLayer m_layerPlotText=null;
	c_sImage[] m_imgPlotName=new c_sImage[2];
	c_sLabel[] m_textPlotName=new c_sLabel[2];
	c_IntMap17 m_resetposBgMap=(new c_IntMap17()).m_IntMap_new();
	c_IntMap17 m_resetposSignMap=(new c_IntMap17()).m_IntMap_new();
	c_IntMap11 m_resetposEffectMap=(new c_IntMap11()).m_IntMap_new();
	c_List56 m_result_list=(new c_List56()).m_List_new();
	c_sSprite[] m_imgPlotHero=new c_sSprite[2];
	int m_fight_stage=1;
	int m_plotidx=0;
	boolean m_is_map_start=true;
	int m_fight_state=0;
	c_sPlotConfig m_plotinfo=null;
	boolean m_autosetpos=false;
	/**
	 * m_plotinfo.m_pos selects side 0 or 1, matching the two-element plot arrays. Any sprite
	 * already on that side is discarded and rebuilt.
	 */
	public final int p_PlayPlot(){
		m_layerPlot.p_Show();
		if(m_imgPlotHero[m_plotinfo.m_pos]!=null){
			m_imgPlotHero[m_plotinfo.m_pos].p_Discard();
			m_imgPlotHero[m_plotinfo.m_pos]=null;
		}
		c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(m_plotinfo.m_imgheroid);
		String t_hero_model=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_hero.m_model);
		// Model 10500 is replaced by model 10501 when the "Sex" property is 2.
		if(t_hero.m_model==10500 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Sex")==2){
			t_hero_model=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(10501);
		}
		m_imgPlotHero[m_plotinfo.m_pos]=(new c_sSprite()).m_sSprite_new();
		m_imgPlotHero[m_plotinfo.m_pos].p_Create11(m_layerPlot,0,0,m_resfile,t_hero_model,"");
		m_imgPlotHero[m_plotinfo.m_pos].p_SetAction("stand",true);
		// The speaker is drawn in front at scale 2. A sprite already on the other side is dimmed
		// to 0.3 grey at scale 1.5, and only side 1 is flipped horizontally.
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
		// These two name keys show the player's "Name" property instead of a language lookup.
		if(t_heroname.compareTo("Hero_Name_500")==0 || t_heroname.compareTo("Hero_Name_501")==0){
			m_textPlotName[m_plotinfo.m_pos].p_Text2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"));
		}else{
			m_textPlotName[m_plotinfo.m_pos].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroname));
		}
		// The text starts fully transparent and fades to opaque over 1000.
		m_layerPlotText.p_Alpha2(0.0f);
		m_layerPlotText.p_Text2("<C24>"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_plotinfo.m_content)+"<CE>");
		m_layerPlotText.p_TransAlpha(1.0f,1000,true);
		return 0;
	}
	public final int p_EliteReSetPos(){
		m_layer.p_Hide();
		m_layerShadow.p_Hide();
		m_layerCell.p_Show();
		// Slot t_i maps to column t_i/3 and row t_i%3, the same indexing used for
		// m_team[0].m_line. For example, slot 5 is column 1 (x 23%) and row 2 (y 86%).
		for(int t_i=0;t_i<9;t_i=t_i+1){
			c_sImage t_img=(new c_sImage()).m_sImage_new();
			// A slot counts as unlocked once the player's Lv reaches that slot's unlock level.
			// Frame 0 of "elitesetpos" marks it locked and frame 1 marks it unlocked.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Get2(t_i)){
				t_img.p_Create5(m_layerCell,0,0,m_imgresfile,"elitesetpos",0,false);
			}else{
				t_img.p_Create5(m_layerCell,0,0,m_imgresfile,"elitesetpos",1,false);
			}
			t_img.p_PercentX2(m_proCellLeftX[t_i/3]);
			t_img.p_PercentY2(m_proCellY[t_i%3]);
			// The stacking order per slot is background 2, after effect 3, hero 4, before effect 5
			// and sign 6.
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
			// Each slot owns two effect keys, 2*t_i for the after effect and 2*t_i+1 for the
			// before effect. Slot 4 therefore uses keys 8 and 9.
			m_resetposEffectMap.p_Add14(t_i*2,t_effectafter);			
			c_sSprite t_effectbefore=(new c_sSprite()).m_sSprite_new();
			t_effectbefore.p_Create11(m_layerCell,(int)(t_img.p_X()-t_img.m__width/2.0f),(int)(t_img.p_Y()-t_img.m__height/2.0f),
				m_resfile,"zhandoubuzhen_001","");
			t_effectbefore.p_Z2(5.0f);
			m_resetposEffectMap.p_Add14(t_i*2+1,t_effectbefore);			
			c_sChar t_char=m_team[0].m_line[t_i/3].m_player[t_i%3];
			if(t_char.m_player.m_id!=0){
				String t_actionname=bb_base_scene.g_baseCfgInfo.p_GetModelById(t_char.m_player.m_hero.m_model);
				c_sSprite t_resetposSprite=(new c_sSprite()).m_sSprite_new();
				t_resetposSprite.p_Create11(null,0,0,m_resfile,t_actionname,"");
				if(t_char.m_player.m_nowhp>0){
					t_resetposSprite.p_SetAction("stand",true);
				}else{
					// The sign is shown only for occupied slots whose hero has no HP left.
					m_resetposSignMap.p_Get2(t_i).p_Show();
					t_resetposSprite.p_SetAction("die",true);
				}
				// The sprite name holds the player id as text.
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
	 * Decides only once the attack log is used up; while entries remain it returns false and
	 * leaves all state alone. If m_iswin is neither 0 nor 1, it also returns false with an empty
	 * log.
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
				// On a loss, play moves to the next map (state 4) only when more maps remain and
				// the left team still has HP. Otherwise it goes to the closing stage 7 and state
				// 12.
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_iswin==0){
					if(m_map_count<bb_base_scene.g_basePublic.m_lastFightLog.m_messages && t_all_hp_left!=0){
						m_fight_state=4;
					}else{
						m_fight_stage=7;
						m_plotidx=0;
						m_fight_state=12;
					}
					t_isend=true;
				}else if(bb_base_scene.g_basePublic.m_lastFightLog.m_iswin==1){
					// Map 1 sets stage 2, map 2 sets stage 4, and any later map sets stage 6. The
					// plot index restarts at 0, and both are set before p_IsPlayPlot is called.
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
						if(m_map_count>=bb_base_scene.g_basePublic.m_lastFightLog.m_messages){
							m_fight_stage=7;
							m_plotidx=0;
							m_fight_state=12;
						}else{
							// For log type 2, auto placement requests map m_map_count+1 at once
							// and waits. Otherwise it opens the manual formation screen through
							// p_EliteReSetPos.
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
	 * Unlike the other team loops, this one skips null characters.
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
	 * Runs only once per map. The flag is cleared only after start buffs and start replies have
	 * been applied, with buffs first.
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
				// Type 1 adds to HP and type 2 adds to anger; any other type raises an error.
				if(t_startreply.m_type==1){
					t_char2.m_player.m_nowhp+=t_startreply.m_damage;
				}else if(t_startreply.m_type==2){
					t_char2.m_player.m_anger+=t_startreply.m_damage;
				}else{
					bb_std_lang.error("PlayBuffAfterATK startreply.type is error");
				}
				// p_CheckPlayer runs before the HP test, so the choice between hit and dead uses
				// the checked HP.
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
	 * Consumes exactly one log entry from the head per call and returns false when the log is
	 * empty.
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
			// Anger is overwritten with the logged value, not added to.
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
			// Defender and damage data are read only when skilltime is positive. The buff lists
			// below are copied in either case.
			if(t_result.m_skilltime>0){
				t_result.m_skill=bb_base_scene.g_baseCfgInfo.p_GetSkillById(t_atklog.m_skillid);
				// Skill ids 1001–3000 and ids from 5001 up get type 1; all others get type 2.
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
					// Priority is dodge (1), then crit (3), then block (2), otherwise normal (4).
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
					// The attacker loses the block damage and the defender loses the main damage.
					// The recorded HP values are read after p_CheckPlayer.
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
	public final int p_SetStateBeforeAtk(){
		for(int t_i=0;t_i<2;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				for(int t_k=0;t_k<3;t_k=t_k+1){
					c_sChar t_char=m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char.m_player.m_id!=0){
						// Characters with id 0 are skipped. Below the skill threshold the anger
						// sprite is cleared; at or above it the sprite is created.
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
}
