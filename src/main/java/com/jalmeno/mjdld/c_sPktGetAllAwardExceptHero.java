/*
 * Claims the awards from all mail except hero mail, then removes the claimed mail from local
 * state. p_Send3 shows the loading mask, connects, and posts the sequence number, character id and
 * token. p_OnRecv credits the items through p_AddItemByRecv, drops each returned id from the email
 * map and list, clears the cached mail details, and passes the award text and ids to the email
 * form. p_OnError passes a failure with no data to the same form.
 */
package com.jalmeno.mjdld;

class c_sPktGetAllAwardExceptHero extends c_sPktObj
{
	String m_award="";
	public final c_sPktGetAllAwardExceptHero m_sPktGetAllAwardExceptHero_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Mail/GetAllAwardExceptHero", t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if((t_form)!=null){
			bb_std_lang.as(c_sEmailForm.class, t_form).p_OnRecvGetAllAwardExceptHero(false,"",null);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Mail/GetAllAwardExceptHero");
		c_IntMap7 t_date=(new c_IntMap7().m_IntMap_new());
		// Keeps the award text that p_AddItemByRecv returns, so it can be handed to the email
		// form.
		m_award=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt, "", 1);
		c_JSONArray t_rwJsn=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Ids"));
		c_Enumerator7 t_=t_rwJsn.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_mailId=t_.p_NextObject();
			{
				// Each id in "Ids" is removed from the map directly, but it has to be searched for
				// in the list by comparing m_Id.
				bb_base_scene.g_baseCfgInfo.m_emailMap.p_Remove6(t_mailId.p_ToInt());
				c_Enumerator20 t_2=bb_base_scene.g_baseCfgInfo.m_emailList.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_sEmailItem t_node=t_2.p_NextObject();
					{
						if(t_mailId.p_ToInt()==t_node.m_Id){
							bb_base_scene.g_baseCfgInfo.m_emailList.p_Remove11(t_node);
						}
						// The key and the value are both the mail id, so t_date works as a set of
						// the ids processed.
						t_date.p_Add8(t_mailId.p_ToInt(), t_mailId.p_ToInt());
					}
				}
			}
		}
		// The whole detail cache is cleared, not just the entries for the removed mails.
		bb_base_scene.g_baseCfgInfo.m_emailInfoMap.p_Clear2();
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if((t_form)!=null){
			bb_std_lang.as(c_sEmailForm.class, t_form).p_OnRecvGetAllAwardExceptHero(true,m_award,t_date);
		}
		return false;
	}
	public final int p_Send3(){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Mail/GetAllAwardExceptHero", "seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token, 1, false);
		return 0;
	}
}
