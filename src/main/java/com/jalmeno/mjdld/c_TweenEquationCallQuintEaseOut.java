/*
 * Quintic ease-out: k runs from -1 to 0, so k^5+1 climbs from 0 to 1, fastest at the start and
 * ending at b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuintEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuintEaseOut()
	{
	}
	
	public final c_TweenEquationCallQuintEaseOut m_TweenEquationCallQuintEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d-1.0F;
		return c*(k*k*k*k*k+1.0F)+b;
	}
}
