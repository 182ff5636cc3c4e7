/*
 * Holds the shared c_sDisplay and a blend-mode int, both reset by bbInit.
 */
package com.jalmeno.mjdld;

class bb_display {
    static c_sDisplay g_Display;
    static int g_global_blend_mode;
}
