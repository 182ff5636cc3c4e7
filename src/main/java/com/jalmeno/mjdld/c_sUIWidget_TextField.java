/*
 * Turns a text-field description into a live c_sTextfield. It picks the font, the maximum length
 * and an input mode from the fields, creates the item under the parent, and then follows the same
 * tail as the other widgets: shared settings, handles, event-target notice and children.
 * m_sUIWidget_TextField_new must run first so that the string fields are empty rather than null.
 */
package com.jalmeno.mjdld;

//CLASS: sUIWidget_TextField
class c_sUIWidget_TextField extends c_sUIWidget{
	int m_areaHeight;
	int m_areaWidth;
	String m_fontFile;
	String m_fontName;
	int m_fontSize;
	int m_maxLength;
	boolean m_maxLengthEnable;
	boolean m_passwordEnable;
	String m_passwordStyleText;
	String m_placeHolder;
	String m_text;
	public final c_sUIWidget_TextField m_sUIWidget_TextField_new(){
		super.m_sUIWidget_new();
		m_areaHeight=0;
		m_areaWidth=0;
		m_fontFile="";
		m_fontName="";
		m_fontSize=0;
		m_maxLength=0;
		m_maxLengthEnable=false;
		m_passwordEnable=false;
		m_passwordStyleText="";
		m_placeHolder="";
		m_text="";
		return this;
	}
	public final void p_AddToObject( c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry ){
		c_sTextfield t_item=new c_sTextfield().m_sTextfield_new();
		int t_maxlen=0;
		c_Font t_font;
		// With the default-font flag set, the font is loaded from "default.ttf"; otherwise
		// m_Font_new2 is used. With m__fixWithHigh set, the size is scaled and truncated, so size
		// 20 at scale 1.3 gives 26.
		if(bb_display.g_Display.m__defaultFont){
			if(t_root.m__fixWithHigh){
				t_font=new c_Font().m_Font_new3("default.ttf",(int)((float)m_fontSize*t_root.m_contentScale),0,0);
			}else{
				t_font=new c_Font().m_Font_new3("default.ttf",m_fontSize,0,0);
			}
		}else{
			if(t_root.m__fixWithHigh){
				t_font=new c_Font().m_Font_new2((int)((float)m_fontSize*t_root.m_contentScale),0,0);
			}else{
				t_font=new c_Font().m_Font_new2(m_fontSize,0,0);
			}
		}
		// A maximum length of 0 is passed whenever the limit is disabled, whatever m_maxLength
		// holds.
		if(m_maxLengthEnable){
			t_maxlen=m_maxLength;
		}
		// The mode is 1 for password fields, even if an area is set. Otherwise it is 0 when both
		// area sizes are zero and 2 when either is nonzero. Width and height are always scaled,
		// but x and y are not.
		if(m_passwordEnable){
			t_item.p_Create7(t_father,m_x,m_y,t_font,m_text,m_placeHolder,(int)((float)m_width*t_root.m_contentScale),(int)((float)m_height*t_root.m_contentScale),1,t_maxlen);
		}else{
			if(m_areaHeight==0 && m_areaWidth==0){
				t_item.p_Create7(t_father,m_x,m_y,t_font,m_text,m_placeHolder,(int)((float)m_width*t_root.m_contentScale),(int)((float)m_height*t_root.m_contentScale),0,t_maxlen);
			}else{
				t_item.p_Create7(t_father,m_x,m_y,t_font,m_text,m_placeHolder,(int)((float)m_width*t_root.m_contentScale),(int)((float)m_height*t_root.m_contentScale),2,t_maxlen);
			}
		}
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		t_item.p_SetPercentHandle(m_anchorPointX*100.0f,(1.0f-m_anchorPointY)*100.0f,11);
		t_item.p_SetPercentInnerHandle(m_anchorPointX*100.0f,(1.0f-m_anchorPointY)*100.0f);
		t_item.m__cocoObject=true;
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
