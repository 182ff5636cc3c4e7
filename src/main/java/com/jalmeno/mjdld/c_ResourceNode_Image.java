/*
 * Resource node for one image surface. The constructor fixes the path, sets type 0 and registers
 * the node in the loading list. Mount loads the surface and calls the base Mount only on success.
 * IsLoaded and IsBinded report the surface state, or 0 when there is no surface, and Bind binds
 * it.
 */
package com.jalmeno.mjdld;

class c_ResourceNode_Image extends c_ResourceNode{
	xdSurface m__surface=null;
	public final c_ResourceNode_Image m_ResourceNode_Image_new(String t_path){
		super.m_ResourceNode_new();
		this.m__path=bb_resource.g_resmanager.p_FixPath(t_path);
		this.m__type=0;
		bb_resource.g_resmanager.m__resLoading.p_AddLast(this);
		return this;
	}
	public final c_ResourceNode_Image m_ResourceNode_Image_new2(){
		super.m_ResourceNode_new();
		return this;
	}
	public final int p_IsLoaded(){
		int t_lstate=0;
		t_lstate = m__surface!=null?m__surface.Loaded():0;
		return t_lstate;
	}
	public final void p_Mount(){
		if(this.m__mount==1){
			bb_std_lang.error("[ResourceNode_Image::Mount can't mount]");
			return;
		}
		this.m__surface=bb_graphics.g__LoadSurface(this.m__path);
		if(this.m__surface==null){
			bb_std_lang.error("[core::ResourceNode_Image::Mount failed]" + this.m__path);
			return;
		}
		super.p_Mount();
	}
	public final int p_IsBinded(){
		int t_lstate=0;
		t_lstate= m__surface!=null?m__surface.Binded():0;
		return t_lstate;
	}
	public final void p_Bind(){
		if(this.m__surface!=null){
			this.m__surface.ToBindImage();
		}
	}
	public final void p_UnMount(){
		// With m__mount at -1 nothing happens, and at 0 only an error is raised. Any other value
		// discards the surface before the base UnMount.
		switch(this.m__mount){
			case -1:
				break;
			case 0:
				bb_std_lang.error("[ResourceNode_Image::UnMount can't unmount]");
				break;
			default:
				if(this.m__surface!=null){
					this.m__surface.Discard();
					this.m__surface=null;
				}
				super.p_UnMount();
		}
	}
}
