/*
 * Opens the next star level. p_Send6 remembers the chosen position and posts the request to
 * Star/Open. p_OnRecv raises the StarLv property by one. Both handlers pass the outcome and that
 * position to the horoscope form when it is open.
 */
package com.jalmeno.mjdld;

class c_sPktStarOpen extends c_sPktObj {
	int m_pos=0;
	public final c_sPktStarOpen m_sPktStarOpen_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String _error) {
		this.p_ShowError("Star/Open", _error);
		//todo 失败处理
		c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("horoscrope_form");
		if(_dlg!=null){
			c_sHoroscrope _form=bb_std_lang.as(c_sHoroscrope.class, _dlg);
			_form.p_OnRecvStarOpen(false,m_pos);
		}
		
		return 0;
	}

	@Override
	public final boolean p_OnRecv() {
		//成功处理
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("StarLv", bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv")+1, 0);
		c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("horoscrope_form");
		if(_dlg!=null){
			c_sHoroscrope _form=bb_std_lang.as(c_sHoroscrope.class, _dlg);
			_form.p_OnRecvStarOpen(true,m_pos);
		}
		//todo showtips and showlineup
		return false;
	}

	public final int p_Send6(int _pos) {
		m_pos=_pos;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		// Only seq, the character id and the token are posted. m_pos stays local and is used only
		// to tell the form which position was acted on.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Star/Open","seq=" + String.valueOf(this.m_seq) +"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) +"&tk="+bb_base_scene.g_gamenet.m_Token,1, false);
		return 0;
	}

}
