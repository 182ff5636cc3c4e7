/*
 * Quartic ease-out: with k from -1 to 0, 1-k^4 rises from 0 to 1, moving fast at first and
 * settling at b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuartEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuartEaseOut()
	{
	}
	
	public final c_TweenEquationCallQuartEaseOut m_TweenEquationCallQuartEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d-1.0F;
		return -c*(k*k*k*k-1.0F)+b;
	}
}
