/*
 * Stores the keyboard size when the keyboard is shown and passes it, with the focused input field,
 * to the display. Hiding the keyboard, or focus moving to no field, sends zero size and null. A
 * focused field reuses the last stored size.
 */
package com.jalmeno.mjdld;

class c_sStd2dxApplication extends c_App {
	int m__keyboardWidth;
	int m__keyboardHeight;
	c_sStd2dxApplication(){
		this.m__keyboardWidth=0;
		this.m__keyboardHeight=0;
	}
	public final c_sStd2dxApplication m_sStd2dxApplication_new(){
		super.m_App_new();
		return this;
	}
	public final int p_OnKeyboardShow(int t_KeyboardWidth,int t_KeyboardHeight){
		this.m__keyboardWidth=t_KeyboardWidth;
		this.m__keyboardHeight=t_KeyboardHeight;
		bb_display.g_Display.p_OnKeyboardChange(this.m__keyboardWidth,this.m__keyboardHeight,bb_app.g_GetFocusInputField());
		return 0;
	}
	public int p_OnKeyboardHide(){
		bb_display.g_Display.p_OnKeyboardChange(0,0,null);
		return 0;
	}
	public final int p_OnInputFieldGetFocus(xdInputfield t__field){
		if(t__field!=null){
			bb_display.g_Display.p_OnKeyboardChange(this.m__keyboardWidth,this.m__keyboardHeight,t__field);
		}else{
			bb_display.g_Display.p_OnKeyboardChange(0,0,null);
		}
		return 0;
	}
}
