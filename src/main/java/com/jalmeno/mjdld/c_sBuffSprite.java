/*
 * Turns animation events into fight sounds. The begin, loop-begin and finish events are ignored,
 * and any other action name is played through the fight scene while the play count, which starts
 * at one, lasts.
 */
package com.jalmeno.mjdld;

class c_sBuffSprite extends c_sSprite{
	c_sFightScene m_form=null;
	int m_playsndcount=1;

	public final c_sBuffSprite m_sBuffSprite_new(){
		super.m_sSprite_new();
		return this;
	}

	public final void p_OnSpriteEvent(c_sObject t_node,String t_action,c_sBoneNode t_bone){
		if(t_action.compareTo("ANIMATION_LOOP_BEGIN")==0){
			return;
		}
		if(t_action.compareTo("ANIMATION_BEGIN")==0){
			return;
		}
		if(t_action.compareTo("ANIMATION_FINISH")==0){
			return;
		}
		if(m_playsndcount>0){
			m_form.p_PlayFightSound(t_action);
			m_playsndcount-=1;
		}
	}
}
