/*
 * Runs the mail window with two tabs, system mail and notice mail. It builds one row per mail from
 * the cached lists in bb_base_scene.g_baseCfgInfo and opens a detail panel for the selected mail.
 * p_UIInit builds the layers, then either asks the server for mail through p_GetEmail or builds
 * the rows at once. The p_OnRecv handlers close the loading indicator, then rebuild rows, drop
 * claimed rows or open the detail panel. Checkbox and button tags are split on "_" by p_OnUIChange
 * and p_OnUIClick, and p_ChangeLayer slides the list layers aside while the detail panel is open,
 * with itemCenter recording their side.
 */
package com.jalmeno.mjdld;

class c_sEmailForm extends c_gBaseForm{
	c_sCheckBox chksys = null;
	c_sCheckBox chknotice = null;
	c_sImage noticeRedPoint = null;
	c_sImage sysRedPoint = null;
	c_sLayer sysMailLayer = null;
	c_sLayer sysListView = null;
	c_sButton getallmail = null;
	c_sButton getnohero = null;
	c_sLayer noticeMailLayer = null;
	c_sLayer noticeListView = null;
	c_Font lbFont = null;
	/**
	 * Rows of the system list keyed by mail ID; p_OnUIUpdate and the award handlers remove entries
	 * as rows are discarded.
	 */
	c_IntMap31 mailLayerMap = (new c_IntMap31()).m_IntMap_new();
	/**
	 * Row checkboxes keyed by mail ID, shared by both tabs, so rebuilding either list also drops
	 * the other list's checkbox entries.
	 */
	c_IntMap87 chkMailItemMap = (new c_IntMap87()).m_IntMap_new();
	/**
	 * Tick count of the last countdown pass; 0 means no pass has run yet.
	 */
	int lastTick = 0;
	int secTime = 0;
	/**
	 * Pieces of the last sender tag split on "_", reused by both UI handlers.
	 */
	String[] txt = bb_std_lang.emptyStringArray;
	/**
	 * Award icons of the detail panel; p_ClearInfoLayer discards them.
	 */
	c_List34 awardList = (new c_List34()).m_List_new();
	c_sLayer infoLayer = null;
	/**
	 * True while the list layers sit at their starting X; false once p_ChangeLayer has shifted
	 * them 195 to the right.
	 */
	boolean itemCenter = true;
	/**
	 * Rows of the notice list keyed by mail ID.
	 */
	c_IntMap31 noticeItemMap = new c_IntMap31().m_IntMap_new();
	c_sButton getAll = null;
	c_sButton btnKnow = null;
	String[] lineInfo = bb_std_lang.emptyStringArray;
	/**
	 * Each detail panel appends its separator layers here and its content labels to
	 * contentTextList.
	 */
	c_List28 splitLineLayer = (new c_List28()).m_List_new();
	String[] txtInfo = bb_std_lang.emptyStringArray;
	c_List29 contentTextList = (new c_List29()).m_List_new();

	public final c_sEmailForm m_sEmailForm_new(){
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * With isChange true and the layers centered, the detail panel moves 195 left and the three
	 * list layers move 195 right. With isChange false and the layers shifted, only the three list
	 * layers move back. The other two combinations do nothing, so repeated calls cause no double
	 * shift. Every caller passing false discards the detail panel first through p_ClearInfoLayer,
	 * so the panel itself is never moved back.
	 */
	public final int p_ChangeLayer(boolean isChange){
		if(itemCenter && isChange){
			infoLayer.p_TransX((int)(infoLayer.p_X()-195.0f), 100, true);
			sysMailLayer.p_TransX((int)(sysMailLayer.p_X()+195.0f), 100, true);
			noticeMailLayer.p_TransX((int)(noticeMailLayer.p_X()+195.0f), 100, true);
			m_ui_layer.p_TransX((int)(m_ui_layer.p_X()+195.0f), 100, true);
			itemCenter=false;
		}else if(!itemCenter && !isChange){
			itemCenter=true;
			sysMailLayer.p_TransX((int)(sysMailLayer.p_X()-195.0f), 100, true);
			noticeMailLayer.p_TransX((int)(noticeMailLayer.p_X()-195.0f), 100, true);
			m_ui_layer.p_TransX((int)(m_ui_layer.p_X()-195.0f), 100, true);
		}
		return 0;
	}
	/**
	 * The null check on infoLayer lets this run when no detail panel is open; awardList is emptied
	 * either way.
	 */
	public final int p_ClearInfoLayer(){
		c_gItem node=null;
		c_Enumerator22 awardEnumerator = awardList.p_ObjectEnumerator();
		while(awardEnumerator.p_HasNext()){
			node = awardEnumerator.p_NextObject();
			node.p_Discard();
		}
		awardList.p_Clear2();			
		if(infoLayer!=null) {
			infoLayer.p_Discard();
			infoLayer=null;
		}
		return 0;		
	}
	/**
	 * Type 1 uses m_emailList and type 2 m_noticeEmailList; the request carries the ID of the
	 * first cached mail, or 0 when that list is empty, and any other type sends nothing.
	 */
	public final int p_GetEmail(int type){
		c_sEmailItem mail=null;
		if(type==1){
			if(bb_base_scene.g_baseCfgInfo.m_emailList.p_Count() > 0){
				mail = bb_base_scene.g_baseCfgInfo.m_emailList.p_Get2(0);
				if(mail!=null){
					bb_base_scene.g_gamenet.p_SendMailGetAll(type,mail.m_Id);
				}
			}else{
				bb_base_scene.g_gamenet.p_SendMailGetAll(type,0);
			}
		}else if(type==2){
			if(bb_base_scene.g_baseCfgInfo.m_noticeEmailList.p_Count() > 0){
				mail = bb_base_scene.g_baseCfgInfo.m_noticeEmailList.p_Get2(0);
				if(mail!=null){
					bb_base_scene.g_gamenet.p_SendMailGetAll(type,mail.m_Id);
				}
			}else{
				bb_base_scene.g_gamenet.p_SendMailGetAll(type,0);
			}
		}
		return 0;
	}
	public final int p_HideMailRedPoint(int type){
		if(type == 1){
			sysRedPoint.p_Hide();
		}else if(type == 2){
			noticeRedPoint.p_Hide();
		}
		return 0;
	}
	/**
	 * On success rebuilds the list for t (1 system, 2 notice); the loading indicator is closed
	 * whether or not the request succeeded.
	 */
	public final int p_OnRecvGetAll2(boolean success,int t){
		if(success){
			if(t == 1){
				p_ShowSysAllMail();
			}
			else if(t == 2){
				p_ShowNoticeAllMail();
			}
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	/**
	 * The values of data are mail IDs whose system rows are discarded. Nothing changes unless
	 * success comes with a non-empty award string; then the detail panel closes, the lists slide
	 * back and a grow-task state request is sent.
	 */
	public final int p_OnRecvGetAllAwardExceptHero(boolean success,String awardString,c_IntMap7 data){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		if(success && awardString.length() > 0){
			p_ClearInfoLayer();
			bb_base_scene.g_game.m_messageScene.p_ShowItemTips(awardString, "全部领取", false, true);
			c_ValueEnumerator7 enumerator=data.p_Values().p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				int node=enumerator.p_NextObject();
				c_sLayer itemLayer = mailLayerMap.p_Get2(node);
				if(itemLayer!=null) {
					itemLayer.p_Discard();
					mailLayerMap.p_Remove6(node);
				}
			}
			p_ChangeLayer(false);
			bb_base_scene.g_gamenet.p_SendGrowTaskState();
		}
		return 0;
	}
	/**
	 * Instead of removing single rows, the whole system list is rebuilt from the cached list after
	 * a claim-all.
	 */
	public final int p_OnRecvMailGetAllAward(boolean success,String awardString){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		if(success && awardString.length() > 0){
			p_ClearInfoLayer();
			bb_base_scene.g_game.m_messageScene.p_ShowItemTips(awardString, "全部领取", false, true);
			p_ShowSysAllMail();
			p_ChangeLayer(false);
			bb_base_scene.g_gamenet.p_SendGrowTaskState();
		}
		return 0;
	}
	/**
	 * Any success closes the panel and drops the row and checkbox of mailID, even with an empty
	 * award string; the item tips and the grow-task state request follow only when awards were
	 * given.
	 */
	public final int p_OnRecvMailGetAward(boolean success,int mailID, String awardString){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		if(success){
			p_ClearInfoLayer();
			p_ChangeLayer(false);
			if(awardString.length() > 0){
				bb_base_scene.g_game.m_messageScene.p_ShowItemTips(awardString, "领取奖励", false, true);
				bb_base_scene.g_gamenet.p_SendGrowTaskState();
			}
			c_sLayer itemLayer = mailLayerMap.p_Get2(mailID);
			if(itemLayer!=null) {
				itemLayer.p_Discard();
				mailLayerMap.p_Remove6(mailID);
			}
			chkMailItemMap.p_Remove6(mailID);
		}
		return 0;
	}
	/**
	 * On a successful read reply, opens the detail panel for that mail.
	 */
	public final int p_OnRecvReadMail(boolean success,int type,int ID){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		if(success){
			p_ShowEmailInfo(type,ID);
		}
		return 0;
	}
	@Override
	public final int p_OnUIChange(c_sObject sender){
		txt = bb_std_lang.split(sender.m_Tag,"_");
		if(sender.m_Tag.compareTo("chksys")==0){
			c_sCheckBox chk = (bb_std_lang.as(c_sCheckBox.class,sender));
			// The clicked tab is forced back to checked, so clicking the active tab again cannot
			// leave both tabs unchecked.
			chk.p_Checked(true);
			if(!chk.p_Checked2() && !chk.p_Checked2()) return 0;
			chknotice.p_Checked(false);
			sysMailLayer.p_Show();
			sysListView.p_Show();
			p_ClearInfoLayer();
			p_ChangeLayer(false);
			noticeMailLayer.p_Hide();
			noticeListView.p_Hide();
			// With m_Email_Sys_Send equal to 0 the system list is requested from the server;
			// otherwise it is built from the cached list.
			if(bb_base_scene.g_baseCfgInfo.m_Email_Sys_Send==0){
				p_GetEmail(1);
			}
			else{
				p_ShowSysAllMail();	
			}			
		}else if(sender.m_Tag.compareTo("chknotice")==0){
			c_sCheckBox noticeChk = (bb_std_lang.as(c_sCheckBox.class,sender));
			noticeChk.p_Checked(true);
			if(!noticeChk.p_Checked2() && !noticeChk.p_Checked2()) return 0;
			chksys.p_Checked(false);
			sysMailLayer.p_Hide();
			noticeMailLayer.p_Show();
			p_ClearInfoLayer();
			p_ChangeLayer(false);
			sysListView.p_Hide();
			noticeListView.p_Show();
			// When m_Email_Notice_Send is 0, NoticeMail and NewMail are reset to 0 before
			// p_UpdateRedPoint runs, so the notice red point is hidden, and then the notice list
			// is requested.
			if(bb_base_scene.g_baseCfgInfo.m_Email_Notice_Send==0){
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NoticeMail", 0, 0);
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewMail", 0, 0);
				p_UpdateRedPoint();
				p_GetEmail(2);
			}
			else{
				p_ShowNoticeAllMail();	
			}
		}
		else if(txt[0].compareTo("mail")==0){
			c_ValueEnumerator44 enumerator = chkMailItemMap.p_Values().p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_sCheckBox node = enumerator.p_NextObject();
				if(sender.m_Tag.compareTo(node.m_Tag)==0){
					node.p_Checked(true);
				}else{
					node.p_Checked(false);
				}
			}
			// If the mail's content is already in m_emailInfoMap (type 1) or m_noticeInfoMap (type
			// 2), the panel opens at once; otherwise a read request is sent.
			if(bb_std_lang._StringToInteger(txt[1].trim())==1){
				c_sEmailItemInfo mailinfo = bb_base_scene.g_baseCfgInfo.m_emailInfoMap.p_Get2(bb_std_lang._StringToInteger(txt[2].trim()));
				if(mailinfo!=null){
					p_ShowEmailInfo(bb_std_lang._StringToInteger(txt[1].trim()), bb_std_lang._StringToInteger(txt[2].trim()));
				}
				else {
					bb_base_scene.g_gamenet.p_SendMailRead(bb_std_lang._StringToInteger(txt[1].trim()), bb_std_lang._StringToInteger(txt[2].trim()));
				}
			}else if(bb_std_lang._StringToInteger(txt[1].trim())==2){
				c_sEmailItemInfo mailinfo = bb_base_scene.g_baseCfgInfo.m_noticeInfoMap.p_Get2(bb_std_lang._StringToInteger(txt[2].trim()));
				if(mailinfo!=null){
					p_ShowEmailInfo(bb_std_lang._StringToInteger(txt[1].trim()), bb_std_lang._StringToInteger(txt[2].trim()));
				}
				else {
					bb_base_scene.g_gamenet.p_SendMailRead(bb_std_lang._StringToInteger(txt[1].trim()), bb_std_lang._StringToInteger(txt[2].trim()));
				}
			}
		}
		return 0;			
	}
	@Override
	public final int p_OnUIClick(c_sObject sender){
		txt = bb_std_lang.split(sender.m_Tag,"_");
		// getall_<id> claims the award of one mail; p_ShowEmailInfo sets that tag on its claim
		// button.
		if(txt[0].compareTo("getall")==0){
			bb_base_scene.g_gamenet.p_SendMailGetAward(bb_std_lang._StringToInteger(txt[1].trim()));
		}
		else if(txt[0].compareTo("getnohero")==0){
			// Both claim-all buttons send nothing when the system list is empty.
			if(bb_base_scene.g_baseCfgInfo.m_emailList.p_Count() > 0){
				bb_base_scene.g_gamenet.p_SendGetAllAwardExceptHero();
			}			
		}
		else if(txt[0].compareTo("getallmail")==0){
			if(bb_base_scene.g_baseCfgInfo.m_emailList.p_Count() > 0){
				bb_base_scene.g_gamenet.p_SendMailGetAllAward();
			}
		}
		else if(txt[0].compareTo("btnknow")==0){
			// btnknow closes a notice detail panel and slides the lists back.
			p_ClearInfoLayer();
			p_ChangeLayer(false);
		}
		return 0;			
	}
	@Override
	public final int p_OnUIDiscard(){
		chkMailItemMap.p_Clear2();
		chkMailItemMap=null;
		c_sLayer node=null;
		c_ValueEnumerator15 mailEnumerator=mailLayerMap.p_Values().p_ObjectEnumerator();
		while(mailEnumerator.p_HasNext()){
			node=mailEnumerator.p_NextObject();
			node.p_Discard();
		}
		mailLayerMap.p_Clear2();
		mailLayerMap=null;
		c_ValueEnumerator15 noticeEnumerator=noticeItemMap.p_Values().p_ObjectEnumerator();
		while(noticeEnumerator.p_HasNext()){
			node=noticeEnumerator.p_NextObject();
			node.p_Discard();
		}
		noticeItemMap.p_Clear2();
		noticeItemMap=null;
		if(infoLayer!=null) infoLayer.p_Discard();
		if(sysMailLayer!=null) sysMailLayer.p_Discard();
		if(noticeMailLayer!=null) noticeMailLayer.p_Discard();
		return 0;	
	}
	@Override
	public final int p_OnUIEvent(c_sObject sender, int event){
		return 0;	
	}
	@Override
	public final int p_OnUILoadResource(){
		// Queues loading of the form's layout resource under the name email_form.
		bb_resourcequeue.g_CreateResourceQueue(this, "email_form", "youjian_jiemian_1.json", true);
		return 0;
	}
	@Override
	public final int p_OnUIUpdate(){
		c_sLayer itemLayer=null;
		if(lastTick==0) lastTick = NativeTime.GetTickCount();
		if(lastTick + 1000 >= NativeTime.GetTickCount()){
			lastTick = NativeTime.GetTickCount();
			c_Enumerator20 enumerator = bb_base_scene.g_baseCfgInfo.m_emailList.p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_sEmailItem node = enumerator.p_NextObject();
				itemLayer = mailLayerMap.p_Get2(node.m_Id);
				if(itemLayer!=null){
					c_sLabel reTime = bb_std_lang.as(c_sLabel.class,itemLayer.p_FindByName("ReTime", -2, 0, 0));
					// Remaining seconds are m_Sec minus the whole seconds elapsed since m_tick;
					// for example m_Sec 7200 with 30500 ticks elapsed gives 7200 - 30 = 7170,
					// above 3600, so g_Sec2TimeString formats it.
					secTime = node.m_Sec - (NativeTime.GetTickCount() - node.m_tick)/1000;
					// Above 86400 seconds (one day) the day-based string is shown; every value
					// from 0 to 86400 uses the time string.
					if(secTime > 86400){
						reTime.p_Text2("剩余时间:"+bb_.g_Sec2DayString(secTime));
					}else if(secTime > 3600 && secTime <= 86400){
						reTime.p_Text2("剩余时间:"+bb_.g_Sec2TimeString(secTime));
					}else if(secTime <= 3600 && secTime >=0){
						reTime.p_Text2("剩余时间:"+bb_.g_Sec2TimeString(secTime));
					}else if(secTime < 0){
						itemLayer.p_Discard();
						mailLayerMap.p_Remove6(node.m_Id);
					}					
				}
			}
		}
		return 0;
	}
	c_sLayer awardScrollLayer = null;
	/**
	 * Type 1 reads content from m_emailInfoMap and any other type from m_noticeInfoMap. Any
	 * earlier panel is discarded first, so only one detail panel exists at a time.
	 */
	public final int p_ShowEmailInfo(int type,int ID){
		c_sLayer lineLayer=null;
		c_sLabel capText=null;
		c_sLayer infolistLayer=null;	
		c_sItemStrInfo itemInfo=null;
		c_gItem gameItem=null;
		c_sEmailItemInfo mailInfo=null;
		int tempHeight = 0;
		p_ClearInfoLayer();
		if(infoLayer == null){
			infoLayer = (new c_sLayer()).m_sLayer_new();
			infoLayer.p_CreateUI2(this, "youjian_jiemian_1.json", "sys_mail_info", this, true);
			infoLayer.p_X2(bb_display.g_Display.p_Width()*0.5f);
			infoLayer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
			// A new panel is created at screen centre; when the lists are already shifted,
			// p_ChangeLayer(true) below will not move it, so it is placed 195 to the left here to
			// match where the slide would have put it.
			if(!itemCenter){
				infoLayer.p_X2(infoLayer.p_X()-195.0f);
			}
		}
		p_ChangeLayer(true);
		if(type==1){
			mailInfo = bb_base_scene.g_baseCfgInfo.m_emailInfoMap.p_Get2(ID);
		}else{
			mailInfo = bb_base_scene.g_baseCfgInfo.m_noticeInfoMap.p_Get2(ID);
		}
		if(mailInfo !=null){
			c_sLabel infoTitle = bb_std_lang.as(c_sLabel.class, infoLayer.p_FindByName("Label_52", -2, 0, 0));
			infoTitle.p_Text2(mailInfo.m_Title);
			c_sLabel mailSender = bb_std_lang.as(c_sLabel.class, infoLayer.p_FindByName("Label_55", -2, 0, 0));
			mailSender.p_Text2("发件人:"+bb_base_scene.g_baseCfgInfo.p_GetLang("Email"));
			c_sLabel mailSendTime = bb_std_lang.as(c_sLabel.class, infoLayer.p_FindByName("Label_59", -2, 0, 0));
			mailSendTime.p_Text2("发送时间:"+mailInfo.m_Date);
			// System mail shows the claim button, tagged getall_<ID> for p_OnUIClick; notice mail
			// hides it and shows btnknow instead.
			if(type==1){
				c_sLayer btnGetAward = bb_std_lang.as(c_sLayer.class, infoLayer.p_FindByName("btn_get_award", -2, 0, 0));
				btnGetAward.p_Show();
				getAll = bb_std_lang.as(c_sButton.class, btnGetAward.p_FindByName("getall", -2, 0, 0));
				getAll.m_Tag="getall_"+String.valueOf(ID);
				getAll.p_SetTouchable(true, false);
				getAll.p_SetEventDelegate(this, 0);
				c_sLayer btnPanel = bb_std_lang.as(c_sLayer.class, infoLayer.p_FindByName("btn_panel", -2, 0, 0));
				btnPanel.p_Hide();
			}
			else{
				c_sLayer btnGetAward = bb_std_lang.as(c_sLayer.class, infoLayer.p_FindByName("btn_get_award", -2, 0, 0));
				btnGetAward.p_Hide();
				c_sLayer btnPanel = bb_std_lang.as(c_sLayer.class, infoLayer.p_FindByName("btn_panel", -2, 0, 0));
				btnPanel.p_Show();
				btnKnow = bb_std_lang.as(c_sButton.class, btnPanel.p_FindByName("btnknow", -2, 0, 0));
				btnKnow.p_SetTouchable(true, false);
				btnKnow.p_SetEventDelegate(this, 0);
				btnKnow.m_Tag = "btnknow_";				
			}
		}
		infolistLayer = bb_std_lang.as(c_sLayer.class, infoLayer.p_FindByName("ListView_79",-2,0,0));
		awardScrollLayer = (new c_sLayer()).m_sLayer_new();
		awardScrollLayer.p_CreateScrollLayer(infolistLayer, (int)infolistLayer.p_Width(), (int)infolistLayer.p_Height(), (int)infolistLayer.p_Width(), (int)infolistLayer.p_Height(), 12);
		awardScrollLayer.p_SetTouchable(true, false);
		awardScrollLayer.p_SetClip(true);
		// Content sections are separated by "||" and lines within a section by "~n"; for example
		// "A~nB||C" yields a separator, A, B, a separator, C. Each element is placed at
		// tempHeight, which grows by that element's height plus 5.
		lineInfo = bb_std_lang.split(mailInfo.m_Content, "||");
		for(int i=0;i<=bb_std_lang.length(lineInfo)-1;i++){	//动态拼邮件信息
			lineLayer = (new c_sLayer()).m_sLayer_new();
			lineLayer.p_CreateUI2(awardScrollLayer, "youjian_jiemian_1.json", "splice_line", this, true);
			splitLineLayer.p_AddLast28(lineLayer);
			lineLayer.p_Y2(tempHeight);
			tempHeight = (int)(tempHeight + (lineLayer.p_Height()+5.0f));
			txtInfo = bb_std_lang.split(lineInfo[i], "~n");
			for(int j=0;j<=bb_std_lang.length(txtInfo)-1;j++){
				capText = (new c_sLabel()).m_sLabel_new();
				capText.p_SetRGBColor(85.0f, 50.0f, 0.0f);
				capText.p_Create9(awardScrollLayer, 0, tempHeight, lbFont, "", (int)infolistLayer.p_Width(), -1);
				capText.p_Text2(txtInfo[j]);
				tempHeight = (int)(tempHeight + (capText.p_Height()+5.0f));
				capText.p_SetHandle3(2);
				contentTextList.p_AddLast29(capText);				
			}
		}
		int index=0;
		int tempX =0;
		// m_Effects is a comma-separated list of item strings resolved through p_GetItemStrInfo;
		// icons are 88 by 88, and type 8 gets a property icon instead of an item icon.
		if(mailInfo.m_Effects.length() > 0){
			txtInfo = bb_std_lang.split(mailInfo.m_Effects, ",");
			for(int i=0;i<=bb_std_lang.length(txtInfo)-1;i++){
				index++;
				itemInfo = bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(txtInfo[i], false);
				gameItem = (new c_gItem()).m_gItem_new();
				if(itemInfo.m_type==8){
					gameItem.p_CreatePropertyIcon(awardScrollLayer,itemInfo.m_name,88,88,10,itemInfo.m_num);
				}
				else{
					gameItem.p_CreateItem(awardScrollLayer,itemInfo.m_type, itemInfo.m_id, 88, 88, itemInfo.m_num, true, 20, false,false,0,true,false);	//创建奖励道具图标
				}
				gameItem.p_X2(tempX);
				gameItem.p_Y2(tempHeight);
				// Icons fill rows of three: index counts the icons in the current row, and after
				// the third the height grows by the icon height plus 10 and index returns to 0.
				// tempX is index times (width + 7), so for icons 88 wide the X positions run 0,
				// 95, 190.
				if(index%3==0){
					tempHeight = (int)(tempHeight + (gameItem.p_Height()+10.0f));
					index=0;
				}
				tempX = (int)((gameItem.p_Width()*index) + (index*7));
				awardList.p_AddLast34(gameItem);	//奖励列表添加一个新实例
			}
			if(index%3>0){
				tempHeight = tempHeight + 108;		//防奖励数量不足一排占位而添加
			}
		}
		// The scroll content is never shorter than the list area, even with little text and no
		// awards.
		if(tempHeight < infolistLayer.p_Height()) tempHeight=(int)infolistLayer.p_Height();
		awardScrollLayer.m__contentHeight=tempHeight;
		return 0;
	}
	/**
	 * Type 1 shows the system tab's red point and type 2 the notice tab's; other values do
	 * nothing.
	 */
	public final int p_ShowMailRedPoint2(int type){
		if(type==1){
			sysRedPoint.p_Show();
		}else if(type==2){
			noticeRedPoint.p_Show();
		}
		return 0;
	}
	/**
	 * Discards all notice rows and rebuilds one row per mail in m_noticeEmailList; notice rows
	 * hide the countdown label and each row starts unchecked. chkMailItemMap is cleared too, so
	 * system checkboxes leave it.
	 */
	public final int p_ShowNoticeAllMail(){
		c_sEmailItem mail=null;	//邮件数据集中的一项
		c_sLayer itemLayer = null;
		c_sLabel title = null;
		c_sLabel mailSender=null;	//"发件人"字符
		c_sLabel mailSendTime=null;
		c_sLabel reTime=null;
		c_sCheckBox chkItem=null;
		c_sLayer node=null;
		c_Enumerator20 noticeEnumerator=null;
		c_ValueEnumerator15 enumerator=noticeItemMap.p_Values().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			node=enumerator.p_NextObject();
			node.p_Discard();
		}
		noticeItemMap.p_Clear2();
		chkMailItemMap.p_Clear2();
		noticeEnumerator = bb_base_scene.g_baseCfgInfo.m_noticeEmailList.p_ObjectEnumerator();
		while(noticeEnumerator.p_HasNext()){
			mail = noticeEnumerator.p_NextObject();
			itemLayer = (new c_sLayer()).m_sLayer_new();
			itemLayer.p_CreateUI2(noticeListView, "youjian_jiemian_1.json", "mail_item", this, true);
			title = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("mail_title", -2, 0, 0));
			title.p_Text2(mail.m_Title);
			mailSender = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("mail_sender", -2, 0, 0));
			mailSender.p_Text2("发件人:"+bb_base_scene.g_baseCfgInfo.p_GetLang("Email"));
			mailSendTime = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("mail_send_time", -2, 0, 0));
			mailSendTime.p_Text2("发送时间:"+mail.m_Date);
			reTime = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("ReTime", -2, 0, 0));
			reTime.p_Hide();
			chkItem = bb_std_lang.as(c_sCheckBox.class,itemLayer.p_FindByName("check_mail_item", -2, 0, 0));
			chkItem.m_Tag = "mail_"+String.valueOf(mail.m_Type)+"_"+String.valueOf(mail.m_Id);
			chkItem.p_SetEventDelegate(this,0);
			chkItem.p_Checked(false);
			chkMailItemMap.p_Add105(mail.m_Id,chkItem);
			noticeItemMap.p_Add42(mail.m_Id,itemLayer);
		}
		return 0;
	}
	/**
	 * Discards all system rows and rebuilds them from m_emailList, clearing chkMailItemMap as
	 * well.
	 */
	public final int p_ShowSysAllMail(){
		c_sEmailItem mail=null;			//邮件数据集中的一项
		c_sLayer itemLayer=null;
		c_sLabel title=null;	//"邮件标题"字符
		c_sLabel mailSender=null;		//"发件人"字符
		c_sLabel mailSendTime=null;
		c_sLabel reTime=null;
		c_sCheckBox chkItem=null;
		c_sLayer node=null;
		c_Enumerator20 mailEnumerator=null;
		c_ValueEnumerator15 enumerator=mailLayerMap.p_Values().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			node=enumerator.p_NextObject();
			node.p_Discard();
		}
		mailLayerMap.p_Clear2();
		chkMailItemMap.p_Clear2();
		mailEnumerator = bb_base_scene.g_baseCfgInfo.m_emailList.p_ObjectEnumerator();
		while(mailEnumerator.p_HasNext()){
			mail = mailEnumerator.p_NextObject();
			bb_.g_WriteLog("ShowSysAllMail mailId:="+String.valueOf(mail.m_Id), false);
			// Mails with m_StartTime above 0 or no remaining seconds get no row; for example a
			// mail with m_Sec 0 is skipped.
			if(mail.m_StartTime>0 || mail.m_Sec<=0){
			}else{
				itemLayer = (new c_sLayer()).m_sLayer_new();
				itemLayer.p_CreateUI2(sysListView, "youjian_jiemian_1.json", "mail_item", this, true);
				title = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("mail_title", -2, 0, 0));
				title.p_Text2(mail.m_Title);
				mailSender = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("mail_sender", -2, 0, 0));
				mailSender.p_Text2("发件人:"+bb_base_scene.g_baseCfgInfo.p_GetLang("Email"));
				mailSendTime = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("mail_send_time", -2, 0, 0));
				mailSendTime.p_Text2("发送时间:"+mail.m_Date);
				reTime = bb_std_lang.as(c_sLabel.class, itemLayer.p_FindByName("ReTime", -2, 0, 0));
				// The first countdown text uses the same cut at 86400 seconds that p_OnUIUpdate
				// applies later.
				if(mail.m_Sec > 86400){
					reTime.p_Text2("剩余时间:"+bb_.g_Sec2DayString(mail.m_Sec));
				}else{
					reTime.p_Text2("剩余时间:"+bb_.g_Sec2TimeString(mail.m_Sec));
				}
				chkItem = bb_std_lang.as(c_sCheckBox.class,itemLayer.p_FindByName("check_mail_item", -2, 0, 0));
				chkItem.m_Tag ="mail_"+String.valueOf(mail.m_Type)+"_"+String.valueOf(mail.m_Id);
				chkItem.p_SetEventDelegate(this,0);
				chkItem.p_Checked(false);
				chkMailItemMap.p_Add105(mail.m_Id,chkItem);
				mailLayerMap.p_Add42(mail.m_Id,itemLayer);					
			}
		}
		return 0;
	}
	@Override
	public final int p_UIInit(String name){
		m_ui_layer.p_CreateUI2(this, "youjian_jiemian_1.json", "ui", this, true);
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		m_closeButton = bb_std_lang.as(c_sButton.class, m_ui_layer.p_FindByName("btn_close",-2,0,0));
		chksys = bb_std_lang.as(c_sCheckBox.class, m_ui_layer.p_FindByName("chk_sys_mail", -2, 0, 0));
		chksys.m_Tag = "chksys";
		chksys.p_Checked(true);
		chksys.p_SetEventDelegate(this, 0);
		chknotice = bb_std_lang.as(c_sCheckBox.class, m_ui_layer.p_FindByName("chk_notice_mail", -2, 0, 0));
		chknotice.m_Tag = "chknotice";
		chknotice.p_SetEventDelegate(this, 0);
		chknotice.p_Checked(false);
		noticeRedPoint = bb_std_lang.as(c_sImage.class, m_ui_layer.p_FindByName("notic_red_point", -2, 0, 0));
		sysRedPoint = bb_std_lang.as(c_sImage.class, m_ui_layer.p_FindByName("sys_red_point", -2, 0, 0));
		sysMailLayer = (new c_sLayer()).m_sLayer_new();
		sysMailLayer.p_CreateUI2(this, "youjian_jiemian_1.json", "sys_mail", this, true);
		sysMailLayer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		sysMailLayer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		sysListView = bb_std_lang.as(c_sLayer.class, sysMailLayer.p_FindByName("mail_list_view", -2, 0, 0));
		getallmail = bb_std_lang.as(c_sButton.class, sysMailLayer.p_FindByName("btn_get_all", -2, 0, 0));
		getnohero = bb_std_lang.as(c_sButton.class, sysMailLayer.p_FindByName("get_no_hero", -2, 0, 0));
		getallmail.m_Tag="getallmail_";
		getallmail.p_SetEventDelegate(this, 0);
		getallmail.p_SetTouchable(true, false);
		getnohero.m_Tag="getnohero_";
		getnohero.p_SetEventDelegate(this, 0);
		getnohero.p_SetTouchable(true, false);
		noticeMailLayer = (new c_sLayer()).m_sLayer_new();
		noticeMailLayer.p_CreateUI2(this, "youjian_jiemian_1.json", "notice_mail", this, true);
		noticeMailLayer.p_X2(bb_display.g_Display.p_Width()*0.5f);
		noticeMailLayer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
		noticeMailLayer.p_Hide();
		noticeListView = bb_std_lang.as(c_sLayer.class, noticeMailLayer.p_FindByName("mail_list_view", -2, 0, 0));
		// lbFont is created here before any detail panel can open, since p_ShowEmailInfo builds
		// its content labels with it.
		lbFont = (new c_Font()).m_Font_new2(20, 0, 0);
		p_HideMailRedPoint(1);
		p_UpdateRedPoint();
		if(bb_base_scene.g_baseCfgInfo.m_Email_Sys_Send==0){
			p_GetEmail(1);
		}
		else{
			p_ShowSysAllMail();	
		}
		p_Show();
		return 0;
	}
	/**
	 * The notice tab's red point follows the NoticeMail property: 1 shows it, any other value
	 * hides it.
	 */
	public final int p_UpdateRedPoint(){
		//红点显示/隐藏
		if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NoticeMail") == 1){
			p_ShowMailRedPoint2(2);
		}else{
			p_HideMailRedPoint(2);
		}
		// When sceneId is 6 the current scene is cast to c_sCityScene: with NoticeMail 0, NewMail
		// is reset and marker 10012 hidden, otherwise that marker is shown.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId == 6){
			if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NoticeMail") == 0){
				bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewMail", 0, 0);
				(bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene)).p_HideRedPoint(10012);			
			}
			else {
				(bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene)).p_ShowRedPoint(10012, "");				
			}
		}
		return 0;
	}
}
