/*
 * A clickable widget drawn from up to three images (normal, pressed, disabled) or from a rectangle
 * in m__easy, with an optional text label centred on it. Each create method attaches the button to
 * a parent, builds the images and hides the pressed and disabled ones, adds the label when a font
 * is given, then runs the creation hooks and one load check. p__OnUpdate keeps polling until the
 * images report loaded, and p__OnLoaded then sizes the button and centres its children. The focus
 * handlers either swap the normal and pressed images or apply the style bits in m__bflag, and
 * p_Enable2 swaps in the disabled image.
 */
package com.jalmeno.mjdld;

class c_sButton extends c_sObject{
	c_sImage m__normalImage=null;
	c_sLabel m__text=null;
	c_Font m__font=null;
	c_sImage m__pressImage=null;
	c_sImage m__disableImage=null;
	/**
	 * Alternative to images: when set, it is treated as loaded at once, and its size becomes the
	 * button's size.
	 */
	c_sRectangle m__easy=null;
	/**
	 * Style bits tested against m_STYLE_DARK, m_STYLE_ZOOMIN and m_STYLE_ZOOMOUT; 0 means no focus
	 * effect.
	 */
	int m__bflag=0;
	public final c_sButton m_sButton_new(){
		super.m_sObject_new();
		// Type code 2 marks this object as a button; code such as c_sCell compares m__type to
		// decide how to treat an object.
		this.m__type=2;
		this.m__finalObject=false;
		this.p_Identity();
		return this;
	}
	public final String p_Text(){
		// Gives an empty string rather than null when no label exists.
		return this.m__text!=null?this.m__text.p_Text():"";
	}
	/**
	 * Changes an existing label in place; otherwise it creates one centred at 50%/50%, which needs
	 * m__font, and reports an error when there is no font.
	 */
	public final void p_Text2(String t_value){
		if(this.m__text!=null){
			this.m__text.p_Text2(t_value);
		}else{
			if(this.m__font!=null){
				this.m__text=new c_sLabel().m_sLabel_new();
				this.m__text.p_Create9(this,0,0,this.m__font,t_value,-1,-1);
				this.m__text.p_PercentX2(50.0F);
				this.m__text.p_PercentY2(50.0F);
			}else{
				bb_std_lang.error("[sButton::Text] miss font");
			}
		}
	}
	/**
	 * Size comes from the normal image first, but the rectangle block runs afterwards, so a button
	 * with both takes the rectangle's size. Every child is centred at 50%/50%, so the images
	 * overlap exactly.
	 */
	public final void p__OnLoaded(){
		if(this.m__normalImage!=null){
			this.p_Width2(this.m__normalImage.p_Width());
			this.p_Height2(this.m__normalImage.p_Height());
			this.m__normalImage.p_PercentX2(50.0F);
			this.m__normalImage.p_PercentY2(50.0F);
		}
		if(this.m__pressImage!=null){
			this.m__pressImage.p_PercentX2(50.0F);
			this.m__pressImage.p_PercentY2(50.0F);
		}
		if(this.m__disableImage!=null){
			this.m__disableImage.p_PercentX2(50.0F);
			this.m__disableImage.p_PercentY2(50.0F);
		}
		if(this.m__easy!=null){
			this.p_Width2(this.m__easy.p_Width());
			this.p_Height2(this.m__easy.p_Height());
			this.m__easy.p_PercentX2(50.0F);
			this.m__easy.p_PercentY2(50.0F);
		}
		this.m__loaded=true;
	}
	/**
	 * Runs every update until loaded. The images are checked in a fixed order, and each check runs
	 * only if the earlier ones passed. Without a normal image or a rectangle, m__loaded stays
	 * false and p__OnLoaded is never reached from here.
	 */
	public final void p__OnUpdate(){
		if(!this.m__loaded){
			if(this.m__easy!=null){
				// Set before the call so that a later update cannot enter this branch again.
				this.m__loaded=true;
				this.p__OnLoaded();
			}else{
				if(this.m__normalImage!=null){
					this.m__loaded=this.m__normalImage.p_IsLoaded();
				}
				if(this.m__loaded){
					if(this.m__pressImage!=null){
						this.m__loaded=this.m__pressImage.p_IsLoaded();
					}
					if(this.m__loaded){
						if(this.m__disableImage!=null){
							this.m__loaded=this.m__disableImage.p_IsLoaded();
						}
						if(this.m__loaded&&this.m__loaded){
							this.p__OnLoaded();
						}
					}
				}
			}
		}
	}
	public final c_sButton p_Create20(c_sObject t_father,int t_x,int t_y,c_Font t_font,String t_text,String t_normalFilename,String t_pressFilename,String t_disableFilename){
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__font=t_font;
		this.p_SetHandle3(1);
		// Both "" and "NULL" mean no image for that state.
		if(t_normalFilename.compareTo("")!=0&&t_normalFilename.compareTo("NULL")!=0){
			this.m__normalImage=new c_sImage().m_sImage_new();
			this.m__normalImage.p_Create2(this,0,0,t_normalFilename);
		}
		if(t_pressFilename.compareTo("")!=0&&t_pressFilename.compareTo("NULL")!=0){
			this.m__pressImage=new c_sImage().m_sImage_new();
			this.m__pressImage.p_Create2(this,0,0,t_pressFilename);
			// Hidden so that only the normal image shows until focus or disabling changes it.
			this.m__pressImage.p_Hide();
		}
		if(t_disableFilename.compareTo("")!=0&&t_disableFilename.compareTo("NULL")!=0){
			this.m__disableImage=new c_sImage().m_sImage_new();
			this.m__disableImage.p_Create2(this,0,0,t_disableFilename);
			this.m__disableImage.p_Hide();
		}
		// The label is made only with a font, which avoids the error p_Text2 raises without one.
		if(t_font!=null){
			this.p_Text2(t_text);
		}
		this.p__OnCreate();
		this.p_OnCreate();
		// The immediate load check lets a button whose images are already loaded be sized before
		// this method returns.
		this.p__OnUpdate();
		return this;
	}
	/**
	 * All three states use one sprite-sheet group and differ by frame index. A frame of -1, or a
	 * group of "" or "NULL", leaves that state without an image.
	 */
	public final c_sButton p_Create21(c_sObject t_father,int t_x,int t_y,c_Font t_font,String t_text,c_sSpriteSheet t_sheet,String t_groupname,int t_normalframe,int t_pressframe,int t_disableframe){
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__font=t_font;
		this.p_SetHandle3(1);
		if(t_groupname.compareTo("")!=0&&t_groupname.compareTo("NULL")!=0&&t_normalframe!=-1){
			this.m__normalImage=new c_sImage().m_sImage_new();
			this.m__normalImage.p_Create5(this,0,0,t_sheet,t_groupname,t_normalframe,false);
		}
		if(t_groupname.compareTo("")!=0&&t_groupname.compareTo("NULL")!=0&&t_pressframe!=-1){
			this.m__pressImage=new c_sImage().m_sImage_new();
			this.m__pressImage.p_Create5(this,0,0,t_sheet,t_groupname,t_pressframe,false);
			this.m__pressImage.p_Hide();
		}
		if(t_groupname.compareTo("")!=0&&t_groupname.compareTo("NULL")!=0&&t_disableframe!=-1){
			this.m__disableImage=new c_sImage().m_sImage_new();
			this.m__disableImage.p_Create5(this,0,0,t_sheet,t_groupname,t_disableframe,false);
			this.m__disableImage.p_Hide();
		}
		if(t_font!=null){
			this.p_Text2(t_text);
		}
		this.p__OnCreate();
		this.p_OnCreate();
		this.p__OnUpdate();
		return this;
	}
	/**
	 * Each state has its own sprite-sheet group, and frame 0 of each group is used.
	 */
	public final c_sButton p_Create22(c_sObject t_father,int t_x,int t_y,c_Font t_font,String t_text,c_sSpriteSheet t_sheet,String t_normalGroup,String t_pressGroup,String t_disableGroup){
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__font=t_font;
		this.p_SetHandle3(1);
		if(t_normalGroup.compareTo("")!=0&&t_normalGroup.compareTo("NULL")!=0){
			this.m__normalImage=new c_sImage().m_sImage_new();
			this.m__normalImage.p_Create5(this,0,0,t_sheet,t_normalGroup,0,false);
		}
		if(t_pressGroup.compareTo("")!=0&&t_pressGroup.compareTo("NULL")!=0){
			this.m__pressImage=new c_sImage().m_sImage_new();
			this.m__pressImage.p_Create5(this,0,0,t_sheet,t_pressGroup,0,false);
			this.m__pressImage.p_Hide();
		}
		if(t_disableGroup.compareTo("")!=0&&t_disableGroup.compareTo("NULL")!=0){
			this.m__disableImage=new c_sImage().m_sImage_new();
			this.m__disableImage.p_Create5(this,0,0,t_sheet,t_disableGroup,0,false);
			this.m__disableImage.p_Hide();
		}
		if(t_font!=null){
			this.p_Text2(t_text);
		}
		this.p__OnCreate();
		this.p_OnCreate();
		this.p__OnUpdate();
		return this;
	}
	/**
	 * Same as p_Create21 with no font and no text, so no label is made.
	 */
	public final c_sButton p_Create23(c_sObject t_father,int t_x,int t_y,c_sSpriteSheet t_sheet,String t_groupname,int t_normalframe,int t_pressframe,int t_disableframe){
		return this.p_Create21(t_father,t_x,t_y,null,"",t_sheet,t_groupname,t_normalframe,t_pressframe,t_disableframe);
	}
	/**
	 * Same as p_Create23, placed at 0,0 within the parent.
	 */
	public final c_sButton p_Create24(c_sObject t_father,c_sSpriteSheet t_sheet,String t_groupname,int t_normalframe,int t_pressframe,int t_disableframe){
		return this.p_Create21(t_father,0,0,null,"",t_sheet,t_groupname,t_normalframe,t_pressframe,t_disableframe);
	}
	/**
	 * File-based variant of p_Create20 with no font, so the button has no label.
	 */
	public final c_sButton p_Create10(c_sObject t_father,int t_x,int t_y,String t_normalFilename,String t_pressFilename,String t_disableFilename){
		return this.p_Create20(t_father,t_x,t_y,null,"",t_normalFilename,t_pressFilename,t_disableFilename);
	}
	/**
	 * Does nothing when there is no label; it always returns 0.
	 */
	public final int p_SetTextColor(float t_r,float t_g,float t_b,float t_a){
		if(this.m__text!=null){
			this.m__text.p_SetColor5(t_r,t_g,t_b,t_a);
		}
		return 0;
	}
	/**
	 * Only drops references to the children; it does not discard them itself.
	 */
	public final void p__OnDiscard(){
		this.m__normalImage=null;
		this.m__pressImage=null;
		this.m__disableImage=null;
		this.m__easy=null;
		this.m__text=null;
		this.m__font=null;
	}
	/**
	 * Values outside 0..1 are clamped into the stored channel but are not passed on. For example,
	 * 1.5 stores 1.0 and leaves the images unchanged, while 0.4 is stored and pushed to each image
	 * and the rectangle. The text label is never tinted here.
	 */
	public final void p_Red2(float t_value){
		if(t_value<0.0F){
			this.m__color_r=0.0F;
		}else{
			if(t_value>1.0F){
				this.m__color_r=1.0F;
			}else{
				this.m__color_r=t_value;
				if(this.m__normalImage!=null){
					this.m__normalImage.p_Red2(t_value);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_Red2(t_value);
				}
				if(this.m__disableImage!=null){
					this.m__disableImage.p_Red2(t_value);
				}
				if(this.m__easy!=null){
					this.m__easy.p_Red2(t_value);
				}
			}
		}
	}
	public final float p_Green(){
		return this.m__color_g;
	}
	/**
	 * Same clamping and propagation rule as p_Red2, for green.
	 */
	public final void p_Green2(float t_value){
		if(t_value<0.0F){
			this.m__color_g=0.0F;
		}else{
			if(t_value>1.0F){
				this.m__color_g=1.0F;
			}else{
				this.m__color_g=t_value;
				if(this.m__normalImage!=null){
					this.m__normalImage.p_Green2(t_value);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_Green2(t_value);
				}
				if(this.m__disableImage!=null){
					this.m__disableImage.p_Green2(t_value);
				}
				if(this.m__easy!=null){
					this.m__easy.p_Green2(t_value);
				}
			}
		}
	}
	public final float p_Blue(){
		return this.m__color_b;
	}
	/**
	 * Same clamping and propagation rule as p_Red2, for blue.
	 */
	public final void p_Blue2(float t_value){
		if(t_value<0.0F){
			this.m__color_b=0.0F;
		}else{
			if(t_value>1.0F){
				this.m__color_b=1.0F;
			}else{
				this.m__color_b=t_value;
				if(this.m__normalImage!=null){
					this.m__normalImage.p_Blue2(t_value);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_Blue2(t_value);
				}
				if(this.m__disableImage!=null){
					this.m__disableImage.p_Blue2(t_value);
				}
				if(this.m__easy!=null){
					this.m__easy.p_Blue2(t_value);
				}
			}
		}
	}
	public final float p_Alpha(){
		return this.m__color_a;
	}
	/**
	 * Same clamping and propagation rule as p_Red2, for alpha.
	 */
	public final void p_Alpha2(float t_value){
		if(t_value<0.0F){
			this.m__color_a=0.0F;
		}else{
			if(t_value>1.0F){
				this.m__color_a=1.0F;
			}else{
				this.m__color_a=t_value;
				if(this.m__normalImage!=null){
					this.m__normalImage.p_Alpha2(t_value);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_Alpha2(t_value);
				}
				if(this.m__disableImage!=null){
					this.m__disableImage.p_Alpha2(t_value);
				}
				if(this.m__easy!=null){
					this.m__easy.p_Alpha2(t_value);
				}
			}
		}
	}
	/**
	 * With a pressed image, the button swaps to it and takes its size. Without one, the style bits
	 * apply instead. If both zoom bits are set, ZOOMIN runs last, so the final scale is 0.9, not
	 * 1.1.
	 */
	public final void p__OnFocus(c_sObject t_sender){
		if(this.m__pressImage!=null){
			this.m__pressImage.p_Show();
			this.p_Width2(this.m__pressImage.p_Width());
			this.p_Height2(this.m__pressImage.p_Height());
			if(this.m__normalImage!=null){
				this.m__normalImage.p_Hide();
			}
		}else{
			if((this.m__bflag&c_sButton.m_STYLE_DARK)!=0){
				if(this.m__normalImage!=null){
					this.m__normalImage.p_SetColor4(0.5F,0.5F,0.5F);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_SetColor4(0.5F,0.5F,0.5F);
				}
				if(this.m__text!=null){
					this.m__text.p_SetColor4(0.5F,0.5F,0.5F);
				}
			}
			if((this.m__bflag&c_sButton.m_STYLE_ZOOMOUT)!=0){
				if(this.m__normalImage!=null){
					this.m__normalImage.p_SetScale(1.1F,1.1F);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_SetScale(1.1F,1.1F);
				}
				if(this.m__text!=null){
					this.m__text.p_SetScale(1.1F,1.1F);
				}
			}
			if((this.m__bflag&c_sButton.m_STYLE_ZOOMIN)!=0){
				if(this.m__normalImage!=null){
					this.m__normalImage.p_SetScale(0.9F,0.9F);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_SetScale(0.9F,0.9F);
				}
				if(this.m__text!=null){
					this.m__text.p_SetScale(0.9F,0.9F);
				}
			}
		}
		super.p__OnFocus(t_sender);
	}
	/**
	 * Undoes p__OnFocus: it restores the normal image and its size, or resets colour to 1.0 and
	 * scale to 1.0 for the style bits that are set.
	 */
	public final void p__OnLostFocus(c_sObject t_sender){
		if(this.m__pressImage!=null){
			this.m__pressImage.p_Hide();
			if(this.m__normalImage!=null){
				this.m__normalImage.p_Show();
				this.p_Width2(this.m__normalImage.p_Width());
				this.p_Height2(this.m__normalImage.p_Height());
			}
		}else{
			if((this.m__bflag&c_sButton.m_STYLE_DARK)!=0){
				if(this.m__normalImage!=null){
					this.m__normalImage.p_SetColor4(1.0F,1.0F,1.0F);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_SetColor4(1.0F,1.0F,1.0F);
				}
				if(this.m__text!=null){
					this.m__text.p_SetColor4(1.0F,1.0F,1.0F);
				}
			}
			if((this.m__bflag&c_sButton.m_STYLE_ZOOMOUT)!=0){
				if(this.m__normalImage!=null){
					this.m__normalImage.p_SetScale(1.0F,1.0F);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_SetScale(1.0F,1.0F);
				}
				if(this.m__text!=null){
					this.m__text.p_SetScale(1.0F,1.0F);
				}
			}
			if((this.m__bflag&c_sButton.m_STYLE_ZOOMIN)!=0){
				if(this.m__normalImage!=null){
					this.m__normalImage.p_SetScale(1.0F,1.0F);
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_SetScale(1.0F,1.0F);
				}
				if(this.m__text!=null){
					this.m__text.p_SetScale(1.0F,1.0F);
				}
			}
		}
		super.p__OnLostFocus(t_sender);
	}
	public final boolean p_Enable(){
		return this.m__enable;
	}
	/**
	 * Enabling changes the images only when a disabled image exists. Disabling shows the disabled
	 * image, resizes the button to it and hides the others.
	 */
	public final void p_Enable2(boolean t_value){
		this.m__enable=t_value;
		if(this.m__enable){
			if(this.m__disableImage!=null){
				if(this.m__normalImage!=null){
					this.m__normalImage.p_Show();
					this.p_Width2(this.m__normalImage.p_Width());
					this.p_Height2(this.m__normalImage.p_Height());
				}
				if(this.m__disableImage!=null){
					this.m__disableImage.p_Hide();
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_Hide();
				}
			}
		}else{
			if(this.m__disableImage!=null){
				this.m__disableImage.p_Show();
				this.p_Width2(this.m__disableImage.p_Width());
				this.p_Height2(this.m__disableImage.p_Height());
				if(this.m__normalImage!=null){
					this.m__normalImage.p_Hide();
				}
				if(this.m__pressImage!=null){
					this.m__pressImage.p_Hide();
				}
			}
			// A disabled button gives up display focus if it holds it.
			if(bb_display.g_Display.p_Focus()==(this)){
				bb_display.g_Display.p_Focus2(null);
			}
		}
	}
	/**
	 * Bit masks read with & against m__bflag in the focus handlers.
	 */
	static int m_STYLE_DARK;
	static int m_STYLE_ZOOMIN;
	static int m_STYLE_ZOOMOUT;
}
