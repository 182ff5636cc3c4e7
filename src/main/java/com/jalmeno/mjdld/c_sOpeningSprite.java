/*
 * Clip sprite that reports each ANIMATION_FINISH event to its opening scene so the next clip
 * starts. Loop-begin and begin events are ignored, and nothing is called once m_form is cleared or
 * the sprite is discarded.
 */
package com.jalmeno.mjdld;

class c_sOpeningSprite extends c_sSprite{
	c_sOpeningScene m_form=null;
	public c_sOpeningSprite m_sOpeningSprite_new(){
		super.m_sSprite_new();
		return this;
	}
	public void p_OnSpriteEvent(c_sObject t_sender,String t_name,c_sBoneNode t_node){
		String t_1=t_name;
		if(t_1.compareTo("ANIMATION_LOOP_BEGIN")==0){
		}else if(t_1.compareTo("ANIMATION_BEGIN")==0){
		}else if(t_1.compareTo("ANIMATION_FINISH")==0){
			if(m_form!=null && m__discard==false){
				bb_.g_WriteLog("ANIMATION_FINISH...",false);
				m_form.p_CreateOpeningAni();
			}
		}
	}
}
