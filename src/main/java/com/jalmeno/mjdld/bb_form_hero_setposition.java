/*
 * Holds one static int array, which bbInit fills with 1 through 9.
 */
package com.jalmeno.mjdld;

class bb_form_hero_setposition {
    static int[] g_equip_position_arr;
}
