/*
 * Saves the battle formation by sending hero ids and equipment ids to "Hero/SetBattleArray". On
 * success it first remaps equipment and treasure slot numbers through the shared
 * g_equip_position_arr. It then reassigns hero positions from the list that was sent, unequips
 * slots left empty, and refreshes the position and hero forms. m_hero_arr must be filled at send
 * time, because the reply handler reads it. g_equip_position_arr is reset to 1..9 only after the
 * remap has used it.
 */
package com.jalmeno.mjdld;

class c_sPktGameSetHeroPosition extends c_sPktObj
{
	/**
	 * Entry i (0-based) holds the hero id sent for position i+1, and "0" marks an empty position.
	 * The split in p_Send2 replaces this array.
	 */
	String[] m_hero_arr=bb_std_lang.stringArray(9);
	public final c_sPktGameSetHeroPosition m_sPktGameSetHeroPosition_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send2(String t_hero_ids,String t_equip_ids,boolean t_show_loading){
		if(t_show_loading){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		// This split is what p_OnRecvGetHeroList later uses to assign positions, so it must happen
		// before the reply arrives.
		m_hero_arr=bb_std_lang.split(t_hero_ids,",");
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/SetBattleArray","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&h="+t_hero_ids+"&e="+t_equip_ids,1,false);
		return 0;
	}
	// Maps an old slot to its new 1-based index in the reordered slot array, or 0 if absent
	public final int p_GetEquipPosition(int t_equip_position){
		// Linear search through the slot order. For example, with g_equip_position_arr
		// {3,1,2,...}, old slot 1 is found at index 1, so the method returns 2.
		for(int t_i=0;t_i<bb_std_lang.length(bb_form_hero_setposition.g_equip_position_arr);t_i=t_i+1){
			if(t_equip_position==bb_form_hero_setposition.g_equip_position_arr[t_i]){
				return t_i+1;
			}
		}
		return 0;
	}
	@Override
	public final int p_OnError(final String p_errcode){
		p_ShowError("Hero/SetBattleArray",p_errcode);
		p_OnRecvGetHeroList(false);
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		// Equipment is remapped only when g_item_data_arr[0] is not -1, and treasures only when
		// index 2 is not -1. Slot 0 means the item is not equipped. A 0 from p_GetEquipPosition
		// leaves the slot unchanged.
		if(bb_form_package.g_item_data_arr[0]!=-1){
			c_ValueEnumerator9 t_2=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_gEquipFormationInfo t_equip=t_2.p_NextObject();
				if(t_equip.m_equip_position!=0){
					int t_equip_position=p_GetEquipPosition(t_equip.m_equip_position);
					if(t_equip_position!=0){
						t_equip.m_equip_position=t_equip_position;
					}
				}
			}
		}
		if(bb_form_package.g_item_data_arr[2]!=-1){
			c_ValueEnumerator10 t_1=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
			while(t_1.p_HasNext()){
				c_gTreasureFormationInfo t_treasure=t_1.p_NextObject();
				if(t_treasure.m_ts_eq_pos!=0){
					int t_treasure_position=p_GetEquipPosition(t_treasure.m_ts_eq_pos);
					if(t_treasure_position!=0){
						t_treasure.m_ts_eq_pos=t_treasure_position;
					}
				}
			}
		}
		p_OnRecvGetHeroList(true);
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
	public final int p_OnRecvGetHeroList(boolean t_sucess){
		c_gBaseForm t_dui=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
		c_gHeroSetPositionForm t_form=bb_std_lang.as(c_gHeroSetPositionForm.class,t_dui);
		if(t_sucess){
			c_ValueEnumerator4 t_2=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sGameProperty t_hero=t_2.p_NextObject();
				// Every position below 10 is cleared before positions are reassigned. Values of 10
				// and above are left untouched.
				if(t_hero.p_GetIntValue("hero_position")<10){
					t_hero.p_SetIntValue("hero_position",0,0);
				}
			}
			// Each nonzero id gets position i+1. For example, "0,12,0" gives hero 12 position 2
			// and leaves the other positions empty.
			for(int t_i=0;t_i<bb_std_lang.length(m_hero_arr);t_i=t_i+1){
				if(bb_std_lang._StringToInteger(m_hero_arr[t_i].trim())!=0){
					bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(bb_std_lang._StringToInteger(m_hero_arr[t_i].trim())).p_SetIntValue("hero_position",t_i+1,0);
				}
			}
			c_ValueEnumerator9 t_1=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
			while(t_1.p_HasNext()){
				c_gEquipFormationInfo t_equip=t_1.p_NextObject();
				if(t_equip.m_equip_position!=0){
					// An equipment slot s (1-based) reads entry s-1 of m_hero_arr. If that entry
					// is exactly "0", the item is unequipped, so s must not exceed the number of
					// ids that were sent.
					if(m_hero_arr[t_equip.m_equip_position-1].compareTo("0")==0){
						t_equip.m_equip_position=0;
					}
				}
			}
			c_ValueEnumerator10 t_22=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
			while(t_22.p_HasNext()){
				c_gTreasureFormationInfo t_treasure=t_22.p_NextObject();
				if(t_treasure.m_ts_eq_pos!=0){
					if(m_hero_arr[t_treasure.m_ts_eq_pos-1].compareTo("0")==0){
						t_treasure.m_ts_eq_pos=0;
					}
				}
			}
			// The slot order is reset to identity after it has been applied, so the next remap
			// starts from 1..9.
			bb_form_hero_setposition.g_equip_position_arr=new int[]{1,2,3,4,5,6,7,8,9};
			if(t_form!=null){
				t_form.p_OnRecvSetPos(1);
			}
			c_gBaseForm t_dui2=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form");
			c_gHeroForm t_form2=bb_std_lang.as(c_gHeroForm.class,t_dui2);
			if(t_form2!=null){
				t_form2.p_RefreshOrder();
			}
		}else{
			// On failure the hero data is left as it was, and the form only receives 0.
			if(t_form!=null){
				t_form.p_OnRecvSetPos(0);
			}
		}
		return 0;
	}
}
