package com.jalmeno.mjdld;

class c_Node143 {
	c_Node143 m__succ=null;
	c_Node143 m__pred=null;
	c_sUnchain m__data=null;
	public c_Node143() {
	}
	public final c_Node143 m_Node_new2() {
		return this;
	}
}
