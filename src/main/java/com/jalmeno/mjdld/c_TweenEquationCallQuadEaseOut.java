/*
 * Quadratic ease-out: -k(k-2) is 0 at k=0, 0.75 at half time and 1 at k=1, so motion slows toward
 * b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuadEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuadEaseOut()
	{
	}
	
	public final c_TweenEquationCallQuadEaseOut m_TweenEquationCallQuadEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d;
		return -c*k*(k-2.0F)+b;
	}
}
