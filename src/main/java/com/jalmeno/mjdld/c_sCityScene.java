/*
 * Drives the main city screen: a horizontally scrolling city map whose building layers open game
 * features, above which sits a fixed UI layer with the player's stats, resource bars, side buttons
 * and red notification points. p_OnSceneAddChild queues the layout and animation files. Once they
 * are loaded, p_OnSceneResourceQueueLoaded builds both layers, finds controls by layout tag,
 * registers building tips in m_buildMap and red-point images in m_pointMap, and binds each button
 * to this scene with a numeric tag. The same ids (10000 to 10024) serve as button tags, click
 * cases, red-point keys and side-button ids, so an id changed in one place must be changed in all
 * of them. The red-point checks read the global config and player properties in bb_base_scene, and
 * several also write flags back there.
 */
package com.jalmeno.mjdld;

class c_sCityScene extends c_sGameScene{
    //---------------------------------------
    c_sLayer m_layerCity=null;              //绘制与控制城市
    /**
     * Collapse (tag 10017) and expand (tag 10018) buttons. p_SetMainState keeps exactly one of
     * them visible, and p_ResetUIPos moves both right on wide screens.
     */
    c_sButton m_btnMainUp=null;
    c_sButton m_btnMainDown=null;

    //主界面
    c_sLayer m_layerMain=null;
    /**
     * Building tips keyed by building event id 10000 to 10009. It is filled by p_CreateBuild and
     * read by the red-point methods and by the focus handlers. p_OnSceneDiscard discards every tip
     * in it and then sets the map to null.
     */
    c_IntMap12 m_buildMap=(new c_IntMap12().m_IntMap_new());//事件id+城建Tips

    c_sButton m_btnHero=null;
    /**
     * Red-point images keyed by button id (10011, 10012, 10013 and 10018 to 10023). They are
     * registered by layout name during loading. Key 10018 is the red point on the expand arrow,
     * and it summarises keys 10019 to 10023.
     */
    c_IntMap17 m_pointMap=(new c_IntMap17().m_IntMap_new());

    //---------------------------------------
    //左侧UI界面区域
    c_sButton m_btnFirstRecharge=null; //首充
    /**
     * Vertical distance between two neighbouring left-side buttons, measured as task Y minus
     * first-recharge Y once the layout is loaded. p_HideLeftBtn and p_ShowLeftBtn shift the
     * buttons below by this amount.
     */
    int m_leftbtnOffY=0;
    c_sButton m_btnTask=null;
    c_sButton m_btnFuli=null;
    c_sButton m_btnMail=null;
    c_sSprite m_effectFirstRecharge=null;
    c_sCatSprite m_sprite_cat=null;

    c_sImage m_iconHead=null;
    c_sSprite m_aniLight=null;
    c_sImage m_imgBgCloud=null;

    c_sCocoStudioAnimation m_aniresfile=null;
    c_sSpriteSheet m_imgresfile=null;
    //-------------------------------------------------------------
    c_sLayer m_layerUI=null;               //ui控件区域
    /**
     * Uniform scale of the city layer, equal to screen height divided by 640 and never below 1.
     */
    float m_cityScale=1.0f;
    //控件
    c_sLayer m_layerCloud=null;
    c_sLayer m_layerCharHead=null;
    c_sProgressBar m_barCharExp=null;
    c_sAtlasLabel m_textfightval=null;
    c_sLayer m_layerChar=null;
    c_sLayer m_layerResBar=null;
    c_sLayer m_layerMoney=null;
    c_sLayer m_layerCP=null;
    c_sLayer m_layerFood=null;
    c_sButton m_btnMoney=null;
    c_sButton m_btnCP=null;
    c_sButton m_btnFood=null;
    c_sButton m_btnBag=null;
    c_sButton m_btnActivity=null;
    c_sButton m_btnShop=null;
    c_sButton m_btnFriend=null;
    c_sAtlasLabel m_labCoin=null;
    c_sAtlasLabel m_labGold=null;
    c_sAtlasLabel m_labAP=null;
    c_sLabel m_labCharName=null;
    c_sLabel m_labCharLevel=null;
    //----------------------------------------------
    //城市建筑
    c_sLayer m_layerCat=null;
    c_sLayer m_layerBattle=null;
    c_sLayer m_layerRob=null;
    c_sLayer m_layerGuild=null;
    c_sLayer m_layerArena=null;
    c_sLayer m_layerGeneral=null;
    c_sLayer m_layerTower=null;
    c_sLayer m_layerMelting=null;
    c_sLayer m_layerPlay=null;
    c_sLayer m_layerRecruit=null;
    c_sLayer m_layerAstrology=null;

    c_sImage m_imgLeftMap=null;
    c_sImage m_imgRightMap=null;
    /**
     * Extra width beyond a 960-wide layout, less a 10-unit margin. p_ResetUIPos adds it to the x
     * of the right-hand controls.
     */
    int m_rightside=0;

    /**
     * Tick count of the last click that p_OnSceneClick handled. Clicks that come within 700 ms of
     * it are dropped.
     */
    int m__click_tick=0;

    /**
     * Only runs the base scene constructor; every control and resource is created later, once the
     * resource queue has loaded.
     */
    public final c_sCityScene m_sCityScene_new() {
        super.m_sGameScene_new();
        return this;
    }

    /**
     * 10017 hides the main button panel and leaves only the expand button, and 10018 does the
     * reverse; any other value changes nothing. These are the same values as the two buttons'
     * tags, so p_OnSceneClick passes the tag straight through.
     */
    public final int p_SetMainState(int _state){
        if (_state==10017){ //收起主界面
            m_btnMainUp.p_Hide();
            m_btnMainDown.p_Show();
            m_layerMain.p_Hide();
        }else if(_state==10018){ //展开主界面
            m_btnMainUp.p_Show();
            m_btnMainDown.p_Hide();
            m_layerMain.p_Show();
        }
        return 0;
    }

    /**
     * Ids 10000 to 10009 are buildings, which show a talk bubble holding _tips. Every other id
     * shows its image from m_pointMap and ignores _tips. An id with no entry in either map does
     * nothing.
     */
    public final int p_ShowRedPoint(int _point, final String _tips){
        if (_point>=10000 && _point<=10009){ //城市建筑图标，显示气泡
            c_sBuildTips _buildTips = m_buildMap.p_Get2(_point);
            if (_buildTips!=null) {
                _buildTips.p_ShowBuildTalk(_tips);
            }
        }else{
            c_sImage _pimg = m_pointMap.p_Get2(_point);
            if (_pimg!=null) {
                _pimg.p_Show();
            }

            // Hero, bag, activity, shop and friend (10019 to 10023) sit in the collapsible main
            // panel, so any one of them also lights the arrow point 10018. The point then stays
            // visible while the panel is collapsed.
            if (_point>=10019 && _point<=10023){
                _pimg = m_pointMap.p_Get2(10018);
                if (_pimg!=null) {
                    _pimg.p_Show();
                }
            }
        }
        return 0;
    }
    /**
     * Mirror of p_ShowRedPoint. For the collapsible-panel ids, the arrow point is hidden only
     * after checking that none of the five panel points is still visible.
     */
    public final int p_HideRedPoint(int _point){
        if (_point>=10000 && _point<=10009){//城市建筑图标，隐藏气泡
            c_sBuildTips _buildTips = m_buildMap.p_Get2(_point);
            if (_buildTips!=null) {
                _buildTips.p_HideBuildTalk();
            }
        }else{
            c_sImage _pimg = m_pointMap.p_Get2(_point);
            if (_pimg!=null) {
                _pimg.p_Hide();
            }

            if (_point>=10019 && _point<=10023){
                boolean bshow=false;
                // Scans all five panel points rather than stopping at the first visible one. For
                // example, hiding 10020 while 10022 is still shown keeps the arrow lit.
                for (int i=10019;i<=10023;i++){
                    _pimg = m_pointMap.p_Get2(i);
                    if(_pimg!=null && _pimg.p_IsVisible()){//未全部隐藏
                        bshow=true;
                    }
                }

                if (bshow==false){ //全部隐藏
                    _pimg = m_pointMap.p_Get2(10018);//隐藏箭头红点
                    if (_pimg!=null) {
                        _pimg.p_Hide();
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Walks each grow-task series and works out the task the player should act on next, then
     * lights the task button (10011) at the first series that is ready. The point is hidden only
     * when no series qualifies.
     */
    public final int p_ShowTaskRedPoint(){
        c_sGrowTask task_info=null; //玩家当前应该领取的任务
        int taskstate = 0;

        c_ValueEnumerator5 _group = bb_base_scene.g_baseCfgInfo.m_growtaskMap.p_Values().p_ObjectEnumerator();
        while(_group.p_HasNext()){
            //任务系列
            c_sSeriesTask series=_group.p_NextObject(); //成长任务系列
            c_sTaskInfo taskinfo = bb_base_scene.g_baseCfgInfo.m_TaskList.p_Get2(series.m_seriesid);
            task_info = null;
            // A saved record means the player has progressed in this series. State 2 (claimed)
            // moves on to task id + 1 with state 0. Any other state keeps the same task and its
            // state, so state 1 counts as ready straight away.
            if (taskinfo!=null) { //成长任务领取过
                if (taskinfo.m_state==2) {//已领取
                    task_info = series.m_taskMap.p_Get2(taskinfo.m_taskid + 1);//下一个成长任务
                    taskstate = 0;
                }else{//已完成/未完成
                    task_info = series.m_taskMap.p_Get2(taskinfo.m_taskid);//本任务未领取
                    taskstate = taskinfo.m_state;
                }
            }else{ //第一个成长任务未领取过
                task_info = series.m_taskMap.p_Get2(1);//第一个任务
                taskstate = 0;
            }

            // A null task_info, such as the id after the last task of a series, skips that series.
            // Otherwise the task is ready if its state is 1 or if p_GrowTaskFinish accepts its
            // dependency.
            if (task_info!=null){
                if ((taskstate==1) || (bb_base_scene.g_basePublic.p_GrowTaskFinish(task_info.m_depend))){//可以接或完成
                    this.p_ShowRedPoint(10011, "");//显示成长任务的主界面红点
                    return 0;
                }
            }
        }

        this.p_HideRedPoint(10011);
        bb_.g_WriteLog("Task Red Point is Disable.....",false);

        return 0;
    }

    //抽卡 显示 || 合成 英雄碎片显示
    public final int p_ShowLotteryRedPoint(){
        //显示合成英雄碎片
        if (bb_base_scene.g_basePublic.p_HeroFragmentEnough()){
            p_ShowRedPoint(10008, "有碎片已集齐，可以合成英雄了！");
        }else{
            p_HideRedPoint(10008);
        }

        //显示抽卡免费
        if (bb_base_scene.g_basePublic.p_IsShowLotteryRed()!=0){
            p_ShowRedPoint(10008, "可以免费招募了！");
        }
        return 0;
    }

    /**
     * Rob building (10001). The point stays untouched while the player is below the module's open
     * level, and a positive open level is needed for that gate to apply. Otherwise a new battle
     * report, or any treasure whose chips are all owned, lights it; if neither holds it is hidden.
     */
    public final int p_ShowRobRedPoint(){
        int openlv = bb_base_scene.g_basePublic.p_IsOpenModule("Raiders");
        if (openlv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")< openlv){
            return 0;
        }
        else if ( bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NewRobReport")==1 ) {
            p_ShowRedPoint(10001, "有战报可以查看哦!");
            return 0;
        }

        //检测宝物是否集齐
        c_ValueEnumerator6 penum = bb_base_scene.g_baseCfgInfo.m_treasureblendMap.p_Values().p_ObjectEnumerator();
        c_sTreasureBlend tblendnode;
        c_ValueEnumerator7 _chip_enum;
        while (penum.p_HasNext()){
            tblendnode=penum.p_NextObject();
            // Counts how many of this treasure's chips the player holds at least one of. The
            // treasure is ready only when that count equals the total number of chips, so holding
            // 3 of 4 chips does not light the point.
            int _num=0;
            _chip_enum = tblendnode.m_chips.p_Values().p_ObjectEnumerator();
            while (_chip_enum.p_HasNext() ){
                int _chip_id=_chip_enum.p_NextObject();
                int _find_num = bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(_chip_id);
                if (_find_num>0){
                    _num+=1;
                }
            }

            if (tblendnode.m_chips.p_Count()==_num){
                p_ShowRedPoint(10001, "有宝物可以合成哦!");
                return 0;
            }
        }

        p_HideRedPoint(10001);
        return 0;
    }

    public final int p_ShowMailRedPoint(){
        if (  bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NewMail")==1 ){
            p_ShowRedPoint(10012, "");
        }
        return 0;
    }

    /**
     * Play/activity building (10007). It combines four independent checks (event instances, dragon
     * boxes, liveness boxes and the world boss) into bshow. It hides the point only when none of
     * them fired. Some checks also set "New..." flags in GameProperty.
     */
    public final int p_ShowPlayRedPoint(){
        boolean bshow=false;
        //活动副本
        c_ValueEnumerator8 dataenum = bb_base_scene.g_baseCfgInfo.m_eventsData.p_Values().p_ObjectEnumerator();
        c_sInstanceData datanode=null;
        c_sEventLevel cfgnode=null;
        while(dataenum.p_HasNext()){
            datanode = dataenum.p_NextObject();
            cfgnode = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_events.p_Get2(datanode.m_id);
            int openlv = bb_base_scene.g_basePublic.p_IsOpenApi("Instance/EventBattle?lv=" + String.valueOf(datanode.m_id) );
            // An event instance qualifies if it has runs left (configured times minus used times
            // above 0), the player's level reaches that event's open level, and NewEventBattle is
            // still 0. Because the flag is set to 1 here, the check cannot fire again until
            // something else resets it.
            if (( cfgnode.m_times-datanode.m_times )>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>= openlv
                && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NewEventBattle")==0){
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewEventBattle",1,0);
                p_ShowRedPoint(10007, "可以打活动副本哦!");
                bshow=true;
                break;
            }
        }

        //判断是否有宝箱钥匙
        for (int i=0;i<3;i++){
            int _boxnum= bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(4,bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxid[i],false);
            int _keynum= bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(4,bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keyid[i],false);
            if ((_boxnum>0) && (_keynum>0)){
                this.p_ShowRedPoint(10007, "可以开龙王宝箱哦!");
                bshow=true;
                break;
            }
        }

        //检测活跃度宝箱
        c_sLivenessAward awardinfo;
        int nowlvecal=0;
        int openlv = bb_base_scene.g_basePublic.p_IsOpenApi("Task/GetLivenessAward");
        if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=openlv){
            //当前已完成活跃度
            c_sLivenessTask taskinfo;
            // Total liveness earned so far: each tracked task whose progress has reached its
            // target adds that task's liveness value.
            c_ValueEnumerator11 _enum1 = bb_base_scene.g_baseCfgInfo.m_LiveTaskDataMap.p_Values().p_ObjectEnumerator();
            while(_enum1.p_HasNext()){
                c_sLiveTaskInfo _node= _enum1.p_NextObject();
                taskinfo=bb_base_scene.g_baseCfgInfo.m_livenesstaskMap.p_Get2(_node.m_taskid);
                if (_node.m_state>= taskinfo.m_dependactionarg1){
                    nowlvecal+=taskinfo.m_liveness;
                }
            }
            //根据活跃度判断领取过的宝箱
            float fval=0.0f;
            int awardstate = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LivenessAwardState");
            for(int _id=1;_id<=5;_id++){
                awardinfo = bb_base_scene.g_baseCfgInfo.m_livenessawardMap.p_Get2(_id);
                // Award id n is tracked by bit 2^n of LivenessAwardState, so ids 1 to 5 use 2, 4,
                // 8, 16 and 32. With a state of 6, ids 1 and 2 count as claimed: (2|6)==6 and
                // (4|6)==6. Id 3 gives (8|6)=14, which differs, so it is unclaimed.
                fval = (float)(Math.pow(2.0,(float)_id));
                if (((int)fval |  awardstate) != awardstate){//未领取
                    // An unclaimed box lights the point once earned liveness reaches its
                    // threshold. The loop stops at the first such box.
                    if (nowlvecal>=awardinfo.m_val){//可以领取
                        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewLiveness",1,0);
                        p_ShowRedPoint(10007, "可以开活跃度宝箱!");
                        bshow=true;
                        break;
                    }
                }
            }
        }
        //检测世界BOSS
        int bosslv= bb_base_scene.g_basePublic.p_IsOpenModule("WorldBoss");
        // The boss check runs at most once per server day. It needs the module open (positive
        // level, player level at or above it) and LastWorldBossDay to differ from today. That day
        // is recorded below only when the boss is found open.
        if (bosslv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")>=bosslv && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LastWorldBossDay")!= bb_base_scene.g_gamenet.p_GetDay()){
            // Seconds since midnight from the game clock. For example, 12:30:00 gives 12*3600 +
            // 30*60 = 45000, which is compared against opentime and closetime in the same unit.
            int nowsecond= bb_base_scene.g_gamenet.p_GetHour()*3600+bb_base_scene.g_gamenet.p_GetMin()*60+bb_base_scene.g_gamenet.p_GetSec();
            boolean bossopen=false;
            // Same-day window, inclusive at both ends. With opentime 43200 and closetime 46800,
            // the time 45000 counts as open and 47000 does not.
            if (bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime< bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime){
                if (nowsecond>= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime && nowsecond<= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime){//开启中
                    bossopen=true;
                }else if(nowsecond< bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime){//还未开启
                    bossopen=false;
                }else if(nowsecond> bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime){//已经关闭
                    bossopen=false;
                }
            }else if(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime> bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime){//开启时间晚于关闭时间(跨天)
                if (nowsecond>= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime && nowsecond<= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime){//未开启
                    bossopen=false;
                }else if (nowsecond< bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime) {//关闭时间之前
                    bossopen=true;
                }else if(nowsecond> bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime){//开启时间之后
                    bossopen=true;
                }
            }
            if (bossopen==true){
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LastWorldBossDay", bb_base_scene.g_gamenet.p_GetDay(),0);
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewWorldBoss",1,0);
                p_ShowRedPoint(10007, "可以挑战世界BOSS!");
                bshow=true;
            }
        }
        if (bshow==false){
            p_HideRedPoint(10007);
        }
        return 0;
    }

    /**
     * Returns whether the player has enough spare stars to unlock star level _nowlv + 1. It
     * returns false while the Star module is still locked by level.
     */
    public final boolean p_IsOpenHoro(int _nowlv){
        //返回是否可以升星
        boolean _cansub=false;
        int sumstarnum=0;
        int havestarnum=0,nextstar=0;
        int needstarnum=0;//可用于升级星域的星星数量

        int openlv= bb_base_scene.g_basePublic.p_IsOpenModule("Star");
        if (openlv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")< openlv){
            _cansub=false;
            return false;
        }

        // nextstar stays 0 when _nowlv is already the last configured level or when the next level
        // has no config entry.
        if (_nowlv<bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Count()){//非最后一星域，找下一星域所需星星数量
            c_sStarCfg startcfg = bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(_nowlv+1);
            if (startcfg!=null){
                nextstar=startcfg.m_StarNum;
            }
        }

        //已开星域总星数量
        for (int i=1;i<=_nowlv;i++){
            c_sStarCfg startcfg = bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(i);
            if (startcfg!=null){
                sumstarnum+=startcfg.m_StarNum;
            }
        }

        //副本获得的总星数量
        c_ValueEnumerator8 _dataenum = bb_base_scene.g_baseCfgInfo.m_instanceData.p_Values().p_ObjectEnumerator();
        c_sInstanceData datanode;
        while (_dataenum.p_HasNext()){
            datanode = _dataenum.p_NextObject();
            havestarnum+=datanode.m_finish;
        }
        // Spare stars are the stars earned across all instances minus the stars spent. For
        // example, levels needing 10 and 15 stars with _nowlv 1 and 30 earned give 30-10=20, which
        // is at least 15, so the result is true.
        needstarnum=havestarnum-sumstarnum;
        if ( (needstarnum>= nextstar) ){
            _cansub=true;
        }
        return _cansub;
    }

    //判断升至下级星域是否满足条件
    public final int p_ShowHoroscropeRedPoint(){
        // The astrology building is 10009, and the current level comes from the StarLv property.
        if ( p_IsOpenHoro(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"))==true){
            p_ShowRedPoint(10009, "有星星可以点亮了哦~");
        }else{
            p_HideRedPoint(10009);
        }
        return 0;
    }

    public final int p_ShowActivityRedPoint(){
        // The activity button point (10021) is one of the panel points, so toggling it also
        // updates the arrow point through p_ShowRedPoint and p_HideRedPoint.
        if (bb_base_scene.g_basePublic.p_JudgeShowRPointInScene()==true){//显示红点
            p_ShowRedPoint(10021, "");

        }else{//隐藏红点
            p_HideRedPoint(10021);
        }
        return 0;
    }

    /**
     * The guild building shows one bubble. The checks are tried in the order shown, and the first
     * flag equal to 1 supplies the localized text, so a pending contribution message hides the
     * agree, log and invite messages.
     */
    public final int p_ShowGuildRePoint(){
        if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildEp")==1){
            p_ShowRedPoint(10002, bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildEp"));
        }else if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildAgreeNum")==1){
            p_ShowRedPoint(10002,  bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildAgree"));
        }else if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildPlayerLog")==1){
            p_ShowRedPoint(10002,  bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildPlayerLog"));
        }else if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildInvite")==1){
            p_ShowRedPoint(10002,  bb_base_scene.g_baseCfgInfo.p_GetLang("Msg_GuildInvite"));
        }else{
            p_HideRedPoint(10002);
        }
        return 0;
    }

    /**
     * Re-runs every red-point check. The equipment-fragment (10020) and hero-position (10019)
     * points are only switched on here, never off. The mail check likewise only shows its point.
     */
    public final int p_RefreshRedPoint(){
        //图标红点显示
        p_ShowTaskRedPoint();
        p_ShowLotteryRedPoint();
        //装备碎片集满
        if (bb_base_scene.g_basePublic.p_EquipmentFragmentEnough()){
            p_ShowRedPoint(10020, "");
        }

        if (bb_base_scene.g_basePublic.p_CanSetHeroPosition()){//判断当前可上阵英雄
            p_ShowRedPoint(10019, "");
        }

        p_ShowRobRedPoint();
        p_ShowMailRedPoint();
        p_ShowPlayRedPoint();
        p_ShowHoroscropeRedPoint();
        p_ShowActivityRedPoint();
        p_ShowGuildRePoint();
        return 0;
    }
    //-----------------------------------------------------------------------------------------------------------
    @Override
    public final int p_OnFirstShow(){
        // Calls p_SetWaitingState with false first; the other two arguments are the same ones
        // p_OnSceneUpdate passes with true.
        p_SetWaitingState(false,true,0.5f);

        //显示最新公告
        if ( (bb_base_scene.g_baseCfgInfo.m_noticeCfg!=null) && (bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_isshow==true) && (bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text.length()>0) ){
            //显示提示信息
            bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_isshow=false;
            bb_base_scene.g_game.m_messageScene.p_ShowNotice(bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_title,bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text);
        }else{
            // If any of these guide-step checks returns true, red points and the system jump are
            // skipped so they do not compete with the guide overlay.
            if (bb_base_scene.g_game.m_guideScene.p_GuideStep1_1()
                ||bb_base_scene.g_game.m_guideScene.p_GuideStep1_2()
                ||bb_base_scene.g_game.m_guideScene.p_GuideStep2_1()
                ||bb_base_scene.g_game.m_guideScene.p_GuideStep3_2()
                ||bb_base_scene.g_game.m_guideScene.p_GuideStep4_2()
                ||bb_base_scene.g_game.m_guideScene.p_GuideStep5_1()
                ||bb_base_scene.g_game.m_guideScene.p_GuideStep5_7()){
                //新手引导中不刷新红点
            }else{
                p_RefreshRedPoint();
                // The literal "Null" marks that no system jump is pending. Any other value is
                // handed to p_GoToSystem together with this scene.
                if ( bb_base_scene.g_baseCfgInfo.m_gotosystemData.compareTo("Null")!=0){
                    bb_base_scene.g_basePublic.p_GoToSystem(bb_base_scene.g_baseCfgInfo.m_gotosystemData,this);
                }
            }
        }
        return 0;
    }

    /**
     * The left buttons are stacked first-recharge, task, welfare (10013) and mail. Hiding one
     * moves every button below it by -m_leftbtnOffY. The visibility check means a second call for
     * an already hidden button does not shift the others again.
     */
    public final int p_HideLeftBtn(int _taskid){
        //隐藏左侧按钮，下方按钮依次上移
        if (_taskid==10010){
            // Hides the effect sprite with the button, so m_effectFirstRecharge must already exist
            // when 10010 is hidden.
            if (m_btnFirstRecharge.p_IsVisible()){
                m_btnTask.p_Y2(m_btnTask.p_Y()-m_leftbtnOffY) ;
                m_btnFuli.p_Y2(m_btnFuli.p_Y()-m_leftbtnOffY);
                m_btnMail.p_Y2(m_btnMail.p_Y()-m_leftbtnOffY);
                m_btnFirstRecharge.p_Hide();
                m_effectFirstRecharge.p_Hide();
            }
        }else if(_taskid==10011){
            if (m_btnTask.p_IsVisible()){
                m_btnFuli.p_Y2(m_btnFuli.p_Y()-m_leftbtnOffY );
                m_btnMail.p_Y2(m_btnMail.p_Y()-m_leftbtnOffY);
                m_btnTask.p_Hide();
            }
        }else if(_taskid==10013){
            if (m_btnFuli.p_IsVisible()){
                m_btnMail.p_Y2(m_btnMail.p_Y()-m_leftbtnOffY);
                m_btnFuli.p_Hide();
            }
        }else if(_taskid==10012){
            if (m_btnMail.p_IsVisible()){
                m_btnMail.p_Hide();
            }
        }
        return 0;
    }

    @Override
    public final int p_OnSceneAddChild(){
        //载入图像文件 与 ani资源
        bb_resourcequeue.g_CreateResourceQueue(this,"city","zhu_jie_mian_1.json,city_form_res.json,scene_ani/yangguang.json,scene_ani/chuzheng.json,scene_ani/duobao.json,scene_ani/gonghui.json,scene_ani/jingjichang.json,scene_ani/mingjiang.json,scene_ani/ta.json,scene_ani/ronglian.json,scene_ani/dubo_shaizi.json,scene_ani/dubo_guang.json,scene_ani/jitan_huo.json,scene_ani/jitan_guang.json,scene_ani/zhanxing.json,scene_ani/shouchong_tb.json",true);
        return 0;
    }

    @Override
    public final int p_OnSceneDiscard(){ //销毁所有资源
        if (m_sprite_cat!=null) {m_sprite_cat.p_Discard();m_sprite_cat=null;}
        if (m_iconHead!=null) {m_iconHead.p_Discard();m_iconHead=null;}
        if (m_effectFirstRecharge!=null) {m_effectFirstRecharge.p_Discard();m_effectFirstRecharge=null;}
        if (m_aniLight!=null) {m_aniLight.p_Discard();m_aniLight=null;}
        if (m_imgBgCloud!=null) {m_imgBgCloud.p_Discard();m_imgBgCloud=null;}

        // Each tip is discarded before the map is cleared, because clearing only drops the map's
        // references to them.
        if (m_buildMap!=null) {
            c_ValueEnumerator24 _enum = m_buildMap.p_Values().p_ObjectEnumerator();
            c_sBuildTips _node=null;
            while (_enum.p_HasNext()){
                _node = _enum.p_NextObject();
                _node.p_Discard();
            }
            m_buildMap.p_Clear2();
            m_buildMap = null;
        }
        if (m_pointMap!=null) {m_pointMap.p_Clear2();m_pointMap=null;}

        if (m_aniresfile!=null) {m_aniresfile.p_Discard();m_aniresfile=null;}
        if (m_imgresfile!=null) {m_imgresfile.p_Discard();m_imgresfile=null;}

        if (m_layerUI!=null) {m_layerUI.p_Discard();m_layerUI=null;}
        if (m_layerCity!=null) {m_layerCity.p_Discard();m_layerCity=null;}
        return 0;
    }

    @Override
    public final int p_OnSceneRender(){
        return 0;
    }

    @Override
    public final int p_OnSceneUpdate(){
        // Parallax: the cloud image x is half the absolute scroll offset. For example, a city
        // offset of -400 puts the cloud at 200, so it moves at half the map's speed.
        if (m_layerCity!=null && m_imgBgCloud!=null){
            m_imgBgCloud.p_X2((float)(bb_math.g_Abs2(m_layerCity.m__xOffset)/2.0f));
        }

        // LivenessChange works as a handshake: 1 means changed. Setting it to 2 before the request
        // is sent means later frames do not send again. The request is skipped if p_SetIntValue
        // returns 0.
        if( bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LivenessChange") == 1){
            if( bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LivenessChange",2,0)!=0){	//1 == 变动 2==已获取请求
                p_SetWaitingState(true,true,0.5f);
                bb_base_scene.g_gamenet.p_SendTaskLivenessTaskState();
            }
        }
        return 0;
    }

    @Override
    public final int p_OnSceneEvent(c_sObject _psender, c_sEvent _e, int _event){
        if (_psender.m_Name.compareTo("catlayer")==0 ){
            if (_event==2){

            }
        }
        return 0;
    }

    //辅助函数
    //-------------------------------------------------------------------------------------------------------------
    public final int p_CreateBuild(  c_sLayer _plyrSpr,int _index,int _event){
        c_sBuildTips _tip = new c_sBuildTips().m_sBuildTips_new();
        _tip.p_CreateBuildTips(this, _plyrSpr, m_imgresfile, _event, _index, m_aniresfile);
        m_buildMap.p_Add18(_event, _tip);
        return 0;
    }
    //快速绑定按钮事件
    public final int p_ResetBtnEvent(c_sButton _btn,int _tag){
        // The tag is stored as a decimal string. p_OnSceneClick matches these strings, and the
        // focus handlers convert them back to ints to find building tips.
        _btn.m_Tag = String.valueOf(_tag);
        _btn.p_SetTouchable(true, false);
        _btn.p_SetEventDelegate(this,0);
        return 0;
    }
    //格式化数值显示(大于一万按万显示)
    public final String p_Int2Str( int _coin){
        String ret="";
        if (_coin < 10000) {
            ret=String.valueOf(_coin);
        } else if(_coin < 100000) {
            ret=String.valueOf(_coin/10000)+";"+String.valueOf((_coin/1000)%10)+":";
        } else {
            ret=String.valueOf(_coin/10000)+":";
        }
        return ret;
    }
    //设置数据-刷新界面数据
    public final int p_ResetData(){
        if (m_labCoin!=null){
            m_labCoin.p_Text2(p_Int2Str(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")));
        }

        if (m_labGold!=null){
            m_labGold.p_Text2(p_Int2Str(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")));
        }

        if (m_labAP!=null){
            // The AP label is current AP, the atlas character '<', then the AP maximum from
            // config. For example, 80 and 120 give "80<120".
            m_labAP.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP"))+"<"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Max) );
        }

        if (m_labCharName!=null){
            m_labCharName.p_Text2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"));
        }

        if (m_labCharLevel!=null){
            m_labCharLevel.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")));
        }

        // The experience needed is looked up for level Lv+1. Integer maths gives a whole
        // percentage: 45 exp of 300 gives 45*100/300 = 15. A value of 0 or less shows a full bar
        // and avoids dividing by zero.
        int maxexp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")+1 );
        if (maxexp<=0){
            m_barCharExp.p_Progress2(100.0f);
        }else{
            m_barCharExp.p_Progress2((float)(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Exp")*100/maxexp));
        }
        return 0;
    }

    /**
     * Reverse of p_HideLeftBtn. Showing a button moves every button below it down by
     * m_leftbtnOffY, and it only does so when the button was hidden, so the stack stays evenly
     * spaced.
     */
    public final int p_ShowLeftBtn(int _taskid){
        if (_taskid==10010){
            if (m_btnFirstRecharge.p_IsVisible()==false){
                m_btnTask.p_Y2(m_btnTask.p_Y()+m_leftbtnOffY) ;
                m_btnFuli.p_Y2(m_btnFuli.p_Y()+m_leftbtnOffY);
                m_btnMail.p_Y2(m_btnMail.p_Y()+m_leftbtnOffY);
                m_btnFirstRecharge.p_Show();
                m_effectFirstRecharge.p_Show();
            }
        }else if(_taskid==10011){
            if (m_btnTask.p_IsVisible()==false){
                m_btnFuli.p_Y2(m_btnFuli.p_Y()+m_leftbtnOffY );
                m_btnMail.p_Y2(m_btnMail.p_Y()+m_leftbtnOffY);
                m_btnTask.p_Show();
            }
        }else if(_taskid==10013){
            if (m_btnFuli.p_IsVisible()==false){
                m_btnMail.p_Y2(m_btnMail.p_Y()+m_leftbtnOffY);
                m_btnFuli.p_Show();
            }
        }else if(_taskid==10012){
            if (m_btnMail.p_IsVisible()==false){
                m_btnMail.p_Show();
            }
        }
        return 0;
    }
    //------------------------------------------------------------
    //显示用户界面
    public final int p_ResetUIPos(){
        //初始化首充按扭
        if ( bb_base_scene.g_baseCfgInfo.m_Has_Recharge_Record!= true) { //未获取充值记录
            p_HideLeftBtn(10010);
            bb_base_scene.g_gamenet.p_SendRechargeState(true);
        }else{
            boolean bResult=false;
            //已有充值记录，判断是否只充值过月卡
            if (bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_Count()>1) { //充值记录大于1个
                bResult=true;
            } else if (bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_Count()==1) { //充值记录有一个项目
                c_sRechargeStateInfo info = bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_Get2(0);
                if (info.m_coin != bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardPrice)
                {//充值过其他档
                    bResult=true;
                    bb_.g_WriteLog("MonthCard .... ?????",false);
                }
            }
            if (bResult){
                p_HideLeftBtn(10010);
            }
        }

        //初始化福利按扭
        this.p_HideLeftBtn(10013);

        //初始化任务按扭
        int openlv = bb_base_scene.g_basePublic.p_IsOpenModule("GrowTask");//成长任务
        if (openlv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < openlv){
            this.p_HideLeftBtn(10011);
        }else{
            p_ShowLeftBtn(10011);
        }

        //宽屏时右侧控件右移
        m_rightside = (int)(bb_display.g_Display.p_Width() - 960.0f);//(480*2)
        if (m_rightside>=10) {
            m_rightside-=10;
            m_btnMainUp.p_X2(m_rightside+m_btnMainUp.p_X());
            m_btnMainDown.p_X2(m_rightside+m_btnMainDown.p_X());
            m_layerMain.p_X2(m_rightside+m_layerMain.p_X());
            m_layerResBar.p_X2((m_btnMainUp.p_X()+m_layerChar.p_X())/2.0f);
        }
        return 0;
    }

    //--------------------------------------------------------------------------
    @Override
    public final int p_OnSceneResourceQueueLoaded(final String _name){
        // Called once the "city" queue from p_OnSceneAddChild has loaded. The later steps depend
        // on their order: resource files before sprites and tips, control lookups before event
        // binding, and p_ResetUIPos last.
        p_OnEnterFinish();
        m_aniresfile = new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
        m_aniresfile.p_Add3("scene_ani/yangguang.json");
        m_aniresfile.p_Add3("scene_ani/chuzheng.json"); //出征
        m_aniresfile.p_Add3("scene_ani/duobao.json"); //夺宝
        m_aniresfile.p_Add3("scene_ani/gonghui.json"); //公会
        m_aniresfile.p_Add3("scene_ani/jingjichang.json"); //竞技场
        m_aniresfile.p_Add3("scene_ani/mingjiang.json"); //名将
        m_aniresfile.p_Add3("scene_ani/ta.json"); //爬塔
        m_aniresfile.p_Add3("scene_ani/ronglian.json"); //熔炼
        m_aniresfile.p_Add3("scene_ani/dubo_shaizi.json"); //赌博
        m_aniresfile.p_Add3("scene_ani/dubo_guang.json"); //赌博
        m_aniresfile.p_Add3("scene_ani/jitan_huo.json"); //祭坛火焰
        m_aniresfile.p_Add3("scene_ani/jitan_guang.json"); //祭坛光
        m_aniresfile.p_Add3("scene_ani/zhanxing.json"); //占星
        m_aniresfile.p_Add3("scene_ani/shouchong_tb.json"); //首充特效


        //图片资源
        m_imgresfile = new c_sSpriteSheet().m_sSpriteSheet_new();
        m_imgresfile.p_Add3("city_form_res.json");


        // Scale comes from height only. A 720-high screen gives 1.125, while a 600-high screen
        // would give 0.9375 and is raised to 1.
        m_cityScale=(bb_display.g_Display.p_Height()*1.0f)/640.0f;//用高度判断。高度为640
        if (m_cityScale<1.0f) {
            m_cityScale=1.0f;
        }

        //create layer
        m_layerCity = bb_display.g_Display.p_NewScrollLayer2(this,1704,640,2);
        m_layerCity.p_CreateUI2(this, "zhu_jie_mian_1.json", "map", this, true);
        m_layerCity.p_Width2(bb_display.g_Display.p_Width());
        m_layerCity.p_Height2(bb_display.g_Display.p_Height());
        m_layerCity.p_SetTouchable(true, false);
        m_layerCity.p_SetEventDelegate(this,0);
        m_layerCity.p_SetClip(true);
        m_layerCity.p_SetScale(m_cityScale,m_cityScale);
        m_layerCity.p_Play("");

        //UI层
        m_layerUI = bb_display.g_Display.p_NewLayer2(this,0);
        m_layerUI.p_CreateUI2(this, "zhu_jie_mian_1.json", "jiemian_ui", this, true);

        //找到云层
        c_sObject cloud_sprite = m_layerCity.p_FindByTag("138",-2,0,0);
        m_layerCloud = bb_std_lang.as(c_sLayer.class,cloud_sprite);

        //查找UI控件
        m_layerMain = bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByTag("94",-2,0,0 ));
        m_layerCharHead = bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByTag("53",-2,0,0 ));
        m_barCharExp = bb_std_lang.as(c_sProgressBar.class,m_layerUI.p_FindByTag("203",-2,0,0 ));
        m_textfightval = bb_std_lang.as(c_sAtlasLabel.class,m_layerUI.p_FindByTag("299",-2,0,0 ));
        m_layerChar = bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByTag("52",-2,0,0 ));
        m_layerResBar = bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByTag("258",-2,0,0 ));
        m_layerMoney = bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByTag("57",-2,0,0 ));
        m_layerCP = bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByTag("77",-2,0,0 ));
        m_layerFood = bb_std_lang.as(c_sLayer.class,m_layerUI.p_FindByTag("85",-2,0,0 ));
        //按钮
        m_btnFirstRecharge = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("470",-2,0,0 ));
        m_btnTask = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("49",-2,0,0 ));
        m_btnFuli = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("411",-2,0,0 ));
        m_btnMail = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("51",-2,0,0 ));
        m_btnMoney = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("61",-2,0,0 ));
        m_btnCP = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("79",-2,0,0 ));
        m_btnFood = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("87",-2,0,0 ));
        m_btnMainUp = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("91",-2,0,0 ));
        m_btnMainDown = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("89",-2,0,0 ));
        m_btnHero = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("95",-2,0,0 ));
        m_btnBag = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("99",-2,0,0 ));
        m_btnActivity = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("101",-2,0,0 ));
        m_btnShop = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("97",-2,0,0 ));
        m_btnFriend = bb_std_lang.as(c_sButton.class,m_layerUI.p_FindByTag("103",-2,0,0 ));
        //文字
        m_labCoin = bb_std_lang.as(c_sAtlasLabel.class,m_layerUI.p_FindByTag("161",-2,0,0 ));
        m_labGold = bb_std_lang.as(c_sAtlasLabel.class,m_layerUI.p_FindByTag("162",-2,0,0 ));
        m_labAP = bb_std_lang.as(c_sAtlasLabel.class,m_layerUI.p_FindByTag("163",-2,0,0 ));
        m_labCharName = bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByTag("54",-2,0,0 ));
        m_labCharLevel = bb_std_lang.as(c_sLabel.class,m_layerUI.p_FindByTag("56",-2,0,0 ));

        //获得红点图片
        c_sObject _pimg = m_layerUI.p_FindByName("point_downarrow",-2,0,0 );
        c_sImage pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10018, pimg);

        _pimg = m_layerUI.p_FindByName("point_task",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10011, pimg);

        _pimg = m_layerUI.p_FindByName("point_fuli",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10013, pimg);

        _pimg = m_layerUI.p_FindByName("point_mail",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10012, pimg);

        _pimg = m_layerUI.p_FindByName("point_hero",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10019, pimg);

        _pimg = m_layerUI.p_FindByName("point_bag",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10020, pimg);

        _pimg = m_layerUI.p_FindByName("point_activity",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10021, pimg);

        _pimg = m_layerUI.p_FindByName("point_shop",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10022, pimg);

        _pimg = m_layerUI.p_FindByName("point_friend",-2,0,0 );
        pimg = bb_std_lang.as(c_sImage.class,_pimg);
        this.m_pointMap.p_Add23(10023, pimg);

        //查找城市建筑层
        c_sObject catlayer = m_layerCity.p_FindByName("catlayer",-2,0,0);
        m_layerCat = bb_std_lang.as(c_sLayer.class,catlayer);

        // Building layers are found by tag in the map layer. Each one gets a tip in p_CreateBuild
        // below with event ids 10000 to 10009, in the same order as the building click cases.
        c_sObject btlplyr = m_layerCity.p_FindByTag("16",-2,0,0);
        m_layerBattle = bb_std_lang.as(c_sLayer.class,btlplyr);

        c_sObject robplyr = m_layerCity.p_FindByTag("18",-2,0,0);
        m_layerRob = bb_std_lang.as(c_sLayer.class,robplyr);

        c_sObject gldplyr = m_layerCity.p_FindByTag("20",-2,0,0);
        m_layerGuild = bb_std_lang.as(c_sLayer.class,gldplyr);

        c_sObject arnplyr = m_layerCity.p_FindByTag("24",-2,0,0);
        m_layerArena = bb_std_lang.as(c_sLayer.class,arnplyr);

        c_sObject genplyr = m_layerCity.p_FindByTag("26",-2,0,0);
        m_layerGeneral = bb_std_lang.as(c_sLayer.class,genplyr);

        c_sObject twrplyr = m_layerCity.p_FindByTag("28",-2,0,0);
        m_layerTower = bb_std_lang.as(c_sLayer.class,twrplyr);

        c_sObject mltplyr = m_layerCity.p_FindByTag("30",-2,0,0);
        m_layerMelting = bb_std_lang.as(c_sLayer.class,mltplyr);

        c_sObject plyplyr = m_layerCity.p_FindByTag("32",-2,0,0);
        m_layerPlay = bb_std_lang.as(c_sLayer.class,plyplyr);

        c_sObject rectplyr = m_layerCity.p_FindByTag("34",-2,0,0);
        m_layerRecruit = bb_std_lang.as(c_sLayer.class,rectplyr);

        c_sObject astplyr = m_layerCity.p_FindByTag("36",-2,0,0);
        m_layerAstrology = bb_std_lang.as(c_sLayer.class,astplyr);

        //地图事件
        m_imgLeftMap = bb_std_lang.as(c_sImage.class, m_layerCity.p_FindByTag("242",-2,0,0));
        m_imgRightMap = bb_std_lang.as(c_sImage.class, m_layerCity.p_FindByTag("243",-2,0,0));
        m_imgLeftMap.p_SetTouchable(true, false);
        m_imgLeftMap.p_SetEventDelegate(this,0);
        m_imgRightMap.p_SetTouchable(true, false);
        m_imgRightMap.p_SetEventDelegate(this,0);


        // Measured here, after the buttons are found and before p_ResetUIPos shifts any of them,
        // so it reflects the layout spacing.
        m_leftbtnOffY=(int)(m_btnTask.p_Y() - m_btnFirstRecharge.p_Y());

        //CloudLayer效果
        m_imgBgCloud = new c_sImage().m_sImage_new();
        m_imgBgCloud.p_Create5(m_layerCloud,0,0,m_imgresfile,"citybg",0,false);
        m_imgBgCloud.p_SetScale(3.35f,3.35f);
        m_imgBgCloud.p_SetHandle3(2);
        //天空 云层
        m_imgBgCloud.p_SetTouchable(true,false);
        m_imgBgCloud.p_SetEventDelegate(this,0);

        //播放太阳effect
        m_aniLight = new c_sSprite().m_sSprite_new();
        m_aniLight.p_Create11(m_layerCity, (int)(bb_display.g_Display.p_Width()/2.0f), (int)(bb_display.g_Display.p_Height()/2.0f), m_aniresfile, "yangguang","");
        m_aniLight.p_SetAction("action",true);
        m_aniLight.p_SetBlend(1);

        //初始化建筑信息
        p_CreateBuild(m_layerBattle,0,10000);
        p_CreateBuild(m_layerRob,1,10001);
        p_CreateBuild(m_layerGuild,2,10002);
        p_CreateBuild(m_layerArena,3,10003);
        p_CreateBuild(m_layerGeneral,4,10004);
        p_CreateBuild(m_layerTower,5,10005);
        p_CreateBuild(m_layerMelting,6,10006);
        p_CreateBuild(m_layerPlay,7,10007);
        p_CreateBuild(m_layerRecruit,8,10008);
        p_CreateBuild(m_layerAstrology,9,10009);


        //设定按钮点击事件
        p_ResetBtnEvent(m_btnFirstRecharge,10010);
        p_ResetBtnEvent(m_btnTask,10011);
        p_ResetBtnEvent(m_btnFuli,10013);
        p_ResetBtnEvent(m_btnMail,10012);
        p_ResetBtnEvent(m_btnMoney,10014);
        p_ResetBtnEvent(m_btnCP,10015);
        p_ResetBtnEvent(m_btnFood,10016);
        p_ResetBtnEvent(m_btnMainUp,10017);
        p_ResetBtnEvent(m_btnMainDown,10018);
        p_ResetBtnEvent(m_btnHero,10019);
        p_ResetBtnEvent(m_btnBag,10020);
        p_ResetBtnEvent(m_btnActivity,10021);
        p_ResetBtnEvent(m_btnShop,10022);
        p_ResetBtnEvent(m_btnFriend,10023);
        p_ResetData();

        //设定主界面：默认展开
        p_SetMainState(10018);

        //头像
        m_iconHead = new c_sImage().m_sImage_new();
        // The head icon is built from the FaceId property, centred in the head layer, and tagged
        // 10024 so a click opens the player-info form.
        m_iconHead.p_Create2(this.m_layerCharHead,0,0,bb_base_scene.g_basePublic.p_GetFaceFile(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("FaceId")) );
        m_iconHead.p_X2(this.m_layerCharHead.m__width/2.0f);
        m_iconHead.p_Y2(this.m_layerCharHead.m__height/2.0f);
        m_iconHead.m_Tag = "10024";
        m_iconHead.p_SetTouchable(true, false);
        m_iconHead.p_SetEventDelegate(this,0);



        //战斗力
        m_textfightval.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Combat")));


        //首充按钮特效
        m_effectFirstRecharge = new c_sSprite().m_sSprite_new();
        // The effect sprite is placed at the first-recharge button's position in the same parent.
        // It must exist before p_ResetUIPos, because hiding or showing that button also hides or
        // shows this sprite.
        m_effectFirstRecharge.p_Create11(m_btnFirstRecharge.p_Parent(), (int)m_btnFirstRecharge.p_X(), (int)m_btnFirstRecharge.p_Y(), m_aniresfile, "shouchong_tb","");
        m_effectFirstRecharge.p_SetAction("action",true);

        //调整界面按钮位置
        p_ResetUIPos();
        //标记游戏已开始
        bb_base_scene.g_game.m_isStarGame=true;
        return 0;
    }

    @Override
    public final int p_OnSceneLostFocus(c_sObject _psender){
        // Only numeric tags are looked up. Non-building numbers, such as button ids, find no tip
        // and change nothing.
        if ((_psender!=null) && (bb_.g_IsNumString(_psender.m_Tag))){
            c_sBuildTips _buildInfo=m_buildMap.p_Get2(bb_std_lang._StringToInteger(_psender.m_Tag.trim()));
            if (_buildInfo!=null){
                _buildInfo.p_SetClick2(false);
            }
        }
        return 0;
    }

    @Override
    public final int p_OnSceneFocus(c_sObject _psender){
        // Marks the focused building tip as clicked. p_OnSceneLostFocus clears the mark with
        // false.
        if ((_psender!=null) && (bb_.g_IsNumString(_psender.m_Tag))){
            c_sBuildTips _buildInfo=m_buildMap.p_Get2(bb_std_lang._StringToInteger(_psender.m_Tag.trim()));
            if (_buildInfo!=null){
                _buildInfo.p_SetClick2(true);
            }
        }
        return 0;
    }

    @Override
    public final int p_OnSceneClick(c_sObject _psender, float _x, float _y){
        String tag="";
        c_List30 data;
        //700毫秒内不重复响应点击
        if (NativeTime.GetTickCount()<(m__click_tick+700)){
            return 0;
        }
        m__click_tick=NativeTime.GetTickCount();

        tag=_psender.m_Tag;
        if (tag.compareTo("10000")==0){
            p_ChangeScene3(10);//战斗
        }else if (tag.compareTo("10001")==0){
            // Feature buildings check a module open level first. A positive level above the
            // player's level shows a message naming that level instead of opening the feature.
            int lv= bb_base_scene.g_basePublic.p_IsOpenModule("Raiders");
            if (lv>0&& bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lv){
                String _temp="夺宝功能需要"+String.valueOf(lv)+"级开放";
                bb_base_scene.g_game.p_ShowMessage(_temp,false,2000);
            }else{
                p_ChangeScene3(11);//夺宝
            }
        }else if (tag.compareTo("10002")==0){
            int lv= bb_base_scene.g_basePublic.p_IsOpenModule("Guild");//公会
            if (lv>0&& bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lv){
                String _temp="公会功能需要"+String.valueOf(lv)+"级开放";
                bb_base_scene.g_game.p_ShowMessage(_temp,false,2000);
            }else{
                // A GuildId of 0 opens the guild form sized to the screen. Otherwise the code
                // switches to scene 14.
                if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("GuildId")==0){
                    //没有公会，则弹出加入，创建公会
                    bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"guild_form",(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),13,1 ,true,false,null,true);
                }else{
                    p_ChangeScene3(14);
                }
            }
        }else if (tag.compareTo("10003")==0){
            int lv= bb_base_scene.g_basePublic.p_IsOpenModule("Pvp");
            if (lv>0&& bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lv){
                String _temp="竞技场功能需要"+String.valueOf(lv)+"级开放";
                bb_base_scene.g_game.p_ShowMessage(_temp,false,2000);
            }else{
                p_ChangeScene3(13);//竞技场
            }
        }else if (tag.compareTo("10004")==0){
            // The famous-general building is gated by an API open level rather than a module
            // level.
            int lv= bb_base_scene.g_basePublic.p_IsOpenApi("Gift/Donate");
            if (lv>0&& bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lv){
                String _temp="名将功能需要"+String.valueOf(lv)+"级开放";
                bb_base_scene.g_game.p_ShowMessage(_temp,false,2000);
            }else{
                bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"greatsoldier_form",-1,-1,21,1 ,true,false,null,true);
            }
        }else if (tag.compareTo("10005")==0){
            bb_base_scene.g_game.p_ShowMessage("爬塔功能暂未开放",false,2000);
        }else if (tag.compareTo("10006")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"smelting_form",-1,-1,17,1 ,true,false,null,true); //熔炼
        }else if (tag.compareTo("10007")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"activity_form",-1,-1,16,1 ,true,false,null,true);//活动
        }else if (tag.compareTo("10008")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"lottery_main_form",-1,-1,20,1 ,true,false,null,true);//招将
        }else if (tag.compareTo("10009")==0){
            int lv= bb_base_scene.g_basePublic.p_IsOpenModule("Star");
            if (lv>0&& bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<lv){
                String _temp="占星功能需要"+String.valueOf(lv)+"级开放";
                bb_base_scene.g_game.p_ShowMessage(_temp,false,2000);
            }else{
                bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"horoscrope_form",-1,-1,22,1 ,true,false,null,true);//占星
            }
        }else if (tag.compareTo("10010")==0){
            //首充
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"first_recharge_form",-1,-1,29,1 ,true,false,null,true);
        }else if (tag.compareTo("10011")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"task_form",(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),11,1 ,true,false,null,true);//任务
        }else if (tag.compareTo("10013")==0){
            bb_base_scene.g_game.p_ShowMessage("福利功能暂未开放",false,2000);

        }else if (tag.compareTo("10012")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"email_form",-1,-1,26,1 ,true,false,null,true);//邮件
        }else if (tag.compareTo("10014")==0){//购买金币
            //创建数据项
            data = new c_List30().m_List_new();
            data.p_AddLast30(1);//1购买金币
            //创建窗口
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3 ,true,false,data,true);
        }else if (tag.compareTo("10015")==0){//充值档位选择
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"recharge_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),28,3 ,true,false,null,true);
        }else if (tag.compareTo("10016")==0){//购买体力
            //创建数据项
            data = new c_List30().m_List_new();
            data.p_AddLast30(2);//2购买体力
            //创建窗口
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3 ,true,false,data,true);
        }else if (tag.compareTo("10017")==0){
            p_SetMainState(10017);//收起主界面
        }else if (tag.compareTo("10018")==0){
            p_SetMainState(10018);//展开主界面
        }else if (tag.compareTo("10019")==0){
            //清除新手引导提示
            bb_base_scene.g_game.m_guideScene.p_ClearGuideMask();
            bb_base_scene.g_game.m_guideScene.p_ClearGuideCat();

            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"hero_setposition_form",-1,-1,1,1 ,true,false,null,true);
        }else if (tag.compareTo("10020")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"package_form",0,0,9,1 ,true,false,null,true);
        }else if (tag.compareTo("10021")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"operation_activities_form",-1,-1,30,1 ,true,false,null,true);//运营活动
        }else if (tag.compareTo("10022")==0){
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"game_shop_form",-1,-1,25,1 ,true,false,null,true);//商店

        }else if (tag.compareTo("10023")==0){
            bb_base_scene.g_game.p_ShowMessage("好友功能暂未开放",false,2000);

        }else if (tag.compareTo("10024")==0){
            // 10024 is the tag given to the head icon in p_OnSceneResourceQueueLoaded.
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"playerinfo_form",-1,-1,23,1 ,true,false,null,true);
        }

        return 0;
    }

    //城市主界面
    //-------------------------------------------------------------------------------------------------------------------------------
    //刷新数据
    public final int p_SetData(String _key, int _value){
        if (_key.compareTo("Coin")==0){
            if (m_labCoin!=null) {
                m_labCoin.p_Text2(p_Int2Str(_value));
            }
        }else if (_key.compareTo("Gold")==0){
            if (m_labGold!=null) {
                m_labGold.p_Text2(p_Int2Str(_value));
            }
        }else if (_key.compareTo("AP")==0){
            if (m_labAP!=null) {
                m_labAP.p_Text2(String.valueOf(_value)+"<"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Max) );
            }
        }else if (_key.compareTo("Lv")==0){
            if (m_labCharLevel!=null){
                m_labCharLevel.p_Text2(String.valueOf(_value));
            }
        }else if (_key.compareTo("Exp")==0){
            // The experience bar uses the value passed in, but the cap comes from the Lv stored in
            // GameProperty. If the level changes, the new level needs to be stored before the Exp
            // update is sent.
            int maxexp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")+1);
            if (maxexp<=0){
                m_barCharExp.p_Progress2(100.0f);
            }else{
                m_barCharExp.p_Progress2((float)(_value*100/maxexp));
            }
        }else if (_key.compareTo("Combat")==0){
            m_textfightval.p_Text2(String.valueOf(_value));
        }
        return 0;
    }
}
