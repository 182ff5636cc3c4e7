/*
 * Wraps one sample. Discard releases it and clears the field, so further calls do nothing.
 */
package com.jalmeno.mjdld;

class c_Sound{
	xdSample m_sample=null;
	public final int p_Discard(){
		if((this.m_sample)!=null){
			this.m_sample.Discard();
			this.m_sample=null;
		}
		return 0;
	}
	public final c_Sound m_Sound_new(xdSample t_sample){
		this.m_sample=t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
}
