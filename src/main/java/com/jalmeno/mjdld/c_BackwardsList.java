/*
 * Wraps a c_List3 so that iterating it with for-each visits its items from last to first.
 */
package com.jalmeno.mjdld;

class c_BackwardsList
{
	c_List3 m__list=null;
	public final c_BackwardsList m_BackwardsList_new(c_List3 t_list){
		this.m__list=t_list;
		return this;
	}
	public final c_BackwardsList m_BackwardsList_new2(){
		return this;
	}
	public final c_BackwardsEnumerator p_ObjectEnumerator(){
		return (new c_BackwardsEnumerator().m_BackwardsEnumerator_new(this.m__list));
	}
	public c_BackwardsList(){
	}
}
