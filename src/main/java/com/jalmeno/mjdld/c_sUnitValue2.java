/*
 * Int and string value slots with a type and a tick. Its initializer is named m_sUnitValue_new.
 */
package com.jalmeno.mjdld;

//CLASS: sUnitValue2
class c_sUnitValue2{
	int m_value_int;
	String m_value_string;
	int m_updateTick;
	int m_type;
	public final c_sUnitValue2 m_sUnitValue_new(){
		m_value_int=0;
		m_value_string="";
		m_updateTick=0;
		m_type=0;
		return this;
	}
}
