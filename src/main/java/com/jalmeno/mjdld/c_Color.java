/*
 * Holds an RGBA colour with channels on a 0-255 scale and alpha from 0 to 1, and applies it as the
 * current draw colour and alpha.
 */
package com.jalmeno.mjdld;

class c_Color
{
	float m_r;
	float m_g;
	float m_b;
	float m_a;
	public final c_Color m_Color_new(float t_red,float t_green,float t_blue,float t_alpha){
		this.m_r=t_red;
		this.m_g=t_green;
		this.m_b=t_blue;
		this.m_a=t_alpha;
		return this;
	}
	public final c_Color m_Color_new2(float t_red,float t_green,float t_blue){
		this.m_r=t_red;
		this.m_g=t_green;
		this.m_b=t_blue;
		this.m_a=1.0f;
		return this;
	}
	/**
	 * For example, rgb 0x102030 gives r=16, g=32, b=48, and alpha 255 gives a=1.0.
	 */
	public final c_Color m_Color_new3(int t_rgb,int t_alpha){
		this.m_r=(float)(t_rgb>>16&255);
		this.m_g=(float)(t_rgb>>8&255);
		this.m_b=(float)(t_rgb&255);
		this.m_a=(float)t_alpha/255.0f;
		return this;
	}
	/**
	 * Each channel is masked out and scaled down by its byte position. The top byte is negative
	 * whenever its high bit is set, so 256 is added back; for example, a top byte of 0x80 divides
	 * to -128 and becomes 128, and alpha is then 128/255.
	 */
	public final int p_SetABGR(int t_abgr){
		this.m_r=(float)(t_abgr&255);
		this.m_g=(float)(t_abgr&65280)/256.0f;
		this.m_b=(float)(t_abgr&16711680)/65536.0f;
		int t_value=(int)((float)(t_abgr&-16777216)/16777216.0f);
		if(t_value<0){
			t_value+=256;
		}
		this.m_a=(float)t_value/255.0f;
		return 0;
	}
	public final c_Color m_Color_new4(int t_abgr){
		this.p_SetABGR(t_abgr);
		return this;
	}
	public final c_Color m_Color_new5(){
		return this;
	}
	public final void p_SetColor(){
		bb_graphics.g_SetColor3(this.m_r,this.m_g,this.m_b);
		bb_graphics.g_SetAlpha(this.m_a);
	}
	/**
	 * Clamps each channel to 0..255 and leaves alpha unchanged; for example, (-5, 300, 10) becomes
	 * (0, 255, 10).
	 */
	public final void p_SetColor2(int t_r,int t_g,int t_b){
		this.m_r=(float)t_r;
		this.m_g=(float)t_g;
		this.m_b=(float)t_b;
		if(t_r<0){
			this.m_r=0.0f;
		}
		if(t_r>255){
			this.m_r=255.0f;
		}
		if(t_g<0){
			this.m_g=0.0f;
		}
		if(t_g>255){
			this.m_g=255.0f;
		}
		if(t_b<0){
			this.m_b=0.0f;
		}
		if(t_b>255){
			this.m_b=255.0f;
		}
	}
	/**
	 * Same clamping as p_SetColor2, and alpha is also clamped to 0..1.
	 */
	public final void p_SetColor3(int t_r,int t_g,int t_b,float t_a){
		this.m_r=(float)t_r;
		this.m_g=(float)t_g;
		this.m_b=(float)t_b;
		this.m_a=t_a;
		if(t_r<0){
			this.m_r=0.0f;
		}
		if(t_r>255){
			this.m_r=255.0f;
		}
		if(t_g<0){
			this.m_g=0.0f;
		}
		if(t_g>255){
			this.m_g=255.0f;
		}
		if(t_b<0){
			this.m_b=0.0f;
		}
		if(t_b>255){
			this.m_b=255.0f;
		}
		if(t_a<0.0f){
			this.m_a=0.0f;
		}
		if(t_a>1.0f){
			this.m_a=1.0f;
		}
	}
	/**
	 * Sets this colour to yellow without changing its alpha, and returns a separate opaque yellow
	 * instance.
	 */
	public final c_Color p_Yellow(){
		this.m_r=255.0f;
		this.m_g=255.0f;
		this.m_b=0.0f;
		return (new c_Color().m_Color_new(this.m_r,this.m_g,this.m_b,1.0f));
	}
	public c_Color(){
		this.m_r=255.0f;
		this.m_g=255.0f;
		this.m_b=255.0f;
		this.m_a=1.0f;
	}
}
