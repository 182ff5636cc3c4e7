/*
 * Packs rendered glyphs into a 256x256 image shared through the source font's textMap, which is
 * keyed by unicode. p_FindFreePosition runs first. It either claims an expired, big-enough block
 * on this page, dropping that block's old unicode from the map, or checks that the pen cursor has
 * room. p_AddChar then draws the glyph into that block or into a new block at the pen, and maps
 * the unicode to it. Drawing locks the image, and p_Unlock releases it.
 */
package com.jalmeno.mjdld;

class c_TextPage extends Object{
	c_FontBase m_src;
	c_Image m_img;
	c_TextBlock m_lastFoundBlock;
	int m_lastpenx;
	int m_lastpeny;
	boolean m_locked;
	c_Rectangle m_rect;
	public c_TextPage() {
		m_src = null;
		m_img = null;
		m_lastFoundBlock = null;
		// The pen starts at 2,2, the same 2-pixel margin it returns to when it wraps.
		m_lastpenx = 2;
		m_lastpeny = 2;
		m_locked = false;
		m_rect = (new c_Rectangle()).m_Rectangle_new();
	}
	public final c_TextPage m_TextPage_new(c_FontBase t_source) {
		m_src = t_source;
		m_img = bb_graphics.g_CreateImage4444(256,256);
		return this;
	}
	public final c_TextPage m_TextPage_new2() {
		return this;
	}
	public final boolean p_AdjustPen(int t_w,int t_h) {
		boolean t_adjusted = false;
		// The glyph fits on this row if its right edge plus 4 pixels of padding stays below 256;
		// for example, pen 240 with width 12 gives 256, which wraps.
		if (m_lastpenx + t_w + 4 < 256) {
			t_adjusted = true;
		} else {
			// Wrap to the start of the next row
			t_adjusted = true;
			m_lastpenx = 2;
			m_lastpeny = m_lastpeny + t_h + 4;
		}
		// Reports no room when the glyph would run past the bottom; the pen has already wrapped by
		// then.
		if (m_lastpeny + t_h + 4 >= 256) {
			t_adjusted = false;
		}
		return t_adjusted;
	}
	public final boolean p_FindFreePosition(int t_unicodeid,int t_w,int t_h) {
		boolean t_canwrite = false;
		int t_timer = bb_app.g_Millisecs();
		// Cleared so that p_AddChar allocates a new block at the pen unless a reusable block is
		// found below.
		m_lastFoundBlock = null;
		c_ValueEnumerator2 t_=m_src.m_textMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_TextBlock t_obj = t_.p_NextObject();
			if (t_obj.m_page != this) {
				continue;
			}
			if (t_obj.p_IsOutTimer(t_timer) && t_obj.p_IsCanWrite(t_w,t_h)) {
				m_src.m_textMap.p_Remove6(t_obj.m_unicode);
				t_obj.m_unicode = t_unicodeid;
				t_obj.p_ResetTimer(t_timer);
				m_lastFoundBlock = t_obj;
				t_canwrite = true;
				break;
			}
		}
		// The pen is consulted only when no expired block on this page can take the glyph.
		if (!t_canwrite) {
			t_canwrite = p_AdjustPen(t_w,t_h);
		}
		return t_canwrite;
	}
	public final void p_Lock() {
		m_img.p_Lock();
		m_locked = true;
	}
	public final void p_AddChar(int t_unicode,int t_w,int t_h) {
		if (!m_locked) {
			p_Lock();
		}
		boolean t_addnew = false;
		// A null block means p_FindFreePosition chose the pen, so a new block is placed there.
		if (m_lastFoundBlock == null) {
			m_lastFoundBlock = (new c_TextBlock()).m_TextBlock_new(t_unicode,m_lastpenx,m_lastpeny,t_w,t_h,this);
			t_addnew = true;
		} else {
			m_lastFoundBlock.m_rect.p_width2((float)(t_w));
			m_lastFoundBlock.m_rect.p_height2((float)(t_h));
		}
		// The cleared area extends 3 pixels beyond the glyph on each side and is clamped to the
		// 256-pixel image. It uses the block's original m_width and m_height, so a reused block
		// clears its whole old area.
		int t__x = (int)(m_lastFoundBlock.m_rect.p_x() - (float)(2) - 1.0f);
		int t__y = (int)(m_lastFoundBlock.m_rect.p_y() - (float)(2) - 1.0f);
		int t__w = m_lastFoundBlock.m_width + 4 + 2;
		int t__h = m_lastFoundBlock.m_height + 4 + 2;
		if (t__x < 0) {
			t__x = 0;
		}
		if (t__y < 0) {
			t__y = 0;
		}
		if (t__w + t__x > 256) {
			t__w = 256 - t__x;
		}
		if (t__h + t__y > 256) {
			t__h = 256 - t__y;
		}
		m_rect.p_Set3((float)(t__x),(float)(t__y),(float)(t__w),(float)(t__h));
		m_img.p_Clear(0,m_rect);
		if (m_src.m_fontoutline == 1) {
			bb_graphics.g_WriteCharOutlineToImage(m_img,(int)(m_lastFoundBlock.m_rect.p_x() - (float)(1)),(int)(m_lastFoundBlock.m_rect.p_y() - (float)(1)),t_unicode,255.0f,255.0f,255.0f,1.0f);
		}
		if (m_src.m_fontoutline == 0) {
			bb_graphics.g_WriteCharToImage(m_img,(int)(m_lastFoundBlock.m_rect.p_x()),(int)(m_lastFoundBlock.m_rect.p_y()),t_unicode,255.0f,255.0f,255.0f,1.0f);
		}
		if (t_addnew) {
			// The pen advances by the width plus 4, matching the padding p_AdjustPen reserves.
			m_lastpenx = m_lastpenx + t_w + 1 + 1 + 2;
			if (m_lastpenx >= 256) {
				m_lastpenx = 2;
				m_lastpeny = m_lastpeny + t_h + 1 + 1 + 2;
			}
		}
		m_src.m_textMap.p_Set2(t_unicode,m_lastFoundBlock);
	}
	public final void p_Unlock() {
		m_img.p_Unlock();
		m_locked = false;
	}
}
