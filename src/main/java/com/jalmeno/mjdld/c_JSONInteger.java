/*
 * Holds a JSON integer and converts it to float, bool or text.
 */
package com.jalmeno.mjdld;

class c_JSONInteger extends c_JSONDataItem {
	int m_value=0;
	public c_JSONInteger() {
		super();
	}
	public final c_JSONInteger m_JSONInteger_new(int t_value) {
		super.m_JSONDataItem_new();
		// Type code 4 marks an integer.
		m_dataType=4;
		m_value=t_value;
		return this;
	}
	public final int p_ToInt() {
		return m_value;
	}
	public final float p_ToFloat() {
		// A float keeps 24 bits, so 16777217 becomes 16777216.
		return (float)m_value;
	}
	public final boolean p_ToBool() {
		// Any nonzero value, negative included, reads true.
		return m_value!=0;
	}
	public final String p_ToString() {
		return String.valueOf(m_value);
	}
}
