/*
 * Walks a c_List3 from tail to head, skipping nodes that were unlinked since the walk began, and
 * stops at the head sentinel.
 */
package com.jalmeno.mjdld;

class c_BackwardsEnumerator
{
	c_List3 m__list=null;
	c_Node5 m__curr=null;
	public final c_BackwardsEnumerator m_BackwardsEnumerator_new(c_List3 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__pred;
		return this;
	}
	public final c_BackwardsEnumerator m_BackwardsEnumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		// A node removed from the list no longer has its predecessor pointing back at it, so the
		// walk steps further back until it reaches a node that is still linked.
		while(this.m__curr.m__pred.m__succ!=this.m__curr){
			this.m__curr=this.m__curr.m__pred;
		}
		return this.m__curr!=this.m__list.m__head;
	}
	public final c_sObject p_NextObject(){
		c_sObject t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__pred;
		return t_data;
	}
	public c_BackwardsEnumerator(){
	}
}
