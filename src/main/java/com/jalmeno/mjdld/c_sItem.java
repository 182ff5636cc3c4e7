/*
 * Item subtype with use, effect and show fields; it defaults to not usable, empty effect and
 * shown, and its initializer runs the base one.
 */
package com.jalmeno.mjdld;

class c_sItem extends c_sBaseItem{
	boolean m_canuse;
	String m_effect;
	boolean m_isshow;
	public c_sItem(){
		m_canuse=false;
		m_effect="";
		m_isshow=true;
	}
	public final c_sItem m_sItem_new(){
		super.m_sBaseItem_new();
		return this;
	}
}
