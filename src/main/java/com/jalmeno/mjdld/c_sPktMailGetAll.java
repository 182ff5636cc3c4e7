/*
 * Loads one page of mail of a given type and merges it into the shared mail collections. p_Send7
 * saves the type and last id it sends, shows the loading indicator and posts the request. p_OnRecv
 * then uses the saved m_type to choose where items go: type 1 fills m_emailMap and m_emailList,
 * type 2 fills the notice map and list. Any other type still parses the mails but stores none.
 */
package com.jalmeno.mjdld;

class c_sPktMailGetAll extends c_sPktObj
{
	int m_type=0;
	int m_lastId=0;
	String m__title="";
	String[] m__txt=bb_std_lang.emptyStringArray;
	//***** c_sPktMailGetAll *****
	public final c_sPktMailGetAll m_sPktMailGetAll_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code)
	{
		p_ShowError("Mail/GetAll",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvGetAll2(false,1);
		}
		return 0;
	}
	public final boolean p_OnRecv()
	{
		if(m_type==1){
			bb_base_scene.g_baseCfgInfo.m_Email_Sys_Send=1;
		}else if(m_type==2){
			bb_base_scene.g_baseCfgInfo.m_Email_Notice_Send=1;
		}
		c_JSONArray t_jsonArr=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Mails"));
		c_Enumerator7 t_2=t_jsonArr.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_JSONDataItem t_node=t_2.p_NextObject();
			c_JSONArray t_jsonItem=bb_std_lang.as(c_JSONArray.class,t_node);
			c_sEmailItem t_mailItem=new c_sEmailItem().m_sEmailItem_new();
			t_mailItem.m_Id=t_jsonItem.m_values.p_Get2(0).p_ToInt();
			m__title=t_jsonItem.m_values.p_Get2(1).p_ToString();
			// A title of the form Temp:<key> is a template whose text is looked up as
			// Email_Title_<key>, so Temp:5 looks up Email_Title_5. Any other title is shown as
			// received.
			m__txt=bb_std_lang.split(m__title,":");
			if(m__txt[0].compareTo("Temp")==0){
				t_mailItem.m_Title=bb_base_scene.g_baseCfgInfo.p_GetLang("Email_Title_"+m__txt[1]);
			}else{
				t_mailItem.m_Title=m__title;
			}
			t_mailItem.m_Date=t_jsonItem.m_values.p_Get2(2).p_ToString();
			t_mailItem.m_Sec=t_jsonItem.m_values.p_Get2(3).p_ToInt();
			t_mailItem.m_StartTime=t_jsonItem.m_values.p_Get2(4).p_ToInt();
			t_mailItem.m_Type=m_type;
			t_mailItem.m_tick=NativeTime.GetTickCount();
			if(m_type==1){
				bb_base_scene.g_baseCfgInfo.m_emailMap.p_Add81(t_mailItem.m_Id,t_mailItem);
				// AddFirst puts each mail at the head, so the list ends up in the reverse of the
				// reply order.
				bb_base_scene.g_baseCfgInfo.m_emailList.p_AddFirst(t_mailItem);
			}else if(m_type==2){
				bb_base_scene.g_baseCfgInfo.m_noticeEmailMap.p_Add81(t_mailItem.m_Id,t_mailItem);
				bb_base_scene.g_baseCfgInfo.m_noticeEmailList.p_AddFirst(t_mailItem);
			}
		}
		// The fetch time is recorded once for each reply, after all of its mails are stored.
		bb_base_scene.g_baseCfgInfo.m_Email_Send_Tick=NativeTime.GetTickCount();
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvGetAll2(true,m_type);
		}
		return false;
	}
	public final int p_Send7(int t__type,int t__lastId)
	{
		m_type=t__type;
		m_lastId=t__lastId;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Mail/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&t="+String.valueOf(m_type)+"&lId="+String.valueOf(m_lastId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
