/*
 * Shows either a whole image loaded from a file or one frame of a sprite sheet, with optional
 * clipping to a sub-rectangle and optional nine-slice stretching. A Create method sets the parent,
 * position and source, and calls _OnLoaded at once if the resource is ready. Otherwise _OnUpdate
 * polls on each update and calls _OnLoaded once the image or sheet reports loaded. _OnLoaded
 * records the source pixel size, and base scales, handles, render areas, nine-slice caps and
 * bounds are all derived from it. The SetHandle, SetRenderArea and SetScale9 setters convert
 * display-unit values into source pixels with the display/source ratio, so most of them require
 * the object to be loaded.
 */
package com.jalmeno.mjdld;

class c_sImage extends c_sObject
{
	/**
	 * Display width in the object's own units; _OnLoaded and OnCalcBound treat a value of -1 as
	 * "no size given".
	 */
	public final float p_Width(){
		return m__width;
	}
	/**
	 * Clears percent sizing and marks the bound dirty. Once loaded, the base scale is the
	 * requested width over the source width: 200 on a 100-px image gives 2.0. Before loading, the
	 * scale stays 1 and _OnLoaded later derives it from m__width.
	 */
	public final void p_Width2(float t_value){
		m__boundUpdated=true;
		m__usePercentWidth=false;
		m__width=t_value;
		if(!m__loaded)
		{
			m__xBaseScale=1.0f;
		}
		else
		{
			m__xBaseScale=t_value/(float)m__imageRealWidth;
		}
	}
	public final float p_Height(){
		return m__height;
	}
	/**
	 * Same rule as the width setter, applied to the y axis.
	 */
	public final void p_Height2(float t_value){
		m__boundUpdated=true;
		m__usePercentHeight=false;
		m__height=t_value;
		if(!m__loaded)
		{
			m__yBaseScale=1.0f;
		}
		else
		{
			m__yBaseScale=t_value/(float)m__imageRealHeight;
		}
	}
	/**
	 * Source size in pixels. It starts at 1 and is replaced in _OnLoaded by the image size, or by
	 * the frame's clip size (relative) or original source size (non-relative).
	 */
	int m__imageRealWidth;
	int m__imageRealHeight;
	/**
	 * Set for file names starting with "http:". Such objects get a 1x1 size at creation, and on
	 * load take their size from the resolution-level adjustment with base scale 1.
	 */
	boolean m__remote;
	/**
	 * Only affects sprite sheets: when false, the sheet was built by this object (Create6) and
	 * _OnDiscard discards it; when true, the sheet is left alone.
	 */
	boolean m__resFromRef;
	c_Image m__image;
	c_sSpriteFrame m__frame;
	/**
	 * A relative frame is measured by its clipped rectangle, and handles and render areas use the
	 * clip origin. Otherwise the frame's original source size and source offset are used.
	 */
	boolean m__relative;
	c_sSpriteSheet m__spriteSheet;
	/**
	 * With m__async_filename, defers the load until the first _OnRender call (see CreateAsync).
	 */
	boolean m__async;
	String m__async_filename;
	/**
	 * Sub-rectangle of the source texture in pixels. The two offsets are applied as a translation
	 * around the draw so the piece appears where it sits in the full image.
	 */
	c_Rectangle m__renderArea;
	float m__renderAreaOffX;
	float m__renderAreaOffY;
	/**
	 * Nine-slice layout in source pixels: capX/capY are the left/top corner sizes, and capW/capH
	 * are the stretchable middle sizes. The right/bottom corners are whatever remains.
	 */
	boolean m__scale9;
	float m__capW;
	float m__capX;
	float m__capH;
	float m__capY;
	public c_sImage(){
		super();
		m__imageRealWidth=1;
		m__imageRealHeight=1;
		m__remote=false;
		m__resFromRef=false;
		m__image=null;
		m__frame=null;
		m__relative=false;
		m__spriteSheet=null;
		m__async=false;
		m__async_filename="";
		m__renderArea=null;
		m__renderAreaOffX=0.0f;
		m__renderAreaOffY=0.0f;
		m__scale9=false;
		m__capW=0.0f;
		m__capX=0.0f;
		m__capH=0.0f;
		m__capY=0.0f;
	}
	/**
	 * Must run on a new instance before any Create method. It initialises the base object and
	 * resets the transform through p_Identity.
	 */
	public final c_sImage m_sImage_new(){
		super.m_sObject_new();
		this.m__type=1;
		this.m__finalObject=false;
		this.p_Identity();
		return this;
	}
	/**
	 * First sets the loaded flag and the source size: the image size, else the frame size (clip
	 * size if relative, original source size if not). It then takes one of three paths: no
	 * explicit size, remote file, or explicit size.
	 */
	public final void p__OnLoaded(){
		this.m__loaded=true;
		if(this.m__image!=null){
			this.m__imageRealWidth=this.m__image.p_Width();
			this.m__imageRealHeight=this.m__image.p_Height();
		}else{
			if(this.m__frame!=null){
				if(this.m__relative){
					this.m__imageRealWidth=(int)this.m__frame.m_boundClipper.p_width();
					this.m__imageRealHeight=(int)this.m__frame.m_boundClipper.p_height();
				}else{
					this.m__imageRealWidth=this.m__frame.m_sourceWidth;
					this.m__imageRealHeight=this.m__frame.m_sourceHeight;
				}
			}
		}
		// Saved before the size adjustment and restored afterwards, so the caller's percent-sizing
		// choice survives the load.
		boolean t_pw=this.m__usePercentWidth;
		boolean t_ph=this.m__usePercentHeight;
		// No explicit size: the size comes from the source through _AutoAdjustByResLevel (axis 0
		// for width, 1 for height) and is recorded as the actual size.
		if(this.m__width==-1.0f || this.m__height==-1.0f){
			this.p__AutoAdjustByResLevel(this.m__imageRealWidth,0);
			this.p__AutoAdjustByResLevel(this.m__imageRealHeight,1);
			this.m__actualWidth=this.p_Width();
			this.m__actualHeight=this.p_Height();
			if(this.m__image!=null){
				super.p_SetHandle3(1);
			}
			// A frame's handle is put at its centre. Non-relative frames use half the original
			// size minus the trim offset: source width 64 with boundSource x 8 gives 32 - 8 = 24.
			// The int division truncates, so 65 also gives 32.
			if(this.m__frame!=null){
				if(this.m__relative){
					this.m__xHandle=this.m__frame.m_boundClipper.p_width()/2.0f;
					this.m__yHandle=this.m__frame.m_boundClipper.p_height()/2.0f;
				}else{
					this.m__xHandle=(float)(this.m__frame.m_sourceWidth/2)-this.m__frame.m_boundSource.p_x();
					this.m__yHandle=(float)(this.m__frame.m_sourceHeight/2)-this.m__frame.m_boundSource.p_y();
				}
			}
			this.m__usePercentWidth=t_pw;
			this.m__usePercentHeight=t_ph;
			// The user hook runs only after size, scale and handle are in place, and the bound is
			// then marked dirty.
			this.p_OnLoaded();
			this.m__boundUpdated=true;
		}else{
			// Remote files replace their 1x1 placeholder with the resolution-adjusted size, and
			// the base scale is forced back to 1.
			if(this.m__remote){
				this.p__AutoAdjustByResLevel(this.m__imageRealWidth,0);
				this.p__AutoAdjustByResLevel(this.m__imageRealHeight,1);
				this.m__actualWidth=this.p_Width();
				this.m__actualHeight=this.p_Height();
				this.m__xBaseScale=1.0f;
				this.m__yBaseScale=1.0f;
				this.m__usePercentWidth=t_pw;
				this.m__usePercentHeight=t_ph;
				if(this.m__handleMode==10){
					super.p_SetHandle3(1);
				}
				this.p_OnLoaded();
				this.m__boundUpdated=true;
			}else{
				// Explicit size: the base scale maps the source onto it, so width 50 on a 200-px
				// image gives 0.25.
				this.m__xBaseScale=this.m__width/(float)this.m__imageRealWidth;
				this.m__yBaseScale=this.m__height/(float)this.m__imageRealHeight;
				if(this.m__handleMode==10){
					super.p_SetHandle3(1);
				}
				this.p_OnLoaded();
				this.m__boundUpdated=true;
			}
		}
	}
	/**
	 * An "http:" name gets remote handling and a 1x1 placeholder size. The load is asynchronous:
	 * if the image is already loaded, _OnLoaded runs now, otherwise _OnUpdate picks it up later.
	 * The _OnCreate and OnCreate hooks run in both cases.
	 */
	public final c_sImage p_Create2(c_sObject t_father,int t_x,int t_y,String t_filename){
		if(t_filename.startsWith("http:")){
			this.m__remote=true;
			this.p_Width2(1.0f);
			this.p_Height2(1.0f);
		}
		this.m__resFromRef=true;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__image=bb_graphics.g_LoadImageAsync(t_filename,1,c_Image.m_DefaultFlags);
		if(this.m__image.p_Loaded()!=0){
			this.p__OnLoaded();
		}
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	/**
	 * Same flow as Create2, without setting a parent or position.
	 */
	public final c_sImage p_Create3(String t_filename){
		if(t_filename.startsWith("http:")){
			this.m__remote=true;
			this.p_Width2(1.0f);
			this.p_Height2(1.0f);
		}
		this.m__resFromRef=true;
		this.m__image=bb_graphics.g_LoadImageAsync(t_filename,1,c_Image.m_DefaultFlags);
		if(this.m__image.p_Loaded()!=0){
			this.p__OnLoaded();
		}
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	/**
	 * Same flow as Create2, with a parent but no position.
	 */
	public final c_sImage p_Create4(c_sObject t_father,String t_filename){
		if(t_filename.startsWith("http:")){
			this.m__remote=true;
			this.p_Width2(1.0f);
			this.p_Height2(1.0f);
		}
		this.m__resFromRef=true;
		this.p_Parent2(t_father);
		this.m__image=bb_graphics.g_LoadImageAsync(t_filename,1,c_Image.m_DefaultFlags);
		if(this.m__image.p_Loaded()!=0){
			this.p__OnLoaded();
		}
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	/**
	 * Uses a shared sheet (m__resFromRef true), so discarding this object leaves the sheet intact.
	 * A missing sheet, group or frame is reported through bb_std_lang.error and returns null, with
	 * parent, position and m__relative already applied. _OnLoaded runs now only if the sheet is
	 * already loaded.
	 */
	public final c_sImage p_Create5(c_sObject t_father,int t_x,int t_y,c_sSpriteSheet t_sheet,String t_groupname,int t_frame,boolean t_relative){
		this.m__relative=t_relative;
		this.m__resFromRef=true;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__spriteSheet=t_sheet;
		if(this.m__spriteSheet==null){
			bb_std_lang.error("[sImage.Create] _spriteSheet is null");
			return null;
		}else{
			c_sSpriteFrameGroup t_temp=t_sheet.p_GetFrameGroup(t_groupname);
			if(t_temp==null){
				bb_std_lang.error("[sImage.Create] set name not exist \""+t_groupname+"\" "+t_sheet.p_GetListName());
				return null;
			}else{
				this.m__frame=t_temp.p_GetFrame2(t_frame);
				if(this.m__frame==null){
					bb_std_lang.error("[sImage.Create] frame id not exist :"+String.valueOf(t_frame));
					return null;
				}else{
					if(this.m__spriteSheet.p_IsLoaded()){
						this.p__OnLoaded();
					}
					this.p__OnCreate();
					this.p_OnCreate();
				}
			}
		}
		return this;
	}
	/**
	 * Builds its own sheet from t_sheetfile, so m__resFromRef is false and _OnDiscard discards
	 * that sheet. A missing group or frame is reported and returns null.
	 */
	public final c_sImage p_Create6(c_sObject t_father,int t_x,int t_y,int t_index,String t_sheetfile,String t_groupname,int t_frame,boolean t_relative){
		this.m__relative=t_relative;
		this.m__resFromRef=false;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__spriteSheet=(new c_sSpriteSheet()).m_sSpriteSheet_new();
		this.m__spriteSheet.p_Add3(t_sheetfile);
		c_sSpriteFrameGroup t_temp=this.m__spriteSheet.p_GetFrameGroup(t_groupname);
		if(t_temp==null){
			bb_std_lang.error("[sImage.Create] set name not exist \""+t_groupname+"\" "+this.m__spriteSheet.p_GetListName());
			return null;
		}else{
			this.m__frame=t_temp.p_GetFrame2(t_frame);
			if(this.m__frame==null){
				bb_std_lang.error("[sImage.Create] frame id not exist :"+String.valueOf(t_frame));
				return null;
			}else{
				if(this.m__spriteSheet.p_IsLoaded()){
					this.p__OnLoaded();
				}
				this.p__OnCreate();
				this.p_OnCreate();
			}
		}
		return this;
	}
	/**
	 * Before loading, this is an error unless the object is async or remote; in that case the
	 * handle is stored as a fraction of the display size (50 of width 100 gives 0.5). After
	 * loading it is converted to source pixels: 50 on width 100 with a 200-px source gives 100. A
	 * non-relative frame also subtracts its trim offset.
	 */
	public final void p_SetHandle2(float t_x,float t_y,int t_mode){
		if(!this.m__loaded){
			if(!this.m__async && !this.m__remote){
				bb_std_lang.error("[sImage::SetHandle] target not loaded");
			}else{
				this.m__boundUpdated=true;
				this.m__handleMode=t_mode;
				this.m__xHandle=t_x/this.p_Width();
				this.m__yHandle=t_y/this.p_Height();
			}
		}else{
			this.m__boundUpdated=true;
			this.m__handleMode=t_mode;
			this.m__xHandle=t_x/this.p_Width()*(float)this.m__imageRealWidth;
			this.m__yHandle=t_y/this.p_Height()*(float)this.m__imageRealHeight;
			if(this.m__frame!=null && !this.m__relative){
				this.m__xHandle-=this.m__frame.m_boundSource.p_x();
				this.m__yHandle-=this.m__frame.m_boundSource.p_y();
			}
		}
	}
	/**
	 * Changes only the mode: the handle coordinates and the bound flag are untouched.
	 */
	public final void p_SetHandle3(int t_mode){
		this.m__handleMode=t_mode;
	}
	/**
	 * Sets the size up front so the base scale stays 1 until loading. No load is started here: the
	 * first _OnRender issues it from m__async_filename, and _OnUpdate then detects completion.
	 */
	public final c_sImage p_CreateAsync(c_sObject t_father,int t_x,int t_y,String t_filename,int t_w,int t_h,boolean t_renderablecheck){
		this.m__resFromRef=true;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.p_Width2((float)t_w);
		this.p_Height2((float)t_h);
		this.m__async=true;
		this.p_SetRenderableCheck(t_renderablecheck);
		this.m__async_filename=t_filename;
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	/**
	 * An image is always discarded. A sprite sheet is discarded only when this object owns it
	 * (m__resFromRef false); otherwise just the references are dropped.
	 */
	public void p__OnDiscard(){
		if(this.m__renderArea!=null){
			this.m__renderArea=null;
		}
		if(this.m__image!=null){
			this.m__image.p_Discard();
			this.m__image=null;
		}else{
			if(this.m__spriteSheet!=null && !this.m__resFromRef){
				this.m__spriteSheet.p_Discard();
			}
			this.m__spriteSheet=null;
			this.m__frame=null;
		}
	}
	/**
	 * Returns true unless the object was created with CreateAsync.
	 */
	public final boolean p_OnLoadingRender(){
		return !this.m__async;
	}
	// Draws the image as nine slices: corners unscaled, edges stretched along one axis, centre along both.
	public final void p_RenderScale9(){
		// The right cap is the clip width minus (left cap + middle). With s = xScale*xBaseScale,
		// the middle's extra factor is (width*s - both caps)/(capW*s). Example: width 30, capX 10,
		// capW 10, s 2 gives a right cap of 10 and a factor of (60-20)/20 = 2. capW and capH are
		// divisors, so they must be nonzero.
		if(this.m__frame!=null){
			float t__capX1=this.m__frame.m_boundClipper.p_width()-(this.m__capW+this.m__capX);
			float t__capY1=this.m__frame.m_boundClipper.p_height()-(this.m__capH+this.m__capY);
			float t__xscale1=(this.m__frame.m_boundClipper.p_width()*this.m__xScale*this.m__xBaseScale-this.m__capX-t__capX1)/(this.m__capW*this.m__xScale*this.m__xBaseScale);
			float t__yscale1=(this.m__frame.m_boundClipper.p_height()*this.m__yScale*this.m__yBaseScale-this.m__capY-t__capY1)/(this.m__capH*this.m__yScale*this.m__yBaseScale);
			// The four corners are drawn under a 1/s scale, which cancels the object's own scale
			// so they keep their pixel size. The right column starts at capW*s*factor + capX: with
			// the example above, 10*2*2 + 10 = 50, and 50 + 10 = 60 = 30*2.
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(1.0f/(this.m__xScale*this.m__xBaseScale),1.0f/(this.m__yScale*this.m__yBaseScale));
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,0.0f,0.0f,(int)this.m__frame.m_boundClipper.p_x(),(int)this.m__frame.m_boundClipper.p_y(),(int)this.m__capX,(int)this.m__capY);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,0.0f,this.m__capH*this.m__yScale*t__yscale1*this.m__yBaseScale+this.m__capY-0.0f,(int)this.m__frame.m_boundClipper.p_x(),(int)(this.m__frame.m_boundClipper.p_y()+this.m__frame.m_boundClipper.p_height()-t__capY1),(int)this.m__capX,(int)t__capY1);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,this.m__capW*this.m__xScale*t__xscale1*this.m__xBaseScale+this.m__capX-0.0f,0.0f,(int)(this.m__frame.m_boundClipper.p_x()+this.m__frame.m_boundClipper.p_width()-t__capX1),(int)this.m__frame.m_boundClipper.p_y(),(int)t__capX1,(int)this.m__capY);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,this.m__capW*this.m__xScale*t__xscale1*this.m__xBaseScale+this.m__capX-0.0f,this.m__capH*this.m__yScale*t__yscale1*this.m__yBaseScale+this.m__capY-0.0f,(int)(this.m__frame.m_boundClipper.p_x()+this.m__frame.m_boundClipper.p_width()-t__capX1),(int)(this.m__frame.m_boundClipper.p_y()+this.m__frame.m_boundClipper.p_height()-t__capY1),(int)t__capX1,(int)t__capY1);
			bb_graphics.g_PopMatrix();
			// Top and bottom edges are stretched only horizontally. Their x position is divided by
			// the combined x scale so it lands at capX on screen.
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(t__xscale1,1.0f/(this.m__yScale*this.m__yBaseScale));
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,this.m__capX/t__xscale1/this.m__xScale/this.m__xBaseScale,0.0f,(int)(this.m__frame.m_boundClipper.p_x()+this.m__capX),(int)this.m__frame.m_boundClipper.p_y(),(int)(this.m__frame.m_boundClipper.p_width()-this.m__capX-t__capX1),(int)this.m__capY);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,this.m__capX/t__xscale1/this.m__xScale/this.m__xBaseScale,this.m__capH*this.m__yScale*t__yscale1*this.m__yBaseScale+this.m__capY-0.0f,(int)(this.m__frame.m_boundClipper.p_x()+this.m__capX),(int)(this.m__frame.m_boundClipper.p_y()+this.m__frame.m_boundClipper.p_height()-t__capY1),(int)(this.m__frame.m_boundClipper.p_width()-this.m__capX-t__capX1),(int)t__capY1);
			bb_graphics.g_PopMatrix();
			// Left and right edges are stretched only vertically, mirroring the previous block.
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(1.0f/(this.m__xScale*this.m__xBaseScale),t__yscale1);
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,0.0f,this.m__capY/t__yscale1/this.m__yScale/this.m__yBaseScale,(int)this.m__frame.m_boundClipper.p_x(),(int)(this.m__frame.m_boundClipper.p_y()+this.m__capY),(int)this.m__capX,(int)(this.m__frame.m_boundClipper.p_height()-this.m__capY-t__capY1));
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,this.m__capW*this.m__xScale*t__xscale1*this.m__xBaseScale+this.m__capX-0.0f,this.m__capY/t__yscale1/this.m__yScale/this.m__yBaseScale,(int)(this.m__frame.m_boundClipper.p_x()+this.m__frame.m_boundClipper.p_width()-t__capX1),(int)(this.m__frame.m_boundClipper.p_y()+this.m__capY),(int)t__capX1,(int)(this.m__frame.m_boundClipper.p_height()-this.m__capY-t__capY1));
			bb_graphics.g_PopMatrix();
			// The centre is stretched on both axes. Each block pushes and pops the matrix so its
			// scale does not leak into the next one.
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(t__xscale1,t__yscale1);
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,this.m__capX/t__xscale1/this.m__xScale/this.m__xBaseScale,this.m__capY/t__yscale1/this.m__yScale/this.m__yBaseScale,(int)(this.m__frame.m_boundClipper.p_x()+this.m__capX),(int)(this.m__frame.m_boundClipper.p_y()+this.m__capY),(int)(this.m__frame.m_boundClipper.p_width()-this.m__capX-t__capX1),(int)(this.m__frame.m_boundClipper.p_height()-this.m__capY-t__capY1));
			bb_graphics.g_PopMatrix();
		}else{
			// Same layout as the frame branch, but measured on the whole image with its origin at
			// 0,0 instead of the frame's clip rectangle.
			float t__capX12=(float)this.m__imageRealWidth-(this.m__capW+this.m__capX);
			float t__capY12=(float)this.m__imageRealHeight-(this.m__capH+this.m__capY);
			float t__xscale12=((float)this.m__imageRealWidth*this.m__xScale*this.m__xBaseScale-this.m__capX-t__capX12)/(this.m__capW*this.m__xScale*this.m__xBaseScale);
			float t__yscale12=((float)this.m__imageRealHeight*this.m__yScale*this.m__yBaseScale-this.m__capY-t__capY12)/(this.m__capH*this.m__yScale*this.m__yBaseScale);
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(1.0f/(this.m__xScale*this.m__xBaseScale),1.0f/(this.m__yScale*this.m__yBaseScale));
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,0.0f,0.0f,0,0,(int)this.m__capX,(int)this.m__capY);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,0.0f,this.m__capH*this.m__yScale*t__yscale12*this.m__yBaseScale+this.m__capY-0.0f,0,(int)((float)this.m__imageRealHeight-t__capY12),(int)this.m__capX,(int)t__capY12);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,this.m__capW*this.m__xScale*t__xscale12*this.m__xBaseScale+this.m__capX-0.0f,0.0f,(int)((float)this.m__imageRealWidth-t__capX12),0,(int)t__capX12,(int)this.m__capY);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,this.m__capW*this.m__xScale*t__xscale12*this.m__xBaseScale+this.m__capX-0.0f,this.m__capH*this.m__yScale*t__yscale12*this.m__yBaseScale+this.m__capY-0.0f,(int)((float)this.m__imageRealWidth-t__capX12),(int)((float)this.m__imageRealHeight-t__capY12),(int)t__capX12,(int)t__capY12);
			bb_graphics.g_PopMatrix();
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(t__xscale12,1.0f/(this.m__yScale*this.m__yBaseScale));
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,this.m__capX/t__xscale12/this.m__xScale/this.m__xBaseScale,0.0f,(int)this.m__capX,0,(int)(((float)this.m__imageRealWidth-this.m__capX-t__capX12)),(int)this.m__capY);
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,this.m__capX/t__xscale12/this.m__xScale/this.m__xBaseScale,this.m__capH*this.m__yScale*t__yscale12*this.m__yBaseScale+this.m__capY-0.0f,(int)this.m__capX,(int)((float)this.m__imageRealHeight-t__capY12),(int)(((float)this.m__imageRealWidth-this.m__capX-t__capX12)),(int)t__capY12);
			bb_graphics.g_PopMatrix();
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(1.0f/(this.m__xScale*this.m__xBaseScale),t__yscale12);
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,0.0f,this.m__capY/t__yscale12/this.m__yScale/this.m__yBaseScale,0,(int)this.m__capY,(int)this.m__capX,(int)(((float)this.m__imageRealHeight-this.m__capY-t__capY12)));
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,this.m__capW*this.m__xScale*t__xscale12*this.m__xBaseScale+this.m__capX-0.0f,this.m__capY/t__yscale12/this.m__yScale/this.m__yBaseScale,(int)((float)this.m__imageRealWidth-t__capX12),(int)this.m__capY,(int)t__capX12,(int)(((float)this.m__imageRealHeight-this.m__capY-t__capY12)));
			bb_graphics.g_PopMatrix();
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(t__xscale12,t__yscale12);
			bb_graphics.g_context.p_Validate();
			bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,this.m__capX/t__xscale12/this.m__xScale/this.m__xBaseScale,this.m__capY/t__yscale12/this.m__yScale/this.m__yBaseScale,(int)this.m__capX,(int)this.m__capY,(int)(((float)this.m__imageRealWidth-this.m__capX-t__capX12)),(int)(((float)this.m__imageRealHeight-this.m__capY-t__capY12)));
			bb_graphics.g_PopMatrix();
		}
	}
	/**
	 * Until loaded, only async objects act: the first call starts the load, and the null check
	 * stops it being issued again. Once loaded, a background rectangle of the display size is
	 * drawn if its alpha is nonzero, then the image or frame.
	 */
	public final void p__OnRender(){
		if(!this.m__loaded){
			if(this.m__async){
				if(this.m__image==null){
					this.m__image=bb_graphics.g_LoadImageAsync(this.m__async_filename,1,c_Image.m_DefaultFlags);
				}
			}
		}else{
			if(this.m__background_a!=0.0f){
				// The background colour is the product of its own channel, the current global
				// colour and m_CF for each channel.
				bb_graphics.g_SetColor3(this.m__background_r*this.m__color_current_global_r*this.m_CF_r,this.m__background_g*this.m__color_current_global_g*this.m_CF_g,this.m__background_b*this.m__color_current_global_b*this.m_CF_b);
				bb_graphics.g_SetAlpha(this.m__background_a*this.m__color_current_global_a*this.m_CF_a);
				bb_graphics.g_DrawRect(0.0f,0.0f,this.m__width,this.m__height);
			}
			if(this.m__color_real_a!=0.0f){
				bb_graphics.g_SetColor3(this.m__color_real_r,this.m__color_real_g,this.m__color_real_b);
				bb_graphics.g_SetAlpha(this.m__color_real_a);
				if(this.m__frame!=null){
					// With a render area, the piece is drawn only if it is at least 1x1 pixel;
					// smaller areas draw nothing. The translate before the draw is reversed after
					// it.
					if(this.m__renderArea!=null){
						if(this.m__renderArea.p_width()>=1.0f && this.m__renderArea.p_height()>=1.0f){
							bb_graphics.g_Translate(-this.m__renderAreaOffX,-this.m__renderAreaOffY);
							bb_graphics.g_context.p_Validate();
							bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,0.0f,0.0f,(int)this.m__renderArea.p_x(),(int)this.m__renderArea.p_y(),(int)this.m__renderArea.p_width(),(int)this.m__renderArea.p_height());
							bb_graphics.g_Translate(this.m__renderAreaOffX,this.m__renderAreaOffY);
						}
					}else{
						bb_graphics.g_context.p_Validate();
						if(this.m__scale9){
							this.p_RenderScale9();
						}else{
							// A frame without a render area or nine-slice is drawn as its clip
							// rectangle of the shared sheet texture.
							bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,0.0f,0.0f,(int)this.m__frame.m_boundClipper.p_x(),(int)this.m__frame.m_boundClipper.p_y(),(int)this.m__frame.m_boundClipper.p_width(),(int)this.m__frame.m_boundClipper.p_height());
						}
					}
				}
				if(this.m__image!=null){
					if(this.m__renderArea!=null){
						if(this.m__renderArea.p_width()>=1.0f && this.m__renderArea.p_height()>=1.0f){
							bb_graphics.g_Translate(-this.m__renderAreaOffX,-this.m__renderAreaOffY);
							bb_graphics.g_context.p_Validate();
							bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,0.0f,0.0f,(int)this.m__renderArea.p_x(),(int)this.m__renderArea.p_y(),(int)this.m__renderArea.p_width(),(int)this.m__renderArea.p_height());
							bb_graphics.g_Translate(this.m__renderAreaOffX,this.m__renderAreaOffY);
						}
					}else{
						bb_graphics.g_context.p_Validate();
						if(this.m__scale9){
							this.p_RenderScale9();
						}else{
							bb_graphics.g_context.m_device.DrawSurface(this.m__image.m_surface,0.0f,0.0f);
						}
					}
				}
				// Multiplies the current matrix by the reciprocal base scales: base 2.0 becomes
				// scale 0.5, reversing a base-scale factor of the same size.
				bb_graphics.g_Scale(1.0f/this.m__xBaseScale,1.0f/this.m__yBaseScale);
			}
		}
	}
	/**
	 * Polls each update until loaded. For a frame, readiness is the owning sheet's; for an image,
	 * it is the image's own loaded flag.
	 */
	public void p__OnUpdate(){
		if(!this.m__loaded){
			if(this.m__frame!=null && this.m__spriteSheet.p_IsLoaded()){
				this.p__OnLoaded();
			}
			if(this.m__image!=null && this.m__image.p_Loaded()!=0){
				this.p__OnLoaded();
			}
		}
	}
	/**
	 * Before loading, the inherited bound is used only when an explicit size exists. After
	 * loading, the rectangle from (0,0) to (w,h) is mapped through the matrix a,b,c,d,tx,ty.
	 * Corner 3 is corner 2 + corner 4 - origin: w 100, h 50, identity, t (10,20) gives (110,20),
	 * (10,70) and (110,70).
	 */
	public final void p_OnCalcBound(){
		if(!this.m__loaded){
			if(this.m__width!=-1.0f && this.m__height!=-1.0f){
				super.p_OnCalcBound();
			}
		}else{
			// A non-relative frame's source size includes trim, so the clip size is used instead.
			// For relative frames, m__imageRealWidth already equals the clip size.
			if(this.m__frame!=null && !this.m__relative){
				this.m__c_x1=this.m__m_tx;
				this.m__c_y1=this.m__m_ty;
				this.m__c_x2=this.m__frame.m_boundClipper.p_width()*this.m__m_a+this.m__m_tx;
				this.m__c_y2=this.m__frame.m_boundClipper.p_width()*this.m__m_b+this.m__m_ty;
				this.m__c_x4=this.m__frame.m_boundClipper.p_height()*this.m__m_c+this.m__m_tx;
				this.m__c_y4=this.m__frame.m_boundClipper.p_height()*this.m__m_d+this.m__m_ty;
				this.m__c_x3=this.m__c_x2-this.m__m_tx+this.m__c_x4;
				this.m__c_y3=this.m__c_y2-this.m__m_ty+this.m__c_y4;
			}else{
				this.m__c_x1=this.m__m_tx;
				this.m__c_y1=this.m__m_ty;
				this.m__c_x2=(float)this.m__imageRealWidth*this.m__m_a+this.m__m_tx;
				this.m__c_y2=(float)this.m__imageRealWidth*this.m__m_b+this.m__m_ty;
				this.m__c_x4=(float)this.m__imageRealHeight*this.m__m_c+this.m__m_tx;
				this.m__c_y4=(float)this.m__imageRealHeight*this.m__m_d+this.m__m_ty;
				this.m__c_x3=this.m__c_x2-this.m__m_tx+this.m__c_x4;
				this.m__c_y3=this.m__c_y2-this.m__m_ty+this.m__c_y4;
			}
		}
	}
	/**
	 * Converts a display-unit rectangle into source pixels. Negative x or y clamps to 0, and a
	 * size larger than the display uses the full source size. With display width 100, a 200-px
	 * source, x 20 and w 50, the result is x 40 and w 100.
	 */
	public final void p_SetRenderArea(int t_x,int t_y,int t_w,int t_h){
		if(!this.m__loaded){
			bb_std_lang.error("[sImage::SetRenderArea] target not loaded");
		}else{
			if(this.m__renderArea==null){
				this.m__renderArea=(new c_Rectangle()).m_Rectangle_new();
			}
			if(t_x<0){
				this.m__renderArea.p_x2(0.0f);
			}else{
				this.m__renderArea.p_x2((float)t_x/this.p_Width()*(float)this.m__imageRealWidth);
			}
			if(t_y<0){
				this.m__renderArea.p_y2(0.0f);
			}else{
				this.m__renderArea.p_y2((float)t_y/this.p_Height()*(float)this.m__imageRealHeight);
			}
			if((float)t_w>this.p_Width()){
				this.m__renderArea.p_width2((float)this.m__imageRealWidth);
			}else{
				this.m__renderArea.p_width2((float)t_w/this.p_Width()*(float)this.m__imageRealWidth);
			}
			if((float)t_h>this.p_Height()){
				this.m__renderArea.p_height2((float)this.m__imageRealHeight);
			}else{
				this.m__renderArea.p_height2((float)t_h/this.p_Height()*(float)this.m__imageRealHeight);
			}
			// A relative area is shifted by the clip origin, and the offset is minus the local
			// position: clip x 300 and local 40 give x 340 and offset -40. Rendering then
			// translates by +40.
			if(this.m__frame!=null){
				if(this.m__relative){
					c_Rectangle renderAreaTemp=this.m__renderArea;
					this.m__renderArea.p_x2(renderAreaTemp.p_x()+this.m__frame.m_boundClipper.p_x());
					c_Rectangle renderAreaTemp2=this.m__renderArea;
					this.m__renderArea.p_y2(renderAreaTemp2.p_y()+this.m__frame.m_boundClipper.p_y());
					if(this.m__renderArea.p_x()<this.m__frame.m_boundClipper.p_x()){
						this.m__renderArea.p_x2(this.m__frame.m_boundClipper.p_x());
					}
					this.m__renderAreaOffX=this.m__frame.m_boundClipper.p_x()-this.m__renderArea.p_x();
					if(this.m__renderArea.p_y()<this.m__frame.m_boundClipper.p_y()){
						this.m__renderArea.p_y2(this.m__frame.m_boundClipper.p_y());
					}
					this.m__renderAreaOffY=this.m__frame.m_boundClipper.p_y()-this.m__renderArea.p_y();
				}else{
					// A non-relative area is given in untrimmed coordinates. Below the trim offset
					// it starts at the clip edge with offset 0; otherwise it maps into the clip.
					// With trim 8, x 20 and clip x 300, the offset is -12 and x becomes 312.
					if(this.m__renderArea.p_x()<this.m__frame.m_boundSource.p_x()){
						this.m__renderArea.p_x2(this.m__frame.m_boundClipper.p_x());
						this.m__renderAreaOffX=0.0f;
					}else{
						this.m__renderAreaOffX=this.m__frame.m_boundSource.p_x()-this.m__renderArea.p_x();
						this.m__renderArea.p_x2(this.m__frame.m_boundClipper.p_x()+(this.m__renderArea.p_x()-this.m__frame.m_boundSource.p_x()));
					}
					if(this.m__renderArea.p_y()<this.m__frame.m_boundSource.p_y()){
						this.m__renderArea.p_y2(this.m__frame.m_boundClipper.p_y());
						this.m__renderAreaOffY=0.0f;
					}else{
						this.m__renderAreaOffY=this.m__frame.m_boundSource.p_y()-this.m__renderArea.p_y();
						this.m__renderArea.p_y2(this.m__frame.m_boundClipper.p_y()+(this.m__renderArea.p_y()-this.m__frame.m_boundSource.p_y()));
					}
				}
				// The size is capped at the clip size so the draw cannot run past this frame.
				if(this.m__renderArea.p_width()>this.m__frame.m_boundClipper.p_width()){
					this.m__renderArea.p_width2(this.m__frame.m_boundClipper.p_width());
				}
				if(this.m__renderArea.p_height()>this.m__frame.m_boundClipper.p_height()){
					this.m__renderArea.p_height2(this.m__frame.m_boundClipper.p_height());
				}
			}
			// For an image, the offset is the negated origin, so an area at x 40 is drawn
			// translated by 40.
			if(this.m__image!=null){
				this.m__renderAreaOffX=-this.m__renderArea.p_x();
				this.m__renderAreaOffY=-this.m__renderArea.p_y();
			}
			// The bound is marked dirty because the drawn area has changed.
			this.m__boundUpdated=true;
		}
	}
	/**
	 * Removes the render area, so the whole image or frame is drawn again.
	 */
	public final void p_SetRenderArea2(){
		this.m__renderArea=null;
	}
	/**
	 * Corner sizes are taken in source pixels, equal on both sides, and the middle is what
	 * remains: a 64-px source with corner 16 gives capW 32. A zero argument leaves the settings
	 * unchanged.
	 */
	public final void p_SetScale9ByCorner(float t_w,float t_h){
		if(!this.m__loaded){
			bb_std_lang.error("[sImage::SetRenderArea] target not loaded");
		}else{
			if(t_w!=0.0f && t_h!=0.0f){
				this.m__scale9=true;
				this.m__capX=t_w;
				this.m__capY=t_h;
				this.m__capW=(float)this.m__imageRealWidth-t_w*2.0f;
				this.m__capH=(float)this.m__imageRealHeight-t_h*2.0f;
			}
		}
	}
	/**
	 * Converts display units to source pixels through the actual size recorded at load: actual
	 * width 100 on a 200-px source turns x 10 into 20.
	 */
	public final void p_SetScale9(float t_x,float t_y,float t_w,float t_h){
		if(!this.m__loaded){
			bb_std_lang.error("[sImage::SetRenderArea] target not loaded");
		}else{
			if(t_w!=0.0f && t_h!=0.0f){
				this.m__scale9=true;
				this.m__capX=t_x/this.m__actualWidth*(float)this.m__imageRealWidth;
				this.m__capY=t_y/this.m__actualHeight*(float)this.m__imageRealHeight;
				this.m__capW=t_w/this.m__actualWidth*(float)this.m__imageRealWidth;
				this.m__capH=t_h/this.m__actualHeight*(float)this.m__imageRealHeight;
			}
		}
	}
	/**
	 * Builds a centred middle of the given display size: a 200-px source with capW 100 gives capX
	 * 50.
	 */
	public final void p_SetScale92(float t_w,float t_h){
		if(!this.m__loaded){
			bb_std_lang.error("[sImage::SetRenderArea] target not loaded");
		}else{
			if(t_w!=0.0f && t_h!=0.0f){
				this.m__scale9=true;
				this.m__capW=t_w/this.m__actualWidth*(float)this.m__imageRealWidth;
				this.m__capH=t_h/this.m__actualHeight*(float)this.m__imageRealHeight;
				this.m__capX=((float)this.m__imageRealWidth-this.m__capW)/2.0f;
				this.m__capY=((float)this.m__imageRealHeight-this.m__capH)/2.0f;
			}
		}
	}
	/**
	 * Turns off nine-slice drawing; the cap values are kept.
	 */
	public final void p_SetScale93(){
		this.m__scale9=false;
	}
}
