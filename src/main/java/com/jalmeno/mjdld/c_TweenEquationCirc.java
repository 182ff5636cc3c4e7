package com.jalmeno.mjdld;

/**
 * Fills all three variants with the circular curve (a quarter circle).
 */
class c_TweenEquationCirc extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationCirc()
	{
	}
	
	public final c_TweenEquationCirc m_TweenEquationCirc_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallCircEaseIn().m_TweenEquationCallCircEaseIn_new();
		m_EaseOut = new c_TweenEquationCallCircEaseOut().m_TweenEquationCallCircEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallCircEaseInOut().m_TweenEquationCallCircEaseInOut_new();
		return this;
	}
}
