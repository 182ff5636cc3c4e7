package com.jalmeno.mjdld;

class c_sFightScene extends c_sGameScene{
	int m_map_count=1;
	c_sSpriteSheet m_imgresfile=null;

	float m_play_speed=1.0f;
	c_sTeam[] m_team=new c_sTeam[2];
	c_sImage m_imgBg=null;
	float m_imgBgScale=1.0f;
	c_sBossHPProgressBar m_bossHPbar=null;
	c_sLayer m_layerBeforeUI=null;
	c_sButton m_btnPass=null;
	c_sLabel m_textPass=null;
		
	//layerPlot
	c_sLayer m_layerPlot=null;
	c_sLayer m_layerPlotText=null;
	c_sImage[] m_imgPlotName=new c_sImage[2];
	c_sLabel[] m_textPlotName=new c_sLabel[2];
	
	c_sRectangle m_rectFlopMask=null;
	c_List56 m_result_list=new c_List56().m_List_new(); 
	c_sSprite[] m_imgPlotHero=new c_sSprite[2];
	c_sButton m_btnReFight=null;
	c_sFlopLayer m_layerFlop=null;
	
	int m_isbtnPassShow=0;
	int m_next_delete=0;

	int m_plotidx=0;
	boolean m_skillani_delete=false;

	int m_obj_state=0;
	int m_atk_end_tick=0;
	int m_wait_time=0;

	int m_fight_state=0;
	int m_obj_state_count=0;//分摊数
	int m_multi_atk_count=1;
	c_sAttackInfo m_multi_def_block_info=null;
	
	c_sLabel m_textReFight=null;
	
	/**
	 * Drives one attack result through numbered steps, one transition per call. Odd states (1, 3,
	 * 5, 6, 9, 11, 13, 15, 17, 19, 21, 23) do nothing here and wait until something else changes
	 * m_obj_state. The result's def_id, type, damage, self_damage and nowhp lists are read by the
	 * same index, so they must stay aligned.
	 */
	public final int p_LoopChangeObjState(c_sAttackInfoS result){
		c_sChar atk_char=p_GetCharById(result.m_atk_id);
		if(atk_char==null){
			bb_std_lang.error("atk_char is Null");
		}
		int t_1=m_obj_state;
		if(t_1==0){
			m_obj_state_count=1;
			// Skill type 2 plays the skill animation first. p_OnSceneUpdate moves state 1 to 2
			// once that animation is deleted.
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
						if(t_1==4){
							m_obj_state_count=1;
							// With no skill time there is no hit. The step goes straight to the
							// after-attack buffs and sets an 800 wait that p_OnSceneUpdate uses
							// after step 24.
							if(result.m_skilltime<=0){
								m_obj_state=22;
								m_wait_time=800;
							}else{
								// Melee multi-strike with more than one damage entry hits targets
								// one at a time through states 6 and 7. All other attacks take the
								// single hit path through 5 and 8.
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
										// Reads the first entries before p_RemoveListFirst drops
										// them. Moving the removal earlier would hit the next
										// target instead.
										c_sChar def_char=p_GetCharById(result.m_def_id_List.p_First());
										int t_type=result.m_type_List.p_First();
										int t_damage=result.m_tag_damage_List.p_First();
										def_char.p_Hit(result.m_skill,t_type,t_damage,0);
										if(t_type==2){
											// Keeps the block entry for steps 10, 14, 16 and 18,
											// which then skip their per-index scans. Step 24
											// clears it.
											m_multi_def_block_info=p_GetListFirst(result);
										}
										// The next target is attacked only while this one still
										// has hp left. Otherwise the sequence ends at state 5.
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
										if(t_1==8){
											m_obj_state_count=1;
											m_obj_state=9;
											// The number of targets hit at once, each hit given
											// its index i. This replaces the 1 set just above.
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
												if(t_1==10){
													// Counts the deaths started here. If anyone died,
													// the block check waits for step 12.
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
																// A block needs type 2, a living defender and self
																// damage above 0. Each such defender counts once.
																if(t_type==2 && def_char.m_player.m_nowhp>0 && t_self_damage>0){//block
																	has_block=true;
																	m_obj_state=13;
																	m_obj_state_count+=1;
																	def_char.p_BlockAttack(atk_char,null);
																}
															}
														}
														// No death and no block, so only the attacker's jump
														// back is left.
														if(has_block==false){
															m_obj_state=21;
															atk_char.p_JumpBack();
														}
													}
												}else{
													if(t_1==11){
													}else{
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
																if(t_1==14){
																	m_obj_state_count=1;
																	// A blocked multi-strike uses the stored entry's
																	// self damage. Otherwise the first positive self
																	// damage in the list hits the attacker with type 4,
																	// and 0 is an error.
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
																		if(t_1==16){
																			m_obj_state_count=1;
																			// An attacker killed by the block dies here. The
																			// blocker's jump back is skipped in that case.
																			if(atk_char.m_player.m_nowhp==0){
																				m_obj_state=17;
																				atk_char.p_Dead();
																			}else{
																				if(m_multi_def_block_info!=null){
																					m_obj_state=19;
																					m_multi_def_block_info.m_def_char.p_JumpBack();
																				}else{
																					boolean alreadyJumpBack=false;
																					// Only the first defender with positive self damage
																					// jumps back.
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
																								if(t_1==22){
																									m_obj_state=23;
																									p_PlayBuffAfterATK();
																								}else{
																									if(t_1==23){
																									}else{
																										if(t_1==24){
																											m_obj_state_count=1;
																											m_obj_state=0;
																											// Ends this result. The tick starts the wait in
																											// p_OnSceneUpdate before fight state 1 reads the
																											// next step.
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
	
	public final int p_PlayAction(){
		// With nothing left to play, control goes back to fight state 1.
		if(m_result_list.p_Count()==0){
			m_fight_state=1;
		}else{
			c_sAttackInfoS result=m_result_list.p_First();
			p_LoopChangeObjState(result);
		}
		return 0;
	}
	
	public final int p_PassDoor(){
		// Scrolls a sixth of the scaled background width per map count. For example, width 1200,
		// scale 1.0 and map count 2 give a shift of -400.
		m_imgBg.p_TransX((int)(-(m_imgBg.m__width*this.m_imgBgScale/6.0f)*m_map_count),(int)(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PassDoorSpeed*m_play_speed),true).p_SetEvent5(this);
		m_bossHPbar.p_Hide();
		for(int i=0;i<2;i++){
			for(int j=0;j<3;j++){
				for(int k=0;k<3;k++){
					c_sChar character=m_team[i].m_line[j].m_player[k];
					// Buffs are cleared on every slot, empty ones too. Id 0 marks an empty slot,
					// which is not moved.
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
	
	public final int p_PlayFitSkillAniOver(){
		p_PlaySkillAniOver();
		return 0;
	}
	
	public final int p_ClearPlot(){
		// Both plot slots are cleared, and each may be null.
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
					// Only logs the mismatch; the ending still goes on.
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
							// The guide stage leaves for scene 6 at once, before the return button
							// and flop layer are built.
							if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==9){//guide stage
								bb_base_scene.g_game.m_guideScene.p_GuideStepOver1_1();
								p_ChangeScene3(6);
								return 0;
							}
						}
					}
					m_btnPass.p_Show();
					// The button and the mask below share tag "1002", so both route to the same
					// event handling.
					m_btnPass.m_Tag="1002";
					m_textPass.p_Text2("<C24>返回<CE>");
					m_isbtnPassShow=1;
					
						m_rectFlopMask=new c_sRectangle().m_sRectangle_new();
						// A full-screen mask at z 8 with alpha 0.85 takes touches behind the flop
						// layer.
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
						// Only log type 1 gets a replay button, and it starts hidden.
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
	
	@Override
	public final int p_OnSceneUpdate(){
		// A pending restore is handled before anything else in the frame, and nothing else runs
		// that frame.
		if(m_next_delete!=0){
			m_next_delete=0;
			p_RestoreFight();
		}else{
			if(m_skillani_delete){
				p_ClearSkillAni();
				m_skillani_delete=false;
				// State 2 then lets p_LoopChangeObjState move on to the pre-attack buffs.
				p_PlaySkillAniOver();
				m_obj_state=2;
			}else{
				if(m_atk_end_tick>0){
					// The wait is scaled by m_play_speed, so a larger value makes it longer. For
					// example, 500 × 2.0 waits 1000 ticks.
					if((float)(NativeTime.GetTickCount()-m_atk_end_tick)<(float)(m_wait_time)*(float)(m_play_speed)){
						return 0;
					}else{
						m_atk_end_tick=0;
						// 500 is the default wait until a step sets another, as step 4 sets 800.
						m_wait_time=500;
					}
				}
				int t_2=m_fight_state;
				if(t_2==1){
					if(p_IsPlayPlot()){
						m_fight_state=10;
						p_PlayPlot();
					}else if(!p_isEnd()){
						m_fight_state=2;
						p_SetMapStart();
						// If reading the log fails, the scene drops back to state 1 and tries
						// again on a later frame.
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
						// Passing the door waits until the current attack result has finished at
						// state 0. State 25 keeps it from starting twice.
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
				if(m_isbtnPassShow==2){
					m_isbtnPassShow=3;
					// Short-circuit order matters here. GuideStep5_5 runs only if GuideStep2_5
					// returns false, and GuideSystemStep3_1 only if both return false.
					if(!bb_base_scene.g_game.m_guideScene.p_GuideStep2_5() && !bb_base_scene.g_game.m_guideScene.p_GuideStep5_5()){
						if(!bb_base_scene.g_game.m_guideScene.p_GuideSystemStep3_1()){
						}
					}
				}
			}
		}
		return 0;
	}
}
