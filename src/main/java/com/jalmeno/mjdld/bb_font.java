/*
 * Static font state: an alias map, alias image and size, a colour map and a manager, all assigned
 * by bbInit.
 */
package com.jalmeno.mjdld;

class bb_font {
    static c_StringMap3 g__fontAliasMap;
    static float g__fontAliasImageFontSize;
    static c_IntMap2 g__fontColorMap;
    static c_Image g__fontAliasImage;
    static c_FontBaseManager g__fontManager;
}
