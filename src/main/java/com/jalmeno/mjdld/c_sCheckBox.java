/*
 * A checkbox widget built from up to four child images (normal, pressed, disabled and check mark)
 * plus an optional text label, all centred on the widget. Each Create variant sets the parent,
 * position and handle, builds the images from files or sprite-sheet frames or groups, applies the
 * initial checked state and label, then runs the create hooks and a first update pass. Loading
 * finishes lazily: p__OnUpdate polls the images until all present ones report loaded, then
 * p__OnLoaded sizes the widget from the normal image and centres every image once. Focus and
 * enable handlers swap which image is visible and resize the widget to match it, and clicks toggle
 * the checked flag and report a change, then a click, to one listener.
 */
package com.jalmeno.mjdld;

class c_sCheckBox extends c_sObject{
	/**
	 * State read by p_Checked2; p_Checked keeps the check mark image's visibility in step with it.
	 */
	boolean m__checked=false;
	c_sImage m__checkImage=null;
	c_sImage m__normalImage=null;
	c_Font m__font=null;
	c_sImage m__pressImage=null;
	c_sImage m__disableImage=null;
	/**
	 * Built on demand by p_Text2 the first time text is set, and only when a font is stored.
	 */
	c_sLabel m__text=null;
	/**
	 * Stores the flag and shows or hides the check mark image; with no check image only the flag
	 * changes. Unlike p__OnClick, it fires no change or click events.
	 */
	public final void p_Checked(boolean t_value){
		m__checked=t_value;
		if(m__checked){
			if((m__checkImage)!=null){
				m__checkImage.p_Show();
			}
		}else{
			if((m__checkImage)!=null){
				m__checkImage.p_Hide();
			}
		}
	}
	public final boolean p_Checked2(){
		return m__checked;
	}
	/**
	 * Returns this so construction can be chained straight into a Create call, as p_Text2 does
	 * with c_sLabel.
	 */
	public final c_sCheckBox m_sCheckBox_new(){
		super.m_sObject_new();
		m__type=5;
		p_Identity();
		return this;
	}
	/**
	 * Returns an empty string while no label exists, that is, until text has been set with a font
	 * present.
	 */
	public final String p_Text(){
		if((m__text)!=null){
			return m__text.p_Text();
		}
		return "";
	}
	/**
	 * Updates the existing label, or on first use builds one centred on the widget (50% X and 50%
	 * Y) with the stored font; without a font it raises an error instead of creating a label.
	 */
	public final void p_Text2(String t_value){
		if((m__text)!=null){
			m__text.p_Text2(t_value);
		}else{
			if((m__font)!=null){
				m__text=(new c_sLabel()).m_sLabel_new();
				m__text.p_Create9(this,0,0,m__font,t_value,(int)(-1.0f),(int)(-1.0f));
				m__text.p_PercentX2(50.0f);
				m__text.p_PercentY2(50.0f);
			}else{
				bb_std_lang.error("[sCheckBox::Text] miss font");
			}
		}
	}
	/**
	 * Called from p__OnUpdate once every present image has loaded. Widget size comes from the
	 * normal image, all images are centred, and the check image's visibility is re-applied from
	 * the stored flag; setting m__loaded last stops p__OnUpdate from calling this again.
	 */
	public final void p__OnLoaded(){
		p_Width2(m__normalImage.p_Width());
		p_Height2(m__normalImage.p_Height());
		if((m__normalImage)!=null){
			m__normalImage.p_PercentX2(50.0f);
			m__normalImage.p_PercentY2(50.0f);
		}
		if((m__pressImage)!=null){
			m__pressImage.p_PercentX2(50.0f);
			m__pressImage.p_PercentY2(50.0f);
		}
		if((m__disableImage)!=null){
			m__disableImage.p_PercentX2(50.0f);
			m__disableImage.p_PercentY2(50.0f);
		}
		if((m__checkImage)!=null){
			m__checkImage.p_PercentX2(50.0f);
			m__checkImage.p_PercentY2(50.0f);
		}
		if((p_Checked2())){
			if((m__checkImage)!=null){
				m__checkImage.p_Show();
			}
		}else{
			if((m__checkImage)!=null){
				m__checkImage.p_Hide();
			}
		}
		m__loaded=true;
	}
	public final void p__OnUpdate(){
		// Runs only until loading finishes. Images are checked in the order normal, pressed,
		// disabled, check, and an absent image leaves m__loaded unchanged. With no normal image
		// m__loaded stays false and the rest is skipped. Example: normal loaded but pressed not
		// yet, so m__loaded ends false and the next update retries from the start.
		if(((m__loaded)?1:0)==0){
			if((m__normalImage)!=null){
				m__loaded=m__normalImage.p_IsLoaded();
			}
			if((m__loaded)){
				if((m__pressImage)!=null){
					m__loaded=m__pressImage.p_IsLoaded();
				}
				if((m__loaded)){
					if((m__disableImage)!=null){
						m__loaded=m__disableImage.p_IsLoaded();
					}
					if((m__loaded)){
						if((m__checkImage)!=null){
							m__loaded=m__checkImage.p_IsLoaded();
						}
						if((m__loaded)){
							if((m__loaded)){
								p__OnLoaded();
							}
						}
					}
				}
			}
		}
	}
	/**
	 * File-based variant: an empty or "NULL" filename skips that image. Pressed and disabled
	 * images start hidden, and the check image starts visible until p_Checked hides it for an
	 * unchecked box. The label is built only when a font is given, because p_Text2 raises an error
	 * without one.
	 */
	public final c_sCheckBox p_Create13(c_sObject t_father,int t_x,int t_y,c_Font t_font,String t_text,String t_normalFilename,String t_pressFilename,String t_disableFilename,String t_checkFilename,boolean t_checked){
		p_Parent2(t_father);
		m__font=t_font;
		p_SetPosition(t_x,t_y);
		p_SetHandle3(1);
		if(t_normalFilename.compareTo("")!=0 && t_normalFilename.compareTo("NULL")!=0){
			m__normalImage=(new c_sImage()).m_sImage_new();
			m__normalImage.p_Create2(this,0,0,t_normalFilename);
			m__normalImage.m_Tag="_normal_";
		}
		if(t_pressFilename.compareTo("")!=0 && t_pressFilename.compareTo("NULL")!=0){
			m__pressImage=(new c_sImage()).m_sImage_new();
			m__pressImage.p_Create2(this,0,0,t_pressFilename);
			m__pressImage.m_Tag="_press_";
			m__pressImage.p_Hide();
		}
		if(t_disableFilename.compareTo("")!=0 && t_disableFilename.compareTo("NULL")!=0){
			m__disableImage=(new c_sImage()).m_sImage_new();
			m__disableImage.p_Create2(this,0,0,t_disableFilename);
			m__disableImage.m_Tag="_disable_";
			m__disableImage.p_Hide();
		}
		if(t_checkFilename.compareTo("")!=0 && t_checkFilename.compareTo("NULL")!=0){
			m__checkImage=(new c_sImage()).m_sImage_new();
			m__checkImage.p_Create2(this,0,0,t_checkFilename);
			m__checkImage.m_Tag="_checked_";
		}
		p_Checked(t_checked);
		if((t_font)!=null){
			p_Text2(t_text);
		}
		// Internal hook first, then p_OnCreate, then an immediate load check so that images
		// already loaded are sized and centred without waiting for the next update.
		p__OnCreate();
		p_OnCreate();
		p__OnUpdate();
		return this;
	}
	/**
	 * Single-group variant: all images come from one sprite-sheet group, each from its own frame.
	 * A frame of -1, or an empty or "NULL" group name, skips that image. Example: frames 0, 1, -1,
	 * 2 give normal, pressed and check images but no disabled one.
	 */
	public final c_sCheckBox p_Create14(c_sObject t_father,int t_x,int t_y,c_Font t_font,String t_text,c_sSpriteSheet t_sheet,String t_groupname,int t_normalFrame,int t_pressFrame,int t_disableFrame,int t_checkFrame,boolean t_checked){
		p_Parent2(t_father);
		m__font=t_font;
		p_SetPosition(t_x,t_y);
		p_SetHandle3(1);
		if(t_groupname.compareTo("")!=0 && t_groupname.compareTo("NULL")!=0 && t_normalFrame!=-1){
			m__normalImage=(new c_sImage()).m_sImage_new();
			m__normalImage.p_Create5(this,0,0,t_sheet,t_groupname,t_normalFrame,false);
			m__normalImage.m_Tag="_normal_";
		}
		if(t_groupname.compareTo("")!=0 && t_groupname.compareTo("NULL")!=0 && t_pressFrame!=-1){
			m__pressImage=(new c_sImage()).m_sImage_new();
			m__pressImage.p_Create5(this,0,0,t_sheet,t_groupname,t_pressFrame,false);
			m__pressImage.m_Tag="_press_";
			m__pressImage.p_Hide();
		}
		if(t_groupname.compareTo("")!=0 && t_groupname.compareTo("NULL")!=0 && t_disableFrame!=-1){
			m__disableImage=(new c_sImage()).m_sImage_new();
			m__disableImage.p_Create5(this,0,0,t_sheet,t_groupname,t_disableFrame,false);
			m__disableImage.m_Tag="_disable_";
			m__disableImage.p_Hide();
		}
		if(t_groupname.compareTo("")!=0 && t_groupname.compareTo("NULL")!=0 && t_checkFrame!=-1){
			m__checkImage=(new c_sImage()).m_sImage_new();
			m__checkImage.p_Create5(this,0,0,t_sheet,t_groupname,t_checkFrame,false);
			m__checkImage.m_Tag="_disable_";
		}
		p_Checked(t_checked);
		if((t_font)!=null){
			p_Text2(t_text);
		}
		p__OnCreate();
		p_OnCreate();
		p__OnUpdate();
		return this;
	}
	/**
	 * Per-group variant: each image uses frame 0 of its own named group, and an empty or "NULL"
	 * group name skips it.
	 */
	public final c_sCheckBox p_Create15(c_sObject t_father,int t_x,int t_y,c_Font t_font,String t_text,c_sSpriteSheet t_sheet,String t_normalGroup,String t_pressGroup,String t_disableGroup,String t_checkGroup,boolean t_checked){
		p_Parent2(t_father);
		m__font=t_font;
		p_SetPosition(t_x,t_y);
		p_SetHandle3(1);
		if(t_normalGroup.compareTo("")!=0 && t_normalGroup.compareTo("NULL")!=0){
			m__normalImage=(new c_sImage()).m_sImage_new();
			m__normalImage.p_Create5(this,0,0,t_sheet,t_normalGroup,0,false);
			m__normalImage.m_Tag="_normal_";
		}
		if(t_pressGroup.compareTo("")!=0 && t_pressGroup.compareTo("NULL")!=0){
			m__pressImage=(new c_sImage()).m_sImage_new();
			m__pressImage.p_Create5(this,0,0,t_sheet,t_pressGroup,0,false);
			m__pressImage.m_Tag="_press_";
			m__pressImage.p_Hide();
		}
		if(t_disableGroup.compareTo("")!=0 && t_disableGroup.compareTo("NULL")!=0){
			m__disableImage=(new c_sImage()).m_sImage_new();
			m__disableImage.p_Create5(this,0,0,t_sheet,t_disableGroup,0,false);
			m__disableImage.m_Tag="_disable_";
			m__disableImage.p_Hide();
		}
		if(t_checkGroup.compareTo("")!=0 && t_checkGroup.compareTo("NULL")!=0){
			m__checkImage=(new c_sImage()).m_sImage_new();
			m__checkImage.p_Create5(this,0,0,t_sheet,t_checkGroup,0,false);
			m__checkImage.m_Tag="_disable_";
		}
		p_Checked(t_checked);
		if((t_font)!=null){
			p_Text2(t_text);
		}
		p__OnCreate();
		p_OnCreate();
		p__OnUpdate();
		return this;
	}
	/**
	 * Text-less shortcut that passes a null font, so no label is created.
	 */
	public final c_sCheckBox p_Create16(c_sObject t_father,int t_x,int t_y,c_sSpriteSheet t_sheet,String t_groupname,int t_normalFrame,int t_pressFrame,int t_disableFrame,int t_checkFrame,boolean t_checked){
		return p_Create14(t_father,t_x,t_y,null,"",t_sheet,t_groupname,t_normalFrame,t_pressFrame,t_disableFrame,t_checkFrame,t_checked);
	}
	/**
	 * Same as p_Create16 but placed at position 0,0.
	 */
	public final c_sCheckBox p_Create17(c_sObject t_father,c_sSpriteSheet t_sheet,String t_groupname,int t_normalFrame,int t_pressFrame,int t_disableFrame,int t_checkFrame,boolean t_checked){
		return p_Create14(t_father,0,0,null,"",t_sheet,t_groupname,t_normalFrame,t_pressFrame,t_disableFrame,t_checkFrame,t_checked);
	}
	/**
	 * File-based shortcut with no font and no text.
	 */
	public final c_sCheckBox p_Create18(c_sObject t_father,int t_x,int t_y,String t_normalFilename,String t_pressFilename,String t_disableFilename,String t_checkFilename,boolean t_checked){
		return p_Create13(t_father,t_x,t_y,null,"",t_normalFilename,t_pressFilename,t_disableFilename,t_checkFilename,t_checked);
	}
	public final c_sCheckBox p_Create19(c_sObject t_father,String t_normalFilename,String t_pressFilename,String t_disableFilename,String t_checkFilename,boolean t_checked){
		return p_Create13(t_father,0,0,null,"",t_normalFilename,t_pressFilename,t_disableFilename,t_checkFilename,t_checked);
	}
	/**
	 * Clears the references to the child images, label and font.
	 */
	public final void p__OnDiscard(){
		m__normalImage=null;
		m__pressImage=null;
		m__disableImage=null;
		m__checkImage=null;
		m__text=null;
		m__font=null;
	}
	/**
	 * An out-of-range value recurses once with the clamped bound, so 1.7 becomes p_Red2(1.0f) and
	 * -0.2 becomes p_Red2(0.0f). In range, the value is stored and pushed to every present image,
	 * while the label is not tinted.
	 */
	public final void p_Red2(float t_value){
		if(t_value<0.0f){
			p_Red2(0.0f);
		}else{
			if(t_value>1.0f){
				p_Red2(1.0f);
			}else{
				m__color_r=t_value;
				if((m__normalImage)!=null){
					m__normalImage.p_Red2(t_value);
				}
				if((m__pressImage)!=null){
					m__pressImage.p_Red2(t_value);
				}
				if((m__disableImage)!=null){
					m__disableImage.p_Red2(t_value);
				}
				if((m__checkImage)!=null){
					m__checkImage.p_Red2(t_value);
				}
			}
		}
	}
	public final float p_Green(){
		return m__color_g;
	}
	/**
	 * Same clamping and propagation to the images as p_Red2.
	 */
	public final void p_Green2(float t_value){
		if(t_value<0.0f){
			p_Green2(0.0f);
		}else{
			if(t_value>1.0f){
				p_Green2(1.0f);
			}else{
				m__color_g=t_value;
				if((m__normalImage)!=null){
					m__normalImage.p_Green2(t_value);
				}
				if((m__pressImage)!=null){
					m__pressImage.p_Green2(t_value);
				}
				if((m__disableImage)!=null){
					m__disableImage.p_Green2(t_value);
				}
				if((m__checkImage)!=null){
					m__checkImage.p_Green2(t_value);
				}
			}
		}
	}
	public final float p_Blue(){
		return m__color_b;
	}
	/**
	 * Same clamping and propagation to the images as p_Red2.
	 */
	public final void p_Blue2(float t_value){
		if(t_value<0.0f){
			p_Blue2(0.0f);
		}else{
			if(t_value>1.0f){
				p_Blue2(1.0f);
			}else{
				m__color_b=t_value;
				if((m__normalImage)!=null){
					m__normalImage.p_Blue2(t_value);
				}
				if((m__pressImage)!=null){
					m__pressImage.p_Blue2(t_value);
				}
				if((m__disableImage)!=null){
					m__disableImage.p_Blue2(t_value);
				}
				if((m__checkImage)!=null){
					m__checkImage.p_Blue2(t_value);
				}
			}
		}
	}
	public final float p_Alpha(){
		return m__color_a;
	}
	/**
	 * Alpha uses the same 0 to 1 clamp and reaches all four images, but not the label.
	 */
	public final void p_Alpha2(float t_value){
		if(t_value<0.0f){
			p_Alpha2(0.0f);
		}else{
			if(t_value>1.0f){
				p_Alpha2(1.0f);
			}else{
				m__color_a=t_value;
				if((m__normalImage)!=null){
					m__normalImage.p_Alpha2(t_value);
				}
				if((m__pressImage)!=null){
					m__pressImage.p_Alpha2(t_value);
				}
				if((m__disableImage)!=null){
					m__disableImage.p_Alpha2(t_value);
				}
				if((m__checkImage)!=null){
					m__checkImage.p_Alpha2(t_value);
				}
			}
		}
	}
	/**
	 * With a pressed image, focus swaps the normal image for the pressed one and resizes the
	 * widget to it; without one, only the base handler runs.
	 */
	public final void p__OnFocus(c_sObject t_sender){
		if((m__pressImage)!=null){
			m__pressImage.p_Show();
			p_Width2(m__pressImage.p_Width());
			p_Height2(m__pressImage.p_Height());
			m__normalImage.p_Hide();
		}
		super.p__OnFocus(t_sender);
	}
	/**
	 * Reverses p__OnFocus, returning to the normal image and its size.
	 */
	public final void p__OnLostFocus(c_sObject t_sender){
		if((m__pressImage)!=null){
			m__pressImage.p_Hide();
			m__normalImage.p_Show();
			p_Width2(m__normalImage.p_Width());
			p_Height2(m__normalImage.p_Height());
		}
		super.p__OnLostFocus(t_sender);
	}
	public final boolean p_Enable(){
		return m__enable;
	}
	/**
	 * Enabling restores the normal image and its size only when a disabled image exists. Disabling
	 * also forces the box unchecked and clears display focus if this widget holds it.
	 */
	public final void p_Enable2(boolean t_value){
		m__enable=t_value;
		if((m__enable)){
			if((m__disableImage)!=null){
				m__normalImage.p_Show();
				p_Width2(m__normalImage.p_Width());
				p_Height2(m__normalImage.p_Height());
				if((m__disableImage)!=null){
					m__disableImage.p_Hide();
				}
				if((m__pressImage)!=null){
					m__pressImage.p_Hide();
				}
			}
		}else{
			if((m__disableImage)!=null){
				m__disableImage.p_Show();
				p_Width2(m__disableImage.p_Width());
				p_Height2(m__disableImage.p_Height());
				if((m__normalImage)!=null){
					m__normalImage.p_Hide();
				}
				if((m__pressImage)!=null){
					m__pressImage.p_Hide();
				}
			}
			p_Checked(false);
			if(bb_display.g_Display.p_Focus()==this){
				bb_display.g_Display.p_Focus2(null);
			}
		}
	}
	/**
	 * Toggles the state through p_Checked. Listeners are tried in the order event object, target,
	 * then the widget's own handlers, and only the first present one gets OnChange followed by
	 * OnClick. Example: an unchecked box with no event or target becomes checked, shows its check
	 * image, then calls its own p_OnChange and p_OnClick.
	 */
	public final void p__OnClick(c_sObject t_sender,float t_x,float t_y){
		p_Checked(!(p_Checked2()));
		if((p_Checked2())){
			if((m__checkImage)!=null){
				m__checkImage.p_Show();
			}
		}else{
			if((m__checkImage)!=null){
				m__checkImage.p_Hide();
			}
		}
		if((m___event)!=null){
			m___event.p_OnChange(t_sender);
			m___event.p_OnClick(t_sender,t_x,t_y);
		}else{
			if((m___target)!=null){
				m___target.p_OnChange(t_sender);
				m___target.p_OnClick(t_sender,t_x,t_y);
			}else{
				p_OnChange(t_sender);
				p_OnClick(t_sender,t_x,t_y);
			}
		}
	}
}
