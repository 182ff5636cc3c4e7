/*
 * Builds the settings form from a layout file, plus a separate panel for redeeming gift codes.
 * UIInit finds widgets by name, sets a Tag on each and routes their clicks here, where OnUIClick
 * dispatches on the Tag string. The music button flips the stored BGM_CLOSE record between 0 and 1
 * and saves it, then applies sound and label. Redeeming shows a waiting state and sends the code
 * to the network, and OnRecvChangeGift ends the wait. UIInit must run before any click, since the
 * click handlers use fields it fills.
 */
package com.jalmeno.mjdld;

class c_sSystemSetting extends c_gBaseForm {
	c_sButton m_open_music;
	c_sLabel m_open_music_text;
	c_sButton m_exchange_gift;
	c_sButton m_exchage_user;
	c_sButton m_notic_btn;
	c_sLayer m_btn_layer;
	c_sLayer m_exchange_gift_layer;
	c_sTextfield m_inputText;
	c_sSystemSetting(){
		this.m_open_music=null;
		this.m_open_music_text=null;
		this.m_exchange_gift=null;
		this.m_exchage_user=null;
		this.m_notic_btn=null;
		this.m_btn_layer=null;
		this.m_exchange_gift_layer=null;
		this.m_inputText=null;
	}
	public final c_sSystemSetting m_sSystemSetting_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * The wait ends whether the claim succeeded or failed. The input is cleared only on success,
	 * so a rejected code stays for editing.
	 */
	public final int p_OnRecvChangeGift(boolean t__issuccess,String t__award){
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		if(t__issuccess==true){
			bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t__award,"兑换奖励",false,true);
			this.m_inputText.p_Text2("");
		}
		return 0;
	}
	public final int p_OnUIClick(c_sObject t_sender){
		if(t_sender.m_Tag.compareTo("btn_duihuan")==0){
			// An empty code sends nothing and shows no waiting state.
			if(this.m_inputText.p_Text().length()!=0){
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
				bb_base_scene.g_gamenet.p_SendActiveClaim(this.m_inputText.p_Text());
			}
		}else{
			if(t_sender.m_Tag.compareTo("open_music")==0){
				// 1 minus the value flips it, e.g. 0 becomes 1. The record is saved before the new
				// value is applied.
				bb_base_scene.g_gamerecord.p_SetIntValue("BGM_CLOSE",1-bb_base_scene.g_gamerecord.p_GetIntValue("BGM_CLOSE"),0);
				bb_base_scene.g_gamerecord.p_Save2();
				this.p_SetSoundEnable2(bb_base_scene.g_gamerecord.p_GetIntValue("BGM_CLOSE"));
			}else{
				if(t_sender.m_Tag.compareTo("exchange_gift")==0){
					this.p_ShowExchangeGift(true);
				}else{
					if(t_sender.m_Tag.compareTo("exchage_user")==0){
						bb_base_scene.g_basePublic.p_ChangeAccount();
					}else{
						if(t_sender.m_Tag.compareTo("notic_btn")==0){
							bb_base_scene.g_game.m_messageScene.p_ShowNotice(bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_title,bb_base_scene.g_baseCfgInfo.m_noticeCfg.m_text);
						}else{
							// Taps on the transparent full-screen mask close the redeem panel.
							if(t_sender.m_Tag.compareTo("mask_layer")==0){
								this.p_ShowExchangeGift(false);
							}else{
								if(t_sender.m_Tag.compareTo("fangchenmi")==0){
								}else{
									if(t_sender.m_Tag.compareTo("realname")==0){
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * The redeem panel is a separate layer created in UIInit, so it is discarded here.
	 */
	public final int p_OnUIDiscard(){
		if(this.m_exchange_gift_layer!=null){
			this.m_exchange_gift_layer.p_Discard();
		}
		return 0;
	}
	public final int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"systemsetting_form","system_setting_1.json",true);
		return 0;
	}
	public final int p_OnUIUpdate(){
		return 0;
	}
	/**
	 * Only 0 enables sound; the label then offers the opposite action. Any other value disables
	 * sound.
	 */
	public final int p_SetSoundEnable2(int t__ret){
		if(t__ret==0){
			this.m_open_music_text.p_Text2("关闭音乐");
			bb_base_scene.g_baseRes.m_mediamgr.p_SetSoundEnable(true);
		}else{
			this.m_open_music_text.p_Text2("开启音乐");
			bb_base_scene.g_baseRes.m_mediamgr.p_SetSoundEnable(false);
		}
		return 0;
	}
	public final int p_ShowExchangeGift(boolean t__isShow){
		if(t__isShow){
			this.m_exchange_gift_layer.p_Show();
		}else{
			this.m_exchange_gift_layer.p_Hide();
		}
		return 0;
	}
	/**
	 * The main panel and the redeem panel come from the same layout file, and both are centred at
	 * half the display width and height.
	 */
	public final int p_UIInit(String t_name){
		this.m_ui_layer.p_CreateUI2(this,"system_setting_1.json","Panel_1",this,true);
		this.m_ui_layer.p_X2((float)bb_display.g_Display.p_Width()*0.5f);
		this.m_ui_layer.p_Y2((float)bb_display.g_Display.p_Height()*0.5f);
		this.m_closeButton=bb_std_lang.as(c_sButton.class,this.m_ui_layer.p_FindByName("bt_close",-2,0,0));
		this.m_open_music=bb_std_lang.as(c_sButton.class,this.m_ui_layer.p_FindByName("btn_open_music",-2,0,0));
		this.m_open_music_text=bb_std_lang.as(c_sLabel.class,this.m_ui_layer.p_FindByName("txt_open_music",-2,0,0));
		this.m_exchange_gift=bb_std_lang.as(c_sButton.class,this.m_ui_layer.p_FindByName("btn_exchange",-2,0,0));
		this.m_exchage_user=bb_std_lang.as(c_sButton.class,this.m_ui_layer.p_FindByName("Button_31",-2,0,0));
		this.m_notic_btn=bb_std_lang.as(c_sButton.class,this.m_ui_layer.p_FindByName("btn_notice",-2,0,0));
		this.m_btn_layer=bb_std_lang.as(c_sLayer.class,this.m_ui_layer.p_FindByName("btn_layer_real",-2,0,0));
		// The layer holding the two extra buttons is hidden, but their tags and delegates are
		// still set.
		this.m_btn_layer.p_Hide();
		c_sButton t_fangchenmi=bb_std_lang.as(c_sButton.class,this.m_btn_layer.p_FindByName("btn_chenmi",-2,0,0));
		t_fangchenmi.m_Tag="fangchenmi";
		t_fangchenmi.p_SetEventDelegate(this,0);
		c_sButton t_realname=bb_std_lang.as(c_sButton.class,this.m_btn_layer.p_FindByName("btn_real_name",-2,0,0));
		t_realname.m_Tag="realname";
		t_realname.p_SetEventDelegate(this,0);
		this.m_exchange_gift_layer=(new c_sLayer()).m_sLayer_new();
		this.m_exchange_gift_layer.p_CreateUI2(this,"system_setting_1.json","Panel_66",this,true);
		this.m_exchange_gift_layer.p_X2((float)bb_display.g_Display.p_Width()*0.5f);
		this.m_exchange_gift_layer.p_Y2((float)bb_display.g_Display.p_Height()*0.5f);
		this.m_inputText=bb_std_lang.as(c_sTextfield.class,this.m_exchange_gift_layer.p_FindByName("input_text",-2,0,0));
		c_sLayer t_mask_layer=bb_std_lang.as(c_sLayer.class,this.m_exchange_gift_layer.p_FindByName("mask_layer",-2,0,0));
		c_sRectangle t_waiting_mask=(new c_sRectangle()).m_sRectangle_new();
		t_waiting_mask.m_Tag="mask_layer";
		// The mask covers the whole display at alpha 0, so it is invisible yet still takes
		// touches.
		t_waiting_mask.p_Create8(t_mask_layer,0.0f,0.0f,(float)bb_display.g_Display.p_Width(),(float)bb_display.g_Display.p_Height());
		t_waiting_mask.p_SetHandle3(1);
		t_waiting_mask.p_SetColor4(0.0f,0.0f,0.0f);
		t_waiting_mask.p_Alpha2(0.0f);
		t_waiting_mask.p_SetTouchable(true,false);
		t_waiting_mask.p_SetEventDelegate(this,0);
		// The redeem panel starts hidden until the exchange button opens it.
		this.p_ShowExchangeGift(false);
		c_sButton t_btn_duihuan=bb_std_lang.as(c_sButton.class,this.m_exchange_gift_layer.p_FindByName("btn_exchage",-2,0,0));
		this.m_open_music.m_Tag="open_music";
		this.m_exchange_gift.m_Tag="exchange_gift";
		this.m_exchage_user.m_Tag="exchage_user";
		this.m_notic_btn.m_Tag="notic_btn";
		t_btn_duihuan.m_Tag="btn_duihuan";
		this.m_open_music.p_SetEventDelegate(this,0);
		this.m_exchange_gift.p_SetEventDelegate(this,0);
		this.m_exchage_user.p_SetEventDelegate(this,0);
		this.m_notic_btn.p_SetEventDelegate(this,0);
		t_btn_duihuan.p_SetEventDelegate(this,0);
		// Sets the label and sound to match the stored setting when the form opens.
		this.p_SetSoundEnable2(bb_base_scene.g_gamerecord.p_GetIntValue("BGM_CLOSE"));
		this.p_Show();
		return 0;
	}
}
