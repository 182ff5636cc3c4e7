/*
 * Plays one stage of a staged combat effect as a sprite. A create method reads the stage's type,
 * model file, offsets and trigger event from the shared effect record. It then places the sprite
 * at, or flies it between, named bones on the attacker and defender. When the flight ends (event
 * 6002), or the animation finishes or emits the trigger event, the sprite builds a fresh sprite
 * for the next stage, fanning out over the defender list when there is one. Stage indexes 1 and 2
 * read the record's second and third fields, and any other index reads the first. The third stage
 * has no successor.
 */
package com.jalmeno.mjdld;

class c_sEffectSprite extends c_sSprite{
	c_sFightScene m_form=null;
	c_sObject m_parent=null;
	/**
	 * Base duration for flights; it is multiplied by the scene's play speed before use.
	 */
	int m_arrowspeed=100;
	c_sEffect m_effect_info=null;
	/**
	 * Stage index passed to follow-up sprites; the finish-time hit check also uses it.
	 */
	int m_next_action_index=0;
	boolean m_isleft=true;
	c_sChar m_atk_char=null;
	c_sChar m_def_char=null;
	/**
	 * Non-null only after MyCreateEffectAOE sets it. MyCreateEffect nulls it through ClearList,
	 * and OnSpriteEvent uses that null to choose single-target follow-ups.
	 */
	c_List57 m_def_char_list=new c_List57().m_List_new();
	int m_effect_type=0;
	String m_effect_filename="";
	/**
	 * Name of a sprite event that starts the next stage; when empty, the next stage starts on
	 * ANIMATION_FINISH instead.
	 */
	String m_effect_conditions="";
	String m_effect_next_filename="";
	int m_off_x=0;
	int m_off_y=0;
	/**
	 * Placement mode for type 4, read only on the AOE path and 0 on the single-target path;
	 * m_next_aoe decides whether the next stage is one AOE sprite or one sprite per defender.
	 */
	int m_aoe=0;
	int m_next_aoe=0;
	public final c_sEffectSprite m_sEffectSprite_new(){
		super.m_sSprite_new();
		return this;
	}
	/**
	 * Empties the defender list and then drops it, so the field ends null. Callers must not call
	 * this again, or read the list, until a new list is assigned.
	 */
	public final int p_ClearList(){
		c_Enumerator38 t_tempenum=this.m_def_char_list.p_ObjectEnumerator();
		while(t_tempenum.p_HasNext()){
			c_sChar t_item=t_tempenum.p_NextObject();//c_sChar
			this.m_def_char_list.p_Remove16(t_item);
		}
		this.m_def_char_list.p_Clear2();
		this.m_def_char_list=null;
		return 0;
	}
	/**
	 * Sets up a single-target stage in this order: stage fields, creation-time hit check, bone
	 * positions, sprite load, mirroring, per-type placement, then playback at the attacker's
	 * speed.
	 */
	public final int p_MyCreateEffect(c_sObject t_parent,c_sFightScene t_form,c_sChar t_atk_char,c_sChar t_def_char,c_sEffect t_effect_info,int t_action_index,int t_arrowspeed,boolean t_isleft){
		this.m_form=t_form;
		this.m_parent=t_parent;
		this.m_arrowspeed=t_arrowspeed;
		this.m_effect_info=t_effect_info;
		// Stage 0 makes follow-ups with index 1, stage 1 with index 2.
		this.m_next_action_index=t_action_index+1;
		this.m_isleft=t_isleft;
		this.m_atk_char=t_atk_char;
		this.m_def_char=t_def_char;
		// Leaves the list null so that follow-ups from this sprite target only m_def_char.
		this.p_ClearList();
		// Index 1 takes the second fields and points the next file at the third. Index 2 takes the
		// third fields and has no next file. Any other index, 0 included, takes the first fields
		// and points the next file at the second.
		if(t_action_index==1){
			this.m_effect_type=this.m_effect_info.m_type2;
			this.m_effect_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file2);
			this.m_effect_conditions=this.m_effect_info.m_conditions2;
			this.m_effect_next_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file3);
			this.m_off_x=this.m_effect_info.m_off_x2;
			this.m_off_y=this.m_effect_info.m_off_y2;
		}else{
			if(t_action_index==2){
				this.m_effect_type=this.m_effect_info.m_type3;
				this.m_effect_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file3);
				this.m_effect_conditions="";
				this.m_effect_next_filename="";
				this.m_off_x=this.m_effect_info.m_off_x3;
				this.m_off_y=this.m_effect_info.m_off_y3;
			}else{
				this.m_effect_type=this.m_effect_info.m_type1;
				this.m_effect_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file1);
				this.m_effect_conditions=this.m_effect_info.m_conditions1;
				this.m_effect_next_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file2);
				this.m_off_x=this.m_effect_info.m_off_x1;
				this.m_off_y=this.m_effect_info.m_off_y1;
			}
		}
		this.m_aoe=0;
		this.m_next_aoe=0;
		// The defender advances when stage i is created if hitindex equals 2i+1, or when stage i's
		// animation finishes if hitindex equals 2i+2. For example, 3 hits as stage 1 starts and 4
		// as it ends. A value of 0 or less never hits.
		if(this.m_effect_info.m_hitindex>0){
			if(this.m_effect_info.m_hitindex==t_action_index*2+1){
				this.m_def_char.p_NextState();
			}
		}
		// These errors are reported, but setup goes on.
		if(this.m_effect_filename.compareTo("")==0){
			bb_std_lang.error("effect_filename is empty1");
		}else if(this.m_effect_type==0){
			bb_std_lang.error("effect_type is error");
		}
		// Both bone positions are converted into the parent's space, so the placement and the
		// flight target share one coordinate system.
		c_sBoneNode t_d=this.m_atk_char.p_FindBoneByName("gongjidian");
		float t_x1=t_d.p_ConvertX(t_parent,false);
		float t_y1=t_d.p_ConvertY(t_parent);
		c_sBoneNode t_d2=this.m_def_char.p_FindBoneByName("shoujidian");
		float t_x2=t_d2.p_ConvertX(t_parent,false);
		float t_y2=t_d2.p_ConvertY(t_parent);
		// The sprite is created at (0,0) in the parent and positioned per type below.
		this.p_Create11(t_parent,0,0,t_form.m_resfile,this.m_effect_filename,"").p_SetPlayFinishDiscard(0);
		this.p_SetAction("action",false);
		this.p_Z2(30.0F);
		this.p_ToFront();
		// Offsets are authored for the left side; on the right, off_x is negated (20 becomes -20)
		// and the sprite is flipped.
		if(!this.m_isleft){
			this.m_off_x=-this.m_off_x;
			this.p_FlipLR();
		}
		int t_type=this.m_effect_type;
		// Type 1 flies straight from the attacker bone to the defender bone. Its duration is
		// arrowspeed times play speed, truncated: 100 × 1.5 gives 150. Tag 6002 lets p_OnEvent
		// continue the chain.
		if(t_type==1){
			this.p_X2(t_x1);
			this.p_Y2(t_y1);
			// Faces +90 when the target lies to the right, and -90 otherwise, including equal x.
			if(t_x2-t_x1>0.0F){
				this.p_Angle(90.0F);
			}else{
				this.p_Angle(-90.0F);
			}
			this.p_TransPosition((int)t_x2,(int)t_y2,(int)(this.m_arrowspeed*this.m_form.m_play_speed),true).p_SetEvent2(6002).p_SetAdjustAngle(true).p_SetFinishDiscard(0);
		}else if(t_type==2){
			this.p_X2(t_x1);
			this.p_Y2(t_y1);
			if(t_x2-t_x1>0.0F){
				this.p_Angle(90.0F);
			}else{
				this.p_Angle(-90.0F);
			}
			// Type 2 follows an arc: the Bezier control points sit at one third and two thirds of
			// the line, both shifted in y by |dx|/8. Start (0,0) and target (300,60) give offsets
			// (100,20) and a correction of 37.5, so the controls are (100,-17.5) and (200,2.5).
			float t_offset_x=(t_x2-this.p_X())/3.0F;
			float t_offset_y=(t_y2-this.p_Y())/3.0F;
			float t_correct_y=bb_math.g_Abs2(t_x2-this.p_X())/8.0F;
			// This path also waits 100 times play speed before moving.
			this.p_TransBezier(this.p_X()+t_offset_x,this.p_Y()+t_offset_y-t_correct_y,t_x2-t_offset_x,t_y2-t_offset_y-t_correct_y,t_x2,t_y2,(int)(this.m_arrowspeed*this.m_form.m_play_speed),true).p_SetDelay((int)(100.0F*this.m_form.m_play_speed),true,(int)(100.0F*this.m_form.m_play_speed)).p_SetEvent2(6002).p_SetAdjustAngle(true).p_SetFinishDiscard(0);
		}else if(t_type==3){
			bb_std_lang.error("EFFECT_TYPE_AOE");
		}else if(t_type==4){
			// Types 4 and 6 sit still, on the defender bone or the attacker bone plus the offset,
			// so the chain continues only through sprite events.
			this.p_X2(this.m_off_x+t_x2);
			this.p_Y2(this.m_off_y+t_y2);
		}else if(t_type==5){
			bb_std_lang.error("EFFECT_TYPE_DROP");
		}else if(t_type==6){
			this.p_X2(this.m_off_x+t_x1);
			this.p_Y2(this.m_off_y+t_y1);
		}else{
			bb_std_lang.error("Select effect_type is error");
		}
		this.p_SetSpeed(t_atk_char.m__speed);
		this.p_Play2(-1);
		return 0;
	}
	/**
	 * Works like MyCreateEffect but keeps the given defender list, uses its first entry for the
	 * hit check and the target bone, and also reads AOE modes for this stage and the next.
	 */
	public final int p_MyCreateEffectAOE(c_sObject t_parent,c_sFightScene t_form,c_sChar t_atk_char,c_List57 t_def_char_list,c_sEffect t_effect_info,int t_action_index,int t_arrowspeed,boolean t_isleft){
		this.m_form=t_form;
		this.m_parent=t_parent;
		this.m_arrowspeed=t_arrowspeed;
		this.m_effect_info=t_effect_info;
		this.m_next_action_index=t_action_index+1;
		this.m_isleft=t_isleft;
		this.m_atk_char=t_atk_char;
		this.m_def_char_list=t_def_char_list;
		this.m_def_char=this.m_def_char_list.p_First();
		if(t_action_index==1){
			this.m_effect_type=this.m_effect_info.m_type2;
			this.m_effect_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file2);
			this.m_effect_conditions=this.m_effect_info.m_conditions2;
			this.m_effect_next_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file3);
			this.m_off_x=this.m_effect_info.m_off_x2;
			this.m_off_y=this.m_effect_info.m_off_y2;
			// m_aoe comes from this stage's isaoe field and m_next_aoe from the next stage's;
			// stage 2 has no next stage, so it gets 0.
			this.m_aoe=this.m_effect_info.m_isaoe2;
			this.m_next_aoe=this.m_effect_info.m_isaoe3;
		}else{
			if(t_action_index==2){
				this.m_effect_type=this.m_effect_info.m_type3;
				this.m_effect_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file3);
				this.m_effect_conditions="";
				this.m_effect_next_filename="";
				this.m_off_x=this.m_effect_info.m_off_x3;
				this.m_off_y=this.m_effect_info.m_off_y3;
				this.m_aoe=this.m_effect_info.m_isaoe3;
				this.m_next_aoe=0;
			}else{
				this.m_effect_type=this.m_effect_info.m_type1;
				this.m_effect_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file1);
				this.m_effect_conditions=this.m_effect_info.m_conditions1;
				this.m_effect_next_filename=bb_base_scene.g_baseCfgInfo.p_GetModelById(this.m_effect_info.m_file2);
				this.m_off_x=this.m_effect_info.m_off_x1;
				this.m_off_y=this.m_effect_info.m_off_y1;
				this.m_aoe=this.m_effect_info.m_isaoe1;
				this.m_next_aoe=this.m_effect_info.m_isaoe2;
			}
		}
		if(this.m_effect_info.m_hitindex>0){
			if(this.m_effect_info.m_hitindex==t_action_index*2+1){
				this.m_def_char.p_NextState();
			}
		}
		if(this.m_effect_filename.compareTo("")==0){
			bb_std_lang.error("effect_filename is empty1");
		}else if(this.m_effect_type==0){
			bb_std_lang.error("effect_type is error");
		}
		c_sBoneNode t_d=this.m_atk_char.p_FindBoneByName("gongjidian");
		float t_x1=t_d.p_ConvertX(t_parent,false);
		float t_y1=t_d.p_ConvertY(t_parent);
		c_sBoneNode t_d2=this.m_def_char.p_FindBoneByName("shoujidian");
		float t_x2=t_d2.p_ConvertX(t_parent,false);
		float t_y2=t_d2.p_ConvertY(t_parent);
		this.p_Create11(t_parent,0,0,t_form.m_resfile,this.m_effect_filename,"").p_SetPlayFinishDiscard(0);
		this.p_SetAction("action",false);
		this.p_Z2(30.0F);
		this.p_ToFront();
		if(!this.m_isleft){
			this.m_off_x=-this.m_off_x;
			this.p_FlipLR();
		}
		int t_type=this.m_effect_type;
		if(t_type==1){
			this.p_X2(t_x1);
			this.p_Y2(t_y1);
			if(t_x2-t_x1>0.0F){
				this.p_Angle(90.0F);
			}else{
				this.p_Angle(-90.0F);
			}
			this.p_TransPosition((int)t_x2,(int)t_y2,(int)(this.m_arrowspeed*this.m_form.m_play_speed),true).p_SetDelay((int)(100.0F*this.m_form.m_play_speed),true,(int)(100.0F*this.m_form.m_play_speed)).p_SetEvent2(6002).p_SetAdjustAngle(true).p_SetFinishDiscard(0);
		}else if(t_type==2){
			this.p_X2(t_x1);
			this.p_Y2(t_y1);
			if(t_x2-t_x1>0.0F){
				this.p_Angle(90.0F);
			}else{
				this.p_Angle(-90.0F);
			}
			float t_offset_x=(t_x2-this.p_X())/3.0F;
			float t_offset_y=(t_y2-this.p_Y())/3.0F;
			float t_correct_y=bb_math.g_Abs2(t_x2-this.p_X())/8.0F;
			this.p_TransBezier(this.p_X()+t_offset_x,this.p_Y()+t_offset_y-t_correct_y,t_x2-t_offset_x,t_y2-t_offset_y-t_correct_y,t_x2,t_y2,(int)(this.m_arrowspeed*this.m_form.m_play_speed),true).p_SetDelay((int)(100.0F*this.m_form.m_play_speed),true,(int)(100.0F*this.m_form.m_play_speed)).p_SetEvent2(6002).p_SetAdjustAngle(true).p_SetFinishDiscard(0);
		}else if(t_type==3){
			bb_std_lang.error("EFFECT_TYPE_AOE");
		}else if(t_type==4){
			// Mode 1 uses the defender bone plus the offset. Mode 2 keeps the bone's x but sets y
			// to 47% of the parent height (600 gives 282) plus off_y. Mode 3 uses a fixed point:
			// 66% or 34% of the width by side, and 66% of the height. With width 1000 and height
			// 600, the left side gives (660,396) plus the offsets.
			if(this.m_aoe==1){
				this.p_X2(this.m_off_x+t_x2);
				this.p_Y2(this.m_off_y+t_y2);
			}else if(this.m_aoe==2){
				this.p_X2(this.m_off_x+t_x2);
				this.p_Y2(t_parent.m__height*47.0F/100.0F+this.m_off_y);
			}else if(this.m_aoe==3){
				if(this.m_isleft){
					this.p_X2(t_parent.m__width*66.0F/100.0F+this.m_off_x);
					this.p_Y2(t_parent.m__height*66.0F/100.0F+this.m_off_y);
				}else{
					this.p_X2(t_parent.m__width*34.0F/100.0F+this.m_off_x);
					this.p_Y2(t_parent.m__height*66.0F/100.0F+this.m_off_y);
				}
			}else{
				bb_std_lang.error("EFFECT_TYPE_FIX_TARGET");
			}
		}else if(t_type==5){
			bb_std_lang.error("EFFECT_TYPE_DROP");
		}else if(t_type==6){
			this.p_X2(this.m_off_x+t_x1);
			this.p_Y2(this.m_off_y+t_y1);
		}else{
			bb_std_lang.error("Select effect_type is error");
		}
		this.p_SetSpeed(t_atk_char.m__speed);
		this.p_Play2(-1);
		return 0;
	}
	@Override
	public final void p_OnEvent(c_sObject t_sender,c_sEvent t_event,int t_type){
		if(t_type==6002){
			if(this.m_effect_next_filename.length()!=0){
				c_sEffectSprite t_effect=new c_sEffectSprite().m_sEffectSprite_new();
				t_effect.p_MyCreateEffect(this.m_parent,this.m_form,this.m_atk_char,this.m_def_char,this.m_effect_info,this.m_next_action_index,this.m_arrowspeed,this.m_isleft);
			}else if(this.m_form.m_obj_state!=19 && this.m_form.m_obj_state!=21){
				this.m_def_char.p_NextState();
			}
		}
	}
	@Override
	public final void p_OnSpriteEvent(c_sObject t_sender,String t_event,c_sBoneNode t_node){
		if(t_event.compareTo("ANIMATION_LOOP_BEGIN")==0 || t_event.compareTo("ANIMATION_BEGIN")==0){
		}else{
			if(t_event.compareTo("ANIMATION_FINISH")==0){
				if(this.p_GetCurrentAction().compareTo("action")==0){
					if(this.m_effect_info.m_hitindex>0){
						if(this.m_effect_info.m_hitindex==this.m_next_action_index*2){
							if(this.m_form.m_obj_state!=19 && this.m_form.m_obj_state!=21){
								this.m_def_char.p_NextState();
							}
						}
					}
				}
				if(this.m_effect_conditions.compareTo("")==0){
					if(this.m_effect_next_filename.length()!=0){
						// With a list and next_aoe 0, one single-target sprite is made per
						// defender; with a list otherwise, one AOE sprite shares the list; with no
						// list, one sprite targets m_def_char.
						if(this.m_def_char_list!=null){
							if(this.m_next_aoe==0){
								c_Enumerator38 t_tempenum=this.m_def_char_list.p_ObjectEnumerator();
								while(t_tempenum.p_HasNext()){
									c_sChar t_i=t_tempenum.p_NextObject();//c_sChar
									c_sEffectSprite t_effect2=new c_sEffectSprite().m_sEffectSprite_new();
									t_effect2.p_MyCreateEffect(this.p_Parent(),this.m_form,this.m_atk_char,t_i,this.m_effect_info,this.m_next_action_index,this.m_arrowspeed,this.m_isleft);
								}
							}else{
								c_sEffectSprite t_effect3=new c_sEffectSprite().m_sEffectSprite_new();
								t_effect3.p_MyCreateEffectAOE(this.p_Parent(),this.m_form,this.m_atk_char,this.m_def_char_list,this.m_effect_info,this.m_next_action_index,this.m_arrowspeed,this.m_isleft);
							}
						}else{
							c_sEffectSprite t_effect4=new c_sEffectSprite().m_sEffectSprite_new();
							t_effect4.p_MyCreateEffect(this.p_Parent(),this.m_form,this.m_atk_char,this.m_def_char,this.m_effect_info,this.m_next_action_index,this.m_arrowspeed,this.m_isleft);
						}
					}
				}
			}else{
				this.m_form.p_PlayFightSound(t_event);
				// A matching trigger with no next file is reported as an error.
				if(this.m_effect_conditions.length()!=0){
					if(this.m_effect_conditions.compareTo(t_event)==0){
						if(this.m_effect_next_filename.length()!=0){
							if(this.m_def_char_list!=null){
								if(this.m_next_aoe==0){
									c_Enumerator38 t_tempenum2=this.m_def_char_list.p_ObjectEnumerator();
									while(t_tempenum2.p_HasNext()){
										c_sChar t_i2=t_tempenum2.p_NextObject();//c_sChar
										c_sEffectSprite t_effect5=new c_sEffectSprite().m_sEffectSprite_new();
										t_effect5.p_MyCreateEffect(this.p_Parent(),this.m_form,this.m_atk_char,t_i2,this.m_effect_info,this.m_next_action_index,this.m_arrowspeed,this.m_isleft);
									}
								}else{
									c_sEffectSprite t_effect6=new c_sEffectSprite().m_sEffectSprite_new();
									t_effect6.p_MyCreateEffectAOE(this.p_Parent(),this.m_form,this.m_atk_char,this.m_def_char_list,this.m_effect_info,this.m_next_action_index,this.m_arrowspeed,this.m_isleft);
								}
							}else{
								c_sEffectSprite t_effect7=new c_sEffectSprite().m_sEffectSprite_new();
								t_effect7.p_MyCreateEffect(this.p_Parent(),this.m_form,this.m_atk_char,this.m_def_char,this.m_effect_info,this.m_next_action_index,this.m_arrowspeed,this.m_isleft);
							}
						}else{
							bb_std_lang.error("effect_next_filename is empty2");
						}
					}
				}
			}
		}
	}
}
