package com.jalmeno.mjdld;

/**
 * Fills all three variants with the quartic curve (t to the fourth power).
 */
class c_TweenEquationQuart extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationQuart()
	{
	}
	
	public final c_TweenEquationQuart m_TweenEquationQuart_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallQuartEaseIn().m_TweenEquationCallQuartEaseIn_new();
		m_EaseOut = new c_TweenEquationCallQuartEaseOut().m_TweenEquationCallQuartEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallQuartEaseInOut().m_TweenEquationCallQuartEaseInOut_new();
		return this;
	}
}
