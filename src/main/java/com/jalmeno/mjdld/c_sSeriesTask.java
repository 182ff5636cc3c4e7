/*
 * Groups tasks under a series id in an int-keyed map that starts empty.
 */
package com.jalmeno.mjdld;

class c_sSeriesTask{
	int m_seriesid;
	c_IntMap15 m_taskMap;
	public c_sSeriesTask(){
		m_seriesid=0;
		m_taskMap=(new c_IntMap15()).m_IntMap_new();
	}
	public final c_sSeriesTask m_sSeriesTask_new(){
		return this;
	}
}
