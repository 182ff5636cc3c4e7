/*
 * Extends c_sMonster with hero values: star, aptitude, lv-prefixed stat values, combo and talent
 * lists, and an int-keyed map. The collections start empty, and m_sHero_new runs the monster init
 * first.
 */
package com.jalmeno.mjdld;

class c_sHero extends c_sMonster{
	int m_star=0;
	int m_aptitude=0;
	int m_icon=0;
	int m_saleprice=0;
	int m_lvhp=0;
	int m_lvatk=0;
	int m_lvpdef=0;
	int m_lvmdef=0;
	c_List30 m_equipcombolist=(new c_List30()).m_List_new();
	c_List30 m_herocombolist=(new c_List30()).m_List_new();
	int m_riseheroid=0;
	int m_itemid=0;
	int m_needsoulnum=0;
	String m_text="";
	c_List47 m_herotalentlist=(new c_List47()).m_List_new();
	c_IntMap71 m_unchain=(new c_IntMap71()).m_IntMap_new();
	public final c_sHero m_sHero_new(){
		super.m_sMonster_new();
		return this;
	}
}
