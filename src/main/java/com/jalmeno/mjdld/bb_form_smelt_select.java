/*
 * An empty package-private class with no fields or methods.
 */
package com.jalmeno.mjdld;

class bb_form_smelt_select {
}
