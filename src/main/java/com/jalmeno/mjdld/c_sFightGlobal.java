/*
 * Empty class whose constructor only returns the instance itself.
 */
package com.jalmeno.mjdld;

class c_sFightGlobal{
	public final c_sFightGlobal m_sFightGlobal_new(){
		return this;
	}
}
