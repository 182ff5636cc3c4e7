/*
 * Binary tree node keyed by an int, holding a c_sStaraward, with an in-order successor walk over
 * the parent links.
 */
package com.jalmeno.mjdld;

class c_Node111
{
	c_Node111 m_left;
	c_Node111 m_right;
	c_Node111 m_parent;
	c_sStaraward m_value;
	int m_key;
	int m_color;
	public c_Node111()
	{
		super();
		this.m_left = null;
		this.m_right = null;
		this.m_parent = null;
		this.m_value = null;
		this.m_key = 0;
		this.m_color = 0;
	}
	public final c_Node111 m_Node_new(int t_key,c_sStaraward t_value,int t_color,c_Node111 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node111 m_Node_new2()
	{
		return this;
	}
	/**
	 * Returns the next node in key order, or null after the last: the leftmost node of the right
	 * subtree if present, otherwise the first ancestor reached from its left side.
	 */
	public final c_Node111 p_NextNode()
	{
		c_Node111 t_node;
		c_Node111 t_parent;
		if(this.m_right!=null){
			t_node=this.m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			t_parent=t_node;
		}else{
			t_node=this;
			t_parent=this.m_parent;
			while(t_parent!=null && t_node==t_parent.m_right){
				t_node=t_parent;
				t_parent=t_parent.m_parent;
			}
		}
		return t_parent;
	}
}
