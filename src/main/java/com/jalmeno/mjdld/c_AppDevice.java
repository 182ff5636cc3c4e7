/*
 * Connects the platform's xdApp callbacks to a c_App, which receives every lifecycle, render and
 * keyboard event. Construction installs the graphics, input and audio devices into the global bb_
 * modules, so it must happen before any drawing or input call. Each update tick forwards to the
 * app, then checks the global input-field list for focus changes and turns them into keyboard
 * show/hide and focus events. The keyboard size reported by OnKeyboardShow is kept so those later
 * focus events can pass it on.
 */
package com.jalmeno.mjdld;

class c_AppDevice extends xdApp
{
	c_App m_app=null;
	int m_updateRate=0;
	public final c_AppDevice m_AppDevice_new(c_App t_app){
		this.m_app=t_app;
		bb_graphics.g_SetGraphicsContext(new c_GraphicsContext().m_GraphicsContext_new(this.GraphicsDevice()));
		bb_input.g_SetInputDevice(this.InputDevice());
		bb_audio.g_SetAudioDevice(this.AudioDevice());
		return this;
	}
	public final c_AppDevice m_AppDevice_new2(){
		return this;
	}
	/**
	 * Stores the rate as well as passing it to the base class, so p_UpdateRate can report it.
	 */
	public final int SetUpdateRate(int t_hertz){
		super.SetUpdateRate(t_hertz);
		this.m_updateRate=t_hertz;
		return 0;
	}
	public final int OnCreate(){
		this.SetUpdateRate(30);
		bb_graphics.g_SetFont(null,32);
		return this.m_app.p_OnCreate();
	}
	/**
	 * The app updates first, then music. Focus is detected by polling: only the first focused
	 * field that differs from m__lastField raises events, and the loop stops there.
	 */
	public final int OnUpdate(){
		this.m_app.p_OnUpdate();
		bb_audio.g_MusicUpdate();
		this.m__lastCount=0;
		this.m__lasttouch=false;
		c_Enumerator t_=bb_inputfield.g__InputFieldList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			xdInputfield t_f=t_.p_NextObject();
			if(t_f.IsFocus()==1){
				this.m__lastCount+=1;
				if(t_f!=this.m__lastField){
					// Reuses the size from the last native OnKeyboardShow call; before any such
					// call both values are 0.
					this.m_app.p_OnKeyboardShow(this.m__keyboardWidth,this.m__keyboardHeight);
					this.m__lastField=t_f;
					this.m_app.p_OnInputFieldGetFocus(t_f);
					break;
				}
			}
		}
		// No field has focus but one did last tick, so the app is told once that the keyboard is
		// hidden and focus is lost.
		if(this.m__lastCount==0 && this.m__lastField!=null){
			this.m_app.p_OnKeyboardHide();
			this.m_app.p_OnInputFieldGetFocus(null);
			this.m__lastField=null;
		}
		return 0;
	}
	public final int OnSuspend(){
		return this.m_app.p_OnSuspend();
	}
	public final int OnResume(){
		return this.m_app.p_OnResume();
	}
	public final int OnKeyboardShow(int t_KeyboardWidth,int t_KeyboardHeight){
		this.m__keyboardWidth=t_KeyboardWidth;
		this.m__keyboardHeight=t_KeyboardHeight;
		return this.m_app.p_OnKeyboardShow(t_KeyboardWidth,t_KeyboardHeight);
	}
	public final int OnKeyboardHide(){
		return this.m_app.p_OnKeyboardHide();
	}
	/**
	 * The app draws between BeginRender and EndRender, and the resource manager updates after the
	 * app has drawn. The app's return value is passed back.
	 */
	public final int OnRender(){
		bb_graphics.g_BeginRender(this.MilliSecs());
		int t_r=this.m_app.p_OnRender();
		bb_resource.g_resmanager.p_Update();
		bb_graphics.g_EndRender();
		return t_r;
	}
	public final int p_UpdateRate(){
		return this.m_updateRate;
	}
	int m__lastCount;
	boolean m__lasttouch;
	xdInputfield m__lastField;
	int m__keyboardWidth;
	int m__keyboardHeight;
	public c_AppDevice(){
		this.m_app=null;
		this.m_updateRate=0;
		this.m__lastCount=0;
		this.m__lasttouch=false;
		this.m__lastField=null;
		this.m__keyboardWidth=0;
		this.m__keyboardHeight=0;
	}
}
