package com.jalmeno.mjdld;

/**
 * Fills all three variants with the cubic curve (t to the third power).
 */
class c_TweenEquationCubic extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationCubic()
	{
	}
	
	public final c_TweenEquationCubic m_TweenEquationCubic_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallCubicEaseIn().m_TweenEquationCallCubicEaseIn_new();
		m_EaseOut = new c_TweenEquationCallCubicEaseOut().m_TweenEquationCallCubicEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallCubicEaseInOut().m_TweenEquationCallCubicEaseInOut_new();
		return this;
	}
}
