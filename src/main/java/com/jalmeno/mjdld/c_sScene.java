/*
 * A full-display object that drives its resource queues, chains to a next scene, paints a
 * background and manages controller focus. Each update ticks every load queue and then the next
 * scene. The queues report back through the OnResourceQueue hooks. SetCtrlFocus runs the lose and
 * set hooks and scrolls an enclosing scroll layer so the focused object is centred. Discard clears
 * the focus list, discards every queue and drops the scene links.
 */
package com.jalmeno.mjdld;

class c_sScene extends c_sObject{
	/**
	 * Called by a resource queue when all its files are ready. It is empty here and, unlike the
	 * change hook, it can be overridden.
	 */
	public void p_OnResourceQueueLoaded(String t_sQueueName){
	}
	public final void p_OnResourceQueueChange(String t_sQueueName,int t_current,int t_max){
	}
	c_List21 m__loadQueueList;
	c_sScene m__nextScene;
	c_List3 m__ctrl_objs;
	c_sScene m__prevScene;
	c_sObject m__current_ctrl_focus;
	public c_sScene(){
		m__loadQueueList=null;
		m__nextScene=null;
		m__ctrl_objs=null;
		m__prevScene=null;
		m__current_ctrl_focus=null;
	}
	public final void p_Identity(){
		p_SetScale(1.0f,1.0f);
		p_SetPosition(0.0f,0.0f);
		p_SetSize((int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()));
	}
	public final c_sScene m_sScene_new(){
		super.m_sObject_new();
		m__type=13;
		p_Identity();
		m__loaded=true;
		p_OnCreate();
		return this;
	}
	/**
	 * Skipped once discarded. Otherwise it ticks every load queue, then recurses into the next
	 * scene so a chain of scenes updates together.
	 */
	public final void p__OnUpdate(){
		if(!m__discard){
			if(m__loadQueueList!=null){
				c_Node34 t_node=m__loadQueueList.p__Begin();
				while(t_node!=null){
					t_node.m__data.p_Update();
					t_node=t_node.p__Next();
				}
			}
			if(m__nextScene!=null){
				m__nextScene.p__OnUpdate();
			}
		}
	}
	public final void p_ClearCtrlFocus(){
		if(m__ctrl_objs!=null){
			m__ctrl_objs.p_Clear2();
			m__ctrl_objs=null;
		}
	}
	public final void p__OnDiscard(){
		p_ClearCtrlFocus();
		if(m__loadQueueList!=null){
			c_Enumerator15 t_=m__loadQueueList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sResourceQueue t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m__loadQueueList.p_Clear2();
			m__loadQueueList=null;
		}
		m__nextScene=null;
		m__prevScene=null;
	}
	/**
	 * A non-zero background alpha paints a tinted rectangle first. The background image is
	 * stretched to the scene size. A root scene (no parent) draws it untinted, while a child scene
	 * tints it with its colour. The zoom flag swaps unit scale for the image's base scale.
	 */
	public final void p__OnRender(){
		if(m__background_a!=0.0f){
			bb_graphics.g_SetColor3(m__background_r*m__color_current_global_r*m_CF_r,m__background_g*m__color_current_global_g*m_CF_g,m__background_b*m__color_current_global_b*m_CF_b);
			bb_graphics.g_SetAlpha(m__background_a*m__color_current_global_a*m_CF_a);
			bb_graphics.g_DrawRect(0.0f,0.0f,m__width,m__height);
		}
		if(m__background_image!=null){
			if(m__parent==null){
				m__background_image.p_Width2(p_Width());
				m__background_image.p_Height2(p_Height());
				if(m__background_image_zoom){
					m__background_image.p_DirectRender(p_Width()/2.0f,p_Height()/2.0f,0.0f,m__background_image.m__xBaseScale,m__background_image.m__yBaseScale,1.0f,1.0f,1.0f,1.0f,m__blend,false,1,null);
				}else{
					m__background_image.p_DirectRender(p_Width()/2.0f,p_Height()/2.0f,0.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,m__blend,false,1,null);
				}
			}else{
				m__background_image.p_Width2(p_Width());
				m__background_image.p_Height2(p_Height());
				if(m__background_image_zoom){
					m__background_image.p_DirectRender(p_Width()/2.0f,p_Height()/2.0f,0.0f,m__background_image.m__xBaseScale,m__background_image.m__yBaseScale,m__color_r*m__color_current_global_r*m_CF_r,m__color_g*m__color_current_global_g*m_CF_g,m__color_b*m__color_current_global_b*m_CF_b,m__color_a*m__color_current_global_a*m_CF_a,m__blend,false,1,null);
				}else{
					m__background_image.p_DirectRender(p_Width()/2.0f,p_Height()/2.0f,0.0f,1.0f,1.0f,m__color_r*m__color_current_global_r*m_CF_r,m__color_g*m__color_current_global_g*m_CF_g,m__color_b*m__color_current_global_b*m_CF_b,m__color_a*m__color_current_global_a*m_CF_a,m__blend,false,1,null);
				}
			}
		}
	}
	public final int p_OnCanCtrlFocus(c_sObject t_obj){
		return 1;
	}
	public final int p_OnLoseCtrlFocus(c_sObject t_obj){
		return 0;
	}
	public final int p_OnSetCtrlFocus(c_sObject t_obj){
		return 0;
	}
	/**
	 * Walks up from the object's parent and returns the nearest layer (type 0) with flag 1, 2 or 4
	 * set; returns null when there is none.
	 */
	public final c_sLayer p_InScrollLayer(c_sObject t_obj){
		if(t_obj==null){
			return null;
		}
		c_sObject t__obj=t_obj.m__parent;
		while(t__obj!=null){
			if(t__obj.m__type==0){
				c_sLayer layer=bb_std_lang.as(c_sLayer.class,t__obj);
				if((layer.m__flag&1)!=0 || (layer.m__flag&2)!=0 || (layer.m__flag&4)!=0){
					return layer;
				}
			}
			t__obj=t__obj.m__parent;
		}
		return null;
	}
	/**
	 * Acts only when the target differs from the current focus. The old focus gets the lose hook
	 * and the new one the set hook. A negative tween time skips scrolling. Flag 1 scrolls both
	 * axes, flag 2 only X, and flag 4 only Y.
	 */
	public final int p_SetCtrlFocus(c_sObject t_obj,int t_tweenTime){
		float t_moveY;
		if(t_obj!=m__current_ctrl_focus && p_OnCanCtrlFocus(t_obj)!=0){
			if(m__current_ctrl_focus!=null){
				p_OnLoseCtrlFocus(m__current_ctrl_focus);
			}
			m__current_ctrl_focus=t_obj;
			if(m__current_ctrl_focus!=null){
				p_OnSetCtrlFocus(m__current_ctrl_focus);
				if(t_tweenTime>=0){
					c_sLayer t_layer=p_InScrollLayer(t_obj);
					if(t_layer!=null){
						float t_moveX=t_layer.p_ContentX();
						t_moveY=t_layer.p_ContentY();
						if((t_layer.m__flag&1)!=0 || (t_layer.m__flag&2)!=0){
							// Centres the object and clamps to [width - contentWidth, 0]. E.g.
							// width 400 and content 1000 with the object at x 500 give 200-500 =
							// -300, which is kept. At x 100 the result is 100, which is clamped to
							// 0.
							t_moveX=t_layer.p_Width()/2.0f-t_obj.p_GetRelationXInParent(t_layer,false);
							if(t_moveX>0.0f){
								t_moveX=0.0f;
							}else{
								if(t_moveX<t_layer.p_Width()-t_layer.m__contentWidth){
									t_moveX=t_layer.p_Width()-t_layer.m__contentWidth;
								}
							}
							bb_std_lang.print("layer.ContentX:"+String.valueOf(t_moveX));
						}
						if((t_layer.m__flag&1)!=0 || (t_layer.m__flag&4)!=0){
							t_moveY=t_layer.p_Height()/2.0f-t_obj.p_GetRelationYInParent(t_layer);
							if(t_moveY>0.0f){
								t_moveY=0.0f;
							}else{
								if(t_moveY<t_layer.p_Height()-t_layer.m__contentHeight){
									t_moveY=t_layer.p_Height()-t_layer.m__contentHeight;
								}
							}
							bb_std_lang.print("layer.ContentY:"+String.valueOf(t_moveY));
						}
						// Compares as integers, so sub-pixel differences start no tween.
						if((int)(t_moveX)!=(int)(t_layer.p_ContentX()) || (int)(t_moveY)!=(int)(t_layer.p_ContentY())){
							t_layer.p_TransOffset((int)(t_moveX),(int)(t_moveY),t_tweenTime,true);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Creates the list on first use and never adds an object twice, but always overwrites its tab
	 * order. The first object added while nothing has focus receives it with a 100 tween.
	 */
	public final void p_AddCtrlFocus(c_sObject t_obj,int t_tab_order){
		if(m__ctrl_objs==null){
			m__ctrl_objs=(new c_List3()).m_List_new();
		}
		if(!m__ctrl_objs.p_Contains(t_obj)){
			m__ctrl_objs.p_AddLast3(t_obj);
		}
		t_obj.m__tab_order=t_tab_order;
		if(m__current_ctrl_focus==null){
			p_SetCtrlFocus(t_obj,100);
		}
	}
}
