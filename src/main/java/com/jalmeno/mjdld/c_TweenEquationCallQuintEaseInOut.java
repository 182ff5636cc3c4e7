/*
 * Quintic ease-in to b+c/2 for the first half; then k shifts to -1..0 and k^5+2 rises from 1 to 2,
 * so the value ends at b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuintEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuintEaseInOut()
	{
	}
	
	public final c_TweenEquationCallQuintEaseInOut m_TweenEquationCallQuintEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/(d/2.0F);
		if(k<1.0F){
			return c/2.0F*k*k*k*k*k+b;
		}
		k-=2.0F;
		return c/2.0F*(k*k*k*k*k+2.0F)+b;
	}
}
