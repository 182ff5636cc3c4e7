/*
 * Plain record of one string-and-integer set, empty or zero by default.
 */
package com.jalmeno.mjdld;

// ================================================================================
class c_sGuideLanguage 
{
	
	String m_lang="";		
	int m_arrow=0;
	int m_cat=0;		
	int m_id=0;
	String m_point="";
	int m_langidx=0;	
	
	public final c_sGuideLanguage m_sGuideLanguage_new()
	{
		return this;
	}	
}
