/*
 * Sine ease-out over a quarter turn: starts at b with the steepest slope and flattens out as it
 * reaches b+c at t=d.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallSineEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallSineEaseOut()
	{
	}
	
	public final c_TweenEquationCallSineEaseOut m_TweenEquationCallSineEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		return c*(float)Math.sin(t/d*(Math.PI/2.0))+b;
	}
}
