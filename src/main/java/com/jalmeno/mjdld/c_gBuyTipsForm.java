/*
 * Shows a confirmation popup for spending crystals (the Gold property) on coins, AP or EP, chosen
 * by the first value of the form data. p_UIInit builds the layout, tags the OK and cancel buttons
 * and fills the labels through the matching reset method. That reset method also caches the
 * crystal cost and coin amount in fields. p_OnUIClick reads those cached values, checks the daily
 * quota and the crystal balance, then turns on the waiting state and sends the purchase request.
 * Each p_OnRecvFacility handler refreshes its labels on success and always clears the waiting
 * state.
 */
package com.jalmeno.mjdld;

class c_gBuyTipsForm extends c_gBaseForm{
	/**
	 * Popup kind from form data: 1 is coins, 2 is AP, 3 is EP. Only the label and cost fields for
	 * that kind get set.
	 */
	int m_tips_type=1;
	c_sLabel m_buycoin_times=null;//购买金币的次数
	c_sLabel m_buycoin_gold=null;//购买金币需要的水晶数量
	c_sLabel m_buycoin_coin=null;//可以购买到金币数量
	/**
	 * Crystal cost and coin amount computed by p_ResetBuyCoinUI and sent unchanged in the coin
	 * purchase request.
	 */
	int m_buycoin_goldval=0;
	int m_buycoin_coinval=0;
	c_sLabel m_buyap_text=null;
	c_sLabel m_buyap_times=null;
	int m_buyap_goldval=0;
	c_sLabel m_buyep_text=null;
	c_sLabel m_buyep_times=null;
	int m_buyep_goldval=0;
	public final c_gBuyTipsForm m_gBuyTipsForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * Server reply for an AP purchase. Success recomputes the cost and remaining count, and the
	 * waiting state raised before sending is cleared either way.
	 */
	public final int p_OnRecvFacilityBuyAP(boolean t_success){
		if(t_success){
			p_ResetBuyAPUI();
		}
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final int p_OnRecvFacilityBuyCoin(boolean t_success){
		if(t_success){
			p_ResetBuyCoinUI();
		}
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final int p_OnRecvFacilityBuyEP(boolean t_success){
		if(t_success){
			p_ResetBuyEPUI();
		}
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	/**
	 * Dispatches on the tag p_UIInit gave the button: 10000, 10001 and 10002 are the OK buttons
	 * for coins, AP and EP, and 10003 is cancel.
	 */
	public final int p_OnUIClick(c_sObject t_sender){
		String t_tagid=t_sender.m_Tag;
		if(t_tagid.compareTo("10000")==0){
			//购买金币
			if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldCoinTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")<=0){
				bb_base_scene.g_game.p_ShowMessage("兑换次数已用完",false,2000);
				return 0;
			}
			// Uses the cost cached by the last reset. Too few crystals opens the no-gold tips
			// instead of sending.
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")<m_buycoin_goldval){
				bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
			}else{
				// The waiting state goes on before the request and is switched off only by the
				// matching receive handler.
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendFacilityBuyCoin(m_buycoin_goldval,m_buycoin_coinval);
			}
		}else if(t_tagid.compareTo("10001")==0){
			//购买体力
			if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldApTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyApTimes")<=0){
				bb_base_scene.g_game.p_ShowMessage("兑换次数已用完",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")<m_buyap_goldval){
				bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
			}else{
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendFacilityBuyAP(m_buyap_goldval);
			}
		}else if(t_tagid.compareTo("10002")==0){
			//购买耐力
			if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldEpTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes")<=0){
				bb_base_scene.g_game.p_ShowMessage("兑换次数已用完",false,2000);
				return 0;
			}
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")<m_buyep_goldval){
				bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
			}else{
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendFacilityBuyEP(m_buyep_goldval);
			}
		}else if(t_tagid.compareTo("10003")==0){
			// Cancel closes the form by the same name it registered its resources under.
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("buytips_form");
		}
		return 0;
	}
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"buytips_form","BuyTips_1.json",true);
		return 0;
	}
	public final int p_ResetBuyAPUI(){
		//1.计算花费钻石
		m_buyap_goldval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyAp.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyApTimes"));
		// A lookup of zero or less falls back to the table's last entry; with 4 entries that is
		// index 3.
		if(m_buyap_goldval<=0){
			m_buyap_goldval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyAp.p_Get2(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyAp.p_Count()-1);
		}
		String t_content="要花费{gold}水晶购买{ap}体力吗？";
		String t_timescontent="(今日可购买{count}次)";
		t_content=bb_std_lang.replace(t_content,"{gold}",String.valueOf(m_buyap_goldval));
		t_content=bb_std_lang.replace(t_content,"{ap}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_GoldBuyApNum));
		// The count shown uses the same limit-minus-used formula as the quota check in
		// p_OnUIClick.
		t_timescontent=bb_std_lang.replace(t_timescontent,"{count}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldApTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyApTimes")));
		m_buyap_text.p_Text2(t_content);
		m_buyap_times.p_Text2(t_timescontent);		
		return 0;
	}
	public final int p_ResetBuyCoinUI(){
		String t_content="";
		t_content="今日可用次数x{count}";
		t_content=bb_std_lang.replace(t_content,"{count}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldCoinTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")));
		m_buycoin_times.p_Text2(t_content);
		m_buycoin_goldval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyCoins.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes"));
		if(m_buycoin_goldval<=0){
			m_buycoin_goldval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyCoins.p_Get2(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyCoins.p_Count()-1);
		}
		m_buycoin_gold.p_Text2(String.valueOf(m_buycoin_goldval));
		// The coin reward is indexed by player level rather than by purchase count, with the same
		// last-entry fallback.
		m_buycoin_coinval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_GoldBuyCoinLvCoins.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv"));
		if(m_buycoin_coinval<=0){
			m_buycoin_coinval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_GoldBuyCoinLvCoins.p_Get2(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_GoldBuyCoinLvCoins.p_Count()-1);
		}
		m_buycoin_coin.p_Text2(String.valueOf(m_buycoin_coinval));
		return 0;
	}
	public final int p_ResetBuyEPUI(){
		//1.计算花费钻石
		m_buyep_goldval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyEp.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes"));
		if(m_buyep_goldval<=0){
			m_buyep_goldval=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyEp.p_Get2(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldBuyEp.p_Count()-1);
		}
		// Same template shape as AP; the {ap} placeholder here carries the EP amount.
		String t_content="要花费{gold}水晶购买{ap}耐力吗？";
		t_content=bb_std_lang.replace(t_content,"{gold}",String.valueOf(m_buyep_goldval));
		t_content=bb_std_lang.replace(t_content,"{ap}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_GoldBuyEpNum));
		m_buyep_text.p_Text2(t_content);
		t_content="(今日可购买{count}次)";
		t_content=bb_std_lang.replace(t_content,"{count}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldEpTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes")));
		m_buyep_times.p_Text2(t_content);
		return 0;
	}
	public final int p_UIInit(String t_formName){
		// The first form-data value selects the popup kind. Any value other than 1, 2 or 3 builds
		// no layout but still shows the form.
		m_tips_type=m_form_data.p_Get2(0);
		if(m_tips_type==1){			
			m_ui_layer.p_CreateUI2(this,"BuyTips_1.json","tips_buycoin",this,true);
			// Centres the layer on the display.
			m_ui_layer.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_ui_layer.p_Y2(bb_display.g_Display.p_Height()/2.0f);

			c_sObject t_obj=null;
			t_obj=m_ui_layer.p_FindByName("buycoin_btnok",-2,0,0);
			// The tags set here are what p_OnUIClick compares against.
			bb_std_lang.as(c_sButton.class,t_obj).m_Tag="10000";
			t_obj=m_ui_layer.p_FindByName("buycoin_btncancel",-2,0,0);
			bb_std_lang.as(c_sButton.class,t_obj).m_Tag="10003";
			m_buycoin_times=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("buycoin_count",-2,0,0));
			m_buycoin_gold=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("buycoin_gold",-2,0,0));
			m_buycoin_coin=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("buycoin_coin",-2,0,0));
			p_ResetBuyCoinUI();
		}else if(m_tips_type==2){
			//购买体力
			m_ui_layer.p_CreateUI2(this,"BuyTips_1.json","tips_buyap",this,true);
			m_ui_layer.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_ui_layer.p_Y2(bb_display.g_Display.p_Height()/2.0f);
	
			c_sObject t_obj=null;
			t_obj=m_ui_layer.p_FindByName("buyap_btnok",-2,0,0);
			bb_std_lang.as(c_sButton.class,t_obj).m_Tag="10001";
			t_obj=m_ui_layer.p_FindByName("buyap_btncancel",-2,0,0);
			bb_std_lang.as(c_sButton.class,t_obj).m_Tag="10003";
			m_buyap_text=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("buyap_text",-2,0,0));
			m_buyap_times=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("buyap_count",-2,0,0));			
			// The reset must follow the label lookups, since it writes into those labels.
			p_ResetBuyAPUI();
		}else if(m_tips_type==3){
			//购买耐力
			m_ui_layer.p_CreateUI2(this,"BuyTips_1.json","tips_buyap",this,true);
			m_ui_layer.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_ui_layer.p_Y2(bb_display.g_Display.p_Height()/2.0f);
	
			c_sObject t_obj=null;
			t_obj=m_ui_layer.p_FindByName("buyap_btnok",-2,0,0);
			bb_std_lang.as(c_sButton.class,t_obj).m_Tag="10002";
			t_obj=m_ui_layer.p_FindByName("buyap_btncancel",-2,0,0);
			bb_std_lang.as(c_sButton.class,t_obj).m_Tag="10003";
			m_buyep_text=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("buyap_text",-2,0,0));
			m_buyep_times=bb_std_lang.as(c_sLabel.class,m_ui_layer.p_FindByName("buyap_count",-2,0,0));
			p_ResetBuyEPUI();		
		}
		p_Show();
		return 0;
	}
}
