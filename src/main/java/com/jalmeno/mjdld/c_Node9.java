package com.jalmeno.mjdld;

/**
 * Tree node with a String key and a c_Rectangle value. m_color is -1 for red, 1 for black.
 */
class c_Node9
{
	String m_key;
	c_Node9 m_right;
	c_Node9 m_left;
	c_Rectangle m_value;
	int m_color;
	c_Node9 m_parent;
	public c_Node9()
	{
		super();
		this.m_key = "";
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
}
