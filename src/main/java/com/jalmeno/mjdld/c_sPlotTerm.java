/*
 * Pairs an integer term key with a c_IntMap79 that the constructor creates empty; m_sPlotTerm_new
 * only returns this.
 */
package com.jalmeno.mjdld;

class c_sPlotTerm{
	int m_term;
	c_IntMap79 m_termmap;
	public c_sPlotTerm(){
		m_term=0;
		m_termmap=(new c_IntMap79()).m_IntMap_new();
	}
	public final c_sPlotTerm m_sPlotTerm_new(){
		return this;
	}
}
