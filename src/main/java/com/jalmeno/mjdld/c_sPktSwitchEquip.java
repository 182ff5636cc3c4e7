/*
 * Moves a piece of equipment or a treasure into a slot. p_Send20 stores the position, item id and
 * place, looks up the item's slot position in the treasure or equipment table, and posts all three
 * to Equipment/Switch. Both handlers notify the hero form and the package form when either is
 * open. Success passes the stored values and then recalculates combat, while failure passes -1
 * throughout.
 */
package com.jalmeno.mjdld;

class c_sPktSwitchEquip extends c_sPktObj {
	int m_eid=0;
	int m_place=0;
	int m_pos=0;
	public final c_sPktSwitchEquip m_sPktSwitchEquip_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String _error) {
		this.p_ShowError("Equipment/Switch", _error);
		//todo 失败处理
		c_gHeroForm _hdlg=bb_std_lang.as(c_gHeroForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gPackageForm _pdlg=bb_std_lang.as(c_gPackageForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form"));
		
		if(_hdlg!=null){
			_hdlg.p_OnRecvSwitchEquip(false, -1,-1);
		}
		if(_pdlg!=null){
			_pdlg.p_OnRecvSwitchEquip2(false, -1,-1,-1);
		}
		return 0;
	}

	@Override
	public final boolean p_OnRecv() {
		//成功处理
		c_gHeroForm _hdlg=bb_std_lang.as(c_gHeroForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gPackageForm _pdlg=bb_std_lang.as(c_gPackageForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form"));
		
		
		if(_hdlg!=null){
			_hdlg.p_OnRecvSwitchEquip(true, this.m_eid,this.m_place);
		}
		if(_pdlg!=null){
			_pdlg.p_OnRecvSwitchEquip2(true,this.m_eid,this.m_place,this.m_pos);
		}
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
	public final int p_Send20(int _pos,int _eid,int _place){
		m_eid=_eid;
		m_place=_place;
		m_pos=_pos;
		int _eqpos=0;
		// The place may arrive negative. Only its magnitude chooses the table and is sent, while
		// m_place keeps the signed value for the forms: -5 is treated as 5, a treasure slot.
		if(_place<0){
			_place=-_place;
		}
		// places above 4 are treasure slots, the rest are equipment slots
		if(_place>4){
			c_gTreasureFormationInfo _info2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(_eid);
			_eqpos=_info2.m_ts_eq_pos;
		}else{
			// Precondition: _eid must be present in whichever map is consulted, since the entry is
			// read directly.
			_eqpos=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(_eid).m_equip_position;
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/Switch","seq=" + String.valueOf(this.m_seq) +"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) +"&tk="+bb_base_scene.g_gamenet.m_Token +"&s1="+String.valueOf(_pos) +"&s2="+String.valueOf(_eqpos) +"&p="+String.valueOf(_place),1, false);
		return 0;
	}
	
}
