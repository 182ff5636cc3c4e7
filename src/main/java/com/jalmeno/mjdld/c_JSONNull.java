package com.jalmeno.mjdld;

/**
 * JSON null: converts to 0, false and the empty string.
 */
class c_JSONNull extends c_JSONDataItem {
	public c_JSONNull() {
		super();
	}
	public final c_JSONNull m_JSONNull_new() {
		super.m_JSONDataItem_new();
		m_dataType=7;
		return this;
	}
	public final String p_ToJSONString() {
		return "null";
	}
}
