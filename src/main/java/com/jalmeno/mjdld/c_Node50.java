package com.jalmeno.mjdld;

/**
 * Tree node with a String key and a String value. m_color is -1 for red, 1 for black.
 */
class c_Node50
{
	String m_key;
	c_Node50 m_right;
	c_Node50 m_left;
	String m_value;
	int m_color;
	c_Node50 m_parent;
	public c_Node50()
	{
		super();
		this.m_key = "";
		this.m_right = null;
		this.m_left = null;
		this.m_value = "";
		this.m_color = 0;
		this.m_parent = null;
	}
	public final c_Node50 m_Node_new(String t_key,String t_value,int t_color,c_Node50 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
