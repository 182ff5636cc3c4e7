/*
 * Gives a gift to a hero. On success it writes the returned favour level and experience into the
 * shared hero favourite map, removes one of the gift item, and notifies the great soldier form.
 * p_Send7 keeps the hero and gift ids in fields, because both reply handlers read them from there
 * rather than from the reply.
 */
package com.jalmeno.mjdld;

//赠送英雄礼物
class c_sPktGiftDonate extends c_sPktObj
{
	/**
	 * The hero id and gift id of the pending request. p_Send7 sets them, and both p_OnRecv and
	 * p_OnError pass them to the form.
	 */
	int m_hId,m_giftId;

	c_sPktGiftDonate(){
		m_hId=0; 
		m_giftId=0;
	}
	public final c_sPktGiftDonate m_sPktGiftDonate_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String t_code){
		p_ShowError("Gift/Donate",t_code);

		//武将中心
		c_gBaseForm t_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("greatsoldier_form");
		if(t_form != null){
			bb_std_lang.as( c_gGreatsoldierForm.class, t_form).p_OnRecvConsumeGift( false ,this.m_hId,this.m_giftId);
		}
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(this.m_hId);

		c_sHeroFavorite t_herofav = bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(this.m_hId);
		// An existing favourite record is updated in place. Otherwise a new one is created with
		// the hero id and added to the map under that id.
		if(t_herofav!=null){
			t_herofav.m_friendLv = m_jsonPkt.p_GetItem("FavLv").p_ToInt();
			t_herofav.m_friendExp = m_jsonPkt.p_GetItem("FavExp").p_ToInt();
		}else{
			t_herofav = new c_sHeroFavorite().m_sHeroFavorite_new();
			t_herofav.m_heroId = this.m_hId;
			t_herofav.m_friendLv = m_jsonPkt.p_GetItem("FavLv").p_ToInt();
			t_herofav.m_friendExp = m_jsonPkt.p_GetItem("FavExp").p_ToInt();
			bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Add74(t_herofav.m_heroId,t_herofav);
		}
		
		// One gift of item type 5 is taken from the local stock, and only after the server
		// accepted the donation.
		bb_base_scene.g_baseCfgInfo.p_ReduceItem( 5, this.m_giftId,1);
		

		//武将中心
		c_gBaseForm t_form	= bb_base_form.g_GetFormManagerInstance().p_FindFormByName("greatsoldier_form");
		if(t_form != null){
			bb_std_lang.as(c_gGreatsoldierForm.class, t_form).p_OnRecvConsumeGift(true,this.m_hId,this.m_giftId);
		}
		return false;
	}
	public final int p_Send7(int t__hId,int t__giftId){
		m_hId	=t__hId;
		m_giftId=t__giftId;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		bb_base_scene.g_gamenet.p_Connect("");
		// The hero and gift ids go into the request as hId and gid, next to the usual seq, cId and
		// tk fields.
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Gift/Donate","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&hId="+String.valueOf(this.m_hId)+"&gid="+String.valueOf(this.m_giftId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);			
		return 0;
	}
}
