/*
 * A byte buffer with a read/write cursor, m_Position. Push* and Pop* methods use it to serialise
 * ints, floats, bools and length-prefixed strings in 4-byte-aligned slots. The address-based read
 * and write methods clamp their counts to the buffer and array bounds rather than failing. Strings
 * can be encoded as utf8, ascii or 16-bit unicode. Buffers are created from a fixed length or
 * loaded from a path, and p_Save2 writes out only the bytes up to the cursor.
 */
package com.jalmeno.mjdld;

class c_DataBuffer extends NativeDataBuffer
{
	String m__filename="";
	public final c_DataBuffer m_DataBuffer_new(String t_filename,int t_length){
		this.m__filename=t_filename;
		if(!this._New(t_length)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	public final c_DataBuffer m_DataBuffer_new2(int t_length){
		if(!this._New(t_length)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	public final c_DataBuffer m_DataBuffer_new3(){
		return this;
	}
	public final int p_PopInt(){
		int t_value=this.ReadInt(this.m_Position);
		this.m_Position+=4;
		return t_value;
	}
	public final void p_PushInt(int t_value){
		this.WriteInt(this.m_Position,t_value);
		this.m_Position+=4;
	}
	/**
	 * The count is cut to what fits in both the buffer and the array. For example, with a buffer
	 * of length 10, address 8 and count 5, only 2 bytes are read.
	 */
	public final void p_ReadBytes(int t_address,int[] t_bytes,int t_offset,int t_count){
		if(t_address+t_count>this.Length()){
			t_count=this.Length()-t_address;
		}
		if(t_offset+t_count>bb_std_lang.length(t_bytes)){
			t_count=bb_std_lang.length(t_bytes)-t_offset;
		}
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_bytes[t_offset+t_i]=(int)this.ReadByte(t_address+t_i);
		}
	}
	public final int[] p_ReadBytes2(int t_address,int t_count){
		if(t_address+t_count>this.Length()){
			t_count=this.Length()-t_address;
		}
		int[] t_bytes=new int[t_count];
		this.p_ReadBytes(t_address,t_bytes,0,t_count);
		return t_bytes;
	}
	/**
	 * Counts are in 16-bit units. With a buffer of length 10 and address 3, a count is cut to
	 * (10-3)/2 = 3 shorts.
	 */
	public final void p_ReadShorts(int t_address,int[] t_shorts,int t_offset,int t_count){
		if(t_count*2+t_address>this.Length()){
			t_count=(this.Length()-t_address)/2;
		}
		if(t_offset+t_count>bb_std_lang.length(t_shorts)){
			t_count=bb_std_lang.length(t_shorts)-t_offset;
		}
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_shorts[t_offset+t_i]=(int)this.ReadShort(t_i*2+t_address);
		}
	}
	public final int[] p_ReadShorts2(int t_address,int t_count){
		if(t_count*2+t_address>this.Length()){
			t_count=(this.Length()-t_address)/2;
		}
		int[] t_words=new int[t_count];
		this.p_ReadShorts(t_address,t_words,0,t_count);
		return t_words;
	}
	/**
	 * For utf8, 1-, 2- and 3-byte sequences are decoded into character codes. If a lead byte is
	 * unsupported or a continuation byte is missing or malformed, the raw bytes are returned one
	 * per character instead. For unicode, t_count is a number of shorts, not bytes.
	 */
	public final String p_ReadString(int t_address,int t_count,String t_encoding){
		String t_enc=t_encoding;
		if(t_enc.compareTo("utf8")==0){
			int[] t_p=this.p_ReadBytes2(t_address,t_count);
			int t_i=0;
			int t_e=bb_std_lang.length(t_p);
			boolean t_err=false;
			int[] t_q=new int[t_e];
			int t_j=0;
			while(t_i<t_e){
				int t_c=t_p[t_i] & 255;
				t_i+=1;
				if((t_c & 128)!=0){
					if((t_c & 224)==192){
						if(t_i<t_e && (t_p[t_i] & 192)==128){
							t_c=((t_c & 31)<<6 | t_p[t_i] & 63);
							t_i+=1;
						}else{
							t_err=true;
							break;
						}
					}else{
						if((t_c & 240)==224){
							if(t_i+1<t_e && (t_p[t_i] & 192)==128 && (t_p[t_i+1] & 192)==128){
								t_c=((t_c & 15)<<12 | (t_p[t_i] & 63)<<6 | t_p[t_i+1] & 63);
								t_i+=2;
							}else{
								t_err=true;
								break;
							}
						}else{
							t_err=true;
							break;
						}
					}
				}
				t_q[t_j]=t_c;
				t_j+=1;
			}
			if(t_err){
				return bb_std_lang.fromChars(t_p);
			}
			// Multi-byte sequences yield fewer characters than bytes, so the unused tail of t_q is
			// cut off.
			if(t_j<t_e){
				t_q=(int[])bb_std_lang.sliceArray(t_q,0,t_j);
			}
			return bb_std_lang.fromChars(t_q);
		}else{
			if(t_enc.compareTo("ascii")==0){
				int[] t_asciiBytes=this.p_ReadBytes2(t_address,t_count);
				for(int t_k=0;t_k<bb_std_lang.length(t_asciiBytes);t_k=t_k+1){
					t_asciiBytes[t_k]&=255;
				}
				return bb_std_lang.fromChars(t_asciiBytes);
			}else{
				if(t_enc.compareTo("unicode")==0){
					int[] t_unicodeChars=this.p_ReadShorts2(t_address,t_count);
					return bb_std_lang.fromChars(t_unicodeChars);
				}else{
					bb_std_lang.error("Invalid string encoding:"+t_encoding);
					return "";
				}
			}
		}
	}
	public final String p_ReadString2(int t_address,String t_encoding){
		return this.p_ReadString(t_address,this.Length()-t_address,t_encoding);
	}
	/**
	 * Reads a 4-byte length and then the string, and moves the cursor to the next 4-byte boundary.
	 * A zero length reads nothing more.
	 */
	public final String p_PopStringEx(String t_encode){
		int t_count=this.ReadInt(this.m_Position);
		this.m_Position+=4;
		if(t_count!=0){
			String t_value=this.p_ReadString(this.m_Position,t_count,t_encode);
			// For unicode the count is in 16-bit units, so it is doubled to a byte count before
			// padding.
			if(t_encode.compareTo("unicode")==0){
				t_count*=2;
			}
			// Rounds up to a multiple of 4; for example, 5 bytes advance the cursor by 5+(4-1) =
			// 8.
			if(t_count % 4!=0){
				this.m_Position+=t_count+(4-t_count % 4);
			}else{
				this.m_Position+=t_count;
			}
			return t_value;
		}else{
			return "";
		}
	}
	public final float p_PopFloat(){
		float t_value=this.ReadFloat(this.m_Position);
		this.m_Position+=4;
		return t_value;
	}
	public final boolean p_PopBool(){
		boolean t_value=this.ReadInt(this.m_Position)!=0;
		this.m_Position+=4;
		return t_value;
	}
	public final void p_WriteBytes(int t_address,int[] t_bytes,int t_offset,int t_count){
		if(t_address+t_count>this.Length()){
			t_count=this.Length()-t_address;
		}
		if(t_offset+t_count>bb_std_lang.length(t_bytes)){
			t_count=bb_std_lang.length(t_bytes)-t_offset;
		}
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.WriteByte(t_address+t_i,t_bytes[t_offset+t_i]);
		}
	}
	public final void p_WriteShorts(int t_address,int[] t_shorts,int t_offset,int t_count){
		if(t_count*2+t_address>this.Length()){
			t_count=(this.Length()-t_address)/2;
		}
		if(t_offset+t_count>bb_std_lang.length(t_shorts)){
			t_count=bb_std_lang.length(t_shorts)-t_offset;
		}
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			this.WriteShort(t_i*2+t_address,t_shorts[t_offset+t_i]);
		}
	}
	/**
	 * Returns the number of bytes written. utf8 encodes each 16-bit unit in 1 to 3 bytes, so the
	 * scratch array is sized at three times the character count; for example, 'é' (233) becomes
	 * 195, 169.
	 */
	public final int p_WriteString(int t_address,String t_str,String t_encoding){
		String t_enc=t_encoding;
		if(t_enc.compareTo("utf8")==0){
			int[] t_p=bb_std_lang.toChars(t_str);
			int t_i=0;
			int t_e=bb_std_lang.length(t_p);
			int[] t_q=new int[t_e*3];
			int t_j=0;
			while(t_i<t_e){
				int t_c=t_p[t_i] & 65535;
				t_i+=1;
				if(t_c<128){
					t_q[t_j]=t_c;
					t_j+=1;
				}else{
					if(t_c<2048){
						t_q[t_j]=t_c>>6 | 192;
						t_q[t_j+1]=t_c & 63 | 128;
						t_j+=2;
					}else{
						t_q[t_j]=t_c>>12 | 224;
						t_q[t_j+1]=t_c>>6 & 63 | 128;
						t_q[t_j+2]=t_c & 63 | 128;
						t_j+=3;
					}
				}
			}
			this.p_WriteBytes(t_address,t_q,0,t_j);
			return t_j;
		}else{
			if(t_enc.compareTo("ascii")==0){
				this.p_WriteBytes(t_address,bb_std_lang.toChars(t_str),0,t_str.length());
				return t_str.length();
			}else{
				if(t_enc.compareTo("unicode")==0){
					this.p_WriteShorts(t_address,bb_std_lang.toChars(t_str),0,t_str.length());
					return t_str.length()*2;
				}else{
					bb_std_lang.error("Invalid string encoding:"+t_encoding);
					return 0;
				}
			}
		}
	}
	/**
	 * The length prefix is the string's character count. The cursor then advances past the encoded
	 * bytes, padded to a multiple of 4.
	 */
	public final void p_PushStringEx(String t_value,String t_encode){
		this.WriteInt(this.m_Position,t_value.length());
		this.m_Position+=4;
		int t_len=this.p_WriteString(this.m_Position,t_value,t_encode);
		if(t_len % 4!=0){
			this.m_Position+=t_len+(4-t_len % 4);
		}else{
			this.m_Position+=t_len;
		}
	}
	public final void p_PushFloat(float t_value){
		this.WriteFloat(this.m_Position,t_value);
		this.m_Position+=4;
	}
	public final void p_PushBool(boolean t_value){
		this.WriteInt(this.m_Position,t_value ? 1 : 0);
		this.m_Position+=4;
	}
	public final int p_Save(String t_path){
		return this._Save(t_path);
	}
	/**
	 * Both counts are clamped. When the destination address lies after the source, bytes are
	 * copied from the end backwards, so an overlapping copy within one buffer reads each byte
	 * before it is overwritten.
	 */
	public final void p_CopyBytes(int t_address,c_DataBuffer t_dst,int t_dstaddress,int t_count){
		if(t_address+t_count>this.Length()){
			t_count=this.Length()-t_address;
		}
		if(t_dstaddress+t_count>t_dst.Length()){
			t_count=t_dst.Length()-t_dstaddress;
		}
		if(t_dstaddress<=t_address){
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				t_dst.WriteByte(t_dstaddress+t_i,this.ReadByte(t_address+t_i));
			}
		}else{
			int t_i2=t_count-1;
			while(t_i2>=0){
				t_dst.WriteByte(t_dstaddress+t_i2,this.ReadByte(t_address+t_i2));
				t_i2-=1;
			}
		}
	}
	/**
	 * The bounds are clamped to the buffer. An empty or inverted range returns a new zero-length
	 * buffer instead of failing.
	 */
	public final c_DataBuffer p_Slice(int t_start,int t_term){
		c_DataBuffer t_buf=null;
		if(t_start<0){
			t_start=0;
		}
		if(t_term>this.Length()){
			t_term=this.Length();
		}
		int t_len=t_term-t_start;
		if(t_len<=0){
			return new c_DataBuffer().m_DataBuffer_new2(0);
		}
		t_buf=new c_DataBuffer().m_DataBuffer_new2(t_len);
		this.p_CopyBytes(t_start,t_buf,0,t_len);
		return t_buf;
	}
	public final c_DataBuffer p_Slice2(int t_start){
		return this.p_Slice(t_start,this.Length());
	}
	public final int p_Save2(){
		this.p_Slice(0,this.m_Position)._Save(this.m__filename);
		return 0;
	}
	public static c_DataBuffer m_Save(String t_src,String t_dst){
		c_DataBuffer t_buf=null;
		// A path is read from the app's internal storage with the "@internal:" prefix only if it
		// does not start with "http" and an internal file exists; otherwise it is used as given.
		// The result is null if the operation fails.
		boolean t_fileIsInternal=t_src.startsWith("http")==false && bb_app.g_IsFileExist("@internal:"+t_src,false)==1;
		t_buf=(new c_DataBuffer().m_DataBuffer_new3());
		if(!t_buf._LoadAndSave(t_fileIsInternal ? "@internal:"+t_src : t_src,t_dst)){
			t_buf=null;
		}
		return t_buf;
	}
	public static c_DataBuffer m_Load(String t_path){
		c_DataBuffer t_buf=null;
		boolean t_fileIsInternal=t_path.startsWith("http")==false && bb_app.g_IsFileExist("@internal:"+t_path,false)==1;
		t_buf=(new c_DataBuffer().m_DataBuffer_new3());
		if(!t_buf._Load(t_fileIsInternal ? "@internal:"+t_path : t_path)){
			t_buf=null;
		}
		return t_buf;
	}
	int m_Position;
	public c_DataBuffer(){
		this.m_Position=0;
	}
}
