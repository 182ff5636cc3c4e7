/*
 * Holds a buff's id, property, three parameters and two timing values.
 */
package com.jalmeno.mjdld;

class c_sBuff{
	int m_id=0;
	int m_lastinground=0;
	int m_pro=0;
	int m_param1=0;
	int m_param2=0;
	int m_param3=0;
	int m_activetime=0;

	public final c_sBuff m_sBuff_new(){
		return this;
	}
}
