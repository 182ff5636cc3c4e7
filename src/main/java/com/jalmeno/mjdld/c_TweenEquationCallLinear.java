/*
 * Constant-speed interpolation from b at t=0 to b+c at t=d; for example, t=d/4 gives b+c/4.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallLinear extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallLinear()
	{
	}
	
	public final c_TweenEquationCallLinear m_TweenEquationCallLinear_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		return c*t/d+b;
	}
}
