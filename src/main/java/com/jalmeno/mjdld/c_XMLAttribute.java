/*
 * One attribute's id and value; the builder sets both and returns itself.
 */
package com.jalmeno.mjdld;

class c_XMLAttribute {
	String m_id="";
	String m_value="";
	public c_XMLAttribute() {
	}
	public final c_XMLAttribute m_XMLAttribute_new(String t_id,String t_value) {
		m_id=t_id;
		m_value=t_value;
		return this;
	}
}
