/*
 * Builds a progress bar from one texture for a loading bar widget. It sets the progress from
 * m_percent and the style from m_direction, and otherwise follows the shared path of common setup,
 * anchor handles, the coco flag, event notification and children.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_LoadingBar extends c_sUIWidget{
	String m_textureData_path="";
	int m_textureData_resourceType=0;
	int m_direction=0;
	int m_percent=0;
	boolean m_scale9Enable=false;
	public final c_sUIWidget_LoadingBar m_sUIWidget_LoadingBar_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		// A scale9 loading bar only reports an error. No object is created, the event target is
		// not told and no children are added.
		if(this.m_scale9Enable){
			bb_std_lang.error("[sUI::LoadingBar] unsupport scale9");
		}else{
			c_sProgressBar t_item=(new c_sProgressBar()).m_sProgressBar_new();
			t_item.p_Create5(t_father,0,0,t_root.m_spriteSheet,this.m_textureData_path,0,false);
			p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
			t_item.p_SetPercentHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f,11);
			t_item.p_Progress2(this.m_percent);
			t_item.p_Style(this.m_direction);
			t_item.p_SetPercentInnerHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f);
			t_item.m__cocoObject=true;
			t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
			p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
		}
	}
}
