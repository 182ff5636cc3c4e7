package com.jalmeno.mjdld;

/**
 * Base of every JSON value. m_dataType tells the kind: 1 object, 2 array, 3 float, 4 integer,
 * 5 string, 6 bool, 7 null, 8 object member. The conversions here are those of a null value;
 * each kind overrides the ones it can answer.
 */
class c_JSONDataItem {
	int m_dataType=0;
	public c_JSONDataItem() {
	}
	public final c_JSONDataItem m_JSONDataItem_new() {
		return this;
	}
	public int p_ToInt() {
		return 0;
	}
	public float p_ToFloat() {
		return 0.0f;
	}
	public boolean p_ToBool() {
		return false;
	}
	public String p_ToString() {
		return "";
	}
	/**
	 * The value as JSON text, as objects and arrays write their items.
	 */
	public String p_ToJSONString() {
		return p_ToString();
	}
}
