/*
 * Creates a c_sAtlasLabel from the character map path, the per-character item size, the start
 * character and the string value. It then forces the label's width and height to the widget size,
 * scaled by contentScale when the root uses m__fixWithHigh. After that it follows the shared path:
 * common setup, anchor handles, the coco flag, event target notification and children.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_LabelAtlas extends c_sUIWidget{
	String m_charMapFileData_path="";
	int m_charMapFileData_resourceType=0;
	int m_itemHeight=0;
	int m_itemWidth=0;
	String m_startCharMap="";
	String m_stringValue="";
	public final c_sUIWidget_LabelAtlas m_sUIWidget_LabelAtlas_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		c_sAtlasLabel t_item=(new c_sAtlasLabel()).m_sAtlasLabel_new();
		t_item.p_Create25(t_father,0,0,this.m_charMapFileData_path,this.m_itemWidth,this.m_itemHeight,this.m_startCharMap,this.m_stringValue,true);
		if(t_root.m__fixWithHigh){
			// The size is set before p_AddCommon2 runs, so a 100 by 40 widget at contentScale 2
			// becomes 200 by 80.
			t_item.p_Width2(this.m_width*t_root.m_contentScale);
			t_item.p_Height2(this.m_height*t_root.m_contentScale);
		}else{
			t_item.p_Width2(this.m_width);
			t_item.p_Height2(this.m_height);
		}
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		t_item.p_SetPercentHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f,11);
		t_item.p_SetPercentInnerHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f);
		t_item.m__cocoObject=true;
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
