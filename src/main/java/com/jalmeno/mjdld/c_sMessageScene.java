/*
 * Hosts the short-lived overlays drawn above the current game scene: toast messages, a waiting
 * mask with a loading sprite, modal message boxes, item, hero and equipment tip panels, notice and
 * no-gold prompts, a talent popup, a scrolling marquee banner and an animated fight-value counter.
 * When the scene is added it queues its layout files, and once a queue finishes it builds the
 * upgrade animation and raises its own z order. Widgets report back through OnClick and OnEvent,
 * which branch on the sender's Tag string, so each Show method must set tags that match those
 * branches. Each Show method stores what it builds in a field, and the matching Close method
 * discards it. OnUpdate runs every frame: it recovers AP and EP at most every 500 ms, steps the
 * fight counter every 20 ms, and once a second drives the marquee queue and the mail timers.
 */
package com.jalmeno.mjdld;

class c_sMessageScene extends c_sScene{
	/**
	 * The current toast from ShowMessage. Each call replaces it, so at most one toast layer is
	 * referenced at a time.
	 */
	c_sLayer m_messagelayer=null;
	/**
	 * The overlay layer, the full-screen mask tagged "9999" and the loading sprite below it are
	 * each built once by SetWaitingState and then only shown, hidden or faded.
	 */
	c_sLayer m_overlayLayer=null;
	c_sRectangle m_waitingMask=null;
	c_sSprite m_loadsprite=null;
	c_sCocoStudioAnimation m_anires=null;
	/**
	 * Set to true by OnResourceQueueLoaded after any queue finishes, together with the creation of
	 * m_anires.
	 */
	boolean m_isLoaded=false;
	/**
	 * The item row layers built by ShowItemTips. CloseItemTips discards each one and then clears
	 * the list.
	 */
	c_List28 m_itemlayerList=new c_List28().m_List_new();
	c_sLayer m_itemTipsLayer=null;
	c_sLayer m_scrollLayer=null;
	c_sLayer m_messboxLayer=null;
	/**
	 * The description labels created by ShowEquipTips and ShowUsuallyTips. CloseUsuallyTips
	 * discards each label and clears the list, and OnDiscard sets the list to null.
	 */
	c_List29 m_infoList=new c_List29().m_List_new();
	/**
	 * A shared scratch array that OnClick (tag parts), ShowMessageBox (content lines) and OnUpdate
	 * (marquee parts) each overwrite, so it only ever holds the latest split.
	 */
	String[] m__text=bb_std_lang.emptyStringArray;
	c_sLayer m_noticeLayer=null;
	c_sLayer m_nogoldLayer=null;
	c_sLayer m_usuallyTipsLayer=null;
	/**
	 * When non-null, this receives message box answers in OnClick instead of the game scene.
	 * CloseMessBox resets it to null.
	 */
	c_gBaseForm m_parentForm=null;
	c_sRectangle m_maskRect=null;
	c_sLayer m_talentLayer=null;
	/**
	 * The comma-separated arguments taken from a "Pvp" marquee. They are substituted into the
	 * language template by OnUpdate.
	 */
	String[] m__marqueeArr=bb_std_lang.emptyStringArray;
	/**
	 * The tick of the last marquee play. Zero means nothing has played yet, which lets the first
	 * marquee play without waiting for its spacing.
	 */
	int m__lastPlayTick=0;
	int m_changeval_before=0;
	/**
	 * Discards any previous toast, then builds a centred layer holding a half-transparent black
	 * band (screen-wide, a quarter of the screen high) behind a large-font label. With t__ismask
	 * the layer is made touchable with this scene as delegate. With t__time above zero the layer
	 * waits that long and then discards itself; with zero or less it stays until the next call or
	 * the scene's discard. Always returns 0.
	 */
	public final int p_ShowMessage(String t__text,boolean t__ismask,int t__time){
		if(m_messagelayer!=null){
			// The old layer may already have discarded itself after its timed wait, because the
			// field still references it; checking m__discard avoids discarding it twice.
			if(m_messagelayer.m__discard==false){
				m_messagelayer.p_Discard();
			}
			m_messagelayer=null;
		}
		m_messagelayer=bb_display.g_Display.p_NewLayer2(this,0);
		m_messagelayer.p_X2(bb_display.g_Display.p_Width()/2.0f);
		m_messagelayer.p_Y2(bb_display.g_Display.p_Height()/2.0f);
		m_messagelayer.p_SetHandle3(1);
		if(t__ismask){
			m_messagelayer.p_SetTouchable(true,false);
			m_messagelayer.p_SetEventDelegate(this,0);
		}
		c_sRectangle t_messagerect=new c_sRectangle().m_sRectangle_new();
		// The band has the same centre as the layer and spans the full width, so the label in
		// front of it sits in the middle of a dark strip.
		t_messagerect.p_Create8(m_messagelayer,bb_display.g_Display.p_Width()/2.0f,bb_display.g_Display.p_Height()/2.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height()/4.0f);
		t_messagerect.p_SetHandle3(1);
		t_messagerect.p_SetColor4(0.0f,0.0f,0.0f);
		t_messagerect.p_Alpha2(0.500000f);
		c_sLabel t_message=new c_sLabel().m_sLabel_new();
		t_message.p_Create9(m_messagelayer,(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),bb_base_scene.g_game.m_fontL,t__text,-1,-1);
		t_message.p_SetHandle3(1);
		if(t__time>0){
			// SetFinishDiscard makes the layer remove itself when the wait ends. m_messagelayer
			// keeps pointing at it, and the next ShowMessage handles that case.
			m_messagelayer.p_TransWait(t__time).p_SetFinishDiscard(0);
		}
		return 0;
	}
	/**
	 * Runs only the base scene setup. Every display object here is built later and on demand by
	 * the Show methods or the resource callback.
	 */
	public final c_sMessageScene m_sMessageScene_new(){
		super.m_sScene_new();
		return this;
	}
	/**
	 * Queues, under the name "messagescene", the layout files the Show methods build from, the
	 * marquee background and the upgrade animation. OnResourceQueueLoaded runs when the queue is
	 * done.
	 */
	@Override
	public final void p_OnAddChild(){
		bb_resourcequeue.g_CreateResourceQueue(this,"messagescene","ItemTips_1.json,publictips_1.json,messagebox_1.json,skill_message_1.json,fight_map/marquee_bg.png,scene_ani/shengjiqianghua_qh.json",true);
	}
	/**
	 * Does nothing until the base game resources report finished, so earlier calls are dropped
	 * without effect. On first use it lazily creates the overlay layer, the mask and the loading
	 * sprite. With t__ret true it shows the overlay, fades the mask to t__mask_alpha over 100 ms,
	 * and shows or hides the sprite according to t__play_loading. With false it hides everything
	 * and sets the mask alpha to 0, so the next show fades in from transparent. t__mask_alpha is
	 * ignored when t__ret is false.
	 */
	public final int p_SetWaitingState(boolean t__ret,boolean t__play_loading,float t__mask_alpha){
		if(bb_base_scene.g_baseRes!=null && bb_base_scene.g_baseRes.m_gameRes!=null && bb_base_scene.g_baseRes.m_gameRes.m__finish){
			if(m_overlayLayer==null){
				m_overlayLayer=bb_display.g_Display.p_NewScrollLayer2(this,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
				m_overlayLayer.p_SetDragable(true,false);
			}
			if(m_waitingMask==null){
				m_waitingMask=new c_sRectangle().m_sRectangle_new();
				// OnEvent and OnClick both recognise the mask by the tag "9999". It drives the
				// queued scene change, and a tap on it closes a button-less item tip.
				m_waitingMask.m_Tag="9999";
				m_waitingMask.p_Create8(m_overlayLayer,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
				m_waitingMask.p_SetHandle3(2);
				m_waitingMask.p_SetColor4(0.0f,0.0f,0.0f);
				m_waitingMask.p_Alpha2(0.500000f);
				m_waitingMask.p_SetTouchable(true,false);
				// With this scene as delegate, taps and events on the mask reach OnClick and
				// OnEvent.
				m_waitingMask.p_SetEventDelegate(this,0);
			}
			if(m_loadsprite==null){
				m_loadsprite=new c_sSprite().m_sSprite_new();
				m_loadsprite.p_Create11(m_overlayLayer,(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),bb_base_scene.g_baseRes.m_aniRes,"loading","");
				m_loadsprite.p_SetAction("action",true);
			}
			if(t__ret){
				m_overlayLayer.p_Show();
				// Registers this scene for the fade's events. OnEvent reacts to event id 13 from
				// the sender tagged "9999" by running a queued scene change.
				m_waitingMask.p_TransAlpha(t__mask_alpha,100,true).p_SetEvent5(this);
				if(t__play_loading){
					m_loadsprite.p_Show();
				}else{
					m_loadsprite.p_Hide();
				}
				bb_.g_WriteLog("SetWaitingState.....True",false);
			}else{
				// Hiding does not remove the objects. They stay in their fields, so later calls
				// skip creation and only toggle visibility.
				m_loadsprite.p_Hide();
				m_overlayLayer.p_Hide();
				m_waitingMask.p_Alpha2(0.000000f);
				bb_.g_WriteLog("SetWaitingState.....False",false);
			}
		}
		return 0;
	}
	/**
	 * Called once for each finished resource queue. For "loadheros" it initialises the open hero
	 * position form's list and hides the form manager's loading state. For every queue name,
	 * "messagescene" included, it rebuilds the upgrade animation used by the fight counter, sets z
	 * order 1 and marks the scene loaded.
	 */
	@Override
	public final void p_OnResourceQueueLoaded(String t_name){
		if(t_name.compareTo("loadheros")==0){
			// The form is looked up by name and cast. When it is not open the cast yields null and
			// the hero list step is skipped.
			c_gHeroSetPositionForm t_form=bb_std_lang.as(c_gHeroSetPositionForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form"));
			if(t_form!=null){
				t_form.p_InitHeroList("list_init");
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
			}
		}
		// A new animation resource replaces any earlier one each time a queue finishes.
		m_anires=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
		m_anires.p_Add3("scene_ani/shengjiqianghua_qh.json");
		p_SetZOrder(1);
		m_isLoaded=true;
	}
	/**
	 * Discards every row layer, clears the list, then discards and nulls the panel. ShowItemTips
	 * can therefore call it first without harm, and a repeat call finds nothing to do. It does not
	 * hide the waiting mask; OnClick follows it with SetWaitingState(false, ...).
	 */
	public final int p_CloseItemTips(){
		c_Enumerator16 t_=m_itemlayerList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLayer t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_itemlayerList.p_Clear2();
		if(m_itemTipsLayer!=null){
			m_itemTipsLayer.p_Discard();
			m_itemTipsLayer=null;
		}
		return 0;
	}
	/**
	 * Tears down what this scene built, in this order: item tips, the marquee label, image and
	 * layer, the message box layers, the loading sprite, the mask, the overlay, and finally the
	 * toast. The info list is then set to null.
	 */
	@Override
	public final void p_OnDiscard(){
		p_CloseItemTips();
		if(m_marText!=null){
			m_marText.p_Discard();
		}
		if(m_marqueeImg!=null){
			m_marqueeImg.p_Discard();
		}
		if(m_marqueeLayer!=null){
			m_marqueeLayer.p_Discard();
		}
		if(m_scrollLayer!=null){
			m_scrollLayer.p_Discard();
		}
		if(m_messboxLayer!=null){
			m_messboxLayer.p_Discard();
		}
		if(m_loadsprite!=null){
			m_loadsprite.p_Discard();
		}
		if(m_waitingMask!=null){
			m_waitingMask.p_Discard();
		}
		if(m_overlayLayer!=null){
			m_overlayLayer.p_Discard();
		}
		if(m_messagelayer!=null){
			m_messagelayer.p_Discard();
		}
		m_infoList=null;
	}
	/**
	 * Logs every event with the sender's tag and id. Id 13 from the mask tagged "9999" runs the
	 * game's pending scene change. Id 0 from the marquee label hides the banner; ShowMarquee
	 * registers id 0 on the scroll transition, so the banner disappears once the text has scrolled
	 * out.
	 */
	@Override
	public final void p_OnEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		bb_.g_WriteLog("sender:"+t_sender.m_Tag+" eventid:"+String.valueOf(t_eventid),false);
		if(t_sender.m_Tag.compareTo("9999")==0 && t_eventid==13){
			// m_nextscene is -1 when no change is queued. Resetting it to -1 after ChangeScene2
			// makes each queued change happen only once.
			if(bb_base_scene.g_game.m_gameScene!=null && bb_base_scene.g_game.m_gameScene.m_nextscene!=-1){
				bb_base_scene.g_game.p_ChangeScene2(bb_base_scene.g_game.m_gameScene.m_nextscene,false);
				bb_base_scene.g_game.m_gameScene.m_nextscene=-1;
			}
		}
		if(t_sender.m_Tag.compareTo("marText")==0 && t_eventid==0){
			m_marqueeLayer.p_Hide();
		}
	}
	/**
	 * Discards each description label and clears the list, then discards and nulls the notice,
	 * no-gold, tip icon, text scroll and tips layers. Unlike CloseNotice and CloseNoGoldTips, it
	 * does not call SetWaitingState(false, ...) for the notice or no-gold layers it removes.
	 */
	public final int p_CloseUsuallyTips(){
		c_Enumerator17 t_=m_infoList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLabel t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_infoList.p_Clear2();
		if(m_noticeLayer!=null){
			m_noticeLayer.p_Discard();
			m_noticeLayer=null;
		}
		if(m_nogoldLayer!=null){
			m_nogoldLayer.p_Discard();
			m_nogoldLayer=null;
		}
		if(m_tipItem!=null){
			m_tipItem.p_Discard();
			m_tipItem=null;
		}
		if(m_textscrolllayer!=null){
			m_textscrolllayer.p_Discard();
			m_textscrolllayer=null;
		}
		if(m_usuallyTipsLayer!=null){
			m_usuallyTipsLayer.p_Discard();
			m_usuallyTipsLayer=null;
		}
		return 0;
	}
	/**
	 * Clears m_parentForm, so the next box's answer goes to the game scene unless the form is set
	 * again. Then it discards the mask, the scroll layer and the box layer. Those fields still
	 * point at the discarded objects until ShowMessageBox overwrites them.
	 */
	public final int p_CloseMessBox(){
		m_parentForm=null;
		if(m_maskRect!=null){
			m_maskRect.p_Discard();
		}
		if(m_scrollLayer!=null){
			m_scrollLayer.p_Discard();
		}
		if(m_messboxLayer!=null){
			m_messboxLayer.p_Discard();
		}
		return 0;
	}
	/**
	 * Discards the talent popup and leaves the field referencing it. OnClick calls this for tags
	 * whose first part is "talent".
	 */
	public final int p_CloseTalentTips(){
		if(m_talentLayer!=null){
			m_talentLayer.p_Discard();
		}
		return 0;
	}
	/**
	 * Acts only when no notice is open, so repeat calls are ignored until CloseNotice. It shows
	 * the mask without the loading sprite, builds the "layer_notice" layout centred on screen,
	 * sets the title, and tags the close button "closenotice" so OnClick routes it to CloseNotice.
	 * The body becomes a touchable text layer sized to the "notice_text" placeholder, and the text
	 * is wrapped in the same <C..>/<CE> colour tags that other tips build with GetColorIdByStar.
	 */
	public final int p_ShowNotice(String t__title,String t__text){
		if(m_noticeLayer==null){
			p_SetWaitingState(true,false,0.500000f);
			m_noticeLayer=new c_sLayer().m_sLayer_new();
			m_noticeLayer.p_CreateUI2(this,"messagebox_1.json","layer_notice",this,true);
			m_noticeLayer.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_noticeLayer.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			bb_std_lang.as(c_sLabel.class,m_noticeLayer.p_FindByName("notice_title",-2,0,0)).p_Text2(t__title);
			c_sObject t_btn=m_noticeLayer.p_FindByName("notice_btnclose",-2,0,0);
			bb_std_lang.as(c_sButton.class,t_btn).m_Tag="closenotice";
			c_sLayer t_layer_text=bb_std_lang.as(c_sLayer.class,m_noticeLayer.p_FindByName("notice_text",-2,0,0));
			c_sLayer t_notice_text=new c_sLayer().m_sLayer_new();
			t_notice_text.p_CreateTextLayer(t_layer_text,(int)t_layer_text.m__width,(int)t_layer_text.m__height,bb_base_scene.g_game.m_fontS,"<C9>"+t__text+"<CE>");
			t_notice_text.p_SetTouchable(true,false);
		}
		return 0;
	}
	/**
	 * Acts only when a notice is open. It discards the notice and hides the waiting mask; when the
	 * current game scene has id 6, it casts that scene to c_sCityScene and calls its
	 * p_OnFirstShow.
	 */
	public final int p_CloseNotice(){
		if(m_noticeLayer!=null){
			m_noticeLayer.p_Discard();
			m_noticeLayer=null;
			p_SetWaitingState(false,true,0.500000f);
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
				bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_OnFirstShow();
			}
		}
		return 0;
	}
	/**
	 * Mirrors CloseNotice for the no-gold prompt, without the scene callback.
	 */
	public final int p_CloseNoGoldTips(){
		if(m_nogoldLayer!=null){
			m_nogoldLayer.p_Discard();
			m_nogoldLayer=null;
			p_SetWaitingState(false,true,0.500000f);
		}
		return 0;
	}
	/**
	 * Splits the sender's tag on "_" into m__text, for example "btnOk_3" into "btnOk" and "3",
	 * then branches on the whole tag or its first part. Message box tags carry the box id after
	 * the underscore; the other buttons carry only a name.
	 */
	@Override
	public final void p_OnClick(c_sObject t_sender,float t_x,float t_y){
		m__text=bb_std_lang.split(t_sender.m_Tag,"_");
		// The && binds tighter than ||. The branch is therefore taken for the item tip's OK button
		// "10000", or for a mask tap ("9999") while a button-less item tip (layer tag "10002") is
		// open. A tip that has an OK button stays open when the mask is tapped.
		if(t_sender.m_Tag.compareTo("10000")==0 || t_sender.m_Tag.compareTo("9999")==0 && m_itemTipsLayer!=null && m_itemTipsLayer.m_Tag.compareTo("10002")==0){
			p_CloseItemTips();
			p_SetWaitingState(false,true,0.500000f);
		}
		// "closslayer" is the full-screen overlay built by ShowUsuallyTips. A tap there closes the
		// tips and advances the guide through p_GuideStep4_1.
		if(t_sender.m_Tag.compareTo("closslayer")==0){
			p_CloseUsuallyTips();
			bb_base_scene.g_game.m_guideScene.p_GuideStep4_1();
		}else{
			// The id after the underscore is trimmed and parsed, then passed with true to the
			// parent form or the game scene. The box closes only when the handler returns true, so
			// a handler that returns false keeps it open.
			if(m__text[0].compareTo("btnOk")==0){
				boolean t_ret;
				if(m_parentForm!=null){
					t_ret=m_parentForm.p_OnMessageBox(true,bb_std_lang._StringToInteger(m__text[1].trim()));
				}else{
					t_ret=bb_base_scene.g_game.m_gameScene.p_OnMessageBox(true,bb_std_lang._StringToInteger(m__text[1].trim()));
				}
				if(t_ret){
					p_CloseMessBox();
				}
			}else{
				// Cancel passes false with the parsed id, ignores the handler's result, and always
				// closes the box.
				if(m__text[0].compareTo("btnCancel")==0){
					if(m_parentForm!=null){
						m_parentForm.p_OnMessageBox(false,bb_std_lang._StringToInteger(m__text[1].trim()));
					}else{
						bb_base_scene.g_game.m_gameScene.p_OnMessageBox(false,bb_std_lang._StringToInteger(m__text[1].trim()));
					}
					p_CloseMessBox();
				}else{
					// The three-button box's tags are "sellBtn_", "smelt_" and "kuochong_", so
					// their first parts match here. sellBtn and kuochong both open
					// "hero_setposition_form"; smelt opens "smelting_form". Each closes the box
					// first.
					if(m__text[0].compareTo("sellBtn")==0){
						p_CloseMessBox();
						bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"hero_setposition_form",-1,-1,1,1,true,false,null,true);
					}else{
						if(m__text[0].compareTo("smelt")==0){
							p_CloseMessBox();
							bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"smelting_form",-1,-1,17,1,true,false,null,true);
						}else{
							if(m__text[0].compareTo("kuochong")==0){
								p_CloseMessBox();
								bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"hero_setposition_form",-1,-1,1,1,true,false,null,true);
							}else{
								// The talent popup's OK tag "talent_ok" splits to "talent".
								if(m__text[0].compareTo("talent")==0){
									p_CloseTalentTips();
								}else{
									if(m__text[0].compareTo("closenotice")==0){
										p_CloseNotice();
									}else{
										// Closes the no-gold prompt and, when the game and its
										// scene exist, opens "recharge_form" at the screen centre
										// on that scene.
										if(m__text[0].compareTo("nogoldbtnok")==0){
											p_CloseNoGoldTips();
											if(bb_base_scene.g_game!=null && bb_base_scene.g_game.m_gameScene!=null){
												bb_base_form.g_GetFormManagerInstance().p_CreateForm(bb_base_scene.g_game.m_gameScene,"recharge_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),28,3,true,false,null,true);
											}
										}else{
											if(m__text[0].compareTo("nogoldbtnclose")==0){
												p_CloseNoGoldTips();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	// Returns the first queued marquee whose start delay has elapsed.
	public final c_sMarqueeInfo p_NextMarquee(){
		// Sorts the config's marquee list in place with p_Sort(1) before scanning, so the first
		// ready entry in that order wins. Elapsed milliseconds since m_sendTick are divided by
		// 1000 with integer division. For example, an entry sent 2500 ms ago is ready with
		// m_starTime 2 (2 >= 2) but not with m_starTime 3. Entries are not removed here; OnUpdate
		// removes the returned one.
		if(bb_base_scene.g_baseCfgInfo!=null){
			bb_base_scene.g_baseCfgInfo.m_marqueeList.p_Sort(1);
			c_Enumerator19 t_=bb_base_scene.g_baseCfgInfo.m_marqueeList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sMarqueeInfo t_info=t_.p_NextObject();
				if((NativeTime.GetTickCount()-t_info.m_sendTick)/1000>=t_info.m_starTime){
					return t_info;
				}
			}
			return null;
		}
		return null;
	}
	/**
	 * The first call builds a 600 by 100 layer, resizes it to the background image, centres it
	 * horizontally at y 100 and clips it, so text outside the background is not drawn. Later calls
	 * reuse the label: they set the new text, move it back to the image's right edge and restart
	 * the scroll. Every call shows the layer and registers the label with this scene, so the
	 * transition's end reaches OnEvent, which hides the banner.
	 */
	public final int p_ShowMarquee(String t__content){
		if(m_marqueeLayer==null){
			m_marqueeLayer=new c_sLayer().m_sLayer_new();
			m_marqueeLayer.p_Create(this,600,100,0);
			m_marqueeImg=new c_sImage().m_sImage_new();
			m_marqueeImg.p_Create2(m_marqueeLayer,0,0,"fight_map/marquee_bg.png");
			m_marqueeLayer.p_X2(bb_display.g_Display.p_Width()*0.500000f);
			m_marqueeLayer.p_Y2(100.0f);
			m_marqueeLayer.p_SetHandle3(1);
			m_marqueeLayer.p_Width2(m_marqueeImg.p_Width());
			m_marqueeLayer.p_Height2(m_marqueeImg.p_Height());
			m_marqueeImg.p_SetHandle3(2);
			m_marqueeLayer.p_SetClip(true);
			m_marText=new c_sLabel().m_sLabel_new();
			// The label starts just past the image's right edge, 10 pixels below the image's y, so
			// it enters from the right.
			m_marText.p_Create9(m_marqueeLayer,(int)(m_marqueeImg.p_X()+m_marqueeImg.p_Width()),(int)(m_marqueeImg.p_Y()+10.0f),bb_base_scene.g_game.m_fontS,"",-1,-1);
			m_marText.p_SetHandle3(2);
			m_marText.p_Text2(t__content);
			// scroll the text from the right edge past the left edge at 80 pixels per second
			m_marText.p_TransX((int)(m_marqueeImg.p_X()-m_marText.p_Width()),(int)((m_marqueeImg.p_Width()+m_marText.p_Width())/80.0f*1000.0f),true).p_SetEvent4(0,this);
		}else{
			// The travel is the same as on the first call. A 600-pixel background with 200-pixel
			// text moves 800 pixels in 800 / 80 * 1000 = 10000 ms.
			m_marText.p_Text2(t__content);
			m_marText.p_X2(m_marqueeImg.p_X()+m_marqueeImg.p_Width());
			m_marText.p_TransX((int)(m_marqueeImg.p_X()-m_marText.p_Width()),(int)((m_marqueeImg.p_Width()+m_marText.p_Width())/80.0f*1000.0f),true).p_SetEvent4(0,this);
		}
		m_marqueeLayer.p_Show();
		// The tag "marText" is what OnEvent matches on the finish event (id 0) to hide the banner.
		m_marText.m_Tag="marText";
		m_marText.p_SetTouchable(true,false);
		m_marText.p_SetEventDelegate(this,0);
		return 0;
	}
	/**
	 * Runs three independent jobs each frame: AP and EP recovery throttled to 500 ms, the fight
	 * counter stepped every 20 ms, and a once-per-second block that handles the marquee queue and
	 * the mail timers.
	 */
	@Override
	public final void p_OnUpdate(){
		// Recovery runs only once the config, its properties and key values exist, and the
		// "LoginGetPropertySucess" property equals 1.
		if(bb_base_scene.g_baseCfgInfo!=null && bb_base_scene.g_baseCfgInfo.m_GameProperty!=null && bb_base_scene.g_baseCfgInfo.m_keyvalue!=null && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LoginGetPropertySucess")==1){
			int t_lasttick=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LastOnGameUpdateTick");
			// The property "LastOnGameUpdateTick" holds the last run, so recovery runs at most
			// once every 500 ms.
			if(NativeTime.GetTickCount()-t_lasttick>500){
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LastOnGameUpdateTick",NativeTime.GetTickCount(),0);
				int t_ap=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP");
				int t_ep=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP");
				int t_apmax=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Max;
				int t_epmax=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPMax");
				// recover AP by the whole recovery periods elapsed since the last update
				if(t_ap<t_apmax){
					// The seconds since "APRecoveryTime" was last updated (from p_GetUpdateTick)
					// plus the seconds stored in it, divided by the recovery period, give the
					// whole periods earned. With a period of 300, 500 elapsed and 120 stored, (500
					// + 120) / 300 = 2, so AP rises by 2 and the stored value drops by 600.
					int t_addap=(NativeTime.GetTickCount()/1000-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("APRecoveryTime")/1000+bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("APRecoveryTime"))/bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Recover;
					if(t_addap>0){
						// Reaching or passing the maximum sets AP to the cap and the stored
						// seconds to 0. For example, AP 9 of 10 with 2 earned becomes 10.
						if(t_ap+t_addap>=t_apmax){
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("AP",t_apmax,0);
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("APRecoveryTime",0,0);
						}else{
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("AP",t_ap+t_addap,0);
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("APRecoveryTime",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("APRecoveryTime")-bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_AP_Recover*t_addap,0);
						}
					}
				}
				// EP uses the same formula with "EPRecoveryTime" and m_Player_EP_Recover. Its cap
				// comes from the "EPMax" property, while the AP cap comes from the key values.
				if(t_ep<t_epmax){
					int t_addep=(NativeTime.GetTickCount()/1000-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("EPRecoveryTime")/1000+bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPRecoveryTime"))/bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_EP_Recover;
					if(t_addep>0){
						if(t_ep+t_addep>=t_epmax){
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EP",t_epmax,0);
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EPRecoveryTime",0,0);
						}else{
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EP",t_ep+t_addep,0);
							bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EPRecoveryTime",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EPRecoveryTime")-bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_EP_Recover*t_addep,0);
						}
					}
				}
			}
		}
		// animate the fight value counter towards its target
		if(m_changestep>0 && m_changeTipsLayer!=null && m_changeTipsLayer.p_IsLoaded() && NativeTime.GetTickCount()-m_changelasttick>20){
			// A step happens only more than 20 ms after the previous one, and only while
			// m_changestep is positive and the counter layer is loaded. Because ChangeFightVal
			// sets the step to a 25th of the difference, 1000 to 1600 moves by 24 per step and
			// arrives after 25 steps.
			m_changelasttick=NativeTime.GetTickCount();
			c_sAtlasLabel t_fval=bb_std_lang.as(c_sAtlasLabel.class,m_changeTipsLayer.p_FindByName("fightval_change_val",-2,0,0));
			// ChangeFightVal writes "0" to the sign label for a rise and "1" for a fall, and this
			// check picks the direction from that label.
			if(bb_std_lang.as(c_sAtlasLabel.class,m_changeTipsLayer.p_FindByName("fightval_change_sign",-2,0,0)).p_Text().compareTo("0")==0){
				m_changeval_now+=m_changestep;
				// On reaching or passing the target, the exact target is shown instead of the
				// overshoot. The upgrade animation then plays at the label's position, one z above
				// it, and discards itself when finished. Setting the step to 0 stops the counter,
				// but the layer stays visible until ChangeFightValEnd.
				if(m_changeval_now>=m_changeval_after){
					t_fval.p_Text2(String.valueOf(m_changeval_after));
					c_sChangeSprite t_ani=new c_sChangeSprite().m_sChangeSprite_new();
					t_ani.p_Create11(t_fval.p_Parent(),(int)t_fval.p_X(),(int)t_fval.p_Y(),m_anires,"shengjiqianghua_qh","").p_SetPlayFinishDiscard(0);
					t_ani.p_SetAction("action",true);
					t_ani.p_SetBlend(1);
					t_ani.p_SetSpeed(0.500000f);
					t_ani.p_Z2(t_fval.p_Z()+1.0f);
					m_changestep=0;
				}else{
					t_fval.p_Text2(String.valueOf(m_changeval_now));
				}
			}else{
				m_changeval_now-=m_changestep;
				if(m_changeval_now<=m_changeval_after){
					t_fval.p_Text2(String.valueOf(m_changeval_after));
					c_sChangeSprite t_ani2=new c_sChangeSprite().m_sChangeSprite_new();
					t_ani2.p_Create11(t_fval.p_Parent(),(int)t_fval.p_X(),(int)t_fval.p_Y(),m_anires,"shengjiqianghua_qh","").p_SetPlayFinishDiscard(0);
					t_ani2.p_SetAction("action",true);
					t_ani2.p_SetBlend(1);
					t_ani2.p_SetSpeed(0.500000f);
					t_ani2.p_Z2(t_fval.p_Z()+1.0f);
					m_changestep=0;
				}else{
					t_fval.p_Text2(String.valueOf(m_changeval_now));
				}
			}
		}
		// On the first frame the timer only starts, so the first once-per-second block runs a
		// second later.
		if(m__lastTick==0){
			m__lastTick=NativeTime.GetTickCount();
		}
		if(NativeTime.GetTickCount()>=m__lastTick+1000){
			m__lastTick=NativeTime.GetTickCount();
			// A marquee is held in m_marinfo until its plays run out. A new one is taken only when
			// none is held, and it is removed from the config list so p_NextMarquee cannot return
			// it again.
			if(m_marinfo==null){
				m_marinfo=p_NextMarquee();
				if(m_marinfo!=null){
					bb_base_scene.g_baseCfgInfo.m_marqueeList.p_Remove10(m_marinfo);
				}
			}
			// Playing requires a started game and m_Marquee_Send equal to 1. Otherwise the held
			// marquee waits here, already out of the list.
			if(bb_base_scene.g_baseCfgInfo!=null && bb_base_scene.g_game.m_isStarGame && bb_base_scene.g_baseCfgInfo.m_Marquee_Send==1 && m_marinfo!=null){
				// The content is split on ":", so "Pvp:A,B" gives "Pvp" and "A,B".
				m__text=bb_std_lang.split(m_marinfo.m_content,":");
				if(m_marinfo.m_playCount>0){
					// "ActChange" is never displayed. It refreshes the operation activities form
					// when that form is open, otherwise it sets the config's reload flag, then
					// drops the marquee and leaves this update.
					if(m_marinfo.m_content.compareTo("ActChange")==0){
						c_gOperationActivitiesForm t_form=bb_std_lang.as(c_gOperationActivitiesForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form"));
						if(t_form!=null){
							t_form.p_RefreshAliyun();
						}else{
							bb_base_scene.g_baseCfgInfo.m_IsReloadAliyun=true;
						}
						m_marinfo.m_playCount=0;
						m_marinfo=null;
						return;
					}
					// The "Pvp" template comes from the language key "Pvp_Content". The
					// placeholders {0} and {1} are replaced only when exactly two arguments were
					// given. m_content is overwritten, so later plays show the built text.
					if(m__text[0].compareTo("Pvp")==0){
						m__marqueeArr=bb_std_lang.split(m__text[1],",");
						m_marinfo.m_content=bb_base_scene.g_baseCfgInfo.p_GetLang("Pvp_Content");
						if(bb_std_lang.length(m__marqueeArr)==2){
							for(int t_i=0;t_i<=bb_std_lang.length(m__marqueeArr)-1;t_i=t_i+1){
								m_marinfo.m_content=bb_std_lang.replace(m_marinfo.m_content,"{"+String.valueOf(t_i)+"}",m__marqueeArr[t_i]);
							}
						}
					}
				}
				// A marquee plays when nothing has played yet or more than m_spaceTime seconds
				// have passed since the last play; with 30, for example, the next play comes at
				// least 30 s later. Checks happen only once a second. m__lastPlayTick is shared,
				// so the spacing also delays the next marquee's first play.
				if((m__lastPlayTick==0 || NativeTime.GetTickCount()>m__lastPlayTick+m_marinfo.m_spaceTime*1000) && m_marinfo.m_playCount>0){
					m_marinfo.m_playCount-=1;
					p_ShowMarquee(m_marinfo.m_content);
					m__lastPlayTick=NativeTime.GetTickCount();
				}
				if(m_marinfo.m_playCount<=0){
					m_marinfo=null;
				}
			}
			// The system mail timer fires once m_Email_Send_Time seconds have passed since
			// m_Email_Send_Tick. For example, a time of 60 with 61000 ms elapsed gives 60 - 61 <=
			// 0. Zeroing the time makes it fire only once; it sets the "NewMail" property and, in
			// scene 6, shows red point 10012 on the city scene.
			if(bb_base_scene.g_baseCfgInfo!=null && bb_base_scene.g_baseCfgInfo.m_Email_Send_Time>0 && bb_base_scene.g_baseCfgInfo.m_Email_Send_Time-(NativeTime.GetTickCount()-bb_base_scene.g_baseCfgInfo.m_Email_Send_Tick)/1000<=0){
				bb_base_scene.g_baseCfgInfo.m_Email_Sys_Send=0;
				bb_base_scene.g_baseCfgInfo.m_Email_Send_Time=0;
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewMail",1,0);
				if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
					bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10012,"");
				}
			}
			if(bb_base_scene.g_baseCfgInfo!=null && bb_base_scene.g_baseCfgInfo.m_emailList.p_Count()>0){
				c_Enumerator20 t_=bb_base_scene.g_baseCfgInfo.m_emailList.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_sEmailItem t_node=t_.p_NextObject();
					// Each mail entry fires the same way from its own m_tick. Zeroing m_StartTime
					// keeps it from firing again.
					if(t_node.m_StartTime>0 && t_node.m_StartTime-(NativeTime.GetTickCount()-t_node.m_tick)/1000<=0){
						t_node.m_StartTime=0;
						bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewMail",1,0);
						bb_base_scene.g_baseCfgInfo.m_Email_Sys_Send=0;
						bb_base_scene.g_baseCfgInfo.m_Email_Send_Time=0;
						if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
							bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10012,"");
						}
					}
				}
			}
		}
	}
	/**
	 * Draws nothing itself. What appears on screen comes from the layers and objects this scene
	 * creates.
	 */
	@Override
	public final void p_OnRender(){
	}
	/**
	 * m_tipItem is the icon of the current usual tips panel. m_textscrolllayer is its scrolling
	 * description area, which is created only for non-hero types.
	 */
	c_gItem m_tipItem=null;
	c_sLayer m_textscrolllayer=null;
	/**
	 * Closes any previous item tip and shows the mask without the loading sprite. It builds the
	 * "item_tips" panel centred on screen with the given title, then adds one row per entry in the
	 * comma-separated item string. With t__showbtn the OK button is tagged "10000" and closes the
	 * tip through OnClick. Without it the button is hidden and the layer is tagged "10002", so a
	 * tap on the mask closes the tip instead. t__inmiddle picks the "tips_mid" row layout over
	 * "tips_left".
	 */
	public final int p_ShowItemTips(String t__itemstr,String t__title,boolean t__showbtn,boolean t__inmiddle){
		p_CloseItemTips();
		p_SetWaitingState(true,false,0.500000f);
		m_itemTipsLayer=new c_sLayer().m_sLayer_new();
		m_itemTipsLayer.p_CreateUI2(this,"ItemTips_1.json","item_tips",this,true);
		m_itemTipsLayer.p_X2(bb_display.g_Display.p_Width()*0.500000f);
		m_itemTipsLayer.p_Y2(bb_display.g_Display.p_Height()*0.500000f);
		m_itemTipsLayer.p_SetHandle3(2);
		if(t__showbtn){
			m_itemTipsLayer.m_Tag="10001";
		}else{
			m_itemTipsLayer.m_Tag="10002";
		}
		c_sLabel t_tiletxt=bb_std_lang.as(c_sLabel.class,m_itemTipsLayer.p_FindByName("text_title",-2,0,0));
		t_tiletxt.p_Text2(t__title);
		c_sButton t_btn=bb_std_lang.as(c_sButton.class,m_itemTipsLayer.p_FindByName("btn_ok",-2,0,0));
		if(t__showbtn){
			t_btn.m_Tag="10000";
			t_btn.p_SetEventDelegate(this,0);
		}else{
			t_btn.p_Hide();
		}
		c_sLayer t_listlayer=bb_std_lang.as(c_sLayer.class,m_itemTipsLayer.p_FindByName("listlayer_item",-2,0,0));
		String[] t_reward=bb_std_lang.split(t__itemstr,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_reward);t_i=t_i+1){
			c_sItemStrInfo t_awardinfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_reward[t_i],false);
			// Entries of type 7 get no row at all.
			if(t_awardinfo.m_type==7){
			}else{
				c_sLayer t_itemlayer=new c_sLayer().m_sLayer_new();
				if(t__inmiddle){
					t_itemlayer.p_CreateUI2(t_listlayer,"ItemTips_1.json","tips_mid",this,true);
				}else{
					t_itemlayer.p_CreateUI2(t_listlayer,"ItemTips_1.json","tips_left",this,true);
				}
				t_itemlayer.p_SetHandle3(2);
				// Each row is sized 395 by 45 inside "listlayer_item".
				t_itemlayer.p_SetSize(395,45);
				c_sLayer t_iconlayer=bb_std_lang.as(c_sLayer.class,t_itemlayer.p_FindByName("tipsicon",-2,0,0));
				c_sLabel t_icontext=bb_std_lang.as(c_sLabel.class,t_itemlayer.p_FindByName("tipstext",-2,0,0));
				c_gItem t_icon=new c_gItem().m_gItem_new();
				// Type 8 entries get a property icon and a "+num" label in colour tag 1. Every
				// other type gets an item icon and a name coloured by its star, followed by " x"
				// and the count.
				if(t_awardinfo.m_type==8){
					t_icon.p_CreatePropertyIcon(t_iconlayer,t_awardinfo.m_name,(int)t_iconlayer.m__width,(int)t_iconlayer.m__height,10,-1);
					t_icontext.p_Text2("<C1>"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_awardinfo.m_name)+" +"+String.valueOf(t_awardinfo.m_num)+"<CE>");
				}else{
					t_icon.p_CreateItem(t_iconlayer,t_awardinfo.m_type,t_awardinfo.m_id,(int)t_iconlayer.m__width,(int)t_iconlayer.m__height,1,false,10,false,false,0,true,false);
					String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_awardinfo.m_star))+">";
					t_icontext.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_awardinfo.m_name)+"<CE> x"+String.valueOf(t_awardinfo.m_num));
				}
				// Rows are kept so CloseItemTips can discard them.
				m_itemlayerList.p_AddLast28(t_itemlayer);
			}
		}
		return 0;
	}
	c_sObject m_messObj=null;
	/**
	 * The amount the fight counter moves per step. Zero means the counter is idle and OnUpdate
	 * skips it.
	 */
	int m_changestep=0;
	c_sButton m_btnOk=null;
	c_sButton m_btnCancel=null;
	/**
	 * Hides the waiting state, then builds a full-screen scroll layer at z 1 holding a
	 * half-transparent mask with no delegate, so taps on it do nothing. The box layout goes on top
	 * at z 2, centred on screen. The content is split on "~n" into stacked labels. t__btnNum (1, 2
	 * or 3) selects the "btnlayer_N" button group. The button tags carry t__boxId back to OnClick,
	 * which calls CloseMessBox.
	 */
	public final int p_ShowMessageBox(c_sObject t__obj,String t__content,int t__boxId,int t__btnNum,String t__btn1Title,String t__btn2Title,String t__btn3Title){
		p_SetWaitingState(false,true,0.500000f);
		m_scrollLayer=bb_display.g_Display.p_NewScrollLayer2(this,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
		m_scrollLayer.m_Tag="scrollLayer";
		m_scrollLayer.p_Width2(bb_display.g_Display.p_Width());
		m_scrollLayer.p_Height2(bb_display.g_Display.p_Height());
		m_scrollLayer.p_SetDragable(true,false);
		m_scrollLayer.p_Z2(1.0f);
		m_maskRect=new c_sRectangle().m_sRectangle_new();
		m_maskRect.p_Create8(m_scrollLayer,0.0f,0.0f,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
		m_maskRect.p_SetHandle3(2);
		m_maskRect.p_SetColor4(0.0f,0.0f,0.0f);
		m_maskRect.p_SetTouchable(true,false);
		m_maskRect.p_SetEventDelegate(null,0);
		m_maskRect.p_Alpha2(0.500000f);
		m_messboxLayer=new c_sLayer().m_sLayer_new();
		m_messboxLayer.p_CreateUI2(this,"messagebox_1.json","tips",this,true);
		m_messboxLayer.p_X2(bb_display.g_Display.p_Width()*0.500000f);
		m_messboxLayer.p_Y2(bb_display.g_Display.p_Height()*0.500000f);
		m_messObj=t__obj;
		c_sLayer t_btnlayer=bb_std_lang.as(c_sLayer.class,m_messboxLayer.p_FindByName("btnlayer_"+String.valueOf(t__btnNum),-2,0,0));
		m_messboxLayer.p_Z2(2.0f);
		c_sImage image=bb_std_lang.as(c_sImage.class,m_messboxLayer.p_FindByName("bg",-2,0,0));
		c_sLayer t_contentLayer=bb_std_lang.as(c_sLayer.class,m_messboxLayer.p_FindByName("content_layer",-2,0,0));
		t_btnlayer.p_Show();
		// Lines start at y 40, and each next line sits at the previous y plus that label's height
		// plus 40. Two 24-pixel lines land at 40 and 104.
		m__text=bb_std_lang.split(t__content,"~n");
		int t_txtheight=40;
		for(int t_i=0;t_i<=bb_std_lang.length(m__text)-1;t_i=t_i+1){
			c_sLabel t_conttxt=new c_sLabel().m_sLabel_new();
			t_conttxt.p_Create9(t_contentLayer,(int)(t_contentLayer.p_Width()/2.0f),t_txtheight,bb_base_scene.g_game.m_fontS,"",-1,-1);
			t_conttxt.p_Text2(m__text[t_i]);
			t_conttxt.p_X2(t_contentLayer.p_Width()/2.0f);
			t_conttxt.p_Y2(t_txtheight);
			t_conttxt.p_SetHandle3(1);
			t_txtheight=(int)(t_txtheight+(t_conttxt.p_Height()+40.0f));
		}
		if(t__btnNum==1){
			m_btnOk=bb_std_lang.as(c_sButton.class,t_btnlayer.p_FindByName("btn_1",-2,0,0));
			// An empty title keeps the button text from the layout.
			if(t__btn1Title.length()>0){
				m_btnOk.m__text.p_Text2(t__btn1Title);
			}
			m_btnOk.p_SetEventDelegate(this,0);
			m_btnOk.p_SetTouchable(true,false);
			// For example, box 7 gives "btnOk_7". OnClick parses the 7 back and passes it to
			// p_OnMessageBox.
			m_btnOk.m_Tag="btnOk_"+String.valueOf(t__boxId);
		}else{
			if(t__btnNum==2){
				m_btnOk=bb_std_lang.as(c_sButton.class,t_btnlayer.p_FindByName("btn_1",-2,0,0));
				m_btnCancel=bb_std_lang.as(c_sButton.class,t_btnlayer.p_FindByName("btn_2",-2,0,0));
				if(t__btn1Title.length()>0){
					m_btnOk.m__text.p_Text2(t__btn1Title);
				}
				if(t__btn2Title.length()>0){
					m_btnCancel.m__text.p_Text2(t__btn2Title);
				}
				m_btnOk.p_SetEventDelegate(this,0);
				m_btnOk.p_SetTouchable(true,false);
				m_btnOk.m_Tag="btnOk_"+String.valueOf(t__boxId);
				m_btnCancel.p_SetEventDelegate(this,0);
				m_btnCancel.p_SetTouchable(true,false);
				m_btnCancel.m_Tag="btnCancel_"+String.valueOf(t__boxId);
			}else{
				// The three-button tags carry no box id. OnClick opens forms for them directly and
				// does not consult a message box handler.
				if(t__btnNum==3){
					c_sButton t_sellBtn=bb_std_lang.as(c_sButton.class,t_btnlayer.p_FindByName("btn_1",-2,0,0));
					c_sButton t_smelt=bb_std_lang.as(c_sButton.class,t_btnlayer.p_FindByName("btn_2",-2,0,0));
					c_sButton t_kuochong=bb_std_lang.as(c_sButton.class,t_btnlayer.p_FindByName("btn_3",-2,0,0));
					if(t__btn1Title.length()>0){
						t_sellBtn.m__text.p_Text2(t__btn1Title);
					}
					if(t__btn2Title.length()>0){
						t_smelt.m__text.p_Text2(t__btn2Title);
					}
					if(t__btn3Title.length()>0){
						t_kuochong.m__text.p_Text2(t__btn3Title);
					}
					t_sellBtn.m_Tag="sellBtn_";
					t_smelt.m_Tag="smelt_";
					t_kuochong.m_Tag="kuochong_";
					t_sellBtn.p_SetEventDelegate(this,0);
					t_smelt.p_SetEventDelegate(this,0);
					t_kuochong.p_SetEventDelegate(this,0);
				}
			}
		}
		return 0;
	}
	/**
	 * Appends a "Panel_29" section to t__layer with a title and two skill labels, for m_skillid1
	 * and m_skillid2. The labels wrap at 370 pixels and stack from 20 pixels below the header
	 * image. A missing skill still gets an empty label whose height is counted. The section keeps
	 * its width and takes the stacked height.
	 */
	public final int p_ShowHeroSkill(c_sLayer t__layer,c_sHero t_hero_info,c_Font t_lbFont){
		c_sLayer t_heroSkilllayer=new c_sLayer().m_sLayer_new();
		t_heroSkilllayer.p_CreateUI2(t__layer,"publictips_1.json","Panel_29",this,true);
		c_sLabel t_txtlabe11=bb_std_lang.as(c_sLabel.class,t_heroSkilllayer.p_FindByName("Label_33",-2,0,0));
		t_txtlabe11.p_Text2("英雄技能");
		c_sImage t_image=bb_std_lang.as(c_sImage.class,t_heroSkilllayer.p_FindByName("Image_31",-2,0,0));
		float t_tmpheight=t_image.p_Height()+20.0f;
		c_sSkill t_heroskill=bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(t_hero_info.m_skillid1);
		c_sLabel t_lbskill=new c_sLabel().m_sLabel_new();
		t_lbskill.p_Create9(t_heroSkilllayer,0,(int)t_tmpheight,t_lbFont,"",370,-1);
		t_lbskill.p_SetHandle3(2);
		if(t_heroskill!=null){
			t_lbskill.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_description));
		}
		t_tmpheight+=t_lbskill.p_Height();
		t_heroskill=bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(t_hero_info.m_skillid2);
		c_sLabel t_lbskill2=new c_sLabel().m_sLabel_new();
		t_lbskill2.p_Create9(t_heroSkilllayer,0,(int)t_tmpheight,t_lbFont,"",370,-1);
		t_lbskill2.p_SetHandle3(2);
		if(t_heroskill!=null){
			t_lbskill2.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_description));
		}
		t_tmpheight+=t_lbskill2.p_Height();
		bb_.g_WriteLog("tmpheight :="+String.valueOf(t_tmpheight),false);
		t_heroSkilllayer.p_SetSize((int)t_heroSkilllayer.p_Width(),(int)t_tmpheight);
		return 0;
	}
	/**
	 * Appends a section listing the hero's equipment combos and then its hero combos, each as a
	 * wrapped 370-pixel label under the header. The section is sized to 435 by the stacked height.
	 */
	public final int p_ShowHeroCombo(c_sLayer t__layer,c_sHero t_hero_info,c_Font t_lbFont){
		c_sLayer t_herofetterlayer=new c_sLayer().m_sLayer_new();
		t_herofetterlayer.p_CreateUI2(t__layer,"publictips_1.json","Panel_29",this,true);
		c_sLabel t_txtlabe11=bb_std_lang.as(c_sLabel.class,t_herofetterlayer.p_FindByName("Label_33",-2,0,0));
		t_txtlabe11.p_Text2("英雄羁绊");
		c_sImage t_image=bb_std_lang.as(c_sImage.class,t_herofetterlayer.p_FindByName("Image_31",-2,0,0));
		float t_tmpheight=t_image.p_Height()+20.0f;
		c_Enumerator18 t_=t_hero_info.m_equipcombolist.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_node=t_.p_NextObject();
			// The equipment combo key is the hero id and the combo id written one after the other
			// as text, so hero 12 with combo 3 gives "123".
			c_sEquipmentComboCfg t_equipComboCfg=bb_base_scene.g_baseCfgInfo.m_equipcombocfgCfgMap.p_Get(String.valueOf(t_hero_info.m_id)+String.valueOf(t_node));
			c_sLabel t_destext=new c_sLabel().m_sLabel_new();
			t_destext.p_Create9(t_herofetterlayer,0,(int)t_tmpheight,t_lbFont,"",370,-1);
			t_destext.p_SetHandle3(2);
			t_destext.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
			t_tmpheight+=t_destext.p_Height();
		}
		c_Enumerator18 t_herocomboEnum=t_hero_info.m_herocombolist.p_ObjectEnumerator();
		while(t_herocomboEnum.p_HasNext()){
			int t_node2=t_herocomboEnum.p_NextObject();
			c_sHeroComboCfg t_herocombo=bb_base_scene.g_baseCfgInfo.m_herocomboCfgMap.p_Get(String.valueOf(t_node2));
			// Hero combos missing from the config are skipped and add no height.
			if(t_herocombo!=null){
				c_sLabel t_destext2=new c_sLabel().m_sLabel_new();
				t_destext2.p_Create9(t_herofetterlayer,0,(int)t_tmpheight,t_lbFont,"",370,-1);
				t_destext2.p_SetHandle3(2);
				t_destext2.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description));
				t_tmpheight+=t_destext2.p_Height();
			}
		}
		t_herofetterlayer.p_SetSize(435,(int)t_tmpheight);
		return 0;
	}
	/**
	 * Lists the hero's talents by index from 0 to count - 1, skipping ids that have no config.
	 * Each talent is a wrapped label stacked under the header, and the section is sized to 435
	 * wide.
	 */
	public final int p_ShowHeroTalent(c_sLayer t__layer,c_sHero t_hero_info,c_Font t_lbFont){
		c_sLayer t_herotallayer=new c_sLayer().m_sLayer_new();
		t_herotallayer.p_CreateUI2(t__layer,"publictips_1.json","Panel_29",this,true);
		c_sLabel t_txtlabe11=bb_std_lang.as(c_sLabel.class,t_herotallayer.p_FindByName("Label_33",-2,0,0));
		t_txtlabe11.p_Text2("英雄天赋");
		c_sImage t_image=bb_std_lang.as(c_sImage.class,t_herotallayer.p_FindByName("Image_31",-2,0,0));
		float t_tmpheight=t_image.p_Height()+20.0f;
		for(int t_i=0;t_i<=t_hero_info.m_skilltalent.p_Count()-1;t_i=t_i+1){
			int t_talId=t_hero_info.m_skilltalent.p_Get2(t_i);
			c_sTalent t_talcfg=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(t_talId);
			if(t_talcfg!=null){
				c_sLabel t_lbtal=new c_sLabel().m_sLabel_new();
				t_lbtal.p_Create9(t_herotallayer,0,(int)t_tmpheight,t_lbFont,"",370,-1);
				t_lbtal.p_Text2("【"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_talcfg.m_name)+"】"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_talcfg.m_discretion));
				t_lbtal.p_SetHandle3(2);
				t_tmpheight+=t_lbtal.p_Height();
			}
		}
		t_herotallayer.p_SetSize(435,(int)t_tmpheight);
		return 0;
	}
	/**
	 * Finds the hero id: type 0 uses the item id directly, type 6 uses the fragment's
	 * m_buildheroid, and any other type leaves 0. For a known hero it sets the star-coloured name,
	 * appends the level to the level label's existing text and shows the owned count. It then
	 * builds the attribute panel and appends the skill, combo and talent sections to t__layer in
	 * that order.
	 */
	public final int p_ShowHeroTips(c_sLayer t__layer,int t__type,int t__item_id,int t__lv,c_sLabel t__txtname,c_sLabel t__itemlv,c_sLabel t__txthave){
		int t_tempheroid=0;
		c_sHeroFragment t_herofrag=null;
		if(t__type==0){
			t_tempheroid=t__item_id;
		}else{
			if(t__type==6){
				t_herofrag=bb_base_scene.g_baseCfgInfo.m_heroFragmentMap.p_Get2(t__item_id);
				t_tempheroid=t_herofrag.m_buildheroid;
				bb_.g_WriteLog("tempheroid:="+String.valueOf(t_tempheroid),false);
			}
		}
		// All four sections share this size-20 font.
		c_Font t_lbFont=new c_Font().m_Font_new2(20,0,0);
		c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_tempheroid);
		// When no hero config matches, nothing is built and the passed labels stay unchanged.
		if(t_heroCfg!=null){
			c_sLayer t_heroprolayer=new c_sLayer().m_sLayer_new();
			t_heroprolayer.p_CreateUI2(t__layer,"publictips_1.json","Panel_29",this,true);
			String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_heroCfg.m_star))+">";
			t__txtname.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroCfg.m_name)+"<CE>");
			t__itemlv.p_Text2(t__itemlv.p_Text()+String.valueOf(t__lv));
			if(t__type==0){
				// Type 0 shows the owned hero count. Fragments show owned over needed, using
				// p_GetHaveItemNum for type 6 and the fragment's m_neednum.
				t__txthave.p_Text2("("+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(0,t_tempheroid,false))+"个)");
			}else{
				t__txthave.p_Text2("("+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(6,t__item_id,false))+"/"+String.valueOf(t_herofrag.m_neednum)+"个)");
			}
			// Multiplication comes before the integer division. For example, HP 1000 with 250 per
			// level at level 5 gives 1000 + 250 * 4 / 100 = 1010. Level 1 gives the base values.
			int t_herohp=t_heroCfg.m_hp+t_heroCfg.m_lvhp*(t__lv-1)/100;
			int t_heroatk=t_heroCfg.m_atk+t_heroCfg.m_lvatk*(t__lv-1)/100;
			int t_heropdef=t_heroCfg.m_pdef+t_heroCfg.m_lvpdef*(t__lv-1)/100;
			int t_heromdef=t_heroCfg.m_mdef+t_heroCfg.m_lvmdef*(t__lv-1)/100;
			c_sLabel t_txtrole=bb_std_lang.as(c_sLabel.class,t_heroprolayer.p_FindByName("Label_33",-2,0,0));
			t_txtrole.p_Text2("英雄属性");
			c_sImage t_image=bb_std_lang.as(c_sImage.class,t_heroprolayer.p_FindByName("Image_31",-2,0,0));
			// Two columns: the left at x 20 and the right at half the panel width. The second row
			// sits the HP label's height plus 5 below the first, and the panel ends at the bottom
			// of the magic defence label.
			int t_tmpheight=(int)(t_image.p_Height()+20.0f);
			c_sLabel t_lbHp=new c_sLabel().m_sLabel_new();
			t_lbHp.p_Create9(t_heroprolayer,20,t_tmpheight,t_lbFont,"",-1,-1);
			t_lbHp.p_SetHandle3(2);
			t_lbHp.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP")+String.valueOf(t_herohp));
			c_sLabel t_lbatk=new c_sLabel().m_sLabel_new();
			t_lbatk.p_Create9(t_heroprolayer,(int)(t_heroprolayer.p_Width()/2.0f),t_tmpheight,t_lbFont,"",-1,-1);
			t_lbatk.p_SetHandle3(2);
			t_lbatk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk")+String.valueOf(t_heroatk));
			t_tmpheight=(int)(t_tmpheight+(t_lbHp.p_Height()+5.0f));
			c_sLabel t_lbdef=new c_sLabel().m_sLabel_new();
			t_lbdef.p_Create9(t_heroprolayer,20,t_tmpheight,t_lbFont,"",-1,-1);
			t_lbdef.p_SetHandle3(2);
			t_lbdef.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def")+String.valueOf(t_heropdef));
			c_sLabel t_lbmdef=new c_sLabel().m_sLabel_new();
			t_lbmdef.p_Create9(t_heroprolayer,(int)(t_heroprolayer.p_Width()/2.0f),t_tmpheight,t_lbFont,"",-1,-1);
			t_lbmdef.p_SetHandle3(2);
			t_lbmdef.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef")+String.valueOf(t_heromdef));
			t_tmpheight=(int)(t_tmpheight+t_lbmdef.p_Height());
			t_heroprolayer.p_SetSize((int)t_heroprolayer.p_Width(),t_tmpheight);
			p_ShowHeroSkill(t__layer,t_heroCfg,t_lbFont);
			p_ShowHeroCombo(t__layer,t_heroCfg,t_lbFont);
			p_ShowHeroTalent(t__layer,t_heroCfg,t_lbFont);
		}
		return 0;
	}
	/**
	 * The fight counter panel. ChangeFightVal creates it once and reuses it, and OnUpdate reads
	 * its labels.
	 */
	c_sLayer m_changeTipsLayer=null;
	/**
	 * Type 1 is looked up as equipment directly. Any other type is treated as a fragment, whose
	 * m_BuildItemId names the equipment. Unknown equipment leaves the labels unchanged.
	 */
	public final int p_ShowEquipTips(c_sLayer t__layer,int t__type,int t__item_id,int t__lv,c_sLabel t__txtname,c_sLabel t__itemlv,c_sLabel t__txthave){
		c_sEquipFragment t_equipfrag=null;
		int t_tempid;
		if(t__type==1){
			t_tempid=t__item_id;
		}else{
			t_equipfrag=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(t__item_id);
			t_tempid=t_equipfrag.m_BuildItemId;
		}
		c_sEquipment t_equipCfg=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_tempid);
		if(t_equipCfg!=null){
			String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_equipCfg.m_star))+">";
			t__txtname.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipCfg.m_name)+"<CE>");
			t__itemlv.p_Text2(t__itemlv.p_Text()+String.valueOf(t__lv));
			if(t__type==1){
				// Whole equipment shows the owned count. Fragments show owned over needed, counted
				// with p_GetHaveItemNum for type 2 and the fragment's m_NeedNum.
				t__txthave.p_Text2("(拥有"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(1,t_tempid,false))+"件)");
			}else{
				t__txthave.p_Text2("("+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(2,t__item_id,false))+"/"+String.valueOf(t_equipfrag.m_NeedNum)+"件)");
			}
			// This uses the same formula as heroes. For example, attack 50 with 120 per level at
			// level 11 gives 50 + 1200 / 100 = 62.
			int t_equiphp=t_equipCfg.m_Hp+t_equipCfg.m_AddHp*(t__lv-1)/100;
			int t_equipatk=t_equipCfg.m_Atk+t_equipCfg.m_AddAtk*(t__lv-1)/100;
			int t_equippdef=t_equipCfg.m_Pdef+t_equipCfg.m_AddPdef*(t__lv-1)/100;
			int t_equipmdef=t_equipCfg.m_Mdef+t_equipCfg.m_AddMdef*(t__lv-1)/100;
			// Stat labels start at (10, 10) with a second column 150 pixels to the right. Rows are
			// separated by label height plus 5, and the description wraps to the layer's width.
			int t_tempy=10;
			int t_tempx=10;
			c_sLabel t_infohptxt=new c_sLabel().m_sLabel_new();
			t_infohptxt.p_Create9(t__layer,t_tempx,t_tempy,bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP")+String.valueOf(t_equiphp),-1,-1);
			t_infohptxt.p_SetHandle3(2);
			// Tracking each label in m_infoList lets CloseUsuallyTips discard them.
			m_infoList.p_AddLast29(t_infohptxt);
			c_sLabel t_infoatktxt=new c_sLabel().m_sLabel_new();
			t_infoatktxt.p_Create9(t__layer,(int)(t_infohptxt.p_X()+150.0f),(int)t_infohptxt.p_Y(),bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk")+String.valueOf(t_equipatk),-1,-1);
			t_infoatktxt.p_SetHandle3(2);
			m_infoList.p_AddLast29(t_infoatktxt);
			t_tempy=(int)(t_infohptxt.p_Y()+t_infohptxt.p_Height()+5.0f);
			c_sLabel t_infodeftxt=new c_sLabel().m_sLabel_new();
			t_infodeftxt.p_Create9(t__layer,(int)t_infohptxt.p_X(),t_tempy,bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def")+String.valueOf(t_equippdef),-1,-1);
			t_infodeftxt.p_SetHandle3(2);
			m_infoList.p_AddLast29(t_infodeftxt);
			c_sLabel t_infomdeftxt=new c_sLabel().m_sLabel_new();
			t_infomdeftxt.p_Create9(t__layer,(int)(t_infohptxt.p_X()+150.0f),t_tempy,bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef")+String.valueOf(t_equipmdef),-1,-1);
			t_infomdeftxt.p_SetHandle3(2);
			m_infoList.p_AddLast29(t_infomdeftxt);
			t_tempy=(int)(t_infomdeftxt.p_Y()+t_infomdeftxt.p_Height()+5.0f);
			c_sLabel t_infodestxt=new c_sLabel().m_sLabel_new();
			t_infodestxt.p_Create9(t__layer,(int)t_infohptxt.p_X(),t_tempy,bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipCfg.m_description),(int)t__layer.p_Width(),-1);
			t_infodestxt.p_SetHandle3(2);
			m_infoList.p_AddLast29(t_infodestxt);
			t_tempy=(int)(t_infodestxt.p_Y()+t_infodestxt.p_Height()+5.0f);
			// The bottom of the description plus 5 becomes the scroll layer's content height.
			t__layer.m__contentHeight=t_tempy;
		}
		return 0;
	}
	/**
	 * m_changelasttick is the tick of the last counter step. m_changeval_now and m_changeval_after
	 * are the value shown and the target value.
	 */
	int m_changelasttick=0;
	int m_changeval_now=0;
	int m_changeval_after=0;
	/**
	 * Builds a tip panel at (t__x, t__y): "Panel_10" for hero types 0 and 6, "Panel_2" for all
	 * others. It adds a full-screen close overlay, an 88-pixel icon scaled to 0.8, and
	 * type-specific details. Types 0 and 6 go to ShowHeroTips in "item_info", and types 1 and 2 go
	 * to ShowEquipTips in the scroll layer. Types 4, 3 and 5 show item, treasure or gift
	 * descriptions; any other type shows only the icon and panel.
	 */
	public final int p_ShowUsuallyTips(int t__type,int t__item_id,int t__lv,int t__x,int t__y){
		m_usuallyTipsLayer=new c_sLayer().m_sLayer_new();
		if(t__type==0 || t__type==6){
			bb_.g_WriteLog("ITEM_HERO===============",false);
			m_usuallyTipsLayer.p_CreateUI2(this,"publictips_1.json","Panel_10",this,true);
		}else{
			m_usuallyTipsLayer.p_CreateUI2(this,"publictips_1.json","Panel_2",this,true);
		}
		m_usuallyTipsLayer.p_X2(t__x);
		m_usuallyTipsLayer.p_Y2(t__y);
		c_sLabel t_itemname=bb_std_lang.as(c_sLabel.class,m_usuallyTipsLayer.p_FindByName("item_name",-2,0,0));
		c_sLayer t_iconlayer=bb_std_lang.as(c_sLayer.class,m_usuallyTipsLayer.p_FindByName("item_head",-2,0,0));
		c_sLabel t_itemlv=bb_std_lang.as(c_sLabel.class,m_usuallyTipsLayer.p_FindByName("item_lv",-2,0,0));
		c_sLayer t_listlayer=bb_std_lang.as(c_sLayer.class,m_usuallyTipsLayer.p_FindByName("item_info",-2,0,0));
		c_sLayer t_closslayer=bb_std_lang.as(c_sLayer.class,m_usuallyTipsLayer.p_FindByName("closelayer",-2,0,0));
		c_sLabel t_txthave=bb_std_lang.as(c_sLabel.class,m_usuallyTipsLayer.p_FindByName("have_num",-2,0,0));
		c_sLayer t_overlay_layer=new c_sLayer().m_sLayer_new();
		// The overlay sits under "closelayer" and is tagged "closslayer". A tap on it reaches
		// OnClick, which closes the tips and advances the guide.
		t_overlay_layer.p_CreateScrollLayer(t_closslayer,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
		t_overlay_layer.m_Tag="closslayer";
		t_overlay_layer.p_Width2(bb_display.g_Display.p_Width());
		t_overlay_layer.p_Height2(bb_display.g_Display.p_Height());
		t_overlay_layer.p_SetDragable(true,false);
		t_overlay_layer.p_SetHandle3(1);
		t_overlay_layer.p_SetEventDelegate(this,0);
		// Only non-hero types get the clipped scroll layer. Hero details are written straight into
		// "item_info".
		if(t__type!=0 && t__type!=6){
			m_textscrolllayer=new c_sLayer().m_sLayer_new();
			m_textscrolllayer.p_CreateScrollLayer(t_listlayer,(int)t_listlayer.p_Width(),(int)t_listlayer.p_Height(),(int)t_listlayer.p_Width(),(int)t_listlayer.p_Height(),12);
			m_textscrolllayer.p_SetTouchable(true,false);
			m_textscrolllayer.p_SetClip(true);
		}
		m_tipItem=new c_gItem().m_gItem_new();
		// Types 2, 6 and 3 pass true as the sixth argument to p_CreateItem; all other types pass
		// false.
		if(t__type==2 || t__type==6 || t__type==3){
			m_tipItem.p_CreateItem(t_iconlayer,t__type,t__item_id,88,88,1,true,20,false,false,0,false,false);
		}else{
			m_tipItem.p_CreateItem(t_iconlayer,t__type,t__item_id,88,88,1,false,20,false,false,0,false,false);
		}
		m_tipItem.p_SetScale(0.800000f,0.800000f);
		int t_itemtype=t__type;
		if(t_itemtype==0){
			p_ShowHeroTips(t_listlayer,t__type,t__item_id,t__lv,t_itemname,t_itemlv,t_txthave);
		}else{
			if(t_itemtype==1){
				p_ShowEquipTips(m_textscrolllayer,t__type,t__item_id,t__lv,t_itemname,t_itemlv,t_txthave);
			}else{
				if(t_itemtype==2){
					p_ShowEquipTips(m_textscrolllayer,t__type,t__item_id,t__lv,t_itemname,t_itemlv,t_txthave);
				}else{
					if(t_itemtype==6){
						p_ShowHeroTips(t_listlayer,t__type,t__item_id,t__lv,t_itemname,t_itemlv,t_txthave);
					}else{
						if(t_itemtype==4){
							// Items, treasures and gifts have no level, so the level label is
							// hidden.
							t_itemlv.p_Hide();
							c_sItem t_itemCfg=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(t__item_id);
							if(t_itemCfg!=null){
								String t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_itemCfg.m_star))+">";
								t_itemname.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_itemCfg.m_name)+"<CE>");
								t_txthave.p_Text2("(拥有"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(t__type,t__item_id,false))+"件)");
								c_sLabel t_infodestxt=new c_sLabel().m_sLabel_new();
								t_infodestxt.p_Create9(m_textscrolllayer,10,10,bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang(t_itemCfg.m_description),(int)m_textscrolllayer.p_Width(),-1);
								t_infodestxt.p_SetHandle3(2);
								m_infoList.p_AddLast29(t_infodestxt);
								float t_tempy=t_infodestxt.p_Y()+t_infodestxt.p_Height()+5.0f;
								// The content height is at least the list area's height. A
								// description ending at 80 in a 150-pixel area gives 150.
								if(t_tempy<t_listlayer.p_Height()){
									t_tempy=t_listlayer.p_Height();
								}
								m_textscrolllayer.m__contentHeight=(int)t_tempy;
							}
						}else{
							if(t_itemtype==3){
								t_itemlv.p_Hide();
								c_sTreasure t_itemCfg2=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t__item_id);
								if(t_itemCfg2!=null){
									String t_itemcolor2="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_itemCfg2.m_star))+">";
									t_itemname.p_Text2(t_itemcolor2+bb_base_scene.g_baseCfgInfo.p_GetLang(t_itemCfg2.m_name)+"<CE>");
									t_txthave.p_Text2("(拥有"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(t__type,t__item_id,false))+"件)");
									c_sLabel t_infodestxt2=new c_sLabel().m_sLabel_new();
									t_infodestxt2.p_Create9(m_textscrolllayer,10,10,bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang(t_itemCfg2.m_description),(int)m_textscrolllayer.p_Width(),-1);
									t_infodestxt2.p_SetHandle3(2);
									m_infoList.p_AddLast29(t_infodestxt2);
									float t_tempy2=t_infodestxt2.p_Y()+t_infodestxt2.p_Height()+5.0f;
									if(t_tempy2<t_listlayer.p_Height()){
										t_tempy2=t_listlayer.p_Height();
									}
									m_textscrolllayer.m__contentHeight=(int)t_tempy2;
								}
							}else{
								if(t_itemtype==5){
									t_itemlv.p_Hide();
									c_sGift t_itemCfg3=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(t__item_id);
									if(t_itemCfg3!=null){
										String t_itemcolor3="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_itemCfg3.m_star))+">";
										t_itemname.p_Text2(t_itemcolor3+bb_base_scene.g_baseCfgInfo.p_GetLang(t_itemCfg3.m_name)+"<CE>");
										t_txthave.p_Text2("(拥有"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(t__type,t__item_id,false))+"件)");
										c_sLabel t_infodestxt3=new c_sLabel().m_sLabel_new();
										t_infodestxt3.p_Create9(m_textscrolllayer,10,10,bb_base_scene.g_game.m_fontS,bb_base_scene.g_baseCfgInfo.p_GetLang(t_itemCfg3.m_description),(int)m_textscrolllayer.p_Width(),-1);
										t_infodestxt3.p_SetHandle3(2);
										m_infoList.p_AddLast29(t_infodestxt3);
										float t_tempy3=t_infodestxt3.p_Y()+t_infodestxt3.p_Height()+5.0f;
										if(t_tempy3<t_listlayer.p_Height()){
											t_tempy3=t_listlayer.p_Height();
										}
										m_textscrolllayer.m__contentHeight=(int)t_tempy3;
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
	 * The marquee label, background and layer are created by the first ShowMarquee and reused
	 * afterwards.
	 */
	c_sLabel m_marText=null;
	c_sImage m_marqueeImg=null;
	c_sLayer m_marqueeLayer=null;
	/**
	 * Opens the no-gold prompt only when none is open. It shows the mask without the loading
	 * sprite, centres the "layer_nogold" layout, and tags its two buttons so OnClick can close the
	 * prompt or open the recharge form.
	 */
	public final int p_ShowNoGoldTips(){
		if(m_nogoldLayer==null){
			p_SetWaitingState(true,false,0.500000f);
			m_nogoldLayer=new c_sLayer().m_sLayer_new();
			m_nogoldLayer.p_CreateUI2(this,"messagebox_1.json","layer_nogold",this,true);
			m_nogoldLayer.p_X2(bb_display.g_Display.p_Width()/2.0f);
			m_nogoldLayer.p_Y2(bb_display.g_Display.p_Height()/2.0f);
			c_sObject t_btnclose=m_nogoldLayer.p_FindByName("nogold_btnclose",-2,0,0);
			c_sObject t_btnok=m_nogoldLayer.p_FindByName("nogold_btnok",-2,0,0);
			bb_std_lang.as(c_sButton.class,t_btnclose).m_Tag="nogoldbtnclose";
			bb_std_lang.as(c_sButton.class,t_btnok).m_Tag="nogoldbtnok";
		}
		return 0;
	}
	/**
	 * Starts the counter animation from t__beforeval to t__afterval. Equal values or a zero on
	 * either side return at once with nothing shown. For 1000 to 1600 the step is 24, the sign
	 * label is "0" and the add label reads 600. For 1600 to 1000 the sign label is "1".
	 */
	public final int p_ChangeFightVal(int t__beforeval,int t__afterval){
		if(t__beforeval==t__afterval || t__beforeval==0 || t__afterval==0){
			return 0;
		}
		if(m_changeTipsLayer==null){
			m_changeTipsLayer=new c_sLayer().m_sLayer_new();
			m_changeTipsLayer.p_CreateUI2(this,"ItemTips_1.json","layer_change_fightval",this,true);
			m_changeTipsLayer.p_SetHandle3(2);
			m_changeTipsLayer.p_Z2(3.0f);
		}
		m_changeTipsLayer.p_X2(bb_display.g_Display.p_Width()*0.500000f);
		// The panel starts half a screen below the bottom edge and slides to the vertical centre
		// in 200 ms.
		m_changeTipsLayer.p_Y2(bb_display.g_Display.p_Height()*1.500000f);
		m_changeTipsLayer.p_Show();
		m_changeTipsLayer.p_TransY((int)(bb_display.g_Display.p_Height()*0.500000f),200,true);
		m_changeval_before=t__beforeval;
		m_changeval_now=t__beforeval;
		m_changeval_after=t__afterval;
		// Integer division can give 0 for small changes, so the step is raised to 1. A change of
		// 10 then takes 10 steps.
		m_changestep=bb_math.g_Abs(t__afterval-t__beforeval)/25;
		if(m_changestep<=0){
			m_changestep=1;
		}
		if(t__afterval-t__beforeval<0){
			c_sAtlasLabel t_signLab=bb_std_lang.as(c_sAtlasLabel.class,m_changeTipsLayer.p_FindByName("fightval_change_sign",-2,0,0));
			t_signLab.p_Text2("1");
		}else{
			c_sAtlasLabel t_signLab=bb_std_lang.as(c_sAtlasLabel.class,m_changeTipsLayer.p_FindByName("fightval_change_sign",-2,0,0));
			t_signLab.p_Text2("0");
		}
		c_sAtlasLabel t_numLab=bb_std_lang.as(c_sAtlasLabel.class,m_changeTipsLayer.p_FindByName("fightval_change_add",-2,0,0));
		t_numLab.p_Text2(String.valueOf(bb_math.g_Abs(t__afterval-t__beforeval)));
		c_sAtlasLabel t_fval=bb_std_lang.as(c_sAtlasLabel.class,m_changeTipsLayer.p_FindByName("fightval_change_val",-2,0,0));
		t_fval.p_Text2(String.valueOf(m_changeval_now));
		// In scene 6 the city scene also refreshes its activity red point.
		if(bb_base_scene.g_game!=null && bb_base_scene.g_game.m_gameScene!=null && bb_base_scene.g_game.m_gameScene.m_sceneId==6){
			c_sCityScene t_cscene=bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene);
			t_cscene.p_ShowActivityRedPoint();
		}
		return 0;
	}
	/**
	 * m__lastTick drives the once-per-second block. m_marinfo is the marquee now playing, already
	 * removed from the config list.
	 */
	int m__lastTick=0;
	c_sMarqueeInfo m_marinfo=null;
	/**
	 * Stops the counter wherever it is, resets the values to 0 and hides the panel. The value
	 * label keeps whatever text it last showed.
	 */
	public final int p_ChangeFightValEnd(){
		m_changestep=0;
		m_changeval_before=0;
		m_changeval_after=0;
		m_changeval_now=0;
		if(m_changeTipsLayer!=null){
			m_changeTipsLayer.p_Hide();
		}
		return 0;
	}
	/**
	 * Builds a new talent popup at z 2 centred on screen on every call, replacing the field. Its
	 * mask layer is touchable with no delegate, as ShowMessageBox does with its own mask. The OK
	 * button's tag "talent_ok" splits to "talent" in OnClick, which calls CloseTalentTips. The
	 * effect text wraps to the title layer's width and is coloured RGB 163, 255, 19.
	 */
	public final int p_ShowTalentTips(String t__title,String t__eff){
		m_talentLayer=new c_sLayer().m_sLayer_new();
		m_talentLayer.p_CreateUI2(this,"skill_message_1.json","Panel_1",this,true);
		m_talentLayer.p_X2(bb_display.g_Display.p_Width()*0.500000f);
		m_talentLayer.p_Y2(bb_display.g_Display.p_Height()*0.500000f);
		m_talentLayer.p_Z2(2.0f);
		c_sLayer t_masklayer=bb_std_lang.as(c_sLayer.class,m_talentLayer.p_FindByName("mask_layer",-2,0,0));
		t_masklayer.p_SetTouchable(true,false);
		t_masklayer.p_SetEventDelegate(null,0);
		c_sLayer t_titlelayer=bb_std_lang.as(c_sLayer.class,m_talentLayer.p_FindByName("title_layer",-2,0,0));
		c_sButton t_bt_ok=bb_std_lang.as(c_sButton.class,m_talentLayer.p_FindByName("bt_ok",-2,0,0));
		t_bt_ok.p_SetTouchable(true,false);
		t_bt_ok.m_Tag="talent_ok";
		t_bt_ok.p_SetEventDelegate(this,0);
		c_sLabel t_title=bb_std_lang.as(c_sLabel.class,m_talentLayer.p_FindByName("talent_txt",-2,0,0));
		c_sLabel t_efftxt=new c_sLabel().m_sLabel_new();
		t_efftxt.p_Create9(t_titlelayer,0,0,bb_base_scene.g_game.m_fontS,"",(int)t_titlelayer.p_Width(),-1);
		t_efftxt.p_Text2(t__eff);
		t_efftxt.p_SetRGBColor(163.000000f,255.000000f,19.000000f);
		t_efftxt.p_SetHandle3(2);
		t_title.p_Text2(t__title);
		return 0;
	}
}
