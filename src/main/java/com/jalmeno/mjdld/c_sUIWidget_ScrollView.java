/*
 * Creates a scrollable c_sLayer for a scroll view widget, picking a scroll mode from m_direction
 * and passing both the visible size and the inner content size. When the root uses m__fixWithHigh,
 * all four sizes are multiplied by contentScale and then truncated. Otherwise only the outer size
 * is truncated, and the inner size is passed as stored. After the bounce bit and the shared setup,
 * the background image, colour and optional clip are applied as for panels. Then the event target
 * is told and children are added under the layer.
 */
package com.jalmeno.mjdld;

//(Internal) 
class c_sUIWidget_ScrollView extends c_sUIWidget{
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
	int m_innerHeight=0;
	int m_innerWidth=0;
	int m_layoutType=0;
	float m_vectorX=.0f;
	float m_vectorY=.0f;
	public final c_sUIWidget_ScrollView m_sUIWidget_ScrollView_new(){
		super.m_sUIWidget_new();
		return this;
	}
	public final void p_AddToObject(c_sUI t_root,c_sObject t_father,c_sObject t_rootObj,c_sObject t_eventtarget,c_sUIWidget t_entry){
		c_sLayer t_item=(new c_sLayer()).m_sLayer_new();
		// Direction codes 0, 1, 2 and 3 map to modes 0, 4, 2 and 1 in both branches. Any other
		// code skips p_CreateScrollLayer entirely.
		if(t_root.m__fixWithHigh){
			int t_8=this.m_direction;
			do{
				if(t_8==0){
					// Each size is scaled and then truncated. At contentScale 1.5, a 300 by 200
					// view with a 600 by 200 inner area becomes 450 by 300 and 900 by 300.
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width*t_root.m_contentScale),(int)(this.m_height*t_root.m_contentScale),(int)(this.m_innerWidth*t_root.m_contentScale),(int)(this.m_innerHeight*t_root.m_contentScale),0);
					break;
				}
				if(t_8==1){
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width*t_root.m_contentScale),(int)(this.m_height*t_root.m_contentScale),(int)(this.m_innerWidth*t_root.m_contentScale),(int)(this.m_innerHeight*t_root.m_contentScale),4);
					break;
				}
				if(t_8==2){
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width*t_root.m_contentScale),(int)(this.m_height*t_root.m_contentScale),(int)(this.m_innerWidth*t_root.m_contentScale),(int)(this.m_innerHeight*t_root.m_contentScale),2);
					break;
				}
				if(t_8==3){
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width*t_root.m_contentScale),(int)(this.m_height*t_root.m_contentScale),(int)(this.m_innerWidth*t_root.m_contentScale),(int)(this.m_innerHeight*t_root.m_contentScale),1);
					break;
				}
			}while(false);
		}else{
			int t_9=this.m_direction;
			do{
				if(t_9==0){
					// Without m__fixWithHigh the inner size fields are already ints, so they pass
					// through unchanged.
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width),(int)(this.m_height),this.m_innerWidth,this.m_innerHeight,0);
					break;
				}
				if(t_9==1){
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width),(int)(this.m_height),this.m_innerWidth,this.m_innerHeight,4);
					break;
				}
				if(t_9==2){
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width),(int)(this.m_height),this.m_innerWidth,this.m_innerHeight,2);
					break;
				}
				if(t_9==3){
					t_item.p_CreateScrollLayer(t_father,(int)(this.m_width),(int)(this.m_height),this.m_innerWidth,this.m_innerHeight,1);
					break;
				}
			}while(false);
		}
		if(this.m_bounceEnable){
			// The OR keeps any bits already in m__flag and adds 8 when bouncing is enabled.
			t_item.m__flag|=8;
		}
		p_AddCommon2(t_root,t_father,t_item,t_rootObj,t_eventtarget,t_entry);
		// A path of "NULL" or an empty path means no background image is set.
		if(this.m_backGroundImageData_path.compareTo("NULL")!=0 && this.m_backGroundImageData_path.compareTo("")!=0){
			if(this.m_backGroundScale9Enable){
				t_item.p_SetBackgroundImage2(t_root.m_spriteSheet,this.m_backGroundImageData_path,0,true);
				// As with the panel, only zero cap insets are allowed. A nonzero inset reports an
				// error and returns before the colour, clip, event notification and children
				// steps.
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
		// Each value is divided by 255, so R 255, G 0, B 0 and opacity 128 give 1.0, 0.0, 0.0 and
		// about 0.502.
		t_item.p_SetBackgroundColor(((float)(this.m_bgColorR))/(255.0f),((float)(this.m_bgColorG))/(255.0f),((float)(this.m_bgColorB))/(255.0f),((float)(this.m_bgColorOpacity))/(255.0f));
		// Like the list view, clipping uses m_editorClipAble, not m_clipAble.
		if(this.m_editorClipAble){
			t_item.p_SetClip(true);
		}
		t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name,t_item);
		p_AddChilds(t_root,t_item,t_rootObj,t_eventtarget,t_entry);
	}
}
