/*
 * Requests every equipment record for the current character from the Equipment/GetAll endpoint and
 * caches it for the package, change-equip, hero and hero set-position forms. p_Send3 shows the
 * loading indicator if any of those four forms is open, connects, and posts the sequence number,
 * character id and token. p_OnRecv turns each positional equipment array into shared config map
 * entries, computes level-scaled stats, and then tells whichever forms are open that the call
 * succeeded. p_OnError tells the same forms that it failed.
 */
package com.jalmeno.mjdld;

class c_sPktGetEquipmentList extends c_sPktObj{
	public c_sPktGetEquipmentList m_sPktGetEquipmentList_new(){
		super.m_sPktObj_new();
		return this;
	}
	/**
	 * Each form is looked up on its own, so only forms found by name get the failure callback. The
	 * package, hero and set-position forms all get -1 as the second argument.
	 */
	public int p_OnError(String t_code){
		p_ShowError("Equipment/GetAll",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_cequip_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("change_equip_form");
		c_gHeroForm t_hero_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gHeroSetPositionForm t_setform=bb_std_lang.as(c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		if(t_form!=null){
			bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvItemGetAll2(false,-1);
		}
		if(t_cequip_form!=null){
			bb_std_lang.as(c_gChangeEquipForm.class,t_cequip_form).p_OnRecvItemGetAll(false);
		}
		if(t_hero_form!=null){
			t_hero_form.p_OnRecvItemGetAll2(false,-1);
		}
		if(t_setform!=null){
			t_setform.p_OnRecvItemGetAll2(false,-1);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_JSONArray t_equips=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Items"));
		c_Enumerator7 t_=t_equips.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			// Each entry is a positional array: 0 is the unique id, 1 the template id, 2 the
			// position, 3 the level, 4 to 7 refresh hp, atk, pd and md, 8 the coin count, 9 the
			// refresh stone count, and 10 to 13 refine hp, atk, pdef and mdef.
			c_JSONArray t_equip=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
			c_gEquipFormationInfo t_equip_data=new c_gEquipFormationInfo().m_gEquipFormationInfo_new();
			t_equip_data.m_equip_only_id=t_equip.m_values.p_Get2(0).p_ToInt();
			t_equip_data.m_equipid=t_equip.m_values.p_Get2(1).p_ToInt();
			t_equip_data.m_equip_position=t_equip.m_values.p_Get2(2).p_ToInt();
			t_equip_data.m_equip_level=t_equip.m_values.p_Get2(3).p_ToInt();
			t_equip_data.m_refresh_hp=t_equip.m_values.p_Get2(4).p_ToInt();
			t_equip_data.m_refresh_atk=t_equip.m_values.p_Get2(5).p_ToInt();
			t_equip_data.m_refresh_pd=t_equip.m_values.p_Get2(6).p_ToInt();
			t_equip_data.m_refresh_md=t_equip.m_values.p_Get2(7).p_ToInt();
			t_equip_data.m_coin_count=t_equip.m_values.p_Get2(8).p_ToInt();
			t_equip_data.m_refresh_stone_count=t_equip.m_values.p_Get2(9).p_ToInt();
			c_sERefinePoperty t_refine_info=new c_sERefinePoperty().m_sERefinePoperty_new();
			t_refine_info.m_fhp=t_equip.m_values.p_Get2(10).p_ToInt();
			t_refine_info.m_fatk=t_equip.m_values.p_Get2(11).p_ToInt();
			t_refine_info.m_fpdef=t_equip.m_values.p_Get2(12).p_ToInt();
			t_refine_info.m_fmdef=t_equip.m_values.p_Get2(13).p_ToInt();
			// Refine values are kept in their own map, keyed by the unique id rather than the
			// template id.
			bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Add57(t_equip_data.m_equip_only_id,t_refine_info);
			c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_equip_data.m_equipid);
			// Stats grow linearly with level in integer math, with the multiplication done before
			// the division. Base Hp 100, AddHp 250 and level 5 give 100 + 250*4/100 = 110, and
			// level 1 yields the base value.
			t_equip_data.m_hp=t_equip_info.m_Hp+t_equip_info.m_AddHp*(t_equip_data.m_equip_level-1)/100;
			t_equip_data.m_atk=t_equip_info.m_Atk+t_equip_info.m_AddAtk*(t_equip_data.m_equip_level-1)/100;
			t_equip_data.m_pd=t_equip_info.m_Pdef+t_equip_info.m_AddPdef*(t_equip_data.m_equip_level-1)/100;
			t_equip_data.m_md=t_equip_info.m_Mdef+t_equip_info.m_AddMdef*(t_equip_data.m_equip_level-1)/100;
			// The record is keyed by the unique id from index 0, the same value stored in
			// m_equip_only_id.
			bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Add31(t_equip.m_values.p_Get2(0).p_ToInt(),t_equip_data);
			
		}
		
		// Slot 0 of the shared item array is set to 0 before any form is notified.
		bb_form_package.g_item_data_arr[0]=0;
		
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_cequip_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("change_equip_form");
		c_gHeroForm t_hero_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gHeroSetPositionForm t_setform=bb_std_lang.as(c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		if(t_form!=null){
			bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvItemGetAll2(true,0);
		}
		if(t_cequip_form!=null){
			bb_std_lang.as(c_gChangeEquipForm.class,t_cequip_form).p_OnRecvItemGetAll(true);
		}
		if(t_hero_form!=null){
			t_hero_form.p_OnRecvItemGetAll2(true,0);
		}
		if(t_setform!=null){
			// The set-position form receives -1 even on success, while the package and hero forms
			// receive 0.
			t_setform.p_OnRecvItemGetAll2(true,-1);
		}
		return false;
		
	}
	public int p_Send3(){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_cequip_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("change_equip_form");
		c_gHeroForm t_hero_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gHeroSetPositionForm t_setform=bb_std_lang.as(c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
		// The loading indicator is shown only when at least one of these forms is open, but the
		// request is sent either way.
		if(t_form!=null||t_cequip_form!=null||t_hero_form!=null||t_setform!=null){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
