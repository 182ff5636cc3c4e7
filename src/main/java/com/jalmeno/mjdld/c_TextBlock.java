/*
 * Records one glyph's slot on a c_TextPage: its unicode, its rectangle and its size. It also holds
 * an expiry time 30000 ms after its last use; once that time passes, the slot may be reused for
 * another glyph unless m_alwaysKeep is set.
 */
package com.jalmeno.mjdld;

class c_TextBlock extends Object{
	c_TextPage m_page = null;
	boolean m_alwaysKeep;
	int m_lastTimer;
	int m_width;
	int m_height;
	int m_unicode;
	c_Rectangle m_rect;
	boolean m_aliasUsed;
	public c_TextBlock() {
		m_alwaysKeep = false;
		m_lastTimer = -500;
		m_width = 0;
		m_height = 0;
		m_unicode = 0;
		m_rect = (new c_Rectangle()).m_Rectangle_new();
		m_aliasUsed = false;
	}
	public final boolean p_IsOutTimer(int t_nowtimer) {
		// A block is expired once the time passes m_lastTimer; for example, a block reset at 1000
		// expires after 31000.
		return !m_alwaysKeep && t_nowtimer > m_lastTimer;
	}
	public final boolean p_IsCanWrite(int t_w,int t_h) {
		// A new glyph fits only if it is no larger than the block's original size in both
		// dimensions.
		return t_w <= m_width && t_h <= m_height;
	}
	public final void p_ResetTimer(int t_timer) {
		m_lastTimer = t_timer + 30000;
	}
	public final c_TextBlock m_TextBlock_new(int t_unicode,int t_x,int t_y,int t_w,int t_h,c_TextPage t_page) {
		m_rect.p_Set3((float)(t_x),(float)(t_y),(float)(t_w),(float)(t_h));
		m_width = t_w;
		m_height = t_h;
		m_page = t_page;
		m_lastTimer = bb_app.g_Millisecs() + 30000;
		m_unicode = t_unicode;
		return this;
	}
	public final c_TextBlock m_TextBlock_new2() {
		return this;
	}
}
