/*
 * Sine ease-in: 1-cos over a quarter turn, so the value leaves b slowly and ends at about b+c at
 * t=d, where the cosine is near 0.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallSineEaseIn extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallSineEaseIn()
	{
	}
	
	public final c_TweenEquationCallSineEaseIn m_TweenEquationCallSineEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		return -c*(float)Math.cos(t/d*(Math.PI/2.0))+c+b;
	}
}
