/*
 * Keeps a dictionary of typed values in the app's saved state as one JSON text. Save2 turns every
 * entry into a nested object that carries a numeric type code and the value, then passes the text
 * to SaveState. Load4 reads the text back and sets each entry according to its code. When nothing
 * is stored yet, Load4 runs the defaults hook and saves at once. m__text and m__text1 are scratch
 * buffers that both methods use.
 */
package com.jalmeno.mjdld;

class c_sRecord extends c_sDictData{
	String m__text;
	String m__text1;
	public final int p_Discard(){
		super.p_Discard();
		return 0;
	}
	public c_sRecord(){
		m__text="";
		m__text1="";
	}
	public final c_sRecord m_sRecord_new(){
		super.m_sDictData_new();
		return this;
	}
	public final int p_OnDefault(){
		return 0;
	}
	/**
	 * Writes every entry as "key":{"type":N,"val":...} into one JSON object and passes it to
	 * SaveState. String values are quoted and escaped as JSON strings.
	 */
	public final int p_Save2(){
		m__text="{";
		// Counts the entries already written, so a comma goes before every entry but the first;
		// e.g. int a=5 and string b="x" give {"a":{"type":0,"val":5},"b":{"type":3,"val":"x"}}.
		int t_cnt=0;
		c_KeyEnumerator2 t_=m_valueMap.p_Keys().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t__key=t_.p_NextObject();
			c_sUnitValue t_val=p_GetValue(t__key);
			m__text1="\""+t__key+"\":{\"type\":"+String.valueOf(t_val.m_type)+",\"val\":";
			int t_1=t_val.m_type;
			if(t_1==0){
				m__text1+=String.valueOf(t_val.m_value_int);
			}else{
				if(t_1==1){
					m__text1+=String.valueOf(t_val.m_value_float);
				}else{
					if(t_1==2){
						if(t_val.m_value_bool){
							m__text1+="true";
						}else{
							m__text1+="false";
						}
					}else{
						if(t_1==3){
							m__text1+="\""+c_JSONData.m_EscapeJSON(t_val.m_value_string)+"\"";
						}
					}
				}
			}
			m__text1+="}";
			if(t_cnt!=0){
				m__text+=",";
			}
			m__text+=m__text1;
			t_cnt+=1;
		}
		m__text+="}";
		bb_app.g_SaveState(m__text);
		bb_.g_WriteLog("gamerecord.....Save......",false);
		return 0;
	}
	public final int p_Load4(){
		m__text=bb_app.g_LoadState();
		// An empty state means nothing has been saved yet, so defaults are applied and written
		// straight back.
		if(m__text.length()==0){
			bb_.g_WriteLog("record is null, set default values.....",false);
			p_OnDefault();
			p_Save2();
		}else{
			c_JSONDataItem t_p1=c_JSONData.m_ReadJSON(m__text);
			c_JSONObject t_rootObject=bb_std_lang.as(c_JSONObject.class,t_p1);
			if(t_rootObject!=null){
				c_KeyEnumerator t_=t_rootObject.m_values.p_Keys().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					String t__key=t_.p_NextObject();
					c_JSONObject t_jsonObj=bb_std_lang.as(c_JSONObject.class,t_rootObject.p_GetItem(t__key));
					// A missing type code reads as 0, so such an entry is loaded as an int.
					int t_valtype=t_jsonObj.p_GetItem3("type",0);
					int t_2=t_valtype;
					if(t_2==0){
						p_SetIntValue(t__key,t_jsonObj.p_GetItem3("val",0),0);
					}else{
						if(t_2==1){
							p_SetFloatValue(t__key,t_jsonObj.p_GetItem4("val",0.0f),0);
						}else{
							if(t_2==2){
								bb_std_lang.error("record not support bool type");
							}else{
								if(t_2==3){
									p_SetStringValue(t__key,t_jsonObj.p_GetItem2("val",""),0);
								}
							}
						}
					}
				}
			}
			bb_.g_WriteLog("gamerecord.....Loaded......",false);
		}
		return 0;
	}
}
