package com.jalmeno.mjdld;

class c_TweenEquationCallElasticEaseIn extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallElasticEaseIn()
	{
	}
	
	public final c_TweenEquationCallElasticEaseIn m_TweenEquationCallElasticEaseIn_new()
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
		// Period p is 0.3 of the duration and the amplitude is c, so the wave starts at phase p/4.
		float p = d*0.3F;
		float s = p/4.0F;
		k-=1.0F;
		return -(c*(float)Math.pow(2.0,10.0*k)*(float)Math.sin((k*d-s)*(2.0*Math.PI)/p))+b;
	}
}
