/*
 * Serves as the top-level display object: it holds the device size, the logical size and the scale
 * between them, and the offsets and clip rectangle derived from them. p_Init must run first,
 * because it sets the scales and then computes the view area and resource level. Each frame,
 * p_Update updates touch input and children, then settles focus from the touch flags and clears
 * them. p_Render either draws a splash screen or translates, scales and scissors to the computed
 * view area before rendering the visible children. Some methods read the device height, offsets
 * and scales through the global bb_display.g_Display rather than this.
 */
package com.jalmeno.mjdld;

class c_sDisplay extends c_sObject
{
	/**
	 * Added to the vertical translation in p_Render, so a negative value shifts the whole scene
	 * up.
	 */
	int m__keyboardOffsetY=0;
	int m__deviceHeight=0;
	c_sObject m__focus=null;
	/**
	 * Only ever reset to false in this class, whenever focus is cleared or set to the display
	 * itself.
	 */
	boolean m__focusTypeDrag=false;
	c_sObject m__topObj=null;
	int m__updateTimer=0;
	boolean m__renderCycle=false;
	c_sScene m_root=null;
	int m__deviceWidth=0;
	int m__fitMode=0;
	int m__resFlags=0;
	/**
	 * Kept in device pixels and passed to the scissor call in p_Render.
	 */
	c_Rectangle m_clipRect=(new c_Rectangle()).m_Rectangle_new();
	int m__resLevel=0;
	int m__res0=0;
	int m__res1=0;
	int m__res2=0;
	boolean m__defaultFont=false;
	/**
	 * Touch flags are read in p_Update after the base update. They are then cleared, so each lasts
	 * one frame, while the coordinate fields and drop timer keep their last values.
	 */
	boolean m__touchProcessed=false;
	boolean m__touch_drag=false;
	int m__touch_drag_x1=0;
	int m__touch_drag_y1=0;
	int m__touch_drag_x=0;
	int m__touch_drag_y=0;
	boolean m__touch_click=false;
	int m__touch_click_x=0;
	int m__touch_click_y=0;
	int m__touch_press_x=0;
	int m__touch_press_y=0;
	boolean m__touch_press=false;
	boolean m__touch_pressup=false;
	int m__touch_pressup_x=0;
	int m__touch_pressup_y=0;
	boolean m__touch_dclick=false;
	int m__touch_dclick_x=0;
	int m__touch_dclick_y=0;
	boolean m__touch_drop=false;
	int m__touch_drop_x=0;
	int m__touch_drop_y=0;
	int m__touch_drop_x1=0;
	int m__touch_drop_y1=0;
	int m__touch_drop_timer=0;
	/**
	 * When true, p_Render draws only the splash colour and image and skips the scene entirely.
	 */
	boolean m__show_splash=false;
	float m__spalsh_r=1.0f;
	float m__spalsh_g=1.0f;
	float m__spalsh_b=1.0f;
	c_Image m__splashImage=null;
	public final c_sDisplay m_sDisplay_new(){
		super.m_sObject_new();
		this.m__type=14;
		return this;
	}
	/**
	 * The timer argument is ignored; the offset takes effect immediately on the next render.
	 */
	public final void p_TransKeyboard(int t_y,int t_timer){
	
		this.m__keyboardOffsetY=t_y;
	}
	/**
	 * A null field resets the offset to 0. When the keyboard size is nonzero and the field's
	 * bottom falls below the keyboard's top edge, the view is shifted so the field sits 20 pixels
	 * above the keyboard. For example, with a device height of 1000, a keyboard height of 400 and
	 * a field at y 700 with height 50: 750 > 600, so the offset becomes 1000-400-50-20-700 = -170.
	 * If the field already fits, the current offset is left unchanged.
	 */
	public final void p_OnKeyboardChange(int t_realwidth,int t_realheight,xdInputfield t__field){
		if(t__field==null){
			p_TransKeyboard(0,100);
			return;
		}
		if(t_realwidth!=0 || t_realheight!=0){
			float x=t__field.GetX();
			float t__y=t__field.GetY();
			float width=t__field.GetWidth();
			float t__h=t__field.GetHeight();
			float t__kw=(float)t_realwidth;
			float t__kh=(float)t_realheight;
			if(t__y+t__h>(float)bb_display.g_Display.m__deviceHeight-t__kh){
				float t_pos=(float)bb_display.g_Display.m__deviceHeight-t__kh-t__h-20.0f-t__y;
				p_TransKeyboard((int)t_pos,100);
			}
		}
	}
	public final c_sObject p_Focus(){
		return this.m__focus;
	}
	/**
	 * Callbacks fire only on an actual change. The old focus gets p__OnLostFocus unless it is
	 * discarded, and the new one gets p__OnFocus before it is stored.
	 */
	public final void p_Focus2(c_sObject t_obj){
		if(this.m__focus!=t_obj){
			if(this.m__focus!=null){
				if(!this.m__focus.m__discard){
					this.m__focus.p__OnLostFocus(this.m__focus);
				}
			}
			if(t_obj!=null){
				t_obj.p__OnFocus(t_obj);
			}
			this.m__focus=t_obj;
		}
		if(this.m__focus==null || this.m__focus==this){
			this.m__focusTypeDrag=false;
		}
	}
	public final c_sLayer p_NewLayer(c_sScene t_scene,int t_width,int t_height,int t_flag){
		c_sLayer t_obj=(new c_sLayer()).m_sLayer_new();
		t_obj.p_Create(t_scene,t_width,t_height,t_flag);
		return t_obj;
	}
	/**
	 * Sized to the display's logical width and height.
	 */
	public final c_sLayer p_NewLayer2(c_sScene t_scene,int t_flag){
		return p_NewLayer(t_scene,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),t_flag);
	}
	public final c_sLayer p_NewScrollLayer(c_sScene t_scene,int t_width,int t_height,int t_contentWidth,int t_contentHeight,int t_flag){
		c_sLayer t_obj=(new c_sLayer()).m_sLayer_new();
		t_obj.p_CreateScrollLayer(t_scene,t_width,t_height,t_contentWidth,t_contentHeight,t_flag);
		return t_obj;
	}
	public final c_sLayer p_NewScrollLayer2(c_sScene t_scene,int t_contentWidth,int t_contentHeight,int t_flag){
		return p_NewScrollLayer(t_scene,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),t_contentWidth,t_contentHeight,t_flag);
	}
	/**
	 * Centres the scaled logical area on the device and clamps the clip rectangle to the screen.
	 * For example, on a 1280x720 device with a 960x640 area and scale 1.125: offsetX =
	 * (1280-1080)/2 = 100, offsetY = 0, and the clip runs from 100 to 1180 horizontally and 0 to
	 * 720 vertically. Offsets go negative when the scaled area exceeds the device, and then the
	 * clip starts at 0.
	 */
	public final int p__CalcViewArea(){
		float t_tempX=p_Width()*this.m__xScale;
		this.m__realOffsetX=(int)(((float)(this.m__deviceWidth)-t_tempX)/2.0f);
		float t_tempY=p_Height()*this.m__yScale;
		this.m__realOffsetY=(int)(((float)(this.m__deviceHeight)-t_tempY)/2.0f);
		if(this.m__realOffsetX<0){
			this.m_clipRect.p_left2(0.0f);
		}else{
			this.m_clipRect.p_left2((float)this.m__realOffsetX);
		}
		this.m_clipRect.p_right2((int)((this.m_clipRect.p_left()+this.m__xScale*p_Width())+0.5f));
		if(this.m_clipRect.p_right()>=this.m__deviceWidth){
			this.m_clipRect.p_right2((float)this.m__deviceWidth);
		}
		if(this.m__realOffsetY<0){
			this.m_clipRect.p_top2(0.0f);
		}else{
			this.m_clipRect.p_top2((float)this.m__realOffsetY);
		}
		this.m_clipRect.p_bottom2((int)((this.m_clipRect.p_top()+this.m__yScale*p_Height())+0.5f));
		if(this.m_clipRect.p_bottom()>=this.m__deviceHeight){
			this.m_clipRect.p_bottom2((float)(this.m__deviceHeight));
		}
		return 0;
	}
	/**
	 * With flags 0 the manager gets level -1. Otherwise, the ratio of device width to logical
	 * width picks the preferred folder: at or above 1.55 it tries HIGH, STD, LOW; at or below 0.55
	 * it tries LOW, STD, HIGH; in between it tries STD, HIGH, LOW. For example, 1920/960 = 2.0
	 * selects HIGH_RES if it exists.
	 */
	public final int p__CalcResLevel(){
		if(this.m__resFlags==0){
			this.m__resLevel=0;
			bb_resource.g_resmanager.p_SetResourceLevel(-1);
			return 0;
		}
		this.m__res0=bb_app.g_IsFileExist("LOW_RES/_res_default.json",false);
		this.m__res1=bb_app.g_IsFileExist("STD_RES/_res_default.json",false);
		this.m__res2=bb_app.g_IsFileExist("HIGH_RES/_res_default.json",false);
		// With no marker file in any folder, this reports an error and leaves the level unset.
		if(this.m__res0==0 && this.m__res1==0 && this.m__res2==0){
			bb_std_lang.error("[sDisplay._CalcResLevel] can't found res directory..(check _res_default.json exist?)");
			return 0;
		}
		float t_resRate=(float)(this.m__deviceWidth)/this.m__width;
		this.m__resLevel=1;
		bb_resource.g_resmanager.p_SetResourceLevel(1);
		if(t_resRate>=1.55f){
			if(this.m__res2!=0){
				this.m__resLevel=2;
			}else{
				if(this.m__res1!=0){
					this.m__resLevel=1;
				}else{
					if(this.m__res0!=0){
						this.m__resLevel=0;
					}
				}
			}
		}else{
			if(t_resRate<=0.55f){
				if(this.m__res0!=0){
					this.m__resLevel=0;
				}else{
					if(this.m__res1!=0){
						this.m__resLevel=1;
					}else{
						if(this.m__res2!=0){
							this.m__resLevel=2;
						}
					}
				}
			}else{
				if(this.m__res1!=0){
					this.m__resLevel=1;
				}else{
					if(this.m__res2!=0){
						this.m__resLevel=2;
					}else{
						if(this.m__res0!=0){
							this.m__resLevel=0;
						}
					}
				}
			}
		}
		bb_resource.g_resmanager.p_SetResourceLevel(this.m__resLevel);
		return 0;
	}
	/**
	 * Both scales start as device size over logical size. Mode 0 forces 1, mode 1 uses the
	 * vertical scale, mode 2 the horizontal, mode 3 the larger of the two (so the view may
	 * overflow), and mode 4 a fixed 2. Any other mode errors out before the view area is computed.
	 * For example, in mode 3 with 1280x720 over 960x640, both scales become 1.333 and offsetY
	 * truncates to -66.
	 */
	public final void p_Init(int t_width,int t_height,int t_fitMode,int t_res_manage_mode,int t_updateRate){
		bb_graphics.g_DisableFix();
		this.m__width=t_width;
		this.m__height=t_height;
		this.m__deviceWidth=bb_graphics.g_DeviceWidth();
		this.m__deviceHeight=bb_graphics.g_DeviceHeight();
		this.m__fitMode=t_fitMode;
		this.m__resFlags=t_res_manage_mode;
		this.m__xScale=(float)(this.m__deviceWidth)/this.m__width;
		this.m__yScale=(float)(this.m__deviceHeight)/this.m__height;
		this.m__background_r=50;
		this.m__background_g=0;
		this.m__background_b=50;
		bb_app.g_SetUpdateRate(t_updateRate);
		int t_fitModeSwitch=this.m__fitMode;
		if(t_fitModeSwitch==0){
			this.m__xScale=1.0f;
			this.m__yScale=1.0f;
		}else{
			if(t_fitModeSwitch==1){
				this.m__xScale=this.m__yScale;
			}else{
				if(t_fitModeSwitch==2){
					this.m__yScale=this.m__xScale;
				}else{
					if(t_fitModeSwitch==3){
						if(this.m__yScale>this.m__xScale){
							this.m__xScale=this.m__yScale;
						}else{
							this.m__yScale=this.m__xScale;
						}
					}else{
						if(t_fitModeSwitch==4){
							this.m__xScale=2.0f;
							this.m__yScale=2.0f;
						}else{
							bb_std_lang.error("[sDisplay.Init] fitMode invaild");
							return;
						}
					}
				}
			}
		}
		// The view area must come first, since the real position copies the offsets it computes.
		p__CalcViewArea();
		p__CalcResLevel();
		this.m__realX=this.m__realOffsetX;
		this.m__realY=this.m__realOffsetY;
		if(bb_app.g_IsFileExist("default.ttf",false)==1){
		
			this.m__defaultFont=true;
		}
	}
	@Override
	public final void p_Update(){
		this.m__touchProcessed=false;
		this.m__updateTimer=bb_app.g_Millisecs();
		bb_touch.g_Touch.p_Update2(this.m__updateTimer);
		super.p_Update();
		// A drop ends a drag focus: the focused object is notified and focus is cleared.
		if(this.m__touch_drop && p_Focus()!=null && this.m__focusTypeDrag){
			p_Focus().p__OnTouchDrop();
			p_Focus2(null);
		}
		// A press with nothing focused gives focus to the global display.
		if(this.m__touch_press && p_Focus()==null){
			p_Focus2(bb_display.g_Display);
		}
		if(this.m__touch_pressup && p_Focus()!=null){
			p_Focus2(null);
		}
		this.m__touch_drag=false;
		this.m__touch_drop=false;
		this.m__touch_click=false;
		this.m__touch_press=false;
		this.m__touch_pressup=false;
		this.m__touch_dclick=false;
	}
	@Override
	public final void p_Render(c_sObject t_root){
		// Splash mode clears to the splash colour and centres the image only once it reports
		// loaded.
		if(this.m__show_splash){
			bb_graphics.g_Cls((float)(this.m__spalsh_r),(float)(this.m__spalsh_g),(float)(this.m__spalsh_b));
			if(this.m__splashImage!=null && this.m__splashImage.p_Loaded()!=0){
				this.m__splashImage.p_SetHandle(this.m__splashImage.p_Width()/2,this.m__splashImage.p_Height()/2);
				bb_graphics.g_DrawImage(this.m__splashImage,bb_graphics.g_DeviceWidth()/2,bb_graphics.g_DeviceHeight()/2,0);
			}
		}else{
			bb_display.g_global_blend_mode=0;
			bb_graphics.g_Cls((float)(this.m__background_r),(float)(this.m__background_g),(float)(this.m__background_b));
			bb_graphics.g_PushMatrix();
			// The keyboard offset is added to the vertical offset, so the scene moves with the
			// keyboard.
			bb_graphics.g_Translate((float)(bb_display.g_Display.m__realOffsetX),(float)(bb_display.g_Display.m__realOffsetY+bb_display.g_Display.m__keyboardOffsetY));
			bb_graphics.g_Scale(bb_display.g_Display.m__xScale,bb_display.g_Display.m__yScale);
			bb_graphics.g_SetScissor(this.m_clipRect.p_x(),this.m_clipRect.p_y(),this.m_clipRect.p_width(),this.m_clipRect.p_height());
			if(this.m__childs!=null){
				// Children are sorted before drawing; discarded or invisible ones are skipped.
				this.p_SortChild(false);
				for(c_Node5 t_node=this.m__childs.p__Begin();t_node!=null;t_node=t_node.p__Next()){
					if(!t_node.m__data.m__discard && t_node.m__data.m__visible){
						t_node.m__data.p_PreRender();
						t_node.m__data.p_Render(null);
					}
				}
			}
			bb_graphics.g_PopMatrix();
			// Cleared after each scene render, but not when the splash is shown.
			this.m__boundUpdated=false;
		}
	}
	@Override
	public final void p_OnCreate(){
		this.m_root=(new c_sScene()).m_sScene_new();
		p_AddChild(this.m_root);
	}
}
