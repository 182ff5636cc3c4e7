package com.jalmeno.mjdld;

/**
 * Named items kept in a map sorted by name. The typed getters give their default when the name
 * is missing or holds null.
 */
class c_JSONObject extends c_JSONDataItem {
	c_StringMap4 m_values=(new c_StringMap4()).m_StringMap_new();
	public c_JSONObject() {
		super();
	}
	public final c_JSONObject m_JSONObject_new() {
		super.m_JSONDataItem_new();
		m_dataType=1;
		return this;
	}
	/**
	 * An existing name is overwritten, so the last of repeated names wins.
	 */
	public final void p_AddItem(String t_name,c_JSONDataItem t_dataItem) {
		m_values.p_Set6(t_name,t_dataItem);
	}
	/**
	 * Returns null when the name is missing.
	 */
	public final c_JSONDataItem p_GetItem(String t_name) {
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_defaultValue) {
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item==null || t_item.m_dataType==7) {
			return t_defaultValue;
		}
		return t_item.p_ToString();
	}
	public final int p_GetItem3(String t_name,int t_defaultValue) {
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item==null || t_item.m_dataType==7) {
			return t_defaultValue;
		}
		return t_item.p_ToInt();
	}
	public final float p_GetItem4(String t_name,float t_defaultValue) {
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item==null || t_item.m_dataType==7) {
			return t_defaultValue;
		}
		return t_item.p_ToFloat();
	}
	public final boolean p_GetItem5(String t_name,boolean t_defaultValue) {
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item==null || t_item.m_dataType==7) {
			return t_defaultValue;
		}
		return t_item.p_ToBool();
	}
	public final c_MapKeys p_Names() {
		return m_values.p_Keys();
	}
	public final c_JSONObjectEnumerator p_ObjectEnumerator() {
		return new c_JSONObjectEnumerator().m_JSONObjectEnumerator_new(m_values.p_ObjectEnumerator());
	}
	/**
	 * JSON text of the object, with the names in sorted order.
	 */
	public final String p_ToString() {
		String t_text="";
		c_NodeEnumerator8 t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_Node15 t_node=t_.p_NextObject();
			if(t_text.length()!=0) {
				t_text=t_text+",";
			}
			t_text=t_text+"\""+c_JSONData.m_EscapeJSON(t_node.p_Key())+"\":"+t_node.p_Value().p_ToJSONString();
		}
		return "{"+t_text+"}";
	}
}
