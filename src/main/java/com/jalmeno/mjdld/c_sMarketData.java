/*
 * Forwards game analytics events to DataEyeModule and keeps the last reason string set by
 * p_SetLastReason so it can be read back later. Coin, stage and task reports skip or branch on
 * empty reasons and zero counts. p_OnGameEntered sends only the account fields that carry a value.
 * Every report method returns 0.
 */
package com.jalmeno.mjdld;

class c_sMarketData extends c_sEvent{
    String m_reason="";
    /**
     * Indexed by taskType, so the task methods need taskType from 0 to 5. The label is prefixed to
     * the id, so type 3 with id "12" gives "[Daily]12".
     */
    String[] m_taskTypeDes=new String[]{"[Guide]","[Main]","[Branch]","[Daily]","[Activity]","[Other]"};
    c_sMarketData(){
    }
    public final c_sMarketData m_sMarketData_new(){
        super.m_sEvent_new();
        return this;
    }
    public void p_Discard(){
    }
    public final String p_GetLastReason(){
        return m_reason;
    }
    public final int p_OnItemConsume(String id,String itemType,int count,String reason){
        DataEyeModule.DCItem_consume(id,itemType,count,reason);
        return 0;
    }
    public final int p_SetLastReason(String reason){
        m_reason=reason;
        return 0;
    }
    public final int p_OnIAPSuccess(float price,String currencyName,String iapId){
        DataEyeModule.DCVirtualCurrency_paymentSuccess1(price,currencyName,iapId);
        return 0;
    }
    public final int p_OnItemGet(String id,String itemType,int count,String reason){
        DataEyeModule.DCItem_get(id,itemType,count,reason);
        return 0;
    }
    public final int p_OnLoginSuccess(String accoundId){
        DataEyeModule.DCAccount_login(accoundId);
        return 0;
    }
    public final int p_OnStageBegin(String id){
        DataEyeModule.DCLevels_begin(id);
        return 0;
    }
    public final int p_OnStageFinish(String id,String failed_reason){
        // An empty failed_reason counts as completion; any other text reports a failure with that
        // reason.
        if(failed_reason.length()==0){
            DataEyeModule.DCLevels_complete(id);
        }else{

            DataEyeModule.DCLevels_fail(id,failed_reason);
        }
        return 0;
    }
    public final int p_OnCoinGain(String reason,String coinType,int coinNum,int restVal){
        // Events with an empty reason or a zero amount are not reported.
        if((reason.length()!=0) && (coinNum!=0)){
            DataEyeModule.DCCoin_gain(reason,coinType,coinNum,restVal);
        }
        return 0;
    }
    public final int p_OnCoinLost(String reason,String coinType,int coinNum,int restVal){
        if((reason.length()!=0) && (coinNum!=0)){
            DataEyeModule.DCCoin_lost(reason,coinType,coinNum,restVal);
        }
        return 0;
    }
    public final int p_OnTaskBegin(int taskType,String id){
        // The begin event also carries the raw taskType as a separate argument.
        DataEyeModule.DCTask_begin(m_taskTypeDes[taskType]+id,taskType);
        return 0;
    }
    public final int p_OnCoinUpdate(int coinNum,String coinType){
        if(coinNum!=0){
            DataEyeModule.DCCoin_setCoinNum(coinNum,coinType);
        }
        return 0;
    }
    /**
     * Zero or empty values are treated as unknown and not sent; a roleLevel of 0 or below is
     * skipped. c_sMarket calls this before its own reporting.
     */
    public int p_OnGameEntered(String serverId,String serverName,int gender,int age,int roleId,String roleName,int roleLevel){
        if(serverId.length()!=0){
            DataEyeModule.DCAccount_setGameServer(serverId);
        }
        if(gender!=0){
            DataEyeModule.DCAccount_setGender(gender);
        }
        if(age!=0){
            DataEyeModule.DCAccount_setAge(age);
        }
        if(roleLevel>0){
            DataEyeModule.DCAccount_setLevel(roleLevel);
        }
        return 0;
    }
    public final int p_OnTaskFinish(int taskType,String id,String failed_reason){
        if(failed_reason.length()==0){
            DataEyeModule.DCTask_complete(m_taskTypeDes[taskType]+id);
        }else{

            DataEyeModule.DCTask_fail(m_taskTypeDes[taskType]+id,failed_reason);
        }
        return 0;
    }
}
