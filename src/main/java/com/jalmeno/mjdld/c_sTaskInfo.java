/*
 * Holds a task's state, id, rate and series id, all starting at zero.
 */
package com.jalmeno.mjdld;

class c_sTaskInfo {
	int m_state;
	int m_taskid;
	int m_rate;
	int m_seriesid;
	c_sTaskInfo(){
		this.m_state=0;
		this.m_taskid=0;
		this.m_rate=0;
		this.m_seriesid=0;
	}
	public final c_sTaskInfo m_sTaskInfo_new(){
		return this;
	}
}
