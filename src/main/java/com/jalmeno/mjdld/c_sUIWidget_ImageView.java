/*
 * Builds an image object for an image widget. It creates a c_sImage from the root sprite sheet and
 * the stored path, and applies the shared widget setup. It then sets the outer and inner handles
 * from the anchor and turns on scale9 corners if enabled. Finally it flags the object as a coco
 * object, reports it to the event target and attaches child widgets under it.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_ImageView extends c_sUIWidget{
	String m_fileNameData_path="";
	int m_fileNameData_resourceType=0;
	boolean m_scale9Enable=false;
	int m_scale9Height=0;
	int m_scale9Width=0;
	public final c_sUIWidget_ImageView m_sUIWidget_ImageView_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		c_sImage t_item=(new c_sImage()).m_sImage_new();
		t_item.p_Create5(t_father,0,0,t_root.m_spriteSheet,m_fileNameData_path,0,false);
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		// The Y anchor is flipped before it becomes a percentage, so anchorPointY 0.25 gives 75
		// and anchorPointX 0.5 gives 50.
		t_item.p_SetPercentHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f,11);
		if(this.m_scale9Enable){
			if(t_root.m__fixWithHigh){
				// Cap insets are multiplied by contentScale only when the root uses
				// m__fixWithHigh, so an inset of 10 at scale 2 becomes 20.
				t_item.p_SetScale9ByCorner(this.m_capInsetsX*t_root.m_contentScale,this.m_capInsetsY*t_root.m_contentScale);
			}else{
				t_item.p_SetScale9ByCorner(this.m_capInsetsX,this.m_capInsetsY);
			}
		}
		t_item.p_SetPercentInnerHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f);
		t_item.m__cocoObject=true;
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
