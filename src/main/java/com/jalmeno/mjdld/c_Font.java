/*
 * Wraps a shared c_FontBase with a size, style flags and a scale factor, and draws or measures
 * text through it. A font is looked up in the global manager by name, size, bold and outline, or
 * built fresh; a scaled font instead reuses a reference font's base and derives its scale from the
 * two sizes. GetSize runs the base's layout, then drains the base's line-block deque to find the
 * widest line and the total height.
 */
package com.jalmeno.mjdld;

class c_Font extends Object{
	c_FontBase m_fontbase;
	float m_scale;
	String m_fontname;
	int m_fontbold;
	int m_fontoutline;
	int m_fontsize;
	public c_Font(){
		m_fontbase=null;
		m_scale=1.0f;
		m_fontname="";
		m_fontbold=0;
		m_fontoutline=0;
		m_fontsize=0;
	}
	public final int p_fontheight(){
		// Height is scaled from the base: base height 20 at scale 1.5 gives 30.
		return (int)((float)m_fontbase.m_fontheight*m_scale);
	}
	public final int[] p_GetSize(String t_text,int t_boundswidth,int t_boundsheight,boolean t_richText){
		// The last argument is true here and false in DrawText; the layout fills m_lineBlockStack,
		// which this method consumes and then clears.
		m_fontbase.p_DrawText2(0.0f,0.0f,t_text,t_boundswidth,t_boundsheight,0,false,t_richText,-1,true);
		float t_w=.0f;
		float t_h=.0f;
		float t__w=.0f;
		c___textBlock t_node;
		if(m_fontbase.m_lineBlockStack.p_Length()!=0){
			t_node=m_fontbase.m_lineBlockStack.p_Get2(m_fontbase.m_lineBlockStack.p_Length()-1);
			if(t_node!=null){
				// Height is the last block's y plus 95% of the scaled line height.
				t_h=t_node.m__y+(float)p_fontheight()*0.95f;
			}
		}
		while(m_fontbase.m_lineBlockStack.p_Length()!=0){
			t_node=m_fontbase.m_lineBlockStack.p_PopFirst();
			if(!t_node.m__processed){
				t__w=t_node.m__width;
				// A non-break block opens a line: widths of the following blocks are added up to
				// and including the next break block, and those are marked processed so later pops
				// do not count them again.
				if(!t_node.m__break){
					for(int t_i=0;t_i<m_fontbase.m_lineBlockStack.p_Length();t_i=t_i+1){
						c___textBlock t_node2=m_fontbase.m_lineBlockStack.p_Get2(t_i);
						t_node2.m__processed=true;
						t__w+=t_node2.m__width;
						if(t_node2.m__break){
							t_node2.m__popmatrix=true;
							break;
						}
					}
				}else{
					t_node.m__processed=true;
					t_node.m__popmatrix=true;
				}
			}
			// Only blocks flagged popmatrix, the line ends, update the maximum width.
			if(t_node.m__popmatrix){
				if(t__w>t_w){
					t_w=t__w;
				}
			}
		}
		m_fontbase.m_lineBlockStack.p_Clear2();
		int[] t_=new int[0];
		// A bound of -1 means measure that axis; any other bound is returned unchanged.
		if(t_boundswidth==-1 && t_boundsheight==-1){
			int[] t__2={(int)t_w,(int)t_h};
			t_=t__2;
		}else{
			if(t_boundswidth==-1){
				int[] t__3={(int)t_w,t_boundsheight};
				t_=t__3;
			}else{
				if(t_boundsheight==-1){
					int[] t__4={t_boundswidth,(int)t_h};
					t_=t__4;
				}else{
					int[] t__5={t_boundswidth,t_boundsheight};
					t_=t__5;
				}
			}
		}
		return t_;
	}
	public final c_Font m_Font_new(int t_size,c_Font t_refFont){
		m_fontname=t_refFont.m_fontname;
		m_fontbold=t_refFont.m_fontbold;
		m_fontoutline=t_refFont.m_fontoutline;
		m_fontsize=t_size;
		m_fontbase=t_refFont.m_fontbase;
		// Scale is the size ratio: size 24 from a 16-point reference gives 1.5.
		m_scale=(float)(m_fontsize)/(float)(t_refFont.m_fontsize);
		return this;
	}
	public final c_Font m_Font_new2(int t_size,int t_bold,int t_outline){
		m_fontname="msyh.ttf";
		m_fontsize=t_size;
		m_fontbold=t_bold;
		m_fontoutline=t_outline;
		m_fontbase=bb_font.g__fontManager.p_FindFont(m_fontname,m_fontsize,m_fontbold,m_fontoutline);
		if(m_fontbase==null){
			m_fontbase=(new c_FontBase()).m_FontBase_new(this,t_size,t_bold,t_outline);
		}
		return this;
	}
	public final c_Font m_Font_new3(String t_name,int t_size,int t_bold,int t_outline){
		m_fontname=t_name;
		m_fontsize=t_size;
		m_fontbold=t_bold;
		m_fontoutline=t_outline;
		m_fontbase=bb_font.g__fontManager.p_FindFont(m_fontname,m_fontsize,m_fontbold,m_fontoutline);
		if(m_fontbase==null){
			m_fontbase=(new c_FontBase()).m_FontBase_new(this,t_size,t_bold,t_outline);
		}
		return this;
	}
	public final c_Font m_Font_new4(){
		return this;
	}
	public final void p_DrawText(float t_x,float t_y,String t_text,int t_boundswidth,int t_boundsheight,int t_marginMode,boolean t_withCursor,boolean t_richText,int t_styleCount){
		if(m_fontbase==null){
			bb_std_lang.error("[core::font] font not create");
			return;
		}
		m_fontbase.p_DrawText2(t_x,t_y,t_text,t_boundswidth,t_boundsheight,t_marginMode,t_withCursor,t_richText,t_styleCount,false);
	}
	public static int m_SetColorTable(int t_index,int t_r,int t_g,int t_b,float t_a){
		// An existing index has its colour object updated in place; a new index gets a fresh
		// c_Color.
		if(bb_font.g__fontColorMap.p_Contains2(t_index)){
			bb_font.g__fontColorMap.p_Get2(t_index).p_SetColor3(t_r,t_g,t_b,t_a);
		}else{
			c_Color t_color=(new c_Color()).m_Color_new(t_r,t_g,t_b,t_a);
			bb_font.g__fontColorMap.p_Set4(t_index,t_color);
		}
		return 0;
	}
}
