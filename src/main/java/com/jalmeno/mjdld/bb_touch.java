package com.jalmeno.mjdld;

/**
 * Holds shared touch state and computes a truncated integer distance, for example 5 between (0,0)
 * and (3,4).
 */
class bb_touch{
	static c_sTouch g_Touch;
	public static int g_Calc_Distance(int t_x,int t_y,int t_x1,int t_y1){
		return (int)(float)Math.sqrt((float)((t_x1-t_x)*(t_x1-t_x)+(t_y1-t_y)*(t_y1-t_y)));
	}
}
