/*
 * Shows one of up to three images, keyed "stateimg_0" to "stateimg_2", according to the current
 * state. The key suffix after "_" is matched against the state number, and the group is sized to
 * the visible image. Images may finish loading later, so OnUpdate polls until all are loaded and
 * then centres and sizes them. A state change sets a flag, and the next update applies it:
 * touchable in state 0, untouchable otherwise.
 */
package com.jalmeno.mjdld;

class c_sStateBotton extends c_sGroup {
	c_StringMap13 m_stateimg_map;
	int m_curr_state;
	boolean m_refresh_state_event;
	c_sStateBotton(){
		this.m_stateimg_map=(new c_StringMap13()).m_StringMap_new();
		this.m_curr_state=-1;
		this.m_refresh_state_event=false;
	}
	public final c_sStateBotton m_sStateBotton_new(){
		super.m_sGroup_new();
		return this;
	}
	/**
	 * An empty path skips that state. An existing key is kept, so a repeated call never replaces
	 * images.
	 */
	public final int p_CreateStateButton(c_sObject t_father,int t_default_state,String t_plist_name,String t_stateimg1_path,String t_stateimg2_path,String t_stateimg3_path){
		p_Create12(t_father,0,0);
		if(t_stateimg1_path.compareTo("")!=0 && this.m_stateimg_map.p_Get("stateimg_0")==null){
			c_sImage t_stateimg0=new c_sImage().m_sImage_new();
			t_stateimg0.p_Create6(this,0,0,0,t_plist_name,t_stateimg1_path,0,false);
			this.m_stateimg_map.p_Add16("stateimg_0",t_stateimg0);
		}
		if(t_stateimg2_path.compareTo("")!=0 && this.m_stateimg_map.p_Get("stateimg_1")==null){
			c_sImage t_stateimg1=new c_sImage().m_sImage_new();
			t_stateimg1.p_Create6(this,0,0,0,t_plist_name,t_stateimg2_path,0,false);
			this.m_stateimg_map.p_Add16("stateimg_1",t_stateimg1);
		}
		if(t_stateimg3_path.compareTo("")!=0 && this.m_stateimg_map.p_Get("stateimg_2")==null){
			c_sImage t_stateimg2=new c_sImage().m_sImage_new();
			t_stateimg2.p_Create6(this,0,0,0,t_plist_name,t_stateimg3_path,0,false);
			this.m_stateimg_map.p_Add16("stateimg_2",t_stateimg2);
		}
		this.m__loaded=true;
		c_NodeEnumerator9 t_=this.m_stateimg_map.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node51 t_node=t_.p_NextObject();
			// Example: default state 1 matches the key "stateimg_1", so that image is shown and
			// the others are hidden.
			if(bb_std_lang.split(t_node.m_key,"_")[1].compareTo(String.valueOf(t_default_state))==0){
				t_node.p_Value().p_Show();
			}else{
				t_node.p_Value().p_Hide();
			}
			// If any image is still loading, layout waits for OnUpdate.
			if(t_node.m_value.p_IsLoaded()==false){
				this.m__loaded=false;
			}
		}
		if(this.m__loaded){
			this.p_OnLoadedImg();
		}
		// The current state starts at -1, so this first call differs from it and sets the refresh
		// flag.
		this.p_SetState(t_default_state);
		this.p_SetEventDelegate(this,0);
		return 0;
	}
	/**
	 * Centres each image at 50% of the group and sizes the group to each visible image.
	 */
	public final int p_OnLoadedImg(){
		c_ValueEnumerator29 t_=this.m_stateimg_map.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sImage t_node=t_.p_NextObject();
			t_node.p_PercentX2(50.0f);
			t_node.p_PercentY2(50.0f);
			if(t_node.p_IsVisible()==true){
				this.p_SetSize((int)t_node.p_Width(),(int)t_node.p_Height());
			}
		}
		return 0;
	}
	public final void p_OnUpdate(){
		if(this.m__loaded==false){
			this.m__loaded=true;
			c_ValueEnumerator29 t_=this.m_stateimg_map.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sImage t_node=t_.p_NextObject();
				if(t_node.p_IsLoaded()==false){
					this.m__loaded=false;
					break;
				}
			}
			if(this.m__loaded){
				this.p_OnLoadedImg();
			}
		}
		// Touchability is applied here, not in SetState, and only once per state change.
		if(this.m_refresh_state_event){
			this.m_refresh_state_event=false;
			if(this.m_curr_state==0){
				this.p_SetTouchable(true,false);
			}else{
				this.p_SetTouchable(false,false);
			}
		}
	}
	/**
	 * Only state 0 advances, to 1; other states stay as they are.
	 */
	public final int p_RefreshState(){
		if(this.m_curr_state==0){
			this.p_SetState(1);
		}
		return 0;
	}
	/**
	 * Setting the same state again does nothing and sets no refresh flag.
	 */
	public final int p_SetState(int t_state){
		if(this.m_curr_state!=t_state){
			this.m_refresh_state_event=true;
			this.m_curr_state=t_state;
			c_NodeEnumerator9 t_=this.m_stateimg_map.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Node51 t_node=t_.p_NextObject();
				if(bb_std_lang.split(t_node.m_key,"_")[1].compareTo(String.valueOf(t_state))==0){
					t_node.p_Value().p_Show();
					this.p_SetSize((int)t_node.p_Value().p_Width(),(int)t_node.p_Value().p_Height());
				}else{
					t_node.p_Value().p_Hide();
				}
			}
		}
		return 0;
	}
}
