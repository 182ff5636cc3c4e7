/*
 * Item record that adds a needed count and the id of the item it builds.
 */
package com.jalmeno.mjdld;

class c_sEquipFragment extends c_sBaseItem{
	int m_NeedNum=0;
	int m_BuildItemId=0;
	public final c_sEquipFragment m_sEquipFragment_new(){
		super.m_sBaseItem_new();
		return this;
	}
}
