/*
 * Forwards an animation finish to the owning scene with the sender's trimmed name parsed as an
 * integer, and ignores other events; m_form must be set first.
 */
package com.jalmeno.mjdld;

class c_sThunderSprite extends c_sSprite{
	c_sRobScene m_form=null;
	public final c_sThunderSprite m_sThunderSprite_new(){
		super.m_sSprite_new();
		return this;
	}
	public final void p_OnSpriteEvent(c_sObject t_sender,String t_name,c_sBoneNode t_node){
		String t_1=t_name;
		if(t_1.compareTo("ANIMATION_LOOP_BEGIN")==0){
		}else if(t_1.compareTo("ANIMATION_BEGIN")==0){
		}else if(t_1.compareTo("ANIMATION_FINISH")==0){
			this.m_form.p_PlayThunderEffectFinish(bb_std_lang._StringToInteger(t_sender.m_Name.trim()));
		}
	}
}
