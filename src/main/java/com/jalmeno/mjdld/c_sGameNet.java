/*
 * Drives the game's request traffic over the inherited HTTP agent. Each p_Send method builds a
 * packet object, numbers it through p_PushPkt, stores it in the pending map and then lets the
 * packet send itself. p_OnReceived matches a reply text to its pending packet by sequence number,
 * and p_OnLoop, called with a tick time, finishes answered packets, drops timed-out ones and steps
 * a separate queue of packets fetched from their own URL one at a time. The same loop keeps a
 * local server clock, anchored by p_OnGetServerTime and advanced by elapsed ticks, sends a
 * heartbeat every 15000 ticks once enabled, and refreshes free-recruit countdowns and a city-scene
 * red point once a second. p_Discard clears both queues and leaves the object unable to send
 * again.
 */
package com.jalmeno.mjdld;

//一个PKT网络模块
class c_sGameNet extends c_HttpAgent{
	/**
	 * Next sequence number to hand out. It starts at 1 and p_PushPkt wraps it back to 1 on
	 * reaching 65535, so issued numbers stay within 1 to 65534.
	 */
	int m_lastSendPktSeq;
	/**
	 * Pending request packets keyed by sequence number. p_OnReceived looks replies up here, and
	 * p_OnLoop removes entries once they are handled or have timed out.
	 */
	c_IntMap3 m_pktList;
	/**
	 * Queue of packets whose content is loaded from their own URL instead of coming back through
	 * p_OnReceived. p_StaticPktsLoop serves only the head of this queue at any time.
	 */
	c_List6 m_staticPkts;
	
	/**
	 * Countdown values keyed as a prefix, a '#', then an id. p_OnLoop only updates entries whose
	 * prefix is glottery_tick.
	 */
	c_StringMap15 m_tick_map;	
	
	/**
	 * Only p_OnGetServerTime sets the date fields; the local clock in p_UpdateServerTime never
	 * advances them, so the date changes only when a new server reply arrives.
	 */
	int m_lastSDay;//服务器日期，时间
	/**
	 * Clock derived in p_UpdateServerTime from the anchored server time plus elapsed ticks; all
	 * three stay 0 until the first server time is received.
	 */
	int m_sHour,m_sMin,m_sSec;
	int m_CharacterId;
	
	String m_Token;
	int m_lastSYear;
	int m_lastSMonth;
	/**
	 * Tick of the last once-a-second countdown refresh in p_OnLoop.
	 */
	int m_tick;
	/**
	 * Stamps the packet with the current counter value and a timer one past the current tick, then
	 * files it in the pending map under that number. Example: a packet pushed while the counter is
	 * 65534 gets seq 65534, the counter becomes 65535 and is reset to 1. The return value is
	 * always 0.
	 */
	public final int p_PushPkt(c_sPktObj t__pktObj){
		t__pktObj.m_seq=m_lastSendPktSeq;
		t__pktObj.m_timer=NativeTime.GetTickCount()+1;
		m_pktList.p_Add2(t__pktObj.m_seq,t__pktObj);
		m_lastSendPktSeq+=1;
		if(m_lastSendPktSeq>=65535){
			m_lastSendPktSeq=1;
		}
		return 0;
	}
	/**
	 * Moves an already pushed packet out of the pending map and onto the URL queue, so the
	 * pending-map loop in p_OnLoop no longer times it out and p_StaticPktsLoop handles it instead.
	 * The removal is keyed by m_seq, so the packet must have gone through p_PushPkt first.
	 */
	public final int p_RequestStaticPkt(c_sPktObj t__pkt){
		m_pktList.p_Remove6(t__pkt.m_seq);
		m_staticPkts.p_AddLast6(t__pkt);
		return 0;
	}
	public final int p_WriteLog(String t__text){
		bb_.g_DPrint(t__text);
		return 0;
	}
	public final int p_GetDay(){
		return m_lastSDay;
	}
	/**
	 * Zero means no server time has been received yet, which keeps both p_UpdateServerTime and the
	 * clock step in p_OnLoop switched off.
	 */
	int m_lastSTimeUpdateTick;//用于update网络时间
	int m_lastCalSTimeTick;//update服务器时间的滴答
	/**
	 * Seconds since midnight of the anchored server time; a time of 08:30:15 gives 8*3600+30*60+15
	 * = 30615.
	 */
	int m_lastSTotalSec;
	/**
	 * Weekday of the anchored server date, in the 1 to 7 range returned by p_CaculateWeekDay.
	 */
	int m_lastSWeekDay;
	/**
	 * Set when server info is requested and reset to 0 by p_OnGetServerTime.
	 */
	int m_lastSTimeRequestTick;
	int m_sWeekDay;
	/**
	 * Tick of the last heartbeat. While it is 0 the periodic heartbeat in p_OnLoop stays off.
	 */
	int m_lastSendHeartTick;
	public final int p_GetHour(){
		return m_sHour;
	}
	public final int p_GetMin(){
		return m_sMin;
	}
	public final int p_GetSec(){
		return m_sSec;
	}
	/**
	 * Like the other p_Send methods, p_PushPkt runs before the send, so the packet already has its
	 * sequence number and sits in the pending map when it goes out.
	 */
	public final int p_SendTaskLivenessTaskState(){
		c_sPktTaskLivenessTaskState t_cmdPkt;//任务列表
		t_cmdPkt=new c_sPktTaskLivenessTaskState().m_sPktTaskLivenessTaskState_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * The packet-processing part of p_OnLoop runs only once the loop time reaches this value plus
	 * 100.
	 */
	int m_lastTime;
	public final int p_GetYear(){
		return m_lastSYear;
	}
	public final int p_GetMonth(){
		return m_lastSMonth;
	}
	/**
	 * URL load in progress for m_currentStaticPkt; null whenever no static packet is being
	 * fetched.
	 */
	c_DataBuffer m_staticPktBuf;
	String m_text;
	/**
	 * Head of the static queue whose URL load is in progress; it stays in m_staticPkts until
	 * p_StaticPktsLoop discards it.
	 */
	c_sPktObj m_currentStaticPkt;
	public final int p_SendWorldBossBossState(){
		c_sPktWorldBossBossState t_cmdPkt;//世界BOSS的信息
		t_cmdPkt=new c_sPktWorldBossBossState().m_sPktWorldBossBossState_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendInstanceEventState(){
		c_sPktInstanceEventState t_cmdPkt;//当前关卡事件的信息
		t_cmdPkt=new c_sPktInstanceEventState().m_sPktInstanceEventState_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendFacilityChestState(){
		c_sPktFacilityChestState t_cmdPkt;//获取宝箱的信息
		t_cmdPkt=new c_sPktFacilityChestState().m_sPktFacilityChestState_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * The flag goes unchanged to p_Send4; p_PostGameData passes false here and true to
	 * p_SendGetActiveId.
	 */
	public final int p_SendGetActiveState(boolean t_isshowmask){
		c_sPktGameActiveState t_cmdPkt;//获取活动信息
		t_cmdPkt=new c_sPktGameActiveState().m_sPktGameActiveState_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send4(t_isshowmask);
		return 0;
	}
	public final int p_SendGetActiveId(boolean t_isshowmask){
		c_sPktGameActive t_cmdPkt;//获取活动信息配置表
		t_cmdPkt=new c_sPktGameActive().m_sPktGameActive_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send4(t_isshowmask);
		return 0;
	}
	/**
	 * Besides sending, records the request tick. p_UpdateServerTime calls this when the local hour
	 * goes backwards, so the server can supply the new date.
	 */
	public final int p_SendServerInfo(){
		c_sPktServerInfo t_cmdPkt;//获取游戏服务器状况
		t_cmdPkt=new c_sPktServerInfo().m_sPktServerInfo_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		m_lastSTimeRequestTick=NativeTime.GetTickCount();
		return 0;
	}
	/**
	 * Recomputes the clock from the fixed anchor each time instead of adding to the previous
	 * result, so integer truncation of partial seconds never builds up between calls.
	 */
	public final int p_UpdateServerTime(){//本地时间更新
		if(this.m_lastSTimeUpdateTick!=0){
			int t_detaTick=(NativeTime.GetTickCount()-m_lastSTimeUpdateTick);
			// Partial seconds are dropped; 2999 elapsed ticks count as 2 seconds.
			int t_detaSec=t_detaTick/1000;
			int t_newTotalSec=m_lastSTotalSec+t_detaSec;
			int t__sSec=(t_newTotalSec) % 60;
			int t__sMin=t_newTotalSec/60 % 60;
			// Example: anchored at 23:59:50 (86390 s), 15 s later the total is 86405, giving
			// second 5, minute 0 and hour 86405/3600 = 24, wrapped to 0.
			int t__sHour=t_newTotalSec/3600 % 24;
	
			// Whole days elapsed are added to the anchored weekday while keeping the 1 to 7 range;
			// in the example above 86405/86400 = 1 day, so weekday 7 becomes (6+1)%7+1 = 1.
			int t__sWeekDay=(m_lastSWeekDay-1+(t_newTotalSec/86400)) % 7+1;
			if(this.m_sSec!=t__sSec || this.m_sMin!=t__sMin || this.m_sHour!=t__sHour){
				// An hour smaller than the stored one only happens when the clock passes midnight
				// (23 to 0 in the example), which triggers a fresh server info request.
				if(t__sHour<m_sHour){
					p_SendServerInfo();
				}	
			}
			m_sSec=t__sSec;
			m_sMin=t__sMin;
			m_sHour=t__sHour;
			m_sWeekDay=t__sWeekDay;
		}
		return 0;
	}
	/**
	 * Records the send tick, which also enables the 15000-tick heartbeat in p_OnLoop from then on.
	 */
	public final int p_SendHeartbeat(){
		c_sPktHeartbeat t_cmdPkt;//心跳
		t_cmdPkt=new c_sPktHeartbeat().m_sPktHeartbeat_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		m_lastSendHeartTick=NativeTime.GetTickCount();
		return 0;
	}
	/**
	 * Advances the URL queue by at most one finished load per call: a loaded reply is read and
	 * handed to its packet, a timed-out packet is dropped, and if no load is active the next
	 * queued packet starts loading.
	 */
	public final int p_StaticPktsLoop(int t__tick){
		if(m_staticPktBuf!=null){
			boolean t_shouldDiscard=false;
			// Nothing is read until the buffer reports it is loaded; the timeout check below still
			// runs in the meantime.
			if(m_staticPktBuf.Loaded()!=0){
		    // The whole buffer is read from offset 0 as UTF-8 text.
		    m_text=m_staticPktBuf.p_ReadString2(0,"utf8");
				p_WriteLog(m_currentStaticPkt.m_url+" Response...."+m_text);
		    // Empty text or text starting with '<' is left unused, so the packet keeps waiting and
		    // can only end by timing out.
		    if(m_text.length()==0 || m_text.charAt(0)=='<'){
				}else{
					m_currentStaticPkt.p_SetPktContent(m_text);
					// A reply that is not a JSON object waits for the timeout, like an error page.
					if(m_currentStaticPkt.m_jsonPkt!=null){
						m_currentStaticPkt.m_isRecvRes=true;
						m_currentStaticPkt.p_OnRecv();
						t_shouldDiscard=true;
					}
				}
			}
			// Runs for any static packet not yet answered, loaded or not; p_OnLoop returning false
			// means its lifetime has run out.
			if(m_currentStaticPkt!=null && m_currentStaticPkt.m_isRecvRes==false){
				boolean t_ret=m_currentStaticPkt.p_OnLoop(t__tick);
				if(!t_ret){//超时
					t_shouldDiscard=true;
				}
			}
			// A handled reply and a timeout end the same way: the packet leaves the queue, it and
			// its buffer are discarded, and the cleared buffer lets the block below start the next
			// load in this same call.
			if(t_shouldDiscard){
				m_staticPkts.p_Remove7(m_currentStaticPkt);
				m_currentStaticPkt.p_Discard();
				m_currentStaticPkt=null;
				m_staticPktBuf.Discard();
				m_staticPktBuf=null;
			}
		}
		// Only the head of the queue is loaded, since the loop breaks after the first element. Its
		// timer is reset here so the timeout counts from the start of the load rather than from
		// when it was pushed.
		if(m_staticPktBuf==null){
			c_sPktObj t_node;
			c_Enumerator21 t_=m_staticPkts.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_node=t_.p_NextObject();
				m_staticPktBuf=c_DataBuffer.m_Load(t_node.m_url);
				m_currentStaticPkt=t_node;
				t_node.m_timer=NativeTime.GetTickCount();
				break;
			}
		}
		return 0;
	}
	/**
	 * t__p is passed straight to p_Send5 with false; p_SendGetAllProperty uses the same packet
	 * type with the full list in m_allproperty and true.
	 */
	public final int p_SendGetProperty(String t__p){
		c_sPktGetProperty t_cmdPkt;//属性获取
		t_cmdPkt=new c_sPktGetProperty().m_sPktGetProperty_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send5(t__p,false);
		
		return 0;
	}
	public final int p_SendPvpRefresh(){
		c_sPktPvpRefresh t_cmdPkt;//pvp对手刷新
		t_cmdPkt=new c_sPktPvpRefresh().m_sPktPvpRefresh_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendRechargeState(boolean t_isclosemask){
		c_sPktGameRechargeState t_cmdPkt;//获取充值信息
		t_cmdPkt=new c_sPktGameRechargeState().m_sPktGameRechargeState_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send4(t_isclosemask);
		return 0;
	}
	/**
	 * Main per-frame step. Its parts run at different rates: countdowns every 1000 ticks, the
	 * clock every 1000, the heartbeat every 15000 and packet processing gated by m_lastTime.
	 * Returns 0.
	 */
	public final int p_OnLoop(int t__time){//逻辑
		// Reads the countdown map through the global bb_base_scene.g_gamenet instead of this
		// instance, and skips the whole refresh when that map is empty.
		if(bb_base_scene.g_gamenet.m_tick_map!=null && bb_base_scene.g_gamenet.m_tick_map.p_Count()>0){
			if(NativeTime.GetTickCount()-m_tick>=1000) {
				m_tick=NativeTime.GetTickCount();
				c_Node64 t_node;
				c_NodeEnumerator3 t_=bb_base_scene.g_gamenet.m_tick_map.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					t_node=t_.p_NextObject();
					// A glottery_tick key needs an id after the '#', because index 1 of the split
					// is read for the recruit-state lookup.
					String[] t_tarr=bb_std_lang.split(t_node.p_Key(),"#");
					if(t_tarr[0].compareTo("glottery_tick")==0 && t_node.p_Value()!=0){
						if(t_node.p_Value()>0){
							c_sGameProperty t_rinfo=bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Get2(bb_std_lang._StringToInteger(t_tarr[1].trim()));
							if(t_rinfo!=null){
								// Remaining free time is the lfreetime value minus the seconds
								// passed since that value was updated, truncated to int. Example:
								// lfreetime 300 updated 120000 ticks ago gives 300 - 120000*0.001
								// = 180.
								t_node.m_value=(int)(t_rinfo.p_GetIntValue("lfreetime")-((NativeTime.GetTickCount()-t_rinfo.p_GetUpdateTick("lfreetime"))*0.001F));
							}
						}else{
							t_node.m_value=0;
						}
					}
			
				}
				// Only in scene 6 is the scene cast to c_sCityScene. The red point 10008 is shown
				// when p_IsShowLotteryRed is nonzero, and otherwise hidden only if
				// p_HeroFragmentEnough is false, so enough hero fragments keep it visible.
				if(bb_base_scene.g_basePublic.p_IsShowLotteryRed()!=0){
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10008,"可以免费招募了！");
					}
				}else{
					if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
						if(!bb_base_scene.g_basePublic.p_HeroFragmentEnough()){
							bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_HideRedPoint(10008);
						}
					}		
				}
			}
		}
		// A zero time from the caller is replaced by the current tick.
		if(t__time==0){
			t__time=NativeTime.GetTickCount();
		}
		// The clock only advances after a server time has been anchored, and at most once per 1000
		// ticks of loop time.
		if(m_lastSTimeUpdateTick!=0 && t__time>m_lastCalSTimeTick+1000){
			p_UpdateServerTime();
			m_lastCalSTimeTick=t__time;
		}
		// Needs a nonzero last heartbeat tick and a started game; after that a heartbeat goes out
		// once more than 15000 ticks have passed.
		if(m_lastSendHeartTick!=0 && bb_base_scene.g_game.m_isStarGame==true && t__time>m_lastSendHeartTick+15000){
			p_SendHeartbeat();//心跳
		}
		if(t__time>=m_lastTime+100){
			p_StaticPktsLoop(t__time);

			// Pending packets are walked in the order the map enumerates them.
			if(m_pktList.p_Count()!=0){
			
				c_ValueEnumerator14 t_3=m_pktList.p_Values().p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					c_sPktObj t_pktnode=t_3.p_NextObject();
					// An answered packet is finished through p_DealRecv, then removed from the map
					// and discarded.
					if(t_pktnode.m_isRecvRes==true){
						t_pktnode.p_DealRecv();
						m_pktList.p_Remove6(t_pktnode.m_seq);
						t_pktnode.p_Discard();
						continue;
					}
					// A packet still within its lifetime stops the walk, so packets after it are
					// not checked for timeout in this pass; an expired one is removed and
					// discarded and the walk goes on.
					boolean t_ret=t_pktnode.p_OnLoop(t__time);
					if(t_ret){//还在生存期，否则超时了
						break;
					}
					m_pktList.p_Remove6(t_pktnode.m_seq);
					t_pktnode.p_Discard();
				}
			}
		}
		return 0;
	}
	c_sServerNode m_NowServer;
	c_List49 m_Servers;
	String m_startTime;
	/**
	 * Fields start zeroed so the clock, heartbeat and packet-processing gates begin switched off;
	 * sequence numbers begin at 1.
	 */
	public c_sGameNet(){
		m_lastSendPktSeq=1;
		m_pktList=new c_IntMap3().m_IntMap_new();
		m_staticPkts=new c_List6().m_List_new();
		m_tick_map=new c_StringMap15().m_StringMap_new();
		m_lastSDay=0;
		m_sHour=0;
		m_sMin=0;
		m_sSec=0;
		m_CharacterId=0;
		m_Token="";
		this.m_lastSYear=0;
		m_lastSMonth=0;
		m_tick=0;
		m_lastSTimeUpdateTick=0;
		m_lastCalSTimeTick=0;
		m_lastSTotalSec=0;
		m_lastSWeekDay=0;
		m_lastSTimeRequestTick=0;
		m_sWeekDay=0;
		m_lastSendHeartTick=0;
		m_lastTime=0;
		m_staticPktBuf=null;
		m_text="";
		m_currentStaticPkt=null;
		m_NowServer=null;
		m_Servers=new c_List49().m_List_new();
		m_tmptext="";
		m_startTime="2000-1-1";
		m_tmptxts0=new String[0];
		m_tmptxts1=new String[0];
		m_lastSHour=0;
		m_lastSMin=0;
		m_lastSSec=0;
		// Comma-separated property names that p_SendGetAllProperty sends in one request.
		m_allproperty="Name,FaceId,Sex,Lv,Exp,EP,AP,EPMax,Coin,Gold,Prestige,SoulJade,HeroSoul,HeroMax,APRecoveryTime,EPRecoveryTime,BuyHeroBagTimes,Liveness,LivenessAwardState,SoulJadeShopLastRefreshTime,LvUpAward,RaidersWarFreeTime,EliteInstanceTimes,StarLv,PresentEpTimes,BuyCoinTimes,BuyApTimes,BuyEpTimes,Vip,UseAPItemTImes,Guide,Combat,PvpRank,PvpStreak,LastPvpLogId,GetApHourByDay,LoginTimes,LastLoginTime,GetDaysAward,GetLevelAward,MonthCardExpireTime,LastGetMonthCardTime,GuildId,GuildApplyNum,GuildEpNum,GuildShopLastRefreshTime,IsDevote,GuildAgreeNum,AdAwardTimes,Ad2ApTimes";
	}
	public final int p_SendGetServers(){
		c_sPktGetServers t_cmdPkt;//服务器
		t_cmdPkt=new c_sPktGetServers().m_sPktGetServers_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * Matches a reply text to the pending request with the same sequence number. Empty text is
	 * ignored, and a reply whose number is no longer pending, for instance after a timeout removed
	 * it, is only logged.
	 */
	@Override public final int p_OnReceived(String t_recv){
		if(t_recv.length()!=0){
			c_sPktObj t_recvPkt;
			t_recvPkt=new c_sPktObj().m_sPktObj_new();
			
			bb_base_scene.g_gamenet.p_WriteLog(" gamenet recv:"+t_recv);
			// The first parse, with flag true, goes into a throwaway packet only to learn the
			// reply's sequence number and reject text that does not parse.
			if(t_recvPkt.p_Recv(t_recv,true)==false){
				bb_base_scene.g_gamenet.p_WriteLog(" gamenet recv Error!!!!!");
			}else{
				c_Node11 t_iter;
				t_iter=m_pktList.p_FindNode2(t_recvPkt.m_seq);
				if(t_iter==null){
					bb_base_scene.g_gamenet.p_WriteLog("Recved pkt, but not found in list. Perhaps be removed......");
				}else{
					c_sPktObj t_cmdPkt;//请求包
					t_cmdPkt=t_iter.p_Value();
					// The text is then parsed again into the original request packet with flag
					// false; the packet stays in the map, and p_OnLoop finishes it once its
					// m_isRecvRes is true.
					t_cmdPkt.p_Recv(t_recv,false);
							
					if(m_pktList.p_Count()>0){
						bb_base_scene.g_gamenet.p_WriteLog("Pkts List Size...................."+String.valueOf(m_pktList.p_Count()));
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Single-id requests like this one share the p_Send6 form.
	 */
	public final int p_SendAssembleEquip(int t_item_id){
		c_sPktUseEFrag t_cmdPkt;
		//合成装备
		t_cmdPkt=new c_sPktUseEFrag().m_sPktUseEFrag_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_item_id);
		return 0;
	}
	/**
	 * Item id and count go out through the two-int p_Send7 form.
	 */
	public final int p_SendUseItem(int t_item_id,int t_num){//使用道具
		c_sPktUseItem t_cmdPkt;//使用道具
		t_cmdPkt=new c_sPktUseItem().m_sPktUseItem_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t_item_id,t_num);
		return 0;
	}
 	public final int p_SendPlayerGuide(int t__a,int t__s){//记录新手任务
		c_sPktPlayerGuide t_cmdPkt;
	//新手引导相关
		t_cmdPkt=new c_sPktPlayerGuide().m_sPktPlayerGuide_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__a,t__s);
		return 0;
	}
	public final int p_SendGetConsumable(){
		c_sPktGetConsumable t_cmdPkt;
			//获取消耗品列表
		t_cmdPkt=new c_sPktGetConsumable().m_sPktGetConsumable_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendEquipAutoUp(int t_eid){//批量强化装备
		c_sPktEquipAutoUp t_cmdPkt;//批量强化1个装备
		t_cmdPkt=new c_sPktEquipAutoUp().m_sPktEquipAutoUp_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_eid);
		return 0;
	}
	public final int p_SendEquipUp(int t_eid){//强化装备
		c_sPktEquipUp t_cmdPkt;//强化1次装备
		t_cmdPkt=new c_sPktEquipUp().m_sPktEquipUp_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_eid);
		return 0;
	}
	/**
	 * Checks the level gate first: p_IsOpenApi gives the level that opens refining, and a value
	 * above 0 with the player's Lv below it shows a message for 2000 instead of sending. Example:
	 * open level 30 and Lv 25 sends nothing.
	 */
	public final int p_SendEquipRefine(int t_eid,int t_rtype){//装备洗练
		int t_openlv=bb_base_scene.g_basePublic.p_IsOpenApi("Equipment/Refine");
		if(t_openlv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<t_openlv){
			String t_str="装备洗练功能需要"+String.valueOf(t_openlv)+"级开放";
			bb_base_scene.g_game.p_ShowMessage(t_str,false,2000);
		}else{
			c_sPktEquipRefine t_cmdPkt;
			t_cmdPkt=new c_sPktEquipRefine().m_sPktEquipRefine_new();
			p_PushPkt(t_cmdPkt);
			t_cmdPkt.p_Send7(t_eid,t_rtype);
		}
		return 0;
	}
	public final int p_SendSaveERefine(int t_eid){//保存洗练属性
		c_sPktSaveERefine t_cmdPkt;//保存装备洗练的结果
		t_cmdPkt=new c_sPktSaveERefine().m_sPktSaveERefine_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_eid);
		return 0;
	}
	/**
	 * Hero id, the id list string and the experience id go out together through p_Send8.
	 */
	public final int p_SendTreasureUp(int t_eid,String t_tids,int t_expid){//强化宝物
		
		c_sPktTreasureUp t_cmdPkt;
		t_cmdPkt=new c_sPktTreasureUp().m_sPktTreasureUp_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send8(t_eid,t_tids,t_expid);
		return 0;
	}
	public final int p_SendTreasureRefine(int t_eid){//洗练宝物
		c_sPktTreasureRefine t_cmdPkt;//宝物洗练属性刷新
		t_cmdPkt=new c_sPktTreasureRefine().m_sPktTreasureRefine_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_eid);
		return 0;
	}
	public final int p_SendGrowTaskState(){
		c_sPktGrowTaskState t_cmdPkt;//获取成长任务
		t_cmdPkt=new c_sPktGrowTaskState().m_sPktGrowTaskState_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendInstanceState(){
		c_sPktInstanceState t_cmdPkt;
		//副本的状态信息（设置当前章节和id）
		t_cmdPkt=new c_sPktInstanceState().m_sPktInstanceState_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendInstanceGetAwardState(int t__chapterid){
		c_sPktInstanceGetAwardState t_cmdPkt;
		//获取奖励信息
		t_cmdPkt=new c_sPktInstanceGetAwardState().m_sPktInstanceGetAwardState_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send6(t__chapterid);
		return 0;
	}
	public final int p_SendInstanceGetAward(int t__chapterid,int t__idx){
		c_sPktInstanceGetAward t_cmdPkt;
		t_cmdPkt=new c_sPktInstanceGetAward().m_sPktInstanceGetAward_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send7(t__chapterid,t__idx);
		return 0;
	}
	public final int p_SendGameInstanceBattle(int t_chapterid,int t_copyid,int t_level,int t_battleid){
		c_sPktGameInstanceBattle t_cmdPkt;
		t_cmdPkt=new c_sPktGameInstanceBattle().m_sPktGameInstanceBattle_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send9(t_chapterid,t_copyid,t_level,t_battleid);
		//请求副本挑战
		return 0;
	}
	public final int p_SendGameInstanceMopUp(int t_chapterid,int t_copyid,int t_level,int t_battleid,int t_times){
		c_sPktGameInstanceMopUp t_cmdPkt;
		t_cmdPkt=new c_sPktGameInstanceMopUp().m_sPktGameInstanceMopUp_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send10(t_chapterid,t_copyid,t_level,t_battleid,t_times);
		return 0;
	}
	public final int p_SendServerGetVer(String t__cfgkey,boolean t_isshowmask){
		c_sPktServerGetVer t_cmdPkt;
		//获取配置表的版本
		t_cmdPkt=new c_sPktServerGetVer().m_sPktServerGetVer_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send5(t__cfgkey,t_isshowmask);
		return 0;
	}
	public final int p_SendRecruitHeroList(int t_rid,int t_count_type){
		c_sPktRecruitHeroList t_cmdPkt;//抽将记录
		t_cmdPkt=new c_sPktRecruitHeroList().m_sPktRecruitHeroList_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send7(t_rid,t_count_type);
		return 0;
	}
	public final int p_SendGetHeroFragment(){
		// 获取武将碎片
		c_sPktGetHeroFragment t_cmdPkt;
		t_cmdPkt=new c_sPktGetHeroFragment().m_sPktGetHeroFragment_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendUseHFrag(int t_hfragid){
		c_sPktUseHFrag t_cmdPkt;//使用碎片招将
		t_cmdPkt=new c_sPktUseHFrag().m_sPktUseHFrag_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send6(t_hfragid);
		return 0;
	}
	public final int p_SendGetEquip(){
		c_sPktGetEquipmentList t_cmdPkt;//获取装备列表 
		t_cmdPkt=new c_sPktGetEquipmentList().m_sPktGetEquipmentList_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGetTreasure(){
		c_sPktGetTreasure t_cmdPkt;//获取宝物列表 
		t_cmdPkt=new c_sPktGetTreasure().m_sPktGetTreasure_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendBuySlot(){//购买英雄装备格子
		c_sPktGameBuySlot t_cmdPkt;//购买一个人异装备或宝物背包格子
		t_cmdPkt=new c_sPktGameBuySlot().m_sPktGameBuySlot_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendHeroSell(String t_heros){//出售英雄
		c_sPktGameHeroSell t_cmdPkt;//出售一个英雄
		t_cmdPkt=new c_sPktGameHeroSell().m_sPktGameHeroSell_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send11(t_heros);
		return 0;
	}
	/**
	 * The third argument is a show-mask flag passed to p_Send2, which other config requests also
	 * use with two strings.
	 */
	public final int p_SendSetHeroPosition(String t_heros,String t_equip_pos_str,boolean t_show_mask){
		c_sPktGameSetHeroPosition t_cmdPkt;//设置英雄上阵或位置
		t_cmdPkt=new c_sPktGameSetHeroPosition().m_sPktGameSetHeroPosition_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send2(t_heros,t_equip_pos_str,t_show_mask);
		return 0;
	}
	/**
	 * Empties the pending map and the URL queue and discards any load in progress. The packets
	 * themselves are not discarded here.
	 */
	public final int p_Clear2(){
		c_NodeEnumerator12 t_=m_pktList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject();
		}
		m_pktList.p_Clear2();
		
		c_Enumerator21 t_2=m_staticPkts.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			t_2.p_NextObject();
		}
		m_staticPkts.p_Clear2();
		if(m_staticPktBuf!=null){
			m_staticPktBuf.Discard();
			m_staticPktBuf=null;
		}
		m_currentStaticPkt=null;
		return 0;
	}
	/**
	 * After this the maps are null, so no p_Send or p_PushPkt call may follow.
	 */
	@Override public final int p_Discard(){
		p_Clear2();
		m_pktList=null;
		m_staticPkts=null;
		super.p_Discard();
		return 0;
	}
	/**
	 * Initialises the HTTP agent part and returns this so creation can be chained.
	 */
	public final c_sGameNet m_sGameNet_new(){
		super.m_HttpAgent_new();
		return this;
	}
	public final int p_SendPlayerLogin(){
		c_sPktPlayerLogin t_cmdPkt;
		t_cmdPkt=new c_sPktPlayerLogin().m_sPktPlayerLogin_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGameRegister(String t__username,String t__password){
		c_sPktGameRegister t_cmdPkt;
		t_cmdPkt=new c_sPktGameRegister().m_sPktGameRegister_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send12(t__username,t__password);
		return 0;
	}
	/**
	 * After sending, stores the username and password in the game record and saves it, so both
	 * values are written in one save.
	 */
	public final int p_SendGameLogin(String t__username,String t__password){
		c_sPktGameLogin t_cmdPkt;
		t_cmdPkt=new c_sPktGameLogin().m_sPktGameLogin_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send12(t__username,t__password);
		bb_base_scene.g_gamerecord.p_SetStringValue("lastLoginUserName",t__username,0);
		bb_base_scene.g_gamerecord.p_SetStringValue("lastLoginPwd",t__password,0);
		bb_base_scene.g_gamerecord.p_Save2();
		return 0;
	}
	String m_tmptext;
	/**
	 * Escapes text before it goes out. It optionally trims, turns '?' and backslash into
	 * full-width forms, and breaks the markup tags by putting a space after their '<'. Example:
	 * '<+center>hi' becomes '< +center>hi'.
	 */
	public final String p_ReplaceSpecialChar(String t__text,boolean t__removespace){
		if(t__removespace==true){
			t__text=t__text.trim();
		}
		m_tmptext=bb_std_lang.replace(t__text,"?","？");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<C","< C");
		m_tmptext=bb_std_lang.replace(m_tmptext,"\\","＼");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<+shadow>","< +shadow>");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<-shadow>","< -shadow>");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<+center>","< +center>");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<-center>","< -center>");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<image:","< image:");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<+block>","< +block>");
		m_tmptext=bb_std_lang.replace(m_tmptext,"<-block>","< -block>");
		// The result also stays in m_tmptext until the next call overwrites it.
		return m_tmptext;
	}
	public final int p_SendPlayerCreate(String t__name,int t__sex,int t__hid){
		c_sPktPlayerCreate t_cmdPkt;//创建角色
		t_cmdPkt=new c_sPktPlayerCreate().m_sPktPlayerCreate_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send13(t__name,t__sex,t__hid);
		return 0;
	}
	/**
	 * Copy id, battle result value and id list go out through p_Send14.
	 */
	public final int p_SendGameInstanceEliteBattleBo(int t_copyid,int t_bo,String t_ids){//精英副本战斗结束
		c_sPktGameInstanceEliteBattleBo t_cmdPkt;
		t_cmdPkt=new c_sPktGameInstanceEliteBattleBo().m_sPktGameInstanceEliteBattleBo_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send14(t_copyid,t_bo,t_ids);
		return 0;
	}
	/**
	 * Land chip, target player, robot flag and name go out together through p_Send15.
	 */
	public final int p_SendRaidersPlunder(int t__chipid,int t__playerid,int t__isrobot,String t__playername){//掠夺某块土地
		c_sPktRaidersPlunder t_cmdPkt;
		t_cmdPkt=new c_sPktRaidersPlunder().m_sPktRaidersPlunder_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send15(t__chipid,t__playerid,t__isrobot,t__playername);
		return 0;
	}
	public final int p_SendRaidersRecapture(int t__rid,int t__chipid,String t__name){
		c_sPktRaidersRecapture t_cmdPkt;//占领占地
		t_cmdPkt=new c_sPktRaidersRecapture().m_sPktRaidersRecapture_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send14(t__rid,t__chipid,t__name);
		return 0;
	}
	public final int p_SendGuildGet(){
		c_sPktGuildGet t_cmdPkt;
		
		//军团信息
		t_cmdPkt=new c_sPktGuildGet().m_sPktGuildGet_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildRefresh(){
		c_sPktGuildRefresh t_cmdPkt;
		//军团信息
		t_cmdPkt=new c_sPktGuildRefresh().m_sPktGuildRefresh_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * Guild id, new text, change type and previous text go out together through p_Send16.
	 */
	public final int p_SendGuildUpdate(int t__gid,String t__nowstr,int t__type,String t__laststr){
		c_sPktGuildUpdate t_cmdPkt;
		//修改宗旨，军团名
		t_cmdPkt=new c_sPktGuildUpdate().m_sPktGuildUpdate_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send16(t__gid,t__nowstr,t__type,t__laststr);
		return 0;
	}
	public final int p_SendGuildPlayers(){
		c_sPktGuildPlayers t_cmdPkt;
		//获取队员信息
		t_cmdPkt=new c_sPktGuildPlayers().m_sPktGuildPlayers_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildGuildLog(){
		c_sPktGuildGuildLog t_cmdPkt;
		
		//获取军团记录
		t_cmdPkt=new c_sPktGuildGuildLog().m_sPktGuildGuildLog_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildRank(){
		c_sPktGuildRank t_cmdPkt;
		//激活军团排行数据
		t_cmdPkt=new c_sPktGuildRank().m_sPktGuildRank_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * Both ints are passed to p_Send7 unchanged.
	 */
	public final int p_SendGuildDevote(int t__t,int t__idx){
		c_sPktGuildDevote t_cmdPkt;
		//军团捐赠请求
		t_cmdPkt=new c_sPktGuildDevote().m_sPktGuildDevote_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__t,t__idx);
		return 0;
	}
	public final int p_SendGuildFighting(int t__pid,String t__playername){
		c_sPktGuildFighting t_cmdPkt;
		t_cmdPkt=new c_sPktGuildFighting().m_sPktGuildFighting_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send17(t__pid,t__playername);
		return 0;
	}
	public final int p_SendGuildKicking(int t__gonlyid,int t__pid){
		c_sPktGuildKicking t_cmdPkt;
		
		//踢人
		t_cmdPkt=new c_sPktGuildKicking().m_sPktGuildKicking_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__gonlyid,t__pid);
		return 0;
	}
	public final int p_SendGuildAppoint(int t__pid,int t__post){//军团任命
		c_sPktGuildAppoint t_cmdPkt;
		//任命某人为某职务
		t_cmdPkt=new c_sPktGuildAppoint().m_sPktGuildAppoint_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__pid,t__post);
		return 0;
	}
	public final int p_SendGuildInvite(String t__n){
		c_sPktGuildInvite t_cmdPkt;//发出邀请
		
		t_cmdPkt=new c_sPktGuildInvite().m_sPktGuildInvite_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send11(t__n);
		return 0;
	}
	public final int p_SendGuildApplyLog(int t__gid){
		c_sPktGuildApplyLog t_cmdPkt;//获取军团申请列表
		
		t_cmdPkt=new c_sPktGuildApplyLog().m_sPktGuildApplyLog_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__gid);
		return 0;
	}
	public final int p_SendGuildRefuse(){
		c_sPktGuildRefuse t_cmdPkt;//拒绝所有申请
	
		t_cmdPkt=new c_sPktGuildRefuse().m_sPktGuildRefuse_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildAgree(int t__aid,int t__t){//同意某人为军团成员
		c_sPktGuildAgree t_cmdPkt;
		
		t_cmdPkt=new c_sPktGuildAgree().m_sPktGuildAgree_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__aid,t__t);
		return 0;
	}
	public final int p_SendGuildSetting(int t__tid){
		c_sPktGuildSetting t_cmdPkt;//军团设置
		
		t_cmdPkt=new c_sPktGuildSetting().m_sPktGuildSetting_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__tid);
		return 0;
	}
	public final int p_SendGuildPresentEp(int t__pid){
		c_sPktGuildPresentEp t_cmdPkt;
			//军团成员发送体力
		t_cmdPkt=new c_sPktGuildPresentEp().m_sPktGuildPresentEp_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__pid);
		return 0;
	}
	public final int p_SendGuildGetPresentEp(){
		c_sPktGuildGetPresentEp t_cmdPkt;//获取军团发过来的体力
		t_cmdPkt=new c_sPktGuildGetPresentEp().m_sPktGuildGetPresentEp_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildBattleArray(int t__pid){
		c_sPktGuildBattleArray t_cmdPkt;
		
		//军团成员合体技阵法配置
		t_cmdPkt=new c_sPktGuildBattleArray().m_sPktGuildBattleArray_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__pid);
		return 0;
	}
	public final int p_SendGuildDisband(){
		c_sPktGuildDisband t_cmdPkt;//解散军团
	
		t_cmdPkt=new c_sPktGuildDisband().m_sPktGuildDisband_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildExit(){
		c_sPktGuildExit t_cmdPkt;
		
		//离开军团
		t_cmdPkt=new c_sPktGuildExit().m_sPktGuildExit_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * Only the type is sent.
	 */
	public final int p_SendRaidersWarFree(int t__type){
		c_sPktRaidersWarFree t_cmdPkt;//设置使用免费次数的标记
		t_cmdPkt=new c_sPktRaidersWarFree().m_sPktRaidersWarFree_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__type);
		return 0;
	}
	public final int p_SendRaidersGetBattleLog(int t__rid,String t__name){
		c_sPktRaidersGetBattleLog t_cmdPkt;//获取战报
		t_cmdPkt=new c_sPktRaidersGetBattleLog().m_sPktRaidersGetBattleLog_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send17(t__rid,t__name);
		return 0;
	}
	public final int p_SendRaidersReport(){
		c_sPktRaidersReport t_cmdPkt;
			
		t_cmdPkt=new c_sPktRaidersReport().m_sPktRaidersReport_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		// When no heartbeat has been sent yet this turns 0 into -15000, which is nonzero and so
		// also switches the periodic heartbeat on.
		m_lastSendHeartTick=m_lastSendHeartTick-15000;//让下一次循环立即发送心跳
		return 0;
	}
	public final int p_SendTreasureBlend(int t__itemid){//溶解宝物
		c_sPktTreasureBlend t_cmdPkt;
				
		t_cmdPkt=new c_sPktTreasureBlend().m_sPktTreasureBlend_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__itemid);
		return 0;
	}
	/**
	 * Only the chip id is sent.
	 */
	public final int p_SendGetRaidersRefresh(int t__chipid){//主将刷新掠夺
		c_sPktRaidersRefresh t_cmdPkt;
		t_cmdPkt=new c_sPktRaidersRefresh().m_sPktRaidersRefresh_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__chipid);
		return 0;
	}
	public final int p_SendPvpHeroRank(){
		c_sPktPvpHeroRank t_cmdPkt;//pvp布置将领
		t_cmdPkt=new c_sPktPvpHeroRank().m_sPktPvpHeroRank_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendPvpReport(){
		c_sPktPvpReport t_cmdPkt;
		//pvp战报
		t_cmdPkt=new c_sPktPvpReport().m_sPktPvpReport_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * Rank, user id, index and opponent name go out together through p_Send15.
	 */
	public final int p_SendPvpFighting(int t__rank,int t__uid,int t__idx,String t__playername){//pvp发起挑战
		c_sPktPvpFighting t_cmdPkt;
		t_cmdPkt=new c_sPktPvpFighting().m_sPktPvpFighting_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send15(t__rank,t__uid,t__idx,t__playername);
		return 0;
	}
	public final int p_SendPvpGetBattleLog(int t__rid,int t__tid,int t__iswin,String t__playername){
		c_sPktPvpGetBattleLog t_cmdPkt;
		//获取战报
		t_cmdPkt=new c_sPktPvpGetBattleLog().m_sPktPvpGetBattleLog_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send15(t__rid,t__tid,t__iswin,t__playername);
	
		return 0;
	}
	/**
	 * The id list and one position go out through p_Send18.
	 */
	public final int p_SendBatchEquip(String t__ids,int t__pos){
		c_sPktBatchEquip t_cmdPkt;//穿上装备
		t_cmdPkt=new c_sPktBatchEquip().m_sPktBatchEquip_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send18(t__ids,t__pos);
		return 0;
	}
	public final int p_SendUnlockTalent(int t__hoid){
		c_sPktUnlockTalent t_cmdPkt;
		//解锁天赋
		t_cmdPkt=new c_sPktUnlockTalent().m_sPktUnlockTalent_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__hoid);
		return 0;
	}
	/**
	 * Hero id plus item and hero id lists go out through p_Send19.
	 */
	public final int p_SendUpgradeHero(int t_heroid,String t_items,String t_heros){
		c_sPktGameUpByItem t_cmdPkt;
		t_cmdPkt=new c_sPktGameUpByItem().m_sPktGameUpByItem_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send19(t_heroid,t_items,t_heros);
		return 0;
	}	public final int p_SendUpBySoul(int t_heroid){//升级一个英雄用将魂
		c_sPktGameUpBySoul t_cmdPkt;
		t_cmdPkt=new c_sPktGameUpBySoul().m_sPktGameUpBySoul_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send6(t_heroid);
		return 0;
	}
	/**
	 * Batch counterpart of p_SendUpBySoul, with the same single-int argument.
	 */
	public final int p_SendAutoUpBySoul(int t_heroid){//升级一个英雄用将魂
		c_sPktGameAutoUpBySoul t_cmdPkt;
		t_cmdPkt=new c_sPktGameAutoUpBySoul().m_sPktGameAutoUpBySoul_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send6(t_heroid);
		return 0;
	}
	/**
	 * Chapter, copy and battle ids go out through the three-int p_Send20 form.
	 */
	public final int p_SendGameInstanceEliteBattle(int t_chapterid,int t_copyid,int t_battleid){
		c_sPktGameInstanceEliteBattle t_cmdPkt;
		t_cmdPkt=new c_sPktGameInstanceEliteBattle().m_sPktGameInstanceEliteBattle_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send20(t_chapterid,t_copyid,t_battleid);
	
		return 0;
	}
	public final int p_SendGetEquipFragment(){
		c_sPktGetEquipFragment t_cmdPkt;
		t_cmdPkt=new c_sPktGetEquipFragment().m_sPktGetEquipFragment_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGetGiftAll(){
		c_sPktGetGiftAll t_cmdPkt;//获取武将送礼物的所有数据
		
		t_cmdPkt=new c_sPktGetGiftAll().m_sPktGetGiftAll_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGetGrowTaskAward(int t__seriesid,int t__taskid){
		c_sPktGetGrowTaskAward t_cmdPkt;
		t_cmdPkt=new c_sPktGetGrowTaskAward().m_sPktGetGrowTaskAward_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__seriesid,t__taskid);
		return 0;
	}
	public final int p_SendPlayerLvUpAward(){
		c_sPktPlayerLvUpAward t_cmdPkt;//获取真实奖励
		
		t_cmdPkt=new c_sPktPlayerLvUpAward().m_sPktPlayerLvUpAward_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * Last id and count go to p_Send7, which makes the guild list pageable by the last id
	 * received.
	 */
	public final int p_SendGuildGetAll(int t__lastId,int t__num){
		c_sPktGuildGetAll t_cmdPkt;
		
		//军团列表
		t_cmdPkt=new c_sPktGuildGetAll().m_sPktGuildGetAll_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__lastId,t__num);
		return 0;
	}
	public final int p_SendGuildInviteLog(){
		c_sPktGuildInviteLog t_cmdPkt;//获取邀请记录
		
		t_cmdPkt=new c_sPktGuildInviteLog().m_sPktGuildInviteLog_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildPlayerLog(){
		c_sPktGuildPlayerLog t_cmdPkt;
			//获取玩家个体的军团记录
		t_cmdPkt=new c_sPktGuildPlayerLog().m_sPktGuildPlayerLog_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendGuildSearch(String t__N){
		c_sPktGuildSearch t_cmdPkt;
		//查询军团信息
		t_cmdPkt=new c_sPktGuildSearch().m_sPktGuildSearch_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send11(t__N);
		return 0;
	}
	public final int p_SendGuildCreate(String t__N,String t__C,int t__tId){
		c_sPktGuildCreate t_cmdPkt;
		//创建军团
		t_cmdPkt=new c_sPktGuildCreate().m_sPktGuildCreate_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send21(t__N,t__C,t__tId);
		return 0;
	}
	public final int p_SendGuildAgreeInvite(int t__aId,int t__t){
		c_sPktGuildAgreeInvite t_cmdPkt;
		//同意带入邀请
		t_cmdPkt=new c_sPktGuildAgreeInvite().m_sPktGuildAgreeInvite_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__aId,t__t);
		return 0;
	}
	public final int p_SendGuildApply(int t__gId){
		c_sPktGuildApply t_cmdPkt;
	
		t_cmdPkt=new c_sPktGuildApply().m_sPktGuildApply_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__gId);
		return 0;
	}
	
	public final int p_SendTaskGetLivenessAward(int t__idx){
		c_sPktTaskGetLivenessAward t_cmdPkt;
			//获取活跃度奖励
		t_cmdPkt=new c_sPktTaskGetLivenessAward().m_sPktTaskGetLivenessAward_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__idx);
		return 0;
	}
	public final int p_SendWorldBossHeartenByCoin(){
		c_sPktWorldBossHeartenByCoin t_cmdPkt;
			//BOSS战使用银币鼓舞
		t_cmdPkt=new c_sPktWorldBossHeartenByCoin().m_sPktWorldBossHeartenByCoin_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendWorldBossHeartenByGold(){
		c_sPktWorldBossHeartenByGold t_cmdPkt;
			//BOSS战使用金币鼓舞
		t_cmdPkt=new c_sPktWorldBossHeartenByGold().m_sPktWorldBossHeartenByGold_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	public final int p_SendWorldBossClearCd(){
		c_sPktWorldBossClearCd t_cmdPkt;
		t_cmdPkt=new c_sPktWorldBossClearCd().m_sPktWorldBossClearCd_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;
	}
	/**
	 * Both HP values go to p_Send7 unchanged.
	 */
	public final int p_SendWorldBossBattle(int t__maxhpcount,int t__maxhp){
		c_sPktWorldBossBattle t_cmdPkt;
			//请求对世界BOSS攻击
		t_cmdPkt=new c_sPktWorldBossBattle().m_sPktWorldBossBattle_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__maxhpcount,t__maxhp);
		return 0;
	}
	
	/**
	 * Event id, level and the money flag go out through p_Send22.
	 */
	public final int p_SendInstanceEventBattle(int t__eventid,int t__level,boolean t__ismoney){
		c_sPktInstanceEventBattle t_cmdPkt;
		t_cmdPkt=new c_sPktInstanceEventBattle().m_sPktInstanceEventBattle_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send22(t__eventid,t__level,t__ismoney);
		return 0;	
	}
	public final int p_SendFacilityOpenChest(int t__boxid){
		c_sPktFacilityOpenChest t_cmdPkt;
			//开宝箱
		t_cmdPkt=new c_sPktFacilityOpenChest().m_sPktFacilityOpenChest_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__boxid);
		return 0;	
	}
	public final int p_SendFacilityApRecovery(){
		c_sPktFacilityApRecovery t_cmdPkt;
			//领取体力
		t_cmdPkt=new c_sPktFacilityApRecovery().m_sPktFacilityApRecovery_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendHeroMelt(String t_hids){
		c_sPktHeroMelt t_cmdPkt;
		//溶解英雄
		t_cmdPkt=new c_sPktHeroMelt().m_sPktHeroMelt_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send11(t_hids);
		return 0;	
	}
	public final int p_SendEquipMelt(String t_hids){
		c_sPktEquipMelt t_cmdPkt;
			//溶解装备
		t_cmdPkt=new c_sPktEquipMelt().m_sPktEquipMelt_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send11(t_hids);
		return 0;	
	}
	public final int p_SendTreasureMelt(String t_hids){
		c_sPktTreasureMelt t_cmdPkt;
			//溶解宝物
		t_cmdPkt=new c_sPktTreasureMelt().m_sPktTreasureMelt_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send11(t_hids);
		return 0;	
	}
	public final int p_SendHeroRebirth(int t_hid){
		c_sPktHeroRebirth t_cmdPkt;
			//求重生一个英雄
		t_cmdPkt=new c_sPktHeroRebirth().m_sPktHeroRebirth_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_hid);
		return 0;	
	}
	public final int p_SendEquipmentRebirth(int t_eid){
		c_sPktEquipmentRebirth t_cmdPkt;
			//请求重生一个装备
		t_cmdPkt=new c_sPktEquipmentRebirth().m_sPktEquipmentRebirth_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_eid);
		return 0;	
	}
	public final int p_SendTreasureRebirth(int t_tid){
		c_sPktTreasureRebirth t_cmdPkt;
		t_cmdPkt=new c_sPktTreasureRebirth().m_sPktTreasureRebirth_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_tid);
		return 0;	
	}
	public final int p_SendSJShopExchange(int t_sid){
		c_sPktSJShopExchange t_cmdPkt;
			//兑换
		t_cmdPkt=new c_sPktSJShopExchange().m_sPktSJShopExchange_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_sid);
		return 0;	
	}
	public final int p_SendShopRefresh(){
		c_sPktSJShopRefresh t_cmdPkt;
		t_cmdPkt=new c_sPktSJShopRefresh().m_sPktSJShopRefresh_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendGetSoulJadeShop(){
		c_sPktGetSoulJadeShop t_cmdPkt;//获取魂玉商店
		t_cmdPkt=new c_sPktGetSoulJadeShop().m_sPktGetSoulJadeShop_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendHeroFavoriteGetAll(){
		c_sPktHeroFavoriteGetAll t_cmdPkt;//获取武将好感度基本数据
		t_cmdPkt=new c_sPktHeroFavoriteGetAll().m_sPktHeroFavoriteGetAll_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendGiftDonate(int t__hid,int t__giftId){//主将给英雄送礼物
		c_sPktGiftDonate t_cmdPkt;
		t_cmdPkt=new c_sPktGiftDonate().m_sPktGiftDonate_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__hid,t__giftId);
		return 0;	
	}
	public final int p_SendStarOpen(int t__pos){//打开星位
		c_sPktStarOpen t_cmdPkt;
		t_cmdPkt=new c_sPktStarOpen().m_sPktStarOpen_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__pos);
		return 0;	
	}
	/**
	 * Position, equipment id and place go through p_Send20, like p_SendSetTreasure and
	 * p_SendSetEquip.
	 */
	public final int p_SendSwitchEquip(int t_pos,int t_eid,int t_place){//切换英雄携带装备
		c_sPktSwitchEquip t_cmdPkt;
		t_cmdPkt=new c_sPktSwitchEquip().m_sPktSwitchEquip_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send20(t_pos,t_eid,t_place);
		return 0;	
	}
	public final int p_SendSetTreasure(int t_eid,int t_pos,int t_hequip_id){
		c_sPktSetTreasure t_cmdPkt;
		t_cmdPkt=new c_sPktSetTreasure().m_sPktSetTreasure_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send20(t_eid,t_pos,t_hequip_id);
		return 0;	
	}
	public final int p_SendSetEquip(int t_eid,int t_pos,int t_hequip_id){
		c_sPktSetEquip t_cmdPkt;
		t_cmdPkt=new c_sPktSetEquip().m_sPktSetEquip_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send20(t_eid,t_pos,t_hequip_id);
		return 0;	
	}
	/**
	 * Type and message text go through p_Send17.
	 */
	public final int p_SendServiceFeedback(int t__t,String t__m){//意见反馈
		c_sServiceFeedback t_cmdPkt;
		t_cmdPkt=new c_sServiceFeedback().m_sServiceFeedback_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send17(t__t,t__m);
		return 0;	
	}
	public final int p_SendMailGetAll(int t__t,int t__lId){//邮件获取
		c_sPktMailGetAll t_cmdPkt;
		t_cmdPkt=new c_sPktMailGetAll().m_sPktMailGetAll_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__t,t__lId);
		return 0;	
	}
	public final int p_SendMailGetAward(int t__id){
		c_sPktMailGetAward t_cmdPkt;
		
		//领取邮件奖励
		t_cmdPkt=new c_sPktMailGetAward().m_sPktMailGetAward_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__id);
		return 0;	
	}
	public final int p_SendGetAllAwardExceptHero(){
		c_sPktGetAllAwardExceptHero t_cmdPkt;
		t_cmdPkt=new c_sPktGetAllAwardExceptHero().m_sPktGetAllAwardExceptHero_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendMailGetAllAward(){
		c_sPktMailGetAllAward t_cmdPkt;
		//一键领取邮件奖励
		t_cmdPkt=new c_sPktMailGetAllAward().m_sPktMailGetAllAward_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send3();
		return 0;	
	}
	/**
	 * Gold spent and coin expected are both sent.
	 */
	public final int p_SendFacilityBuyCoin(int t__usegold,int t__getcoin){
		c_sPktFacilityBuyCoin t_cmdPkt;
		//设施购买银币
		t_cmdPkt=new c_sPktFacilityBuyCoin().m_sPktFacilityBuyCoin_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__usegold,t__getcoin);
		return 0;	
	}
	public final int p_SendFacilityBuyAP(int t__usegold){
		c_sPktFacilityBuyAP t_cmdPkt;
			//设施购买体力
		t_cmdPkt=new c_sPktFacilityBuyAP().m_sPktFacilityBuyAP_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__usegold);
		return 0;	
	}
	public final int p_SendFacilityBuyEP(int t__usegold){
		c_sPktFacilityBuyEP t_cmdPkt;
			//设施购买耐力
		t_cmdPkt=new c_sPktFacilityBuyEP().m_sPktFacilityBuyEP_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t__usegold);
		return 0;	
	}
	public final int p_SendGetActiveLevelAward(int t_lv){
		c_sPktGameActiveLevelAward t_cmdPkt;
		t_cmdPkt=new c_sPktGameActiveLevelAward().m_sPktGameActiveLevelAward_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_lv);
		return 0;	
	}
	public final int p_SendGetActiveDayAward(int t_day){//请求活动每天登录的奖励
		c_sPktGameActiveDayAward t_cmdPkt;
		t_cmdPkt=new c_sPktGameActiveDayAward().m_sPktGameActiveDayAward_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send6(t_day);
		return 0;	
	}
	/**
	 * Both ids are sent as strings through p_Send12.
	 */
	public final int p_SendGetActAward(String t_Acid,String t_Day){
		c_sPktGameGetActAward t_cmdPkt;
		t_cmdPkt=new c_sPktGameGetActAward().m_sPktGameGetActAward_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send12(t_Acid,t_Day);
		return 0;	
	}
	public final int p_SendGetMouthAward(){
		c_sPktGameMouthAward t_cmdPkt;//请求月卡奖励
		t_cmdPkt=new c_sPktGameMouthAward().m_sPktGameMouthAward_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendActiveClaim(String t__code){
		c_sPktActiveClaim t_cmdPkt;//礼包兑换码
		t_cmdPkt=new c_sPktActiveClaim().m_sPktActiveClaim_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send11(t__code);
		return 0;	
	}
	public final int p_SendHeroSetFriendArray(String t__friendarr,String t__lastfriendarr){
		c_sPkHeroSetFriendArray t_cmdPkt;//设置好友阵法的基本信息
		t_cmdPkt=new c_sPkHeroSetFriendArray().m_sPkHeroSetFriendArray_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send12(t__friendarr,t__lastfriendarr);
		return 0;	
	}
	public final int p_SendWorldBossPlayerState(){
		c_sPktWorldBossPlayerState t_cmdPkt;//世界boss
		t_cmdPkt=new c_sPktWorldBossPlayerState().m_sPktWorldBossPlayerState_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;	
	}
	/**
	 * Type string, config id and show-mask flag go through p_Send23.
	 */
	public final int p_SendGetAliyunConfig(String t_atype,int t_cfgid,boolean t_isshowmask){
		c_sPktGetAliyunConfig t_cmdPkt;//查询配置的路径
		t_cmdPkt=new c_sPktGetAliyunConfig().m_sPktGetAliyunConfig_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send23(t_atype,t_cfgid,t_isshowmask);
		return 0;	
	}
	/**
	 * Weekday from year, month and day, returning 1 for Monday through 7 for Sunday.
	 */
	public final int p_CaculateWeekDay(int t_y,int t_m,int t_d){
		// January and February count as months 13 and 14 of the previous year, so a leap day falls
		// at the end of the counted year.
		if(t_m==1 || t_m==2){
			t_m+=12;
			t_y--;
		}
		// Integer divisions apply the leap-year corrections; in this well-known form the sum
		// modulo 7 is 0 for Monday through 6 for Sunday, and the next line shifts that to 1 to 7.
		int t_weekDay=(t_d+2*t_m+3*(t_m+1)/5+t_y+t_y/4-t_y/100+t_y/400) % 7;
		t_weekDay+=1;
		return t_weekDay;
	}
	String[] m_tmptxts0;
	String[] m_tmptxts1;
	int m_lastSHour;
	int m_lastSMin;
	int m_lastSSec;
	/**
	 * Anchors the local clock to a server reply of the form date then time, e.g. '... 08:30:15',
	 * and stores the start time when one is given. Empty or badly shaped text leaves the clock as
	 * it was.
	 */
	public final int p_OnGetServerTime(String t_timeString,String t__starttime){//时间返回
		if(t__starttime.compareTo("")!=0){
			m_startTime=t__starttime;
		}
			
		if(t_timeString.length()>0){
			// Exactly one space may separate date and time; any other count of parts skips all
			// updates below.
			m_tmptxts0=bb_std_lang.split(t_timeString," "); 
			if(bb_std_lang.length(m_tmptxts0)==2){
				m_tmptxts1=bb_std_lang.split(m_tmptxts0[0],"-");
				// A date that does not split into three '-' parts is logged and the previous year,
				// month and day are kept, but the time part is still parsed.
				if(bb_std_lang.length(m_tmptxts1)!=3){
					p_WriteLog(" @@Time Error "+t_timeString);
				}else{
					m_lastSYear=bb_std_lang._StringToInteger(m_tmptxts1[0].trim());
					m_lastSMonth=bb_std_lang._StringToInteger(m_tmptxts1[1].trim());
					m_lastSDay=bb_std_lang._StringToInteger(m_tmptxts1[2].trim());
				}
				m_tmptxts1=bb_std_lang.split(m_tmptxts0[1],":");
				if(bb_std_lang.length(m_tmptxts1)!=3){
					p_WriteLog(" @@Time Error "+t_timeString);
				}else{
					m_lastSHour=bb_std_lang._StringToInteger(m_tmptxts1[0].trim());
					m_lastSMin=bb_std_lang._StringToInteger(m_tmptxts1[1].trim());
					m_lastSSec=bb_std_lang._StringToInteger(m_tmptxts1[2].trim());
				}
				// Weekday and total seconds are rebuilt even when one part failed, from whatever
				// values are stored.
				m_lastSWeekDay=p_CaculateWeekDay(m_lastSYear,m_lastSMonth,m_lastSDay);
				m_lastSTotalSec=m_lastSHour*3600+m_lastSMin*60+m_lastSSec;
				// The anchor tick restarts the elapsed-time count in p_UpdateServerTime, and
				// clearing the request tick marks the request as answered.
				m_lastSTimeUpdateTick=NativeTime.GetTickCount();					
				m_lastSTimeRequestTick=0;
				
				p_WriteLog("lastSDay:"+String.valueOf(m_lastSDay)+"lastSHour:"+String.valueOf(m_lastSHour)+"lastSMin:"+String.valueOf(m_lastSMin)+"lastSSec:"+String.valueOf(m_lastSSec));
			
				// Any reply in hour 0 resets cached config info; together with the midnight
				// request in p_UpdateServerTime this gives a reset once the day changes.
				if(m_lastSHour==0){
					if(bb_base_scene.g_baseCfgInfo!=null){
						bb_base_scene.g_baseCfgInfo.p_ResetCfgInfo();
					}
				}
			}
	        
		}
		    	
		return 0;
	}
	public final int p_SendGetHeroList(){
		c_sPktGetHeroList t_cmdPkt;
		//获取英雄列表
		t_cmdPkt=new c_sPktGetHeroList().m_sPktGetHeroList_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendGetShopStates(){
		c_sPktGetShopStates t_cmdPkt;
		//获取所有的商店基本情况
		t_cmdPkt=new c_sPktGetShopStates().m_sPktGetShopStates_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;	
	}
	/**
	 * Type, config id and show-mask flag go through p_Send2, the form shared by the shop, recruit
	 * and notice config requests below.
	 */
	public final int p_SendGetShopConfig(String t_atype,String t_cfgid,boolean t_isshowmask){//获取指定id的配置表
		c_sPktGetShopConfig t_cmdPkt;
		t_cmdPkt=new c_sPktGetShopConfig().m_sPktGetShopConfig_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send2(t_atype,t_cfgid,t_isshowmask);
		return 0;	
	}
	public final int p_SendPvpShopLog(){
		c_sPktPvpShopLog t_cmdPkt;//pvp商店的日誌
		t_cmdPkt=new c_sPktPvpShopLog().m_sPktPvpShopLog_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;	
	}
	public final int p_SendGetPvpShopConfig(String t_atype,String t_cfgid,boolean t_isshowmask){
		c_sPktGetPvpShopConfig t_cmdPkt;//请求获取pvp商店的配置表
		t_cmdPkt=new c_sPktGetPvpShopConfig().m_sPktGetPvpShopConfig_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send2(t_atype,t_cfgid,t_isshowmask);
		return 0;	
	}
	public final int p_SendGetSoulJadeShopConfig(String t_atype,String t_cfgid,boolean t_isshowmask){
		c_sPktGetSoulJadeShopConfig t_cmdPkt;//请求刷新魂玉商店的配置表
		t_cmdPkt=new c_sPktGetSoulJadeShopConfig().m_sPktGetSoulJadeShopConfig_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send2(t_atype,t_cfgid,t_isshowmask);
		return 0;	
	}
	public final int p_SendGetRecruitHeroConfig(String t_atype,String t_cfgid,boolean t_isshowmask){
		c_sPktGetRecruitHeroConfig t_cmdPkt;//请求获取抽将的配置表
		t_cmdPkt=new c_sPktGetRecruitHeroConfig().m_sPktGetRecruitHeroConfig_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send2(t_atype,t_cfgid,t_isshowmask);
		return 0;	
	}
	public final int p_SendGetNoticeMsgConfig(String t_atype,String t_cfgid,boolean t_isshowmask){
		c_sPktGetNoticeMsgConfig t_cmdPkt;//请求获取通知的配置表
		t_cmdPkt=new c_sPktGetNoticeMsgConfig().m_sPktGetNoticeMsgConfig_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send2(t_atype,t_cfgid,t_isshowmask);
		return 0;	
	}
	String m_allproperty;
	/**
	 * Requests every property named in m_allproperty in one packet, with true as the second
	 * argument.
	 */
	public final int p_SendGetAllProperty(){
		c_sPktGetProperty t_cmdPkt;//属性获取
		t_cmdPkt=new c_sPktGetProperty().m_sPktGetProperty_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send5(m_allproperty,true);
		
		return 0;
	}
	public final int p_SendExchangeLog(){
		c_sPktExchangeLog t_cmdPkt;
		t_cmdPkt=new c_sPktExchangeLog().m_sPktExchangeLog_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send3();
		return 0;	
	}
		
	public final int p_SendRecruitState(boolean t_isshowmask){
		c_sPktRecruitState t_cmdPkt;//抽将招募
		t_cmdPkt=new c_sPktRecruitState().m_sPktRecruitState_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send4(t_isshowmask);
		return 0;	
	}
	/**
	 * Sends the startup batch of state requests in a fixed order, so their sequence numbers rise
	 * in this order; each waits for its own reply.
	 */
	public final int p_PostGameData(){
		p_SendRechargeState(false);
		p_SendInstanceState();
		p_SendGrowTaskState();
		p_SendInstanceEventState();
		p_SendTaskLivenessTaskState();//任务列表
		// Two version requests with different keys become two separate pending packets.
		p_SendServerGetVer("NoticeMsg",false);
		p_SendServerGetVer("RecruitHero",false);
		p_SendRecruitState(false);
		
		p_SendHeroFavoriteGetAll();//获取武将好感度基本数据
		p_SendGetEquip();
		p_SendGetEquipFragment();
		p_SendGetTreasure();
		p_SendGetConsumable();
		p_SendGetGiftAll();
		// Active state goes with false and the active config table with true as the mask flag.
		p_SendGetActiveState(false);//获取活动信息
		p_SendGetActiveId(true);//获取活动信息配置表
		p_SendGetHeroFragment();
		return 0;
	}
	
	public final int p_SendBagSell(String t_equipids,String t_itemids){
		c_sPktBagSell t_cmdPkt;//装备和道具的出售
		t_cmdPkt=new c_sPktBagSell().m_sPktBagSell_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send12(t_equipids,t_itemids);
		return 0;	
	}
	public final int p_SendGuildBuy(int t__sid,int t__num){
		c_sPktGuildBuy t_cmdPkt;
	
		t_cmdPkt=new c_sPktGuildBuy().m_sPktGuildBuy_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__sid,t__num);
		return 0;
	}
	/**
	 * Goods id, count and price go through p_Send20, the form the other purchase requests below
	 * also use.
	 */
	public final int p_SendPvpShop(int t__gid,int t__num,int t__price){
		c_sPktPvpShop t_cmdPkt;//pvp兑换
		t_cmdPkt=new c_sPktPvpShop().m_sPktPvpShop_new();
		p_PushPkt(t_cmdPkt);	
		t_cmdPkt.p_Send20(t__gid,t__num,t__price);
		return 0;	
	}
	public final int p_SendFacilityBuyChest(int t__itemid,int t__itemnum,int t__price){
		c_sPktFacilityBuyChest t_cmdPkt;//公会币购买
		t_cmdPkt=new c_sPktFacilityBuyChest().m_sPktFacilityBuyChest_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send20(t__itemid,t__itemnum,t__price);
		return 0;
	}
	public final int p_SendShopBuy(int t__pId,int t__pNum,int t__p){
		c_sPktShopBuy t_cmdPkt;//商店兑换
		t_cmdPkt=new c_sPktShopBuy().m_sPktShopBuy_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send20(t__pId,t__pNum,t__p);
		return 0;
	}
	/**
	 * Mail type and id go through the two-int p_Send7 form, as in p_SendMailGetAll.
	 */
	public final int p_SendMailRead(int t__t,int t__id){
		c_sPktMailRead t_cmdPkt;//邮件阅读置标
		t_cmdPkt=new c_sPktMailRead().m_sPktMailRead_new();
		p_PushPkt(t_cmdPkt);
		t_cmdPkt.p_Send7(t__t,t__id);
		return 0;
	}
}
