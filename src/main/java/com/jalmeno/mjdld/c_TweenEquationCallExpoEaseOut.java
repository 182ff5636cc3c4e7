/*
 * Exponential ease-out 1-2^(-10t/d). At t=d the curve would stop c/1024 short, so that case
 * returns b+c exactly.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallExpoEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallExpoEaseOut()
	{
	}
	
	public final c_TweenEquationCallExpoEaseOut m_TweenEquationCallExpoEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		if(t==d){
			return b+c;
		}
		return c*(-(float)Math.pow(2.0,-10.0*t/d)+1.0F)+b;
	}
}
