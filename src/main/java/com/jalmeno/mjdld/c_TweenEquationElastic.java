package com.jalmeno.mjdld;

/**
 * Fills all three variants with the elastic curve (a decaying sine wave that overshoots like a spring).
 */
class c_TweenEquationElastic extends c_TweenEquation
{
	// Constructor
	public c_TweenEquationElastic()
	{
	}
	
	public final c_TweenEquationElastic m_TweenEquationElastic_new()
	{
		super.m_TweenEquation_new();
		m_EaseIn = new c_TweenEquationCallElasticEaseIn().m_TweenEquationCallElasticEaseIn_new();
		m_EaseOut = new c_TweenEquationCallElasticEaseOut().m_TweenEquationCallElasticEaseOut_new();
		m_EaseInOut = new c_TweenEquationCallElasticEaseInOut().m_TweenEquationCallElasticEaseInOut_new();
		return this;
	}
}
