/*
 * Fills the three easing slots with bounce-curve calls; the bare constructor leaves them null, so
 * m_TweenEquationBounce_new must run before they are read.
 */
package com.jalmeno.mjdld;

class c_TweenEquationBounce extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationBounce()
	{
	}
	
	public final c_TweenEquationBounce m_TweenEquationBounce_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallBounceEaseIn().m_TweenEquationCallBounceEaseIn_new();
		m_EaseOut = new c_TweenEquationCallBounceEaseOut().m_TweenEquationCallBounceEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallBounceEaseInOut().m_TweenEquationCallBounceEaseInOut_new();
		return this;
	}
}
