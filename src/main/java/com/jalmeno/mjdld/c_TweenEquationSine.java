/*
 * m_TweenEquationSine_new() returns the same instance, so construction and setup chain in one
 * expression.
 */
package com.jalmeno.mjdld;

/**
 * Fills all three variants with the sine curve.
 */
class c_TweenEquationSine extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationSine()
	{
	}
	
	public final c_TweenEquationSine m_TweenEquationSine_new()
	{
		// The base setup runs before the three assignments, so the sine curves are the ones left
		// in place.
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallSineEaseIn().m_TweenEquationCallSineEaseIn_new();
		m_EaseOut = new c_TweenEquationCallSineEaseOut().m_TweenEquationCallSineEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallSineEaseInOut().m_TweenEquationCallSineEaseInOut_new();
		return this;
	}
}
