/*
 * Runs a linear congruential generator on g_Seed; g_Rnd keeps the top 24 bits over 2^24, giving
 * [0, 1), and g_Rnd2 shifts that into [low, high).
 */
package com.jalmeno.mjdld;

class bb_random{
	static int g_Seed;
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223|0;
		return (float)(g_Seed>>8&16777215)/1.6777216E+7f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
