/*
 * Cell tied to a c_sFightScene through m_form, which must be set before any content change reaches
 * it.
 */
package com.jalmeno.mjdld;

class c_sHeroCell extends c_sCell{
	c_sFightScene m_form=null;
	public final c_sHeroCell m_sHeroCell_new(){
		super.m_sCell_new();
		return this;
	}
	/**
	 * Logs the move, then plays "action" on this cell's two effects if the source holds content,
	 * and on the source's two effects if this cell does. A name of "3" maps to keys 6 and 7.
	 * Always returns true.
	 */
	@Override
	public final boolean p_OnContentChange(c_sCell srcCell){
		bb_.g_DPrint(srcCell.m_Name+" to "+this.m_Name);
		if(srcCell.p_Content()!=null){
			this.m_form.m_resetposEffectMap.p_Get2(bb_std_lang._StringToInteger(this.m_Name.trim())*2).p_SetAction("action",true);
			this.m_form.m_resetposEffectMap.p_Get2(bb_std_lang._StringToInteger(this.m_Name.trim())*2+1).p_SetAction("action",true);
		}
		if(this.p_Content()!=null){
			this.m_form.m_resetposEffectMap.p_Get2(bb_std_lang._StringToInteger(srcCell.m_Name.trim())*2).p_SetAction("action",true);
			this.m_form.m_resetposEffectMap.p_Get2(bb_std_lang._StringToInteger(srcCell.m_Name.trim())*2+1).p_SetAction("action",true);
		}
		return true;
	}
}
