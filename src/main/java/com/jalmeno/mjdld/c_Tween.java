/*
 * Animates float values, a cubic Bezier point, a plain timer or a random shake offset for a parent
 * c_sObject over a duration in milliseconds. One of the Start methods resets all state and records
 * the start time. The chained setters for loops, delay and angle follow it, because a Start method
 * overwrites what they set. Each frame the caller runs an update method, which turns elapsed time
 * into values through a c_TweenEquationCall or the Bezier polynomial. The update method sets
 * m__finish when the tween ends.
 */
package com.jalmeno.mjdld;

class c_Tween
{
	// Fields
	c_sObject m__parent;
	/**
	 * Set when the last pass ends; from then on every update method does nothing until a Start
	 * method clears it.
	 */
	boolean m__finish;
	c_sEvent m__event;
	int m__eventid;
	c_sObject m__targetobj;
	c_TweenEquationCall m__equation;
	/**
	 * 0 after p_Start, p_Start2 and p_Start3, 1 after p_StartBezier, 2 after p_StartTimer.
	 */
	int m__type;
	/**
	 * True while p_SetDelay keeps the parent hidden; the first update past the delay shows the
	 * parent and clears it.
	 */
	boolean m__waitShow;
	int m__fadeoutTimer;
	/**
	 * -1 after every Start method until p_SetFinishDiscard sets it.
	 */
	int m__finishDiscardTimer;
	int m__duration;
	boolean m__adjustangle;
	/**
	 * Backup fields keep the values given to the Start method; repeat passes rebuild the working
	 * start, end and change from them, swapped on reversed passes.
	 */
	float m__startValue0_Backup;
	float m__endValue0_Backup;
	float m__startValue0;
	float m__endValue0;
	/**
	 * end minus start, the span handed to the equation; likewise m__change1 and m__change2.
	 */
	float m__change0;
	float m__value0;
	float m__startValue1_Backup;
	float m__endValue1_Backup;
	float m__startValue1;
	float m__endValue1;
	float m__change1;
	float m__value1;
	/**
	 * Passes left when repeating; p_SetLoop sets it and each finished pass takes one off.
	 */
	int m__repeatCount;
	/**
	 * True while the current repeat pass runs from the end value back to the start value.
	 */
	boolean m__repeatRevert;
	boolean m__repeat;
	boolean m__repeatFromTop;
	/**
	 * How many value channels p__UpdateValue evaluates: 1, 2 or 3, set by the Start method used.
	 */
	int m__startCount;
	/**
	 * Point where the heading was last recomputed; new positions are compared with it for the
	 * 1-unit threshold.
	 */
	float m__last_x;
	float m__last_y;
	/**
	 * Start time on the same clock as the currentTime passed to the updates, or bb_app.g_Millisecs
	 * when that is 0; a time in the future delays the tween.
	 */
	int m__timeStart;
	int m__timeCurrent;
	float m__endValue2;
	float m__value2;
	float m__startValue2_Backup;
	float m__startValue2;
	float m__endValue2_Backup;
	float m__change2;
	/**
	 * Parent angle captured by p_SetAdjustAngle; the heading is subtracted from it.
	 */
	float m__start_angle;
	float m__current_angle;
	float m__p3x;
	float m__value_x;
	float m__p3y;
	float m__value_y;
	/**
	 * Scratch powers of t for the Bezier evaluation.
	 */
	float m_squared;
	float m_cubed;
	/**
	 * Polynomial coefficients, so x(t) = ax*t^3 + bx*t^2 + cx*t + p0x; y uses ay, by, cy and p0y
	 * the same way.
	 */
	float m_ax;
	float m_bx;
	float m_cx;
	float m__p0x;
	float m_ay;
	float m_by;
	float m_cy;
	float m__p0y;
	/**
	 * Read only by p_UpdateShake, as the second bound of the y shake range.
	 */
	float m__value3;
	static c_TweenEquationCall m_Linear;
	static c_TweenEquation m_Quad;
	static c_TweenEquation m_Cubic;
	static c_TweenEquation m_Quart;
	static c_TweenEquation m_Quint;
	static c_TweenEquation m_Sine;
	static c_TweenEquation m_Expo;
	static c_TweenEquation m_Circ;
	static c_TweenEquation m_Bounce;
	static c_TweenEquation m_Back;
	static c_TweenEquation m_Elastic;
	
	// Constructor
	public c_Tween()
	{
		m__parent = null;
		m__finish = false;
		m__event = null;
		m__eventid = -1;
		m__targetobj = null;
		m__equation = null;
		m__type = 0;
		m__waitShow = false;
		m__fadeoutTimer = 0;
		m__finishDiscardTimer = -1;
		m__duration = 0;
		m__adjustangle = false;
		m__startValue0_Backup = 0.0F;
		m__endValue0_Backup = 0.0F;
		m__startValue0 = 0.0F;
		m__endValue0 = 0.0F;
		m__change0 = 0.0F;
		m__value0 = 0.0F;
		m__startValue1_Backup = 0.0F;
		m__endValue1_Backup = 0.0F;
		m__startValue1 = 0.0F;
		m__endValue1 = 0.0F;
		m__change1 = 0.0F;
		m__value1 = 0.0F;
		m__repeatCount = 1;
		m__repeatRevert = false;
		m__repeat = false;
		m__repeatFromTop = false;
		m__startCount = 0;
		m__last_x = 0.0F;
		m__last_y = 0.0F;
		m__timeStart = 0;
		m__timeCurrent = 0;
		m__endValue2 = 0.0F;
		m__value2 = 0.0F;
		m__startValue2_Backup = 0.0F;
		m__startValue2 = 0.0F;
		m__endValue2_Backup = 0.0F;
		m__change2 = 0.0F;
		m__start_angle = 0.0F;
		m__current_angle = 0.0F;
		m__p3x = 0.0F;
		m__value_x = 0.0F;
		m__p3y = 0.0F;
		m__value_y = 0.0F;
		m_squared = 0.0F;
		m_cubed = 0.0F;
		m_ax = 0.0F;
		m_bx = 0.0F;
		m_cx = 0.0F;
		m__p0x = 0.0F;
		m_ay = 0.0F;
		m_by = 0.0F;
		m_cy = 0.0F;
		m__p0y = 0.0F;
		m__value3 = 0.0F;
	}
	
	/**
	 * Returns this so construction can be chained; it sets nothing.
	 */
	public final c_Tween m_Tween_new()
	{
		
		// Return this
		return this;
	}
	
	/**
	 * Starts a two-value tween with one equation and one duration; startTimer 0 means now by
	 * g_Millisecs, any other value is the absolute start time.
	 */
	public final void p_Start2(c_sObject obj, c_TweenEquationCall newEquation, float startVal0, float endVal0, float startVal1, float endVal1, int newDuration, int startTimer)
	{
		m__equation = m_Linear;
		m__type = 0;
		m__parent = obj;
		m__waitShow = false;
		m__fadeoutTimer = 0;
		m__finishDiscardTimer = -1;
		m__equation = newEquation;
		m__duration = newDuration;
		m__finish = false;
		m__adjustangle = false;
		m__startValue0_Backup = startVal0;
		m__endValue0_Backup = endVal0;
		m__startValue0 = startVal0;
		m__endValue0 = endVal0;
		m__change0 = endVal0-startVal0;
		m__value0 = startVal0;
		m__startValue1_Backup = startVal1;
		m__endValue1_Backup = endVal1;
		m__startValue1 = startVal1;
		m__endValue1 = endVal1;
		m__change1 = endVal1-startVal1;
		m__value1 = startVal1;
		m__repeatCount = 1;
		m__repeatRevert = false;
		m__repeat = false;
		m__repeatFromTop = false;
		// A count of 2 also enables the heading update in p__UpdateValue when m__adjustangle is
		// set.
		m__startCount = 2;
		// Seeding the last position makes the first heading measure from the start point.
		m__last_x = m__startValue0;
		m__last_y = m__startValue1;
		if(startTimer==0){
			m__timeStart = bb_app.g_Millisecs();
		}else{
			m__timeStart = startTimer;
		}
	}
	
	/**
	 * Single-value form of p_Start2; only channel 0 is set up.
	 */
	public final void p_Start(c_sObject obj, c_TweenEquationCall newEquation, float startVal, float endVal, int newDuration, int startTimer)
	{
		m__equation = m_Linear;
		m__type = 0;
		m__parent = obj;
		m__waitShow = false;
		m__fadeoutTimer = 0;
		m__finishDiscardTimer = -1;
		m__equation = newEquation;
		m__duration = newDuration;
		m__finish = false;
		m__adjustangle = false;
		m__startValue0_Backup = startVal;
		m__endValue0_Backup = endVal;
		m__startValue0 = startVal;
		m__endValue0 = endVal;
		m__change0 = endVal-startVal;
		m__value0 = startVal;
		m__repeatCount = 1;
		m__repeatRevert = false;
		m__repeat = false;
		m__repeatFromTop = false;
		m__startCount = 1;
		if(startTimer==0){
			m__timeStart = bb_app.g_Millisecs();
		}else{
			m__timeStart = startTimer;
		}
	}
	
	/**
	 * Evaluates the equation for each active channel as (elapsed ms, start, change, duration),
	 * reading m__equation afresh on each call.
	 */
	public final void p__UpdateValue()
	{
		if(m__startCount>=1){
			m__value0 = m__equation.p_Call(m__timeCurrent, m__startValue0, m__change0, m__duration);
		}
		if(m__startCount>=2){
			m__value1 = m__equation.p_Call(m__timeCurrent, m__startValue1, m__change1, m__duration);
		}
		if(m__startCount>=3){
			m__value2 = m__equation.p_Call(m__timeCurrent, m__startValue2, m__change2, m__duration);
		}
		// Heading for two-value tweens only: atan2 of (dx, dy) converted by R2D and subtracted
		// from the start angle. It is recomputed only after x has moved at least 1 unit, so motion
		// along y alone never changes the angle.
		if(m__startCount==2 && m__adjustangle){
			if(bb_math.g_Abs2(m__last_x-m__value0)>=1.0F){
				m__current_angle = m__start_angle-(float)(Math.atan2((m__value0-m__last_x), (m__value1-m__last_y)) * bb_std_lang.R2D);
				m__last_x = m__value0;
				m__last_y = m__value1;
			}
		}
	}
	
	/**
	 * currentTime 0 reads g_Millisecs, otherwise currentTime is used. Before m__timeStart it
	 * returns with nothing changed, which is how p_SetDelay holds the tween back.
	 */
	public final void p_Update2(int currentTime)
	{
		boolean z = true;
		if(!m__finish){
			if(currentTime!=0){
				if(m__timeStart>currentTime){
					return;
				}
				m__timeCurrent = currentTime-m__timeStart;
			}else{
				if(m__timeStart>bb_app.g_Millisecs()){
					return;
				}
				m__timeCurrent = bb_app.g_Millisecs()-m__timeStart;
			}
			// First update past the delay: show the parent and, if p_SetDelay asked for a fade,
			// ramp its alpha to 1 over m__fadeoutTimer ms.
			if(m__waitShow){
				if(m__parent!=null){
					m__parent.p_Show();
				}
				if(m__fadeoutTimer!=0){
					m__parent.p_TransAlpha(1.0F,m__fadeoutTimer,true);
				}
				m__waitShow = false;
			}
			// At or past the duration the values snap to their ends, so the final value is exact
			// even when updates are sparse.
			if(m__timeCurrent>=m__duration){
				m__value0 = m__endValue0;
				m__value1 = m__endValue1;
				m__value2 = m__endValue2;
				if(!m__repeat){
					m__finish = true;
				}else{
					// Example: p_SetLoop(3, false) gives a count of 6, and the tween finishes when
					// the sixth pass ends. A count already at 0 drops below zero here, so it never
					// reaches 0 and the tween never ends.
					m__repeatCount-=1;
					if(m__repeatCount==0){
						m__finish = true;
					}else{
						if(m__repeatFromTop){
							m__startValue0 = m__startValue0_Backup;
							m__endValue0 = m__endValue0_Backup;
							m__change0 = m__endValue0-m__startValue0;
							m__value0 = m__startValue0;
							m__startValue1 = m__startValue1_Backup;
							m__endValue1 = m__endValue1_Backup;
							m__change1 = m__endValue1-m__startValue1;
							m__value1 = m__startValue1;
							m__startValue2 = m__startValue2_Backup;
							m__endValue2 = m__endValue2_Backup;
							m__change2 = m__endValue2-m__startValue2;
							m__value2 = m__startValue2;
							// The next pass is timed from bb_display.g_Display.m__updateTimer.
							m__timeStart = bb_display.g_Display.m__updateTimer;
						}else{
							// z flips m__repeatRevert: false becomes true (end to start), true
							// becomes false (start to end).
							if(m__repeatRevert){
								z = false;
							}
							m__repeatRevert = z;
							if(m__repeatRevert){
								m__startValue0 = m__endValue0_Backup;
								m__endValue0 = m__startValue0_Backup;
								m__change0 = m__endValue0-m__startValue0;
								m__value0 = m__startValue0;
								m__startValue1 = m__endValue1_Backup;
								m__endValue1 = m__startValue1_Backup;
								m__change1 = m__endValue1-m__startValue1;
								m__value1 = m__startValue1;
								m__startValue2 = m__endValue2_Backup;
								m__endValue2 = m__startValue2_Backup;
								m__change2 = m__endValue2-m__startValue2;
								m__value2 = m__startValue2;
								m__timeStart = bb_display.g_Display.m__updateTimer;
							}else{
								m__startValue0 = m__startValue0_Backup;
								m__endValue0 = m__endValue0_Backup;
								m__change0 = m__endValue0-m__startValue0;
								m__value0 = m__startValue0;
								m__startValue1 = m__startValue1_Backup;
								m__endValue1 = m__endValue1_Backup;
								m__change1 = m__endValue1-m__startValue1;
								m__value1 = m__startValue1;
								m__startValue2 = m__startValue2_Backup;
								m__endValue2 = m__endValue2_Backup;
								m__change2 = m__endValue2-m__startValue2;
								m__value2 = m__startValue2;
								m__timeStart = bb_display.g_Display.m__updateTimer;
							}
						}
					}
				}
			}else{
				if(m__timeCurrent<0){
					m__timeCurrent = 0;
					m__timeStart = bb_app.g_Millisecs();
					p__UpdateValue();
				}else{
					p__UpdateValue();
				}
			}
		}
	}
	
	/**
	 * The p_SetEvent variants only store an event, an event id or a target object and return this
	 * for chaining.
	 */
	public final c_Tween p_SetEvent(c_sEvent newEvent)
	{
		m__event = newEvent;
		return this;
	}
	
	public final c_Tween p_SetEvent2(int newEventId)
	{
		m__eventid = newEventId;
		return this;
	}
	
	public final c_Tween p_SetEvent3(int newEventId, c_sEvent newEvent)
	{
		m__eventid = newEventId;
		m__event = newEvent;
		return this;
	}
	
	public final c_Tween p_SetEvent4(int newEventId, c_sObject target)
	{
		m__eventid = newEventId;
		m__targetobj = target;
		return this;
	}
	
	public final c_Tween p_SetEvent5(c_sObject target)
	{
		m__targetobj = target;
		return this;
	}
	
	/**
	 * Tween with no values: only the elapsed time against newDuration matters, and p_UpdateTimer
	 * checks it.
	 */
	public final void p_StartTimer(c_sObject obj, int newDuration, int startTimer)
	{
		m__type = 2;
		m__parent = obj;
		m__waitShow = false;
		m__fadeoutTimer = 0;
		m__finishDiscardTimer = -1;
		m__adjustangle = false;
		m__finish = false;
		m__startCount = 1;
		m__repeatCount = 1;
		m__repeatRevert = false;
		m__repeat = false;
		m__repeatFromTop = false;
		m__duration = newDuration;
		if(startTimer==0){
			m__timeStart = bb_app.g_Millisecs();
		}else{
			m__timeStart = startTimer;
		}
	}
	
	public final c_Tween p_SetFinishDiscard(int timer)
	{
		m__finishDiscardTimer = timer;
		return this;
	}
	
	/**
	 * pos 0 uses the elapsed time and any other pos is taken as a time in ms, so t = time /
	 * duration runs 0 to 1.
	 */
	public final void p__UpdateBezierValue(int pos)
	{
		float t;
		if(pos==0){
			t = (float)m__timeCurrent/(float)m__duration;
		}else{
			t = (float)pos/(float)m__duration;
		}
		// t of 1 or more pins the point exactly to the end point instead of evaluating the
		// polynomial.
		if(t>=1.0F){
			m__value_x = m__p3x;
			m__value_y = m__p3y;
		}else{
			m_squared = t*t;
			m_cubed = m_squared*t;
			// Example with the coefficients traced in p_StartBezier (ax 0, bx 0, cx 30, p0x 0): t
			// 0.5 gives x 15.
			m__value_x = m_ax*m_cubed+m_bx*m_squared+m_cx*t+m__p0x;
			m__value_y = m_ay*m_cubed+m_by*m_squared+m_cy*t+m__p0y;
			if(m__adjustangle){
				if(bb_math.g_Abs2(m__last_x-m__value_x)>=1.0F){
					m__current_angle = m__start_angle-(float)(Math.atan2((m__value_x-m__last_x), (m__value_y-m__last_y)) * bb_std_lang.R2D);
					m__last_x = m__value_x;
					m__last_y = m__value_y;
				}
			}
		}
	}
	
	/**
	 * Same timing and delayed-show steps as p_Update2, but it ignores the repeat settings and
	 * finishes after one pass.
	 */
	public final void p_UpdateBezier(int currentTime)
	{
		if(!m__finish){
			if(currentTime!=0){
				if(m__timeStart>currentTime){
					return;
				}
				m__timeCurrent = currentTime-m__timeStart;
			}else{
				if(m__timeStart>bb_app.g_Millisecs()){
					return;
				}
				m__timeCurrent = bb_app.g_Millisecs()-m__timeStart;
			}
			if(m__waitShow){
				if(m__parent!=null){
					m__parent.p_Show();
					if(m__fadeoutTimer!=0){
						m__parent.p_TransAlpha(1.0F,m__fadeoutTimer,true);
					}
				}
				m__waitShow = false;
			}
			if(m__timeCurrent>=m__duration){
				m__value_x = m__p3x;
				m__value_y = m__p3y;
				m__finish = true;
			}else{
				if(m__timeCurrent<0){
					m__timeCurrent = 0;
					m__timeStart = bb_app.g_Millisecs();
					p__UpdateBezierValue(0);
				}else{
					p__UpdateBezierValue(0);
				}
			}
		}
	}
	
	/**
	 * Only tracks elapsed time and sets m__finish once the duration passes; it always returns 0.
	 */
	public final int p_UpdateTimer(int currentTime)
	{
		if(!m__finish){
			if(currentTime!=0){
				if(m__timeStart>currentTime){
					return 0;
				}
				m__timeCurrent = currentTime-m__timeStart;
			}else{
				if(m__timeStart>bb_app.g_Millisecs()){
					return 0;
				}
				m__timeCurrent = bb_app.g_Millisecs()-m__timeStart;
			}
			if(m__waitShow){
				if(m__parent!=null){
					m__parent.p_Show();
				}
				if(m__fadeoutTimer!=0){
					m__parent.p_TransAlpha(1.0F,m__fadeoutTimer,true);
				}
				m__waitShow = false;
			}
			if(m__timeCurrent>=m__duration){
				m__finish = true;
			}
		}
		return 0;
	}
	
	/**
	 * Until the duration passes, each update writes new random offsets from g_Rnd2 over
	 * value0..value1 and value2..value3, cut to int. At the end both offsets go back to 0.
	 */
	public final int p_UpdateShake(int currentTime)
	{
		if(!m__finish){
			if(currentTime!=0){
				if(m__timeStart>currentTime){
					return 0;
				}
				m__timeCurrent = currentTime-m__timeStart;
			}else{
				if(m__timeStart>bb_app.g_Millisecs()){
					return 0;
				}
				m__timeCurrent = bb_app.g_Millisecs()-m__timeStart;
			}
			if(m__waitShow){
				if(m__parent!=null){
					m__parent.p_Show();
				}
				if(m__fadeoutTimer!=0){
					m__parent.p_TransAlpha(1.0F,m__fadeoutTimer,true);
				}
				m__waitShow = false;
			}
			if(m__timeCurrent>=m__duration){
				m__finish = true;
				if(m__parent!=null){
					m__parent.m__shakeX = 0;
					m__parent.m__shakeY = 0;
				}
			}else{
				if(m__parent!=null){
					m__parent.m__shakeX = (int)bb_random.g_Rnd2(m__value0,m__value1);
					m__parent.m__shakeY = (int)bb_random.g_Rnd2(m__value2,m__value3);
				}
			}
		}
		return 0;
	}
	
	/**
	 * Takes effect on the next update, because p__UpdateValue reads m__equation on every call.
	 */
	public final c_Tween p_SetTween(c_TweenEquationCall newEquation)
	{
		m__equation = newEquation;
		return this;
	}
	
	/**
	 * With fromTop, count is the number of passes, each restarting at the start value. Otherwise
	 * passes alternate forward and back, so the count is doubled: 3 gives 6 passes.
	 */
	public final c_Tween p_SetLoop(int count, boolean fromTop)
	{
		m__repeat = true;
		m__repeatRevert = false;
		m__repeatFromTop = fromTop;
		if(m__repeatFromTop){
			m__repeatCount = count;
		}else{
			m__repeatCount = count*2;
		}
		return this;
	}
	
	/**
	 * Three-value form of p_Start2.
	 */
	public final void p_Start3(c_sObject obj, c_TweenEquationCall newEquation, float startVal0, float endVal0, float startVal1, float endVal1, float startVal2, float endVal2, int newDuration, int startTimer)
	{
		m__equation = m_Linear;
		m__type = 0;
		m__parent = obj;
		m__waitShow = false;
		m__fadeoutTimer = 0;
		m__finishDiscardTimer = -1;
		m__equation = newEquation;
		m__duration = newDuration;
		m__finish = false;
		m__adjustangle = false;
		m__startValue0_Backup = startVal0;
		m__endValue0_Backup = endVal0;
		m__startValue0 = startVal0;
		m__endValue0 = endVal0;
		m__change0 = endVal0-startVal0;
		m__value0 = startVal0;
		m__startValue1_Backup = startVal1;
		m__endValue1_Backup = endVal1;
		m__startValue1 = startVal1;
		m__endValue1 = endVal1;
		m__change1 = endVal1-startVal1;
		m__value1 = startVal1;
		m__startValue2_Backup = startVal2;
		m__endValue2_Backup = endVal2;
		m__startValue2 = startVal2;
		m__endValue2 = endVal2;
		m__change2 = endVal2-startVal2;
		m__value2 = startVal2;
		m__repeatCount = 1;
		m__repeatRevert = false;
		m__repeat = false;
		m__repeatFromTop = false;
		m__startCount = 3;
		if(startTimer==0){
			m__timeStart = bb_app.g_Millisecs();
		}else{
			m__timeStart = startTimer;
		}
	}
	
	/**
	 * Adds timer ms to m__timeStart, so it must follow a Start method, which overwrites
	 * m__timeStart; two calls add both delays. With hideFirst and no parent, neither flag changes.
	 */
	public final c_Tween p_SetDelay(int timer, boolean hideFirst, int alphaFadeOutTime)
	{
		if(hideFirst){
			if(m__parent!=null){
				m__parent.p_Hide();
				m__waitShow = true;
				if(alphaFadeOutTime!=0){
					m__parent.p_Alpha2(0.0F);
					m__fadeoutTimer = alphaFadeOutTime;
				}
			}
		}else{
			m__waitShow = false;
			m__fadeoutTimer = 0;
		}
		m__timeStart+=timer;
		return this;
	}
	
	/**
	 * Needs m__parent, so call it after a Start method. Without a parent it reports an error and
	 * returns null, so further chained calls on the result fail. It also returns the parent's own
	 * angle tween to g_TweenPool and clears it.
	 */
	public final c_Tween p_SetAdjustAngle(boolean adjust)
	{
		if(adjust){
			if(m__parent==null){
				bb_std_lang.error("[sTween::SetAdjustAngle] _parent = null");
				return null;
			}
			m__start_angle = m__parent.m__angle;
			m__current_angle = m__parent.m__angle;
			if(m__parent.m__tweenAngle!=null){
				bb_tween.g_TweenPool.p_GiveBack2(m__parent.m__tweenAngle);
				m__parent.m__tweenAngle = null;
			}
		}
		m__adjustangle = adjust;
		return this;
	}
	
	/**
	 * Turns the control points into polynomial coefficients once, with ax+bx+cx equal to end minus
	 * start so t 1 lands on the end. Example for x with start 0, ctrl1 10, ctrl2 20 and end 30: cx
	 * 30, bx 30-30 = 0, ax 30-0-30-0 = 0, so x = 30t.
	 */
	public final void p_StartBezier(c_sObject obj, float startX, float startY, float ctrl1X, float ctrl1Y, float ctrl2X, float ctrl2Y, float endX, float endY, int newDuration, int startTimer)
	{
		m__equation = m_Linear;
		m__type = 1;
		m__parent = obj;
		m__waitShow = false;
		m__fadeoutTimer = 0;
		m__finishDiscardTimer = -1;
		m__adjustangle = false;
		m__p0x = startX;
		m__p0y = startY;
		m__p3x = endX;
		m__p3y = endY;
		m_cx = 3.0F*(ctrl1X-startX);
		m_bx = 3.0F*(ctrl2X-ctrl1X)-m_cx;
		m_ax = endX-startX-m_cx-m_bx;
		m_cy = 3.0F*(ctrl1Y-startY);
		m_by = 3.0F*(ctrl2Y-ctrl1Y)-m_cy;
		m_ay = endY-startY-m_cy-m_by;
		m__finish = false;
		m__startCount = 1;
		m__value_x = m__p0x;
		m__value_y = m__p0y;
		m__last_x = m__value_x;
		m__last_y = m__value_y;
		m__repeatCount = 1;
		m__repeatRevert = false;
		m__repeat = false;
		m__repeatFromTop = false;
		m__duration = newDuration;
		if(startTimer==0){
			m__timeStart = bb_app.g_Millisecs();
		}else{
			m__timeStart = startTimer;
		}
	}
}
