package com.jalmeno.mjdld;

/**
 * Attribute conditions written as "id=value&id2=value2". Ids are lowercased like the node's
 * attribute ids; values compare exactly, and an item with no '=' asks for an empty value.
 */
class c_XMLAttributeQuery {
	c_XMLAttribute[] m_items=new c_XMLAttribute[0];
	public c_XMLAttributeQuery() {
	}
	public final c_XMLAttributeQuery m_XMLAttributeQuery_new(String t_query) {
		if(t_query.length()==0) {
			return this;
		}
		String[] t_parts=bb_std_lang.split(t_query,"&");
		m_items=new c_XMLAttribute[bb_std_lang.length(t_parts)];
		for(int t_index=0;t_index<bb_std_lang.length(t_parts);t_index+=1) {
			String t_part=t_parts[t_index];
			int t_equals=t_part.indexOf("=");
			if(t_equals==-1) {
				t_equals=t_part.length();
			}
			m_items[t_index]=(new c_XMLAttribute()).m_XMLAttribute_new(bb_std_lang.slice(t_part,0,t_equals).trim().toLowerCase(),t_equals<t_part.length() ? bb_std_lang.slice(t_part,t_equals+1,t_part.length()) : "");
		}
		return this;
	}
	public final int p_Length() {
		return m_items.length;
	}
	/**
	 * True when the node has every attribute with its value; an empty query passes any node.
	 */
	public final boolean p_Test(c_XMLNode t_node) {
		for(int t_index=0;t_index<m_items.length;t_index+=1) {
			c_XMLAttribute t_attribute=t_node.p_GetXMLAttribute(m_items[t_index].m_id);
			if(t_attribute==null || t_attribute.m_value.compareTo(m_items[t_index].m_value)!=0) {
				return false;
			}
		}
		return true;
	}
}
