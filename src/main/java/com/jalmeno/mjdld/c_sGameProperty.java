/*
 * Reacts to changes of named player values by pushing each new value to whatever currently shows
 * or depends on it. Both update handlers get a key with its old and new value and compare the key
 * against fixed names. They route the value to the city scene (scene id 6), the arena scene (scene
 * id 13), open forms, the shared guide and hero data maps, or the market's coin records. Keys that
 * match no branch are ignored, and both handlers return 0.
 */
package com.jalmeno.mjdld;

class c_sGameProperty extends c_sProperty{
	public final c_sGameProperty m_sGameProperty_new(){
		super.m_sProperty_new();
		return this;
	}
	public final int p_Clear2(){
		super.p_Clear2();
		return 0;
	}
	public final int p_OnDiscard(){
		super.p_OnDiscard();
		return 0;
	}
	/**
	 * Only the "Guide" key is handled, and only while the guide data map exists.
	 */
	public final int p_OnUpdateStringValue(String t_key,String t_OldValue,String t_NewValue){
		String t_1=t_key;
		if(t_1.compareTo("Guide")==0 && bb_base_scene.g_baseCfgInfo.m_guideDataMap!=null){
			// The map is rebuilt from scratch with keys 1 to 100 set to 0, so guide steps missing
			// from the new text read as 0.
			bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_Clear2();
			for(int t_i=0;t_i<100;t_i=t_i+1){
				bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_Add8(t_i+1,0);
			}
			// Entry i of the comma list (0-based) is trimmed, converted and stored under key i+1;
			// for example "3,0,5" sets keys 1, 2 and 3 to 3, 0 and 5 and leaves the rest at 0.
			String[] t_str=bb_std_lang.split(t_NewValue,",");
			for(int t_i2=0;t_i2<bb_std_lang.length(t_str);t_i2=t_i2+1){
				c_Node41 t_guidedata=bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(t_i2+1);
				t_guidedata.m_value=bb_std_lang._StringToInteger(t_str[t_i2].trim());
			}
		}
		return 0;
	}
	/**
	 * Most branches refresh the city or arena scene only while that scene is the active one, so
	 * other scenes are untouched.
	 */
	public final int p_OnUpdateIntValue(String t_key,int t_OldValue,int t_NewValue){
		String t_1=t_key;
		if(t_1.compareTo("cId")==0){
			bb_base_scene.g_gamenet.m_CharacterId=t_NewValue;
		}else{
			if(t_1.compareTo("Coin")==0){
				if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
					bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
				}
				c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
				if(t_tipsform!=null){
					t_tipsform.p_SetData(t_key,t_NewValue);
				}
			}else{
				if(t_1.compareTo("Gold")==0){
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
					}
					// The difference goes to the market as a gain or a loss, with the old amount
					// and the last recorded reason; for example 50 to 80 reports a gain of 30 with
					// 50 as the second value. An unchanged amount takes the loss branch with a
					// difference of 0.
					if(t_OldValue<t_NewValue){
						bb_base_scene.g_gmarket.p_OnCoinGain(bb_base_scene.g_gmarket.p_GetLastReason(),"Gold",t_NewValue-t_OldValue,t_OldValue);
						bb_.g_WriteLog("gmarket.OnCoinGain reason="+bb_base_scene.g_gmarket.p_GetLastReason()+"  Type=Gold  val1="+String.valueOf(t_NewValue-t_OldValue)+"   val2="+String.valueOf(t_OldValue),false);
					}else{
						bb_base_scene.g_gmarket.p_OnCoinLost(bb_base_scene.g_gmarket.p_GetLastReason(),"Gold",t_OldValue-t_NewValue,t_OldValue);
						bb_.g_WriteLog("gmarket.OnCoinLost reason="+bb_base_scene.g_gmarket.p_GetLastReason()+"  Type=Gold  val1="+String.valueOf(t_OldValue-t_NewValue)+"   val2="+String.valueOf(t_OldValue),false);
					}
					if(t_OldValue<t_NewValue && bb_base_scene.g_game!=null && bb_base_scene.g_game.m_gameScene!=null && bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowActivityRedPoint();
					}
				}else{
					if(t_1.compareTo("AP")==0){
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
							bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
						}
						// Resets the recovery timer when AP dropped, is below the maximum, and the
						// stored seconds plus whole seconds since the timer was last written reach
						// the recovery period; a stored 40 written at 100000 ms, with the tick now
						// 130000 ms, gives 30 + 40 = 70, which resets against a period of 60.
						if(t_NewValue<t_OldValue && t_NewValue<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Max && NativeTime.GetTickCount()/1000-p_GetUpdateTick("APRecoveryTime")/1000+p_GetIntValue("APRecoveryTime")>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Recover){
							p_SetIntValue("APRecoveryTime",0,0);
						}
						c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("playerinfo_form");
						if(t_form!=null){
							bb_std_lang.as(c_gPlayerInfoForm.class,t_form).p_SetData(t_key,t_NewValue);
						}
					}else{
						if(t_1.compareTo("EP")==0){
							// Same timer rule as AP, but the maximum is this object's own "EPMax"
							// value.
							if(t_NewValue<t_OldValue && t_NewValue<p_GetIntValue("EPMax") && NativeTime.GetTickCount()/1000-p_GetUpdateTick("EPRecoveryTime")/1000+p_GetIntValue("EPRecoveryTime")>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_EP_Recover){
								p_SetIntValue("EPRecoveryTime",0,0);
							}
							c_gBaseForm t_form2=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("playerinfo_form");
							if(t_form2!=null){
								bb_std_lang.as(c_gPlayerInfoForm.class,t_form2).p_SetData(t_key,t_NewValue);
							}
							if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
								bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
							}
						}else{
							if(t_1.compareTo("Lv")==0){
								if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
									bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
								}
								// The level is mirrored into the hero record stored under
								// "character_heroOnlyId"; an id of 0, a missing map or a missing
								// hero skips the copy.
								int t_char_onlyid=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId");
								if(t_char_onlyid!=0 && bb_base_scene.g_baseCfgInfo.m_heroDataMap!=null){
									c_sGameProperty t_hero_property=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_char_onlyid);
									if(t_hero_property!=null){
										t_hero_property.p_SetIntValue("hero_level",t_NewValue,0);
									}
								}
							}else{
								if(t_1.compareTo("Exp")==0){
									if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
										bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
									}
									int t_char_onlyid2=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("character_heroOnlyId");
									if(t_char_onlyid2!=0 && bb_base_scene.g_baseCfgInfo.m_heroDataMap!=null){
										c_sGameProperty t_hero_property2=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t_char_onlyid2);
										if(t_hero_property2!=null){
											t_hero_property2.p_SetIntValue("hero_exp",t_NewValue,0);
										}
									}
								}else{
									if(t_1.compareTo("Combat")==0){
										if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
											bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
										}
										// Unlike the scene updates, the message scene gets the
										// change whatever scene is active.
										bb_base_scene.g_game.m_messageScene.p_ChangeFightVal(t_OldValue,t_NewValue);
									}else{
										if(t_1.compareTo("Prestige")==0){
											if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
												bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
											}
										}else{
											if(t_1.compareTo("PvpRank")==0){
												if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
													bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene).p_SetData(t_key,t_NewValue);
												}
											}else{
												if(t_1.compareTo("AdAwardTimes")==0){
													// An open recharge form reloads its state; the new
													// count itself is not passed on.
													c_gBaseForm t_form3=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("recharge_form");
													if(t_form3!=null){
														bb_std_lang.as(c_sRecharge.class,t_form3).p_OnRecvRechargeState();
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
}
