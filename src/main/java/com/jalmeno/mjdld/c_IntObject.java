/*
 * Holds one int as an object; c_JSONData reads integer token values through m_value.
 */
package com.jalmeno.mjdld;

class c_IntObject extends Object{
	int m_value;
	public c_IntObject(){
		m_value=0;
	}
	public final c_IntObject m_IntObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
}
