/*
 * Holds four integer fields, all zero until set; the constructor only returns the instance.
 */
package com.jalmeno.mjdld;

class c_sDropGroup
{
	int m_id=0;
	int m_itemid=0;
	int m_pro=0;
	int m_dropcount=0;
	public final c_sDropGroup m_sDropGroup_new(){
		return this;
	}
}
