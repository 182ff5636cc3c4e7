/*
 * Sends an Equipment/Equip request. p_Send20 stores the item id, position and hequip id, shows the
 * loading mask, and posts only the id and the position. Replies go to the hero form and the
 * package form, whichever are open. On success both forms get the stored values and p_GetCombat is
 * called. On error they get -1 ids and a 0 hequip id.
 */
package com.jalmeno.mjdld;

class c_sPktSetEquip extends c_sPktObj{//extend sPktObj
/**
 * Third argument of p_Send20. It is not posted to the server and is handed only to the package
 * form on success.
 */
int m_hequip_id;
int m_eid;
int m_pos;

public final c_sPktSetEquip m_sPktSetEquip_new(){
	super.m_sPktObj_new();

	m_hequip_id=0;
	m_eid=0;
	m_pos=0;
	return this;
}
public final int p_OnError( String t_code ){//virtual

	p_ShowError("Equipment/Equip",t_code);
	c_gHeroForm t_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
	c_gPackageForm t_pform=bb_std_lang.as(c_gPackageForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form"));
	if( (t_form)!=null ){
		t_form.p_OnRecvSetEquip(false,-1);
	}
	if( (t_pform)!=null ){
		t_pform.p_OnRecvSetEquip2(false,-1,0,-1);
	}
	return 0;
}
public final boolean p_OnRecv(){//virtual
	c_gHeroForm t_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
	c_gPackageForm t_pform=bb_std_lang.as(c_gPackageForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form"));
	if( (t_form)!=null ){
		t_form.p_OnRecvSetEquip(true,m_eid);
	}
	if( (t_pform)!=null ){
		t_pform.p_OnRecvSetEquip2(true,m_eid,m_hequip_id,m_pos);
	}
	bb_base_scene.g_baseCfgInfo.p_GetCombat();
	return false;
}
/**
 * The fields are set before sending because the reply handlers read them from this instance.
 */
public final int p_Send20( int t__eid,int t__pos,int t__hequip_id ){
	m_hequip_id=t__hequip_id;
	m_eid=t__eid;
	m_pos=t__pos;
	bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
	bb_base_scene.g_gamenet.p_Connect("");
	String t_send="seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&p="+String.valueOf(t__pos)+"&id="+String.valueOf(t__eid)+"";
	p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/Equip",t_send,1,false);
	return 0;
}
}
