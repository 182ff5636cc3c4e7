/*
 * Requests the chest state from the game server and, on success, rebuilds the shared dragon-box
 * count map before telling the activity form the result. p_Send3 posts seq, character id and
 * token. p_OnRecv and p_OnError both end in p_OnRecvFacilityChestState, passing true or false, so
 * the form hears back on either path.
 */
package com.jalmeno.mjdld;

//宝箱状态
class c_sPktFacilityChestState extends c_sPktObj{
	public final c_sPktFacilityChestState m_sPktFacilityChestState_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Facility/ChestState",
			"seq="+String.valueOf(m_seq)+
			"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+
			"&tk="+bb_base_scene.g_gamenet.m_Token
			,1,false);
		return 0;
	}
	
	public final int p_OnError(String err){
		p_ShowError("Facility/ChestState",err);
		p_OnRecvFacilityChestState(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Facility/ChestState");
		// If the map was never created, nothing is rebuilt, but the form is still told the request
		// succeeded.
		if(bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap!=null){
			bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_Clear2();
			// Seeds the box id and key id of the first three config entries with zero, so an item
			// missing from the reply reads as zero instead of keeping an old count.
			for(int i=0;i<3;i++){
				bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_Add8(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxid[i], 0);
				bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_Add8(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keyid[i], 0);
			}
			//更新
			c_Enumerator7 jsonIt=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("BuyNums")).p_ObjectEnumerator();
			while(jsonIt.p_HasNext()){
				c_JSONArray objJson=bb_std_lang.as(c_JSONArray.class,jsonIt.p_NextObject());
				int itemId=objJson.m_values.p_Get2(0).p_ToInt();
				int itemBuyNum=objJson.m_values.p_Get2(1).p_ToInt();
				c_Node41 itemNode=bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_FindNode2(itemId);
				if(itemNode!=null){
					itemNode.m_value=itemBuyNum;
				}else{
					bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_Add8(itemId, itemBuyNum);
				}
			}
		}
		p_OnRecvFacilityChestState(true);
		
		return false;
	}
	
	public final int p_OnRecvFacilityChestState(boolean isSuccess){
		// The form is looked up by name; when the activity form is not open, the result is
		// dropped.
		c_gActivityForm formClass=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
		if(formClass!=null){
			formClass.p_OnRecvFacilityChestState(isSuccess);
		}
		return 0;
	}
}
