/*
 * Represents an image whose surface comes either from the resource manager (Load, Load2) or from
 * Create4444. The surface is split into frames and flags are applied in OnLoaded, which runs as
 * soon as the surface is available: at once if the resource is already loaded, otherwise from the
 * first Loaded call that finds it ready. Flag bits trim one pixel from each edge (2 horizontal, 4
 * vertical) and centre the handle (1). Bit 65536 is set when a single frame covers the whole
 * surface. Pixel editing needs the order Lock, SetPixel32, Unlock, and Width, Height and Locked
 * return -1 until the image is loaded.
 */
package com.jalmeno.mjdld;

class c_Image
{
	c_Image() {}
	/**
	 * The requested frame count, frame size and flags are kept here until OnLoaded can use them.
	 */
	int m__frames=0;
	int m__frames_w=0;
	int m__frames_h=0;
	int m__flags=0;
	c_ResourceNode_Image m__resource=null;
	xdSurface m_surface=null;
	c_Frame[] m_frames=new c_Frame[0];
	int m_width=0;
	int m_height=0;
	int m_flags=0;
	/**
	 * Handle offset, either set by SetHandle or centred by flag bit 1.
	 */
	float m_tx=0.0f;
	float m_ty=0.0f;
	/**
	 * True only for surfaces made by Create4444; Loaded then reports 1 at once, and Discard frees
	 * the surface itself.
	 */
	boolean m__createSelf=false;
	boolean m__discard=false;
	public final c_Image m_Image_new(){
		return this;
	}
	/**
	 * And-ing with -2 clears bit 1, so a manual handle overrides centring; the centring call in
	 * ApplyFlags clears it too, so bit 1 never stays set in m_flags.
	 */
	public final void p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		this.m_flags&=-2;
	}
	public final void p_ApplyFlags(int t_iflags){
		this.m_flags=t_iflags;
		// Example: a 32-wide frame at x=64 becomes 30 wide at x=65, dropping one pixel from each
		// side; bit 4 does the same vertically.
		if((this.m_flags&2)!=0){
			c_Frame[] t_=this.m_frames;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_Frame t_f=t_[t_2];
				t_2=t_2+1;
				t_f.m_x+=1;
			}
			this.m_width-=2;
		}
		if((this.m_flags&4)!=0){
			c_Frame[] t_3=this.m_frames;
			int t_4=0;
			while(t_4<bb_std_lang.length(t_3)){
				c_Frame t_f2=t_3[t_4];
				t_4=t_4+1;
				t_f2.m_y+=1;
			}
			this.m_height-=2;
		}
		// Centring runs after trimming, so it uses the trimmed size: a width of 30 puts the handle
		// at 15.
		if((this.m_flags&1)!=0){
			p_SetHandle(((float)(this.m_width))/2.0f,((float)(this.m_height))/2.0f);
		}
		// This holds only with one frame at the origin and no trimming, because trimming moves x
		// or y to 1.
		if(bb_std_lang.length(this.m_frames)==1 && this.m_frames[0].m_x==0 && this.m_frames[0].m_y==0 && this.m_width==this.m_surface.Width() && this.m_height==this.m_surface.Height()){
			this.m_flags|=65536;
		}
	}
	public final void p_OnLoaded(){
		if(this.m__resource!=null){
			this.m_surface=this.m__resource.m__surface;
		}
		this.m_frames=new c_Frame[this.m__frames];
		// Strip layout: with no frame size, the width is split evenly, e.g. 128 wide with 4 frames
		// gives x=0,32,64,96. The frame count must be at least 1 here.
		if(this.m__frames_w==0 && this.m__frames_h==0){
			this.m_width=this.m_surface.Width()/this.m__frames;
			this.m_height=this.m_surface.Height();
			for(int t_i=0;t_i<this.m__frames;t_i=t_i+1){
				this.m_frames[t_i]=new c_Frame().m_Frame_new(t_i*this.m_width,0);
			}
		}else{
			this.m_width=this.m__frames_w;
			this.m_height=this.m__frames_h;
			int t_ix=0;
			int t_iy=0;
			for(int t_i2=0;t_i2<this.m__frames;t_i2=t_i2+1){
				// Grid layout wraps to the next row when a frame would overflow, e.g. 40x40 frames
				// on a 100-wide surface go to (0,0), (40,0), then (0,40).
				if(t_ix+this.m_width>this.m_surface.Width()){
					t_ix=0;
					t_iy+=this.m_height;
				}
				this.m_frames[t_i2]=new c_Frame().m_Frame_new(t_ix,t_iy);
				t_ix+=this.m_width;
			}
		}
		p_ApplyFlags(this.m__flags);
	}
	public final c_Image p_Load(String t_path,int t_nframes,int t_iflags, int t_async){
		this.m__frames=t_nframes;
		this.m__frames_w=0;
		this.m__frames_h=0;
		this.m__flags=t_iflags;
		this.m__resource=bb_resource.g_resmanager.p_AddImage(t_path);
		// If the resource is not ready yet, OnLoaded is deferred until a later Loaded call.
		if(this.m__resource.p_IsLoaded()!=0){
			p_OnLoaded();
		}
		return this;
	}
	public final c_Image p_Load2(String t_path,int t_frameWidth,int t_frameHeight,int t_nframes,int t_iflags, int t_async){
		this.m__frames=t_nframes;
		this.m__frames_w=t_frameWidth;
		this.m__frames_h=t_frameHeight;
		this.m__flags=t_iflags;
		this.m__resource=bb_resource.g_resmanager.p_AddImage(t_path);
		if(this.m__resource.p_IsLoaded()!=0){
			p_OnLoaded();
		}
		return this;
	}
	public final c_Image p_Create4444(int t_w,int t_h){
		this.m_surface=bb_graphics.g_context.m_device.CreateSurface4444(t_w,t_h);
		// Returns null when the device cannot create the surface, leaving the image without
		// frames.
		if(this.m_surface==null){
			return null;
		}
		this.m__createSelf=true;
		this.m__frames=1;
		this.m__frames_w=0;
		this.m__frames_h=0;
		this.m__flags=m_DefaultFlags;
		p_OnLoaded();
		return this;
	}
	public final int p_Loaded(){
		if(this.m__createSelf){
			return 1;
		}
		// The null surface check makes OnLoaded run only once, on the first call after the
		// resource finishes.
		if(this.m_surface==null && this.m__resource!=null){
			if(this.m__resource.p_IsLoaded()!=0){
				p_OnLoaded();
				return 1;
			}else{
				return 0;
			}
		}
		if(this.m__resource!=null){
			return this.m__resource.p_IsLoaded();
		}
		return 0;
	}
	public final int p_Locked(){
		if(p_Loaded()==0){
			return -1;
		}
		return this.m_surface.Locked();
	}
	public final void p_Lock(){
		// When the image is not loaded, Locked gives -1, so this test fails and the next branch
		// reports "not loaded".
		if(p_Locked()==1){
			bb_std_lang.error("Surface not unlocked Pls UnlcokImage");
		}else{
			if(p_Loaded()==0){
				bb_std_lang.error("Surface not loaded");
			}else{
				bb_graphics.g_context.m_device.Native_ImageLock(this.m_surface);
			}
		}
	}
	public final int p_Width(){
		if(p_Loaded()==0){
			return -1;
		}
		return this.m_width;
	}
	public final int p_Height(){
		if(p_Loaded()==0){
			return -1;
		}
		return this.m_height;
	}
	public final void p_SetPixel32(int t_x,int t_y,int t_color,boolean t_blend){
		if(p_Locked()==0){
			bb_std_lang.error("Surface not locked Pls LockImage first!");
		}else{
			bb_graphics.g_context.m_device.Native_ImagePutPixel(this.m_surface,t_x,t_y,t_color,t_blend);
		}
	}
	public final void p_Unlock(){
		if(p_Locked()==0){
			bb_std_lang.error("Surface not locked Pls LockImage first!");
		}else{
			bb_graphics.g_context.m_device.Native_ImageUnlock(this.m_surface);
		}
	}
	public final void p_Clear(int t_color,c_Rectangle t_rect){
		if(p_Loaded()==0){
			bb_std_lang.error("Surface not loaded");
			return;
		}
		// The current colour is saved here and restored at the end, so clearing leaves the
		// caller's drawing colour unchanged.
		bb_graphics.g_GetColor3(bb_graphics.g__tmpColor);
		bb_graphics.g_SetColor(t_color);
		if(t_rect==null){
			bb_graphics.g_context.m_device.Native_ImageClear(this.m_surface);
		}else{
			int t__x;
			int t__y;
			int t__width;
			int t__height;
			if(t_rect==null){
				t__x=0;t__y=0;t__width=p_Width();t__height=p_Height();
			}else{
				t__x=(int)(t_rect.p_x());t__y=(int)(t_rect.p_y());t__width=(int)(t_rect.p_width());t__height=(int)(t_rect.p_height());
			}
			boolean t_needunlock=false;
			if(p_Locked()==0){
				t_needunlock=true;
				p_Lock();
			}
			// Bounds are inclusive: x=2 with width 3 fills columns 2, 3 and 4.
			int t_ix=0;
			int t_iy=t__y;
			while(t_iy<=t__y+t__height-1){
				t_ix=t__x;
				while(t_ix<=t__x+t__width-1){
					p_SetPixel32(t_ix,t_iy,t_color,false);
					t_ix+=1;
				}
				t_iy+=1;
			}
			// The image is unlocked only if this method locked it, so a lock the caller already
			// held stays in place.
			if(t_needunlock){
				p_Unlock();
			}
		}
		bb_graphics.g_SetColor2(bb_graphics.g__tmpColor);
	}
	public final void p_Discard(){
		if(this.m__createSelf && this.m_surface!=null){
			this.m_surface.Discard();
		}
		if(this.m__resource!=null){
			this.m__resource.p_Discard();
			this.m__resource=null;
		}else{
			// Without a resource, the surface reference is dropped and the image is marked
			// discarded.
			this.m_surface=null;
			this.m__discard=true;
		}
	}
	/**
	 * Flags applied by Create4444.
	 */
	static int m_DefaultFlags;
}
