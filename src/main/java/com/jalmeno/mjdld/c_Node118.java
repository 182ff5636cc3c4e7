/*
 * Binary tree node keyed by a String, holding a c_sHeroComboCfg, with parent and child links and a
 * color tag.
 */
package com.jalmeno.mjdld;

class c_Node118
{
	String m_key;
	c_Node118 m_right;
	c_Node118 m_left;
	c_sHeroComboCfg m_value;
	int m_color;
	c_Node118 m_parent;
	public c_Node118()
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
	 * Sets key, value, color and parent; the child links stay null, so the node starts as a leaf.
	 */
	public final c_Node118 m_Node_new(String t_key,c_sHeroComboCfg t_value,int t_color,c_Node118 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node118 m_Node_new2()
	{
		return this;
	}
}
