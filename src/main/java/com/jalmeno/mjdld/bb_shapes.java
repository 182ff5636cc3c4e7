/*
 * Draws rectangle outlines and thick line segments through the graphics layer. A thickness of
 * exactly 1 uses four plain lines; any other thickness draws each edge as a filled quad with round
 * end caps.
 */
package com.jalmeno.mjdld;

class bb_shapes{
	public static int g_DrawRectOutline(int t_x,int t_y,int t_w,int t_h,float t_thickness){
		if(t_thickness==1.0f){
			bb_graphics.g_DrawLine(t_x,t_y,t_x+t_w,t_y);
			bb_graphics.g_DrawLine(t_x,t_y,t_x,t_y+t_h);
			bb_graphics.g_DrawLine(t_x+t_w,t_y,t_x+t_w,t_y+t_h);
			bb_graphics.g_DrawLine(t_x,t_y+t_h,t_x+t_w,t_y+t_h);
		}else{
			g_DrawThickLine(t_x,t_y,t_x+t_w,t_y,t_thickness,true);
			g_DrawThickLine(t_x,t_y,t_x,t_y+t_h,t_thickness,true);
			g_DrawThickLine(t_x+t_w,t_y,t_x+t_w,t_y+t_h,t_thickness,true);
			g_DrawThickLine(t_x,t_y+t_h,t_x+t_w,t_y+t_h,t_thickness,true);
		}
		return 0;
	}
	public static int g_DrawThickLine(int t_x1,int t_y1,int t_x2,int t_y2,float t_thickness,boolean t_rounded){
		float t_dx=(float)t_x2-t_x1;
		float t_dy=(float)t_y2-t_y1;
		float t_d=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
		float t_vx=t_dx/t_d;
		float t_vy=t_dy/t_d;
		// The normal is the unit direction turned a quarter turn. For (0,0) to (10,0) at thickness
		// 4, d is 10, the normal is (0,-1), and the corners are (0,-2), (0,2), (10,2) and (10,-2).
		// Equal endpoints make d zero and the coordinates NaN.
		float t_nx=t_vy;
		float t_ny=-t_vx;
		float[] t_points=new float[]{(float)t_x1+t_thickness/2.0f*t_nx,(float)t_y1+t_thickness/2.0f*t_ny,(float)t_x1+-t_nx*(t_thickness/2.0f),(float)t_y1+-t_ny*(t_thickness/2.0f),(float)t_x2+-t_nx*(t_thickness/2.0f),(float)t_y2+-t_ny*(t_thickness/2.0f),(float)t_x2+t_thickness/2.0f*t_nx,(float)t_y2+t_thickness/2.0f*t_ny};
		bb_graphics.g_DrawPoly(t_points);
		if(t_rounded){
			// Each cap is a circle of radius thickness/2 centred on an endpoint.
			bb_graphics.g_DrawEllipse((float)t_x1,(float)t_y1,t_thickness/2.0f,t_thickness/2.0f);
			bb_graphics.g_DrawEllipse((float)t_x2,(float)t_y2,t_thickness/2.0f,t_thickness/2.0f);
		}
		return 0;
	}
}
