/*
 * Loads equipment fragment counts from "EquipmentFragment/GetAll" into the shared fragment map and
 * reports to the package form. p_Send3 shows the loading mask only when the package form is open.
 * p_OnRecv and p_OnError tell that form about success or failure.
 */
package com.jalmeno.mjdld;

class c_sPktGetEquipFragment extends c_sPktObj
{
	public final c_sPktGetEquipFragment m_sPktGetEquipFragment_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code){
		p_ShowError("EquipmentFragment/GetAll", t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		if((t_form)!=null){
			bb_std_lang.as(c_gPackageForm.class, t_form).p_OnRecvItemGetAll2(false,-1);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		c_JSONArray t_fragments=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Fragments"));
		c_Enumerator7 t_=t_fragments.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_fragment=bb_std_lang.as(c_JSONArray.class, t_.p_NextObject());
			// Each fragment entry is an [id, count] pair; for example, [7,12] stores 12 under key
			// 7.
			bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_Add8(t_fragment.m_values.p_Get2(0).p_ToInt(), t_fragment.m_values.p_Get2(1).p_ToInt());
		}
		// Marks slot 1 of the shared package data array, matching the index 1 passed to the
		// package form.
		bb_form_package.g_item_data_arr[1]=1;
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		if((t_form)!=null){
			bb_std_lang.as(c_gPackageForm.class, t_form).p_OnRecvItemGetAll2(true,1);
		}
		return false;
	}
	public final int p_Send3(){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		if((t_form)!=null){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "EquipmentFragment/GetAll", "seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token, 1, false);
		return 0;
	}
}
