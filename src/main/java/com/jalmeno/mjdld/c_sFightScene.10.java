package com.jalmeno.mjdld;

//继承场景基本类
class c_sFightScene extends c_sGameScene{
	int m_map_count=1;
	@Override
	public final int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		int t_eventcode=0;
		t_eventcode=t_eventid;
		if(t_eventcode==5){
			if(t_sender!=null){
				String[] t_text=bb_std_lang.split(t_sender.m_Tag,"_");
				if(t_text[0].compareTo("imgChangeSpeed")==0){
					// Event 5 returns a speed image to normal scale over 200.
					t_sender.p_TransScale(1.0f,1.0f,200,true);				
				}
			}
		}else if(t_eventcode==0){
			// Unlike event 5, this branch reads t_sender without a null check, so the sender must
			// be set for event 0.
			if(t_sender.m_Tag.compareTo("1011")==0){
				m_next_delete=1;				
			}
		}else if(t_eventcode==2000){
			// Leaving by event 2000 goes to scene 10 when a network log is in use and scene 2
			// otherwise, matching the fallback of the "1003" button.
			if(bb_base_scene.g_basePublic.m_useNetLog){
				bb_base_scene.g_game.p_ChangeScene2(10,false);
			}else{
				bb_base_scene.g_game.p_ChangeScene2(2,false);
			}
		}
		return 0;
	}
	int m_fight_state=0;
	boolean m_autosetpos=false;
	String m_newpos="";
	int m_now_player=0;
	int m_now_team=0;
	//------------------------------
	//功能：设置角色名字
	//------------------------------	
	public final int p_SetCharName(){
		//取值是0还是1，知道要不要显示名字
		int t_ishide=1-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("FightScene_Hide_Name");
		// Flips the stored flag between 0 and 1 (1-0=1, 1-1=0). This holds only while the stored
		// value is 0 or 1.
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
		// The lower clamp keeps the modulo below from dividing by zero when the player's level is
		// under every unlock level.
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
					// Unlike p_SetCharName, this loop reads m_player from every slot, so all nine
					// slots of both teams must hold a c_sChar here.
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
		// t_speed1 is the id before the switch. The message appears only when the id wrapped back
		// (or stayed), and t_speed1<2 keeps index t_speed1+1 within the three unlock levels. With
		// t_speed1=0 it shows the level from index 1 and "2倍速".
		if(t_speed2>=0 && t_speed1<2 && t_speed1>=t_speed2){
			t_str=bb_std_lang.replace(t_str, "{lv}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_PlaySpeed_OpenLv.p_Get2(t_speed1+1)));
			t_str=bb_std_lang.replace(t_str, "{speed}", String.valueOf(t_speed1+2));
			bb_base_scene.g_game.p_ShowMessage(t_str, false,2000);
		}
		return 0;
	}
	@Override
	public final int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		// The first part of the tag picks the action. Tag "1004" also needs a second part after
		// "_", which becomes the target system.
		String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
		String t_tagname="";		
		t_tagname=t_tag[0];
		if(t_tagname.compareTo("1011")==0){//设置名字的显示
			p_SetCharName();			
		}else if(t_tagname.compareTo("1000")==0){//设置场景的速度
			p_SetSceneSpeed();	
		}else if(t_tagname.compareTo("1001")==0){//战斗快速结束
			// Skipping sets the message counter to the log's total and jumps straight to state 12.
			m_map_count= bb_base_scene.g_basePublic.m_lastFightLog.m_messages;
			m_fight_state=12;
		}else if(t_tagname.compareTo("1002")==0){//直接点击抽奖面板
			if(m_layerFlop.p_GetStep()!=6){
				m_layerFlop.p_NextStep();
			}
		}else if(t_tagname.compareTo("1003")==0){//点击离开战斗场景-返回		
			// The button is disabled before the scene change so repeated taps cannot trigger it
			// again.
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
			// Nine placeholders, one per formation cell in index order. Empty cells become "0", so
			// a team with only cell 0 named "7" gives "7,0,0,0,0,0,0,0,0".
			m_newpos="{0},{1},{2},{3},{4},{5},{6},{7},{8}";
			//获得位置值，设置到字符串中
			for(int t_i=0;t_i<9;t_i+=1){
				if(m_herocell[t_i].p_Content()!=null){
					m_newpos=bb_std_lang.replace(m_newpos, "{"+String.valueOf(t_i)+"}", m_herocell[t_i].p_Content().m_Name);
					// The cell is emptied after it is read, so a later click sees no leftover
					// content.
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
			m_plotidx=9999;
			m_fight_state=11;
		}else if(t_tagname.compareTo("1009")==0){//点击夺回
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
						// The popup data holds the owned count first and the item id second.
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
			// Remaining attempts are the level's limit minus the recorded count. Zero or less
			// blocks the challenge.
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

	c_sLayer m_layer=null;//场景地面
	float m_play_speed=1.0f;//倍速
	c_sTeam m_team[]=new c_sTeam[2];
	c_sLayer m_layerShadow=null;
	c_sButton m_btnPass=null;
	c_sLayer m_layerCell=null;
	c_sHeroCell m_herocell[]=new c_sHeroCell[9];
	c_sLayer m_layerPlotText=null;
	int m_enemy_appear_count=0;
	//------------------------------
	//整个怪物走完以及显示完后，再开始战场
	//------------------------------
	public final int p_GotoStartPosEnd(){
		// Called once per enemy that finishes appearing. The fight starts only after the last one,
		// with the turn reset to the first player of team 0.
		m_enemy_appear_count-=1;
		if(m_enemy_appear_count<=0){
			m_now_player=0;
			m_now_team=0;
			m_fight_state=1;
			m_obj_state=0;
		}
		return 0;
	}
	
	c_sFlopLayer m_layerFlop=null;
	int m_next_delete=0;
	//------------------------------
	//功能：播放音效
	//------------------------------
	public final int p_PlayFightSound(String t__str){
		// Tag format is "sound_id" or "sound_id_param". Any other prefix, or a tag without "_",
		// plays nothing.
		String[] t_str=bb_std_lang.split(t__str,"_");//格式："sound_文件id" 或 "sound_文件id_参数"
		int t_strlen=bb_std_lang.length(t_str);
		if(t_strlen>1 && t_str[0].compareTo("sound")==0){
			String t_snd=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(t_str[1].trim()));
			// A missing or empty file name for the id plays nothing.
			if(t_snd.length()!=0){
				// With no third part, -1 is passed instead of a parameter.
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
		return bb_base_scene.g_baseCfgInfo.m_effectMap.p_Get2(t__id);
	}
	int m_plotidx=0;
	public final int p_ResetChar(){
		if(m_newpos.compareTo("")!=0){
			String[] t_temppos=bb_std_lang.split(m_newpos,",");
			c_sTeam t_tempteam=new c_sTeam().m_sTeam_new();
			for(int t_i=0;t_i<9;t_i+=1){
				if(t_temppos[t_i].compareTo("0")!=0){
					t_tempteam.m_line[t_i/3].m_player[t_i%3]=p_GetCharById(bb_std_lang._StringToInteger(t_temppos[t_i].trim()));
				}
			}
			// The whole team 0 is replaced by the new object, so characters in slots not listed in
			// m_newpos are dropped.
			m_team[0]=t_tempteam;
			p_CreateCharPos(0,1,false);				
		}
		return 0;
	}
	int m_obj_state=0;
	//------------------------------
	//功能：当把阵法修改完后点送过了
	//逻辑：然后立即进入战斗界面
	//参数：t_issucess 是否修改阵法成功
	//------------------------------
	public final int p_OnRecvGameInstanceEliteBattleBo(boolean t__issucess){
		if(t__issucess){
			//解除锁屏
			p_SetWaitingState(false,true,0.5f);
			m_layer.p_Show();
			m_layerShadow.p_Show();
			m_layerCell.p_Hide();
			p_ClearResetSprite();
			// p_ResetChar runs after the old sprites are cleared and before state 4 is set, so the
			// next state starts from the rebuilt team 0.
			p_ResetChar();
			m_fight_state=4;
		}else{
			bb_base_scene.g_game.p_ShowMessage("OnRecvGameInstanceEliteBattleBo is OnError", false,2000);
			bb_base_scene.g_game.p_ChangeScene2(2,false);
		}
		return 0;
	}
	@Override
	public final int p_UIReceiveMethod(c_List12 t_data){
		return 0;
	}
}
