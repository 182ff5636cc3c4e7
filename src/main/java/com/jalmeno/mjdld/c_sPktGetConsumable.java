/*
 * Loads the character's consumable counts from "Item/GetAll" into the shared consumable map and
 * tells exactly one waiting screen. p_OnRecv and p_OnError pick the receiver in the same order. If
 * the scene id is 11, the rob scene gets the result. Otherwise it goes to the first open one of
 * the package form, the hero strengthen form, the tips form named "1", the hero form (only when
 * its m_heroform_stat is 2), and the activity form. p_Send3 checks the same forms and shows the
 * loading mask only if one of them is open.
 */
package com.jalmeno.mjdld;

class c_sPktGetConsumable extends c_sPktObj
{
	public final c_sPktGetConsumable m_sPktGetConsumable_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Item/GetAll", t_code);
		c_gPackageForm t_form=bb_std_lang.as(c_gPackageForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form"));
		c_gHeroStrengthenForm t_sform=bb_std_lang.as(c_gHeroStrengthenForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form"));
		c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class, bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		c_gHeroForm t_tform=bb_std_lang.as(c_gHeroForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gActivityForm t_aform=bb_std_lang.as(c_gActivityForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
		// The rob scene takes priority: when the scene id is 11, no form is told of the error,
		// even if one is open.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
			bb_std_lang.as(c_sRobScene.class, bb_base_scene.g_game.m_gameScene).p_OnRecvConsumable(false);
		}else{
			if((t_form)!=null){
				t_form.p_OnRecvItemGetAll2(false,-1);
			}else{
				if(t_sform!=null){
					t_sform.p_OnRecvItemGetAll(false);
				}else{
					if(t_tipsform!=null){
						t_tipsform.p_OnRecvItemGetAll(false);
					}else{
						// An open hero form is only told when its m_heroform_stat is 2; otherwise
						// control falls through to the activity form.
						if(t_tform!=null && t_tform.m_heroform_stat==2){
							t_tform.p_OnRecvItemGetAll2(false,-1);
						}else{
							if(t_aform!=null){
								t_aform.p_OnRecvItemGetAll(false);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		// Each entry of "Items" is a two-element array of id then count, so [[101,5]] stores count
		// 5 under key 101.
		c_JSONArray t_consumables=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Items"));
		c_Enumerator7 t_=t_consumables.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_consumable=bb_std_lang.as(c_JSONArray.class, t_.p_NextObject());
			bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Add8(t_consumable.m_values.p_Get2(0).p_ToInt(), t_consumable.m_values.p_Get2(1).p_ToInt());
		}
		// Marks slot 3 of the shared package data array with 3, the same index passed to the
		// package form below.
		bb_form_package.g_item_data_arr[3]=3;
		c_gPackageForm t_form=bb_std_lang.as(c_gPackageForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form"));
		c_gHeroStrengthenForm t_sform=bb_std_lang.as(c_gHeroStrengthenForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form"));
		c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class, bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		c_gHeroForm t_tform=bb_std_lang.as(c_gHeroForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gActivityForm t_aform=bb_std_lang.as(c_gActivityForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
			bb_std_lang.as(c_sRobScene.class, bb_base_scene.g_game.m_gameScene).p_OnRecvConsumable(true);
		}else{
			if((t_form)!=null){
				t_form.p_OnRecvItemGetAll2(true,3);
			}else{
				if(t_sform!=null){
					t_sform.p_OnRecvItemGetAll(true);
				}else{
					if(t_tipsform!=null){
						t_tipsform.p_OnRecvItemGetAll(true);
					}else{
						if(t_tform!=null && t_tform.m_heroform_stat==2){
							// On success the hero form gets p_OnRecvGetAll, while the error path
							// calls p_OnRecvItemGetAll2 on it.
							t_tform.p_OnRecvGetAll(true);
						}else{
							if(t_aform!=null){
								t_aform.p_OnRecvItemGetAll(true);
							}
						}
					}
				}
			}
		}
		return false;
	}
	public final int p_Send3(){
		c_gPackageForm t_form=bb_std_lang.as(c_gPackageForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form"));
		c_gHeroStrengthenForm t_sform=bb_std_lang.as(c_gHeroStrengthenForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form"));
		c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class, bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		c_gHeroForm t_tform=bb_std_lang.as(c_gHeroForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		c_gActivityForm t_aform=bb_std_lang.as(c_gActivityForm.class, bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
		// The loading mask is shown only when a form that would later get the reply is open. The
		// request itself is still sent when none is open.
		if(((t_form)!=null) || ((t_sform)!=null) || ((t_tform)!=null) || ((t_tipsform)!=null) || ((t_aform)!=null)){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Item/GetAll", "seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token, 1, false);
		return 0;
	}
}
