/*
 * Elastic easing in two halves, with k counting half-durations: a growing oscillation up to b+c/2
 * at the midpoint, then a decaying one settling around b+c. The ends t=0 and k=2 return b and b+c
 * exactly, because the damped waves only come close to them.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallElasticEaseInOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallElasticEaseInOut()
	{
	}
	
	public final c_TweenEquationCallElasticEaseInOut m_TweenEquationCallElasticEaseInOut_new()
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
		float k = t/(d/2.0F);
		if(k==2.0F){
			return b+c;
		}
		// The in-out period is 1.5 times the single-sided one: 0.45 of the duration.
		float p = d*(0.3F*1.5F);
		float s = p/4.0F;
		if(k<1.0F){
			k-=1.0F;
			return -0.5F*(c*(float)Math.pow(2.0,10.0*k)*(float)Math.sin((k*d-s)*(2.0*Math.PI)/p))+b;
		}
		k-=1.0F;
		return c*(float)Math.pow(2.0,-10.0*k)*(float)Math.sin((k*d-s)*(2.0*Math.PI)/p)*0.5F+c+b;
	}
}
