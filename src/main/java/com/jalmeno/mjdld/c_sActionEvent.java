/*
 * Data record pairing two event strings with an element id, all empty or zero at start.
 */
package com.jalmeno.mjdld;

class c_sActionEvent{
	public final c_sActionEvent m_sActionEvent_new(){
		return this;	
	}
	String m_event;
	String m_eventname;
	int m_elementid;
	c_sActionEvent(){
		m_event="";
		m_eventname="";
		m_elementid=0;
	}
}
