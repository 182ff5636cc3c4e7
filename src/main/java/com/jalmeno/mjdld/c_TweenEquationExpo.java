package com.jalmeno.mjdld;

/**
 * Fills all three variants with the exponential curve (powers of 2).
 */
class c_TweenEquationExpo extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationExpo()
	{
	}
	
	public final c_TweenEquationExpo m_TweenEquationExpo_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallExpoEaseIn().m_TweenEquationCallExpoEaseIn_new();
		m_EaseOut = new c_TweenEquationCallExpoEaseOut().m_TweenEquationCallExpoEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallExpoEaseInOut().m_TweenEquationCallExpoEaseInOut_new();
		return this;
	}
}
