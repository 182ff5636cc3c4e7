/*
 * Fetches the full text of one mail and caches it for the email form. p_Send7 saves the mail type
 * and id. p_OnRecv uses them to choose the cache and to tell the form which mail was read: type 1
 * goes to m_emailInfoMap, type 2 to m_noticeInfoMap. The reply's Mail array is read by position:
 * id, title, content, effects, date and sec.
 */
package com.jalmeno.mjdld;

class c_sPktMailRead extends c_sPktObj
{
	int m_t=0;
	int m_id=0;
	String m__title="";
	String[] m__txt=bb_std_lang.emptyStringArray;
	String m__contentTxt="";
	String[] m__content=bb_std_lang.emptyStringArray;
	String m__text="";
	//***** c_sPktMailRead *****
	public final c_sPktMailRead m_sPktMailRead_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code)
	{
		p_ShowError("Mail/Read",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvReadMail(false,1,0);
		}
		return 0;
	}
	public final boolean p_OnRecv()
	{
		c_JSONArray t_jsonArr=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Mail"));
		c_sEmailItemInfo t_mailInfo=new c_sEmailItemInfo().m_sEmailItemInfo_new();
		t_mailInfo.m_Id=t_jsonArr.m_values.p_Get2(0).p_ToInt();
		m__title=t_jsonArr.m_values.p_Get2(1).p_ToString();
		m__txt=bb_std_lang.split(m__title,":");
		m__contentTxt=t_jsonArr.m_values.p_Get2(2).p_ToString();
		m__content=bb_std_lang.split(m__contentTxt,",");
		// Template mails take both the title and the body from the language table, using the key
		// after Temp:. The comma-separated content supplies the values that fill the body.
		if(m__txt[0].compareTo("Temp")==0){
			t_mailInfo.m_Title=bb_base_scene.g_baseCfgInfo.p_GetLang("Email_Title_"+m__txt[1]);
			m__text=bb_base_scene.g_baseCfgInfo.p_GetLang("Email_Content_"+m__txt[1]);
			for(int t_i=0;t_i<=bb_std_lang.length(m__content)-1;t_i=t_i+1){
				// Placeholders are numbered from 1, so with content a,b the text has {1} replaced
				// by a and {2} replaced by b.
				m__text=bb_std_lang.replace(m__text,"{"+String.valueOf(t_i+1)+"}",m__content[t_i]);
			}
			t_mailInfo.m_Content=m__text;
		}else{
			// Mails that are not templates keep their raw title and content text unchanged.
			t_mailInfo.m_Title=m__title;
			t_mailInfo.m_Content=m__contentTxt;
		}
		t_mailInfo.m_Effects=t_jsonArr.m_values.p_Get2(3).p_ToString();
		t_mailInfo.m_Date=t_jsonArr.m_values.p_Get2(4).p_ToString();
		t_mailInfo.m_Sec=t_jsonArr.m_values.p_Get2(5).p_ToInt();
		if(m_t==1){
			bb_base_scene.g_baseCfgInfo.m_emailInfoMap.p_Add82(t_mailInfo.m_Id,t_mailInfo);
		}else if(m_t==2){
			bb_base_scene.g_baseCfgInfo.m_noticeInfoMap.p_Add82(t_mailInfo.m_Id,t_mailInfo);
		}
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		if(t_form!=null){
			bb_std_lang.as(c_sEmailForm.class,t_form).p_OnRecvReadMail(true,m_t,m_id);
		}
		return false;
	}
	public final int p_Send7(int t__t,int t__id)
	{
		m_t=t__t;
		m_id=t__id;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Mail/Read","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&t="+String.valueOf(t__t)+"&id="+String.valueOf(t__id)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
