/*
 * Keeps loaded font bases in a list and finds them by linear scan; FindFont returns the first base
 * whose name (exact string compare), size, bold and outline all match, or null so the caller
 * builds one.
 */
package com.jalmeno.mjdld;

class c_FontBaseManager extends Object{
	c_List31 m__fontList;
	public c_FontBaseManager(){
		m__fontList=(new c_List31()).m_List_new();
	}
	public final c_FontBaseManager m_FontBaseManager_new(){
		return this;
	}
	public final c_FontBase p_FindFont(String t_name,int t_size,int t_bold,int t_outline){
		for(c_Node85 t_node=m__fontList.p__Begin();t_node!=null;t_node=t_node.p__Next()){
			if(t_node.m__data.m_fontname.compareTo(t_name)==0 && t_node.m__data.m_fontbold==t_bold && t_node.m__data.m_fontsize==t_size && t_node.m__data.m_fontoutline==t_outline){
				return t_node.m__data;
			}
		}
		return null;
	}
}
