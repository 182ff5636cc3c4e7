/*
 * Thin font subclass whose three constructors pass their arguments straight to the matching c_Font
 * constructors and return this.
 */
package com.jalmeno.mjdld;

class c_sFont extends c_Font{
	public final c_sFont m_sFont_new(int f_size,c_Font f_refFont){
		super.m_Font_new(f_size,f_refFont);
		return this;
	}
	public final c_sFont m_sFont_new2(int f_size,int f_bold,int f_outline){
		super.m_Font_new2(f_size,f_bold,f_outline);
		return this;
	}
	public final c_sFont m_sFont_new3(){
		super.m_Font_new4();
		return this;
	}
}
