/*
 * Abstract base offering only a chainable init and an int comparison.
 */
package com.jalmeno.mjdld;

abstract class c_Map97
{
	public final c_Map97 m_Map_new(){
		return this;
	}
	public abstract int p_Compare3(int t_lhs,int t_rhs);
}
