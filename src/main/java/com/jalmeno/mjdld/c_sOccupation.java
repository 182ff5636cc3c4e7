/*
 * Declares an empty class in this package, with no fields or methods.
 */
package com.jalmeno.mjdld;

class c_sOccupation{
}
