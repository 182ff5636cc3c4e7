/*
 * Stores string-keyed entries that each hold an int or a string plus the tick of their last
 * update. Getters return 0 or "" for missing keys. Setters create entries on demand, stamp the
 * tick, then pass the old and new value to an overridable hook, which does nothing in this class.
 */
package com.jalmeno.mjdld;

class c_sKVData extends c_sGameDatas{
	c_StringMap10 m_valueMap;
	String m_text;
	public final int p_GetIntValue(String t_key){
		c_Node43 t_iter=m_valueMap.p_FindNode(t_key);
		int t_=0;
		if(t_iter==null){
			t_=0;
		}else{
			c_sUnitValue2 t_value=t_iter.p_Value();
			t_=t_value.m_value_int;
		}
		return t_;
	}
	public final String p_GetStringValue(String t_key){
		c_Node43 t_iter=m_valueMap.p_FindNode(t_key);
		String t_=null;
		if(t_iter==null){
			t_="";
		}else{
			c_sUnitValue2 t_value=t_iter.p_Value();
			t_=t_value.m_value_string;
		}
		return t_;
	}
	public final int p_GetUpdateTick(String t_key){
		c_Node43 t_iter=m_valueMap.p_FindNode(t_key);
		int t_=0;
		if(t_iter==null){
			t_=0;
		}else{
			c_sUnitValue2 t_value=t_iter.p_Value();
			t_=t_value.m_updateTick;
		}
		return t_;
	}
	/**
	 * Subclass hook called after the entry already holds the new value; its return value is
	 * ignored.
	 */
	public int p_OnUpdateIntValue(String t_key,int t_oldValue,int t_value){
		return 0;
	}
	/**
	 * A time of 0 means "use the current tick count". The type tag is 0 for an int entry and 3 for
	 * a string entry.
	 */
	public final int p_SetIntValue(String t_key,int t_value,int t_time){
		c_Node43 t_iter=m_valueMap.p_FindNode(t_key);
		c_sUnitValue2 t_v=null;
		if(t_iter==null){
			t_v=new c_sUnitValue2().m_sUnitValue_new();
			m_valueMap.p_Add10(t_key,t_v);
		}else{
			t_v=t_iter.p_Value();
		}
		int t_tick=0;
		if(t_time==0){
			t_tick=NativeTime.GetTickCount();
		}else{
			t_tick=t_time;
		}
		int t_oldValue=t_v.m_value_int;
		t_v.m_type=0;
		t_v.m_value_int=t_value;
		t_v.m_updateTick=t_tick;
		p_OnUpdateIntValue(t_key,t_oldValue,t_value);
		return 0;
	}
	public int p_OnUpdateStringValue(String t_key,String t_oldValue,String t_value){
		return 0;
	}
	public final int p_SetStringValue(String t_key,String t_value,int t_time){
		c_Node43 t_iter=m_valueMap.p_FindNode(t_key);
		c_sUnitValue2 t_v=null;
		if(t_iter==null){
			t_v=new c_sUnitValue2().m_sUnitValue_new();
			m_valueMap.p_Add10(t_key,t_v);
		}else{
			t_v=t_iter.p_Value();
		}
		int t_tick=0;
		if(t_time==0){
			t_tick=NativeTime.GetTickCount();
		}else{
			t_tick=t_time;
		}
		// The previous string is kept in the shared m_text field, which every call overwrites, and
		// is passed to the hook as the old value.
		m_text=t_v.m_value_string;
		t_v.m_type=3;
		t_v.m_value_string=t_value;
		t_v.m_updateTick=t_tick;
		p_OnUpdateStringValue(t_key,m_text,t_value);
		return 0;
	}
	public final c_sKVData m_sKVData_new(){
		super.m_sGameDatas_new();
		return this;
	}
	public c_sKVData(){
		m_valueMap=new c_StringMap10().m_StringMap_new();
		m_text="";
	}
	/**
	 * The loop walks the values without acting on them; then the map is emptied.
	 */
	public int p_Clear2(){
		c_ValueEnumerator33 t_=m_valueMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject();
		}
		m_valueMap.p_Clear2();
		return 0;
	}
	/**
	 * After this the map is null, so no getter or setter may be called afterwards.
	 */
	public int p_OnDiscard(){
		p_Clear2();
		m_valueMap=null;
		return 0;
	}
}
