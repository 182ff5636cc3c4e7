package com.jalmeno.mjdld;

class c_TweenEquationCallBounceEaseIn extends c_TweenEquationCall
{
	// Fields
	c_TweenEquationCallBounceEaseOut easeOut;
	
	// Constructor
	public c_TweenEquationCallBounceEaseIn()
	{
		easeOut = new c_TweenEquationCallBounceEaseOut();
	}
	
	public final c_TweenEquationCallBounceEaseIn m_TweenEquationCallBounceEaseIn_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		// The ease-out bounce run backwards in time.
		return c-easeOut.p_Call(d-t,0.0F,c,d)+b;
	}
}
