/*
 * Holds a 2D affine transform as two basis columns (ix,iy) and (jx,jy) plus a translation (tx,ty),
 * so a point (x,y) maps to (ix*x+jx*y+tx, iy*x+jy*y+ty). Translate, Rotate, Scale, Skew and both
 * Transform methods right-multiply the current matrix by a new transform, so the transform added
 * last acts on points first. Each setter updates m__formed and sets m__dirty. Call m_Matrix2d_new
 * or p_LoadIdentity before composing, since the bare constructor leaves all six values at zero.
 */
package com.jalmeno.mjdld;

class c_Matrix2d
{
	float m__ix;
	float m__iy;
	float m__tx;
	float m__ty;
	/**
	 * True when any component differs from identity by exact float comparison, so a matrix that is
	 * only near identity after rounding still counts as formed.
	 */
	boolean m__formed;
	/**
	 * Every mutating method sets this true; the constructor leaves it false and no method here
	 * resets it.
	 */
	boolean m__dirty;
	float m__jy;
	float m__jx;
	public c_Matrix2d()
	{
		super();
		this.m__ix = 0.0f;
		this.m__iy = 0.0f;
		this.m__jx = 0.0f;
		this.m__jy = 0.0f;
		this.m__tx = 0.0f;
		this.m__ty = 0.0f;
		this.m__formed = false;
		this.m__dirty = false;
	}
	public final void p_LoadIdentity()
	{
		this.m__ix = 1.0f;
		this.m__iy = 0.0f;
		this.m__jx = 0.0f;
		this.m__jy = 1.0f;
		this.m__tx = 0.0f;
		this.m__ty = 0.0f;
		this.m__formed = false;
		this.m__dirty = true;
	}
	/**
	 * Returns this so construction can chain as new c_Matrix2d().m_Matrix2d_new().
	 */
	public final c_Matrix2d m_Matrix2d_new()
	{
		p_LoadIdentity();
		return this;
	}
	public final void p_SetTo(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty)
	{
		this.m__ix = t_ix;
		this.m__iy = t_iy;
		this.m__jx = t_jx;
		this.m__jy = t_jy;
		this.m__tx = t_tx;
		this.m__ty = t_ty;
		this.m__formed = (this.m__ix!=1.0f || this.m__iy!=0.0f || this.m__jx!=0.0f || this.m__jy!=1.0f || this.m__tx!=0.0f || this.m__ty!=0.0f);
		this.m__dirty = true;
	}
	public final void p_Translate(float t_x,float t_y)
	{
		// Maps (x,y) through the current matrix, i.e. M times a translation; for example with
		// ix=2, jy=2, Translate(3,4) gives tx=6, ty=8.
		float t_tx2 = (this.m__ix*t_x+this.m__jx*t_y+this.m__tx);
		float t_ty2 = (this.m__iy*t_x+this.m__jy*t_y+this.m__ty);
		this.m__tx = t_tx2;
		this.m__ty = t_ty2;
		this.m__formed = (this.m__ix!=1.0f || this.m__iy!=0.0f || this.m__jx!=0.0f || this.m__jy!=1.0f || this.m__tx!=0.0f || this.m__ty!=0.0f);
		this.m__dirty = true;
	}
	public final void p_Rotate(float t_angle)
	{
		// The angle is multiplied by bb_std_lang.D2R because Math.cos and Math.sin take radians.
		float t__cos = (float)Math.cos((bb_std_lang.D2R)*t_angle);
		float t__sin = (float)Math.sin((bb_std_lang.D2R)*t_angle);
		// Temporaries are needed because each new column reads both old columns; from identity,
		// angle 90 gives i=(0,-1) and j=(1,0), up to float rounding.
		float t_ix2 = (this.m__ix*t__cos-this.m__jx*t__sin);
		float t_iy2 = (this.m__iy*t__cos-this.m__jy*t__sin);
		float t_jx2 = (this.m__jx*t__cos+this.m__ix*t__sin);
		float t_jy2 = (this.m__jy*t__cos+this.m__iy*t__sin);
		this.m__ix = t_ix2;
		this.m__iy = t_iy2;
		this.m__jx = t_jx2;
		this.m__jy = t_jy2;
		this.m__formed = (this.m__ix!=1.0f || this.m__iy!=0.0f || this.m__jx!=0.0f || this.m__jy!=1.0f || this.m__tx!=0.0f || this.m__ty!=0.0f);
		this.m__dirty = true;
	}
	public final void p_Scale(float t_x,float t_y)
	{
		// Scales the i column by x and the j column by y while the translation stays, so the
		// origin does not move.
		float t_ix2 = t_x*this.m__ix;
		float t_iy2 = t_x*this.m__iy;
		float t_jx2 = t_y*this.m__jx;
		float t_jy2 = t_y*this.m__jy;
		this.m__ix = t_ix2;
		this.m__iy = t_iy2;
		this.m__jx = t_jx2;
		this.m__jy = t_jy2;
		this.m__formed = (this.m__ix!=1.0f || this.m__iy!=0.0f || this.m__jx!=0.0f || this.m__jy!=1.0f || this.m__tx!=0.0f || this.m__ty!=0.0f);
		this.m__dirty = true;
	}
	public final void p_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty)
	{
		// Computes M times N, where N has columns (ix,iy), (jx,jy) and translation (tx,ty); all
		// six results are built before any field is written.
		float t_ix2 = (this.m__ix*t_ix+this.m__jx*t_iy);
		float t_iy2 = (this.m__iy*t_ix+this.m__jy*t_iy);
		float t_jx2 = (this.m__ix*t_jx+this.m__jx*t_jy);
		float t_jy2 = (this.m__iy*t_jx+this.m__jy*t_jy);
		float t_tx2 = (this.m__ix*t_tx+this.m__jx*t_ty+this.m__tx);
		float t_ty2 = (this.m__iy*t_tx+this.m__jy*t_ty+this.m__ty);
		this.m__ix = t_ix2;
		this.m__iy = t_iy2;
		this.m__jx = t_jx2;
		this.m__jy = t_jy2;
		this.m__tx = t_tx2;
		this.m__ty = t_ty2;
		this.m__formed = (this.m__ix!=1.0f || this.m__iy!=0.0f || this.m__jx!=0.0f || this.m__jy!=1.0f || this.m__tx!=0.0f || this.m__ty!=0.0f);
		this.m__dirty = true;
	}
	/**
	 * Same product as p_Transform using mat's fields; mat is only read, and passing this itself
	 * works because every read happens before the writes.
	 */
	public final void p_Transform2(c_Matrix2d t_mat)
	{
		float t_ix2 = (t_mat.m__ix*this.m__ix+t_mat.m__iy*this.m__jx);
		float t_iy2 = (t_mat.m__ix*this.m__iy+t_mat.m__iy*this.m__jy);
		float t_jx2 = (t_mat.m__jx*this.m__ix+t_mat.m__jy*this.m__jx);
		float t_jy2 = (t_mat.m__jx*this.m__iy+t_mat.m__jy*this.m__jy);
		float t_tx2 = (t_mat.m__tx*this.m__ix+t_mat.m__ty*this.m__jx+this.m__tx);
		float t_ty2 = (t_mat.m__tx*this.m__iy+t_mat.m__ty*this.m__jy+this.m__ty);
		this.m__ix = t_ix2;
		this.m__iy = t_iy2;
		this.m__jx = t_jx2;
		this.m__jy = t_jy2;
		this.m__tx = t_tx2;
		this.m__ty = t_ty2;
		this.m__formed = (this.m__ix!=1.0f || this.m__iy!=0.0f || this.m__jx!=0.0f || this.m__jy!=1.0f || this.m__tx!=0.0f || this.m__ty!=0.0f);
		this.m__dirty = true;
	}
	public final void p_Skew(float t_x,float t_y)
	{
		// Builds i from angle y and j from angle x; Skew(0,0) multiplies by identity, so no value
		// changes but m__dirty is still set.
		this.p_Transform((float)Math.cos((bb_std_lang.D2R)*t_y),(float)Math.sin((bb_std_lang.D2R)*t_y),-(float)Math.sin((bb_std_lang.D2R)*t_x),(float)Math.cos((bb_std_lang.D2R)*t_x),0,0);
	}
}
