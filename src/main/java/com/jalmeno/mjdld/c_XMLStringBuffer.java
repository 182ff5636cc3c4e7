/*
 * Accumulates characters as int code units in a growable array and turns them into a String on
 * demand. Each append marks the buffer dirty, and p_value rebuilds its cached string only when
 * dirty, so repeated reads between appends cost nothing. Clear2 resets the count but keeps the
 * array for reuse.
 */
package com.jalmeno.mjdld;

class c_XMLStringBuffer {
	/**
	 * Growth step: the array grows by whole multiples of this many slots.
	 */
	int m_chunk;
	int m_count;
	int[] m_data;
	int m_dirty;
	String m_cache;
	public c_XMLStringBuffer() {
		m_chunk = 128;
		m_count = 0;
		m_data = bb_std_lang.emptyIntArray;
		m_dirty = 0;
		m_cache = "";
	}
	public final c_XMLStringBuffer m_XMLStringBuffer_new(int t_chunk) {
		this.m_chunk = t_chunk;
		return this;
	}
	public final int p_Length() {
		return this.m_count;
	}
	/**
	 * Returns the last stored code unit, or the default when the buffer is empty.
	 */
	public final int p_Last(int t_defaultValue) {
		return this.m_count != 0?this.m_data[this.m_count - 1]:t_defaultValue;
	}
	/**
	 * Grows by exactly one chunk when the array is full, before storing the character.
	 */
	public final void p_Add4(int t_asc) {
		if (this.m_count == bb_std_lang.length(this.m_data)) {
			this.m_data = (int[])bb_std_lang.resize(this.m_data, bb_std_lang.length(this.m_data) + this.m_chunk, int.class);
		}
		this.m_data[this.m_count] = t_asc;
		this.m_count += 1;
		this.m_dirty = 1;
	}
	public final void p_Add3(String t_text) {
		if (t_text.length() != 0) {
			// Grows by enough whole chunks to fit the text: with capacity 128, count 120 and a
			// 20-character text, 140 >= 128, so capacity becomes 128 + 128 * ceil(20/128) = 256.
			if (this.m_count + t_text.length() >= bb_std_lang.length(this.m_data)) {
				this.m_data = (int[])bb_std_lang.resize(this.m_data, (int)((float)bb_std_lang.length(this.m_data) + (float)this.m_chunk * (float)Math.ceil((float)((float)t_text.length() / (float)this.m_chunk))), int.class);
			}
			for (int t_textIndex = 0; t_textIndex < t_text.length(); ++t_textIndex) {
				this.m_data[this.m_count] = (int)t_text.charAt(t_textIndex);
				this.m_count += 1;
			}
			this.m_dirty = 1;
		}
	}
	/**
	 * Appends from the offset to the end of the text, or only t_suggestedLength characters when
	 * that is positive and shorter than what remains.
	 */
	public final void p_Add5(String t_text,int t_offset,int t_suggestedLength) {
		int t_realLength = t_text.length() - t_offset;
		if (t_suggestedLength > 0 && t_suggestedLength < t_realLength) {
			t_realLength = t_suggestedLength;
		}
		if (t_realLength != 0) {
			if (this.m_count + t_realLength >= bb_std_lang.length(this.m_data)) {
				this.m_data = (int[])bb_std_lang.resize(this.m_data, (int)((float)bb_std_lang.length(this.m_data) + (float)this.m_chunk * (float)Math.ceil((float)((float)t_realLength / (float)this.m_chunk))), int.class);
			}
			for (int t_textIndex = t_offset; t_textIndex < t_offset + t_realLength; ++t_textIndex) {
				this.m_data[this.m_count] = (int)t_text.charAt(t_textIndex);
				this.m_count += 1;
			}
			this.m_dirty = 1;
		}
	}
	public final String p_value() {
		if (this.m_dirty != 0) {
			this.m_dirty = 0;
			if (this.m_count == 0) {
				this.m_cache = "";
			} else {
				this.m_cache = bb_std_lang.fromChars((int[])bb_std_lang.sliceArray(this.m_data, 0, this.m_count));
			}
		}
		return this.m_cache;
	}
	public final void p_Clear2() {
		this.m_count = 0;
		this.m_cache = "";
		this.m_dirty = 0;
	}
	/**
	 * Strips spaces (32) and tabs (9) from both ends, shifting the rest down to index 0, and
	 * returns true if anything was removed. For "  ab\t", start is 2 and end is 3, so count
	 * becomes 2, holding "ab".
	 */
	public final boolean p_Trim() {
		if (this.m_count != 0) {
			// Fast path for a buffer holding only one or two blank characters.
			if (this.m_count == 1 && (this.m_data[0] == 32 || this.m_data[0] == 9) || this.m_count == 2 && (this.m_data[0] == 32 || this.m_data[0] == 9) && (this.m_data[1] == 32 || this.m_data[1] == 9)) {
				this.p_Clear2();
				return true;
			}
			int t_startIndex;
			for (t_startIndex = 0; t_startIndex < this.m_count && (this.m_data[t_startIndex] == 32 || this.m_data[t_startIndex] == 9); ++t_startIndex) {
			}
			if (t_startIndex == this.m_count) {
				this.p_Clear2();
				return true;
			}
			int t_endIndex;
			for (t_endIndex = this.m_count - 1; t_endIndex >= 0 && (this.m_data[t_endIndex] == 32 || this.m_data[t_endIndex] == 9); --t_endIndex) {
			}
			if (t_startIndex != 0 || t_endIndex != this.m_count - 1) {
				this.m_count = t_endIndex - t_startIndex + 1;
				this.m_dirty = 1;
				if (t_startIndex > 0) {
					for (int t_trimIndex = 0; t_trimIndex < this.m_count; ++t_trimIndex) {
						this.m_data[t_trimIndex] = this.m_data[t_trimIndex + t_startIndex];
					}
				}
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
}
