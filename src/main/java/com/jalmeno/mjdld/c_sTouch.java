/*
 * Turns the polled state of finger 0 into gesture events on the global display: press, drag,
 * release, click, double-click and drop. p_Update2 is called with a current time and keeps the
 * start, current and last positions plus the last click across calls. The Do methods only set
 * display flags and coordinates; nothing here clears them.
 */
package com.jalmeno.mjdld;

class c_sTouch{
	boolean m_enable=true;
	c_sFingerTouchPos m_lastPos=new c_sFingerTouchPos().m_sFingerTouchPos_new();
	c_sFingerTouchPos m_beginPos=new c_sFingerTouchPos().m_sFingerTouchPos_new();
	c_sFingerTouchPos m_nowPos=new c_sFingerTouchPos().m_sFingerTouchPos_new();
	/**
	 * Set once the finger moves 20 or more from the start point.
	 */
	boolean m_beginDrag=false;
	/**
	 * First tap of a possible double-click; removed once a second tap is judged.
	 */
	c_sFingerTouchPos m_lastClickPos=new c_sFingerTouchPos().m_sFingerTouchPos_new();
	public final c_sTouch m_sTouch_new(){
		return this;
	}
	public final void p_DoPress(int t_x,int t_y){
		bb_display.g_Display.m__touch_press=true;
		bb_display.g_Display.m__touch_press_x=t_x;
		bb_display.g_Display.m__touch_press_y=t_y;
	}
	public final void p_DoDrag(int t_x,int t_y,int t_x1,int t_y1,int t_timer){
		bb_display.g_Display.m__touch_drag=true;
		bb_display.g_Display.m__touch_drag_x=t_x;
		bb_display.g_Display.m__touch_drag_y=t_y;
		bb_display.g_Display.m__touch_drag_x1=t_x1;
		bb_display.g_Display.m__touch_drag_y1=t_y1;
	}
	public final void p_DoPressUp(int t_x,int t_y){
		bb_display.g_Display.m__touch_pressup=true;
		bb_display.g_Display.m__touch_pressup_x=t_x;
		bb_display.g_Display.m__touch_pressup_y=t_y;
	}
	public final void p_DoClick(int t_x,int t_y){
		bb_display.g_Display.m__touch_click=true;
		bb_display.g_Display.m__touch_click_x=t_x;
		bb_display.g_Display.m__touch_click_y=t_y;
	}
	public final void p_DoDoubleClick(int t_x,int t_y){
		bb_display.g_Display.m__touch_dclick=true;
		bb_display.g_Display.m__touch_dclick_x=t_x;
		bb_display.g_Display.m__touch_dclick_y=t_y;
	}
	public final void p_DoDrop(int t_x,int t_y,int t_x1,int t_y1,int t_timer){
		bb_display.g_Display.m__touch_drop=true;
		bb_display.g_Display.m__touch_drop_x=t_x;
		bb_display.g_Display.m__touch_drop_y=t_y;
		bb_display.g_Display.m__touch_drop_x1=t_x1;
		bb_display.g_Display.m__touch_drop_y1=t_y1;
		bb_display.g_Display.m__touch_drop_timer=t_timer;
	}
	public final void p_Update2(int t_currentTime){
		if(this.m_enable==false){
			return;
		}
		if(bb_input.g_TouchDown(0)!=0){
			this.m_lastPos.m__x=(int)bb_input.g_TouchX(0);
			this.m_lastPos.m__y=(int)bb_input.g_TouchY(0);
			if(!this.m_beginPos.m__exist){
				this.m_beginPos.p_Set12(this.m_lastPos.m__x,this.m_lastPos.m__y,t_currentTime);
				this.p_DoPress(this.m_beginPos.m__x,this.m_beginPos.m__y);
			}else{
				this.m_nowPos.p_Set12(this.m_lastPos.m__x,this.m_lastPos.m__y,t_currentTime);
				this.p_DoPress(this.m_nowPos.m__x,this.m_nowPos.m__y);
				// The frame that crosses the threshold only sets the flag, so the first drag event
				// comes on the next frame.
				if(!this.m_beginDrag){
					if(bb_touch.g_Calc_Distance(this.m_beginPos.m__x,this.m_beginPos.m__y,this.m_nowPos.m__x,this.m_nowPos.m__y)>=20){
						this.m_beginDrag=true;
					}
				}else{
					this.p_DoDrag(this.m_beginPos.m__x,this.m_beginPos.m__y,this.m_nowPos.m__x,this.m_nowPos.m__y,t_currentTime-this.m_beginPos.m__timer);
				}
			}
		}else{
			// A release that ends a drag also goes through the click logic.
			if(this.m_beginPos.m__exist){
				this.p_DoPressUp(this.m_lastPos.m__x,this.m_lastPos.m__y);
				// With a 300 window: tap at 1000, then a tap at 1200 within 20 gives click plus
				// double-click and clears the stored tap; a tap at 1300 or later counts as a new
				// single click; a tap that is close in time but farther than 20 gives no click and
				// clears the stored tap.
				if(!this.m_lastClickPos.m__exist){
					this.m_lastClickPos.p_Set12(this.m_lastPos.m__x,this.m_lastPos.m__y,t_currentTime);
					this.p_DoClick(this.m_lastPos.m__x,this.m_lastPos.m__y);
				}else if(t_currentTime-this.m_lastClickPos.m__timer>=300){
					this.m_lastClickPos.p_Set12(this.m_lastPos.m__x,this.m_lastPos.m__y,t_currentTime);
					this.p_DoClick(this.m_lastPos.m__x,this.m_lastPos.m__y);
				}else{
					if(bb_touch.g_Calc_Distance(this.m_lastClickPos.m__x,this.m_lastClickPos.m__y,this.m_lastPos.m__x,this.m_lastPos.m__y)<=20){
						this.p_DoClick(this.m_lastPos.m__x,this.m_lastPos.m__y);
						this.p_DoDoubleClick(this.m_lastPos.m__x,this.m_lastPos.m__y);
					}
					this.m_lastClickPos.p_Remove3();
				}
			}
			if(this.m_beginDrag){
				// Reports the start point, the last point and the time held since the press.
				this.p_DoDrop(this.m_beginPos.m__x,this.m_beginPos.m__y,this.m_nowPos.m__x,this.m_nowPos.m__y,t_currentTime-this.m_beginPos.m__timer);
				this.m_beginDrag=false;
			}
			this.m_beginPos.p_Remove3();
			this.m_nowPos.p_Remove3();
		}
	}
}
