/*
 * Runs a shop window with six goods slots bought with the "SoulJade" property, a countdown to the
 * next shop reset, and a log of recent purchases. p_UIInit builds the slots and asks the server
 * for a version. On success, p_OnRecvVer requests the shop. p_OnRecvGetSoulJadeShop stores the
 * item map, rebuilds the slots through p_RefreshShop, restarts the countdown and requests the
 * exchange log, which p_OnRecvExchangeLog writes into a text layer. p_OnUIUpdate runs the
 * countdown and asks for the shop again when it expires. Button clicks are routed by m_Tag
 * strings, and m_current_index links an exchange click to its later reply.
 */
package com.jalmeno.mjdld;

class c_gMysteryShopForm extends c_gBaseForm{
	/**
	 * Holds every c_gItem widget made by p_RefreshShop, so that p_ClearItems can discard them
	 * before the next rebuild.
	 */
	c_List34 m_mitem_list=null;
	c_sLayer m_btn_icon=null;
	c_sLabel m_has_soul_num=null;
	c_sLabel m_mystery_tick=null;
	c_sLabel m_refresh_btn_label=null;
	c_sLayer m_award_record_panel=null;
	c_sLayer m_mystery_shops_item=null;
	c_sLayer m_award_record_list=null;
	c_sButton m_free_refresh_btn=null;
	c_sButton m_mystery_opan_smelt_btn=null;
	c_sLayer m_shop_log=null;
	/**
	 * One layer per shop slot; p_RefreshShop fills them in the order the item map returns its
	 * values.
	 */
	c_sLayer[] m_mystery_item_arr=new c_sLayer[6];
	/**
	 * Slot index taken from the last exchange click; it stays -1 until the first click and is read
	 * by p_OnRecvExchange.
	 */
	int m_current_index=-1;
	/**
	 * Countdown state: m_mystery_tick_count is the number of seconds left at tick
	 * m_mystery_tick_time (ms), m_tick is when the label last updated, and m_mystery_tick_temp is
	 * the computed remainder.
	 */
	boolean m_can_tick=false;
	int m_mystery_tick_count=0;
	int m_tick=0;
	int m_mystery_tick_time=0;
	int m_mystery_tick_temp=0;
	c_sImage m_coin_icon=null;
	c_sImage m_token_icon=null;
	c_IntMap89 m_itemsmap=null;
	/**
	 * Anchor layers named "precious_item<N>", looked up again on each refresh.
	 */
	c_sLayer[] m_precious_item_arr=new c_sLayer[6];
	public final c_gMysteryShopForm m_gMysteryShopForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"mystery_shop_form","ronglian_shenmishangdian_1.json",true);
		return 0;
	}
	public final int p_UIInit(String t_exstr){
		m_mitem_list=(new c_List34()).m_List_new();
		m_ui_layer.p_CreateUI(this,"ronglian_shenmishangdian_1.json",null,true);
		// Centres the 960x640 layout. A 1136-wide display gives X = (1136-960)*0.5 = 88.
		m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*.5f);
		m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*.5f);
		m_closeButton=bb_std_lang.as(c_sButton.class,p_FindByName("mystery_shop_close",-2,0,0));
		m_btn_icon=bb_std_lang.as(c_sLayer.class,p_FindByName("btn_icon",-2,0,0));
		m_has_soul_num=bb_std_lang.as(c_sLabel.class,p_FindByName("has_soul_num",-2,0,0));
		m_mystery_tick=bb_std_lang.as(c_sLabel.class,p_FindByName("mystery_tick",-2,0,0));
		m_refresh_btn_label=bb_std_lang.as(c_sLabel.class,p_FindByName("refresh_btn_label",-2,0,0));
		m_award_record_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("award_record_panel",-2,0,0));
		m_mystery_shops_item=bb_std_lang.as(c_sLayer.class,p_FindByName("mystery_shops_item",-2,0,0));
		m_award_record_list=bb_std_lang.as(c_sLayer.class,p_FindByName("award_record_list",-2,0,0));
		m_free_refresh_btn=bb_std_lang.as(c_sButton.class,p_FindByName("free_refresh_btn",-2,0,0));
		m_mystery_opan_smelt_btn=bb_std_lang.as(c_sButton.class,p_FindByName("mystery_opan_smelt_btn",-2,0,0));
		// The log text layer fills the record panel's full width and 90% of its height, and it is
		// centred by handle 1 plus 50% positions.
		m_shop_log=(new c_sLayer()).m_sLayer_new();
		m_shop_log.p_CreateTextLayer(m_award_record_panel,(int)(m_award_record_panel.p_Width()*1.0f),(int)(m_award_record_panel.p_Height()*0.9f),bb_base_scene.g_game.m_fontS,"");
		m_shop_log.p_PercentX2(50.0f);
		m_shop_log.p_PercentY2(50.0f);
		m_shop_log.p_SetHandle3(1);
		m_shop_log.p_SetTouchable(true,false);
		// These tags are the strings p_OnUIClick compares to tell the buttons apart; both buttons
		// report to this form.
		m_free_refresh_btn.m_Tag="free_refresh_btn";
		m_mystery_opan_smelt_btn.m_Tag="mystery_opan_smelt_btn";
		m_free_refresh_btn.p_SetEventDelegate(this,0);
		m_mystery_opan_smelt_btn.p_SetEventDelegate(this,0);
		// The template stays hidden. Each slot copies its "mystery_shops_item" layout into the
		// anchor named "mystery_shops_item<N>", and existing slots are kept because of the null
		// check.
		m_mystery_shops_item.p_Hide();
		for(int t_i=0;t_i<bb_std_lang.length(m_mystery_item_arr);t_i=t_i+1){
			if(m_mystery_item_arr[t_i]==null){
				m_mystery_item_arr[t_i]=(new c_sLayer()).m_sLayer_new();
				m_mystery_item_arr[t_i].p_CreateUI2(bb_std_lang.as(c_sLayer.class,p_FindByName("mystery_shops_item"+String.valueOf(t_i),-2,0,0)),"ronglian_shenmishangdian_1.json","mystery_shops_item",null,true);
			}
		}
		// The reply arrives in p_OnRecvVer, which continues the load chain.
		bb_base_scene.g_gamenet.p_SendServerGetVer("SoulJadeShop",true);
		p_Show();
		return 0;
	}
	public final int p_OnUIClick(c_sObject t_sender){
		// Exchange tags have the form "exchange_btn#<row id>#<slot>" (built in p_RefreshShop). For
		// "exchange_btn#305#2" the code sends 305 and stores slot 2 before the reply arrives.
		if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("exchange_btn")==0){
			String[] t_expStr=bb_std_lang.split(t_sender.m_Tag,"#");
			m_current_index=bb_std_lang._StringToInteger(t_expStr[2].trim());
			bb_base_scene.g_gamenet.p_SendSJShopExchange(bb_std_lang._StringToInteger(t_expStr[1].trim()));
		}
		if(t_sender.m_Tag.compareTo("free_refresh_btn")==0){
			bb_base_scene.g_gamenet.p_SendShopRefresh();
		}
		if(t_sender.m_Tag.compareTo("mystery_opan_smelt_btn")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(null,"smelting_form",-1,-1,17,1,true,false,null,true);
		}
		return 0;
	}
	public final int p_UIClose(int t_mid){
		return 0;
	}
	/**
	 * Once per second the code computes remaining = count - elapsed_ms*0.001, truncated. With a
	 * count of 63 and 10500 ms elapsed, 63-10.5 = 52.5, which becomes 52. Once the result goes
	 * negative, ticking stops and the shop is requested again, and its reply restarts the
	 * countdown.
	 */
	public final int p_OnUIUpdate(){
		if(m_can_tick){
			if(m_mystery_tick_count==0){
				m_mystery_tick.p_Hide();
			}
			// m_tick limits the recalculation and label update to frames where more than 1000 ms
			// have passed.
			if(NativeTime.GetTickCount()-m_tick>1000 && m_mystery_tick!=null){
				m_tick=NativeTime.GetTickCount();
				m_mystery_tick_temp=(int)(m_mystery_tick_count-(NativeTime.GetTickCount()-m_mystery_tick_time)*0.001f);
				if(m_mystery_tick_temp<0){
					m_mystery_tick_count=0;
					m_can_tick=false;
					m_mystery_tick.p_Hide();
					bb_base_scene.g_gamenet.p_SendGetSoulJadeShop();
				}
				m_mystery_tick.p_Text2(bb_base_scene.g_basePublic.p_ConvertTime(m_mystery_tick_temp));
			}
		}
		return 0;
	}
	/**
	 * Does nothing if the list was never created. Otherwise it discards each widget and then
	 * empties the list.
	 */
	public final int p_ClearItems(){
		if(m_mitem_list!=null){
			c_Enumerator22 t_=m_mitem_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_gItem t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_mitem_list.p_Clear2();
		}
		return 0;
	}
	/**
	 * Slots are nulled after discard, so a later p_UIInit would create them again from the
	 * template.
	 */
	public final int p_OnUIDiscard(){
		p_ClearItems();
		for(int t_i=0;t_i<bb_std_lang.length(m_mystery_item_arr);t_i=t_i+1){
			if(m_mystery_item_arr[t_i]!=null){
				m_mystery_item_arr[t_i].p_Discard();
				m_mystery_item_arr[t_i]=null;
			}
		}
		return 0;
	}
	/**
	 * Reads how many refresh tokens the player owns. With zero tokens, the button shows icon frame
	 * 2 and the configured refresh price. Otherwise it shows frame 7 and the token count. Each
	 * icon is created once and then only shown or hidden.
	 */
	public final int p_RefreshBtnTitle(){
		int t_freett=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_sjshop.m_Item_RefreshToken);
		if(t_freett==0){
			if(m_coin_icon!=null){
				m_coin_icon.p_Show();
			}else{
				m_coin_icon=(new c_sImage()).m_sImage_new();
				m_coin_icon.p_Create5(m_btn_icon,0,0,bb_base_scene.g_baseRes.m_imgRes,"propertyicon",2,false);
				m_coin_icon.p_SetScale(0.8f,0.8f);
				m_coin_icon.p_SetHandle3(1);
				m_coin_icon.p_PercentX2(50.0f);
				m_coin_icon.p_PercentY2(50.0f);
			}
			if(m_token_icon!=null){
				m_token_icon.p_Hide();
			}
			// The label is the number followed by a fixed text suffix.
			m_refresh_btn_label.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_sjshop.m_RefreshPrice)+"刷新");
		}else{
			if(m_token_icon!=null){
				m_token_icon.p_Show();
			}else{
				m_token_icon=(new c_sImage()).m_sImage_new();
				m_token_icon.p_Create5(m_btn_icon,0,0,bb_base_scene.g_baseRes.m_imgRes,"propertyicon",7,false);
				m_token_icon.p_SetScale(0.8f,0.8f);
				m_token_icon.p_SetHandle3(1);
				m_token_icon.p_PercentX2(50.0f);
				m_token_icon.p_PercentY2(50.0f);
			}
			if(m_coin_icon!=null){
				m_coin_icon.p_Hide();
			}
			m_refresh_btn_label.p_Text2(String.valueOf(t_freett)+"刷新");
		}
		return 0;
	}
	/**
	 * On failure the code shows only a message, so the shop stays unloaded until the form is
	 * opened again.
	 */
	public final int p_OnRecvVer(boolean t_issuccess){
		if(t_issuccess){
			p_RefreshBtnTitle();
			m_has_soul_num.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("SoulJade")));
			bb_base_scene.g_gamenet.p_SendGetSoulJadeShop();
		}else{
			bb_base_scene.g_game.p_ShowMessage("请重新打开界面",false,2000);
		}
		return 0;
	}
	/**
	 * Relies on m_current_index set by the click. It swaps that slot's button for the bought image
	 * and rereads the balance.
	 */
	public final int p_OnRecvExchange(boolean t_issuccess){
		if(t_issuccess){
			c_sButton t_mystery_exchange_btn=bb_std_lang.as(c_sButton.class,m_mystery_item_arr[m_current_index].p_FindByName("mystery_exchange_btn",-2,0,0));
			c_sImage t_exchange_ok=bb_std_lang.as(c_sImage.class,m_mystery_item_arr[m_current_index].p_FindByName("exchange_img",-2,0,0));
			t_mystery_exchange_btn.p_Hide();
			t_exchange_ok.p_Show();
			m_has_soul_num.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("SoulJade")));
		}
		return 0;
	}
	/**
	 * Rebuilds every slot from m_itemsmap. The goods string of each row is resolved to a type, id
	 * and count. Types 0 to 6 each read name and star from their own config map, and any other
	 * type keeps an empty name and star 0.
	 */
	public final int p_RefreshShop(){
		p_ClearItems();
		int t_incindex=0;
		c_ValueEnumerator55 t_=m_itemsmap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sJadeShopItem t_row=t_.p_NextObject();
			c_sItemStrInfo t_item_str_info=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_row.m_Goods,false);
			String t_strName="";
			int t_star=0;
			int t_2=t_item_str_info.m_type;
			if(t_2==0){
				c_sHero t_dest=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_item_str_info.m_id);
				t_strName=t_dest.m_name;
				t_star=t_dest.m_star;
			}else{
				if(t_2==1){
					c_sEquipment t_dest2=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_item_str_info.m_id);
					t_strName=t_dest2.m_name;
					t_star=t_dest2.m_star;
				}else{
					if(t_2==2){
						c_sEquipFragment t_dest3=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(t_item_str_info.m_id);
						t_strName=t_dest3.m_name;
						t_star=t_dest3.m_star;
					}else{
						if(t_2==3){
							c_sTreasure t_dest4=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_item_str_info.m_id);
							t_strName=t_dest4.m_name;
							t_star=t_dest4.m_star;
						}else{
							if(t_2==4){
								c_sItem t_dest5=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_item_str_info.m_id);
								t_strName=t_dest5.m_name;
								t_star=t_dest5.m_star;
							}else{
								if(t_2==5){
									c_sGift t_dest6=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t_item_str_info.m_id);
									t_strName=t_dest6.m_name;
									t_star=t_dest6.m_star;
								}else{
									if(t_2==6){
										c_sHeroFragment t_dest7=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t_item_str_info.m_id);
										t_strName=t_dest7.m_name;
										t_star=t_dest7.m_star;
									}
								}
							}
						}
					}
				}
			}
			c_sButton t_exchange_btn=bb_std_lang.as(c_sButton.class,m_mystery_item_arr[t_incindex].p_FindByName("mystery_exchange_btn",-2,0,0));
			// p_OnUIClick parses this tag to get the row id to buy and the slot to mark.
			t_exchange_btn.m_Tag="exchange_btn#"+String.valueOf(t_row.m_Id)+"#"+String.valueOf(t_incindex);
			t_exchange_btn.p_SetEventDelegate(this,0);
			c_sLayer t_bg=bb_std_lang.as(c_sLayer.class,m_mystery_item_arr[t_incindex].p_FindByName("mystery_item_icon",-2,0,0));
			c_sImage t_recommed=bb_std_lang.as(c_sImage.class,m_mystery_item_arr[t_incindex].p_FindByName("commend_icon",-2,0,0));
			c_sImage t_exchange_ok2=bb_std_lang.as(c_sImage.class,m_mystery_item_arr[t_incindex].p_FindByName("exchange_img",-2,0,0));
			c_sLabel t_item_name=bb_std_lang.as(c_sLabel.class,m_mystery_item_arr[t_incindex].p_FindByName("mystery_item_name",-2,0,0));
			t_item_name.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_strName));
			bb_std_lang.as(c_sLabel.class,m_mystery_item_arr[t_incindex].p_FindByName("original_price",-2,0,0)).p_Text2(String.valueOf(t_row.m_Price));
			bb_std_lang.as(c_sLabel.class,m_mystery_item_arr[t_incindex].p_FindByName("current_price",-2,0,0)).p_Text2(String.valueOf(t_row.m_DisPrice));
			bb_base_scene.g_baseCfgInfo.p_SetColorByStar(t_item_name,t_star);
			// Only the value 1 counts as bought; any other value shows the exchange button.
			if(t_row.m_IsBuy==1){
				t_exchange_ok2.p_Show();
				t_exchange_btn.p_Hide();
			}else{
				t_exchange_ok2.p_Hide();
				t_exchange_btn.p_Show();
			}
			if(t_row.m_IsRecommend==1){
				t_recommed.p_Show();
			}else{
				t_recommed.p_Hide();
			}
			// Each row gets two widgets: one in the slot icon with the row's count, and one in the
			// precious anchor with count 1 and a true flag. Both go into m_mitem_list for the next
			// clear.
			c_gItem t_gItem=(new c_gItem()).m_gItem_new();
			t_gItem.p_CreateItem(t_bg,t_item_str_info.m_type,t_item_str_info.m_id,88,88,t_item_str_info.m_num,false,20,false,false,0,true,false);
			t_gItem.p_SetTouchable(true,false);
			m_mitem_list.p_AddLast34(t_gItem);
			m_precious_item_arr[t_incindex]=bb_std_lang.as(c_sLayer.class,p_FindByName("precious_item"+String.valueOf(t_incindex),-2,0,0));
			t_gItem=(new c_gItem()).m_gItem_new();
			t_gItem.p_CreateItem(m_precious_item_arr[t_incindex],t_item_str_info.m_type,t_item_str_info.m_id,88,88,1,true,20,false,false,0,true,false);
			m_mitem_list.p_AddLast34(t_gItem);
			t_incindex=t_incindex+1;
		}
		return 0;
	}
	/**
	 * A negative remaining time is clamped to 0. Three seconds are added, so 120 from the server
	 * shows as 123. If t_isrefresh is set, the refresh button is recomputed because the token
	 * count may have changed.
	 */
	public final int p_OnRecvGetSoulJadeShop(boolean t_issuccess,c_IntMap89 t_itemsmap,int t_remaintime,boolean t_isrefresh){
		if(t_issuccess){
			m_itemsmap=t_itemsmap;
			p_RefreshShop();
			if(t_remaintime<0){
				t_remaintime=0;
			}
			m_mystery_tick_time=NativeTime.GetTickCount();
			m_mystery_tick_count=t_remaintime+3;
			m_mystery_tick.p_Text2(bb_base_scene.g_basePublic.p_ConvertTime(m_mystery_tick_count));
			m_tick=NativeTime.GetTickCount();
			m_can_tick=true;
			m_mystery_tick.p_Show();
			if(t_isrefresh){
				p_RefreshBtnTitle();
			}
			// The log is requested only after the slots are built, and its reply arrives in
			// p_OnRecvExchangeLog.
			bb_base_scene.g_gamenet.p_SendExchangeLog();
		}
		return 0;
	}
	/**
	 * Each entry is an array with a name string at index 0 and a goods string at index 1. The
	 * goods string is resolved like a shop row. Lines are joined with newlines, and the first has
	 * no leading newline.
	 */
	public final int p_OnRecvExchangeLog(boolean t_issuccess,c_JSONArray t_items){
		if(t_issuccess){
			String t_logstr="";
			boolean t_isfirst=true;
			c_Enumerator7 t_3=t_items.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_JSONArray t_itemArr=bb_std_lang.as(c_JSONArray.class,t_3.p_NextObject());
				c_sItemStrInfo t_item_str_info=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_itemArr.m_values.p_Get2(1).p_ToString(),false);
				String t_strName="";
				int t_star=0;
				int t_2=t_item_str_info.m_type;
				if(t_2==0){
					c_sHero t_dest=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_item_str_info.m_id);
					t_strName=t_dest.m_name;
					t_star=t_dest.m_star;
				}else{
					if(t_2==1){
						c_sEquipment t_dest2=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_item_str_info.m_id);
						t_strName=t_dest2.m_name;
						t_star=t_dest2.m_star;
					}else{
						if(t_2==2){
							c_sEquipFragment t_dest3=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(t_item_str_info.m_id);
							t_strName=t_dest3.m_name;
							t_star=t_dest3.m_star;
						}else{
							if(t_2==3){
								c_sTreasure t_dest4=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_item_str_info.m_id);
								t_strName=t_dest4.m_name;
								t_star=t_dest4.m_star;
							}else{
								if(t_2==4){
									c_sItem t_dest5=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_item_str_info.m_id);
									t_strName=t_dest5.m_name;
									t_star=t_dest5.m_star;
								}else{
									if(t_2==5){
										c_sGift t_dest6=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t_item_str_info.m_id);
										t_strName=t_dest6.m_name;
										t_star=t_dest6.m_star;
									}else{
										if(t_2==6){
											c_sHeroFragment t_dest7=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t_item_str_info.m_id);
											t_strName=t_dest7.m_name;
											t_star=t_dest7.m_star;
										}
									}
								}
							}
						}
					}
				}
				if(t_isfirst){
					t_isfirst=false;
					// The item name is wrapped in a tag carrying the colour id for its star, and
					// the count after "X" comes from the goods string.
					t_logstr="<C17>"+t_itemArr.m_values.p_Get2(0).p_ToString()+"<CE> 购买了 <C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_strName)+"<CE>X"+String.valueOf(t_item_str_info.m_num);
				}else{
					t_logstr=t_logstr+"\n<C17>"+t_itemArr.m_values.p_Get2(0).p_ToString()+"<CE> 购买了 <C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_strName)+"<CE>X"+String.valueOf(t_item_str_info.m_num);
				}
			}
			// Replaces the whole log text, so an empty array clears it.
			m_shop_log.p_Text2(t_logstr);
		}
		return 0;
	}
}
