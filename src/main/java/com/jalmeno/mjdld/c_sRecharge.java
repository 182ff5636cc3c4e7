/*
 * Recharge form that lists in-app purchase items in a scroll layer and routes button clicks to the
 * market's buy call. p_UIInit builds the panel from recharge_1.json. p_ShowAllRechargeItem then
 * creates one item panel per priced entry in the market's IAP list, storing them in m_itemMap
 * under keys 0, 1, 2 in placement order. p_IAPItemUpdate fills each panel's texts and flag image
 * and tags its button "item_<id>", which p_OnUIClick splits to start the purchase. p_OnUIUpdate
 * rewrites the first panel's text once a second from the month-card expiry.
 */
package com.jalmeno.mjdld;

class c_sRecharge extends c_gBaseForm{
	c_IntMap31 m_itemMap;
	c_sLayer m_itemlayer;
	c_sLayer m_itemScrollLayer;
	int m__tick;
	int m__lastTick;
	String[] m__txt;
	public c_sRecharge(){
		m_itemMap=(new c_IntMap31()).m_IntMap_new();
		m_itemlayer=null;
		m_itemScrollLayer=null;
		m__tick=0;
		m__lastTick=0;
		m__txt=bb_std_lang.emptyStringArray;
	}
	public final c_sRecharge m_sRecharge_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * Fills one item panel and picks one of four texts. An empty price shows the recommend image
	 * with a remaining-claims count. A value equal to the month-card price shows the recommend
	 * image with the daily month-card award. Any other item shows the flag only when it counts as
	 * a first purchase at that amount.
	 */
	public final int p_IAPItemUpdate(c_sLayer t_layer,c_sIAPItemCfg t_it){
		c_sImage t_flagImg=bb_std_lang.as(c_sImage.class,t_layer.p_FindByName("flag",-2,0,0));
		c_sLabel t_cptextl=bb_std_lang.as(c_sLabel.class,t_layer.p_FindByName("cp_txt",-2,0,0));
		c_sLabel t_rmbTxt=bb_std_lang.as(c_sLabel.class,t_layer.p_FindByName("rmb_txt",-2,0,0));
		c_sLabel t_contentTxt=bb_std_lang.as(c_sLabel.class,t_layer.p_FindByName("Label_119",-2,0,0));
		t_contentTxt.p_SetTextMargin(5);
		t_cptextl.p_Text2(t_it.m_Name);
		t_rmbTxt.p_Text2(t_it.m_Price);
		if(t_it.m_Price.length()==0){
			t_flagImg.p_Hide();
			t_flagImg=bb_std_lang.as(c_sImage.class,t_layer.p_FindByName("recommend",-2,0,0));
			t_flagImg.p_Show();
			String t_txt="\u4eca\u5929\u8fd8\u80fd\u9886\u53d6{VAL}\u6b21";
			// 5 minus the AdAwardTimes property, floored at 0: a property value of 3 shows 2, and
			// 7 shows 0.
			int t_adRemainder=5-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AdAwardTimes");
			if(t_adRemainder<0){
				t_adRemainder=0;
			}
			t_contentTxt.p_Text2(bb_std_lang.replace(t_txt,"{VAL}",String.valueOf(t_adRemainder)));
		}else{
			if(t_it.m_Val==bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardPrice){
				t_flagImg.p_Hide();
				t_flagImg=bb_std_lang.as(c_sImage.class,t_layer.p_FindByName("recommend",-2,0,0));
				t_flagImg.p_Show();
				String t_txt2=bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_Tip_2");
				t_txt2=bb_std_lang.replace(t_txt2,"{VAL}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardDayAward));
				t_contentTxt.p_Text2(t_txt2);
			}else{
				// Counts as first only when m_Has_Recharge_Record is set and no record has this
				// coin value with a non-zero time; with the flag unset the item is treated as not
				// first.
				boolean t_firstrecharge=true;
				if(bb_base_scene.g_baseCfgInfo.m_Has_Recharge_Record){
					c_Enumerator41 t_=bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						c_sRechargeStateInfo t_rsi=t_.p_NextObject();
						if(t_rsi.m_coin==t_it.m_Val && t_rsi.m_time!=0){
							t_firstrecharge=false;
							break;
						}
					}
				}else{
					t_firstrecharge=false;
				}
				if(t_firstrecharge){
					t_flagImg.p_Show();
					String t_txt3=bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_Tip_0");
					// Bonus text is the item value times the market's multiple, so value 60 with a
					// multiple of 2 shows 120.
					t_txt3=bb_std_lang.replace(t_txt3,"{VAL}",String.valueOf(t_it.m_Val*bb_base_scene.g_gmarket.m_FRechargeMultiple));
					t_contentTxt.p_Text2(t_txt3);
				}else{
					t_flagImg.p_Hide();
					// RechargeAwardRate is read as a trimmed integer string and applied as a
					// percentage with integer division: value 60 at rate 15 gives 60*15/100 = 9.
					int t_nRechargeAward=bb_std_lang._StringToInteger(bb_base_scene.g_baseCfgInfo.m_firstRechargeMap.p_Get("RechargeAwardRate").trim());
					String t_txt4=bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_Tip_1");
					t_txt4=bb_std_lang.replace(t_txt4,"{VAL}",String.valueOf(t_it.m_Val*t_nRechargeAward/100));
					t_contentTxt.p_Text2(t_txt4);
				}
			}
		}
		// The tag "item_<id>" set here is the only input p_OnUIClick uses to find the item.
		c_sImage t_button=bb_std_lang.as(c_sImage.class,t_layer.p_FindByName("Image_100",-2,0,0));
		t_button.p_SetTouchable(true,false);
		t_button.p_SetEventDelegate(this,0);
		t_button.m_Tag="item_"+t_it.m_Id;
		return 0;
	}
	/**
	 * Pairs each stored panel with the IAP list entry at the same position, counting from 0, and
	 * refills it through p_IAPItemUpdate.
	 */
	public final int p_OnRecvRechargeState(){
		bb_.g_WriteLog("sRecharge::OnRecvRechargeState...........",false);
		int t_i=0;
		c_ValueEnumerator15 t_2=m_itemMap.p_Values().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sLayer t_layer=t_2.p_NextObject();
			c_sIAPItemCfg t_it=bb_base_scene.g_gmarket.m_IAPItemList.p_Get2(t_i);
			p_IAPItemUpdate(t_layer,t_it);
			t_i+=1;
		}
		return 0;
	}
	/**
	 * The tag is split on "_", so "item_12" gives "item" and "12". The id part goes to the config
	 * lookup and to p_OnIAPItemBuy with a count of 1; tags with any other prefix do nothing.
	 */
	public final int p_OnUIClick(c_sObject t_sender){
		m__txt=bb_std_lang.split(t_sender.m_Tag,"_");
		if(m__txt[0].compareTo("item")==0){
			c_sIAPItemCfg t_iapcfg=bb_base_scene.g_gmarket.p_IAPItemCfg(m__txt[1]);
			if(t_iapcfg==null){
				bb_std_lang.error("not found iapconfig, id:"+m__txt[1]);
			}
			if(t_iapcfg.m_Price.length()==0){
			}
			bb_.g_WriteLog("buyitem:"+m__txt[1],false);
			bb_base_scene.g_gmarket.p_OnIAPItemBuy(m__txt[1],1);
		}
		return 0;
	}
	/**
	 * Discards every item panel, clears and drops m_itemMap, then discards the scroll layer that
	 * held the panels.
	 */
	public final int p_OnUIDiscard(){
		c_ValueEnumerator15 t_3=m_itemMap.p_Values().p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_sLayer t_node=t_3.p_NextObject();
			t_node.p_Discard();
		}
		m_itemMap.p_Clear2();
		m_itemMap=null;
		if(m_itemScrollLayer!=null){
			m_itemScrollLayer.p_Discard();
		}
		return 0;
	}
	public final int p_OnUIEvent(c_sObject t_sender,int t_type){
		return 0;
	}
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"recharge_form","recharge_1.json",true);
		return 0;
	}
	/**
	 * Runs once per 1000 ms of tick count; the first call only records the starting tick. Only the
	 * panel under key 0 is rewritten.
	 */
	public final int p_OnUIUpdate(){
		m__tick=NativeTime.GetTickCount();
		if(m__lastTick==0){
			m__lastTick=m__tick;
		}
		if(m__tick>=m__lastTick+1000){
			m__lastTick=m__tick;
			c_sLayer t_fitemlayer=m_itemMap.p_Get2(0);
			if(t_fitemlayer!=null){
				c_sLabel t_contentTxt=bb_std_lang.as(c_sLabel.class,t_fitemlayer.p_FindByName("Label_119",-2,0,0));
				t_contentTxt.p_SetTextMargin(5);
				// Remaining seconds are the stored MonthCardExpireTime value minus the seconds
				// since that property's update tick. For example, a stored 90000 updated 5000 ms
				// ago leaves 89995.
				int t_deta=m__tick-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("MonthCardExpireTime");
				int t_leftsec=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("MonthCardExpireTime")-t_deta/1000;
				if(t_leftsec>0){
					if(t_leftsec<86400){
						String t_txt=bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_Tip_4");
						t_contentTxt.p_Text2(t_txt);
					}else{
						// Whole days are rounded up: 89995 s is one day plus a remainder, so it
						// shows 2. Under 86400 s uses Recharge_Tip_4, and nothing left falls back
						// to the daily award text.
						int t_tmpVal=t_leftsec/86400;
						if(t_leftsec%86400>0){
							t_tmpVal=t_tmpVal+1;
						}
						String t_txt5=bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_Tip_3");
						t_txt5=bb_std_lang.replace(t_txt5,"{VAL}",String.valueOf(t_tmpVal));
						t_contentTxt.p_Text2(t_txt5);
					}
				}else{
					String t_txt6=bb_base_scene.g_baseCfgInfo.p_GetLang("Recharge_Tip_2");
					t_txt6=bb_std_lang.replace(t_txt6,"{VAL}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardDayAward));
					t_contentTxt.p_Text2(t_txt6);
				}
			}
		}
		return 0;
	}
	/**
	 * Builds the scroll layer over m_itemlayer and skips entries with an empty price.
	 */
	public final int p_ShowAllRechargeItem(){
		m_itemScrollLayer=(new c_sLayer()).m_sLayer_new();
		m_itemScrollLayer.p_CreateScrollLayer(m_itemlayer,(int)(m_itemlayer.p_Width()),(int)(m_itemlayer.p_Height()),(int)(m_itemlayer.p_Width()),(int)(m_itemlayer.p_Height()),12);
		m_itemScrollLayer.p_SetTouchable(true,false);
		m_itemScrollLayer.p_SetClip(true);
		// Items fill two columns at x 18 and x 358, with rows 140 apart starting at y 20. t_i
		// starts at 2, so an even t_i places in the left column and an odd t_i ends the row. The
		// first three items land at (18,20), (358,20) and (18,160).
		int t_px=18;
		int t_py=20;
		int t_y=0;
		int t_lly=0;
		int t_i=2;
		c_Enumerator13 t_4=bb_base_scene.g_gmarket.m_IAPItemList.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_sIAPItemCfg t_it=t_4.p_NextObject();
			if(t_it.m_Price.length()==0){
			}else{
				c_sLayer t_layer=(new c_sLayer()).m_sLayer_new();
				t_layer.p_CreateUI2(m_itemScrollLayer,"recharge_1.json","item_panel",this,true);
				t_layer.p_X2((float)(t_px));
				t_layer.p_Y2((float)(t_y*140+t_py));
				if(t_i%2==1){
					t_px=18;
					t_y=t_y+1;
				}else{
					t_px=t_px+340;
				}
				c_sLayer t_iml=bb_std_lang.as(c_sLayer.class,t_layer.p_FindByName("item_img",-2,0,0));
				c_sImage t_img=(new c_sImage()).m_sImage_new();
				// The image index defaults to the item's 1-based position (t_i - 1) unless the
				// config gives a non-negative m_PicIdx.
				int t_imgidx=t_i-1;
				if(t_it.m_PicIdx>=0){
					t_imgidx=t_it.m_PicIdx;
				}
				t_img.p_Create6(t_iml,10,10,0,"recharge0.plist","recharge_item/"+String.valueOf(t_imgidx)+".png",0,false);
				t_img.p_SetHandle3(2);
				p_IAPItemUpdate(t_layer,t_it);
				// Key 0 is the first priced item, which is the panel p_OnUIUpdate rewrites with
				// month-card text.
				m_itemMap.p_Add42(t_i-2,t_layer);
				t_lly=(int)(t_layer.p_Y());
				t_i=t_i+1;
			}
		}
		// Content height is the last panel's y plus one 140 row; with no priced items it is 140.
		m_itemScrollLayer.m__contentHeight=t_lly+140;
		return 0;
	}
	/**
	 * Creates the panel centred on the display, finds the close button and list container, and
	 * builds the items before showing the form.
	 */
	public final int p_UIInit(String t_resname){
		m_ui_layer.p_CreateUI2(this,"recharge_1.json","Panel_1",this,true);
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		m_closeButton=bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("bt_close",-2,0,0));
		m_itemlayer=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("pos_list_layer",-2,0,0));
		p_ShowAllRechargeItem();
		this.p_Show();
		// Recharge state is requested through g_gamenet only while m_Has_Recharge_Record is unset.
		if(!bb_base_scene.g_baseCfgInfo.m_Has_Recharge_Record){
			bb_base_scene.g_gamenet.p_SendRechargeState(true);
		}
		return 0;
	}
}
