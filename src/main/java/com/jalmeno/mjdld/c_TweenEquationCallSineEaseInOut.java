/*
 * Half-cosine easing: (1-cos(πt/d))/2 goes from 0 through 0.5 at the midpoint to 1, giving a slow
 * start and a slow end.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallSineEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallSineEaseInOut()
	{
	}
	
	public final c_TweenEquationCallSineEaseInOut m_TweenEquationCallSineEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		return -c/2.0F*((float)Math.cos(Math.PI*t/d)-1.0F)+b;
	}
}
