/*
 * Runs a purchase-quantity dialog: p_UIRefreshAlert reads the alert data (item, coin type, price,
 * optional stock), works out the largest count the player can buy from the chosen currency balance
 * and the stock, and draws the item name, icons and total price. p_OnUIClick changes the count by
 * 1 or 10 within 0 and that maximum and reprices it. The buy button checks the order and hands the
 * count and total to the parent form or game scene. The count lives as the text of the count
 * label, which every handler parses back. p_UIRefreshAlert must run before any click, since it
 * binds the buttons and tags them.
 */
package com.jalmeno.mjdld;

class c_gBuyCountAlert extends c_gBaseAlert{
	/**
	 * Stays true until the first refresh has looked up the widgets and wired the buttons, so that
	 * work happens once per instance.
	 */
	boolean m_is_init=true;
	c_sButton m_add_btn=null;
	c_sButton m_buy_btn=null;
	c_sButton m_topup_btn=null;
	c_sButton m_minus_btn=null;
	c_sButton m_addten_btn=null;
	c_sButton m_minusten_btn=null;
	c_sLabel m_item_name_count=null;
	c_sLabel m_select_count=null;
	c_sLabel m_coin_value=null;
	c_sLayer m_item_icon=null;
	c_sLayer m_coin_icon=null;
	/**
	 * Count shown when the dialog opens, taken from alert data slot 2 and later clamped to the
	 * maximum.
	 */
	int m_num=0;
	int m_item_id=0;
	int m_item_type=0;
	int m_coin_type=0;
	int m_price=0;
	int m_single_count=1;
	int m_custom_count=0;
	/**
	 * Upper bound for the count: the balance divided by the unit price, then lowered to the
	 * remaining stock when stock is shown.
	 */
	int m_judge_max_count=0;
	String m_iname="";
	int m_star=0;
	/**
	 * True only when alert data slot 5 (remaining stock) is present; it enables the sold-out check
	 * and the remaining-count suffix.
	 */
	boolean m_is_show_count=false;
	int m_remaining_number=0;
	c_sImage m_coin_icon_img=null;
	c_gItem m_buy_item_icon=null;
	/**
	 * Total cost of the current count, count times unit price; buying with a total of 0 is
	 * refused.
	 */
	int m_price_count=0;
	public final c_gBuyCountAlert m_gBuyCountAlert_new(){
		super.m_gBaseAlert_new();
		return this;
	}
	/**
	 * Each button is matched by the tag set in p_UIRefreshAlert; the four count buttons share one
	 * pattern: parse the label, step, clamp, then redraw the stock suffix, count and total.
	 */
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		int t__num=0;
		if(t_sender.m_Tag.compareTo("add_btn")==0){
			t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())+1;
			// Clamped to the maximum, so with a maximum of 8 a count of 8 stays at 8.
			if(t__num>m_judge_max_count){
				t__num=m_judge_max_count;
			}
			// Shows stock left after this purchase, e.g. 5 in stock with 3 selected shows 2
			// remaining.
			if(m_remaining_number!=0&&m_is_show_count==true){
				m_item_name_count.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_iname)+"<CE>(剩余"+String.valueOf((m_remaining_number-t__num))+"个)");
			}
			m_select_count.p_Text2(String.valueOf(t__num));
			m_price_count=m_price*t__num;
			m_coin_value.p_Text2(":  "+String.valueOf(m_price_count));
		}
		if(t_sender.m_Tag.compareTo("addten_btn")==0){
			t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())+10;
			// With a count of 3 and a maximum of 8, adding 10 gives 13, which is cut to 8.
			if(t__num>m_judge_max_count){
				t__num=m_judge_max_count;
			}
			if(m_remaining_number!=0&&m_is_show_count==true){
				m_item_name_count.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_iname)+"<CE>(剩余"+String.valueOf((m_remaining_number-t__num))+"个)");
			}
			m_select_count.p_Text2(String.valueOf(t__num));
			m_price_count=m_price*t__num;
			m_coin_value.p_Text2(":  "+String.valueOf(m_price_count));
		}
		if(t_sender.m_Tag.compareTo("minus_btn")==0){
			t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())-1;
			// The floor is 0, so a count of 1 minus 1 gives 0.
			if(t__num<1){
				t__num=0;
			}
			if(m_remaining_number!=0&&m_is_show_count==true){
				m_item_name_count.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_iname)+"<CE>(剩余"+String.valueOf((m_remaining_number-t__num))+"个)");
			}
			m_select_count.p_Text2(String.valueOf(t__num));
			m_price_count=m_price*t__num;
			m_coin_value.p_Text2(":  "+String.valueOf(m_price_count));
		}
		if(t_sender.m_Tag.compareTo("minusten_btn")==0){
			t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())-10;
			// A count of 7 minus 10 gives -3, which becomes 0.
			if(t__num<1){
				t__num=0;
			}
			if(m_remaining_number!=0&&m_is_show_count==true){
				m_item_name_count.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_iname)+"<CE>(剩余"+String.valueOf((m_remaining_number-t__num))+"个)");
			}
			m_select_count.p_Text2(String.valueOf(t__num));
			m_price_count=m_price*t__num;
			m_coin_value.p_Text2(":  "+String.valueOf(m_price_count));
		}
		if(t_sender.m_Tag.compareTo("buy_btn")==0){
			// Checked in this order: sold out first, then an unaffordable maximum, then an empty
			// selection; each shows a message and leaves the dialog open.
			if(m_remaining_number==0&&m_is_show_count==true){
				bb_base_scene.g_game.p_ShowMessage("此商品以售完！",false,2000);
				return 0;
			}
			if(m_judge_max_count==0){
				bb_base_scene.g_game.p_ShowMessage("金钱不足！",false,2000);
				return 0;
			}
			if(m_price_count==0){
				bb_base_scene.g_game.p_ShowMessage("购买数量至少为1！",false,2000);
				return 0;
			}
			// The receiver gets two strings, the count text and then the total price.
			c_List12 t_data=new c_List12().m_List_new();
			t_data.p_AddLast12(m_select_count.p_Text());
			t_data.p_AddLast12(String.valueOf(m_price_count));
			// A parent that is a c_gBaseForm receives the result; otherwise it goes to the game
			// scene if one exists.
			if(bb_std_lang.as(c_gBaseForm.class, m_parent_form)!=null){
				bb_std_lang.as(c_gBaseForm.class, m_parent_form).p_ReceiveMethod(t_data);
			}else{
				if(bb_base_scene.g_game.m_gameScene!=null){
					bb_base_scene.g_game.m_gameScene.p_ReceiveMethod(t_data);
				}
			}
			p_Hide();
		}
		// The recharge form opens only when there is a c_gBaseForm parent to attach it to.
		if(t_sender.m_Tag.compareTo("topup_btn")==0){
			if(bb_std_lang.as(c_gBaseForm.class, m_parent_form)!=null){
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(bb_std_lang.as(c_gBaseForm.class, m_parent_form),"recharge_form",-1,-1,28,3,true,false,null,true);
			}
		}
		return 0;
	}
	/**
	 * Releases the count label and the item icon and nulls them, so the update and refresh checks
	 * skip them afterwards.
	 */
	@Override
	public final int p_OnUIDiscard(){
		if(m_select_count!=null){
			m_select_count.p_Discard();
			m_select_count=null;
		}
		if(m_buy_item_icon!=null){
			m_buy_item_icon.p_Discard();
			m_buy_item_icon=null;
		}
		return 0;
	}
	/**
	 * Runs every update and pulls the label text back into range; both checks use the value parsed
	 * before either write.
	 */
	@Override
	public final int p_OnUIUpdate(){
		int t__num=0;
		if(m_select_count!=null){
			t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim());
			if(m_judge_max_count<=t__num){
				m_select_count.p_Text2(String.valueOf(m_judge_max_count));
			}
			if(t__num<=0){
				m_select_count.p_Text2("0");
			}
		}
		return 0;
	}
	/**
	 * Fills the dialog from m_alert_data; the count label is written at the end even when no data
	 * is present, using the last m_num.
	 */
	@Override
	public final int p_UIRefreshAlert(){
		if(m_is_init==true){
			m_is_init=false;
			m_add_btn=bb_std_lang.as(c_sButton.class, p_FindByName("add_btn",-2,0,0));
			m_buy_btn=bb_std_lang.as(c_sButton.class, p_FindByName("buy_btn",-2,0,0));
			m_topup_btn=bb_std_lang.as(c_sButton.class, p_FindByName("topup_btn",-2,0,0));
			m_minus_btn=bb_std_lang.as(c_sButton.class, p_FindByName("minus_btn",-2,0,0));
			m_addten_btn=bb_std_lang.as(c_sButton.class, p_FindByName("addten_btn",-2,0,0));
			m_minusten_btn=bb_std_lang.as(c_sButton.class, p_FindByName("minusten_btn",-2,0,0));
			m_item_name_count=bb_std_lang.as(c_sLabel.class, p_FindByName("item_name_count",-2,0,0));
			m_select_count=bb_std_lang.as(c_sLabel.class, p_FindByName("count_content",-2,0,0));
			m_coin_value=bb_std_lang.as(c_sLabel.class, p_FindByName("coin_value",-2,0,0));
			m_item_icon=bb_std_lang.as(c_sLayer.class, p_FindByName("item_icon",-2,0,0));
			m_coin_icon=bb_std_lang.as(c_sLayer.class, p_FindByName("coin_icon",-2,0,0));
			m_add_btn.m_Tag="add_btn";
			m_buy_btn.m_Tag="buy_btn";
			m_topup_btn.m_Tag="topup_btn";
			m_minus_btn.m_Tag="minus_btn";
			m_addten_btn.m_Tag="addten_btn";
			m_minusten_btn.m_Tag="minusten_btn";
			m_add_btn.p_SetEventDelegate(this,0);
			m_buy_btn.p_SetEventDelegate(this,0);
			m_topup_btn.p_SetEventDelegate(this,0);
			m_minus_btn.p_SetEventDelegate(this,0);
			m_addten_btn.p_SetEventDelegate(this,0);
			m_minusten_btn.p_SetEventDelegate(this,0);
		}
		// Slots: 0 item id, 1 item type, 2 starting count, 3 coin type, 4 unit price, 5 remaining
		// stock, 6 single count, 7 custom balance; a missing slot keeps the field's earlier value,
		// except slot 6, which falls back to 1.
		if(m_alert_data.p_Count()!=0){
			if(m_alert_data.p_GetNode2(2)!=null){
				m_num=bb_std_lang._StringToInteger(m_alert_data.p_Get2(2).trim());
			}
			if(m_alert_data.p_GetNode2(0)!=null){
				m_item_id=bb_std_lang._StringToInteger(m_alert_data.p_Get2(0).trim());
			}
			if(m_alert_data.p_GetNode2(1)!=null){
				m_item_type=bb_std_lang._StringToInteger(m_alert_data.p_Get2(1).trim());
			}
			if(m_alert_data.p_GetNode2(3)!=null){
				m_coin_type=bb_std_lang._StringToInteger(m_alert_data.p_Get2(3).trim());
			}
			if(m_alert_data.p_GetNode2(4)!=null){
				m_price=bb_std_lang._StringToInteger(m_alert_data.p_Get2(4).trim());
			}
			if(m_alert_data.p_GetNode2(6)!=null){
				m_single_count=bb_std_lang._StringToInteger(m_alert_data.p_Get2(6).trim());
			}else{
				m_single_count=1;
			}
			if(m_alert_data.p_GetNode2(7)!=null){
				m_custom_count=bb_std_lang._StringToInteger(m_alert_data.p_Get2(7).trim());
			}
			int t_curr_coin=0;
			// Picks the balance that limits the purchase; coin types 1 and 3 both read HeroSoul,
			// type 9 uses the custom balance from slot 7, and any other type leaves the balance at
			// 0.
			switch(m_coin_type){
				case 0:
					//金币
					t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
					break;
				case 1:
					//魂石
					t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroSoul");
					break;
				case 2:
					//金条
					t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
					break;
				case 3:
					if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Contains2(3004)){
						bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3004);
					}
					t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroSoul");
					break;
				case 8:
					//声望
					t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Prestige");
					break;
				case 9:
					//自定义币种
					t_curr_coin=m_custom_count;
					break;
				default:
					break;
			}
			// Integer division rounds down: a balance of 250 at price 30 allows 8.
			m_judge_max_count=t_curr_coin/m_price;
			// When nothing is affordable the starting count is also forced to 0.
			if(m_judge_max_count==0){
				m_num=0;
			}
			c_sHero t_hinfo=null;
			c_sEquipment t_einfo=null;
			c_sEquipFragment t_efinfo=null;
			c_sTreasure t_tinfo=null;
			c_sItem t_iinfo=null;
			c_sGift t_ginfo=null;
			c_sHeroFragment t_hfinfo=null;
			// Item types 0 to 6 each read name and star from their own config map; the star picks
			// the name colour.
			switch(m_item_type){
				case 0:
					t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(m_item_id);
					m_iname=t_hinfo.m_name;
					m_star=t_hinfo.m_star;
					break;
				case 1:
					t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(m_item_id);
					m_iname=t_einfo.m_name;
					m_star=t_einfo.m_star;
					break;
				case 2:
					t_efinfo=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(m_item_id);
					m_iname=t_efinfo.m_name;
					m_star=t_efinfo.m_star;
					break;
				case 3:
					t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(m_item_id);
					m_iname=t_tinfo.m_name;
					m_star=t_tinfo.m_star;
					break;
				case 4:
					t_iinfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(m_item_id);
					m_iname=t_iinfo.m_name;
					m_star=t_iinfo.m_star;
					break;
				case 5:
					t_ginfo=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(m_item_id);
					m_iname=t_ginfo.m_name;
					m_star=t_ginfo.m_star;
					break;
				case 6:
					t_hfinfo=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(m_item_id);
					m_iname=t_hfinfo.m_name;
					m_star=t_hfinfo.m_star;
					break;
			}
			// A stock of 0 also forces the starting count to 0.
			if(m_alert_data.p_GetNode2(5)!=null){
				if(bb_std_lang._StringToInteger(m_alert_data.p_Get2(5).trim())==0){
					m_num=0;
				}
				m_is_show_count=true;
				m_remaining_number=bb_std_lang._StringToInteger(m_alert_data.p_Get2(5).trim());
				// E.g. 8 affordable but 5 in stock gives a maximum of 5.
				if(m_judge_max_count>m_remaining_number){
					m_judge_max_count=m_remaining_number;
				}
				m_item_name_count.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_iname)+"<CE>(剩余"+String.valueOf(m_remaining_number-m_num)+"个)");
			}else{
				m_item_name_count.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(m_iname)+"<CE>");
				m_is_show_count=false;
			}
			// The coin icon is rebuilt on each refresh; the custom coin type 9 gets none.
			if(m_coin_icon_img!=null){
				m_coin_icon_img.p_Discard();
				m_coin_icon_img=null;
			}
			if(m_coin_type!=9){
				m_coin_icon_img=new c_sImage().m_sImage_new();
				// The frame of the property icon sheet is chosen by coin type, then halved in
				// scale and placed at half the layer's width and height.
				m_coin_icon_img.p_Create5(m_coin_icon,0,0,bb_base_scene.g_baseRes.m_imgRes,"propertyicon",m_coin_type,false);
				m_coin_icon_img.p_SetHandle3(1);
				m_coin_icon_img.p_SetScale(0.5f,0.5f);
				m_coin_icon_img.p_PercentX2(50.0f);
				m_coin_icon_img.p_PercentY2(50.0f);
			}
			// The old item icon is discarded before a new 88 by 88 one is built, so repeated
			// refreshes do not stack icons.
			if(m_buy_item_icon!=null){
				m_buy_item_icon.p_Discard();
				m_buy_item_icon=null;
			}
			m_buy_item_icon=new c_gItem().m_gItem_new();
			m_buy_item_icon.p_CreateItem(m_item_icon,m_item_type,m_item_id,88,88,1,false,20,false,false,0,true,false);
			m_buy_item_icon.p_SetTouchable(true,false);
			m_buy_item_icon.p_SetEventDelegate(this,0);
			// Clamped so the opening total never exceeds what the player can buy.
			if(m_num>m_judge_max_count){
				m_num=m_judge_max_count;
			}
			m_price_count=m_num*m_price;
			m_coin_value.p_Text2(":  "+String.valueOf(m_price_count));
		}
		m_select_count.p_Text2(String.valueOf(m_num));
		return 0;
	}
}
