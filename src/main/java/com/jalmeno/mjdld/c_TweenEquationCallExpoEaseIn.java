package com.jalmeno.mjdld;

class c_TweenEquationCallExpoEaseIn extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallExpoEaseIn()
	{
	}
	
	public final c_TweenEquationCallExpoEaseIn m_TweenEquationCallExpoEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		// Exactly b at t = 0; the curve itself would give b + c/1024 there.
		if(t==0.0F){
			return b;
		}
		return c*(float)Math.pow(2.0,10.0*(t/d-1.0))+b;
	}
}
