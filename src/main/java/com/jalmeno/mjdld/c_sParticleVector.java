/*
 * Mutable 2D float vector for particle maths; every operation changes this vector in place.
 */
package com.jalmeno.mjdld;

final class c_sParticleVector{
	float m_x=.0f;
	float m_y=.0f;
	public c_sParticleVector m_sParticleVector_new(float t_setX,float t_setY){
		m_x=t_setX;
		m_y=t_setY;
		return this;
	}
	public c_sParticleVector m_sParticleVector_new2(){
		return this;
	}
	public void p_Add106(c_sParticleVector t_vector){
		m_x+=t_vector.m_x;
		m_y+=t_vector.m_y;
	}
	public void p_Add107(float t_addX,float t_addY){
		m_x+=t_addX;
		m_y+=t_addY;
	}
	public float p_Length(){
		// Euclidean length, computed in double and cast back to float; (3,4) gives 5.
		return (float)(Math.sqrt((double)(m_x*m_x+m_y*m_y)));
	}
	public void p_Mul(float t_scalar){
		m_x*=t_scalar;
		m_y*=t_scalar;
	}
	/**
	 * Scales to unit length, turning (3,4) into (0.6,0.8). A zero vector is left as it is rather
	 * than divided by zero.
	 */
	public void p_Normalize(){
		float t_length=p_Length();
		if(p_Length()!=0.0f){
			p_Set16(m_x/t_length,m_y/t_length);
		}
	}
	public void p_Set16(float t_setX,float t_setY){
		m_x=t_setX;
		m_y=t_setY;
	}
	public void p_Set17(c_sParticleVector t_vector){
		m_x=t_vector.m_x;
		m_y=t_vector.m_y;
	}
}
