/*
 * Quarter-circle easing that starts fast and slows down: k runs from -1 to 0, giving b at t=0 and
 * b+c at t=d.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallCircEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallCircEaseOut()
	{
	}
	
	public final c_TweenEquationCallCircEaseOut m_TweenEquationCallCircEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d-1.0F;
		return c*(float)Math.sqrt(1.0F-k*k)+b;
	}
}
