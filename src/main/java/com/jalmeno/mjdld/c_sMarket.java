/*
 * Connects the game's market hooks to the QUICK_ANDROID bridge: it sets the recharge file and
 * rates, starts SDK init and login, and sends purchases and role data out. Login results come back
 * through p_Quick_UserCallBack. It splits the content into account id and session, then either
 * sends a quick-login packet when scene 2 is active or returns most later scenes to scene 2. The
 * parsed credentials stay in the m__quick fields between callbacks. p_OnIAPItemBuy builds an order
 * number and extension text from the current server and character, and passes them with the item
 * to payForProduct.
 */
package com.jalmeno.mjdld;

class c_sMarket extends c_sMarketBase{
    /**
     * Set true by p_OnChangeAccount and reset to false on each login result with code 3 or 5;
     * nothing shown here reads it.
     */
    boolean m__quick_isChgAccount=false;//是否切换账号
    /**
     * Credentials from the last login result that split into exactly two space-separated parts.
     * Content that splits into any other count leaves the previous values in place.
     */
    String[] m__quick_textInfo=new String[0];
    String m__quick_account_id="";
    String m__quick_session="";
    String m__quick_channelId="";
    String m_exttext="";
    String m_tempText="";

    c_sMarket(){
    }

    /**
     * The base constructor runs first, so these assignments replace its defaults; for example, the
     * loading background count becomes 1 instead of 3. m_IAPConfigFn names the file that
     * p_OnGameConfigLoaded later parses.
     */
    public final c_sMarket m_sMarket_new(){
        super.m_sMarketBase_new();
        m_IAPConfigFn="recharge_quick.json";
        m_Rmb2GoldRate=10;
        m_FRechargeMultiple=1;
        m_LOADING_BG_CNT=1;
        return this;
    }

    /**
     * Codes 1 and 2 are only logged, 3 and 5 carry login credentials, 4 is a login failure, and 7
     * and 8 are logouts; any other code does nothing.
     */
    public final void p_Quick_UserCallBack(int out_code,String out_content,int extra){
        switch(out_code){
        case 1:
        case 2:
            bb_.g_WriteLog(" ACTION_RET_INIT RET:"+String.valueOf(out_code)+" "+out_content,false);
            break;
        case 3:
        case 5:
            m__quick_isChgAccount=false;
            // Empty content means no credentials arrived, so a message is shown and no packet is
            // sent.
            if(out_content.length()==0){
                bb_base_scene.g_game.p_ShowMessage("登录异常，请重新登录。若重复出现请联系客服",false,2000);
            }else{
                bb_.g_WriteLog("Quick_UserCallBack:"+String.valueOf(out_code)+"|"+out_content+"|",false);
                // content is "<account id> <session>"
                m__quick_textInfo=bb_std_lang.split(out_content," ");
                if(bb_std_lang.length(m__quick_textInfo)==2){
                    m__quick_account_id=m__quick_textInfo[0];
                    // Only the session is URI-encoded; the account id and channel id are sent as
                    // they are.
                    m__quick_session=bb_uri.g_EncodeURIComponent(m__quick_textInfo[1]);
                    m__quick_channelId=String.valueOf(QUICK_ANDROID.getChannelType());
                }

                // On scene 2 the login packet goes out at once; on any scene above 2 other than 9
                // the game switches to scene 2 instead. Scenes below 2, and scene 9, are left
                // unchanged.
                if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
                    c_sPktQuickLogin cmdPkt=new c_sPktQuickLogin().m_sPktQuickLogin_new();
                    bb_base_scene.g_gamenet.p_PushPkt(cmdPkt);
                    cmdPkt.p_Send(m__quick_account_id,m__quick_session,m__quick_channelId);
                    bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);//show waiting
                }else if(bb_base_scene.g_game.m_gameScene.m_sceneId>2 && bb_base_scene.g_game.m_gameScene.m_sceneId!=9 ){
                    bb_base_scene.g_game.p_ChangeScene2(2,false);
                }
            }
            break;
        case 4:
            // Both uses of gameScene are null-checked, so a failure arriving before any scene
            // exists only gets logged.
            if(bb_base_scene.g_game.m_gameScene!=null) bb_base_scene.g_game.p_ShowMessage("登录失败",false,2000);
            bb_.g_WriteLog("登录失败...."+out_content,false);
            if(bb_base_scene.g_game.m_gameScene!=null && bb_base_scene.g_game.m_gameScene.m_sceneId==2){
                bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);//hide waiting
            }
            break;
        case 8:
        case 7:
            bb_.g_WriteLog(" ACTION_RET_LOGOUT RET:"+String.valueOf(out_code),false);
            if(bb_base_scene.g_game.m_gameScene!=null && bb_base_scene.g_game.m_gameScene.m_sceneId>2 && bb_base_scene.g_game.m_gameScene.m_sceneId!=9 ){
                bb_base_scene.g_game.p_ChangeScene2(2,false);
            }
            break;
        }
    }
    /**
     * Always returns 0. Code 2 shows a failure message and code 3 logs the order text, and neither
     * happens while no scene exists. Code 3 falls through into default, which only breaks.
     */
    public final int p_Quick_PayCallBack(int out_code,String out_msg,int extra){
        if(bb_base_scene.g_game.m_gameScene!=null){
            switch (out_code) {
            case 1:
                break;
            case 2:
                bb_base_scene.g_game.p_ShowMessage("支付失败",false,2000);
                break;
            case 3:
                bb_.g_WriteLog("pay order:"+out_msg,false);
            default:
                break;
            }
        }
        return 0;
    }
    @Override public final int p_OnGameInit(){
        bb_quick_android.g_Quick_Init();
        bb_.g_WriteLog("sMarketQuick.OnGameInit.....Quick_Init",false);
        return 0;
    }
    @Override public final boolean p_OnGameExitDialog(){
        QUICK_ANDROID.exit();
        return true;
    }

    @Override public final int p_OnChangeAccount(){
        m__quick_isChgAccount=true;
        return 0;
    }
    @Override public final int p_OnLoginSceneEnter(c_sLoginScene loginScene){
        // The waiting state is shown before the SDK login call; p_Quick_UserCallBack hides it on
        // code 4 while scene 2 is active.
        loginScene.p_SetWaitingState(true,true,0.5f);
        QUICK_ANDROID.login();
        return 0;
    }
	
    @Override public final String p_LiveUpdateUrlParams(){
        // For example, channel type 5 gives "?sdk=quick&channel=5".
        return "?sdk=quick&channel="+String.valueOf(QUICK_ANDROID.getChannelType());
    }	
    // left-pads text with ch up to LEN characters
    public final String p_TextFill(String text,int LEN,String ch){
        // The result is built in the shared m_tempText field, which is reset on each call. Text
        // already LEN or longer comes back unchanged; ("7",2,"0") gives "07".
        m_tempText="";
        for(int i=text.length();i < LEN;i++){
            m_tempText+=ch;
        }
        return m_tempText+text;
    }
    @Override public final int p_OnIAPItemBuy(String itemId,int buycount){

        c_sIAPItemCfg iapItem=p_IAPItemCfg(itemId);
        if(iapItem==null){
            bb_std_lang.error("not found itemcfg :"+itemId);
        }
        String productId=iapItem.m_Id;
        String productName=iapItem.m_Name;
        // Integer division turns the item value into the amount, so Val 300 at rate 10 gives 30,
        // and any remainder is dropped.
        int iAmount=iapItem.m_Val / m_Rmb2GoldRate;
        final String roleName = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
        final int roleLevel = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv");
        final int gold = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");

        final String serverId = bb_base_scene.g_gamenet.m_NowServer.m_Id;
        final String serverName = bb_base_scene.g_gamenet.m_NowServer.m_Name;
        // serverCode is the 1-based position of the current server in the server list.
        final int serverCode =bb_base_scene.g_gamenet.m_Servers.p_IndexOf(bb_base_scene.g_gamenet.m_NowServer)+1;

        // The layout is serverId$0$characterId$productId, so server "s1", character 42 and product
        // "p6" give "s1$0$42$p6".
        m_exttext=serverId+"$0$"+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"$"+productId;

        // order number: serverId_roleId_18MMDDhhmmss
        String orderno=serverId+"_"+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)
        +"_18"+p_TextFill(String.valueOf(bb_base_scene.g_gamenet.p_GetMonth()),2,"0")
        +p_TextFill(String.valueOf(bb_base_scene.g_gamenet.p_GetDay()),2,"0")
        +p_TextFill(String.valueOf(bb_base_scene.g_gamenet.p_GetHour()),2,"0")
        +p_TextFill(String.valueOf(bb_base_scene.g_gamenet.p_GetMin()),2,"0")
        +p_TextFill(String.valueOf(bb_base_scene.g_gamenet.p_GetSec()),2,"0");

        // With server "s1", character 42 and the time March 5, 09:08:07, orderno is
        // "s1_42_180305090807". Amount, count, role id, level, gold and server code are all passed
        // as strings.
        QUICK_ANDROID.payForProduct(orderno, productId, productName, String.valueOf(iAmount), String.valueOf(buycount), String.valueOf(bb_base_scene.g_gamenet.m_CharacterId), roleName, String.valueOf(roleLevel), String.valueOf(gold), String.valueOf(serverCode), serverId ,m_exttext);
        return 0;
    }
    @Override public final int p_OnGameEntered(String serverId,String serverName,int gender,int age,int roleId,String roleName,int roleLevel){
        // The base call reports server, gender, age and level to DataEyeModule before the SDK
        // calls below.
        super.p_OnGameEntered(serverId,serverName,gender,age,roleId,roleName,roleLevel);

        int gold = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
        int serverCode =bb_base_scene.g_gamenet.m_Servers.p_IndexOf(bb_base_scene.g_gamenet.m_NowServer)+1;

        // role info reported to the SDK: createRole on first level, then levelChange and enterGame
        if(roleLevel<=1)	QUICK_ANDROID.submitGameRoleInfo("createRole",String.valueOf(roleId),roleName,String.valueOf(roleLevel),String.valueOf(serverCode),serverId,String.valueOf(gold),roleLevel*1000,1000L);
        // A role at level 1 or lower first sends createRole. Every entry then sends levelChange
        // and enterGame, with roleLevel*1000 as the eighth argument, so level 3 sends 3000.
        QUICK_ANDROID.submitGameRoleInfo("levelChange",String.valueOf(roleId),roleName,String.valueOf(roleLevel),String.valueOf(serverCode),serverId,String.valueOf(gold),roleLevel*1000,1000L);
        QUICK_ANDROID.submitGameRoleInfo("enterGame",String.valueOf(roleId),roleName,String.valueOf(roleLevel),String.valueOf(serverCode),serverId,String.valueOf(gold),roleLevel*1000,1000L);

        return 0;
    }

}
