/*
 * Groups several image sheets, each loaded by path, and looks up sprite frames across them by
 * group name and frame id. Lookups scan the sheets in the order they were added, and the first
 * sheet that has the group wins. The last successful frame lookup is cached in three fields that
 * GetFrame and GetWidth share and that Discard clears. Loaded and bound status are true only when
 * the list is non-empty and every sheet reports true. ReactiveSheet moves sheets whose reference
 * count is zero from the resource manager's discard list back into its loading list.
 */
package com.jalmeno.mjdld;

class c_sSpriteSheet extends c_sBaseObject {
	c_List8 m_sheetList;
	c_List12 m_pathList;
	String m__find_last_name;
	int m__find_last_frameid;
	c_sSpriteFrame m__find_last_frame;
	boolean m__binary;
	/**
	 * Each sheet with zero references is taken off the global discard list, appended to the
	 * loading list and given a reference.
	 */
	public final void p_ReactiveSheet(){
		c_Enumerator6 t_ = this.m_sheetList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sImageSheet t_node = t_.p_NextObject();
			if(t_node.m__refCount==0){
				bb_resource.g_resmanager.m__resDiscard.p_Remove2(t_node);
				bb_resource.g_resmanager.m__resLoading.p_AddLast(t_node);
				t_node.p_AddRef();
			}
		}
	}
	c_sSpriteSheet(){
		this.m_sheetList=(new c_List8()).m_List_new();
		this.m_pathList=(new c_List12()).m_List_new();
		this.m__find_last_name="";
		// An empty name, frame id -1 and a null frame together mean nothing is cached.
		this.m__find_last_frameid=-1;
		this.m__find_last_frame=null;
		this.m__binary=false;
	}
	public final c_sSpriteSheet m_sSpriteSheet_new(){
		super.m_sBaseObject_new();
		return this;
	}
	/**
	 * The path list is appended only when the sheet loads, so it stays parallel to the sheet list;
	 * a failed load reports an error and adds nothing.
	 */
	public final void p_Add3(String t_path){
		c_sImageSheet t_node=bb_spritesheet.g_LoadImageSheet(t_path);
		if(t_node==null){
			bb_std_lang.error("[sSpriteSheet]"+t_path+" not exist");
		}else{
			this.m_sheetList.p_AddLast8(t_node);
			this.m_pathList.p_AddLast12(t_path);
		}
	}
	public final c_sSpriteFrameGroup p_GetFrameGroup(String t_groupname){
		c_sSpriteFrameGroup t_node;
		for(c_Node14 t_obj=this.m_sheetList.p__Begin();t_obj!=null;t_obj=t_obj.p__Next()){
			t_node=t_obj.m__data.p_GetFrameGroup(t_groupname);
			if(t_node!=null){
				return t_node;
			}
		}
		t_node=null;
		return t_node;
	}
	/**
	 * Example: calling GetFrame("run",2) twice scans the sheets once and returns the cached frame
	 * the second time. A miss is not cached and returns null.
	 */
	public final c_sSpriteFrame p_GetFrame(String t_groupname,int t_frameid){
		c_sSpriteFrame frame=null;
		// reuse the cached result of the previous lookup when it matches
		if(this.m__find_last_name.compareTo(t_groupname)==0 && this.m__find_last_frameid==t_frameid && this.m__find_last_frame!=null){
			frame=this.m__find_last_frame;
		}else{
			c_sSpriteFrameGroup t_temp=this.p_GetFrameGroup(t_groupname);
			if(t_temp!=null){
				c_sSpriteFrame t_frame=t_temp.p_GetFrame2(t_frameid);
				if(t_frame!=null){
					this.m__find_last_frame=t_frame;
					this.m__find_last_name=t_groupname;
					this.m__find_last_frameid=t_frameid;
					frame=this.m__find_last_frame;
				}
			}
		}
		return frame;
	}
	/**
	 * An empty list counts as not loaded; the first sheet whose IsLoaded returns 0 ends the scan
	 * with false.
	 */
	public final boolean p_IsLoaded(){
		boolean loaded=false;
		if(this.m_sheetList!=null && !this.m_sheetList.p_IsEmpty()){
			for(c_Node14 t_obj=this.m_sheetList.p__Begin();t_obj!=null;t_obj=t_obj.p__Next()){
				if(t_obj.m__data.p_IsLoaded()==0){
					return loaded;
				}
			}
			loaded=true;
		}
		return loaded;
	}
	/**
	 * Example: sheets with paths a and b give "[a,b,]", with a trailing comma.
	 */
	public final String p_GetListName(){
		String t_ret="";
		for(c_Node14 t_obj=this.m_sheetList.p__Begin();t_obj!=null;t_obj=t_obj.p__Next()){
			t_ret=t_ret+t_obj.m__data.m__path+",";
		}
		return "["+t_ret+"]";
	}
	public final void p_Discard(){
		c_Enumerator6 t_=this.m_sheetList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sImageSheet t_obj=t_.p_NextObject();
			t_obj.p_Discard();
		}
		// The cached frame belongs to a sheet just discarded, so the cache is reset.
		this.m__find_last_name="";
		this.m__find_last_frameid=-1;
		this.m__find_last_frame=null;
	}
	public final boolean p_IsBinded(){
		boolean binded=false;
		if(this.m_sheetList!=null && !this.m_sheetList.p_IsEmpty()){
			for(c_Node14 t_obj=this.m_sheetList.p__Begin();t_obj!=null;t_obj=t_obj.p__Next()){
				if(t_obj.m__data.p_IsBinded()==0){
					return binded;
				}
			}
			binded=true;
		}
		return binded;
	}
	public final void p_Bind(){
		for(c_Node14 t_obj=this.m_sheetList.p__Begin();t_obj!=null;t_obj=t_obj.p__Next()){
			if(t_obj.m__data.p_IsBinded()==0){
				t_obj.m__data.p_Bind();
			}
		}
	}
	/**
	 * The path list is empty exactly when no sheet was added, so this rejects an empty sheet set.
	 */
	public final void p_Mount(){
		if(this.m_pathList.p_IsEmpty()){
			bb_std_lang.error("[sSpriteSheet::Mount] empty sheet]");
		}else{
			c_Enumerator6 t_=this.m_sheetList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sImageSheet t_node=t_.p_NextObject();
				if(t_node.p_IsMounted()<=0){
					t_node.p_Mount();
				}
			}
		}
	}
	public final void p_UnMount(){
		this.p_Discard();
	}
	/**
	 * Shares the lookup cache with GetFrame. It returns -1 when the group or frame is missing and
	 * truncates the clip width to int.
	 */
	public final int p_GetWidth(String t_groupname,int t_frameid){
		int width=-1;
		if(this.m__find_last_name.compareTo(t_groupname)==0 && this.m__find_last_frameid==t_frameid && this.m__find_last_frame!=null){
			width=(int)this.m__find_last_frame.m_boundClipper.p_width();
		}else{
			c_sSpriteFrameGroup t_temp=this.p_GetFrameGroup(t_groupname);
			if(t_temp!=null){
				c_sSpriteFrame t_frame=t_temp.p_GetFrame2(t_frameid);
				if(t_frame!=null){
					this.m__find_last_frame=t_frame;
					this.m__find_last_name=t_groupname;
					this.m__find_last_frameid=t_frameid;
					width=(int)t_frame.m_boundClipper.p_width();
				}
			}
		}
		return width;
	}
}
