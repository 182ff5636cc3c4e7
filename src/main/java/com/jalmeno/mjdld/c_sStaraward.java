/*
 * Pairs a star count with an award string; both start zero or empty.
 */
package com.jalmeno.mjdld;

class c_sStaraward {
	int m_star;
	String m_award;
	c_sStaraward(){
		this.m_star=0;
		this.m_award="";
	}
	public final c_sStaraward m_sStaraward_new(){
		return this;
	}
}
