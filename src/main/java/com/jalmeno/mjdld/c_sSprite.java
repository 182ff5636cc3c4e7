/*
 * Plays and draws skeletal animations for one sprite, using an animation group taken from a loaded
 * CocoStudio resource or file. Loading is deferred: the chosen group, action and play state are
 * kept in the pending fields, and p__OnLoaded applies them once p__OnUpdate sees the resource
 * report loaded. While playing, p_NextFrame turns the display update timer minus m__startTimer
 * into a time within the action, fires loop and finish events, and poses the bones. Rendering runs
 * p_Render, then p___DirectRender_Begin (ghost trail, then current pose), then p_DirectRender,
 * which saves the outer matrix, records sprite and bone matrices through p__SaveMatrix and draws
 * each visible bone's skin.
 */
package com.jalmeno.mjdld;

class c_sSprite extends c_sObject
{

	c_sAnimationGroup m__aniGroup = null;
	boolean m__resFromRef = false;
	/**
	 * Pending action, play flag and group name, stored while not loaded and applied by
	 * p__OnLoaded.
	 */
	String m__will_action = "";
	boolean m__will_play = false;
	String m__will_group = "";
	c_sCocoStudioAnimation m__resource = null;
	c_IntMap4 m__boneObjMap = ( new c_IntMap4()).m_IntMap_new();
	boolean m__ghostEffect = false;
	c_Deque2 m__ghostDeque = null;
	String m__currentAction = "";
	c_sActionInfo m__action = null;
	/**
	 * -1 means the action has not started yet; the next p_NextFrame sets it to the current update
	 * timer and fires ANIMATION_BEGIN.
	 */
	int m__startTimer = -1;
	/**
	 * Elapsed play time saved by p_Pause, or -1, so that p_Play2 can resume from the same point.
	 */
	int m__continueTimer = -1;
	int m__lastTimer = -1;
	/**
	 * Loop counters; when they differ, p_NextFrame treats the frame as a new loop and then makes
	 * them equal again.
	 */
	int m__cycleCurrent = -1;
	int m__cycleLast = -1;
	boolean m__playing = false;
	c_SortableAnimationObjList m__animationObjList = ( new c_SortableAnimationObjList()).m_SortableAnimationObjList_new();
	boolean m__cycleFinish = false;
	/**
	 * Outer matrix captured by p_DirectRender, reused by p_VirtualDirectRender to repeat the same
	 * transform without drawing.
	 */
	float m__om_a = .0f;
	float m__om_b = .0f;
	float m__om_c = .0f;
	float m__om_d = .0f;
	float m__om_tx = .0f;
	float m__om_ty = .0f;
	/**
	 * Multiplies the action length, so 2.0 doubles the time one cycle spans on the update timer.
	 */
	float m__speed = 1.0f;
	/**
	 * Wait passed to p_TransWait after a non-looping action ends; -1 turns it off.
	 */
	int m__playfinishDiscardTimer = -1;
	/**
	 * Next update time at which a ghost sample may be taken; m__ghostSamples caps how many samples
	 * the deque keeps.
	 */
	int m__ghostTimer = -1;
	int m__ghostDuration = 0;
	int m__ghostSamples = 0;
	public final c_sSprite m_sSprite_new(){
		super.m_sObject_new();
		m__type=10;
		m__finalObject=false;
		m__no_update_each=true;
		p_Identity();
		return this;
	}
	public final void p_ClearGhost(){
		if(m__ghostEffect && m__ghostDeque!=null){
			c_Enumerator10 tv_=m__ghostDeque.p_ObjectEnumerator();
			while(tv_.p_HasNext()){
				tv_.p_NextObject();
			}
			m__ghostDeque.p_Clear2();
		}
	}
	/**
	 * Looks the bone up in the id map filled during loading; before loading it reports an error
	 * and returns null.
	 */
	public final c_sBoneNode p_FindBoneByID(int tv_id){
		if(!m__loaded){
			bb_std_lang.error("[sSprite::FindBoneByName] target not loaded");
			return null;
		}
		return m__boneObjMap.p_Get2(tv_id);
	}
	/**
	 * Resets every animation object's event index to -1 and clears m__cycleFinish, so events of
	 * the coming cycle can fire again.
	 */
	public final void p_CleanupEventFlag(){
		if(!m__loaded){
			bb_std_lang.error("[sSprite::CleanupEventFlag] target not loaded");
			return;
		}
		c_Enumerator11 tv_=m__animationObjList.p_ObjectEnumerator();
		while(tv_.p_HasNext()){
			tv_.p_NextObject().m_eventIndex=-1;
		}
		m__cycleFinish=false;
		return;
	}
	/**
	 * Builds the sprite transform on a pushed matrix: translate, rotate by 360 minus the angle (90
	 * becomes 270), then scale, with each flip negating its axis. m__realX/Y are read before the
	 * handle offset, while m__m_* and the clip values are read after translating by minus the
	 * handle. The handle is added back before the bones save their own matrices, and they start
	 * from unit scale and zero skew. The matrix is popped at the end, so the graphics state is
	 * left unchanged.
	 */
	public final void p__SaveMatrix(float tv_x,float tv_y,float tv_angle,float tv_xScale,float tv_yScale){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(tv_x,tv_y);
		if(tv_angle!=0.0f){
			bb_graphics.g_Rotate(360.0f-tv_angle);
		}
		if(m__flipH && m__flipV){
			bb_graphics.g_Scale(-tv_xScale,-tv_yScale);
		}else{
			if(m__flipH){
				bb_graphics.g_Scale(-tv_xScale,tv_yScale);
			}else{
				if(m__flipV){
					bb_graphics.g_Scale(tv_xScale,-tv_yScale);
				}else{
					bb_graphics.g_Scale(tv_xScale,tv_yScale);
				}
			}
		}
		m__realX=(bb_graphics.g_context.m_matrix.m__tx);
		m__realY=(bb_graphics.g_context.m_matrix.m__ty);
		float tv__boneScaleX=1.0f;
		float tv__boneScaleY=1.0f;
		float tv__boneSkewX=0.0f;
		float tv__boneSkewY=0.0f;
		m__updated=true;
		bb_graphics.g_Translate(-m__xHandle,-m__yHandle);
		m__m_a=(bb_graphics.g_context.m_matrix.m__ix);
		m__m_b=(bb_graphics.g_context.m_matrix.m__iy);
		m__m_c=(bb_graphics.g_context.m_matrix.m__jx);
		m__m_d=(bb_graphics.g_context.m_matrix.m__jy);
		m__m_tx=(bb_graphics.g_context.m_matrix.m__tx);
		m__m_ty=(bb_graphics.g_context.m_matrix.m__ty);
		m__clip_x=(bb_graphics.g_context.m_scissor_x);
		m__clip_y=(bb_graphics.g_context.m_scissor_y);
		m__clip_w=(bb_graphics.g_context.m_scissor_width);
		m__clip_h=(bb_graphics.g_context.m_scissor_height);
		bb_graphics.g_Translate(m__xHandle,m__yHandle);
		if(m__childs!=null){
			for(c_Node5 tv_node=m__childs.p__Begin();tv_node!=null;tv_node=tv_node.p__Next()){
				if(!tv_node.m__data.m__discard){
					(bb_std_lang.as(c_sBoneNode.class,tv_node.m__data)).p__SaveMatrix2(tv__boneScaleX,tv__boneScaleY,tv__boneSkewX,tv__boneSkewY);
				}
			}
		}
		bb_graphics.g_PopMatrix();
	}
	/**
	 * Repeats the render transform without drawing, so bone m__realX/Y match the current pose; it
	 * needs m__om_* from an earlier p_DirectRender.
	 */
	public final void p_VirtualDirectRender(float tv_x,float tv_y,float tv_angle,float tv_xScale,float tv_yScale,float tv_r,float tv_g,float tv_b,float tv_a,int tv_blend,boolean tv__internal_call,int tv__handle_mode){
		if(!m__loaded){
			return;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_SetMatrix2(m__om_a,m__om_b,m__om_c,m__om_d,m__om_tx,m__om_ty);
		p__SaveMatrix(tv_x,tv_y,tv_angle,tv_xScale,tv_yScale);
		p__LoadMatrix();
		// The list is walked from end to start, the same order p_DirectRender draws in; bones with
		// no skin or hidden bones are skipped.
		for(c_Node29 tv_node=m__animationObjList.p__End();tv_node!=null;tv_node=tv_node.p__Prev()){
			if(tv_node.m__data.m_moveObj.m_animationObject.m_skin_count==0){
				continue;
			}
			if(!tv_node.m__data.m_boneObj.m__visible){
				continue;
			}
			tv_node.m__data.m_boneObj.p__LoadMatrix();
			bb_graphics.g_SetMatrix2(m__m_a,m__m_b,m__m_c,m__m_d,bb_graphics.g_context.m_matrix.m__tx,bb_graphics.g_context.m_matrix.m__ty);
			bb_graphics.g_Skew(tv_node.m__data.m_boneObj.m__boneSkewX,-tv_node.m__data.m_boneObj.m__boneSkewY);
			bb_graphics.g_Scale(tv_node.m__data.m_boneObj.m__boneScaleX,tv_node.m__data.m_boneObj.m__boneScaleY);
			tv_node.m__data.m_boneObj.m__realX=(bb_graphics.g_context.m_matrix.m__tx);
			tv_node.m__data.m_boneObj.m__realY=(bb_graphics.g_context.m_matrix.m__ty);
		}
		bb_graphics.g_PopMatrix();
	}
	/**
	 * Refreshes sprite and bone positions before passing the event to p_OnSpriteEvent, so handlers
	 * read positions for the current pose. With a parent, the global colour is the parent's times
	 * this sprite's.
	 */
	public final void p__OnSpriteEvent(c_sObject tv_sender,String tv_name,c_sBoneNode tv_node){
		if(m__parent==null){
			p_VirtualDirectRender(m__x+m__shakeX,m__y+m__shakeY,m__angle,m__xBaseScale*m__xScale,m__yBaseScale*m__yScale,1.0f,1.0f,1.0f,1.0f,m__blend,true,-1);
		}else{
			m__color_current_global_r=(m__parent.m__color_current_global_r*m__color_global_r);
			m__color_current_global_g=(m__parent.m__color_current_global_g*m__color_global_g);
			m__color_current_global_b=(m__parent.m__color_current_global_b*m__color_global_b);
			m__color_current_global_a=(m__parent.m__color_current_global_a*m__color_global_a);
			p_VirtualDirectRender(m__x+m__shakeX,m__y+m__shakeY,m__angle,m__xBaseScale*m__xScale,m__yBaseScale*m__yScale,m__color_current_global_r,m__color_current_global_g,m__color_current_global_b,m__color_current_global_a,m__blend,true,-1);
		}
		p_OnSpriteEvent(tv_sender,tv_name,tv_node);
	}
	/**
	 * With tv_calcOnly true, only the bone pose is recomputed: no loop or finish handling, no
	 * m__lastTimer change, no ghost sample. Looping example: length 1000 and speed 1.5 give
	 * timeLength 1500, so 3200 ms after start it is cycle 2 at time 200.
	 */
	public final void p_NextFrame(boolean tv_calcOnly){
		if(m__startTimer==-1){
			m__startTimer=(int)(bb_display.g_Display.m__updateTimer);
			p__OnSpriteEvent(this,"ANIMATION_BEGIN",null);
			p_CleanupEventFlag();
		}
		float tv_timeLength=m__action.m_length*m__speed;
		float tv_currentTimer=0.0f;
		if(m__action.m_lp){
			m__cycleCurrent=(int)((bb_display.g_Display.m__updateTimer-m__startTimer)/tv_timeLength);
			tv_currentTimer=(bb_display.g_Display.m__updateTimer-m__startTimer)%tv_timeLength;
			// On a new cycle, events the previous cycle left unfired are sent first, unless that
			// cycle already finished. Flags are then reset and bones set to frame 0 before
			// ANIMATION_LOOP_BEGIN.
			if(m__playing && !tv_calcOnly && m__cycleCurrent!=m__cycleLast){
				if(!m__cycleFinish){
					m__aniGroup.p__CheckResidueEvent(m__action,this,tv_timeLength,m__speed);
				}
				p_CleanupEventFlag();
				m__aniGroup.p_UpdateBoneByFrameIndex(m__action,this,0);
				p__OnSpriteEvent(this,"ANIMATION_LOOP_BEGIN",null);
				m__cycleLast=m__cycleCurrent;
			}
		}else{
			// Without looping, the time is not wrapped; once it reaches timeLength, play stops,
			// bones go to frame index -1, ANIMATION_FINISH fires and a delayed discard may be
			// scheduled.
			tv_currentTimer=(bb_display.g_Display.m__updateTimer-m__startTimer);
			if(m__playing && !tv_calcOnly){
				if(tv_currentTimer>=tv_timeLength){
					if(!m__cycleFinish){
						m__aniGroup.p__CheckResidueEvent(m__action,this,tv_timeLength,m__speed);
					}
					m__playing=false;
					m__aniGroup.p_UpdateBoneByFrameIndex(m__action,this,-1);
					p__OnSpriteEvent(this,"ANIMATION_FINISH",null);
					if(m__playfinishDiscardTimer!=-1){
						p_TransWait(m__playfinishDiscardTimer).p_SetFinishDiscard(0);
					}
				}
			}
		}
		if(!tv_calcOnly){
			m__lastTimer=(int)(tv_currentTimer);
		}
		m__aniGroup.p_UpdateBone(m__action,this,tv_currentTimer,m__speed,!tv_calcOnly,-2);
		// One sample is taken at most every m__ghostDuration ms; once the deque holds more than
		// m__ghostSamples, the first one is dropped.
		if(m__ghostEffect && !tv_calcOnly && bb_display.g_Display.m__updateTimer>m__ghostTimer){
			m__ghostTimer=bb_display.g_Display.m__updateTimer+m__ghostDuration;
			c_sGhostEffectPosition tv_current=(new c_sGhostEffectPosition()).m_sGhostEffectPosition_new();
			tv_current.m__x=m__x;
			tv_current.m__y=m__y;
			tv_current.m__xScale=m__xScale;
			tv_current.m__yScale=m__yScale;
			tv_current.m__angle=m__angle;
			tv_current.m__timer=(int)(tv_currentTimer);
			tv_current.m__current=bb_display.g_Display.m__updateTimer;
			m__ghostDeque.p_PushLast2(tv_current);
			if(m__ghostDeque.p_Length()>m__ghostSamples){
				m__ghostDeque.p_PopFirst();
			}
		}
	}
	/**
	 * Before loading, it only polls the resource (or, with no resource, the animation group) and
	 * calls p__OnLoaded when ready; frames advance only once loaded and playing.
	 */
	public final void p__OnUpdate(){
		if(!m__loaded){
			if(m__resource!=null){
				if(m__resource.p_IsLoaded()!=0){
					p__OnLoaded();
				}
			}else{
				if(m__aniGroup!=null){
					if(m__aniGroup.p_IsLoaded()!=0){
						p__OnLoaded();
					}
				}
			}
			return;
		}
		if(m__playing){
			p_NextFrame(false);
		}
	}
	/**
	 * tv_cycle is not read. A paused sprite resumes at its elapsed time: paused after 600 ms and
	 * resumed at 5000, startTimer becomes 4400. Outside the render cycle, an update runs at once
	 * so the first frame is computed.
	 */
	public final void p_Play2(int tv_cycle){
		if(!m__loaded){
			m__will_play=true;
			return;
		}
		if(!m__playing){
			if(m__continueTimer!=-1){
				m__startTimer=bb_display.g_Display.m__updateTimer-m__continueTimer;
			}else{
				m__startTimer=-1;
			}
			m__playing=true;
			m__continueTimer=-1;
		}
		if(!bb_display.g_Display.m__renderCycle){
			p__OnUpdate();
		}
	}
	/**
	 * Resets all timers and stops play. If the name equals the current action, m__action is kept
	 * and only event flags are cleared; a new name is looked up and initialised. Without play, the
	 * bones are posed at time 0.
	 */
	public final void p_SetAction(String tv_actionname,boolean tv_play){
		if(!m__loaded){
			m__will_action=tv_actionname;
			m__will_play=tv_play;
			return;
		}
		if(m__aniGroup==null){
			bb_std_lang.error("[sSprite::Play] _aniGroup = null");
			return;
		}
		p_ClearGhost();
		if(m__currentAction.compareTo(tv_actionname)!=0){
			m__action=m__aniGroup.p_FindAction(tv_actionname);
		}
		m__startTimer=-1;
		m__continueTimer=-1;
		m__lastTimer=-1;
		m__cycleCurrent=0;
		m__cycleLast=0;
		m__playing=false;
		if(m__action==null){
			bb_std_lang.error("[sSprite::Play] can't find action name ->"+tv_actionname);
			return;
		}
		if(m__currentAction.compareTo(tv_actionname)!=0){
			m__aniGroup.p_InitAction(m__action,this);
			m__currentAction=tv_actionname;
		}else{
			p_CleanupEventFlag();
		}
		if(tv_play){
			p_Play2(-1);
		}else{
			m__aniGroup.p_UpdateBone(m__action,this,0.0f,m__speed,true,-2);
		}
	}
	/**
	 * Takes the named group from the resource, or its default group when no name was given.
	 * Objects are initialised, then the pending action is set or, with none, all objects are
	 * hidden, before the create and loaded callbacks run.
	 */
	public final void p__OnLoaded(){
		m__loaded=true;
		if(m__resource!=null){
			if(m__will_group.compareTo("")==0){
				m__aniGroup=m__resource.p_GetAnimationGroup(m__resource.p_GetDefaultAnimationGroup());
			}else{
				m__aniGroup=m__resource.p_GetAnimationGroup(m__will_group);
			}
		}
		if(m__aniGroup==null){
			bb_std_lang.error("[sSprite::Create] can't found animation group ->"+m__will_group);
			return;
		}
		m__aniGroup.p_InitAnimationObject(this);
		if(m__will_action.compareTo("")!=0){
			p_SetAction(m__will_action,m__will_play);
		}else{
			m__aniGroup.p_HiddenAllObject(this);
		}
		p__OnCreate();
		p_OnCreate();
		p_OnLoaded();
		m__boundUpdated=true;
	}
	/**
	 * Loads the group from a file and owns it, so p__OnDiscard will discard it. Returns null when
	 * loading is not finished, but the sprite keeps its pending state and p__OnUpdate completes
	 * loading later.
	 */
	public final c_sSprite p_Create10(c_sObject tv_father,int tv_x,int tv_y,String tv_animationfile,String tv_groupname,String tv_actionname){
		p_Parent2(tv_father);
		p_SetPosition(tv_x,tv_y);
		m__aniGroup=bb_cocostudioanimation.g_LoadCocoStudioAnimation(tv_animationfile);
		m__resFromRef=false;
		m__will_action=tv_actionname;
		m__will_play=true;
		m__will_group=tv_groupname;
		if(m__aniGroup.p_IsLoaded()!=0){
			p__OnLoaded();
		}else{
			return null;
		}
		return this;
	}
	/**
	 * Uses a shared resource that p__OnDiscard does not discard; like p_Create10, it returns null
	 * until the resource is loaded.
	 */
	public final c_sSprite p_Create11(c_sObject tv_father,int tv_x,int tv_y,c_sCocoStudioAnimation tv_animation,String tv_groupname,String tv_actionname){
		p_Parent2(tv_father);
		p_SetPosition(tv_x,tv_y);
		m__resource=tv_animation;
		m__resFromRef=true;
		m__will_action=tv_actionname;
		m__will_play=true;
		m__will_group=tv_groupname;
		if(m__resource.p_IsLoaded()!=0){
			p__OnLoaded();
		}else{
			return null;
		}
		return this;
	}
	public final void p_SetPlayFinishDiscard(int tv_timer){
		m__playfinishDiscardTimer=tv_timer;
	}
	public final void p_SetSpeed(float tv_speed){
		m__speed=tv_speed;
	}
	public final float p_Red(){
		return m__color_r;
	}
	/**
	 * Clamps to the range 0 to 1 (1.4 becomes 1.0) and copies the clamped value into the global
	 * red used for children; the green, blue and alpha setters below work the same way.
	 */
	public final void p_Red2(float tv_value){
		if(tv_value<0.0f){
			m__color_r=0.0f;
		}else{
			if(tv_value>1.0f){
				m__color_r=1.0f;
			}else{
				m__color_r=(tv_value);
				m__color_global_r=(tv_value);
			}
		}
		m__color_global_r=m__color_r;
	}
	public final float p_Green(){
		return m__color_g;
	}
	public final void p_Green2(float tv_value){
		if(tv_value<0.0f){
			m__color_g=0.0f;
		}else{
			if(tv_value>1.0f){
				m__color_g=1.0f;
			}else{
				m__color_g=(tv_value);
				m__color_global_g=(tv_value);
			}
		}
		m__color_global_g=m__color_g;
	}
	public final float p_Blue(){
		return m__color_b;
	}
	public final void p_Blue2(float tv_value){
		if(tv_value<0.0f){
			m__color_b=0.0f;
		}else{
			if(tv_value>1.0f){
				m__color_b=1.0f;
			}else{
				m__color_b=(tv_value);
				m__color_global_b=(tv_value);
			}
		}
		m__color_global_b=m__color_b;
	}
	public final float p_Alpha(){
		return m__color_a;
	}
	public final void p_Alpha2(float tv_value){
		if(tv_value<0.0f){
			m__color_a=0.0f;
		}else{
			if(tv_value>1.0f){
				m__color_a=1.0f;
			}else{
				m__color_a=(tv_value);
				m__color_global_a=(tv_value);
			}
		}
		m__color_global_a=m__color_a;
	}
	/**
	 * Discards the animation group only when this sprite loaded it, then discards any bones not
	 * yet discarded and drops the bone map, animation list and ghost deque. The sprite can't be
	 * updated or rendered after this.
	 */
	public final void p__OnDiscard(){
		if(!m__resFromRef){
			m__aniGroup.p_Discard();
		}
		m__resource=null;
		m__aniGroup=null;
		c_ValueEnumerator18 tv_=m__boneObjMap.p_Values().p_ObjectEnumerator();
		while(tv_.p_HasNext()){
			c_sBoneNode tv_nBoneObj=tv_.p_NextObject();
			if(!tv_nBoneObj.m__discard){
				tv_nBoneObj.p_Discard();
			}
		}
		m__boneObjMap.p_Clear2();
		m__boneObjMap=null;
		if(m__animationObjList!=null){
			for(c_Node29 tv_node=m__animationObjList.p__Begin();tv_node!=null;tv_node=tv_node.p__Next()){
				tv_node.m__data=null;
			}
			m__animationObjList.p_Clear2();
			m__animationObjList=null;
		}
		p_ClearGhost();
		m__ghostDeque=null;
	}
	/**
	 * Draws only when loaded or when p_OnLoadingRender returns false; blend and matrix are pushed
	 * and popped around the drawing.
	 */
	public final void p_DirectRender(float x,float y,float angle,float xScale,float yScale,float r,float g,float b,float a,int blend,boolean _internal_call,int _handle_mode,c_sObject _root){
		if(m__loaded || !p_OnLoadingRender()){
			bb_graphics.g_PushBlend();
			bb_graphics.g_SetBlend(blend);
			bb_graphics.g_PushMatrix();
			m__om_a=(bb_graphics.g_context.m_matrix.m__ix);
			m__om_b=(bb_graphics.g_context.m_matrix.m__iy);
			m__om_c=(bb_graphics.g_context.m_matrix.m__jx);
			m__om_d=(bb_graphics.g_context.m_matrix.m__jy);
			m__om_tx=(bb_graphics.g_context.m_matrix.m__tx);
			m__om_ty=(bb_graphics.g_context.m_matrix.m__ty);
			p__SaveMatrix(x,y,angle,xScale,yScale);
			if((m__touchable && m__loaded) || m__clip){
				p_OnCalcBound();
			}
			p__LoadMatrix();
			// Bones are drawn from the end of the list to its start, so the order of
			// m__animationObjList sets which skin is drawn on top.
			for(c_Node29 tv_node=m__animationObjList.p__End();tv_node!=null;tv_node=tv_node.p__Prev()){
				if(tv_node.m__data.m_moveObj.m_animationObject.m_skin_count==0){
					continue;
				}
				if(!tv_node.m__data.m_boneObj.m__visible){
					continue;
				}
				tv_node.m__data.m_boneObj.p__LoadMatrix();
				if(tv_node.m__data.m_boneObj.m__touchable){
					tv_node.m__data.m_boneObj.p_OnCalcBound();
				}
				c_sAnimationObjectSkinNode tv_skinnode=null;
				// With one skin, the single skin is used; otherwise the bone's m__indexSkin picks
				// from the skin list.
				if(tv_node.m__data.m_moveObj.m_animationObject.m_skin_count==1){
					tv_skinnode=tv_node.m__data.m_moveObj.m_animationObject.m_skin;
				}else{
					tv_skinnode=tv_node.m__data.m_moveObj.m_animationObject.m_skinList.p_Get2(tv_node.m__data.m_boneObj.m__indexSkin);
				}
				if(tv_skinnode.m__frame.m_parent.p_IsLoaded()!=0){
					// The handle places the skin's anchor in the trimmed frame: a source width of
					// 100, percentx 0.5 and bound x 10 give x 40. Y uses 1 minus percenty, which
					// flips the vertical axis.
					tv_skinnode.m__frame.m_parent.m__image.p_SetHandle((float)tv_skinnode.m__frame.m_sourceWidth*tv_skinnode.m_skin_percentx-tv_skinnode.m__frame.m_boundSource.p_x(),(float)tv_skinnode.m__frame.m_sourceHeight*(1.0f-tv_skinnode.m_skin_percenty)-tv_skinnode.m__frame.m_boundSource.p_y());
					// Final colour is bone colour times passed colour times sprite colour times
					// filter factor, scaled to 0..255; alpha is the same product without the 255.
					bb_graphics.g_SetColor3(tv_node.m__data.m_boneObj.m__color_r*r*255.0f*m__color_r*m_CF_r,tv_node.m__data.m_boneObj.m__color_g*g*255.0f*m__color_g*m_CF_g,tv_node.m__data.m_boneObj.m__color_b*b*255.0f*m__color_b*m_CF_b);
					bb_graphics.g_SetAlpha(tv_node.m__data.m_boneObj.m__color_a*a*m__color_a*m_CF_a);
					bb_graphics.g_SetMatrix2(m__m_a,m__m_b,m__m_c,m__m_d,bb_graphics.g_context.m_matrix.m__tx,bb_graphics.g_context.m_matrix.m__ty);
					bb_graphics.g_Skew(tv_node.m__data.m_boneObj.m__boneSkewX,-tv_node.m__data.m_boneObj.m__boneSkewY);
					bb_graphics.g_Scale(tv_node.m__data.m_boneObj.m__boneScaleX,tv_node.m__data.m_boneObj.m__boneScaleY);
					bb_graphics.g_DrawImageRect2(tv_skinnode.m__frame.m_parent.m__image,(float)tv_skinnode.m_skin_x,(float)tv_skinnode.m_skin_y,(int)tv_skinnode.m__frame.m_boundClipper.p_x(),(int)tv_skinnode.m__frame.m_boundClipper.p_y(),(int)tv_skinnode.m__frame.m_boundClipper.p_width(),(int)tv_skinnode.m__frame.m_boundClipper.p_height(),-tv_skinnode.m_skin_angle,tv_skinnode.m_skin_cx,tv_skinnode.m_skin_cy,0);
					// A visible object bound to the bone is rendered inside the bone's transform,
					// so it follows the bone.
					if(tv_node.m__data.m_boneObj.m__bindObject!=null){
						if(tv_node.m__data.m_boneObj.m__bindObject.m__visible){
							tv_node.m__data.m_boneObj.m__bindObject.p_PreRender();
							tv_node.m__data.m_boneObj.m__bindObject.p_Render(_root);
						}
					}
				}
			}
			bb_graphics.g_PopMatrix();
			bb_graphics.g_PopBlend();
		}
	}
	/**
	 * With _extra_call true, the matrix and scissor stored by p_Render are restored first and
	 * popped at the end.
	 */
	public final void p___DirectRender_Begin(boolean _extra_call,c_sObject _root){
		if(_extra_call){
			bb_graphics.g_PushMatrix();
			bb_graphics.g_PushScissor();
			bb_graphics.g_SetMatrix2(m__m_a,m__m_b,m__m_c,m__m_d,m__m_tx,m__m_ty);
			bb_graphics.g_SetScissor(m__clip_x,m__clip_y,m__clip_w,m__clip_h);
			m__boundUpdated=true;
		}
		// Each ghost sample reposes the bones at its stored time and is drawn with rising alpha:
		// with 4 samples, the piece is 0.2, so alphas are 0, 0.2, 0.4 and 0.6. An empty deque runs
		// no loop pass.
		if(m__ghostEffect){
			int tv_count=0;
			float tv_piece=0.80f/(float)m__ghostDeque.p_Length();
			c_Enumerator10 tv_=m__ghostDeque.p_ObjectEnumerator();
			while(tv_.p_HasNext()){
				c_sGhostEffectPosition tv_node=tv_.p_NextObject();
				m__aniGroup.p_UpdateBone(m__action,this,tv_node.m__timer,m__speed,true,-2);
				p_DirectRender(tv_node.m__x,tv_node.m__y,tv_node.m__angle,tv_node.m__xScale,tv_node.m__yScale,1.0f,1.0f,1.0f,(float)tv_count*tv_piece,0,false,-1,null);
				tv_count+=1;
			}
		}
		// The pose is recomputed for the current time because ghost drawing changed the bones, and
		// also so drawing matches the timer between updates.
		if(m__playing){
			p_NextFrame(true);
		}
		if(m__parent==null){
			p_DirectRender(m__x+m__shakeX,m__y+m__shakeY,m__angle,m__xBaseScale*m__xScale,m__yBaseScale*m__yScale,1.0f,1.0f,1.0f,1.0f,m__blend,true,-1,_root);
		}else{
			m__color_current_global_r=(m__parent.m__color_current_global_r*m__color_global_r);
			m__color_current_global_g=(m__parent.m__color_current_global_g*m__color_global_g);
			m__color_current_global_b=(m__parent.m__color_current_global_b*m__color_global_b);
			m__color_current_global_a=(m__parent.m__color_current_global_a*m__color_global_a);
			p_DirectRender(m__x+m__shakeX,m__y+m__shakeY,m__angle,m__xBaseScale*m__xScale,m__yBaseScale*m__yScale,m__color_current_global_r,m__color_current_global_g,m__color_current_global_b,m__color_current_global_a,m__blend,true,-1,_root);
		}
		m__boundUpdated=false;
		if(_extra_call){
			bb_graphics.g_PopMatrix();
			bb_graphics.g_PopScissor();
			m__boundUpdated=false;
		}
	}
	/**
	 * An object with a colour filter becomes the root for its subtree. Otherwise the factors start
	 * at 1 and are taken from the root, unless this sprite is a child of one of the root's filter
	 * objects.
	 */
	public final void p_Render(c_sObject _root){
		if(m_ColorFilter!=null){
			_root=this;
		}else{
			m_CF_r=1.0f;
			m_CF_g=1.0f;
			m_CF_b=1.0f;
			m_CF_a=1.0f;
			if(_root!=null){
				boolean tv_found=false;
				c_Enumerator3 tv_=_root.m_ColorFilter.p_ObjectEnumerator();
				while(tv_.p_HasNext()){
					c_sObject tv_chain=tv_.p_NextObject();
					if(p_IsChildOf(tv_chain)){
						tv_found=true;
						break;
					}
				}
				if(!tv_found){
					m_CF_r=_root.m_CF_r;
					m_CF_g=_root.m_CF_g;
					m_CF_b=_root.m_CF_b;
					m_CF_a=_root.m_CF_a;
				}
			}
		}
		// For the top object, only the current matrix and scissor are stored here; drawing happens
		// later through p___DirectRender_Begin with _extra_call true.
		if(bb_display.g_Display.m__topObj==this){
			m__m_a=(bb_graphics.g_context.m_matrix.m__ix);
			m__m_b=(bb_graphics.g_context.m_matrix.m__iy);
			m__m_c=(bb_graphics.g_context.m_matrix.m__jx);
			m__m_d=(bb_graphics.g_context.m_matrix.m__jy);
			m__m_tx=(bb_graphics.g_context.m_matrix.m__tx);
			m__m_ty=(bb_graphics.g_context.m_matrix.m__ty);
			m__clip_x=(bb_graphics.g_context.m_scissor_x);
			m__clip_y=(bb_graphics.g_context.m_scissor_y);
			m__clip_w=(bb_graphics.g_context.m_scissor_width);
			m__clip_h=(bb_graphics.g_context.m_scissor_height);
		}else{
			p___DirectRender_Begin(false,_root);
		}
	}
	public final String p_GetCurrentAction(){
		return m__currentAction;
	}
	/**
	 * Saves elapsed time for p_Play2 to resume from; if the action never started, resuming starts
	 * it from the beginning.
	 */
	public final void p_Pause(){
		if(!m__loaded){
			m__will_play=false;
			return;
		}
		if(m__playing){
			m__playing=false;
			if(m__startTimer==-1){
				m__continueTimer=-1;
			}else{
				m__continueTimer=bb_display.g_Display.m__updateTimer-m__startTimer;
			}
		}
	}
	public final c_sBoneNode p_FindBoneByName(String tv_name){
		if(!m__loaded){
			bb_std_lang.error("[sSprite::FindBoneByName] target not loaded");
			return null;
		}
		return bb_std_lang.as(c_sBoneNode.class,p_FindByName(tv_name,15,0,0));
	}
	/**
	 * Enabling keeps an existing deque but empties it; disabling drops the deque. The sample timer
	 * is reset, so the next playing update takes a sample.
	 */
	public final void p_SetGhost(boolean tv_enable,int tv_duration,int tv_samplecount){
		m__ghostEffect=tv_enable;
		m__ghostSamples=tv_samplecount;
		m__ghostDuration=tv_duration;
		m__ghostTimer=-1;
		if(tv_enable){
			if(m__ghostDeque==null){
				m__ghostDeque=(new c_Deque2()).m_Deque_new();
			}else{
				p_ClearGhost();
			}
		}else{
			if(m__ghostDeque!=null){
				p_ClearGhost();
				m__ghostDeque=null;
			}
		}
		return;
	}
}
