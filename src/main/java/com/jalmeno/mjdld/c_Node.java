/*
 * Binary tree node keyed by a String, holding a c_ResourceNode, with parent and child links and an
 * int color tag.
 */
package com.jalmeno.mjdld;

class c_Node
{
	c_Node m_right;
	String m_key;
	c_Node m_left;
	c_ResourceNode m_value;
	int m_color;
	c_Node m_parent;
	public c_Node()
	{
		super();
		this.m_key = "";
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
	/**
	 * Sets key, value, color and parent only, so the child links keep their null defaults and the
	 * node starts as a leaf.
	 */
	public final c_Node m_Node_new(String t_key,c_ResourceNode t_value,int t_color,c_Node t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node m_Node_new2()
	{
		return this;
	}
}
