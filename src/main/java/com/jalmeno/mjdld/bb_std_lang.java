package com.jalmeno.mjdld;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * The language runtime: casts, text and array helpers the translated code calls.
 */
class bb_std_lang {
	static final double D2R = Math.PI / 180.0;
	static final double R2D = 180.0 / Math.PI;
	static final String[] emptyStringArray = new String[0];
	static final int[] emptyIntArray = new int[0];

	/** The object as the class, or null when it is not one. */
	static <T> T as(Class<T> t_class, Object t_obj) {
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}

	/** Unchecked, like ThrowableObject, but carries the message. */
	static void error(String t_msg) {
		throw new RuntimeException(t_msg);
	}

	static void print(String t_str) {
		System.out.println(t_str);
	}

	/** 0 when the text is not a whole number. */
	static int _StringToInteger(String t_str) {
		try {
			return Integer.parseInt(t_str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 0 when the text is not a number. */
	static float _StringToFloat(String t_str) {
		try {
			return Float.parseFloat(t_str.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Empty items are kept: "a,,b," gives a, "", b, "". An empty separator gives single chars. */
	static String[] split(String t_str, String t_sep) {
		ArrayList<String> t_parts = new ArrayList<String>();
		if (t_sep.length() == 0) {
			for (int t_i = 0; t_i < t_str.length(); t_i++) t_parts.add(t_str.substring(t_i, t_i + 1));
			return t_parts.toArray(emptyStringArray);
		}
		int t_from = 0;
		int t_at;
		while ((t_at = t_str.indexOf(t_sep, t_from)) != -1) {
			t_parts.add(t_str.substring(t_from, t_at));
			t_from = t_at + t_sep.length();
		}
		t_parts.add(t_str.substring(t_from));
		return t_parts.toArray(emptyStringArray);
	}

	static String join(String t_sep, String[] t_arr) {
		return String.join(t_sep, t_arr);
	}

	static String replace(String t_str, String t_find, String t_with) {
		return t_str.replace(t_find, t_with);
	}

	/** Index as the source language takes it: negative counts from the end, then clamped to 0..len. */
	private static int clampIndex(int t_i, int t_len) {
		if (t_i < 0) t_i += t_len;
		return t_i < 0 ? 0 : (t_i > t_len ? t_len : t_i);
	}

	static String slice(String t_str, int t_from) {
		return slice(t_str, t_from, t_str.length());
	}

	static String slice(String t_str, int t_from, int t_to) {
		int t_len = t_str.length();
		t_from = clampIndex(t_from, t_len);
		t_to = clampIndex(t_to, t_len);
		return t_to > t_from ? t_str.substring(t_from, t_to) : "";
	}

	static Object sliceArray(Object t_arr, int t_from) {
		return sliceArray(t_arr, t_from, Array.getLength(t_arr));
	}

	/** A new array of the same element type, with the indices taken as in slice. */
	static Object sliceArray(Object t_arr, int t_from, int t_to) {
		int t_len = Array.getLength(t_arr);
		t_from = clampIndex(t_from, t_len);
		t_to = clampIndex(t_to, t_len);
		int t_n = t_to > t_from ? t_to - t_from : 0;
		Object t_res = Array.newInstance(t_arr.getClass().getComponentType(), t_n);
		System.arraycopy(t_arr, t_from, t_res, 0, t_n);
		return t_res;
	}

	static String[] resize(String[] t_arr, int t_len) {
		return (String[])resize(t_arr, t_len, String.class);
	}

	/** Keeps the old items; new ones are the type's empty value ("" for strings, 0, null). */
	static Object resize(Object t_arr, int t_len, Class<?> t_type) {
		Object t_res = Array.newInstance(t_type, t_len);
		int t_n = Math.min(Array.getLength(t_arr), t_len);
		System.arraycopy(t_arr, 0, t_res, 0, t_n);
		if (t_type == String.class) {
			for (int t_i = t_n; t_i < t_len; t_i++) Array.set(t_res, t_i, "");
		}
		return t_res;
	}

	/** An array of n empty strings. */
	static String[] stringArray(int t_n) {
		return (String[])resize(emptyStringArray, t_n, String.class);
	}

	static String fromChars(int[] t_chars) {
		StringBuilder t_sb = new StringBuilder(t_chars.length);
		for (int t_c : t_chars) t_sb.append((char)t_c);
		return t_sb.toString();
	}

	static int[] toChars(String t_str) {
		int[] t_chars = new int[t_str.length()];
		for (int t_i = 0; t_i < t_chars.length; t_i++) t_chars[t_i] = t_str.charAt(t_i);
		return t_chars;
	}

	static int length(Object[] t_arr) {
		return t_arr.length;
	}

	static int length(int[] t_arr) {
		return t_arr.length;
	}
}
