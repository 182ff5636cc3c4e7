/*
 * Exponential easing in two halves: 2^(10(k-1)) climbs to b+c/2 at the midpoint, and 2-2^(-10k)
 * then approaches b+c. t=0 and t=d are returned exactly because both curves miss the ends by
 * c/2048.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallExpoEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallExpoEaseInOut()
	{
	}
	
	public final c_TweenEquationCallExpoEaseInOut m_TweenEquationCallExpoEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		if(t==0.0F){
			return b;
		}
		if(t==d){
			return b+c;
		}
		float k = t/(d/2.0F);
		if(k<1.0F){
			return c/2.0F*(float)Math.pow(2.0,10.0*(k-1.0))+b;
		}
		k-=1.0F;
		return c/2.0F*(-(float)Math.pow(2.0,-10.0*k)+2.0F)+b;
	}
}
