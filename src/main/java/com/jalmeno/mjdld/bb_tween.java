/*
 * Holds the shared tween pool as a single static field.
 */
package com.jalmeno.mjdld;

class bb_tween{
	static c_sTweenPool g_TweenPool;
}
