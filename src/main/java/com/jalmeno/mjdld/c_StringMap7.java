/*
 * Specializes c_Map10 for String keys, ordered by case-sensitive String.compareTo; m_StringMap_new
 * returns itself.
 */
package com.jalmeno.mjdld;

class c_StringMap7 extends c_Map10{
	public c_StringMap7() {
		super();
	}
	public final c_StringMap7 m_StringMap_new() {
		super.m_Map_new();
		return this;
	}
	public int p_Compare(String t_lhs,String t_rhs) {
		return t_lhs.compareTo(t_rhs);
	}
}
