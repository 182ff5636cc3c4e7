/*
 * A node of type 7 that counts as loaded at once; creating it attaches it to a parent, sets its
 * position, then runs the base and subclass create hooks in that order.
 */
package com.jalmeno.mjdld;

// ================================================================================
class c_sGroup extends c_sObject 
{
	public final c_sGroup m_sGroup_new()
	{
		super.m_sObject_new();
		m__type=7;
		p_Identity();
		
		m__loaded=true;
		return this;
	}
	public final void p_Create12(c_sObject t_father,int t_x,int t_y)
	{
		p_Parent2(t_father);
		p_SetPosition(t_x,t_y);
		p__OnCreate();
		
		//子类创建
		p_OnCreate();
	}
	
}
