/*
 * Holds one live task entry: its task id and its state, both 0 at start.
 */
package com.jalmeno.mjdld;

class c_sLiveTaskInfo{
	int m_taskid=0;
	int m_state=0;
	public final c_sLiveTaskInfo m_sLiveTaskInfo_new(){
		return this;
	}
}
