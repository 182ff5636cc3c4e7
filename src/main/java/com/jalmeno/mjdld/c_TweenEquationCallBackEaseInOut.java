/*
 * Back ease-in-out: the first half of d runs an ease-in to b + c/2 and the second half a mirrored
 * ease-out to b + c.
 */
package com.jalmeno.mjdld;

class c_TweenEquationCallBackEaseInOut extends c_TweenEquationCall
{
	// Fields
	float s;
	float s2;
	
	// Constructor
	public c_TweenEquationCallBackEaseInOut()
	{
		s = 1.70158F;
		s2 = 0.0F;
	}
	
	public final c_TweenEquationCallBackEaseInOut m_TweenEquationCallBackEaseInOut_new()
	{
		super.m_TweenEquationCall_new();
		
		// Return this
		return this;
	}
	
	public final float p_Call(float t, float b, float c, float d)
	{
		// s2 is reset from s before scaling, so repeated calls do not compound the 1.525 factor.
		s2 = s;
		float k = t/(d/2.0F);
		s2*=1.525F;
		if(k<1.0F){
			return c/2.0F*(k*k*((s2+1.0F)*k-s2))+b;
		}else{
			float k2 = k-2.0F;
			// k2 runs from -1 to 0; at k 1 both halves give c/2 + b, so the two halves meet.
			return c/2.0F*(k2*k2*((s2+1.0F)*k2+s2)+2.0F)+b;
		}
	}
}
