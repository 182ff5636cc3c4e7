/*
 * Plain data holder pairing an integer id with a c_IntMap10 content map that the constructor
 * creates empty; m_sPlotBubble_new only returns the same instance.
 */
package com.jalmeno.mjdld;

class c_sPlotBubble{
	int m_id;
	c_IntMap10 m_content;
	public c_sPlotBubble(){
		m_id=0;
		m_content=(new c_IntMap10()).m_IntMap_new();
	}
	public final c_sPlotBubble m_sPlotBubble_new(){
		return this;
	}
}
