/*
 * Factory returning a new xdInputfield on every call.
 */
package com.jalmeno.mjdld;

class NativeGUI {
	static xdInputfield Native_CreateInputField() {
		xdInputfield fd = new xdInputfield();
		return fd;
	}
}
