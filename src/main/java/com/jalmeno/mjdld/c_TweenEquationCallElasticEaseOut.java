/*
 * Elastic ease-out: a sine of period 0.3*d, damped by 2^(-10k), swings around b+c and settles
 * there. The phase offset s makes the sine equal -1 at k=0, so the curve starts from b.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallElasticEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallElasticEaseOut()
	{
	}
	
	public final c_TweenEquationCallElasticEaseOut m_TweenEquationCallElasticEaseOut_new()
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
		float k = t/d;
		if(k==1.0F){
			return b+c;
		}
		float p = d*0.3F;
		float s = p/4.0F;
		return c*(float)Math.pow(2.0,-10.0*k)*(float)Math.sin((k*d-s)*(2.0*Math.PI)/p)+c+b;
	}
}
