package com.jalmeno.mjdld;

class c_TweenEquationCallBounceEaseOut extends c_TweenEquationCall
{
	// Constructor
	public c_TweenEquationCallBounceEaseOut()
	{
	}
	
	public final c_TweenEquationCallBounceEaseOut m_TweenEquationCallBounceEaseOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		// Four parabolic arcs, each lower than the last, the last one ending at b + c.
		float k = t/d;
		if(k<1.0F/2.75F){
			return c*(7.5625F*k*k)+b;
		}else if(k<2.0F/2.75F){
			k-=1.5F/2.75F;
			return c*(7.5625F*k*k+0.75F)+b;
		}else if(k<2.5F/2.75F){
			k-=2.25F/2.75F;
			return c*(7.5625F*k*k+0.9375F)+b;
		}else{
			k-=2.625F/2.75F;
			return c*(7.5625F*k*k+0.984375F)+b;
		}
	}
}
