/*
 * Boxes a single float for use where an object is needed; the int initializer converts by cast,
 * and ToString formats with String.valueOf.
 */
package com.jalmeno.mjdld;

class c_FloatObject extends Object{
	float m_value;
	public c_FloatObject(){
		m_value=.0f;
	}
	public final c_FloatObject m_FloatObject_new(int t_value){
		m_value=(float)(t_value);
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value){
		m_value=t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
	public final float p_ToFloat(){
		return m_value;
	}
}
