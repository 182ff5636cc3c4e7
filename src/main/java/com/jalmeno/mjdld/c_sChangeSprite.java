/*
 * A sprite that, when an animation finishes, tells the game's message scene that the fight-value
 * change has ended; begin and loop-begin events do nothing.
 */
package com.jalmeno.mjdld;

class c_sChangeSprite extends c_sSprite{
	public final c_sChangeSprite m_sChangeSprite_new(){
		super.m_sSprite_new();
		return this;
	}
	public final void p_OnSpriteEvent(c_sObject t_sender,String t_name,c_sBoneNode t_node){
		String t_event=t_name;
		if(t_event.compareTo("ANIMATION_LOOP_BEGIN")==0){
		}else{
			if(t_event.compareTo("ANIMATION_BEGIN")==0){
			}else{
				if(t_event.compareTo("ANIMATION_FINISH")==0){
					bb_base_scene.g_game.m_messageScene.p_ChangeFightValEnd();
				}
			}
		}
	}
}
