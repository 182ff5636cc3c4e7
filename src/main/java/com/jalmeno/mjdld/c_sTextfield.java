/*
 * Shows an on-screen text box backed by a platform input field from bb_inputfield, which is
 * created lazily in p__OnRender and removed on hide or discard. While no field exists, m__text
 * holds the contents; while one exists, the field's value is live and is copied back into m__text
 * on hide and on unfocused renders. A child label made in p_Create7 works as placeholder text.
 * p_Create7 must run before rendering, because p__OnRender uses m__default without a null check.
 */
package com.jalmeno.mjdld;

class c_sTextfield extends c_sObject{
	/**
	 * Null until the first render after creation or after each hide.
	 */
	xdInputfield m__inputfield=null;
	String m__text="";
	c_Font m__font=null;
	c_sLabel m__default=null;
	c_Font m__font_tips=null;
	int m__maxchars=0;
	/**
	 * Starts far away so the first render after the field is made always differs and pushes a
	 * position update.
	 */
	float m__last_render_x=-9999.0f;
	float m__last_render_y=-9999.0f;
	public final void p__ToShow(){
		this.m__flagT=0;
	}
	public final void p__ToHide(){
		// Saves the typed value before removal, so the next render recreates the field with the
		// same text.
		if(this.m__inputfield!=null){
			this.m__text=this.m__inputfield.GetValue();
			bb_inputfield.g_RemoveInputField(this.m__inputfield);
			this.m__inputfield=null;
		}
		this.m__flagT=1;
	}
	/**
	 * Unlike hiding, this drops the typed value instead of saving it.
	 */
	public final void p__OnDiscard(){
		this.m__text="";
		this.m__font=null;
		this.m__default=null;
		this.m__font_tips=null;
		if(this.m__inputfield!=null){
			bb_inputfield.g_RemoveInputField(this.m__inputfield);
			this.m__inputfield=null;
		}
	}
	public final void p__OnRender(){
		if(this.m__background_a!=0.0f){
			bb_graphics.g_SetColor3(this.m__background_r*this.m__color_current_global_r*this.m_CF_r,this.m__background_g*this.m__color_current_global_g*this.m_CF_g,this.m__background_b*this.m__color_current_global_b*this.m_CF_b);
			bb_graphics.g_SetAlpha(this.m__background_a*this.m__color_current_global_a*this.m_CF_a);
			bb_graphics.g_DrawRect(0.0f,0.0f,this.m__width,this.m__height);
		}
		// m__flag picks the field kind: 0 plain, 1 password, 2 multiline, 3 number; any other
		// value creates nothing, and the next render tries again. The size comes from corners
		// c_x1,c_y1 and c_x3,c_y3, with a fully transparent background.
		if(this.m__inputfield==null){
			if(this.m__flag==0){
				this.m__inputfield=bb_inputfield.g_CreateInputField((int)this.m__c_x1,(int)this.m__c_y1,(int)(this.m__c_x3-this.m__c_x1),(int)(this.m__c_y3-this.m__c_y1),new c_Color().m_Color_new2(this.m__color_real_r,this.m__color_real_g,this.m__color_real_b),new c_Color().m_Color_new(0.0f,0.0f,0.0f,0.0f),this.m__font,this.m__text,this.m__maxchars);
			}else if(this.m__flag==1){
				this.m__inputfield=bb_inputfield.g_CreatePasswordField((int)this.m__c_x1,(int)this.m__c_y1,(int)(this.m__c_x3-this.m__c_x1),(int)(this.m__c_y3-this.m__c_y1),new c_Color().m_Color_new2(this.m__color_real_r,this.m__color_real_g,this.m__color_real_b),new c_Color().m_Color_new(0.0f,0.0f,0.0f,0.0f),this.m__font,this.m__text,this.m__maxchars);
			}else if(this.m__flag==2){
				this.m__inputfield=bb_inputfield.g_CreateMultilineField((int)this.m__c_x1,(int)this.m__c_y1,(int)(this.m__c_x3-this.m__c_x1),(int)(this.m__c_y3-this.m__c_y1),new c_Color().m_Color_new2(this.m__color_real_r,this.m__color_real_g,this.m__color_real_b),new c_Color().m_Color_new(0.0f,0.0f,0.0f,0.0f),this.m__font,this.m__text,this.m__maxchars);
			}else if(this.m__flag==3){
				this.m__inputfield=bb_inputfield.g_CreateNumberField((int)this.m__c_x1,(int)this.m__c_y1,(int)(this.m__c_x3-this.m__c_x1),(int)(this.m__c_y3-this.m__c_y1),new c_Color().m_Color_new2(this.m__color_real_r,this.m__color_real_g,this.m__color_real_b),new c_Color().m_Color_new(0.0f,0.0f,0.0f,0.0f),this.m__font,this.m__text,this.m__maxchars);
			}
		}else{
			// Moves the field only when x or the keyboard-shifted y changed, e.g. y1 300 with
			// offset -200 places it at 100.
			if(this.m__c_x1!=this.m__last_render_x || this.m__c_y1+bb_display.g_Display.m__keyboardOffsetY!=this.m__last_render_y){
				this.m__last_render_x=this.m__c_x1;
				this.m__last_render_y=this.m__c_y1+bb_display.g_Display.m__keyboardOffsetY;
				this.m__inputfield.UpdatePosition((int)this.m__last_render_x,(int)this.m__last_render_y);
			}
		}
		if(this.m__inputfield!=null){
			// The placeholder shows only when the field is unfocused and its value is empty.
			if(this.m__inputfield.IsFocus()!=0){
				this.m__default.p_Hide();
			}else{
				this.m__text=this.m__inputfield.GetValue();
				if(this.m__text.length()==0){
					this.m__default.p_Show();
				}else{
					this.m__default.p_Hide();
				}
			}
		}
	}
	public final void p_OnShow(){
	}
	public final void p_OnHide(){
		if(this.m__inputfield!=null){
			this.m__text=this.m__inputfield.GetValue();
			bb_inputfield.g_RemoveInputField(this.m__inputfield);
			this.m__inputfield=null;
		}
	}
	/**
	 * Prefers the live value, falling back to the cached text.
	 */
	public final String p_Text(){
		if(this.m__inputfield!=null){
			return this.m__inputfield.GetValue();
		}
		return this.m__text;
	}
	public final void p_Text2(String t_value){
		this.m__text=t_value;
		if(this.m__inputfield!=null){
			this.m__inputfield.SetValue(this.m__text);
		}
	}
	public final c_sTextfield m_sTextfield_new(){
		super.m_sObject_new();
		this.m__type=3;
		this.m__finalObject=true;
		this.m__loaded=true;
		this.p_Identity();
		return this;
	}
	public final c_sTextfield p_Create7(c_sObject t_father,int t_x,int t_y,c_Font t_font,String t_text,String t_defaultText,int t_w,int t_h,int t_flags,int t_maxchars){
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		// Scales the size by the display's y scale, e.g. 20 at 1.5 becomes 30, truncated to int;
		// the label keeps the unscaled font.
		this.m__font=new c_Font().m_Font_new3(t_font.m_fontname,(int)((float)t_font.m_fontsize*bb_display.g_Display.m__yScale),t_font.m_fontbold,t_font.m_fontoutline);
		this.m__font_tips=t_font;
		this.p_SetHandle3(1);
		this.m__flag=t_flags;
		this.m__text=t_text;
		this.m__maxchars=t_maxchars;
		this.p_Width2(t_w);
		this.p_Height2(t_h);
		this.m__default=new c_sLabel().m_sLabel_new();
		this.m__default.p_Create9(this,0,0,this.m__font_tips,t_defaultText,t_w,t_h);
		this.m__default.p_SetHandle3(2);
		this.m__default.p_Hide();
		this.p_SetTouchable(true,false);
		this.p__OnCreate();
		this.p_OnCreate();
		this.p__OnUpdate();
		return this;
	}
}
