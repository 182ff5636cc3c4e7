/*
 * Collects string pieces in an array that doubles when full, and joins the first m_index pieces
 * when asked.
 */
package com.jalmeno.mjdld;

class c_StringBuilder extends Object{
	String[] m_retStrings;
	int m_index;
	public c_StringBuilder() {
		m_retStrings = new String[]{};
		m_index = 0;
	}
	public final c_StringBuilder m_StringBuilder_new(int t_initialSize) {
		m_retStrings = new String[]{};
		// Sizes below 1 are raised to 1, so doubling in p_AddString always starts from at least
		// one slot.
		m_retStrings = (String[])(bb_std_lang.stringArray(t_initialSize < 1 ? 1 : t_initialSize));
		return this;
	}
	public final void p_AddString(String t_add) {
		if (m_index == bb_std_lang.length(m_retStrings)) {
			m_retStrings = (String[])(bb_std_lang.resize(((String[])(m_retStrings)),bb_std_lang.length(m_retStrings) * 2));
		}
		m_retStrings[m_index] = t_add;
		m_index = m_index + 1;
	}
	public final String p_ToString() {
		// With fewer than two pieces, slot 0 is returned as is; otherwise the live pieces are
		// joined with no separator.
		return m_index < 2 ? m_retStrings[0] : bb_std_lang.join("",(String[])(bb_std_lang.sliceArray(((String[])(m_retStrings)),0,m_index)));
	}
}
