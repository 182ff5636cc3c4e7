/*
 * A chapter record holding an id, a name and int-keyed maps named normal, elite and staraward.
 */
package com.jalmeno.mjdld;

class c_sChapter{
	c_IntMap47 m_elite=new c_IntMap47().m_IntMap_new();
	String m_name="";
	c_IntMap50 m_staraward=new c_IntMap50().m_IntMap_new();
	c_IntMap51 m_normal=new c_IntMap51().m_IntMap_new();
	int m_id=0;
	public final c_sChapter m_sChapter_new(){
		return this;
	}
}
