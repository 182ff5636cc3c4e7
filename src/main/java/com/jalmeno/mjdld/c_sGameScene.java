/*
 * Base scene that turns framework callbacks into scene hooks: most final On* wrappers forward to a
 * matching OnScene* method that does nothing here. Per-frame work in OnUpdate runs only once the
 * scene is both loaded and entered. Scene change requests and finished resource loading turn on
 * the message scene's waiting state.
 */
package com.jalmeno.mjdld;

class c_sGameScene extends c_sScene{
	/**
	 * Stays -1 until a subclass sets it; the property handlers compare it against 6 and 13 to find
	 * the active scene.
	 */
	int m_sceneId=-1;
	c_sGameApp m_app=null;
	boolean m_isLoaded=false;
	boolean m_isEntered=false;
	/**
	 * Stays -1 until ChangeScene3 stores a requested target.
	 */
	int m_nextscene=-1;
	public final int p_SetWaitingState(boolean t__ret,boolean t__play_loading,float t__mask_alpha){
		bb_base_scene.g_game.m_messageScene.p_SetWaitingState(t__ret,t__play_loading,t__mask_alpha);
		return 0;
	}
	public final c_sGameScene m_sGameScene_new(){
		super.m_sScene_new();
		return this;
	}
	public boolean p_OnCanExit(){
		return true;
	}
	public int p_OnFirstShow(){
		return 0;
	}
	public final int p_OnKeyboardHide(){
		return 0;
	}
	public boolean p_OnUIMessageBox(boolean t__isOk,int t__boxId){
		return true;
	}
	public final boolean p_OnMessageBox(boolean t__isOk,int t__boxId){
		return p_OnUIMessageBox(t__isOk,t__boxId);
	}
	/**
	 * Only records the target and shows the waiting state with loading animation and mask alpha
	 * 0.5; no scene is switched here.
	 */
	public final int p_ChangeScene3(int t__sceneId){
		m_nextscene=t__sceneId;
		p_SetWaitingState(true,true,0.5f);
		return 0;
	}
	public int p_OnSceneAddChild(){
		return 0;
	}
	public final void p_OnAddChild(){
		p_OnSceneAddChild();
	}
	public int p_OnSceneDiscard(){
		return 0;
	}
	public final void p_OnDiscard(){
		p_OnSceneDiscard();
	}
	public int p_OnSceneRender(){
		return 0;
	}
	public final void p_OnRender(){
		p_OnSceneRender();
	}
	public final int p_OnGameUpdate(){
		return 0;
	}
	public int p_OnSceneUpdate(){
		return 0;
	}
	public final boolean p_Hit_Key_BACK(){
		// True when KeyHit reports a nonzero count for key code 416 or 27.
		return bb_input.g_KeyHit(416)!=0 || bb_input.g_KeyHit(27)!=0;
	}
	public boolean p_OnHitKeyBack(){
		return false;
	}
	/**
	 * A subclass consumes the back key by returning true from OnHitKeyBack; otherwise the market's
	 * exit dialog is offered. The result is 0 either way, so callers cannot tell whether the key
	 * was handled.
	 */
	public final int p_OnSystemKeyHit(){
		if(p_Hit_Key_BACK()){
			if(p_OnHitKeyBack()){
				return 0;
			}
			if(bb_base_scene.g_gmarket.p_OnGameExitDialog()){
				return 0;
			}
		}
		return 0;
	}
	public void p_OnUpdate(){
		// m_isLoaded is set by OnEnterFinish, while m_isEntered is never set in this class.
		if(m_isLoaded==false || m_isEntered==false){
			return;
		}
		// The tick is read once and passed to the network loop, which runs before the scene
		// updates and the back-key check.
		int t_nowTime=NativeTime.GetTickCount();
		if(bb_base_scene.g_gamenet!=null){
			bb_base_scene.g_gamenet.p_OnLoop(t_nowTime);
		}
		p_OnGameUpdate();
		p_OnSceneUpdate();
		p_OnSystemKeyHit();
	}
	public int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		return 0;
	}
	public final void p_OnEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		p_OnSceneEvent(t_sender,t_event,t_eventid);
	}
	public final int p_OnSceneSpriteEvent(c_sObject t_sender,String t_name,c_sBoneNode t_node){
		return 0;
	}
	public final void p_OnSpriteEvent(c_sObject t_sender,String t_name,c_sBoneNode t_node){
		p_OnSceneSpriteEvent(t_sender,t_name,t_node);
	}
	public int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		return 0;
	}
	public final void p_OnClick(c_sObject t_sender,float t_x,float t_y){
		p_OnSceneClick(t_sender,t_x,t_y);
	}
	public int p_OnSceneResourceQueueLoaded(String t_name){
		return 0;
	}
	public final void p_OnResourceQueueLoaded(String t_name){
		// The waiting state is turned on before the subclass hook runs.
		p_SetWaitingState(true,true,0.5f);
		p_OnSceneResourceQueueLoaded(t_name);
	}
	public int p_OnSceneLostFocus(c_sObject t_sender){
		return 0;
	}
	public final void p_OnLostFocus(c_sObject t_sender){
		p_OnSceneLostFocus(t_sender);
	}
	public int p_OnSceneFocus(c_sObject t_sender){
		return 0;
	}
	public final void p_OnFocus(c_sObject t_sender){
		p_OnSceneFocus(t_sender);
	}
	public int p_OnSceneBeginDrag(c_sObject t_sender){
		return 0;
	}
	public final void p_OnBeginDrag(c_sObject t_sender){
		p_OnSceneBeginDrag(t_sender);
	}
	public int p_OnSceneEndDrag(c_sObject t_sender,float t_x,float t_y,float t_x1,float t_y1){
		return 0;
	}
	public final void p_OnEndDrag(c_sObject t_sender,float t_x,float t_y,float t_x1,float t_y1){
		p_OnSceneEndDrag(t_sender,t_x,t_y,t_x1,t_y1);
	}
	public final int p_OnScenePress(c_sObject t_sender,float t_x,float t_y){
		return 0;
	}
	public final void p_OnPress(c_sObject t_sender,float t_x,float t_y){
		p_OnScenePress(t_sender,t_x,t_y);
	}
	public final int p_OnEnterFinish(){
		m_isLoaded=true;
		return 0;
	}
	public int p_UIReceiveMethod(c_List12 t_data){
		return 0;
	}
	public final int p_ReceiveMethod(c_List12 t_data){
		p_UIReceiveMethod(t_data);
		return 0;
	}
}
