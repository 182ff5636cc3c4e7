/*
 * Back ease-in, with k = t/d: it starts at b, first moves against the direction of c, and reaches
 * b + c at t = d.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallBackEaseIn extends c_TweenEquationCall
{
	// Fields
	float s;
	
	// Constructor
	public c_TweenEquationCallBackEaseIn()
	{
		s = 1.70158F;
	}
	
	public final c_TweenEquationCallBackEaseIn m_TweenEquationCallBackEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d;
		// Example with b 0, c 100 and k 0.5: 0.25*(1.35079-1.70158)*100 is about -8.77.
		return c*k*k*((s+1.0F)*k-s)+b;
	}
}
