/*
 * Red-black tree node for String keys, with an in-order successor walk that uses only child and
 * parent links.
 */
package com.jalmeno.mjdld;

/**
 * Tree node with a String key and a c_sLabel value. m_color is -1 for red, 1 for black.
 */
class c_Node97
{
	String m_key;
	c_Node97 m_right;
	c_Node97 m_left;
	c_sLabel m_value;
	int m_color;
	c_Node97 m_parent;
	public c_Node97()
	{
		super();
		this.m_key = "";
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
	public final c_Node97 m_Node_new(String t_key,c_sLabel t_value,int t_color,c_Node97 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	/**
	 * If there is a right subtree, its leftmost node comes next. Otherwise the walk climbs past
	 * each ancestor this node is a right child of, and returns the first parent reached from its
	 * left, or null after the last key. Example with root b and children a and c: a gives b, and c
	 * gives null.
	 */
	public final c_Node97 p_NextNode()
	{
		c_Node97 t_node;
		c_Node97 t_parent;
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
