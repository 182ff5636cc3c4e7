/*
 * Quadratic ease-in from b to b+c over duration d; at half time (k=0.5) the value has moved a
 * quarter of c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuadEaseIn extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuadEaseIn()
	{
	}
	
	public final c_TweenEquationCallQuadEaseIn m_TweenEquationCallQuadEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d;
		return c*k*k+b;
	}
}
