/*
 * Builds an item icon with a have/need count label near its lower-right corner, and discards that
 * label with the item.
 */
package com.jalmeno.mjdld;

class c_gConsumeItem extends c_gItem{
	c_sLabel m_lbnum=null;
	public final c_gConsumeItem m_gConsumeItem_new(){
		super.m_gItem_new();
		return this;
	}
	public final int p_CreateConsumeItem(c_sObject t_owner,int t_itemtype,int t_itemiconid,int t_itemwidth,int t_itemheight,int t_needcount,int t_havecount){
		super.p_CreateItem(t_owner,t_itemtype,t_itemiconid,t_itemwidth,t_itemheight,-1,false,20,false,false,0,false,false);
		m_lbnum=new c_sLabel().m_sLabel_new();
		m_lbnum.p_Create9(this,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
		// A negative have count leaves the label empty; have 3 and need 5 shows 3/5.
		if(t_havecount>=0){
			m_lbnum.p_Text2(String.valueOf(t_havecount)+"/"+String.valueOf(t_needcount));
		}
		m_lbnum.p_PercentX2(90.0f);
		m_lbnum.p_PercentY2(90.0f);
		m_lbnum.p_SetHandle3(6);
		return 0;
	}
	public final int p_OnItemDiscard(){
		if(m_lbnum!=null){
			m_lbnum.p_Discard();
		}
		return 0;
	}
}
