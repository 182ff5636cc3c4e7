/*
 * Maps elapsed time t of duration d to a value moving from b to b+c along a quarter circle,
 * starting slowly.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallCircEaseIn extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallCircEaseIn()
	{
	}
	
	public final c_TweenEquationCallCircEaseIn m_TweenEquationCallCircEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d;
		return -c*((float)Math.sqrt(1.0F-k*k)-1.0F)+b;
	}
}
