/*
 * Holds an id and a count; the new method only returns this.
 */
package com.jalmeno.mjdld;

class c_sShopItemLimit {
    int m_Num = 0;
    int m_Id = 0;

    public final c_sShopItemLimit m_sShopItemLimit_new() {
        return this;
    }
}
