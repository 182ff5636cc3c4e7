/*
 * Builds native text input widgets in four variants and tracks every widget made through the
 * shared factory. Each public builder gets a fresh widget from g_NativeCall_CreateInputField,
 * which also appends it to g__InputFieldList. The builder then applies position, colours, font,
 * type, character limit and line style, calls Create, and only after that sets the initial text.
 * The variants differ only in type, multiline style and whether SetNumOnly is applied.
 * g_RemoveInputField is the counterpart: it takes a widget off the list and removes it natively.
 */
package com.jalmeno.mjdld;

class bb_inputfield{
	static c_List2 g__InputFieldList;
	public static xdInputfield g_CreateInputField(int t_x,int t_y,int t_w,int t_h,c_Color t_textColor,c_Color t_backColor,c_Font t_font,String t_text,int t_maxchar){
		xdInputfield t_obj=g_NativeCall_CreateInputField();
		t_obj.SetPosition(t_x,t_y,t_w,t_h);
		// Colour channels are truncated to int, and alpha is multiplied by 255 first, so an alpha
		// of 0.5 is passed as 127.
		t_obj.SetTextColor((int)t_textColor.m_r,(int)t_textColor.m_g,(int)t_textColor.m_b,(int)(t_textColor.m_a*255.0f));
		t_obj.SetBackColor((int)t_backColor.m_r,(int)t_backColor.m_g,(int)t_backColor.m_b,(int)(t_backColor.m_a*255.0f));
		t_obj.SetFont(t_font.m_fontname,t_font.m_fontsize,t_font.m_fontbold);
		t_obj.SetType(0);
		t_obj.SetMaxChars(t_maxchar);
		t_obj.SetMultilineStyle(0);
		// Create comes after every style setter and before SetValue, and the other builders keep
		// the same order.
		t_obj.Create();
		t_obj.SetValue(t_text);
		return t_obj;
	}
	public static xdInputfield g_CreateMultilineField(int t_x,int t_y,int t_w,int t_h,c_Color t_textColor,c_Color t_backColor,c_Font t_font,String t_text,int t_maxchar){
		xdInputfield t_obj=g_NativeCall_CreateInputField();
		t_obj.SetPosition(t_x,t_y,t_w,t_h);
		t_obj.SetTextColor((int)t_textColor.m_r,(int)t_textColor.m_g,(int)t_textColor.m_b,(int)(t_textColor.m_a*255.0f));
		t_obj.SetBackColor((int)t_backColor.m_r,(int)t_backColor.m_g,(int)t_backColor.m_b,(int)(t_backColor.m_a*255.0f));
		t_obj.SetFont(t_font.m_fontname,t_font.m_fontsize,t_font.m_fontbold);
		t_obj.SetType(0);
		t_obj.SetMaxChars(t_maxchar);
		// Style 1 is the only difference from g_CreateInputField.
		t_obj.SetMultilineStyle(1);
		t_obj.Create();
		t_obj.SetValue(t_text);
		return t_obj;
	}
	public static xdInputfield g_CreateNumberField(int t_x,int t_y,int t_w,int t_h,c_Color t_textColor,c_Color t_backColor,c_Font t_font,String t_text,int t_maxchar){
		xdInputfield t_obj=g_NativeCall_CreateInputField();
		t_obj.SetPosition(t_x,t_y,t_w,t_h);
		t_obj.SetTextColor((int)t_textColor.m_r,(int)t_textColor.m_g,(int)t_textColor.m_b,(int)(t_textColor.m_a*255.0f));
		t_obj.SetBackColor((int)t_backColor.m_r,(int)t_backColor.m_g,(int)t_backColor.m_b,(int)(t_backColor.m_a*255.0f));
		t_obj.SetFont(t_font.m_fontname,t_font.m_fontsize,t_font.m_fontbold);
		t_obj.SetType(0);
		t_obj.SetMaxChars(t_maxchar);
		t_obj.SetMultilineStyle(0);
		// SetNumOnly is applied before Create like the other settings; apart from this call, the
		// builder matches g_CreateInputField.
		t_obj.SetNumOnly();
		t_obj.Create();
		t_obj.SetValue(t_text);
		return t_obj;
	}
	public static xdInputfield g_CreatePasswordField(int t_x,int t_y,int t_w,int t_h,c_Color t_textColor,c_Color t_backColor,c_Font t_font,String t_text,int t_maxchar){
		xdInputfield t_obj=g_NativeCall_CreateInputField();
		t_obj.SetPosition(t_x,t_y,t_w,t_h);
		t_obj.SetTextColor((int)t_textColor.m_r,(int)t_textColor.m_g,(int)t_textColor.m_b,(int)(t_textColor.m_a*255.0f));
		t_obj.SetBackColor((int)t_backColor.m_r,(int)t_backColor.m_g,(int)t_backColor.m_b,(int)(t_backColor.m_a*255.0f));
		t_obj.SetFont(t_font.m_fontname,t_font.m_fontsize,t_font.m_fontbold);
		// Type 1 is used here, while the other three builders use 0.
		t_obj.SetType(1);
		t_obj.SetMaxChars(t_maxchar);
		t_obj.SetMultilineStyle(0);
		t_obj.Create();
		t_obj.SetValue(t_text);
		return t_obj;
	}
	/**
	 * g__InputFieldList must already exist, because every widget is appended to it here before any
	 * setup is done.
	 */
	public static xdInputfield g_NativeCall_CreateInputField(){
		xdInputfield t_obj=NativeGUI.Native_CreateInputField();
		g__InputFieldList.p_AddLast2(t_obj);
		return t_obj;
	}
	/**
	 * A null field is ignored, and a field is taken off the list before its native Remove runs;
	 * the method always returns 0.
	 */
	public static int g_RemoveInputField(xdInputfield t__field){
		if(t__field!=null){
			g__InputFieldList.p_Remove4(t__field);
			t__field.Remove();
		}
		return 0;
	}
}
