/*
 * Data record for base item settings: star, icon, name, sale price, description and id, all zero
 * or empty at start.
 */
package com.jalmeno.mjdld;

class c_sBaseItem{
	public final c_sBaseItem m_sBaseItem_new(){
		return this;	
	}
	int m_star;
	int m_icon;
	String m_name;
	int m_saleprice;
	String m_description;
	int m_id;
	c_sBaseItem(){
		m_star=0;
		m_icon=0;
		m_name="";
		m_saleprice=0;
		m_description="";
		m_id=0;
	}
}
