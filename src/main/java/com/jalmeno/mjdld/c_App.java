package com.jalmeno.mjdld;

/**
 * Base of the game's application. Creating it creates the device that forwards the platform's
 * callbacks to these methods.
 */
class c_App{
	public final c_App m_App_new(){
		bb_app.g_device=(new c_AppDevice()).m_AppDevice_new(this);
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnKeyboardShow(int t_KeyboardWidth,int t_KeyboardHeight){
		return 0;
	}
	public int p_OnKeyboardHide(){
		return 0;
	}
	public int p_OnInputFieldGetFocus(xdInputfield t__field){
		return 0;
	}
}
