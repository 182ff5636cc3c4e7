/*
 * Wraps a JSON true or false and converts it to int, float or text.
 */
package com.jalmeno.mjdld;

class c_JSONBool extends c_JSONDataItem {
	boolean m_value=false;
	public c_JSONBool() {
		super();
	}
	public final c_JSONBool m_JSONBool_new(boolean t_value) {
		super.m_JSONDataItem_new();
		// Type code 6 marks a bool.
		m_dataType=6;
		m_value=t_value;
		return this;
	}
	public final int p_ToInt() {
		// True maps to 1 and false to 0, matching ToFloat.
		return m_value ? 1 : 0;
	}
	public final float p_ToFloat() {
		return m_value ? 1.0f : 0.0f;
	}
	public final boolean p_ToBool() {
		return m_value;
	}
	public final String p_ToString() {
		return m_value ? "true" : "false";
	}
}
