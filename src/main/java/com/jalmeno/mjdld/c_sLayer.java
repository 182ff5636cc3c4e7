/*
 * Builds a layer node in the display tree and draws its backgrounds. Every Create variant stores
 * its settings, attaches the layer to the given parent or to the display root when none is given,
 * sets its size and then runs _OnCreate followed by OnCreate. The subtype set first (20, 21 or 22)
 * changes how the size setters treat content size. UI layers load a CocoStudio file into
 * _resourceUI, Play picks one of its animations, and _OnUpdate advances it each frame while
 * playing. _OnDiscard releases the UI resource and the tag map.
 */
package com.jalmeno.mjdld;

class c_sLayer extends c_sObject{
	c_sUI m__resourceUI=null;
	c_sLabel m__label=null;
	c_IntMap36 m__uia_tag_object_list=null;
	c_sUIAnimation m__uiAnimation=null;
	boolean m__uia_playing=false;
	/**
	 * Play resets this to -1, and it is passed to the animation update on every frame.
	 */
	int m__uia_startTimer=-1;
	/**
	 * When enabled, _OnRender first fills the whole device with this RGBA colour.
	 */
	boolean m__uib_enable=false;
	float m__uib_r=.0f,m__uib_g=.0f,m__uib_b=.0f,m__uib_a=.0f;
	public final c_sLayer m_sLayer_new(){
		super.m_sObject_new();
		m__type=0;
		p_Identity();
		m__loaded=true;
		return this;
	}
	public final float p_Width(){
		return m__width;
	}
	/**
	 * With subtype 0 the content width always equals the width. Any other subtype only grows it: a
	 * content width of 500 stays 500 for width 300, and width 600 raises it to 600. The float is
	 * truncated, so 300.7 gives 300. Percent sizing is turned off and bounds are marked for
	 * recompute.
	 */
	public final void p_Width2(float t_value){
		m__width=t_value;
		if(m__subtype!=0){
			if(m__contentWidth<t_value){
				m__contentWidth=(int)(t_value);
			}
		}else{
			m__contentWidth=(int)(t_value);
		}
		m__usePercentWidth=false;
		m__boundUpdated=true;
	}
	public final float p_Height(){
		return m__height;
	}
	/**
	 * Same rule as Width2, applied to the content height.
	 */
	public final void p_Height2(float t_value){
		m__height=t_value;
		if(m__subtype!=0){
			if(m__contentHeight<t_value){
				m__contentHeight=(int)(t_value);
			}
		}else{
			m__contentHeight=(int)(t_value);
		}
		m__usePercentHeight=false;
		m__boundUpdated=true;
	}
	/**
	 * A null father attaches the layer to the display root. Size is set after parenting, and the
	 * internal _OnCreate hook runs before the overridable OnCreate.
	 */
	public final c_sLayer p_Create(c_sObject t_father,int t_width,int t_height,int t_flag){
		m__flag=t_flag;
		if(t_father==null){
			p_Parent2(bb_display.g_Display.m_root);
		}else{
			p_Parent2(t_father);
		}
		p_Width2((float)(t_width));
		p_Height2((float)(t_height));
		p__OnCreate();
		p_OnCreate();
		return this;
	}
	public final c_sLayer p_CreateScrollLayer(c_sObject t_father,int t_width,int t_height,int t_contentWidth,int t_contentHeight,int t_flag){
		// Subtype is set before the size setters so that they only grow content size; the content
		// values below then overwrite it directly and may be smaller than the view.
		m__subtype=20;
		m__flag=t_flag;
		if(t_father==null){
			p_Parent2(bb_display.g_Display.m_root);
		}else{
			p_Parent2(t_father);
		}
		p_Width2((float)(t_width));
		p_Height2((float)(t_height));
		m__contentWidth=t_contentWidth;
		m__contentHeight=t_contentHeight;
		// Any of bits 1, 2 or 4 makes the layer draggable: flag 6 is draggable, flag 8 is not.
		if((t_flag & 1)!=0 || (t_flag & 2)!=0 || (t_flag & 4)!=0){
			m__dragableLayer=true;
		}else{
			m__dragableLayer=false;
		}
		p__OnCreate();
		p_OnCreate();
		return this;
	}
	public final c_sLayer p_CreateUI(c_sObject t_father,String t_uifile,c_sObject t_eventtarget,boolean t_fixWithHighRes){
		// A layer holds only one UI resource, so a second call reports an error and returns null
		// without reparenting.
		if(m__resourceUI!=null){
			bb_std_lang.error("[sLayer::Play] _resourceUI != null");
			return null;
		}
		if(t_father==null){
			p_Parent2(bb_display.g_Display.m_root);
		}else{
			p_Parent2(t_father);
		}
		m__resourceUI=bb_ui.g_LoadCocoStudioUI(t_uifile);
		// UI events go to the given target, or to the layer itself when none is given.
		if(t_eventtarget!=null){
			m__resourceUI.p_InitUIObject(this,t_eventtarget,t_fixWithHighRes);
		}else{
			m__resourceUI.p_InitUIObject(this,this,t_fixWithHighRes);
		}
		// _OnLoaded fires only when the loader reports the resource loaded, and it runs before the
		// create hooks.
		if(m__resourceUI.p_IsLoaded()!=0){
			p__OnLoaded();
		}
		p__OnCreate();
		p_OnCreate();
		return this;
	}
	/**
	 * Works like CreateUI, but initialises only the named unit of the UI file.
	 */
	public final c_sLayer p_CreateUI2(c_sObject t_father,String t_uifile,String t_unitname,c_sObject t_eventtarget,boolean t_fixWithHighRes){
		if(m__resourceUI!=null){
			bb_std_lang.error("[sLayer::Play] _resourceUI != null");
			return null;
		}
		if(t_father==null){
			p_Parent2(bb_display.g_Display.m_root);
		}else{
			p_Parent2(t_father);
		}
		m__resourceUI=bb_ui.g_LoadCocoStudioUI(t_uifile);
		if(t_eventtarget!=null){
			m__resourceUI.p_InitUIObject2(this,t_unitname,t_eventtarget,t_fixWithHighRes,false);
		}else{
			m__resourceUI.p_InitUIObject2(this,t_unitname,this,t_fixWithHighRes,false);
		}
		if(m__resourceUI.p_IsLoaded()!=0){
			p__OnLoaded();
		}
		p__OnCreate();
		p_OnCreate();
		return this;
	}
	public final c_sLayer p_CreateTextLayer(c_sObject t_father,int t_width,int t_height,c_Font t_font,String t_text){
		m__subtype=22;
		// Flag 4 and the draggable flag let the text scroll; content starts at 1x1 and grows
		// through _OnTextAreaChangeHeight as the label lays out.
		m__flag=4;
		if(t_father==null){
			p_Parent2(bb_display.g_Display.m_root);
		}else{
			p_Parent2(t_father);
		}
		p_Width2((float)(t_width));
		p_Height2((float)(t_height));
		p_ContentWidth2(1.0f);
		p_ContentHeight2(1.0f);
		m__dragableLayer=true;
		m__label=new c_sLabel().m_sLabel_new();
		// The label sits at the origin and uses the layer width as its width; clipping keeps
		// longer text inside the layer.
		m__label.p_Create9(this,0,0,t_font,t_text,t_width,-1);
		m__label.p_SetHandle3(2);
		p_SetClip(true);
		p__OnCreate();
		p_OnCreate();
		return this;
	}
	/**
	 * Only the UI resource is discarded here; the animation and label references are just dropped.
	 */
	public final void p__OnDiscard(){
		if(m__resourceUI!=null){
			m__resourceUI.p_Discard();
			m__resourceUI=null;
		}
		if(m__uia_tag_object_list!=null){
			m__uia_tag_object_list.p_Clear2();
			m__uia_tag_object_list=null;
		}
		m__uiAnimation=null;
		m__label=null;
	}
	public final void p__OnTextAreaChangeHeight(int t_newheight){
		p_ContentHeight2((float)(t_newheight));
	}
	public final void p__OnUpdate(){
		// The animation advances only while a UI resource, a chosen animation and the playing flag
		// are all present.
		if(m__resourceUI!=null && m__uiAnimation!=null && m__uia_playing){
			m__uiAnimation.p_Update3(this,m__uia_startTimer);
		}
	}
	public final void p__OnRender(){
		if(m__uib_enable){
			// The matrix and scissor are saved and reset, so the backdrop covers the display clip
			// rect whatever the layer transform is; both are restored afterwards.
			bb_graphics.g_PushMatrix();
			bb_graphics.g_PushScissor();
			bb_graphics.g_IdentityMatrix();
			bb_graphics.g_SetScissor(bb_display.g_Display.m_clipRect.p_x(),bb_display.g_Display.m_clipRect.p_y(),bb_display.g_Display.m_clipRect.p_width(),bb_display.g_Display.m_clipRect.p_height());
			bb_graphics.g_SetColor3(m__uib_r,m__uib_g,m__uib_b);
			bb_graphics.g_SetAlpha(m__uib_a);
			bb_graphics.g_DrawRect(0.0f,0.0f,bb_graphics.g_DeviceWidth(),bb_graphics.g_DeviceHeight());
			bb_graphics.g_PopScissor();
			bb_graphics.g_PopMatrix();
		}
		// The background fill is skipped at zero alpha; its colour is multiplied by the global
		// colour and the CF factors.
		if(m__background_a!=0.0f){
			bb_graphics.g_SetColor3(m__background_r*m__color_current_global_r*m_CF_r,m__background_g*m__color_current_global_g*m_CF_g,m__background_b*m__color_current_global_b*m_CF_b);
			bb_graphics.g_SetAlpha(m__background_a*m__color_current_global_a*m_CF_a);
			bb_graphics.g_DrawRect(0.0f,0.0f,m__width,m__height);
		}
		if(m__background_image!=null){
			// A layer without a parent draws its image untinted and fully opaque; a child layer
			// tints it with its own colour times the global and CF factors. With zoom set, the
			// image base scales are used instead of 1.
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
	public final String p_Text(){
		// Returns an empty string when the layer has no label, which is the case for every
		// non-text layer.
		if(m__label!=null){
			return m__label.p_Text();
		}else{
			return "";
		}
	}
	public final void p_Text2(String t_value){
		if(m__label!=null){
			m__label.p_Text2(t_value);
		}
	}
	/**
	 * Maps each action tag of the animation to the child found by that tag, reusing the map
	 * between calls. Tags with no matching object are left out.
	 */
	public final void p__InitUIATagList(c_sUIAnimation t_animation){
		if(m__uia_tag_object_list==null){
			m__uia_tag_object_list=new c_IntMap36().m_IntMap_new();
		}else{
			m__uia_tag_object_list.p_Clear2();
		}
		if(t_animation.m_actionList!=null){
			c_Enumerator27 t_=t_animation.m_actionList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sUIActionNodeFrameList t_node=t_.p_NextObject();
				c_sObject t_target=p__FindByActionTag(t_node.m_ActionTag);
				if(t_target!=null){
					m__uia_tag_object_list.p_Set15(t_node.m_ActionTag,t_target);
				}
			}
		}
	}
	public final int p_Play(String t_name){
		if(m__resourceUI==null){
			bb_std_lang.error("[sLayer::Play] _resourceUI = null");
			return 0;
		}
		// An empty name selects the default animation. The method returns 0 whether it fails or
		// succeeds.
		if(t_name.compareTo("")==0){
			m__uiAnimation=m__resourceUI.p_GetDefaultAnimation();
		}else{
			m__uiAnimation=m__resourceUI.p_GetAnimation(t_name);
		}
		if(m__uiAnimation==null){
			bb_std_lang.error("[sLayer::Play] can't find animation name "+t_name);
			return 0;
		}
		p__InitUIATagList(m__uiAnimation);
		m__uia_startTimer=-1;
		m__uia_playing=true;
		return 0;
	}
	/**
	 * Works like CreateScrollLayer but also stores the horizontal flag and leaves content size to
	 * the size setters.
	 */
	public final c_sLayer p_CreateListLayer(c_sObject t_father,int t_width,int t_height,int t_flag,int t_flagH){
		m__subtype=21;
		m__flag=t_flag;
		m__flagH=t_flagH;
		if(t_father==null){
			p_Parent2(bb_display.g_Display.m_root);
		}else{
			p_Parent2(t_father);
		}
		p_Width2((float)(t_width));
		p_Height2((float)(t_height));
		if((t_flag & 1)!=0 || (t_flag & 2)!=0 || (t_flag & 4)!=0){
			m__dragableLayer=true;
		}else{
			m__dragableLayer=false;
		}
		p__OnCreate();
		p_OnCreate();
		return this;
	}
	/**
	 * The layer is scaled to zero, then tweened to full scale over t_timer with event 100
	 * attached; an id other than 0 or 1 leaves it at scale zero.
	 */
	public final void p_EasyUIEffect_Popup(int t_timer,int t_effectid){
		p_SetScale(0.0f,0.0f);
		int effect = t_effectid;
		if(effect==0){
			// Elastic
			p_TransScale(1.0f,1.0f,t_timer,true).p_SetTween(c_Tween.m_Elastic.m_EaseOut).p_SetEvent2(100);
		}else if(effect==1){
			// Bounce
			p_TransScale(1.0f,1.0f,t_timer,true).p_SetTween(c_Tween.m_Bounce.m_EaseOut).p_SetEvent2(100);
		}
	}
}
