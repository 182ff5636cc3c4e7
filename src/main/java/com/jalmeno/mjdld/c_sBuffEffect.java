/*
 * Holds one buff effect: id, name, and loop, name, offset and add settings.
 */
package com.jalmeno.mjdld;

class c_sBuffEffect{
	int m_id=0;
	String m_buffname="";
	int m_loop1=0;
	int m_name1=0;
	int m_offx1=0;
	int m_offy1=0;
	int m_isadd1=0;

	public final c_sBuffEffect m_sBuffEffect_new(){
		return this;
	}
}
