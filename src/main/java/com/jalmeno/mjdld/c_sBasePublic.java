/*
 * Holds the red-dot tip images shown on forms and the last fight log, and answers game-state
 * questions by reading the global config object bb_base_scene.g_baseCfgInfo. Date and time strings
 * become day counts and seconds through p_DaySub2000 and p_TimeConvertToSecond, which the lottery
 * and special-award red-dot checks use to compare against server time. p_GetBestEquips calls
 * p_FindBestEquip once per place to build a suggested loadout, and p_JudgeShowRPointInScene
 * combines p_JudgeSpecialActiveShowRed with p_JudgeRedPointIsShow. Tip images live in m_pointMap
 * from p_CreateRedPointInForm until p_RemoveRedPoint or p_ClearRedPointByFormName discards them.
 * p_SetLogData reads m_lastFightLog, so that log must be filled before it is called.
 */
package com.jalmeno.mjdld;

class c_sBasePublic{
	/**
	 * Keys are the form name, "#" and the object's tag (for example "bag#3"). Values are the tip
	 * images, which must be discarded when their entry is removed.
	 */
	c_StringMap13 m_pointMap= new c_StringMap13().m_StringMap_new();
	/**
	 * Source of the copy id, level and log type that p_SetLogData applies.
	 */
	c_sFightLogInfo m_lastFightLog= new c_sFightLogInfo().m_sFightLogInfo_new();
	boolean m_useNetLog=true;
	public final c_sBasePublic m_sBasePublic_new(){
		return this;
	}
	/**
	 * Matching is exact and case-sensitive through compareTo. An unknown key yields the empty
	 * string rather than a lookup of the key itself.
	 */
	public final String p_AddPropertyName(String p_name){
		String pname="";
		String key=p_name;
		if(key.compareTo("Atk")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk");
		}else if(key.compareTo("Hp")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP");
		}else if(key.compareTo("Pdef")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def");
		}else if(key.compareTo("Mdef")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef");
		}else if(key.compareTo("AtkRate")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_1");
		}else if(key.compareTo("HpRate")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_2");
		}else if(key.compareTo("PdefRate")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_3");
		}else if(key.compareTo("MdefRate")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_4");
		}else if(key.compareTo("Avo")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_5");
		}else if(key.compareTo("Resilience")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_6");
		}else if(key.compareTo("Blk")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_7");
		}else if(key.compareTo("Hit")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_8");
		}else if(key.compareTo("Cri")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_9");
		}else if(key.compareTo("Brk")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_10");
		}else if(key.compareTo("CriDamageRevise")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_11");
		}else if(key.compareTo("BlkDamageRevise")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_12");
		}else if(key.compareTo("Pavo")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_13");
		}else if(key.compareTo("Mavo")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_14");
		}else if(key.compareTo("DamageRevise")==0){
			pname=bb_base_scene.g_baseCfgInfo.p_GetLang("Item_Shuxing_15");
		}
		return pname;
	}
	/**
	 * Returns true when the player has unlocked more battle slots than heroes are placed and some
	 * unplaced hero could fill one. For example, with unlock levels [1,1,5,10,20,30] and Lv 12,
	 * there are 4 slots; if 3 heroes are placed, it then looks for an unplaced hero.
	 */
	public final boolean p_CanSetHeroPosition(){
		int posCount=0;
		c_List30 hidList=new c_List30().m_List_new();
		for(int i=0;i<bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Count();i=i+1){
			int heroLv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
			int openLv=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Battle_Slot_Unlock.p_Get2(i);
			if(heroLv>=openLv){
				posCount+=1;
			}
		}
		// At most six slots count, however many unlock levels the table holds.
		if(posCount>6){
			posCount=6;
		}
		c_NodeEnumerator it=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Node42 node=it.p_NextObject();
			// Positions 1 to 9 count as placed; 0 means not in the formation.
			if(node.p_Value().p_GetIntValue("hero_position")>0 && node.p_Value().p_GetIntValue("hero_position")<10){
				hidList.p_AddLast30(node.p_Value().p_GetIntValue("heroid"));
			}
		}
		if(hidList.p_Count()<posCount){
			it=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_Node42 node2=it.p_NextObject();
				if(node2.p_Value().p_GetIntValue("hero_position")==0){
					// hidList holds heroid values, so an unplaced hero whose heroid matches a
					// placed one is not offered.
					if(!hidList.p_Contains2(node2.p_Value().p_GetIntValue("heroid"))){
						return true;
					}
				}
			}
		}
		return false;
	}
	public final int p_ChangeAccount(){
		// When no game exists, nothing happens; otherwise the market is told first and then scene
		// 2 is entered. The method returns 0 either way.
		if(bb_base_scene.g_game!=null){
			bb_base_scene.g_gmarket.p_OnChangeAccount();
			bb_base_scene.g_game.p_ChangeScene2(2,true);
		}
		return 0;
	}
	public final int p_ClearRedPointByFormName(String p_fname){
		// An empty name clears every tip. Any other name removes only the keys whose part before
		// the first "#" equals it exactly, so "bag" does not match "bagItem#1".
		if(p_fname.compareTo("")==0){
			c_NodeEnumerator9 it=m_pointMap.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_Node51 n=it.p_NextObject();
				// The image is discarded before its key is removed, so it leaves the display along
				// with the map entry.
				n.p_Value().p_Discard();
				m_pointMap.p_Remove(n.p_Key());
			}
			if(m_pointMap!=null){
				m_pointMap.p_Clear2();
			}
		}else{
			c_NodeEnumerator9 it2=m_pointMap.p_ObjectEnumerator();
			while(it2.p_HasNext()){
				c_Node51 n2=it2.p_NextObject();
				if(bb_std_lang.split(n2.m_key,"#")[0].compareTo(p_fname)==0){
					n2.p_Value().p_Discard();
					m_pointMap.p_Remove(n2.p_Key());
				}
			}
		}
		return 0;
	}
	/**
	 * Pads values below 10 with a leading zero: 7 gives "07", 12 gives "12". Negative values also
	 * take the prefix.
	 */
	public final String p_ConvertDoubleNum(int p_value){
		String ret="";
		if(p_value<10){
			ret="0"+String.valueOf(p_value);
		}else{
			ret=""+String.valueOf(p_value);
		}
		return ret;
	}
	/**
	 * For example, 2 gives 7200.
	 */
	public final int p_ConvertHourToSecond(int hours){
		return hours*3600;
	}
	/**
	 * Formats seconds as HH:MM:SS. For 3725, h is 1, m is 125/60 = 2 and s is 125%60 = 5, giving
	 * "01:02:05". Hours do not wrap at 24, so 90000 gives "25:00:00".
	 */
	public final String p_ConvertTime(int sTime){
		String time="";
		int h=sTime/3600;
		time+=p_ConvertDoubleNum(h);
		int m=sTime%3600/60;
		time+=":"+p_ConvertDoubleNum(m);
		int s=sTime%3600%60;
		time+=":"+p_ConvertDoubleNum(s);
		return time;
	}
	/**
	 * Creates at most one image per form and tag key, so a repeat call keeps the first image and
	 * its position. px and py are percentages of the object's size: px 90 on a width of 200 puts
	 * the dot at x 180. A null object does nothing.
	 */
	public final int p_CreateRedPointInForm(String p_fname,c_sObject p_obj,int px,int py){
		if(p_obj!=null){
			c_sImage pimg=m_pointMap.p_Get(p_fname+"#"+p_obj.m_Tag);
			if(pimg==null){
				pimg=new c_sImage().m_sImage_new();
				pimg.p_Create5(p_obj,0,0,bb_base_scene.g_baseRes.m_imgRes,"tipspoint",0,false);
				pimg.p_X2(p_obj.p_Width()*px/100.0f);
				pimg.p_Y2(p_obj.p_Height()*py/100.0f);
				m_pointMap.p_Add16(p_fname+"#"+p_obj.m_Tag,pimg);
			}
		}
		return 0;
	}
	/**
	 * Counts days from the start of 2000 for a "Y-M-D" string, using the Gregorian leap rule for
	 * whole years and months. For "2001-03-05": 2000 is a leap year (366), January and February
	 * give 31+28, and the day adds 5, for a total of 430. The first day of 2000 gives 1. A string
	 * without exactly three "-" parts gives -1. Callers subtract two results, so the fixed offset
	 * cancels.
	 */
	public final int p_DaySub2000(String ptime){
		int time=0;
		String[] ts=bb_std_lang.split(ptime,"-");
		if(bb_std_lang.length(ts)!=3){
			time=-1;
		}else{
			int year=bb_std_lang._StringToInteger(ts[0].trim());
			int month=bb_std_lang._StringToInteger(ts[1].trim());
			int day=bb_std_lang._StringToInteger(ts[2].trim());
			int i=2000;
			// Years before 2000 add nothing here, so they count only their months and days.
			while(i<year){
				if((i%4==0 && i%100!=0) || (i%400==0)){
					time+=366;
				}else{
					time+=365;
				}
				i+=1;
			}
			int j=1;
			while(j<month){
				if(j==4 || j==6 || j==9 || j==11){
					time+=30;
				}else if(j==2){
					if((year%4==0 && year%100!=0) || (year%400==0)){
						time+=29;
					}else{
						time+=28;
					}
				}else{
					time+=31;
				}
				j+=1;
			}
			int k=1;
			// Adds the day number one unit at a time; a day of 0 or less adds nothing.
			while(k<=day){
				time+=1;
				k+=1;
			}
		}
		return time;
	}
	public final int p_Discard(){
		return 0;
	}
	/**
	 * Returns true as soon as any owned fragment count (the node value, keyed by fragment id)
	 * reaches that fragment's NeedNum in m_eFragmentMap.
	 */
	public final boolean p_EquipmentFragmentEnough(){
		c_NodeEnumerator2 it=bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Node41 node=it.p_NextObject();
			c_sEquipFragment fragInfo=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(node.p_Key());
			if(node.p_Value()>=fragInfo.m_NeedNum){
				return true;
			}
		}
		return false;
	}
	/**
	 * Places below 5 search equipment and others search treasures. The candidates are items of
	 * that place that are either unequipped (position 0) or already on pos. The result is the only
	 * id of the first entry after p_Sort(1), or -1 when there is no candidate.
	 */
	public final int p_FindBestEquip(int pos,int place){
		int ret=0;
		if(place<5){
			c_gEquipSortList esortList=new c_gEquipSortList().m_gEquipSortList_new();
			c_NodeEnumerator17 it=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_Node69 node=it.p_NextObject();
				c_sEquipment einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(node.p_Value().m_equipid);
				if(node.p_Value().m_equip_position!=0 && node.p_Value().m_equip_position!=pos){
					continue;
				}
				if(einfo.m_Place==place){
					// The score weights aptitude per 100000 and level per 1000: aptitude 4 at
					// level 30 scores 430000. The score is written into the shared data object's
					// m_sortid, where it stays after this call.
					node.p_Value().m_sortid=einfo.m_Aptitude*100000+node.p_Value().m_equip_level*1000;
					esortList.p_AddLast59(node.p_Value());
				}
			}
			esortList.p_Sort(1);
			if(esortList.p_Count()>0){
				ret=esortList.p_Get2(0).m_equip_only_id;
			}else{
				ret=-1;
			}
		}else{
			c_gTreasureSortList tsortList=new c_gTreasureSortList().m_gTreasureSortList_new();
			c_NodeEnumerator18 it2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_ObjectEnumerator();
			while(it2.p_HasNext()){
				c_Node70 node2=it2.p_NextObject();
				c_sTreasure tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(node2.p_Value().m_ts_id);
				if(node2.p_Value().m_ts_eq_pos!=0 && node2.p_Value().m_ts_eq_pos!=pos){
					continue;
				}
				// Treasures whose star value ends in 9 (for example 9 or 19) are never suggested;
				// p_GetBestEquips skips them the same way.
				if(tinfo.m_star%10==9){
					continue;
				}
				if(tinfo.m_Place==place){
					node2.p_Value().m_sortid=tinfo.m_Aptitude*100000+node2.p_Value().m_ts_level*1000;
					tsortList.p_AddLast60(node2.p_Value());
				}
			}
			tsortList.p_Sort(1);
			if(tsortList.p_Count()>0){
				ret=tsortList.p_Get2(0).m_ts_only_id;
			}else{
				ret=-1;
			}
		}
		return ret;
	}
	/**
	 * Returns the hero_only_id of the first hero found at p_pos, or -1 if there is none. With
	 * p_pos 0 it returns whichever unplaced hero the enumeration reaches first.
	 */
	public final int p_FindHeroByPosition(int p_pos){
		int ret=-1;
		c_ValueEnumerator4 it=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_sGameProperty node=it.p_NextObject();
			if(node.p_GetIntValue("hero_position")==p_pos){
				ret=node.p_GetIntValue("hero_only_id");
				break;
			}
		}
		return ret;
	}
	/**
	 * Builds a comma list of six ids, one per place 1 to 6 at index place-1, for formation slot
	 * pos. In eids, -1 means not yet settled, 0 means the slot already holds the best item, and
	 * any other value is a better item's only id. If every place is settled with nothing better,
	 * the result is "".
	 */
	public final String p_GetBestEquips(int pos){
		String ret="";
		int[] eids={-1,-1,-1,-1,-1,-1};
		int equipCount=0;
		c_ValueEnumerator9 it=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_gEquipFormationInfo node=it.p_NextObject();
			if(node.m_equip_position==pos){
				c_sEquipment einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(node.m_equipid);
				int tempEid=p_FindBestEquip(pos,einfo.m_Place);
				if(tempEid!=-1){
					if(node.m_equip_only_id==tempEid){
						// Places must be 1 to 6 to index the six entries. The current item being
						// the best candidate counts as settled.
						eids[einfo.m_Place-1]=0;
						equipCount+=1;
					}else{
						eids[einfo.m_Place-1]=tempEid;
					}
				}else{
					// With no candidate the place counts as settled but stays -1, so the loop
					// below looks it up again.
					equipCount+=1;
				}
			}
		}
		c_ValueEnumerator10 it2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
		while(it2.p_HasNext()){
			c_gTreasureFormationInfo node2=it2.p_NextObject();
			if(node2.m_ts_eq_pos==pos){
				c_sTreasure tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(node2.m_ts_id);
				if(tinfo.m_star%10==9){
					continue;
				}
				int tempTid=p_FindBestEquip(pos,tinfo.m_Place);
				if(tempTid!=-1){
					if(node2.m_ts_only_id==tempTid){
						eids[tinfo.m_Place-1]=0;
						equipCount+=1;
					}else{
						eids[tinfo.m_Place-1]=tempTid;
					}
				}else{
					equipCount+=1;
				}
			}
		}
		// First-pass count: six settled places means nothing to change.
		if(equipCount==6){
			ret="";
		}else{
			boolean isFirst=true;
			// The count restarts because the second pass decides the answer on its own. For
			// example, if place 1 holds the best item, place 2 could use item 57 and places 3 to 6
			// have no candidates, the result is "0,57,0,0,0,0" with a count of 5.
			equipCount=0;
			for(int i=0;i<bb_std_lang.length(eids);i=i+1){
				if(eids[i]==-1){
					// Places left at -1 have nothing on pos or no candidate; a lookup that finds
					// nothing becomes 0.
					int newEid=p_FindBestEquip(pos,i+1);
					if(newEid==-1){
						newEid=0;
					}
					if(newEid==0){
						equipCount+=1;
					}
					if(isFirst){
						isFirst=false;
						ret=String.valueOf(newEid);
					}else{
						ret=ret+","+String.valueOf(newEid);
					}
				}else{
					if(eids[i]==0){
						equipCount+=1;
					}
					if(isFirst){
						isFirst=false;
						ret=String.valueOf(eids[i]);
					}else{
						ret=ret+","+String.valueOf(eids[i]);
					}
				}
			}
			// Every entry being 0 means no suggestion, so the list is dropped.
			if(equipCount==6){
				ret="";
			}
		}
		return ret;
	}
	/**
	 * Pads the face id to four digits (7 gives "0007", 42 gives "0042", 1234 stays as is). The
	 * path falls back to herohead_0500.png when neither a .png nor an .xdt file exists under the
	 * resource-level directory.
	 */
	public final String p_GetFaceFile(int p_faceId){
		String faceFileId="";
		if(p_faceId<10){
			faceFileId="000"+String.valueOf(p_faceId);
		}else if(p_faceId<100){
			faceFileId="00"+String.valueOf(p_faceId);
		}else if(p_faceId<1000){
			faceFileId="0"+String.valueOf(p_faceId);
		}else{
			faceFileId=String.valueOf(p_faceId);
		}
		String img="herohead/herohead_"+faceFileId;
		if(bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel)+img+".png",false)==0 && bb_app.g_IsFileExist(bb_.g_GetResLevelDir(bb_display.g_Display.m__resLevel)+img+".xdt",false)==0){
			img="herohead/herohead_0500.png";
		}else{
			// A found image is returned with ".png" even when only the .xdt file exists.
			img+=".png";
		}
		return img;
	}
	/**
	 * Sums the first trefineLv entries of the refine table's PropertyValue for tid. With values
	 * [10,20,30] and level 2 the result is 30. Levels beyond the list length sum the whole list,
	 * and level 0 gives 0.
	 */
	public final int p_GetPTotalValue(int tid,int trefineLv){
		int ret=0;
		c_sTreasureRefine trefineInfo=bb_base_scene.g_baseCfgInfo.m_treasureRefineMap.p_Get2(tid);
		for(int i=0;i<trefineInfo.m_PropertyValue.p_Count();i=i+1){
			if(i<trefineLv){
				ret+=trefineInfo.m_PropertyValue.p_Get2(i);
			}
		}
		return ret;
	}
	/**
	 * Counts copies of treasure tid, other than onlyId, that are at level 1, unequipped (position
	 * 0) and not refined.
	 */
	public final int p_GetTreasureCountById(int tid,int onlyId){
		int result=0;
		c_ValueEnumerator10 it=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_gTreasureFormationInfo node=it.p_NextObject();
			if(node.m_ts_id==tid){
				if(node.m_ts_level==1){
					if(node.m_ts_only_id!=onlyId){
						if(node.m_ts_eq_pos==0){
							if(node.m_ts_refine_lv==0){
								result+=1;
							}
						}
					}
				}
			}
		}
		return result;
	}
	public final int p_GoToSystem(String typeName,c_sScene curScene){
		// This value is cleared first, so only the branches below that set it leave data for the
		// form or scene they open.
		bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
		// The routing key is the text before the first ":", so "Instance:1001" routes as
		// "Instance"; unknown keys do nothing.
		String funcName=bb_std_lang.split(typeName,":")[0];
		if(funcName.compareTo("Task")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"task_form",(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),11,1,true,false,null,true);
		}else if(funcName.compareTo("Formation")==0){
			c_List30 data=new c_List30().m_List_new();
			data.p_AddLast30(1);
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"hero_setposition_form",-1,-1,1,1,true,false,data,true);
		}else if(funcName.compareTo("Indiana")==0){
			// "Indiana" and "Raiders" share the Raiders module gate and scene 11. A configured
			// level above 0 that the player has not reached shows a 2000 tip instead.
			int openLv2=p_IsOpenModule("Raiders");
			if(openLv2>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<openLv2){
				String tipText2="夺宝功能需要"+String.valueOf(openLv2)+"级开放";
				bb_base_scene.g_game.p_ShowMessage(tipText2,false,2000);
			}else{
				bb_base_scene.g_game.m_gameScene.p_ChangeScene3(11);
			}
		}else if(funcName.compareTo("Raiders")==0){
			int openLv=p_IsOpenModule("Raiders");
			if(openLv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<openLv){
				String tipText="夺宝功能需要"+String.valueOf(openLv)+"级开放";
				bb_base_scene.g_game.p_ShowMessage(tipText,false,2000);
			}else{
				bb_base_scene.g_game.m_gameScene.p_ChangeScene3(11);
			}
		}else if(funcName.compareTo("Star")==0){
			int openLv3=p_IsOpenModule("Star");
			if(openLv3>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<openLv3){
				String tipText3="占星功能需要"+String.valueOf(openLv3)+"级开放";
				bb_base_scene.g_game.p_ShowMessage(tipText3,false,2000);
			}else{
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"horoscrope_form",-1,-1,22,1,true,false,null,true);
			}
		}else if(funcName.compareTo("LivenessTask")==0){
			bb_base_scene.g_baseCfgInfo.m_gotosystemData="LivenessTask";
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"activity_form",-1,-1,16,1,true,false,null,true);
		}else if(funcName.compareTo("DailyInstance")==0){
			bb_base_scene.g_baseCfgInfo.m_gotosystemData="DailyInstance";
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"activity_form",-1,-1,16,1,true,false,null,true);
		}else if(funcName.compareTo("FavoriteHero")==0){
			// This entry is gated by the "Gift/Donate" api level rather than a module level.
			int openLv4=p_IsOpenApi("Gift/Donate");
			if(openLv4>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<openLv4){
				String tipText4="名将功能需要"+String.valueOf(openLv4)+"级开放";
				bb_base_scene.g_game.p_ShowMessage(tipText4,false,2000);
			}else{
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"greatsoldier_form",-1,-1,21,1,true,false,null,true);
			}
		}else if(funcName.compareTo("RecruitHero")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"lottery_main_form",-1,-1,20,1,true,false,null,true);
		}else if(funcName.compareTo("Bag")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"package_form",0,0,9,1,true,false,null,true);
		}else if(funcName.compareTo("Hero")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"hero_setposition_form",-1,-1,1,1,true,false,null,true);
		}else if(funcName.compareTo("Instance")==0){
			// Both instance branches pass the full string, so the scene can read the part after
			// ":".
			bb_base_scene.g_baseCfgInfo.m_gotosystemData=typeName;
			bb_base_scene.g_game.m_gameScene.p_ChangeScene3(10);
		}else if(funcName.compareTo("EliteInstance")==0){
			bb_base_scene.g_baseCfgInfo.m_gotosystemData=typeName;
			bb_base_scene.g_game.m_gameScene.p_ChangeScene3(10);
		}else if(funcName.compareTo("WorldBoss")==0){
			// If the activity form is already open, it switches to page 1 instead of opening a
			// second form.
			c_gActivityForm actForm=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
			if(actForm!=null){
				actForm.p_SelectPage(1);
			}else{
				bb_base_scene.g_baseCfgInfo.m_gotosystemData="WorldBoss";
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"activity_form",-1,-1,16,1,true,false,null,true);
			}
		}else if(funcName.compareTo("Mail")==0){
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(curScene,"email_form",-1,-1,26,1,true,false,null,true);
		}
		return 0;
	}
	/**
	 * Parses "Kind:Key:Value"; Property and InstanceState entries need all three parts. For
	 * Property, Sex and FaceId must match exactly while other keys pass at or above the value, so
	 * "Property:Lv:20" holds from Lv 20 up. InstanceState needs the instance's finish to reach the
	 * value, and a missing instance gives false. An empty string gives false.
	 */
	public final boolean p_GrowTaskFinish(String typeName){
		boolean ret=false;
		if(typeName.compareTo("")!=0){
			String[] finishInfo=bb_std_lang.split(typeName,":");
			String fname=finishInfo[0];
			if(fname.compareTo("Property")==0){
				int val=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(finishInfo[1]);
				if(finishInfo[1].compareTo("Sex")==0 || finishInfo[1].compareTo("FaceId")==0){
					if(val==bb_std_lang._StringToInteger(finishInfo[2].trim())){
						ret=true;
					}
				}else{
					if(val>=bb_std_lang._StringToInteger(finishInfo[2].trim())){
						ret=true;
					}
				}
			}else if(fname.compareTo("InstanceState")==0){
				c_sInstanceData instanceInfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(bb_std_lang._StringToInteger(finishInfo[1].trim()));
				if(instanceInfo!=null){
					if(instanceInfo.m_finish>=bb_std_lang._StringToInteger(finishInfo[2].trim())){
						ret=true;
					}
				}
			}else{
				bb_base_scene.g_game.p_ShowMessage("GrowTaskFinish is error",false,2000);
			}
		}
		return ret;
	}
	/**
	 * Counts owned heroes whose configured aptitude lies in apt1 to apt2 inclusive; apt1 greater
	 * than apt2 gives 0.
	 */
	public final int p_HasHeroAptitude(int apt1,int apt2){
		int num=0;
		c_ValueEnumerator4 it=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_sGameProperty node=it.p_NextObject();
			c_sHero heroInfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(node.p_GetIntValue("heroid"));
			if(heroInfo.m_aptitude>=apt1){
				if(heroInfo.m_aptitude<=apt2){
					num+=1;
				}
			}
		}
		return num;
	}
	/**
	 * Works like p_EquipmentFragmentEnough but compares against the hero fragment's neednum.
	 */
	public final boolean p_HeroFragmentEnough(){
		c_NodeEnumerator2 it=bb_base_scene.g_baseCfgInfo.m_heroFragmentDataMap.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Node41 node=it.p_NextObject();
			c_sHeroFragment hfragInfo=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(node.p_Key());
			int excNum=hfragInfo.m_neednum;
			if(node.p_Value()>=excNum){
				return true;
			}
		}
		return false;
	}
	/**
	 * An unknown hid or an unplaced hero (position 0) gives false; otherwise the result is true if
	 * any equipment or treasure sits on the hero's position.
	 */
	public final boolean p_HeroHasEquiped(int hid){
		boolean result=false;
		c_sGameProperty hdInfo=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(hid);
		if(hdInfo!=null){
			int pos=hdInfo.p_GetIntValue("hero_position");
			c_ValueEnumerator9 it=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_gEquipFormationInfo node=it.p_NextObject();
				if(node.m_equip_position==pos){
					if(pos!=0){
						result=true;
						break;
					}
				}
			}
			if(result==false){
				c_ValueEnumerator10 it2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
				while(it2.p_HasNext()){
					c_gTreasureFormationInfo node2=it2.p_NextObject();
					if(node2.m_ts_eq_pos==pos){
						if(pos!=0){
							result=true;
							break;
						}
					}
				}
			}
		}
		return result;
	}
	/**
	 * The inner break leaves only the chip loop; the flag check after it stops the recipe loop
	 * too.
	 */
	public final boolean p_IsChip(int chipId){
		boolean result=false;
		c_ValueEnumerator6 it=bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Values().p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_sTreasureBlend node=it.p_NextObject();
			c_ValueEnumerator7 it2=node.m_chips.p_Values().p_ObjectEnumerator();
			while(it2.p_HasNext()){
				int chipValue=it2.p_NextObject();
				if(chipValue==chipId){
					result=true;
					break;
				}
			}
			if(result==true){
				break;
			}
		}
		return result;
	}
	/**
	 * Needs three things: the "Instance/EliteBattle" level gate (0 or less means no gate), chapter
	 * 2 present, and the instance named by its first elite entry's m_depend finished at least
	 * once.
	 */
	public final boolean p_IsEliteOpen(){
		boolean result=false;
		int openLv=p_IsOpenApi("Instance/EliteBattle");
		if(openLv<=0 || bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=openLv){
			c_sChapter chapter=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(2);
			if(chapter!=null){
				c_Node108 eliteNode=chapter.m_elite.p_FirstNode();
				if(eliteNode!=null && eliteNode.m_value!=null){
					c_sInstanceData instanceInfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(eliteNode.m_value.m_depend);
					if(instanceInfo!=null){
						if(instanceInfo.m_finish>=1){
							result=true;
						}
					}
				}
			}
		}
		return result;
	}
	/**
	 * Returns 0 when the api has no entry; callers read 0 as no level gate.
	 */
	public final int p_IsOpenApi(String p_api){
		int retLv=0;
		c_sLvUpAward lvUp=bb_base_scene.g_baseCfgInfo.m_lvupbyapiMap.p_Get(p_api);
		if(lvUp!=null){
			retLv=lvUp.m_lv;
		}
		return retLv;
	}
	/**
	 * Whether the level of an award key is in the claimed list GetLevelAward, matched as a whole
	 * number: with "5,15" claimed, 15 is in it and 1 is not.
	 */
	public final boolean p_IsLevelAwardGot(String t_level){
		String t_got=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("GetLevelAward");
		// Runs of non-digits become commas and the list is wrapped in commas, so indexOf matches
		// whole numbers only. "[5, 15]" becomes ",,5,15,,", which contains ",15,". t_level is
		// parsed and reprinted, so "05" is looked up as 5.
		return (","+t_got.replaceAll("[^0-9]+",",")+",").indexOf(","+String.valueOf(bb_std_lang._StringToInteger(t_level.trim()))+",")!=-1;
	}
	/**
	 * Same lookup as p_IsOpenApi, keyed by module name.
	 */
	public final int p_IsOpenModule(String p_module){
		int retLv=0;
		c_sLvUpAward lvUp=bb_base_scene.g_baseCfgInfo.m_lvupbymoduleMap.p_Get(p_module);
		if(lvUp!=null){
			retLv=lvUp.m_lv;
		}
		return retLv;
	}
	/**
	 * Returns 1 when any "glottery_tick#<id>" entry in the net tick map has value 0. Recruit 3
	 * counts only inside its BeginTime to EndTime window, and both ends use the date alone, so
	 * midnight.
	 */
	public final int p_IsShowLotteryRed(){
		int showCount=0;
		boolean showP=true;
		c_sRecruitHero rheroInfo=bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Get2(3);
		String[] timeArr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
		if(rheroInfo!=null){
			int day1=0;
			int day2=0;
			int time2=0;
			day1=bb_base_scene.g_basePublic.p_DaySub2000(rheroInfo.m_BeginTime);
			int endDay=bb_base_scene.g_basePublic.p_DaySub2000(rheroInfo.m_EndTime);
			if(bb_std_lang.length(timeArr2)==2){
				day2=bb_base_scene.g_basePublic.p_DaySub2000(timeArr2[0]);
				// Server seconds-of-day plus the ticks elapsed since ServerTime was updated,
				// scaled by 0.001. If ServerTime is not "date time", day2 and time2 stay 0.
				time2=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(timeArr2[1])+(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime"))*0.001f);
			}
			int day=day1-day2;
			int eday=endDay-day2;
			// Seconds until the window opens; for example, a start 2 days ahead at 36000 seconds
			// into the day gives 172800-36000 = 136800, which is positive, so recruit 3 is hidden.
			int time=day*24*3600-time2;
			int etime=eday*24*3600-time2;
			if(time>0){
				showP=false;
			}
			if(etime<=0){
				showP=false;
			}
		}
		c_NodeEnumerator3 it=bb_base_scene.g_gamenet.m_tick_map.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Node64 node=it.p_NextObject();
			String[] tarr=bb_std_lang.split(node.p_Key(),"#");
			if(tarr[0].compareTo("glottery_tick")==0){
				if(node.p_Value()==0){
					// the limited-time recruit only counts while it is running
					if(bb_std_lang._StringToInteger(tarr[1].trim())==3 && showP==false){
					}else{
						showCount+=1;
					}
				}
			}
		}
		if(showCount>0){
			return 1;
		}else{
			return 0;
		}
	}
	/**
	 * Checks active ids in order; the flag test before each call stops the loop after the first
	 * true.
	 */
	public final boolean p_JudgeAllNormalShowRed(){
		boolean isShow=false;
		c_Enumerator18 it=bb_base_scene.g_baseCfgInfo.m_activeidsList.p_ObjectEnumerator();
		while(it.p_HasNext()){
			int node=it.p_NextObject();
			if(isShow){
				break;
			}
			isShow=p_JudgeRedPointIsShow(node);
		}
		return isShow;
	}
	public final boolean p_JudgeAllSpecialShowRed(){
		boolean isShow=false;
		// Short-circuits in the order Day, Lv, Mouth.
		isShow=p_JudgeSpecialActiveShowRed("Day")||p_JudgeSpecialActiveShowRed("Lv")||p_JudgeSpecialActiveShowRed("Mouth");
		return isShow;
	}
	/**
	 * Position 0 gives false; otherwise the result is true if any equipment or then any treasure
	 * sits on pos.
	 */
	public final boolean p_JudgeEquiped(int pos){
		boolean result=false;
		c_ValueEnumerator9 it=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_gEquipFormationInfo node=it.p_NextObject();
			if(node.m_equip_position==pos){
				if(pos!=0){
					result=true;
					break;
				}
			}
		}
		if(result==false){
			c_ValueEnumerator10 it2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
			while(it2.p_HasNext()){
				c_gTreasureFormationInfo node2=it2.p_NextObject();
				if(node2.m_ts_eq_pos==pos){
					if(pos!=0){
						result=true;
						break;
					}
				}
			}
		}
		return result;
	}
	/**
	 * Places above 4 are treasures and others are equipment. The result is true if any owned item
	 * of that place exists other than itemId, whatever its position; an itemId of -1 lets any item
	 * count.
	 */
	public final boolean p_JudgeHasEquiped(int place,int itemId){
		boolean result=false;
		int itemType;
		if(place>4){
			itemType=3;
		}else{
			itemType=1;
		}
		int type=itemType;
		if(type==1){
			c_ValueEnumerator9 it=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_gEquipFormationInfo node=it.p_NextObject();
				c_sEquipment einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(node.m_equipid);
				if(einfo.m_Place==place){
					if(itemId==-1 || node.m_equip_only_id!=itemId){
						result=true;
						break;
					}
				}
			}
		}else if(type==3){
			c_ValueEnumerator10 it2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
			while(it2.p_HasNext()){
				c_gTreasureFormationInfo node2=it2.p_NextObject();
				c_sTreasure tinfo2=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(node2.m_ts_id);
				if(tinfo2.m_Place==place){
					if(itemId==-1 || node2.m_ts_only_id!=itemId){
						result=true;
						break;
					}
				}
			}
		}
		return result;
	}
	/**
	 * Checks each item of one activity. With a state record, claims earned are curr_times divided
	 * by Arg1 and are compared with get_times, capped by AwardTimes unless it is -1. Without a
	 * record, jType 1 compares judgeVal with Arg1 and jType 2 compares the hero count with Arg2.
	 * jType keeps the previous item's value when a RuleKey matches none of the keys listed.
	 */
	public final boolean p_JudgeRedPointIsShow(int actId){
		boolean isShow=false;
		c_sActiveInfo aInfo=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Get2(actId);
		if(aInfo!=null){
			int jType=0;
			c_ValueEnumerator12 it=aInfo.m_Items.p_Values().p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_sActiveItem info=it.p_NextObject();
				int judgeVal=0;
				c_sActiveStateInfo stateInfo=bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Get(info.m_Id);
				String ruleKey=info.m_RuleKey;
				if(ruleKey.compareTo("PlayerLevel")==0){
					jType=1;
					judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
				}else if(ruleKey.compareTo("PlayerInstanceElite")==0){
					jType=3;
				}else if(ruleKey.compareTo("PlayerInstanceNormal")==0){
					// Arg1 is an instance id. The value is nudged to Arg1+1 when that instance has
					// been run and to Arg1-1 otherwise, so the later test against Arg1 passes only
					// after a run: 1001 run gives 1002.
					jType=1;
					c_sInstanceData instanceInfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(bb_std_lang._StringToInteger(info.m_Arg1.trim()));
					if(instanceInfo!=null){
						if(instanceInfo.m_times>0){
							judgeVal=bb_std_lang._StringToInteger(info.m_Arg1.trim())+1;
						}else{
							judgeVal=bb_std_lang._StringToInteger(info.m_Arg1.trim())-1;
						}
					}else{
						judgeVal=bb_std_lang._StringToInteger(info.m_Arg1.trim())-1;
					}
				}else if(ruleKey.compareTo("PlayerComat")==0){
					jType=1;
					judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Combat");
				}else if(ruleKey.compareTo("PlayerStarLevel")==0){
					jType=1;
					judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv");
				}else if(ruleKey.compareTo("HeroByAptitude")==0){
					jType=2;
					// Arg1 like "[3,5]" loses its brackets and becomes the aptitude range 3 to 5.
					String arg1=bb_std_lang.replace(info.m_Arg1,"[","");
					String[] arr=bb_std_lang.split(bb_std_lang.replace(arg1,"]",""),",");
					judgeVal=bb_base_scene.g_basePublic.p_HasHeroAptitude(bb_std_lang._StringToInteger(arr[0].trim()),bb_std_lang._StringToInteger(arr[1].trim()));
				}else if(ruleKey.compareTo("PlayerExpendGold")==0){
					jType=4;
				}else if(ruleKey.compareTo("PlayerRechargeGold")==0){
					jType=4;
				}
				// The break sits after the rule is computed, so once a red dot is found the next
				// item ends the loop.
				if(isShow){
					break;
				}
				if(stateInfo!=null){
					// For gold spend or recharge, with Arg1 100, curr_times 350, AwardTimes 2 and
					// get_times 1, 3 claims exceed the cap of 2 and get_times 1 is below it, so
					// the dot shows.
					if(jType==4){
						judgeVal=stateInfo.m_curr_times;
						if(info.m_AwardTimes==-1){
							if(judgeVal>=bb_std_lang._StringToInteger(info.m_Arg1.trim())){
								if(judgeVal/bb_std_lang._StringToInteger(info.m_Arg1.trim())>stateInfo.m_get_times){
									isShow=true;
								}
							}
						}else{
							if(judgeVal/bb_std_lang._StringToInteger(info.m_Arg1.trim())>info.m_AwardTimes){
								if(stateInfo.m_get_times<info.m_AwardTimes){
									isShow=true;
								}
							}else{
								if(judgeVal>=bb_std_lang._StringToInteger(info.m_Arg1.trim())){
									if(judgeVal/bb_std_lang._StringToInteger(info.m_Arg1.trim())>stateInfo.m_get_times){
										isShow=true;
									}
								}
							}
						}
					}else{
						// Items with no claim earned yet are skipped.
						if(stateInfo.m_curr_times/bb_std_lang._StringToInteger(info.m_Arg1.trim())<=0){
							continue;
						}
						if(info.m_AwardTimes==-1){
							if((stateInfo.m_curr_times/bb_std_lang._StringToInteger(info.m_Arg1.trim()))>stateInfo.m_get_times){
								isShow=true;
							}
						}else if(stateInfo.m_get_times>=info.m_AwardTimes){
						}else if((stateInfo.m_curr_times/bb_std_lang._StringToInteger(info.m_Arg1.trim()))>stateInfo.m_get_times){
							isShow=true;
						}
					}
				}else{
					if(jType==1){
						if(judgeVal>=bb_std_lang._StringToInteger(info.m_Arg1.trim())){
							isShow=true;
						}
					}else if(jType==2){
						if(judgeVal>=info.m_Arg2){
							isShow=true;
						}
					}
				}
			}
		}
		return isShow;
	}
	/**
	 * Returns true if any special award or any active id shows a red dot, checked in that order.
	 */
	public final boolean p_JudgeShowRPointInScene(){
		boolean result=false;
		if(p_JudgeSpecialActiveShowRed("Day") || p_JudgeSpecialActiveShowRed("Lv") || p_JudgeSpecialActiveShowRed("Mouth")){
			result=true;
		}else{
			boolean isShow=false;
			c_Enumerator18 it=bb_base_scene.g_baseCfgInfo.m_activeidsList.p_ObjectEnumerator();
			while(it.p_HasNext()){
				int node=it.p_NextObject();
				if(isShow){
					break;
				}
				isShow=p_JudgeRedPointIsShow(node);
			}
			result=isShow;
		}
		return result;
	}
	public final boolean p_JudgeSpecialActiveShowRed(String listTag){
		boolean result=false;
		// For "Mouth", when MonthCardExpireTime is positive and serverTime minus lastTime is zero
		// or less, the method returns true at once. Otherwise it falls through to the award map,
		// where no branch handles "Mouth".
		if(listTag.compareTo("Mouth")==0){
			String[] timeArr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
			int serverTime=0;
			if(bb_std_lang.length(timeArr2)==2){
				serverTime=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(timeArr2[1])+(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime"))*0.001f);
			}
			int lastTime=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LastGetMonthCardTime");
			lastTime=(int)(lastTime+(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("LastGetMonthCardTime"))*0.001f);
			int remainingTime=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("MonthCardExpireTime");
			if(remainingTime>0){
				if(serverTime-lastTime>0){
				}else{
					bb_.g_WriteLog("ShowMouthRedPoint",false);
					return true;
				}
			}
		}
		// Award keys look like "Day_3" or "Lv_20"; only keys whose part before the first "_"
		// equals listTag are checked.
		c_NodeEnumerator4 it=bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_AwardMap.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Node75 node=it.p_NextObject();
			String[] arr=bb_std_lang.split(node.p_Key(),"_");
			if(bb_std_lang.length(arr)>1){
				if(arr[0].compareTo(listTag)==0){
					String tag=listTag;
					if(tag.compareTo("Day")==0){
						int judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LoginTimes");
						if(judgeVal>=bb_std_lang._StringToInteger(arr[1].trim())){
							String getLevelAward=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("GetDaysAward");
							// The claim check is a plain substring search on GetDaysAward, unlike
							// the whole-number match used for level awards.
							if(getLevelAward.indexOf(arr[1])==-1){
								bb_.g_WriteLog("ShowDayAwardRedPoint",false);
								result=true;
								break;
							}
						}
					}else if(tag.compareTo("Lv")==0){
						// Level awards stay open until LevelAwardExpiredDay days after the server
						// start date, at the start time of day.
						int judgeVal=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
						String[] timeArr1=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerStartTime," ");
						String[] timeArr2=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_ServerTime," ");
						int days1=0;
						int days2=0;
						int time1=0;
						int time2=0;
						if(bb_std_lang.length(timeArr1)==2){
							days1=bb_base_scene.g_basePublic.p_DaySub2000(timeArr1[0])+bb_std_lang._StringToInteger(bb_base_scene.g_baseCfgInfo.m_speActiveInfo.m_LevelAwardExpiredDay.trim());
							time1=bb_base_scene.g_basePublic.p_TimeConvertToSecond(timeArr1[1]);
						}
						if(bb_std_lang.length(timeArr2)==2){
							days2=bb_base_scene.g_basePublic.p_DaySub2000(timeArr2[0]);
							time2=(int)(bb_base_scene.g_basePublic.p_TimeConvertToSecond(timeArr2[1])+(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("ServerTime"))*0.001f);
						}
						int day=days1-days2;
						// Seconds left in the window: with days1-days2 = 1, time1 36000 and time2
						// 50000, it is 86400+36000-50000 = 72400. That is positive, so the window
						// is still open.
						int time=day*24*3600+time1-time2;
						if(time>0){
							if(judgeVal>=bb_std_lang._StringToInteger(arr[1].trim())){
								if(!p_IsLevelAwardGot(arr[1])){
									bb_.g_WriteLog("ShowLevelAwardRedPoint",false);
									result=true;
									break;
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
	/**
	 * Does nothing for a null object or a key that is not present; otherwise it discards the image
	 * and then drops the key.
	 */
	public final int p_RemoveRedPoint(String p_fname,c_sObject p_obj){
		if(p_obj!=null){
			if(m_pointMap.p_Contains3(p_fname+"#"+p_obj.m_Tag)){
				c_sImage pimg=m_pointMap.p_Get(p_fname+"#"+p_obj.m_Tag);
				if(pimg!=null){
					pimg.p_Discard();
					m_pointMap.p_Remove(p_fname+"#"+p_obj.m_Tag);
				}
			}
		}
		return 0;
	}
	/**
	 * Parses a comma list of "Type:Name:Amount" entries. Only Property entries change state,
	 * adding Amount times times: "Property:Coin:100" with times 3 adds 300 to Coin.
	 */
	public final int p_SetItemByStr(String p_str,int times){
		String[] rewardArr=bb_std_lang.split(p_str,",");
		int length=bb_std_lang.length(rewardArr);
		for(int i=0;i<length;i=i+1){
			String[] arr=bb_std_lang.split(rewardArr[i],":");
			String type=arr[0];
			if(type.compareTo("Property")==0){
				int value=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(arr[1]);
				int valueChanged=bb_std_lang._StringToInteger(arr[2].trim())*times;
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue(arr[1],valueChanged+value,0);
				String name=arr[1];
				if(name.compareTo("EP")==0 || name.compareTo("AP")==0 || name.compareTo("EPMax")==0 || name.compareTo("Coin")==0 || name.compareTo("Gold")==0 || name.compareTo("Prestige")==0 || name.compareTo("SoulJade")==0){
				}else if(name.compareTo("HeroSoul")==0){
				}else if(name.compareTo("ItemMax")==0 || name.compareTo("HeroMax")==0 || name.compareTo("Exp")==0){
				}else if(name.compareTo("Lv")==0){
				}
			}else if(type.compareTo("Hero")==0){
			}else if(type.compareTo("Item")==0){
			}else if(type.compareTo("Equipment")==0){
			}else if(type.compareTo("EquipmentFragment")==0){
			}else if(type.compareTo("HeroFragment")==0){
			}else if(type.compareTo("Func")==0){
			}
		}
		return 0;
	}
	/**
	 * Raises the instance's finish to the logged level but never lowers it. Log type 11 credits
	 * coin to Prestige instead of Coin. HeroSoul is added to, while Lv and Exp are overwritten
	 * with the given values.
	 */
	public final int p_SetLogData(int coin,int soul,int lv,int exp){
		c_sInstanceData instanceInfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(m_lastFightLog.m_copyid);
		if(instanceInfo!=null){
			if(instanceInfo.m_finish<m_lastFightLog.m_level){
				instanceInfo.m_finish=m_lastFightLog.m_level;
			}
		}
		if(m_lastFightLog.m_logtype==11){
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Prestige",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Prestige")+coin,0);
		}else{
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")+coin,0);
		}
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("HeroSoul",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroSoul")+soul,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Lv",lv,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Exp",exp,0);
		return 0;
	}
	/**
	 * Lays out one cell per item in a grid of p_rowNum columns, each p_lefX by p_lefY. Item i goes
	 * to column i%p_rowNum and row i/p_rowNum, so with 4 columns item 5 lands at (p_lefX, p_lefY).
	 * Type 7 entries are skipped but keep their index, leaving a gap. The created items are
	 * appended to p_gItems when it is not null.
	 */
	public final int p_ShowGetItemTips(c_sLayer p_lay,String p_str,int p_lefX,int p_lefY,int p_sizeX,int p_rowNum,c_List34 p_gItems,c_sCocoStudioAnimation lRes){
		String[] itemArr=bb_std_lang.split(p_str,",");
		int len=bb_std_lang.length(itemArr);
		c_sItemStrInfo itemInfo;
		c_sLayer lay;
		// The font size scales with the cell width, at p_lefX/8.
		c_Font fnt=new c_Font().m_Font_new3("default.ttf",p_lefX/8,0,1);
		for(int i=0;i<len;i=i+1){
			itemInfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(itemArr[i],false);
			if(itemInfo.m_type!=7){
				lay=new c_sLayer().m_sLayer_new();
				lay.p_Create(p_lay,p_lefX,p_lefY,0);
				lay.p_X2(((int)((float)(i%p_rowNum))*p_lefX));
				lay.p_Y2(((int)((float)(i/p_rowNum))*p_lefY));
				lay.p_SetClip(true);
				int color;
				String itemTxt;
				c_gItem gitem=new c_gItem().m_gItem_new();
				// Type 8 entries get a property icon and a name+amount label; other types get an
				// item icon with a label colored by star.
				if(itemInfo.m_type==8){
					gitem.p_CreatePropertyIcon(lay,itemInfo.m_name,p_sizeX,p_sizeX,10,-1);
					gitem.p_PercentX2(50.0f);
					gitem.p_PercentY2(77.0f);
					gitem.p_SetHandle3(7);
					c_sLabel itemLab2=new c_sLabel().m_sLabel_new();
					itemLab2.p_Create9(lay,0,0,fnt,"<C1>"+bb_base_scene.g_baseCfgInfo.p_GetLang(itemInfo.m_name)+"+"+String.valueOf(itemInfo.m_num)+"<CE>",-1,-1);
					itemLab2.p_PercentX2(50.0f);
					itemLab2.p_PercentY2(77.0f);
					itemLab2.p_SetHandle3(3);
				}else{
					color=bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(itemInfo.m_star);
					c_sSprite spr=null;
					// Colors 3 and 4 add an animated glow sprite only when lRes is given. It is
					// placed at the icon's x, half the icon's height above it.
					if(lRes!=null){
						if(color==3){
							spr=new c_sSprite().m_sSprite_new();
							spr.p_Create11(lay,0,0,lRes,"languang1","");
							spr.p_SetAction("action1",true);
						}else if(color==4){
							spr=new c_sSprite().m_sSprite_new();
							spr.p_Create11(lay,0,0,lRes,"ziguang1","");
							spr.p_SetAction("action1",true);
						}
					}
					gitem.p_CreateItem(lay,itemInfo.m_type,itemInfo.m_id,p_sizeX,p_sizeX,itemInfo.m_num,false,20,false,false,0,true,false);
					gitem.p_PercentX2(50.0f);
					gitem.p_PercentY2(77.0f);
					gitem.p_SetHandle3(7);
					itemTxt="<C"+String.valueOf(color)+">";
					c_sLabel itemLab3=new c_sLabel().m_sLabel_new();
					itemLab3.p_Create9(lay,0,0,fnt,itemTxt+bb_base_scene.g_baseCfgInfo.p_GetLang(itemInfo.m_name)+"<CE>",-1,-1);
					itemLab3.p_PercentX2(50.0f);
					itemLab3.p_PercentY2(77.0f);
					itemLab3.p_SetHandle3(3);
					if(spr!=null){
						spr.p_X2(gitem.p_X());
						spr.p_Y2(gitem.p_Y()-gitem.m__height/2.0f);
					}
				}
				if(p_gItems!=null){
					p_gItems.p_AddLast34(gitem);
				}
			}
		}
		return 0;
	}
	/**
	 * Expects "H:M:S" with three parts; "01:02:05" gives 3600+120+5 = 3725.
	 */
	public final int p_TimeConvertToSecond(String sTime){
		String[] arr=bb_std_lang.split(sTime,":");
		int t1=bb_std_lang._StringToInteger(arr[0].trim())*3600;
		int t2=bb_std_lang._StringToInteger(arr[1].trim())*60;
		int t3=bb_std_lang._StringToInteger(arr[2].trim());
		int time=t1+t2+t3;
		return time;
	}
}
