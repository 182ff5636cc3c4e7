package com.jalmeno.mjdld;

/**
 * Tree node with an int key and a c_sBuffInfo value. m_color is -1 for red, 1 for black.
 */
class c_Node127
{
	int m_key;
	c_Node127 m_right;
	c_Node127 m_left;
	c_sBuffInfo m_value;
	int m_color;
	c_Node127 m_parent;
	public c_Node127()
	{
		super();
		this.m_key = 0;
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
	public final c_Node127 m_Node_new(int t_key,c_sBuffInfo t_value,int t_color,c_Node127 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
