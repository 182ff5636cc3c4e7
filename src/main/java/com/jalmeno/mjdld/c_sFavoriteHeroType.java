/*
 * Plain record of a level, a value and a type string, all zero or empty by default.
 */
package com.jalmeno.mjdld;

class c_sFavoriteHeroType{
	int m_lv=0;
	int m_val=0;
	String m_type="";
	public final c_sFavoriteHeroType m_sFavoriteHeroType_new(){
		return this;
	}
}
