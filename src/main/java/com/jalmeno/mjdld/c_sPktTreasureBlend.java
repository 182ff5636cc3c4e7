/*
 * Requests a treasure blend for an item id at Treasure/Blend. The reply's Id, defaulting to 0, is
 * passed along with the stored item id to p_OnRecvTreasureBlend, which forwards them only when the
 * current scene is scene 11.
 */
package com.jalmeno.mjdld;

class c_sPktTreasureBlend extends c_sPktObj {
	int m_itemid=0;
	public final c_sPktTreasureBlend m_sPktTreasureBlend_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String _error) {
		this.p_ShowError("Treasure/Blend", _error);
		//todo 失败处理
		this.p_OnRecvTreasureBlend(false,m_itemid,0);
		return 0;
	}

	@Override
	public final boolean p_OnRecv() {
		//成功处理、
		
		int _onlynum=m_jsonPkt.p_GetItem3("Id",0);
		p_OnRecvTreasureBlend(true,m_itemid,_onlynum);
		
		return false;
	}
	public final int p_OnRecvTreasureBlend(boolean _getdata,int _itemid,int _onlyid){
		// scene 11 is the rob scene
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
			c_sRobScene _scene=bb_std_lang.as(c_sRobScene.class, bb_base_scene.g_game.m_gameScene);
			_scene.p_OnRecvTreasureBlend(_getdata,_itemid,_onlyid);
		}else{
			// In any other scene the outcome is not delivered, and only a message is shown.
			bb_base_scene.g_game.p_ShowMessage("OnRecvTreasureBlend gamescene is not GAMESCENE_ROB", false,2000);
		}
		return 0;
	}
	
	public final int p_Send6(int _itemid){
		m_itemid=_itemid;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Treasure/Blend","seq="+String.valueOf(this.m_seq) +"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) +"&tk="+bb_base_scene.g_gamenet.m_Token +"&tId="+m_itemid,1, false);
		return 0;
	}

}
