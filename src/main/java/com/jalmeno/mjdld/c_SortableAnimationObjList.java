/*
 * A list over c_List18 whose constructor only calls the base constructor.
 */
package com.jalmeno.mjdld;

class c_SortableAnimationObjList extends c_List18{
	public final c_SortableAnimationObjList m_SortableAnimationObjList_new(){
		super.m_List_new();
		return this;
	}
}
