/*
 * Supplies default market hooks that mostly return 0, false or an empty string, and holds the
 * recharge item list. p_OnGameConfigLoaded passes m_IAPConfigFn to p_IAPLoad, which reads the
 * "Recharge" array of that JSON file into m_IAPItemList. p_IAPItemCfg looks items up by id, and
 * p_Discard runs p_IAPRelease, which empties the list and sets it to null.
 */
package com.jalmeno.mjdld;

class c_sMarketBase extends c_sMarketData{
    String m_IAPConfigFn="";
    int m_Rmb2GoldRate=10;
    int m_FRechargeMultiple=1;
    int m_LOADING_BG_CNT=3;
    String m_LOGO_FILE="";
    c_List20 m_IAPItemList=new c_List20().m_List_new();
    boolean m_LOGO_FITSCALE=false;
    int m_MonthCardPrice=250;
    int m_MonthCardDayAward=120;
    String m__market_text="";

    c_sMarketBase(){
    }
    public final c_sMarketBase m_sMarketBase_new(){
        super.m_sMarketData_new();
        return this;
    }

    public int p_OnGameInit(){
        return 0;
    }
    public final boolean p_GotoMarketLogoScene(){
        boolean ret=false;
        // An empty m_LOGO_FILE skips the logo scene and returns false; otherwise the game changes
        // to scene -1 and returns true.
        if(m_LOGO_FILE.length() !=0 ){
            bb_base_scene.g_game.p_ChangeScene2(-1,false);
            ret=true;
        }
        return ret;
    }
    public final int p_IAPRelease(){
        c_Enumerator13 obj_it=m_IAPItemList.p_ObjectEnumerator();
        while(obj_it.p_HasNext()){
            obj_it.p_NextObject();
        }
        m_IAPItemList.p_Clear2();
        // After release the list is null, so p_IAPLoad and p_IAPItemCfg cannot be used on this
        // object again.
        m_IAPItemList=null;
        return 0;
    }
    @Override public final void p_Discard(){
        p_IAPRelease();
        super.p_Discard();
    }
    public final void p_OnClick(c_sObject sender,float x,float y){
    }
    public boolean p_OnGameExitDialog(){
        return false;
    }
    public int p_OnChangeAccount(){
        return 0;
    }
    public final int p_IAPLoad(String fn){
        c_JSONObject json_obj=null;
        c_JSONArray objJsons=null;
        // An empty file name loads nothing. Entries are appended to the existing list, so loading
        // the same file again adds a second copy of each item.
        if(fn.length() !=0 ){
            m__market_text=bb_app.g_LoadString(fn);
            if(m__market_text.length() ==0 ){
                bb_std_lang.error("["+fn+"] load failed.");
            }else{
                json_obj=bb_std_lang.as(c_JSONObject.class,(c_JSONData.m_ReadJSON(m__market_text)));
                objJsons=bb_std_lang.as(c_JSONArray.class,(json_obj.p_GetItem("Recharge")));
                if(objJsons== null){
                    bb_std_lang.error("["+fn+"] File Error");
                }else{
                    c_Enumerator7 obj_it=objJsons.p_ObjectEnumerator();
                    while(obj_it.p_HasNext()){
                        json_obj=bb_std_lang.as(c_JSONObject.class,(obj_it.p_NextObject()));
                        c_sIAPItemCfg objCfg=new c_sIAPItemCfg().m_sIAPItemCfg_new();
                        // Missing keys fall back to defaults: Id "0", an empty Price, Val 0 and
                        // PicIdx -1.
                        objCfg.m_Id=json_obj.p_GetItem2("Id","0");
                        objCfg.m_Name=json_obj.p_GetItem2("Name","???水晶");
                        objCfg.m_Price=json_obj.p_GetItem2("Price","");
                        objCfg.m_Val=json_obj.p_GetItem3("Val",0);
                        objCfg.m_PicIdx=json_obj.p_GetItem3("PicIdx",-1);
                        m_IAPItemList.p_AddLast20(objCfg);
                    }
                }
            }
        }
        return 0;
    }
    public final int p_OnGameConfigLoaded(){

        p_IAPLoad(m_IAPConfigFn);
        return 0;
    }
    public final String p_LoginScenePreLoadFns(){
        return "";
    }
    public final int p_OnLoginSceneDiscard(c_sLoginScene loginScene){
        return 0;
    }
    public int p_OnLoginSceneEnter(c_sLoginScene loginScene){
        return 0;
    }
    public final int p_OnLoginSceneInit(c_sLoginScene loginScene){
        return 0;
    }
    public String p_LiveUpdateUrlParams(){
        return "";
    }
    public final c_sIAPItemCfg p_IAPItemCfg(String id){
        c_Enumerator13 obj_it=m_IAPItemList.p_ObjectEnumerator();
        c_sIAPItemCfg cfg=null;
        // Scans from the head of the list and returns the first item whose id exactly equals id,
        // or null when no item matches.
        while(!(cfg==null) || obj_it.p_HasNext()){
            cfg=obj_it.p_NextObject();
            if(cfg.m_Id.compareTo(id)==0){
                return cfg;
            }
            cfg=null;
        }
        return null;
    }
    public int p_OnIAPItemBuy(String id,int count){
        return 0;
    }
}
