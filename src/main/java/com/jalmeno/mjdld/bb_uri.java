/*
 * Percent-encodes strings for URLs and POST bodies. Each char is copied into an int array that has
 * one extra zero slot, then turned into UTF-8 byte values by g_UTF8Encode. Bytes are emitted one
 * by one until the first zero, which is that trailing slot unless the input contains a zero char.
 * g_URIencodeByChar keeps letters, digits and ~!'()*-._, turns space into +, and hex-escapes every
 * other byte. g_URIencodeByCharPost escapes only bytes above 127.
 */
package com.jalmeno.mjdld;

class bb_uri{
	public static String g_EncodeURIComponent(String t_value){
		String t_ret="";
		// The extra slot stays 0 and encodes to a 0 byte, and that byte ends the output loop
		// below.
		int[] t_valuelist=new int[t_value.length()+1];
		int[] emptyIntArray=bb_std_lang.emptyIntArray;
		for(int t_i=0;t_i<=t_value.length()-1;t_i=t_i+1){
			t_valuelist[t_i]=(int)t_value.charAt(t_i);
		}
		int[] t_outlist=g_UTF8Encode(t_valuelist);
		for(int t_i2=0;t_i2<=bb_std_lang.length(t_outlist)-1;t_i2=t_i2+1){
			// Output stops at the first 0 byte, so characters after an embedded zero char are not
			// emitted.
			if(t_outlist[t_i2]==0){
				break;
			}
			t_ret=t_ret+g_URIencodeByChar(t_outlist[t_i2]);
		}
		return t_ret;
	}
	public static String g_EncodeUTF8(String t_value){
		String t_ret="";
		int[] t_valuelist=new int[t_value.length()+1];
		int[] emptyIntArray=bb_std_lang.emptyIntArray;
		for(int t_i=0;t_i<=t_value.length()-1;t_i=t_i+1){
			t_valuelist[t_i]=(int)t_value.charAt(t_i);
		}
		int[] t_outlist=g_UTF8Encode(t_valuelist);
		for(int t_i2=0;t_i2<=bb_std_lang.length(t_outlist)-1;t_i2=t_i2+1){
			if(t_outlist[t_i2]==0){
				break;
			}
			t_ret=t_ret+g_URIencodeByCharPost(t_outlist[t_i2]);
		}
		return t_ret;
	}
	public static String g_URIencodeByChar(int t_value){
		if(t_value>=97 && t_value<=122){
			return String.valueOf((char)(t_value));
		}
		if(t_value>=65 && t_value<=90){
			return String.valueOf((char)(t_value));
		}
		if(t_value>=48 && t_value<=57){
			return String.valueOf((char)(t_value));
		}
		if(t_value==126){
			return String.valueOf((char)(t_value));
		}
		if(t_value==33){
			return String.valueOf((char)(t_value));
		}
		if(t_value>=39 && t_value<=42){
			return String.valueOf((char)(t_value));
		}
		if(t_value==45){
			return String.valueOf((char)(t_value));
		}
		if(t_value==46){
			return String.valueOf((char)(t_value));
		}
		if(t_value==95){
			return String.valueOf((char)(t_value));
		}
		if(t_value==63){
			return g_URItoHex(t_value);
		}
		if(t_value==38){
			return g_URItoHex(t_value);
		}
		// Space is the only byte mapped to a substitute character, the plus sign.
		if(t_value==32){
			return String.valueOf('+');
		}
		return g_URItoHex(t_value);
	}
	public static String g_URIencodeByCharPost(int t_value){
		if(t_value<=127){
			return String.valueOf((char)(t_value));
		}
		return g_URItoHex(t_value);
	}
	/**
	 * Splits a byte into high and low hex digits; for example, 195 gives 12 and 3, hence "%C3".
	 */
	public static String g_URItoHex(int t_value){
		int t_lbyte=t_value%16;
		int t_hbyte=t_value/16;
		return "%"+g_toSingleHex(t_hbyte)+g_toSingleHex(t_lbyte);
	}
	/**
	 * The buffer is sized for the worst case of six bytes per value and is trimmed to the bytes
	 * actually written. For example, 233 takes the two-byte branch and yields 195 then 169.
	 */
	public static int[] g_UTF8Encode(int[] t_data){
		int[] emptyIntArray=bb_std_lang.emptyIntArray;
		int t_count=0;
		int[] t_bytes=new int[bb_std_lang.length(t_data)*6];
		int[] t_src=t_data;
		int t_pos=0;
		while(t_pos<bb_std_lang.length(t_src)){
			int t_d=t_src[t_pos];
			t_pos=t_pos+1;
			// Negative values and values of 2^26 or more use the six-byte form, whose lead byte is
			// 252 plus the top two bits.
			if(t_d<0 || t_d>=67108864){
				t_bytes[t_count]=(t_d>>30&3)|252;
				t_bytes[t_count+1]=(t_d>>24&63)|128;
				t_bytes[t_count+2]=(t_d>>18&63)|128;
				t_bytes[t_count+3]=(t_d>>12&63)|128;
				t_bytes[t_count+4]=(t_d>>6&63)|128;
				t_bytes[t_count+5]=(t_d&63)|128;
				t_count+=6;
				continue;
			}
			if(t_d<128){
				t_bytes[t_count]=t_d;
				t_count+=1;
				continue;
			}
			if(t_d<2048){
				t_bytes[t_count]=(t_d>>6&31)|192;
				t_bytes[t_count+1]=(t_d&63)|128;
				t_count+=2;
				continue;
			}
			if(t_d<65536){
				t_bytes[t_count]=(t_d>>12&15)|224;
				t_bytes[t_count+1]=(t_d>>6&63)|128;
				t_bytes[t_count+2]=(t_d&63)|128;
				t_count+=3;
				continue;
			}
			if(t_d<2097152){
				t_bytes[t_count]=(t_d>>18&7)|240;
				t_bytes[t_count+1]=(t_d>>12&63)|128;
				t_bytes[t_count+2]=(t_d>>6&63)|128;
				t_bytes[t_count+3]=(t_d&63)|128;
				t_count+=4;
				continue;
			}
			if(t_d<67108864){
				t_bytes[t_count]=(t_d>>24&3)|248;
				t_bytes[t_count+1]=(t_d>>18&63)|128;
				t_bytes[t_count+2]=(t_d>>12&63)|128;
				t_bytes[t_count+3]=(t_d>>6&63)|128;
				t_bytes[t_count+4]=(t_d&63)|128;
				t_count+=5;
			}
		}
		return (int[])bb_std_lang.resize(t_bytes,t_count,int.class);
	}
	/**
	 * Maps 0 through 15 to one uppercase hex digit; any other value yields an empty string.
	 */
	public static String g_toSingleHex(int t_value){
		int t_digit=t_value;
		return (t_digit==0 ? "0" : (t_digit==1 ? "1" : (t_digit==2 ? "2" : (t_digit==3 ? "3" : (t_digit==4 ? "4" : (t_digit==5 ? "5" : (t_digit==6 ? "6" : (t_digit==7 ? "7" : (t_digit==8 ? "8" : (t_digit==9 ? "9" : (t_digit==10 ? "A" : (t_digit==11 ? "B" : (t_digit==12 ? "C" : (t_digit==13 ? "D" : (t_digit==14 ? "E" : (t_digit==15 ? "F" : ""))))))))))))))));
	}
}
