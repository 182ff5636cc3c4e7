/*
 * Holds four integer fields, all zero until set; the constructor only returns the instance.
 */
package com.jalmeno.mjdld;

class c_sERefinePoperty
{
	int m_fhp=0;
	int m_fatk=0;
	int m_fpdef=0;
	int m_fmdef=0;
	public final c_sERefinePoperty m_sERefinePoperty_new(){
		return this;
	}
}
