/*
 * Root object with two discard flags, both false at start; its p_Discard does nothing here, and
 * subclasses can override it.
 */
package com.jalmeno.mjdld;

class c_sBaseObject{
	boolean m__discard;
	boolean m__discardLater;
	public final c_sBaseObject m_sBaseObject_new(){
		
		return this;	
	}
	c_sBaseObject(){
		m__discard=false;
		m__discardLater=false;
	}
	

	public void p_Discard(){
		
	}
}
