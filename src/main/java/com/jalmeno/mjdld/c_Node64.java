/*
 * Binary search tree node mapping String keys to int values; p_Count2 totals this subtree's nodes,
 * p_NextNode steps to the next key in order via parent links, and p_Key and p_Value read the
 * stored pair.
 */
package com.jalmeno.mjdld;

/**
 * Tree node with a String key and an int value. m_color is -1 for red, 1 for black.
 */
class c_Node64
{
	String m_key;
	c_Node64 m_right;
	c_Node64 m_left;
	int m_value;
	int m_color;
	c_Node64 m_parent;
	public c_Node64()
	{
		super();
		this.m_key = "";
		this.m_right = null;
		this.m_left = null;
		this.m_value = 0;
		this.m_color = 0;
		this.m_parent = null;
	}
	/**
	 * Child links stay null and t_parent is not updated to point back at this node.
	 */
	public final c_Node64 m_Node_new(String t_key,int t_value,int t_color,c_Node64 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final int p_Count2(int t_n)
	{
		if(this.m_left!=null){
			t_n=this.m_left.p_Count2(t_n);
		}
		if(this.m_right!=null){
			t_n=this.m_right.p_Count2(t_n);
		}
		// A lone leaf given t_n=0 returns 1; each parent adds one after its children.
		return t_n+1;
	}
	public final String p_Key()
	{
		return this.m_key;
	}
	public final c_Node64 p_NextNode()
	{
		c_Node64 t_node;
		c_Node64 t_parent;
		if(this.m_right!=null){
			t_node=this.m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			t_parent=t_node;
		}else{
			t_node=this;
			t_parent=this.m_parent;
			// The first ancestor entered from its left child is next; reaching a null parent means
			// the largest key.
			while(t_parent!=null && t_node==t_parent.m_right){
				t_node=t_parent;
				t_parent=t_parent.m_parent;
			}
		}
		return t_parent;
	}
	public final int p_Value()
	{
		return this.m_value;
	}
}
