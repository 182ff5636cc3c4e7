/*
 * Holds a JSON number as a float and answers the item conversions from it.
 */
package com.jalmeno.mjdld;

/**
 * ToInt truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
 */
class c_JSONFloat extends c_JSONDataItem {
	float m_value=0.0f;
	public c_JSONFloat() {
		super();
	}
	public final c_JSONFloat m_JSONFloat_new(float t_value) {
		super.m_JSONDataItem_new();
		// Type code 3 marks a float.
		m_dataType=3;
		m_value=t_value;
		return this;
	}
	public final int p_ToInt() {
		return (int)m_value;
	}
	public final float p_ToFloat() {
		return m_value;
	}
	public final boolean p_ToBool() {
		// Only zero reads false, -0.0 included; any other value, even 0.0001, reads true.
		return m_value!=0.0f;
	}
	public final String p_ToString() {
		// String.valueOf keeps a decimal point, so 2 prints as 2.0.
		return String.valueOf(m_value);
	}
}
