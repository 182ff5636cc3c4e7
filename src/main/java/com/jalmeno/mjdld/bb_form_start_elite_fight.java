/*
 * An empty package-private class with no fields or methods.
 */
package com.jalmeno.mjdld;

class bb_form_start_elite_fight {
}
