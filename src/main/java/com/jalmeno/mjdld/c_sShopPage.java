/*
 * Groups shop items in a list under one category name and id.
 */
package com.jalmeno.mjdld;

class c_sShopPage {
    c_List63 m_shopItemList = new c_List63().m_List_new();
    String m_CateName = "0";
    String m_CateId = "0";

    public final c_sShopPage m_sShopPage_new() {
        return this;
    }
}
