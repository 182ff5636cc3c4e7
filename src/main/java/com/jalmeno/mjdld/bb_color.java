/*
 * Holds one shared c_Color, which bbInit sets to (255, 255, 255, 1).
 */
package com.jalmeno.mjdld;

class bb_color {
    static c_Color g_Colors;
}
