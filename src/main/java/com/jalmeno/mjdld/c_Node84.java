package com.jalmeno.mjdld;

/**
 * Tree node with an int key and a c_sGift value. m_color is -1 for red, 1 for black.
 */
class c_Node84
{
	int m_key;
	c_Node84 m_right;
	c_Node84 m_left;
	c_sGift m_value;
	int m_color;
	c_Node84 m_parent;
	public c_Node84()
	{
		super();
		this.m_key = 0;
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
	public final c_Node84 m_Node_new(int t_key,c_sGift t_value,int t_color,c_Node84 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
