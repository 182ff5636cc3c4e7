package com.jalmeno.mjdld;

/**
 * Stores a rectangle as an origin plus width and height, and derives the right and bottom edges
 * from them. Each setter returns 0.
 */
class c_Rectangle
{
	float m__x = 0.0f;
	float m__y = 0.0f;
	float m__width = 0.0f;
	float m__height = 0.0f;
	
	public final c_Rectangle m_Rectangle_new(){
		m__x=0.0f;
		m__y=0.0f;
		m__width=0.0f;
		m__height=0.0f;
		return this;
	}
	public final int p_Set3(float t_x,float t_y,float t_w,float t_h){
		this.m__x=t_x;
		this.m__y=t_y;
		this.m__width=t_w;
		this.m__height=t_h;
		return 0;
	}
	public final c_Rectangle m_Rectangle_new2(float t_w,float t_h){
		this.p_Set3(0.0f,0.0f,t_w,t_h);
		return this;
	}
	public final c_Rectangle m_Rectangle_new3(float t_x,float t_y,float t_w,float t_h){
		this.p_Set3(t_x,t_y,t_w,t_h);
		return this;
	}
	public final float p_width(){
		return m__width;
	}
	public final int p_width2(float t__w){
		m__width=t__w;
		return 0;
	}
	public final float p_height(){
		return m__height;
	}
	public final int p_height2(float t__h){
		m__height=t__h;
		return 0;
	}
	public final float p_x(){
		return m__x;
	}
	public final int p_x2(float t__x){
		m__x=t__x;
		return 0;
	}
	public final float p_y(){
		return m__y;
	}
	public final int p_y2(float t__y){
		m__y=t__y;
		return 0;
	}
	public final float p_left(){
		return m__x;
	}
	/**
	 * Moves x without touching the width, so the right edge shifts along with it.
	 */
	public final int p_left2(float t__x){
		m__x=t__x;
		return 0;
	}
	public final float p_right(){
		return m__x+m__width;
	}
	/**
	 * Takes an absolute right edge and keeps x fixed: with x=10, p_right2(50) sets width to 40, so
	 * set x before calling this.
	 */
	public final int p_right2(float t__w){
		m__width=t__w-m__x;
		return 0;
	}
	public final float p_top(){
		return m__y;
	}
	public final int p_top2(float t__y){
		m__y=t__y;
		return 0;
	}
	public final float p_bottom(){
		return m__y+m__height;
	}
	/**
	 * Takes an absolute bottom edge and keeps y fixed: with y=5, p_bottom2(25) sets height to 20.
	 */
	public final int p_bottom2(float t__h){
		m__height=t__h-m__y;
		return 0;
	}
}
