/*
 * Pairs an integer plot key with a c_IntMap78 that the constructor creates empty;
 * m_sPlotConfigMap_new only returns this.
 */
package com.jalmeno.mjdld;

class c_sPlotConfigMap{
	int m_plot;
	c_IntMap78 m_plottermmap;
	public c_sPlotConfigMap(){
		m_plot=0;
		m_plottermmap=(new c_IntMap78()).m_IntMap_new();
	}
	public final c_sPlotConfigMap m_sPlotConfigMap_new(){
		return this;
	}
}
