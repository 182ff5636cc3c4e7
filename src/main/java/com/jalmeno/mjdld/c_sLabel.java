/*
 * A text element that measures its string with a c_Font and keeps its displayed size as a base
 * scale times the measured text size. p_Create9 sets the area limits, parent, position and font,
 * then assigns the text, so the font is always present before the first measurement. p_Text2
 * re-measures and may tell the parent about a height change, p_OnCalcBound builds the four corners
 * from the unscaled text size and the current transform, and p__OnRender draws the background and
 * the text.
 */
package com.jalmeno.mjdld;

class c_sLabel extends c_sObject {
	/**
	 * An area value of -1 means no limit on that axis; p_Create9 rejects 0.
	 */
	int m__areaWidth = -1;
	int m__areaHeight = -1;
	c_Font m__font = null;
	String m__text = "";
	int m__realTextWidth = 1;
	int m__realTextHeight = 1;
	int m__textMarginMode = 0;
	public final c_sLabel m_sLabel_new() {
		super.m_sObject_new();
		m__type = 19;
		m__finalObject = true;
		p_Identity();
		return this;
	}
	public final String p_Text() {
		return m__text;
	}
	public final void p_Text2(String t_var) {
		// Re-measures only when the text differs (e.g. "A" to "A" skips measuring), but the bound
		// is flagged as updated either way. A null argument throws NullPointerException.
		if (m__text.compareTo(t_var) != 0) {
			m__text = t_var;
			int[] t_tempSize = m__font.p_GetSize(m__text, m__areaWidth, m__areaHeight, true);
			m__realTextWidth = t_tempSize[0];
			// A fixed area height wins over the measured one; with an unlimited height the
			// measured height is used, and the parent is told before the stored value changes.
			if (m__areaHeight != -1) {
				m__realTextHeight = m__areaHeight;
			} else {
				if (t_tempSize[1] != m__realTextHeight && this.m__parent != null) {
					this.m__parent.p__OnTextAreaChangeHeight(t_tempSize[1]);
				}
				m__realTextHeight = t_tempSize[1];
			}
			// The displayed size is scale times measured size; e.g. x scale 2.0 and text width 50
			// gives a width of 100.
			m__width = m__xBaseScale * (float)m__realTextWidth;
			m__height = m__yBaseScale * (float)m__realTextHeight;
			m__usePercentHandle2 = false;
		}
		m__boundUpdated = true;
	}
	public final c_sLabel p_Create9(final c_sObject t_father, int t_x, int t_y, c_Font t_font, String t_text, int t_width, final int t_height) {
		if (t_width == 0 || t_height == 0) {
			bb_std_lang.error("[sLabel::Create] areaWidth or areaHeight = 0");
		}
		m__areaWidth = t_width;
		m__areaHeight = t_height;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x, t_y);
		m__font = t_font;
		this.p_Text2(t_text);
		m__loaded = true;
		this.p_SetHandle3(1);
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	@Override
	public final float p_Width() {
		return m__width;
	}
	@Override
	public final void p_Width2(float t_value) {
		m__boundUpdated = true;
		m__usePercentWidth = false;
		// Turns the requested width into an x scale, e.g. 100 over a text width of 50 gives 2.0;
		// m__width itself is recomputed only in p_Text2.
		m__xBaseScale = t_value / (float)m__realTextWidth;
	}
	@Override
	public final float p_Height() {
		return m__height;
	}
	@Override
	public final void p_Height2(float t_value) {
		m__boundUpdated = true;
		m__usePercentHeight = false;
		m__yBaseScale = t_value / (float)m__realTextHeight;
	}
	@Override
	public final void p__OnRender() {
		if (m__loaded) {
			if (m__background_a != 0.0f) {
				bb_graphics.g_SetColor3(m__background_r * m__color_current_global_r * m_CF_r, m__background_g * m__color_current_global_g * m_CF_g, m__background_b * m__color_current_global_b * m_CF_b);
				bb_graphics.g_SetAlpha(m__background_a * m__color_current_global_a * m_CF_a);
				bb_graphics.g_DrawRect(0.0f, 0.0f, m__width, m__height);
			}
			if (m__color_real_a != 0.0f) {
				bb_graphics.g_SetColor3(m__color_real_r, m__color_real_g, m__color_real_b);
				bb_graphics.g_SetAlpha(m__color_real_a);
				// With both area dimensions unlimited the margin mode is forced to 0; otherwise
				// the value from p_SetTextMargin is used.
				if (m__areaWidth == -1 && m__areaHeight == -1) {
					m__font.p_DrawText(0.0f, 0.0f, m__text, m__areaWidth, m__areaHeight, 0, false, true, -1);
				} else {
					m__font.p_DrawText(0.0f, 0.0f, m__text, m__areaWidth, m__areaHeight, m__textMarginMode, false, true, -1);
				}
				// Applies the reciprocal of the base scales, e.g. 2.0 and 0.5 become 0.5 and 2.0.
				bb_graphics.g_Scale(1.0f / m__xBaseScale, 1.0f / m__yBaseScale);
			}
		}
	}
	@Override
	public final void p_OnCalcBound() {
		// Corners come from the unscaled text size: corner 2 is along the x axis and corner 4
		// along the y axis. Corner 3 adds both to corner 2. With an identity transform, a
		// translation of (5,7), width 40 and height 10, the corners are (5,7), (45,7), (45,17) and
		// (5,17).
		m__c_x1 = m__m_tx;
		m__c_y1 = m__m_ty;
		m__c_x2 = (float)m__realTextWidth * m__m_a + m__m_tx;
		m__c_y2 = (float)m__realTextWidth * m__m_b + m__m_ty;
		m__c_x4 = (float)m__realTextHeight * m__m_c;
		m__c_y4 = (float)m__realTextHeight * m__m_d;
		m__c_x3 = m__c_x4 + m__c_x2;
		m__c_y3 = m__c_y4 + m__c_y2;
		m__c_x4 = m__c_x4 + m__m_tx;
		m__c_y4 = m__c_y4 + m__m_ty;
	}
	/**
	 * Stored without range checks; it has no effect while both area dimensions are -1.
	 */
	public final void p_SetTextMargin(int t_margin) {
		m__textMarginMode = t_margin;
	}
}
