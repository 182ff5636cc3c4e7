/*
 * Declares a package-private class that has no members at all.
 */
package com.jalmeno.mjdld;

class bb_math2{
	
}
