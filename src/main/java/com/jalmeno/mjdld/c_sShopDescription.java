/*
 * Holds one shop description as a title and text, both starting empty.
 */
package com.jalmeno.mjdld;

class c_sShopDescription{
	String m_title;
	String m_text;
	public c_sShopDescription(){
		m_title="";
		m_text="";
	}
	public final c_sShopDescription m_sShopDescription_new(){
		return this;
	}
}
