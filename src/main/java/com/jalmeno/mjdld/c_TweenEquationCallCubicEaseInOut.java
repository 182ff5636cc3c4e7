/*
 * Cubic ease-in over the first half up to b+c/2, then a mirrored cubic with k shifted to -1..0
 * that reaches b+c at t=d.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallCubicEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallCubicEaseInOut()
	{
	}
	
	public final c_TweenEquationCallCubicEaseInOut m_TweenEquationCallCubicEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/(d/2.0F);
		if(k<1.0F){
			return c/2.0F*k*k*k+b;
		}
		k-=2.0F;
		return c/2.0F*(k*k*k+2.0F)+b;
	}
}
