/*
 * Carries one request to the game server and its reply. p_SendData stores the request and turns
 * the URL template into the real URL, then hands it to g_gamenet as a static request, a POST or a
 * GET. p_OnLoop is polled with the current tick and either resends after m_timeOutVal or gives up.
 * p_Recv parses the reply and checks its Seq and Op, and p_DealRecv then sends an "Error" to
 * p_OnError or runs the server push messages in p_DealMessage before the subclass hook p_OnRecv.
 * Much of the work writes shared state on bb_base_scene's global game, network and config objects.
 */
package com.jalmeno.mjdld;

//---------------------
//类设计说明：
//构造一个网络通信包基类,处理Op+Seq字段

//收到包后完成：p_Recv
//超时处理完成：p_OnTimeOut
class c_sPktObj
{
	/**
	 * Set from the reply's "Seq" item in p_Recv; 0 means the item was missing, and the reply is
	 * then rejected.
	 */
	int m_seq=0;
	/**
	 * Tick of the last send, the baseline for p_OnLoop's timeout; while it is 0 no timeout is
	 * checked, and in this class only p_Resend stamps it.
	 */
	int m_timer;
	/**
	 * Resends left: 0 makes the next timeout end in the connection-timeout scene change, and -1
	 * hands the timeout to p_OnTimeOut with no resend.
	 */
	int m_resendCnt;
	/**
	 * Replaces "{api}" in the URL and must equal the reply's "Op"; an empty value selects the
	 * static-request path.
	 */
	String m_Op;
	String m_url;
	
	/**
	 * Request body as passed in, without the "&fx=" suffix; p_Resend does nothing while it is
	 * empty.
	 */
	String m_sendText;
	boolean m_isPost;
	/**
	 * Set true only by a full successful p_Recv; once true, p_OnLoop never times out.
	 */
	boolean m_isRecvRes;
	String m_recvText;
	/**
	 * Null when the reply text does not parse as a JSON object; p_Recv and p_DealRecv then return
	 * false.
	 */
	c_JSONObject m_jsonPkt=null;
	
	/**
	 * Compared with differences of NativeTime.GetTickCount values, so it is in the same units.
	 */
	int m_timeOutVal=15000;	//超时
	String m_errtext;
	/**
	 * Token from the last reply; when it is non-empty, a URI-encoded copy becomes the network
	 * object's m_Token.
	 */
	String m_Token;
	public c_sPktObj() {
		m_timer=0;
		m_resendCnt=0;
		m_Op="";
		m_url="";
		m_sendText="";
		m_isPost=false;
		m_isRecvRes=false;
		m_recvText="";
		m_jsonPkt=null;
		m_timeOutVal=15000;
		m_errtext="";
		m_Token="";
	}
	/**
	 * Returns this so construction can be chained, as done for c_sMarqueeInfo in p_DealMessage.
	 */
	public final c_sPktObj m_sPktObj_new() {
		return this;
	}
/**
 * Extra Pkt Param 
 * @param szSendData
 * @return 
 */	
	public final String p_MixSendData(String szSendData){
		// Appends the tick modulo 1000, 0 to 999; tick 123456 gives "&fx=456". The suffix is added
		// even to empty data, and the caller's stored text stays unchanged.
		szSendData+="&fx="+String.valueOf(NativeTime.GetTickCount()%1000);
		return szSendData;
	};
	
	public final int p_SendData(String url,String opCode,String szSendData,int resendCnt,boolean isPost){
		// An empty URL returns at once, so no field is stored and nothing is sent.
		if(url.length()==0) return 0;
		m_resendCnt=resendCnt;
		m_Op=opCode;
		// With op "Login", "a/{api}" becomes "a/Login"; an empty op simply removes the
		// placeholder.
		m_url=bb_std_lang.replace(url,"{api}",m_Op);
		m_sendText=szSendData;
		m_isPost=isPost;
		
		// Only the GET path uses the mixed data; POST sends m_sendText unchanged.
		String mixSendData=p_MixSendData(szSendData);

		if(m_Op.length()==0){
			// The packet object itself is passed, not a URL and body.
			bb_base_scene.g_gamenet.p_RequestStaticPkt(this);
			bb_base_scene.g_gamenet.p_WriteLog("reaquesturl [URL:]"+m_url);
		}else{
			if(m_isPost){
				bb_base_scene.g_gamenet.p_Post(m_url,m_sendText,false);				
				bb_base_scene.g_gamenet.p_WriteLog("Post [URL:]"+m_url+" Content:"+m_sendText);
			}else{
				// The UTF-8 encoded data is sent, while the log shows the unencoded text.
				bb_base_scene.g_gamenet.p_Send2(m_url,bb_uri.g_EncodeUTF8(mixSendData),false);				
				bb_base_scene.g_gamenet.p_WriteLog("Send [URL:]"+m_url+"?"+mixSendData);
			}
		}	
		return 0;
	};
	
	public final int p_SetPktContent(String text){
		m_recvText=text;
		// as yields null when the parsed data is not a JSON object.
		m_jsonPkt=bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(text));
		return 0;
	};
	
	//子类只收到正确包处理	
	public boolean p_OnRecv(){
		return true;
	};
	//子类如果需要单独处理错误,可覆盖此方法
	public int p_OnError(String errcode){
		return 0;
	}

	/**
	 * Replays the stored request to the same URL and restamps m_timer, so each resend gets a full
	 * new timeout window; a GET gets a fresh fx suffix.
	 */
	public final int p_Resend(){
		if(m_sendText.length()>0){
			m_timer=NativeTime.GetTickCount();
			if(m_Op.length()==0){
				bb_base_scene.g_gamenet.p_RequestStaticPkt(this);				
			}else{
				if(m_isPost){
					bb_base_scene.g_gamenet.p_Post(m_url,m_sendText,false);				
					bb_base_scene.g_gamenet.p_WriteLog("RePost [URL:]"+m_url+" Content:"+m_sendText);
				}else{
					bb_base_scene.g_gamenet.p_Send2(m_url,bb_uri.g_EncodeUTF8(p_MixSendData(m_sendText)),false);				
					bb_base_scene.g_gamenet.p_WriteLog("ReSend [URL:]"+m_url+"?"+m_sendText);
				}
			}	
		}
		return 0;
	}
	
	/**
	 * Hook run by p_OnLoop when a packet with m_resendCnt -1 times out.
	 */
	public int p_OnTimeOut(){
		return 0;
	}
	
	//检查超时,按剩余重发次数重发或结束
	public final boolean p_OnLoop(int now){
		if(m_isRecvRes==false && m_timer>0 && now>m_timer+m_timeOutVal){
 			if(m_resendCnt==0){
 				//连接超时
 				bb_.g_WriteLog("@@@@@@@@@@@ NetTimeOut",false);
 				bb_.g_WriteLog("TimeOut: "+m_url+"?"+m_sendText, false);
 				bb_base_scene.g_game.p_ShowMessage("与服务器连接超时",false,2000);
 				// Switches to scene 2 and clears the waiting state of the scene now current.
 				bb_base_scene.g_game.p_ChangeScene2(2,false);
 				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
 				return false; 				
 			}else if(m_resendCnt==-1){
 				p_OnTimeOut();
 				return false;
 			}else{
 				p_Resend();
 				// Runs after the resend; a start value below -1 never reaches 0 or -1, so such a
 				// packet resends on every timeout.
 				m_resendCnt--;
 			}		
		}
		return true;
	}

	public final int p_Discard(){
		return 0;
	};	
	
	public final int p_DealMessage(){
		// Needs m_jsonPkt to be non-null, which p_DealRecv checks before calling. "Msg" holds
		// "Type:argument" strings.
		c_JSONArray m_msg=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Msg"));
		if(m_msg!=null){
			c_Enumerator7 it=m_msg.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_JSONDataItem data=it.p_NextObject();
				// msgData[0] is the type and msgData[1] the argument; several branches read
				// msgData[1] without checking the length.
				String[] msgData=bb_std_lang.split(data.p_ToString(),":");
				String msgType=msgData[0];
				if(msgType.compareTo("LoginMailNew")==0){
					bb_base_scene.g_baseCfgInfo.m_Email_Sys_Send=0;
					bb_base_scene.g_baseCfgInfo.m_Email_Notice_Send=0;
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewMail",1,0);
				}else if(msgType.compareTo("LoginMail")==0){
					// Only a positive value is stored, together with the local tick of receipt; 0
					// or less is ignored.
					if(bb_std_lang._StringToInteger(msgData[1].trim())>0){
						bb_base_scene.g_baseCfgInfo.m_Email_Send_Time=bb_std_lang._StringToInteger(msgData[1].trim());
						bb_base_scene.g_baseCfgInfo.m_Email_Send_Tick=NativeTime.GetTickCount();
					}
				}else if(msgType.compareTo("Mail")==0){
					if(bb_std_lang._StringToInteger(msgData[1].trim())>0){
						bb_base_scene.g_baseCfgInfo.m_Email_Send_Time=bb_std_lang._StringToInteger(msgData[1].trim());
						bb_base_scene.g_baseCfgInfo.m_Email_Send_Tick=NativeTime.GetTickCount();
					}else{
						// A value of 0 or less means new system mail: scene 6 shows red point
						// 10012, and any other scene sets the NewMail flag for later.
						bb_base_scene.g_baseCfgInfo.m_Email_Sys_Send=0;
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
							bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10012,"");
						}else{
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewMail",1,0);
						}
					}
				}else if(msgType.compareTo("NoticeMail")==0){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NoticeMail",1,0);
					bb_base_scene.g_baseCfgInfo.m_Email_Notice_Send=0;
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10012,"");
					}else{
						bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewMail",1,0);
					}
				}else if(msgType.compareTo("TaskFinish")==0){
					//不用处理
				}else if(msgType.compareTo("Raiders")==0){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewRobReport",1,0);
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRobRedPoint();
					}
					else if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
						bb_std_lang.as(c_sRobScene.class,bb_base_scene.g_game.m_gameScene).m_ui_report_redpoint.p_Show();
					}
					// The argument is optional here; when present it is passed to p_ReduceItem
					// with 4 and 1, and scene 11 is told about it.
					if(bb_std_lang.length(msgData)>1){
						bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,bb_std_lang._StringToInteger(msgData[1].trim()),1);
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
							bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
							bb_std_lang.as(c_sRobScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvConsumable(true);
						}
					}
				}else if(msgType.compareTo("NewAct")==0 || msgType.compareTo("ActFinish")==0){
					//不用处理
				}else if(msgType.compareTo("Pvp")==0){
					if(bb_std_lang.length(msgData)>1){
						bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("PvpRank",bb_std_lang._StringToInteger(msgData[1].trim()),0);
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
							bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
							bb_base_scene.g_gamenet.p_SendPvpRefresh();
						}
					}
				}else if(msgType.compareTo("WorldBoss")==0){//世界BOSS
					// Stores the raw argument text, not a number.
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("WorldBossDeadInfo",msgData[1],0);
					//刷新界面
					c_gActivityForm form=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
					if(form!=null && form.m_now_page==1){
						form.p_OpenResultsLayer();
					}
				}else if(msgType.compareTo("Liveness")==0){//活跃度改变
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LivenessChange",1,0);
				}else if(msgType.compareTo("Recharge")==0){//充值成功
					// Everything after "Recharge:" is split on commas. "60,600,1,a,b" adds 600
					// Gold, passes 60 divided by m_Rmb2GoldRate (integer division) to
					// p_OnIAPSuccess, takes field 2 "1" as a first recharge, and grants items "a"
					// and "b".
					String value=bb_std_lang.replace(data.p_ToString(),"Recharge:","");
					bb_base_scene.g_baseCfgInfo.m_rechargeDataArr=bb_std_lang.split(value,",");
					c_sGameProperty prop= bb_base_scene.g_baseCfgInfo.m_GameProperty;
					bb_base_scene.g_gmarket.p_SetLastReason("Recharge");
					prop.p_SetIntValue("Gold",prop.p_GetIntValue("Gold")+bb_std_lang._StringToInteger(bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[1].trim()),0);	
					bb_base_scene.g_gmarket.p_OnIAPSuccess(bb_std_lang._StringToInteger(bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[0].trim())/bb_base_scene.g_gmarket.m_Rmb2GoldRate,"CP","");
					if(bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[2].compareTo("1")==0){
						c_gFirstRechargeForm form=bb_std_lang.as(c_gFirstRechargeForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("first_recharge_form"));
						if(form!=null){
							bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("first_recharge_form");
						}
						
						String itemStr="";
						boolean isFirst=true;
						// Fields from index 3 on are joined for the tip, even type 7 entries that
						// are not granted; type 8 adds m_num to the property named m_name, and
						// every other type goes to p_AddItem.
						for(int i=3;i<bb_std_lang.length(bb_base_scene.g_baseCfgInfo.m_rechargeDataArr);i++){
							if(isFirst){
								isFirst=false;
								itemStr=bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[i];
							}else{
								itemStr=itemStr+","+bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[i];
							}
							c_sItemStrInfo info=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[i],true);
							if(info.m_type==7){//该类型不加入
							}else if(info.m_type==8){
								//更新属性
								bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(info.m_name,bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(info.m_name)+info.m_num,0);
							}else{
								bb_base_scene.g_baseCfgInfo.p_AddItem(info.m_type,info.m_id,info.m_onlyid,info.m_num);
							}
						}
						bb_base_scene.g_baseCfgInfo.m_Has_Recharge_Record=true;
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
							bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_HideLeftBtn(10010);	
						}
						bb_base_scene.g_game.m_messageScene.p_ShowItemTips(itemStr,bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_First_Tip"),true,true);
					}
					bb_base_scene.g_gamenet.p_SendRechargeState(true);
					//加钻石提示
					if(bb_std_lang._StringToInteger(bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[1].trim())>0){
						String szText=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_Result_0"),"{VAL}",bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[1]);
						bb_base_scene.g_game.p_ShowMessage(szText,false,2000);
					}
					// Compares the text of field 0 with the month card price; on a match the two
					// month card properties are fetched again.
					if(bb_base_scene.g_baseCfgInfo.m_rechargeDataArr[0].compareTo(String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardPrice))==0){
						//开通月卡
						bb_base_scene.g_gamenet.p_SendGetProperty("MonthCardExpireTime,LastGetMonthCardTime");
					}
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowActivityRedPoint();//刷新充值按钮
					}
				}else if(msgType.compareTo("GuildInvite")==0){
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildInvite",1,0);
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10002,bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildInvite"));
					}
				}else if(msgType.compareTo("GuildPlayerLog")==0){//有联盟日志需要同步
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildPlayerLog",1,0);
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10002,bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildPlayerLog"));
					}					
				}else if(msgType.compareTo("GuildAgree")==0){//通过申请人数改变
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildAgreeNum",1,0);
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10002,bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildAgree"));
					}									
				}else if(msgType.compareTo("GuildEp")==0){//有新增联盟商店，需要同步
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildEp",1,0);
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10002,bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildEp"));
					}									
				}else if(msgType.compareTo("GuildKicking")==0){//有人离开联盟
					// A kick naming this character returns it to scene 6 from scene 14 and clears
					// GuildId; a kick naming another player only updates an open guild scene.
					if(bb_base_scene.g_gamenet.m_CharacterId==bb_std_lang._StringToInteger(msgData[1].trim())){//self
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
							bb_base_scene.g_game.p_ChangeScene2(6,false);
						}
						bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildId",0,0);
						bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildKicking"),false,2000);
					}else{//other
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
							bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_GuildKickPlayer(bb_std_lang._StringToInteger(msgData[1].trim()));
						}
					}
				}else if(msgType.compareTo("GuildPlayerArgee")==0){//通过联盟申请
					c_gGuildForm form=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
					if(form!=null){
						bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("guild_form");
					}
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildId",bb_std_lang._StringToInteger(msgData[1].trim()),0);
					bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildPlayerArgee"),false,2000);
				}else if(msgType.compareTo("GuildJoin")==0){//有新人加入
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
						bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_GuildJoinPlayer(msgData[1]);
					}					
				}else if(msgType.compareTo("GuildAppoint")==0){//被任命
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
						bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_GuildAppointPlayer(msgData[1]);
					}					
				}
			}			
		}
		
		// Each entry is an array of start time, play count, spacing, priority and content, in that
		// order.
		c_JSONArray marquee=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Marquee"));
		if(marquee!=null){
			//更新控制字段
			bb_base_scene.g_baseCfgInfo.m_Marquee_Send=1;
			//移除优先级不高于1的原有项
			c_Enumerator19 cIt=bb_base_scene.g_baseCfgInfo.m_marqueeList.p_ObjectEnumerator();
			c_sMarqueeInfo checkMarqueeInfo;
			checkMarqueeInfo=null;
			while(cIt.p_HasNext()){
				checkMarqueeInfo=cIt.p_NextObject();
				// Entries with priority 1 or lower are dropped before the new list is added;
				// higher-priority entries stay.
				if(checkMarqueeInfo.m_priority<=1){
					bb_base_scene.g_baseCfgInfo.m_marqueeList.p_Remove10(checkMarqueeInfo);
				}
			}
			//加入新列表
			c_Enumerator7 it=marquee.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_JSONArray item=bb_std_lang.as(c_JSONArray.class, it.p_NextObject());
				c_sMarqueeInfo info=new c_sMarqueeInfo().m_sMarqueeInfo_new();
				info.m_starTime=item.m_values.p_Get2(0).p_ToInt();
				info.m_playCount=item.m_values.p_Get2(1).p_ToInt();
				info.m_spaceTime=item.m_values.p_Get2(2).p_ToInt();
				info.m_priority=item.m_values.p_Get2(3).p_ToInt();
				info.m_content=item.m_values.p_Get2(4).p_ToString();
				// This is the heart tick that p_DealRecv sets just before calling p_DealMessage.
				info.m_sendTick=bb_base_scene.g_gamenet.m_lastSendHeartTick;
				// Priority 2 with start time 500 gives id 20000500, so ids group by priority
				// first.
				info.m_id=info.m_priority*10000000+info.m_starTime;
				bb_base_scene.g_baseCfgInfo.m_marqueeList.p_AddLast32(info);
				// The list is sorted again after every insertion, not once at the end.
				bb_base_scene.g_baseCfgInfo.m_marqueeList.p_Sort(1);
			}
		}
		return 0;
	};
	

	/**
	 * Returns false when no JSON was parsed, and true after any error reply; otherwise it returns
	 * p_OnRecv's result.
	 */
	public final boolean p_DealRecv(){
		if(m_jsonPkt==null) return false;
		
		m_errtext=m_jsonPkt.p_GetItem2("Error","");
		if(m_errtext.length()>0){			
			// A substring match, so any error text containing NotEnoughAP refreshes the AP
			// properties before p_OnError runs.
			if(m_errtext.indexOf("NotEnoughAP")!=-1){//体力不足
				bb_base_scene.g_gamenet.p_SendGetProperty("APRecoveryTime,AP");
			}			
			p_OnError(m_errtext);
		}else{
			// Set before p_DealMessage so that new marquee entries take this tick as their
			// m_sendTick.
			bb_base_scene.g_gamenet.m_lastSendHeartTick=NativeTime.GetTickCount();
			p_DealMessage();
			return p_OnRecv();
		}
		return true;
	}	

	/**
	 * BagFull opens a dialog. For other codes, action "Buy" with code "NoGold" looks up
	 * "Buy_NoGold" first, and if p_GetLang returns that key unchanged it looks up "NoGold"
	 * instead; the text is shown for 5000.
	 */
	public final int p_ShowError(String action,String errorCode){
		String szErrorMsg="";
		if(errorCode.compareTo("BagFull")==0){//弹出对话框
			bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(null, "当前背包已满,请做以下操作",1,3, "", "","");
		}else{
			szErrorMsg=bb_base_scene.g_baseCfgInfo.p_GetLang(action+"_"+errorCode);
			if(szErrorMsg.compareTo((action+"_"+errorCode))==0)
				szErrorMsg=bb_base_scene.g_baseCfgInfo.p_GetLang(errorCode);
			bb_base_scene.g_game.p_ShowMessage(szErrorMsg, false, 5000);
		}
		return 0;
	}
	
	/**
	 * Order matters: parse, then require a non-zero Seq, then return early when bCheckRes is set.
	 * That early return skips the Op check, the Token copy and setting m_isRecvRes.
	 */
	public final boolean p_Recv(String data,boolean bCheckRes){
		boolean bSucc=false;
		this.p_SetPktContent(data);
		if(m_jsonPkt==null) return bSucc;
		
		this.m_seq=m_jsonPkt.p_GetItem3("Seq",0);
		if(this.m_seq==0){
			bb_base_scene.g_gamenet.p_WriteLog("!!!!!!!!!!!!!!ERROR Recv pkt -- not found Seq...."+data);
			return bSucc;
		}
		if(bCheckRes){
			return true;
		}

		// A reply whose Op differs from the op this packet sent is rejected, and m_isRecvRes stays
		// false.
		if(m_jsonPkt.p_GetItem2("Op","").compareTo(this.m_Op)!=0){
			bb_base_scene.g_gamenet.p_WriteLog("!!!!!!!!!!!!!!ERROR Recv pkt -- Op !="+this.m_Op);
			return bSucc;
		}
		
	    m_Token=m_jsonPkt.p_GetItem2("Token","");
		if(m_Token.length()>0){
	       // The global token is replaced only when the reply carries a non-empty one.
	       bb_base_scene.g_gamenet.m_Token=bb_uri.g_EncodeURIComponent(m_Token);
	    }
	    this.m_isRecvRes=true;
	    bSucc=true;
	    return bSucc;
	}	
}
