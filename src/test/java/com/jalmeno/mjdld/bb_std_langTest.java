/*
 * Pins the bb_std_lang helpers in plain JUnit tests with no Robolectric runner: parsing that falls
 * back to zero, splitting that keeps empty items, slicing that clamps and counts negatives from
 * the end, padding on resize, a class-checked cast, and unchecked errors.
 */
package com.jalmeno.mjdld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class bb_std_langTest {
	@Test
	public void numbersFromText() {
		assertEquals(42, bb_std_lang._StringToInteger(" 42 "));
		assertEquals(-7, bb_std_lang._StringToInteger("-7"));
		assertEquals(0, bb_std_lang._StringToInteger(""));
		// Trailing non-digits make the whole parse give 0 instead of stopping at them, and "1.5"
		// also gives 0 because the integer parser takes no decimal point.
		assertEquals(0, bb_std_lang._StringToInteger("12abc"));
		assertEquals(0, bb_std_lang._StringToInteger("1.5"));
		assertEquals(1.5f, bb_std_lang._StringToFloat(" 1.5"), 0f);
		assertEquals(0f, bb_std_lang._StringToFloat("x"), 0f);
	}

	@Test
	public void splitKeepsEmptyItems() {
		// The result has four items: "a", the empty gap between the two separators, "b", and the
		// empty tail after the last separator.
		assertArrayEquals(new String[]{"a", "", "b", ""}, bb_std_lang.split("a##b#", "#"));
		assertArrayEquals(new String[]{""}, bb_std_lang.split("", ","));
		assertArrayEquals(new String[]{"a", "b"}, bb_std_lang.split("a||b", "||"));
		// An empty separator splits the text into single characters.
		assertArrayEquals(new String[]{"a", "b", "c"}, bb_std_lang.split("abc", ""));
	}

	@Test
	public void sliceCountsFromEndAndClamps() {
		assertEquals("lo", bb_std_lang.slice("hello", 3));
		// A negative end counts from the end, so -1 on length 5 is 4 and indices 1 to 3 give
		// "ell".
		assertEquals("ell", bb_std_lang.slice("hello", 1, -1));
		assertEquals("hello", bb_std_lang.slice("hello", -10, 99));
		// A start past the end gives an empty string, not an exception.
		assertEquals("", bb_std_lang.slice("hello", 4, 2));
		assertArrayEquals(new int[]{2, 3}, (int[])bb_std_lang.sliceArray(new int[]{1, 2, 3}, 1));
		assertArrayEquals(new String[]{"a"}, (String[])bb_std_lang.sliceArray(new String[]{"a", "b"}, 0, 1));
	}

	@Test
	public void resizeKeepsItemsAndFillsEmpty() {
		// New String slots hold "" and not null.
		assertArrayEquals(new String[]{"a", "", ""}, bb_std_lang.resize(new String[]{"a"}, 3));
		assertArrayEquals(new int[]{1, 0}, (int[])bb_std_lang.resize(new int[]{1}, 2, int.class));
		assertArrayEquals(new int[]{1}, (int[])bb_std_lang.resize(new int[]{1, 2}, 1, int.class));
		assertArrayEquals(new String[]{"", ""}, bb_std_lang.stringArray(2));
	}

	@Test
	public void asGivesNullForWrongClass() {
		c_StringObject t_str = new c_StringObject();
		assertSame(t_str, bb_std_lang.as(c_StringObject.class, t_str));
		assertNull(bb_std_lang.as(c_FloatObject.class, t_str));
		assertNull(bb_std_lang.as(c_StringObject.class, null));
	}

	@Test(expected = RuntimeException.class)
	public void errorThrowsUnchecked() {
		bb_std_lang.error("boom");
	}
}
