/*
 * Doubly linked list node carrying a c_sPktObj; construction splices it between two neighbours and
 * p_Remove3 splices it out.
 */
package com.jalmeno.mjdld;

class c_Node12
{
	c_Node12 m__succ;
	c_Node12 m__pred;
	c_sPktObj m__data;
	public c_Node12()
	{
		super();
		this.m__succ = null;
		this.m__pred = null;
		this.m__data = null;
	}
	/**
	 * Both neighbours are dereferenced, so neither may be null.
	 */
	public final c_Node12 m_Node_new(c_Node12 t_succ,c_Node12 t_pred,c_sPktObj t_data)
	{
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}
	public final c_Node12 m_Node_new2()
	{
		return this;
	}
	/**
	 * Links the neighbours past this node but keeps this node's own links; always returns 0.
	 */
	public final int p_Remove3()
	{
		this.m__succ.m__pred = this.m__pred;
		this.m__pred.m__succ = this.m__succ;
		return 0;
	}
}
