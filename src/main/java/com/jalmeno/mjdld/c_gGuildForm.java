/*
 * Drives the guild screen shown to a player with no guild. It has three tabs (a paged guild
 * ranking list, received invitations and a personal guild log), a name search and a create-guild
 * dialog. p_UIInit builds the widgets from the layout and gives each clickable element a tag.
 * p_OnUIClick splits that tag on "_" and sends the matching network request; the p_OnRecv...
 * callbacks clear the waiting state and rebuild rows. Rows for the current content live in
 * m_guildlayerMap, and p_OnUIUpdate polls the list's scroll offset to fetch further ranking pages.
 */
package com.jalmeno.mjdld;

class c_gGuildForm extends c_gBaseForm{
	c_sButton m_btnFindGuildName=null;
	c_sButton m_btnCreateGuild=null;
	c_sTextfield m_sCheckBoxGuildName=null;
	c_sLayer m_listlayer_guild=null;
	c_sLabel m_text_guild=null;
	c_sImage m_imgmask[]=new c_sImage[2];
	c_sImage m_inviteRedPoint=null;
	/**
	 * Index i matches tab page i: the m_pageselect image is shown for inactive tabs and the
	 * m_pageselected image for the active one.
	 */
	c_sImage[] m_pageselect=new c_sImage[3];
	c_sImage[] m_pageselected=new c_sImage[3];
	c_sLayer m_layerCreate=null;
	c_sRectangle m_rectmask=null;
	c_sCheckBox m_checkbox_coin=null;
	c_sCheckBox m_checkbox_gold=null;
	c_sButton m_btnGuildCreateClose=null;
	c_sButton m_btnGuildCreateCreate=null;
	c_sLabel m_usecoinText=null;
	c_sLabel m_usegoldText=null;
	c_sTextfield m_guildName=null;
	c_sTextfield m_guildNotic=null;
	/**
	 * The page last chosen through p_SelectPage2 with search off. Invite rows are built only while
	 * it is 1, and record rows only while it is 2.
	 */
	int m_nowPage=0;
	/**
	 * Owns the row layers of whatever the list currently shows. Keys are guild ids on tab 0,
	 * invite ids on tab 1 and a running index from 0 on tab 2.
	 */
	c_IntMap31 m_guildlayerMap=(new c_IntMap31()).m_IntMap_new();
	/**
	 * 1-based display position for the next ranking row. Row 1 gets a different background and no
	 * rank number.
	 */
	int m_index=1;
	/**
	 * Becomes 1 only at the end of p_UIInit, so p_OnUIUpdate does not touch widgets before they
	 * are looked up.
	 */
	int m_initstat=0;
	int m_lastOffset=0;
	/**
	 * 1 while a ranking request is outstanding or a search result is shown; p_OnUIUpdate requests
	 * another page only when it is 0.
	 */
	int m_isUpdateStat=0;
	/**
	 * Rank of the last guild received; the next page asks for m_lastRank+1 to m_lastRank+10.
	 */
	int m_lastRank=0;
	/**
	 * Stays 0 until a cost checkbox is clicked: tag 10005 sets 1 and tag 10006 sets 2, and the
	 * value is passed unchanged to p_SendGuildCreate.
	 */
	int m_createType=0;//新建消耗方式
	public final c_gGuildForm m_gGuildForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	public final int p_ShowInviteRedPoint(boolean t__isShow){
		if(t__isShow){
			m_inviteRedPoint.p_Show();
		}else{
			m_inviteRedPoint.p_Hide();
		}
		return 0;
	}
	/**
	 * Discards every row layer and then empties the map. The null check makes this a no-op after
	 * p_OnUIDiscard has set the map to null, so late network replies do nothing here.
	 */
	public final int p_ClearGuildLayerMap(){
		if(m_guildlayerMap!=null){
			c_ValueEnumerator15 t_=m_guildlayerMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sLayer t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_guildlayerMap.p_Clear2();
		}
		return 0;
	}
	/**
	 * Rebuilds the invite tab from the cached invite list. The red point mirrors the "GuildInvite"
	 * property being 1.
	 */
	public final int p_ShowGuildAddInfo(){
		p_ClearGuildLayerMap();
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildInvite")==1){//有缓存消息
			p_ShowInviteRedPoint(true);
		}else{
			p_ShowInviteRedPoint(false);
		}
		c_Enumerator42 t_=bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGuildInvite t_node=t_.p_NextObject();
			if(m_nowPage==1){
				c_sLayer t_guildaddlayer=(new c_sLayer()).m_sLayer_new();
				// Each invite row is created inside the scrolling list layer. Its accept and
				// reject buttons get tags "10007_<id>" and "10008_<id>"; for invite id 42 these
				// split into "10007" and "42" in p_OnUIClick.
				t_guildaddlayer.p_CreateUI2(m_listlayer_guild,"GuildMain_1.json","layer_guildadd",this,true);
				(bb_std_lang.as(c_sLabel.class,t_guildaddlayer.p_FindByName("guildadd_date",-2,0,0))).p_Text2(t_node.m_DateTime);
				(bb_std_lang.as(c_sLabel.class,t_guildaddlayer.p_FindByName("guildadd_info",-2,0,0))).p_Text2(t_node.m_GuildName);
				(bb_std_lang.as(c_sButton.class,t_guildaddlayer.p_FindByName("guildadd_btnok",-2,0,0))).m_Tag="10007_"+String.valueOf(t_node.m_Id);
				(bb_std_lang.as(c_sButton.class,t_guildaddlayer.p_FindByName("guildadd_btncancel",-2,0,0))).m_Tag="10008_"+String.valueOf(t_node.m_Id);
				t_guildaddlayer.p_SetSize((int)(t_guildaddlayer.m__width),(int)(t_guildaddlayer.m__height));
				// Keyed by invite id so p_OnRecvGuildAgreeInvite can find and remove this exact
				// row.
				m_guildlayerMap.p_Add42(t_node.m_Id,t_guildaddlayer);
			}
		}
		return 0;
	}
	public final int p_ShowMyRecord(){
		p_ClearGuildLayerMap();
		// Record rows have no id of their own, so they are keyed 0, 1, 2… in list order.
		int t_i=0;
		c_Enumerator43 t_=bb_base_scene.g_baseCfgInfo.m_guildPlayerLogList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGuildPlayerLog t_node=t_.p_NextObject();
			if(m_nowPage==2){
				c_sLayer t_recordlayer=(new c_sLayer()).m_sLayer_new();
				// The info text is the language entry "GuildPlayerLog_<typeId>" with "{VAL}"
				// replaced by the entry's name. The icon named "myrecord_icon<typeId>" is the only
				// icon made visible.
				t_recordlayer.p_CreateUI2(m_listlayer_guild,"GuildMain_1.json","layer_myrecord",this,true);
				(bb_std_lang.as(c_sLabel.class,t_recordlayer.p_FindByName("myrecord_date",-2,0,0))).p_Text2(t_node.m_DateTime);
				(bb_std_lang.as(c_sLabel.class,t_recordlayer.p_FindByName("myrecord_info",-2,0,0))).p_Text2(bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("GuildPlayerLog_"+String.valueOf(t_node.m_typeId)),"{VAL}",t_node.m_Name));
				(bb_std_lang.as(c_sImage.class,t_recordlayer.p_FindByName("myrecord_icon"+String.valueOf(t_node.m_typeId),-2,0,0))).p_Show();
				t_recordlayer.p_SetSize((int)(t_recordlayer.m__width),(int)(t_recordlayer.m__height));
				m_guildlayerMap.p_Add42(t_i,t_recordlayer);
				t_i+=1;
			}
		}
		return 0;
	}
	/**
	 * With t__search true, only the tab images change and m_nowPage and the content are left
	 * alone. Search results use this to highlight tab 0 without refetching.
	 */
	public final int p_SelectPage2(int t__page,boolean t__search){
		for(int t_i=0;t_i<3;t_i=t_i+1){
			if(t_i==t__page){
				m_pageselect[t_i].p_Hide();
				m_pageselected[t_i].p_Show();
			}else{
				m_pageselect[t_i].p_Show();
				m_pageselected[t_i].p_Hide();
			}
		}
		if(!t__search){
			m_nowPage=t__page;
			int t_page=t__page;
			// Resets ranking paging before asking for ranks 1–10. Setting m_isUpdateStat to 1
			// keeps p_OnUIUpdate from sending a second request before p_OnRecvGuildGetAll answers.
			if(t_page==0){//公会列表
				p_ClearGuildLayerMap();
				m_index=1;
				m_lastRank=0;
				m_isUpdateStat=1;
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildGetAll(1,10);
			}else if(t_page==1){//公会邀请
				// Cached invites are reused only when no new-invite flag is set and the list is
				// non-empty. Otherwise the flag is cleared and the log is requested again, and the
				// reply arrives in p_OnRecvsGuildInviteLog.
				if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildInvite")!=1 && bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_Count()!=0){
					p_ShowGuildAddInfo();
				}else{
					bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildInvite",0,0);
					bb_base_scene.g_gamenet.p_SendGuildInviteLog();
				}
			}else if(t_page==2){
				// Same caching rule as the invite tab, using the "GuildPlayerLog" flag; the reply
				// arrives in p_OnRecvGuildPlayerLog.
				if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildPlayerLog")!=1 && bb_base_scene.g_baseCfgInfo.m_guildPlayerLogList.p_Count()!=0){
					p_ShowMyRecord();
				}else{
					bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildPlayerLog",0,0);
					bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
					bb_base_scene.g_gamenet.p_SendGuildPlayerLog();
				}
			}
		}
		return 0;
	}
	/**
	 * Order matters here: the layout is created before any p_FindByName lookup, the tags are set
	 * before clicks can arrive, and p_SelectPage2 runs last because it uses the tab images and the
	 * list layer.
	 */
	public final int p_UIInit(String t_name){
		p_Show();
		// Opening the form zeroes the "GuildAgreeNum" and "GuildEp" counters. When the current
		// scene id is 6, it also asks the city scene to refresh its activity red point.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildAgreeNum",0,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildEp",0,0);
		if(bb_base_scene.g_game!=null && bb_base_scene.g_game.m_gameScene!=null && bb_base_scene.g_game.m_gameScene.m_sceneId==6){
			bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowActivityRedPoint();
		}
		m_ui_layer.p_CreateUI2(this,"GuildMain_1.json","layer_noguild",this,true);
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		m_closeButton=bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_closenoguild",-2,0,0));
		m_btnFindGuildName=bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_findguildname",-2,0,0));
		m_btnCreateGuild=bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_createguild",-2,0,0));
		m_sCheckBoxGuildName=bb_std_lang.as(c_sTextfield.class,m_ui_layer.p_FindByName("findguildname",-2,0,0));
		m_listlayer_guild=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("listlayer_guild",-2,0,0));
		m_text_guild=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("text_guild",-2,0,0));
		m_imgmask[0]=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("imgmask1",-2,0,0));
		m_imgmask[1]=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("imgmask2",-2,0,0));
		m_inviteRedPoint=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("Image_91",-2,0,0));
		for(int t_i=0;t_i<3;t_i=t_i+1){
			m_pageselect[t_i]=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("pageselect"+String.valueOf(t_i),-2,0,0));
			// Tab tags are "10000_0" to "10000_2", so a click on an inactive tab image passes its
			// page index to p_SelectPage2. All selected images start hidden until p_SelectPage2
			// shows one.
			m_pageselect[t_i].m_Tag="10000_"+String.valueOf(t_i);
			m_pageselected[t_i]=bb_std_lang.as(c_sImage.class,m_ui_layer.p_FindByName("pageselected"+String.valueOf(t_i),-2,0,0));
			m_pageselected[t_i].p_Hide();
		}
		// The create dialog sits on its own layer above a full-screen black rectangle at 0.7
		// alpha. The rectangle is made touchable with this form as its event delegate.
		m_layerCreate=bb_display.g_Display.p_NewLayer2(this,0);
		m_rectmask=(new c_sRectangle()).m_sRectangle_new();
		m_rectmask.p_Create8(m_layerCreate,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_rectmask.p_SetColor4(0.0f,0.0f,0.0f);
		m_rectmask.p_Alpha2(0.7f);
		m_rectmask.p_SetHandle3(1);
		m_rectmask.p_SetTouchable(true,false);
		m_rectmask.p_SetEventDelegate(this,0);
		m_layerCreate.p_CreateUI2(this,"GuildMain_1.json","layer_createguild",this,true);
		m_layerCreate.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_layerCreate.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		// Hidden until the create button (tag 10002) is clicked.
		m_layerCreate.p_Hide();
		m_checkbox_coin=bb_std_lang.as(c_sCheckBox.class,m_layerCreate.p_FindByName("checkbox_usecoin",-2,0,0));
		m_checkbox_gold=bb_std_lang.as(c_sCheckBox.class,m_layerCreate.p_FindByName("checkbox_usegold",-2,0,0));
		// Bare numeric tags without "_" select the branches in p_OnUIClick; splitting them yields
		// a single element.
		m_btnFindGuildName.m_Tag="10001";
		m_btnCreateGuild.m_Tag="10002";
		m_btnGuildCreateClose=bb_std_lang.as(c_sButton.class,m_layerCreate.p_FindByName("btn_closecreate",-2,0,0));
		m_btnGuildCreateCreate=bb_std_lang.as(c_sButton.class,m_layerCreate.p_FindByName("btn_create",-2,0,0));
		m_btnGuildCreateClose.m_Tag="10003";
		m_btnGuildCreateCreate.m_Tag="10004";
		m_checkbox_coin.m_Tag="10005";
		m_checkbox_gold.m_Tag="10006";
		m_usecoinText=bb_std_lang.as(c_sLabel.class,m_layerCreate.p_FindByName("usecoin",-2,0,0));
		m_usegoldText=bb_std_lang.as(c_sLabel.class,m_layerCreate.p_FindByName("usegold",-2,0,0));
		m_guildName=bb_std_lang.as(c_sTextfield.class,m_layerCreate.p_FindByName("guildname",-2,0,0));
		m_guildNotic=bb_std_lang.as(c_sTextfield.class,m_layerCreate.p_FindByName("guildinfo",-2,0,0));
		// The cost labels show the configured coin and gold prices for opening a guild.
		m_usecoinText.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildOpenCoin));
		m_usegoldText.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildOpenGold));
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildInvite")==1){
			p_ShowInviteRedPoint(true);
		}else{
			p_ShowInviteRedPoint(false);
		}
		// Opening tab 0 sends the first ranking request.
		p_SelectPage2(0,false);
		m_initstat=1;
		return 0;
	}
	public final int p_OnUILoadResource(){
		// The resource queue is registered under "guild_form", the same name the callbacks pass to
		// p_CloseFormByName.
		bb_resourcequeue.g_CreateResourceQueue(this,"guild_form","GuildMain_1.json",true);
		return 0;
	}
	public final int p_OnUIUpdate(){
		if(m_initstat==1 && m_pageselected[0].p_IsVisible()){
			bb_.g_WriteLog("listlayer_guild._yOffset:"+String.valueOf(-m_listlayer_guild.m__yOffset)+"listlayer_guild._contentHeight:"+String.valueOf(m_listlayer_guild.m__contentHeight)+"lastOffset:="+String.valueOf(m_lastOffset),false);
			// -_yOffset is the scrolled distance. When it comes within 200 of the content height
			// and nothing is pending, the next ten ranks are requested. Example: with m_lastRank
			// 10, content height 1260 and 1100 scrolled, 1300 >= 1260, so ranks 11–20 are
			// requested.
			if(-m_listlayer_guild.m__yOffset+200.0f>=m_listlayer_guild.m__contentHeight && m_isUpdateStat==0){
				m_isUpdateStat=1;
				bb_.g_WriteLog("-----",false);
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildGetAll(m_lastRank+1,m_lastRank+10);
			}
		}
		return 0;
	}
	/**
	 * Bounds come from config lists at index 1 (min) and 2 (max), both inclusive, and are measured
	 * in String.length() units. The name is checked first, so at most one message is shown; the
	 * messages say the guild name or declaration length is wrong.
	 */
	public final boolean p_IsCreate(){
		boolean z=true;
		int t_minLengthName=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildNameLength.p_Get2(1);
		int t_maxLengthName=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildNameLength.p_Get2(2);
		int t_minLengthNotic=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildNoticeLength.p_Get2(1);
		int t_maxLengthNotic=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildNoticeLength.p_Get2(2);
		if(m_guildName.p_Text().length()<t_minLengthName || m_guildName.p_Text().length()>t_maxLengthName){
			bb_base_scene.g_game.p_ShowMessage("公会名称长度不正确",false,2000);
			z=false;
		}else if(m_guildNotic.p_Text().length()<t_minLengthNotic || m_guildNotic.p_Text().length()>t_maxLengthNotic){
			bb_base_scene.g_game.p_ShowMessage("公会宣言长度不正确",false,2000);
			z=false;
		}
		return z;
	}
	public final int p_OnUIClick(c_sObject t_sender){
		// The first tag part selects the action; where present, the second part is a numeric id or
		// page index.
		String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
		String t_2=t_tag[0];
		if(t_2.compareTo("10000")==0){
			p_SelectPage2(bb_std_lang._StringToInteger(t_tag[1].trim()),false);
		}else if(t_2.compareTo("10001")==0){
			// An empty search text sends nothing.
			if(m_sCheckBoxGuildName.p_Text().length()>0){
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildSearch(m_sCheckBoxGuildName.p_Text());
			}
		}else if(t_2.compareTo("10002")==0){
			// List dragging is turned off while the create dialog is open and turned back on when
			// it is closed.
			m_layerCreate.p_Show();
			m_listlayer_guild.p_SetDragable(false,false);
		}else if(t_2.compareTo("10003")==0){
			m_layerCreate.p_Hide();
			m_listlayer_guild.p_SetDragable(true,false);
			
		}else if(t_2.compareTo("10004")==0){
			// Nothing is sent unless both lengths pass p_IsCreate.
			if(p_IsCreate()){
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendGuildCreate(m_guildName.p_Text(),m_guildNotic.p_Text(),m_createType);
			}
		}else if(t_2.compareTo("10005")==0){
			// The two checkboxes act as a radio pair: checking one unchecks the other.
			m_checkbox_coin.p_Checked(true);
			m_checkbox_gold.p_Checked(false);
			m_createType=1;
		}else if(t_2.compareTo("10006")==0){
			m_checkbox_coin.p_Checked(false);
			m_checkbox_gold.p_Checked(true);
			m_createType=2;
		}else if(t_2.compareTo("10007")==0){//同意加入公会
			bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
			// The second argument is 1 to accept and 0 to reject; the reply arrives in
			// p_OnRecvGuildAgreeInvite.
			bb_base_scene.g_gamenet.p_SendGuildAgreeInvite(bb_std_lang._StringToInteger(t_tag[1].trim()),1);
		}else if(t_2.compareTo("10008")==0){//拒绝加入公会
			bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendGuildAgreeInvite(bb_std_lang._StringToInteger(t_tag[1].trim()),0);
		}else if(t_2.compareTo("GUILDGUILDINFOBTNJOIN")==0){
			bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
			// The join tag carries the guild id set in p_AddGuildInfo.
			bb_base_scene.g_gamenet.p_SendGuildApply(bb_std_lang._StringToInteger(t_tag[1].trim()));
		}
		return 0;
	}
	public final int p_OnUIDiscard(){
		p_ClearGuildLayerMap();
		// Nulling the map after clearing it makes later p_ClearGuildLayerMap calls skip.
		m_guildlayerMap=null;
		if(m_rectmask!=null){
			m_rectmask.p_Discard();
			m_rectmask=null;
		}
		if(m_layerCreate!=null){
			m_layerCreate.p_Discard();
			m_layerCreate=null;
		}
		return 0;
	}
	public final int p_AddGuildInfo(c_GuildInfo t__guildInfo){
		c_sLayer t_guildlayer=(new c_sLayer()).m_sLayer_new();
		t_guildlayer.p_CreateUI2(m_listlayer_guild,"GuildMain_1.json","layer_guildinfo",this,true);
		// The first row keeps bg1 and hides bg2 without filling the rank label. Later rows hide
		// bg1 and show m_index as their rank number.
		if(m_index==1){
			(bb_std_lang.as(c_sImage.class,t_guildlayer.p_FindByName("guildinfo_bg2",-2,0,0))).p_Hide();
		}else{
			(bb_std_lang.as(c_sImage.class,t_guildlayer.p_FindByName("guildinfo_bg1",-2,0,0))).p_Hide();
			(bb_std_lang.as(c_sAtlasLabel.class,t_guildlayer.p_FindByName("guildinfo_rank",-2,0,0))).p_Text2(String.valueOf(m_index));
		}
		(bb_std_lang.as(c_sLabel.class,t_guildlayer.p_FindByName("guildname",-2,0,0))).p_Text2(t__guildInfo.m_Name);
		(bb_std_lang.as(c_sLabel.class,t_guildlayer.p_FindByName("guildnum",-2,0,0))).p_Text2(String.valueOf(t__guildInfo.m_MemberNum)+"/"+String.valueOf(t__guildInfo.m_MaxMemberNum));
		(bb_std_lang.as(c_sAtlasLabel.class,t_guildlayer.p_FindByName("guildfightval",-2,0,0))).p_Text2(String.valueOf(t__guildInfo.m_Combat));
		(bb_std_lang.as(c_sLabel.class,t_guildlayer.p_FindByName("guildnotice",-2,0,0))).p_Text2(t__guildInfo.m_Declaration);
		(bb_std_lang.as(c_sImage.class,t_guildlayer.p_FindByName("icon_vip",-2,0,0))).p_Hide();
		// Only one action button is shown, in priority order: full when members reach the maximum,
		// then the already-applied button when AskStat is 1, otherwise join.
		if(t__guildInfo.m_MemberNum>=t__guildInfo.m_MaxMemberNum){
			(bb_std_lang.as(c_sButton.class,t_guildlayer.p_FindByName("btn_full",-2,0,0))).p_Show();
		}else if(t__guildInfo.m_AskStat==1){
			(bb_std_lang.as(c_sButton.class,t_guildlayer.p_FindByName("btn_record",-2,0,0))).p_Show();
		}else{
			c_sButton t_btnGuildInfoJoin=bb_std_lang.as(c_sButton.class,t_guildlayer.p_FindByName("btn_join",-2,0,0));
			t_btnGuildInfoJoin.p_Show();
			// Only the join button gets a tag, "GUILDGUILDINFOBTNJOIN_<guild id>".
			t_btnGuildInfoJoin.m_Tag="GUILDGUILDINFOBTNJOIN_"+String.valueOf(t__guildInfo.m_Id);
		}
		m_index+=1;
		// Every guild row is given a fixed 642×126 size.
		t_guildlayer.p_SetSize(642,126);
		// Keyed by guild id so p_OnRecvGuildApply can locate the row.
		m_guildlayerMap.p_Add42(t__guildInfo.m_Id,t_guildlayer);
		return 0;
	}
	public final int p_OnRecvGuildGetAll(boolean t__success,c_JSONObject t__jsonPkt){
		// The waiting state is cleared before parsing, whether or not the request succeeded.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(t__success){
			// Each guild is a 9-element array in fixed order: id, rank, name, combat, level,
			// member count, max members, ask state, declaration.
			c_JSONArray t_guildInfos=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Guilds"));
			c_Enumerator7 t_=t_guildInfos.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONArray t_nodesJson=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
				if(t_nodesJson.m_values.p_Count()!=9){
					bb_std_lang.error("Guild jsonPkt Error");
				}
				c_GuildInfo t_guildinfo=(new c_GuildInfo()).m_GuildInfo_new();
				t_guildinfo.m_Id=t_nodesJson.m_values.p_Get2(0).p_ToInt();
				t_guildinfo.m_Rank=t_nodesJson.m_values.p_Get2(1).p_ToInt();
				t_guildinfo.m_Name=t_nodesJson.m_values.p_Get2(2).p_ToString();
				t_guildinfo.m_Combat=t_nodesJson.m_values.p_Get2(3).p_ToInt();
				t_guildinfo.m_Lv=t_nodesJson.m_values.p_Get2(4).p_ToInt();
				t_guildinfo.m_MemberNum=t_nodesJson.m_values.p_Get2(5).p_ToInt();
				t_guildinfo.m_MaxMemberNum=t_nodesJson.m_values.p_Get2(6).p_ToInt();
				t_guildinfo.m_AskStat=t_nodesJson.m_values.p_Get2(7).p_ToInt();
				t_guildinfo.m_Declaration=t_nodesJson.m_values.p_Get2(8).p_ToString();
				// Tracks the last element's rank so the next page continues after it.
				m_lastRank=t_guildinfo.m_Rank;
				p_AddGuildInfo(t_guildinfo);
			}
		}
		// Reset even on failure, so further scrolling can retry the same page.
		m_isUpdateStat=0;
		return 0;
	}
	public final int p_OnRecvsGuildInviteLog(boolean t__success,c_JSONObject t__jsonPkt){
		if(t__success){
			// The invite rows are rebuilt only on success; the waiting state is cleared in either
			// case.
			p_ShowGuildAddInfo();
		}
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final int p_OnRecvGuildPlayerLog(boolean t__success){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(t__success){
			// The record rows are rebuilt only on success.
			p_ShowMyRecord();
		}
		return 0;
	}
	/**
	 * A search returns a single guild under "Guild". It replaces the list content and is numbered
	 * as row 1.
	 */
	public final int p_OnRecvGuildSearch(boolean t__success,c_JSONObject t__jsonPkt){
		if(t__success){
			p_ClearGuildLayerMap();
			m_index=1;
			c_JSONArray t_nodesJson=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Guild"));
			if(t_nodesJson.m_values.p_Count()!=9){
				bb_std_lang.error("Guild jsonPkt Error");
			}
			c_GuildInfo t_guildinfo=(new c_GuildInfo()).m_GuildInfo_new();
			t_guildinfo.m_Id=t_nodesJson.m_values.p_Get2(0).p_ToInt();
			t_guildinfo.m_Rank=t_nodesJson.m_values.p_Get2(1).p_ToInt();
			t_guildinfo.m_Name=t_nodesJson.m_values.p_Get2(2).p_ToString();
			t_guildinfo.m_Combat=t_nodesJson.m_values.p_Get2(3).p_ToInt();
			t_guildinfo.m_Lv=t_nodesJson.m_values.p_Get2(4).p_ToInt();
			t_guildinfo.m_MemberNum=t_nodesJson.m_values.p_Get2(5).p_ToInt();
			t_guildinfo.m_MaxMemberNum=t_nodesJson.m_values.p_Get2(6).p_ToInt();
			t_guildinfo.m_AskStat=t_nodesJson.m_values.p_Get2(7).p_ToInt();
			t_guildinfo.m_Declaration=t_nodesJson.m_values.p_Get2(8).p_ToString();
			// Tab 0 is highlighted without refetching, and m_nowPage keeps its previous value.
			p_SelectPage2(0,true);
			// Blocks scroll paging so ranking pages are not appended under the search result until
			// tab 0 is selected again.
			m_isUpdateStat=1;
			p_AddGuildInfo(t_guildinfo);
		}
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final int p_OnRecvsPktGuildCreate(boolean t__success){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(t__success){
			// On success the form closes itself by name and the game changes to scene 14.
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("guild_form");
			bb_base_scene.g_game.p_ChangeScene2(14,false);
		}
		return 0;
	}
	public final int p_OnRecvGuildAgreeInvite(boolean t__success,int t__aId,int t__t){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(t__success){
			// While the "GuildId" property is still 0, only the invite row with this id is
			// discarded. Once it is non-zero, the form closes and the game changes to scene 14.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildId")==0){
				c_sLayer t_guildaddlayer=m_guildlayerMap.p_Get2(t__aId);
				if(t_guildaddlayer!=null){
					t_guildaddlayer.p_Discard();
					m_guildlayerMap.p_Remove6(t__aId);
				}
			}else{
				bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("guild_form");
				bb_base_scene.g_game.p_ChangeScene2(14,false);
			}
		}
		return 0;
	}
	public final int p_OnRecvGuildApply(boolean t__success,int t__gId){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(t__success){
			// While "GuildId" is 0, the row found by guild id swaps its join button for the
			// already-applied button, matching what p_AddGuildInfo shows for AskStat 1.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildId")==0){
				c_sLayer t_guildlayer=m_guildlayerMap.p_Get2(t__gId);
				if(t_guildlayer!=null){
					(bb_std_lang.as(c_sButton.class,t_guildlayer.p_FindByName("btn_join",-2,0,0))).p_Hide();
					(bb_std_lang.as(c_sButton.class,t_guildlayer.p_FindByName("btn_record",-2,0,0))).p_Show();
				}
			}else{
				bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("guild_form");
				bb_base_scene.g_game.p_ChangeScene2(14,false);
			}
			// The success message is shown in both branches.
			bb_base_scene.g_game.p_ShowMessage("申请入会成功",false,2000);
		}
		return 0;
	}
}
