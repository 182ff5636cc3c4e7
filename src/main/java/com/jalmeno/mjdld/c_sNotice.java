/*
 * Plain holder for a notice's title and text, with a shown flag that starts true.
 */
package com.jalmeno.mjdld;

class c_sNotice{
	boolean m_isshow = true;
	String m_title = "";
	String m_text = "";
	public c_sNotice m_sNotice_new(){
		return this;
	}
}
