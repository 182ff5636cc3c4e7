/*
 * Record of one purchasable item, with filled-in defaults and m_PicIdx starting at -1.
 */
package com.jalmeno.mjdld;

class c_sIAPItemCfg{
	String m_Id="1";
	String m_Name="10水晶";
	String m_Price="￥1";
	int m_Val=10;
	int m_PicIdx=-1;		//显示图片的索引
	public final c_sIAPItemCfg m_sIAPItemCfg_new(){
		return this;
	}
}
