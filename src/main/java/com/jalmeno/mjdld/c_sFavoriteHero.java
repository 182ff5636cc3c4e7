/*
 * Holds two integer-keyed maps, both created empty along with the object.
 */
package com.jalmeno.mjdld;

//***** Game Code ******
class c_sFavoriteHero{
	c_IntMap57 m_favoriteheroMap=(new c_IntMap57()).m_IntMap_new();
	c_IntMap7 m_args=(new c_IntMap7()).m_IntMap_new();
	public final c_sFavoriteHero m_sFavoriteHero_new(){
		return this;
	}
}
