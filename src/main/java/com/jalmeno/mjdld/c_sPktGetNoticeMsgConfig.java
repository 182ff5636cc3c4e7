/*
 * Fetches a notice message configuration from a templated URL, copies the returned title and
 * description into the shared notice config, and may show the notice right away. p_Send2 must run
 * first, because it stores whether a loading mask was shown, and p_OnRecv and p_OnTimeOut both
 * read that flag to hide the mask again.
 */
package com.jalmeno.mjdld;

class c_sPktGetNoticeMsgConfig extends c_sPktObj
{
	public c_sPktGetNoticeMsgConfig m_sPktGetNoticeMsgConfig_new(){
		super.m_sPktObj_new();
		return this;
	}
	boolean m_isshowmask=false;
	public int p_Send2(String t_active_type,String t_cfgid,boolean t__isshowmask){
		m_isshowmask = t__isshowmask;
			
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}		
				
		// The active type and config id fill the {atype} and {aid} placeholders of the configured
		// base URL.
		String t_url=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.m_AliyunUrl,"{atype}",t_active_type);
		t_url=bb_std_lang.replace(t_url,"{aid}",t_cfgid);
		
		p_SendData(t_url,"","",-1,false);			
		return 0;
	}
	public int p_OnTimeOut(){
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}	
	public boolean p_OnRecv() {
		c_JSONArray t_objJsons = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("NoticeMsg"));
		if(t_objJsons!=null){
			c_Enumerator7 t_=t_objJsons.p_ObjectEnumerator();
		
			// Each entry overwrites the same two fields, so when the array holds several entries
			// only the last one remains.
			while(t_.p_HasNext()){
				c_JSONObject t_objJson = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_.p_NextObject());
				bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_title = t_objJson.p_GetItem2("Title","");
				bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text = t_objJson.p_GetItem2("Description","");
				// Literal ~n sequences in the description are turned into real newlines.
				bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text = bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text,"~n","\n");
			}
			
			// The notice is shown only while scene 6 is active, the show flag is still set and the
			// text is non-empty. Clearing the flag first means it shows at most once until the
			// flag is set again.
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6 && bb_base_scene.g_baseCfgInfo.m_noticeCfg!=null && bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_isshow && bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text.length()>0){
				bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_isshow=false;
				bb_base_scene.g_game.m_messageScene.p_ShowNotice(bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_title,bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text);
			}
			
		}
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return false;
	}
}
