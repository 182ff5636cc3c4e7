/*
 * Claims the attachment of a single mail. p_Send6 stores the mail id, shows the loading indicator
 * and posts the request. p_OnRecv grants items and removes the mail from m_emailInfoMap,
 * m_emailList and m_emailMap, but only when the mail's details are already cached in
 * m_emailInfoMap. The read request puts them there for type 1 mails.
 */
package com.jalmeno.mjdld;

class c_sPktMailGetAward extends c_sPktObj
{
	int m_id=0;
	//***** c_sPktMailGetAward *****
	public final c_sPktMailGetAward m_sPktMailGetAward_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code)
	{
		p_ShowError("Mail/GetAward",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvMailGetAward(false,0,"");
		}
		return 0;
	}
	public final boolean p_OnRecv()
	{
		bb_base_scene.g_gmarket.p_SetLastReason("Mail/GetAward");
		c_sEmailItemInfo t_emailItemInfo=bb_base_scene.g_baseCfgInfo.m_emailInfoMap.p_Get2(m_id);
		String t_award="";
		// Without cached details no items are granted and nothing is removed, yet the form is
		// still told of success, with an empty award string.
		if(t_emailItemInfo!=null){
			t_award=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
			bb_base_scene.g_baseCfgInfo.m_emailInfoMap.p_Remove6(m_id);
			c_Enumerator20 t_2=bb_base_scene.g_baseCfgInfo.m_emailList.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sEmailItem t_node=t_2.p_NextObject();
				if(t_node.m_Id==t_emailItemInfo.m_Id){
					bb_base_scene.g_baseCfgInfo.m_emailList.p_Remove11(t_node);
				}
			}
			bb_base_scene.g_baseCfgInfo.m_emailMap.p_Remove6(m_id);
		}
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvMailGetAward(true,m_id,t_award);
		}
		return false;
	}
	public final int p_Send6(int t__id)
	{
		m_id=t__id;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Mail/GetAward","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&Id="+String.valueOf(t__id)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
