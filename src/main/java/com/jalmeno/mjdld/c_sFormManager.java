/*
 * Opens, shows and closes UI forms and tip forms, keeping them in two global string-keyed maps
 * held by bb_base_form.g_base_form_global. p_CreateForm and p_CreateTips build an entry only when
 * its key is absent. They register it, request the loading overlay, load its resources and show it
 * through p_ShowForm or p_ShowTips. Those close every other open entry whose level is at or above
 * the shown one. Closing removes an entry from its map and discards it. p_ShowLoading owns one
 * full-screen dimming scene with a loading animation.
 */
package com.jalmeno.mjdld;

class c_sFormManager{
	/**
	 * Form treated as active. It is set on creation, moved to the parent form on close, and
	 * cleared by p_CloseUIForm.
	 */
	c_gBaseForm m_current_form=null;
	/**
	 * True while an overlay requested with the post-mask flag is up; while it is set, a hide
	 * request without that flag is ignored.
	 */
	boolean m_is_postmask=false;
	public final c_sFormManager m_sFormManager_new(){
		return this;
	}
	/**
	 * Makes the closed form's parent current, but if that parent is an equipment tips form, its
	 * own parent is used instead so the tip is skipped. The parent is read before the form is
	 * unregistered by name and discarded.
	 */
	public final int p_CloseFormByValue(c_gBaseForm f_currentForm){
		c_gEquipeTipsForm p1=bb_std_lang.as(c_gEquipeTipsForm.class,f_currentForm.m_parent_form);
		if(p1!=null){
			this.m_current_form=bb_std_lang.as(c_gBaseForm.class,p1.m_parent_form);
		}else{
			this.m_current_form=bb_std_lang.as(c_gBaseForm.class,f_currentForm.m_parent_form);
		}
		bb_base_form.g_base_form_global.m_ui_map.p_Remove(f_currentForm.m_form_name);
		f_currentForm.p_Discard();
		return 0;
	}
	/**
	 * Same steps as p_CloseFormByValue, but the form is found by its map key; an unknown name does
	 * nothing.
	 */
	public final int p_CloseFormByName(String f_form_name){
		c_gBaseForm p1=bb_base_form.g_base_form_global.m_ui_map.p_Get(f_form_name);
		if(p1!=null){
			c_gEquipeTipsForm p2=bb_std_lang.as(c_gEquipeTipsForm.class,p1.m_parent_form);
			if(p2!=null){
				this.m_current_form=bb_std_lang.as(c_gBaseForm.class,p2.m_parent_form);
			}else{
				this.m_current_form=bb_std_lang.as(c_gBaseForm.class,p1.m_parent_form);
			}
			bb_base_form.g_base_form_global.m_ui_map.p_Remove(f_form_name);
			p1.p_Discard();
		}
		return 0;
	}
	/**
	 * Single overlay scene, created lazily by p_ShowLoading and set back to null on hide so the
	 * next show rebuilds it.
	 */
	c_sScene m_mask_scene=null;
	/**
	 * A show request does nothing while no UI form is registered; a hide request always gets past
	 * this check. Example: showing with f_postmask true sets m_is_postmask. A later
	 * p_ShowLoading(false,false) then returns early, and only p_ShowLoading(false,true) removes
	 * the overlay.
	 */
	public final int p_ShowLoading(boolean f_show,boolean f_postmask){
		if(bb_base_form.g_base_form_global.m_ui_map.p_Count()!=0  || !f_show){
			if(!f_show){
				if(this.m_is_postmask){
					if(!f_postmask){
						return 0;
					}
					this.m_is_postmask=false;
					bb_.g_WriteLog("@@@Close ShowLoading..... postmask",false);
				}
			}else{
				// Each show overwrites the post-mask flag, so a plain show after a post-mask show
				// drops that protection.
				this.m_is_postmask=f_postmask;
				if(f_postmask){
					bb_.g_WriteLog("@@@Show ShowLoading..... postmask",false);
				}
			}
			int p_hasMask=0;
			c_sRectangle p_mask=null;
			int p_hasTip=0;
			c_sSprite p_load=null;
			if(f_show){
				// Repeated show calls reuse the existing overlay instead of building a second one.
				if(this.m_mask_scene==null){
					this.m_mask_scene=(new c_sScene()).m_sScene_new();
					this.m_mask_scene.p_Parent2(bb_display.g_Display);
					this.m_mask_scene.p_Z2(9999.0F);
					bb_display.g_Display.p_SetZOrder(1);
					// A screen-sized scroll layer holds a touchable, 70% opaque black rectangle
					// covering the whole display.
					c_sLayer p_eventLayer=bb_display.g_Display.p_NewScrollLayer2(this.m_mask_scene,(int)bb_display.g_Display.p_Width(),(int)bb_display.g_Display.p_Height(),1);
					p_eventLayer.p_SetDragable(true,false);
					p_mask=(new c_sRectangle()).m_sRectangle_new();
					p_mask.m_Tag="9999";
					p_mask.p_Create8(p_eventLayer,0.0F,0.0F,bb_display.g_Display.p_Width(),bb_display.g_Display.p_Height());
					p_mask.p_SetHandle3(2);
					p_mask.p_SetColor4(0.0F,0.0F,0.0F);
					p_mask.p_Alpha2(0.7F);
					p_mask.p_SetTouchable(true,false);
					p_load=(new c_sSprite()).m_sSprite_new();
					// The loading animation is centred on the display, e.g. at (640,360) on a
					// 1280x720 display.
					p_load.p_Create11(p_eventLayer,(int)((bb_display.g_Display.p_Width()*0.5F)),(int)((bb_display.g_Display.p_Height()*0.5F)),bb_base_scene.g_baseRes.m_aniRes,"loading","");
					p_load.p_SetAction("action",true);
				}
			}else{
				if(this.m_mask_scene!=null){
					if(p_hasTip!=0){
						p_load.p_Discard();
					}
					if(p_hasMask!=0){
						p_mask.p_Discard();
					}
					// Discarding the scene and nulling the field lets the next show create a fresh
					// overlay.
					if(this.m_mask_scene!=null){
						this.m_mask_scene.p_Discard();
						this.m_mask_scene=null;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Hides and closes each registered UI form, then each tip, and clears both maps after their
	 * loops. It then asks to hide the loading overlay, which is ignored while a post-mask overlay
	 * is up.
	 */
	public final int p_CloseUIForm(){
		c_ValueEnumerator3 p_formEm=bb_base_form.g_base_form_global.m_ui_map.p_Values().p_ObjectEnumerator();
		c_gBaseForm p_form;
		while(p_formEm.p_HasNext()){
			p_form=p_formEm.p_NextObject();
			p_form.p_Hide();
			this.p_CloseFormByValue(p_form);
		}
		bb_base_form.g_base_form_global.m_ui_map.p_Clear2();
		
		c_ValueEnumerator3 p_tipsEm=bb_base_form.g_base_form_global.m_tips_map.p_Values().p_ObjectEnumerator();
		c_gBaseForm p_tips;
		while(p_tipsEm.p_HasNext()){
			p_tips=p_tipsEm.p_NextObject();
			p_tips.p_Hide();
			this.p_CloseTipsByValue(p_tips);
		}
		bb_base_form.g_base_form_global.m_tips_map.p_Clear2();
		this.p_ShowLoading(false,false);
		// Reset last, because each p_CloseFormByValue above reassigns it to a parent form.
		this.m_current_form=null;
		return 0;
	}
	/**
	 * Returns null both for unknown names and for forms already flagged as discarded, so callers
	 * only get live forms.
	 */
	public final c_gBaseForm p_FindFormByName(String f_form_name){
		c_gBaseForm f_ret_form=bb_base_form.g_base_form_global.m_ui_map.p_Get(f_form_name);
		if(f_ret_form==null || f_ret_form.m__discard){
			f_ret_form=null;
		}
		return f_ret_form;
	}
	/**
	 * Closes each other registered form whose level is at least the target's, then refreshes the
	 * target with the data list and shows it. For example, showing a level-2 form closes other
	 * level-2 and level-3 forms but keeps level-1 ones.
	 */
	public final int p_ShowForm(String f_form_name,c_List30 f_data_array){
		c_gBaseForm p1=bb_base_form.g_base_form_global.m_ui_map.p_Get(f_form_name);
		c_ValueEnumerator3 p_formEm2=bb_base_form.g_base_form_global.m_ui_map.p_Values().p_ObjectEnumerator();
		while(p_formEm2.p_HasNext()){
			c_gBaseForm p_tempForm=p_formEm2.p_NextObject();
			if(p_tempForm.m_level>=p1.m_level && p_tempForm!=p1){
				this.p_CloseFormByValue(p_tempForm);
			}
		}
		p1.p_RefreshForm(f_data_array);
		p1.p_UIShow();
		return 0;
	}
	/**
	 * Builds a form only if f_form_name is not registered yet, so a second call with the same name
	 * does nothing. f_form_type picks the concrete form class, and type 6 reads the chapter id
	 * from the first element of f_data_array. The new form is hidden, made current, attached to
	 * the display and registered before loading.
	 */
	public final int p_CreateForm(c_sScene f_parent_form,String f_form_name,int f_width,int f_height,int f_form_type,int f_level,boolean f_has_close_btn,boolean f_is_drag,c_List30 f_data_array,boolean f_is_mask){
		c_Node30 p_node=bb_base_form.g_base_form_global.m_ui_map.p_FindNode(f_form_name);
		if(p_node==null){
			c_gBaseForm p_form=null;
			int p_formType=f_form_type;
			if(p_formType==2){
				p_form=(new c_gHeroForm()).m_gHeroForm_new();
			}else if(p_formType==3){
				p_form=(new c_gHeroStrengthenForm()).m_gHeroStrengthenForm_new();
			}else if(p_formType==4){
				p_form=(new c_gSelectItemForm()).m_gSelectItemForm_new();
			}else if(p_formType==6){
				int p_chapter_id=f_data_array.p_Get2(0);
				p_form=(new c_gSelectionLevelForm()).m_gSelectionLevelForm_new(p_chapter_id);
			}else if(p_formType==7){
				p_form=(new c_gStartFightForm()).m_gStartFightForm_new();
			}else if(p_formType==8){
				p_form=(new c_gSelectEliteFightForm()).m_gSelectEliteFightForm_new();
			}else if(p_formType==1){
				p_form=(new c_gHeroSetPositionForm()).m_gHeroSetPositionForm_new();
			}else if(p_formType==9){
				p_form=(new c_gPackageForm()).m_gPackageForm_new();
			}else if(p_formType==11){
				p_form=(new c_gTaskForm()).m_gTaskForm_new();
			}else if(p_formType==12){
				p_form=(new c_gLVUPForm()).m_gLVUPForm_new();
			}else if(p_formType==13){
				p_form=(new c_gGuildForm()).m_gGuildForm_new();
			}else if(p_formType==14){
				p_form=(new c_gGuideForm()).m_gGuideForm_new();
			}else if(p_formType==15){
				p_form=(new c_gGuideTalkForm()).m_gGuideTalkForm_new();
			}else if(p_formType==16){
				p_form=(new c_gActivityForm()).m_gActivityForm_new();
			}else if(p_formType==17){
				p_form=(new c_gSmeltingForm()).m_gSmeltingForm_new();
			}else if(p_formType==18){
				p_form=(new c_gMysteryShopForm()).m_gMysteryShopForm_new();
			}else if(p_formType==19){
				p_form=(new c_gSmeltSelectForm()).m_gSmeltSelectForm_new();
			}else if(p_formType==20){
				p_form=(new c_gLotteryMainForm()).m_gLotteryMainForm_new();
			}else if(p_formType==21){
				p_form=(new c_gGreatsoldierForm()).m_gGreatsoldierForm_new();
			}else if(p_formType==22){
				p_form=(new c_sHoroscrope()).m_sHoroscrope_new();
			}else if(p_formType==10){
				p_form=(new c_gChangeEquipForm()).m_gChangeEquipForm_new();
			}else if(p_formType==23){
				p_form=(new c_gPlayerInfoForm()).m_gPlayerInfoForm_new();
			}else if(p_formType==24){
				p_form=(new c_gSubmitBugForm()).m_gSubmitBugForm_new();
			}else if(p_formType==25){
				p_form=(new c_sGameShopForm()).m_sGameShopForm_new();
			}else if(p_formType==26){
				p_form=(new c_sEmailForm()).m_sEmailForm_new();
			}else if(p_formType==27){
				p_form=(new c_gBuyTipsForm()).m_gBuyTipsForm_new();
			}else if(p_formType==28){
				p_form=(new c_sRecharge()).m_sRecharge_new();
			}else if(p_formType==29){
				p_form=(new c_gFirstRechargeForm()).m_gFirstRechargeForm_new();
			}else if(p_formType==30){
				p_form=(new c_gOperationActivitiesForm()).m_gOperationActivitiesForm_new();
			}else if(p_formType==31){
				p_form=(new c_sSystemSetting()).m_sSystemSetting_new();
			}else if(p_formType==32){
				p_form=(new c_sFriendForm()).m_sFriendForm_new();
			}
			p_form.p_Hide();
			this.m_current_form=p_form;
			p_form.p_Parent2(bb_display.g_Display);
			// Registering before p_ShowLoading makes the map non-empty, so the overlay request is
			// not skipped.
			bb_base_form.g_base_form_global.m_ui_map.p_Set11(f_form_name,p_form);
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,false);
			p_form.p_OnLoadResource(f_parent_form,f_form_name,f_width,f_height,f_level,f_has_close_btn,f_is_mask,f_is_drag,f_data_array);
			// The creation data went to p_OnLoadResource above; here p_ShowForm gets a null list
			// for its refresh.
			this.p_ShowForm(f_form_name,null);
			bb_display.g_Display.p_SetZOrder(1);
			bb_.g_WriteLog("CreateForm......"+f_form_name,false);
		}
		return 0;
	}
	/**
	 * Builds a string of f_star '0' characters, e.g. 3 gives "000"; zero or a negative count gives
	 * an empty string.
	 */
	public final String p_ConvertAtlasStar(int f_star){
		String ret="";
		for(int i=0;i<f_star;i=i+1){
			ret=ret+"0";
		}
		return ret;
	}
	/**
	 * Returns the tip registered under f_tips_type, or null when there is none.
	 */
	public final c_gBaseForm p_FindTipsByName(String f_tips_type){
		c_gBaseForm f_ret_tips=bb_base_form.g_base_form_global.m_tips_map.p_Get(f_tips_type);
		if(f_ret_tips==null){
			f_ret_tips=null;
		}else{
			f_ret_tips=bb_base_form.g_base_form_global.m_tips_map.p_Get(f_tips_type);
		}
		return f_ret_tips;
	}
	/**
	 * Acts only when the tip exists and its m_is_init flag is set. It closes other tips with an
	 * equal or higher level, refreshes the tip only when data is given, then shows it.
	 */
	public final int p_ShowTips(String f_tips_type,c_List30 f_data_array){
		c_gBaseForm f_ret_tips=bb_base_form.g_base_form_global.m_tips_map.p_Get(f_tips_type);
		if(f_ret_tips!=null && f_ret_tips.m_is_init){
			c_ValueEnumerator3 p_formEm=bb_base_form.g_base_form_global.m_tips_map.p_Values().p_ObjectEnumerator();
			c_gBaseForm p_form;
			while(p_formEm.p_HasNext()){
				p_form=p_formEm.p_NextObject();
				if(p_form.m_level>=f_ret_tips.m_level && p_form!=f_ret_tips){
					this.p_CloseTipsByValue(p_form);
				}
			}
			if(f_data_array!=null){
				f_ret_tips.p_RefreshForm(f_data_array);
			}
			f_ret_tips.p_UIShow();
		}
		return 0;
	}
	/**
	 * Tips are keyed by the decimal text of f_type, e.g. type 2 uses key "2". An existing tip that
	 * is not initialised yields null with no other effect. An initialised one is shown again with
	 * a list of the first two entries of f_data_array, which must then hold at least two items.
	 */
	public final c_gBaseForm p_CreateTips(c_sScene f_parent_form,int f_width,int f_height,int f_type,int f_depth,c_List30 f_data_array){
		c_gBaseForm f_ret_tips=bb_base_form.g_base_form_global.m_tips_map.p_Get(String.valueOf(f_type));
		if(f_ret_tips!=null){
			if(!f_ret_tips.m_is_init){
				f_ret_tips=null;
			}else{
				c_List30 tips_data=(new c_List30()).m_List_new();
				tips_data.p_AddLast30(f_data_array.p_Get2(0));
				tips_data.p_AddLast30(f_data_array.p_Get2(1));
				this.p_ShowTips(String.valueOf(f_type),tips_data);
				f_ret_tips.p_Show();
			}
		}else{
			c_gBaseForm tips_form=null;
			int tipsType=f_type;
			// Types 1 and 2 both build an equipment tips form; they differ only in their map key.
			if(tipsType==1){
				tips_form=(new c_gEquipeTipsForm()).m_gEquipeTipsForm_new();
			}else if(tipsType==2){
				tips_form=(new c_gEquipeTipsForm()).m_gEquipeTipsForm_new();
			}
			tips_form.p_Hide();
			tips_form.p_Parent2(bb_display.g_Display);
			bb_base_form.g_base_form_global.m_tips_map.p_Set11(String.valueOf(f_type),tips_form);
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,false);
			tips_form.p_OnLoadResource(f_parent_form,String.valueOf(f_type),f_width,f_height,f_depth,false,false,false,f_data_array);
			// p_ShowTips shows the new tip only if its m_is_init flag was set during loading; the
			// form is returned either way.
			this.p_ShowTips(String.valueOf(f_type),null);
			f_ret_tips=tips_form;
		}
		return f_ret_tips;
	}
	/**
	 * Discards the tip, then removes the map entry keyed by the form's m_form_name.
	 */
	public final int p_CloseTipsByValue(c_gBaseForm f_currentForm){
		f_currentForm.p_Discard();
		bb_base_form.g_base_form_global.m_tips_map.p_Remove(f_currentForm.m_form_name);
		return 0;
	}
	/**
	 * Looks the tip up by key before discarding and removing it; an unknown name does nothing.
	 */
	public final int p_CloseTipsByName(String f_form_name){
		c_gBaseForm f_ret_tips=bb_base_form.g_base_form_global.m_tips_map.p_Get(f_form_name);
		if(f_ret_tips!=null){
			f_ret_tips.p_Discard();
			bb_base_form.g_base_form_global.m_tips_map.p_Remove(f_form_name);
		}
		return 0;
	}
}
