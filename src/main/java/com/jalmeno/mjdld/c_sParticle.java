/*
 * State of a single particle: position, start point, direction and size as vectors, a colour, and
 * delta companions for size and colour. It also holds float values for lifetime, angle, radius and
 * rotation. The constructor allocates all seven vector and colour objects. p_Discard drops those
 * references, so the particle must be built again with m_sParticle_new before any reuse.
 */
package com.jalmeno.mjdld;

class c_sParticle{
	c_sParticleVector m_position=null;
	c_sParticleVector m_startPosition=null;
	c_sParticleVector m_direction=null;
	c_sParticleVector m_size=null;
	c_sParticleVector m_deltaSize=null;
	c_Color m_color=null;
	c_Color m_deltaColor=null;
	/**
	 * The constructor leaves these floats untouched, so a particle reused from the pool keeps its
	 * old values until the caller sets them.
	 */
	float m_timeToLive=.0f;
	float m_angle=.0f;
	float m_radius=.0f;
	float m_radiusDelta=.0f;
	float m_degreesPerSecond=.0f;
	float m_radialAcceleration=.0f;
	float m_tangentialAcceleration=.0f;
	float m_rotation=.0f;
	float m_deltaRotation=.0f;
	public c_sParticle m_sParticle_new(){
		m_position=new c_sParticleVector().m_sParticleVector_new2();
		m_startPosition=new c_sParticleVector().m_sParticleVector_new2();
		m_direction=new c_sParticleVector().m_sParticleVector_new2();
		m_size=new c_sParticleVector().m_sParticleVector_new2();
		m_deltaSize=new c_sParticleVector().m_sParticleVector_new2();
		m_color=new c_Color().m_Color_new5();
		m_deltaColor=new c_Color().m_Color_new5();
		return this;
	}
	// Purpose : release //设置空置
	public void p_Discard(){
		m_position=null;
		m_startPosition=null;
		m_direction=null;
		m_size=null;
		m_deltaSize=null;
		m_color=null;
		m_deltaColor=null;
	}
}
