package com.jalmeno.mjdld;

/**
 * Reads JSON text into a tree of items. Token types are those of c_JSONTokeniser: 0 ',', 1 '{',
 * 2 '}', 3 '[', 4 ']', 6 ':', 7 true, 8 false, 9 null, 10 string, 11 float, 12 float text,
 * 13 integer, -1 error or end. The tokeniser hands out one shared token, so each token is read
 * before the next is asked for.
 */
class c_JSONData {
	public c_JSONData() {
	}
	/**
	 * Returns the root item, or null when the text is not one JSON value (a parse error, or
	 * anything but whitespace and comments after the value).
	 */
	public static c_JSONDataItem m_ReadJSON(String t_jsonString) {
		c_JSONTokeniser t_tokeniser=(new c_JSONTokeniser()).m_JSONTokeniser_new(t_jsonString,false);
		c_JSONDataItem t_data=m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
		if(t_data==null) {
			return null;
		}
		t_tokeniser.p_SkipIgnored();
		if(t_tokeniser.m_char!=0) {
			return null;
		}
		return t_data;
	}
	/**
	 * Builds the item that starts with t_token, reading the rest of an object or array from the
	 * tokeniser. Returns null when the tokens do not form a value.
	 */
	public static c_JSONDataItem m_GetJSONDataItem(c_JSONTokeniser t_tokeniser,c_JSONToken t_token) {
		int t_=t_token.m_tokenType;
		if(t_==1) {
			return m_GetJSONObject(t_tokeniser);
		} else if(t_==3) {
			return m_GetJSONArray(t_tokeniser);
		} else if(t_==10) {
			return (new c_JSONString()).m_JSONString_new(bb_std_lang.as(c_StringObject.class,t_token.m_value).p_ToString(),false);
		} else if(t_==11) {
			return (new c_JSONFloat()).m_JSONFloat_new(bb_std_lang.as(c_FloatObject.class,t_token.m_value).p_ToFloat());
		} else if(t_==12) {
			return (new c_JSONFloat()).m_JSONFloat_new(bb_std_lang._StringToFloat(bb_std_lang.as(c_StringObject.class,t_token.m_value).p_ToString().trim()));
		} else if(t_==13) {
			return (new c_JSONInteger()).m_JSONInteger_new(bb_std_lang.as(c_IntObject.class,t_token.m_value).m_value);
		} else if(t_==7) {
			return (new c_JSONBool()).m_JSONBool_new(true);
		} else if(t_==8) {
			return (new c_JSONBool()).m_JSONBool_new(false);
		} else if(t_==9) {
			return (new c_JSONNull()).m_JSONNull_new();
		}
		return null;
	}
	/**
	 * Called after '{'. Reads name/value pairs up to the closing '}'.
	 */
	public static c_JSONDataItem m_GetJSONObject(c_JSONTokeniser t_tokeniser) {
		c_JSONObject t_jsonObject=(new c_JSONObject()).m_JSONObject_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		if(t_token.m_tokenType==2) {
			return t_jsonObject;
		}
		while(true) {
			if(t_token.m_tokenType!=10) {
				return null;
			}
			String t_name=m_UnEscapeJSON(bb_std_lang.as(c_StringObject.class,t_token.m_value).p_ToString());
			if(t_tokeniser.p_NextToken().m_tokenType!=6) {
				return null;
			}
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
			if(t_item==null) {
				return null;
			}
			t_jsonObject.p_AddItem(t_name,t_item);
			int t_next=t_tokeniser.p_NextToken().m_tokenType;
			if(t_next==2) {
				return t_jsonObject;
			}
			if(t_next!=0) {
				return null;
			}
			t_token=t_tokeniser.p_NextToken();
		}
	}
	/**
	 * Called after '['. Reads values up to the closing ']'.
	 */
	public static c_JSONDataItem m_GetJSONArray(c_JSONTokeniser t_tokeniser) {
		c_JSONArray t_jsonArray=(new c_JSONArray()).m_JSONArray_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		if(t_token.m_tokenType==4) {
			return t_jsonArray;
		}
		while(true) {
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_token);
			if(t_item==null) {
				return null;
			}
			t_jsonArray.p_AddItem(t_item);
			int t_next=t_tokeniser.p_NextToken().m_tokenType;
			if(t_next==4) {
				return t_jsonArray;
			}
			if(t_next!=0) {
				return null;
			}
			t_token=t_tokeniser.p_NextToken();
		}
	}
	/**
	 * Turns the escapes of JSON string text into the characters they stand for: \" \\ \/ \b \f
	 * \n \r \t and \\uXXXX. A backslash before any other character is dropped.
	 */
	public static String m_UnEscapeJSON(String t_input) {
		if(t_input.indexOf("\\")==-1) {
			return t_input;
		}
		StringBuilder t_out=new StringBuilder();
		int t_i=0;
		while(t_i<t_input.length()) {
			char t_c=t_input.charAt(t_i);
			t_i+=1;
			if(t_c!='\\' || t_i>=t_input.length()) {
				t_out.append(t_c);
				continue;
			}
			t_c=t_input.charAt(t_i);
			t_i+=1;
			if(t_c=='b') {
				t_out.append('\b');
			} else if(t_c=='f') {
				t_out.append('\f');
			} else if(t_c=='n') {
				t_out.append('\n');
			} else if(t_c=='r') {
				t_out.append('\r');
			} else if(t_c=='t') {
				t_out.append('\t');
			} else if(t_c=='u' && t_i+4<=t_input.length()) {
				t_out.append((char)Integer.parseInt(t_input.substring(t_i,t_i+4),16));
				t_i+=4;
			} else {
				t_out.append(t_c);
			}
		}
		return t_out.toString();
	}
	/**
	 * The reverse of m_UnEscapeJSON, for writing names and strings as JSON text.
	 */
	public static String m_EscapeJSON(String t_input) {
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_input.length();t_i+=1) {
			char t_c=t_input.charAt(t_i);
			if(t_c=='"' || t_c=='\\') {
				t_out.append('\\').append(t_c);
			} else if(t_c=='\n') {
				t_out.append("\\n");
			} else if(t_c=='\r') {
				t_out.append("\\r");
			} else if(t_c=='\t') {
				t_out.append("\\t");
			} else if(t_c<32) {
				t_out.append(String.format("\\u%04x",(int)t_c));
			} else {
				t_out.append(t_c);
			}
		}
		return t_out.toString();
	}
}
