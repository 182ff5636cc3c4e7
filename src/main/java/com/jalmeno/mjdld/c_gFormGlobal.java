/*
 * Holds shared form state: a form manager reference that starts null, two string maps that start
 * empty, and a position type of 0.
 */
package com.jalmeno.mjdld;

//Class gFormGlobal
class c_gFormGlobal
{
	c_sFormManager m_sceen_form_manager;
	c_StringMap8 m_ui_map;
	c_StringMap8 m_tips_map;
	int m_position_type;
	public c_gFormGlobal()
	{
		super();
		m_sceen_form_manager=null;
		m_ui_map=(new c_StringMap8()).m_StringMap_new();
		m_tips_map=(new c_StringMap8()).m_StringMap_new();
		m_position_type=0;
	}
	public final c_gFormGlobal m_gFormGlobal_new()
	{
		return this;
	}
}
