/*
 * Owns four resource holders: a loading queue, a sprite sheet, an animation set and a media
 * manager. Each one is built by its own method, the first three from a comma-separated file list.
 * p_Discard releases all four, and p_Update only advances the loading queue.
 */
package com.jalmeno.mjdld;

class c_sBaseRes{
	/**
	 * Each holder is nulled after discarding, so a second call only releases what is still held.
	 */
	public final int p_Discard(){
	    if(m_gameRes!=null){
			m_gameRes.p_Discard();
			m_gameRes=null;
		}
		if(m_imgRes!=null){
			m_imgRes.p_Discard();
			m_imgRes=null;
		}
		if(m_aniRes!=null){
			m_aniRes.p_Discard();
			m_aniRes=null;
		}
		if(m_mediamgr!=null){
			m_mediamgr.p_Discard();
			m_mediamgr=null;
		}
		return 0;

	}
	public final c_sBaseRes m_sBaseRes_new(){
		
		return this;	
	}
	c_sResourceQueue m_gameRes;
	c_sCocoStudioAnimation m_aniRes;
	c_sMediaMgr m_mediamgr;
	c_sSpriteSheet m_imgRes;
	c_sBaseRes(){
		m_gameRes=null;
		m_aniRes=null;
		m_mediamgr=null;
		m_imgRes=null;
		
	}
	/**
	 * Splits the list on commas and queues each entry in order, so "a.png,b.png" queues two files;
	 * with t_autostart false the queue waits until p_Start4 is called on it.
	 */
	public final int p_CreateGameRes(String t_name, String t_list, boolean t_autostart){
		this.m_gameRes=(new c_sResourceQueue()).m_sResourceQueue_new();
		this.m_gameRes.m__name=t_name;
		this.m_gameRes.m__start=t_autostart;
		this.m_gameRes.m__finish=false;
		String[] comTemp2=bb_std_lang.emptyStringArray;
		String[] t_filelist=bb_std_lang.split(t_list,",");
		for(int t_i=0;t_i<=bb_std_lang.length(t_filelist)-1;t_i=t_i+1){
			this.m_gameRes.p_PushFile(t_filelist[t_i]);
		}
		if(this.m_gameRes.m__start){
			this.m_gameRes.p_Start4();
		}
		return 0;
	}
	/**
	 * Builds a new sprite sheet and adds each comma-separated entry; p_InitAniRes does the same
	 * for animations.
	 */
	public final int p_InitGameRes(String t_list){
		this.m_imgRes=(new c_sSpriteSheet()).m_sSpriteSheet_new();
		String[] comTemp3=bb_std_lang.emptyStringArray;
		String[] t_filelist=bb_std_lang.split(t_list,",");
		for(int t_i=0;t_i<=bb_std_lang.length(t_filelist)-1;t_i=t_i+1){
			this.m_imgRes.p_Add3(t_filelist[t_i]);
		}
		return 0;
	}
	public final int p_InitAniRes(String t_list){
		
		this.m_aniRes=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
		String[] comTemp4=bb_std_lang.emptyStringArray;
		String[] t_filelist=bb_std_lang.split(t_list,",");
		
		for(int t_i=0;t_i<=bb_std_lang.length(t_filelist)-1;t_i=t_i+1){
			this.m_aniRes.p_Add3(t_filelist[t_i]);
		}		
		return 0;
	}
	/**
	 * Discards any earlier media manager first, so repeated calls keep only one.
	 */
	public final int p_InitSound(){
		if(m_mediamgr!=null){
			m_mediamgr.p_Discard();
			m_mediamgr=null;
		}
		m_mediamgr=(new c_sMediaMgr()).m_sMediaMgr_new();
		m_mediamgr.p_Init3(true);
		return 0;
	}
	/**
	 * Only the loading queue is advanced here; the other holders are not touched.
	 */
	public final int p_Update(){
		if(this.m_gameRes!=null){
			this.m_gameRes.p_Update();
		}
		return 0;
	}
}
