/*
 * Pairs a member name with a JSON item, tags itself with data type 8, and forwards every
 * conversion to that item.
 */
package com.jalmeno.mjdld;

class c_JSONObjectMember extends c_JSONDataItem {
	String m_name="";
	c_JSONDataItem m_dataItem=null;
	public c_JSONObjectMember() {
		super();
	}
	public final c_JSONObjectMember m_JSONObjectMember_new(String t_name,c_JSONDataItem t_dataItem) {
		super.m_JSONDataItem_new();
		m_dataType=8;
		m_name=t_name;
		m_dataItem=t_dataItem;
		return this;
	}
	public final c_JSONObjectMember m_JSONObjectMember_new2() {
		super.m_JSONDataItem_new();
		return this;
	}
	/**
	 * Each conversion reads m_dataItem, which only m_JSONObjectMember_new sets; after
	 * m_JSONObjectMember_new2 it is still null.
	 */
	public final boolean p_ToBool() {
		return m_dataItem.p_ToBool();
	}
	public final float p_ToFloat() {
		return m_dataItem.p_ToFloat();
	}
	public final int p_ToInt() {
		return m_dataItem.p_ToInt();
	}
	public final String p_ToString() {
		return m_dataItem.p_ToString();
	}
}
