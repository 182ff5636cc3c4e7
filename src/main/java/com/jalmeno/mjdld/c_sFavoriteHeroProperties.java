/*
 * Wraps one integer-keyed map that is created empty along with the object.
 */
package com.jalmeno.mjdld;

class c_sFavoriteHeroProperties{
	c_IntMap58 m_pro=(new c_IntMap58()).m_IntMap_new();
	public final c_sFavoriteHeroProperties m_sFavoriteHeroProperties_new(){
		return this;
	}
}
