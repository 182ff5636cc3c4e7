/*
 * Base scene for popup forms: its final p_On... entry points record state, build shared layers and
 * then call overridable p_OnUI... hooks that subclasses fill in. p_OnLoadResource must run first,
 * storing parameters and creating the optional full-screen mask and drag layer, then
 * p_OnResourceQueueLoaded runs p_UIInit and wires the close button. Render and update together
 * fire p_OnFirstShow once, and p_OnDiscard releases every layer. Clicks tagged "1002" (close
 * button) or "1003" (mask) go through p_OnClick, which asks the form manager to close the form by
 * name.
 */
package com.jalmeno.mjdld;

class c_gBaseForm extends c_sScene{
	c_sScene m_parent_form=null;
	String m_form_name="";
	c_sButton m_closeButton=null;
	int m_level=0;
	boolean m_has_close=false;
	boolean m_is_drag=false;
	c_List30 m_form_data=null;
	int m_form_width=0;
	int m_form_height=0;
	c_sLayer m_overlay_layer=null;
	c_sRectangle m_waiting_mask=null;
	c_sLayer m_drag_layer=null;
	c_sLayer m_ui_layer=null;
	boolean m_is_init=false;
	/**
	 * First-show state: 0 until a render sees the loaded ui layer, 1 after that render, 2 once
	 * p_OnUpdate has run p_OnFirstShow, so the hook fires exactly once.
	 */
	int m_isFirstShow=0;
	c_sGroup m_ui_group=null;
	/**
	 * A subclass sets this inside p_UIClose to veto closing; p_OnClick resets it to false after
	 * honouring it.
	 */
	boolean m_cancel_close=false;
	c_sImage m_backgroud_img=null;
	public boolean p_OnUIMessageBox(boolean ret,int param){
		return true;
	}
	public final boolean p_OnMessageBox(boolean ret,int param){
		return p_OnUIMessageBox(ret,param);
	}
	/**
	 * Does nothing when the form was loaded without a mask; showing fades the mask to 0.7 alpha
	 * over 100, while hiding drops alpha to 0 at once.
	 */
	public final int p_SetWaitingState2(boolean isshow){
		if(m_overlay_layer!=null){
			if(isshow){
				m_overlay_layer.p_Show();
				m_waiting_mask.p_TransAlpha(0.7f,100,true);
			}else{
				m_overlay_layer.p_Hide();
				m_waiting_mask.p_Alpha2(0.0f);
			}
		}
		return 0;
	}
	public int p_OnUILoadResource(){
		return 0;
	}
	/**
	 * Parameters are stored before p_OnUILoadResource runs, so the subclass hook can read name,
	 * size, flags and data.
	 */
	public final int p_OnLoadResource(c_sScene parent_form,String form_name,int form_width,int form_height,int level,boolean has_close,boolean has_mask,boolean is_drag,c_List30 data){
		m_form_name=form_name;
		m_parent_form=parent_form;
		m_level=level;
		m_has_close=has_close;
		m_is_drag=is_drag;
		m_form_data=data;
		m_form_width=form_width;
		m_form_height=form_height;
		if(has_mask){
			m_overlay_layer=bb_display.g_Display.p_NewScrollLayer2(this,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
			m_overlay_layer.m_Tag="overlay_layer";
			m_overlay_layer.p_Width2(bb_display.g_Display.p_Width());
			m_overlay_layer.p_Height2(bb_display.g_Display.p_Height());
			m_overlay_layer.p_SetDragable(true,false);
			// The mask is built only when none exists; its tag "1003" routes taps on it to the
			// close path in p_OnClick.
			if(m_waiting_mask==null){
				m_waiting_mask=new c_sRectangle().m_sRectangle_new();
				m_waiting_mask.p_Create8(m_overlay_layer,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
				m_waiting_mask.p_SetHandle3(2);
				m_waiting_mask.p_SetColor4(0.0f,0.0f,0.0f);
				m_waiting_mask.p_Alpha2(0.0f);
				m_waiting_mask.m_Tag="1003";
				m_waiting_mask.p_SetTouchable(true,false);
				m_waiting_mask.p_SetEventDelegate(this,0);
			}
			// A masked form starts in the waiting state, with the mask fading in immediately.
			p_SetWaitingState2(true);
		}
		if(is_drag){
			// The drag layer is created at form size, then stretched to the full display and
			// clipped.
			m_drag_layer=bb_display.g_Display.p_NewScrollLayer2(this,form_width,form_height,1);
			m_drag_layer.p_Width2(bb_display.g_Display.p_Width());
			m_drag_layer.p_Height2(bb_display.g_Display.p_Height());
			m_drag_layer.p_SetTouchable(true,false);
			m_drag_layer.p_SetClip(true);
		}
		m_ui_layer=new c_sLayer().m_sLayer_new();
		m_ui_layer.m_Tag="ui_layer";
		p_OnUILoadResource();
		return 0;
	}
	public void p_RefreshForm(c_List30 reloadData){
	}
	public final void p_UIShow(){
	}
	public final void p_OnAddChild(){
	}
	public int p_UIInit(String parent_name){
		return 0;
	}
	/**
	 * p_UIInit runs first so a subclass can create m_closeButton before it is tagged "1002" and
	 * wired to this form's events.
	 */
	public final void p_OnResourceQueueLoaded(String parent_name){
		p_UIInit(parent_name);
		m_is_init=true;
		if(m_is_drag){
			m_ui_layer.p_SetSize((int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height());
		}
		if(m_has_close){
			if(m_closeButton!=null){
				m_closeButton.m_Tag="1002";
				m_closeButton.p_SetTouchable(true,false);
				m_closeButton.p_SetEventDelegate(this,0);
			}
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,false);
	}
	public int p_OnUIRender(){
		return 0;
	}
	public final void p_OnRender(){
		p_OnUIRender();
		if(m_isFirstShow==0&&(m_ui_layer!=null&&m_ui_layer.m__loaded)){
			m_isFirstShow=1;
		}
	}
	public int p_OnUIUpdate(){
		return 0;
	}
	public int p_OnFirstShow(){
		return 0;
	}
	public void p_OnUpdate(){
		p_OnUIUpdate();
		if(m_isFirstShow==1){
			p_OnFirstShow();
			m_isFirstShow=2;
		}
	}
	public int p_OnUIDiscard(){
		return 0;
	}
	public final void p_OnDiscard(){
		// The subclass hook runs before layers are discarded so it can still reach them; each
		// reference is nulled after discarding, so a repeated call skips it.
		bb_base_scene.g_basePublic.p_ClearRedPointByFormName(m_form_name);
		p_OnUIDiscard();
		if(m_ui_group!=null){
			m_ui_group.p_Discard();
			m_ui_group=null;
		}
		if(m_ui_layer!=null){
			m_ui_layer.p_Discard();
			m_ui_layer=null;
		}
		if(m_waiting_mask!=null){
			m_waiting_mask.p_Discard();
			m_waiting_mask=null;
		}
		if(m_overlay_layer!=null){
			m_overlay_layer.p_Discard();
			m_overlay_layer=null;
		}
		if(m_drag_layer!=null){
			m_drag_layer.p_Discard();
			m_drag_layer=null;
		}
	}
	public int p_OnUIEvent(c_sObject sender,int btn){
		return 0;
	}
	public final void p_OnEvent(c_sObject sender,c_sEvent event,int btn){
		// A shared position request: 1000 slides the ui group to 50 percent and records 1, 1001
		// slides it to 0 and records 2, and any other value leaves it alone.
		int tTP=bb_base_form.g_base_form_global.m_position_type;
		if(tTP==1000){
			m_ui_group.p_TransPercentX(50,200,true);
			bb_base_form.g_base_form_global.m_position_type=1;
		}else{
			if(tTP==1001){
				m_ui_group.p_TransPercentX(0,200,true);
				bb_base_form.g_base_form_global.m_position_type=2;
			}
		}
		p_OnUIEvent(sender,btn);
	}
	public int p_UIClose(int close_type){
		return 0;
	}
	public int p_OnUIClick(c_sObject sender){
		return 0;
	}
	public final void p_OnClick(c_sObject sender,float x,float y){
		// && binds tighter than ||, so tag "1002" always enters, but a "1003" mask tap enters only
		// when the form has no close button.
		if(sender.m_Tag.compareTo("1002")==0||sender.m_Tag.compareTo("1003")==0&&!m_has_close){
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
				bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_RefreshRedPoint();
			}
			// The trimmed tag becomes the close type, so p_UIClose receives 1002 or 1003.
			p_UIClose(bb_std_lang._StringToInteger(sender.m_Tag.trim()));
			if(m_cancel_close){
				m_cancel_close=false;
				return;
			}
			// Reached only for a "1002" sender; a rectangle acting as close button on a form with
			// a close button returns here without closing and without p_OnUIClick.
			if(m_has_close&&bb_std_lang.as(c_sRectangle.class,sender)!=null){
				return;
			}
			bb_base_form.g_GetFormManagerInstance().p_CloseFormByName(m_form_name);
		}
		if(sender.m_Tag.compareTo("1005")==0){
		}
		p_OnUIClick(sender);
	}
	public int p_OnUILostFocus(c_sObject sender){
		return 0;
	}
	public void p_OnLostFocus(c_sObject sender){
		p_OnUILostFocus(sender);
	}
	public int p_OnUIFocus(c_sObject sender){
		return 0;
	}
	public void p_OnFocus(c_sObject sender){
		p_OnUIFocus(sender);
	}
	public int p_OnUIBeginDrag(c_sObject sender){
		return 0;
	}
	public final void p_OnBeginDrag(c_sObject sender){
		p_OnUIBeginDrag(sender);
	}
	public int p_OnUIEndDrag(c_sObject sender,float start_x,float start_y,float end_x,float end_y){
		return 0;
	}
	public final void p_OnEndDrag(c_sObject sender,float start_x,float start_y,float end_x,float end_y){
		p_OnUIEndDrag(sender,start_x,start_y,end_x,end_y);
	}
	public final int p_HideChilds(c_sObject group){
		for(int t_i=0;t_i<group.p_Count();t_i=t_i+1){
			group.p_Childs()[t_i].p_Alpha2(0.0f);
		}
		return 0;
	}
	/**
	 * isbuy true fades each child to alpha 1 and shows the group; false fades each to 0 and hides
	 * it, so with no children the group's visibility is unchanged.
	 */
	public final int p_UITransAlpha(c_sObject group,boolean isbuy){
		for(int t_i=0;t_i<group.p_Count();t_i=t_i+1){
			if(isbuy){
				group.p_Childs()[t_i].p_TransAlpha(1.0f,200,true);
				group.p_Show();
			}else{
				group.p_Childs()[t_i].p_TransAlpha(0.0f,200,true);
				group.p_Hide();
			}
		}
		return 0;
	}
	public int p_UIReceiveMethod(c_List12 method){
		return 0;
	}
	public final int p_ReceiveMethod(c_List12 method){
		p_UIReceiveMethod(method);
		return 0;
	}
	public int p_OnUIChange(c_sObject sender){
		return 0;
	}
	
	public final void p_OnChange(c_sObject sender){
		p_OnUIChange(sender);
	}
	
	/**
	 * Runs the scene initializer and returns this so creation can be chained.
	 */
	public final c_gBaseForm m_gBaseForm_new(){
		super.m_sScene_new();
		return this;
	}
}
