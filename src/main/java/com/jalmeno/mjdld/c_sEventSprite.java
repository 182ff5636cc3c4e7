/*
 * Plays an effect animation over a character. CreateEventSprite places it at the character's
 * position in the character's parent. When the animation finishes, the character is revived and,
 * if requested, moved to its next state.
 */
package com.jalmeno.mjdld;

class c_sEventSprite extends c_sSprite{
	c_sChar m_char=null;
	boolean m_isfinishevent=false;
	public final c_sEventSprite m_sEventSprite_new(){
		super.m_sSprite_new();
		return this;
	}
	public final int p_CreateEventSprite(c_sChar t_char,String t_effect,boolean t_isfinishevent){
		this.m_char=t_char;
		this.m_isfinishevent=t_isfinishevent;
		// The position is truncated to int, and the speed follows the scene's play speed rather
		// than the character's.
		this.p_Create11(this.m_char.p_Parent(),(int)this.m_char.p_X(),(int)this.m_char.p_Y(),this.m_char.m_form.m_resfile,t_effect,"").p_SetPlayFinishDiscard(0);
		this.p_SetAction("action",true);
		this.p_SetSpeed(this.m_char.m_form.m_play_speed);
		this.p_Z2(9.0F);
		return 0;
	}
	@Override
	public final void p_OnSpriteEvent(c_sObject t_sender,String t_event,c_sBoneNode t_node){
		if(t_event.compareTo("ANIMATION_LOOP_BEGIN")==0 || t_event.compareTo("ANIMATION_BEGIN")==0){
		}else{
			if(t_event.compareTo("ANIMATION_FINISH")==0){
				// Revive runs on every finish; NextState runs only if the flag was set at creation
				// and the current action is still "action".
				this.m_char.p_REVIVE();
				if(this.m_isfinishevent){
					if(this.p_GetCurrentAction().compareTo("action")==0){
						this.m_char.p_NextState();
					}
				}
			}
		}
	}
}
