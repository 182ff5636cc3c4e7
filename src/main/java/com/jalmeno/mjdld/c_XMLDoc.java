package com.jalmeno.mjdld;

/**
 * A parsed document. The document is its own root element, and it keeps the null node that
 * failed lookups return and the index of nodes by path ("/plist/dict/key").
 */
class c_XMLDoc extends c_XMLNode {
	c_XMLNode m_nullNode=null;
	c_StringMap5 m_paths=(new c_StringMap5()).m_StringMap_new();
	public c_XMLDoc() {
		super();
	}
	public final c_XMLDoc m_XMLDoc_new(String t_name) {
		super.m_XMLNode_new(t_name,true);
		m_doc=this;
		m_nullNode=(new c_XMLNode()).m_XMLNode_new("",false);
		m_nullNode.m_doc=this;
		m_path="/"+m_name;
		m_pathList=(new c_List10()).m_List_new();
		m_pathListNode=m_pathList.p_AddLast10(this);
		m_paths.p_Set7(m_path,m_pathList);
		return this;
	}
}
