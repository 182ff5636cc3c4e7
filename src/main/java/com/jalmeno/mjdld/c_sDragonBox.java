/*
 * Holds nine arrays of three entries each, eight of integers and one of strings; the constructor
 * only returns the instance.
 */
package com.jalmeno.mjdld;

class c_sDragonBox
{
	int[] m_boxid=new int[3];
	int[] m_keyid=new int[3];
	int[] m_id=new int[3];
	int[] m_boxprice=new int[3];
	int[] m_keyprice=new int[3];
	String[] m_name=bb_std_lang.stringArray(3);
	int[] m_icon=new int[3];
	int[] m_boxlimit=new int[3];
	int[] m_keylimit=new int[3];
	public final c_sDragonBox m_sDragonBox_new(){
		return this;
	}
}
