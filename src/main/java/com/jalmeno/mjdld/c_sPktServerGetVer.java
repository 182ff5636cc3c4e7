/*
 * Asks the server for the current version string of a named configuration. When that version
 * differs from the cached one, it stores the new version and requests the full configuration.
 * p_Send5 records the key and mask flag on the object, so the reply handlers must run on that same
 * instance. The keys handled are Shop, PvpShop, SoulJadeShop, RecruitHero and NoticeMsg. When the
 * version matches, the related form or scene is told the cached copy is current. For any other key
 * the reply is only stored in m_ver.
 */
package com.jalmeno.mjdld;

// '获取配置版本
class c_sPktServerGetVer extends c_sPktObj{//extend sPktObj
	/**
	 * Key sent with the request. It chooses the branch in both reply handlers.
	 */
	String m_cfgkey="";
	/**
	 * Records whether p_Send5 raised the loading mask, so the handlers hide it only in that case.
	 */
	boolean m_isshowmask=true;
	/**
	 * Version string from the latest reply.
	 */
	String m_ver="";
	
	public final c_sPktServerGetVer m_sPktServerGetVer_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_OnError(String t_code){//override
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		p_ShowError("Server/GetVer",t_code);
		// Only the Shop key reports failure to a form. Errors for the other keys just show the
		// error.
		if(m_cfgkey.compareTo("Shop")==0){
			c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
			//'返回到UI
			if(t_form!=null){
				bb_std_lang.as(c_sGameShopForm.class,t_form).p_OnRecvCfgVer(false);
			}
		}
		return 0;
	}
	
	public final boolean p_OnRecv(){//override
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		bb_.g_WriteLog("cfgkey:"+m_cfgkey,false);
		//格式 string 说明 Ver
		m_ver=m_jsonPkt.p_GetItem("Ver").p_ToString();
		if(m_cfgkey.compareTo("Shop")==0){
				// Versions are compared as exact strings, so any difference, older or newer,
				// causes a reload. For example, a cached "3" and a reply "4" stores "4" and
				// requests the Shop config with "4".
				if(bb_base_scene.g_baseCfgInfo.m_gameShopCfgVer.compareTo(m_ver)==0){
					c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
					if(t_form!=null){
						bb_std_lang.as(c_sGameShopForm.class,t_form).p_OnRecvCfgVer(true);
					}
				}else{
				//_更新
					bb_base_scene.g_baseCfgInfo.m_gameShopCfgVer=m_ver;
					bb_base_scene.g_gamenet.p_SendGetShopConfig("Shop",m_ver,m_isshowmask);
				}
		}else{
			if(m_cfgkey.compareTo("PvpShop")==0){
					if(bb_base_scene.g_baseCfgInfo.m_pvpShopCfgVer.compareTo(m_ver)==0){
						// The PvpShop result goes to the current scene rather than a form, and
						// only when that scene's id is 13. In any other scene nothing is notified.
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
							bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvPvpShopVer(true);
						}
					}else{
					//_更新
						bb_base_scene.g_baseCfgInfo.m_pvpShopCfgVer=m_ver;
						bb_base_scene.g_gamenet.p_SendGetPvpShopConfig("PvpShop",m_ver,m_isshowmask);
					}
			}else{
				if(m_cfgkey.compareTo("SoulJadeShop")==0){
						if(bb_base_scene.g_baseCfgInfo.m_secretStoreCfgVer.compareTo(m_ver)==0){
							c_gBaseForm t_form3=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
							//'返回到UI
							if(t_form3!=null){
								bb_std_lang.as(c_gMysteryShopForm.class,t_form3).p_OnRecvVer(true);
							}
						}else{
						//_更新
							bb_base_scene.g_baseCfgInfo.m_secretStoreCfgVer=m_ver;
							bb_base_scene.g_gamenet.p_SendGetSoulJadeShopConfig("SoulJadeShop",m_ver,m_isshowmask);
						}
				}else{
					if(m_cfgkey.compareTo("RecruitHero")==0){
							if(bb_base_scene.g_baseCfgInfo.m_recruitCfgVer.compareTo(m_ver)==0){
								c_gBaseForm t_form2=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
								//'返回到UI
								if(t_form2!=null){
									bb_std_lang.as(c_gLotteryMainForm.class,t_form2).p_OnRecvVer(true);
								}
							}else{
							//_更新
								bb_base_scene.g_baseCfgInfo.m_recruitCfgVer=m_ver;
								bb_base_scene.g_gamenet.p_SendGetRecruitHeroConfig(m_cfgkey,m_ver,m_isshowmask);
							}
					}else{
						if(m_cfgkey.compareTo("NoticeMsg")==0){
								if(bb_base_scene.g_baseCfgInfo.m_noticeMsgCfgVer.compareTo(m_ver)==0){
									// With an unchanged version, the notice shows only when the
									// scene id is 6, a notice config exists, its show flag is set
									// and its text is non-empty.
									if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
										if(bb_base_scene.g_baseCfgInfo.m_noticeCfg!=null){
											if(bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_isshow){
												if(bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text.length()>0){
													//'返回到UI--show
													bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_isshow=false;
													bb_base_scene.g_game.m_messageScene.p_ShowNotice(bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_title,bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text);
												}
											}
										}
									}
								}else{
								//_更新
									bb_base_scene.g_baseCfgInfo.m_noticeMsgCfgVer=m_ver;
									bb_base_scene.g_gamenet.p_SendGetNoticeMsgConfig(m_cfgkey,m_ver,m_isshowmask);
								}
						}
					}
				}
			}
		}
		return false;
	}
	
	//Server/GetVer
	//参数：
	//Key         格式 string 说明 key值
	public final int p_Send5(String t__key,boolean t__isshowmask){
		// The key and flag are stored before sending because the reply handlers read them from
		// this instance.
		m_cfgkey=t__key;
		m_isshowmask=t__isshowmask;
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		String t_send="seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&key="+t__key+"&tk="+bb_base_scene.g_gamenet.m_Token;
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Server/GetVer",t_send,1,false);
		return 0;
	}
}
