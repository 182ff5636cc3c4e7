/*
 * Wraps a single string value, empty by default, that can be set from an int, a float or a string.
 */
package com.jalmeno.mjdld;

class c_StringObject extends Object{
	String m_value;
	public c_StringObject() {
		m_value = "";
	}
	public final c_StringObject m_StringObject_new(int t_value) {
		// Numbers are converted with String.valueOf, so 5 becomes "5" and 2.5f becomes "2.5".
		m_value = String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_value) {
		m_value = String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_value) {
		m_value = t_value;
		return this;
	}
	public final c_StringObject m_StringObject_new4() {
		return this;
	}
	public final String p_ToString() {
		return m_value;
	}
}
