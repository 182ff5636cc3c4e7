package com.jalmeno.mjdld;

/**
 * Ties an action tag and a widget to a list of frames.
 */
class c_sUIActionNodeFrameList{
	int m_ActionTag=0;
	c_sUIWidget m_widget=null;
	c_List25 m_frameList=null;
	public final c_sUIActionNodeFrameList m_sUIActionNodeFrameList_new(){
		return this;
	}
}
