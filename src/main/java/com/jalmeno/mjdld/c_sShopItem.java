/*
 * Data record for a shop item; m_sShopItem_new sets nothing and just returns the instance.
 */
package com.jalmeno.mjdld;

class c_sShopItem {
    int m_Id = 0;
    String m_Effects = "";
    String m_Flag = "0";
    int m_Price = 0;
    int m_DisPrice = 0;
    int m_Limit = 0;
    String m_Name = "";
    String m_CateName = "";
    String m_CateId = "0";

    public final c_sShopItem m_sShopItem_new() {
        return this;
    }
}
