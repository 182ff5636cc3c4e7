package com.jalmeno.mjdld;

/**
 * m_char holds the current character, and m_stringIndex points just past it.
 */
class c_JSONTokeniser {
	boolean m_silent=false;
	String m_jsonString="";
	int m_stringIndex=0;
	int m_char=0;
	/**
	 * Returns 0 at the end of input, and 0 serves as the end marker throughout the scanner.
	 */
	public final int p_NextChar() {
		if(m_stringIndex>=m_jsonString.length()) {
			m_char=0;
		} else {
			m_char=(int)(m_jsonString.charAt(m_stringIndex));
			m_stringIndex+=1;
		}
		return m_char;
	}
	public c_JSONTokeniser() {
	}
	public final c_JSONTokeniser m_JSONTokeniser_new(String t_jsonString,boolean t_silent) {
		m_silent=t_silent;
		m_jsonString=t_jsonString;
		// Loads the first character so every scan step can test the current one.
		this.p_NextChar();
		return this;
	}
	public final c_JSONTokeniser m_JSONTokeniser_new2() {
		return this;
	}
	public final int p_SkipWhitespace() {
		int t_index=m_stringIndex;
		// Any code up to 32 counts as whitespace. 0 stops the loop because it marks the end.
		while(m_char<=32 && m_char!=0) {
			this.p_NextChar();
		}
		return m_stringIndex-t_index;
	}
	public final String p_GetCurrentSectionString(int t_backwards,int t_forwards) {
		return "Section: " + bb_std_lang.slice(m_jsonString,bb_math.g_Max(m_stringIndex-t_backwards,0),bb_math.g_Min(m_stringIndex+t_forwards,m_jsonString.length()));
	}
	/**
	 * Outside silent mode, the index jumps to the end so the next read returns 0. In silent mode
	 * scanning goes on from the same place.
	 */
	public final void p_ParseFailure(String t_description) {
		if(!m_silent) {
			bb_std_lang.print("JSON parse error at index: " + String.valueOf(m_stringIndex));
			bb_std_lang.print(t_description);
			bb_std_lang.print(this.p_GetCurrentSectionString(20,20));
			m_stringIndex=m_jsonString.length();
		}
	}
	public final int p_SkipComments() {
		int t_index=m_stringIndex;
		if(m_char==47) {
			this.p_NextChar();
			l_comment: {
				if(m_char==47) {
					while(m_char!=13 && m_char!=10 && m_char!=0) {
						this.p_NextChar();
					}
				} else if(m_char==42) {
					do {
						this.p_NextChar();
						if(m_char==42) {
							this.p_NextChar();
							if(m_char==47) {
								// closing "*/" found: skip the failure report
								break l_comment;
							}
						}
					} while(!(m_char==0));
					this.p_ParseFailure("Unterminated comment");
				} else {
					this.p_ParseFailure("Unrecognised comment opening");
				}
			}
			this.p_NextChar();
		}
		return m_stringIndex-t_index;
	}
	public final void p_SkipIgnored() {
		int t_ignoredCount;
		// Repeats until a pass skips nothing, so whitespace and comments may follow each other in
		// any order.
		do {
			t_ignoredCount=0;
			t_ignoredCount+=this.p_SkipWhitespace();
			t_ignoredCount+=this.p_SkipComments();
		} while(!(t_ignoredCount==0));
	}
	public final boolean p_IsDigit(int t_char) {
		return t_char>=48 && t_char<=58;
	}
	public final int p_ParseInteger(String t_str) {
		return bb_std_lang._StringToInteger(t_str.trim());
	}
	public final c_JSONToken p_ParseNumberToken(int t_firstChar) {
		c_JSONToken t_retToken=null;
		// The first digit or minus sign has already been read, so the number starts one before
		// m_stringIndex.
		int t_index=m_stringIndex-1;
		// A number runs until a space, comma, '}' or ']'. Reaching the end of input first is a
		// failure.
		while(m_char!=32 && m_char!=44 && m_char!=125 && m_char!=93 && m_char!=0) {
			this.p_NextChar();
		}
		if(m_char==0) {
			this.p_ParseFailure("Unterminated Number");
			t_retToken=c_JSONToken.m_CreateToken4(-1,null);
		} else {
			// The slice leaves out the terminator: for "12," it runs from 0 to 2, giving "12".
			String t_numberString=bb_std_lang.slice(m_jsonString,t_index,m_stringIndex-1);
			// A '.', 'e' or 'E' makes it a float token kept as text. Anything else is parsed to an
			// int here.
			if(t_numberString.indexOf(".",0)!=-1 || t_numberString.indexOf("e",0)!=-1 || t_numberString.indexOf("E",0)!=-1) {
				t_retToken=c_JSONToken.m_CreateToken3(12,t_numberString);
			} else {
				int t_value=this.p_ParseInteger(t_numberString);
				t_retToken=c_JSONToken.m_CreateToken2(13,t_value);
			}
		}
		return t_retToken;
	}
	public final c_JSONToken p_NextToken() {
		c_JSONToken t_retToken=null;
		int t_startIndex=0;
		int t_endIndex=0;
		this.p_SkipIgnored();
		int ch=m_char;
		if(ch==123) {
			t_retToken=c_JSONToken.m_CreateToken3(1,"{");
		} else if(ch==125) {
			t_retToken=c_JSONToken.m_CreateToken3(2,"}");
		} else if(ch==91) {
			t_retToken=c_JSONToken.m_CreateToken3(3,"[");
		} else if(ch==93) {
			t_retToken=c_JSONToken.m_CreateToken3(4,"]");
		} else if(ch==44) {
			t_retToken=c_JSONToken.m_CreateToken3(0,",");
		} else if(ch==58) {
			t_retToken=c_JSONToken.m_CreateToken3(6,":");
		} else if(ch==116) {
			// m_stringIndex already points past the 't', so only "rue" is compared. The NextChar
			// at the end then loads the character after the word.
			if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+3).compareTo("rue")==0) {
				m_stringIndex+=3;
				t_retToken=c_JSONToken.m_CreateToken3(7,"true");
			}
		} else if(ch==102) {
			if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+4).compareTo("alse")==0) {
				m_stringIndex+=4;
				t_retToken=c_JSONToken.m_CreateToken3(8,"false");
			}
		} else if(ch==110) {
			if(bb_std_lang.slice(m_jsonString,m_stringIndex,m_stringIndex+3).compareTo("ull")==0) {
				m_stringIndex+=3;
				t_retToken=c_JSONToken.m_CreateToken3(9,"null");
			}
		} else if(ch==34) {
			// Quotes preceded by an odd run of backslashes are skipped. The token text excludes both
			// quotes and stays escaped.
			t_startIndex=m_stringIndex;
			t_endIndex=m_jsonString.indexOf("\"",m_stringIndex);
			while(t_endIndex!=-1 && m_jsonString.charAt(t_endIndex-1)=='\\') {
				int t_at=t_endIndex-1;
				while(m_jsonString.charAt(t_at-1)=='\\') t_at-=1;
				if((t_endIndex-t_at)%2==0) break;
				t_endIndex=m_jsonString.indexOf("\"",t_endIndex+1);
			}
			if(t_endIndex==-1) {
				this.p_ParseFailure("Unterminated string");
			}
			t_retToken=c_JSONToken.m_CreateToken3(10,bb_std_lang.slice(m_jsonString,t_startIndex,t_endIndex));
			// Moves past the closing quote, so the shared NextChar below reads the character after
			// it.
			m_stringIndex=t_endIndex+1;
		} else if(m_char==45 || this.p_IsDigit(m_char)) {
			// Returns at once because the number scan already left m_char on its terminator, which
			// must not be skipped.
			t_retToken=this.p_ParseNumberToken(m_char);
			return t_retToken;
		} else if(m_char==0) {
			t_retToken=null;
		}
		// Unmatched characters, a misspelt true/false/null, and the end of input all yield a type
		// -1 token.
		if(t_retToken==null) {
			this.p_ParseFailure("Unknown token, char: " + String.valueOf((char)(m_char)));
			t_retToken=c_JSONToken.m_CreateToken4(-1,null);
		} else {
			this.p_NextChar();
		}
		return t_retToken;
	}
}
