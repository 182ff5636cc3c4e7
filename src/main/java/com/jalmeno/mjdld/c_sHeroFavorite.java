/*
 * Plain record of a friend level, friend experience and hero id.
 */
package com.jalmeno.mjdld;

class c_sHeroFavorite{
	int m_friendLv=0;
	int m_friendExp=0;
	int m_heroId=0;
	public final c_sHeroFavorite m_sHeroFavorite_new(){
		return this;
	}
}
