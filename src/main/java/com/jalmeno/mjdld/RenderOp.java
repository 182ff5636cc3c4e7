/*
 * Plain record of four package-visible fields with no behaviour of its own.
 */
package com.jalmeno.mjdld;

class RenderOp {
	int type;
	xdSurface surf;
	int count;
	int alpha;
}
