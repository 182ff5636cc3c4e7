package com.jalmeno.mjdld;

/**
 * Tree node with an int key and a c_sFavoriteHeroType value. m_color is -1 for red, 1 for black.
 */
class c_Node121
{
	int m_key;
	c_Node121 m_right;
	c_Node121 m_left;
	c_sFavoriteHeroType m_value;
	int m_color;
	c_Node121 m_parent;
	public c_Node121()
	{
		super();
		this.m_key = 0;
		this.m_right = null;
		this.m_left = null;
		this.m_value = null;
		this.m_color = 0;
		this.m_parent = null;
	}
	public final c_Node121 m_Node_new(int t_key,c_sFavoriteHeroType t_value,int t_color,c_Node121 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	/**
	 * Adds this subtree's node count to t_n. From a root with two leaf children, Count2(0) returns
	 * 3. Recursion depth equals subtree height.
	 */
	public final int p_Count2(int t_n)
	{
		if(this.m_left!=null){
			t_n=this.m_left.p_Count2(t_n);
		}
		if(this.m_right!=null){
			t_n=this.m_right.p_Count2(t_n);
		}
		return t_n+1;
	}
}
