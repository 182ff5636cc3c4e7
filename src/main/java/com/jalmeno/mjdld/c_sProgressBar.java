/*
 * Image-based progress bar that shows its value by cropping the render area of the underlying
 * image. Progress2 clamps a value to the min..max range. It then either applies the value at once,
 * or, with animation on, starts a pooled linear tween. p__OnUpdate steps that tween each frame,
 * copying its value into the progress and returning it to the pool when it finishes. Each applied
 * value goes through p__OnChange, which rewrites an optionally bound label, and
 * p__UpdateRenderArea, which recomputes the visible rectangle. Reset2 and p__OnDiscard both give a
 * live tween back to the pool.
 */
package com.jalmeno.mjdld;

class c_sProgressBar extends c_sImage{
	static int m_NUMBERSTYLE_INT;
	float m__min;
	float m__max;
	boolean m__animationStyle;
	c_Tween m__tweenAnimation;
	int m__animationTimer;
	int m__style;
	c_sObject m__bind_label;
	int m__bind_flag;
	String m__bind_lstring;
	String m__bind_rstring;
	public c_sProgressBar(){
		m__min=0.0f;
		m__max=100.0f;
		m__animationStyle=false;
		m__tweenAnimation=null;
		m__animationTimer=0;
		m__style=0;
		m__bind_label=null;
		m__bind_flag=0;
		m__bind_lstring="";
		m__bind_rstring="";
	}
	/**
	 * Gives exactly two decimals by cutting the String.valueOf text, not by rounding. For example
	 * 3.0 becomes "3.0" then "3.00", and 2.456 becomes "2.45". Text with no dot gets ".00"
	 * appended.
	 */
	public static String m_to_standard_float(float t_v){
		String t_stringValue="";
		t_stringValue=String.valueOf(t_v);
		int t_pos=t_stringValue.indexOf(".",0);
		if(t_pos==-1){
			t_stringValue=t_stringValue+".00";
		}else{
			if(t_stringValue.length()-t_pos==2){
				t_stringValue=t_stringValue+"0";
			}else{
				t_stringValue=bb_std_lang.slice(t_stringValue,0,t_pos+3);
			}
		}
		return t_stringValue;
	}
	public final c_sProgressBar m_sProgressBar_new(){
		super.m_sImage_new();
		this.m__type=9;
		this.m__finalObject=false;
		this.p_Identity();
		return this;
	}
	public final float p_Progress(){
		return this.m__progress;
	}
	/**
	 * Out-of-range input is clamped first, so 150 on the default 0..100 range becomes 100. With
	 * animation on, m__progress is not changed here. The tween is allocated once and reused, runs
	 * from the current progress to the target, and p__OnUpdate applies its value frame by frame.
	 */
	public final void p_Progress2(float t_p){
		if(t_p<this.m__min){
			t_p=this.m__min;
		}
		if(t_p>this.m__max){
			t_p=this.m__max;
		}
		if(this.m__animationStyle){
			if(this.m__tweenAnimation==null){
				this.m__tweenAnimation=bb_tween.g_TweenPool.p_Alloc();
			}
			this.m__tweenAnimation.p_Start(this,c_Tween.m_Linear,this.m__progress,t_p,this.m__animationTimer,bb_display.g_Display.m__updateTimer);
		}else{
			this.m__progress=t_p;
			this.p__UpdateRenderArea();
			p__OnChange(this);
		}
	}
	/**
	 * Jumps straight to max or min without animation. Any running tween goes back to the pool, so
	 * p__OnUpdate stops overwriting the value.
	 */
	public final void p_Reset2(boolean t_isMax){
		if(t_isMax){
			this.m__progress=this.m__max;
			p__OnChange(this);
		}else{
			this.m__progress=this.m__min;
			p__OnChange(this);
		}
		if(this.m__tweenAnimation!=null){
			bb_tween.g_TweenPool.p_GiveBack2(this.m__tweenAnimation);
			this.m__tweenAnimation=null;
		}
		this.p__UpdateRenderArea();
	}
	/**
	 * Both settings are read only by later Progress2 calls; t_time is passed to c_Tween.p_Start
	 * along with the start and end values.
	 */
	public final int p_SetAnimationStyle(boolean t_mode,int t_time){
		this.m__animationStyle=t_mode;
		this.m__animationTimer=t_time;
		return 0;
	}
	/**
	 * Re-applies the current progress so the crop is recomputed for the new direction; with
	 * animation on, this starts a tween from the current value to itself.
	 */
	public final void p_Style(int t_s){
		if(t_s!=this.m__style){
			this.m__style=t_s;
			this.p_Progress2(this.m__progress);
		}
	}
	public final int p_Style2(){
		return this.m__style;
	}
	/**
	 * Writes lstring + progress + rstring into the bound label. The label's m__type code picks the
	 * cast: 19 for c_sLabel, 17 for c_sAtlasLabel, 16 for c_sBitmapLabel; any other code leaves
	 * the label untouched. With the integer flag, 42.9 shows as "42" through the int cast;
	 * otherwise it shows as "42.90".
	 */
	public final void p__OnChange(c_sObject t_sender){
		if(this.m__bind_label!=null){
			switch(this.m__bind_label.m__type){
			case 19:
				if(this.m__bind_flag==m_NUMBERSTYLE_INT){
					bb_std_lang.as(c_sLabel.class,this.m__bind_label).p_Text2(this.m__bind_lstring+String.valueOf((int)this.m__progress)+this.m__bind_rstring);
				}else{
					bb_std_lang.as(c_sLabel.class,this.m__bind_label).p_Text2(this.m__bind_lstring+m_to_standard_float(this.m__progress)+this.m__bind_rstring);
				}
				break;
			case 17:
				if(this.m__bind_flag==m_NUMBERSTYLE_INT){
					bb_std_lang.as(c_sAtlasLabel.class,this.m__bind_label).p_Text2(this.m__bind_lstring+String.valueOf((int)this.m__progress)+this.m__bind_rstring);
				}else{
					bb_std_lang.as(c_sAtlasLabel.class,this.m__bind_label).p_Text2(this.m__bind_lstring+m_to_standard_float(this.m__progress)+this.m__bind_rstring);
				}
				break;
			case 16:
				if(this.m__bind_flag==m_NUMBERSTYLE_INT){
					bb_std_lang.as(c_sBitmapLabel.class,this.m__bind_label).p_Text2(this.m__bind_lstring+String.valueOf((int)this.m__progress)+this.m__bind_rstring);
				}else{
					bb_std_lang.as(c_sBitmapLabel.class,this.m__bind_label).p_Text2(this.m__bind_lstring+m_to_standard_float(this.m__progress)+this.m__bind_rstring);
				}
				break;
			}
		}
		super.p__OnChange(t_sender);
	}
	public final void p__OnDiscard(){
		if(this.m__bind_label!=null){
			this.m__bind_label=null;
		}
		if(this.m__tweenAnimation!=null){
			bb_tween.g_TweenPool.p_GiveBack2(this.m__tweenAnimation);
			this.m__tweenAnimation=null;
		}
		super.p__OnDiscard();
	}
	/**
	 * Works only while loaded and animating. It advances the tween by the display's update timer
	 * and copies its value into m__progress. Then it refreshes the label and the crop, and on
	 * finish returns the tween to the pool before firing p__OnFinish.
	 */
	public final void p__OnUpdate(){
		if(this.m__loaded){
			if(this.m__animationStyle){
				if(this.m__tweenAnimation!=null){
					this.m__tweenAnimation.p_Update2(bb_display.g_Display.m__updateTimer);
					this.m__progress=this.m__tweenAnimation.m__value0;
					p__OnChange(this);
					this.p__UpdateRenderArea();
					if(this.m__tweenAnimation.m__finish){
						bb_tween.g_TweenPool.p_GiveBack2(this.m__tweenAnimation);
						this.m__tweenAnimation=null;
						p__OnFinish(this);
					}
				}
			}
		}
		super.p__OnUpdate();
	}
	/**
	 * Style 0 keeps the left part of the image; any other style keeps the right part. With width
	 * 200, range 0..100 and progress 25, style 0 shows x 0 to 50. Otherwise t_px = 200 - 50 = 150,
	 * giving an area at x 150 with width 50. Scale-9 images raise an error instead.
	 */
	public final int p__UpdateRenderArea(){
		if(!this.m__scale9){
			if(this.m__style==0){
				this.p_SetRenderArea(0,0,(int)(this.p_Width()*(this.m__progress-this.m__min)/(this.m__max-this.m__min)),(int)(this.p_Height()));
			}else{
				float t_px=this.p_Width()-this.p_Width()*(this.m__progress-this.m__min)/(this.m__max-this.m__min);
				this.p_SetRenderArea((int)(t_px),0,(int)(this.p_Width()-t_px),(int)(this.p_Height()));
			}
			this.m__boundUpdated=true;
		}else{
			bb_std_lang.error("[sProgressbar::_resetRenderArea] unsupport scale9");
		}
		return 0;
	}
}
