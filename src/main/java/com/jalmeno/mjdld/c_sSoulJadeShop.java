/*
 * Numeric shop settings: refresh token, price and time, and how many logs and goods show.
 */
package com.jalmeno.mjdld;

class c_sSoulJadeShop {
    int m_Item_RefreshToken = 0;
    int m_RefreshPrice = 0;
    int m_ShowLogNum = 0;
    int m_ShowGoodsNum = 0;
    int m_RefreshTime = 0;

    public final c_sSoulJadeShop m_sSoulJadeShop_new() {
        return this;
    }
}
