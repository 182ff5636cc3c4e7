package com.jalmeno.mjdld;

/**
 * Map from String keys to c_Rectangle values: a red-black tree ordered by the subclass's compare, so
 * enumeration runs in key order.
 */
abstract class c_Map4
{
	c_Node9 m_root=null;
	public final c_Map4 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Node9 p_FindNode(String t_key){
		c_Node9 t_node=m_root;
		while(t_node!=null){
			int t_cmp=this.p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return null;
	}
	public final boolean p_Contains3(String t_key){
		return p_FindNode(t_key)!=null;
	}
	public final c_Rectangle p_Get(String t_key){
		c_Node9 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
}
