package com.jalmeno.mjdld;

class c_sFightScene extends c_sGameScene{
	c_sSpriteSheet m_imgresfile=null;
	c_sLayer m_layer=null;
	c_sTeam[] m_team=new c_sTeam[2];
	c_sLayer m_layerShadow=null;
	c_sRectangle m_rectMask=null;
	c_sImage m_skillnamebg=null;
	c_sLabel m_skillname=null;
	c_List56 m_result_list=(new c_List56()).m_List_new();
	c_sSkillAniSprite m_skillani=null;
	int m_obj_state=0;
	int m_obj_state_count=0;
	
	public final int p_PlaySkillAni(c_sChar t__atk,String t__skillname){
		t__atk.p_Pause();
		this.m_rectMask.p_Show();
		// The attacker is raised by 12 so it sits above the mask. The name background is at 13 and
		// the label at 14, so the text stays on top.
		t__atk.p_Z2(t__atk.p_Z()+12.0f);
		p_ClearSkillAni();
		this.m_skillani=(new c_sSkillAniSprite()).m_sSkillAniSprite_new();
		this.m_skillani.p_CreateSkillEffect(p_Parent(),t__atk,this,bb_base_scene.g_baseCfgInfo.p_GetModelById(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2FlashModel));
		int t_bgid;
		// Left-side attackers use background frame 0, right-side ones frame 1.
		if(t__atk.m_isleft){
			t_bgid=0;
		}else{
			t_bgid=1;
		}
		this.m_skillnamebg=(new c_sImage()).m_sImage_new();
		this.m_skillnamebg.p_Create5(this.m_layer,0,0,this.m_imgresfile,"skill2namebg",t_bgid,false);
		this.m_skillnamebg.p_PercentX2(50.0f);
		this.m_skillnamebg.p_PercentY2(20.0f);
		this.m_skillnamebg.p_Z2(13.0f);
		this.m_skillname=(new c_sLabel()).m_sLabel_new();
		this.m_skillname.p_Create9(this.m_layer,0,0,bb_base_scene.g_game.m_fontL,t__skillname,-1,-1);
		this.m_skillname.p_PercentX2(50.0f);
		this.m_skillname.p_PercentY2(20.0f);
		this.m_skillname.p_Z2(14.0f);
		return 0;
	}
	public final int p_PlayBuffBeforeATK(){
		// m_obj_state_count counts the objects whose hit or death animation must finish. When
		// nothing is queued, the state goes straight to 4 instead of waiting.
		this.m_obj_state_count=0;
		c_sAttackInfoS t_result=this.m_result_list.p_First();
		p_ReSetAllCharIndex();
		c_sChar t_char=p_GetCharById(t_result.m_atk_id);
		// Buff resets run on the attacker and every defender before any buff damage is applied.
		t_char.p_ResetBuff(t_result.m_resetbuff_List);
		c_Enumerator18 t_=t_result.m_def_id_List.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_def_id=t_.p_NextObject();
			t_char=p_GetCharById(t_def_id);
			t_char.p_ResetBuff(t_result.m_resetbuff_List);
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buffdamage_iter=t_result.m_buffdamage_before_List.p_ObjectEnumerator();
		while(t_buffdamage_iter.p_HasNext()){
			c_sBuffDamage t_node=t_buffdamage_iter.p_NextObject();
			this.m_obj_state_count+=1;
			t_char=p_GetCharById(t_node.m_target);
			// Type 1 takes hp. Type 2 takes anger, except from the attacker itself. Any other type
			// raises an error.
			if(t_node.m_type==1){
				c_sPlayer m_player=t_char.m_player;
				m_player.m_nowhp=m_player.m_nowhp-t_node.m_damage;
			}else{
				if(t_node.m_type==2){
					if(t_result.m_atk_id!=t_node.m_target){
						c_sPlayer m_player2=t_char.m_player;
						m_player2.m_anger=m_player2.m_anger-t_node.m_damage;
					}
				}else{
					bb_std_lang.error("PlayBuffBeforeATK node.type is error");
				}
			}
			p_CheckPlayer(t_char);
			// CheckPlayer runs first, so the hit-or-death choice sees the updated hp.
			if(t_char.m_player.m_nowhp>0){
				t_char.p_BuffHit(t_node.m_damage,t_node.m_type);
			}else{
				t_char.p_BuffDead(t_node.m_damage,t_node.m_type);
			}
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buff_iter=t_result.m_buff_before_List.p_ObjectEnumerator();
		while(t_buff_iter.p_HasNext()){
			c_sBuffDamage t_node2=t_buff_iter.p_NextObject();
			t_char=p_GetCharById(t_node2.m_target);
			t_char.p_AddBuff(t_node2.m_id);
		}
		if(this.m_obj_state_count==0){
			this.m_obj_state=4;
		}
		return 0;
	}
	public final int p_SetZOrderByList(c_List30 t__list){
		c_Enumerator18 t_=t__list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_node=t_.p_NextObject();
			p_SetZOrderById(t_node,false);
		}
		return 0;
	}
	/**
	 * Builds one hit from the head of each parallel list in the result. Index 0 of the defender,
	 * type, damage and hp lists must describe the same target, so these lists have to stay in
	 * step.
	 */
	public final c_sAttackInfo p_GetListFirst(c_sAttackInfoS t__result){
		c_sAttackInfo t_result=(new c_sAttackInfo()).m_sAttackInfo_new();
		t_result.m_type=t__result.m_type_List.p_First();
		t_result.m_atk_char=p_GetCharById(t__result.m_atk_id);
		t_result.m_def_char=p_GetCharById(t__result.m_def_id_List.p_First());
		t_result.m_skill=t__result.m_skill;
		t_result.m_skill_type=t__result.m_skill_type;
		t_result.m_tag_damage=t__result.m_tag_damage_List.p_First();
		t_result.m_tag_nowhp=t__result.m_tag_nowhp_List.p_First();
		t_result.m_self_damage=t__result.m_self_damage_List.p_First();
		t_result.m_self_nowhp=t__result.m_self_nowhp_List.p_First();
		return t_result;
	}
	/**
	 * Drops the head of the same six lists that p_GetListFirst reads, keeping them aligned for the
	 * next target. Adding a list to one method means adding it to the other.
	 */
	public final int p_RemoveListFirst(c_sAttackInfoS t__result){
		t__result.m_def_id_List.p_RemoveFirst();
		t__result.m_type_List.p_RemoveFirst();
		t__result.m_tag_damage_List.p_RemoveFirst();
		t__result.m_tag_nowhp_List.p_RemoveFirst();
		t__result.m_self_damage_List.p_RemoveFirst();
		t__result.m_self_nowhp_List.p_RemoveFirst();
		return 0;
	}
	//返回需要等待的对象个数
	public final int p_PlayTalentLog(c_sTalentLog t__tlog){
		int t_ret=0;
		String t_opcode=t__tlog.m_opcode;
		if(t_opcode.compareTo("a")==0){
			String[] t_talentlog=bb_std_lang.split(t__tlog.m_talentlog,"_");
			p_GetCharById(bb_std_lang._StringToInteger(t_talentlog[0].trim()));
			c_sChar t_def_char=p_GetCharById(bb_std_lang._StringToInteger(t_talentlog[1].trim()));
			int t_hp=bb_std_lang._StringToInteger(t_talentlog[2].trim());
			int t_anger=bb_std_lang._StringToInteger(t_talentlog[3].trim());
			c_sTalent t_talent=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(bb_std_lang._StringToInteger(t_talentlog[4].trim()));
			// An effect is added, and waited on, only when the talent exists, is shown and has a
			// nonzero effect id.
			if(t_talent!=null && t_talent.m_isshow!=0 && bb_std_lang._StringToInteger(t_talent.m_effect.trim())!=0){
				String t_effectname=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(t_talent.m_effect.trim()));
				t_def_char.p_AddEffect(t_effectname,true);
				t_ret+=1;
			}
			c_sPlayer m_player=t_def_char.m_player;
			m_player.m_nowhp=m_player.m_nowhp+t_hp;
			c_sPlayer m_player2=t_def_char.m_player;
			m_player2.m_anger=m_player2.m_anger+t_anger;
			p_CheckPlayer(t_def_char);
			t_def_char.p_BuffHit(-t_hp,1);
			t_def_char.p_BuffHit(-t_anger,2);
		}else{
			if(t_opcode.compareTo("b")==0){
				String[] t_talentlog2=bb_std_lang.split(t__tlog.m_talentlog,"_");
				c_sChar t_def_char2=p_GetCharById(bb_std_lang._StringToInteger(t_talentlog2[0].trim()));
				c_sChar t_atk_char2=p_GetCharById(bb_std_lang._StringToInteger(t_talentlog2[1].trim()));
				int t_damage=bb_std_lang._StringToInteger(t_talentlog2[2].trim());
				c_sTalent t_talent2=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(bb_std_lang._StringToInteger(t_talentlog2[3].trim()));
				if(t_talent2!=null && t_talent2.m_isshow!=0 && bb_std_lang._StringToInteger(t_talent2.m_effect.trim())!=0){
					String t_effectname2=bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(t_talent2.m_effect.trim()));
					t_def_char2.p_AddEffect(t_effectname2,false);
				}
				c_sPlayer m_player4=t_atk_char2.m_player;
				m_player4.m_nowhp=m_player4.m_nowhp-t_damage;
				p_CheckPlayer(t_atk_char2);
				if(t_atk_char2.m_player.m_nowhp>0){
					t_atk_char2.p_BuffHit(t_damage,1);
				}else{
					t_atk_char2.p_BuffDead(t_damage,1);
				}
				// Opcode "b" always waits on the attacker's hit or death, even when no effect
				// plays.
				t_ret+=1;
			}
		}
		return t_ret;
	}
	public final int p_PlayBuffAfterATK(){
		this.m_obj_state_count=0;
		c_sAttackInfoS t_result=this.m_result_list.p_First();
		p_ReSetAllCharIndex();
		// Talent logs play before after-attack buff damage. Each one adds its own wait count.
		c_Enumerator37 t_=t_result.m_talent_List.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sTalentLog t_tlog=t_.p_NextObject();
			this.m_obj_state_count+=p_PlayTalentLog(t_tlog);
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buffdamage_iter=t_result.m_buffdamage_after_List.p_ObjectEnumerator();
		c_sChar t_char;
		while(t_buffdamage_iter.p_HasNext()){
			c_sBuffDamage t_node=t_buffdamage_iter.p_NextObject();
			this.m_obj_state_count+=1;
			t_char=p_GetCharById(t_node.m_target);
			if(t_node.m_type==1){
				c_sPlayer m_player=t_char.m_player;
				m_player.m_nowhp=m_player.m_nowhp-t_node.m_damage;
			}else{
				if(t_node.m_type==2){
					if(t_result.m_atk_id!=t_node.m_target){
						c_sPlayer m_player2=t_char.m_player;
						m_player2.m_anger=m_player2.m_anger-t_node.m_damage;
					}
				}else{
					bb_std_lang.error("PlayBuffAfterATK node.type is error");
				}
			}
			p_CheckPlayer(t_char);
			if(t_char.m_player.m_nowhp>0){
				t_char.p_BuffHit(t_node.m_damage,t_node.m_type);
			}else{
				t_char.p_BuffDead(t_node.m_damage,t_node.m_type);
			}
		}
		p_ReSetAllCharIndex();
		c_Enumerator35 t_buff_iter=t_result.m_buff_after_List.p_ObjectEnumerator();
		while(t_buff_iter.p_HasNext()){
			c_sBuffDamage t_node2=t_buff_iter.p_NextObject();
			t_char=p_GetCharById(t_node2.m_target);
			t_char.p_AddBuff(t_node2.m_id);
		}
		// Expired buffs are removed after the new after-attack buffs are added.
		c_Enumerator35 t_remove_iter=t_result.m_buff_remove_List.p_ObjectEnumerator();
		while(t_remove_iter.p_HasNext()){
			c_sBuffDamage t_node3=t_remove_iter.p_NextObject();
			t_char=p_GetCharById(t_node3.m_target);
			t_char.p_RemoveBuff(t_node3.m_id);
		}
		// With nothing to wait for, the state moves on to 24.
		if(this.m_obj_state_count==0){
			this.m_obj_state=24;
		}
		return 0;
	}
	public final int p_SetStateAfterAtk(){
		// Walks 2 teams of 3 lines of 3 slots. A player id of 0 marks an empty slot.
		for(int t_i=0;t_i<2;t_i++){
			for(int t_j=0;t_j<3;t_j++){
				for(int t_k=0;t_k<3;t_k++){
					c_sChar t_char=this.m_team[t_i].m_line[t_j].m_player[t_k];
					if(t_char.m_player.m_id!=0){
						// The anger sprite shows only on living characters whose anger has reached
						// the skill threshold.
						if(t_char.m_player.m_anger>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Skill2NeedPower && t_char.m_player.m_nowhp>0){
							t_char.p_CreateAngerSprite(this.m_layerShadow);
						}
					}
				}
			}
		}
		return 0;
	}
}
