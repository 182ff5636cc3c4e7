/*
 * Overrides the sprite event hook; its name test has an empty body, so no event changes anything.
 */
package com.jalmeno.mjdld;

class c_sCatSprite extends c_sSprite{
	public final void p_OnSpriteEvent(c_sObject t_sender,String t_name,c_sBoneNode t_node){
		String t_event=t_name;
		if(t_event.compareTo("ANIMATION_LOOP_BEGIN")==0||t_event.compareTo("ANIMATION_BEGIN")==0||t_event.compareTo("ANIMATION_FINISH")!=0){
		}
	}
}
