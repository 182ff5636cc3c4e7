package com.jalmeno.mjdld;

class c_TweenEquationCallBounceEaseInOut extends c_TweenEquationCall
{
	// Fields
	c_TweenEquationCallBounceEaseIn easeIn;
	c_TweenEquationCallBounceEaseOut easeOut;
	
	// Constructor
	public c_TweenEquationCallBounceEaseInOut()
	{
		easeIn = new c_TweenEquationCallBounceEaseIn();
		easeOut = new c_TweenEquationCallBounceEaseOut();
	}
	
	public final c_TweenEquationCallBounceEaseInOut m_TweenEquationCallBounceEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		// Ease-in bounce over the first half, ease-out bounce over the second, each for half of c.
		if(t<d/2.0F){
			return easeIn.p_Call(t*2.0F,0.0F,c,d)*0.5F+b;
		}
		return easeOut.p_Call(t*2.0F-d,0.0F,c,d)*0.5F+c*0.5F+b;
	}
}
