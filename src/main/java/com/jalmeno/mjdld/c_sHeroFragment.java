/*
 * Base item subclass adding a needed count and a hero id to build.
 */
package com.jalmeno.mjdld;

class c_sHeroFragment extends c_sBaseItem{
	int m_neednum=0;
	int m_buildheroid=0;
	public final c_sHeroFragment m_sHeroFragment_new(){
		super.m_sBaseItem_new();
		return this;
	}
}
