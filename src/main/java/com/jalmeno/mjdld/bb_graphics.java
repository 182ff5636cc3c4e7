/*
 * Routes drawing through the current graphics context held in static fields, and keeps a copy of
 * each piece of state in that context so it can be saved and restored. Setters write the context
 * field first and then pass the value to the device. Push functions copy those fields onto a flat
 * stack in the context and advance its pointer; pop functions move the pointer back and replay the
 * saved values through the setters. g_SetGraphicsContext must run first, since most functions here
 * read g_context.
 */
package com.jalmeno.mjdld;

/**
 * Drawing state of the current graphics context: matrix, colour, alpha, blend and scissor, each
 * with a stack in the context. State setters reach the context's device at any time; drawing goes
 * through g_renderDevice, which is set only between g_BeginRender and g_EndRender.
 */
class bb_graphics{
	static c_GraphicsContext g_context;
	static xdGraphics g_renderDevice;
	static c_Matrix2d g_DisplayMatrix;
	/**
	 * Translation that g_IdentityMatrix writes into the matrix.
	 */
	static float g_context_offsetx;
	static float g_context_offsety;
	/**
	 * The native font fields hold the arguments of the last g_SetFont2 call.
	 */
	static String g_nativefontname;
	static int g_nativefontsize;
	static int g_nativefontbold;
	static int g_nativefontoutline;
	/**
	 * Line height the device returned from the last g_SetFont2 call.
	 */
	static int g_nativefontheight;
	static c_Color g__tmpColor;
	public static int g_SetGraphicsContext(c_GraphicsContext t_context){
		g_context=t_context;
		return 0;
	}
	/**
	 * Only stores the offset. The current matrix keeps its old translation until g_IdentityMatrix
	 * runs, as it does in each g_BeginRender.
	 */
	public static int g_SetOffsetXY(float t_x,float t_y){
		g_context_offsetx=t_x;
		g_context_offsety=t_y;
		return 0;
	}
	public static int g_DeviceWidth(){
		return g_context.m_device.Width();
	}
	public static int g_DeviceHeight(){
		return g_context.m_device.Height();
	}
	/**
	 * This device has no fixed virtual resolution, so there is nothing to turn off: DeviceWidth
	 * and DeviceHeight are always the real size.
	 */
	public static int g_DisableFix(){
		return 0;
	}
	/**
	 * Starts a frame: empty stacks, the context's origin as matrix, white, opaque, blend 0 and the
	 * whole device as scissor.
	 */
	public static int g_BeginRender(int t_timer){
		// Draw calls read this field, so they work only from here until g_EndRender clears it.
		g_renderDevice=g_context.m_device;
		g_context.m_timer=t_timer;
		// Zeroing the stack pointers drops anything left pushed in the last frame, so an unmatched
		// push there does not carry over.
		g_context.m_matrixSp=0;
		g_context.m_colorSp=0;
		g_context.m_scissorSp=0;
		g_context.m_blendSp=0;
		g_IdentityMatrix();
		g_SetColor3(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)g_DeviceWidth(),(float)g_DeviceHeight());
		return 0;
	}
	public static int g_EndRender(){
		// A draw call after this finds g_renderDevice null. Setters still reach the device,
		// because they go through g_context.m_device.
		g_renderDevice=null;
		return 0;
	}
	/**
	 * The argument order matches the six floats g_PushMatrix stores per entry.
	 */
	public static int g_SetMatrix2(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_matrix.p_SetTo(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return 0;
	}
	/**
	 * The context's identity is a plain move to its offset.
	 */
	public static int g_IdentityMatrix(){
		g_context.m_matrix.p_SetTo(1.0f,0.0f,0.0f,1.0f,g_context_offsetx,g_context_offsety);
		return 0;
	}
	/**
	 * Each push takes six slots of m_matrixStack, so the depth is limited by that array's length.
	 * Pushing past it throws ArrayIndexOutOfBoundsException.
	 */
	public static int g_PushMatrix(){
		c_Matrix2d t_m=g_context.m_matrix;
		int t_sp=g_context.m_matrixSp;
		float[] t_s=g_context.m_matrixStack;
		t_s[t_sp]=t_m.m__ix;
		t_s[t_sp+1]=t_m.m__iy;
		t_s[t_sp+2]=t_m.m__jx;
		t_s[t_sp+3]=t_m.m__jy;
		t_s[t_sp+4]=t_m.m__tx;
		t_s[t_sp+5]=t_m.m__ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		// Each pop must match an earlier push. With an empty stack the index goes negative and the
		// array access throws.
		int t_sp=g_context.m_matrixSp-6;
		float[] t_s=g_context.m_matrixStack;
		g_SetMatrix2(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3],t_s[t_sp+4],t_s[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_context.m_matrix.p_Translate(t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_context.m_matrix.p_Scale(t_x,t_y);
		return 0;
	}
	public static int g_Rotate(float t_angle){
		g_context.m_matrix.p_Rotate(t_angle);
		return 0;
	}
	public static int g_Skew(float t_x,float t_y){
		g_context.m_matrix.p_Skew(t_x,t_y);
		return 0;
	}
	/**
	 * Stores channels on a 0-255 scale in the context, where g_GetColor3 and g_PushColor read
	 * them, and sends them to the device at once.
	 */
	public static int g_SetColor3(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_context.m_device.SetColor(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * Packed ARGB: 0x80FF0000 is red at alpha about 0.5.
	 */
	public static int g_SetColor(int t_argb){
		// Red is bits 16-23, green 8-15 and blue 0-7. The unsigned >>> keeps the alpha byte
		// positive: for 0x80FF0000 it gives 128, while >> would sign-extend to -128.
		g_SetColor3((float)(t_argb>>16&255),(float)(t_argb>>8&255),(float)(t_argb&255));
		g_SetAlpha((float)(t_argb>>>24)/255.0f);
		return 0;
	}
	public static int g_SetColor2(c_Color t_color){
		g_SetColor3(t_color.m_r,t_color.m_g,t_color.m_b);
		g_SetAlpha(t_color.m_a);
		return 0;
	}
	/**
	 * Fills the given object instead of returning a new one, so the caller can reuse one object.
	 * Alpha is copied too.
	 */
	public static int g_GetColor3(c_Color t_color){
		t_color.m_r=g_context.m_color_r;
		t_color.m_g=g_context.m_color_g;
		t_color.m_b=g_context.m_color_b;
		t_color.m_a=g_context.m_alpha;
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_context.m_device.SetAlpha(t_alpha);
		return 0;
	}
	/**
	 * Each entry is four floats: r, g, b, alpha.
	 */
	public static int g_PushColor(){
		int t_sp=g_context.m_colorSp;
		float[] t_s=g_context.m_colorStack;
		t_s[t_sp]=g_context.m_color_r;
		t_s[t_sp+1]=g_context.m_color_g;
		t_s[t_sp+2]=g_context.m_color_b;
		t_s[t_sp+3]=g_context.m_alpha;
		g_context.m_colorSp=t_sp+4;
		return 0;
	}
	/**
	 * Goes through the setters, so the device gets the restored colour and alpha too.
	 */
	public static int g_PopColor(){
		int t_sp=g_context.m_colorSp-4;
		float[] t_s=g_context.m_colorStack;
		g_SetColor3(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2]);
		g_SetAlpha(t_s[t_sp+3]);
		g_context.m_colorSp=t_sp;
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		g_context.m_device.SetBlend(t_blend);
		return 0;
	}
	/**
	 * One int slot per entry, with no bounds check.
	 */
	public static int g_PushBlend(){
		g_context.m_blendStack[g_context.m_blendSp]=g_context.m_blend;
		g_context.m_blendSp+=1;
		return 0;
	}
	public static int g_PopBlend(){
		// The pointer is decremented before the read, so it always points at the next free slot.
		g_context.m_blendSp-=1;
		g_SetBlend(g_context.m_blendStack[g_context.m_blendSp]);
		return 0;
	}
	/**
	 * Device coordinates, top-left origin.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		// Stores the float values for g_PushScissor and g_UseScissor. The device gets them
		// truncated to int, so 10.7 becomes 10.
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		g_context.m_device.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		return 0;
	}
	public static int g_PushScissor(){
		int t_sp=g_context.m_scissorSp;
		float[] t_s=g_context.m_scissorStack;
		t_s[t_sp]=g_context.m_scissor_x;
		t_s[t_sp+1]=g_context.m_scissor_y;
		t_s[t_sp+2]=g_context.m_scissor_width;
		t_s[t_sp+3]=g_context.m_scissor_height;
		g_context.m_scissorSp=t_sp+4;
		return 0;
	}
	public static int g_PopScissor(){
		int t_sp=g_context.m_scissorSp-4;
		float[] t_s=g_context.m_scissorStack;
		g_SetScissor(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3]);
		g_context.m_scissorSp=t_sp;
		return 0;
	}
	/**
	 * Narrows the current scissor to the part inside the given box.
	 */
	public static int g_UseScissor(float t_x,float t_y,float t_width,float t_height){
		// The result is the intersection with the current scissor. With current 0,0,100,100 and a
		// request of 50,50,100,100: x2=min(150,100)=100, y2=100, x1=50, y1=50, giving 50,50,50,50.
		// When the boxes do not overlap, the width or height comes out negative and is passed on
		// unchanged.
		float t_x2=Math.min(t_x+t_width,g_context.m_scissor_x+g_context.m_scissor_width);
		float t_y2=Math.min(t_y+t_height,g_context.m_scissor_y+g_context.m_scissor_height);
		float t_x1=Math.max(t_x,g_context.m_scissor_x);
		float t_y1=Math.max(t_y,g_context.m_scissor_y);
		g_SetScissor(t_x1,t_y1,t_x2-t_x1,t_y2-t_y1);
		return 0;
	}
	/**
	 * Narrows only horizontally.
	 */
	public static int g_UseScissorW(float t_x,float t_width){
		return g_UseScissor(t_x,g_context.m_scissor_y,t_width,g_context.m_scissor_height);
	}
	/**
	 * Narrows only vertically.
	 */
	public static int g_UseScissorH(float t_y,float t_height){
		return g_UseScissor(g_context.m_scissor_x,t_y,g_context.m_scissor_width,t_height);
	}
	/**
	 * Unlike the draw calls below, this does not call p_Validate.
	 */
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		// Every draw in this file except g_Cls calls p_Validate on the context before reaching the
		// device.
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_context.p_Validate();
		g_renderDevice.DrawLine(t_x1,t_y1,t_x2,t_y2);
		return 0;
	}
	/**
	 * Centred on x,y with radii xr and yr.
	 */
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_context.p_Validate();
		// Converts centre and radii to a bounding box: x=100, y=50, xr=20, yr=10 gives an oval at
		// 80,40 sized 40x20.
		g_renderDevice.DrawOval(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f);
		return 0;
	}
	public static int g_DrawPoly(float[] t_verts){
		g_context.p_Validate();
		g_renderDevice.DrawPoly(t_verts);
		return 0;
	}
	/**
	 * Draws a frame with the image's handle at x,y.
	 */
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		// A frame index outside m_frames throws, even when the frame is not used below.
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// With bit 65536 set in the flags, the whole surface is drawn and the frame offset is
		// ignored. Otherwise an m_width by m_height rectangle is cut out at the frame's m_x,m_y.
		if((t_image.m_flags&65536)!=0){
			// Subtracting m_tx,m_ty puts the handle, not the top-left corner, at x,y.
			g_renderDevice.DrawSurface(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty);
		}else{
			g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		}
		return 0;
	}
	/**
	 * Draws part of a frame, rotated and scaled about the image's handle placed at x,y.
	 */
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		// The push/pop pair leaves the caller's matrix exactly as it was.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		// The source rectangle is relative to the frame, so the frame's origin is added to it.
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		g_PopMatrix();
		return 0;
	}
	public static c_Image g_LoadImageAsync(String t_path,int t_frameCount,int t_flags){
		return (new c_Image()).m_Image_new().p_Load(t_path,t_frameCount,t_flags,1);
	}
	public static xdSurface g__LoadSurface(String t_path){
		return g_context.m_device.LoadSurface(t_path);
	}
	public static c_Image g_CreateImage4444(int t_width,int t_height){
		return (new c_Image()).m_Image_new().p_Create4444(t_width,t_height);
	}
	/**
	 * Sets the context's image font and its first character.
	 */
	public static int g_SetFont(c_Image t_font,int t_firstChar){
		// Only stores the values in the context.
		g_context.m_font=t_font;
		g_context.m_firstChar=t_firstChar;
		return 0;
	}
	/**
	 * Makes a native (typeface) font current for measuring and writing glyphs.
	 */
	public static int g_SetFont2(String t_name,int t_size,int t_bold,int t_outline){
		g_nativefontname=t_name;
		g_nativefontsize=t_size;
		g_nativefontbold=t_bold;
		g_nativefontoutline=t_outline;
		// The device returns the font height, which is kept for later reads.
		g_nativefontheight=g_context.m_device.SetFont(t_name,t_size,t_bold,t_outline);
		return 0;
	}
	public static int g_GetCharWidth(int t_unicode){
		// Measures with the font set by the last g_SetFont2.
		return g_context.m_device.GetCharWidth(t_unicode);
	}
	public static int g_GetCharHeight(int t_unicode){
		return g_context.m_device.GetCharHeight(t_unicode);
	}
	public static int g_WriteCharToImage(c_Image t_image,int t_x,int t_y,int t_unicode,float t_r,float t_g,float t_b,float t_a){
		g_context.m_device.WriteCharToImage(t_image.m_surface,t_x,t_y,t_unicode,t_r,t_g,t_b,t_a);
		return 0;
	}
	public static int g_WriteCharOutlineToImage(c_Image t_image,int t_x,int t_y,int t_unicode,float t_r,float t_g,float t_b,float t_a){
		g_context.m_device.WriteCharOutlineToImage(t_image.m_surface,t_x,t_y,t_unicode,t_r,t_g,t_b,t_a);
		return 0;
	}
}
