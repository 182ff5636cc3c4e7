/*
 * Plain record pairing a time string and a name with an integer type id.
 */
package com.jalmeno.mjdld;

class c_sGuildPlayerLog{
	String m_DateTime="";			//时间
	String m_Name="";
	int m_typeId=0;
	public final c_sGuildPlayerLog m_sGuildPlayerLog_new(){
		return this;
	}
}
