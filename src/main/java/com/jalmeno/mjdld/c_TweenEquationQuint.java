package com.jalmeno.mjdld;

/**
 * Fills all three variants with the quintic curve (t to the fifth power).
 */
class c_TweenEquationQuint extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationQuint()
	{
	}
	
	public final c_TweenEquationQuint m_TweenEquationQuint_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallQuintEaseIn().m_TweenEquationCallQuintEaseIn_new();
		m_EaseOut = new c_TweenEquationCallQuintEaseOut().m_TweenEquationCallQuintEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallQuintEaseInOut().m_TweenEquationCallQuintEaseInOut_new();
		return this;
	}
}
