/*
 * Implements a node of a 2D display tree: each node keeps its own transform, size, colour, handle
 * and scroll offset, a sortable list of children, and a set of pooled tweens that animate those
 * values. Each frame p_Update walks the tree from the last child backwards, running touch
 * handling, update hooks and tween steps, while p_Render walks it forwards: p_PreRender resolves
 * percent, follow and handle settings, and p_DirectRender builds the graphics matrix and draws.
 * Hit tests and coordinate conversions read the matrix, screen position and clip rectangle cached
 * during rendering, so an object must have been rendered once before touch or conversion on it is
 * meaningful. Focus, touch state, the top-most object and the frame timer live on the shared
 * bb_display.g_Display, and tweens come from and go back to bb_tween.g_TweenPool. Events go to
 * m___event if set, otherwise to m___target, otherwise to the object's own overridable hook.
 */
package com.jalmeno.mjdld;

/**
 * The m__discard and m__discardLater flags read throughout this class are inherited from
 * c_sBaseObject; m__discard is set at the end of p_Discard, and the update and child-render loops
 * check it before touching a node.
 */
class c_sObject extends c_sBaseObject{
	int m__type;
	/**
	 * Event sinks tried in order by the p__On* dispatchers: m___event wins when set, otherwise
	 * m___target receives the call, and only when both are null does the object's own p_On* hook
	 * run. Both are also copied into each tween started by the Trans* methods.
	 */
	c_sEvent m___event;
	c_sObject m___target;
	c_Sound m__objsnd;
	boolean m__touchable;
	boolean m__dragable;
	boolean m__dragableLayer;
	int m__dragStyle;
	/**
	 * Set on the nearest ancestor of type 0, 13 or 7 by p__SetTopMost; p__OnEndRender of that
	 * ancestor redraws the recorded object after its own subtree so it appears above its siblings.
	 */
	c_sObject m__topMostObj;
	c_sObject m__parent;
	c_sObject m__marginLRTarget;
	c_sObject m__marginTBTarget;
	/**
	 * Null until first needed; created by p_AddChild, p_AddChild2, p_SetZOrder and p_SetIdOrder,
	 * and set back to null by p_Discard. Children render in list order and update in reverse
	 * order.
	 */
	c_SortableObjectList m__childs;
	c_sImage m__background_image;
	c_sObject m__followObject;
	/**
	 * Each tween slot is null until its Trans* method allocates it from bb_tween.g_TweenPool, and
	 * is reused on later calls; p__OnTweenUpdate advances every non-null slot once per update and
	 * hands finished ones back to the pool.
	 */
	c_Tween m__tweenX;
	c_Tween m__tweenY;
	c_Tween m__tweenScaleX;
	c_Tween m__tweenScaleY;
	c_Tween m__tweenWidth;
	c_Tween m__tweenHeight;
	c_Tween m__tweenAngle;
	c_Tween m__tweenR;
	c_Tween m__tweenG;
	c_Tween m__tweenB;
	c_Tween m__tweenA;
	c_Tween m__tweenBezier;
	c_Tween m__tweenPosition;
	c_Tween m__tweenScale;
	c_Tween m__tweenSize;
	c_Tween m__tweenRGB;
	c_Tween m__tweenWait;
	c_Tween m__tweenShake;
	c_Tween m__tweenOffset;
	/**
	 * Bit flags read by the drag-layer code: bit 1 scrolls both axes, bits 2 and 4 scroll only x
	 * or only y, and bit 8 allows over-scrolling by up to half the width or height, with a
	 * snap-back on release.
	 */
	int m__flag;
	float m__progress;
	float m__xOffset;
	float m__yOffset;
	/**
	 * Starts at -1 and is set by p_Width2; while m__usePercentWidth is true, p_PreRender
	 * recomputes it from the parent each time bounds change.
	 */
	float m__width;
	float m__widthPercent;
	boolean m__usePercentWidth;
	float m__height;
	float m__heightPercent;
	boolean m__usePercentHeight;
	float m__actualWidth;
	float m__actualHeight;
	float m__xScale;
	float m__yScale;
	/**
	 * The Trans* methods refuse to start a tween while this is false, and p_DirectRender skips
	 * drawing while it is false unless p_OnLoadingRender is overridden to return false.
	 */
	boolean m__loaded;
	boolean m__visible;
	int m__flagT;
	float m__color_a;
	boolean m__finalObject;
	String m_Name;
	float m__x;
	float m__xPercent;
	boolean m__usePercentX;
	float m__xPercentDisplay;
	boolean m__usePercentDisplayX;
	int m__useMarginLR;
	int m__xSortMode;
	float m__y;
	float m__yPercent;
	boolean m__usePercentY;
	float m__yPercentDisplay;
	boolean m__usePercentDisplayY;
	int m__useMarginTB;
	int m__ySortMode;
	int m__subtype;
	float m__xHandle;
	float m__yHandle;
	float m__xPercentHandleW;
	float m__xPercentHandle;
	float m__yPercentHandleH;
	float m__yPercentHandle;
	float m__xInnerHandle;
	float m__xPercentInnerHandle;
	float m__yInnerHandle;
	float m__yPercentInnerHandle;
	/**
	 * Value 10 keeps m__xHandle and m__yHandle as given; values 1 to 9 and 11 make p_PreRender
	 * recompute the handle from the current size whenever bounds are dirty.
	 */
	int m__handleMode;
	boolean m__exclusive;
	boolean m__usePercentHandle2;
	String m_Tag;
	boolean m__no_update_each;
	int m__id;
	float m__z;
	int m__zSortMode;
	int m__idSortMode;
	float m__xSkew;
	float m__ySkew;
	int m__shakeX;
	int m__shakeY;
	float m__angle;
	int m__blend;
	boolean m__flipH;
	boolean m__flipV;
	boolean m__clip;
	/**
	 * Screen-space position of the object's anchor, read from the graphics matrix in
	 * p_DirectRender after translate, rotate and scale but before the handle shift; p_ConvertRealX
	 * and p_ConvertX measure from it.
	 */
	float m__realX;
	float m__realY;
	/**
	 * Set the first time p_DirectRender runs; p_ConvertX reports an error when either object has
	 * not been rendered yet.
	 */
	boolean m__updated;
	/**
	 * Copy of the full graphics matrix taken in p_DirectRender while m__boundUpdated is true;
	 * p_OnCalcBound builds the hit quad from it, and p___DirectRender_Begin reinstates it when
	 * redrawing a top-most object.
	 */
	float m__m_a;
	float m__m_b;
	float m__m_c;
	float m__m_d;
	float m__m_tx;
	float m__m_ty;
	/**
	 * Scissor rectangle in effect when the object was last drawn, narrowed to the object's own box
	 * when m__clip is on; p__TestHitBound rejects points outside it before the quad test.
	 */
	float m__clip_x;
	float m__clip_y;
	float m__clip_w;
	float m__clip_h;
	float m__color_r;
	float m__color_g;
	float m__color_b;
	float m__xBaseScale;
	float m__yBaseScale;
	float m__color_global_r;
	float m__color_global_g;
	float m__color_global_b;
	float m__color_global_a;
	int m__background_r;
	int m__background_g;
	int m__background_b;
	float m__background_a;
	boolean m__background_image_zoom;
	int m__realOffsetX;
	int m__realOffsetY;
	boolean m__no_render_outside_clipper;
	boolean m__calcBound;
	/**
	 * Cleared when m__no_render_outside_clipper is on and all of the object's corners fall outside
	 * the clip; p_Update then skips the whole subtree, so culled objects neither update nor take
	 * touch until they are drawn again.
	 */
	boolean m__last_rendered;
	boolean m__enable;
	float m__dragSourceX;
	float m__dragX;
	float m__dragSourceY;
	float m__dragY;
	/**
	 * Corners of the on-screen quad filled by p_OnCalcBound: 1 is the transformed origin, 2 is
	 * reached along the width, 4 along the height, and 3 is the corner opposite 1.
	 */
	float m__c_x3;
	float m__c_x1;
	float m__c_y3;
	float m__c_y1;
	float m__c_x2;
	float m__c_y2;
	float m__c_x4;
	float m__c_y4;
	/**
	 * Drag clamps in the parent's coordinates; -1 turns a side off, so -1 cannot be used as a real
	 * limit.
	 */
	int m__drag_limit_x;
	int m__drag_limit_x1;
	int m__drag_limit_y;
	int m__drag_limit_y1;
	boolean m__exclusive_ui;
	/**
	 * Colour filter multipliers applied on top of the object's own colour in p_DirectRender; each
	 * frame p_Render resets them to 1 or copies them from the filter root.
	 */
	float m_CF_r;
	float m_CF_g;
	float m_CF_b;
	float m_CF_a;
	int m__color_real_r;
	int m__color_real_g;
	int m__color_real_b;
	float m__color_real_a;
	boolean m__cocoObject;
	float m__realInnerX;
	float m__realInnerY;
	/**
	 * Dirty flag for layout and bounds: setters raise it, p_PreRender inherits it from the parent
	 * and resolves percent sizes and handles, p_DirectRender recaptures the matrix only while it
	 * is set, and p_Render clears it after drawing.
	 */
	boolean m__boundUpdated;
	/**
	 * Size of the scrollable content in whole pixels, raised to at least the object's own size by
	 * p_ContentWidth2 and p_ContentHeight2; the drag and offset code clamps m__xOffset and
	 * m__yOffset against it.
	 */
	int m__contentWidth;
	int m__contentHeight;
	/**
	 * Automatic child layout mode used by p___DirectRender_Begin: 0 leaves children where they
	 * are, while 1 to 7 place them each frame before they are drawn.
	 */
	int m__flagH;
	float m_Gap;
	int m__followFlag;
	float m__followX;
	float m__followY;
	/**
	 * Offset requested through p_ContentY2 while a layout mode is active; it is applied after the
	 * next layout pass, once the content height is known.
	 */
	boolean m__yOffsetAsyncNeed;
	float m__yOffsetAsync;
	boolean m__xOffsetAsyncNeed;
	float m__xOffsetAsync;
	boolean m__sortChanged;
	/**
	 * Product of m__color_global_* along the parent chain, recomputed in p_Render; a child with
	 * factor 0.5 under a parent whose product is 0.5 draws with 0.25.
	 */
	float m__color_current_global_r;
	float m__color_current_global_g;
	float m__color_current_global_b;
	float m__color_current_global_a;
	c_List3 m_ColorFilter;
	int m__uia_actionTag;
	/**
	 * Marks m__objectArray stale; p_AddChild and p_RemoveChild set it, and p_Childs rebuilds the
	 * array only when it is set.
	 */
	boolean m__arrayChanged;
	c_sObject[] m__objectArray;
	int m__tab_order;
	/**
	 * Sets field defaults only; the usual construction is new c_sObject().m_sObject_new(), which
	 * also runs the base initialiser and replaces the m__type of 0 set here with -1. Width,
	 * height, x and y start at -1, and colour and scale multipliers start at 1.
	 */
	public c_sObject(){
		super();
		m__type=0;
		m___event=null;
		m___target=null;
		m__objsnd=null;
		m__touchable=false;
		m__dragable=false;
		m__dragableLayer=false;
		m__dragStyle=0;
		m__topMostObj=null;
		m__parent=null;
		m__marginLRTarget=null;
		m__marginTBTarget=null;
		m__childs=null;
		m__background_image=null;
		m__followObject=null;
		m__tweenX=null;
		m__tweenY=null;
		m__tweenScaleX=null;
		m__tweenScaleY=null;
		m__tweenWidth=null;
		m__tweenHeight=null;
		m__tweenAngle=null;
		m__tweenR=null;
		m__tweenG=null;
		m__tweenB=null;
		m__tweenA=null;
		m__tweenBezier=null;
		m__tweenPosition=null;
		m__tweenScale=null;
		m__tweenSize=null;
		m__tweenRGB=null;
		m__tweenWait=null;
		m__tweenShake=null;
		m__tweenOffset=null;
		m__flag=0;
		m__progress=.0f;
		m__xOffset=.0f;
		m__yOffset=.0f;
		m__width=-1.0f;
		m__widthPercent=.0f;
		m__usePercentWidth=false;
		m__height=-1.0f;
		m__heightPercent=.0f;
		m__usePercentHeight=false;
		m__actualWidth=-1.0f;
		m__actualHeight=-1.0f;
		m__xScale=1.0f;
		m__yScale=1.0f;
		m__loaded=false;
		m__visible=true;
		m__flagT=0;
		m__color_a=1.0f;
		m__finalObject=false;
		m_Name="";
		m__x=-1.0f;
		m__xPercent=.0f;
		m__usePercentX=false;
		m__xPercentDisplay=.0f;
		m__usePercentDisplayX=false;
		m__useMarginLR=0;
		m__xSortMode=-1;
		m__y=-1.0f;
		m__yPercent=.0f;
		m__usePercentY=false;
		m__yPercentDisplay=.0f;
		m__usePercentDisplayY=false;
		m__useMarginTB=0;
		m__ySortMode=-1;
		m__subtype=0;
		m__xHandle=.0f;
		m__yHandle=.0f;
		m__xPercentHandleW=.0f;
		m__xPercentHandle=.0f;
		m__yPercentHandleH=.0f;
		m__yPercentHandle=.0f;
		m__xInnerHandle=.0f;
		m__xPercentInnerHandle=.0f;
		m__yInnerHandle=.0f;
		m__yPercentInnerHandle=.0f;
		m__handleMode=10;
		m__exclusive=false;
		m__usePercentHandle2=false;
		m_Tag="";
		m__no_update_each=false;
		m__id=-1;
		m__z=.0f;
		m__zSortMode=-1;
		m__idSortMode=-1;
		m__xSkew=.0f;
		m__ySkew=.0f;
		m__shakeX=0;
		m__shakeY=0;
		m__angle=.0f;
		m__blend=-1;
		m__flipH=false;
		m__flipV=false;
		m__clip=false;
		m__realX=.0f;
		m__realY=.0f;
		m__updated=false;
		m__m_a=.0f;
		m__m_b=.0f;
		m__m_c=.0f;
		m__m_d=.0f;
		m__m_tx=.0f;
		m__m_ty=.0f;
		m__clip_x=.0f;
		m__clip_y=.0f;
		m__clip_w=.0f;
		m__clip_h=.0f;
		m__color_r=1.0f;
		m__color_g=1.0f;
		m__color_b=1.0f;
		m__xBaseScale=1.0f;
		m__yBaseScale=1.0f;
		m__color_global_r=1.0f;
		m__color_global_g=1.0f;
		m__color_global_b=1.0f;
		m__color_global_a=1.0f;
		m__background_r=0;
		m__background_g=0;
		m__background_b=0;
		m__background_a=.0f;
		m__background_image_zoom=false;
		m__realOffsetX=0;
		m__realOffsetY=0;
		m__no_render_outside_clipper=false;
		m__calcBound=false;
		m__last_rendered=true;
		m__enable=true;
		m__dragSourceX=.0f;
		m__dragX=.0f;
		m__dragSourceY=.0f;
		m__dragY=.0f;
		m__c_x3=.0f;
		m__c_x1=.0f;
		m__c_y3=.0f;
		m__c_y1=.0f;
		m__c_x2=.0f;
		m__c_y2=.0f;
		m__c_x4=.0f;
		m__c_y4=.0f;
		m__drag_limit_x=-1;
		m__drag_limit_x1=-1;
		m__drag_limit_y=-1;
		m__drag_limit_y1=-1;
		m__exclusive_ui=false;
		m_CF_r=1.0f;
		m_CF_g=1.0f;
		m_CF_b=1.0f;
		m_CF_a=1.0f;
		m__color_real_r=255;
		m__color_real_g=255;
		m__color_real_b=255;
		m__color_real_a=1.0f;
		m__cocoObject=false;
		m__realInnerX=.0f;
		m__realInnerY=.0f;
		m__boundUpdated=true;
		m__contentWidth=0;
		m__contentHeight=0;
		m__flagH=0;
		m_Gap=.0f;
		m__followFlag=0;
		m__followX=.0f;
		m__followY=.0f;
		m__yOffsetAsyncNeed=false;
		m__yOffsetAsync=.0f;
		m__xOffsetAsyncNeed=false;
		m__xOffsetAsync=.0f;
		m__sortChanged=false;
		m__color_current_global_r=1.0f;
		m__color_current_global_g=1.0f;
		m__color_current_global_b=1.0f;
		m__color_current_global_a=1.0f;
		m_ColorFilter=null;
		m__uia_actionTag=-1;
		m__arrayChanged=true;
		m__objectArray=new c_sObject[0];
		m__tab_order=0;
	}
	public final c_sObject m_sObject_new(){
		super.m_sBaseObject_new();
		m__type=-1;
		return this;
	}
	public void p_OnLostFocus(c_sObject t_sender){
	}
	/**
	 * Dispatches a lost-focus event along the chain m___event, m___target, own hook; only the
	 * first available sink receives it. The other p__On* dispatchers below follow the same order.
	 */
	public void p__OnLostFocus(c_sObject t_sender){
		if(m___event!=null){
			m___event.p_OnLostFocus(t_sender);
		}else {
			if(m___target!=null){
				m___target.p_OnLostFocus(t_sender);
			}else {
				p_OnLostFocus(t_sender);
			}
		}
	}
	public void p_OnFocus(c_sObject t_sender){
	}
	/**
	 * The focus sound, when one was set with p_SetFocusSnd, plays before the event is dispatched,
	 * whichever sink receives it.
	 */
	public void p__OnFocus(c_sObject t_sender){
		if(m__objsnd!=null){
			bb_audio.g_PlaySound(m__objsnd, -1, 0);
		}
		if(m___event!=null){
			m___event.p_OnFocus(t_sender);
		}else {
			if(m___target!=null){
				m___target.p_OnFocus(t_sender);
			}else {
				p_OnFocus(t_sender);
			}
		}
	}
	/**
	 * Walks up from this object, itself included, to the first ancestor of type 0, 13 or 7, and
	 * clears that ancestor's top-most entry together with the display's; when no such ancestor
	 * exists, nothing is changed. The display entry is cleared even when it pointed at a different
	 * object.
	 */
	public final void p__RemoveTopMost(){
		c_sObject t_obj=this;
		while(t_obj!=null){
			if(t_obj.m__type==0 || t_obj.m__type==13 || t_obj.m__type==7){
				t_obj.m__topMostObj=null;
				bb_display.g_Display.m__topObj=null;
				break;
			}
			t_obj=t_obj.m__parent;
		}
	}
	public void p__OnDiscard(){
	}
	public void p_OnDiscard(){
	}
	public float p_Width(){
		return m__width;
	}
	/**
	 * Setting an explicit width turns off percent sizing; otherwise p_PreRender would overwrite
	 * the value from the parent on the next bound update.
	 */
	public void p_Width2(float t_value){
		m__width=t_value;
		m__usePercentWidth=false;
		m__boundUpdated=true;
	}
	public float p_Height(){
		return m__height;
	}
	public void p_Height2(float t_value){
		m__height=t_value;
		m__usePercentHeight=false;
		m__boundUpdated=true;
	}
	/**
	 * Depth-first search, in child-list order, for the first type-3 node whose m__flagT equals
	 * t_hideflag; this node is tested before its children. Returns null when neither this node nor
	 * any descendant matches.
	 */
	public final c_sObject p__FindTextfield(int t_hideflag){
		c_sObject t_ret=this;
		if(m__type==3 && m__flagT==t_hideflag){
		}else {
			if(m__childs!=null){
				c_Node5 t_node=m__childs.p__Begin();
				while(t_node!=null){
					t_ret=t_node.m__data.p__FindTextfield(t_hideflag);
					if(t_ret!=null){
						return t_ret;
					}
					t_node=t_node.p__Next();
				}
				return null;
			}
			t_ret=null;
		}
		return t_ret;
	}
	public void p_OnShow(){
	}
	/**
	 * The loop ends only when no type-3 node with m__flagT 1 is left, so each p__ToShow call has
	 * to move the found node off flag 1, or the loop repeats on the same node. p_OnShow runs once
	 * afterwards. Unlike p_Hide, this leaves the focus alone.
	 */
	public final void p_Show(){
		m__visible=true;
		m__boundUpdated=true;
		for(;;){
			c_sObject t_node=p__FindTextfield(1);
			if(t_node==null){
				p_OnShow();
				return;
			}
			bb_std_lang.as(c_sTextfield.class,t_node).p__ToShow();
		}
	}
	public float p_Alpha(){
		return m__color_a;
	}
	/**
	 * Clamps into 0 to 1: 1.3 stores 1.0 and -0.2 stores 0.0. The tween update writes alpha
	 * through this setter, so a relative fade past 1 stops at 1.
	 */
	public void p_Alpha2(float t_value){
		if(t_value<0.0f){
			m__color_a=0.0f;
		}else {
			if(t_value>1.0f){
				m__color_a=1.0f;
			}else {
				m__color_a=t_value;
			}
		}
	}
	/**
	 * Reuses the existing alpha tween if there is one, so a second call restarts it from the
	 * current alpha. Relative mode adds t_alpha to the current value: alpha 0.5 with t_alpha 0.2
	 * fades to 0.7. Outside the render cycle, the tween is stepped once at the current timer.
	 * Returns null and starts nothing when the object is not loaded.
	 */
	public final c_Tween p_TransAlpha(float t_alpha,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransAlpha] object not loaded.");
			return null;
		}
		if(m__tweenA==null){
			m__tweenA=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenA.m__event=m___event;
		m__tweenA.m__eventid=13;
		m__tweenA.m__targetobj=m___target;
		if(t_absolute){
			m__tweenA.p_Start(this, c_Tween.m_Linear, p_Alpha(), t_alpha, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenA.p_Start(this, c_Tween.m_Linear, p_Alpha(), t_alpha+p_Alpha(), t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenA.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenA;
	}
	/**
	 * Tweens both scroll offsets together; relative mode adds t_x and t_y to the current offsets.
	 * p__OnTweenUpdate writes the values straight into m__xOffset and m__yOffset without the
	 * clamps used by dragging, so callers choose the target bounds.
	 */
	public final c_Tween p_TransOffset(int t_x,int t_y,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransOffset] object not loaded.");
			return null;
		}
		bb_std_lang.print("TransOffset  x:"+String.valueOf(t_x)+" y:"+String.valueOf(t_y)+" timer:"+String.valueOf(t_timer));
		if(m__tweenOffset==null){
			m__tweenOffset=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenOffset.m__event=m___event;
		m__tweenOffset.m__eventid=22;
		m__tweenOffset.m__targetobj=m___target;
		if(t_absolute){
			m__tweenOffset.p_Start2(this, c_Tween.m_Linear, m__xOffset, (float)t_x, m__yOffset, (float)t_y, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenOffset.p_Start2(this, c_Tween.m_Linear, m__xOffset, (float)t_x+m__xOffset, m__yOffset, (float)t_y+m__yOffset, t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenOffset.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenOffset;
	}
	public void p_OnEvent(c_sObject t_sender,c_sEvent t_event,int t_eventflag){
	}
	/**
	 * Flag 23 returns at once without reaching p_OnEvent. Flag 22 snaps an over-scrolled layer
	 * back inside its content bounds when bit 8 of the target's m__flag is set, then falls through
	 * to p_OnEvent like any other flag. A null sender makes this object the target.
	 */
	public final void p__OnEvent(c_sObject t_sender,c_sEvent t_event,int t_eventflag){
		if(t_eventflag==23){
			return;
		}
		if(t_eventflag==22){
			c_sObject t_target=t_sender;
			if(t_target==null){
				t_target=this;
			}
			if((t_target.m__flag&8)!=0){
				float t_tempx=t_target.m__xOffset;
				float t_tempy=t_target.m__yOffset;
				bb_std_lang.print("cww _OnEvent Width:"+String.valueOf(t_target.p_Width())+" _contentWidth:"+String.valueOf(t_target.m__contentWidth)+" Height:"+String.valueOf(t_target.p_Height())+" _contentHeight:"+String.valueOf(t_target.m__contentHeight)+" xscale:"+String.valueOf(t_target.m__xScale));
				// Each axis is reset to 0 when content and view are the same size; otherwise it is
				// clamped into view minus content up to 0, tested against the current offset.
				// Width 300, content 500 and offset 50 give 0, and offset -250 gives 300 - 500 =
				// -200.
				if(t_target.p_Width()==(float)t_target.m__contentWidth){
					t_tempx=0.0f;
				}else {
					if(t_target.m__xOffset>0.0f){
						t_tempx=0.0f;
					}
					if(t_target.m__xOffset+(float)t_target.m__contentWidth<t_target.p_Width()){
						t_tempx=t_target.p_Width()-(float)t_target.m__contentWidth;
					}
				}
				if(t_target.p_Height()==(float)t_target.m__contentHeight){
					t_tempy=0.0f;
				}else {
					if(t_target.m__yOffset>0.0f){
						t_tempy=0.0f;
					}
					if(t_target.m__yOffset+(float)t_target.m__contentHeight<t_target.p_Height()){
						t_tempy=t_target.p_Height()-(float)t_target.m__contentHeight;
					}
				}
				// The snap-back runs over 200 timer units in absolute mode, and p_SetEvent2(23)
				// gives it flag 23, the flag this method returns on at once.
				t_target.p_TransOffset((int)t_tempx,(int)t_tempy,200,true).p_SetEvent2(23);
			}
		}
		p_OnEvent(t_sender,t_event,t_eventflag);
	}
	/**
	 * Starts a timer-only tween with event id 16 that changes no property; unlike the other Trans*
	 * methods, it is not stepped immediately when called outside the render cycle.
	 */
	public final c_Tween p_TransWait(int t_timer){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransTimer] object not loaded.");
			return null;
		}
		if(m__tweenWait==null){
			m__tweenWait=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenWait.m__event=m___event;
		m__tweenWait.m__eventid=16;
		m__tweenWait.m__targetobj=m___target;
		m__tweenWait.p_StartTimer(this, t_timer, bb_display.g_Display.m__updateTimer);
		return m__tweenWait;
	}
	public final c_sObject p_Parent(){
		return m__parent;
	}
	public final void p_OnRemoveChild(){
	}
	/**
	 * Acts only when t_obj is a current child; otherwise it does nothing. t_silenceCall skips the
	 * p_OnRemoveChild hook, which p_AddChild uses when re-appending an existing child. With
	 * t_cleanup, the detached object is discarded after removal.
	 */
	public final void p_RemoveChild(c_sObject t_obj,boolean t_cleanup,boolean t_silenceCall){
		if(t_obj.m__parent==this && m__childs!=null){
			if(!t_silenceCall){
				t_obj.p_OnRemoveChild();
			}
			m__childs.p_Remove5(t_obj);
			t_obj.m__parent=null;
			if(t_cleanup){
				t_obj.p_Discard();
			}
			m__arrayChanged=true;
		}
	}
	/**
	 * Looks the child up by position with p_Get2 and then removes it through p_RemoveChild, so the
	 * same parent check and cleanup rules apply.
	 */
	public final void p_RemoveChild2(int t_index,boolean t_cleanup,boolean t_silenceCall){
		if(m__childs!=null){
			c_sObject t_node=m__childs.p_Get2(t_index);
			p_RemoveChild(t_node,t_cleanup,t_silenceCall);
		}
	}
	public void p_OnAddChild(){
	}
	/**
	 * Appends t_obj at the end of the child list. An object already parented here is removed
	 * silently and re-appended, which moves it to the end without firing p_OnAddChild. An object
	 * from another parent is detached from it first, gets m__boundUpdated so percent layout is
	 * recomputed, and fires p_OnAddChild. Objects marked m__finalObject accept only type-19
	 * children, and only when they are type 3.
	 */
	public final void p_AddChild(c_sObject t_obj){
		if(m__finalObject && (m__type!=3 || t_obj.m__type!=19)){
			bb_std_lang.error("sObject::AddChild can't add final object."+m_Name+","+t_obj.m_Name);
			return;
		}
		if(t_obj==null){
			bb_std_lang.error("sObject::AddChild can't add null object.");
			return;
		}
		if(m__childs==null){
			m__childs=new c_SortableObjectList().m_SortableObjectList_new();
		}
		boolean t_recalc=false;
		if(t_obj.m__parent!=this){
			if(t_obj.m__parent!=null){
				t_obj.m__parent.p_RemoveChild(t_obj,false,false);
			}
			t_recalc=true;
		}else {
			t_obj.m__parent.p_RemoveChild(t_obj,false,true);
		}
		m__childs.p_AddLast3(t_obj);
		t_obj.m__parent=this;
		m__arrayChanged=true;
		// A new child changes both the cached array and the sort order, so both flags are raised
		// even for a re-append.
		m__sortChanged=true;
		if(t_recalc){
			t_obj.m__boundUpdated=true;
			t_obj.p_OnAddChild();
		}
	}
	/**
	 * Same rules as p_AddChild, but inserts at a position; p_Insert receives t_index-1, so t_index
	 * is one above the position p_Insert takes.
	 */
	public final void p_AddChild2(int t_index,c_sObject t_obj){
		if(t_obj==null){
			bb_std_lang.error("sObject::AddChild can't add null object.");
			return;
		}
		if(m__childs==null){
			m__childs=new c_SortableObjectList().m_SortableObjectList_new();
		}
		boolean t_recalc=false;
		if(t_obj.m__parent!=this){
			if(t_obj.m__parent!=null){
				t_obj.m__parent.p_RemoveChild(t_obj,false,false);
			}
			t_recalc=true;
		}else {
			t_obj.m__parent.p_RemoveChild(t_obj,false,true);
		}
		m__childs.p_Insert(t_index-1,t_obj);
		t_obj.m__parent=this;
		m__arrayChanged=true;
		m__sortChanged=true;
		if(t_recalc){
			t_obj.m__boundUpdated=true;
			t_obj.p_OnAddChild();
		}
	}
	/**
	 * Attaching goes through the new parent's p_AddChild, so the old parent is left and the hooks
	 * fire; passing null detaches. Calling with the current parent does nothing.
	 */
	public final void p_Parent2(c_sObject t_obj){
		if(m__parent!=t_obj){
			if(t_obj!=null){
				t_obj.p_AddChild(this);
			}else {
				if(m__parent!=null){
					m__parent.p_RemoveChild(this,false,false);
				}
				m__parent=null;
			}
		}
	}
	/**
	 * Clears and drops the filter list; p_Render then stops treating this object as a filter root.
	 */
	public final void p_RemoveColorFilter(){
		if(m_ColorFilter!=null){
			m_ColorFilter.p_Clear2();
			m_ColorFilter=null;
		}
	}
	/**
	 * Tears the object down. It releases display focus and a top-most entry it holds, disables
	 * touch and drag, and runs both discard hooks. It then discards children not yet discarded and
	 * the background image, drops tweens, detaches from the parent, and finally sets m__discard.
	 * The hooks run before children are discarded, so they still see the child list.
	 */
	@Override
	public final void p_Discard(){
		if(bb_display.g_Display.p_Focus()==this){
			bb_display.g_Display.p_Focus2(null);
			// Starting a drag made this object top-most; with drag style bit 4, that entry is
			// cleared here as well.
			if(m__dragable && (m__dragStyle&4)!=0){
				p__RemoveTopMost();
			}
		}
		m__touchable=false;
		m__dragable=false;
		m__topMostObj=null;
		m__marginLRTarget=null;
		m__marginTBTarget=null;
		p__OnDiscard();
		p_OnDiscard();
		if(m__childs!=null){
			c_Enumerator3 t_=m__childs.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sObject t_node=t_.p_NextObject();
				if(t_node.m__discard==false){
					t_node.p_Discard();
				}
			}
			m__childs.p_Clear2();
			m__childs=null;
		}
		if(m__background_image!=null){
			m__background_image.p_Discard();
			m__background_image=null;
		}
		m__followObject=null;
		// Tweens go back to the pool only while its free count is 10 or less; above that, the
		// references below are simply dropped. Null slots are passed to p_GiveBack2 as they are.
		if(bb_tween.g_TweenPool.m_free<=10){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenX);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenY);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenScaleX);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenScaleY);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenWidth);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenHeight);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenAngle);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenR);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenG);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenB);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenA);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenBezier);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenPosition);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenOffset);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenScale);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenSize);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenRGB);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenWait);
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenShake);
		}
		m__tweenX=null;
		m__tweenY=null;
		m__tweenScaleX=null;
		m__tweenScaleY=null;
		m__tweenWidth=null;
		m__tweenHeight=null;
		m__tweenAngle=null;
		m__tweenR=null;
		m__tweenG=null;
		m__tweenB=null;
		m__tweenA=null;
		m__tweenBezier=null;
		m__tweenPosition=null;
		m__tweenOffset=null;
		m__tweenScale=null;
		m__tweenSize=null;
		m__tweenRGB=null;
		m__tweenWait=null;
		m__tweenShake=null;
		// Detaching comes after the children are gone and before m__discard is set.
		p_Parent2(null);
		m__discard=true;
		p_RemoveColorFilter();
	}
	public final float p_ScaleX(){
		return m__xScale;
	}
	public final void p_ScaleX2(float t_value){
		m__xScale=t_value;
		m__boundUpdated=true;
	}
	public final float p_ScaleY(){
		return m__yScale;
	}
	public final void p_ScaleY2(float t_value){
		m__yScale=t_value;
		m__boundUpdated=true;
	}
	public final void p_SetScale(float t_x,float t_y){
		p_ScaleX2(t_x);
		p_ScaleY2(t_y);
	}
	public final float p_X(){
		return m__x;
	}
	/**
	 * Any explicit x turns off percent, display-percent and margin positioning for x, since those
	 * modes would overwrite m__x in p_PreRender. Tweens apply x through this setter too, so a
	 * running x tween also ends percent positioning. The parent is asked to re-sort only when it
	 * sorts by x.
	 */
	public final void p_X2(float t_value){
		if(m__usePercentX){
			m__usePercentX=false;
		}
		if(m__usePercentDisplayX){
			m__usePercentDisplayX=false;
		}
		if(m__useMarginLR!=0){
			m__useMarginLR=0;
			m__marginLRTarget=null;
		}
		m__x=t_value;
		m__boundUpdated=true;
		if(m__parent!=null && m__parent.m__xSortMode!=-1){
			m__parent.m__sortChanged=true;
		}
	}
	public final float p_Y(){
		return m__y;
	}
	public final void p_Y2(float t_value){
		if(m__usePercentY){
			m__usePercentY=false;
		}
		if(m__usePercentDisplayY){
			m__usePercentDisplayY=false;
		}
		if(m__useMarginTB!=0){
			m__useMarginTB=0;
			m__marginTBTarget=null;
		}
		m__y=t_value;
		m__boundUpdated=true;
		if(m__parent!=null && m__parent.m__ySortMode!=-1){
			m__parent.m__sortChanged=true;
		}
	}
	public final void p_SetPosition(float t_x,float t_y){
		p_X2(t_x);
		p_Y2(t_y);
	}
	/**
	 * Resets scale to 1 and position to the parent's origin, which also ends percent and margin
	 * positioning.
	 */
	public void p_Identity(){
		p_SetScale(1.0f, 1.0f);
		p_SetPosition(.0f, .0f);
	}
	public final void p__OnCreate(){
	}
	public void p_OnCreate(){
	}
	/**
	 * Sets an explicit handle, but unless t_mode is 10, the next p_PreRender with dirty bounds
	 * replaces t_x and t_y with the preset for that mode.
	 */
	public void p_SetHandle2(float t_x,float t_y,int t_mode){
		m__xHandle=t_x;
		m__yHandle=t_y;
		m__handleMode=t_mode;
		m__boundUpdated=true;
	}
	public void p_SetHandle3(int t_mode){
		m__handleMode=t_mode;
		m__boundUpdated=true;
	}
	/**
	 * Disabling touch releases the display focus if this object holds it, so a press in progress
	 * cannot end in a click on an untouchable object.
	 */
	public final void p_SetTouchable(boolean t_mode,boolean t_exclusive){
		m__touchable=t_mode;
		m__exclusive=t_exclusive;
		if(t_mode==false && bb_display.g_Display.p_Focus()==this){
			bb_display.g_Display.p_Focus2(null);
		}
		m__boundUpdated=true;
	}
	/**
	 * Routes later events to t_target and clears m___event, which would otherwise take precedence
	 * in every dispatcher.
	 */
	public final void p_SetEventDelegate(c_sObject t_target,int t_flag){
		m___event=null;
		m___target=t_target;
	}
	public float p_Red(){
		return m__color_r;
	}
	public void p_Red2(float t_value){
		if(t_value<0.0f){
			m__color_r=0.0f;
		}else {
			if(t_value>1.0f){
				m__color_r=1.0f;
			}else {
				m__color_r=t_value;
			}
		}
	}
	public float p_Green(){
		return m__color_g;
	}
	public void p_Green2(float t_value){
		if(t_value<0.0f){
			m__color_g=0.0f;
		}else {
			if(t_value>1.0f){
				m__color_g=1.0f;
			}else {
				m__color_g=t_value;
			}
		}
	}
	public float p_Blue(){
		return m__color_b;
	}
	public void p_Blue2(float t_value){
		if(t_value<0.0f){
			m__color_b=0.0f;
		}else {
			if(t_value>1.0f){
				m__color_b=1.0f;
			}else {
				m__color_b=t_value;
			}
		}
	}
	/**
	 * Each channel is clamped to 0..1 by its setter; alpha is left as it is.
	 */
	public final void p_SetColor4(float t_r,float t_g,float t_b){
		p_Red2(t_r);
		p_Green2(t_g);
		p_Blue2(t_b);
	}
	public final void p_SetColor5(float t_r,float t_g,float t_b,float t_a){
		p_Red2(t_r);
		p_Green2(t_g);
		p_Blue2(t_b);
		p_Alpha2(t_a);
	}
	public void p__OnTextAreaChangeHeight(int t_newheight){
	}
	/**
	 * Making an object draggable also makes it touchable and resets the drag style to 7, that is
	 * bits 1, 2 and 4: drag along x, drag along y, and clear the top-most entry on drop. Call
	 * p_SetDragStyle afterwards to change it. Turning drag off releases focus held by this object.
	 */
	public final void p_SetDragable(boolean t_mode,boolean t_exclusive){
		m__dragable=t_mode;
		m__touchable=t_mode;
		m__exclusive=t_exclusive;
		m__dragStyle=7;
		if(t_mode==false && bb_display.g_Display.p_Focus()==this){
			bb_display.g_Display.p_Focus2(null);
		}
		m__boundUpdated=true;
	}
	public void p__OnLoaded(){
	}
	public final float p_Z(){
		return m__z;
	}
	/**
	 * Only a real change marks the parent for re-sorting, and only if the parent sorts by z.
	 */
	public final void p_Z2(float t_value){
		if(t_value!=m__z){
			m__z=t_value;
			if(m__parent!=null && m__parent.m__zSortMode!=-1){
				m__parent.m__sortChanged=true;
			}
		}
	}
	public void p_OnHide(){
	}
	/**
	 * Releases focus first, so a hidden object cannot finish a press or drag. The loop then hides
	 * type-3 descendants with m__flagT 0 one at a time and ends only when none is left, so each
	 * p__ToHide call has to move the node off flag 0. Bounds are not marked dirty here.
	 */
	public final void p_Hide(){
		if(bb_display.g_Display.p_Focus()==this){
			bb_display.g_Display.p_Focus2(null);
		}
		m__visible=false;
		for(;;){
			c_sObject t_node=p__FindTextfield(0);
			if(t_node==null){
				p_OnHide();
				return;
			}
			bb_std_lang.as(c_sTextfield.class,t_node).p__ToHide();
		}
	}
	/**
	 * Depth-first search for a node whose m_Name equals t_name: this node first, then children in
	 * list order. t_type -2 matches any type. A match returns this node when t_currentindex equals
	 * t_index; otherwise the counter, raised by one, is handed to this node's own children.
	 * Returns null when nothing is found.
	 */
	public final c_sObject p_FindByName(String t_name,int t_type,int t_index,int t_currentindex){
		c_sObject t_ret=this;
		if(t_type==-2){
			if(m_Name.compareTo(t_name)==0){
				if(t_currentindex==t_index){
					return t_ret;
				}
				t_currentindex+=1;
			}
		}else {
			if(t_type==m__type && m_Name.compareTo(t_name)==0){
				if(t_currentindex==t_index){
					return t_ret;
				}
				t_currentindex+=1;
			}
		}
		if(m__childs!=null){
			c_Node5 t_node=m__childs.p__Begin();
			while(t_node!=null){
				t_ret=t_node.m__data.p_FindByName(t_name,t_type,t_index,t_currentindex);
				if(t_ret!=null){
					return t_ret;
				}
				t_node=t_node.p__Next();
			}
			return null;
		}
		return null;
	}
	public void p__OnUpdate(){
	}
	public final void p__LoadMatrix(){
		bb_graphics.g_SetMatrix2(m__m_a, m__m_b, m__m_c, m__m_d, m__m_tx, m__m_ty);
	}
	public void p_OnSpriteEvent(c_sObject t_sender,String t_name,c_sBoneNode t_node){
	}
	/**
	 * Same search as p_FindByName, with m__id as the key.
	 */
	public final c_sObject p_FindByID(int t_id,int t_type,int t_index,int t_currentindex){
		c_sObject t_ret=this;
		if(t_type==-2){
			if(m__id==t_id){
				if(t_currentindex==t_index){
					return t_ret;
				}
				t_currentindex+=1;
			}
		}else {
			if(t_type==m__type && m__id==t_id){
				if(t_currentindex==t_index){
					return t_ret;
				}
				t_currentindex+=1;
			}
		}
		if(m__childs!=null){
			c_Node5 t_node=m__childs.p__Begin();
			while(t_node!=null){
				t_ret=t_node.m__data.p_FindByID(t_id,t_type,t_index,t_currentindex);
				if(t_ret!=null){
					return t_ret;
				}
				t_node=t_node.p__Next();
			}
			return null;
		}
		return null;
	}
	public void p_OnLoaded(){
	}
	/**
	 * Sizes are whole numbers here and go through the width and height setters, so percent sizing
	 * is turned off.
	 */
	public final void p_SetSize(int t_w,int t_h){
		p_Width2((float)t_w);
		p_Height2((float)t_h);
	}
	/**
	 * The child list is created even when empty, so the sort rule has somewhere to live; -1
	 * records the mode but leaves the list's rule and the sort flag alone.
	 */
	public final void p_SetZOrder(int t_zMode){
		m__zSortMode=t_zMode;
		if(m__childs==null){
			m__childs=new c_SortableObjectList().m_SortableObjectList_new();
		}
		if(m__zSortMode!=-1){
			m__childs.m__rule2=m__zSortMode;
			m__sortChanged=true;
		}
	}
	public void p_OnUpdate(){
	}
	/**
	 * This is the setter despite its getter-like name; p_Angle2 is the getter. p_DirectRender
	 * rotates by 360 minus this value, so it is in degrees.
	 */
	public final void p_Angle(float t_angle){
		m__angle=t_angle;
		m__boundUpdated=true;
	}
	public final float p_Angle2(){
		return m__angle;
	}
	/**
	 * Steps each active tween with the display's update timer and writes the result through the
	 * normal setters, so clamps, percent cancelling and dirty flags apply as for a direct call.
	 * Slots run in a fixed order, so if two write the same property in one frame, the later one
	 * wins. Finished tweens are handed back with their slot number.
	 */
	public final void p__OnTweenUpdate(){
		if(m__tweenX!=null){
			m__tweenX.p_Update2(bb_display.g_Display.m__updateTimer);
			p_X2(m__tweenX.m__value0);
			if(m__tweenX.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenX, 0);
			}
		}
		if(m__tweenY!=null){
			m__tweenY.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Y2(m__tweenY.m__value0);
			if(m__tweenY.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenY, 1);
			}
		}
		if(m__tweenScaleX!=null){
			m__tweenScaleX.p_Update2(bb_display.g_Display.m__updateTimer);
			p_ScaleX2(m__tweenScaleX.m__value0);
			if(m__tweenScaleX.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenScaleX, 2);
			}
		}
		if(m__tweenScaleY!=null){
			m__tweenScaleY.p_Update2(bb_display.g_Display.m__updateTimer);
			p_ScaleY2(m__tweenScaleY.m__value0);
			if(m__tweenScaleY.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenScaleY, 3);
			}
		}
		if(m__tweenWidth!=null){
			m__tweenWidth.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Width2(m__tweenWidth.m__value0);
			if(m__tweenWidth.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenWidth, 4);
			}
		}
		if(m__tweenHeight!=null){
			m__tweenHeight.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Height2(m__tweenHeight.m__value0);
			if(m__tweenHeight.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenHeight, 5);
			}
		}
		if(m__tweenAngle!=null){
			m__tweenAngle.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Angle(m__tweenAngle.m__value0);
			if(m__tweenAngle.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenAngle, 6);
			}
		}
		if(m__tweenR!=null){
			m__tweenR.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Red2(m__tweenR.m__value0);
			if(m__tweenR.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenR, 7);
			}
		}
		if(m__tweenG!=null){
			m__tweenG.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Green2(m__tweenG.m__value0);
			if(m__tweenG.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenG, 8);
			}
		}
		if(m__tweenB!=null){
			m__tweenB.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Blue2(m__tweenB.m__value0);
			if(m__tweenB.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenB, 9);
			}
		}
		if(m__tweenA!=null){
			m__tweenA.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Alpha2(m__tweenA.m__value0);
			if(m__tweenA.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenA, 10);
			}
		}
		// Bezier and position tweens can also turn the object along its path when m__adjustangle
		// is set, overriding any angle tween stepped above.
		if(m__tweenBezier!=null){
			m__tweenBezier.p_UpdateBezier(bb_display.g_Display.m__updateTimer);
			p_X2(m__tweenBezier.m__value_x);
			p_Y2(m__tweenBezier.m__value_y);
			if(m__tweenBezier.m__adjustangle){
				p_Angle(m__tweenBezier.m__current_angle);
			}
			if(m__tweenBezier.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenBezier, 11);
			}
		}
		if(m__tweenPosition!=null){
			m__tweenPosition.p_Update2(bb_display.g_Display.m__updateTimer);
			p_X2(m__tweenPosition.m__value0);
			p_Y2(m__tweenPosition.m__value1);
			if(m__tweenPosition.m__adjustangle){
				p_Angle(m__tweenPosition.m__current_angle);
			}
			if(m__tweenPosition.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenPosition, 12);
			}
		}
		if(m__tweenScale!=null){
			m__tweenScale.p_Update2(bb_display.g_Display.m__updateTimer);
			p_ScaleX2(m__tweenScale.m__value0);
			p_ScaleY2(m__tweenScale.m__value1);
			if(m__tweenScale.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenScale, 13);
			}
		}
		if(m__tweenSize!=null){
			m__tweenSize.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Width2(m__tweenSize.m__value0);
			p_Height2(m__tweenSize.m__value1);
			if(m__tweenSize.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenSize, 14);
			}
		}
		if(m__tweenRGB!=null){
			m__tweenRGB.p_Update2(bb_display.g_Display.m__updateTimer);
			p_Red2(m__tweenRGB.m__value0);
			p_Green2(m__tweenRGB.m__value1);
			p_Blue2(m__tweenRGB.m__value2);
			if(m__tweenRGB.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenRGB, 15);
			}
		}
		// No value is read back from the wait and shake slots here; they are only stepped and
		// returned when finished.
		if(m__tweenWait!=null){
			m__tweenWait.p_UpdateTimer(bb_display.g_Display.m__updateTimer);
			if(m__tweenWait.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenWait, 16);
			}
		}
		if(m__tweenShake!=null){
			m__tweenShake.p_UpdateShake(bb_display.g_Display.m__updateTimer);
			if(m__tweenShake.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenShake, 17);
			}
		}
		// Offsets are written directly, bypassing the clamping done by p_ContentX2 and the drag
		// code, and bounds are marked dirty so the scrolled content is recaptured.
		if(m__tweenOffset!=null){
			m__tweenOffset.p_Update2(bb_display.g_Display.m__updateTimer);
			m__xOffset=m__tweenOffset.m__value0;
			m__yOffset=m__tweenOffset.m__value1;
			m__boundUpdated=true;
			if(m__tweenOffset.m__finish){
				bb_tween.g_TweenPool.p_GiveBack(m__tweenOffset, 18);
			}
		}
	}
	/**
	 * Converts a screen x into t_obj's local x: subtract t_obj's screen anchor, then divide by the
	 * product of the absolute x scales of t_obj and all its ancestors. With m__realX 100, scales 2
	 * and 1.5, and t_x 160, the result is (160-100)/3 = 20; adding t_obj's x handle of 10 gives
	 * 30, unless t_proj_to_display is true. Rotation is not taken into account.
	 */
	public final float p_ConvertRealX(float t_x,c_sObject t_obj,boolean t_proj_to_display){
		if(t_obj==null){
			bb_std_lang.error("[sObject::ConvertRealX] obj = null");
		}
		float t_scale=1.0f;
		c_sObject t_node=t_obj;
		while(t_node!=null){
			t_scale=t_scale*bb_math.g_Abs2(t_node.m__xScale)*bb_math.g_Abs2(t_node.m__xBaseScale);
			t_node=t_node.m__parent;
		}
		if(t_proj_to_display){
			return (t_x-t_obj.m__realX)/t_scale;
		}else {
			return (t_x-t_obj.m__realX)/t_scale+t_obj.m__xHandle;
		}
	}
	/**
	 * Vertical twin of p_ConvertRealX, using y scales, m__realY and m__yHandle.
	 */
	public final float p_ConvertRealY(float t_y,c_sObject t_obj,boolean t_proj_to_display){
		if(t_obj==null){
			bb_std_lang.error("[sObject::ConvertRealY] obj = null");
		}
		float t_scale=1.0f;
		c_sObject t_node=t_obj;
		while(t_node!=null){
			t_scale=t_scale*bb_math.g_Abs2(t_node.m__yScale)*bb_math.g_Abs2(t_node.m__yBaseScale);
			t_node=t_node.m__parent;
		}
		if(t_proj_to_display){
			return (t_y-t_obj.m__realY)/t_scale;
		}else {
			return (t_y-t_obj.m__realY)/t_scale+t_obj.m__yHandle;
		}
	}
	// Hit test against the clip rect, then against the two triangles of the bound quad (barycentric test).
	public final boolean p__TestHitBound(float t_px,float t_py){
		// A point outside the last scissor rectangle cannot hit, even where the quad extends past
		// it.
		if(t_px<m__clip_x){
			return false;
		}
		if(t_px>m__clip_x+m__clip_w){
			return false;
		}
		if(t_py<m__clip_y){
			return false;
		}
		if(t_py>m__clip_y+m__clip_h){
			return false;
		}
		// The first triangle is c1, c3, c2; u and v are the point's coordinates along c1 to c3 and
		// c1 to c2. For the square c1 (0,0), c2 (10,0), c3 (10,10) and point (8,2): dot00 200,
		// dot01 100, dot02 100, dot11 100, dot12 80, so u is 0.2 and v is 0.6, sum 0.8, a hit.
		float t___x0=m__c_x3-m__c_x1;
		float t___y0=m__c_y3-m__c_y1;
		float t___x1=m__c_x2-m__c_x1;
		float t___y1=m__c_y2-m__c_y1;
		float t___x2=t_px-m__c_x1;
		float t___y2=t_py-m__c_y1;
		float t___dot00=t___x0*t___x0+t___y0*t___y0;
		float t___dot01=t___x0*t___x1+t___y0*t___y1;
		float t___dot02=t___x0*t___x2+t___y0*t___y2;
		float t___dot11=t___x1*t___x1+t___y1*t___y1;
		float t___dot12=t___x1*t___x2+t___y1*t___y2;
		// A zero-area quad makes this denominator 0; the infinite or NaN u and v that follow fail
		// the range or sum checks, so that triangle reports no hit.
		float t_inverDeno=1.0f/(t___dot00*t___dot11-t___dot01*t___dot01);
		float t_u=(t___dot11*t___dot02-t___dot01*t___dot12)*t_inverDeno;
		float t_v=(t___dot00*t___dot12-t___dot01*t___dot02)*t_inverDeno;
		boolean t_notin=false;
		if(t_u<0.0f || t_u>1.0f){
			t_notin=true;
		}
		if(t_v<0.0f || t_v>1.0f){
			t_notin=true;
		}
		if(!t_notin && t_u+t_v<=1.0f){
			return true;
		}
		// The second triangle, c3, c1, c4, covers the other half of the quad, so together they
		// test the full four-corner shape, including rotated or skewed ones.
		t___x0=m__c_x1-m__c_x3;
		t___y0=m__c_y1-m__c_y3;
		t___x1=m__c_x4-m__c_x3;
		t___y1=m__c_y4-m__c_y3;
		t___x2=t_px-m__c_x3;
		t___y2=t_py-m__c_y3;
		t___dot00=t___x0*t___x0+t___y0*t___y0;
		t___dot01=t___x0*t___x1+t___y0*t___y1;
		t___dot02=t___x0*t___x2+t___y0*t___y2;
		t___dot11=t___x1*t___x1+t___y1*t___y1;
		t___dot12=t___x1*t___x2+t___y1*t___y2;
		t_inverDeno=1.0f/(t___dot00*t___dot11-t___dot01*t___dot01);
		t_u=(t___dot11*t___dot02-t___dot01*t___dot12)*t_inverDeno;
		t_v=(t___dot00*t___dot12-t___dot01*t___dot02)*t_inverDeno;
		boolean t_notin2=false;
		if(t_u<0.0f || t_u>1.0f){
			t_notin2=true;
		}
		if(t_v<0.0f || t_v>1.0f){
			t_notin2=true;
		}
		if(!t_notin2 && t_u+t_v<=1.0f){
			return true;
		}
		return false;
	}
	public void p_OnBeginDrag(c_sObject t_sender){
	}
	public final void p__OnBeginDrag(c_sObject t_sender){
		if(m___event!=null){
			m___event.p_OnBeginDrag(t_sender);
		}else {
			if(m___target!=null){
				m___target.p_OnBeginDrag(t_sender);
			}else {
				p_OnBeginDrag(t_sender);
			}
		}
	}
	/**
	 * Finds the first ancestor of type 0, 13 or 7, itself included, and records this object as its
	 * top-most child and as the display's top object. p_DirectRender then skips this object in the
	 * normal pass, and that ancestor's p__OnEndRender draws it last.
	 */
	public final void p__SetTopMost(){
		c_sObject t_obj=this;
		while(t_obj!=null){
			if(t_obj.m__type==0 || t_obj.m__type==13 || t_obj.m__type==7){
				t_obj.m__topMostObj=this;
				bb_display.g_Display.m__topObj=this;
				break;
			}
			t_obj=t_obj.m__parent;
		}
	}
	public void p_OnClick(c_sObject t_sender,float t_x,float t_y){
	}
	public void p__OnClick(c_sObject t_sender,float t_x,float t_y){
		if(m___event!=null){
			m___event.p_OnClick(t_sender,t_x,t_y);
		}else {
			if(m___target!=null){
				m___target.p_OnClick(t_sender,t_x,t_y);
			}else {
				p_OnClick(t_sender,t_x,t_y);
			}
		}
	}
	public void p_OnPress(c_sObject t_sender,float t_x,float t_y){
	}
	public final void p__OnPress(c_sObject t_sender,float t_x,float t_y){
		if(m___event!=null){
			m___event.p_OnPress(t_sender,t_x,t_y);
		}else {
			if(m___target!=null){
				m___target.p_OnPress(t_sender,t_x,t_y);
			}else {
				p_OnPress(t_sender,t_x,t_y);
			}
		}
	}
	/**
	 * Handles one frame of input for this object in three stages: a drag layer scrolls its content
	 * offsets, a draggable object moves, and otherwise press and click are reported. p_Update
	 * calls it only when the object is touchable and enabled and no object updated earlier marked
	 * the touch processed. An exclusive object marks it processed at once, so objects updated
	 * after it, including lower siblings and ancestors, skip their touch handling this frame.
	 */
	public final void p__OnTouchUpdate(){
		if(m__exclusive==true){
			bb_display.g_Display.m__touchProcessed=true;
		}
		if(bb_display.g_Display.m__touch_drag){
			if(m__dragableLayer){
				// Continuing a layer drag: the offset equals the start offset plus (pointer minus
				// grab point), both in this object's local coordinates. With start offset -40,
				// grab 100 and pointer 130, the offset becomes -10.
				if(bb_display.g_Display.p_Focus()==this && bb_display.g_Display.m__focusTypeDrag){
					float t_tx=p_ConvertRealX(bb_display.g_Display.m__touch_drag_x1,this,false);
					float t_ty=p_ConvertRealY(bb_display.g_Display.m__touch_drag_y1,this,false);
					if((m__flag&1)!=0){
						m__xOffset=m__dragSourceX+t_tx-m__dragX;
						m__yOffset=m__dragSourceY+t_ty-m__dragY;
					}else {
						if((m__flag&2)!=0){
							m__xOffset=m__dragSourceX+t_tx-m__dragX;
						}
						if((m__flag&4)!=0){
							m__yOffset=m__dragSourceY+t_ty-m__dragY;
						}
					}
					// Bit 8 allows over-scroll of half the view: width 200 and content 500 clamp
					// the x offset into -400..100. Without it, the range is 200-500 = -300..0.
					if((m__flag&8)!=0){
						if(m__xOffset>p_Width()/2.0f){
							m__xOffset=p_Width()/2.0f;
						}
						if(m__xOffset+m__contentWidth<p_Width()-p_Width()/2.0f){
							m__xOffset=p_Width()-m__contentWidth-p_Width()/2.0f;
						}
						if(m__yOffset>p_Height()/2.0f){
							m__yOffset=p_Height()/2.0f;
						}
						if(m__yOffset+m__contentHeight<p_Height()-p_Height()/2.0f){
							m__yOffset=p_Height()-m__contentHeight-p_Height()/2.0f;
						}
					}else {
						if(m__xOffset>0.0f){
							m__xOffset=0.0f;
						}
						if(m__xOffset+m__contentWidth<p_Width()){
							m__xOffset=p_Width()-m__contentWidth;
						}
						if(m__yOffset>0.0f){
							m__yOffset=0.0f;
						}
						if(m__yOffset+m__contentHeight<p_Height()){
							m__yOffset=p_Height()-m__contentHeight;
						}
					}
					m__boundUpdated=true;
					return;
				}else {
					// Another object owns a drag, so this layer must not start one.
					if(bb_display.g_Display.m__focusTypeDrag){
						return;
					}else {
						// Starting a layer drag: the drag point must fall on the layer. A running
						// offset tween is dropped so the finger takes over, focus switches to this
						// object in drag mode, and the same offset update as a continuing drag is
						// applied straight away.
						if(p__TestHitBound(bb_display.g_Display.m__touch_drag_x,bb_display.g_Display.m__touch_drag_y)){
							if(m__parent==null){
								bb_std_lang.error("[sObject::_OnTouchUpdate] parent = null");
								return;
							}
							if(m__tweenOffset!=null){
								bb_tween.g_TweenPool.p_GiveBack2(m__tweenOffset);
								m__tweenOffset=null;
							}
							m__dragX=p_ConvertRealX(bb_display.g_Display.m__touch_drag_x,this,false);
							m__dragY=p_ConvertRealY(bb_display.g_Display.m__touch_drag_y,this,false);
							bb_display.g_Display.p_Focus2(this);
							bb_display.g_Display.m__focusTypeDrag=true;
							float t_tx2=p_ConvertRealX(bb_display.g_Display.m__touch_drag_x1,this,false);
							float t_ty2=p_ConvertRealY(bb_display.g_Display.m__touch_drag_y1,this,false);
							m__dragSourceX=m__xOffset;
							m__dragSourceY=m__yOffset;
							if((m__flag&1)!=0){
								m__xOffset=m__dragSourceX+t_tx2-m__dragX;
								m__yOffset=m__dragSourceY+t_ty2-m__dragY;
							}else {
								if((m__flag&2)!=0){
									m__xOffset=m__dragSourceX+t_tx2-m__dragX;
								}
								if((m__flag&4)!=0){
									m__yOffset=m__dragSourceY+t_ty2-m__dragY;
								}
							}
							if((m__flag&8)!=0){
								if(m__xOffset>p_Width()/2.0f){
									m__xOffset=p_Width()/2.0f;
								}
								if(m__xOffset+m__contentWidth<p_Width()-p_Width()/2.0f){
									m__xOffset=p_Width()-m__contentWidth-p_Width()/2.0f;
								}
								if(m__yOffset>p_Height()/2.0f){
									m__yOffset=p_Height()/2.0f;
								}
								if(m__yOffset+m__contentHeight<p_Height()-p_Height()/2.0f){
									m__yOffset=p_Height()-m__contentHeight-p_Height()/2.0f;
								}
							}else {
								if(m__xOffset>0.0f){
									m__xOffset=0.0f;
								}
								if(m__xOffset+m__contentWidth<p_Width()){
									m__xOffset=p_Width()-m__contentWidth;
								}
								if(m__yOffset>0.0f){
									m__yOffset=0.0f;
								}
								if(m__yOffset+m__contentHeight<p_Height()){
									m__yOffset=p_Height()-m__contentHeight;
								}
							}
							m__boundUpdated=true;
							p__OnBeginDrag(this);
							return;
						}
					}
				}
			}
			// Continuing an object drag: position equals the grab offset plus the pointer in
			// parent coordinates, then it is clamped, inclusively, to the limits that are not -1.
			// Only axes whose style bit is set move: bit 1 for x, bit 2 for y.
			if(m__dragable){
				if(bb_display.g_Display.p_Focus()==this && bb_display.g_Display.m__focusTypeDrag){
					float t_tx3=p_ConvertRealX(bb_display.g_Display.m__touch_drag_x1,m__parent,false);
					float t_ty3=p_ConvertRealY(bb_display.g_Display.m__touch_drag_y1,m__parent,false);
					if((m__dragStyle&1)!=0){
						p_X2(m__dragX+t_tx3);
						if(m__drag_limit_x!=-1 && p_X()<=(float)m__drag_limit_x){
							p_X2((float)m__drag_limit_x);
						}
						if(m__drag_limit_x1!=-1 && p_X()>=(float)m__drag_limit_x1){
							p_X2((float)m__drag_limit_x1);
						}
					}
					if((m__dragStyle&2)!=0){
						p_Y2(m__dragY+t_ty3);
						if(m__drag_limit_y!=-1 && p_Y()<=(float)m__drag_limit_y){
							p_Y2((float)m__drag_limit_y);
						}
						if(m__drag_limit_y1!=-1 && p_Y()>=(float)m__drag_limit_y1){
							p_Y2((float)m__drag_limit_y1);
						}
					}
					return;
				}else {
					if(bb_display.g_Display.m__focusTypeDrag){
						return;
					}else {
						if(p__TestHitBound(bb_display.g_Display.m__touch_drag_x,bb_display.g_Display.m__touch_drag_y)){
							if(m__parent==null){
								bb_std_lang.error("[sObject::_OnTouchUpdate] parent = null");
								return;
							}
							// Each drag start makes the object top-most, whatever its style, so it
							// is drawn above its siblings while dragged; style bit 4 only governs
							// clearing that entry on drop and discard.
							if(bb_display.g_Display.m__topObj!=this){
								p__SetTopMost();
							}
							// The grab offset keeps the object from jumping to the pointer: x 50
							// pressed at parent x 60 gives -10, so a pointer at 90 puts x at 80.
							m__dragX=m__x-p_ConvertRealX(bb_display.g_Display.m__touch_drag_x,m__parent,false);
							m__dragY=m__y-p_ConvertRealY(bb_display.g_Display.m__touch_drag_y,m__parent,false);
							bb_display.g_Display.p_Focus2(this);
							bb_display.g_Display.m__focusTypeDrag=true;
							float t_tx4=p_ConvertRealX(bb_display.g_Display.m__touch_drag_x1,m__parent,false);
							float t_ty4=p_ConvertRealY(bb_display.g_Display.m__touch_drag_y1,m__parent,false);
							m__dragSourceX=p_X();
							m__dragSourceY=p_Y();
							if((m__dragStyle&1)!=0){
								p_X2(m__dragX+t_tx4);
								if(m__drag_limit_x!=-1 && p_X()<=(float)m__drag_limit_x){
									p_X2((float)m__drag_limit_x);
								}
								if(m__drag_limit_x1!=-1 && p_X()>=(float)m__drag_limit_x1){
									p_X2((float)m__drag_limit_x1);
								}
							}
							if((m__dragStyle&2)!=0){
								p_Y2(m__dragY+t_ty4);
								if(m__drag_limit_y!=-1 && p_Y()<=(float)m__drag_limit_y){
									p_Y2((float)m__drag_limit_y);
								}
								if(m__drag_limit_y1!=-1 && p_Y()>=(float)m__drag_limit_y1){
									p_Y2((float)m__drag_limit_y1);
								}
							}
							p__OnBeginDrag(this);
							return;
						}
					}
				}
			}
		}
		// While any object holds a drag focus, no press or click is handled.
		if(bb_display.g_Display.p_Focus()!=null){
			if(bb_display.g_Display.m__focusTypeDrag){
				return;
			}
		}
		// A click counts only on the focused object, and only when the click point is still inside
		// it. Focus then passes to the display object rather than null, so no other object can
		// start a press during the rest of this gesture. The click reports the press position in
		// local coordinates.
		if(bb_display.g_Display.m__touch_click && bb_display.g_Display.p_Focus()==this && p__TestHitBound(bb_display.g_Display.m__touch_click_x,bb_display.g_Display.m__touch_click_y)){
			bb_display.g_Display.p_Focus2(bb_display.g_Display);
			p__OnClick(this,p_ConvertRealX(bb_display.g_Display.m__touch_press_x,this,false),p_ConvertRealY(bb_display.g_Display.m__touch_press_y,this,false));
		}else {
			// A press starts on the first object, in update order, that is hit while nothing has
			// focus, and keeps firing each frame while the point stays inside it; moving outside
			// hands focus to the display object and ends the press.
			if(bb_display.g_Display.m__touch_press){
				if(bb_display.g_Display.p_Focus()==null){
					if(p__TestHitBound(bb_display.g_Display.m__touch_press_x,bb_display.g_Display.m__touch_press_y)){
						bb_display.g_Display.p_Focus2(this);
						bb_display.g_Display.m__focusTypeDrag=false;
						p__OnPress(this,p_ConvertRealX(bb_display.g_Display.m__touch_press_x,this,false),p_ConvertRealY(bb_display.g_Display.m__touch_press_y,this,false));
					}
				}else {
					if(bb_display.g_Display.p_Focus()==this){
						if(p__TestHitBound(bb_display.g_Display.m__touch_press_x,bb_display.g_Display.m__touch_press_y)==false){
							bb_display.g_Display.p_Focus2(bb_display.g_Display);
						}else {
							p__OnPress(this,p_ConvertRealX(bb_display.g_Display.m__touch_press_x,this,false),p_ConvertRealY(bb_display.g_Display.m__touch_press_y,this,false));
						}
					}
				}
			}
		}
	}
	/**
	 * Per-frame update. An object flagged m__discardLater is discarded instead of updated. A
	 * hidden object runs its hooks and tweens, but not its children's updates or touch. A visible
	 * one that was culled on the last render skips everything. Otherwise, children update first in
	 * reverse list order, so the one drawn last gets touch first; then come this object's hooks,
	 * touch and tweens. m__discard is checked between steps because any hook may discard the
	 * object.
	 */
	public void p_Update(){
		if(m__discardLater==true && m__discard==false){
			p_Discard();
		}else {
			if(m__visible==false){
				if(m__followObject!=null){
					if(!m__followObject.m__discard){
						m__followObject.p__OnUpdate();
					}
				}
				if(!m__discard){
					p__OnUpdate();
					if(!m__discard){
						p_OnUpdate();
						if(!m__discard){
							p__OnTweenUpdate();
						}
					}
				}
			}else {
				if(m__last_rendered){
					if(!m__no_update_each && m__childs!=null){
						c_BackwardsEnumerator t_=m__childs.p_Backwards().p_ObjectEnumerator();
						while(t_.p_HasNext()){
							c_sObject t_node=t_.p_NextObject();
							if(t_node.m__discard==false){
								t_node.p_Update();
							}
						}
					}
					if(!m__discard){
						if(m__followObject!=null){
							if(!m__followObject.m__discard){
								m__followObject.p__OnUpdate();
							}
						}
						p__OnUpdate();
						if(!m__discard){
							if(m__touchable==true && m__enable==true){
								if(bb_display.g_Display.m__touchProcessed==false){
									p__OnTouchUpdate();
								}
							}
							// Marks the touch processed after this object's own handling, so
							// objects updated after it get no touch this frame.
							if(m__exclusive_ui==true){
								bb_display.g_Display.m__touchProcessed=true;
							}
							if(!m__discard){
								p_OnUpdate();
								if(!m__discard){
									p__OnTweenUpdate();
								}
							}
						}
					}
				}
			}
		}
	}
	public void p_OnEndDrag(c_sObject t_sender,float t_startX,float t_startY,float t_endX,float t_endY){
	}
	public final void p__OnEndDrag(c_sObject t_sender,float t_startX,float t_startY,float t_endX,float t_endY){
		if(m___event!=null){
			m___event.p_OnEndDrag(t_sender,t_startX,t_startY,t_endX,t_endY);
		}else {
			if(m___target!=null){
				m___target.p_OnEndDrag(t_sender,t_startX,t_startY,t_endX,t_endY);
			}else {
				p_OnEndDrag(t_sender,t_startX,t_startY,t_endX,t_endY);
			}
		}
	}
	/**
	 * Bezier and position tweens also write x, so they are released before the x tween starts;
	 * relative mode adds t_x to the current x.
	 */
	public final c_Tween p_TransX(int t_x,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransX] object not loaded.");
			return null;
		}
		if(m__tweenBezier!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenBezier);
			m__tweenBezier=null;
		}
		if(m__tweenPosition!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenPosition);
			m__tweenPosition=null;
		}
		if(m__tweenX==null){
			m__tweenX=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenX.m__event=m___event;
		m__tweenX.m__eventid=0;
		m__tweenX.m__targetobj=m___target;
		if(t_absolute){
			m__tweenX.p_Start(this, c_Tween.m_Linear, p_X(), (float)t_x, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenX.p_Start(this, c_Tween.m_Linear, p_X(), (float)t_x+p_X(), t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenX.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenX;
	}
	/**
	 * Converts a percent of the parent's width to whole pixels and tweens x to it: parent width
	 * 320 and 25 give 80. The tween writes x through p_X2, so percent positioning ends.
	 */
	public final c_Tween p_TransPercentX(int t_xp,int t_timer,boolean t_absolute){
		if(p_Parent()==null){
			bb_std_lang.error("[sObject::TransPercentX] Parent = null");
			return null;
		}
		int t_xx=(int)(p_Parent().p_Width()*(float)t_xp/100.0f);
		return p_TransX(t_xx,t_timer,t_absolute);
	}
	public final c_Tween p_TransY(int t_y,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransY] object not loaded.");
			return null;
		}
		if(m__tweenBezier!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenBezier);
			m__tweenBezier=null;
		}
		if(m__tweenPosition!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenPosition);
			m__tweenPosition=null;
		}
		if(m__tweenY==null){
			m__tweenY=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenY.m__event=m___event;
		m__tweenY.m__eventid=1;
		m__tweenY.m__targetobj=m___target;
		if(t_absolute){
			m__tweenY.p_Start(this, c_Tween.m_Linear, p_Y(), (float)t_y, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenY.p_Start(this, c_Tween.m_Linear, p_Y(), (float)t_y+p_Y(), t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenY.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenY;
	}
	public final c_Tween p_TransPercentY(int t_yp,int t_timer,boolean t_absolute){
		if(p_Parent()==null){
			bb_std_lang.error("[sObject::TransPercentY] Parent = null");
			return null;
		}
		int t_yy=(int)(p_Parent().p_Height()*(float)t_yp/100.0f);
		return p_TransY(t_yy,t_timer,t_absolute);
	}
	public final float p_PercentX(){
		return m__xPercent;
	}
	/**
	 * Switches x to percent-of-parent mode and clears the display-percent and margin modes.
	 * Negative values become 0. m__x is computed at once, from the parent's content width when the
	 * parent is type 0 and otherwise from its width: width 400 and 25 give 100. p_PreRender
	 * repeats this on each bound update.
	 */
	public final void p_PercentX2(float t_value){
		if(m__parent==null){
			bb_std_lang.error("[sObject::PercentX] parent = null");
		}
		if(t_value<0.0f){
			t_value=0.0f;
		}
		if(m__usePercentDisplayX){
			m__usePercentDisplayX=false;
		}
		if(!m__usePercentX){
			m__usePercentX=true;
		}
		if(m__useMarginLR!=0){
			m__useMarginLR=0;
			m__marginLRTarget=null;
		}
		m__xPercent=t_value;
		m__boundUpdated=true;
		if(m__parent!=null){
			if(m__parent.m__type==0){
				m__x=(float)m__parent.m__contentWidth*m__xPercent/100.0f;
			}else {
				m__x=m__parent.m__width*m__xPercent/100.0f;
			}
		}
		if(m__parent!=null && m__parent.m__xSortMode!=-1){
			m__parent.m__sortChanged=true;
		}
	}
	public final float p_PercentY(){
		return m__yPercent;
	}
	/**
	 * Vertical twin of p_PercentX2, using the parent's content height or height and the y sort
	 * mode.
	 */
	public final void p_PercentY2(float t_value){
		if(m__parent==null){
			bb_std_lang.error("[sObject::PercentY] parent = null");
		}
		if(t_value<0.0f){
			t_value=0.0f;
		}
		if(m__usePercentDisplayY){
			m__usePercentDisplayY=false;
		}
		if(!m__usePercentY){
			m__usePercentY=true;
		}
		if(m__useMarginTB!=0){
			m__useMarginTB=0;
			m__marginTBTarget=null;
		}
		m__yPercent=t_value;
		m__boundUpdated=true;
		if(m__parent!=null){
			if(m__parent.m__type==0){
				m__y=(float)m__parent.m__contentHeight*m__yPercent/100.0f;
			}else {
				m__y=m__parent.m__height*m__yPercent/100.0f;
			}
		}
		if(m__parent!=null && m__parent.m__ySortMode!=-1){
			m__parent.m__sortChanged=true;
		}
	}
	/**
	 * Ends a touch on this object. A drag layer flings: when the drop came within 500 timer units,
	 * the extra travel is the moved distance divided by four times the drop time, scaled by the
	 * parent's size. Moving -60 in 100 with parent width 320 adds -60/400*320 = -48. The target is
	 * clamped like a drag and tweened over 1.5 times the remaining distance.
	 */
	public final void p__OnTouchDrop(){
		if(m__parent==null){
			bb_std_lang.error("[sObject::_OnTouchDrop] parent = null");
			return;
		}
		m__dragX=0.0f;
		m__dragY=0.0f;
		if(m__dragableLayer){
			if(bb_display.g_Display.m__touch_drop_timer<500){
				float t_ret=(m__xOffset-m__dragSourceX)/(bb_display.g_Display.m__touch_drop_timer*4);
				float t_tx=t_ret*p_Parent().p_Width();
				t_ret=(m__yOffset-m__dragSourceY)/(bb_display.g_Display.m__touch_drop_timer*4);
				float t_ty=t_ret*p_Parent().p_Height();
				float t_tempx=m__xOffset;
				float t_tempy=m__yOffset;
				if((m__flag&1)!=0){
					t_tempx+=t_tx;
					t_tempy+=t_ty;
				}else {
					if((m__flag&2)!=0){
						t_tempx+=t_tx;
					}
					if((m__flag&4)!=0){
						t_tempy+=t_ty;
					}
				}
				if((m__flag&8)!=0){
					if(t_tempx>p_Width()/2.0f){
						t_tempx=p_Width()/2.0f;
					}
					if((float)m__contentWidth+t_tempx<p_Width()-p_Width()/2.0f){
						t_tempx=p_Width()-(float)m__contentWidth-p_Width()/2.0f;
					}
					if(t_tempy>p_Height()/2.0f){
						t_tempy=p_Height()/2.0f;
					}
					if((float)m__contentHeight+t_tempy<p_Height()-p_Height()/2.0f){
						t_tempy=p_Height()-(float)m__contentHeight-p_Height()/2.0f;
					}
				}else {
					if(t_tempx>0.0f){
						t_tempx=0.0f;
					}
					if((float)m__contentWidth+t_tempx<p_Width()){
						t_tempx=p_Width()-(float)m__contentWidth;
					}
					if(t_tempy>0.0f){
						t_tempy=0.0f;
					}
					if((float)m__contentHeight+t_tempy<p_Height()){
						t_tempy=p_Height()-(float)m__contentHeight;
					}
				}
				float t_distance=(float)Math.sqrt((double)((m__xOffset-t_tempx)*(m__xOffset-t_tempx)+(m__yOffset-t_tempy)*(m__yOffset-t_tempy)))*1.5f;
				// With over-scroll allowed, the fling tween raises flag 22 on this object when
				// done, so p__OnEvent snaps the content back inside its bounds.
				if((m__flag&8)!=0){
					p_TransOffset((int)t_tempx,(int)t_tempy,(int)t_distance,true).p_SetTween(c_Tween.m_Linear).p_SetEvent4(22,this);
				}else {
					p_TransOffset((int)t_tempx,(int)t_tempy,(int)t_distance,true).p_SetTween(c_Tween.m_Linear);
				}
			}else {
				// A slow release does not fling; an over-scrolled layer snaps back at once.
				if((m__flag&8)!=0){
					p__OnEvent(this,null,22);
				}
			}
			p__OnEndDrag(this,m__dragSourceX,m__dragSourceY,m__xOffset,m__yOffset);
		}
		// A dropped draggable inside a type-18 parent, handled as c_sCell, looks for another such
		// cell under the drop point among the grandparent's children, last first. Only the first
		// cell hit is tried; if it is enabled, differs from the current cell and accepts the
		// content, the object moves there. Otherwise it tweens back to the current cell's handle
		// percent over 100 timer units.
		if(m__dragable){
			if((m__dragStyle&4)!=0){
				p__RemoveTopMost();
			}
			if(p_Parent()!=null){
				if(p_Parent().m__type==18){
					boolean t_found=false;
					separate0 : {
						if(p_Parent().p_Parent()!=null && p_Parent().p_Parent().m__childs!=null){
							c_BackwardsEnumerator t_=p_Parent().p_Parent().m__childs.p_Backwards().p_ObjectEnumerator();
							while(t_.p_HasNext()){
								c_sObject t_node=t_.p_NextObject();
								if(t_node.m__type==18){
									if(t_node.p__TestHitBound(bb_display.g_Display.m__touch_drop_x1,bb_display.g_Display.m__touch_drop_y1)){
										if(t_node!=p_Parent() && t_node.m__enable==true){
											if(bb_std_lang.as(c_sCell.class,t_node).p_OnContentChange(bb_std_lang.as(c_sCell.class,p_Parent()))){
												bb_std_lang.as(c_sCell.class,t_node).p_Content2(this);
												t_found=true;
											}
										}
										break separate0;
									}
								}
							}
						}
					}
					if(t_found==false){
						p_TransPercentX((int)bb_std_lang.as(c_sCell.class,p_Parent()).m__x_cell_handle,100,true);
						p_TransPercentY((int)bb_std_lang.as(c_sCell.class,p_Parent()).m__y_cell_handle,100,true);
					}
				}
			}
			// Reports the drag's start position and the drop point in parent coordinates.
			p__OnEndDrag(this,m__dragSourceX,m__dragSourceY,p_ConvertRealX(bb_display.g_Display.m__touch_drop_x1,m__parent,false),p_ConvertRealY(bb_display.g_Display.m__touch_drop_y1,m__parent,false));
		}
	}
	/**
	 * Walks up from this object itself, so an object counts as a child of itself.
	 */
	public final boolean p_IsChildOf(c_sObject t_obj){
		c_sObject t_node=this;
		while(t_node!=null){
			if(t_obj==t_node){
				return true;
			}
			t_node=t_node.m__parent;
		}
		return false;
	}
	public boolean p_OnLoadingRender(){
		return true;
	}
	/**
	 * Maps the local rectangle (0,0) to (width,height) through the cached matrix. Identity with tx
	 * 10, ty 20, width 100 and height 50 gives c1 (10,20), c2 (110,20), c4 (10,70) and c3
	 * (110,70). The height vector is added to c2 before c4 receives the translation, so c3 is not
	 * translated twice.
	 */
	public void p_OnCalcBound(){
		m__c_x1=m__m_tx;
		m__c_y1=m__m_ty;
		m__c_x2=m__width*m__m_a+m__m_tx;
		m__c_y2=m__width*m__m_b+m__m_ty;
		m__c_x4=m__height*m__m_c;
		m__c_y4=m__height*m__m_d;
		m__c_x3=m__c_x4+m__c_x2;
		m__c_y3=m__c_y4+m__c_y2;
		m__c_x4+=m__m_tx;
		m__c_y4+=m__m_ty;
	}
	/**
	 * True when at least one corner lies inside the clip rectangle; an object covering the whole
	 * clip with all four corners outside it counts as outside.
	 */
	public final boolean p_IsInScissor_Easy(){
		return (m__c_x1>=m__clip_x && m__c_y1>=m__clip_y && m__c_x1<=m__clip_x+m__clip_w && m__c_y1<=m__clip_y+m__clip_h) || (m__c_x2>=m__clip_x && m__c_y2>=m__clip_y && m__c_x2<=m__clip_x+m__clip_w && m__c_y2<=m__clip_y+m__clip_h) || (m__c_x3>=m__clip_x && m__c_y3>=m__clip_y && m__c_x3<=m__clip_x+m__clip_w && m__c_y3<=m__clip_y+m__clip_h) || (m__c_x4>=m__clip_x && m__c_y4>=m__clip_y && m__c_x4<=m__clip_x+m__clip_w && m__c_y4<=m__clip_y+m__clip_h);
	}
	public void p__OnRender(){
	}
	public void p_OnRender(){
	}
	/**
	 * Sorts when forced or marked dirty; the flag is cleared only when the list has children.
	 */
	public final void p_SortChild(boolean t_force){
		if(m__childs!=null && !m__childs.p_IsEmpty()){
			if(t_force){
				m__childs.p_Sort(1);
			}else {
				if(m__sortChanged){
					m__childs.p_Sort(1);
				}
			}
			m__sortChanged=false;
		}
	}
	/**
	 * Resolves layout before drawing: it inherits dirty bounds from the parent, recomputes percent
	 * position and size, places display-percent positions, applies follow settings, and recomputes
	 * the handle for modes other than 10. The render loops call it just before p_Render for each
	 * visible child.
	 */
	public final void p_PreRender(){
		if(m__parent!=null){
			if(m__parent.m__boundUpdated){
				m__boundUpdated=true;
			}
			if(m__boundUpdated){
				if(m__usePercentX){
					if(m__parent.m__type==0){
						m__x=(float)m__parent.m__contentWidth*m__xPercent/100.0f;
					}else {
						m__x=m__parent.m__width*m__xPercent/100.0f;
					}
					if(m__parent!=null && m__parent.m__xSortMode!=-1){
						m__parent.m__sortChanged=true;
					}
				}
				if(m__usePercentY){
					if(m__parent.m__type==0){
						m__y=(float)m__parent.m__contentHeight*m__yPercent/100.0f;
					}else {
						m__y=m__parent.m__height*m__yPercent/100.0f;
					}
					if(m__parent!=null && m__parent.m__ySortMode!=-1){
						m__parent.m__sortChanged=true;
					}
				}
				// p_Width2 turns percent sizing off, so it is turned back on right after.
				if(m__usePercentWidth){
					if(m__parent.m__type==0){
						p_Width2((float)m__parent.m__contentWidth*m__widthPercent/100.0f);
					}else {
						p_Width2(m__parent.m__width*m__widthPercent/100.0f);
					}
					m__usePercentWidth=true;
				}
				if(m__usePercentHeight){
					if(m__parent.m__type==0){
						p_Height2((float)m__parent.m__contentHeight*m__heightPercent/100.0f);
					}else {
						p_Height2(m__parent.m__height*m__heightPercent/100.0f);
					}
					m__usePercentHeight=true;
				}
			}
			// Display-percent positions are relative to the display's clip rectangle. They are
			// converted from screen into parent coordinates without the handle, then shifted by
			// the parent's handle minus its inner handle. p_X2 clears the display-percent flag,
			// which is why it is set again afterwards.
			if(m__usePercentDisplayX || m__usePercentDisplayY){
				if(m__usePercentDisplayX){
					m__realX=0.0f;
					if(bb_display.g_Display.m__realOffsetX>0){
						p_X2(p_ConvertRealX((float)bb_display.g_Display.m_clipRect.p_width()*m__xPercentDisplay/100.0f+(float)bb_display.g_Display.m__realOffsetX,m__parent,true));
					}else {
						p_X2(p_ConvertRealX((float)bb_display.g_Display.m_clipRect.p_width()*m__xPercentDisplay/100.0f,m__parent,true));
					}
					p_X2(p_X()+(m__parent.m__xHandle-m__parent.m__xInnerHandle));
					m__usePercentDisplayX=true;
				}
				if(m__usePercentDisplayY){
					m__realY=0.0f;
					if(bb_display.g_Display.m__realOffsetY>0){
						p_Y2(p_ConvertRealY((float)bb_display.g_Display.m_clipRect.p_height()*m__yPercentDisplay/100.0f+(float)bb_display.g_Display.m__realOffsetY,m__parent,true));
					}else {
						p_Y2(p_ConvertRealY((float)bb_display.g_Display.m_clipRect.p_height()*m__yPercentDisplay/100.0f,m__parent,true));
					}
					p_Y2(p_Y()+(m__parent.m__yHandle-m__parent.m__yInnerHandle));
					m__usePercentDisplayY=true;
				}
			}
		}
		// Follow settings are applied after percent positioning and win over it. They write fields
		// directly, so unlike the setters they neither mark bounds dirty nor end percent modes.
		// Bits: 1 x, 2 y, 4 both, 8 x scale, 16 y scale, 32 both scales, 64 angle.
		if(m__followObject!=null){
			if((m__followFlag&1)!=0){
				m__x=m__followObject.m__x+m__followX;
			}
			if((m__followFlag&2)!=0){
				m__y=m__followObject.m__y+m__followY;
			}
			if((m__followFlag&4)!=0){
				m__x=m__followObject.m__x+m__followX;
				m__y=m__followObject.m__y+m__followY;
			}
			if((m__followFlag&8)!=0){
				m__xScale=m__followObject.m__xScale;
			}
			if((m__followFlag&16)!=0){
				m__yScale=m__followObject.m__yScale;
			}
			if((m__followFlag&32)!=0){
				m__xScale=m__followObject.m__xScale;
				m__yScale=m__followObject.m__yScale;
			}
			if((m__followFlag&64)!=0){
				m__angle=m__followObject.m__angle;
			}
		}
		// The inner handle is a percent of the object's own size. Handle presets for modes 1 to 9,
		// as (x, y): (w/2,h/2), (0,0), (w/2,0), (w,0), (w,h/2), (w,h), (w/2,h), (0,h), (0,h/2).
		// Width 200, height 100 and mode 5 give (200,50). Mode 11 uses percents of the size, or of
		// m__xPercentHandleW and m__yPercentHandleH when m__usePercentHandle2 is set.
		if(m__boundUpdated){
			m__xInnerHandle=m__width*m__xPercentInnerHandle/100.0f;
			m__yInnerHandle=m__height*m__yPercentInnerHandle/100.0f;
			if(m__handleMode!=10){
				int handleMode=m__handleMode;
				if(handleMode==1){
					m__xHandle=m__width/2.0f;
					m__yHandle=m__height/2.0f;
				}else {
					if(handleMode==2){
						m__xHandle=0.0f;
						m__yHandle=0.0f;
					}else {
						if(handleMode==3){
							m__xHandle=m__width/2.0f;
							m__yHandle=0.0f;
						}else {
							if(handleMode==4){
								m__xHandle=m__width;
								m__yHandle=0.0f;
							}else {
								if(handleMode==5){
									m__xHandle=m__width;
									m__yHandle=m__height/2.0f;
								}else {
									if(handleMode==6){
										m__xHandle=m__width;
										m__yHandle=m__height;
									}else {
										if(handleMode==7){
											m__xHandle=m__width/2.0f;
											m__yHandle=m__height;
										}else {
											if(handleMode==8){
												m__xHandle=0.0f;
												m__yHandle=m__height;
											}else {
												if(handleMode==9){
													m__xHandle=0.0f;
													m__yHandle=m__height/2.0f;
												}else {
													if(handleMode==11){
														if(m__usePercentHandle2){
															m__xHandle=m__xPercentHandleW*m__xPercentHandle/100.0f;
															m__yHandle=m__yPercentHandleH*m__yPercentHandle/100.0f;
														}else {
															m__xHandle=m__width*m__xPercentHandle/100.0f;
															m__yHandle=m__height*m__yPercentHandle/100.0f;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				p_SetHandle2(m__xHandle,m__yHandle,m__handleMode);
			}
		}
	}
	public final float p_ContentHeight(){
		return (float)m__contentHeight;
	}
	/**
	 * Truncated to an int and raised to the object's height when smaller: height 300 with value
	 * 250 stores 300.
	 */
	public final void p_ContentHeight2(float t_value){
		m__contentHeight=(int)t_value;
		if((float)m__contentHeight<m__height){
			m__contentHeight=(int)m__height;
		}
		m__boundUpdated=true;
	}
	public final float p_ContentWidth(){
		return (float)m__contentWidth;
	}
	public final void p_ContentWidth2(float t_value){
		m__contentWidth=(int)t_value;
		if((float)m__contentWidth<m__width){
			m__contentWidth=(int)m__width;
		}
		m__boundUpdated=true;
	}
	/**
	 * Draws this object's content and children under the matrix already set up by p_DirectRender.
	 * With t_extra_call, used for top-most redraws, it saves the graphics state, reinstates this
	 * object's cached matrix and scissor, and restores everything afterwards. p__OnRender draws
	 * before the content offset is applied, and p_OnRender and the children draw after it, so only
	 * they scroll.
	 */
	public void p___DirectRender_Begin(boolean t_extra_call,c_sObject t__root){
		if(t_extra_call){
			bb_graphics.g_PushMatrix();
			bb_graphics.g_PushScissor();
			bb_graphics.g_PushBlend();
			bb_graphics.g_SetMatrix2(m__m_a, m__m_b, m__m_c, m__m_d, m__m_tx, m__m_ty);
			bb_graphics.g_SetScissor(m__clip_x, m__clip_y, m__clip_w, m__clip_h);
			m__boundUpdated=true;
		}
		m__last_rendered=true;
		// With culling on, drawing is skipped when no corner is inside the clip; the cleared flag
		// also makes p_Update skip the subtree.
		if(m__no_render_outside_clipper){
			m__last_rendered=p_IsInScissor_Easy();
		}
		if(m__last_rendered){
			p__OnRender();
			bb_graphics.g_Translate(m__xOffset,m__yOffset);
			p_OnRender();
			// In layout mode, every visible child is placed and prerendered first, then all are
			// drawn. Modes 1, 2 and 4 stack children downward at the left, right or centre; modes
			// 3, 5 and 6 line them up left to right, centred, at the top or at the bottom; mode 7
			// wraps rows. t_pos is an int, so each += truncates: heights 40.6 and 30 with gap 5
			// place children at y 0 and 45 and end at 80.
			if(m__flagH!=0){
				if(m__childs!=null){
					p_SortChild(false);
					int t_pos=0;
					int t_pos1=0;
					int t_lastheight=0;
					c_Node5 t_node=m__childs.p__Begin();
					while(t_node!=null){
						if(!t_node.m__data.m__discard && t_node.m__data.m__visible){
							int childFlag=m__flagH;
							if(childFlag==1){
								t_node.m__data.p_SetHandle3(2);
								t_node.m__data.p_X2(0.0f);
								t_node.m__data.p_Y2((float)t_pos);
								t_pos+=t_node.m__data.p_Height()+m_Gap;
							}else {
								if(childFlag==2){
									t_node.m__data.p_SetHandle3(4);
									t_node.m__data.p_PercentX2(100.0f);
									t_node.m__data.p_Y2((float)t_pos);
									t_pos+=t_node.m__data.p_Height()+m_Gap;
								}else {
									if(childFlag==4){
										t_node.m__data.p_SetHandle3(3);
										t_node.m__data.p_PercentX2(50.0f);
										t_node.m__data.p_Y2((float)t_pos);
										t_pos+=t_node.m__data.p_Height()+m_Gap;
									}else {
										if(childFlag==3){
											t_node.m__data.p_SetHandle3(9);
											t_node.m__data.p_X2((float)t_pos);
											t_node.m__data.p_PercentY2(50.0f);
											t_pos+=t_node.m__data.p_Width()+m_Gap;
										}else {
											if(childFlag==5){
												t_node.m__data.p_SetHandle3(2);
												t_node.m__data.p_X2((float)t_pos);
												t_node.m__data.p_Y2(0.0f);
												t_pos+=t_node.m__data.p_Width()+m_Gap;
											}else {
												if(childFlag==6){
													t_node.m__data.p_SetHandle3(8);
													t_node.m__data.p_X2((float)t_pos);
													t_node.m__data.p_PercentY2(100.0f);
													t_pos+=t_node.m__data.p_Width()+m_Gap;
												}else {
													// In wrap mode, when the next child would reach or
													// pass this object's width, the row restarts at x 0
													// and y grows by the previous child's height plus
													// the gap, not by the tallest in the row. With width
													// 100, children 40 wide and gap 10, the first goes
													// to x 0; the second finds 50+50 >= 100 and starts a
													// new row.
													if(childFlag==7){
														t_node.m__data.p_SetHandle3(2);
														if(t_pos1+(t_node.m__data.p_Width()+m_Gap)>=p_Width()){
															t_pos1=0;
															if(t_node.p__Prev()!=null){
																t_pos+=t_node.p__Prev().m__data.p_Height()+m_Gap;
															}else {
																t_pos+=t_node.m__data.p_Height()+m_Gap;
															}
														}
														t_node.m__data.p_X2((float)t_pos1);
														t_node.m__data.p_Y2((float)t_pos);
														t_pos1+=t_node.m__data.p_Width()+m_Gap;
														t_lastheight=(int)(t_node.m__data.p_Height()+m_Gap);
													}
												}
											}
										}
									}
								}
							}
							t_node.m__data.p_PreRender();
						}
						t_node=t_node.p__Next();
					}
					// The second pass draws only after all positions are set, so a child's
					// p_PreRender never sees a sibling half laid out.
					c_Node5 t_node2=m__childs.p__Begin();
					while(t_node2!=null){
						if(!t_node2.m__data.m__discard && t_node2.m__data.m__visible){
							t_node2.m__data.p_Render(t__root);
						}
						t_node2=t_node2.p__Next();
					}
					// The content size is the final running position; wrap mode adds the height of
					// the last row. The setters keep it no smaller than the view.
					int t_2=m__flagH;
					if(t_2==1){
						p_ContentHeight2((float)t_pos);
					}else {
						if(t_2==2){
							p_ContentHeight2((float)t_pos);
						}else {
							if(t_2==4){
								p_ContentHeight2((float)t_pos);
							}else {
								if(t_2==3){
									p_ContentWidth2((float)t_pos);
								}else {
									if(t_2==5){
										p_ContentWidth2((float)t_pos);
									}else {
										if(t_2==6){
											p_ContentWidth2((float)t_pos);
										}else {
											if(t_2==7){
												p_ContentHeight2((float)(t_pos+t_lastheight));
											}
										}
									}
								}
							}
						}
					}
					// Offsets queued by p_ContentX2 and p_ContentY2 are applied only now, when the
					// laid-out content size is known, and are clamped into view minus content up
					// to 0.
					if(m__yOffsetAsyncNeed){
						m__yOffset=m__yOffsetAsync;
						if(m__yOffset>0.0f){
							m__yOffset=0.0f;
						}
						if(m__yOffset+m__contentHeight<p_Height()){
							m__yOffset=p_Height()-m__contentHeight;
						}
						m__yOffsetAsyncNeed=false;
						m__yOffsetAsync=0.0f;
						m__boundUpdated=true;
					}
					if(m__xOffsetAsyncNeed){
						m__xOffset=m__xOffsetAsync;
						if(m__xOffset>0.0f){
							m__xOffset=0.0f;
						}
						if(m__xOffset+m__contentWidth<p_Width()){
							m__xOffset=p_Width()-m__contentWidth;
						}
						m__xOffsetAsyncNeed=false;
						m__xOffsetAsync=0.0f;
						m__boundUpdated=true;
					}
				}
			}else {
				// Without layout, each child is prerendered and drawn in turn.
				if(m__childs!=null){
					p_SortChild(false);
					c_Node5 t_node3=m__childs.p__Begin();
					while(t_node3!=null){
						if(!t_node3.m__data.m__discard && t_node3.m__data.m__visible){
							t_node3.m__data.p_PreRender();
							t_node3.m__data.p_Render(t__root);
						}
						t_node3=t_node3.p__Next();
					}
				}
			}
		}
		if(t_extra_call){
			bb_graphics.g_PopMatrix();
			bb_graphics.g_PopScissor();
			bb_graphics.g_PopBlend();
			m__boundUpdated=false;
		}
	}
	/**
	 * Builds this object's transform on the graphics matrix stack and draws it. Order: translate
	 * to (t_x, t_y), rotate, scale with flips, record the screen anchor, then shift by the handle.
	 * Blend and matrix are pushed here and popped at the end, so the object cannot change its
	 * parent's graphics state.
	 */
	public void p_DirectRender(float t_x,float t_y,float t_angle,float t_xScale,float t_yScale,float t_r,float t_g,float t_b,float t_a,int t_blend,boolean t__internal_call,int t__handle_mode,c_sObject t__root){
		if(m__loaded==false && p_OnLoadingRender()){
			return;
		}
		// A handle mode other than -1 overrides the stored handle with the same presets as
		// p_PreRender.
		if(t__handle_mode!=-1){
			int handleMode=t__handle_mode;
			if(handleMode==1){
				m__xHandle=m__width/2.0f;
				m__yHandle=m__height/2.0f;
			}else {
				if(handleMode==2){
					m__xHandle=0.0f;
					m__yHandle=0.0f;
				}else {
					if(handleMode==3){
						m__xHandle=m__width/2.0f;
						m__yHandle=0.0f;
					}else {
						if(handleMode==4){
							m__xHandle=m__width;
							m__yHandle=0.0f;
						}else {
							if(handleMode==5){
								m__xHandle=m__width;
								m__yHandle=m__height/2.0f;
							}else {
								if(handleMode==6){
									m__xHandle=m__width;
									m__yHandle=m__height;
								}else {
									if(handleMode==7){
										m__xHandle=m__width/2.0f;
										m__yHandle=m__height;
									}else {
										if(handleMode==8){
											m__xHandle=0.0f;
											m__yHandle=m__height;
										}else {
											if(handleMode==9){
												m__xHandle=0.0f;
												m__yHandle=m__height/2.0f;
											}else {
												if(handleMode==11){
													if(m__usePercentHandle2){
														m__xHandle=m__xPercentHandleW*m__xPercentHandle/100.0f;
														m__yHandle=m__yPercentHandleH*m__yPercentHandle/100.0f;
													}else {
														m__xHandle=m__width*m__xPercentHandle/100.0f;
														m__yHandle=m__height*m__yPercentHandle/100.0f;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			p_SetHandle2(m__xHandle,m__yHandle,t__handle_mode);
		}
		bb_graphics.g_PushBlend();
		bb_graphics.g_SetBlend(t_blend);
		// Each channel equals own colour times inherited global colour times filter times 255,
		// truncated: 1.0 * 0.5 * 1.0 * 255 gives 127. Alpha stays a float from 0 to 1.
		m__color_real_r=(int)(m__color_r*t_r*255.0f*m_CF_r);
		m__color_real_g=(int)(m__color_g*t_g*255.0f*m_CF_g);
		m__color_real_b=(int)(m__color_b*t_b*255.0f*m_CF_b);
		m__color_real_a=m__color_a*t_a*m_CF_a;
		bb_graphics.g_PushMatrix();
		// An object with m__cocoObject set is placed relative to its parent's inner handle point
		// instead of the parent's origin.
		if(m__parent!=null && m__cocoObject){
			bb_graphics.g_Translate(m__parent.m__xInnerHandle+t_x,m__parent.m__yInnerHandle+t_y);
		}else {
			bb_graphics.g_Translate(t_x,t_y);
		}
		if(t_angle!=0.0f){
			// Rotates by 360 minus the angle, so the on-screen direction of turn is the opposite
			// of bb_graphics.g_Rotate's own.
			bb_graphics.g_Rotate(360.0f-t_angle);
		}
		if(m__flipH && m__flipV){
			bb_graphics.g_Scale(-t_xScale,-t_yScale);
		}else {
			if(m__flipH){
				bb_graphics.g_Scale(-t_xScale,t_yScale);
			}else {
				if(m__flipV){
					bb_graphics.g_Scale(t_xScale,-t_yScale);
				}else {
					bb_graphics.g_Scale(t_xScale,t_yScale);
				}
			}
		}
		m__realX=bb_graphics.g_context.m_matrix.m__tx;
		m__realY=bb_graphics.g_context.m_matrix.m__ty;
		m__updated=true;
		bb_graphics.g_Translate(-m__xHandle,-m__yHandle);
		bb_graphics.g_Translate(m__xInnerHandle,m__yInnerHandle);
		m__realInnerX=bb_graphics.g_context.m_matrix.m__tx;
		m__realInnerY=bb_graphics.g_context.m_matrix.m__ty;
		bb_graphics.g_Translate(-m__xInnerHandle,-m__yInnerHandle);
		if(m__visible){
			// The matrix and scissor are captured only for a render coming from p_Render, and only
			// for objects that can need them: touchable and loaded, clipping, type 18, culled, or
			// m__calcBound. The matrix is recopied only when bounds are dirty; the scissor is
			// copied each time.
			if(t__internal_call && (m__touchable && m__loaded || m__clip || m__type==18 || m__no_render_outside_clipper || m__calcBound)){
				if(m__boundUpdated){
					m__m_a=bb_graphics.g_context.m_matrix.m__ix;
					m__m_b=bb_graphics.g_context.m_matrix.m__iy;
					m__m_c=bb_graphics.g_context.m_matrix.m__jx;
					m__m_d=bb_graphics.g_context.m_matrix.m__jy;
					m__m_tx=bb_graphics.g_context.m_matrix.m__tx;
					m__m_ty=bb_graphics.g_context.m_matrix.m__ty;
					p_OnCalcBound();
				}
				m__clip_x=bb_graphics.g_context.m_scissor_x;
				m__clip_y=bb_graphics.g_context.m_scissor_y;
				m__clip_w=bb_graphics.g_context.m_scissor_width;
				m__clip_h=bb_graphics.g_context.m_scissor_height;
			}
			// Clipping narrows the scissor to the box from c1 to c3, cut to the current scissor,
			// and restores the outer scissor after the children are drawn.
			if(m__clip){
				bb_graphics.g_PushScissor();
				float t_x2=bb_graphics.g_context.m_scissor_x+bb_graphics.g_context.m_scissor_width;
				float t_y2=bb_graphics.g_context.m_scissor_y+bb_graphics.g_context.m_scissor_height;
				float t__x1=m__c_x1;
				float t__y1=m__c_y1;
				float t__x2=m__c_x3;
				float t__y2=m__c_y3;
				if(t__x1<bb_graphics.g_context.m_scissor_x){
					t__x1=bb_graphics.g_context.m_scissor_x;
				}
				if(t__y1<bb_graphics.g_context.m_scissor_y){
					t__y1=bb_graphics.g_context.m_scissor_y;
				}
				if(t__x2>t_x2){
					t__x2=t_x2;
				}
				if(t__y2>t_y2){
					t__y2=t_y2;
				}
				m__clip_x=t__x1;
				m__clip_y=t__y1;
				m__clip_w=t__x2-t__x1;
				m__clip_h=t__y2-t__y1;
				bb_graphics.g_SetScissor(m__clip_x, m__clip_y, m__clip_w, m__clip_h);
			}
			// The display's top object is skipped here and drawn later by its ancestor's
			// p__OnEndRender.
			if(bb_display.g_Display.m__topObj!=this){
				p___DirectRender_Begin(false,t__root);
			}
			if(m__clip){
				bb_graphics.g_PopScissor();
			}
		}
		bb_graphics.g_PopMatrix();
		bb_graphics.g_PopBlend();
	}
	public final void p__OnEndRender(){
		if(m__topMostObj!=null){
			m__topMostObj.p___DirectRender_Begin(true,null);
		}
	}
	/**
	 * Sets up the colour filter and inherited colours, then draws through p_DirectRender. An
	 * object with a filter list becomes the filter root for its subtree. Others reset their filter
	 * to 1, and below a root they copy the root's filter unless they sit under one of the objects
	 * in the root's list. Root-level objects use 1 for inherited colour. Shake offsets are added
	 * to the position here.
	 */
	public void p_Render(c_sObject t_root){
		if(m_ColorFilter!=null){
			t_root=this;
		}else {
			m_CF_r=1.0f;
			m_CF_g=1.0f;
			m_CF_b=1.0f;
			m_CF_a=1.0f;
			if(t_root!=null){
				boolean t_found=false;
				c_Enumerator3 t_=t_root.m_ColorFilter.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_sObject t_node=t_.p_NextObject();
					if(p_IsChildOf(t_node)){
						t_found=true;
						break;
					}
				}
				if(!t_found){
					m_CF_r=t_root.m_CF_r;
					m_CF_g=t_root.m_CF_g;
					m_CF_b=t_root.m_CF_b;
					m_CF_a=t_root.m_CF_a;
				}
			}
		}
		if(m__parent==null){
			p_DirectRender(m__x+(float)m__shakeX,m__y+(float)m__shakeY,m__angle,m__xBaseScale*m__xScale,m__yBaseScale*m__yScale,1.0f,1.0f,1.0f,1.0f,m__blend,true,-1,t_root);
		}else {
			m__color_current_global_r=m__parent.m__color_current_global_r*m__color_global_r;
			m__color_current_global_g=m__parent.m__color_current_global_g*m__color_global_g;
			m__color_current_global_b=m__parent.m__color_current_global_b*m__color_global_b;
			m__color_current_global_a=m__parent.m__color_current_global_a*m__color_global_a;
			p_DirectRender(m__x+(float)m__shakeX,m__y+(float)m__shakeY,m__angle,m__xBaseScale*m__xScale,m__yBaseScale*m__yScale,m__color_current_global_r,m__color_current_global_g,m__color_current_global_b,m__color_current_global_a,m__blend,true,-1,t_root);
		}
		// Bounds are clean once drawn; the top-most child recorded on this object is then drawn
		// over everything else in its subtree.
		m__boundUpdated=false;
		p__OnEndRender();
	}
	public final int p_SetRenderableCheck(boolean t_mode){
		m__no_render_outside_clipper=t_mode;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return m__childs==null ? true : m__childs.p_IsEmpty();
	}
	public final void p_SetIdOrder(int t_idMode){
		m__idSortMode=t_idMode;
		if(m__childs==null){
			m__childs=new c_SortableObjectList().m_SortableObjectList_new();
		}
		if(m__idSortMode!=-1){
			m__childs.m__rule3=m__idSortMode;
			m__sortChanged=true;
		}
	}
	/**
	 * Takes channels from 0 to 255: 128 becomes about 0.502, and values past 255 clamp to 1.
	 */
	public final void p_SetRGBColor(float t_r,float t_g,float t_b){
		p_Red2(t_r/255.0f);
		p_Green2(t_g/255.0f);
		p_Blue2(t_b/255.0f);
	}
	public final void p_SetRGBColor2(float t_r,float t_g,float t_b,float t_a){
		p_Red2(t_r/255.0f);
		p_Green2(t_g/255.0f);
		p_Blue2(t_b/255.0f);
		p_Alpha2(t_a);
	}
	/**
	 * Sets width and/or height from a size given for level 1: level 0 doubles it, level 2 halves
	 * it with integer division (15 gives 7), and any other level leaves the size alone.
	 * m__resFlags 0 forces level 1. t_flag 0 sets width, 1 sets height, 3 sets both.
	 */
	public final void p__AutoAdjustByResLevel(int t_size,int t_flag){
		int t_ratio=bb_display.g_Display.m__resLevel;
		if(bb_display.g_Display.m__resFlags==0){
			t_ratio=1;
		}
		int t_2=t_ratio;
		if(t_2==0){
			if(t_flag==0 || t_flag==3){
				p_Width2((float)(t_size*2));
			}
			if(t_flag==1 || t_flag==3){
				p_Height2((float)(t_size*2));
			}
		}else {
			if(t_2==1){
				if(t_flag==0 || t_flag==3){
					p_Width2((float)t_size);
				}
				if(t_flag==1 || t_flag==3){
					p_Height2((float)t_size);
				}
			}else {
				if(t_2==2){
					if(t_flag==0 || t_flag==3){
						p_Width2((float)(t_size/2));
					}
					if(t_flag==1 || t_flag==3){
						p_Height2((float)(t_size/2));
					}
				}
			}
		}
	}
	/**
	 * Checks only this object's own flag; p_Visible also checks every ancestor.
	 */
	public final boolean p_IsVisible(){
		if(!m__loaded){
			return false;
		}
		return m__visible;
	}
	/**
	 * Bezier and position tweens are released only if they are turning the object, since only then
	 * would they overwrite the angle.
	 */
	public final c_Tween p_TransAngle(float t_angle,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::_TransAngle] object not loaded.");
			return null;
		}
		if(m__tweenBezier!=null){
			if(m__tweenBezier.m__adjustangle){
				bb_tween.g_TweenPool.p_GiveBack2(m__tweenBezier);
				m__tweenBezier=null;
			}
		}
		if(m__tweenPosition!=null){
			if(m__tweenPosition.m__adjustangle){
				bb_tween.g_TweenPool.p_GiveBack2(m__tweenPosition);
				m__tweenPosition=null;
			}
		}
		if(m__tweenAngle==null){
			m__tweenAngle=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenAngle.m__event=m___event;
		m__tweenAngle.m__eventid=9;
		m__tweenAngle.m__targetobj=m___target;
		if(t_absolute){
			m__tweenAngle.p_Start(this, c_Tween.m_Linear, p_Angle2(), t_angle, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenAngle.p_Start(this, c_Tween.m_Linear, p_Angle2(), p_Angle2()+t_angle, t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenAngle.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenAngle;
	}
	public final void p_SetClip(boolean t_mode){
		m__clip=t_mode;
		if(m__clip){
			m__boundUpdated=true;
		}
	}
	/**
	 * False when the object is not loaded, or when it or any ancestor is hidden.
	 */
	public final boolean p_Visible(){
		if(!m__loaded){
			return false;
		}
		c_sObject t_node=this;
		while(t_node!=null){
			if(!t_node.m__visible){
				return false;
			}
			t_node=t_node.m__parent;
		}
		return true;
	}
	/**
	 * Returns the queued offset while one waits for the next layout pass, so a read after a write
	 * sees the new value.
	 */
	public final float p_ContentX(){
		return m__xOffsetAsyncNeed ? m__xOffsetAsync : m__xOffset;
	}
	/**
	 * Cancels a running offset tween. With a layout mode, the value is queued until the content
	 * size is known; otherwise it is clamped into width minus contentWidth up to 0 at once: width
	 * 300, content 800 and -600 give -500.
	 */
	public final void p_ContentX2(float t_value){
		if(m__tweenOffset!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenOffset);
			m__tweenOffset=null;
		}
		if(m__flagH!=0){
			m__xOffsetAsyncNeed=true;
			m__xOffsetAsync=t_value;
		}else {
			m__xOffset=t_value;
			if(m__xOffset>0.0f){
				m__xOffset=0.0f;
			}
			if(m__xOffset+m__contentWidth<p_Width()){
				m__xOffset=p_Width()-m__contentWidth;
			}
			m__boundUpdated=true;
		}
	}
	public final float p_ContentY(){
		return m__yOffsetAsyncNeed ? m__yOffsetAsync : m__yOffset;
	}
	public final void p_ContentY2(float t_value){
		if(m__tweenOffset!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenOffset);
			m__tweenOffset=null;
		}
		if(m__flagH!=0){
			m__yOffsetAsyncNeed=true;
			m__yOffsetAsync=t_value;
		}else {
			m__yOffset=t_value;
			if(m__yOffset>0.0f){
				m__yOffset=0.0f;
			}
			if(m__yOffset+m__contentHeight<p_Height()){
				m__yOffset=p_Height()-m__contentHeight;
			}
			m__boundUpdated=true;
		}
	}
	/**
	 * Projects this object's x, or y when t_y is true, into t_parent's space by scaling with each
	 * node and adding each ancestor's position until t_parent is reached. x 10 at scale 1 under an
	 * ancestor at x 20 with scale 2 gives (20+10)*2 = 60. t_parent's own position and scale are
	 * left out, and if t_parent is not an ancestor the walk runs to the root. Handles and rotation
	 * are ignored.
	 */
	public final int p_GetRelationXInParent(c_sObject t_parent,boolean t_y){
		if(t_parent==null){
			bb_std_lang.error("[sObject::GetRelationXInParent] parent = null");
		}
		float t_val=.0f;
		c_sObject t_node=this;
		if(t_y){
			t_val=p_Y()*t_node.m__yScale*t_node.m__yBaseScale;
		}else {
			t_val=p_X()*t_node.m__xScale*t_node.m__xBaseScale;
		}
		while(t_node.m__parent!=null){
			t_node=t_node.m__parent;
			if(t_node==t_parent){
				break;
			}else {
				t_val=(t_y ? (t_node.p_Y()+t_val)*t_node.m__yScale*t_node.m__yBaseScale : (t_node.p_X()+t_val)*t_node.m__xScale*t_node.m__xBaseScale);
			}
		}
		return (int)t_val;
	}
	public final int p_GetRelationYInParent(c_sObject t_parent){
		return p_GetRelationXInParent(t_parent,true);
	}
	public final boolean p_IsLoaded(){
		return m__loaded;
	}
	public final void p_SetBlend(int t_mode){
		m__blend=t_mode;
	}
	public float p_Progress(){
		return m__progress;
	}
	public void p_Progress2(float t_value){
		bb_std_lang.error("[sObject::Progress] pls convert object to progressbar or slider");
	}
	public void p_OnChange(c_sObject t_sender){
	}
	public void p__OnChange(c_sObject t_sender){
		if(m___event!=null){
			m___event.p_OnChange(t_sender);
		}else {
			if(m___target!=null){
				m___target.p_OnChange(t_sender);
			}else {
				p_OnChange(t_sender);
			}
		}
	}
	public final int p_Count(){
		return m__childs==null ? 0 : m__childs.p_Count();
	}
	/**
	 * Returns a cached array of the children, rebuilt only after an add or remove; callers get the
	 * same array object until then.
	 */
	public final c_sObject[] p_Childs(){
		if(m__childs==null){
			bb_std_lang.error("sObject::Childs Empty");
		}
		if(m__arrayChanged){
			m__objectArray=m__childs.p_ToArray();
			m__arrayChanged=false;
		}
		return m__objectArray;
	}
	/**
	 * Depth-first search, this node first, for the first node whose m__uia_actionTag equals the
	 * argument; returns null when none matches.
	 */
	public final c_sObject p__FindByActionTag(int t__actiontag){
		c_sObject t_ret=this;
		if(m__uia_actionTag==t__actiontag){
		}else {
			if(m__childs!=null){
				c_Node5 t_node=m__childs.p__Begin();
				while(t_node!=null){
					t_ret=t_node.m__data.p__FindByActionTag(t__actiontag);
					if(t_ret!=null){
						return t_ret;
					}
					t_node=t_node.p__Next();
				}
				return null;
			}
			t_ret=null;
		}
		return t_ret;
	}
	/**
	 * Same search as p_FindByName, keyed on m_Tag.
	 */
	public final c_sObject p_FindByTag(String t_name,int t_type,int t_index,int t_currentindex){
		c_sObject t_ret=this;
		if(t_type==-2){
			if(m_Tag.compareTo(t_name)==0){
				if(t_currentindex==t_index){
					return t_ret;
				}
				t_currentindex+=1;
			}
		}else {
			if(t_type==m__type && m_Tag.compareTo(t_name)==0){
				if(t_currentindex==t_index){
					return t_ret;
				}
				t_currentindex+=1;
			}
		}
		if(m__childs!=null){
			c_Node5 t_node=m__childs.p__Begin();
			while(t_node!=null){
				t_ret=t_node.m__data.p_FindByTag(t_name,t_type,t_index,t_currentindex);
				if(t_ret!=null){
					return t_ret;
				}
				t_node=t_node.p__Next();
			}
			return null;
		}
		return null;
	}
	/**
	 * Toggles horizontal flip, the same as p_FlipLR; p_DirectRender negates the x scale while it
	 * is set.
	 */
	public final void p_FlipH(){
		m__flipH=m__flipH==false;
		m__boundUpdated=true;
	}
	/**
	 * Switches to handle mode 11, with percents of the object's own size; p_PreRender turns them
	 * into pixels on the next bound update.
	 */
	public final void p_SetPercentHandle(float t_x,float t_y,int t_mode){
		m__xPercentHandle=t_x;
		m__yPercentHandle=t_y;
		m__handleMode=11;
		m__boundUpdated=true;
		m__usePercentHandle2=false;
	}
	public boolean p_Enable(){
		return m__enable;
	}
	/**
	 * Disabling releases focus held by this object; p_Update then skips its touch handling.
	 */
	public void p_Enable2(boolean t_value){
		m__enable=t_value;
		if(m__enable==false && bb_display.g_Display.p_Focus()==this){
			bb_display.g_Display.p_Focus2(null);
		}
	}
	public final void p_SetFocusSnd(c_Sound t__snd){
		m__objsnd=t__snd;
	}
	/**
	 * Releases separate x and y scale tweens, which would compete with this one, then tweens both
	 * scales together.
	 */
	public final c_Tween p_TransScale(float t_scalex,float t_scaley,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransScale] object not loaded.");
			return null;
		}
		if(m__tweenScaleX!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenScaleX);
			m__tweenScaleX=null;
		}
		if(m__tweenScaleY!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenScaleY);
			m__tweenScaleY=null;
		}
		if(m__tweenScale==null){
			m__tweenScale=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenScale.m__event=m___event;
		m__tweenScale.m__eventid=5;
		m__tweenScale.m__targetobj=m___target;
		if(t_absolute){
			m__tweenScale.p_Start2(this, c_Tween.m_Linear, p_ScaleX(), t_scalex, p_ScaleY(), t_scaley, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenScale.p_Start2(this, c_Tween.m_Linear, p_ScaleX(), p_ScaleX()+t_scalex, p_ScaleY(), p_ScaleY()+t_scaley, t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenScale.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenScale;
	}
	/**
	 * Tweens all three channels together, in absolute mode only, with targets on the 0 to 1 scale;
	 * separate channel tweens are released first.
	 */
	public final c_Tween p_TransColor(float t_r,float t_g,float t_b,int t_timer){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransColor] object not loaded.");
			return null;
		}
		if(m__tweenR!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenR);
			m__tweenR=null;
		}
		if(m__tweenG!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenG);
			m__tweenG=null;
		}
		if(m__tweenB!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenB);
			m__tweenB=null;
		}
		if(m__tweenRGB==null){
			m__tweenRGB=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenRGB.m__event=m___event;
		m__tweenRGB.m__eventid=14;
		m__tweenRGB.m__targetobj=m___target;
		m__tweenRGB.p_Start3(this, c_Tween.m_Linear, p_Red(), t_r, p_Green(), t_g, p_Blue(), t_b, t_timer, bb_display.g_Display.m__updateTimer);
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenRGB.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenRGB;
	}
	/**
	 * Copies the selected properties from t_obj once now and again on every p_PreRender; the
	 * offsets apply to position only. The bits match those in p_PreRender. Passing null stops
	 * following.
	 */
	public final int p_FollowObject(c_sObject t_obj,int t_flag,float t_x,float t_y){
		m__followObject=t_obj;
		m__followFlag=t_flag;
		m__followX=t_x;
		m__followY=t_y;
		if(m__followObject!=null){
			if((m__followFlag&1)!=0){
				m__x=m__followObject.m__x+m__followX;
			}
			if((m__followFlag&2)!=0){
				m__y=m__followObject.m__y+m__followY;
			}
			if((m__followFlag&4)!=0){
				m__x=m__followObject.m__x+m__followX;
				m__y=m__followObject.m__y+m__followY;
			}
			if((m__followFlag&8)!=0){
				m__xScale=m__followObject.m__xScale;
			}
			if((m__followFlag&16)!=0){
				m__yScale=m__followObject.m__yScale;
			}
			if((m__followFlag&32)!=0){
				m__xScale=m__followObject.m__xScale;
				m__yScale=m__followObject.m__yScale;
			}
			if((m__followFlag&64)!=0){
				m__angle=m__followObject.m__angle;
			}
		}
		return 0;
	}
	/**
	 * Releases x, y and bezier tweens, which also write position, then tweens x and y together.
	 */
	public final c_Tween p_TransPosition(int t_x,int t_y,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransPosition] object not loaded.");
			return null;
		}
		if(m__tweenX!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenX);
			m__tweenX=null;
		}
		if(m__tweenY!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenY);
			m__tweenY=null;
		}
		if(m__tweenBezier!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenBezier);
			m__tweenBezier=null;
		}
		if(m__tweenPosition==null){
			m__tweenPosition=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenPosition.m__event=m___event;
		m__tweenPosition.m__eventid=2;
		m__tweenPosition.m__targetobj=m___target;
		if(t_absolute){
			m__tweenPosition.p_Start2(this, c_Tween.m_Linear, p_X(), (float)t_x, p_Y(), (float)t_y, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenPosition.p_Start2(this, c_Tween.m_Linear, p_X(), (float)t_x+p_X(), p_Y(), (float)t_y+p_Y(), t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenPosition.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenPosition;
	}
	public final void p_FlipLR(){
		m__flipH=m__flipH==false;
		m__boundUpdated=true;
	}
	/**
	 * Re-adding to the same parent moves this object to the end of the list, so it is drawn last
	 * and gets touch first, unless the sort done at the next render puts it elsewhere.
	 */
	public final void p_ToFront(){
		if(m__parent!=null){
			m__parent.p_AddChild(this);
		}
	}
	/**
	 * Gives the position of this object's anchor in t_obj's local coordinates, using the signed
	 * scales of t_obj and its ancestors plus t_obj's handle. Anchors 50 apart on screen under a
	 * total scale of 2, with handle 5, give 30. t_y selects the vertical axis.
	 */
	public final float p_ConvertX(c_sObject t_obj,boolean t_y){
		if(t_obj==null){
			bb_std_lang.error("[sObject::ConvertX] target = null");
		}
		if(m__updated==false || t_obj.m__updated==false){
			bb_std_lang.error("[sObject::ConvertX] need less one render cycle");
		}
		if(t_obj.m__type==14){
			bb_std_lang.error("[sObject::ConvertX] can't convert to display object");
		}
		float t_scale=1.0f;
		c_sObject t_node=t_obj;
		while(t_node!=null){
			if(t_y){
				t_scale=t_scale*t_node.m__yScale*t_node.m__yBaseScale;
			}else {
				t_scale=t_scale*t_node.m__xScale*t_node.m__xBaseScale;
			}
			t_node=t_node.m__parent;
		}
		return t_y ? (m__realY-t_obj.m__realY)/t_scale+t_obj.m__yHandle : (m__realX-t_obj.m__realX)/t_scale+t_obj.m__xHandle;
	}
	public final float p_ConvertY(c_sObject t_obj){
		return p_ConvertX(t_obj,true);
	}
	public final float p_PercentWidth(){
		return m__widthPercent;
	}
	/**
	 * Switches width to percent of the parent; p_Width2 clears the percent flag, which is why it
	 * is set again afterwards. Negative values become 0.
	 */
	public final void p_PercentWidth2(float t_value){
		if(m__parent==null){
			bb_std_lang.error("[sObject::PercentWidth] parent = null");
		}
		m__widthPercent=t_value<0.0f ? 0.0f : t_value;
		if(m__parent!=null){
			if(m__parent.m__type==0){
				p_Width2((float)m__parent.m__contentWidth*m__widthPercent/100.0f);
			}else {
				p_Width2(m__parent.m__width*m__widthPercent/100.0f);
			}
		}
		m__usePercentWidth=true;
		m__boundUpdated=true;
	}
	public final float p_PercentHeight(){
		return m__heightPercent;
	}
	/**
	 * Vertical twin of p_PercentWidth2, based on the parent's content height or height.
	 */
	public final void p_PercentHeight2(float t_value){
		if(m__parent==null){
			bb_std_lang.error("[sObject::PercentHeight] parent = null");
		}
		m__heightPercent=t_value<0.0f ? 0.0f : t_value;
		if(m__parent!=null){
			if(m__parent.m__type==0){
				p_Height2((float)m__parent.m__contentHeight*m__heightPercent/100.0f);
			}else {
				p_Height2(m__parent.m__height*m__heightPercent/100.0f);
			}
		}
		m__usePercentHeight=true;
		m__boundUpdated=true;
	}
	public final void p_FlipTB(){
		m__flipV=m__flipV==false;
		m__boundUpdated=true;
	}
	/**
	 * Any previous background image is discarded before the new one is created.
	 */
	public final void p_SetBackgroundImage(String t_filename,boolean t_zoom){
		if(m__background_image!=null){
			m__background_image.p_Discard();
			m__background_image=null;
		}
		m__background_image=new c_sImage().m_sImage_new();
		m__background_image.p_Create2(null,0,0,t_filename);
		m__background_image_zoom=t_zoom;
	}
	public final void p_SetBackgroundImage2(c_sSpriteSheet t_sheet,String t_groupname,int t_frame,boolean t_zoom){
		if(m__background_image!=null){
			m__background_image.p_Discard();
			m__background_image=null;
		}
		m__background_image=new c_sImage().m_sImage_new();
		m__background_image.p_Create5(null,0,0,t_sheet,t_groupname,t_frame,false);
		m__background_image_zoom=t_zoom;
	}
	public final void p_SetBackgroundImage3(){
		if(m__background_image!=null){
			m__background_image.p_Discard();
			m__background_image=null;
		}
	}
	/**
	 * Clamps each channel to 0..1 and stores colour as truncated ints from 0 to 255: 0.5 gives
	 * 127.
	 */
	public final int p_SetBackgroundColor(float t_r,float t_g,float t_b,float t_a){
		if(t_r<0.0f){
			t_r=0.0f;
		}
		if(t_r>1.0f){
			t_r=1.0f;
		}
		if(t_g<0.0f){
			t_g=0.0f;
		}
		if(t_g>1.0f){
			t_g=1.0f;
		}
		if(t_b<0.0f){
			t_b=0.0f;
		}
		if(t_b>1.0f){
			t_b=1.0f;
		}
		if(t_a<0.0f){
			t_a=0.0f;
		}
		if(t_a>1.0f){
			t_a=1.0f;
		}
		m__background_r=(int)(t_r*255.0f);
		m__background_g=(int)(t_g*255.0f);
		m__background_b=(int)(t_b*255.0f);
		m__background_a=t_a;
		return 0;
	}
	/**
	 * Hides the background colour by zeroing its alpha; the RGB values are kept.
	 */
	public final int p_SetBackgroundColor2(){
		m__background_a=0.0f;
		return 0;
	}
	public final void p_OnUIWidgetAdd(String t_name,c_sObject t_obj){
	}
	/**
	 * Percent of the object's own size, turned into m__xInnerHandle and m__yInnerHandle by
	 * p_PreRender.
	 */
	public final void p_SetPercentInnerHandle(float t_x,float t_y){
		m__xPercentInnerHandle=t_x;
		m__yPercentInnerHandle=t_y;
		m__boundUpdated=true;
	}
	public final void p_SetDragStyle(int t_mode){
		m__dragStyle=t_mode;
	}
	/**
	 * Argument order is left, top, right, bottom. -1 disables a side, and p__OnTouchUpdate applies
	 * the clamps in parent coordinates.
	 */
	public final void p_SetDragLimit(int t_x,int t_y,int t_x1,int t_y1){
		m__drag_limit_x=t_x;
		m__drag_limit_x1=t_x1;
		m__drag_limit_y=t_y;
		m__drag_limit_y1=t_y1;
	}
	/**
	 * Releases a size tween, which also writes width, before tweening width alone.
	 */
	public final c_Tween p_TransWidth(float t_width,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransWidth] object not loaded.");
			return null;
		}
		if(m__tweenSize!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenSize);
			m__tweenSize=null;
		}
		if(m__tweenWidth==null){
			m__tweenWidth=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenWidth.m__event=m___event;
		m__tweenWidth.m__eventid=6;
		m__tweenWidth.m__targetobj=m___target;
		if(t_absolute){
			m__tweenWidth.p_Start(this, c_Tween.m_Linear, p_Width(), t_width, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenWidth.p_Start(this, c_Tween.m_Linear, p_Width(), p_Width()+t_width, t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenWidth.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenWidth;
	}
	public final void p_OnFinish(c_sObject t_sender){
	}
	public final void p__OnFinish(c_sObject t_sender){
		if(m___event!=null){
			m___event.p_OnFinish(t_sender);
		}else {
			if(m___target!=null){
				m___target.p_OnFinish(t_sender);
			}else {
				p_OnFinish(t_sender);
			}
		}
	}
	/**
	 * Starts a path from the current position with two control points and an end point; relative
	 * mode offsets all three from the current position. x, y and position tweens are released
	 * first, since they also write position.
	 */
	public final c_Tween p_TransBezier(float t_p1x,float t_p1y,float t_p2x,float t_p2y,float t_pex,float t_pey,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransBezier] object not loaded.");
			return null;
		}
		if(m__tweenX!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenX);
			m__tweenX=null;
		}
		if(m__tweenY!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenY);
			m__tweenY=null;
		}
		if(m__tweenPosition!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenPosition);
			m__tweenPosition=null;
		}
		if(m__tweenBezier==null){
			m__tweenBezier=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenBezier.m__event=m___event;
		m__tweenBezier.m__eventid=15;
		m__tweenBezier.m__targetobj=m___target;
		if(t_absolute){
			m__tweenBezier.p_StartBezier(this, m__x, m__y, t_p1x, t_p1y, t_p2x, t_p2y, t_pex, t_pey, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenBezier.p_StartBezier(this, m__x, m__y, m__x+t_p1x, m__y+t_p1y, m__x+t_p2x, m__y+t_p2y, m__x+t_pex, m__y+t_pey, t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenBezier.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenBezier;
	}
	/**
	 * Releases a combined scale tween before tweening x scale alone.
	 */
	public final c_Tween p_TransScaleX(float t_scalex,int t_timer,boolean t_absolute){
		if(!m__loaded){
			bb_std_lang.error("[sObject::TransScaleX] object not loaded.");
			return null;
		}
		if(m__tweenScale!=null){
			bb_tween.g_TweenPool.p_GiveBack2(m__tweenScale);
			m__tweenScale=null;
		}
		if(m__tweenScaleX==null){
			m__tweenScaleX=bb_tween.g_TweenPool.p_Alloc();
		}
		m__tweenScaleX.m__event=m___event;
		m__tweenScaleX.m__eventid=3;
		m__tweenScaleX.m__targetobj=m___target;
		if(t_absolute){
			m__tweenScaleX.p_Start(this, c_Tween.m_Linear, p_ScaleX(), t_scalex, t_timer, bb_display.g_Display.m__updateTimer);
		}else {
			m__tweenScaleX.p_Start(this, c_Tween.m_Linear, p_ScaleX(), p_ScaleX()+t_scalex, t_timer, bb_display.g_Display.m__updateTimer);
		}
		if(!bb_display.g_Display.m__renderCycle){
			m__tweenScaleX.p_Update2(bb_display.g_Display.m__updateTimer);
		}
		return m__tweenScaleX;
	}
}
