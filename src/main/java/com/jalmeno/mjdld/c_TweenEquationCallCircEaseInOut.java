/*
 * Circular easing in two halves, with k counting half-durations: the first half climbs from b to
 * b+c/2, and the second, with k shifted to -1..0, reaches b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallCircEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallCircEaseInOut()
	{
	}
	
	public final c_TweenEquationCallCircEaseInOut m_TweenEquationCallCircEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/(d/2.0F);
		if(k<1.0F){
			return -c/2.0F*((float)Math.sqrt(1.0F-k*k)-1.0F)+b;
		}
		k-=2.0F;
		return c/2.0F*((float)Math.sqrt(1.0F-k*k)+1.0F)+b;
	}
}
