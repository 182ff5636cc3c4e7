/*
 * Holds one curve's ease-in, ease-out and ease-in-out calls; the fields stay null until a subclass
 * init method fills them.
 */
package com.jalmeno.mjdld;

class c_TweenEquation
{
	// Fields
	c_TweenEquationCall m_EaseIn;
	c_TweenEquationCall m_EaseOut;
	c_TweenEquationCall m_EaseInOut;
	
	// Constructor
	protected c_TweenEquation()
	{
		m_EaseIn = null;
		m_EaseOut = null;
		m_EaseInOut = null;
	}
	
	public final c_TweenEquation m_TweenEquation_new()
	{
		
		// Return this
		return this;
	}
}
