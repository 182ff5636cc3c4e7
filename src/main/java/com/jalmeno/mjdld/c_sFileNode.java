/*
 * Describes one file by name, size and check string; p_AssignFrom copies all three fields from
 * another node into this one.
 */
package com.jalmeno.mjdld;

class c_sFileNode{
	String m_Name="";
	int m_Size=0;
	String m_Check="";
	public final c_sFileNode m_sFileNode_new(){
		return this;
	}
	public final int p_AssignFrom(c_sFileNode f_other){
		this.m_Name=f_other.m_Name;
		this.m_Size=f_other.m_Size;
		this.m_Check=f_other.m_Check;
		return 0;
	}
}
