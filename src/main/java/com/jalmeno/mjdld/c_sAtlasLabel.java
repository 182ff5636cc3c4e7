/*
 * Draws a string as a row of fixed-size cells cut from one image; each character picks the cell
 * whose index is its code minus the code of a first character. p_Create25 attaches and positions
 * the label, starts an asynchronous image load, picks the cell size by display resolution, centres
 * the handle and sets the text. p_Text2 then derives the unscaled text size and the scaled display
 * size from the cell size and the base scales. Rendering and handle changes wait until the image
 * is loaded, which p__OnUpdate detects by polling when the load was not complete at creation.
 */
package com.jalmeno.mjdld;

class c_sAtlasLabel extends c_sObject{
	String m__text;
	int m__charWidth;
	int m__realTextWidth;
	int m__charHeight;
	int m__realTextHeight;
	c_Image m__image;
	int m__charFirst;
	public final c_sAtlasLabel m_sAtlasLabel_new(){
		super.m_sObject_new();
		m__type=17;
		m__finalObject=true;
		p_Identity();
		return this;	
	}	
	c_sAtlasLabel(){
		m__text="";
		m__charWidth=0;
		m__realTextWidth=0;
		m__charHeight=0;
		m__realTextHeight=0;
		m__image=null;
		m__charFirst=0;
	}
	
	
	
	@Override public final float p_Height(){
		return m__height;
	}
	@Override public final void p_Height2(float t_value){
		this.m__boundUpdated=true;
		this.m__usePercentHeight=false;
		this.m__height=t_value;
		// Keeps the set height as a scale over the unscaled text height: with 20-pixel cells,
		// setting 40 gives a scale of 2, which p_Text2 reapplies on each text change.
		this.m__yBaseScale=t_value/(float)this.m__realTextHeight;
	}
	public final c_sAtlasLabel p_Create25(c_sObject t_father, int t_x, int t_y, String t_filename, int t_w, int t_h, String t_firstChar, String t_text, boolean t_igroneResAdjust){
		p_Parent2(t_father);
		p_SetPosition(t_x,t_y);
		m__image=(bb_graphics.g_LoadImageAsync(t_filename,1,c_Image.m_DefaultFlags));
		// An image that is already available is marked loaded at once; otherwise p__OnUpdate does
		// it later.
		if(m__image.p_Loaded()!=0){
			p__OnLoaded();
		}
		if(!t_igroneResAdjust){
			int t_resLevel=bb_display.g_Display.m__resLevel;
			// Cell size follows the resolution level: a 16 by 24 cell becomes 8 by 12 at level 0,
			// stays 16 by 24 at level 1 and becomes 32 by 48 at level 2; any other level leaves
			// the sizes unchanged.
			if(t_resLevel==0){
				this.m__charWidth=t_w/2;
				this.m__charHeight=t_h/2;
			}else if(t_resLevel==1){
				this.m__charWidth=t_w;
				this.m__charHeight=t_h;
			}else if(t_resLevel==2){
				this.m__charWidth=t_w*2;
				this.m__charHeight=t_h*2;
			}
		}else{
			this.m__charWidth=t_w;
			this.m__charHeight=t_h;
		}
		this.p_SetPercentHandle(50.0f,50.0f,11);
		// Only the first character of t_firstChar is used, so it must not be empty.
		this.m__charFirst=t_firstChar.charAt(0);
		this.p_Text2(t_text);
		return this;
	}
	@Override public final void p_SetHandle2(float t_x, float t_y, int t_mode){
		if(this.m__loaded){
			this.m__boundUpdated=true;
			this.m__handleMode=t_mode;
			// Converts a handle given in displayed size into unscaled text units, so the handle
			// stays right under the base scale.
			this.m__xHandle=t_x/this.p_Width()*(float)this.m__realTextWidth;
			this.m__yHandle=t_y/this.p_Height()*(float)this.m__realTextHeight;
		}
	}
	@Override public final void p_SetHandle3(int t_mode){
		this.m__handleMode=t_mode;
	}
	public final String p_Text(){
		return m__text;
	}
	public final void p_Text2(String t_value){
		if(this.m__text.compareTo(t_value)!=0){
			this.m__text=t_value;
		}
		// Sizes are recomputed even when the text is unchanged, so calling this again after a
		// cell-size change updates the bounds. Example: text "123" with 16-pixel cells gives an
		// unscaled width of 48, shown as 96 at scale 2.
		this.m__realTextWidth=this.m__text.length()*this.m__charWidth;
		this.m__realTextHeight=this.m__charHeight;
		this.m__width=this.m__xBaseScale*(float)this.m__realTextWidth;
		this.m__height=this.m__yBaseScale*(float)this.m__realTextHeight;
		this.m__boundUpdated=true;
	}
	@Override public final float p_Width(){
		return m__width;
	}
	@Override public final void p_Width2(float t_value){
		this.m__boundUpdated=true;
		this.m__usePercentWidth=false;
		this.m__width=t_value;
		// Like p_Height2, the set width is kept as a scale over the unscaled text width.
		this.m__xBaseScale=t_value/(float)this.m__realTextWidth;
	}
	@Override public final void p__OnDiscard(){
		// The image is nulled after discarding, so a second discard skips it.
		if(m__image!=null){
			m__image.p_Discard();
			m__image=null;
		}	
	}
	@Override public final void p__OnLoaded(){
		this.m__boundUpdated=true;
		this.m__loaded=true;
	}
	@Override public final void p__OnRender(){
		if(this.m__loaded){
			// The background colour is multiplied by the global colour and the CF factors, while
			// the text uses the real colour fields as they are.
			if(this.m__background_a!=0.0f){
				bb_graphics.g_SetColor3(this.m__background_r*this.m__color_current_global_r*this.m_CF_r,this.m__background_g*this.m__color_current_global_g*this.m_CF_g,this.m__background_b*this.m__color_current_global_b*this.m_CF_b);
				bb_graphics.g_SetAlpha(this.m__background_a*this.m__color_current_global_a*this.m_CF_a);
				bb_graphics.g_DrawRect(0.0f,0.0f,this.m__width,this.m__height);
			}
			if(this.m__color_real_a!=0.0f){
				bb_graphics.g_SetColor3(this.m__color_real_r,this.m__color_real_g,this.m__color_real_b);
				bb_graphics.g_SetAlpha(this.m__color_real_a);
				bb_graphics.g_context.p_Validate();
				int t_ix=0;
				for(int t_pos=0;t_pos<=this.m__text.length()-1;t_pos=t_pos+1){
					// Cell index example: with first character '0', the character '7' gives 7 and
					// is read from x equal to 7 times the cell width in the image.
					int t_unicode=this.m__text.charAt(t_pos)-this.m__charFirst;
					bb_graphics.g_context.m_device.DrawSurface2(this.m__image.m_surface,(float)t_ix,0.0f,this.m__charWidth*t_unicode,0,this.m__charWidth,this.m__charHeight);
					t_ix+=this.m__charWidth;
				}
				bb_graphics.g_Scale(1.0f/this.m__xBaseScale,1.0f/this.m__yBaseScale);
			}
		}

	}
	@Override public final void p__OnUpdate(){
		// Polls on each update until the asynchronous load finishes, then marks the label loaded
		// once.
		if(!this.m__loaded&&this.m__image!=null&&this.m__image.p_Loaded()!=0){
			p__OnLoaded();
		}

	}
	@Override public final void p_OnCalcBound(){
		// Corners come from the transform a, b, c, d, tx, ty: corner 1 is the origin, corner 2 the
		// end of the unscaled width, corner 4 the bottom of the unscaled height, and corner 3 the
		// sum of both offsets.
		this.m__c_x1=this.m__m_tx;
		this.m__c_y1=this.m__m_ty;
		this.m__c_x2=(float)this.m__realTextWidth*this.m__m_a+this.m__m_tx;
		this.m__c_y2=(float)this.m__realTextWidth*this.m__m_b+this.m__m_ty;
		this.m__c_x4=(float)this.m__realTextHeight*this.m__m_c;
		this.m__c_y4=(float)this.m__realTextHeight*this.m__m_d;
		this.m__c_x3=this.m__c_x4+this.m__c_x2;
		this.m__c_y3=this.m__c_y4+this.m__c_y2;
		this.m__c_x4=this.m__c_x4+this.m__m_tx;
		this.m__c_y4=this.m__c_y4+this.m__m_ty;
	}
}
