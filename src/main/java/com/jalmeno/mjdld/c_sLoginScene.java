/*
 * Drives the game's login screen: it builds the UI once its resource queue has loaded, validates
 * and sends login or register requests, builds the server list from the network's server
 * collection, and hands off to live-update checks and player login. Clicks arrive in
 * p_OnSceneClick and are routed by the numeric prefix of each object's Tag, so tags set here and
 * in the list builders must match that dispatch. Network replies come back through the p_OnRecv*
 * callbacks, which chain the steps in order: account login, then fetching servers, then player
 * login, then property or hero data. The shared g_gamenet.m_NowServer holds the chosen server that
 * entering the game depends on. The waiting state is turned on before each request and turned off
 * in the matching reply or failure branch.
 */
package com.jalmeno.mjdld;

class c_sLoginScene extends c_sGameScene{
    c_sLayer m_layerSelect=null;
    c_sLayer m_layerLogin=null;
    c_sLayer m_layerRegister=null;
    c_sLayer m_layerMask=null;
    c_sButton m_btnEnter=null;
    c_sImage m_imgEnterBg=null;
    c_sImage m_imgChange=null;
    c_sTextfield m_textUserName=null;
    c_sTextfield m_textPassWord=null;
    /**
     * Set by p_OnRecvLogin; decides whether the enter button logs the player into a server or
     * hands the click to g_gmarket.
     */
    boolean m_isLoginSucess=false;
    /**
     * Scratch string reused for the preload list and message-box texts.
     */
    String m_tmptext="";
    /**
     * Only cleared and released in p_OnSceneDiscard.
     */
    c_IntMap7 m_serverindexMap=new c_IntMap7().m_IntMap_new();
    c_sLayer m_lastserverlayer=null;
    /**
     * Per-server row layers for the open range, keyed by 0-based server index.
     */
    c_IntMap31 m_serverlayerMap=new c_IntMap31().m_IntMap_new();
    /**
     * Range tab layers keyed by their first zone number (1, 11, 21, ...).
     */
    c_IntMap31 m_rangelayerMap=new c_IntMap31().m_IntMap_new();
    c_sRectangle m_mask=null;
    c_sImage m_imgBg=null;
    c_sTextfield m_textRegUserName=null;
    c_sTextfield m_textRegPassWord=null;
    c_sTextfield m_textRegRepeat=null;
    c_sImage m_imgLogo=null;
    c_sLayer m_layerLogo=null;
    c_sLayer m_layerEnter=null;
    /**
     * Background scale derived from screen height in p_OnSceneResourceQueueLoaded, never below 1.
     */
    float m_bgScale=1.0f;
    c_sLayer m_layerBg=null;
    c_sLabel m_now_server_name=null;
    c_sLayer m_layerLastServer=null;
    c_sLayer m_layerServerList=null;
    /**
     * Ten slot layers found by name in the select layer, one per server row of a range.
     */
    c_sLayer[] m_layerServer=new c_sLayer[10];
    c_sLabel m_rangename=null;
    c_sButton m_btnRegister=null;
    c_sButton m_btnLogin=null;
    c_sButton m_btnCloseLogin=null;
    c_sImage m_imgUserNameBg=null;
    c_sImage m_imgPassWordBg=null;
    c_sButton m_btnRegisterOK=null;
    c_sButton m_btnCloseRegister=null;
    c_sImage m_imgRegUserNameBg=null;
    c_sImage m_imgRegPassWordBg=null;
    c_sImage m_imgRegRepeatBg=null;
    public c_sLoginScene m_sLoginScene_new(){
        super.m_sGameScene_new();
        return this;
    }
    /**
     * Returns the screen to its base state: all overlay layers and the dim mask hidden, the enter
     * button shown, and the change-server image shown only once a server has been chosen.
     */
    public int p_CloseLv2Layer(){
        m_layerSelect.p_Hide();
        m_layerLogin.p_Hide();
        m_layerRegister.p_Hide();
        m_layerMask.p_Hide();
        m_btnEnter.p_Show();
        m_imgEnterBg.p_Show();
        if(bb_base_scene.g_gamenet.m_NowServer!=null){
            m_imgChange.p_Show();
        }
        return 0;
    }
    /**
     * On success the overlays close and the server list is requested; the waiting state stays on
     * until p_OnRecvGetServers clears it. On failure both login fields are emptied and waiting is
     * cleared.
     */
    public int p_OnRecvLogin(boolean t__issucess){
        if(t__issucess){
            p_CloseLv2Layer();
            bb_base_scene.g_gamenet.p_SendGetServers();
        }else{
            m_textUserName.p_Text2("");
            m_textPassWord.p_Text2("");
            p_SetWaitingState(false,true,0.5f);
        }
        // Stored after handling, so p_OnClickbtnEnter sees the latest login result.
        m_isLoginSucess=t__issucess;
        return 0;
    }
    /**
     * Builds a comma-separated preload list of the two fixed files that
     * p_OnSceneResourceQueueLoaded relies on, plus any extra files g_gmarket names; the comma is
     * added only when that extra list is non-empty.
     */
    public int p_OnSceneAddChild(){
        m_tmptext="LoginMain_1.json,fight_map/login_bg.jpg";
        if(bb_base_scene.g_gmarket.p_LoginScenePreLoadFns().length()!=0){
            m_tmptext=m_tmptext+",";
            m_tmptext=m_tmptext+bb_base_scene.g_gmarket.p_LoginScenePreLoadFns();
        }
        bb_resourcequeue.g_CreateResourceQueue(this,"login",m_tmptext,true);
        return 0;
    }
    /**
     * Discards every server row layer before emptying the map, so no row stays attached after the
     * map forgets it.
     */
    public int p_ClearServerList(){
        c_ValueEnumerator15 t_=m_serverlayerMap.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sLayer t_node=t_.p_NextObject();
            t_node.p_Discard();
        }
        m_serverlayerMap.p_Clear2();
        return 0;
    }
    public int p_ClearRangeList(){
        c_ValueEnumerator15 t_=m_rangelayerMap.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sLayer t_node=t_.p_NextObject();
            t_node.p_Discard();
        }
        m_rangelayerMap.p_Clear2();
        return 0;
    }
    /**
     * Tears the scene down; g_gmarket is told first while fields are still set. Each field is
     * discarded and then nulled, so the null checks make a repeated call do nothing.
     */
    public int p_OnSceneDiscard(){
        bb_base_scene.g_gmarket.p_OnLoginSceneDiscard(this);
        if(m_serverindexMap!=null){
            m_serverindexMap.p_Clear2();
            m_serverindexMap=null;
        }
        if(m_lastserverlayer!=null){
            m_lastserverlayer.p_Discard();
            m_lastserverlayer=null;
        }
        if(m_serverlayerMap!=null){
            // The map must be emptied through p_ClearServerList before it is dropped, so its
            // layers are discarded too.
            p_ClearServerList();
            m_serverlayerMap=null;
        }
        if(m_rangelayerMap!=null){
            p_ClearRangeList();
            m_rangelayerMap=null;
        }
        if(m_mask!=null){
            m_mask.p_Discard();
            m_mask=null;
        }
        if(m_imgBg!=null){
            m_imgBg.p_Discard();
            m_imgBg=null;
        }
        if(m_textUserName!=null){
            m_textUserName.p_Discard();
            m_textUserName=null;
        }
        if(m_textPassWord!=null){
            m_textPassWord.p_Discard();
            m_textPassWord=null;
        }
        if(m_textRegUserName!=null){
            m_textRegUserName.p_Discard();
            m_textRegUserName=null;
        }
        if(m_textRegPassWord!=null){
            m_textRegPassWord.p_Discard();
            m_textRegPassWord=null;
        }
        if(m_textRegRepeat!=null){
            m_textRegRepeat.p_Discard();
            m_textRegRepeat=null;
        }
        if(m_imgLogo!=null){
            m_imgLogo.p_Discard();
            m_imgLogo=null;
        }
        if(m_layerMask!=null){
            m_layerMask.p_Discard();
            m_layerMask=null;
        }
        if(m_layerLogo!=null){
            m_layerLogo.p_Discard();
            m_layerLogo=null;
        }
        if(m_layerRegister!=null){
            m_layerRegister.p_Discard();
            m_layerRegister=null;
        }
        if(m_layerLogin!=null){
            m_layerLogin.p_Discard();
            m_layerLogin=null;
        }
        if(m_layerSelect!=null){
            m_layerSelect.p_Discard();
            m_layerSelect=null;
        }
        if(m_layerEnter!=null){
            m_layerEnter.p_Discard();
            m_layerEnter=null;
        }
        return 0;
    }
    public int p_OnSceneRender(){
        return 0;
    }
    /**
     * Shows a retry box with id 100 and a localized text picked by error code; p_OnUIMessageBox
     * answers id 100 by re-initialising live update and requesting the file list again.
     */
    public int p_OnLiveupdateDownError(String t__filename,int t__errCode){
        bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,bb_base_scene.g_baseCfgInfo.p_GetLang("LiveUpdateError"+String.valueOf(t__errCode)),100,1,"重试","","");
        return 0;
    }
    /**
     * If login has not succeeded, the click is delegated to g_gmarket. Otherwise a server must be
     * chosen and its version must equal 1 before player login is sent.
     */
    public int p_OnClickbtnEnter(){
        if(m_isLoginSucess){
            if(bb_base_scene.g_gamenet.m_NowServer==null){
                bb_base_scene.g_game.p_ShowMessage("请选择服务器.....",false,2000);
            }else if(bb_base_scene.g_gamenet.m_NowServer.m_Version!=1){
                bb_base_scene.g_game.p_ShowMessage("服务器已升级，请登陆应用商店更新最新版本游戏",false,2000);
            }else{
                // Waiting is shown before the request; p_OnRecvPlayerLogin receives the reply.
                p_SetWaitingState(true,true,0.5f);
                bb_base_scene.g_gamenet.p_SendPlayerLogin();
                // The chosen server's id is saved right away, before the reply, so
                // p_CreateServerList can preselect it next time.
                bb_base_scene.g_gamerecord.p_SetStringValue("lastLoginServer",bb_base_scene.g_gamenet.m_NowServer.m_Id,0);
                bb_base_scene.g_gamerecord.p_Save2();
            }
        }else{
            bb_base_scene.g_gmarket.p_OnLoginSceneEnter(this);
        }
        return 0;
    }
    /**
     * Handles the live-update file-list result. -1 does nothing more, 0 proceeds as a normal
     * enter, and 1 to 3 open message boxes whose id is the code itself, so p_OnUIMessageBox
     * branches on the same values.
     */
    public int p_OnLiveupdateDownListComplete(int t__ret){
        p_SetWaitingState(false,true,0.5f);
        int t_retCode=t__ret;
        if(t_retCode==-1){
        }else if(t_retCode==0){
            p_OnClickbtnEnter();
        }else if(t_retCode==1){
            // Total update size divided by 1024 twice; for example 5242880 becomes 5.00, and
            // anything under 0.01 is shown as 0.01 so the prompt never reads 0.00.
            float t_size=(float)bb_base_scene.g_liveupdate.m_UpdateTotalSize/1024.0f/1024.0f;
            if(t_size<0.01f){
                t_size=0.01f;
            }
            m_tmptext="您需要更新<C1>{VAL}MB<CE>的资源文件，\n现在更新吗?\n选择取消将退出游戏。";
            // Box type 2 is used for codes 1 and 2, while code 3 uses type 1 with empty button
            // texts.
            bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,bb_std_lang.replace(m_tmptext,"{VAL}",bb_.g_Float2String(t_size,2)),t__ret,2,"","","");
        }else if(t_retCode==2){
            m_tmptext="发现新版本，现在更新吗?选择取消将退出游戏。";
            bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,m_tmptext,t__ret,2,"","","");
        }else if(t_retCode==3){
            m_tmptext="版本已过期！\n　　请前往应用商城下载新的版本";
            bb_base_scene.g_game.m_messageScene.p_ShowMessageBox(this,m_tmptext,t__ret,1,"","","");
        }
        return 0;
    }
    /**
     * Live update is polled every frame with the current tick count, which lets its download
     * callbacks fire while this scene is active.
     */
    public int p_OnSceneUpdate(){
        if(bb_base_scene.g_liveupdate!=null){
            bb_base_scene.g_liveupdate.p_OnLoop(NativeTime.GetTickCount());
        }
        return 0;
    }
    public int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
        return 0;
    }
    /**
     * Builds the whole login UI once the "login" resource queue is ready. The name lookups below
     * assume LoginMain_1.json contains every named node, since the results are used without null
     * checks.
     */
    public int p_OnSceneResourceQueueLoaded(String t_name){
        p_OnEnterFinish();
        // Scale is screen height over 640, floored at 1; for example 720 gives 1.125, while 480
        // would give 0.75 and is raised to 1.
        m_bgScale=(float)bb_display.g_Display.p_Height()*1.0f/640.0f;
        if(m_bgScale<1.0f){
            m_bgScale=1.0f;
        }
        // Z order across layers: the enter layer at 1, logo at 2, mask at 3, and the select, login
        // and register overlays at 4, so an open overlay draws above the dim mask.
        m_layerEnter=bb_display.g_Display.p_NewLayer2(this,0);
        m_layerEnter.p_X2((float)bb_display.g_Display.p_Width()/2.0f);
        m_layerEnter.p_Y2((float)bb_display.g_Display.p_Height()/2.0f);
        m_layerEnter.p_Z2(1.0f);
        m_layerEnter.p_SetHandle3(2);
        m_layerEnter.p_CreateUI2(this,"LoginMain_1.json","UI_EnterGame",this,true);
        m_layerSelect=bb_display.g_Display.p_NewLayer2(this,0);
        m_layerSelect.p_X2((float)bb_display.g_Display.p_Width()/2.0f);
        m_layerSelect.p_Y2((float)bb_display.g_Display.p_Height()/2.0f);
        m_layerSelect.p_Z2(4.0f);
        m_layerSelect.p_SetHandle3(2);
        m_layerSelect.p_CreateUI2(this,"LoginMain_1.json","UI_SelectServer",this,true);
        m_layerSelect.p_Hide();
        m_layerLogin=bb_display.g_Display.p_NewLayer2(this,0);
        m_layerLogin.p_X2((float)bb_display.g_Display.p_Width()/2.0f);
        m_layerLogin.p_Y2((float)bb_display.g_Display.p_Height()/2.0f);
        m_layerLogin.p_Z2(4.0f);
        m_layerLogin.p_SetHandle3(2);
        m_layerLogin.p_CreateUI2(this,"LoginMain_1.json","UI_Login",this,true);
        m_layerLogin.p_Hide();
        m_layerRegister=bb_display.g_Display.p_NewLayer2(this,0);
        m_layerRegister.p_X2((float)bb_display.g_Display.p_Width()/2.0f);
        m_layerRegister.p_Y2((float)bb_display.g_Display.p_Height()/2.0f);
        m_layerRegister.p_Z2(4.0f);
        m_layerRegister.p_SetHandle3(2);
        m_layerRegister.p_CreateUI2(this,"LoginMain_1.json","UI_Register",this,true);
        m_layerRegister.p_Hide();
        // Full-screen black rectangle at 0.7 alpha, shown behind any open overlay by
        // p_OpenLv2Layer.
        m_layerMask=bb_display.g_Display.p_NewLayer2(this,0);
        m_layerMask.p_Z2(3.0f);
        m_mask=new c_sRectangle().m_sRectangle_new();
        m_mask.p_Create8(m_layerMask,0.0f,0.0f,(float)bb_display.g_Display.p_Width(),(float)bb_display.g_Display.p_Height());
        m_mask.p_SetHandle3(2);
        m_mask.p_SetColor4(0.0f,0.0f,0.0f);
        m_mask.p_Alpha2(0.7f);
        m_layerMask.p_Hide();
        m_layerLogo=bb_display.g_Display.p_NewLayer2(this,0);
        m_layerLogo.p_Z2(2.0f);
        m_imgLogo=new c_sImage().m_sImage_new();
        m_imgLogo.p_Create6(m_layerLogo,0,0,0,"LoginMain0.plist","LOGO.png",0,false);
        m_imgLogo.p_PercentX2(5.0f);
        m_imgLogo.p_PercentY2(5.0f);
        m_imgLogo.p_SetHandle3(2);
        m_layerBg=bb_std_lang.as(c_sLayer.class,m_layerEnter.p_FindByName("LoginBg",-2,0,0));
        m_btnEnter=bb_std_lang.as(c_sButton.class,m_layerEnter.p_FindByName("BtnEnterGame",-2,0,0));
        m_imgEnterBg=bb_std_lang.as(c_sImage.class,m_layerEnter.p_FindByName("BtnEnterGameBg",-2,0,0));
        m_imgChange=bb_std_lang.as(c_sImage.class,m_layerEnter.p_FindByName("ChangeServer",-2,0,0));
        m_now_server_name=bb_std_lang.as(c_sLabel.class,m_layerEnter.p_FindByName("nowservername",-2,0,0));
        m_layerLastServer=bb_std_lang.as(c_sLayer.class,m_layerSelect.p_FindByName("layer_lastloginserver",-2,0,0));
        m_layerServerList=bb_std_lang.as(c_sLayer.class,m_layerSelect.p_FindByName("select_server_listlayer",-2,0,0));
        // Slots are named layer_loginserver1 to layer_loginserver10, so index t_i maps to name
        // t_i+1.
        for(int t_i=0;t_i<10;t_i=t_i+1){
            m_layerServer[t_i]=bb_std_lang.as(c_sLayer.class,m_layerSelect.p_FindByName("layer_loginserver"+String.valueOf(t_i+1),-2,0,0));
        }
        m_rangename=bb_std_lang.as(c_sLabel.class,m_layerSelect.p_FindByName("select_server_rangename",-2,0,0));
        m_btnRegister=bb_std_lang.as(c_sButton.class,m_layerLogin.p_FindByName("BtnRegister",-2,0,0));
        m_btnLogin=bb_std_lang.as(c_sButton.class,m_layerLogin.p_FindByName("BtnLogin",-2,0,0));
        m_btnCloseLogin=bb_std_lang.as(c_sButton.class,m_layerLogin.p_FindByName("Close_Login",-2,0,0));
        m_imgUserNameBg=bb_std_lang.as(c_sImage.class,m_layerLogin.p_FindByName("ImgUserName",-2,0,0));
        m_imgPassWordBg=bb_std_lang.as(c_sImage.class,m_layerLogin.p_FindByName("ImgPassWord",-2,0,0));
        m_btnRegisterOK=bb_std_lang.as(c_sButton.class,m_layerRegister.p_FindByName("BtnRegisterOK",-2,0,0));
        m_btnCloseRegister=bb_std_lang.as(c_sButton.class,m_layerRegister.p_FindByName("Close_Register",-2,0,0));
        m_imgRegUserNameBg=bb_std_lang.as(c_sImage.class,m_layerRegister.p_FindByName("ImgUserName",-2,0,0));
        m_imgRegPassWordBg=bb_std_lang.as(c_sImage.class,m_layerRegister.p_FindByName("ImgPassWord",-2,0,0));
        m_imgRegRepeatBg=bb_std_lang.as(c_sImage.class,m_layerRegister.p_FindByName("ImgRepeat",-2,0,0));
        m_imgBg=new c_sImage().m_sImage_new();
        m_imgBg.p_Create2(m_layerBg,0,0,"fight_map/login_bg.jpg");
        m_imgBg.p_SetScale(m_bgScale,m_bgScale);
        m_imgBg.p_SetTouchable(true,false);
        m_imgBg.p_SetEventDelegate(this,0);
        // Each text field sits at its background image's position and is 5 units smaller in each
        // dimension. Password fields pass 1 and 16 as the last two arguments, while user-name
        // fields pass 0 and 0.
        m_textUserName=new c_sTextfield().m_sTextfield_new();
        m_textUserName.p_Create7(m_layerLogin,(int)m_imgUserNameBg.p_X(),(int)m_imgUserNameBg.p_Y(),bb_base_scene.g_game.m_fontNoStroke,"","<C22>输入账号<CE>",(int)(m_imgUserNameBg.p_Width()-5.0f),(int)(m_imgUserNameBg.p_Height()-5.0f),0,0);
        m_textUserName.p_SetRGBColor2(85.0f,50.0f,0.0f,0.0f);
        m_textPassWord=new c_sTextfield().m_sTextfield_new();
        m_textPassWord.p_Create7(m_layerLogin,(int)m_imgPassWordBg.p_X(),(int)m_imgPassWordBg.p_Y(),bb_base_scene.g_game.m_fontNoStroke,"","<C22>输入密码<CE>",(int)(m_imgPassWordBg.p_Width()-5.0f),(int)(m_imgPassWordBg.p_Height()-5.0f),1,16);
        m_textPassWord.p_SetRGBColor2(85.0f,50.0f,0.0f,0.0f);
        // A saved password is restored only when a saved user name exists.
        String t_lastLoginUserName=bb_base_scene.g_gamerecord.p_GetStringValue("lastLoginUserName");
        if(t_lastLoginUserName.length()!=0){
            m_textUserName.p_Text2(t_lastLoginUserName);
            String t_lastLoginPwd=bb_base_scene.g_gamerecord.p_GetStringValue("lastLoginPwd");
            if(t_lastLoginPwd.length()!=0){
                m_textPassWord.p_Text2(t_lastLoginPwd);
            }
        }
        m_textRegUserName=new c_sTextfield().m_sTextfield_new();
        m_textRegUserName.p_Create7(m_layerRegister,(int)m_imgRegUserNameBg.p_X(),(int)m_imgRegUserNameBg.p_Y(),bb_base_scene.g_game.m_fontNoStroke,"","<C22>输入账号<CE>",(int)(m_imgRegUserNameBg.p_Width()-5.0f),(int)(m_imgRegUserNameBg.p_Height()-5.0f),0,0);
        m_textRegUserName.p_SetRGBColor2(85.0f,50.0f,0.0f,0.0f);
        m_textRegPassWord=new c_sTextfield().m_sTextfield_new();
        m_textRegPassWord.p_Create7(m_layerRegister,(int)m_imgRegPassWordBg.p_X(),(int)m_imgRegPassWordBg.p_Y(),bb_base_scene.g_game.m_fontNoStroke,"","<C22>输入密码<CE>",(int)(m_imgRegPassWordBg.p_Width()-5.0f),(int)(m_imgRegPassWordBg.p_Height()-5.0f),1,16);
        m_textRegPassWord.p_SetRGBColor2(85.0f,50.0f,0.0f,0.0f);
        m_textRegRepeat=new c_sTextfield().m_sTextfield_new();
        m_textRegRepeat.p_Create7(m_layerRegister,(int)m_imgRegRepeatBg.p_X(),(int)m_imgRegRepeatBg.p_Y(),bb_base_scene.g_game.m_fontNoStroke,"","<C22>确认密码<CE>",(int)(m_imgRegRepeatBg.p_Width()-5.0f),(int)(m_imgRegRepeatBg.p_Height()-5.0f),1,16);
        m_textRegRepeat.p_SetRGBColor2(85.0f,50.0f,0.0f,0.0f);
        // These tags must match the ids dispatched in p_OnSceneClick; both close buttons share
        // 10004.
        m_btnEnter.m_Tag="10000";
        m_imgChange.m_Tag="10001";
        m_btnRegister.m_Tag="10005";
        m_btnLogin.m_Tag="10006";
        m_btnCloseLogin.m_Tag="10004";
        m_btnCloseRegister.m_Tag="10004";
        m_btnRegisterOK.m_Tag="10007";
        p_SetZOrder(1);
        c_sLabel t_ver=bb_std_lang.as(c_sLabel.class,m_layerEnter.p_FindByName("ver",-2,0,0));
        t_ver.p_Text2("V"+bb_.g_Float2String(NativeVersion.GetMainVersion(),2)+" "+String.valueOf(NativeVersion.GetBuildVersion()));
        // One focus sound, looked up through filename id 60000, is shared by all seven buttons.
        c_Sound t_snd=bb_base_scene.g_baseRes.m_mediamgr.p_GetSnd(bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(60000));
        m_btnEnter.p_SetFocusSnd(t_snd);
        m_imgChange.p_SetFocusSnd(t_snd);
        m_btnRegister.p_SetFocusSnd(t_snd);
        m_btnLogin.p_SetFocusSnd(t_snd);
        m_btnCloseLogin.p_SetFocusSnd(t_snd);
        m_btnCloseRegister.p_SetFocusSnd(t_snd);
        m_btnRegisterOK.p_SetFocusSnd(t_snd);
        // Clears state left by earlier scenes: config info, open UI forms, the marquee, the
        // game-started flag and the marquee info.
        bb_base_scene.g_baseCfgInfo.p_ClearCfgInfo();
        bb_base_form.g_GetFormManagerInstance().p_CloseUIForm();
        if(bb_base_scene.g_game.m_messageScene.m_marqueeLayer!=null){
            bb_base_scene.g_game.m_messageScene.m_marqueeLayer.p_Hide();
        }
        p_SetZOrder(1);
        bb_base_scene.g_game.m_isStarGame=false;
        if(bb_base_scene.g_game.m_messageScene.m_marinfo!=null){
            bb_base_scene.g_game.m_messageScene.m_marinfo=null;
        }
        bb_base_scene.g_gmarket.p_OnLoginSceneInit(this);
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        p_SetWaitingState(false,true,0.5f);
        return 0;
    }
    /**
     * Closes any open overlay first so at most one is visible; passing null just returns to the
     * base state.
     */
    public int p_OpenLv2Layer(c_sLayer t__lv2layer){
        p_CloseLv2Layer();
        if(t__lv2layer!=null){
            t__lv2layer.p_Show();
            m_layerMask.p_Show();
            m_btnEnter.p_Hide();
            m_imgEnterBg.p_Hide();
            m_imgChange.p_Hide();
        }
        return 0;
    }
    /**
     * The index is 0-based, taken from a "10003_<i>" tag. An index with no node or no data still
     * closes the overlays but leaves the current server and game URL unchanged.
     */
    public int p_SetServer(int t__idx){
        p_CloseLv2Layer();
        c_Node155 t_server=bb_base_scene.g_gamenet.m_Servers.p_GetNode2(t__idx);
        if(t_server!=null && t_server.m__data!=null){
            bb_base_scene.g_gamenet.m_NowServer=t_server.m__data;
            // The game URL follows the chosen server's gate server, so later requests go to that
            // server.
            bb_base_scene.g_baseCfgInfo.m_GameUrl=bb_base_scene.g_gamenet.m_NowServer.m_GateServer;
            bb_.g_DPrint("baseCfgInfo.GameUrl ="+bb_base_scene.g_baseCfgInfo.m_GameUrl);
        }
        return 0;
    }
    /**
     * The shown zone number is the server's list position plus 1. A server whose version is not 1
     * gets an empty label; otherwise state 0, state 1 and every other state each get their own
     * colour and suffix.
     */
    public int p_ShowNowServerName(){
        if(m_imgChange!=null){
            m_imgChange.p_Show();
            if(bb_base_scene.g_gamenet.m_NowServer!=null){
                String t_str="{idx}区 {name}";
                t_str=bb_std_lang.replace(t_str,"{idx}",String.valueOf(bb_base_scene.g_gamenet.m_Servers.p_IndexOf(bb_base_scene.g_gamenet.m_NowServer)+1));
                t_str=bb_std_lang.replace(t_str,"{name}",bb_base_scene.g_gamenet.m_NowServer.m_Name);
                if(bb_base_scene.g_gamenet.m_NowServer.m_Version!=1){
                    m_now_server_name.p_Text2("");
                }else if(bb_base_scene.g_gamenet.m_NowServer.m_State==0){
                    m_now_server_name.p_Text2("<C21>"+t_str+" 维护<CE>");
                }else if(bb_base_scene.g_gamenet.m_NowServer.m_State==1){
                    m_now_server_name.p_Text2("<C16>"+t_str+" 新区<CE>");
                }else{
                    m_now_server_name.p_Text2("<C15>"+t_str+" 爆满<CE>");
                }
            }
        }
        return 0;
    }
    /**
     * Opens the range whose first zone number is t__idx. Its tab fades to full alpha and every
     * other tab fades out, then rows are rebuilt for 0-based servers t__idx-1 to t__idx+8. For
     * example, 11 lists servers 10 to 19.
     */
    public int p_OpenServerRange(int t__idx){
        bb_.g_WriteLog("OpenServerRange:"+String.valueOf(t__idx),false);
        c_ValueEnumerator15 t_=m_rangelayerMap.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sLayer t_rangelayer=t_.p_NextObject();
            c_sImage t_tempimg=bb_std_lang.as(c_sImage.class,t_rangelayer.p_FindByName("rangebg",-2,0,0));
            // Each tab's tag is "10002_<first zone>", so the part after the underscore identifies
            // it.
            if(bb_std_lang._StringToInteger(bb_std_lang.split(t_tempimg.m_Tag,"_")[1].trim())==t__idx){
                t_tempimg.p_TransAlpha(1.0f,50,true);
            }else{
                t_tempimg.p_TransAlpha(0.0f,50,true);
            }
        }
        p_ClearServerList();
        String t_str="{idx1}区-{idx2}区";
        t_str=bb_std_lang.replace(t_str,"{idx1}",String.valueOf(t__idx));
        t_str=bb_std_lang.replace(t_str,"{idx2}",String.valueOf(t__idx+9));
        c_sObject t_obj=m_layerSelect.p_FindByName("select_server_rangename",-2,0,0);
        c_sLabel t_tempname=bb_std_lang.as(c_sLabel.class,t_obj);
        t_tempname.p_Text2(t_str);
        // Only servers whose version is 1 get a row, so a range can show fewer than ten.
        for(int t_i=0;t_i<bb_base_scene.g_gamenet.m_Servers.p_Count();t_i=t_i+1){
            c_Node155 t_server=bb_base_scene.g_gamenet.m_Servers.p_GetNode2(t_i);
            if(t_server!=null && t_server.m__data!=null){
                if(t_i>=t__idx-1 && t_i<=t__idx+9-1){
                    if(t_server.m__data.m_Version==1){
                        // The slot is t_i%10+1, which lines up with the ten slots only because
                        // ranges start at 1, 11, 21 and so on; server 13 lands in slot 4.
                        c_sObject t_obj2=m_layerSelect.p_FindByName("layer_loginserver"+String.valueOf(t_i%10+1),-2,0,0);
                        c_sLayer t_templayer=bb_std_lang.as(c_sLayer.class,t_obj2);
                        c_sLayer t_serverlayer=new c_sLayer().m_sLayer_new();
                        t_serverlayer.p_CreateUI2(t_templayer,"LoginMain_1.json","UI_Server",this,true);
                        Class imgClass=c_sImage.class;
                        c_sObject t_serverObj=t_serverlayer.p_FindByName("serverbg",-2,0,0);
                        c_sImage t_img=(c_sImage)bb_std_lang.as(imgClass,t_serverObj);
                        // Clicking this row dispatches 10003 with the server's 0-based index.
                        t_img.m_Tag="10003_"+String.valueOf(t_i);
                        String t_colorstr="";
                        String t_statestr="";
                        if(t_server.m__data.m_State==0){
                            t_colorstr="<C21>";
                            t_statestr=t_colorstr+"维护<CE>";
                        }else if(t_server.m__data.m_State==2){
                            t_colorstr="<C15>";
                            t_statestr=t_colorstr+"爆满<CE>";
                        }else{
                            t_colorstr="<C16>";
                            t_statestr=t_colorstr+"新区<CE>";
                        }
                        t_str="{idx}区 {name}";
                        t_str=bb_std_lang.replace(t_str,"{idx}",String.valueOf(t_i+1));
                        t_str=bb_std_lang.replace(t_str,"{name}",t_server.m__data.m_Name);
                        // The recommended suffix is added only for servers that are not in state
                        // 0.
                        if(t_server.m__data.m_State!=0 && t_server.m__data.m_IsCommend>0){
                            t_str=t_str+"[推荐]";
                        }
                        t_str=t_colorstr+t_str+"<CE>";
                        bb_std_lang.as(c_sLabel.class,t_serverlayer.p_FindByName("servername",-2,0,0)).p_Text2(t_str);
                        bb_std_lang.as(c_sLabel.class,t_serverlayer.p_FindByName("serverstate",-2,0,0)).p_Text2(t_statestr);
                        // Rows are kept in the map so the next p_ClearServerList or range switch
                        // discards them.
                        m_serverlayerMap.p_Add42(t_i,t_serverlayer);
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Returns true if any character falls outside ASCII digits (48-57), upper-case letters
     * (65-90), lower-case letters (97-122) and underscore (95). An empty string returns false, and
     * the loop keeps scanning after the first bad character.
     */
    public boolean p_IsUserNameError(String t__name){
        boolean t_ret=false;
        for(int t_i=0;t_i<=t__name.length()-1;t_i=t_i+1){
            int t_val=(int)t__name.charAt(t_i);
            if((t_val<48 || t_val>57) && (t_val<65 || t_val>90) && (t_val<97 || t_val>122) && t_val!=95){
                t_ret=true;
            }
        }
        return t_ret;
    }
    /**
     * Runs checks in a fixed order and shows only the first failure: an empty name, a name length
     * outside 4 to 16, invalid name characters, an empty password, a password length outside 4 to
     * 16, and then, when registering, a repeat that differs. For example "ab_1" with "pass"
     * passes.
     */
    public boolean p_CheckNameAndPwd(String t__name,String t__pwd,String t__repwd,boolean t_isregister){
        boolean t_ret=false;
        if(t__name.compareTo("")==0){
            bb_base_scene.g_game.p_ShowMessage("请输入用户名",false,2000);
        }else if(t__name.length()<4){
            bb_base_scene.g_game.p_ShowMessage("用户名过短(用户名由4-16个大小写英文字符、数字、下划线组成)",false,2000);
        }else if(t__name.length()>16){
            bb_base_scene.g_game.p_ShowMessage("用户名过长(用户名由3-16个大小写英文字符、数字、下划线组成)",false,2000);
        }else if(p_IsUserNameError(t__name)){
            bb_base_scene.g_game.p_ShowMessage("用户名由3-16个大小写英文字符、数字、下划线组成",false,2000);
        }else if(t__pwd.compareTo("")==0){
            bb_base_scene.g_game.p_ShowMessage("请输入密码(密码由4-20个大小写英文字符、数字、符号组成)",false,2000);
        }else if(t__pwd.length()<4){
            bb_base_scene.g_game.p_ShowMessage("密码过短(密码由4-20个大小写英文字符、数字、符号组成)",false,2000);
        }else if(t__pwd.length()>16){
            bb_base_scene.g_game.p_ShowMessage("密码过长(密码由4-20个大小写英文字符、数字、符号组成)",false,2000);
        }else if(!t_isregister||t__pwd.compareTo(t__repwd)==0){
            t_ret=true;
        }else{
            bb_base_scene.g_game.p_ShowMessage("确认密码不一致",false,2000);
        }
        return t_ret;
    }
    /**
     * Routes a click by the part of the sender's tag before the first underscore. Ids 10002 and
     * 10003 also read the part after it, so such tags must carry an index.
     */
    public int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
        String[] t_tag=bb_std_lang.split(t_sender.m_Tag,"_");
        String t_tagId=t_tag[0];
        if(t_tagId.compareTo("10000")==0){
            bb_.g_DPrint("LOGINSCENE_EVENT_ENTERGAME");
            // With live update supported the enter flow waits for p_OnLiveupdateDownListComplete;
            // otherwise it enters directly.
            if(bb_base_scene.g_liveupdate.p_IsSupportUpdate()){
                p_SetWaitingState(true,true,0.5f);
                if(bb_base_scene.g_liveupdate.p_RequestSFileList()){
                    bb_.g_WriteLog("UpdateList Downloading .....",false);
                }
            }else{
                p_OnClickbtnEnter();
            }
        }else if(t_tagId.compareTo("10008")==0){
            // Id 10008 turns network logging off and changes to scene 7.
            bb_base_scene.g_basePublic.m_useNetLog=false;
            p_ChangeScene3(7);
        }else if(t_tagId.compareTo("10001")==0){
            bb_.g_DPrint("LOGINSCENE_EVENT_CHANGESERVER");
            p_OpenLv2Layer(m_layerSelect);
        }else if(t_tagId.compareTo("10003")==0){
            p_SetServer(bb_std_lang._StringToInteger(t_tag[1].trim()));
            p_ShowNowServerName();
        }else if(t_tagId.compareTo("10002")==0){
            p_OpenServerRange(bb_std_lang._StringToInteger(t_tag[1].trim()));
        }else if(t_tagId.compareTo("10004")==0){
            p_CloseLv2Layer();
        }else if(t_tagId.compareTo("10005")==0){
            p_OpenLv2Layer(m_layerRegister);
        }else if(t_tagId.compareTo("10007")==0){
            String t_name=m_textRegUserName.p_Text();
            String t_pwd=m_textRegPassWord.p_Text();
            String t_repwd=m_textRegRepeat.p_Text();
            if(p_CheckNameAndPwd(t_name,t_pwd,t_repwd,true)){
                p_SetWaitingState(true,true,0.5f);
                bb_base_scene.g_gamenet.p_SendGameRegister(t_name,t_pwd);
            }
        }else if(t_tagId.compareTo("10006")==0){
            // Login turns network logging on before validating.
            bb_base_scene.g_basePublic.m_useNetLog=true;
            String t_name2=m_textUserName.p_Text();
            String t_pwd2=m_textPassWord.p_Text();
            if(p_CheckNameAndPwd(t_name2,t_pwd2,"",false)){
                p_SetWaitingState(true,true,0.5f);
                bb_base_scene.g_gamenet.p_SendGameLogin(t_name2,t_pwd2);
            }
        }
        return 0;
    }
    /**
     * Answers the boxes opened by the live-update handlers. For boxes 1 and 2, OK changes to scene
     * 9 and cancel exits the app. Box 3 opens the new-app link with g_gmarket's parameters, or
     * shows a hint when there is no link, and is the only case that returns false. Box 100 retries
     * the file-list request.
     */
    public boolean p_OnUIMessageBox(boolean t__isOk,int t__boxId){
        boolean result=false;
        int t_boxId=t__boxId;
        if(t_boxId==1){
            if(t__isOk){
                bb_base_scene.g_game.p_ChangeScene2(9,false);
            }else{
                APK.exitApp();
            }
        }else if(t_boxId==2){
            if(t__isOk){
                bb_base_scene.g_game.p_ChangeScene2(9,false);
            }else{
                APK.exitApp();
            }
        }else if(t_boxId==3){
            if(bb_base_scene.g_liveupdate.m_NewAppLink.length()!=0){
                bb_app.g_OpenURL(bb_base_scene.g_liveupdate.m_NewAppLink+bb_base_scene.g_gmarket.p_LiveUpdateUrlParams());
            }else{
                bb_base_scene.g_game.p_ShowMessage("请切换到您的应用市场进行更新……",false,2000);
            }
            return result;
        }else if(t_boxId==100){
            bb_base_scene.g_liveupdate.p_Init2();
            // If the retry request cannot start, the error box is shown again with code 4, so the
            // user can keep retrying.
            if(!bb_base_scene.g_liveupdate.p_RequestSFileList()){
                p_OnLiveupdateDownError("_filelist.json",4);
            }
        }
        return true;
    }
    public int p_OnRecvGetAllProperty(boolean t__issucess){
        return 0;
    }
    /**
     * Rebuilds the range tabs and rows from scratch, picks a default server, and opens the highest
     * range.
     */
    public int p_CreateServerList(){
        p_ClearRangeList();
        p_ClearServerList();
        int t_servercount=bb_base_scene.g_gamenet.m_Servers.p_Count();
        // Range count is the server count divided by 10, rounded up; 23 servers give 3 ranges.
        int t_rangecount=t_servercount/10;
        if(t_servercount%10>0){
            t_rangecount=t_rangecount+1;
        }
        for(int t_i=1;t_i<=t_rangecount;t_i=t_i+1){
            // Tabs are created newest first: with 3 ranges, i=1,2,3 give first zones 21, 11 and 1,
            // with Z order 1, 2 and 3.
            int t_rangeidx=(t_rangecount-t_i)*10+1;
            c_sLayer t_layer_range=new c_sLayer().m_sLayer_new();
            t_layer_range.p_CreateUI2(m_layerServerList,"LoginMain_1.json","UI_ServerRange",this,true);
            t_layer_range.p_Z2((float)t_i);
            c_sObject t_rangObj=t_layer_range.p_FindByName("rangebg",-2,0,0);
            c_sImage t_img=bb_std_lang.as(c_sImage.class,t_rangObj);
            t_img.m_Tag="10002_"+String.valueOf(t_rangeidx);
            String t_str="{idx1}区-{idx2}区";
            t_str=bb_std_lang.replace(t_str,"{idx1}",String.valueOf(t_rangeidx));
            t_str=bb_std_lang.replace(t_str,"{idx2}",String.valueOf(t_rangeidx+9));
            bb_std_lang.as(c_sLabel.class,t_layer_range.p_FindByName("rangename",-2,0,0)).p_Text2(t_str);
            m_rangelayerMap.p_Add42(t_rangeidx,t_layer_range);
        }
        int t_firstServerIdx=-1;
        String t_lastServerId=bb_base_scene.g_gamerecord.p_GetStringValue("lastLoginServer");
        // Scans from the last server downward. With a saved server id, only an exact id match is
        // picked and the scan stops; if none matches, no server is preselected.
        for(int t_loopIdx=0;t_loopIdx<=t_servercount-1;t_loopIdx=t_loopIdx+1){
            int t_idx=t_servercount-1-t_loopIdx;
            c_sServerNode t_server=bb_base_scene.g_gamenet.m_Servers.p_Get2(t_idx);
            if(t_lastServerId.length()!=0 && t_server.m_Id.compareTo(t_lastServerId)==0){
                t_firstServerIdx=t_idx;
                break;
            }else if(t_lastServerId.length()==0 && t_server.m_Version==1 && t_server.m_State>0){
                if(t_firstServerIdx==-1){
                    t_firstServerIdx=t_idx;
                }else{
                    if(t_server.m_IsCommend>0){
                        t_firstServerIdx=t_idx;
                        break;
                    }
                }
            }
        }
        // The last-server row is built only once per scene, so later list rebuilds keep the first
        // one.
        if(m_lastserverlayer==null && t_firstServerIdx!=-1){
            int t_idx2=t_firstServerIdx;
            c_sServerNode t_server2=bb_base_scene.g_gamenet.m_Servers.p_Get2(t_idx2);
            m_lastserverlayer=new c_sLayer().m_sLayer_new();
            m_lastserverlayer.p_CreateUI2(m_layerLastServer,"LoginMain_1.json","UI_Server",this,true);
            bb_std_lang.as(c_sImage.class,m_lastserverlayer.p_FindByName("serverbg",-2,0,0)).m_Tag="10003_"+String.valueOf(t_idx2);
            String t_colorstr2="";
            String t_statestr2="";
            if(t_server2.m_State==0){
                t_colorstr2="<C21>";
                t_statestr2=t_colorstr2+"维护<CE>";
            }else if(t_server2.m_SaturationLevel>0){
                t_colorstr2="<C15>";
                t_statestr2=t_colorstr2+"爆满<CE>";
            }else{
                t_colorstr2="<C16>";
                t_statestr2=t_colorstr2+"新区<CE>";
            }
            String t_str2="{idx}区 {name}";
            t_str2=bb_std_lang.replace(t_str2,"{idx}",String.valueOf(t_idx2+1));
            t_str2=bb_std_lang.replace(t_str2,"{name}",t_server2.m_Name);
            t_str2=t_colorstr2+t_str2+"<CE>";
            bb_std_lang.as(c_sLabel.class,m_lastserverlayer.p_FindByName("servername",-2,0,0)).p_Text2(t_str2);
            bb_std_lang.as(c_sLabel.class,m_lastserverlayer.p_FindByName("serverstate",-2,0,0)).p_Text2(t_statestr2);
        }
        // Opens the range holding the highest zone numbers; with 23 servers that is (3-1)*10+1 =
        // 21.
        p_OpenServerRange((t_rangecount-1)*10+1);
        if(t_firstServerIdx>=0){
            p_SetServer(t_firstServerIdx);
        }
        return 0;
    }
    /**
     * Waiting is cleared whether or not the server list arrived.
     */
    public int p_OnRecvGetServers(boolean t__issucess){
        if(t__issucess){
            p_CreateServerList();
            p_ShowNowServerName();
        }
        p_SetWaitingState(false,true,0.5f);
        return 0;
    }
    /**
     * On success, a game-property cId of 0 changes to scene 5; any other value requests all
     * properties. On failure the account is switched through g_basePublic.
     */
    public int p_OnRecvPlayerLogin(boolean t__issucess){
        if(t__issucess){
            if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("cId")==0){
                bb_base_scene.g_game.p_ChangeScene2(5,false);
            }else{
                bb_base_scene.g_gamenet.p_SendGetAllProperty();
            }
        }else{
            bb_base_scene.g_basePublic.p_ChangeAccount();
        }
        return 0;
    }
    /**
     * After a successful registration the login layer opens and a login is sent with the name and
     * password stored in the game properties, not with the typed text; waiting stays on for
     * p_OnRecvLogin.
     */
    public int p_OnRecvRegister(boolean t__issucess){
        if(t__issucess){
            p_OpenLv2Layer(m_layerLogin);
            String t_username=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("UserName");
            String t_password=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("PassWord");
            bb_base_scene.g_gamenet.p_SendGameLogin(t_username,t_password);
        }else{
            m_textRegUserName.p_Text2("");
            m_textRegPassWord.p_Text2("");
            m_textRegRepeat.p_Text2("");
            p_SetWaitingState(false,true,0.5f);
        }
        return 0;
    }
    /**
     * On success game data is posted and waiting stays on; on failure waiting is cleared.
     */
    public int p_OnRecvGetHeroList(boolean t__issuccess){
        if(t__issuccess){
            bb_base_scene.g_gamenet.p_PostGameData();
        }else{
            p_SetWaitingState(false,true,0.5f);
        }
        return 0;
    }
}
