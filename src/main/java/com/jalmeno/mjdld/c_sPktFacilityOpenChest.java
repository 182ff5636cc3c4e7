/*
 * Opens one chest by id on the server. On success it adds the returned items, removes one matching
 * box and one key locally, and passes the item text to the activity form. m_boxid carries the id
 * from p_Send6 to p_OnRecv, so the removal matches the chest that was requested.
 */
package com.jalmeno.mjdld;

//开启宝箱
class c_sPktFacilityOpenChest extends c_sPktObj{
	int m_boxid=0;
	
	public final c_sPktFacilityOpenChest m_sPktFacilityOpenChest_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_Send6(int boxid){
		m_boxid=boxid;
		
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Facility/OpenChest",
			"seq="+String.valueOf(m_seq)+
			"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+
			"&tk="+bb_base_scene.g_gamenet.m_Token+
			"&Id="+String.valueOf(m_boxid)
			,1,false);
		return 0;
	}
	
	public final int p_OnError(String err){
		p_ShowError("Facility/OpenChest",err);
		p_OnRecvFacilityOpenChest(false,"");
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Facility/OpenChest");
		String itemstr="";
		// The string built from the reply is later handed to the form as itemstr.
		itemstr=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,itemstr,1);
		
		//扣除宝箱和钥匙各一个
		for(int i=0;i<3;i++){
			if(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_id[i]==m_boxid){
				bb_base_scene.g_baseCfgInfo.p_ReduceItem(4, bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxid[i], 1);
				bb_base_scene.g_baseCfgInfo.p_ReduceItem(4, bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keyid[i], 1);
				break;
			}
		}
		p_OnRecvFacilityOpenChest(true,itemstr);
		return false;
	}
	
	public final int p_OnRecvFacilityOpenChest(boolean isSuccess,String itemstr){
		c_gActivityForm formClass=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
		if(formClass!=null){
			formClass.p_OnRecvFacilityOpenChest(isSuccess,itemstr);
		}
		return 0;
	}
}
