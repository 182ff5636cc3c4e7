/*
 * Holds a bone node, its move data and an event index; the initializer returns the instance
 * unchanged.
 */
package com.jalmeno.mjdld;

class c_sIndexedAnimationNode{
	c_sBoneNode m_boneObj;
	c_sMoveBoneData m_moveObj;
	int m_eventIndex;
	public c_sIndexedAnimationNode(){
		m_boneObj=null;
		m_moveObj=null;
		m_eventIndex=0;
	}
	public final c_sIndexedAnimationNode m_sIndexedAnimationNode_new(){
		return this;
	}
}
