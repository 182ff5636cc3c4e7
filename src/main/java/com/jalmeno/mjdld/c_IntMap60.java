/*
 * Runs the c_Map84 setup and returns this; p_Compare3 orders ints as lhs minus rhs, so (3,7) gives
 * -4.
 */
package com.jalmeno.mjdld;

class c_IntMap60 extends c_Map84
{
	c_IntMap60() {}
	public final c_IntMap60 m_IntMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare3(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
