/*
 * Unchecked exception whose message is always Uncaught Exception.
 */
package com.jalmeno.mjdld;

class ThrowableObject extends RuntimeException {
	ThrowableObject() {
		super("Uncaught Exception");
	}
}
