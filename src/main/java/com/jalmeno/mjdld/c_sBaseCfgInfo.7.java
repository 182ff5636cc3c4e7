package com.jalmeno.mjdld;

class c_sBaseCfgInfo {
	c_IntMap9 m_heroMap = new c_IntMap9().m_IntMap_new();//英雄map列表
	c_sKeyValue m_keyvalue=null;
	c_sInstance m_instanceCfg = null;
	c_IntMap47 m_eliteCfg = new c_IntMap47().m_IntMap_new();
	c_IntMap55 m_skillMap = new c_IntMap55().m_IntMap_new();
	c_IntMap68 m_effectMap = new c_IntMap68().m_IntMap_new();
	/**
	 * Builds a new m_instanceCfg from the "Instance" data in Instance.json: chapters with star
	 * awards, normal and elite levels, then the global level settings and event levels. Elites are
	 * also added to m_eliteCfg. Always returns 0.
	 */
	public final int p_LoadInstanceCfg(){
		c_JSONObject objJsons = p_GetJSONObj("Instance.json","Instance");
		if(objJsons==null){
			bb_std_lang.error("[Instance.json] File Error");
		}
		m_instanceCfg = new c_sInstance().m_sInstance_new();
		c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class,objJsons.p_GetItem("Chapter")).p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_JSONObject arrItem = bb_std_lang.as(c_JSONObject.class,it.p_NextObject()) ;	
			c_sChapter chapter = new c_sChapter().m_sChapter_new();
			chapter.m_id = arrItem.p_GetItem3("Id",0);
			chapter.m_name = arrItem.p_GetItem2("Name","");
			
			// Star award keys are 1-based positions in the StarAward array, not ids taken from the
			// file.
			int index=1;
			c_Enumerator7 StarAtor = bb_std_lang.as(c_JSONArray.class,arrItem.p_GetItem("StarAward")).p_ObjectEnumerator();
			while(StarAtor.p_HasNext()){
				c_JSONArray JSon2 = bb_std_lang.as(c_JSONArray.class,StarAtor.p_NextObject());
				c_sStaraward saward = new c_sStaraward().m_sStaraward_new();
				// Each StarAward entry is a two-element array: the star count at position 0 and
				// the award text at position 1.
				saward.m_star = JSon2.m_values.p_Get2(0).p_ToInt();
				saward.m_award = JSon2.m_values.p_Get2(1).p_ToString();
				chapter.m_staraward.p_Add63(index, saward);
				index+=1;				
			}
			
			c_Enumerator7 NormalAtor = bb_std_lang.as(c_JSONArray.class,arrItem.p_GetItem("NormalLevels")).p_ObjectEnumerator();
			while(NormalAtor.p_HasNext()){
				c_JSONObject NmItem = bb_std_lang.as(c_JSONObject.class,NormalAtor.p_NextObject());
				c_sNormalLevel normal = new c_sNormalLevel().m_sNormalLevel_new();
				normal.m_id = NmItem.p_GetItem3("Id",0);
				normal.m_name = NmItem.p_GetItem2("Name","");
				normal.m_icon = NmItem.p_GetItem3("Icon",0);
				normal.m_difficulty = NmItem.p_GetItem3("Difficulty",0);
				normal.m_times = NmItem.p_GetItem3("Times",0);
				normal.m_ap = NmItem.p_GetItem3("AP",0);
				normal.m_soul = NmItem.p_GetItem3("Soul",0);
				normal.m_coin = NmItem.p_GetItem3("Coin",0);
				normal.m_award = NmItem.p_GetItem2("Award","");
				normal.m_plot = NmItem.p_GetItem3(("Plot"),(Integer)0);
				normal.m_excision= NmItem.p_GetItem3(("Excision"),(Integer)0);
				
				// The index is reset for each normal level, so each level's m_battleid keys run 1,
				// 2, 3 in file order.
				index=1;
				c_Enumerator7 BattleAtor=bb_std_lang.as(c_JSONArray.class,NmItem.p_GetItem("BattleId")).p_ObjectEnumerator();
				while(BattleAtor.p_HasNext()){
					c_JSONDataItem BattleItem = BattleAtor.p_NextObject();	
					// Battle ids of zero or below are dropped without using up a key, so the kept
					// ids stay numbered without gaps.
					if(BattleItem.p_ToInt()>0){
						normal.m_battleid.p_Add8(index,BattleItem.p_ToInt());
						index+=1;
					}
				}
				// Normal levels are keyed by their own Id within the chapter, while battle ids use
				// positional keys.
				chapter.m_normal.p_Add64(normal.m_id,normal);
			}
			
			NormalAtor = bb_std_lang.as(c_JSONArray.class,arrItem.p_GetItem("EliteLevels")).p_ObjectEnumerator();
			while(NormalAtor.p_HasNext()){
				c_JSONObject NmItem = bb_std_lang.as(c_JSONObject.class,NormalAtor.p_NextObject());
				c_sEliteLevel elite = new c_sEliteLevel().m_sEliteLevel_new();
				elite.m_id = NmItem.p_GetItem3("Id",0);
				elite.m_name = NmItem.p_GetItem2("Name","");
				elite.m_ap = NmItem.p_GetItem3("AP",0);
				elite.m_soul = NmItem.p_GetItem3("Soul",0);
				elite.m_coin = NmItem.p_GetItem3("Coin",0);
				elite.m_award = NmItem.p_GetItem2("Award","");
				elite.m_battleid = NmItem.p_GetItem3("BattleId",0);
				elite.m_depend = NmItem.p_GetItem3("DependLevel",0);
				// This is the only link back to the owning chapter once an elite is looked up
				// through m_eliteCfg.
				elite.m_chapterid = chapter.m_id;
				
				chapter.m_elite.p_Add60(elite.m_id, elite);
				// The same elite object goes into both the chapter map and m_eliteCfg. m_eliteCfg
				// is keyed by elite id alone across every chapter, which is why m_chapterid is
				// copied onto the elite above.
				m_eliteCfg.p_Add60(elite.m_id, elite);
			}
			
			m_instanceCfg.m_chapter.p_Add59(chapter.m_id, chapter);
		}	

		// These top-level values are read with no default, unlike the per-level fields, so the
		// keys are expected to be present in Instance.json.
		m_instanceCfg.m_normalexp_rate =objJsons.p_GetItem("NormalLevel_ExpRate").p_ToInt();
		m_instanceCfg.m_eliteexp=objJsons.p_GetItem("EliteLevel_Exp").p_ToInt();
		m_instanceCfg.m_mopup=objJsons.p_GetItem("MopUp_Interval").p_ToInt();
		m_instanceCfg.m_mopupmax=objJsons.p_GetItem("MopUp_Max").p_ToInt();
		m_instanceCfg.m_elite_times=objJsons.p_GetItem("EliteLevel_Times_Everyday").p_ToInt();
		
		c_Enumerator7 LevelsAtor  = bb_std_lang.as(c_JSONArray.class,objJsons.p_GetItem("EventLevel")).p_ObjectEnumerator();
		while(LevelsAtor.p_HasNext()){
			c_JSONObject NmItem = bb_std_lang.as(c_JSONObject.class,LevelsAtor.p_NextObject());
			c_sEventLevel eventlevel = new c_sEventLevel().m_sEventLevel_new();
			eventlevel.m_id = NmItem.p_GetItem3("Id",0);
			eventlevel.m_name = NmItem.p_GetItem2("Name","");
			eventlevel.m_icon = NmItem.p_GetItem3("Icon",0);
			eventlevel.m_difficulty = NmItem.p_GetItem3("Difficulty",0);
			eventlevel.m_times = NmItem.p_GetItem3("Times",0);
			eventlevel.m_award = NmItem.p_GetItem2("Award","");
			eventlevel.m_battleid= NmItem.p_GetItem3(("BattleId"),(Integer)0);

			m_instanceCfg.m_events.p_Add30(eventlevel.m_id, eventlevel);		

		}

		return 0;
	}	
	/**
	 * Reads the "Skill" array from Skill.json into m_skillMap keyed by skill Id, with up to two
	 * buffs per skill. Always returns 0.
	 */
	public final int p_LoadSkillCfg()	{
		c_JSONArray objJsons = p_GetJSONArray("Skill.json","Skill");
		if(objJsons==null){
			bb_std_lang.error("[Skill.json] File Error");
		}
		c_Enumerator7 objEt = objJsons.p_ObjectEnumerator();
		while(objEt.p_HasNext()){
			c_JSONObject objItem = bb_std_lang.as(c_JSONObject.class,objEt.p_NextObject()); 
			c_sSkill skillCfg = new c_sSkill().m_sSkill_new();
			skillCfg.m_id =  objItem.p_GetItem3("Id",(Integer)0);
			skillCfg.m_name = objItem.p_GetItem2("Name","");
			skillCfg.m_ismove =  objItem.p_GetItem3("IsMove",(Integer)0) ;			
			skillCfg.m_type = objItem.p_GetItem3("Type",(Integer)0);
			skillCfg.m_target = objItem.p_GetItem3("Target",(Integer)0);
			skillCfg.m_targetnum = objItem.p_GetItem3("TargetNum",(Integer)0);
			skillCfg.m_mindamage = objItem.p_GetItem3("MinDamage",(Integer)0);
			skillCfg.m_maxdamage = objItem.p_GetItem3("MaxDamage",(Integer)0);
			skillCfg.m_times = objItem.p_GetItem3("Times",(Integer)0);
			skillCfg.m_ignoredefrate = objItem.p_GetItem3("IgnoreDEFRate",(Integer)0);
			skillCfg.m_effectid = objItem.p_GetItem3("EffectId",(Integer)0);
			skillCfg.m_effect = objItem.p_GetItem2("Effect","");
			skillCfg.m_description = objItem.p_GetItem2("Description","");		
			// A skill has two buff slots, BuffId1 and BuffId2. A zero id means the slot is unused,
			// and kept buffs are appended in slot order.
			for(int i=1;i<=2;i+=1){	
				int buffid=objItem.p_GetItem3("BuffId"+String.valueOf(i),(Integer)0);
				if(buffid!=0){
					c_sBuff buffCfg = new c_sBuff().m_sBuff_new();
					buffCfg.m_id=objItem.p_GetItem3("BuffId"+String.valueOf(i),(Integer)0);
					buffCfg.m_lastinground=objItem.p_GetItem3("LastingRound"+String.valueOf(i),(Integer)0);
					buffCfg.m_pro=objItem.p_GetItem3("Probability"+String.valueOf(i),(Integer)0);
					buffCfg.m_param1=objItem.p_GetItem3("Parameters"+String.valueOf(i)+"_1",(Integer)0);
					buffCfg.m_param2=objItem.p_GetItem3("Parameters"+String.valueOf(i)+"_2",(Integer)0);
					buffCfg.m_param3=objItem.p_GetItem3("Parameters"+String.valueOf(i)+"_3",(Integer)0);
					buffCfg.m_activetime=objItem.p_GetItem3("ActiveTime"+String.valueOf(i),(Integer)0);		
					skillCfg.m_buff_List.p_AddLast46(buffCfg);
				}
			}
			m_skillMap.p_Add68(skillCfg.m_id, skillCfg);					
		}
		return 0;	
	}		
	/**
	 * Reads the "Effect" array from effect.json into m_effectMap keyed by Id. The Name fields are
	 * read as numbers. Always returns 0.
	 */
	public final int p_LoadEffectCfg(){
		c_JSONArray objJsons = p_GetJSONArray("effect.json","Effect");
		if(objJsons==null){
			bb_std_lang.error("[effect.json] File Error");
		}
		c_Enumerator7 objEt = objJsons.p_ObjectEnumerator();		
		while(objEt.p_HasNext()){
			c_JSONObject objItem = bb_std_lang.as(c_JSONObject.class,objEt.p_NextObject()); 
			c_sEffect effect = new c_sEffect().m_sEffect_new();
			effect.m_id =  objItem.p_GetItem3("Id",(Integer)0);
			effect.m_heroname =objItem.p_GetItem2("HeroName","");
			
			effect.m_type1=objItem.p_GetItem3("Type1",(Integer)0);
			effect.m_isaoe1	=objItem.p_GetItem3("IsAOE1",(Integer)0);
			// The Name1 to Name3 fields are stored as integers, so a text value in the file falls
			// back to the default 0.
			effect.m_file1=objItem.p_GetItem3("Name1",(Integer)0);
			effect.m_off_x1=objItem.p_GetItem3("Offx1",(Integer)0);
			effect.m_off_y1=objItem.p_GetItem3("Offy1",(Integer)0);
			effect.m_conditions1=objItem.p_GetItem2("Conditions1","");
			
			effect.m_type2=objItem.p_GetItem3("Type2",(Integer)0);
			effect.m_isaoe2=objItem.p_GetItem3("IsAOE2",(Integer)0);
			effect.m_file2=objItem.p_GetItem3("Name2",(Integer)0);
			effect.m_off_x2=objItem.p_GetItem3("Offx2",(Integer)0);
			effect.m_off_y2=objItem.p_GetItem3("Offy2",(Integer)0);
			effect.m_conditions2=objItem.p_GetItem2("Conditions2","");
			
			effect.m_type3=objItem.p_GetItem3("Type3",(Integer)0);
			effect.m_isaoe3=objItem.p_GetItem3("IsAOE3",(Integer)0);
			effect.m_file3=objItem.p_GetItem3("Name3",(Integer)0);
			effect.m_off_x3=objItem.p_GetItem3("Offx3",(Integer)0);
			effect.m_off_y3=objItem.p_GetItem3("Offy3",(Integer)0);
			
			effect.m_play  =objItem.p_GetItem3("Play",(Integer)0);
			effect.m_musicid  =objItem.p_GetItem3("Musicid",(Integer)0);
			
			effect.m_hitindex=objItem.p_GetItem3("Hitindex",(Integer)0);
			effect.m_t0=objItem.p_GetItem3("T0",(Integer)0);
			effect.m_v=objItem.p_GetItem3("V",(Integer)0);
			
			m_effectMap.p_Add84(effect.m_id, effect);					
		}
		return 0;	
	}		
	/**
	 * m_keyvalue and its m_Player_Exp must be loaded before this runs, because every monster's max
	 * stats are computed from that count here.
	 */
	public final int p_LoadMonsterCfg(){
		c_JSONArray objJsons = p_GetJSONArray("Monster.json","Monster");
		if(objJsons==null){
			bb_std_lang.error("[Monster.json] File Error");
		}

			c_Enumerator7 objEt = objJsons.p_ObjectEnumerator();
			while(objEt.p_HasNext()){
				c_JSONObject objItem = bb_std_lang.as(c_JSONObject.class,objEt.p_NextObject());
				c_sHero monster = new c_sHero().m_sHero_new();
				monster.m_id = objItem.p_GetItem3("Id",(Integer)0);
				monster.m_name =objItem.p_GetItem2("Name","");
				monster.m_model = objItem.p_GetItem3("Model",(Integer)0);
				monster.m_sex = objItem.p_GetItem3("Sex",(Integer)0);
				monster.m_race = objItem.p_GetItem3("Race",(Integer)0) ;
				monster.m_occupation = objItem.p_GetItem3("Occupation",(Integer)0);
				monster.m_hp = objItem.p_GetItem3("Hp",(Integer)0);
				monster.m_atk = objItem.p_GetItem3("Atk",(Integer)0);
				monster.m_pdef = objItem.p_GetItem3("Pdef",(Integer)0);
				monster.m_mdef = objItem.p_GetItem3("Mdef",(Integer)0);
				monster.m_lvhp = objItem.p_GetItem3("LvHp",(Integer)0);
				monster.m_lvatk = objItem.p_GetItem3("LvAtk",(Integer)0);
				monster.m_lvpdef = objItem.p_GetItem3("LvPdef",(Integer)0);
				monster.m_lvmdef = objItem.p_GetItem3("LvMdef",(Integer)0);
				monster.m_hit = objItem.p_GetItem3("Hit",(Integer)0);
				monster.m_avo = objItem.p_GetItem3("Avo",(Integer)0);
				monster.m_cri = objItem.p_GetItem3("Cri",(Integer)0);
				monster.m_resilience = objItem.p_GetItem3("Resilience",(Integer)0);
				monster.m_blk = objItem.p_GetItem3("Blk",(Integer)0);
				monster.m_brk = objItem.p_GetItem3("Brk",(Integer)0);
				monster.m_skillid1 = objItem.p_GetItem3("SkillId1",(Integer)0);
				monster.m_skillid2 = objItem.p_GetItem3("SkillId2",(Integer)0);
				monster.m_critimes = objItem.p_GetItem3("CritCoefficient",(Integer)0);
				monster.m_lv = objItem.p_GetItem3("Lv",(Integer)0);
				monster.m_type = objItem.p_GetItem3("Type",(Integer)0);

				// max stats: base value plus per-level growth (in hundredths) over all player levels above the first
				monster.m_maxhp = monster.m_hp + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvhp/100;
				// Integer math multiplies before dividing, so only the final sum truncates. With
				// 60 entries in m_Player_Exp, Hp 1000 and LvHp 250, m_maxhp is 1000 + 59*250/100 =
				// 1000 + 147 = 1147.
				monster.m_maxatk = monster.m_atk + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvatk/100;
				monster.m_maxpdef = monster.m_pdef + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvpdef/100;
				monster.m_maxmdef = monster.m_mdef + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvmdef/100;					

				// Talent ids are kept in file order with no filtering, unlike battle ids, so zero
				// entries stay in the list.
				c_Enumerator7 talentAtor = bb_std_lang.as(c_JSONArray.class,objItem.p_GetItem("TalentId")).p_ObjectEnumerator();
				while(talentAtor.p_HasNext()){
					c_JSONDataItem talent = talentAtor.p_NextObject();
					monster.m_skilltalent.p_AddLast30(talent.p_ToInt());
				}

				// Monsters are stored in m_heroMap keyed by their Id, so monster ids share one key
				// space with anything else put in that map.
				m_heroMap.p_Add11(monster.m_id, monster);
			}

		return 0;	
	}		
}
