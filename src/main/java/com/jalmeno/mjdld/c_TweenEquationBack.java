/*
 * Fills the three easing slots with back-curve calls; the bare constructor leaves them null, so
 * m_TweenEquationBack_new must run before they are read.
 */
package com.jalmeno.mjdld;

class c_TweenEquationBack extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationBack()
	{
	}
	
	public final c_TweenEquationBack m_TweenEquationBack_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallBackEaseIn().m_TweenEquationCallBackEaseIn_new();
		m_EaseOut = new c_TweenEquationCallBackEaseOut().m_TweenEquationCallBackEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallBackEaseInOut().m_TweenEquationCallBackEaseInOut_new();
		return this;
	}
}
