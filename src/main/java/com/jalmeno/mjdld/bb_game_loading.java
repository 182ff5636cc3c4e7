package com.jalmeno.mjdld;

class bb_game_loading {
    /**
     * Index of the next loading background; -1 until the first loading scene picks one at random.
     */
    static int g_loading_bg_idx;
}
