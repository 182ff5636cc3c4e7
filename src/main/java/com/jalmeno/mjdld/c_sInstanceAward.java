/*
 * Holds a three-element int array, zeroed at construction; valid indices are 0 to 2.
 */
package com.jalmeno.mjdld;

class c_sInstanceAward{
	int[] m_awardMap;
	public c_sInstanceAward(){
		m_awardMap=new int[3];
	}
	public final c_sInstanceAward m_sInstanceAward_new(){
		return this;
	}
}
