/*
 * Fetches the hero recruitment configuration, rebuilds the shared recruit map from its RecruitHero
 * array, and tells an open lottery form whether the fetch succeeded. p_Send2 records whether the
 * loading mask was shown. p_OnRecv and p_OnTimeOut both hide the mask under that flag and both
 * find the form by name, passing true on receipt and false on timeout.
 */
package com.jalmeno.mjdld;

class c_sPktGetRecruitHeroConfig extends c_sPktObj
{
	public c_sPktGetRecruitHeroConfig m_sPktGetRecruitHeroConfig_new(){
		super.m_sPktObj_new();
		return this;
	}
	boolean m_isshowmask=false;
	public int p_Send2(String t_active_type,String t_cfgid,boolean t__isshowmask){
		m_isshowmask=t__isshowmask;
			
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}		
				
		String t_url=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.m_AliyunUrl,"{atype}",t_active_type);
		t_url=bb_std_lang.replace(t_url,"{aid}",t_cfgid);
		
		p_SendData(t_url,"","",-1,false);			
		return 0;
	}
	public int p_OnTimeOut(){	
		c_gBaseForm t_form;
		t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			(bb_std_lang.as(c_gLotteryMainForm.class, t_form)).p_OnRecvVer(false);
		}	
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}	
	public boolean p_OnRecv() {
		c_gBaseForm t_form;
		//封装全局变量的逻辑
		c_JSONArray t_objJsons = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("RecruitHero"));
		// The map is cleared before parsing, so the new data replaces all earlier entries instead
		// of merging with them.
		bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Clear2();
		c_Enumerator7 t_=t_objJsons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONObject t_objJson = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_.p_NextObject());
			c_sRecruitHero t_rhero=new c_sRecruitHero().m_sRecruitHero_new();
			t_rhero.m_Id = t_objJson.p_GetItem3("Id",0);
			t_rhero.m_Pic = t_objJson.p_GetItem2("Pic","");
			t_rhero.m_ExpendType = t_objJson.p_GetItem3("ExpendType",0);
			t_rhero.m_ExpendId = t_objJson.p_GetItem3("ExpendId",0);
			t_rhero.m_Price = t_objJson.p_GetItem3("Price",0);

			t_rhero.m_TenPrice = t_objJson.p_GetItem3("TenPrice",0);
			t_rhero.m_FreeInterval = t_objJson.p_GetItem3("FreeInterval",0);
			t_rhero.m_BeginTime = t_objJson.p_GetItem2("BeginTime","");
			t_rhero.m_EndTime = t_objJson.p_GetItem2("EndTime","");
			c_JSONDataItem t_hitstar=t_objJson.p_GetItem("HitStar5");
			// HitStar5 is optional. When its text is "NULL" or empty, m_HitStar5 is not assigned.
			// Otherwise each element is trimmed and parsed as an integer, so [" 10","50"] gives 10
			// and then 50.
			if(t_hitstar.p_ToString().compareTo("NULL")!=0&&t_hitstar.p_ToString().compareTo("")!=0){
				t_rhero.m_HitStar5=new c_List30().m_List_new();
				c_Enumerator7 t_2=bb_std_lang.as(c_JSONArray.class, t_hitstar).p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_JSONDataItem t_times=t_2.p_NextObject();			
					t_rhero.m_HitStar5.p_AddLast30(bb_std_lang._StringToInteger(t_times.p_ToString().trim()));
				}
			}

			// Heros is read without that check, and each id is trimmed, converted to an integer
			// and appended to m_Heros.
			c_Enumerator7 t_3=bb_std_lang.as(c_JSONArray.class, t_objJson.p_GetItem("Heros")).p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_JSONDataItem t_id_item=t_3.p_NextObject();			
				t_rhero.m_Heros.p_AddLast30(bb_std_lang._StringToInteger(t_id_item.p_ToString().trim()));
			}
			
			// Each entry is keyed by its Id, and a missing Id defaults to 0.
			bb_base_scene.g_baseCfgInfo.m_rHeroMap.p_Add25(t_rhero.m_Id,t_rhero);
		}

		t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			(bb_std_lang.as(c_gLotteryMainForm.class, t_form)).p_OnRecvVer(true);
		}	
		
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}	
		
		return false;
	}
}
