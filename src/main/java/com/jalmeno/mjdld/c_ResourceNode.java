/*
 * Base resource entry holding a path, a reference count and a mount state. m__mount is -1 before
 * the first mount, 1 while mounted and 0 after unmounting. p_IsReady needs both p_IsLoaded and
 * p_IsBinded to return 1. The base p_IsLoaded returns 0, so only an overriding subclass can become
 * ready.
 */
package com.jalmeno.mjdld;

class c_ResourceNode
{
	int m__mount = -1;
	String m__path = "";
	int m__refCount = 0;
	int m__type = -1;
	int m__existtimer = -1;
	boolean m__forever = false;
	boolean m__binary = false;
	int m__removetimer = -1;
	boolean m__parser = false;
	
	public int p_IsMounted(){
		return m__mount;
	}
	public final void p___OnAddRef(){
	}
	public final void p_AddRef(){
		// A negative count is reset to 1 without calling the add hook.
		if(m__refCount<0){
			m__refCount = 1;
		}else{
			m__refCount += 1;
			this.p___OnAddRef();
		}
	}
	public final c_ResourceNode m_ResourceNode_new(){
		return this;
	}
	public int p_IsLoaded(){
		return 0;
	}
	public int p_IsBinded(){
		return 1;
	}
	public final int p_IsReady(){
		if(this.p_IsLoaded()==1 && this.p_IsBinded()==1){
			return 1;
		}
		return 0;
	}
	public void p_Mount(){
		if(m__mount==1){
			bb_std_lang.error("[ResourceNode::already mounted] " + m__path);
		}else{
			// Mounting sets an expiry 30000 ticks past the current graphics context timer.
			m__existtimer = bb_graphics.g_context.m_timer + 30000;
			m__mount = 1;
		}
	}
	public void p_Bind(){
	}
	public void p_UnMount(){
		if(m__mount==0){
			bb_std_lang.error("[ResourceNode::already unmounted] " + m__path);
		}else{
			m__mount = 0;
		}
	}
	public final void p___OnRemoveRef(){
	}
	public final void p_RemoveRef(){
		m__refCount -= 1;
		// When the last reference goes, the node leaves the map and the loading list and is
		// unmounted. It is kept in the discard list for revival only if m__forever is set.
		if(m__refCount==0){
			m__removetimer = bb_graphics.g_context.m_timer + 60000;
			bb_resource.g_resmanager.m__resMap.p_Remove(m__path);
			bb_resource.g_resmanager.m__resLoading.p_Remove2(this);
			p_UnMount();
			if(this.m__forever){
				bb_resource.g_resmanager.m__resDiscard.p_AddLast(this);
			}else{
				bb_resource.g_resmanager.m__resDiscard.p_Remove2(this);
			}
		}
		// Checked after the decrement, so an extra release past zero is reported here.
		if(m__refCount<0){
			bb_std_lang.error("RefCount error: " + m__path + "," + String.valueOf(m__refCount));
		}
		this.p___OnRemoveRef();
	}
	public final void p___OnDiscard(){
	}
	public final void p_Discard(){
		this.p_RemoveRef();
		this.p___OnDiscard();
	}
}
