/*
 * Fetches all treasures the character owns and builds a c_gTreasureFormationInfo for each one.
 * Level bonuses come from the static treasure table, and refine bonuses come from the refine table
 * and p_GetPTotalValue. Each entry goes into the shared treasure data map under its unique id.
 * After parsing, slot 2 of the package data array is marked, and any open package, change equip,
 * hero and hero set position forms are told of success. Errors tell the same forms with false. The
 * loading mask is only raised when at least one of these forms is open.
 */
package com.jalmeno.mjdld;

class c_sPktGetTreasure extends c_sPktObj{
	public final c_sPktGetTreasure m_sPktGetTreasure_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String t_code){
		p_ShowError("Treasure/GetAll",t_code);	
		c_gBaseForm t_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_cequip_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("change_equip_form");
		c_gHeroForm t_hero_form	= bb_std_lang.as( c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gHeroSetPositionForm t_setform		= bb_std_lang.as( c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		if(t_form != null){
			bb_std_lang.as(c_gPackageForm.class, t_form).p_OnRecvItemGetAll2(false,-1);
		}
		if(t_cequip_form != null){
			bb_std_lang.as(c_gChangeEquipForm.class, t_cequip_form).p_OnRecvItemGetAll(false);
		}
		if(t_hero_form != null){
			t_hero_form.p_OnRecvItemGetAll2(false,-1);
		}
		if(t_setform != null){
			t_setform.p_OnRecvItemGetAll2(false,-1);
		}
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		c_JSONArray t_treasures = bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Items") );
		
		c_Enumerator7 t_ = t_treasures.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_treasure = bb_std_lang.as(c_JSONArray.class, t_.p_NextObject());
			c_gTreasureFormationInfo t_ts_data = new c_gTreasureFormationInfo().m_gTreasureFormationInfo_new();
			// Positions in each treasure array are 0 unique id, 1 config id, 2 equip position, 3
			// level, 4 exp and 7 refine level. Indexes 5 and 6 are not read.
			t_ts_data.m_ts_only_id	= t_treasure.m_values.p_Get2(0).p_ToInt();
			t_ts_data.m_ts_id		= t_treasure.m_values.p_Get2(1).p_ToInt();
			t_ts_data.m_ts_eq_pos	= t_treasure.m_values.p_Get2(2).p_ToInt();
			t_ts_data.m_ts_level	= t_treasure.m_values.p_Get2(3).p_ToInt();
			t_ts_data.m_ts_exp	= t_treasure.m_values.p_Get2(4).p_ToInt();
			t_ts_data.m_ts_refine_lv = t_treasure.m_values.p_Get2(7).p_ToInt();
			
			// The config entry for this treasure id. Its bonus list decides which properties the
			// current level unlocks.
			c_sTreasure t_tinfo = bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_ts_data.m_ts_id);
			
			c_ValueEnumerator17 t_2 = t_tinfo.m_Bonuses.p_Values().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sBonuse t_node = t_2.p_NextObject();
				// A bonus applies once the level reaches its open level, and it grows by m_valadd
				// for each level above that. For example, val 10, valadd 2 and openlv 3 at level 5
				// give 10 + (5-3)*2 = 14.
				if(t_node.m_openlv <= t_ts_data.m_ts_level){
					// Several bonuses can name the same property. Their values are summed into one
					// entry, truncated to int at each step.
					if(t_ts_data.m_property_map.p_Contains3(t_node.m_pro)){
						float t_v = t_ts_data.m_property_map.p_Get(t_node.m_pro);
						t_ts_data.m_property_map.p_Update6(t_node.m_pro, (int)( t_node.m_val + t_v + (t_ts_data.m_ts_level-t_node.m_openlv)*t_node.m_valadd ));
					}else{
						t_ts_data.m_property_map.p_Add26(t_node.m_pro, (int)( t_node.m_val  + (t_ts_data.m_ts_level-t_node.m_openlv)*t_node.m_valadd ));
					}
				}
			}
			// Refine bonuses apply only when the refine level is non-zero. The total for that
			// level comes from p_GetPTotalValue and is added to any value already held under the
			// refine property name.
			if(t_ts_data.m_ts_refine_lv!=0){
				c_sTreasureRefine t_trefine_info = bb_base_scene.g_baseCfgInfo.m_treasureRefineMap.p_Get2(t_ts_data.m_ts_id);
				if(t_ts_data.m_trefine_pmap.p_Contains3(t_trefine_info.m_PropertyName)){
					int t_v =t_ts_data.m_trefine_pmap.p_Get(t_trefine_info.m_PropertyName);
					t_ts_data.m_trefine_pmap.p_Update6(t_trefine_info.m_PropertyName,  bb_base_scene.g_basePublic.p_GetPTotalValue(t_ts_data.m_ts_id, t_ts_data.m_ts_refine_lv)+t_v);
				}else{
					t_ts_data.m_trefine_pmap.p_Add26(t_trefine_info.m_PropertyName, bb_base_scene.g_basePublic.p_GetPTotalValue(t_ts_data.m_ts_id, t_ts_data.m_ts_refine_lv));
				}
			}
			// The key is read again from index 0, so it equals m_ts_only_id.
			bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Add32(t_treasure.m_values.p_Get2(0).p_ToInt(), t_ts_data);
		}
		// Slot 2 of the shared package data array is set to 2 before any form is notified, so it
		// is already updated when their handlers run.
		bb_form_package.g_item_data_arr[2]=2;
		c_gBaseForm t_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_cequip_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("change_equip_form");
		c_gHeroForm t_hero_form	= bb_std_lang.as( c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gHeroSetPositionForm t_setform		= bb_std_lang.as( c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		if(t_form != null){
			bb_std_lang.as(c_gPackageForm.class, t_form).p_OnRecvItemGetAll2(true,2);
		}
		if(t_cequip_form != null){
			bb_std_lang.as(c_gChangeEquipForm.class, t_cequip_form).p_OnRecvItemGetAll(true);
		}
		if(t_hero_form != null){
			t_hero_form.p_OnRecvItemGetAll2(true,2);
		}
		if(t_setform != null){
			// The set-position form receives -1 even on success, while the package and hero forms
			// receive 2.
			t_setform.p_OnRecvItemGetAll2(true,-1);
		}
		return false;
	}
	public final int p_Send3(){

		c_gBaseForm t_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_cequip_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("change_equip_form");
		c_gHeroForm t_hero_form	= bb_std_lang.as( c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gHeroSetPositionForm t_setform		= bb_std_lang.as( c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		
		// The mask is shown only when some form that will be notified is open. Otherwise the
		// request runs without an overlay.
		if(t_form != null || t_cequip_form != null || t_hero_form != null || t_setform != null ){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Treasure/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);			
		return 0;
	}
}
