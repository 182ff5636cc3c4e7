/*
 * Holds the current render state: a transform matrix, colour, alpha, blend mode, scissor
 * rectangle, and fixed arrays with stack pointers for saving each. Creating it with a device
 * publishes its matrix as the global display matrix and resets the offset to zero. Validate sends
 * the matrix to the render device only when it is marked dirty.
 */
package com.jalmeno.mjdld;

class c_GraphicsContext extends Object{
	xdGraphics m_device;
	c_Matrix2d m_matrix;
	c_Image m_font;
	int m_firstChar;
	int m_timer;
	int m_matrixSp;
	int m_scissorSp;
	int m_colorSp;
	int m_blendSp;
	float m_color_b;
	float m_color_g;
	float m_color_r;
	float m_alpha;
	int m_blend;
	float m_scissor_x;
	float m_scissor_y;
	float m_scissor_width;
	float m_scissor_height;
	float[] m_colorStack;
	float[] m_matrixStack;
	float[] m_scissorStack;
	int[] m_blendStack;
	public c_GraphicsContext(){
		m_device=null;
		m_matrix=(new c_Matrix2d()).m_Matrix2d_new();
		m_font=null;
		m_firstChar=0;
		m_timer=0;
		m_matrixSp=0;
		m_scissorSp=0;
		m_colorSp=0;
		m_blendSp=0;
		m_color_b=.0f;
		m_color_g=.0f;
		m_color_r=.0f;
		m_alpha=.0f;
		m_blend=0;
		m_scissor_x=.0f;
		m_scissor_y=.0f;
		m_scissor_width=.0f;
		m_scissor_height=.0f;
		// Stack sizes are fixed: 128 colour floats, 192 matrix floats, 128 scissor floats and 32
		// blend ints.
		m_colorStack=new float[0x80];
		m_matrixStack=new float[192];
		m_scissorStack=new float[128];
		m_blendStack=new int[0x20];
	}
	public final c_GraphicsContext m_GraphicsContext_new(xdGraphics t_device){
		m_device=t_device;
		bb_graphics.g_DisplayMatrix=m_matrix;
		bb_graphics.g_SetOffsetXY(.0f,.0f);
		return this;
	}
	public final c_GraphicsContext m_GraphicsContext_new2(){
		return this;
	}
	public final void p_Validate(){
		if(m_matrix.m__dirty){
			// Reads the matrix through bb_graphics.g_context, so this assumes this object is the
			// global context.
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_matrix.m__ix,bb_graphics.g_context.m_matrix.m__iy,bb_graphics.g_context.m_matrix.m__jx,bb_graphics.g_context.m_matrix.m__jy,bb_graphics.g_context.m_matrix.m__tx,bb_graphics.g_context.m_matrix.m__ty);
			// Clearing the flag avoids resending an unchanged matrix on every call.
			m_matrix.m__dirty=false;
		}
	}
}
