/*
 * Holds a JSON string in two forms: the unescaped text used for conversions and, when it came from
 * JSON text, the original quoted text kept for writing back; its data type is 5.
 */
package com.jalmeno.mjdld;

class c_JSONString extends c_JSONDataItem {
	String m_value="";
	String m_jsonReady="";
	public c_JSONString() {
		super();
	}
	public final c_JSONString m_JSONString_new(String t_value,boolean t_isMonkeyString) {
		super.m_JSONDataItem_new();
		m_dataType=5;
		// For JSON input m_value is unescaped while m_jsonReady keeps the raw escapes inside
		// quotes; for a plain string m_jsonReady stays empty, so p_ToJSONString escapes later.
		if(!t_isMonkeyString) {
			m_value=c_JSONData.m_UnEscapeJSON(t_value);
			m_jsonReady="\""+t_value+"\"";
		} else {
			m_value=t_value;
		}
		return this;
	}
	public final c_JSONString m_JSONString_new2() {
		super.m_JSONDataItem_new();
		return this;
	}
	public final String p_ToString() {
		return m_value;
	}
	public final int p_ToInt() {
		// Empty text gives 0 without parsing; otherwise surrounding whitespace is trimmed first,
		// so " 42 " goes to the parser as "42".
		return m_value.compareTo("")==0 ? 0 : bb_std_lang._StringToInteger(m_value.trim());
	}
	public final float p_ToFloat() {
		return m_value.compareTo("")==0 ? 0.0f : bb_std_lang._StringToFloat(m_value.trim());
	}
	/**
	 * Only "" and "0" are false, so "false" or "0.0" give true.
	 */
	public final boolean p_ToBool() {
		return m_value.compareTo("")!=0 && m_value.compareTo("0")!=0;
	}
	/**
	 * The quoted text as read, or the value quoted and escaped when it was not read from JSON.
	 */
	public final String p_ToJSONString() {
		return m_jsonReady.length()!=0 ? m_jsonReady : "\""+c_JSONData.m_EscapeJSON(m_value)+"\"";
	}
}
