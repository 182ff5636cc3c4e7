/*
 * Carries a lexer token as an integer type plus a boxed value. The static CreateToken helpers box
 * floats, ints and strings into their wrapper objects, or store any object as given, and return
 * one shared token instead of a new one. p_GetValueString picks the unboxing by token type.
 */
package com.jalmeno.mjdld;

class c_JSONToken {
	int m_tokenType=0;
	Object m_value=null;
	public c_JSONToken() {
	}
	public final c_JSONToken m_JSONToken_new(int t_tokenType,Object t_value) {
		m_tokenType=t_tokenType;
		m_value=t_value;
		return this;
	}
	public final c_JSONToken m_JSONToken_new2() {
		return this;
	}
	/**
	 * Shared by every CreateToken call: each call overwrites its type and value, so a caller must
	 * read a token before asking for the next one.
	 */
	static c_JSONToken m_reusableToken;
	public static c_JSONToken m_CreateToken(int t_tokenType,float t_value) {
		m_reusableToken.m_tokenType=t_tokenType;
		m_reusableToken.m_value=(new c_FloatObject().m_FloatObject_new2(t_value));
		return m_reusableToken;
	}
	public static c_JSONToken m_CreateToken2(int t_tokenType,int t_value) {
		m_reusableToken.m_tokenType=t_tokenType;
		m_reusableToken.m_value=(new c_IntObject().m_IntObject_new(t_value));
		return m_reusableToken;
	}
	public static c_JSONToken m_CreateToken3(int t_tokenType,String t_value) {
		m_reusableToken.m_tokenType=t_tokenType;
		m_reusableToken.m_value=(new c_StringObject().m_StringObject_new3(t_value));
		return m_reusableToken;
	}
	public static c_JSONToken m_CreateToken4(int t_tokenType,Object t_value) {
		m_reusableToken.m_tokenType=t_tokenType;
		m_reusableToken.m_value=t_value;
		return m_reusableToken;
	}
	public final String p_GetValueString() {
		// Type 11 is read as a float box, 13 as an int box, and 9 prints NULL whatever the value;
		// any other non-null value must be a c_StringObject.
		if(m_tokenType==11) {
			return "" + bb_std_lang.as(c_FloatObject.class,m_value).p_ToString();
		} else if(m_tokenType==13) {
			return "" + bb_std_lang.as(c_IntObject.class,m_value).p_ToString();
		} else if(m_tokenType==9) {
			return "NULL";
		} else if(m_value!=null) {
			return bb_std_lang.as(c_StringObject.class,m_value).p_ToString();
		}
		return "Null value";
	}
	public final String p_ToString() {
		return "JSONToken - type: " + String.valueOf(m_tokenType) + ", value: " + p_GetValueString();
	}
}
