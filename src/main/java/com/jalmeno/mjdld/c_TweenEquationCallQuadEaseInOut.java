/*
 * Quadratic ease-in to b+c/2 over the first half; then, with k shifted to 0..1, the parabola
 * -(k(k-2)-1) carries the value from b+c/2 to b+c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallQuadEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallQuadEaseInOut()
	{
	}
	
	public final c_TweenEquationCallQuadEaseInOut m_TweenEquationCallQuadEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		float k = t/(d/2.0F);
		if(k<1.0F){
			return c/2.0F*k*k+b;
		}
		k-=1.0F;
		return -c/2.0F*(k*(k-2.0F)-1.0F)+b;
	}
}
