/*
 * Builds and runs the growth-task window: a scrolling list with one entry per task series, award
 * claiming and jumps to other systems. UIInit loads the sprite sheet and layout and then either
 * asks the server for instance state or calls OnRecvInstanceState at once, which asks for
 * grow-task state. ShowAllTask fills m_taskLayerMap with entry layers keyed "seriesid_taskindex".
 * A claim click sends a request. OnRecvGetGrowTaskAward then calls RefreshEntry, which swaps the
 * entry for the next task in the series. Entry ids are seriesid+10000, dropped below 10000 while a
 * task can be claimed, and the list layer is set to order by id.
 */
package com.jalmeno.mjdld;

class c_gTaskForm extends c_gBaseForm{
	public c_gTaskForm m_gTaskForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * The success flag is ignored. Whether instance data came from the server or was already
	 * cached, the next step is always the grow-task state request.
	 */
	public int p_OnRecvInstanceState(boolean success){
		bb_base_scene.g_gamenet.p_SendGrowTaskState();
		return 0;
	}
	public int p_UIInit(String param){
		p_Show();
		this.m_taskimgres=new c_sSpriteSheet().m_sSpriteSheet_new();
		this.m_taskimgres.p_Add3("task_icon.json");
		this.m_ui_layer.p_CreateUI2(this,"renwu_jiemian_1.json","renwu_main",this,true);
		this.m_ui_layer.p_PercentX2(50.0F);
		this.m_ui_layer.p_PercentY2(50.0F);
		this.m_closeButton=bb_std_lang.as(c_sButton.class,this.p_FindByName("btn_task_close",-2,0,0));
		this.m_layerTaskList=bb_std_lang.as(c_sLayer.class,this.m_ui_layer.p_FindByName("main_layer",-2,0,0));
		
		this.m_imgMaskTop=bb_std_lang.as(c_sImage.class,this.m_ui_layer.p_FindByName("mask_top",-2,0,0));
		this.m_imgMaskBottom=bb_std_lang.as(c_sImage.class,this.m_ui_layer.p_FindByName("mask_bottom",-2,0,0));
		
		// An empty instance cache means the server has not answered yet, so a loading overlay is
		// shown and the reply path continues the flow. Otherwise the callback is run directly with
		// the cached data.
		if (bb_base_scene.g_baseCfgInfo.m_instanceData.p_Count()==0){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,false);
			bb_base_scene.g_gamenet.p_SendInstanceState();
		}else{
			this.p_OnRecvInstanceState(true);
		};
		this.m_ui_layer.p_EasyUIEffect_Popup(300,0);
		return 0;
	}
	public int p_OnUILoadResource(){
		bb_resourcequeue.g_CreateResourceQueue(this,"task_form","renwu_jiemian_1.json,task_icon.json",true);
		return 0;
	}
	public int p_OnUIUpdate(){
		if (this.m_layerTaskList!=null){
			// Shows the top mask when the list is scrolled down. Shows the bottom mask while more
			// content lies below. Example: contentHeight 600 and height 400 give a limit of -200,
			// so a yOffset of -100 shows the bottom mask and -200 hides it.
			if (this.m_layerTaskList.m__yOffset<0.0){
				this.m_imgMaskTop.p_Show();
			}else{
				this.m_imgMaskTop.p_Hide();
			};
			if (this.m_layerTaskList.m__yOffset>-this.m_layerTaskList.m__contentHeight+this.m_layerTaskList.p_Height()){
				this.m_imgMaskBottom.p_Show();
			}else{
				this.m_imgMaskBottom.p_Hide();
			};
		};
		return 0;
	}
	/**
	 * Only sends the grow-task state request and returns 0. Nothing is discarded here.
	 */
	public int p_UIClose(int effecttype){
		bb_base_scene.g_gamenet.p_SendGrowTaskState();
		return 0;
	}
	public int p_ClearTips(){
		if (this.m_rectTipsMask!=null){
			this.m_rectTipsMask.p_Discard();
			this.m_rectTipsMask=null;
		};
		if (this.m_layerTipsMask!=null){
			this.m_layerTipsMask.p_Discard();
			this.m_layerTipsMask=null;
		};
		if (this.m_layerTips!=null){
			this.m_layerTips.p_Discard();
			this.m_layerTips=null;
		};
		return 0;
	}
	/**
	 * Parses a single award of the form "Type:id:count", for example "Property:Coin:500", into a
	 * display string. A Property label is followed by "+count", and an unknown property subtype
	 * yields just "+count". Hero and Item look up the config name by id, localize it and append
	 * "x" and the count. Any other type is logged and returns an empty string.
	 */
	public String p_GetAwardStr(String taskawards){
		String returnstr="";
		String[] awardarr=bb_std_lang.split(taskawards,":");
		String awardtype=awardarr[0];
		if (awardtype.compareTo("Property")==0){
			String propertytype=awardarr[1];
			if (propertytype.compareTo("EP")==0){
				returnstr=returnstr+"耐力";
			}else if (propertytype.compareTo("AP")==0){
				returnstr=returnstr+"体力";
			}else if (propertytype.compareTo("EPMax")==0){
				returnstr=returnstr+"耐力上限";
			}else if (propertytype.compareTo("Coin")==0){
				returnstr=returnstr+"银币";
			}else if (propertytype.compareTo("Gold")==0){
				returnstr=returnstr+"水晶";
			}else if (propertytype.compareTo("Prestige")==0){
				returnstr=returnstr+"声望";
			}else if (propertytype.compareTo("SoulJade")==0){
				returnstr=returnstr+"魂玉";
			}else if (propertytype.compareTo("HeroSoul")==0){
				returnstr=returnstr+"将魂";
			}else if (propertytype.compareTo("ItemMax")==0){
				returnstr=returnstr+"道具包上限";
			}else if (propertytype.compareTo("HeroMax")==0){
				returnstr=returnstr+"英雄包上限";
			}else if (propertytype.compareTo("Exp")==0){
				returnstr=returnstr+"经验";
			}else if (propertytype.compareTo("Lv")==0){
				returnstr=returnstr+"等级";
			};
			// The count is trimmed before integer conversion, so spaces around it are tolerated.
			returnstr=returnstr+"+"+String.valueOf(bb_std_lang._StringToInteger(awardarr[2].trim()));
		}else if (awardtype.compareTo("Hero")==0){
			int heroresourceid=bb_std_lang._StringToInteger(awardarr[1].trim());
			String herolangname=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(heroresourceid).m_name;
			herolangname=bb_base_scene.g_baseCfgInfo.p_GetLang(herolangname);
			returnstr="英雄:"+herolangname+"x"+String.valueOf(bb_std_lang._StringToInteger(awardarr[2].trim()));
		}else if (awardtype.compareTo("Item")==0){
			int itemresourceid=bb_std_lang._StringToInteger(awardarr[1].trim());
			String langname=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(itemresourceid).m_name;
			langname=bb_base_scene.g_baseCfgInfo.p_GetLang(langname);
			returnstr=returnstr+"道具:"+langname+"x"+String.valueOf(bb_std_lang._StringToInteger(awardarr[2].trim()));
		}else{
			bb_.g_DPrint("GetAwardStr is Error JSON未解析");
		};
		return returnstr;
	}
	public int p_SetTaskInfo(c_sLayer layer,c_sGrowTask taskinfo,int taskstate,int index){
		c_sLayer layer1=bb_std_lang.as(c_sLayer.class,layer.p_FindByName("task_icon",-2,0,0));
		this.m_imgTaskIcon=new c_sImage().m_sImage_new();
		// Icon frames are numbered from config icon 101, so icon 101 maps to frame 0.
		this.m_imgTaskIcon.p_Create5(layer1,0,0,this.m_taskimgres,"taskicon",taskinfo.m_icon-101,false);
		this.m_imgTaskIcon.p_SetHandle3(2);
		// Stretches the image to fill the slot. A 60x60 slot with a 120x120 frame gives a scale of
		// 0.5 on each axis.
		this.m_imgTaskIcon.p_SetScale(layer1.m__width*1.0F/this.m_imgTaskIcon.m__width,layer1.m__height*1.0F/this.m_imgTaskIcon.m__height);
		bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_title",-2,0,0)).p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(taskinfo.m_name));
		bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_note",-2,0,0)).p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(taskinfo.m_description));
		// Awards are comma-separated and only the first two are shown. Any extra awards are not
		// displayed.
		String[] taskawardarr=bb_std_lang.split(taskinfo.m_award,",");
		if (bb_std_lang.length(taskawardarr)<=0){
			bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_item1",-2,0,0)).p_Text2("");
			bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_item2",-2,0,0)).p_Text2("");
		}else if (bb_std_lang.length(taskawardarr)==1){
			bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_item1",-2,0,0)).p_Text2(this.p_GetAwardStr(taskawardarr[0]));
			bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_item2",-2,0,0)).p_Text2("");
		}else{
			bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_item1",-2,0,0)).p_Text2(this.p_GetAwardStr(taskawardarr[0]));
			bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_entry_item2",-2,0,0)).p_Text2(this.p_GetAwardStr(taskawardarr[1]));
		};
		// An entry counts as claimable when its state is 1 or when GrowTaskFinish reports its
		// dependency as done.
		if (taskstate==1 || bb_base_scene.g_basePublic.p_GrowTaskFinish(taskinfo.m_depend)==true){
			// The guards keep the ±10000 shift from being applied twice when an entry is refreshed
			// more than once.
			if (layer.m__id>10000){
				layer.m__id-=10000;
			};
			bb_std_lang.as(c_sLayer.class,layer.p_FindByName("task_finish",-2,0,0)).p_Show();
			bb_std_lang.as(c_sLayer.class,layer.p_FindByName("task_nofinish",-2,0,0)).p_Hide();
			c_sButton btngetitem=bb_std_lang.as(c_sButton.class,layer.p_FindByName("btn_getitem",-2,0,0));
			btngetitem.m_Tag="10000";
			// The button name carries "seriesid_taskindex", which OnUIClick splits back into the
			// two integers for the award request.
			btngetitem.m_Name=String.valueOf(index)+"_"+String.valueOf(taskinfo.m_index);
			btngetitem.p_SetEventDelegate(this,0);
		}else{
			if (layer.m__id<10000){
				layer.m__id+=10000;
			};
			bb_std_lang.as(c_sLayer.class,layer.p_FindByName("task_finish",-2,0,0)).p_Hide();
			bb_std_lang.as(c_sLayer.class,layer.p_FindByName("task_nofinish",-2,0,0)).p_Show();
			// The progress text stays empty when there is no depend action or its target is not
			// positive.
			if (taskinfo.m_dependaction.length()==0 || taskinfo.m_dependactionarg1<=0){
				String taskprecentstr="";
				bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_total",-2,0,0)).p_Text2(taskprecentstr);
			}else{
				String precentstr="({count}/{total})";
				c_sTaskInfo taskinfo1=bb_base_scene.g_baseCfgInfo.m_TaskList.p_Get2(index);
				// The server's rate counts only if its record is for this exact task; otherwise
				// progress shows 0. Example: rate 3 and target 10 give "(3/10)".
				if (taskinfo1!=null && taskinfo1.m_taskid==taskinfo.m_index){
					precentstr=bb_std_lang.replace(precentstr,"{count}",String.valueOf(taskinfo1.m_rate));
				}else{
					precentstr=bb_std_lang.replace(precentstr,"{count}","0");
				};
				precentstr=bb_std_lang.replace(precentstr,"{total}",String.valueOf(taskinfo.m_dependactionarg1));
				bb_std_lang.as(c_sLabel.class,layer.p_FindByName("task_total",-2,0,0)).p_Text2(precentstr);
			};
			if (taskinfo.m_link.length()==0){
				bb_std_lang.as(c_sButton.class,layer.p_FindByName("btn_goto",-2,0,0)).p_Hide();
				bb_std_lang.as(c_sLabel.class,layer.p_FindByName("text_nofinish",-2,0,0)).p_Show();
			}else{
				c_sButton btngoto=bb_std_lang.as(c_sButton.class,layer.p_FindByName("btn_goto",-2,0,0));
				btngoto.m_Tag="10002";
				btngoto.m_Name=taskinfo.m_link;
				btngoto.p_SetEventDelegate(this,0);
			};
		};
		return 0;
	}
	/**
	 * Removes and discards the entry keyed "seriesid_taskindex" and, if the series has task
	 * index+1, builds a fresh unclaimed entry for it under the new key. When there is no next
	 * task, the series simply drops out of the list.
	 */
	public int p_RefreshEntry(String nextid){
		//更新一个条目
		c_sLayer entrylayer=this.m_taskLayerMap.p_Get(nextid);
		if (entrylayer!=null){
			this.m_taskLayerMap.p_Remove(nextid);
			entrylayer.p_Discard();
			String[] taskindexarr=bb_std_lang.split(nextid,"_");
			c_sSeriesTask seriestask=bb_base_scene.g_baseCfgInfo.m_growtaskMap.p_Get2(bb_std_lang._StringToInteger(taskindexarr[0].trim()));
			c_sGrowTask growtaskinfo=seriestask.m_taskMap.p_Get2(bb_std_lang._StringToInteger(taskindexarr[1].trim())+1);
			if (growtaskinfo!=null){
				c_sLayer entry=new c_sLayer().m_sLayer_new();
				entry.p_CreateUI2(this.m_layerTaskList,"renwu_jiemian_1.json","renwu_entry",this,true);
				entry.p_SetSize(120,120);
				entry.m__id=seriestask.m_seriesid+10000;
				this.p_SetTaskInfo(entry,growtaskinfo,0,seriestask.m_seriesid);
				this.m_taskLayerMap.p_Add12(String.valueOf(seriestask.m_seriesid)+"_"+String.valueOf(growtaskinfo.m_index),entry);
			};
		};
		return 0;
	}
	public int p_OnUIClick(c_sObject object){
		String taskTag=object.m_Tag;
		// Tags set on buttons decide the action: 10000 claims an award, 10001 closes a tip and
		// refreshes the named entry, and 10002 jumps to the system named by the button.
		if (taskTag.compareTo("10000")==0){
			//领取
			String[] nameArr=bb_std_lang.split(object.m_Name,"_");
			this.p_ClearTips();
			bb_base_scene.g_gamenet.p_SendGetGrowTaskAward(bb_std_lang._StringToInteger(nameArr[0].trim()),bb_std_lang._StringToInteger(nameArr[1].trim()));
		}else if (taskTag.compareTo("10001")==0){
			//关闭领取Tips
			this.p_ClearTips();
			this.p_RefreshEntry(object.m_Name);
		}else if (taskTag.compareTo("10002")==0){
			//前往
			bb_base_scene.g_basePublic.p_GoToSystem(object.m_Name,this);
		};
		return 0;
	}
	/**
	 * Discards every entry layer and empties the map but keeps the map object, so it can be
	 * refilled.
	 */
	public int p_ClearTaskList(){
		if (this.m_taskLayerMap!=null){
			c_ValueEnumerator28 senum=this.m_taskLayerMap.p_Values().p_ObjectEnumerator();
			while(senum.p_HasNext()){
				c_sLayer layer1=senum.p_NextObject();
				if (layer1!=null){
					layer1.p_Discard();
				};
			};
			this.m_taskLayerMap.p_Clear2();
		};
		return 0;
	}
	/**
	 * Discards the icon image and sprite sheet first, then the list entries and the tips. The map
	 * is set to null after clearing; ClearTaskList checks for null, so a repeated call is
	 * harmless.
	 */
	public int p_OnUIDiscard(){
		if (this.m_imgTaskIcon!=null){
			this.m_imgTaskIcon.p_Discard();
			this.m_imgTaskIcon=null;
		};
		if (this.m_taskimgres!=null){
			this.m_taskimgres.p_Discard();
			this.m_taskimgres=null;
		};
		this.p_ClearTaskList();
		this.m_taskLayerMap=null;
		this.p_ClearTips();
		return 0;
	}
	/**
	 * For each series, with no progress record it shows task 1 as unclaimed. With state 2 it shows
	 * the following task (taskid+1) as unclaimed. Otherwise it shows the current task with its
	 * recorded state. A series whose chosen task does not exist gets no entry.
	 */
	public int p_ShowAllTask(){
		c_sGrowTask taskinfo;
		int taskstate;
		c_ValueEnumerator5 pstaskenum=bb_base_scene.g_baseCfgInfo.m_growtaskMap.p_Values().p_ObjectEnumerator();
		while(pstaskenum.p_HasNext()){
			c_sSeriesTask pstaskinfo=pstaskenum.p_NextObject();
			c_sTaskInfo taskinfopassinfo=(bb_base_scene.g_baseCfgInfo.m_TaskList.p_Get2(pstaskinfo.m_seriesid));
			taskinfo=null;
			taskstate=0;
			if (taskinfopassinfo!=null){
				if (taskinfopassinfo.m_state==2){
					taskinfo=pstaskinfo.m_taskMap.p_Get2(taskinfopassinfo.m_taskid+1);
				}else{
					taskinfo=pstaskinfo.m_taskMap.p_Get2(taskinfopassinfo.m_taskid);
					taskstate=taskinfopassinfo.m_state;
				};
			}else{
				taskinfo=pstaskinfo.m_taskMap.p_Get2(1);
				taskstate=0;
			};
			if (taskinfo!=null){
				c_sLayer entry=new c_sLayer().m_sLayer_new();
				entry.p_CreateUI2(this.m_layerTaskList,"renwu_jiemian_1.json","renwu_entry",this,true);
				entry.p_SetSize(120,120);
				entry.m__id=pstaskinfo.m_seriesid+10000;
				this.p_SetTaskInfo(entry,taskinfo,taskstate,pstaskinfo.m_seriesid);
				this.m_taskLayerMap.p_Add12(String.valueOf(pstaskinfo.m_seriesid)+"_"+String.valueOf(taskinfo.m_index),entry);
			};
		};
		// Orders the list only after every entry and its id have been set, then clears the waiting
		// state.
		this.m_layerTaskList.p_SetIdOrder(1);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5F);
		return 0;
	}
	/**
	 * The success flag is not checked. If the task has awards, an item tip titled with the task
	 * name is shown, and then the entry advances to the next task in the series.
	 */
	public int p_OnRecvGetGrowTaskAward(boolean success,String ids,int seriesid,int index){
		c_sSeriesTask seriestaskinfo=bb_base_scene.g_baseCfgInfo.m_growtaskMap.p_Get2(seriesid);
		c_sGrowTask taskinfo=seriestaskinfo.m_taskMap.p_Get2(index);
		if (taskinfo.m_award.length()!=0){
			String name1="完成: {taskname}";
			String taskname=bb_base_scene.g_baseCfgInfo.p_GetLang(taskinfo.m_name);
			name1=bb_std_lang.replace(name1,"{taskname}",taskname);
			bb_base_scene.g_game.m_messageScene.p_ShowItemTips(ids,name1,true,true);
		};
		//刷新完成
		this.p_RefreshEntry(String.valueOf(seriesid)+"_"+String.valueOf(index));
		return 0;
	}
	public int p_OnUIChange(c_sObject object){
		return 0;
	}
	/**
	 * Owned by the form, created in UIInit and discarded in OnUIDiscard. SetTaskInfo draws every
	 * entry icon from this sheet.
	 */
	c_sSpriteSheet m_taskimgres;
	c_sLayer m_layerTaskList;
	c_sImage m_imgMaskTop;
	c_sImage m_imgMaskBottom;
	c_sRectangle m_rectTipsMask;
	c_sLayer m_layerTipsMask;
	c_sLayer m_layerTips;
	/**
	 * Keys are "seriesid_taskindex", matching the names put on the claim buttons and used by
	 * RefreshEntry.
	 */
	c_StringMap11 m_taskLayerMap=new c_StringMap11().m_StringMap_new();
	/**
	 * Each SetTaskInfo call overwrites this field, so it holds only the most recently created
	 * icon.
	 */
	c_sImage m_imgTaskIcon;
}
