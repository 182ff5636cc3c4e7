/*
 * Reports constant version numbers, parsed from fixed strings at each call.
 */
package com.jalmeno.mjdld;

class NativeVersion {
	static float GetMainVersion() {
		return Float.parseFloat("1.00");
	}

	static int GetBuildVersion() {
		return Integer.parseInt("1829");
	}
}
