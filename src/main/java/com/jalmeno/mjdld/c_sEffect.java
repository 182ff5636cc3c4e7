/*
 * Holds an id, a name string, three numbered groups of type, isaoe, file, off_x and off_y integers
 * (the first two groups each with a conditions string) and five trailing integers; the constructor
 * only returns the instance.
 */
package com.jalmeno.mjdld;

class c_sEffect
{
	int m_id=0;
	String m_heroname="";
	int m_type1=0;
	int m_isaoe1=0;
	int m_file1=0;
	int m_off_x1=0;
	int m_off_y1=0;
	String m_conditions1="";
	int m_type2=0;
	int m_isaoe2=0;
	int m_file2=0;
	int m_off_x2=0;
	int m_off_y2=0;
	String m_conditions2="";
	int m_type3=0;
	int m_isaoe3=0;
	int m_file3=0;
	int m_off_x3=0;
	int m_off_y3=0;
	int m_play=0;
	int m_musicid=0;
	int m_hitindex=0;
	int m_t0=0;
	int m_v=0;
	public final c_sEffect m_sEffect_new(){
		return this;
	}
}
