/*
 * Quartic ease-in up to b+c/2 for the first half; the second half shifts k to -1..0, so 2-k^4
 * climbs from 1 to 2 and the value ends at b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuartEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuartEaseInOut()
	{
	}
	
	public final c_TweenEquationCallQuartEaseInOut m_TweenEquationCallQuartEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/(d/2.0F);
		if(k<1.0F){
			return c/2.0F*k*k*k*k+b;
		}
		k-=2.0F;
		return -c/2.0F*(k*k*k*k-2.0F)+b;
	}
}
