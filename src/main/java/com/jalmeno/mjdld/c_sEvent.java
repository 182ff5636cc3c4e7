/*
 * Base event handler whose callbacks all do nothing. Only p_OnClick is not final, so it is the one
 * handler here a subclass can override; the rest stay no-ops for every subclass.
 */
package com.jalmeno.mjdld;

class c_sEvent extends c_sBaseObject{
	public final c_sEvent m_sEvent_new(){
		super.m_sBaseObject_new();
		return this;
	}
	public void p_OnClick(c_sObject t_sender,float t_x,float t_y){
	}
	public final void p_OnChange(c_sObject t_sender){
	}
	public final void p_OnFinish(c_sObject t_sender){
	}
	public final void p_OnEvent2(c_sObject t_sender,int t_type){
	}
	public final void p_OnFocus(c_sObject t_sender){
	}
	public final void p_OnLostFocus(c_sObject t_sender){
	}
	public final void p_OnPress(c_sObject t_sender,float t_x,float t_y){
	}
	public final void p_OnBeginDrag(c_sObject t_sender){
	}
	public final void p_OnEndDrag(c_sObject t_sender,float t_x,float t_y,float t_startx,float t_starty){
	}
}
