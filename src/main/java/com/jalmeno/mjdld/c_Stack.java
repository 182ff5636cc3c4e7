/*
 * Growable stack of strings held in an array whose first m_length slots are live. Push grows the
 * array when it is full. Pop and p_Clear2 overwrite the slots they vacate with m_NIL.
 */
package com.jalmeno.mjdld;

class c_Stack extends Object{
	String[] m_data;
	int m_length;
	static String m_NIL;
	public c_Stack() {
		m_data = new String[]{};
		m_length = 0;
	}
	public final c_Stack m_Stack_new() {
		return this;
	}
	public final c_Stack m_Stack_new2(String[] t_data) {
		m_data = new String[]{};
		m_data = (String[])(bb_std_lang.sliceArray(((String[])(t_data)),0));
		m_length = bb_std_lang.length(((String[])(t_data)));
		return this;
	}
	public final void p_Push(String t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			// When the array is full its capacity becomes length*2+10, so an empty stack grows to
			// 10 slots, then 30, then 70.
			m_data = (String[])(bb_std_lang.resize(((String[])(m_data)),m_length * 2 + 10));
		}
		m_data[m_length] = t_value;
		m_length = m_length + 1;
	}
	public final void p_Push2(String[] t_values,int t_offset,int t_count) {
		for (int t_i = 0;t_i < t_count;t_i = t_i + 1) {
			p_Push(t_values[t_offset + t_i]);
		}
	}
	public final void p_Push3(String[] t_values,int t_offset) {
		// Pushes every element from t_offset through the end of t_values, in order.
		p_Push2(t_values,t_offset,bb_std_lang.length(t_values) - t_offset);
	}
	public final int p_Length() {
		return m_length;
	}
	/**
	 * Callers must ensure the stack is not empty; there is no check before the length is
	 * decremented.
	 */
	public final String p_Pop() {
		m_length = m_length - 1;
		String t_v = m_data[m_length];
		m_data[m_length] = m_NIL;
		return t_v;
	}
	public final void p_Clear2() {
		for (int t_i = 0;t_i < m_length;t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}
}
