/*
 * Plain record of one text block's layout state: position, color components, width, start and end
 * indices, several flags and an optional rectangle. Every field starts zeroed, false or null.
 */
package com.jalmeno.mjdld;

class c___textBlock {
	float m__x;
	float m__y;
	float m__r;
	float m__g;
	float m__b;
	float m__a;
	boolean m__break;
	boolean m__shadow;
	boolean m__processed;
	boolean m__popmatrix;
	float m__width;
	int m__start;
	int m__end;
	boolean m__center;
	c_Rectangle m__aliasRect;
	public c___textBlock() {
		m__x = 0.0f;
		m__y = 0.0f;
		m__r = 0.0f;
		m__g = 0.0f;
		m__b = 0.0f;
		m__a = 0.0f;
		m__break = false;
		m__shadow = false;
		m__processed = false;
		m__popmatrix = false;
		m__width = 0.0f;
		m__start = 0;
		m__end = 0;
		m__center = false;
		m__aliasRect = null;
	}
	public final c___textBlock m___textBlock_new() {
		return this;
	}
}
