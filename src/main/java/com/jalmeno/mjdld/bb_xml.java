package com.jalmeno.mjdld;

class bb_xml {
	/**
	 * Parses XML text into a document that is its own root element. Declarations ("<?...?>",
	 * "<!DOCTYPE...>") and comments are skipped, CDATA is kept as text, and the five standard
	 * entities are decoded in text and attribute values. A node's text is all the text directly
	 * inside it. With option 1 line breaks are dropped from text and each run of text is trimmed
	 * of spaces and tabs. Text that is not well-formed returns null and fills t_error.
	 */
	public static c_XMLDoc g_ParseXML(String t_raw,c_XMLError t_error,int t_options) {
		boolean t_strip=(t_options&1)!=0;
		c_XMLDoc t_doc=null;
		c_XMLNode t_parent=null;
		c_XMLStringBuffer t_text=(new c_XMLStringBuffer()).m_XMLStringBuffer_new(256);
		// line, offset where that line starts, offset counted up to: for the nodes' positions
		int[] t_lines=new int[]{1,0,0};
		int t_length=t_raw.length();
		int t_index=0;
		while(t_index<t_length) {
			int t_char=(int)t_raw.charAt(t_index);
			if(t_char!=60) {
				if(t_parent==null) {
					if(t_char>32) {
						return g_XMLFail(t_error,"text outside the root element",t_raw,t_index);
					}
				} else if(!t_strip || t_char!=10 && t_char!=13) {
					t_text.p_Add4(t_char);
				}
				t_index+=1;
				continue;
			}
			if(t_text.p_Length()!=0) {
				if(t_strip) {
					t_text.p_Trim();
				}
				t_parent.m_value=t_parent.m_value+g_XMLUnescape(t_text.p_value());
				t_text.p_Clear2();
			}
			if(t_raw.startsWith("<?",t_index)) {
				int t_end=t_raw.indexOf("?>",t_index+2);
				if(t_end==-1) {
					return g_XMLFail(t_error,"unterminated declaration",t_raw,t_index);
				}
				t_index=t_end+2;
			} else if(t_raw.startsWith("<!--",t_index)) {
				int t_end2=t_raw.indexOf("-->",t_index+4);
				if(t_end2==-1) {
					return g_XMLFail(t_error,"unterminated comment",t_raw,t_index);
				}
				t_index=t_end2+3;
			} else if(t_raw.startsWith("<![CDATA[",t_index)) {
				int t_end3=t_raw.indexOf("]]>",t_index+9);
				if(t_end3==-1 || t_parent==null) {
					return g_XMLFail(t_error,"CDATA not inside an element or unterminated",t_raw,t_index);
				}
				t_parent.m_value=t_parent.m_value+bb_std_lang.slice(t_raw,t_index+9,t_end3);
				t_index=t_end3+3;
			} else if(t_raw.startsWith("<!",t_index)) {
				int t_end4=t_raw.indexOf(">",t_index+2);
				if(t_end4==-1) {
					return g_XMLFail(t_error,"unterminated declaration",t_raw,t_index);
				}
				t_index=t_end4+1;
			} else if(t_raw.startsWith("</",t_index)) {
				int t_end5=t_raw.indexOf(">",t_index+2);
				if(t_end5==-1) {
					return g_XMLFail(t_error,"unterminated closing tag",t_raw,t_index);
				}
				String t_name=bb_std_lang.slice(t_raw,t_index+2,t_end5).trim().toLowerCase();
				if(t_parent==null || t_parent.m_name.compareTo(t_name)!=0) {
					return g_XMLFail(t_error,"closing tag </"+t_name+"> does not match an open tag",t_raw,t_index);
				}
				t_parent=t_parent.m_parent;
				t_index=t_end5+1;
			} else {
				int t_start=t_index;
				t_index+=1;
				while(t_index<t_length && (int)t_raw.charAt(t_index)>32 && t_raw.charAt(t_index)!='/' && t_raw.charAt(t_index)!='>') {
					t_index+=1;
				}
				String t_name2=bb_std_lang.slice(t_raw,t_start+1,t_index);
				if(t_name2.length()==0) {
					return g_XMLFail(t_error,"tag without a name",t_raw,t_start);
				}
				c_XMLNode t_node=null;
				if(t_doc==null) {
					t_doc=(new c_XMLDoc()).m_XMLDoc_new(t_name2);
					t_node=t_doc;
				} else if(t_parent==null) {
					return g_XMLFail(t_error,"more than one root element",t_raw,t_start);
				} else {
					t_node=t_parent.p_AddChild3(t_name2,"","");
				}
				g_XMLCountLines(t_raw,t_start,t_lines);
				t_node.m_line=t_lines[0];
				t_node.m_column=t_start-t_lines[1]+1;
				t_node.m_offset=t_start;
				// attributes up to '>' or '/>'
				boolean t_closed=false;
				while(true) {
					while(t_index<t_length && (int)t_raw.charAt(t_index)<=32) {
						t_index+=1;
					}
					if(t_index>=t_length) {
						return g_XMLFail(t_error,"unterminated tag <"+t_name2+">",t_raw,t_start);
					}
					if(t_raw.startsWith("/>",t_index)) {
						t_closed=true;
						t_index+=2;
						break;
					}
					if(t_raw.charAt(t_index)=='>') {
						t_index+=1;
						break;
					}
					int t_idStart=t_index;
					while(t_index<t_length && (int)t_raw.charAt(t_index)>32 && t_raw.charAt(t_index)!='=' && t_raw.charAt(t_index)!='>' && t_raw.charAt(t_index)!='/') {
						t_index+=1;
					}
					String t_id=bb_std_lang.slice(t_raw,t_idStart,t_index);
					while(t_index<t_length && (int)t_raw.charAt(t_index)<=32) {
						t_index+=1;
					}
					if(t_id.length()==0 || t_index>=t_length || t_raw.charAt(t_index)!='=') {
						return g_XMLFail(t_error,"malformed attribute in <"+t_name2+">",t_raw,t_idStart);
					}
					t_index+=1;
					while(t_index<t_length && (int)t_raw.charAt(t_index)<=32) {
						t_index+=1;
					}
					int t_valueEnd=-1;
					if(t_index<t_length && (t_raw.charAt(t_index)=='"' || t_raw.charAt(t_index)=='\'')) {
						t_valueEnd=t_raw.indexOf(t_raw.charAt(t_index),t_index+1);
					}
					if(t_valueEnd==-1) {
						return g_XMLFail(t_error,"attribute "+t_id+" without a quoted value",t_raw,t_idStart);
					}
					t_node.p_SetAttribute5(t_id,g_XMLUnescape(bb_std_lang.slice(t_raw,t_index+1,t_valueEnd)));
					t_index=t_valueEnd+1;
				}
				if(!t_closed) {
					t_parent=t_node;
				}
			}
		}
		if(t_doc==null) {
			return g_XMLFail(t_error,"no root element",t_raw,t_length);
		}
		if(t_parent!=null) {
			return g_XMLFail(t_error,"tag <"+t_parent.m_name+"> is not closed",t_raw,t_parent.m_offset);
		}
		return t_doc;
	}
	/**
	 * Moves the line count in t_lines (line, start of that line, offset counted to) forward to
	 * t_offset. Offsets only grow while parsing, so each character is counted once.
	 */
	public static void g_XMLCountLines(String t_raw,int t_offset,int[] t_lines) {
		while(t_lines[2]<t_offset) {
			if(t_raw.charAt(t_lines[2])=='\n') {
				t_lines[0]+=1;
				t_lines[1]=t_lines[2]+1;
			}
			t_lines[2]+=1;
		}
	}
	public static c_XMLDoc g_XMLFail(c_XMLError t_error,String t_message,String t_raw,int t_offset) {
		if(t_error!=null) {
			int[] t_lines=new int[]{1,0,0};
			g_XMLCountLines(t_raw,t_offset,t_lines);
			t_error.p_Set(t_message,t_lines[0],t_offset-t_lines[1]+1,t_offset);
		}
		return null;
	}
	public static String g_XMLUnescape(String t_text) {
		if(t_text.indexOf("&")==-1) {
			return t_text;
		}
		t_text=bb_std_lang.replace(t_text,"&lt;","<");
		t_text=bb_std_lang.replace(t_text,"&gt;",">");
		t_text=bb_std_lang.replace(t_text,"&quot;","\"");
		t_text=bb_std_lang.replace(t_text,"&apos;","'");
		return bb_std_lang.replace(t_text,"&amp;","&");
	}
}
