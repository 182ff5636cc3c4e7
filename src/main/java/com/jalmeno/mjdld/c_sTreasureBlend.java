package com.jalmeno.mjdld;

/**
 * Holds an id and an integer-keyed map of chips.
 */
class c_sTreasureBlend{
	c_IntMap7 m_chips=new c_IntMap7().m_IntMap_new();
	int m_id=0;
	public final c_sTreasureBlend m_sTreasureBlend_new(){
		return this;
	}
}
