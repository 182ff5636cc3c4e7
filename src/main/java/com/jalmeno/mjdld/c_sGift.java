/*
 * Adds three integer fields, all zero by default, to the base item.
 */
package com.jalmeno.mjdld;

// ================================================================================
class c_sGift extends c_sBaseItem
{
	int m_Cate=0;
	int m_Sex=0;
	int m_Exp=0;
	
	public final c_sGift m_sGift_new()
	{
		super.m_sBaseItem_new();
		return this;
	}

}
