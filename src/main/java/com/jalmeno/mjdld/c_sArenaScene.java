/*
 * Runs the arena screen: the scene loads its resources, builds the main UI with a background and
 * looping effect, then asks the server for rank data and the opponent list. Server replies arrive
 * through the OnRecv methods, which rebuild the opponent cards, shop grid, hero ranking and battle
 * report rows from JSON or config maps. Every clickable widget carries a string tag whose first
 * underscore-separated field picks a branch in OnSceneClick, and later fields carry ids, counts
 * and names. The shop, rank and report panels are created lazily on first open, sit above a shared
 * dimming mask, and are hidden, not destroyed, when closed.
 */
package com.jalmeno.mjdld;

/**
 * Scene subclass whose panel and list fields stay null until the matching Open method or the load
 * handler fills them, so most methods guard with null checks.
 */
class c_sArenaScene extends c_sGameScene{
	/**
	 * Opponent cards keyed by their 1-based display index; emptied and refilled on each refresh
	 * reply.
	 */
	c_IntMap31 m_playLayerMap=(new c_IntMap31()).m_IntMap_new();
	/**
	 * Shop item cells keyed by shop item id, so a purchase reply can find its cell directly.
	 */
	c_IntMap31 m_itemLayerMap=(new c_IntMap31()).m_IntMap_new();
	/**
	 * Hero ranking rows keyed by 1-based rank position.
	 */
	c_IntMap31 m_heroLayerMap=(new c_IntMap31()).m_IntMap_new();
	/**
	 * Battle report rows keyed by 1-based order in the server reply.
	 */
	c_IntMap31 m_reportLayerMap=(new c_IntMap31()).m_IntMap_new();
	c_sRectangle m_rectmask=null;
	c_sLayer m_layerMask=null;
	c_sLayer m_layerShop=null;
	c_sLayer m_layerRank=null;
	c_sLayer m_layerReportMain=null;
	c_sSprite m_bgeffect=null;
	c_sImage m_imgbg=null;
	c_sLayer m_layerUI=null;
	c_sCocoStudioAnimation m_aniRes=null;
	c_sLayer m_layerBg=null;
	c_sButton m_btn_close=null;
	c_sButton m_btn_hero=null;
	c_sButton m_btn_setpos=null;
	c_sButton m_btn_report=null;
	c_sButton m_btn_shop=null;
	c_sLabel m_text_rank=null;
	c_sAtlasLabel m_text_fightval=null;
	c_sAtlasLabel m_text_prestige=null;
	c_sLabel m_text_ep=null;
	c_sLayer m_listlayer_player=null;
	c_sLayer m_layer_itemlist=null;
	c_sImage m_rect_shopmask1=null;
	c_sImage m_rect_shopmask2=null;
	c_sLayer m_layer_ranklist=null;
	c_sImage m_rect_rankmask1=null;
	c_sImage m_rect_rankmask2=null;
	c_sLayer m_layer_reportlist=null;
	c_sImage m_rect_reportmask1=null;
	c_sImage m_rect_reportmask2=null;
	c_sLabel m_lab_prestige=null;
	c_sButton m_btn_shopclose=null;
	/**
	 * Shop item id from the last buy click; the quantity popup's answer in p_UIReceiveMethod is
	 * sent for this id, so the click must come first.
	 */
	int m_lastitemid=0;
	public final c_sArenaScene m_sArenaScene_new(){
		super.m_sGameScene_new();
		return this;
	}
	@Override
	public final int p_OnSceneDiscard(){
		// For each map, every stored layer is discarded before the map is cleared, because
		// clearing alone would only drop the references.
		if(m_playLayerMap!=null){
			c_ValueEnumerator15 t_=m_playLayerMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sLayer t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_playLayerMap.p_Clear2();
			m_playLayerMap=null;
		}
		if(m_itemLayerMap!=null){
			c_ValueEnumerator15 t_2=m_itemLayerMap.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sLayer t_node2=t_2.p_NextObject();
				t_node2.p_Discard();
			}
			m_itemLayerMap.p_Clear2();
			m_itemLayerMap=null;
		}
		if(m_heroLayerMap!=null){
			c_ValueEnumerator15 t_3=m_heroLayerMap.p_Values().p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_sLayer t_node3=t_3.p_NextObject();
				t_node3.p_Discard();
			}
			m_heroLayerMap.p_Clear2();
			m_heroLayerMap=null;
		}
		if(m_reportLayerMap!=null){
			c_ValueEnumerator15 t_4=m_reportLayerMap.p_Values().p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_sLayer t_node4=t_4.p_NextObject();
				t_node4.p_Discard();
			}
			m_reportLayerMap.p_Clear2();
			m_reportLayerMap=null;
		}
		if(m_rectmask!=null){
			m_rectmask.p_Discard();
			m_rectmask=null;
		}
		if(m_layerMask!=null){
			m_layerMask.p_Discard();
			m_layerMask=null;
		}
		if(m_layerShop!=null){
			m_layerShop.p_Discard();
			m_layerShop=null;
		}
		if(m_layerRank!=null){
			m_layerRank.p_Discard();
			m_layerRank=null;
		}
		if(m_layerReportMain!=null){
			m_layerReportMain.p_Discard();
			m_layerReportMain=null;
		}
		if(m_bgeffect!=null){
			m_bgeffect.p_Discard();
			m_bgeffect=null;
		}
		if(m_imgbg!=null){
			m_imgbg.p_Discard();
			m_imgbg=null;
		}
		if(m_layerUI!=null){
			m_layerUI.p_Discard();
			m_layerUI=null;
		}
		if(m_aniRes!=null){
			m_aniRes.p_Discard();
			m_aniRes=null;
		}
		return 0;
	}
	@Override
	public final int p_OnSceneResourceQueueLoaded(String t_name){
		// Builds the whole visible scene once the resource queue requested in p_OnSceneAddChild
		// has loaded.
		p_OnEnterFinish();
		m_aniRes=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		// The animation file added here is what the background sprite below draws from, so it must
		// be loaded before m_bgeffect is created.
		m_aniRes.p_Add3("scene_ani/jingjichang_huo.json");
		m_layerUI=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerUI.p_CreateUI2(this,"Arena_1.json","layer_main",this,true);
		// The main UI is centred on screen; handle mode 2 is applied the same way to every panel
		// in this class.
		m_layerUI.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_layerUI.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_layerUI.p_Z2(1.0f);
		m_layerUI.p_SetHandle3(2);
		m_layerBg=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("layer_bg",-2,0,0));
		m_btn_close=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btn_close",-2,0,0));
		m_btn_hero=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btn_hero",-2,0,0));
		m_btn_setpos=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btn_setpos",-2,0,0));
		m_btn_report=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btn_report",-2,0,0));
		m_btn_shop=bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByName("btn_shop",-2,0,0));
		m_text_rank=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("text_rank",-2,0,0));
		m_text_fightval=bb_std_lang.as(c_sAtlasLabel.class,m_layerUI.p_FindByName("text_fightval",-2,0,0));
		m_text_prestige=bb_std_lang.as(c_sAtlasLabel.class,m_layerUI.p_FindByName("text_prestige",-2,0,0));
		m_text_ep=bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByName("text_ep",-2,0,0));
		m_listlayer_player=bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByName("listlayer_player",-2,0,0));
		// Combat and prestige values are read from the cached game properties; later prestige
		// changes arrive through p_SetData.
		m_text_fightval.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Combat")));
		m_text_prestige.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Prestige")));
		// The two placeholders are replaced with current EP and the EP cost per challenge, the
		// same template p_SetData rebuilds on an EP update.
		String t_str="当前剩余耐力：{ep} 每挑战一次消耗{useep}点耐力";
		t_str=bb_std_lang.replace(t_str,"{ep}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")));
		t_str=bb_std_lang.replace(t_str,"{useep}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_PvpCfg.m_ExpendEp));
		m_text_ep.p_Text2(t_str);
		// The mask layer sits at z 2, above the main UI at z 1 and below the popup panels at z 3,
		// so it dims the scene behind an open panel.
		m_layerMask=bb_display.g_Display.p_NewLayer2(this,0);
		m_layerMask.p_Z2(2.0f);
		m_rectmask=(new c_sRectangle()).m_sRectangle_new();
		// A full-screen black rectangle at 70% alpha; being touchable with this scene as delegate
		// lets it absorb taps so the main UI behind it cannot be pressed.
		m_rectmask.p_Create8(m_layerMask,0.0f,0.0f,(float)(bb_display.g_Display.p_Width()),(float)(bb_display.g_Display.p_Height()));
		m_rectmask.p_SetColor4(0.0f,0.0f,0.0f);
		m_rectmask.p_Alpha2(0.7f);
		m_rectmask.p_SetHandle3(2);
		m_rectmask.p_SetTouchable(true,false);
		m_rectmask.p_SetEventDelegate(this,0);
		// Hidden until one of the Open methods shows it.
		m_layerMask.p_Hide();
		// These tags select the branches in p_OnSceneClick: close, rank, formation, report and
		// shop.
		m_btn_close.m_Tag="10000";
		m_btn_hero.m_Tag="10001";
		m_btn_setpos.m_Tag="10002";
		m_btn_report.m_Tag="10003";
		m_btn_shop.m_Tag="10004";
		m_imgbg=(new c_sImage()).m_sImage_new();
		m_imgbg.p_Create2(m_layerBg,0,0,"cocos_img/arena_bg.jpg");
		// Scales the background so its height fills the screen, keeping aspect ratio; for example
		// a 640-pixel-high image on a 720-pixel screen gives 1.125 for both axes.
		float t_bgScale=((float)bb_display.g_Display.p_Height())*1.0f/m_imgbg.m__height;
		m_imgbg.p_SetScale(t_bgScale,t_bgScale);
		m_imgbg.p_SetTouchable(true,false);
		m_imgbg.p_SetEventDelegate(this,0);
		m_bgeffect=(new c_sSprite()).m_sSprite_new();
		// The effect sprite is offset by half the scaled image size to line up with the image;
		// with a 1136-wide image at scale 1.125 the x offset is -639.
		m_bgeffect.p_Create11(m_layerBg,(int)(-(m_imgbg.m__width/2.0f)*t_bgScale),(int)(-(m_imgbg.m__height/2.0f)*t_bgScale),m_aniRes,"jingjichang_huo","");
		m_bgeffect.p_SetScale(t_bgScale,t_bgScale);
		m_bgeffect.p_SetAction("action",true);
		m_bgeffect.p_SetBlend(1);
		p_SetZOrder(1);
		// Requests the rank (handled in p_SetData) and the opponent list (handled in
		// p_OnRecvPvpRefresh).
		bb_base_scene.g_gamenet.p_SendGetProperty("PvpRank");
		bb_base_scene.g_gamenet.p_SendPvpRefresh();
		return 0;
	}
	@Override
	public final int p_OnSceneUpdate(){
		// The list and its two mask images are assigned together in p_OpenShop, so a non-null list
		// means the masks exist too.
		if(m_layer_itemlist!=null){
			// A negative offset means the list has moved away from its start, so the top mask is
			// shown.
			if(m_layer_itemlist.m__yOffset<0.0f){
				m_rect_shopmask1.p_Show();
			}else{
				m_rect_shopmask1.p_Hide();
			}
			// The bottom mask shows while the offset is above the lowest reachable value; with
			// content 600 high in a 400-high view, the limit is -200, so offset -100 shows it and
			// offset -200 hides it.
			if(m_layer_itemlist.m__yOffset>-m_layer_itemlist.m__contentHeight+m_layer_itemlist.p_Height()){
				m_rect_shopmask2.p_Show();
			}else{
				m_rect_shopmask2.p_Hide();
			}
		}
		if(m_layer_ranklist!=null){
			if(m_layer_ranklist.m__yOffset<0.0f){
				m_rect_rankmask1.p_Show();
			}else{
				m_rect_rankmask1.p_Hide();
			}
			if(m_layer_ranklist.m__yOffset>-m_layer_ranklist.m__contentHeight+m_layer_ranklist.p_Height()){
				m_rect_rankmask2.p_Show();
			}else{
				m_rect_rankmask2.p_Hide();
			}
		}
		if(m_layer_reportlist!=null){
			if(m_layer_reportlist.m__yOffset<0.0f){
				m_rect_reportmask1.p_Show();
			}else{
				m_rect_reportmask1.p_Hide();
			}
			if(m_layer_reportlist.m__yOffset>-m_layer_reportlist.m__contentHeight+m_layer_reportlist.p_Height()){
				m_rect_reportmask2.p_Show();
			}else{
				m_rect_reportmask2.p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Shows the mask and the rank panel; the panel is built and its data requested only on the
	 * first call, so later calls show the rows already loaded.
	 */
	public final int p_OpenRank(){
		if(m_layerMask!=null){
			m_layerMask.p_Show();
		}
		if(m_layerRank!=null){
			m_layerRank.p_Show();
		}else{
			m_layerRank=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerRank.p_CreateUI2(this,"Arena_1.json","layer_rank",this,true);
			m_layerRank.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerRank.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerRank.p_Z2(3.0f);
			m_layerRank.p_SetHandle3(2);
			m_layer_ranklist=bb_std_lang.as(c_sLayer.class,m_layerRank.p_FindByName("listlayer_hero",-2,0,0));
			m_rect_rankmask1=bb_std_lang.as(c_sImage.class,m_layerRank.p_FindByName("rankmask1",-2,0,0));
			m_rect_rankmask2=bb_std_lang.as(c_sImage.class,m_layerRank.p_FindByName("rankmask2",-2,0,0));
			// The close button shares tag 10005 with the other panels, so any of them closes
			// everything through p_CloseAllLayer.
			bb_std_lang.as(c_sButton.class,m_layerRank.p_FindByName("btn_closehero",-2,0,0)).m_Tag="10005";
			// The waiting state is cleared again at the end of p_OnRecvPvpHeroRank.
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendPvpHeroRank();
		}
		return 0;
	}
	/**
	 * Same lazy build-then-show pattern as p_OpenRank, for the battle report panel; its data
	 * request is sent only on first build.
	 */
	public final int p_OpenReportMain(){
		if(m_layerMask!=null){
			m_layerMask.p_Show();
		}
		if(m_layerReportMain!=null){
			m_layerReportMain.p_Show();
		}else{
			m_layerReportMain=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerReportMain.p_CreateUI2(this,"Arena_1.json","layer_reportmain",this,true);
			m_layerReportMain.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerReportMain.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerReportMain.p_Z2(3.0f);
			m_layerReportMain.p_SetHandle3(2);
			m_layer_reportlist=bb_std_lang.as(c_sLayer.class,m_layerReportMain.p_FindByName("listlayer_report",-2,0,0));
			m_rect_reportmask1=bb_std_lang.as(c_sImage.class,m_layerReportMain.p_FindByName("reportmask1",-2,0,0));
			m_rect_reportmask2=bb_std_lang.as(c_sImage.class,m_layerReportMain.p_FindByName("reportmask2",-2,0,0));
			bb_std_lang.as(c_sButton.class,m_layerReportMain.p_FindByName("btn_closereport",-2,0,0)).m_Tag="10005";
			// Cleared at the end of p_OnRecvPvpReport.
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendPvpReport();
		}
		return 0;
	}
	/**
	 * Unlike the other panels, the shop sends its version request on every open, while the panel
	 * itself is built only once.
	 */
	public final int p_OpenShop(){
		bb_base_scene.g_gamenet.p_SendServerGetVer("PvpShop",true);
		if(m_layerMask!=null){
			m_layerMask.p_Show();
		}
		if(m_layerShop!=null){
			m_layerShop.p_Show();
		}else{
			m_layerShop=bb_display.g_Display.p_NewLayer2(this,0);
			m_layerShop.p_CreateUI2(this,"Arena_1.json","layer_shop",this,true);
			m_layerShop.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_layerShop.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			m_layerShop.p_Z2(3.0f);
			m_layerShop.p_SetHandle3(2);
			m_lab_prestige=bb_std_lang.as(c_sLabel.class,m_layerShop.p_FindByName("now_prestige",-2,0,0));
			m_layer_itemlist=bb_std_lang.as(c_sLayer.class,m_layerShop.p_FindByName("itemlistlayer",-2,0,0));
			m_rect_shopmask1=bb_std_lang.as(c_sImage.class,m_layerShop.p_FindByName("shopmask1",-2,0,0));
			m_rect_shopmask2=bb_std_lang.as(c_sImage.class,m_layerShop.p_FindByName("shopmask2",-2,0,0));
			m_btn_shopclose=bb_std_lang.as(c_sButton.class,m_layerShop.p_FindByName("btn_closeshop",-2,0,0));
			m_btn_shopclose.m_Tag="10005";
			// Looks up the same label already stored in m_lab_prestige and fills it with the
			// cached prestige value.
			bb_std_lang.as(c_sLabel.class,m_layerShop.p_FindByName("now_prestige",-2,0,0)).p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Prestige")));
		}
		return 0;
	}
	/**
	 * Hides the mask and all three panels without discarding them, so reopening reuses their built
	 * contents.
	 */
	public final int p_CloseAllLayer(){
		if(m_layerMask!=null){
			m_layerMask.p_Hide();
		}
		if(m_layerShop!=null){
			m_layerShop.p_Hide();
		}
		if(m_layerRank!=null){
			m_layerRank.p_Hide();
		}
		if(m_layerReportMain!=null){
			m_layerReportMain.p_Hide();
		}
		return 0;
	}
	@Override
	public final int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
		String t_1=t_tag[0];
		if(t_1.compareTo("10000")==0){
			p_ChangeScene3(6);
		}else{
			if(t_1.compareTo("10001")==0){
				p_OpenRank();
			}else{
				if(t_1.compareTo("10002")==0){
					// The formation form is opened with a single-value list holding 1.
					c_List30 t_data=(new c_List30()).m_List_new();
					t_data.p_AddLast30(1);
					bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"hero_setposition_form",-1,-1,1,1,true,false,t_data,true);
				}else{
					if(t_1.compareTo("10003")==0){
						p_OpenReportMain();
					}else{
						if(t_1.compareTo("10004")==0){
							p_OpenShop();
						}else{
							if(t_1.compareTo("10005")==0){
								p_CloseAllLayer();
							}else{
								if(t_1.compareTo("10006")==0){
									// Challenging an opponent needs current EP at least equal to
									// the per-challenge cost from the PvP config.
									if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")>=bb_base_scene.g_baseCfgInfo.m_PvpCfg.m_ExpendEp){
										// The opponent tag is 10006_id_index_name_rank; for
										// 10006_42_3_Bob_7 this sends rank 7, id 42, index 3, and
										// the name is cut from offset 5+2+1+3=11 up to the last
										// underscore at 14, giving Bob, so a name containing
										// underscores still comes through whole.
										bb_base_scene.g_gamenet.p_SendPvpFighting(bb_std_lang._StringToInteger(t_tag[t_tag.length-1].trim()),bb_std_lang._StringToInteger(t_tag[1].trim()),bb_std_lang._StringToInteger(t_tag[2].trim()),t_sender.m_Tag.substring(t_tag[0].length()+t_tag[1].length()+t_tag[2].length()+3,t_sender.m_Tag.lastIndexOf("_")));
									}else{
										// When EP is short, the fallbacks are tried in order: use
										// owned consumable 3005 if any, then offer to buy EP if
										// purchase times remain, otherwise show a message.
										int t_item_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3005);
										if(t_item_num>0){
											c_List12 t_data2=(new c_List12()).m_List_new();
											t_data2.p_AddLast12(String.valueOf(t_item_num));
											t_data2.p_AddLast12("3005");
											bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_shiyong_shuliang.json",5,true,true,t_data2);
										}else{
											// Remaining EP purchases are the configured maximum
											// minus the BuyEpTimes property; zero or less ends at
											// the message branch.
											if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldEpTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes")>0){
												c_List30 t_data3=(new c_List30()).m_List_new();
												t_data3.p_AddLast30(3);
												bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)((float)bb_display.g_Display.p_Width()/2.0f),(int)((float)bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data3,true);
											}else{
												bb_base_scene.g_game.p_ShowMessage("挑战耐力不足",false,2000);
											}
										}
									}
								}else{
									if(t_1.compareTo("10007")==0){
										// Report tags are 10007_reportid_type_win_name; for
										// 10007_9_1_0_Ann the name starts at 5+1+1+1+4=12, so
										// everything after the fourth underscore, including
										// further underscores, is sent as the name.
										bb_base_scene.g_gamenet.p_SendPvpGetBattleLog(bb_std_lang._StringToInteger(t_tag[1].trim()),bb_std_lang._StringToInteger(t_tag[2].trim()),bb_std_lang._StringToInteger(t_tag[3].trim()),t_sender.m_Tag.substring(t_tag[0].length()+t_tag[1].length()+t_tag[2].length()+t_tag[3].length()+4));
									}else{
										if(t_1.compareTo("10008")==0){
											// The third tag field is the remaining purchase count
											// written by p_OnRecvPvpShopLog or p_OnRecvPvpShop;
											// zero shows the sold-out message.
											if(bb_std_lang._StringToInteger(t_tag[2].trim())>0){
												c_sPvpShop t_shopitem=bb_base_scene.g_baseCfgInfo.m_PvpShopMap.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
												c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_shopitem.m_award,false);
												// The buy popup opens only when current prestige
												// covers the item price; the item id is remembered
												// first so p_UIReceiveMethod can send the purchase.
												if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Prestige")>=t_shopitem.m_price){
													m_lastitemid=bb_std_lang._StringToInteger(t_tag[1].trim());
													// Popup data is seven strings in a fixed order:
													// award id, award type, then 1, 8, price, remaining
													// count and 1.
													c_List12 t_data4=(new c_List12()).m_List_new();
													t_data4.p_AddLast12(String.valueOf(t_awardinfo.m_id));
													t_data4.p_AddLast12(String.valueOf(t_awardinfo.m_type));
													t_data4.p_AddLast12("1");
													t_data4.p_AddLast12("8");
													t_data4.p_AddLast12(String.valueOf(t_shopitem.m_price));
													t_data4.p_AddLast12(String.valueOf(bb_std_lang._StringToInteger(t_tag[2].trim())));
													t_data4.p_AddLast12("1");
													bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"goumaikuang_1.json",4,true,true,t_data4);
												}else{
													bb_base_scene.g_game.p_ShowMessage("购买声望不足",false,2000);
												}
											}else{
												bb_base_scene.g_game.p_ShowMessage("该物品已售完",false,2000);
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
	@Override
	public final int p_OnSceneAddChild(){
		// Queues every file the load handler and list builders later use, including both hero head
		// images and the two popup layouts.
		bb_resourcequeue.g_CreateResourceQueue(this,"arena","Arena_1.json,cocos_img/arena_bg.jpg,scene_ani/jingjichang_huo.json,herohead/herohead_0500.png,herohead/herohead_0501.png,goumaikuang_1.json,beibao_shiyong_shuliang.json",true);
		return 0;
	}
	@Override
	public final boolean p_OnHitKeyBack(){
		return false;
	}
	/**
	 * Applies a pushed property value to whichever labels exist; keys other than Prestige, PvpRank
	 * and EP are ignored.
	 */
	public final int p_SetData(String t__key,int t__value){
		String t_2=t__key;
		if(t_2.compareTo("Prestige")==0){
			if(m_text_prestige!=null){
				m_text_prestige.p_Text2(String.valueOf(t__value));
			}
			// The shop's prestige label is refreshed only if the shop panel has already been
			// built.
			if(m_layerShop!=null){
				c_sLabel t_shoppre=bb_std_lang.as(c_sLabel.class,m_layerShop.p_FindByName("now_prestige",-2,0,0));
				if(t_shoppre!=null){
					t_shoppre.p_Text2(String.valueOf(t__value));
				}
			}
		}else{
			if(t_2.compareTo("PvpRank")==0){
				if(m_text_rank!=null){
					int t_awardcoin=0;
					int t_awardpre=0;
					// Finds the reward for the rank by scanning configured bands with inclusive
					// bounds; the first matching band wins, and a rank in no band leaves both
					// rewards at 0.
					c_Enumerator40 t_=bb_base_scene.g_baseCfgInfo.m_PvpCfg.m_HeroRankAwards.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						c_sHeroRankAwards t_rankaward=t_.p_NextObject();
						if(t_rankaward.m_MinRank<=t__value && t_rankaward.m_MaxRank>=t__value){
							t_awardcoin=t_rankaward.m_coin;
							t_awardpre=t_rankaward.m_pre;
							break;
						}
					}
					// The template carries the rank and prestige reward placeholders; the markup
					// tags inside are colour codes for the label.
					String t_str="您当前排名为<C18>{rank}<CE>名，奖励{pre}<C19>声望<CE>。";
					t_str=bb_std_lang.replace(t_str,"{rank}",String.valueOf(t__value));
					t_str=bb_std_lang.replace(t_str,"{coin}",String.valueOf(t_awardcoin));
					t_str=bb_std_lang.replace(t_str,"{pre}",String.valueOf(t_awardpre));
					m_text_rank.p_Text2(t_str);
					return 0;
				}
			}else{
				if(t_2.compareTo("EP")==0){
					// Rebuilds the same EP template used in the load handler, with the new EP
					// value.
					String t_str2="当前剩余耐力：{ep} 每挑战一次消耗{useep}点耐力";
					t_str2=bb_std_lang.replace(t_str2,"{ep}",String.valueOf(t__value));
					t_str2=bb_std_lang.replace(t_str2,"{useep}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_PvpCfg.m_ExpendEp));
					if(m_text_ep!=null){
						m_text_ep.p_Text2(t_str2);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * On success, replaces all opponent cards with one per entry of the Players array; on failure,
	 * leaves the arena with the same scene change as the close button.
	 */
	public final int p_OnRecvPvpRefresh(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess){
			c_ValueEnumerator15 t_=m_playLayerMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sLayer t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_playLayerMap.p_Clear2();
			int t_idx=1;
			c_JSONArray t_Servers=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Players"));
			c_Enumerator7 t_2=t_Servers.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				Class<c_JSONArray> jsonArrayClass = c_JSONArray.class;
				c_JSONDataItem t_jsonItem=t_2.p_NextObject();
				c_JSONArray t_nodesJson=bb_std_lang.as(jsonArrayClass,t_jsonItem);
				// Each player entry must be a six-value array: id, name, sex, level, combat value,
				// rank.
				if(t_nodesJson.m_values.p_Count()!=6){
					bb_std_lang.error("Players data error");
				}
				int t_playerid=(int)(t_nodesJson.m_values.p_Get2(0).p_ToInt());
				String t_playername=t_nodesJson.m_values.p_Get2(1).p_ToString();
				int t_playersex=(int)(t_nodesJson.m_values.p_Get2(2).p_ToInt());
				int t_playerlv=(int)(t_nodesJson.m_values.p_Get2(3).p_ToInt());
				int t_playerfightval=(int)(t_nodesJson.m_values.p_Get2(4).p_ToInt());
				int t_playerrank=(int)(t_nodesJson.m_values.p_Get2(5).p_ToInt());
				c_sLayer t_layer_player=(new c_sLayer()).m_sLayer_new();
				t_layer_player.p_CreateUI2(m_listlayer_player,"Arena_1.json","layer_player",this,true);
				// Cards start one list width to the right of their slot and slide left by that
				// width over 250 ms, each delayed 100 ms more than the previous; card 3 starts at
				// 2 card widths plus the list width and waits 200 ms.
				t_layer_player.p_X2(((float)(t_idx-1))*t_layer_player.m__width+m_listlayer_player.m__width);
				t_layer_player.p_TransX((int)-m_listlayer_player.m__width,250,false).p_SetDelay((t_idx-1)*100,true,0).p_SetEvent5(this);
				// Both background images get the challenge tag, but only the female one is shown
				// and made touchable below, so it is the one that receives taps.
				bb_std_lang.as(c_sImage.class,t_layer_player.p_FindByName("malebg",-2,0,0)).m_Tag="10006_"+String.valueOf(t_playerid)+"_"+String.valueOf(t_idx)+"_"+t_playername+"_"+String.valueOf(t_playerrank);
				bb_std_lang.as(c_sImage.class,t_layer_player.p_FindByName("femalebg",-2,0,0)).m_Tag="10006_"+String.valueOf(t_playerid)+"_"+String.valueOf(t_idx)+"_"+t_playername+"_"+String.valueOf(t_playerrank);
				bb_std_lang.as(c_sImage.class,t_layer_player.p_FindByName("femalebg",-2,0,0)).p_Show();
				bb_std_lang.as(c_sImage.class,t_layer_player.p_FindByName("femalebg",-2,0,0)).p_SetTouchable(true,false);
				bb_std_lang.as(c_sImage.class,t_layer_player.p_FindByName("femalebg",-2,0,0)).p_SetEventDelegate(this,0);
				c_sLayer layer1 = bb_std_lang.as(c_sLayer.class,t_layer_player.p_FindByName("layer_playerani",-2,0,0));
				c_sSprite t_playerani=(new c_sSprite()).m_sSprite_new();
				// Sex value 1 picks one player animation; any other value picks the other.
				if(t_playersex==1){
					t_playerani.p_Create11(bb_std_lang.as(c_sLayer.class,t_layer_player.p_FindByName("layer_playerani",-2,0,0)),0,0,bb_base_scene.g_baseRes.m_aniRes,"z1_nan_zhu_jue","");
				}else{
					t_playerani.p_Create11(bb_std_lang.as(c_sLayer.class,t_layer_player.p_FindByName("layer_playerani",-2,0,0)),0,0,bb_base_scene.g_baseRes.m_aniRes,"z2_nv_zhu_jue","");
				}
				t_playerani.p_SetAction("stand",true);
				bb_std_lang.as(c_sLabel.class,t_layer_player.p_FindByName("player_rank",-2,0,0)).p_Text2("排名:"+String.valueOf(t_playerrank));
				bb_std_lang.as(c_sLabel.class,t_layer_player.p_FindByName("player_fightval",-2,0,0)).p_Text2("战斗力:"+String.valueOf(t_playerfightval));
				bb_std_lang.as(c_sLabel.class,t_layer_player.p_FindByName("player_lvandname",-2,0,0)).p_Text2("<C6>Lv."+String.valueOf(t_playerlv)+"<CE> <C7>"+t_playername+"<CE>");
				m_playLayerMap.p_Add42(t_idx,t_layer_player);
				t_idx+=1;
			}
			// Clears the waiting state; no matching set call appears in this scene for the refresh
			// request.
			p_SetWaitingState(false,true,0.5f);
		}else{
			p_ChangeScene3(6);
		}
		return 0;
	}
	/**
	 * Rebuilds the shop grid from the configured shop map and the per-item purchase counts; the
	 * waiting state is cleared even on failure.
	 */
	public final int p_OnRecvPvpShopLog(boolean t__issucess){
		if(t__issucess){
			c_ValueEnumerator15 t_2=m_itemLayerMap.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sLayer t_node=t_2.p_NextObject();
				t_node.p_Discard();
			}
			m_itemLayerMap.p_Clear2();
			int t_idx=0;
			c_ValueEnumerator54 t_=bb_base_scene.g_baseCfgInfo.m_PvpShopMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sPvpShop t_shopitem=t_.p_NextObject();
				c_sLayer t_layeritem=(new c_sLayer()).m_sLayer_new();
				t_layeritem.p_CreateUI2(m_layer_itemlist,"Arena_1.json","layer_item",this,true);
				// Items fill a four-column grid; index 5 goes to column 1, row 1.
				t_layeritem.p_X2(t_layeritem.m__width*(float)(t_idx%4));
				t_layeritem.p_Y2(t_layeritem.m__height*(float)(t_idx/4));
				// Content height grows only from the fifth item on, so a single row keeps the
				// list's original content height.
				if(t_idx>=4){
					m_layer_itemlist.m__contentHeight=(int)(t_layeritem.p_Y()+t_layeritem.m__height);
				}
				// Remaining purchases are the daily limit minus the recorded count for this item,
				// clamped at 0 so the label and tag never go negative.
				int t_cannum=t_shopitem.m_buynum;
				t_cannum-=bb_base_scene.g_baseCfgInfo.m_pvpshopDataMap.p_Get2(t_shopitem.m_id);
				if(t_cannum<0){
					t_cannum=0;
				}
				bb_std_lang.as(c_sLabel.class,t_layeritem.p_FindByName("itemprice",-2,0,0)).p_Text2("现价：<C19>"+String.valueOf(t_shopitem.m_price)+"<CE>");
				bb_std_lang.as(c_sLabel.class,t_layeritem.p_FindByName("itemnum",-2,0,0)).p_Text2("<C20>今日还剩<CE><C0>"+String.valueOf(t_cannum)+"<CE><C20>个<CE>");
				c_sLayer t_iconlayer=bb_std_lang.as(c_sLayer.class,t_layeritem.p_FindByName("iconlayer",-2,0,0));
				c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_shopitem.m_award,false);
				c_gItem t_icon=(new c_gItem()).m_gItem_new();
				// Type 8 awards are drawn as a property icon with an amount suffix; all other
				// types use an item icon with a star-based name colour.
				if(t_awardinfo.m_type==8){
					t_icon.p_CreatePropertyIcon(t_iconlayer,t_awardinfo.m_name,(int)(t_iconlayer.m__width),(int)(t_iconlayer.m__height),10,-1);
					bb_std_lang.as(c_sLabel.class,t_layeritem.p_FindByName("itemname",-2,0,0)).p_Text2("<C1>"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_awardinfo.m_name)+" +"+String.valueOf(t_awardinfo.m_num)+"<CE>");
				}else{
					t_icon.p_CreateItem(t_iconlayer,t_awardinfo.m_type,t_awardinfo.m_id,(int)(t_iconlayer.m__width),(int)(t_iconlayer.m__height),t_awardinfo.m_num,false,10,false,false,0,true,false);
					String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_awardinfo.m_star))+">";
					bb_std_lang.as(c_sLabel.class,t_layeritem.p_FindByName("itemname",-2,0,0)).p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_awardinfo.m_name)+"<CE>");
				}
				c_sButton t_btnGetItem=bb_std_lang.as(c_sButton.class,t_layeritem.p_FindByName("btn_getitem",-2,0,0));
				// The button tag carries item id and remaining count, which p_OnSceneClick checks
				// and p_OnRecvPvpShop reads back.
				t_btnGetItem.m_Tag="10008_"+String.valueOf(t_shopitem.m_id)+"_"+String.valueOf(t_cannum);
				m_itemLayerMap.p_Add42(t_shopitem.m_id,t_layeritem);
				t_idx+=1;
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * If no purchase record has been loaded yet, asks the server for it and waits; otherwise
	 * redraws the grid at once from the cached record.
	 */
	public final int p_OnRecvPvpShopVer(boolean t__issucess){
		if(t__issucess){
			if(bb_base_scene.g_baseCfgInfo.m_pvpshopDataMap.p_Count()==0){
				p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendPvpShopLog();
			}else{
				p_OnRecvPvpShopLog(true);
			}
		}else{
			bb_base_scene.g_game.p_ShowMessage("请重新打开界面",false,2000);
		}
		return 0;
	}
	/**
	 * Adds one row per entry of the Ranks array, numbering them from 1 in reply order; the map is
	 * not cleared first because p_OpenRank requests this data only once.
	 */
	public final int p_OnRecvPvpHeroRank(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess){
			int t_idx=1;
			c_JSONArray t_RankInfo=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Ranks"));
			c_Enumerator7 t_=t_RankInfo.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				Class<c_JSONArray> jsonArrayClass = c_JSONArray.class;
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_nodesJson=bb_std_lang.as(jsonArrayClass,t_jsonItem);
				// Entries must have six values; only name, sex, level and combat value are used,
				// the first and last are read and discarded.
				if(t_nodesJson.m_values.p_Count()!=6){
					bb_std_lang.error("Players data error");
				}
				t_nodesJson.m_values.p_Get2(0).p_ToInt();
				String t_playername=t_nodesJson.m_values.p_Get2(1).p_ToString();
				int t_playersex=(int)(t_nodesJson.m_values.p_Get2(2).p_ToInt());
				int t_playerlv=(int)(t_nodesJson.m_values.p_Get2(3).p_ToInt());
				int t_playerfightval=(int)(t_nodesJson.m_values.p_Get2(4).p_ToInt());
				t_nodesJson.m_values.p_Get2(5).p_ToInt();
				c_sLayer t_layerhero=(new c_sLayer()).m_sLayer_new();
				t_layerhero.p_CreateUI2(m_layer_ranklist,"Arena_1.json","layer_hero",this,true);
				// Positions 1 to 3 show their own background image named with the position; from 4
				// on the position is written as a number.
				if(t_idx<4){
					bb_std_lang.as(c_sImage.class,t_layerhero.p_FindByName("rankbg"+String.valueOf(t_idx),-2,0,0)).p_Show();
				}else{
					bb_std_lang.as(c_sAtlasLabel.class,t_layerhero.p_FindByName("hero_rank",-2,0,0)).p_Text2(String.valueOf(t_idx));
				}
				c_sImage t_iconHead=(new c_sImage()).m_sImage_new();
				// Sex value 1 selects the first queued head image, anything else the second; both
				// are drawn at 60% scale.
				if(t_playersex==1){
					t_iconHead.p_Create2(bb_std_lang.as(c_sLayer.class,t_layerhero.p_FindByName("heroiconlayer",-2,0,0)),0,0,"herohead/herohead_0500.png");
				}else{
					t_iconHead.p_Create2(bb_std_lang.as(c_sLayer.class,t_layerhero.p_FindByName("heroiconlayer",-2,0,0)),0,0,"herohead/herohead_0501.png");
				}
				t_iconHead.p_SetScale(0.6f,0.6f);
				bb_std_lang.as(c_sLabel.class,t_layerhero.p_FindByName("hero_lvandname",-2,0,0)).p_Text2("<C6>Lv."+String.valueOf(t_playerlv)+"<CE> <C7>"+t_playername+"<CE>");
				bb_std_lang.as(c_sLabel.class,t_layerhero.p_FindByName("hero_fightval",-2,0,0)).p_Text2("战斗力:"+String.valueOf(t_playerfightval));
				m_heroLayerMap.p_Add42(t_idx,t_layerhero);
				t_idx+=1;
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Adds one row per entry of the Report array, in reply order; each entry must have five
	 * values: report id, opponent name, rank, win flag, type.
	 */
	public final int p_OnRecvPvpReport(boolean t__issucess,c_JSONObject t__jsonPkt){
		if(t__issucess){
			int t_idx=1;
			c_JSONArray t_ReportInfo=bb_std_lang.as(c_JSONArray.class,t__jsonPkt.p_GetItem("Report"));
			c_Enumerator7 t_=t_ReportInfo.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				Class<c_JSONArray> jsonArrayClass = c_JSONArray.class;
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_nodesJson=bb_std_lang.as(jsonArrayClass,t_jsonItem);
				if(t_nodesJson.m_values.p_Count()!=5){
					bb_std_lang.error("Players data error");
				}
				int t_reportid=(int)(t_nodesJson.m_values.p_Get2(0).p_ToInt());
				String t_playername=t_nodesJson.m_values.p_Get2(1).p_ToString();
				int t_myrank=(int)(t_nodesJson.m_values.p_Get2(2).p_ToInt());
				int t_iswin=(int)(t_nodesJson.m_values.p_Get2(3).p_ToInt());
				int t_reporttype=(int)(t_nodesJson.m_values.p_Get2(4).p_ToInt());
				c_sLayer t_layerreport=(new c_sLayer()).m_sLayer_new();
				t_layerreport.p_CreateUI2(m_layer_reportlist,"Arena_1.json","layer_report",this,true);
				String t_str="";
				// Type 1 rows describe a challenge this player started, type 2 rows one started
				// against them; arrow1 goes with the victory text and arrow2 with the defeat text.
				if(t_reporttype==1 && t_iswin==1){
					t_str="您对<C17>"+t_playername+"<CE>发起了挑战，您胜利啦！";
					bb_std_lang.as(c_sImage.class,t_layerreport.p_FindByName("arrow1",-2,0,0)).p_Show();
					bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum1",-2,0,0)).p_Show();
					bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum1",-2,0,0)).p_Text2(String.valueOf(t_myrank));
				}else{
					if(t_reporttype==1 && t_iswin==0){
						t_str="您对<C17>"+t_playername+"<CE>发起了挑战，您失败啦！";
						bb_std_lang.as(c_sImage.class,t_layerreport.p_FindByName("arrow2",-2,0,0)).p_Show();
						bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum2",-2,0,0)).p_Show();
						bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum2",-2,0,0)).p_Text2(String.valueOf(t_myrank));
					}else{
						// For type 2, a win flag of 0 is the case shown as the player's victory,
						// and 1 as the player's defeat.
						if(t_reporttype==2 && t_iswin==0){
							t_str="<C17>"+t_playername+"<CE>对您发起了挑战，您胜利啦！";
							bb_std_lang.as(c_sImage.class,t_layerreport.p_FindByName("arrow1",-2,0,0)).p_Show();
							bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum1",-2,0,0)).p_Show();
							bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum1",-2,0,0)).p_Text2(String.valueOf(t_myrank));
						}else{
							if(t_reporttype==2 && t_iswin==1){
								t_str="<C17>"+t_playername+"<CE>对您发起了挑战，您失败啦！";
								bb_std_lang.as(c_sImage.class,t_layerreport.p_FindByName("arrow2",-2,0,0)).p_Show();
								bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum2",-2,0,0)).p_Show();
								bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("arrownum2",-2,0,0)).p_Text2(String.valueOf(t_myrank));
							}
						}
					}
				}
				// A combination outside the four cases leaves the text empty and shows no arrow.
				bb_std_lang.as(c_sLabel.class,t_layerreport.p_FindByName("report_text",-2,0,0)).p_Text2(t_str);
				c_sButton t_btnPlay=bb_std_lang.as(c_sButton.class,t_layerreport.p_FindByName("btn_report",-2,0,0));
				// The tag lets the replay click send report id, type, win flag and opponent name
				// back to the server.
				t_btnPlay.m_Tag="10007_"+String.valueOf(t_reportid)+"_"+String.valueOf(t_reporttype)+"_"+String.valueOf(t_iswin)+"_"+t_playername;
				m_reportLayerMap.p_Add42(t_idx,t_layerreport);
				t_idx+=1;
			}
		}
		p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	@Override
	public final int p_UIReceiveMethod(c_List12 t_data){
		if(t_data.p_Count()>=2){
			int t_num=bb_std_lang._StringToInteger(t_data.p_Get2(0).trim());
			int t_price=bb_std_lang._StringToInteger(t_data.p_Get2(1).trim());
			bb_base_scene.g_gamenet.p_SendPvpShop(m_lastitemid,t_num,t_price);
		}
		return 0;
	}
	/**
	 * After a successful purchase, lowers the item's remaining count shown in its cell and stored
	 * in its button tag; nothing happens if the item or its cell is unknown.
	 */
	public final int p_OnRecvPvpShop(boolean t__issucess,int t__gid,int t__num){
		if(t__issucess){
			c_sPvpShop t_shopitem=bb_base_scene.g_baseCfgInfo.m_PvpShopMap.p_Get2(t__gid);
			c_sLayer t_layeritem=m_itemLayerMap.p_Get2(t__gid);
			if(t_shopitem!=null && t_layeritem!=null){
				// The current remaining count is read back from the third tag field, so the tag is
				// the only record of it between shop reloads; 3 left minus 5 bought clamps to 0.
				int t_cannum=bb_std_lang._StringToInteger(bb_std_lang.split(bb_std_lang.as(c_sButton.class,t_layeritem.p_FindByName("btn_getitem",-2,0,0)).m_Tag,"_")[2].trim());
				t_cannum-=t__num;
				if(t_cannum<0){
					t_cannum=0;
				}
				bb_std_lang.as(c_sLabel.class,t_layeritem.p_FindByName("itemnum",-2,0,0)).p_Text2("<C20>今日还剩<CE><C0>"+String.valueOf(t_cannum)+"<CE><C20>个<CE>");
				bb_std_lang.as(c_sButton.class,t_layeritem.p_FindByName("btn_getitem",-2,0,0)).m_Tag="10008_"+String.valueOf(t__gid)+"_"+String.valueOf(t_cannum);
			}
		}
		return 0;
	}
}
