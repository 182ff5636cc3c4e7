/*
 * Turns a label widget into a c_sLabel. It builds a font at the widget's font size and creates the
 * label with either an automatic or a fixed area size. Next it applies the shared setup and anchor
 * handles, then maps the vertical and horizontal alignment codes to text-margin bit flags. The two
 * main branches differ only in whether the font size and area are multiplied by the root
 * contentScale.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_Label extends c_sUIWidget{
	String m_fontFile="";
	String m_fontName="";
	int m_fontSize=0;
	int m_hAlignment=0;
	String m_text="";
	int m_vAlignment=0;
	int m_areaHeight=0;
	int m_areaWidth=0;
	boolean m_touchScaleEnable=false;
	public final c_sUIWidget_Label m_sUIWidget_Label_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		c_sLabel t_item=(new c_sLabel()).m_sLabel_new();
		// A touchable label passes 1 instead of 0 as the last font argument, and further down it
		// also calls p_SetTouchable(false,false).
		boolean t_isLayer=false;
		if(this.m_touchAble){
			t_isLayer=true;
		}
		if(t_root.m__fixWithHigh){
			c_Font t_font=null;
			if(bb_display.g_Display.m__defaultFont){
				// The scaled font size is truncated by the int cast, so size 20 at contentScale
				// 1.5 gives 30, and size 15 at 1.5 gives 22.
				t_font=(new c_Font()).m_Font_new3("default.ttf",(int)(this.m_fontSize*t_root.m_contentScale),0,(t_isLayer)?1:0);
			}else{
				t_font=(new c_Font()).m_Font_new2((int)(this.m_fontSize*t_root.m_contentScale),0,(t_isLayer)?1:0);
			}
			// When both area fields are zero, -1 is passed for width and height. Otherwise the
			// widget's m_width and m_height supply the size, not the area fields.
			if(this.m_areaWidth==0 && this.m_areaHeight==0){
				t_item.p_Create9(t_father,0,0,t_font,this.m_text,-1,-1);
			}else{
				t_item.p_Create9(t_father,0,0,t_font,this.m_text,(int)(this.m_width*t_root.m_contentScale),(int)(this.m_height*t_root.m_contentScale));
			}
			p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
			t_item.p_SetPercentHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f,11);
		}else{
			c_Font t_font2=null;
			if(bb_display.g_Display.m__defaultFont){
				t_font2=(new c_Font()).m_Font_new3("default.ttf",this.m_fontSize,0,(t_isLayer)?1:0);
			}else{
				t_font2=(new c_Font()).m_Font_new2(this.m_fontSize,0,(t_isLayer)?1:0);
			}
			if(this.m_areaWidth==0 && this.m_areaHeight==0){
				t_item.p_Create9(t_father,0,0,t_font2,this.m_text,-1,-1);
			}else{
				t_item.p_Create9(t_father,0,0,t_font2,this.m_text,(int)(this.m_width),(int)(this.m_height));
			}
			p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
			t_item.p_SetPercentHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f,11);
		}
		if(this.m_touchAble){
			t_item.p_SetTouchable(false,false);
		}
		// Vertical codes 0, 1 and 2 map to 0, 4 and 8, and horizontal codes 0, 1 and 2 map to 0, 1
		// and 2. Any other code leaves its flag at 0. The two sets use separate bits, so the OR
		// below combines them: vertical 1 with horizontal 2 gives 6.
		int t_flag_v=0;
		int t_flag_h=0;
		int t_2=this.m_vAlignment;
		do{
			if(t_2==0){
				t_flag_v=0;
				break;
			}
			if(t_2==1){
				t_flag_v=4;
				break;
			}
			if(t_2==2){
				t_flag_v=8;
				break;
			}
		}while(false);
		int t_3=this.m_hAlignment;
		do{
			if(t_3==0){
				t_flag_h=0;
				break;
			}
			if(t_3==1){
				t_flag_h=1;
				break;
			}
			if(t_3==2){
				t_flag_h=2;
				break;
			}
		}while(false);
		t_item.p_SetPercentInnerHandle(this.m_anchorPointX*100.0f,(1.0f-this.m_anchorPointY)*100.0f);
		t_item.m__cocoObject=true;
		t_item.p_SetTextMargin(t_flag_h|t_flag_v);
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
