/*
 * Pairs a liveness value with its award string; they start as 0 and empty.
 */
package com.jalmeno.mjdld;

class c_sLivenessAward{
	int m_val=0;
	String m_award="";
	public final c_sLivenessAward m_sLivenessAward_new(){
		return this;
	}
}
