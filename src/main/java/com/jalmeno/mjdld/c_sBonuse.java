/*
 * Holds one bonus entry: an open level, a property name, a value and its increment.
 */
package com.jalmeno.mjdld;

class c_sBonuse{
	int m_openlv=0;
	String m_pro="";
	float m_val=.0f;
	float m_valadd=.0f;

	public final c_sBonuse m_sBonuse_new(){
		return this;
	}
}
