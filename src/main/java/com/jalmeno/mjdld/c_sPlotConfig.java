/*
 * Data record of five integer fields and a content string, all zero or empty after construction;
 * m_sPlotConfig_new returns the instance unchanged.
 */
package com.jalmeno.mjdld;

class c_sPlotConfig{
	int m_plot;
	int m_type;
	int m_term;
	int m_pos;
	int m_imgheroid;
	String m_content;
	public c_sPlotConfig(){
		m_plot=0;
		m_type=0;
		m_term=0;
		m_pos=0;
		m_imgheroid=0;
		m_content="";
	}
	public final c_sPlotConfig m_sPlotConfig_new(){
		return this;
	}
}
