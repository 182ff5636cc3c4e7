/*
 * Base pop-up layer that builds an optional full-screen mask and a named UI layout, then routes
 * clicks, updates and discard to overridable hooks. CreateAlert must run first, because it builds
 * both layers and stores the alert type that OnDiscard uses to unregister from the popup manager.
 */
package com.jalmeno.mjdld;

class c_gBaseAlert extends c_sLayer {
	c_List12 m_alert_data;
	int m_alert_type;
	c_sObject m_parent_form;
	boolean m_has_mask;
	c_sLayer m_overlay_layer;
	c_sRectangle m_waiting_mask;
	c_sLayer m_ui_layer;
	public c_gBaseAlert() {
		m_alert_data = null;
		m_alert_type = -1;
		m_parent_form = null;
		m_has_mask = false;
		m_overlay_layer = null;
		m_waiting_mask = null;
		m_ui_layer = null;
	}
	public final c_gBaseAlert m_gBaseAlert_new() {
		super.m_sLayer_new();
		return this;
	}
	/**
	 * With a mask, a display-sized overlay layer holds a touchable rectangle tagged "1002" whose
	 * events come back to this alert. A colored mask is black at half alpha and is shown through
	 * SetWaitingState2; otherwise it stays transparent but still catches touches.
	 */
	public final int p_CreateAlert(c_sObject t__parent_form,String t__uiname,int t__alert_type,
		boolean t__has_mask,boolean t__has_mask_color,c_List12 t__data)
	{
		this.p_Parent2(t__parent_form);
		this.m_alert_type = t__alert_type;
		this.m_parent_form = t__parent_form;
		this.m_has_mask = t__has_mask;
		this.m_alert_data = t__data;
		if(t__has_mask)
		{
			this.m_overlay_layer = new c_sLayer().m_sLayer_new();
			this.m_overlay_layer.p_CreateScrollLayer(this,(int)bb_display.g_Display.p_Width(),
				(int)bb_display.g_Display.p_Height(),(int)bb_display.g_Display.p_Width(),
				(int)bb_display.g_Display.p_Height(),1);
			this.m_overlay_layer.m_Tag = "overlay_layer";
			this.m_overlay_layer.p_SetDragable(true,false);
			if(this.m_waiting_mask==null)
			{
				this.m_waiting_mask = new c_sRectangle().m_sRectangle_new();
				this.m_waiting_mask.p_Create8(this.m_overlay_layer,0.0f,0.0f,
					bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
				this.m_waiting_mask.p_SetHandle3(2);
				this.m_waiting_mask.m_Tag = "1002";
				this.m_waiting_mask.p_SetTouchable(true,false);
				this.m_waiting_mask.p_SetEventDelegate((c_sObject)(this),0);
				if(t__has_mask_color)
				{
					this.m_waiting_mask.p_SetColor4(0.0f,0.0f,0.0f);
					this.m_waiting_mask.p_Alpha2(0.5f);
					this.p_SetWaitingState2(t__has_mask);
				}else
				{
					this.m_waiting_mask.p_Alpha2(0.0f);
				}
			}
		}
		this.m_ui_layer = new c_sLayer().m_sLayer_new();
		this.m_ui_layer.p_CreateUI(this,t__uiname,null,true);
		this.m_ui_layer.m_Tag = "ui_layer";
		this.m_ui_layer.p_SetHandle3(1);
		// Centers a 960x640 layout on the display: a 1136x640 display gives x = 88 and y = 0.
		this.m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
		this.m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
		this.p_UIInit2();
		return 0;
	}
	@Override
	public final void p_OnClick(c_sObject t_sender, float t_x, float t_y) {
		if(t_sender.m_Tag.compareTo("1002")==0)
		{
			this.p_Hide();
		}
		this.p_OnUIClick(t_sender);
	}
	@Override
	public final void p_OnDiscard() {
		this.p_OnUIDiscard();
		bb_base_alert.g_GetPopupManagerInstance().p_RemoveAlertByType(this.m_alert_type);
	}
	/**
	 * Hook for subclasses; the default does nothing.
	 */
	public int p_OnUIClick(c_sObject t_sender) {
		return 0;
	}
	public int p_OnUIDiscard() {
		return 0;
	}
	public int p_OnUIUpdate() {
		return 0;
	}
	@Override
	public final void p_OnUpdate() {
		this.p_OnUIUpdate();
	}
	public final int p_RefreshAlert() {
		this.p_UIRefreshAlert();
		return 0;
	}
	/**
	 * Shows the overlay and fades the mask to half alpha, or hides the overlay and makes the mask
	 * transparent; does nothing when no mask was created.
	 */
	public final int p_SetWaitingState2(boolean t__ret) {
		if(this.m_overlay_layer!=null)
		{
			if(t__ret)
			{
				this.m_overlay_layer.p_Show();
				this.m_waiting_mask.p_TransAlpha(0.5f,100,true);
			}else
			{
				this.m_overlay_layer.p_Hide();
				this.m_waiting_mask.p_Alpha2(0.0f);
			}
		}
		return 0;
	}
	public final int p_UIInit2() {
		return 0;
	}
	public int p_UIRefreshAlert() {
		return 0;
	}
}
