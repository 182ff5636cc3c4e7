package com.jalmeno.mjdld;

/**
 * Tree node with an int key and a c_sOccupation value. m_color is -1 for red, 1 for black.
 */
class c_Node139
{
	int m_key;
	c_Node139 m_right;
	c_Node139 m_left;
	c_sOccupation m_value;
	int m_color;
	c_Node139 m_parent;
	public c_Node139()
	{
		super();
		this.m_key = 0;
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
}
