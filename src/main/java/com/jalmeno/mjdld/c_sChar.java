/*
 * Drives one combatant in a fight scene. It holds the player data, HP bar, name label, shadow,
 * buff sprites and the targets of the current skill, and animates attacks, hits, buffs and death.
 * Calls such as p_Attack, p_Hit, p_BuffHit or p_JumpBack start animations or moves. The callbacks
 * p_OnEvent and p_OnSpriteEvent later call p_NextState, which advances the shared state counters
 * held by m_form. m_form must be set before almost any method runs, because the methods read its
 * play speed, resources and state. p_OnUpdate steps the visible HP bar toward the percentage
 * stored by p_ChangeHpProgress.
 */
package com.jalmeno.mjdld;

class c_sChar extends c_sSprite{
	c_sPlayer m_player = new c_sPlayer().m_sPlayer_new();
	c_sFightScene m_form = null;
	c_sImage m_shadow = null;
	c_sImage m_hpbroad = null;
	c_sProgressBar m_hppar = null;
	c_sLabel m_charname = null;
	c_sRectangle m_hprect = null;
	/**
	 * Maps a buff id to its sprite. An id maps to null when its buff has effect id 0 or its effect
	 * has an empty file name, so the id is still tracked for removal and reset.
	 */
	c_IntMap80 m_buffSpriteMap = new c_IntMap80().m_IntMap_new();
	/**
	 * True for a combatant on the left side. It picks the HP bar style, the name shown and the
	 * damage colour, and it keeps this combatant out of world boss HP tracking.
	 */
	boolean m_isleft = false;
	/**
	 * Ranged combatants never walk to a target. They play the skill in place and, when the attack
	 * has no effect id, fire arrows.
	 */
	boolean m_remote = false;
	/**
	 * Target HP percentage, 0 to 100. p_GradientProgressBar moves the visible bar toward it by one
	 * point per update.
	 */
	int m_hpProgress = 1;
	c_sSprite m_angerSprite = null;
	/**
	 * Shared running index. p_AddBuff and p_ShowAllBuff use it to stack buff sprites 20 pixels
	 * apart, and p_BuffHit and p_BuffDead use it to stagger damage numbers by 150 ms each.
	 */
	int m_buff_idx = 0;
	/**
	 * Set while a Stone special effect is active. p_PlayStandAction passes its negation to
	 * p_SetAction.
	 */
	boolean m_ispause = false;
	boolean m_is_fit_skill = false;
	c_List57 m_target_List = new c_List57().m_List_new();
	c_sSkill m_skill = null;
	int m_skill_type = 1;
	/**
	 * Position saved before walking to a target. A value of 0 in either coordinate means no walk
	 * happened, and p_JumpBack then stays in place.
	 */
	float m_startposX = (float) 0;
	float m_startposY = (float) 0;
	/**
	 * Anger change that the next p_Hit shows once and then resets to 0.
	 */
	int m_change_anger = 0;
	c_List39 m_effect_List = new c_List39().m_List_new();
	c_sActionEvent m_actionevent = null;
	c_List30 m_buff_List = new c_List30().m_List_new();
	public final c_sChar m_sChar_new(){
		super.m_sSprite_new();
		return this;
	}
	/**
	 * A buff with effect id 0 goes to p_AddBuffEffect. Otherwise the effect's file name is looked
	 * up by the effect id. A non-looping effect (loop1 0) is pushed down 20 pixels per stacked
	 * buff: with offy1 -40 and m_buff_idx 2 it lands at offset 0. A sprite is created only when
	 * the id has none yet, so adding the same buff twice keeps the first sprite.
	 */
	public final int p_AddBuff(int buffId){
		c_sBuffInfo buffInfo = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(buffId);
		if(buffInfo.m_effectid==0){
			p_AddBuffEffect(buffId, buffInfo.m_specialeffect);
		}else{
			c_sBuffEffect buffEffect = bb_base_scene.g_baseCfgInfo.m_buffeffectMap.p_Get2(buffInfo.m_effectid);
			String effectName = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(buffEffect.m_id);
			int offX = buffEffect.m_offx1;
			int offY = buffEffect.m_offy1;
			if(buffEffect.m_loop1==0){
				offY = offY+m_buff_idx*20;
				m_buff_idx = m_buff_idx+1;
			}
			c_sBuffSprite buffSprite = m_buffSpriteMap.p_Get2(buffId);
			if(buffSprite==null){
				// An empty file name leaves buffSprite null, and that null is what gets stored for
				// the id.
				if(effectName.length()!=0){
					buffSprite = new c_sBuffSprite().m_sBuffSprite_new();
					buffSprite.m_form = this.m_form;
					buffSprite.p_Create11(this.p_Parent(),(int)(this.p_X()+(float)offX),(int)(this.p_Y()+(float)offY),m_form.m_resfile,effectName,"");
					buffSprite.p_SetAction("action",true);
					buffSprite.p_Z2((float)9);
					if(buffEffect.m_isadd1==1){
						buffSprite.p_SetBlend(1);
					}
				}
				m_buffSpriteMap.p_Add97(buffId,buffSprite);
			}
		}
		return 0;
	}
	/**
	 * Applies name-only special effects. For "Stone" it pauses the animation and tints the sprite
	 * dark grey (0x3f per channel). An empty list returns early, so the id is recorded only when
	 * the list has items.
	 */
	public final int p_AddBuffEffect(int buffId,c_List12 bufflist){
		if (!(bufflist.p_Count()>0)){
			return 0;
		}
		c_Enumerator30 it = bufflist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			String effectName = it.p_NextObject();
			if (effectName.compareTo("Stone") == 0) {
				this.m_ispause=true;
				this.p_Pause();
				this.p_SetRGBColor((float) 0x3f, (float) 0x3f, (float) 0x3f);
			}
		}
		m_buffSpriteMap.p_Add97(buffId,null);
		return 0;
	}
	public final int p_AddEffect(String effectName,boolean isFinishEvent){
		if (effectName.length()!=0){
			c_sEventSprite effect = new c_sEventSprite().m_sEventSprite_new();
			effect.p_CreateEventSprite(this,effectName,isFinishEvent);
		}
		return 0;
	}
	/**
	 * Resolves target ids through m_form and keeps the skill and type for later callbacks. It then
	 * either plays the skill at once or walks toward the targets first. A melee combatant walks
	 * only when the first target is at least 160 pixels away horizontally and the skill's m_ismove
	 * is non-zero. Arrival raises event 5000, and p_OnEvent then plays the skill.
	 */
	public final int p_Attack(c_List30 targetIdList,c_sSkill skill,int skillType){
		m_is_fit_skill = false;
		p_ClearList();
		c_Enumerator18 it = targetIdList.p_ObjectEnumerator();
		while(it.p_HasNext()){
			int id = it.p_NextObject();
			c_sChar target = m_form.p_GetCharById(id);
			if (target == null){
				bb_std_lang.error("def_target is Null");
			}else{
				m_target_List.p_AddLast57(target);
			}
		}
		m_skill = skill;
		m_skill_type = skillType;
		// Type 2 skills, played as "fx", raise this sprite to Z 20 and let the scene reorder the
		// targets. All other types use Z 8.
		if(skillType==2){
			this.p_Z2((float)20);
			m_form.p_SetZOrderByList(targetIdList);
		}else{
			this.p_Z2((float)8);
		}
		// The first resolved target decides the distance check, the facing and the destination.
		c_sChar attackPosTarget = m_target_List.p_First();
		if (m_remote==false){
			if ((bb_math.g_Abs2(attackPosTarget.p_X()-this.p_X())<(float)160)||m_skill.m_ismove==0){
				this.p_PlaySkillAction(m_skill_type);
				m_startposX = (float) 0;
				m_startposY = (float) 0;
			}else{
				p_SetAction("move",true);
				m_startposX = this.p_X();
				m_startposY = this.p_Y();
				int attackPosY = 0;
				int attackPosX = 0;
				// Destination by skill target kind. Kind 6 uses a fixed point at 66% of parent
				// height, with x at 65.1% or 34.9% of width depending on the first target's flip.
				// Kind 5 uses the same x but the target's own Y. Kinds 2 and 4 use the target
				// nearest to or farthest from the horizontal centre. Any other kind uses the first
				// target's position.
				if (m_skill.m_target==6){
					attackPosY = (int)((float)this.m__parent.m__height*(float)66/100);
					if (attackPosTarget.m__flipH==true){
						attackPosX = (int)((float)this.m__parent.m__width*(float)65.1/100);
					}else{
						attackPosX = (int)((float)this.m__parent.m__width*(float)34.9/100);
					}
				}else if (m_skill.m_target==5){
					attackPosY = (int)attackPosTarget.p_Y();
					if (attackPosTarget.m__flipH==true){
						attackPosX = (int)((float)this.m__parent.m__width*(float)65.1/100);
					}else{
						attackPosX = (int)((float)this.m__parent.m__width*(float)34.9/100);
					}
				}else if (m_skill.m_target==2){
					attackPosX = (int)attackPosTarget.p_X();
					attackPosY = (int)((float)m__parent.m__height*(float)66/100);
					// pick the target closest to the screen centre
					c_Enumerator38 it2 = m_target_List.p_ObjectEnumerator();
					while(it2.p_HasNext()){
						c_sChar target = it2.p_NextObject();
						if (bb_math.g_Abs2(target.p_X()-(float)m__parent.m__width*(float)50/100)<bb_math.g_Abs2((float)attackPosX-(float)m__parent.m__width*(float)50/100)){
							attackPosX = (int)target.p_X();
						}
					}
				}else if (m_skill.m_target==4){
					attackPosX = (int)attackPosTarget.p_X();
					attackPosY = (int)((float)m__parent.m__height*(float)66/100);
					// pick the target farthest from the screen centre
					c_Enumerator38 it2 = m_target_List.p_ObjectEnumerator();
					while(it2.p_HasNext()){
						c_sChar target = it2.p_NextObject();
						if (bb_math.g_Abs2(target.p_X()-(float)m__parent.m__width*(float)50/100)>bb_math.g_Abs2((float)attackPosX-(float)m__parent.m__width*(float)50/100)){
							attackPosX = (int)target.p_X();
						}
					}
				}else{
					attackPosX = (int)attackPosTarget.p_X();
					attackPosY = (int)attackPosTarget.p_Y();
				}
				// Stops 150 pixels short on the target's facing side. With parent width 1000, kind
				// 6 and a flipped target, x is 651 and the walk ends at 501. The 300 ms walk
				// scales with play speed.
				if (attackPosTarget.m__flipH==true){
					p_TransPosition(attackPosX-150,attackPosY,(int)((float)300*m_form.m_play_speed),true).p_SetEvent2((int)5000);
				}else{
					p_TransPosition(attackPosX+150,attackPosY,(int)((float)300*m_form.m_play_speed),true).p_SetEvent2((int)5000);
				}
				// Hides the HP bar and the looping buff sprites during the walk. The event 5000
				// handler shows them again.
				this.p_HiddenPar();
				this.p_HideAllBuff();
				this.p_SetGhost(true,(int)30,6);
				this.p_ToFront();
			}
		}else{
			this.p_PlaySkillAction(m_skill_type);
		}
		return 0;
	}
	/**
	 * Counter-attack against charObj. It takes charObj's skill, forces type 1 and plays the fight
	 * action in place without walking.
	 */
	public final int p_BlockAttack(c_sChar charObj,c_sSkill skill){
		m_is_fit_skill = false;
		p_ClearList();
		m_target_List.p_AddLast57(charObj);
		m_skill = charObj.m_skill;
		m_skill_type = 1;
		this.p_PlaySkillAction(m_skill_type);
		return 0;
	}
	/**
	 * Shows a buff damage number staggered by m_buff_idx, updates the HP bar, then plays the
	 * death. A hit still running is cut short first, so its pending state step is taken. If "die"
	 * is already playing, only the state advances. Otherwise p_Dead starts the animation, and its
	 * finish advances the state in p_OnSpriteEvent.
	 */
	public final int p_BuffDead(int value,int buffType){
		if (this.p_GetCurrentAction().compareTo("hit")==0){
			this.p_Pause();
			this.p_NextState();
		}
		if(buffType==1){
			// Delay example: the third buff (m_buff_idx 2) at play speed 1 shows after 300 ms.
			// Only buffType 1 produces a visible number, because p_ShowDamage creates nothing when
			// isBuff is true.
			this.p_ShowDamage(-value,false,false,(int)((float)((int)150*m_buff_idx)*m_form.m_play_speed));
		}else{
			this.p_ShowDamage(-value,false,true,(int)((float)((int)150*m_buff_idx)*m_form.m_play_speed));
		}
		m_buff_idx = m_buff_idx+1;
		this.p_ChangeHpProgress(true);
		if(this.p_GetCurrentAction().compareTo("die")==0){
			this.p_NextState();
		}else{
			this.p_Dead();
		}
		return 0;
	}
	/**
	 * Plays a hit only for positive damage of buffType 1 on a combatant that is not dying, and
	 * that animation's finish calls p_NextState. In every other case the state step happens at
	 * once. A hit already in progress is paused and its step taken before the new hit starts.
	 */
	public final int p_BuffHit(int value,int buffType){
		if(value>0&&buffType==1&&this.p_GetCurrentAction().compareTo("die")!=0){
			if(this.p_GetCurrentAction().compareTo("hit")==0){
				this.p_Pause();
				this.p_NextState();
			}
			this.p_SetAction("hit",true);
		}else{
			this.p_NextState();
		}
		if(buffType==1){
			this.p_ShowDamage(-value,false,false,(int)((float)((int)150*m_buff_idx)*m_form.m_play_speed));
		}else{
			this.p_ShowDamage(-value,false,true,(int)((float)((int)150*m_buff_idx)*m_form.m_play_speed));
		}
		m_buff_idx = m_buff_idx+1;
		this.p_ChangeHpProgress(true);
		return 0;
	}
	/**
	 * With ani true, only the new percentage is stored, and p_GradientProgressBar reaches it
	 * gradually. A half-transparent black rectangle covers the lost part when the drop is more
	 * than 1 point. With ani false the bar jumps straight to the value. The percentage is
	 * 100/hp*nowhp, so hp 1000 and nowhp 250 give 25. Without a bar, log type 6 refreshes the
	 * world boss HP, and hero type 2 updates the scene's boss bar.
	 */
	public final int p_ChangeHpProgress(boolean ani){
		if (m_hppar!=null){
			if(ani==true){
				int percent = m_hpProgress;
				m_hpProgress = (int)((float)100/m_player.m_hp*m_player.m_nowhp);
				if (percent-m_hpProgress>(float)1){
					this.p_ClearHpRect();
					// dark overlay over the lost part of the bar
					m_hprect = new c_sRectangle().m_sRectangle_new();
					// For a bar 200 wide at 25%, the left-side overlay starts at X-50 and the
					// right-side overlay at X-100. Both are 150 wide.
					if (m_isleft==true){
						m_hprect.p_Create8(m_hppar.p_Parent(),m_hppar.p_X()-m_hppar.m__width/(float)2+m_hppar.m__width*m_hpProgress/100,m_hppar.p_Y(),m_hppar.m__width-m_hppar.m__width*m_hpProgress/100,m_hppar.m__height);
					}else{
						m_hprect.p_Create8(m_hppar.p_Parent(),m_hppar.p_X()-m_hppar.m__width/(float)2,m_hppar.p_Y(),m_hppar.m__width-m_hppar.m__width*m_hpProgress/100,m_hppar.m__height);
					}
					m_hprect.p_Z2((float)10);
					m_hprect.p_SetHandle3((int)9);
					m_hprect.p_SetColor4((float)0,(float)0,(float)0);
					m_hprect.p_Alpha2(0.5f);
				}
			}else{
				m_hppar.p_Progress2((float)100/m_player.m_hp*m_player.m_nowhp);
				m_hpProgress = (int)m_hppar.p_Progress();
			}
		}else{
			if (bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6){
				m_form.p_SetWorldBossHP();
			}else if(m_player.m_hero.m_type==2){
				m_form.m_bossHPbar.p_ChangeHpProgress2(m_player.m_nowhp,ani);
			}
		}
		return 0;
	}
	/**
	 * Discards every non-null buff sprite, then empties the map, including the null entries.
	 */
	public final int p_ClearAllBuff(){
		if (m_buffSpriteMap!=null){
			c_ValueEnumerator37 it = m_buffSpriteMap.p_Values().p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_sBuffSprite buffImg = it.p_NextObject();
				if (buffImg!=null){
					buffImg.p_Discard();
				}
			}
			m_buffSpriteMap.p_Clear2();
		}
		return 0;
	}
	/**
	 * Detaches the follow before discarding, then nulls the field so p_CreateAngerSprite can build
	 * a new sprite.
	 */
	public final int p_ClearAngerSprite(){
		if (m_angerSprite!=null){
			m_angerSprite.p_FollowObject(null,0,(float)0,(float)0);
			m_angerSprite.p_Discard();
			m_angerSprite = null;
		}
		return 0;
	}
	public final int p_ClearHpRect(){
		if (m_hprect!=null){
			m_hprect.p_Discard();
			m_hprect = null;
		}
		return 0;
	}
	/**
	 * Empties the previous skill's targets before p_Attack or p_BlockAttack fills the list again.
	 */
	public final int p_ClearList(){
		c_Enumerator38 it2 = m_target_List.p_ObjectEnumerator();
		while(it2.p_HasNext()){
			c_sChar target = it2.p_NextObject();
			m_target_List.p_Remove16(target);
		}
		m_target_List.p_Clear2();
		return 0;
	}
	/**
	 * Rebuilds buff sprites from a fight log list, only for entries targeting this player and only
	 * while HP is above 0. m_buff_idx restarts at 0, so stacking begins fresh.
	 */
	public final int p_CreateAllBuff(c_List51 buffList){
		if (m_player.m_nowhp>0){
			m_buff_idx = 0;
			c_Enumerator34 it = buffList.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_sLogBuff buff = it.p_NextObject();
				if (m_player.m_id==buff.m_target){
					this.p_AddBuff(buff.m_id);
				}
			}
		}
		return 0;
	}
	/**
	 * Creates at most one anger sprite and makes it follow this combatant. It stays until
	 * p_ClearAngerSprite, which p_Dead and p_Move call.
	 */
	public final int p_CreateAngerSprite(c_sLayer parent){
		if (m_angerSprite==null){
			m_angerSprite = new c_sSprite().m_sSprite_new();
			m_angerSprite.p_Create11(parent,(int)0,(int)0,m_form.m_resfile,"skill_shifang_tongyong","");
			m_angerSprite.p_SetAction("action",true);
			m_angerSprite.p_FollowObject(this,(int)3,(float)0,(float)0);
		}
		return 0;
	}
	/**
	 * Builds the HP board 20% of parent height above the combatant and the progress bar on top of
	 * it. The bar uses style 0 on the left side and 1 on the right. The name label goes half a
	 * board height above, everything at Z 10. The bar is then set without animation.
	 */
	public final int p_CreatePar(c_sLayer parent){
		m_hpbroad = new c_sImage().m_sImage_new();
		m_hpbroad.p_Create5(parent,0,0,this.m_form.m_imgresfile,"hpbg",0,false);
		m_hpbroad.p_X2(this.p_X());
		m_hpbroad.p_Y2(this.p_Y()-(float)this.m__parent.m__height*(float)0.2);
		m_hpbroad.p_Z2((float)10);
		m_hpbroad.p_SetHandle3((int)1);
		int style = 1;
		if (m_isleft==true){
			style = 0;
		}
		m_hppar = new c_sProgressBar().m_sProgressBar_new();
		m_hppar.p_Create5(parent,0,0,this.m_form.m_imgresfile,"hp",style,false);
		m_hppar.p_Style(style);
		m_hppar.p_X2(m_hpbroad.p_X());
		m_hppar.p_Y2(m_hpbroad.p_Y());
		m_hppar.p_Z2((float)10);
		m_hppar.p_SetHandle3((int)1);
		String charName = bb_base_scene.g_baseCfgInfo.p_GetLang(this.m_player.m_hero.m_name);
		// player heroes show the player's own name or the opponent's, depending on the fight log type
		if(m_player.m_hero.m_name.compareTo("Hero_Name_500")==0||m_player.m_hero.m_name.compareTo("Hero_Name_501")==0){
			// Log types 3, 4, 11 and 13, and type 12 with report type 1, show the local "Name"
			// property on the left and the log's player name on the right. Type 5, and type 12
			// with report type 2, swap the two. Any other type shows the local name on both sides.
			if (bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==3||bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==4||bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==11||bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==13||(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==12&&bb_base_scene.g_basePublic.m_lastFightLog.m_reporttype==1)){
				if(m_isleft==true){
					charName = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
				}else{
					charName = bb_base_scene.g_basePublic.m_lastFightLog.m_playername;
				}
			}else if (bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==5||(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==12&&bb_base_scene.g_basePublic.m_lastFightLog.m_reporttype==2)){
				if(m_isleft==true){
					charName = bb_base_scene.g_basePublic.m_lastFightLog.m_playername;
				}else{
					charName = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
				}
			}else{
				charName = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
			}
		}
		m_charname = new c_sLabel().m_sLabel_new();
		m_charname.p_Create9(parent,(int)this.m_hppar.p_X(),(int)(this.m_hppar.p_Y()-m_hpbroad.m__height/(float)2),bb_base_scene.g_game.m_fontS,charName,-1,-1);
		m_charname.p_Z2((float)10);
		m_charname.p_SetHandle3((int)7);
		this.p_ChangeHpProgress(false);
		return 0;
	}
	public final void p_CreateShadow(c_sLayer parent){
		m_shadow = new c_sImage().m_sImage_new();
		m_shadow.p_Create5(parent,0,0,bb_base_scene.g_baseRes.m_imgRes,"shadow",0,false);
		m_shadow.p_Y2(this.p_Y());
		m_shadow.p_FollowObject(this,(int)3,(float)0,(float)0);
	}
	/**
	 * Sets anger to 0, removes the anger sprite, buff sprites and bar, then plays "die".
	 * p_OnSpriteEvent advances the state when that animation finishes.
	 */
	public final int p_Dead(){
		m_player.m_anger = 0;
		this.p_ClearAngerSprite();
		this.p_ClearAllBuff();
		this.p_HiddenPar();
		this.p_SetAction("die",true);
		m_form.p_SetZOrderById(m_player.m_id,true);
		return 0;
	}
	/**
	 * Moves the scene's three layers by transy and back once (loop 1), timed by play speed. For
	 * critical hits p_Hit passes -20 over 80 ms.
	 */
	public final int p_DisplayTransShake(int transy,int time){
		m_form.m_layer.p_TransY(transy,(int)((float)time*m_form.m_play_speed),true).p_SetLoop(1,false);
		m_form.m_layerBg.p_TransY(transy,(int)((float)time*m_form.m_play_speed),true).p_SetLoop(1,false);
		m_form.m_layerBeforeBg.p_TransY(transy,(int)((float)time*m_form.m_play_speed),true).p_SetLoop(1,false);
		return 0;
	}
	/**
	 * Walks to the given point. Event 6003 on arrival plays stand and calls the scene's
	 * p_GotoStartPosEnd.
	 */
	public final int p_GotoStartPos(int x,int y,int time){
		p_SetAction("move",false);
		p_TransPosition(x,y,time,true).p_SetEvent2(6003);
		p_HiddenPar();
		p_HideAllBuff();
		p_Play2(-1);
		return 0;
	}
	/**
	 * Runs on each update and steps the visible bar 1 point toward m_hpProgress, snapping when it
	 * is less than 1 away. The loss overlay is removed once the two match. Going from 40 to 25
	 * takes 15 updates.
	 */
	public final int p_GradientProgressBar(){
		if(m_hppar!=null){
			if(m_hppar.p_Progress()>m_hpProgress){
				if(m_hppar.p_Progress()-m_hpProgress<(float)1){
					m_hppar.p_Progress2(m_hpProgress);
				}else{
					m_hppar.p_Progress2(m_hppar.p_Progress()-(float)1);
				}
				if(m_hppar.p_Progress()==m_hpProgress){
					this.p_ClearHpRect();
				}
			}else if(m_hppar.p_Progress()<m_hpProgress){
				if(m_hpProgress-m_hppar.p_Progress()<(float)1){
					m_hppar.p_Progress2(m_hpProgress);
				}else{
					m_hppar.p_Progress2(m_hppar.p_Progress()+(float)1);
				}
				if(m_hppar.p_Progress()==m_hpProgress){
					this.p_ClearHpRect();
				}
			}
		}
		return 0;
	}
	/**
	 * Board and bar become fully transparent rather than hidden, and p_ShowPar restores them
	 * through alpha.
	 */
	public final int p_HiddenPar(){
		if (m_hpbroad!=null){
			m_hpbroad.p_Alpha2((float)0);
		}
		if (this.m_hppar!=null){
			this.m_hppar.p_Alpha2((float)0);
		}
		if (m_charname!=null){
			m_charname.p_Hide();
		}
		this.p_ClearHpRect();
		return 0;
	}
	/**
	 * Hides only looping buff sprites (loop1 1). Non-looping ones keep playing while the combatant
	 * moves.
	 */
	public final int p_HideAllBuff(){
		c_NodeEnumerator16 itMap = m_buffSpriteMap.p_ObjectEnumerator();
		while(itMap.p_HasNext()){
			c_Node162 node = itMap.p_NextObject();
			c_sBuffInfo buffInfo = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(node.m_key);
			c_sBuffEffect buffEffect = bb_base_scene.g_baseCfgInfo.m_buffeffectMap.p_Get2(buffInfo.m_effectid);
			if(buffEffect!=null&&buffEffect.m_loop1==1&&node.m_value!=null){
				node.m_value.p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Plays "hit" when value is positive, and its finish advances the state; otherwise the state
	 * advances at once. resultType 1 shows a fading miss image and nudges the combatant 60 pixels
	 * left and back. Type 2 shows a block image plus damage, type 3 a critical hit with screen
	 * shake, and any other type plain damage. value is negated so that damage shows as a negative
	 * number.
	 */
	public final int p_Hit(c_sSkill skill,int resultType,int value,int count){
		if (value>0){
			this.p_SetAction("hit",true);
		}else{
			this.p_NextState();
		}
		c_sBoneNode hit_bone = this.p_FindBoneByName("shoujidian");
		if (resultType==1){
			c_sImage miss = new c_sImage().m_sImage_new();
			miss.p_Create5(this.p_Parent(),(int)hit_bone.p_ConvertX(this.p_Parent(),false),(int)hit_bone.p_ConvertY(this.p_Parent()),this.m_form.m_imgresfile,"miss",0,false);
			miss.p_Z2((float)30);
			miss.p_TransAlpha(0.0f,(int)((float)1000*m_form.m_play_speed),true).p_SetFinishDiscard(0);
			this.p_TransPosition(-60,0,(int)((float)200*m_form.m_play_speed),false).p_SetLoop(1,false);
		}else if(resultType==2){
			c_sImage block = new c_sImage().m_sImage_new();
			block.p_Create5(this.p_Parent(),(int)hit_bone.p_ConvertX(this.p_Parent(),false),(int)hit_bone.p_ConvertY(this.p_Parent()),this.m_form.m_imgresfile,"block",0,false);
			block.p_Z2((float)30);
			block.p_TransAlpha(0.0f,(int)((float)1000*m_form.m_play_speed),true).p_SetFinishDiscard(0);
			this.p_ShowDamage(-value,false,false,0);
		}else if(resultType==3){
			this.p_DisplayTransShake((int)-20,80);
			this.p_ShowDamage(-value,true,false,0);
		}else{
			this.p_ShowDamage(-value,false,false,0);
		}
		this.p_ChangeHpProgress(true);
		// The anger label starts at scale 0, grows to 1 and fades while drifting 100 pixels up
		// with a random x shift from -60 to 60. Its start is delayed by count times 100 ms, so
		// several labels stagger. It is discarded when finished.
		if(this.m_change_anger!=0){
			c_sLabel angerFont = new c_sLabel().m_sLabel_new();
			angerFont.p_Create9(this.p_Parent(),(int)hit_bone.p_ConvertX(this.p_Parent(),false),(int)(hit_bone.p_ConvertY(this.p_Parent())-(float)50),bb_base_scene.g_game.m_fontS,"",-1,-1);
			if(this.m_change_anger<0){
				angerFont.p_Text2("ANGER "+String.valueOf(m_change_anger));
			}else{
				angerFont.p_Text2("ANGER +"+String.valueOf(m_change_anger));
			}
			angerFont.p_ToFront();
			angerFont.p_Z2((float)30);
			angerFont.p_Alpha2((float)0.8);
			angerFont.p_TransAlpha(1.0f,(int)((float)1000*m_form.m_play_speed),true);
			angerFont.p_TransPosition((int)bb_random.g_Rnd2((float)-60,(float)60),-100,(int)((float)1000*m_form.m_play_speed),false).p_SetDelay((int)((float)(count*100)*m_form.m_play_speed),true,(int)((float)100*m_form.m_play_speed));
			angerFont.p_SetScale((float)0,(float)0);
			angerFont.p_TransScale(1.0f,1.0f,(int)((float)1000*m_form.m_play_speed),true).p_SetFinishDiscard(0);
			m_change_anger = 0;
		}
		return 0;
	}
	/**
	 * Ends an action by returning to the start. A dying or ranged combatant advances the state at
	 * once. A melee combatant that never walked, or is within 2 pixels of its start, plays stand
	 * and advances. Otherwise it walks back, and event 4000 plays stand, advances the state and
	 * re-attaches the shadow.
	 */
	public final int p_JumpBack(){
		m_form.m_layer.p_SetZOrder(1);
		if(this.p_GetCurrentAction().compareTo("die")==0){
			this.p_NextState();
		}else if(this.m_remote==true){
			if(this.p_GetCurrentAction().compareTo("die")!=0){
				this.p_PlayStandAction();
			}
			this.p_NextState();
		}else if(this.m_startposX==0||this.m_startposY==0||(bb_math.g_Abs2(this.p_X()-this.m_startposX)<2&&bb_math.g_Abs2(this.p_Y()-this.m_startposY)<2)){
			this.p_PlayStandAction();
			this.p_NextState();
		}else{
			this.p_SetAction("move",false);
			this.p_TransPosition((int)m_startposX,(int)m_startposY,(int)((float)300*m_form.m_play_speed),true).p_SetEvent2(4000);
			this.p_HiddenPar();
			this.p_HideAllBuff();
			this.p_Play2(-1);
		}
		return 0;
	}
	public final int p_Move(){
		// Removes the anger sprite and hides the bar and looping buffs before the move animation.
		// Nothing here changes the position.
		this.p_ClearAngerSprite();
		this.p_HideAllBuff();
		this.p_HiddenPar();
		this.p_SetAction("move",true);
		return 0;
	}
	/**
	 * Advances m_form's state machine after an animation or projectile finishes. States 3, 5, 9,
	 * 11, 15 and 23 decrement m_obj_state_count and move on only at 0 or below: from state 3 with
	 * count 2, the first call leaves count 1, the second sets state 4. State 6 goes to 8 when
	 * m_multi_atk_count runs out, else to 7. States 13, 17, 19 and 21 step at once. Any other
	 * state only prints a debug message.
	 */
	public final int p_NextState(){
		if(m_form.m_obj_state==3){
			m_form.m_obj_state_count = m_form.m_obj_state_count-1;
			if(m_form.m_obj_state_count<=0){
				this.m_form.m_obj_state = 4;
			}
		}else if(m_form.m_obj_state==5){
			m_form.m_obj_state_count = m_form.m_obj_state_count-1;
			if(m_form.m_obj_state_count<=0){
				this.m_form.m_obj_state = 8;
			}
		}else if(m_form.m_obj_state==6){
			m_form.m_multi_atk_count = m_form.m_multi_atk_count-1;
			if(m_form.m_multi_atk_count<=0){
				m_form.m_obj_state = 8;
			}else{
				m_form.m_obj_state = 7;
			}
		}else if(m_form.m_obj_state==9){
			m_form.m_obj_state_count = m_form.m_obj_state_count-1;
			if(m_form.m_obj_state_count<=0){
				this.m_form.m_obj_state = 10;
			}
		}else if(m_form.m_obj_state==13){
			m_form.m_obj_state = 14;
		}else if(m_form.m_obj_state==15){
			m_form.m_obj_state_count = m_form.m_obj_state_count-1;
			if(m_form.m_obj_state_count<=0){
				this.m_form.m_obj_state = 16;
			}
		}else if(m_form.m_obj_state==19){
			m_form.m_obj_state = 20;
		}else if(m_form.m_obj_state==21){
			m_form.m_obj_state = 22;
		}else if(m_form.m_obj_state==11){
			m_form.m_obj_state_count = m_form.m_obj_state_count-1;
			if(m_form.m_obj_state_count<=0){
				this.m_form.m_obj_state = 12;
			}
		}else if(m_form.m_obj_state==17){
			m_form.m_obj_state = 18;
		}else if(m_form.m_obj_state==23){
			m_form.m_obj_state_count = m_form.m_obj_state_count-1;
			if(m_form.m_obj_state_count<=0){
				this.m_form.m_obj_state = 24;
			}
		}else{
			bb_.g_DPrint("NextState is error");
		}
		return 0;
	}
	@Override
	public final void p_OnDiscard(){
		if(m_buff_List!=null){
			m_buff_List.p_Clear2();
			m_buff_List = null;
		}
		if(m_shadow!=null){
			m_shadow.p_FollowObject(null,0,(float)0,(float)0);
			m_shadow.p_Hide();
		}
		if(m_buffSpriteMap!=null){
			m_buffSpriteMap.p_Clear2();
			m_buffSpriteMap = null;
		}
		if(m_target_List!=null){
			m_target_List.p_Clear2();
			m_target_List = null;
		}
	}
	@Override
	public final void p_OnEvent(c_sObject obj,c_sEvent e,int eventType){
		// Completion callbacks keyed by event id. Event 1 fades the damage numbers tagged in
		// p_ShowDamage over 1000 ms and discards them after 1200 ms. 6003 ends p_GotoStartPos,
		// 5000 ends the approach walk and starts the skill, and 4000 ends the walk back. 6000
		// marks an arrow's arrival. 6001 switches a listed effect sprite to "mingzhong" and
		// discards it after playing. Both 6000 and 6001 advance the state.
		if(eventType==1){
			if(obj.m_Tag.compareTo("damage_text")==0){
				c_sDamageGroup damageTextGroup = bb_std_lang.as(c_sDamageGroup.class,obj);
				damageTextGroup.p_ImgTransAlpha(0.0f,(int)((float)1000*m_form.m_play_speed));
				damageTextGroup.p_TransWait((int)((float)1200*m_form.m_play_speed)).p_SetFinishDiscard(0);
			}
		}else if(eventType==6003){
			p_PlayStandAction();
			m_form.p_GotoStartPosEnd();
		}else if(eventType==5000){
			this.p_ShowPar();
			this.p_ShowAllBuff();
			this.p_PlaySkillAction(this.m_skill_type);
			this.p_SetGhost(false,(int)0,(int)0);
		}else if(eventType==4000){
			this.p_PlayStandAction();
			this.p_NextState();
			m_shadow.p_FollowObject(this,(int)3,(float)0,(float)0);
		}else if(eventType==6000){
			this.p_NextState();
		}else if(eventType==6001){
			c_sSprite sprite = bb_std_lang.as(c_sSprite.class,obj);
			c_Enumerator28 it = m_effect_List.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_sSprite effect = it.p_NextObject();
				if(sprite==effect){
					sprite.p_SetAction("mingzhong",true);
					sprite.p_SetPlayFinishDiscard(0);
					this.m_effect_List.p_Remove13(effect);
				}
			}
			this.p_NextState();
		}
	}
	@Override
	public final void p_OnSpriteEvent(c_sObject sprite,String name,c_sBoneNode bone){
		if(name.compareTo("ANIMATION_LOOP_BEGIN")==0){
			if(this.m_form.m_fight_state==0){
				this.m_form.m_fight_state = 1;
			}
		}else if(name.compareTo("ANIMATION_BEGIN")==0){
		}else if(name.compareTo("ANIMATION_FINISH")==0){
			if(this.p_GetCurrentAction().compareTo("hit")==0){
				this.p_PlayStandAction();
				this.p_NextState();
			}
			if(this.p_GetCurrentAction().compareTo("die")==0){
				this.p_NextState();
			}
		}else{
			m_form.p_PlayFightSound(name);
			if(name.compareTo("atk")==0||name.compareTo("skill")==0){
				int velocity = 0;
				m_actionevent = this.m_player.m_hero.m_actioneventmap.p_Get(name);
				// With an element id, the effect is launched once per target, or once for the
				// whole list when it is area-of-effect. Its velocity is the configured arrow speed
				// times the horizontal distance to the first target's "shoujidian" bone.
				if(m_actionevent!=null&&m_actionevent.m_elementid!=0){
					c_sEffect effect = this.m_form.p_GetEffectById(m_actionevent.m_elementid);
					if(effect!=null){
						if(velocity==0){
							c_sBoneNode end_bone = m_target_List.p_First().p_FindBoneByName("shoujidian");
							float endX = end_bone.p_ConvertX(this.p_Parent(),false);
							end_bone.p_ConvertY(this.p_Parent());
							velocity = (int)((float)bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_ArrowSpeed*bb_math.g_Abs2(endX-this.p_X()));
						}
						if (effect.m_isaoe1==0){
							c_Enumerator38 it = m_target_List.p_ObjectEnumerator();
							while(it.p_HasNext()){
								c_sChar target = it.p_NextObject();
								c_sEffectSprite effectSprite = new c_sEffectSprite().m_sEffectSprite_new();
								effectSprite.p_MyCreateEffect(this.p_Parent(),this.m_form,this,target,effect,0,velocity,this.m_isleft);
							}
						}else{
							c_sEffectSprite effectSprite = new c_sEffectSprite().m_sEffectSprite_new();
							effectSprite.p_MyCreateEffectAOE(this.p_Parent(),this.m_form,this,this.m_target_List,effect,0,velocity,this.m_isleft);
						}
					}else{
						bb_std_lang.error("no effect id in json");
					}
				}else if(this.m_remote==true){
					// ranged attack without an effect: fire an arrow along a bezier curve at each target
					int num = 0;
					c_Enumerator38 it = m_target_List.p_ObjectEnumerator();
					while(it.p_HasNext()){
						c_sChar target = it.p_NextObject();
						c_sImage arrow = new c_sImage().m_sImage_new();
						arrow.p_Create5(this.p_Parent(),0,0,this.m_form.m_imgresfile,"arrow",0,false);
						c_sBoneNode end_bone = target.p_FindBoneByName("shoujidian");
						float endX = end_bone.p_ConvertX(this.p_Parent(),false);
						float endY = end_bone.p_ConvertY(this.p_Parent());
						if(endX-this.p_X()>(float)0){
							arrow.p_Angle((float)90);
						}else{
							arrow.p_Angle((float)-90);
						}
						arrow.p_ToFront();
						c_sBoneNode start_bone = this.p_FindBoneByName("gongjidian");
						arrow.p_X2(start_bone.p_ConvertX(this.p_Parent(),false));
						arrow.p_Y2(start_bone.p_ConvertY(this.p_Parent()));
						arrow.p_Z2((float)30);
						if(velocity==0){
							velocity = (int)((float)bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_ArrowSpeed*bb_math.g_Abs2(endX-this.p_X())*m_form.m_play_speed);
						}
						// The Bezier control points sit one third and two thirds along the path,
						// both shifted by |dx|/8 in Y. For dx 400 and dy 0 they are 133 and 267
						// pixels along, with Y reduced by 50. Arrows leave 100 ms apart.
						float offsetX = (endX-this.p_X())/(float)3;
						float offsetY = (endY-this.p_Y())/(float)3;
						float angle_offsetY = bb_math.g_Abs2(endX-this.p_X())/(float)8;
						arrow.p_TransBezier(
							this.p_X()+offsetX,
							this.p_Y()+offsetY-angle_offsetY,
							endX-offsetX,
							endY-offsetY-angle_offsetY,
							endX,
							endY,
							velocity,
							true).p_SetDelay(num*100,true,100).p_SetFinishDiscard(0).p_SetEvent4(6000,target).p_SetAdjustAngle(true);
						num = num+1;
					}
				}else{
					// A melee attack without an effect launches nothing, so the state advances at
					// once.
					this.p_NextState();
				}
			}
		}
	}
	@Override
	public final void p_OnUpdate(){
		this.p_GradientProgressBar();
	}
	/**
	 * Type 2 plays "fx"; any other type plays "fight".
	 */
	public final int p_PlaySkillAction(int skillType){
		if (skillType==2){
			this.p_SetAction("fx",true);
		}else{
			this.p_SetAction("fight",true);
		}
		return 0;
	}
	/**
	 * Restores the bar and buff sprites and resets the scene's z order for this id after any move
	 * or action.
	 */
	public final int p_PlayStandAction(){
		this.p_ShowPar();
		this.p_ShowAllBuff();
		this.p_SetAction("stand",!(m_ispause==true));
		m_form.p_SetZOrderById(m_player.m_id,false);
		return 0;
	}
	public final int p_REVIVE(){
		this.p_PlayStandAction();
		return 0;
	}
	/**
	 * Undoes a special effect or ends the buff's sprite. A non-looping sprite finishes playing and
	 * discards itself; a looping one is discarded now. The id leaves the map in every case, also
	 * when it had no sprite.
	 */
	public final int p_RemoveBuff(int buffId){
		c_sBuffInfo buffInfo = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(buffId);
		if(buffInfo.m_effectid==0){
			this.p_RemoveBuffEffect(buffId, buffInfo.m_specialeffect);
		}else{
			c_sBuffSprite buffSprite = this.m_buffSpriteMap.p_Get2(buffId);
			if(buffSprite!=null){
				c_sBuffEffect buffEffect = bb_base_scene.g_baseCfgInfo.m_buffeffectMap.p_Get2(buffInfo.m_effectid);
				if(buffEffect.m_loop1==0){
					buffSprite.p_SetPlayFinishDiscard(0);
				}else{
					buffSprite.p_Discard();
				}
			}
		}
		this.m_buffSpriteMap.p_Remove6(buffId);
		return 0;
	}
	/**
	 * Reverses Stone from p_AddBuffEffect: clears the pause flag, resumes playback and restores
	 * white colour.
	 */
	public final int p_RemoveBuffEffect(int buffId,c_List12 bufflist){
		if (!(bufflist.p_Count()>0)){
			return 0;
		}
		c_Enumerator30 it = bufflist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			String effectName = it.p_NextObject();
			if (effectName.compareTo("Stone") == 0) {
				this.m_ispause=false;
				this.p_Play2(-1);
				this.p_SetColor4((float) 1, (float) 1, (float) 1);
			}
		}
		return 0;
	}
	/**
	 * Syncs the buffs with a fresh log list. Each map id missing from buffList is removed the way
	 * p_RemoveBuff removes it, then p_CreateAllBuff adds the listed buffs for this player. Ids
	 * that already have a sprite keep it, because p_AddBuff skips them.
	 */
	public final int p_ResetBuff(c_List51 buffList){
		boolean isRemove = true;
		if (m_buffSpriteMap!=null){
			c_NodeEnumerator16 itMap = m_buffSpriteMap.p_ObjectEnumerator();
			while(itMap.p_HasNext()){
				c_Node162 itNode = itMap.p_NextObject();
				isRemove = true;
				c_Enumerator34 itBuff = buffList.p_ObjectEnumerator();
				while(itBuff.p_HasNext()){
					c_sLogBuff buff = itBuff.p_NextObject();
					if(itNode.m_key==buff.m_id){
						isRemove = false;
					}
				}
				if(isRemove==true){
					c_sBuffInfo buffInfo = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(itNode.m_key);
					if(buffInfo.m_effectid==0){
						this.p_RemoveBuffEffect(itNode.m_key, buffInfo.m_specialeffect);
					}else if(itNode.m_value!=null){
						c_sBuffEffect buffEffect = bb_base_scene.g_baseCfgInfo.m_buffeffectMap.p_Get2(buffInfo.m_effectid);
						if(buffEffect.m_loop1==0){
							itNode.m_value.p_SetPlayFinishDiscard(0);
						}else{
							itNode.m_value.p_Discard();
						}
					}
					m_buffSpriteMap.p_Remove6(itNode.m_key);
					isRemove = true;
				}
			}
		}
		this.p_CreateAllBuff(buffList);
		return 0;
	}
	/**
	 * Shows the name only when isHide is 0 and HP is above 0. Any other isHide value, or a
	 * combatant with no HP, hides it.
	 */
	public final int p_SetCharName2(int isHide){
		boolean isShow = true;
		if(isHide==0&&m_player.m_nowhp>0){
		}else{
			isShow = false;
		}
		if(m_charname!=null){
			if(isShow==true){
				m_charname.p_Show();
			}else{
				m_charname.p_Hide();
			}
		}
		return 0;
	}
	public final int p_SetScene(c_sFightScene scene){
		this.m_form = scene;
		return 0;
	}
	public final int p_ShowAllBuff(){
		m_buff_idx = 0;
		c_NodeEnumerator16 itMap = m_buffSpriteMap.p_ObjectEnumerator();
		while(itMap.p_HasNext()){
			c_Node162 node = itMap.p_NextObject();
			c_sBuffInfo buffInfo = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(node.m_key);
			// Only buffs with an effect id and an effect file name have sprites. Other ids hold
			// null. All shown sprites are restacked 20 pixels apart from index 0.
			if(buffInfo.m_effectid>0){
				c_sBuffEffect buffEffect = bb_base_scene.g_baseCfgInfo.m_buffeffectMap.p_Get2(buffInfo.m_effectid);
				if(buffEffect!=null&&node.m_value!=null){
					int offX = buffEffect.m_offx1;
					int offY = buffEffect.m_offy1;
					offY = offY+m_buff_idx*20;
					m_buff_idx = m_buff_idx+1;
					node.m_value.p_X2(this.p_X()+(float)offX);
					node.m_value.p_Y2(this.p_Y()+(float)offY);
					node.m_value.p_Show();
				}
			}
		}
		return 0;
	}
	/**
	 * Colour is 3 for buffs and 0 for zero or positive values; otherwise it is 1 on the left side
	 * and 2 on the right. A 120 damage hit arrives as -120, so on the right it gets colour 2. Only
	 * non-buff values build a number, which grows from half size and rises 80 pixels in 300 ms
	 * after the delay. Its tag routes the later fade to p_OnEvent.
	 */
	public final int p_ShowDamage(int value,boolean critical,boolean isBuff,int delay){
		int color = 0;
		if(isBuff==true){
			color = 3;
		}else if(value>=0){
			color = 0;
		}else if(this.m_isleft==true){
			color = 1;
		}else{
			color = 2;
		}
		c_sBoneNode hit_bone = p_FindBoneByName("shoujidian");
		if(!(isBuff==true)){
			c_sDamageGroup damageTextGroup = new c_sDamageGroup().m_sDamageGroup_new();
			damageTextGroup.p_CreateImgByInt(this.p_Parent(),this.m_form.m_imgresfile,(int)hit_bone.p_ConvertX(this.p_Parent(),false),(int)hit_bone.p_ConvertY(this.p_Parent()),value,color,critical,isBuff);
			damageTextGroup.p_Z2((float)30);
			damageTextGroup.m_Tag = "damage_text";
			damageTextGroup.p_SetScale(0.5f,0.5f);
			damageTextGroup.p_TransScale(1.0f,1.0f,(int)((float)300*m_form.m_play_speed),true);
			damageTextGroup.p_TransY((int)(damageTextGroup.p_Y()-(float)80),(int)((float)300*m_form.m_play_speed),true).p_SetDelay(delay,true,delay).p_SetEvent5(this);
			// world boss HP spans several bars; wrap into the next bar when one is emptied
			if(bb_base_scene.g_basePublic.m_lastFightLog.m_logtype==6&&!(m_isleft==true)){
				bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp = bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp+value;
				// Example: bosshp 100 with damage -300 gives -200. With bosshpcount 2, the count
				// drops to 1 and bosshp becomes 199999800. On the last bar it clamps to 0.
				if(bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp<0){
					if(bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount==0){
						bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp = 0;
					}else{
						bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount = bb_base_scene.g_basePublic.m_lastFightLog.m_bosshpcount-1;
						bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp = bb_base_scene.g_basePublic.m_lastFightLog.m_bosshp+200000000;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Moves the board, bar and name to the current position, since the combatant may have walked,
	 * and shows them with the scene's alpha. The name stays hidden while the FightScene_Hide_Name
	 * property is non-zero.
	 */
	public final int p_ShowPar(){
		if (m_hpbroad!=null){
			m_hpbroad.p_X2(this.p_X());
			m_hpbroad.p_Y2(this.p_Y()-(float)this.m__parent.m__height*(float)0.2);
			m_hpbroad.p_Alpha2(m_form.m_uishowalpha);
		}
		if (m_hppar!=null){
			m_hppar.p_X2(m_hpbroad.p_X());
			m_hppar.p_Y2(m_hpbroad.p_Y());
			m_hppar.p_Alpha2(m_form.m_uishowalpha);
		}
		if (m_charname!=null){
			m_charname.p_X2(m_hpbroad.p_X());
			m_charname.p_Y2(m_hpbroad.p_Y()-this.m_hpbroad.m__height/(float)2);
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("FightScene_Hide_Name")==0){
				m_charname.p_Show();
			}else{
				m_charname.p_Hide();
			}
		}
		return 0;
	}
}
