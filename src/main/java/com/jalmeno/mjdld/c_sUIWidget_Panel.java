/*
 * Turns a panel widget into a plain c_sLayer of the unscaled widget width and height. It applies
 * the shared setup, an optional background image, a background colour and optional clipping. Then
 * it notifies the event target and adds child widgets under the layer. A path of "NULL" or an
 * empty path means no background image.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_Panel extends c_sUIWidget{
	String m_backGroundImageData_path="";
	int m_backGroundImageData_resourceType=0;
	boolean m_adaptScreen=false;
	boolean m_backGroundScale9Enable=false;
	int m_bgColorB=0;
	int m_bgColorG=0;
	int m_bgColorR=0;
	int m_bgColorOpacity=0;
	int m_bgEndColorB=0;
	int m_bgEndColorG=0;
	int m_bgEndColorR=0;
	int m_bgStartColorB=0;
	int m_bgStartColorG=0;
	int m_bgStartColorR=0;
	boolean m_clipAble=false;
	int m_colorType=0;
	int m_layoutType=0;
	float m_vectorX=.0f;
	float m_vectorY=.0f;
	public final c_sUIWidget_Panel m_sUIWidget_Panel_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		c_sLayer t_item=(new c_sLayer()).m_sLayer_new();
		// Width and height are truncated to int, so 120.7 becomes 120.
		t_item.p_Create(t_father,(int)(this.m_width),(int)(this.m_height),0);
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		if(this.m_backGroundImageData_path.compareTo("NULL")!=0 && this.m_backGroundImageData_path.compareTo("")!=0){
			if(this.m_backGroundScale9Enable){
				t_item.p_SetBackgroundImage2(t_root.m_spriteSheet,this.m_backGroundImageData_path,0,true);
				// With scale9 on, any nonzero cap inset reports an error and returns. The colour,
				// clipping, event notification and children steps are then skipped for this panel.
				if(this.m_capInsetsX==.0f && this.m_capInsetsY==.0f){
					if(t_root.m__fixWithHigh){
						t_item.m__background_image.p_SetScale9ByCorner(this.m_capInsetsX*t_root.m_contentScale,this.m_capInsetsY*t_root.m_contentScale);
					}else{
						t_item.m__background_image.p_SetScale9ByCorner(this.m_capInsetsX,this.m_capInsetsY);
					}
				}else{
					bb_std_lang.error("[sUI::sUIWidget_Panel] "+this.m_name+" not allowed capInsetX or capInsetY != 0");
					return;
				}
			}else{
				t_item.p_SetBackgroundImage2(t_root.m_spriteSheet,this.m_backGroundImageData_path,0,false);
			}
		}
		// Values 0 to 255 become 0 to 1, so 255 gives 1.0 and 128 gives about 0.502.
		t_item.p_SetBackgroundColor(((float)(this.m_bgColorR))/(255.0f),((float)(this.m_bgColorG))/(255.0f),((float)(this.m_bgColorB))/(255.0f),((float)(this.m_bgColorOpacity))/(255.0f));
		if(this.m_clipAble){
			t_item.p_SetClip(true);
		}
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
