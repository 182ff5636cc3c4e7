/*
 * Collects the items the parser appends and writes them back as bracketed, comma-separated JSON
 * text in list order.
 */
package com.jalmeno.mjdld;

/**
 * Items in the order they were read.
 */
class c_JSONArray extends c_JSONDataItem {
	c_List9 m_values=(new c_List9()).m_List_new();
	public c_JSONArray() {
		super();
	}
	public final c_JSONArray m_JSONArray_new() {
		super.m_JSONDataItem_new();
		// Type code 2 marks an array in c_JSONDataItem's scheme.
		m_dataType=2;
		return this;
	}
	public final void p_AddItem(c_JSONDataItem t_dataItem) {
		m_values.p_AddLast9(t_dataItem);
	}
	public final c_Enumerator7 p_ObjectEnumerator() {
		return m_values.p_ObjectEnumerator();
	}
	/**
	 * JSON text of the array.
	 */
	public final String p_ToString() {
		String t_text="";
		c_Enumerator7 t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			// A comma is added only once text exists, so an empty array gives [].
			if(t_text.length()!=0) {
				t_text=t_text+",";
			}
			t_text=t_text+t_.p_NextObject().p_ToJSONString();
		}
		return "["+t_text+"]";
	}
}
