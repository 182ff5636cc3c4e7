/*
 * Creates a c_sBitmapLabel from a font file path and text, then applies the shared setup, anchor
 * handles, the coco flag, event target notification and children.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_LabelBMFont extends c_sUIWidget{
	String m_fileNameData_path="";
	int m_fileNameData_resourceType=0;
	String m_text="";
	public final c_sUIWidget_LabelBMFont m_sUIWidget_LabelBMFont_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		c_sBitmapLabel t_item=(new c_sBitmapLabel()).m_sBitmapLabel_new();
		t_item.p_Create26(t_father,0,0,this.m_fileNameData_path,this.m_text);
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		if(t_root.m__fixWithHigh){
			// Scaling here starts from the label's own current size, not from m_width and
			// m_height, and happens only after p_AddCommon2. A measured width of 50 at
			// contentScale 2 becomes 100.
			t_item.p_Width2(t_item.p_Width()*t_root.m_contentScale);
			t_item.p_Height2(t_item.p_Height()*t_root.m_contentScale);
		}
		t_item.p_SetPercentHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f,11);
		t_item.p_SetPercentInnerHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f);
		t_item.m__cocoObject=true;
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
