package com.jalmeno.mjdld;

/**
 * Fills all three variants with the quadratic curve (t squared).
 */
class c_TweenEquationQuad extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationQuad()
	{
	}
	
	public final c_TweenEquationQuad m_TweenEquationQuad_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallQuadEaseIn().m_TweenEquationCallQuadEaseIn_new();
		m_EaseOut = new c_TweenEquationCallQuadEaseOut().m_TweenEquationCallQuadEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallQuadEaseInOut().m_TweenEquationCallQuadEaseInOut_new();
		return this;
	}
}
