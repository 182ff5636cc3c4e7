/*
 * Dialog for choosing how many of one item to use. p_UIRefreshAlert must run first: it looks up
 * the widgets once, tags the buttons and routes their clicks to p_OnUIClick. It then reads the
 * owned count and item id from the alert data and resets the selection to 1. Each click changes
 * the count label, clamped to the owned count, and refreshes the remaining-count labels. The
 * confirm button sends a use request, notifies the parent form or the game scene, and hides the
 * dialog, while p_OnUIUpdate keeps the count label in range between clicks.
 */
package com.jalmeno.mjdld;

class c_gUseCountAlert extends c_gBaseAlert{
	
	/**
	 * Guards the one-time widget lookup in p_UIRefreshAlert; later refreshes reuse the widgets
	 * already found.
	 */
	boolean m_is_init=true;
	public final c_gUseCountAlert m_gUseCountAlert_new(){
		super.m_gBaseAlert_new();
		
		return this;
	}
	c_sButton m_add_ten;
	c_sButton m_add;
	c_sButton m_minus_ten;
	c_sButton m_minus;
	c_sButton m_select_ok_btn;
	c_sLabel m_select_count;
	c_sLayer m_layericon;
	c_sLabel m_item_name;
	c_sLabel m_item_num;
	c_sLabel m_item_usenum;
	/**
	 * Owned quantity, read from alert data index 0; the upper bound for the selected count.
	 */
	int m_num;
	int m_itemid;
	@Override
	public final int p_OnUIClick(c_sObject t_sender){
		// Each branch re-parses the label text, so the label itself holds the selection. Example
		// with m_num 5 and label 5: add gives 6, which is clamped back to 5.
		if(t_sender.m_Tag.compareTo("add")==0){
			int t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())+1;
			if(t__num>m_num){
				t__num=m_num;
			}
			m_select_count.p_Text2(String.valueOf(t__num));
		}
		if(t_sender.m_Tag.compareTo("add_ten")==0){
			int t__num2=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())+10;
			if(t__num2>m_num){
				t__num2=m_num;
			}
			m_select_count.p_Text2(String.valueOf(t__num2));
		}
		// Results below 1 become 0, so the count can reach zero, for which confirm sends nothing;
		// a label of 3 with minus_ten gives -7, shown as 0.
		if(t_sender.m_Tag.compareTo("minus")==0){
			int t__num3=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())-1;
			if(t__num3<1){
				t__num3=0;
			}
			m_select_count.p_Text2(String.valueOf(t__num3));
		}
		if(t_sender.m_Tag.compareTo("minus_ten")==0){
			int t__num4=bb_std_lang._StringToInteger(m_select_count.p_Text().trim())-10;
			if(t__num4<1){
				t__num4=0;
			}
			m_select_count.p_Text2(String.valueOf(t__num4));
		}
		if(t_sender.m_Tag.compareTo("select_ok_btn")==0){
			// The use request is sent only for a positive count, but the notify and hide steps
			// below run either way.
			if(bb_std_lang._StringToInteger(m_select_count.p_Text().trim())>0){
				bb_base_scene.g_gamenet.p_SendUseItem(m_itemid,bb_std_lang._StringToInteger(m_select_count.p_Text().trim()));
			}
			
			// An empty list goes to the receiver; a parent form that is a c_gBaseForm takes
			// priority over the current game scene, and if neither exists nothing is notified.
			c_List12 t_data=(new c_List12()).m_List_new();
			if(bb_std_lang.as(c_gBaseForm.class,m_parent_form)!=null){
				bb_std_lang.as(c_gBaseForm.class,this.m_parent_form).p_ReceiveMethod(t_data);
				bb_.g_WriteLog("aaaa", false);
			}else if(bb_base_scene.g_game.m_gameScene!=null){
				bb_base_scene.g_game.m_gameScene.p_ReceiveMethod(t_data);
				
				bb_.g_WriteLog("bbbb", false);
			}
			
			p_Hide();
		}
		
		// Runs after every click, confirm included: with m_num 5 and a count of 2, both labels
		// show 3.
		m_item_num.p_Text2("剩余数量:"+String.valueOf(m_num-bb_std_lang._StringToInteger(m_select_count.p_Text().trim())));
		m_item_usenum.p_Text2("还可以使用"+String.valueOf(m_num-bb_std_lang._StringToInteger(m_select_count.p_Text().trim()))+"次");
		return 0;
	}
	@Override
	public final int p_OnUIDiscard(){
		if(m_select_count!=null){
			m_select_count.p_Discard();
		}
		return 0;
	}
	@Override
	public final int p_OnUIUpdate(){
		if(m_select_count!=null){		
			// The value is read once, so the negative check below tests the original text even if
			// the first branch has just rewritten the label.
			int t__num=bb_std_lang._StringToInteger(m_select_count.p_Text().trim());
			if(m_num<t__num){
				m_select_count.p_Text2(String.valueOf(m_num));
			}
			if(t__num<0){
				m_select_count.p_Text2("0");
			}
		}
		return 0;
	}
	@Override
	public final int p_UIRefreshAlert(){
		
		if(m_is_init){
			m_is_init=false;
			
			m_add_ten=bb_std_lang.as(c_sButton.class,p_FindByName("add_ten",-2,0,0));
			m_add=bb_std_lang.as(c_sButton.class,p_FindByName("add",-2,0,0));
			m_minus_ten=bb_std_lang.as(c_sButton.class,p_FindByName("minus_ten",-2,0,0));
			m_minus=bb_std_lang.as(c_sButton.class,p_FindByName("minus",-2,0,0));
			m_select_ok_btn=bb_std_lang.as(c_sButton.class,p_FindByName("select_ok_btn",-2,0,0));
			m_select_count=bb_std_lang.as(c_sLabel.class,p_FindByName("count_content",-2,0,0));
		    m_layericon=bb_std_lang.as(c_sLayer.class,p_FindByName("layer_icon",-2,0,0));
		    m_item_name=bb_std_lang.as(c_sLabel.class,p_FindByName("item_name",-2,0,0));
		    m_item_num=bb_std_lang.as(c_sLabel.class,p_FindByName("item_num",-2,0,0));
		    m_item_usenum=bb_std_lang.as(c_sLabel.class,p_FindByName("item_usenum",-2,0,0));
			
		    // These tags must match the strings compared in p_OnUIClick.
		    m_add_ten.m_Tag="add_ten";
			m_add.m_Tag="add";
			m_minus_ten.m_Tag="minus_ten";
			m_minus.m_Tag="minus";
			m_select_ok_btn.m_Tag="select_ok_btn";
		
			m_add_ten.p_SetEventDelegate(this,0);
			m_minus_ten.p_SetEventDelegate(this,0);
			m_add.p_SetEventDelegate(this,0);
			m_minus.p_SetEventDelegate(this,0);
			m_select_ok_btn.p_SetEventDelegate(this,0);
		}
		// Read on every refresh, so the same dialog can be reused for another item.
		m_num=bb_std_lang._StringToInteger(this.m_alert_data.p_Get2(0).trim());
		m_itemid=bb_std_lang._StringToInteger(this.m_alert_data.p_Get2(1).trim());
		
		c_sItem t_iteminfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(m_itemid);
		c_gItem t_item=new c_gItem().m_gItem_new();
		t_item.p_CreateItem(m_layericon, 4, m_itemid, (int)(m_layericon.m__width), (int)(m_layericon.m__height), 1, false, 20, false, false, 0, true, false);
		m_item_name.p_Text2("<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_iteminfo.m_star))+">"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_iteminfo.m_name)+"<CE>");
		// The selection restarts at 1, which is why the labels below use m_num minus 1.
		m_select_count.p_Text2("1");
		m_item_num.p_Text2("剩余数量:"+String.valueOf(this.m_num-1));
		m_item_usenum.p_Text2("还可以使用"+String.valueOf(this.m_num-1)+"次");
		return 0;
	}
}
