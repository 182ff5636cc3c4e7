/*
 * Plain record of strings and integers, empty or zero by default; the constructor sets nothing.
 */
package com.jalmeno.mjdld;

// ================================================================================
class c_sGrowTask 
{
	String m_depend="";
	int m_index=0;
	int m_icon=0;
	
	String m_dependaction="";
	int m_dependactionarg1=0;
	int m_dependactionarg2=0;
	String m_award="";
	String m_name="";
	String m_link="";
	String m_description="";
	
	
	public final c_sGrowTask m_sGrowTask_new()
	{
		return this;
	}
}
