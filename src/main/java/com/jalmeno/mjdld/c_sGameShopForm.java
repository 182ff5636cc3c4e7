/*
 * Builds and runs a shop window: one category tab per page config, and for the chosen category a
 * list of goods rows, each with an icon, a corner flag, a price panel, a remaining-purchase count
 * and a buy button. Opening asks the server for the shop config version. The reply either requests
 * bought counts first or builds the page at once, and the first category is shown. Clicks are
 * routed by the underscore-split tag of the touched node: tabs rebuild the rows, icons show tips,
 * and buy buttons open a purchase popup whose result is sent to the server. The buy reply then
 * refreshes the matching row through maps keyed by shop item id.
 */
package com.jalmeno.mjdld;

// ================================================================================
class c_sGameShopForm extends c_gBaseForm
{

	c_sLayer m_bg_layer=null;
	c_sImage m_bg_img=null;

	c_sLayer m_btn_layer=null;
	c_sLayer m_shop_list_layer=null;
	c_sLabel m_txt_crystal=null;

	c_sButton m_btn_recharge=null;
	c_sButton m_btn_buy_vip=null;

	/**
	 * Pieces of the last clicked node's tag, split on underscores; p_OnUIClick reads fields from
	 * it by position.
	 */
	String[] m__txt=new String[0];

	/**
	 * Goods rows of the shown category, keyed by shop item id; p_OnShopBuy finds the row to
	 * refresh here.
	 */
	c_IntMap31 m_shopItemMap=new c_IntMap31().m_IntMap_new();
	/**
	 * Buy buttons keyed by shop item id, so a buy reply can rewrite that button's tag.
	 */
	c_IntMap88 m_btnMap=new c_IntMap88().m_IntMap_new();
	/**
	 * Category checkboxes keyed by category id; a tab click checks the clicked box and unchecks
	 * the rest through this map.
	 */
	c_StringMap29 m_chkboxmap=new c_StringMap29().m_StringMap_new();

	/**
	 * Shop item id of the last clicked buy button. p_UIReceiveMethod sends the purchase for this
	 * id, so a buy click must come before the popup result.
	 */
	int m_pId=0;

	/**
	 * Category tab panels, discarded together in p_OnUIDiscard.
	 */
	c_List28 m_bt_layer_list=new c_List28().m_List_new();

	public final c_sGameShopForm m_sGameShopForm_new()
	{
		super.m_gBaseForm_new();
		return this;
	}
	/**
	 * Discards every goods row of the current category and empties the maps of rows and buy
	 * buttons, so the next category starts from an empty list.
	 */
	public final int p_ClearItem2()
	{
		c_ValueEnumerator15 t_=m_shopItemMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLayer t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		m_shopItemMap.p_Clear2();
		m_btnMap=new c_IntMap88().m_IntMap_new();
		return 0;
	}
	/**
	 * On success the bought counts are now known and the page is built. On failure the waiting
	 * state ends and a message asks to reopen the window.
	 */
	public final int p_GetShopStates(boolean t__success)
	{
		if(t__success){
			p_ShowPage();
		}else{
			bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
			bb_base_scene.g_game.p_ShowMessage("请重新打开界面", false, 2000);
		}		
		return 0;
	}
	public final int p_OnRecvCfgVer(boolean t__issuccess)
	{
		if(t__issuccess){
			// An empty limit map is taken as not yet fetched, so the page waits for the server and
			// p_GetShopStates builds it; otherwise it is built at once.
			if(bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Count()==0){
				//从服务器下相关的东西
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5f);
				bb_base_scene.g_gamenet.p_SendGetShopStates();	
			}else{
				p_ShowPage();
			}		
		}else{
			bb_base_scene.g_game.p_ShowMessage("请重新打开界面", false, 2000);
		}
		return 0;
	}
	public final int p_OnShopBuy(boolean t__success,int t__pId,int t__pNum,int t__p,String t__txt)
	{
		
		// Loading is hidden before the success check, so a failed buy also clears it.
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		
		if(t__success){
			
			c_sLayer t_itemlayer=m_shopItemMap.p_Get2(t__pId);
			if(t_itemlayer!=null){
				//改变商品的状态和按钮状态
				c_sLabel t_limit_num =bb_std_lang.as(c_sLabel.class,t_itemlayer.p_FindByName("buy_num",-2,0,0));
				c_sShopItem t_itemshop=bb_base_scene.g_baseCfgInfo.m_shopItemMap.p_Get2( t__pId);
				c_sShopItemLimit t_itemlimit=bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Get2( t__pId);
				int t__isBuyNum = 0;
				// An item with no limit entry counts as never bought. Example: Limit 3 and a
				// stored Num of 1 shows 2 left.
				if(t_itemlimit!=null)t__isBuyNum = t_itemlimit.m_Num;
				
				t_limit_num.p_Text2(String.valueOf(t_itemshop.m_Limit - t__isBuyNum) );
				
				// The balance label is refreshed from the Gold property after each successful buy.
				m_txt_crystal.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")));

				//改变按钮tag
				c_sButton t_bt_buy =m_btnMap.p_Get2(t__pId);
				
				if(t_bt_buy!=null){
					
					c_sItemStrInfo t_item_info = bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_itemshop.m_Effects,false);
					
					// Uses the same tag layout as p_SelectCateId, so the next click on this button
					// carries the new remaining count in field 7.
					t_bt_buy.m_Tag="buy_"+String.valueOf(t_itemshop.m_Id)+"_"
							+String.valueOf(t_item_info.m_id)+"_"+String.valueOf(t_item_info.m_type)+"_1_2_"
							+String.valueOf(t_itemshop.m_DisPrice)+"_"
							+String.valueOf(t_itemshop.m_Limit - t__isBuyNum)+"_"
							+String.valueOf(t_itemshop.m_Limit);
					
				}
					
				
				if(t__txt.length()>0){
					bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t__txt,"购买商品", false,true);
				}
			}
		}
		
		return 0;
	}
	@Override
	public final int p_OnUIChange(c_sObject t_node){return 0;}
	@Override
	public final int p_OnUIClick(c_sObject t_node)
	{
		m__txt=bb_std_lang.split( t_node.m_Tag,"_" );  
		if( m__txt[0].compareTo("chk")==0 ){
			// Only a box that reports checked rebuilds the rows. The loop below still re-checks
			// the clicked box and unchecks all others, so clicking the current tab keeps it
			// selected without a rebuild.
			if ( bb_std_lang.as(c_sCheckBox.class,t_node).m__checked)
				p_SelectCateId(m__txt[1]);
			c_ValueEnumerator45 t_=m_chkboxmap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_sCheckBox t_node2=t_.p_NextObject(); 

				if(t_node2.m_Tag.compareTo(t_node.m_Tag)==0){
					t_node2.p_Checked(true);
				}else{
					t_node2.p_Checked(false);
				}
			}
		}else if(m__txt[0].compareTo("item")==0){
			// The tag is item_{type}_{id}, so field 1 is the type and field 2 the id; the tip is
			// placed at the screen centre.
			bb_base_scene.g_game.m_messageScene.p_ShowUsuallyTips(bb_std_lang._StringToInteger(m__txt[1].trim() ), bb_std_lang._StringToInteger(m__txt[2].trim() ),1, (int)(bb_display.g_Display.p_Width()*0.5f ), (int)(bb_display.g_Display.p_Height() *0.5f));
		}else if(m__txt[0].compareTo("buy")==0){
			
			m_pId=bb_std_lang._StringToInteger(m__txt[1].trim()) ;  //商品id
			
			
			// Popup data: for tag "buy_5_1001_3_1_2_200_2_3", fields 2 to 6 give 1001, 3, 1, 2 and
			// 200.
			c_List12 t_data=new c_List12().m_List_new(); 
			t_data.p_AddLast12( m__txt[2] );
			t_data.p_AddLast12( m__txt[3] );
			t_data.p_AddLast12( m__txt[4] );
			t_data.p_AddLast12( m__txt[5] );
			t_data.p_AddLast12( m__txt[6] );

			// Field 8 is the purchase limit. Only limited goods add field 7, the remaining count,
			// so the example above adds 2 and sends six entries, while an unlimited good sends
			// five.
			if(bb_std_lang._StringToInteger(m__txt[8].trim() )>0)
			{
				//有限购
				t_data.p_AddLast12( m__txt[7] );
				bb_.g_WriteLog("_txt7"+String.valueOf( bb_std_lang._StringToInteger(m__txt[7].trim()) ), false );
			}
			bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"goumaikuang_1.json",4,true,true,t_data );

		}else if( t_node.m_Tag.compareTo("btn_recharge")==0){
				bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"recharge_form",-1,-1,28, m_level+1,true,false,null,true);
		}
		
		return 0;
	}
	@Override
	public final int p_OnUIDiscard()
	{
		// Teardown order: background image, category panels, goods rows, then the background
		// layer.
		if(m_bg_img!=null) {m_bg_img.p_Discard();}
		
		c_Enumerator16 t_=m_bt_layer_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sLayer t_node=t_.p_NextObject();
			t_node.p_Discard();
		}
		
		m_bt_layer_list.p_Clear2();
		// From here on the list and, below, the row map are null, so no rows or tabs may be built
		// after discard.
		m_bt_layer_list=null;
		
		c_ValueEnumerator15 t_2=m_shopItemMap.p_Values().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_sLayer t_node2=t_2.p_NextObject();
			t_node2.p_Discard();
		}
		
		m_shopItemMap.p_Clear2();
		m_shopItemMap=null;
		
		if(m_bg_layer!=null) {m_bg_layer.p_Discard();}	
		return 0;
	}
	@Override
	public final int p_OnUIEvent(c_sObject t_node,int t_eventid){return 0;}
	@Override
	public final int p_OnUILoadResource()
	{	
		bb_.g_WriteLog("sGameShopForm....OnUILoadResource", false);
		// Queues the layout file, the background image and the purchase popup layout under one
		// queue name.
		bb_resourcequeue.g_CreateResourceQueue(this,"game_shop_form","shangcheng_1.json,cocos_img/shop_bg.jpg,goumaikuang_1.json" ,true);	
		
		return 0;
	}
	@Override
	public final int p_OnUIUpdate()
	{
		return 0;
	}
	public final int p_SelectCateId(String t__cateId)
	{
		
		//先清空
		p_ClearItem2();
		//再添加
		
		c_sShopPage t_shopPage=bb_base_scene.g_baseCfgInfo.m_shopPageCfgMap.p_Get(t__cateId);
		
		c_Enumerator48 t_=t_shopPage.m_shopItemList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sShopItem t_node=t_.p_NextObject();
			
			c_sLayer t_shopItem=new c_sLayer().m_sLayer_new();
			
			t_shopItem.p_CreateUI2(m_shop_list_layer,"shangcheng_1.json","shop_item",this,true);
			
			m_shopItemMap.p_Add42(t_node.m_Id,t_shopItem);
			
			c_sLayer t_item_icon=bb_std_lang.as(c_sLayer.class,t_shopItem.p_FindByName("item_icon",-2,0,0));
			c_sLayer t_flag_icon=bb_std_lang.as(c_sLayer.class,t_shopItem.p_FindByName("flag_icon",-2,0,0));
			
			
			c_sLabel t_item_name=bb_std_lang.as(c_sLabel.class, t_shopItem.p_FindByName("item_name",-2,0,0));
			c_sButton t_btn_buy_shop=bb_std_lang.as(c_sButton.class,t_shopItem.p_FindByName("btn_buy_shop",-2,0,0));
			
			//商品的图标和名字
			c_sItemStrInfo t_item_info = bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(t_node.m_Effects,false);
			int t_id = t_item_info.m_id;
			
			c_gItem t_item=new c_gItem().m_gItem_new();
			// An 88 by 88 icon showing the item's count; its tag below lets p_OnUIClick open tips.
			t_item.p_CreateItem(t_item_icon,t_item_info.m_type,t_id,88,88,t_item_info.m_num,false,20,true,false,0,true,false);		
			
			t_item.m_Tag="item_"+String.valueOf(t_item_info.m_type)+"_"+String.valueOf(t_id);
			
			t_item.p_SetEventDelegate(this, 0);
			t_item.p_SetTouchable(true, false);
			
			//角标
			c_sImage t_flag_img=new c_sImage().m_sImage_new();
			
			// The corner flag image is chosen by the item's flag number.
			t_flag_img.p_Create6(t_flag_icon,0,0,0,"shangcheng0.plist","shop/flag_"+String.valueOf( t_node.m_Flag )+".png",0,false);
			
			t_flag_img.p_SetHandle3(2);
			
			
			//按星级着色的名字
			String t_itemcolor="<+shadow><C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_item_info.m_star) )+">" ;
			
			t_item_name.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_item_info.m_name)+"<CE><-shadow>");
			
			//检查是否有折扣，没折扣的只有一个价格
			if(t_node.m_Price==t_node.m_DisPrice){
				
				//无折扣 普通价格面板
				c_sLayer t_no_rebate_panel=bb_std_lang.as(c_sLayer.class,t_shopItem.p_FindByName("no_rebate_panel",-2,0,0));
				t_no_rebate_panel.p_Show();
				
				c_sLabel t_price=bb_std_lang.as(c_sLabel.class, t_no_rebate_panel.p_FindByName("price_num",-2,0,0));
				t_price.p_Text2(String.valueOf(t_node.m_DisPrice));
			}else{
				//有折扣面板  折扣价格和 原价格
				c_sLayer t_original_price=bb_std_lang.as(c_sLayer.class,t_shopItem.p_FindByName("original_price",-2,0,0));
				c_sLayer t_rebate_price=bb_std_lang.as(c_sLayer.class,t_shopItem.p_FindByName("rebate_price",-2,0,0));
				
				t_original_price.p_Show();
				t_rebate_price.p_Show();
				
				c_sLabel t_ori_num=bb_std_lang.as(c_sLabel.class, t_original_price.p_FindByName("price_num",-2,0,0));
				t_ori_num.p_Text2(String.valueOf(t_node.m_Price));
				
				c_sLabel t_reb_num=bb_std_lang.as(c_sLabel.class, t_rebate_price.p_FindByName("vip_price_num",-2,0,0));
				t_reb_num.p_Text2(String.valueOf(t_node.m_DisPrice));
				
			}
			

			//限购标题和剩余数量
			c_sLabel t_text_title=bb_std_lang.as(c_sLabel.class, t_shopItem.p_FindByName("text_title",-2,0,0));
			c_sLabel t_limit_num=bb_std_lang.as(c_sLabel.class, t_shopItem.p_FindByName("buy_num",-2,0,0));

			// Limit 0 hides the title and count, though the count label is still filled below.
			if(t_node.m_Limit==0){
				t_text_title.p_Hide();
				t_limit_num.p_Hide();
			}
			
			int t__isBuyNum = 0;
			c_sShopItemLimit t_itemlimit=bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Get2(t_node.m_Id);
			if(t_itemlimit!=null)t__isBuyNum = t_itemlimit.m_Num;
			
			t_limit_num.p_Text2(String.valueOf(t_node.m_Limit - t__isBuyNum) );
			
			// Tag layout: buy_{shopId}_{itemId}_{type}_1_2_{price}_{remaining}_{limit};
			// p_OnUIClick reads these fields by position.
			t_btn_buy_shop.m_Tag="buy_"+String.valueOf(t_node.m_Id)+"_"
			+String.valueOf(t_item_info.m_id)
			+"_"+String.valueOf(t_item_info.m_type ) +"_1_2_"
			+String.valueOf(t_node.m_DisPrice)+"_"   //购买价格
			+String.valueOf(t_node.m_Limit - t__isBuyNum)+"_"
			+String.valueOf(t_node.m_Limit); 
			t_btn_buy_shop.p_SetTouchable(true, false);
			t_btn_buy_shop.p_SetEventDelegate(this,0);

			//专门存 对应的item的id 对应的按钮。
			m_btnMap.p_Add108(t_node.m_Id, t_btn_buy_shop);
			
			
		}
		
		return 0;
	}
	public final int p_ShowPage()
	{
		
		// Ends the waiting state set in p_OnRecvCfgVer before the states request.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		
		int t_num=0;
		
		// One tab per page config, in list order.
		c_Enumerator49 t_=bb_base_scene.g_baseCfgInfo.m_shopPageCfgList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sShopPage t_node=t_.p_NextObject();
			
			//创建 一个按钮并取与对应的CATE_ID
			c_sLayer t_btlayer=new c_sLayer().m_sLayer_new();
			t_btlayer.p_CreateUI2(m_btn_layer,"shangcheng_1.json","btn_panel",this,true);

			c_sCheckBox t_chkbox=bb_std_lang.as(c_sCheckBox.class, t_btlayer.p_FindByName("btn_chk",-2,0,0));
			
			c_sLabel t_txttitle=bb_std_lang.as(c_sLabel.class, t_btlayer.p_FindByName("btn_txt",-2,0,0));
			t_txttitle.p_Text2(t_node.m_CateName);	

			t_chkbox.m_Tag="chk_"+t_node.m_CateId;
			t_chkbox.p_SetEventDelegate(this, 0);
			t_chkbox.p_SetTouchable(true, false);
			
			m_chkboxmap.p_Add109( t_node.m_CateId , t_chkbox );
			
			m_bt_layer_list.p_AddLast28( t_btlayer );
			//新建一个panel加到List中
			if(t_num==0){
				p_SelectCateId(t_node.m_CateId );
				t_num++;
  			}else{//其余的是false
      			t_chkbox.p_Checked(false);
  			}
		}
		
		
		return 0;
	}

	@Override
	public final int p_UIInit(String t_name)
	{
		bb_.g_WriteLog("sGameShopForm....UIInit", false);
		
		m_bg_layer=new c_sLayer().m_sLayer_new();
		m_bg_layer.p_CreateUI2(this,"shangcheng_1.json","shop_bg_layer",this,true);
		
		c_sLayer t_bg_img_layer=bb_std_lang.as(c_sLayer.class,m_bg_layer.p_FindByName("bg_layer",-2,0,0));
		
		m_bg_img=new c_sImage().m_sImage_new();
		m_bg_img.p_Create4(t_bg_img_layer,"cocos_img/shop_bg.jpg");
		
		// Separate x and y factors stretch the image to fill the screen. Example: a 1280x720
		// display and a 1136x640 image give about 1.127 and 1.125.
		float t_scalex=bb_display.g_Display.p_Width()*1.0f/m_bg_img.p_Width()*1.0f;
		float t_scaley=bb_display.g_Display.p_Height()*1.0f/m_bg_img.p_Height()*1.0f;
		
		m_bg_img.p_SetHandle3(2);
		m_bg_img.p_SetScale(t_scalex, t_scaley);
		// The background at z 1 sits under the UI layer at z 2.
		m_bg_layer.p_Z2(1);

		
		m_ui_layer.p_CreateUI2(this,"shangcheng_1.json","ui",this,true);
		// Centres the UI layer on the display.
		m_ui_layer.p_X2(bb_display.g_Display.p_Width()*0.5f );
		m_ui_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f );  
		
		
		m_closeButton=bb_std_lang.as(c_sButton.class,p_FindByName("btn_close",-2,0,0));
		m_ui_layer.p_Z2(2);
		m_btn_layer=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("btn_layer",-2,0,0));
		
		
		m_shop_list_layer=bb_std_lang.as(c_sLayer.class,m_ui_layer.p_FindByName("shop_list_layer",-2,0,0));
		m_txt_crystal=bb_std_lang.as(c_sLabel.class, m_ui_layer.p_FindByName("txt_crystal",-2,0,0));
		m_btn_recharge= bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_recharge",-2,0,0));
		m_btn_buy_vip= bb_std_lang.as(c_sButton.class,m_ui_layer.p_FindByName("btn_buy_vip",-2,0,0));
		m_btn_buy_vip.p_Hide();  
		
		c_sObject t_vip_lb = m_ui_layer.p_FindByName("txt_title", -2, 0, 0);
		t_vip_lb.p_Hide();
		
		//角色属性
		m_txt_crystal.p_Text2(String.valueOf( bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")) );
		//充值
		m_btn_recharge.m_Tag = "btn_recharge";
		m_btn_recharge.p_SetTouchable(true, false);
		m_btn_recharge.p_SetEventDelegate(this, 0);
		
		bb_.g_WriteLog("sGameShopForm....UIInit:SendServerGetVer", false);
		
		// The page is not built here; p_ShowPage runs later, from p_OnRecvCfgVer or
		// p_GetShopStates.
		bb_base_scene.g_gamenet.p_SendServerGetVer("Shop", true);
		p_SetZOrder(1);
		
		bb_.g_WriteLog("sGameShopForm....UIInit:Show", false);
		p_Show();
		
		return 0;
	}
	@Override
	public final int p_UIReceiveMethod(c_List12 t_data){
		int t_shopNum = 0;
		int t_shopP = 0;
		// Entry 0 is the quantity and entry 1 a second integer; both go with m_pId into the buy
		// request.
		t_shopNum = bb_std_lang._StringToInteger(t_data.p_Get2(0).trim());
		t_shopP = bb_std_lang._StringToInteger(t_data.p_Get2(1).trim());
		bb_base_scene.g_gamenet.p_SendShopBuy(m_pId, t_shopNum, t_shopP);
		return 0;
	}
}
