/*
 * Cubic ease-out: k runs from -1 to 0, so the value leaves b fast and flattens as it reaches b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallCubicEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallCubicEaseOut()
	{
	}
	
	public final c_TweenEquationCallCubicEaseOut m_TweenEquationCallCubicEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d-1.0F;
		return c*(k*k*k+1.0F)+b;
	}
}
