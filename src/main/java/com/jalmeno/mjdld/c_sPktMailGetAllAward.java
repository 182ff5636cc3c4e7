/*
 * Claims the attachments of all mails at once and removes the claimed mails from the shared mail
 * data. p_OnRecv credits the reply's items through p_AddItemByRecv and keeps the returned award
 * text in m_award. It then drops every id listed in Ids from both m_emailMap and m_emailList.
 * Last, it clears the whole m_emailInfoMap cache and tells the email form the result if that form
 * is open. On error the form gets false and an empty award.
 */
package com.jalmeno.mjdld;

class c_sPktMailGetAllAward extends c_sPktObj
{
	String m_award="";
	//***** c_sPktMailGetAllAward *****
	public final c_sPktMailGetAllAward m_sPktMailGetAllAward_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code)
	{
		p_ShowError("Mail/GetAllAward",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvMailGetAllAward(false,"");
		}
		return 0;
	}
	public final boolean p_OnRecv()
	{
		bb_base_scene.g_gmarket.p_SetLastReason("Mail/GetAllAward");
		m_award=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
		c_JSONArray t_jsonIdsArr=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Ids"));
		c_Enumerator7 t_2=t_jsonIdsArr.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_JSONDataItem t_mailId=t_2.p_NextObject();
			bb_base_scene.g_baseCfgInfo.m_emailMap.p_Remove6(t_mailId.p_ToInt());
			// Each id scans the whole list, so every entry carrying that id is removed.
			c_Enumerator20 t_3=bb_base_scene.g_baseCfgInfo.m_emailList.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_sEmailItem t_node=t_3.p_NextObject();
				if(t_mailId.p_ToInt()==t_node.m_Id){
					bb_base_scene.g_baseCfgInfo.m_emailList.p_Remove11(t_node);
				}
			}
		}
		bb_base_scene.g_baseCfgInfo.m_emailInfoMap.p_Clear2();
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvMailGetAllAward(true,m_award);
		}
		return false;
	}
	public final int p_Send3()
	{
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Mail/GetAllAward","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
