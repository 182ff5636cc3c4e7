/*
 * A scene object that fills its own width and height with its resolved colour. Create8 attaches it
 * to a parent, sets its position and size, sets handle mode 1 and fires both create hooks.
 * Rendering is skipped while alpha is zero.
 */
package com.jalmeno.mjdld;

class c_sRectangle extends c_sObject{
	public final c_sRectangle m_sRectangle_new(){
		super.m_sObject_new();
		m__type=8;
		p_Identity();
		m__loaded=true;
		return this;
	}
	public final c_sRectangle p_Create8(c_sObject t_father,float t_x,float t_y,float t_w,float t_h){
		p_Parent2(t_father);
		p_SetPosition(t_x,t_y);
		p_Width2(t_w);
		p_Height2(t_h);
		p_SetHandle3(1);
		p__OnCreate();
		p_OnCreate();
		return this;
	}
	public final void p__OnRender(){
		if(m__loaded && m__color_real_a!=0.0f){
			bb_graphics.g_SetColor3(m__color_real_r,m__color_real_g,m__color_real_b);
			bb_graphics.g_SetAlpha(m__color_real_a);
			bb_graphics.g_DrawRect(0.0f,0.0f,m__width,m__height);
		}
	}
}
