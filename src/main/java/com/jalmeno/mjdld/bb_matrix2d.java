/*
 * Declares a package-private class with no fields or methods.
 */
package com.jalmeno.mjdld;

class bb_matrix2d{
	
}
