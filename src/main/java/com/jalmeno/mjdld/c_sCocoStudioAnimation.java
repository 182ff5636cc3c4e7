/*
 * Holds an ordered list of animation groups loaded by path and answers queries across them. p_Add3
 * loads a group through the CocoStudio loader and appends it, so the first group added becomes the
 * default. The loaded and bound checks return 1 only when every group reports so, which includes
 * an empty list. p_Discard discards each group, then drops the list.
 */
package com.jalmeno.mjdld;

class c_sCocoStudioAnimation extends c_sBaseObject{
	c_List17 m_animationGroupList=(new c_List17()).m_List_new();
	/**
	 * Raises an error on an empty list before reading the first entry.
	 */
	public final String p_GetDefaultAnimationGroup(){
		if(m_animationGroupList.p_IsEmpty()){
			bb_std_lang.error("[GetAnimationObjectNode:sAnimationObjectNode] no default group");
		}
		return m_animationGroupList.p_First().m_name;
	}
	/**
	 * Linear search by exact name that returns the first match, or null if none matches.
	 */
	public final c_sAnimationGroup p_GetAnimationGroup(String t_name){
		for(c_Node27 t_group=m_animationGroupList.p__Begin();t_group!=null;t_group=t_group.p__Next()){
			if(t_group.m__data.m_name.compareTo(t_name)==0){
				return t_group.m__data;
			}
		}
		return null;
	}
	public final int p_IsLoaded(){
		for(c_Node27 t_group=m_animationGroupList.p__Begin();t_group!=null;t_group=t_group.p__Next()){
			if(!((t_group.m__data.p_IsLoaded())!=0)){
				return 0;
			}
		}
		return 1;
	}
	public final c_sCocoStudioAnimation m_sCocoStudioAnimation_new(){
		super.m_sBaseObject_new();
		return this;
	}
	public final void p_Add3(String t_path){
		c_sAnimationGroup t_node=bb_cocostudioanimation.g_LoadCocoStudioAnimation(t_path);
		m_animationGroupList.p_AddLast17(t_node);
	}
	public final void p_Discard(){
		// Each group is discarded before the list is cleared and set to null, after which the
		// list-based methods cannot be used.
		c_Enumerator23 t_=this.m_animationGroupList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sAnimationGroup t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		this.m_animationGroupList.p_Clear2();
		this.m_animationGroupList=null;
		this.m__discard=true;
	}
	public final int p_IsBinded(){
		for(c_Node27 t_group=m_animationGroupList.p__Begin();t_group!=null;t_group=t_group.p__Next()){
			if(!((t_group.m__data.p_IsBinded())!=0)){
				return 0;
			}
		}
		return 1;
	}
	/**
	 * Returns the first action of the named group. Each failure path (unknown group, missing or
	 * empty action list) raises an error and returns an empty string.
	 */
	public final String p_GetDefaultAction(String t_group){
		c_sAnimationGroup t_node=p_GetAnimationGroup(t_group);
		if(t_node==null){
			bb_std_lang.error("[GetAnimationObjectNode:GetDefaultAction] no default group");
			return "";
		}
		if(t_node.m_actionList!=null){
			if(t_node.m_actionList.p_IsEmpty()){
				bb_std_lang.error("[GetAnimationObjectNode:GetDefaultAction] no default action");
				return "";
			}else{
				return t_node.m_actionList.p__Begin().m__data.m_name;
			}
		}else{
			bb_std_lang.error("[GetAnimationObjectNode:GetDefaultAction] no default action");
			return "";
		}
	}
}
