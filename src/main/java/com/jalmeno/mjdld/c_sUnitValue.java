/*
 * Holds one value in int, float, boolean or string slots, plus a type code and an update tick.
 */
package com.jalmeno.mjdld;

//CLASS: sUnitValue
class c_sUnitValue{
	boolean m_value_bool;
	float m_value_float;
	int m_value_int;
	String m_value_string;
	int m_type;
	int m_updateTick;
	public final c_sUnitValue m_sUnitValue_new(){
		m_value_int=0;
		m_type=0;
		m_value_float=0.0f;
		m_value_bool=false;
		m_value_string="";
		m_updateTick=0;
		return this;
	}
}
