/*
 * Loads the soul jade shop settings from a templated config address and stores them on the global
 * config's m_sjshop. It then tells the mystery shop form whether loading succeeded. p_Send2
 * records whether it raised a loading mask, so p_OnRecv and p_OnTimeOut only hide a mask this
 * packet showed.
 */
package com.jalmeno.mjdld;

class c_sPktGetSoulJadeShopConfig extends c_sPktObj{
	public final c_sPktGetSoulJadeShopConfig m_sPktGetSoulJadeShopConfig_new() {
		super.m_sPktObj_new();
		return this;
	}

	@Override
	public final boolean p_OnRecv(){
		c_JSONObject t_objJson = bb_std_lang.as( c_JSONObject.class , m_jsonPkt.p_GetItem("SoulJadeShop") );

		// Each setting is read with a default argument of 0.
		bb_base_scene.g_baseCfgInfo.m_sjshop.m_ShowLogNum=t_objJson.p_GetItem3("ShowLogNum",0);	//显示记录数
		bb_base_scene.g_baseCfgInfo.m_sjshop.m_ShowGoodsNum=t_objJson.p_GetItem3("ShowGoodsNum",0);	//显示商品数
		bb_base_scene.g_baseCfgInfo.m_sjshop.m_RefreshPrice=t_objJson.p_GetItem3("RefreshPrice",0);	//刷新价
		bb_base_scene.g_baseCfgInfo.m_sjshop.m_RefreshTime=t_objJson.p_GetItem3("RefreshTime",0);	//刷新时间
		bb_base_scene.g_baseCfgInfo.m_sjshop.m_Item_RefreshToken=t_objJson.p_GetItem3( "Item_RefreshToken",0);	//神秘商店刷新令ID

		c_gBaseForm t_form = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		if(t_form != null){
			bb_std_lang.as(c_gMysteryShopForm.class, t_form).p_OnRecvVer(true);
		}
		if( this.m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		}
		return false;
	}
	@Override
	public final int p_OnTimeOut(){
		c_gBaseForm t_form = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		if(t_form != null){
			bb_std_lang.as(c_gMysteryShopForm.class, t_form).p_OnRecvVer(false);
		}
		if( this.m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		}
		return 0;
	}

	/**
	 * Set by p_Send2 and read by the reply and timeout handlers. It must match whether
	 * p_ShowLoading(true) was called for this request.
	 */
	boolean m_isshowmask=false;
	public final int p_Send2(String t_active_type, String t_cfgid,boolean t__isshowmask){
		m_isshowmask=t__isshowmask;
		if( m_isshowmask ){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		}
		
		//替换配置地址中的 {atype} 和 {aid}
		String t_url=bb_base_scene.g_baseCfgInfo.m_AliyunUrl;
		// The template address holds {atype} and {aid} placeholders. For example, type "shop" and
		// id "7" turn .../{atype}/{aid} into .../shop/7.
		t_url = bb_std_lang.replace(t_url, "{atype}", t_active_type);
		t_url = bb_std_lang.replace(t_url, "{aid}", t_cfgid);
		// Unlike the game requests, this one sends an empty action and empty parameters, with -1
		// where those pass 1.
		this.p_SendData( t_url ,"","",-1,false);
		return 0;
	}
}
