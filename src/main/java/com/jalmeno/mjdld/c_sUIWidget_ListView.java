/*
 * Builds a list layer for a list view widget. Gravity and direction codes become the layer's flag
 * values, and the layer is created at the unscaled widget size. Bouncing is added as a flag bit.
 * After the shared setup the layer gets an optional background image, a background colour, the
 * item gap and optional clipping, and then the event target is told and children are added under
 * it.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_ListView extends c_sUIWidget{
	String m_backGroundImageData_path="";
	int m_backGroundImageData_resourceType=0;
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
	boolean m_bounceEnable=false;
	boolean m_clipAble=false;
	int m_colorType=0;
	int m_direction=0;
	boolean m_editorClipAble=false;
	int m_gravity=0;
	int m_innerHeight=0;
	int m_innerWidth=0;
	int m_itemMargin=0;
	float m_vectorX=.0f;
	float m_vectorY=.0f;
	public final c_sUIWidget_ListView m_sUIWidget_ListView_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		c_sLayer t_item=(new c_sLayer()).m_sLayer_new();
		// Gravity codes 0 to 5 map to flags 1, 2, 4, 5, 6 and 3 in that order, so gravity 3 gives
		// 5. Any other code leaves the flag at 0.
		int t_flag=0;
		int t_2=this.m_gravity;
		do{
			if(t_2==0){
				t_flag=1;
				break;
			}
			if(t_2==1){
				t_flag=2;
				break;
			}
			if(t_2==2){
				t_flag=4;
				break;
			}
			if(t_2==3){
				t_flag=5;
				break;
			}
			if(t_2==4){
				t_flag=6;
				break;
			}
			if(t_2==5){
				t_flag=3;
				break;
			}
		}while(false);
		int t_3=this.m_direction;
		// Only direction 1, passed as 4, and direction 2, passed as 2, call p_CreateListLayer. For
		// any other direction the layer is only constructed, not created.
		do{
			if(t_3==1){
				t_item.p_CreateListLayer(t_father,(int)(this.m_width),(int)(this.m_height),4,t_flag);
				break;
			}
			if(t_3==2){
				t_item.p_CreateListLayer(t_father,(int)(this.m_width),(int)(this.m_height),2,t_flag);
				break;
			}
		}while(false);
		if(this.m_bounceEnable){
			// The OR keeps any bits already in m__flag and adds 8 when bouncing is enabled.
			t_item.m__flag|=8;
		}
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		// Both the literal string "NULL" and the empty string mean there is no background image.
		if(this.m_backGroundImageData_path.compareTo("NULL")!=0 && this.m_backGroundImageData_path.compareTo("")!=0){
			if(this.m_backGroundScale9Enable){
				t_item.p_SetBackgroundImage2(t_root.m_spriteSheet,this.m_backGroundImageData_path,0,true);
				// A scale9 background accepts only zero cap insets. Any nonzero inset reports an
				// error and returns before the colour, gap, clip, event target and children steps.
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
		// Each 0 to 255 value is divided by 255, so 51 becomes 0.2 and 255 becomes 1.0.
		t_item.p_SetBackgroundColor(((float)(this.m_bgColorR))/(255.0f),((float)(this.m_bgColorG))/(255.0f),((float)(this.m_bgColorB))/(255.0f),((float)(this.m_bgColorOpacity))/(255.0f));
		t_item.m_Gap=this.m_itemMargin;
		// Clipping follows m_editorClipAble; m_clipAble is not read here.
		if(this.m_editorClipAble){
			t_item.p_SetClip(true);
		}
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
