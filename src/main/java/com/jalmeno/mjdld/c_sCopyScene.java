/*
 * Builds and runs a scrolling chapter-select map. p_OnSceneAddChild collects hero animation files
 * and fixed scene animations and queues them for loading. p_OnSceneResourceQueueLoaded then builds
 * the scroll layer, the chapter and elite buttons, the dotted path points between chapters, a
 * looping road and grass strip, and the party's hero sprites. p_OnFirstShow either uses cached
 * instance data or requests it, and p_OnRecvInstanceState reveals progress and may open a level-up
 * or chapter form. While a drag is active, p_OnSceneUpdate scrolls the road and grass and switches
 * the heroes between move and stand; p_OnSceneDiscard releases everything.
 */
package com.jalmeno.mjdld;

class c_sCopyScene extends c_sGameScene{
	/**
	 * Runs the base scene setup and returns this, so it can be chained after new.
	 */
	public final c_sCopyScene m_sCopyScene_new()
	{
		super.m_sGameScene_new();
		return this;
	}
	/**
	 * Hero model files come from a chain of lookups: the hero's heroid selects a hero entry, its
	 * m_model selects a file name, and that name becomes "hero_ani/<name>.json". Each file goes
	 * both into a comma list for the resource queue and into m_modelList, which is registered with
	 * the animation resource once loading finishes.
	 */
	public final int p_OnSceneAddChild(){
		String t_model_str="";
		int t_idx= 1;
		c_NodeEnumerator t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Node42 t_node=t_.p_NextObject();
			// Only heroes whose hero_position lies strictly between 0 and 10 are placed on the
			// map.
			if(t_node.m_value.p_GetIntValue("hero_position")>0 && t_node.m_value.p_GetIntValue("hero_position")<10){
				String t_model= bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.m_value.p_GetIntValue("heroid")).m_model);
				String t_model_file="hero_ani/"+t_model+".json";
				// Each file is prefixed with a comma so that the list can be appended straight
				// after "CopyMain.json". For example, one hero named a yields ",hero_ani/a.json".
				t_model_str=t_model_str+","+t_model_file;
				m_modelList.p_AddLast12(t_model_file);
				// Heroes 500 and 501 are stored under key 0. Other heroes get consecutive keys
				// from 1 in enumeration order. The loader later reads keys 0 through count-1.
				if (t_node.m_value.p_GetIntValue("heroid")!=500 && t_node.m_value.p_GetIntValue("heroid")!=501){
					m_heroposMap.p_Add13(t_idx, t_model);
					t_idx=t_idx+1;
				}
				else{
					m_heroposMap.p_Add13(0, t_model);
				}
			}
		}
		// This list must stay in step with the m_modelList additions below. Its base names are the
		// animation names used later for the button glow, the sky and the building effects.
		t_model_str=t_model_str+",scene_ani/anniu.json,scene_ani/tiankong.json,scene_ani/tiangong.json,scene_ani/xiaodao.json,scene_ani/shandong.json,scene_ani/yaosai.json,scene_ani/pubu.json,scene_ani/huoshan.json,scene_ani/yuegong.json";
		m_modelList.p_AddLast12("scene_ani/anniu.json");
		m_modelList.p_AddLast12("scene_ani/tiankong.json");
		m_modelList.p_AddLast12("scene_ani/tiangong.json");
		m_modelList.p_AddLast12("scene_ani/xiaodao.json");
		m_modelList.p_AddLast12("scene_ani/shandong.json");
		m_modelList.p_AddLast12("scene_ani/yaosai.json");
		m_modelList.p_AddLast12("scene_ani/pubu.json");
		m_modelList.p_AddLast12("scene_ani/huoshan.json");
		m_modelList.p_AddLast12("scene_ani/yuegong.json");
		// The files queued under "copy" are the ones p_OnSceneResourceQueueLoaded reads: the UI
		// layout, every model, the sprite sheet and the background image.
		bb_resourcequeue.g_CreateResourceQueue(this,"copy","CopyMain.json"+t_model_str+",fight_map/formcopybg.json,fight_map/copy_bg.jpg",true);
		return 0;
	}
	/**
	 * Each container or display object is released only if it is still set and is then nulled, so
	 * a second call skips whatever is already gone. Lists that hold sprites or images discard each
	 * element before clearing. m_pointList and m_heroposMap are only cleared.
	 */
	public final int p_OnSceneDiscard(){
		// The array always has 10 slots, so this check always passes; each per-chapter map is
		// cleared and dropped.
		if(m_pointArrMap.length!=0){
			for(int t_i=0;t_i<10;t_i=t_i+1){
				if(m_pointArrMap[t_i]!=null){
					m_pointArrMap[t_i].p_Clear2();
					m_pointArrMap[t_i]=null;
				}
			}
		}
		if(m_pointList!=null){
			m_pointList.p_Clear2();
			m_pointList=null;
		}
		if(m_modelList!=null){
			m_modelList.p_Clear2();
			m_modelList=null;
		}
		
		if(m_heroaniList!=null){
			c_Enumerator28 t_=m_heroaniList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sSprite t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_heroaniList.p_Clear2();
			m_heroaniList=null;
		}
		if(m_shadowList!=null){
			c_Enumerator29 t_2=m_shadowList.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_sImage t_node2=t_2.p_NextObject();
				t_node2.p_Discard();
			}
			m_shadowList.p_Clear2();
			m_shadowList=null;
		}
		if(m_heroposMap!=null){
			m_heroposMap.p_Clear2();
			m_heroposMap=null;
		}
		if(m_effectList!=null){
			c_Enumerator28 t_3=m_effectList.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_sSprite t_node3=t_3.p_NextObject();
				t_node3.p_Discard();
			}
			m_effectList.p_Clear2();
			m_effectList=null;
		}
		if(m_imgGrass.length!=0){
			for(int t_i2=0;t_i2<bb_std_lang.length(m_imgGrass);t_i2=t_i2+1){
				if(m_imgGrass[t_i2]!=null){
					m_imgGrass[t_i2].p_Discard();
					m_imgGrass[t_i2]=null;
				}
			}
		}
		if(m_imgRoad.length!=0){
			for(int t_i3=0;t_i3<bb_std_lang.length(m_imgRoad);t_i3=t_i3+1){
				if(m_imgRoad[t_i3]!=null){
					m_imgRoad[t_i3].p_Discard();
					m_imgRoad[t_i3]=null;
				}
			}
		}
		if(m_btneffect!=null){
			m_btneffect.p_Discard();
			m_btneffect=null;
		}
		if(m_skyeffect!=null){
			m_skyeffect.p_Discard();
			m_skyeffect=null;
		}
		if(m_btnClose!=null){
			m_btnClose.p_Discard();
			m_btnClose=null;
		}
		if(m_imgBg!=null){
			m_imgBg.p_Discard();
			m_imgBg=null;
		}
		if(m_elite_mask!=null){
			m_elite_mask.p_Discard();
			m_elite_mask=null;
		}
		if(m_layerBeforeBg!=null){
			m_layerBeforeBg.p_Discard();
			m_layerBeforeBg=null;
		}
		if(m_layerBeforeUI!=null){
			m_layerBeforeUI.p_Discard();
			m_layerBeforeUI=null;
		}
		if(m_sLayerBuild!=null){
			m_sLayerBuild.p_Discard();
			m_sLayerBuild=null;
		}
		if(m_aniRes!=null){
			m_aniRes.p_Discard();
			m_aniRes=null;
		}
		if(m_imgresfile!=null){
			m_imgresfile.p_Discard();
			m_imgresfile=null;
		}
		return 0;
	}
	public final int p_OnSceneRender(){
		return 0;
	}
	/**
	 * Returns early until the last road piece and the second grass piece exist. Each call moves
	 * the four road pieces right by 2 and the two grass pieces right by 4.
	 */
	public final int p_RefreshBeforeBg(){
		if(m_imgRoad[3]==null || m_imgGrass[1]==null){
			return 0;
		}
		for(int t_i=0;t_i<4;t_i=t_i+1){
			c_sImage t_=m_imgRoad[t_i];
			m_imgRoad[t_i].p_X2(t_.p_X()+2.0f);
		}
		for(int t_i2=0;t_i2<4;t_i2=t_i2+1){
			// A road piece that has passed the screen width plus one piece width is moved to the
			// left of the piece with the next index, overlapping it by 20. Piece 3 wraps to the
			// left of piece 0, giving the cycle 3→0, 2→3, 1→2, 0→1. For example, with width 1000
			// and screen 960, a piece at 1962 moves to its neighbour's x minus 980.
			if(m_imgRoad[t_i2].p_X()>=(float)bb_display.g_Display.p_Width()+m_imgRoad_width){
				if(t_i2==3){
					m_imgRoad[3].p_X2(m_imgRoad[0].p_X()-m_imgRoad_width+(float)20);
				}
				else{
					m_imgRoad[t_i2].p_X2(m_imgRoad[t_i2+1].p_X()-m_imgRoad_width+(float)20);
				}
			}
		}
		for(int t_i3=0;t_i3<2;t_i3=t_i3+1){
			c_sImage t_2=m_imgGrass[t_i3];
			m_imgGrass[t_i3].p_X2(t_2.p_X()+4.0f);
		}
		for(int t_i4=0;t_i4<2;t_i4=t_i4+1){
			// Grass pieces wrap to minus one doubled grass width once their x reaches the screen
			// width.
			if(m_imgGrass[t_i4].p_X()>=(float)bb_display.g_Display.p_Width()){
				m_imgGrass[t_i4].p_X2((float)(-m_imgGrass_width));
			}
		}
		return 0;
	}
	/**
	 * Sets a looping action on every hero sprite. p_OnSceneUpdate calls it only when the movement
	 * state changes.
	 */
	public final int p_SetHeroAction(String t__action){
		c_Enumerator28 t_=m_heroaniList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject().p_SetAction(t__action,true);
		}
		return 0;
	}
	/**
	 * Reveals the path into chapter map t__form_checkpoint one step per call. Each step shows the
	 * point at m_point_idx. When there is no point under that key, the step shows the map's button
	 * (key 0), resets m_point_idx to 1 and advances m_now_checkpoint. Callers pass
	 * m_now_checkpoint as the from value, so the next call moves to the next map. Example: if map
	 * 2 holds points 1–3, four calls show points 1, 2 and 3 and then the button, and
	 * m_now_checkpoint goes from 2 to 3. Invalid ranges clear m_isshow, which stops
	 * p_OnSceneUpdate from calling this method.
	 */
	public final int p_ShowPoint(int t__form_checkpoint,int t__to_checkpoint,int t__tick){
		if(t__form_checkpoint<0 || t__to_checkpoint>10 || t__form_checkpoint>=t__to_checkpoint){
			m_isshow=false;
			return 0;
		}
		// Throttles steps to one per t__tick milliseconds. m_show_tick is shared with the elite
		// reveal; a tick of 0 lets every call proceed.
		if(NativeTime.GetTickCount ()-m_show_tick<t__tick){
			return 0;
		}
		m_show_tick=NativeTime.GetTickCount ();
		c_sImage t_point=m_pointArrMap[t__form_checkpoint].p_Get2(m_point_idx);
		if(t_point!=null){
			t_point.p_Show();
			m_point_idx=m_point_idx+1;
		}
		else{
			c_sImage t_btn=m_pointArrMap[t__form_checkpoint].p_Get2(0);
			t_btn.p_Show();
			m_point_idx=1;
			m_now_checkpoint=m_now_checkpoint+1;
			// Once the target is reached, the "anniu" glow is moved onto the last revealed button,
			// or created there if it does not exist.
			if(m_now_checkpoint>=t__to_checkpoint){
				if(m_btneffect!=null){
					m_btneffect.p_Show();
					m_btneffect.p_Parent2(t_btn.p_Parent());
					m_btneffect.p_X2(t_btn.p_X());
					m_btneffect.p_Y2(t_btn.p_Y());
				}
				else{
					m_btneffect=new c_sSprite().m_sSprite_new();
					m_btneffect.p_Create11(t_btn.p_Parent(),(int)(t_btn.p_X()),(int)(t_btn.p_Y()),m_aniRes,"anniu","");
					m_btneffect.p_SetAction("action",true);
				}
			}
		}
		// For targets of 8 or more, the scroll offset becomes the screen width minus 1704, the
		// content width given to the scroll layer. This lines up the map's right edge with the
		// screen's right edge.
		if(t__to_checkpoint>=8){
			m_sLayerBuild.m__xOffset=(float)bb_display.g_Display.p_Width()-1704.0f;
		}
		return 0;
	}
	/**
	 * m_isMove records which action was last set, so that "move" and "stand" are applied once per
	 * change and not every frame.
	 */
	public final int p_OnSceneUpdate(){
		if(m_isDrag==true){
			p_RefreshBeforeBg();
			if(m_isMove==false){
				p_SetHeroAction("move");
				m_isMove=true;
			}
		}
		else{
			if(m_isMove==true){
				p_SetHeroAction("stand");
				m_isMove=false;
			}
		}
		// While m_isshow is set, the normal-path reveal advances at most one step per 100 ms.
		if(m_isshow==true){
			p_ShowPoint(m_now_checkpoint,m_last_checkpoint,100);
		}
		return 0;
	}
	public final int p_OnSceneEvent(c_sObject t_sender,c_sEvent t_event,int t_eventid){
		return 0;
	}
	/**
	 * Drag flags only; p_OnSceneUpdate does the scrolling and the hero animation.
	 */
	public final int p_OnSceneBeginDrag(c_sObject t_sender){
		m_isDrag=true;
		return 0;
	}
	public final int p_OnSceneEndDrag(c_sObject t_sender,float t_x,float t_y,float t_x1,float t_y1){
		m_isDrag=false;
		return 0;
	}
	/**
	 * m_pointList holds every normal button and every path point, so this call, together with the
	 * elite buttons and the glow, clears the map before a mode is redrawn.
	 */
	public final int p_HideAllPoint(){
		c_Enumerator29 t_=m_pointList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sImage t_imgpoint=t_.p_NextObject();
			t_imgpoint.p_Hide();
		}
		c_ValueEnumerator20 t_2=m_elitebtnMap.p_Values().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sImage t_ebtn=t_2.p_NextObject();
			t_ebtn.p_Hide();
		}
		if(m_btneffect!=null){
			m_btneffect.p_Hide();
		}
		return 0;
	}
	/**
	 * Works like p_ShowPoint, but with a lower bound of 1 and its own counter m_now_elitepoint. It
	 * leaves m_isshow and the scroll offset untouched.
	 */
	public final int p_ShowElitePoint(int t__form_checkpoint,int t__to_checkpoint,int t__tick){
		if(t__form_checkpoint<1 || t__to_checkpoint>10 || t__form_checkpoint>=t__to_checkpoint){
			return 0;
		}
		if(NativeTime.GetTickCount ()-m_show_tick<t__tick){
			return 0;
		}
		m_show_tick=NativeTime.GetTickCount ();
		c_sImage t_point=m_pointArrMap[t__form_checkpoint].p_Get2(m_point_idx);
		// For map 1 the point branch is skipped, so that map reveals only its button in one step.
		if(t_point!=null && t__form_checkpoint>1){
			t_point.p_Show();
			m_point_idx=m_point_idx+1;
		}
		else{
			c_sImage t_btn=m_pointArrMap[t__form_checkpoint].p_Get2(0);
			t_btn.p_Show();
			m_point_idx=1;
			m_now_elitepoint=m_now_elitepoint+1;
			if(m_now_elitepoint>=t__to_checkpoint){
				if(m_btneffect!=null){
					m_btneffect.p_Show();
					m_btneffect.p_Parent2(t_btn.p_Parent());
					m_btneffect.p_X2(t_btn.p_X());
					m_btneffect.p_Y2(t_btn.p_Y());
				}
				else{
					m_btneffect=new c_sSprite().m_sSprite_new();
					m_btneffect.p_Create11(t_btn.p_Parent(),(int)(t_btn.p_X()),(int)(t_btn.p_Y()),m_aniRes,"anniu","");
					m_btneffect.p_SetAction("action",true);
				}
			}
		}
		return 0;
	}
	/**
	 * An elite button, whose name is its chapter number, is shown only if its chapter's first
	 * elite level depends on an instance with m_finish of at least 1. For each shown button, the
	 * path is replayed from 1 to that chapter with tick 0, so the loop finishes at once. Example:
	 * button "3" runs map 1 (button only), then map 2 (points, then button), and stops when
	 * m_now_elitepoint reaches 3.
	 */
	public final int p_ReShowElite(){
		p_HideAllPoint();
		c_ValueEnumerator20 t_=m_elitebtnMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sImage t_ebtn=t_.p_NextObject();
			t_ebtn.p_Hide();
			c_sChapter t_chapter=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(bb_std_lang._StringToInteger(t_ebtn.m_Name.trim()));
			if(t_chapter==null){
			}
			else{
				c_Node108 t_elitenode=t_chapter.m_elite.p_FirstNode();
				if(t_elitenode==null || t_elitenode.m_value==null){
				}
				else{
					c_sInstanceData t_instanceinfo=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(t_elitenode.m_value.m_depend);
					if(t_instanceinfo==null || t_instanceinfo.m_finish<1){
					}
					else{
						t_ebtn.p_Show();
						m_last_elitepoint=bb_std_lang._StringToInteger(t_ebtn.m_Name.trim());
						m_now_elitepoint=1;
						while(m_now_elitepoint<m_last_elitepoint){
							p_ShowElitePoint(m_now_elitepoint,m_last_elitepoint,0);
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_ReShowNormal(){
		p_HideAllPoint();
		int t_lastchapter=0;
		// The target chapter is taken from the first unfinished instance in value order, as its id
		// divided by 100; for example, id 305 gives 3. If every instance is finished, the target
		// is 10. With no instance data, the target is 1.
		if(bb_base_scene.g_baseCfgInfo.m_instanceData.p_Count()>0){
			t_lastchapter=10;
			c_ValueEnumerator8 t_=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sInstanceData t_node=t_.p_NextObject();
				if(t_node.m_finish==0){
					t_lastchapter=t_node.m_id/100;
					break;
				}
			}
		}
		else{
			t_lastchapter=1;
		}
		m_last_checkpoint=t_lastchapter;
		m_now_checkpoint=0;
		// A tick of 0 makes each p_ShowPoint call advance, so the whole normal path is drawn at
		// once.
		while(m_now_checkpoint<m_last_checkpoint){
			p_ShowPoint(m_now_checkpoint,m_last_checkpoint,0);
		}
		return 0;
	}	
	/**
	 * Switches which mode images are visible. Elite mode also shows the tinted mask and redraws
	 * elite progress; normal mode hides the mask and redraws the normal path.
	 */
	public final int p_SelectElite(boolean t__elite){
		if(t__elite==true){
			m_imgselect[0].p_Show();//普通按钮
			m_imgselect[1].p_Hide();
			m_imgnoselect[0].p_Hide();
			m_imgnoselect[1].p_Show();//精英按钮
			m_elite_mask.p_Show();
			p_ReShowElite();
		}else{
			m_imgselect[0].p_Hide();
			m_imgselect[1].p_Show();
			m_imgnoselect[0].p_Show();
			m_imgnoselect[1].p_Hide();
			m_elite_mask.p_Hide();
			p_ReShowNormal();
		}
		return 0;	
	}	
	/**
	 * Clicks are ignored while a lvup_form exists. Otherwise the sender's tag selects the action:
	 * 10000 is the close button, 10001 the mode images, 10002 chapter buttons and 10003 elite
	 * buttons. Chapter numbers are parsed from the button names set in
	 * p_OnSceneResourceQueueLoaded.
	 */
	public final int p_OnSceneClick(c_sObject t_sender,float t_x,float t_y){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lvup_form");
		if(t_form!=null){
			bb_.g_WriteLog("Warning: form lvup_form exist, could not click",false);
			return 0;
		}
		String t_1=t_sender.m_Tag;
		if (t_1.compareTo ("10000")==0){
			bb_base_scene.g_gamenet.p_SendGrowTaskState();
			p_ChangeScene3(6);
		}else if (t_1.compareTo ("10001")==0){
			// Scrolls the map back to x offset 0 while keeping its y offset, then switches mode.
			// Choosing elite also completes the guide step.
			m_sLayerBuild.p_TransOffset(0,(int)(m_sLayerBuild.m__yOffset),50,true);
			if(t_sender.m_Name.compareTo("notselectelite")==0){
				bb_base_scene.g_game.m_guideScene.p_GuideSystemStepOver3_2();
				p_SelectElite(true);
			}else{
				p_SelectElite(false);
			}
		}else if (t_1.compareTo ("10002")==0){
			c_List30 t_data=(new c_List30().m_List_new());
			t_data.p_AddLast30(bb_std_lang._StringToInteger(t_sender.m_Name.trim()));
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"selection_level_form",(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),6,(int)(1),true,false,t_data,true);
		}else if (t_1.compareTo ("10003")==0){
			c_List30 t_data2=(new c_List30().m_List_new());
			t_data2.p_AddLast30(bb_std_lang._StringToInteger(t_sender.m_Name.trim()));
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"selection_elite_form",(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),8,(int)(1),true,false,t_data2,true);
		}
		return 0;
	}	
	/**
	 * The null guard covers button lookups that found nothing. Focused buttons scale to 1.1 and
	 * revert to 1.0 when focus is lost.
	 */
	public final int p_SetClick(c_sImage t__btn,boolean t__click){
		if(t__btn==null){
			return 0;
		}
		if(t__click==true){
			t__btn.p_SetScale(1.1f,1.1f);
		}else{
			t__btn.p_SetScale(1.0f,1.0f);
		}
		return 0;
	}	
	/**
	 * The sender's tag picks which map, normal or elite, to search; its name gives the chapter
	 * key.
	 */
	public final int p_OnSceneLostFocus(c_sObject t_sender){
		c_sImage t_btn;
		if(t_sender!=null){
			if(t_sender.m_Tag.compareTo ("10002")==0){
				t_btn=m_btnMap.p_Get2(bb_std_lang._StringToInteger(t_sender.m_Name.trim()));
				p_SetClick(t_btn,false);
			}
			else if(t_sender.m_Tag.compareTo ("10003")==0){
				t_btn=m_elitebtnMap.p_Get2(bb_std_lang._StringToInteger(t_sender.m_Name.trim()));
				p_SetClick(t_btn,false);
			}
		}
		return 0;
	}
	public final int p_OnSceneFocus(c_sObject t_sender){
		c_sImage t_btn;
		if(t_sender!=null){
			if(t_sender.m_Tag.compareTo ("10002")==0){
				t_btn=m_btnMap.p_Get2(bb_std_lang._StringToInteger(t_sender.m_Name.trim()));
				p_SetClick(t_btn,true);
			}
			else if(t_sender.m_Tag.compareTo ("10003")==0){
				t_btn=m_elitebtnMap.p_Get2(bb_std_lang._StringToInteger(t_sender.m_Name.trim()));
				p_SetClick(t_btn,true);
			}
		}
		return 0;
	}
	
	/**
	 * Plays the named animation in a loop at the origin of the named sub-layer of the scroll UI.
	 * When t__isadd is true, blend mode 1 is set. The sprite is kept in m_effectList so
	 * p_OnSceneDiscard can release it.
	 */
	public final int p_CreateBuildEffect(String t__layername,String t__name,boolean t__isadd){
		c_sLayer t_layer=bb_std_lang.as(c_sLayer.class,m_sLayerBuild.p_FindByName(t__layername,-2,0,0));
		c_sSprite t_effect=new c_sSprite().m_sSprite_new();
		t_effect.p_Create11(t_layer,0,0,m_aniRes,t__name,"");
		t_effect.p_SetAction("action",true);
		if(t__isadd==true){
			t_effect.p_SetBlend(1);
		}
		m_effectList.p_AddLast39(t_effect);
		return 0;
	}
	
	c_sLayer m_sLayerBuild=null;
	c_List12 m_modelList=(new c_List12().m_List_new());
	c_IntMap10 m_heroposMap=(new c_IntMap10().m_IntMap_new());
	/**
	 * One map per chapter: key 0 holds the chapter button, and keys 1 and up hold the path points
	 * leading into it, in the order they are revealed.
	 */
	c_IntMap17[] m_pointArrMap=new c_IntMap17[10];
	/**
	 * Every normal button and path point, kept for bulk hiding.
	 */
	c_List38 m_pointList=(new c_List38().m_List_new());
	c_List39 m_heroaniList=(new c_List39().m_List_new());
	c_List38 m_shadowList=(new c_List38().m_List_new());
	c_List39 m_effectList=(new c_List39().m_List_new());
	
	c_sImage[] m_imgGrass=new c_sImage[2]; 
	c_sImage[] m_imgRoad=new c_sImage[4]; 
	c_sSprite m_btneffect=null;
	c_sSprite m_skyeffect=null;
	c_sButton m_btnClose=null;
	c_sImage m_imgBg=null;
	c_sRectangle m_elite_mask=null;
	
	c_sLayer m_layerBeforeBg=null;
	c_sLayer m_layerBeforeUI=null;
	c_sCocoStudioAnimation m_aniRes=null;
	c_sSpriteSheet m_imgresfile=null;
	
	/**
	 * m_isDrag is set by the drag callbacks. m_isMove records whether the heroes are currently
	 * playing "move".
	 */
	boolean m_isDrag=false;
	float m_imgRoad_width=0.0f;
	int m_imgGrass_width=0;
	boolean m_isMove=false;
	boolean m_isshow=false;
	/**
	 * Reveal progress: the chapter currently being revealed, the target chapter, the time of the
	 * last step and the next point key.
	 */
	int m_now_checkpoint=1;
	int m_last_checkpoint=2;
	int m_show_tick=0;
	int m_point_idx=1;
	
	c_sImage[] m_imgselect=new c_sImage[2];
	c_sImage[] m_imgnoselect=new c_sImage[2];
	c_IntMap17 m_elitebtnMap=(new c_IntMap17().m_IntMap_new());
	int m_last_elitepoint=2;
	int m_now_elitepoint=1;
	c_IntMap17 m_btnMap=(new c_IntMap17().m_IntMap_new());
	
	c_sLayer m_layerCopy=null;
	c_sLayer m_layerBg=null;
	
	/**
	 * Picks the next road variant in p_CreateRoad and cycles 0 to 3.
	 */
	int m_imgRoadType=0;
	c_sLabel m_labelitecount=null;

/**
 * The sprite sheet and all animations are registered first, because the UI, effects, road, grass
 * and heroes built below all draw from m_imgresfile and m_aniRes.
 */
public final int p_OnSceneResourceQueueLoaded(String t_name){
	p_OnEnterFinish();
	String t_model;
	m_imgresfile=new c_sSpriteSheet().m_sSpriteSheet_new();
	m_imgresfile.p_Add3("fight_map/formcopybg.json");	
	m_aniRes=(new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new());	
	c_Enumerator30 t_=m_modelList.p_ObjectEnumerator();
	while(t_.p_HasNext()){
		t_model=t_.p_NextObject();
		m_aniRes.p_Add3(t_model);
	}	
	// The scroll content is 1704 by 640, while the visible area is set to the screen size and
	// clipped.
	m_sLayerBuild=bb_display.g_Display.p_NewScrollLayer2(this,1704,640,2);	
	m_sLayerBuild.p_CreateUI2(this,"CopyMain.json","scrolllayer",this,true);
	m_sLayerBuild.p_Width2((float)bb_display.g_Display.p_Width());
	m_sLayerBuild.p_Height2((float)bb_display.g_Display.p_Height());
	m_sLayerBuild.p_SetTouchable(true,false);
	m_sLayerBuild.p_SetEventDelegate(this,0);
	m_sLayerBuild.p_SetClip(true);
	m_sLayerBuild.p_Play("");	
	m_layerCopy=bb_std_lang.as(c_sLayer.class,m_sLayerBuild.p_FindByName("copylayer",-2,0,0));
	m_layerCopy.p_Y2((float)bb_display.g_Display.p_Height());
	m_layerCopy.p_SetHandle3(2);
	m_layerBg=bb_std_lang.as(c_sLayer.class,m_sLayerBuild.p_FindByName("layer_after_bg",-2,0,0));
	m_imgBg=(new c_sImage().m_sImage_new());
	m_imgBg.p_Create2(m_layerBg,0,0,"fight_map/copy_bg.jpg");
	m_imgBg.p_SetHandle3(8);
	m_imgBg.p_SetTouchable(true,false);
	m_imgBg.p_SetEventDelegate(this,0);		
	m_skyeffect=(new c_sSprite().m_sSprite_new());
	m_skyeffect.p_Create11(m_layerBg,(int)(m_imgBg.m__width/2.0f),(int)(-m_imgBg.m__height/2.0f),m_aniRes,"tiankong","");
	m_skyeffect.p_SetAction("action",true);
	p_CreateBuildEffect("copyimg3","tiangong",true);
	p_CreateBuildEffect("copyimg4","xiaodao",true);
	p_CreateBuildEffect("copyimg6","shandong",true);
	p_CreateBuildEffect("copyimg7","yaosai",true);
	p_CreateBuildEffect("copyimg8","pubu",true);
	p_CreateBuildEffect("copyimg9","huoshan",true);
	p_CreateBuildEffect("copyimg10","yuegong",true);	
	// For chapters 1 to 10, the elite and normal buttons are found by name and tagged. Their Name
	// becomes the chapter number so the click handlers can parse it back.
	for(int t_i=1;t_i<=10;t_i=t_i+1){
		c_sImage t_ebtn=bb_std_lang.as(c_sImage.class,m_sLayerBuild.p_FindByName("elitebtn"+String.valueOf(t_i),-2,0,0));
		t_ebtn.m_Tag="10003";
		t_ebtn.m_Name=String.valueOf(t_i);
		m_elitebtnMap.p_Add23(t_i,t_ebtn);
		c_sImage t_btn=bb_std_lang.as(c_sImage.class,m_sLayerBuild.p_FindByName("copybtn"+String.valueOf(t_i),-2,0,0));
		t_btn.m_Tag="10002";
		t_btn.m_Name=String.valueOf(t_i);
		m_btnMap.p_Add23(t_i,t_btn);
		m_pointList.p_AddLast38(t_btn);
		m_pointArrMap[t_i-1]=new c_IntMap17().m_IntMap_new();
		m_pointArrMap[t_i-1].p_Add23(0,t_btn);
		// For every chapter after the first, the button starts hidden and its path points are
		// gathered as "<prev>to<n>point<k>" from k=1 until a lookup fails. For example, chapter 3
		// gathers "2to3point1", "2to3point2" and so on. Chapter 1's button stays visible and
		// receives the glow.
		if(t_i!=1){
			t_btn.p_Hide();
			String t_linkpoint="{before}to{next}point";
			t_linkpoint=bb_std_lang.replace(t_linkpoint,"{before}",String.valueOf(t_i-1));
			t_linkpoint=bb_std_lang.replace(t_linkpoint,"{next}",String.valueOf(t_i));
			int t_idx=1;
			while(true){
				c_sImage t_point=bb_std_lang.as(c_sImage.class,m_sLayerBuild.p_FindByName(t_linkpoint+String.valueOf(t_idx),-2,0,0));
				if(t_point==null){
					break;
				}
				t_point.p_Hide();
				m_pointList.p_AddLast38(t_point);
				m_pointArrMap[t_i-1].p_Add23(t_idx,t_point);
				t_idx=t_idx+1;
			}
		}else{
			m_btneffect=(new c_sSprite().m_sSprite_new());
			m_btneffect.p_Create11(t_btn.p_Parent(),(int)(t_btn.p_X()),(int)(t_btn.p_Y()),m_aniRes,"anniu","");
			m_btneffect.p_SetAction("action",true);
		}
	}
	m_layerBeforeBg=bb_display.g_Display.p_NewLayer2(this,0);
	m_elite_mask=(new c_sRectangle().m_sRectangle_new());
	m_elite_mask.p_Create8(m_layerBeforeBg,0,0,(float)bb_display.g_Display.p_Width(),(float)bb_display.g_Display.p_Height());
	m_elite_mask.p_SetRGBColor(119.0f,0,56.0f);
	m_elite_mask.p_Alpha2(0.3f);
	m_elite_mask.p_Z2(2.0f);
	m_elite_mask.p_SetHandle3(2);
	// The road width is scaled by 1156/1024, the same factor as the 1.1289062 scale set in
	// p_CreateRoad (1156/1024 = 1.12890625).
	m_imgRoad_width=bb_.g_GetImgWidth(this,m_imgresfile,"copyroad",0)*(float)(1156)/(float)(1024);
	for(int t_i2=0;t_i2<4;t_i2=t_i2+1){
		p_CreateRoad(t_i2);
	}
	// The grass width is doubled to match the scale of 2 applied below. The two pieces start at x
	// 0 and at one width and use frames 0 and 1.
	m_imgGrass_width=(int)((float)(2)*bb_.g_GetImgWidth(this,m_imgresfile,"copybeforebg",0));
	for(int t_i3=0;t_i3<2;t_i3=t_i3+1){
		m_imgGrass[t_i3]=(new c_sImage().m_sImage_new());
		m_imgGrass[t_i3].p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"copybeforebg",t_i3%2,false);
		m_imgGrass[t_i3].p_X2((float)(m_imgGrass_width*t_i3));
		m_imgGrass[t_i3].p_Y2((float)bb_display.g_Display.p_Height());
		m_imgGrass[t_i3].p_Z2(5.0f);
		m_imgGrass[t_i3].p_SetHandle3(8);
		m_imgGrass[t_i3].p_SetScale((float)(2),(float)(2));
	}	
	int t_hero_count=m_heroposMap.p_Count();
	// Heroes are lined up from the right at 100-(count-i)*10 percent; with 3 heroes they stand at
	// 70, 80 and 90. Each shadow shares its hero's position at z 3, under the hero at z 4.
	for(int t_i4=0;t_i4<t_hero_count;t_i4=t_i4+1){
		String t_hero_model=m_heroposMap.p_Get2(t_i4);
		c_sSprite t_heroani=(new c_sSprite().m_sSprite_new());
		t_heroani.p_Create11(m_layerBeforeBg,0,0,m_aniRes,t_hero_model,"");
		t_heroani.p_PercentX2(100-(t_hero_count-t_i4)*10);
		t_heroani.p_PercentY2(90.0f);
		t_heroani.p_Z2(4.0f);
		t_heroani.p_FlipH();
		t_heroani.p_SetAction("stand",true);
		m_heroaniList.p_AddLast39(t_heroani);
		c_sImage t_shadow=(new c_sImage().m_sImage_new());
		t_shadow.p_Create5(m_layerBeforeBg,0,0,bb_base_scene.g_baseRes.m_imgRes,"shadow",0,false);
		t_shadow.p_PercentX2(100-(t_hero_count-t_i4)*10);
		t_shadow.p_PercentY2(90.0f);
		t_shadow.p_Z2(3.0f);
		m_shadowList.p_AddLast38(t_shadow);
	}
	m_layerBeforeBg.p_SetZOrder(1);
	m_layerBeforeUI=bb_display.g_Display.p_NewLayer2(this,0);
	m_layerBeforeUI.p_CreateUI2(this,"CopyMain.json","uilayer",this,true);
	m_btnClose=(new c_sButton().m_sButton_new());
	// The close button is placed at the screen's right edge with y 0 and tagged 10000 for
	// p_OnSceneClick.
	m_btnClose.p_Create23(m_layerBeforeUI,(int)(bb_display.g_Display.p_Width()),0,bb_base_scene.g_baseRes.m_imgRes,"systembtn",0,1,-1);
	m_btnClose.p_SetHandle3(4);
	m_btnClose.m_Tag="10000";
	m_btnClose.p_SetTouchable(true,false);
	m_btnClose.p_SetEventDelegate(this,0);
	m_imgselect[0]=bb_std_lang.as(c_sImage.class,m_layerBeforeUI.p_FindByName("notselectnormal",-2,0,0));//普通模式选择-1
	m_imgselect[0].m_Tag="10001";
	m_imgselect[1]=bb_std_lang.as(c_sImage.class,m_layerBeforeUI.p_FindByName("notselectelite",-2,0,0));//精英模式选择-1
	m_imgselect[1].m_Tag="10001";
	m_imgnoselect[0]= bb_std_lang.as(c_sImage.class,m_layerBeforeUI.p_FindByName("selectednormal",-2,0,0));//普通模式选择-2
	m_imgnoselect[1]= bb_std_lang.as(c_sImage.class,m_layerBeforeUI.p_FindByName("selectedelite",-2,0,0));//精英模式选择-2
	m_labelitecount=bb_std_lang.as(c_sLabel.class,m_layerBeforeUI.p_FindByName("elite_count",-2,0,0));//精英挑战标签
	// Shows the elite attempts left today as the maximum minus the count already used; a maximum
	// of 5 with 2 used reads 3/5. The scene then opens in normal mode.
	String t_str="今日剩余挑战次数: {now}/{max}";
	t_str=bb_std_lang.replace(t_str,"{now}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_elite_times-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EliteInstanceTimes")));
	t_str=bb_std_lang.replace(t_str,"{max}",String.valueOf(bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_elite_times));
	m_labelitecount.p_Text2(t_str);
	p_SelectElite(false);
	return 0;
}	
	/**
	 * Successive calls cycle through four variants: frame 0, frame 1, frame 1 mirrored and frame 0
	 * mirrored. With four pieces, each variant is used once.
	 */
	public final int p_CreateRoad(int t__idx){
		m_imgRoad[t__idx]=(new c_sImage().m_sImage_new());
		if(m_imgRoadType==0){
			m_imgRoad[t__idx].p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"copyroad",0,false);
		}else if(m_imgRoadType==1){
			m_imgRoad[t__idx].p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"copyroad",1,false);
		}else if(m_imgRoadType==2){
			m_imgRoad[t__idx].p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"copyroad",1,false);
			m_imgRoad[t__idx].p_FlipH();
		}else if(m_imgRoadType==3){
			m_imgRoad[t__idx].p_Create5(m_layerBeforeBg,0,0,m_imgresfile,"copyroad",0,false);
			m_imgRoad[t__idx].p_FlipH();
		}
		m_imgRoad[t__idx].p_SetScale(1.1289062f,1.1289062f);
		// Pieces are placed one width apart, shifted left by half a width and by 20 per index.
		// With width 1000 this gives -500, 480, 1460 and 2440, the same 20 overlap that
		// p_RefreshBeforeBg keeps when wrapping.
		m_imgRoad[t__idx].p_X2((float)(t__idx*m_imgRoad_width-m_imgRoad_width/2.0f-t__idx*20));
		m_imgRoad[t__idx].p_Y2((float)bb_display.g_Display.p_Height());
		m_imgRoad[t__idx].p_Z2(1.0f);
		m_imgRoad[t__idx].p_SetHandle3(7);
		m_imgRoad[t__idx].p_SetTouchable(true,false);
		m_imgRoad[t__idx].p_SetEventDelegate(this,0);
		m_imgRoadType=(m_imgRoadType+1)%4;
		return 0;
	}	
	/**
	 * Hides the elite-mode selector while elite mode is not open.
	 */
	public final int p_HideElitePage(){
		if(bb_base_scene.g_basePublic.p_IsEliteOpen()==false){
			m_imgselect[1].p_Hide();
		}
		return 0;
	}
	/**
	 * Nothing is shown while any of the four guide steps is active. Otherwise, if the awarded
	 * level is below the current level and an award entry exists for the current level, lvup_form
	 * is opened and true is returned.
	 */
	public final boolean p_LevelUpAwardShowOrNot(){
		if (bb_base_scene.g_game.m_guideScene.p_GuideStep2_2() || bb_base_scene.g_game.m_guideScene.p_GuideStep5_2() || bb_base_scene.g_game.m_guideScene.p_GuideSystemStep2_1() ||
				bb_base_scene.g_game.m_guideScene.p_GuideSystemStep3_2()){
		}else if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward")<bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")){
			c_sLvUpAward t_lvupinfo=bb_base_scene.g_baseCfgInfo.m_lvupbylvMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv"));
			if(t_lvupinfo!=null){	
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"lvup_form",(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),12,(int)(1),true,false,null,true);	
				return true;
			}
		}
		return false;
	}
	/**
	 * m_gotosystemData is split on ":". "Instance:<id>" opens the level form for that chapter, and
	 * an id of 0 means the current chapter. Ids above the current chapter or above 10 show a
	 * message and clear the field; for example, "Instance:4" with m_now_checkpoint 3 is refused.
	 * "EliteInstance:<id>" switches to elite mode and opens the elite form for that level's
	 * chapter.
	 */
	public final int p_GotoChapterForm(){
		String[] t_str=bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_gotosystemData,":");
		if (t_str[0].compareTo("Instance")==0 && bb_std_lang.length(t_str)>=2){
			int t_goto_chapterid=bb_std_lang._StringToInteger(t_str[1].trim());
			if (t_goto_chapterid==0){
				t_goto_chapterid=m_now_checkpoint;
			}else if (t_goto_chapterid<=m_now_checkpoint && t_goto_chapterid<=10){
			}else{
				String t_text="第{num}章节未开放!";
				t_text=bb_std_lang.replace(t_text,"{num}",String.valueOf(t_goto_chapterid));
				bb_base_scene.g_game.p_ShowMessage(t_text,false,2000);
				bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
				return 0;
			}
			c_List30 t_data=(new c_List30().m_List_new());
			t_data.p_AddLast30(t_goto_chapterid);
			bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"selection_level_form",(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),6,(int)(1),true,false,t_data,true);	
		}else if (t_str[0].compareTo("EliteInstance")==0){
			p_SelectElite(true);
			if (bb_std_lang.length(t_str)>1){
				c_sEliteLevel t_eliteinfo=bb_base_scene.g_baseCfgInfo.m_eliteCfg.p_Get2(bb_std_lang._StringToInteger(t_str[1].trim()));
				c_List30 t_data2=(new c_List30().m_List_new());
				t_data2.p_AddLast30(t_eliteinfo.m_chapterid);
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"selection_elite_form",(int)(bb_display.g_Display.p_Width()),(int)(bb_display.g_Display.p_Height()),8,(int)(1),true,false,t_data2,true);	
			}else{
				bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
			}
		}else{
			bb_base_scene.g_baseCfgInfo.m_gotosystemData="";
		}
		return 0;
	}
	/**
	 * On success, the normal path is redrawn, the elite selector is checked and the waiting state
	 * is cleared; a pending level-up form takes precedence over the goto form. On failure, the
	 * scene changes to scene 6.
	 */
	public final int p_OnRecvInstanceState(boolean t__issucess){
		if(t__issucess==true){
			p_ReShowNormal();
			p_HideElitePage();
			p_SetWaitingState(false,true,0.5f);
			if (!p_LevelUpAwardShowOrNot()){
				p_GotoChapterForm();
			}
		}else{
			p_ChangeScene3(6);
		}
		return 0;
	}
	/**
	 * Reuses instance data already held in the config. If there is none, it enters the waiting
	 * state and sends a request.
	 */
	public final int p_OnFirstShow(){
		if(bb_base_scene.g_baseCfgInfo.m_instanceData.p_Count()>0){
			p_OnRecvInstanceState(true);
		}else{
			p_SetWaitingState(true,true,0.5f);
			bb_base_scene.g_gamenet.p_SendInstanceState();
		}
		return 0;
	}
	/**
	 * Returns false for every back-key press.
	 */
	public final boolean p_OnHitKeyBack(){
		return false;
	}
}
