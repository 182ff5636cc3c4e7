/*
 * Quartic ease-in from b to b+c over d; at half time only a sixteenth of c has been covered.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuartEaseIn extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuartEaseIn()
	{
	}
	
	public final c_TweenEquationCallQuartEaseIn m_TweenEquationCallQuartEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d;
		return c*k*k*k*k+b;
	}
}
