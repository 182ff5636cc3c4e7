/*
 * Implements a particle emitter that spawns pooled particles from one image or one sprite-sheet
 * frame, moves them each frame, and draws them relative to its own position. A Create method sets
 * the parent, position and resource, and calls _OnLoaded at once if the resource is ready;
 * otherwise _OnUpdate keeps checking until it is. Rendering drives the simulation: _OnRender calls
 * ParticleUpdate, which measures elapsed time from the display update timer, emits particles
 * through AddParticle and InitParticle, moves live ones and returns expired ones to the global
 * pool. Start4 must run before anything is emitted, and Stop only ends emission. The static
 * scratch vectors _radial, _tangential and _tmp are shared by every emitter.
 */
package com.jalmeno.mjdld;

class c_sParticleEmitter extends c_sObject
{
	c_sParticleVector m_position=null;
	c_sParticleVector m_positionVariance=null;
	c_sParticleVector m_size=null;
	c_sParticleVector m_sizeVariance=null;
	c_sParticleVector m_endSize=null;
	c_sParticleVector m_endSizeVariance=null;
	c_sParticleVector m_gravity=null;
	c_Color m_startColor=null;
	c_Color m_startColorVariance=null;
	c_Color m_endColor=null;
	c_Color m_endColorVariance=null;
	/**
	 * Emission time in seconds. A value of -1 means the emitter runs until it is stopped, which is
	 * how ParticleUpdate tests it.
	 */
	float m_duration=.0f;
	/**
	 * A value of 2 selects the radial orbit motion in ParticleUpdate. Any other value uses gravity
	 * plus radial and tangential acceleration.
	 */
	int m_emitterType=0;
	/**
	 * Set once a one-shot burst has been emitted, so the burst fires only once per Start4.
	 */
	boolean m__alreadyShot=false;
	/**
	 * When true, _OnDiscard leaves the sprite sheet to its owner. Only Create31 builds its own
	 * sheet, so only it clears this flag.
	 */
	boolean m__resFromRef=false;
	c_Image m__image=null;
	c_sSpriteFrame m__frame=null;
	c_sSpriteSheet m__spriteSheet=null;
	/**
	 * Must run before any Create method or preset, because it allocates the vectors and colors
	 * that InitParticle and EasyFire0 write into. Sizes default to 1 with zero variance, and
	 * _loaded stays false until _OnLoaded runs.
	 */
	public final c_sParticleEmitter m_sParticleEmitter_new(){
		super.m_sObject_new();
		this.m_position=(new c_sParticleVector().m_sParticleVector_new2());
		this.m_positionVariance=(new c_sParticleVector().m_sParticleVector_new2());
		this.m_size=(new c_sParticleVector().m_sParticleVector_new(1.0f,1.0f));
		this.m_sizeVariance=(new c_sParticleVector().m_sParticleVector_new2());
		this.m_endSize=(new c_sParticleVector().m_sParticleVector_new(1.0f,1.0f));
		this.m_endSizeVariance=(new c_sParticleVector().m_sParticleVector_new2());
		this.m_gravity=(new c_sParticleVector().m_sParticleVector_new2());
		this.m_startColor=(new c_Color().m_Color_new5());
		this.m_startColorVariance=(new c_Color().m_Color_new(0.0f,0.0f,0.0f,0.0f));
		this.m_endColor=(new c_Color().m_Color_new5());
		this.m_endColorVariance=(new c_Color().m_Color_new(0.0f,0.0f,0.0f,0.0f));
		this.m_duration=0.01f;
		this.m_emitterType=1;
		this.m__alreadyShot=false;
		this.m__type=11;
		this.m__finalObject=true;
		this.m__loaded=false;
		this.p_Identity();
		return this;
	}
	float m_particleLifeSpan=.0f;
	float m_particleLifeSpanVariance=.0f;
	/**
	 * In continuous mode this is particles per second. In one-shot mode it caps the burst size.
	 * Zero or less disables emission entirely.
	 */
	int m_emissionRate=0;
	/**
	 * Defaults to 0, so AddParticle refuses every particle until a preset or the caller raises it.
	 */
	int m_maxParticles=0;
	boolean m_oneShot=false;
	float m_emitDelay=.0f;
	float m_radialAcceleration=.0f;
	float m_radialAccelVariance=.0f;
	float m_tangentialAcceleration=.0f;
	float m_tangentialAccelVariance=.0f;
	float m_speed=.0f;
	float m_speedVariance=.0f;
	boolean m_scaleUniform=false;
	float m_angle=.0f;
	float m_angleVariance=.0f;
	float m_rotationStart=.0f;
	float m_rotationStartVariance=.0f;
	float m_rotationEnd=.0f;
	float m_rotationEndVariance=.0f;
	boolean m_active=false;
	/**
	 * Display update timer value, in milliseconds, at the previous ParticleUpdate. Each frame's
	 * delta is measured from it.
	 */
	int m_lastTime=0;
	float m_elapsedTime=.0f;
	/**
	 * Seconds accumulated but not yet turned into particles in continuous mode.
	 */
	float m_emitCounter=.0f;
	/**
	 * Kept equal to the length of Particles by AddParticle, Halt and the removal branch of
	 * ParticleUpdate.
	 */
	int m_particleCount=0;
	c_List64 m_Particles=new c_List64().m_List_new();
	/**
	 * Returning false when the cap is reached is what ends the one-shot burst loop. Otherwise the
	 * method takes a pooled particle, initializes it from the emitter settings and appends it.
	 */
	public final boolean p_AddParticle(){
		if(this.m_particleCount>=this.m_maxParticles){
			return false;
		}
		c_sParticle t_p=bb_particle.g_ParticlePool.p_Alloc();
		this.p_InitParticle(t_p);
		this.m_Particles.p_AddLast64(t_p);
		this.m_particleCount=this.m_particleCount+1;
		return true;
	}
	/**
	 * Loads the image asynchronously. If it is already loaded, the handle is set now; otherwise
	 * _OnUpdate calls _OnLoaded later. The image is discarded by _OnDiscard even though
	 * _resFromRef is true.
	 */
	public final c_sParticleEmitter p_Create2(c_sObject t_father,int t_x,int t_y,String t_resName){
		this.m__resFromRef=true;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__image=bb_graphics.g_LoadImageAsync(t_resName,1,c_Image.m_DefaultFlags);
		if(this.m__image.p_Loaded()!=0){
			this.p__OnLoaded();
		}
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	/**
	 * Uses a sheet owned by the caller. The method reports an error and returns null if the sheet
	 * is null, the set is missing or the frame id is missing. Parent and position are already
	 * applied by then.
	 */
	public final c_sParticleEmitter p_Create30(c_sObject t_father,int t_x,int t_y,c_sSpriteSheet t_spriteSheet,String t_setName,int t_frameId){
		this.m__resFromRef=true;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__spriteSheet=t_spriteSheet;
		if(this.m__spriteSheet==null){
			bb_std_lang.error("[sParticleEmitter.CreateFromSheet] _spriteSheet is null");
			return null;
		}
		c_sSpriteFrameGroup t_group=t_spriteSheet.p_GetFrameGroup(t_setName);
		if(t_group==null){
			bb_std_lang.error("[sParticleEmitter.CreateFromSheet] set name not exist \""+t_setName+"\"");
			return null;
		}
		this.m__frame=t_group.p_GetFrame2(t_frameId);
		if(this.m__frame==null){
			bb_std_lang.error("[sParticleEmitter.CreateFromSheet] frame id not exist :"+String.valueOf((t_frameId)));
			return null;
		}
		if(this.m__spriteSheet.p_IsLoaded()){
			this.p__OnLoaded();
		}
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	/**
	 * Builds and owns a new sheet from resName, so _OnDiscard will discard it. It returns null on
	 * a missing set or frame, just as Create30 does.
	 */
	public final c_sParticleEmitter p_Create31(c_sObject t_father,int t_x,int t_y,String t_resName,String t_setName,int t_frameId){
		this.m__resFromRef=false;
		this.p_Parent2(t_father);
		this.p_SetPosition(t_x,t_y);
		this.m__spriteSheet=(new c_sSpriteSheet().m_sSpriteSheet_new());
		this.m__spriteSheet.p_Add3(t_resName);
		c_sSpriteFrameGroup t_group=this.m__spriteSheet.p_GetFrameGroup(t_setName);
		if(t_group==null){
			bb_std_lang.error("[sImage.Create] set name not exist \""+t_setName+"\"");
			return null;
		}
		this.m__frame=t_group.p_GetFrame2(t_frameId);
		if(this.m__frame==null){
			bb_std_lang.error("[sImage.Create] frame id not exist :"+String.valueOf((t_frameId)));
			return null;
		}
		if(this.m__spriteSheet.p_IsLoaded()){
			this.p__OnLoaded();
		}
		this.p__OnCreate();
		this.p_OnCreate();
		return this;
	}
	float m_maxRadius=.0f;
	float m_maxRadiusVariance=.0f;
	float m_rotatePerSecond=.0f;
	float m_rotatePerSecondVariance=.0f;
	boolean m_startColorRandom=false;
	/**
	 * Cleared by ParticleUpdate once the emitter is stopped, its timers are reset and no particles
	 * remain.
	 */
	boolean m_inUse=false;
	/**
	 * A continuous preset. Duration -1 keeps it running; it emits 94 particles per second with at
	 * most 60 alive, aims at 270 degrees with a 20-degree spread, and applies gravity (10,-13). It
	 * does not call Start4.
	 */
	public final void p_EasyFire0(){
		this.m_particleLifeSpan=0.5f;
		this.m_particleLifeSpanVariance=0.2f;
		this.m_emissionRate=94;
		this.m_duration=-1.0f;
		this.m_maxParticles=60;
		this.m_oneShot=false;
		this.m_emitDelay=.0f;
		this.m_emitterType=1;
		this.m_gravity.m_x=10.0f;
		this.m_gravity.m_y=-13.0f;
		this.m_radialAcceleration=.0f;
		this.m_radialAccelVariance=.0f;
		this.m_tangentialAcceleration=.0f;
		this.m_tangentialAccelVariance=.0f;
		this.m_speed=200.0f;
		this.m_speedVariance=47.0f;
		this.m_position.m_x=.0f;
		this.m_position.m_y=.0f;
		this.m_positionVariance.m_x=2.0f;
		this.m_positionVariance.m_y=2.0f;
		this.m_size.m_x=0.4f;
		this.m_size.m_y=0.4f;
		this.m_sizeVariance.m_x=0.1f;
		this.m_sizeVariance.m_y=0.1f;
		this.m_endSize.m_x=0.15f;
		this.m_endSize.m_y=0.15f;
		this.m_endSizeVariance.m_x=0.1f;
		this.m_endSizeVariance.m_y=0.1f;
		this.m_scaleUniform=true;
		this.m_angle=270.0f;
		this.m_angleVariance=20.0f;
		this.m_rotationStart=.0f;
		this.m_rotationStartVariance=.0f;
		this.m_rotationEnd=.0f;
		this.m_rotationEndVariance=.0f;
		this.m_startColor.p_SetColor3(200,120,50,1.0f);
		this.m_startColorVariance.p_SetColor3(0,0,0,.0f);
		this.m_endColor.p_SetColor3(130,0,0,0.5f);
		this.m_endColorVariance.p_SetColor3(0,0,130,.0f);
		this.p_SetBlend(1);
	}
	/**
	 * Unlike Stop, this also returns every live particle to the pool at once, so nothing is left
	 * to finish its life.
	 */
	public final void p_Halt(){
		this.p_Stop();
		c_sParticle t_hp=null;
		c_Enumerator50 t_h=this.m_Particles.p_ObjectEnumerator();
		while(t_h.p_HasNext()){
			t_hp=t_h.p_NextObject();
			bb_particle.g_ParticlePool.p_GiveBack3(t_hp);
		}
		this.m_Particles.p_Clear2();
		this.m_particleCount=0;
	}
	/**
	 * Each property is its base value plus its variance times a fresh Rand1ToMinus1 sample. For
	 * example, lifespan 0.5 with variance 0.2 and a sample of 0.5 gives timeToLive 0.6.
	 */
	public final void p_InitParticle(c_sParticle t_p){
		t_p.m_timeToLive=this.m_particleLifeSpan+this.m_particleLifeSpanVariance*bb_particle.g_Rand1ToMinus1();
		t_p.m_position.m_x=this.m__x+this.m_positionVariance.m_x*bb_particle.g_Rand1ToMinus1();
		t_p.m_position.m_y=this.m__y+this.m_positionVariance.m_y*bb_particle.g_Rand1ToMinus1();
		t_p.m_startPosition.m_x=this.m__x;
		t_p.m_startPosition.m_y=this.m__y;
		float t_newAngle=this.m_angle+this.m_angleVariance*bb_particle.g_Rand1ToMinus1();
		float t_vectorSpeed=this.m_speed+this.m_speedVariance*bb_particle.g_Rand1ToMinus1();
		// Turns the angle from degrees into a unit vector, then scales it by the speed, so
		// direction holds the velocity. For example, angle 270 and speed 200 give about (0,-200).
		t_p.m_direction.p_Set16((float)(Math.cos(bb_std_lang.D2R*t_newAngle)),(float)(Math.sin(bb_std_lang.D2R*t_newAngle)));
		t_p.m_direction.p_Mul(t_vectorSpeed);
		t_p.m_angle=this.m_angle+this.m_angleVariance*bb_particle.g_Rand1ToMinus1();
		t_p.m_radius=this.m_maxRadius+this.m_maxRadiusVariance*bb_particle.g_Rand1ToMinus1();
		// This is a per-call step, not a per-second rate. It is subtracted once in every
		// radial-mode update, whatever the frame delta. For example, maxRadius 100, lifespan 2 and
		// an update rate of 60 give about 0.83 per call.
		t_p.m_radiusDelta=this.m_maxRadius/this.m_particleLifeSpan*(1.0f/(float)bb_app.g_UpdateRate());
		t_p.m_angle=this.m_angle+this.m_angleVariance*bb_particle.g_Rand1ToMinus1();
		t_p.m_degreesPerSecond=this.m_rotatePerSecond+this.m_rotatePerSecondVariance*bb_particle.g_Rand1ToMinus1();
		t_p.m_radialAcceleration=this.m_radialAcceleration;
		t_p.m_tangentialAcceleration=this.m_tangentialAcceleration;
		t_p.m_size.m_x=this.m_size.m_x+this.m_sizeVariance.m_x*bb_particle.g_Rand1ToMinus1();
		t_p.m_size.m_y=this.m_size.m_y+this.m_sizeVariance.m_y*bb_particle.g_Rand1ToMinus1();
		float t_endS0=this.m_endSize.m_x+this.m_endSizeVariance.m_x*bb_particle.g_Rand1ToMinus1();
		float t_endS1=this.m_endSize.m_y+this.m_endSizeVariance.m_y*bb_particle.g_Rand1ToMinus1();
		// Per-second change that carries the size from start to end over timeToLive. For example,
		// start 0.4, end 0.15 and ttl 0.5 give -0.5 per second.
		t_p.m_deltaSize.m_x=(t_endS0-t_p.m_size.m_x)/t_p.m_timeToLive;
		t_p.m_deltaSize.m_y=(t_endS1-t_p.m_size.m_y)/t_p.m_timeToLive;
		// With uniform scaling, the y size and its rate copy the x values, so the sprite keeps its
		// aspect ratio.
		if(this.m_scaleUniform){
			t_p.m_size.m_y=t_p.m_size.m_x;
			t_p.m_deltaSize.m_y=t_p.m_deltaSize.m_x;
		}
		float t_startA=this.m_rotationStart+this.m_rotationStartVariance*bb_particle.g_Rand1ToMinus1();
		float t_endA=this.m_rotationEnd+this.m_rotationEndVariance*bb_particle.g_Rand1ToMinus1();
		t_p.m_rotation=t_startA;
		t_p.m_deltaRotation=(t_endA-t_startA)/t_p.m_timeToLive;
		float t_r0=.0f;
		float t_g0=.0f;
		float t_b0=.0f;
		float t_a0=.0f;
		// Random start color draws each RGB channel from Rnd2(0,255) in place of startColor. Alpha
		// still comes from startColor.
		if(this.m_startColorRandom){
			t_r0=bb_random.g_Rnd2(0.0f,255.0f)+this.m_startColorVariance.m_r*bb_particle.g_Rand1ToMinus1();
			t_g0=bb_random.g_Rnd2(0.0f,255.0f)+this.m_startColorVariance.m_g*bb_particle.g_Rand1ToMinus1();
			t_b0=bb_random.g_Rnd2(0.0f,255.0f)+this.m_startColorVariance.m_b*bb_particle.g_Rand1ToMinus1();
			t_a0=this.m_startColor.m_a+this.m_startColorVariance.m_a*bb_particle.g_Rand1ToMinus1();
		}else{
			t_r0=this.m_startColor.m_r+this.m_startColorVariance.m_r*bb_particle.g_Rand1ToMinus1();
			t_g0=this.m_startColor.m_g+this.m_startColorVariance.m_g*bb_particle.g_Rand1ToMinus1();
			t_b0=this.m_startColor.m_b+this.m_startColorVariance.m_b*bb_particle.g_Rand1ToMinus1();
			t_a0=this.m_startColor.m_a+this.m_startColorVariance.m_a*bb_particle.g_Rand1ToMinus1();
		}
		// Channels are clamped to 0..255 and alpha to 0..1. The stored RGB is truncated to int,
		// but the deltas below use the clamped float values.
		t_r0=bb_math.g_Max2(.0f,t_r0);
		t_g0=bb_math.g_Max2(.0f,t_g0);
		t_b0=bb_math.g_Max2(.0f,t_b0);
		t_a0=bb_math.g_Max2(.0f,t_a0);
		t_r0=bb_math.g_Min2(255.0f,t_r0);
		t_g0=bb_math.g_Min2(255.0f,t_g0);
		t_b0=bb_math.g_Min2(255.0f,t_b0);
		t_a0=bb_math.g_Min2(1.0f,t_a0);
		t_p.m_color.p_SetColor3((int)t_r0,(int)t_g0,(int)t_b0,t_a0);
		float t_r1=this.m_endColor.m_r+this.m_endColorVariance.m_r*bb_particle.g_Rand1ToMinus1();
		float t_g1=this.m_endColor.m_g+this.m_endColorVariance.m_g*bb_particle.g_Rand1ToMinus1();
		float t_b1=this.m_endColor.m_b+this.m_endColorVariance.m_b*bb_particle.g_Rand1ToMinus1();
		float t_a1=this.m_endColor.m_a+this.m_endColorVariance.m_a*bb_particle.g_Rand1ToMinus1();
		t_r1=bb_math.g_Max2(.0f,t_r1);
		t_g1=bb_math.g_Max2(.0f,t_g1);
		t_b1=bb_math.g_Max2(.0f,t_b1);
		t_a1=bb_math.g_Max2(.0f,t_a1);
		t_r1=bb_math.g_Min2(255.0f,t_r1);
		t_g1=bb_math.g_Min2(255.0f,t_g1);
		t_b1=bb_math.g_Min2(255.0f,t_b1);
		t_a1=bb_math.g_Min2(1.0f,t_a1);
		// Per-second color deltas from the clamped start color to the clamped end color over the
		// particle's lifetime.
		t_p.m_deltaColor.m_r=(t_r1-t_r0)/t_p.m_timeToLive;
		t_p.m_deltaColor.m_g=(t_g1-t_g0)/t_p.m_timeToLive;
		t_p.m_deltaColor.m_b=(t_b1-t_b0)/t_p.m_timeToLive;
		t_p.m_deltaColor.m_a=(t_a1-t_a0)/t_p.m_timeToLive;
	}
	/**
	 * The delta is the change in the display update timer divided by 1000. If Start4 never ran,
	 * lastTime is still 0 and the first delta covers the whole timer value.
	 */
	public final void p_ParticleUpdate(){
		float t_deltaTime=0.0f;
		int t_nt=bb_display.g_Display.m__updateTimer;
		t_deltaTime=(float)(t_nt-this.m_lastTime)/1000.0f;
		this.m_lastTime=t_nt;
		if(this.m_active && this.m_emissionRate>0){
			this.m_elapsedTime=this.m_elapsedTime+t_deltaTime;
			// During the delay the method returns early, so existing particles are neither aged
			// nor moved either.
			if(this.m_elapsedTime<this.m_emitDelay){
				return;
			}
			if(this.m_oneShot){
				if(!this.m__alreadyShot){
					// Adds particles until the count reaches min(maxParticles, emissionRate) or
					// AddParticle refuses. For example, max 60 with rate 94 gives a burst of 60.
					int t_shootNr=bb_math.g_Min(this.m_maxParticles,this.m_emissionRate);
					do{
						if(!(this.m_particleCount<t_shootNr)){
							break;
						}
					}while(!(!this.p_AddParticle()));
					this.m__alreadyShot=true;
					// A finite duration stops the emitter right after the burst. The branch below
					// that raises event 26 once every particle has died is therefore reached only
					// when duration is -1.
					if(this.m_duration!=-1.0f){
						this.p_Stop();
					}
				}else{
					if(this.m_particleCount==0){
						this.p__OnEvent(this,null,26);
						this.p_Stop();
					}
				}
			}else{
				// Each whole emission period in the counter yields one particle, and the remainder
				// carries over. At rate 94 the period is about 0.0106 s, so a 0.0167 s frame adds
				// one particle and keeps about 0.006 s. While the cap is reached the counter is
				// not drained, so time piles up and is emitted as a burst when slots free up.
				float t_rate=1.0f/(float)this.m_emissionRate;
				this.m_emitCounter=this.m_emitCounter+t_deltaTime;
				while(this.m_particleCount<this.m_maxParticles && this.m_emitCounter>t_rate){
					this.p_AddParticle();
					this.m_emitCounter=this.m_emitCounter-t_rate;
				}
				// The duration is measured after the emit delay.
				if(this.m_duration!=-1.0f && this.m_elapsedTime>this.m_duration+this.m_emitDelay){
					this.p_Stop();
				}
			}
		}else{
			if(!this.m_active && this.m_elapsedTime==0.0f && this.m_particleCount==0){
				this.m_inUse=false;
			}
		}
		c_sParticle t_particle=null;
		int t_i=0;
		c_Enumerator50 t_=this.m_Particles.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_particle=t_.p_NextObject();
			// Life is decremented before the check, so a particle whose time runs out is removed
			// in this same pass.
			t_particle.m_timeToLive=t_particle.m_timeToLive-t_deltaTime;
			if(t_particle.m_timeToLive>0.0f){
				// The scratch vectors are static, so their contents only matter within this
				// iteration.
				c_sParticleVector t_tmp=this.m__tmp;
				t_tmp.p_Set16(.0f,.0f);
				if(this.m_emitterType==2){
					// Radial mode: particles orbit the emitter while the radius shrinks
					t_particle.m_angle=t_particle.m_angle+t_particle.m_degreesPerSecond*t_deltaTime;
					t_particle.m_radius=t_particle.m_radius-t_particle.m_radiusDelta;
					// The position is rebuilt from the emitter's current _x/_y, so radial
					// particles follow the emitter when it moves.
					t_tmp.m_x=this.m__x-(float)(Math.cos(t_particle.m_angle*bb_std_lang.D2R))*t_particle.m_radius;
					t_tmp.m_y=this.m__y-(float)(Math.sin(t_particle.m_angle*bb_std_lang.D2R))*t_particle.m_radius;
					t_particle.m_position.p_Set17(t_tmp);
					// Zeroing the life hides the particle at once, since rendering needs
					// timeToLive above zero. The next update removes it.
					if(t_particle.m_radius<this.m_minRadius){
						t_particle.m_timeToLive=.0f;
					}
				}else{
					c_sParticleVector t_radial=this.m__radial;
					c_sParticleVector t_tan=this.m__tangential;
					t_radial.p_Set16(.0f,.0f);
					t_tan.p_Set16(.0f,.0f);
					// The radial direction comes from the particle position relative to its start
					// position. It is normalized only when nonzero, because a zero vector has no
					// direction.
					float t_rx=t_particle.m_position.m_x-t_particle.m_startPosition.m_x;
					float t_ry=t_particle.m_position.m_y-t_particle.m_startPosition.m_y;
					if(t_rx!=.0f || t_ry!=.0f){
						t_radial.p_Set16(t_rx,t_ry);
						t_radial.p_Normalize();
					}
					// The tangent copies the normalized radial direction before that direction is
					// scaled by the radial acceleration.
					t_tan.m_x=t_radial.m_x;
					t_tan.m_y=t_radial.m_y;
					t_radial.p_Mul(t_particle.m_radialAcceleration);
					// Tangent is the radial direction rotated by 90 degrees
					float t_nt2=t_tan.m_x;
					t_tan.m_x=-t_tan.m_y;
					t_tan.m_y=t_nt2;
					t_tan.p_Mul(t_particle.m_tangentialAcceleration);
					// Acceleration (gravity + radial + tangential) times delta is added to the
					// velocity, and the position then moves by the updated velocity times delta.
					t_tmp.p_Add106(this.m_gravity);
					t_tmp.p_Add106(t_radial);
					t_tmp.p_Add106(t_tan);
					t_tmp.p_Mul(t_deltaTime);
					t_particle.m_direction.p_Add106(t_tmp);
					t_tmp.p_Set17(t_particle.m_direction);
					t_tmp.p_Mul(t_deltaTime);
					t_particle.m_position.p_Add106(t_tmp);
				}
				t_particle.m_size.m_x=t_particle.m_size.m_x+t_particle.m_deltaSize.m_x*t_deltaTime;
				t_particle.m_size.m_y=t_particle.m_size.m_y+t_particle.m_deltaSize.m_y*t_deltaTime;
				t_particle.m_rotation=t_particle.m_rotation+t_particle.m_deltaRotation*t_deltaTime;
				t_particle.m_color.m_r=t_particle.m_color.m_r+t_particle.m_deltaColor.m_r*t_deltaTime;
				t_particle.m_color.m_g=t_particle.m_color.m_g+t_particle.m_deltaColor.m_g*t_deltaTime;
				t_particle.m_color.m_b=t_particle.m_color.m_b+t_particle.m_deltaColor.m_b*t_deltaTime;
				t_particle.m_color.m_a=t_particle.m_color.m_a+t_particle.m_deltaColor.m_a*t_deltaTime;
				// Only alpha is clamped at zero here. RGB and size may drift past their ranges.
				t_particle.m_color.m_a=bb_math.g_Max2(.0f,t_particle.m_color.m_a);
				t_i=t_i+1;
			}else{
				this.m_Particles.p_Remove18(t_particle);
				bb_particle.g_ParticlePool.p_GiveBack3(t_particle);
				this.m_particleCount=this.m_particleCount-1;
			}
		}
	}
	/**
	 * Resetting lastTime keeps the first delta from including idle time. Clearing _alreadyShot
	 * lets a one-shot emitter fire again.
	 */
	public final void p_Start4(){
		this.m_active=true;
		this.m_lastTime=bb_display.g_Display.m__updateTimer;
		this.m__alreadyShot=false;
	}
	/**
	 * Particles already alive keep aging and moving on later updates; only emission ends.
	 */
	public final void p_Stop(){
		this.m_active=false;
		this.m_elapsedTime=.0f;
		this.m_emitCounter=.0f;
	}
	static c_sParticleVector m__radial;
	static c_sParticleVector m__tangential;
	static c_sParticleVector m__tmp;
	/**
	 * Lower bound for the radial-mode radius. A particle whose radius falls below it is ended.
	 */
	float m_minRadius=.0f;
	@Override
	public final void p__OnDiscard(){
		if(this.m__image!=null){
			this.m__image.p_Discard();
			this.m__image=null;
		}
		if(this.m__spriteSheet!=null){
			if(!this.m__resFromRef){
				this.m__spriteSheet.p_Discard();
			}
			this.m__spriteSheet=null;
			this.m__frame=null;
		}
		this.p_Stop();
		c_sParticle t_p=null;
		c_Enumerator50 t_3=this.m_Particles.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			t_p=t_3.p_NextObject();
			t_p.p_Discard();
		}
		this.m_Particles.p_Clear2();
		this.m_Particles=null;
		this.m_position=null;
		this.m_positionVariance=null;
		this.m_size=null;
		this.m_sizeVariance=null;
		this.m_endSize=null;
		this.m_endSizeVariance=null;
		this.m_gravity=null;
		this.m_startColor=null;
		this.m_startColorVariance=null;
		this.m_endColor=null;
		this.m_endColorVariance=null;
	}
	@Override
	public final void p__OnLoaded(){
		this.m__loaded=true;
		if(this.m__image!=null){
			super.p_SetHandle3(1);
		}
		if(this.m__frame!=null){
			this.m__xHandle=this.m__frame.m_boundClipper.p_width() / 2.0f;
			this.m__yHandle=this.m__frame.m_boundClipper.p_height() / 2.0f;
		}
		this.p_OnLoaded();
		this.m__boundUpdated=true;
	}
	@Override
	public final void p__OnRender(){
		// The simulation advances only while the emitter is loaded and visible. lastTime is not
		// refreshed while hidden, so the first visible update receives the whole hidden interval
		// as its delta.
		if(this.m__loaded && this.m__color_real_a!=.0f){
			this.p_ParticleUpdate();
			bb_graphics.g_PushMatrix();
			if(this.m__frame!=null){
				this.m__frame.m_parent.m__image.p_SetHandle(this.m__frame.m_boundClipper.p_width() / 2.0f,this.m__frame.m_boundClipper.p_height() / 2.0f);
			}else{
				this.m__image.p_SetHandle((float)(this.m__image.m_width) / 2.0f,(float)(this.m__image.m_height) / 2.0f);
			}
			for(c_Node182 t_p=this.m_Particles.p__Begin();t_p!=null;t_p=t_p.p__Next()){
				if(t_p.m__data.m_timeToLive>0.0f && t_p.m__data.m_color.m_a>.0f){
					bb_graphics.g_PushMatrix();
					// Particle positions include the emitter's _x/_y, so subtracting them draws
					// each particle relative to the current transform.
					bb_graphics.g_Translate(t_p.m__data.m_position.m_x-this.m__x,t_p.m__data.m_position.m_y-this.m__y);
					// Only rotation is applied. A nonzero angle merely lets the call happen.
					if(t_p.m__data.m_rotation!=.0f || t_p.m__data.m_angle!=.0f){
						bb_graphics.g_Rotate(t_p.m__data.m_rotation);
					}
					bb_graphics.g_Scale(t_p.m__data.m_size.m_x,t_p.m__data.m_size.m_y);
					// Each particle channel is multiplied by the emitter's current global color
					// and its CF factor.
					bb_graphics.g_SetColor3(t_p.m__data.m_color.m_r*this.m__color_current_global_r*this.m_CF_r,t_p.m__data.m_color.m_g*this.m__color_current_global_g*this.m_CF_g,t_p.m__data.m_color.m_b*this.m__color_current_global_b*this.m_CF_b);
					bb_graphics.g_SetAlpha(t_p.m__data.m_color.m_a*this.m__color_current_global_a*this.m_CF_a);
					// The context is validated before drawing straight to the device, since these
					// calls bypass the usual image drawing path.
					bb_graphics.g_context.p_Validate();
					if(this.m__frame!=null){
						bb_graphics.g_context.m_device.DrawSurface2(this.m__frame.m_parent.m__image.m_surface,-this.m__frame.m_parent.m__image.m_tx,-this.m__frame.m_parent.m__image.m_ty,(int)this.m__frame.m_boundClipper.p_x(),(int)this.m__frame.m_boundClipper.p_y(),(int)this.m__frame.m_boundClipper.p_width(),(int)this.m__frame.m_boundClipper.p_height());
					}else{
						bb_graphics.g_context.m_device.DrawSurface(this.m__image.m_surface,-this.m__image.m_tx,-this.m__image.m_ty);
					}
					bb_graphics.g_PopMatrix();
				}
			}
			bb_graphics.g_PopMatrix();
			bb_graphics.g_Scale(1.0f/this.m__xBaseScale,1.0f/this.m__yBaseScale);
		}
	}
	@Override
	public final void p__OnUpdate(){
		if(!this.m__loaded){
			if(this.m__frame!=null){
				if(this.m__spriteSheet.p_IsLoaded()){
					this.p__OnLoaded();
				}
			}
			if(this.m__image!=null){
				if(this.m__image.p_Loaded()!=0){
					this.p__OnLoaded();
				}
			}
		}
	}
}
