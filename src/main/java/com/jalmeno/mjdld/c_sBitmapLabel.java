/*
 * Draws a text string with a bitmap font. Setting the text looks up each character's glyph frame
 * in the font resource, keeps the frames in a render list, and derives the unscaled text size from
 * the glyph advances and the font line height. The width and height setters turn a requested size
 * into per-axis base scales. Drawing waits until the font resource reports loaded, which is
 * checked at creation and then on every update.
 */
package com.jalmeno.mjdld;

class c_sBitmapLabel extends c_sObject{
	String m__text="";
	c_List36 m__renderList=new c_List36().m_List_new();
	c_ResourceNodeBMFont m__resource=null;
	int m__realTextWidth=0;
	int m__realTextHeight=0;

	public final c_sBitmapLabel m_sBitmapLabel_new(){
		super.m_sObject_new();
		m__type=16;
		m__finalObject=false;
		p_Identity();
		return this;
	}

	/**
	 * Returns null after an error if the font cannot be loaded. The text is set before the loaded
	 * check, so the size is known whether the font is ready now or later.
	 */
	public final c_sBitmapLabel p_Create26(c_sObject father,int x,int y,String fontName,String text){
		p_Parent2(father);
		p_SetPosition(x,y);
		m__resource=bb_bitmaplabel.g_LoadBMFont(fontName);
		if(m__resource==null){
			bb_std_lang.error("[sBitmapFont::Create] "+fontName+" not found");
			return null;
		}
		p_Text2(text);
		if(m__resource.p_IsLoaded()==1){
			p__OnLoaded();
		}
		return this;
	}

	public final int p_GetHeight(){
		return m__resource.m__lineHeight;
	}

	/**
	 * Sums the horizontal advance of every glyph: advances 10, 12 and 9 give 31, and an empty list
	 * gives 0.
	 */
	public final int p_GetWidth2(){
		int t_width=0;
		c_Node96 t_frame=m__renderList.p__Begin();
		while(t_frame!=null){
			t_width+=t_frame.m__data.m__xadvance;
			t_frame=t_frame.p__Next();
		}
		return t_width;
	}

	public final float p_Height(){
		return m__height;
	}

	/**
	 * Example: an unscaled height of 20 and t_val 30 give a y base scale of 1.5.
	 */
	public final void p_Height2(float t_val){
		m__boundUpdated=true;
		m__usePercentHeight=false;
		m__height=t_val;
		m__yBaseScale=(float)(t_val)/(float)(m__realTextHeight);
	}

	/**
	 * Corner 1 is the translated origin. Corner 2 adds the width along matrix column (a,b), corner
	 * 4 adds the height along (c,d), and corner 3 adds both.
	 */
	public final void p_OnCalcBound(){
		m__c_x1=m__m_tx;
		m__c_y1=m__m_ty;
		m__c_x2=(float)(m__realTextWidth)*m__m_a+m__m_tx;
		m__c_y2=(float)(m__realTextWidth)*m__m_b+m__m_ty;
		m__c_x4=(float)(m__realTextHeight)*m__m_c;
		m__c_y4=(float)(m__realTextHeight)*m__m_d;
		m__c_x3=m__c_x4+m__c_x2;
		m__c_y3=m__c_y4+m__c_y2;
		m__c_x4+=m__m_tx;
		m__c_y4+=m__m_ty;
	}

	/**
	 * Converts displayed units to text space: t_x 15 on a width of 60 with an unscaled width of 40
	 * gives an x handle of 10.
	 */
	public final void p_SetHandle2(float t_x,float t_y,int t_type){
		if(!m__loaded){
			bb_std_lang.error("[sBitmapFont::SetHandle] target not loaded "+m__resource.m__path);
			return;
		}
		m__boundUpdated=true;
		m__handleMode=t_type;
		m__xHandle=t_x/p_Width()*(float)(m__realTextWidth);
		m__yHandle=t_y/p_Height()*(float)(m__realTextHeight);
	}

	public final void p_SetHandle3(int t_type){
		m__handleMode=t_type;
	}

	public final String p_Text(){
		return m__text;
	}

	/**
	 * Glyphs are rebuilt only when the text changes, and characters missing from the font are
	 * skipped. The size refresh below runs on every call.
	 */
	public final void p_Text2(String t_value){
		if(m__text.compareTo(t_value)!=0){
			m__text=t_value;
			c_Enumerator24 t_=m__renderList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_.p_NextObject();
			}
			m__renderList.p_Clear2();
			for(int t_i=0;t_i<=m__text.length()-1;t_i=t_i+1){
				c_sBitmapCharFrame t_frame2=m__resource.m__frameListMap.p_Get2(m__text.charAt(t_i));
				if(t_frame2!=null){
					m__renderList.p_AddLast36(t_frame2);
				}
			}
		}
		m__realTextWidth=p_GetWidth2();
		m__realTextHeight=p_GetHeight();
		m__width=(float)(m__realTextWidth)*m__xBaseScale;
		m__height=(float)(m__realTextHeight)*m__yBaseScale;
		m__boundUpdated=true;
	}

	public final float p_Width(){
		return m__width;
	}

	public final void p_Width2(float t_val){
		m__boundUpdated=true;
		m__usePercentWidth=false;
		m__width=t_val;
		m__xBaseScale=(float)(t_val)/(float)(m__realTextWidth);
	}

	/**
	 * The render list is nulled, so nothing that walks it may run after discard.
	 */
	public final void p__OnDiscard(){
		if(m__resource!=null){
			m__resource.p_Discard();
		}
		m__resource=null;
		c_Enumerator24 t_=m__renderList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject();
		}
		m__renderList.p_Clear2();
		m__renderList=null;
	}

	public final void p__OnLoaded(){
		p_SetHandle3(1);
		m__loaded=true;
	}

	public final void p__OnRender(){
		if(!m__loaded){
			return;
		}
		if(m__background_a!=0.0f){
			bb_graphics.g_SetColor3(m__background_r*m__color_current_global_r*m_CF_r,m__background_g*m__color_current_global_g*m_CF_g,m__background_b*m__color_current_global_b*m_CF_b);
			bb_graphics.g_SetAlpha(m__background_a*m__color_current_global_a*m_CF_a);
			bb_graphics.g_DrawRect(0.0f,0.0f,m__width,m__height);
		}
		if(m__color_real_a!=0.0f){
			bb_graphics.g_SetColor3(m__color_real_r,m__color_real_g,m__color_real_b);
			bb_graphics.g_SetAlpha(m__color_real_a);
			// t_oxTotal is the pen position; each glyph is drawn at it plus the glyph's own
			// offsets.
			int t_oxTotal=0;
			bb_graphics.g_context.p_Validate();
			c_Node96 t_frame=m__renderList.p__Begin();
			while(t_frame!=null){
				bb_graphics.g_context.m_device.DrawSurface2(m__resource.m__imageList[t_frame.m__data.m__page].m__image.m_surface,(float)(t_oxTotal+t_frame.m__data.m__xoffset),(float)(t_frame.m__data.m__yoffset),(float)(t_frame.m__data.m__x),(float)(t_frame.m__data.m__y),(float)(t_frame.m__data.m__width),(float)(t_frame.m__data.m__height));
				t_oxTotal+=t_frame.m__data.m__xadvance;
				t_frame=t_frame.p__Next();
			}
			bb_graphics.g_Scale(1.0f/m__xBaseScale,1.0f/m__yBaseScale);
		}
	}

	/**
	 * Polls until the resource is loaded; the loaded flag then stops the polling.
	 */
	public final void p__OnUpdate(){
		if(!m__loaded){
			if(m__resource!=null){
				if(m__resource.p_IsLoaded()==1){
					p__OnLoaded();
				}
			}
		}
	}
}
