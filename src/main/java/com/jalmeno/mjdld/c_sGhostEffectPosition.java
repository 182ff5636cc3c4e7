/*
 * Plain data holder for a position, scale, angle and two integer counters, all zero by default.
 */
package com.jalmeno.mjdld;

// ================================================================================
class c_sGhostEffectPosition
{
	float m__x=0.0f;
	float m__y=0.0f;
	float m__xScale=0.0f;
	float m__yScale=0.0f;
	float m__angle=0.0f;
	int m__timer=0;
	int m__current=0;

	public final c_sGhostEffectPosition m_sGhostEffectPosition_new()
	{
		return this;
	}
	
}
