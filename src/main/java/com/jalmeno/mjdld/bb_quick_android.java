/*
 * Routes user and payment callbacks to the shared market object when that object exists. A flag of
 * -1 makes either callback return at once, so the two calls in g_Quick_Init do nothing before it
 * returns 0.
 */
package com.jalmeno.mjdld;

class bb_quick_android{
	public static int g_Quick_Init(){
		g_Quick_UserCallBack(0,"",-1);
		g_Quick_PayCallBack(0,"",-1);
		return 0;
	}
	public static void g_Quick_PayCallBack(int t_arg0,String t_arg1,int t_flag){
		if(t_flag==-1){
			return;
		}
		if(bb_base_scene.g_gmarket!=null){
			bb_base_scene.g_gmarket.p_Quick_PayCallBack(t_arg0,t_arg1,t_flag);
		}
	}
	public static void g_Quick_UserCallBack(int t_arg0,String t_arg1,int t_flag){
		if(t_flag==-1){
			return;
		}
		if(bb_base_scene.g_gmarket!=null){
			bb_base_scene.g_gmarket.p_Quick_UserCallBack(t_arg0,t_arg1,t_flag);
		}
	}
}
