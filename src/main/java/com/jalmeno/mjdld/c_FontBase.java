/*
 * Lays out and renders text using a bitmap glyph cache. Glyphs are rasterised on demand into
 * texture pages (p_PreloadText, p_FoundFreePage, p_AddNewChar) and are looked up by code point in
 * m_textMap. p_DrawText2 walks the string once, handling rich-text tags, word-aware wrapping and a
 * cursor, and turns it into positioned blocks queued in m_lineBlockStack. p_Draw then drains that
 * queue, applies per-line alignment offsets and calls p__DrawBlock for each block. The queue is
 * state shared by those two methods, so p_Draw draws whatever the last layout pushed; when
 * drawing, the graphics color, matrix and scissor stacks are pushed before layout and popped after
 * p_Draw.
 */
package com.jalmeno.mjdld;

class c_FontBase {
    /**
     * Set by p_CreateDefaultPage; p_PreloadText checks it so the first page is created lazily, on
     * first use.
     */
    boolean m_bCreated = false;
    /**
     * Glyph texture pages in creation order; p_FoundFreePage scans them from oldest to newest
     * before appending a new one.
     */
    c_List5 m_cacheList = (new c_List5()).m_List_new();
    /**
     * Maps a code point to its cached glyph entry (atlas rect, owning page, alias flag);
     * p_PreloadText treats a present key as already rasterised and only refreshes its timer.
     */
    c_IntMap m_textMap = (new c_IntMap()).m_IntMap_new();
    String m_fontname = "";
    int m_fontsize = 0;
    int m_fontbold = 0;
    int m_fontoutline = 0;
    /**
     * Line height measured in the constructor and rounded up to an even value; layout uses 95% of
     * it as line spacing.
     */
    int m_fontheight = 0;
    /**
     * Width of one reference glyph; a space is a third of it (integer division, so 20 gives 6) and
     * a tab is twice it.
     */
    int m_fontwidth = 0;
    /**
     * Pending layout blocks in reading order; p_DrawText2 appends to the back, and p_Draw pops
     * from the front until it is empty.
     */
    c_Deque m_lineBlockStack = (new c_Deque()).m_Deque_new();
    /**
     * Cursor blink state kept across frames: each p_Draw that draws a cursor moves the alpha by
     * 0.1 in the direction m_cursorFade selects, reversing at 0 and 1, so a full fade takes about
     * ten draws.
     */
    float m_cursorAlpha = 1.0f;
    boolean m_cursorFade = true;

    /**
     * Creates a page bound to this font and appends it, making it the last page p_FoundFreePage
     * tries.
     */
    public final c_TextPage p_AddPage() {
        c_TextPage t_page = (new c_TextPage()).m_TextPage_new(this);
        this.m_cacheList.p_AddLast5(t_page);
        return t_page;
    }

    /**
     * Marks the cache as created before adding the first page, so p_PreloadText does this only
     * once.
     */
    public final void p_CreateDefaultPage() {
        this.m_bCreated = true;
        p_AddPage();
    }

    /**
     * Returns the first existing page on which p_FindFreePosition succeeds for a glyph t_w by t_h;
     * if none does, a fresh page is appended and returned without a p_FindFreePosition call.
     */
    public final c_TextPage p_FoundFreePage(int t_unicodeid, int t_w, int t_h) {
        c_Enumerator4 t_ = this.m_cacheList.p_ObjectEnumerator();
        c_TextPage page;
        while (t_.p_HasNext()) {
            page = t_.p_NextObject();
            if (page.p_FindFreePosition(t_unicodeid, t_w, t_h)) {
                return page;
            }
        }
        page = p_AddPage();
        return page;
    }

    /**
     * Measures the glyph with whatever font is currently set in the graphics context, so the
     * caller must select this font first, as p_PreloadText does; every glyph gets the same cell
     * height, m_fontheight.
     */
    public final void p_AddNewChar(int t_unicodeid) {
        int t_w = bb_graphics.g_GetCharWidth(t_unicodeid);
        c_TextPage t_page = p_FoundFreePage(t_unicodeid, t_w, this.m_fontheight);
        t_page.p_AddChar(t_unicodeid, t_w, this.m_fontheight);
    }

    /**
     * Ensures each printable character of t_text has a cached glyph. Code points at or below 32
     * are skipped because their widths are computed rather than drawn. charAt yields UTF-16 units,
     * so a character outside the basic plane is handled as two separate units.
     */
    public final void p_PreloadText(String t_text) {
        if (!this.m_bCreated) {
            p_CreateDefaultPage();
        }
        // One timestamp is taken for the whole string and passed to p_ResetTimer of every glyph
        // that is already cached.
        int t_timer = bb_app.g_Millisecs();
        boolean t_setFont = false;
        for (int t_i = 0; t_i <= t_text.length() - 1; t_i++) {
            int t_unicode = t_text.charAt(t_i);
            if (t_unicode > 32) {
                if (!this.m_textMap.p_Contains2(t_unicode)) {
                    // The graphics font is switched only once per call, and only when at least one
                    // glyph actually needs rasterising.
                    if (!t_setFont) {
                        bb_graphics.g_SetFont2(this.m_fontname, this.m_fontsize, this.m_fontbold, this.m_fontoutline);
                        t_setFont = true;
                    }
                    p_AddNewChar(t_unicode);
                } else {
                    this.m_textMap.p_Get2(t_unicode).p_ResetTimer(t_timer);
                }
            }
        }
    }

    /**
     * Queues one layout block for the text range [t_char_start, t_char_end). Sentinel ranges: end
     * -1 means up to the end of the text, -2/-3 marks a cursor and -3/-4 an inline image. Nothing
     * is queued for an empty range or a zero width, which is why cursor blocks are given width
     * 0.1.
     */
    public final void p_PushBlock(float t_x, float t_y, boolean t_shadow, boolean t_center, int t_char_start, int t_char_end, boolean t_lineBreak, float t_width, c_Rectangle t_aliasRect) {
        if (t_char_start == t_char_end || t_width == 0.0f) {
            return;
        }
        c___textBlock t_node = new c___textBlock().m___textBlock_new();
        t_node.m__x = t_x;
        t_node.m__y = t_y;
        // The current graphics color and alpha are captured here, so a block drawn later keeps the
        // color that was active when its text was scanned; color tags push the preceding block
        // before changing the color.
        t_node.m__r = bb_graphics.g_context.m_color_r;
        t_node.m__g = bb_graphics.g_context.m_color_g;
        t_node.m__b = bb_graphics.g_context.m_color_b;
        t_node.m__a = bb_graphics.g_context.m_alpha;
        t_node.m__break = t_lineBreak;
        t_node.m__shadow = t_shadow;
        // _processed and _popmatrix start false; p_Draw sets them while grouping blocks into
        // lines.
        t_node.m__processed = false;
        t_node.m__popmatrix = false;
        t_node.m__width = t_width;
        t_node.m__start = t_char_start;
        t_node.m__end = t_char_end;
        t_node.m__center = t_center;
        t_node.m__aliasRect = t_aliasRect;
        this.m_lineBlockStack.p_PushLast(t_node);
    }

    /**
     * Width used for layout: a space is m_fontwidth/3, a tab is twice m_fontwidth, and any other
     * code point up to 32, newline included, is 0. Other code points take the width of their
     * cached rect, or 0 if there is no entry or the entry is an alias.
     */
    public final float p__GetCharWidth(int t_unicode) {
        float t_width = 0.0f;
        if (t_unicode <= 32) {
            if (t_unicode == 32) {
                t_width = (float) (this.m_fontwidth / 3);
            } else if (t_unicode == 9) {
                t_width = (float) (this.m_fontwidth * 2);
            }
        } else {
            c_TextBlock t_obj = this.m_textMap.p_Get2(t_unicode);
            if (!(t_obj == null || t_obj.m_aliasUsed)) {
                if (t_obj.m_page != null) {
                    // A locked page is unlocked before its glyph is measured. If the page image
                    // still reports locked afterwards, an error is raised and -1 is returned,
                    // which callers add into their totals as it is.
                    if (t_obj.m_page.m_locked) {
                        t_obj.m_page.p_Unlock();
                    }
                    if (t_obj.m_page.m_img.p_Locked() != 0) {
                        bb_std_lang.error("[core::font] page locked why?");
                        return -1.0f;
                    }
                }
                t_width = ((float) t_obj.m_rect.p_width()) * 1.0f;
            }
        }
        return t_width;
    }

    /**
     * True for ASCII A–Z, a–z and underscore; these characters form a word that the wrapper in
     * p_DrawText2 tries to keep on one line.
     */
    public final boolean p_IsAlpha(int t_unicode, boolean t_alpha_open) {
        if ((t_unicode < 65 || t_unicode > 90) && ((t_unicode < 97 || t_unicode > 122) && t_unicode != 95)) {
            return false;
        }
        return true;
    }

    /**
     * Digits 0–9 always belong to a number run. Once a run is open, '.', '+', '-', '*', '/', '='
     * and '%' also continue it, so an expression such as 3.5*2=7 is kept together when wrapping;
     * outside a run these characters return false.
     */
    public final boolean p_IsNumber(int t_unicode, boolean t_number_open) {
        boolean t_result = true;
        if (t_unicode < 48 || t_unicode > 57) {
            if (t_number_open) {
                int t_code = t_unicode;
                if (t_code == 46) {
                    return t_result;
                }
                if (t_code == 43) {
                    return t_result;
                }
                if (t_code == 45) {
                    return t_result;
                }
                if (t_code == 42) {
                    return t_result;
                }
                if (t_code == 47) {
                    return t_result;
                }
                if (t_code == 61) {
                    return t_result;
                }
                if (t_code == 37) {
                    return t_result;
                }
            }
            t_result = false;
        }
        return t_result;
    }

    /**
     * Returns true for code points 49 through 55 and for a fixed list of other code points.
     * p_DrawText2 consults it for the character that overflows a line: when it is true, the break
     * moves back one position so the preceding character travels to the next line together with
     * it.
     */
    public final boolean p_IsInitial(int t_unicode) {
        boolean t_result = true;
        if (t_unicode >= 49) {
            if (t_unicode <= 55) {
                return t_result;
            }
        }
        int t_code = t_unicode;
        if (t_code == 44) {
            return t_result;
        }
        if (t_code == 32) {
            return t_result;
        }
        if (t_code == 25250) {
            return t_result;
        }
        if (t_code == 21163) {
            return t_result;
        }
        if (t_code == 106) {
            return t_result;
        }
        if (t_code == 33529) {
            return t_result;
        }
        if (t_code == 106) {
            return t_result;
        }
        if (t_code == 105) {
            return t_result;
        }
        if (t_code == 116) {
            return t_result;
        }
        if (t_code == 65292) {
            return t_result;
        }
        if (t_code == 26524) {
            return t_result;
        }
        if (t_code == 12290) {
            return t_result;
        }
        return false;
    }

    /**
     * Sums p__GetCharWidth over [t__start, t__end); p_DrawText2 uses it to recompute a line's
     * width after the break point has been moved.
     */
    public final float p__GetLineWidth(String t_text, int t__start, int t__end) {
        float t_ret = 0.0f;
        for (int t_i = t__start; t_i < t__end; t_i++) {
            t_ret += p__GetCharWidth(t_text.charAt(t_i));
        }
        return t_ret;
    }

    /**
     * Draws one queued block at its position plus the line offsets and returns the updated running
     * count. t__in_count counts drawn characters and images across all blocks of one p_Draw.
     * t__in_styleCount, unless it is -1, reveals text progressively: its tens part is the index of
     * the last unit shown, and its last digit times 0.1 is that unit's alpha. With 57, units 0–4
     * draw normally, unit 5 draws at alpha 0.7, and drawing stops at unit 6.
     */
    public final int p__DrawBlock(String t__text, int t_start, int t_toend, c___textBlock t_block, float t_offsetx, float t_offsety, int t__in_count, int t__in_styleCount) {
        float t__x = t_block.m__x + t_offsetx;
        float t__addalpha = 1.0f;
        // Every block starts from its own captured color and alpha.
        bb_graphics.g_SetColor3(t_block.m__r, t_block.m__g, t_block.m__b);
        bb_graphics.g_SetAlpha(t_block.m__a);
        // start -3 / end -4 marks an inline alias image block
        if (t_start != -3 || t_toend != -4) {
            int t_i = t_start;
            while (t_i < t_toend) {
                int t_unicode = t__text.charAt(t_i);
                if (t__in_styleCount != -1) {
                    int t_num2 = t__in_styleCount / 10;
                    if (t__in_count == t_num2) {
                        t__addalpha = ((float) (t__in_styleCount % 10)) * 0.1f;
                    }
                    if (t__in_count > t_num2) {
                        return t__in_count;
                    }
                }
                float t__w;
                // Whitespace and control characters only advance the pen, yet they still count as
                // a unit for the reveal.
                if (t_unicode <= 32) {
                    if (t_unicode == 32) {
                        t__w = (float) (this.m_fontwidth / 3);
                    } else if (t_unicode == 9) {
                        t__w = (float) (this.m_fontwidth * 2);
                    } else {
                        t__w = 0.0f;
                    }
                    t__x += t__w;
                } else {
                    c_TextBlock t_obj = this.m_textMap.p_Get2(t_unicode);
                    // Relies on a cache entry for every code point above 32; p_DrawText2 calls
                    // p_PreloadText before building any block.
                    t__w = ((float) t_obj.m_rect.p_width()) * 1.0f;
                    // The shadow is drawn first, in black, at full alpha scaled only by the reveal
                    // factor, and offset one pixel right and down from the glyph; the block color
                    // and alpha are restored afterwards.
                    if (t_block.m__shadow) {
                        bb_graphics.g_SetColor3(0.0f, 0.0f, 0.0f);
                        bb_graphics.g_SetAlpha(1.0f * t__addalpha);
                        if (!t_obj.m_aliasUsed) {
                            bb_graphics.g_context.m_device.DrawSurface2(t_obj.m_page.m_img.m_surface, ((t__x - 2.0f) + 1.0f), (((t_block.m__y - 2.0f) + 1.0f) + t_offsety), (int) (((float) t_obj.m_rect.p_x()) - 2.0f), (int) (((float) t_obj.m_rect.p_y()) - 2.0f), (int) (((float) t_obj.m_rect.p_width()) + 4.0f), (int) (((float) t_obj.m_rect.p_height()) + 4.0f));
                        }
                        bb_graphics.g_SetColor3(t_block.m__r, t_block.m__g, t_block.m__b);
                        bb_graphics.g_SetAlpha(t_block.m__a);
                    }
                    if (t__in_styleCount != -1) {
                        bb_graphics.g_SetAlpha(t_block.m__a * t__addalpha);
                    }
                    // The source rect is the atlas cell grown by 2 pixels on every side, and the
                    // destination is moved back by 2 to match, so the padding around the glyph is
                    // copied as well.
                    if (!t_obj.m_aliasUsed) {
                        bb_graphics.g_context.m_device.DrawSurface2(t_obj.m_page.m_img.m_surface, t__x - 2.0f, ((t_block.m__y - 2.0f) + t_offsety), (int) (((float) t_obj.m_rect.p_x()) - 2.0f), (int) (((float) t_obj.m_rect.p_y()) - 2.0f), (int) (((float) t_obj.m_rect.p_width()) + 4.0f), (int) (((float) t_obj.m_rect.p_height()) + 4.0f));
                    }
                    t__x += t__w;
                }
                t__in_count++;
                t_i++;
            }
            return t__in_count;
        } else if (t__in_styleCount != -1) {
            int t_num = t__in_styleCount / 10;
            if (t__in_count == t_num) {
                t__addalpha = ((float) (t__in_styleCount % 10)) * 0.1f;
            }
            if (t__in_count > t_num) {
                t__in_count++;
                return t__in_count;
            }
        }
        bb_graphics.g_SetAlpha(t_block.m__a * t__addalpha);
        // Nothing is drawn while the alias image is not loaded, though the image still counts as
        // one unit.
        if (bb_font.g__fontAliasImage.p_Loaded() != 0) {
            // The image is scaled by m_fontsize over the size the alias sheet was made for, and
            // centred vertically in the line. With size 24 on a 12-point sheet the scale is 2, a
            // 16 by 16 cell becomes 32 by 32, and with m_fontheight 30 the line is 28.5 high, so
            // the top moves by (int)(-1.75) = -1. The handle at half the cell width, combined with
            // x plus half the scaled width, puts the scaled image at the pen.
            bb_font.g__fontAliasImage.p_SetHandle(t_block.m__aliasRect.p_width() / 2.0f, 0.0f);
            float t_aliaswidth = (((float) this.m_fontsize) / bb_font.g__fontAliasImageFontSize) * t_block.m__aliasRect.p_width();
            float t_aliasheight = (((float) this.m_fontsize) / bb_font.g__fontAliasImageFontSize) * t_block.m__aliasRect.p_height();
            float t_lineHeight = ((float) this.m_fontheight) * 0.95f;
            int t_yy = (int) ((t_lineHeight - t_aliasheight) / 2.0f);
            bb_graphics.g_DrawImageRect2(bb_font.g__fontAliasImage, (t__x + (t_aliaswidth / 2.0f)), (t_block.m__y + t_offsety) + ((float) t_yy), (int) t_block.m__aliasRect.p_x(), (int) t_block.m__aliasRect.p_y(), (int) t_block.m__aliasRect.p_width(), (int) t_block.m__aliasRect.p_height(), 0.0f, ((float) this.m_fontsize) / bb_font.g__fontAliasImageFontSize, ((float) this.m_fontsize) / bb_font.g__fontAliasImageFontSize, 0);
            bb_graphics.g_context.p_Validate();
        }
        t__in_count++;
        return t__in_count;
    }

    /**
     * Drains m_lineBlockStack front to back. t_marginMode bits: 1 centres each line in
     * t_limitWidth, 2 right-aligns it, 4 centres the text vertically and 8 bottom-aligns it; 16
     * and 32 turn on 2 or 8 only when the last block overflows the width or the height. A limit of
     * -1 disables the matching alignment. Offsets are measured from the last queued block, which
     * p_DrawText2 marks as a line break.
     */
    public final void p_Draw(String t_text, int t_limitWidth, int t_limitHeight, int t_marginMode, int t_styleCount, boolean t_withCursor) {
        if (this.m_lineBlockStack.p_Length() != 0) {
            float t_offsetx = 0.0f;
            float t_offsety = 0.0f;
            int t_count = 0;
            c___textBlock t_node;
            if ((t_marginMode & 16) != 0 && t_limitWidth != -1) {
                t_node = this.m_lineBlockStack.p_Get2(this.m_lineBlockStack.p_Length() - 1);
                if (t_node != null) {
                    // Bit 16 right-aligns only when the last block's right edge passes the limit
                    // minus one space width.
                    if ((t_node.m__x + t_node.m__width) > ((float) (t_limitWidth - (this.m_fontwidth / 3)))) {
                        t_marginMode |= 2;
                    }
                }
            }
            if ((t_marginMode & 32) != 0 && t_limitHeight != -1) {
                t_node = this.m_lineBlockStack.p_Get2(this.m_lineBlockStack.p_Length() - 1);
                if (t_node != null) {
                    // Bit 32 takes the bottom of the last line as its y plus 95% of m_fontheight.
                    float t_height = t_node.m__y + (((float) this.m_fontheight) * 0.95f);
                    if (t_height > ((float) t_limitHeight)) {
                        t_marginMode |= 8;
                    }
                }
            }
            if ((t_marginMode & 8) != 0 || (t_marginMode & 4) != 0) {
                t_node = this.m_lineBlockStack.p_Get2(this.m_lineBlockStack.p_Length() - 1);
                if (t_node != null) {
                    // The vertical offset is computed once for the whole text. With limit 100,
                    // last y 60 and m_fontheight 20 the bottom is 79, so centring gives 10.5 and
                    // bottom alignment gives 100 - 79 - 2 = 19; bottom wins when both 4 and 8 are
                    // set.
                    float t_height2 = t_node.m__y + (((float) this.m_fontheight) * 0.95f);
                    if (t_limitHeight != -1 && (t_marginMode & 4) != 0) {
                        t_offsety = (((float) t_limitHeight) - t_height2) / 2.0f;
                    }
                    if (t_limitHeight != -1 && (t_marginMode & 8) != 0) {
                        t_offsety = (((float) t_limitHeight) - t_height2) - 2.0f;
                    }
                }
            }
            while (this.m_lineBlockStack.p_Length() != 0) {
                t_node = this.m_lineBlockStack.p_PopFirst();
                // Without bit 1 or 2, only blocks queued inside a <+center> tag are offset. The
                // first unprocessed block of such a line adds the widths of the following queued
                // blocks, up to and including the next block marked as a break. It marks them
                // processed so they reuse the offset, and flags that last one to reset the offset
                // after it is drawn.
                if ((t_marginMode & 1) == 0 && (t_marginMode & 2) == 0) {
                    if (t_node.m__center && !t_node.m__processed) {
                        float t_w2 = t_node.m__width;
                        if (!t_node.m__break) {
                            int t_i = 0;
                            while (true) {
                                if (t_i < this.m_lineBlockStack.p_Length()) {
                                    if (!t_node.m__center) {
                                        if ((t_i - 1) >= 0) {
                                            this.m_lineBlockStack.p_Get2(t_i - 1).m__popmatrix = true;
                                            break;
                                        }
                                    } else {
                                        c___textBlock t_node12 = this.m_lineBlockStack.p_Get2(t_i);
                                        t_node12.m__processed = true;
                                        t_w2 += t_node12.m__width;
                                        if (t_node12.m__break) {
                                            t_node12.m__popmatrix = true;
                                            break;
                                        }
                                    }
                                    t_i++;
                                } else {
                                    break;
                                }
                            }
                        } else {
                            t_node.m__processed = true;
                            t_node.m__popmatrix = true;
                        }
                        // Example: a limit of 200 and a line of blocks 50 and 30 wide give an
                        // offset of 60.
                        if (t_limitWidth != -1) {
                            t_offsetx = (((float) t_limitWidth) - t_w2) / 2.0f;
                        }
                    }
                } else if (!t_node.m__processed) {
                    float t_w = t_node.m__width;
                    if (!t_node.m__break) {
                        int t_i2 = 0;
                        while (true) {
                            if (t_i2 < this.m_lineBlockStack.p_Length()) {
                                c___textBlock t_node1 = this.m_lineBlockStack.p_Get2(t_i2);
                                t_node1.m__processed = true;
                                t_w += t_node1.m__width;
                                if (t_node1.m__break) {
                                    t_node1.m__popmatrix = true;
                                    break;
                                }
                                t_i2++;
                            } else {
                                break;
                            }
                        }
                    } else {
                        t_node.m__processed = true;
                        t_node.m__popmatrix = true;
                    }
                    if (t_limitWidth != -1 && (t_marginMode & 1) != 0) {
                        t_offsetx = (((float) t_limitWidth) - t_w) / 2.0f;
                    }
                    if (t_limitWidth != -1 && (t_marginMode & 2) != 0) {
                        if (t_withCursor) {
                            // With a cursor, right alignment keeps one space width free after the
                            // text for it.
                            t_offsetx = (((float) t_limitWidth) - t_w) - ((float) (this.m_fontwidth / 3));
                        } else {
                            t_offsetx = ((float) t_limitWidth) - t_w;
                        }
                    }
                }
                // start -2 / end -3 marks the blinking cursor block
                if (t_node.m__start == -2 && t_node.m__end == -3) {
                    // The cursor is a 2-pixel bar one line high. Its alpha is stepped every time
                    // it is drawn, so the blink rate follows how often p_Draw runs.
                    bb_graphics.g_SetAlpha(this.m_cursorAlpha);
                    if (this.m_cursorFade) {
                        this.m_cursorAlpha -= 0.1f;
                        if (this.m_cursorAlpha <= 0.0f) {
                            this.m_cursorFade = false;
                            this.m_cursorAlpha = 0.0f;
                        }
                    } else {
                        this.m_cursorAlpha += 0.1f;
                        if (this.m_cursorAlpha >= 1.0f) {
                            this.m_cursorFade = true;
                            this.m_cursorAlpha = 1.0f;
                        }
                    }
                    bb_graphics.g_DrawRect((2.0f + t_node.m__x) + t_offsetx, t_node.m__y + t_offsety, 2.0f, ((float) this.m_fontheight) * 0.95f);
                } else if (t_node.m__end == -1) {
                    t_count = p__DrawBlock(t_text, t_node.m__start, t_text.length(), t_node, t_offsetx, t_offsety, t_count, t_styleCount);
                } else {
                    t_count = p__DrawBlock(t_text, t_node.m__start, t_node.m__end, t_node, t_offsetx, t_offsety, t_count, t_styleCount);
                }
                // An offset set at the first block of a line is kept for the following blocks
                // until the block flagged _popmatrix, which ends that line, has been drawn.
                if (t_node.m__popmatrix) {
                    t_offsetx = 0.0f;
                }
            }
            this.m_lineBlockStack.p_Clear2();
        }
    }

    /**
     * Lays out t_text starting at (t_x, t_y) and draws it unless t_onlyGetSize is set. The string
     * is scanned once, and a run of characters is collected until a tag, a wrap or the end forces
     * it into a block through p_PushBlock, so each block shares one style, one line and one start
     * x. A t_limitWidth or t_limitHeight of -1 means unlimited; t_marginMode and t_styleCount are
     * passed on to p_Draw. Malformed tags raise an error and return early.
     */
    public final void p_DrawText2(float t_x, float t_y, String t_text, int t_limitWidth, int t_limitHeight, int t_marginMode, boolean t_withCursor, boolean t_richText, int t_styleCount, boolean t_onlyGetSize) {
        // Glyphs must be cached before any width is measured, since p__GetCharWidth returns 0 for
        // code points with no entry.
        p_PreloadText(t_text);
        // x starts at 2 rather than 0, matching the left edge that every new line returns to.
        float t__x = 2.0f;
        float t__y = 0.0f;
        float t__lineHeight = ((float) this.m_fontheight) * 0.95f;
        int t_colorstackcheck = 0;
        float t_currentwidth = 0.0f;
        boolean t_alpha_open = false;
        int t_alpha_openpos = -1;
        float t_alpha_width = 0.0f;
        boolean t_number_open = false;
        int t_number_openpos = -1;
        float t_number_width = 0.0f;
        // -1 means a new line begins at the next character. Tags that only change style set it to
        // the next index instead, so the line continues.
        int t_startpos = -1;
        float t_blockx = 0.0f;
        int t_lastpos = 0;
        // True right after a line break. A character that opens such a line is accepted even if it
        // alone overflows, so at least one character lands on each line.
        boolean t_lastbreak = true;
        boolean t__flag_shadow = false;
        boolean t__flag_center = false;
        boolean t__flag_block = false;
        float t__cursor_width = 0.0f;
        // With a cursor, half a font width is kept free at the right edge when wrapping.
        if (t_withCursor) {
            t__cursor_width = (float) (this.m_fontwidth / 2);
        }
        if (!t_onlyGetSize) {
            bb_graphics.g_PushColor();
            bb_graphics.g_PushMatrix();
            bb_graphics.g_PushScissor();
            bb_graphics.g_Translate(t_x, t_y);
            bb_graphics.g_context.p_Validate();
            if (!(t_limitWidth == -1 && t_limitHeight == -1)) {
                // Clips to the limit box transformed by the current matrix: corner 1 is the
                // translated origin, and corner 3 lies t_limitWidth along the matrix i axis and
                // t_limitHeight along its j axis. With only one limit set, only that axis is
                // clipped.
                float t_c_x1 = bb_graphics.g_context.m_matrix.m__tx;
                float t_c_y1 = bb_graphics.g_context.m_matrix.m__ty;
                float t_c_x2 = (((float) t_limitWidth) * bb_graphics.g_context.m_matrix.m__ix) + t_c_x1;
                float t_c_y2 = (((float) t_limitWidth) * bb_graphics.g_context.m_matrix.m__iy) + t_c_y1;
                float t_c_x4 = ((float) t_limitHeight) * bb_graphics.g_context.m_matrix.m__jx;
                float t_c_y4 = ((float) t_limitHeight) * bb_graphics.g_context.m_matrix.m__jy;
                float t_c_x3 = t_c_x4 + t_c_x2;
                float t_c_y3 = t_c_y4 + t_c_y2;
                if (t_limitWidth != -1 && t_limitHeight != -1) {
                    bb_graphics.g_UseScissor(t_c_x1, t_c_y1, t_c_x3 - t_c_x1, t_c_y3 - t_c_y1);
                } else if (t_limitWidth != -1) {
                    bb_graphics.g_UseScissorW(t_c_x1, t_c_x3 - t_c_x1);
                } else {
                    bb_graphics.g_UseScissorH(t_c_y1, t_c_y3 - t_c_y1);
                }
            }
        }
        // Starts one line above 0 because the new-line step below adds the line height before the
        // first character.
        t__y -= t__lineHeight;
        for (int t_i = 0; t_i < t_text.length(); t_i++) {
            // Begins a new line: the width resets, x returns to 2 or to the indent saved by
            // <+block>, y moves down, and word and number runs are closed.
            if (t_startpos == -1) {
                t_startpos = t_i;
                t_currentwidth = 0.0f;
                if (t__flag_block) {
                    t__x = t_blockx;
                } else {
                    t__x = 2.0f;
                }
                t__y += t__lineHeight;
                t_alpha_open = false;
                t_number_open = false;
            }
            int t_unicode = t_text.charAt(t_i);
            // rich text tags: <+shadow>, <-shadow>, <image:name>, <+block>, <-block>, <+center>, <-center>, <Cn>, <CE>
            if (t_unicode == 60 && t_richText) {
                // t_len is the distance from '<' to the first '>' after it, and t_flag is the text
                // between them. Without a '>', both stay empty and the '<' is laid out as an
                // ordinary character, as are tags that match nothing below.
                int t_len = 0;
                String t_flag = "";
                for (int t_i1 = t_i + 1; t_i1 < t_text.length(); t_i1++) {
                    if (t_text.charAt(t_i1) == 62) {
                        t_len = t_i1 - t_i;
                        t_flag = bb_std_lang.slice(t_text, t_i + 1, t_i1);
                        break;
                    }
                }
                // Each style tag first flushes the pending run as a block with the old flags, then
                // toggles the flag and skips to the '>', so the loop increment resumes after the
                // tag. A tag that repeats the current state is an error.
                if (t_flag.compareTo("+shadow") == 0) {
                    if (!t__flag_shadow) {
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, false, t_currentwidth, null);
                        t__x += t_currentwidth;
                        t_currentwidth = 0.0f;
                        t__flag_shadow = true;
                        t_lastbreak = false;
                        t_i += t_len;
                        t_startpos = t_i + 1;
                        continue;
                    }
                    bb_std_lang.error("[core::font] warning double <+shadow> flag in same block stack not equal." + t_text + " position:" + String.valueOf(t_i));
                    return;
                }
                if (t_flag.compareTo("-shadow") == 0) {
                    if (t__flag_shadow) {
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, false, t_currentwidth, null);
                        t__x += t_currentwidth;
                        t_currentwidth = 0.0f;
                        t__flag_shadow = false;
                        t_lastbreak = false;
                        t_i += t_len;
                        t_startpos = t_i + 1;
                        continue;
                    }
                    bb_std_lang.error("[core::font] warning double <-shaodw> flag in same block stack not equal." + t_text + " position:" + String.valueOf(t_i));
                    return;
                }
                // An unknown image name falls through and is treated as text.
                if (t_flag.startsWith("image:")) {
                    String t_name = bb_std_lang.slice(t_flag, 6);
                    if (bb_font.g__fontAliasMap.p_Contains3(t_name)) {
                        c_Rectangle t_rect = bb_font.g__fontAliasMap.p_Get(t_name);
                        float t_aliaswidth = (((float) this.m_fontsize) / bb_font.g__fontAliasImageFontSize) * t_rect.p_width();
                        // If the image does not fit and the line is not freshly empty, the pending
                        // run ends the line, and t_i is moved back so the tag is read again as the
                        // first item of the next line.
                        if (t_limitWidth != -1 && !(t_lastbreak && t_currentwidth == 0.0f) && (t__x + t_currentwidth) + t_aliaswidth > ((float) t_limitWidth) - t__cursor_width) {
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, true, t_currentwidth, null);
                            t_lastbreak = true;
                            t_startpos = -1;
                            t_i--;
                            continue;
                        }
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, false, t_currentwidth, null);
                        t__x += t_currentwidth;
                        t_currentwidth = t_aliaswidth;
                        // The image becomes its own block, with the -3/-4 marker and the alias
                        // rect.
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, -3, -4, false, t_currentwidth, t_rect);
                        t__x += t_aliaswidth;
                        t_lastbreak = false;
                        t_i += t_len;
                        t_startpos = t_i + 1;
                        continue;
                    }
                }
                if (t_flag.compareTo("+block") == 0) {
                    if (!t__flag_block) {
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, false, t_currentwidth, null);
                        t__x += t_currentwidth;
                        // Remembers the current x so later lines start there until <-block>.
                        t_blockx = t__x;
                        t_currentwidth = 0.0f;
                        t__flag_block = true;
                        t_lastbreak = false;
                        t_i += t_len;
                        t_startpos = t_i + 1;
                        continue;
                    }
                    bb_std_lang.error("[core::font] warning double <+block> flag in same block stack not equal." + t_text + " position:" + String.valueOf(t_i));
                    return;
                }
                if (t_flag.compareTo("-block") == 0) {
                    if (t__flag_block) {
                        // <-block> and <-center> end the current line, so text after them starts
                        // on a new line.
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, true, t_currentwidth, null);
                        t__flag_block = false;
                        t_lastbreak = true;
                        t_startpos = -1;
                        t_i += t_len;
                        continue;
                    }
                    bb_std_lang.error("[core::font] warning double <-block> flag in same block stack not equal." + t_text + " position:" + String.valueOf(t_i));
                    return;
                }
                // Center tags are honoured only when p_Draw is not already aligning every line;
                // otherwise they are laid out as text.
                if ((t_marginMode & 2) == 0 && (t_marginMode & 1) == 0) {
                    if (t_flag.compareTo("+center") == 0) {
                        if (!t__flag_center) {
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, false, t_currentwidth, null);
                            t__x += t_currentwidth;
                            t_currentwidth = 0.0f;
                            t__flag_center = true;
                            t_lastbreak = false;
                            t_i += t_len;
                            t_startpos = t_i + 1;
                            continue;
                        }
                        bb_std_lang.error("[core::font] warning double <+center> flag in same block stack not equal." + t_text + " position:" + String.valueOf(t_i));
                        return;
                    }
                    if (t_flag.compareTo("-center") == 0) {
                        if (t__flag_center) {
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, true, t_currentwidth, null);
                            t__flag_center = false;
                            t_lastbreak = true;
                            t_startpos = -1;
                            t_i += t_len;
                            continue;
                        }
                        bb_std_lang.error("[core::font] warning double <-center> flag in same block stack not equal." + t_text + " position:" + String.valueOf(t_i));
                        return;
                    }
                }
                // Color tags: <CE> (t_len 3) pops a color, and <Cn> pushes entry n of the color
                // map, so <C12> parses "12". t_colorstackcheck counts pushes minus pops; going
                // negative is an error, and a non-zero count at the end stops drawing.
                if (t_len >= 3 && t_text.charAt(t_i + 1) == 67) {
                    if (t_text.charAt(t_i + 2) == 69 && t_len == 3) {
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, false, t_currentwidth, null);
                        t__x += t_currentwidth;
                        t_currentwidth = 0.0f;
                        t_i += t_len;
                        t_colorstackcheck--;
                        if (t_colorstackcheck < 0) {
                            bb_std_lang.error("[core::font] warning color-stack not equal." + t_text + " position:" + String.valueOf(t_i));
                            return;
                        }
                        if (!t_onlyGetSize) {
                            bb_graphics.g_PopColor();
                        }
                        t_startpos = t_i + 1;
                        t_alpha_open = false;
                        t_number_open = false;
                        t_lastbreak = false;
                        continue;
                    }
                    p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i, false, t_currentwidth, null);
                    t__x += t_currentwidth;
                    t_currentwidth = 0.0f;
                    int t_colorIndex = bb_std_lang._StringToInteger(bb_std_lang.slice(t_text, t_i + 2, t_i + t_len).trim());
                    t_i += t_len;
                    // An index missing from the color map is an error. In size-only mode the
                    // graphics color stack is left untouched, but the count is still kept.
                    if (bb_font.g__fontColorMap.p_Contains2(t_colorIndex)) {
                        if (!t_onlyGetSize) {
                            bb_graphics.g_PushColor();
                            bb_font.g__fontColorMap.p_Get2(t_colorIndex).p_SetColor();
                        }
                        t_colorstackcheck++;
                        t_startpos = t_i + 1;
                        t_alpha_open = false;
                        t_number_open = false;
                        t_lastbreak = false;
                        continue;
                    }
                    bb_std_lang.error("[core::font] Warning color no: " + String.valueOf(t_colorIndex) + " no exist " + t_text + " position:" + String.valueOf(t_i));
                    return;
                }
            }
            // The width is taken before the wrap test, and it is added to the run only once the
            // character fits.
            float t__w = p__GetCharWidth(t_unicode);
            // Wrapping applies only with a width limit and with bit 16 clear; otherwise lines
            // break only at newlines.
            if (t_limitWidth != -1 && (t_marginMode & 16) == 0) {
                // track runs of letters and numbers so words are not split at a line wrap
                if (p_IsAlpha(t_unicode, t_alpha_open)) {
                    if (!t_alpha_open) {
                        t_alpha_open = true;
                        t_alpha_openpos = t_i;
                    }
                } else if (p_IsNumber(t_unicode, t_number_open)) {
                    if (!t_number_open) {
                        t_number_open = true;
                        t_number_openpos = t_i;
                    }
                } else {
                    // A character that ends a run records the run's last index in t_lastpos, which
                    // limits how far p_IsInitial may pull the break back.
                    if (t_alpha_open || t_number_open) {
                        t_lastpos = t_i - 1;
                    }
                    t_alpha_open = false;
                    t_number_open = false;
                    t_alpha_width = 0.0f;
                    t_number_width = 0.0f;
                }
                // A newline always takes the else branch. A character fits if it opens a line, or
                // if the run plus its width stays within the limit minus the half font width kept
                // for the cursor; with limit 200 and m_fontwidth 20 that is 190.
                if ((!(((t__x + t_currentwidth) + t__w) > ((float) t_limitWidth) - t__cursor_width) || (t_i == t_startpos && t_lastbreak)) && t_unicode != 10) {
                    // The last character that fits closes the final block with end -1. With a
                    // cursor, that block is not a break, and a cursor block follows it at the end
                    // of the text.
                    if (t_i == t_text.length() - 1) {
                        if (t_withCursor) {
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, -1, false, t_currentwidth + t__w, null);
                            p_PushBlock((t__x + t_currentwidth) + t__w, t__y, t__flag_shadow, t__flag_center, -2, -3, true, 0.1f, null);
                        } else {
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, -1, true, t_currentwidth + t__w, null);
                        }
                    }
                    t_currentwidth += t__w;
                    if (t_alpha_open) {
                        t_alpha_width += t__w;
                    }
                    if (t_number_open) {
                        t_number_width += t__w;
                    }
                } else {
                    // Nothing is pending and the line is not fresh, so the line holds only blocks
                    // already pushed by tags. The last of them is marked as the break and the
                    // character is read again on a new line; a newline is consumed instead.
                    if (t_currentwidth == 0.0f && !t_lastbreak) {
                        c___textBlock t_node = this.m_lineBlockStack.p_Get2(this.m_lineBlockStack.p_Length() - 1);
                        if (t_node != null) {
                            t_node.m__break = true;
                            if (t_unicode != 10) {
                                t_i--;
                            }
                            t_startpos = -1;
                            t_lastbreak = true;
                            continue;
                        }
                    }
                    int t_closepos;
                    // Overflow inside a word: if the word opened the line it cannot move, so it is
                    // split at the current character. Otherwise the line ends before the word,
                    // with its width minus the word's, and t_i is rewound so the whole word is
                    // laid out again on the next line. Example with limit 100, no cursor, glyphs
                    // 10 wide and a space of 6: in "hello world" the 'd' gives 2 + 96 + 10 > 100,
                    // so [0,6) is pushed with width 56 and layout restarts at 'w'.
                    if (t_alpha_open) {
                        if (t_alpha_openpos == t_startpos && t_lastbreak) {
                            t_closepos = t_i;
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_closepos, true, t_currentwidth, null);
                        } else {
                            t_closepos = t_alpha_openpos;
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_closepos, true, t_currentwidth - t_alpha_width, null);
                        }
                        if (t_closepos != 0) {
                            t_i = t_closepos - 1;
                        }
                        t_startpos = -1;
                        t_lastbreak = true;
                    } else if (t_number_open) {
                        if (t_number_openpos == t_startpos && t_lastbreak) {
                            t_closepos = t_i;
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_closepos, true, t_currentwidth, null);
                        } else {
                            t_closepos = t_number_openpos;
                            p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_closepos, true, t_currentwidth - t_number_width, null);
                        }
                        if (t_closepos != 0) {
                            t_i = t_closepos - 1;
                        }
                        t_startpos = -1;
                        t_lastbreak = true;
                    } else {
                        // Outside any run, the line breaks before the current character.
                        t_closepos = t_i;
                        if (t_unicode != 10) {
                            if (p_IsInitial(t_unicode) && t_i != 0 && t_i - 1 > t_startpos && t_i - 1 > t_lastpos && t_closepos != 0) {
                                t_closepos--;
                            }
                            if (t_closepos != 0) {
                                t_i = t_closepos - 1;
                            }
                        } else {
                            // A newline that ends the text closes the last block to the end. With
                            // a cursor, the pen moves to the start of the following line and the
                            // cursor is placed there.
                            if (t_i == t_text.length() - 1) {
                                p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, -1, true, t_currentwidth + t__w, null);
                                if (t_withCursor) {
                                    t_currentwidth = 0.0f;
                                    if (t__flag_block) {
                                        t__x = t_blockx;
                                    } else {
                                        t__x = 2.0f;
                                    }
                                    t__y += t__lineHeight;
                                    p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, -2, -3, true, 0.1f, null);
                                }
                                continue;
                            }
                            // A newline elsewhere is consumed: t_i stays on it so the loop
                            // increment moves past it, and it is left out of the pushed range.
                            t_i = t_closepos;
                        }
                        // The width is recomputed from the characters because p_IsInitial may have
                        // moved the break point.
                        float t__width = p__GetLineWidth(t_text, t_startpos, t_closepos);
                        p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_closepos, true, t__width, null);
                        t_startpos = -1;
                        t_lastbreak = true;
                    }
                }
            } else if (t_unicode != 10 && t_i != t_text.length() - 1) {
                t_currentwidth += t__w;
            } else if (t_i == t_text.length() - 1) {
                if (t_withCursor) {
                    p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, -1, false, t_currentwidth + t__w, null);
                    p_PushBlock((t__x + t_currentwidth) + t__w, t__y, t__flag_shadow, t__flag_center, -2, -3, true, 0.1f, null);
                } else {
                    p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, -1, true, t_currentwidth + t__w, null);
                }
            } else {
                // A newline closes the block, itself included at width 0, and starts a new line.
                p_PushBlock(t__x, t__y, t__flag_shadow, t__flag_center, t_startpos, t_i + 1, true, t_currentwidth, null);
                t_startpos = -1;
            }
        }
        // An empty text with a cursor still shows the cursor at the start of the first line.
        if (t_text.length() == 0 && t_withCursor) {
            p_PushBlock(t__x, 0.0f, t__flag_shadow, t__flag_center, -2, -3, true, 0.1f, null);
        }
        if (this.m_lineBlockStack.p_Length() != 0) {
            // The last block always ends a line, so p_Draw resets its offset after it and measures
            // alignment from it.
            c___textBlock t_node2 = this.m_lineBlockStack.p_Get2(this.m_lineBlockStack.p_Length() - 1);
            t_node2.m__break = true;
        }
        // Unbalanced color tags skip drawing altogether.
        if (t_colorstackcheck != 0) {
            bb_std_lang.error("[core::font] warning color-stack not equal");
        } else if (!t_onlyGetSize) {
            // p_Draw runs inside the pushed color, matrix and scissor state, which is restored
            // right after it.
            p_Draw(t_text, t_limitWidth, t_limitHeight, t_marginMode, t_styleCount, t_withCursor);
            bb_graphics.g_PopColor();
            bb_graphics.g_PopMatrix();
            bb_graphics.g_PopScissor();
        }
    }

    /**
     * Copies the name, size, boldness and outline from t__parent, selects that font, and measures
     * a fixed reference code point to set m_fontheight and m_fontwidth. An odd height is rounded
     * up, so 25 becomes 26. The font is then added to the global font manager list.
     */
    public final c_FontBase m_FontBase_new(c_Font t__parent, int t_size, int t_bold, int t_outline) {
        this.m_fontname = t__parent.m_fontname;
        this.m_fontbold = t__parent.m_fontbold;
        this.m_fontoutline = t__parent.m_fontoutline;
        this.m_fontsize = t__parent.m_fontsize;
        bb_graphics.g_SetFont2(this.m_fontname, this.m_fontsize, this.m_fontbold, this.m_fontoutline);
        this.m_fontheight = bb_graphics.g_GetCharHeight(25105);
        this.m_fontwidth = bb_graphics.g_GetCharWidth(25105);
        if (this.m_fontheight % 2 != 0) {
            this.m_fontheight++;
        }
        bb_font.g__fontManager.m__fontList.p_AddLast31(this);
        return this;
    }

    /**
     * Returns the instance without selecting a font or measuring, so the metrics stay at 0.
     */
    public final c_FontBase m_FontBase_new2() {
        return this;
    }
}
