/*
 * Plain holder for one font's typeface, fill and outline paints, metrics and text height.
 */
package com.jalmeno.mjdld;

import android.graphics.Paint;
import android.graphics.Typeface;

class xdFont{
	Paint.FontMetrics fm;	
	Typeface fontface;
	String fontname;
	int textHeight;
	Paint fontpaint;
	Paint fontpaint_outline;	
	int bold;
	int outline;
}
