/*
 * Record of three int fields (finish, id, times), all zero by default.
 */
package com.jalmeno.mjdld;

class c_sInstanceData{
	int m_finish;
	int m_id;
	int m_times;
	public c_sInstanceData(){
		m_finish=0;
		m_id=0;
		m_times=0;
	}
	public final c_sInstanceData m_sInstanceData_new(){
		return this;
	}
}
