/*
 * Describes a slider widget by its image paths, starting percent and layout settings, and builds a
 * live c_sSlider from that description. m_sUIWidget_Slider_new runs the base initializer and then
 * sets every field to zero, an empty string or false. p_AddToObject creates the slider under the
 * given parent and applies the settings shared by all widgets through p_AddCommon2. It then sets
 * the slider's handles, reports the slider to the event target, and finally hands the slider to
 * p_AddChilds as the parent of any child widgets.
 */
package com.jalmeno.mjdld;

//CLASS: sUIWidget_Slider
class c_sUIWidget_Slider extends c_sUIWidget{
	String m_ballDisabledData_path;
	int m_ballDisabledData_resourceType;
	String m_ballNormalData_path;
	int m_ballNormalData_resourceType;
	String m_ballPressedData_path;
	int m_ballPressedData_resourceType;
	int m_barCapInsetsHeight;
	int m_barCapInsetsWidth;
	int m_barCapInsetsX;
	int m_barCapInsetsY;
	String m_barFileNameData_path;
	int m_barFileNameData_resourceType;
	int m_length;
	int m_percent;
	int m_progressBarCapInsetsHeight;
	int m_progressBarCapInsetsWidth;
	int m_progressBarCapInsetsX;
	int m_progressBarCapInsetsY;
	String m_progressBarData_path;
	int m_progressBarData_resourceType;
	boolean m_progressBarVisible;
	boolean m_scale9Enable;
	int m_scale9Height;
	int m_scale9Width;
	float m_slidBallAnchorPointX;
	float m_slidBallAnchorPointY;
	public final c_sUIWidget_Slider m_sUIWidget_Slider_new(){
		super.m_sUIWidget_new();
		m_ballDisabledData_path="";
		m_ballDisabledData_resourceType=0;
		m_ballNormalData_path="";
		m_ballNormalData_resourceType=0;
		m_ballPressedData_path="";
		m_ballPressedData_resourceType=0;
		m_barCapInsetsHeight=0;
		m_barCapInsetsWidth=0;
		m_barCapInsetsX=0;
		m_barCapInsetsY=0;
		m_barFileNameData_path="";
		m_barFileNameData_resourceType=0;
		m_length=0;
		m_percent=0;
		m_progressBarCapInsetsHeight=0;
		m_progressBarCapInsetsWidth=0;
		m_progressBarCapInsetsX=0;
		m_progressBarCapInsetsY=0;
		m_progressBarData_path="";
		m_progressBarData_resourceType=0;
		m_progressBarVisible=false;
		m_scale9Enable=false;
		m_scale9Height=0;
		m_scale9Width=0;
		m_slidBallAnchorPointX=0.0f;
		m_slidBallAnchorPointY=0.0f;
		return this;
	}
	public final void p_AddToObject( c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry ){
		// Scale9 sliders are refused: an error is reported and nothing is created, so no children
		// are added either.
		if(m_scale9Enable){
			bb_std_lang.error("[sUI::Slider] unsupport scale9");
			return;
		}
		c_sSlider t_item=new c_sSlider().m_sSlider_new();
		// The slider starts at 0,0 and takes its five images from the root's sprite sheet; the
		// resource-type fields are not passed.
		t_item.p_Create29(t_father,0,0,t_root.m_spriteSheet,m_ballNormalData_path,m_ballPressedData_path,m_ballDisabledData_path,m_barFileNameData_path,m_progressBarData_path);
		t_item.p_Progress2(m_percent);
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		// Y is flipped before scaling, so an anchor of 0.5,0.25 gives a handle of 50,75.
		t_item.p_SetPercentHandle(m_anchorPointX*100.0f,(1.0f-m_anchorPointY)*100.0f,11);
		t_item.p_SetPercentInnerHandle(m_anchorPointX*100.0f,(1.0f-m_anchorPointY)*100.0f);
		t_item.m__cocoObject=true;
		// The event target is notified before the children are built, so at that point the slider
		// has no children yet.
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
