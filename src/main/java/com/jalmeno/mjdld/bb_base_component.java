/*
 * An empty class: it declares no members and holds no state.
 */
package com.jalmeno.mjdld;

class bb_base_component {
}
