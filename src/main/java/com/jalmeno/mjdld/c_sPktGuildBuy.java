/*
 * Sends a Guild/Buy request for m_num of m_sid. On success, p_OnRecv sets Guild/Buy as the
 * market's last reason, adds the received items, shows the resulting text in an item tip, and then
 * informs the guild scene. On error only the scene is informed, with success false.
 */
package com.jalmeno.mjdld;

class c_sPktGuildBuy extends c_sPktObj{
    int m_sid;
    int m_num;
    c_sPktGuildBuy(){
        m_sid=0;
        m_num=0;
    }
    public final c_sPktGuildBuy m_sPktGuildBuy_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Buy",t_code);
        p_OnRecvGuildBuy2(false);
        return 0;
    }
    public final boolean p_OnRecv(){
        bb_base_scene.g_gmarket.p_SetLastReason("Guild/Buy");
        // p_AddItemByRecv applies the items from the reply and returns the text that the tip below
        // displays.
        String t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
        bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_str,"\u8d2d\u4e70\u6210\u529f",true,true);
        p_OnRecvGuildBuy2(true);
        return true;
    }
    public final int p_OnRecvGuildBuy2(boolean t__issucess){
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildBuy(t__issucess,m_sid,m_num);
        }
        return 0;
    }
    public final int p_Send7(int t__sid,int t__num){
        // m_sid and m_num are kept for the scene callback and match the values put into the
        // request.
        m_sid=t__sid;
        this.m_num=t__num;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Buy","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&sid="+String.valueOf(m_sid)+"&num="+String.valueOf(m_num),1,false);
        return 0;
    }
}
