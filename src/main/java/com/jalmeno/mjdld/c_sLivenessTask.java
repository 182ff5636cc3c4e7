/*
 * Describes one liveness task: id, liveness amount, name, description, link, and a dependent
 * action with one argument.
 */
package com.jalmeno.mjdld;

class c_sLivenessTask{
	int m_dependactionarg1=0;
	int m_liveness=0;
	int m_taskid=0;
	String m_dependaction="";
	String m_name="";
	String m_link="";
	String m_description="";
	public final c_sLivenessTask m_sLivenessTask_new(){
		return this;
	}
}
