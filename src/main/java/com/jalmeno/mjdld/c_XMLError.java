package com.jalmeno.mjdld;

/**
 * Filled by bb_xml.g_ParseXML when the text is not well-formed: m_error is set, with the message
 * and where in the text it was found (line and column count from 1, offset from 0).
 */
class c_XMLError {
	boolean m_error=false;
	String m_message="";
	int m_line=0;
	int m_column=0;
	int m_offset=0;
	public c_XMLError() {
	}
	public final c_XMLError m_XMLError_new() {
		return this;
	}
	public final void p_Set(String t_message,int t_line,int t_column,int t_offset) {
		m_error=true;
		m_message=t_message;
		m_line=t_line;
		m_column=t_column;
		m_offset=t_offset;
	}
	public final String p_ToString() {
		if(!m_error) {
			return "";
		}
		return "XMLError: "+m_message+" [line:"+String.valueOf(m_line)+"  column:"+String.valueOf(m_column)+"  offset:"+String.valueOf(m_offset)+"]";
	}
}
