/*
 * Base of every easing function: p_Call maps (elapsed time, start value, change, duration) to the
 * current value.
 */
package com.jalmeno.mjdld;

abstract class c_TweenEquationCall
{
	// Constructor
	protected c_TweenEquationCall()
	{
	}
	
	public final c_TweenEquationCall m_TweenEquationCall_new()
	{
		
		// Return this
		return this;
	}
	
	public abstract float p_Call( float t,float tb,float c,float d );
}
