/*
 * Confirmation alert for selling. On refresh it reads the alert data list, works out a sale price
 * and display name, and fills two labels. Clicking the confirm button sends a one-entry list back
 * to the parent form's p_ReceiveMethod and hides the alert. p_UIRefreshAlert must run before any
 * click can arrive, because it is what tags the button and registers this alert as the button's
 * event delegate.
 */
package com.jalmeno.mjdld;

//'商品批量卖出窗口
class c_gSaleSureAlert extends c_gBaseAlert{
	c_sButton m_sale_sure_btn=null;
	c_sLabel m_sale_sure_price=null;
	c_sLabel m_sale_item_name=null;

	public final c_gSaleSureAlert m_gSaleSureAlert_new(){
		super.m_gBaseAlert_new();
		return this;
	}
	@Override public final int p_OnUIClick(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("sale_sure_btn")==0){
			c_List12 t_data=new c_List12().m_List_new();
			t_data.p_AddLast12("sale_sure_btn");
			// The parent form gets a list whose only entry is the string "sale_sure_btn" and can
			// tell this reply apart by it.
			bb_std_lang.as(c_gBaseForm.class, m_parent_form).p_ReceiveMethod(t_data);
			p_Hide();
		}
		return 0;
	}
	@Override public final int p_UIRefreshAlert(){
		m_sale_sure_btn=bb_std_lang.as(c_sButton.class, p_FindByName("sale_sure_btn",-2,0,0));
		m_sale_sure_price=bb_std_lang.as(c_sLabel.class, p_FindByName("sale_sure_price",-2,0,0));
		m_sale_item_name=bb_std_lang.as(c_sLabel.class, p_FindByName("sale_item_name",-2,0,0));
		
		m_sale_sure_btn.m_Tag="sale_sure_btn";
		m_sale_sure_btn.p_SetEventDelegate(this, 0);
		int t_iprice=0;
		// With two or more entries, entry 0 is an id and entry 1 a type code. With one entry,
		// entry 0 is the price itself: for example ["350"] shows 350 with a generic name text.
		if(m_alert_data.p_Count() > 1){
			int t_iid=bb_std_lang._StringToInteger(m_alert_data.p_Get2(0).trim());
			//'item or equip
			int t_itype=bb_std_lang._StringToInteger(m_alert_data.p_Get2(1).trim());		
			String t_iname="";
			// Type 4 prices from the item map and type 1 from the equipment data. Any other type
			// keeps price 0 and an empty name unless entry 2 supplies a price.
			if(t_itype==4){
				c_sItem t_iinfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t_iid);
				t_iprice=t_iinfo.m_saleprice;	
				t_iname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_iinfo.m_name);
			}else if(t_itype==1){
				c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_iid);						
				c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
				// '强化的，出售价格要计算进去
				t_iprice = t_equip_info.m_saleprice + t_edatainfo.m_coin_count;				
				t_iname=bb_base_scene.g_baseCfgInfo.p_GetLang(t_equip_info.m_name);
			}
			if(m_alert_data.p_Count() > 2){
				//'传入了价格参数的，以参数为准
				t_iprice=bb_std_lang._StringToInteger(m_alert_data.p_Get2(2).trim());
			}
			m_sale_item_name.p_Text2("["+t_iname+"]吗?");
		}else{
			t_iprice=bb_std_lang._StringToInteger(m_alert_data.p_Get2(0).trim());
			m_sale_item_name.p_Text2("所选择装备吗?");
		}
		m_sale_sure_price.p_Text2(String.valueOf(t_iprice));
		return 0;
	}
}
