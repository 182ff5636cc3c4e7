/*
 * Keeps named values in a string map, each stored as a c_sUnitValue tagged by type. A setter
 * creates the entry if the key is new, stores the value, sets the type code (0 int, 1 float, 3
 * string) and records an update tick. It then passes the old and new values to an OnUpdate hook,
 * which does nothing here. Getters return 0, null or an empty string for missing keys. After
 * Discard the map is null, so no other method may be called on the object.
 */
package com.jalmeno.mjdld;

class c_sDictData{
    c_StringMap9 m_valueMap=new c_StringMap9().m_StringMap_new();
    /**
     * Holds the previous string value from the latest SetStringValue call.
     */
    String m_text="";
    public final int p_GetIntValue(String t__key){
        c_Node32 t_iter=m_valueMap.p_FindNode(t__key);
        if(t_iter==null){
            // Missing keys read as 0, so a stored zero and an absent key look the same to callers.
            return 0;
        }
        c_sUnitValue t_uvalue=t_iter.p_Value();
        return t_uvalue.m_value_int;
    }
    public final int p_Clear2(){
        c_ValueEnumerator31 t_=m_valueMap.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            t_.p_NextObject();
        }
        m_valueMap.p_Clear2();
        return 0;
    }
    public int p_Discard(){
        p_Clear2();
        m_valueMap=null;
        return 0;
    }
    public final c_sDictData m_sDictData_new(){
        return this;
    }
    public final c_sUnitValue p_GetValue(String t__key){
        c_Node32 t_iter=m_valueMap.p_FindNode(t__key);
        if(t_iter==null){
            return null;
        }
        c_sUnitValue t_uvalue=t_iter.p_Value();
        return t_uvalue;
    }
    public final int p_OnUpdateIntValue(String t__key,int t__value0,int t__value1){
        return 0;
    }
    public final int p_SetIntValue(String t__key,int t__value,int t__tick){
        c_Node32 t_iter=m_valueMap.p_FindNode(t__key);
        c_sUnitValue t_uvalue=null;
        if(t_iter==null){
            t_uvalue=new c_sUnitValue().m_sUnitValue_new();
            m_valueMap.p_Add7(t__key,t_uvalue);
        }else{
            t_uvalue=t_iter.p_Value();
        }
        // A tick of zero means now, taken from the native tick counter, and any other value is
        // stored as given.
        int t_tick=t__tick;
        if(t__tick==0){
            t_tick=NativeTime.GetTickCount();
        }
        // The old int is captured before it is overwritten so the hook sees both values. A new
        // entry reports whatever a fresh unit value starts with.
        int t_last_value_int=t_uvalue.m_value_int;
        t_uvalue.m_type=0;
        t_uvalue.m_value_int=t__value;
        t_uvalue.m_updateTick=t_tick;
        p_OnUpdateIntValue(t__key,t_last_value_int,t__value);
        return 0;
    }
    public final int p_OnUpdateFloatValue(String t__key,float t__value0,float t__value1){
        return 0;
    }
    public final int p_SetFloatValue(String t__key,float t__value,int t__tick){
        c_Node32 t_iter=m_valueMap.p_FindNode(t__key);
        c_sUnitValue t_uvalue=null;
        if(t_iter==null){
            t_uvalue=new c_sUnitValue().m_sUnitValue_new();
            m_valueMap.p_Add7(t__key,t_uvalue);
        }else{
            t_uvalue=t_iter.p_Value();
        }
        // Same tick rule as the int setter: zero is replaced by the current tick count.
        int t_tick=t__tick;
        if(t__tick==0){
            t_tick=NativeTime.GetTickCount();
        }
        int t_last_value_float=(int)(t_uvalue.m_value_float);
        t_uvalue.m_type=1;
        t_uvalue.m_value_float=t__value;
        t_uvalue.m_updateTick=t_tick;
        p_OnUpdateFloatValue(t__key,(float)(t_last_value_float),t__value);
        return 0;
    }
    public final int p_OnUpdateStringValue(String t__key,String t__value0,String t__value1){
        return 0;
    }
    public final int p_SetStringValue(String t__key,String t__value,int t__tick){
        c_Node32 t_iter=m_valueMap.p_FindNode(t__key);
        c_sUnitValue t_uvalue=null;
        if(t_iter==null){
            t_uvalue=new c_sUnitValue().m_sUnitValue_new();
            m_valueMap.p_Add7(t__key,t_uvalue);
        }else{
            t_uvalue=t_iter.p_Value();
        }
        int t_tick=t__tick;
        if(t__tick==0){
            t_tick=NativeTime.GetTickCount();
        }
        // The previous string is kept in m_text, which then serves as the hook's old value.
        m_text=t_uvalue.m_value_string;
        t_uvalue.m_type=3;
        t_uvalue.m_value_string=t__value;
        t_uvalue.m_updateTick=t_tick;
        p_OnUpdateStringValue(t__key,m_text,t__value);
        return 0;
    }
    public final String p_GetStringValue(String t__key){
        c_Node32 t_iter=m_valueMap.p_FindNode(t__key);
        if(t_iter==null){
            return "";
        }
        c_sUnitValue t_uvalue=t_iter.p_Value();
        return t_uvalue.m_value_string;
    }
}
