/*
 * Back ease-out with k = t/d - 1 running from -1 to 0: it gives b at t 0 and b + c at t = d,
 * passing beyond b + c on the way.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallBackEaseOut extends c_TweenEquationCall
{
	// Fields
	float s;
	
	// Constructor
	public c_TweenEquationCallBackEaseOut()
	{
		s = 1.70158F;
	}
	
	public final c_TweenEquationCallBackEaseOut m_TweenEquationCallBackEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/d-1.0F;
		// Example with b 0, c 100 and t/d 0.5: k is -0.5, giving (0.25*0.35079+1)*100, about
		// 108.77.
		return c*(k*k*((s+1.0F)*k+s)+1.0F)+b;
	}
}
