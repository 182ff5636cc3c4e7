/*
 * Cubic ease-in from b at t=0 to b+c at t=d; at half time the value has covered only an eighth of
 * c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallCubicEaseIn extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallCubicEaseIn()
	{
	}
	
	public final c_TweenEquationCallCubicEaseIn m_TweenEquationCallCubicEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d;
		return c*k*k*k+b;
	}
}
