package com.jalmeno.mjdld;

/**
 * Tree node with a String key and a c_sLvUpAward value. m_color is -1 for red, 1 for black.
 */
class c_Node66
{
	String m_key;
	c_Node66 m_right;
	c_Node66 m_left;
	c_sLvUpAward m_value;
	int m_color;
	c_Node66 m_parent;
	public c_Node66()
	{
		super();
		this.m_key = "";
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
	public final c_Node66 m_Node_new(String t_key,c_sLvUpAward t_value,int t_color,c_Node66 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
