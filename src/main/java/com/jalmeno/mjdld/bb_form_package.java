/*
 * Holds a static array that bbInit fills with six -1 values, and a flag it resets to false.
 */
package com.jalmeno.mjdld;

class bb_form_package {
    static int[] g_item_data_arr;
    static boolean g_is_package_first;
}
