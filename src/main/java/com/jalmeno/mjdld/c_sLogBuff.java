/*
 * Holds one logged buff: a target and an id, both zero until set.
 */
package com.jalmeno.mjdld;

class c_sLogBuff{
	int m_target=0;
	int m_id=0;
	public c_sLogBuff m_sLogBuff_new(){
		return this;
	}
}
