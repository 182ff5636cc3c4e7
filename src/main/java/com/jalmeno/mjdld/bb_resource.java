/*
 * Fixes a path through the shared resource manager, then loads its text.
 */
package com.jalmeno.mjdld;

class bb_resource{
	static c_ResourceManager g_resmanager;
	public static String g__LoadString(String t_path){
		return bb_app.g_LoadString(g_resmanager.p_FixPath(t_path));
	}
}
