/*
 * Loads a UI sheet through the resource cache. A cached entry whose reference count is 0 is
 * reactivated before it gains a reference, while a missing entry is constructed and referenced.
 */
package com.jalmeno.mjdld;

class bb_ui{
	public static c_sUI g_LoadCocoStudioUI(String t_path){
		c_ResourceNode t_node=bb_resource.g_resmanager.p_Find(t_path);
		c_sUI t_newnode=null;
		if(t_node!=null){
			if(t_node.m__refCount==0){
				bb_std_lang.as(c_sUI.class, t_node).p_ReactiveSheet();
			}
			t_node.p_AddRef();
			t_newnode=(c_sUI)bb_std_lang.as(c_sUI.class, t_node);
		}else{
			t_newnode=new c_sUI().m_sUI_new(t_path);
			t_newnode.p_AddRef();
		}
		return t_newnode;
	}
}
