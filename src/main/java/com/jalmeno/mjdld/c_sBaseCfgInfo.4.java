package com.jalmeno.mjdld;

/**
 * Holds the base configuration read from KeyValue.json. p_LoadKeyValue fills m_keyvalue.
 */
class c_sBaseCfgInfo{
	/**
	 * Stays null until p_LoadKeyValue has run.
	 */
	c_sKeyValue m_keyvalue=null;
	//Loads the key-value settings from KeyValue.json into m_keyvalue.
	public final int p_LoadKeyValue(){
		c_JSONObject t_objJsons=p_GetJSONObj("KeyValue.json","KeyValue");
		// Every read below dereferences t_objJsons, so this check has to come before the first
		// p_GetItem call.
		if(t_objJsons==null){
			bb_std_lang.error("[KeyValue.json] File Error");
		}
		// A new c_sKeyValue replaces any earlier one. Calling this again therefore starts from
		// empty lists and maps instead of appending to the old ones.
		m_keyvalue=(new c_sKeyValue().m_sKeyValue_new());
		// Player_Exp is keyed by level starting at 1, not 0. For example, [100,250,400] maps level
		// 1 to 100, level 2 to 250 and level 3 to 400.
		int t_lv=1;
		{
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Player_Exp")).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_node=t_.p_NextObject();
				m_keyvalue.m_Player_Exp.p_Add8(t_lv,t_node.p_ToInt());
				t_lv+=1;
			}
		}
		// Scalar settings read with p_GetItem have no fallback value here. Only the keys read with
		// p_GetItem3 or p_GetItem4 supply a default.
		m_keyvalue.m_Player_AP_Max=t_objJsons.p_GetItem("Player_AP_Max").p_ToInt();
		m_keyvalue.m_Player_AP_Recover=t_objJsons.p_GetItem("Player_AP_Recover").p_ToInt();
		m_keyvalue.m_Player_EP_Recover=t_objJsons.p_GetItem("Player_EP_Recover").p_ToInt();
		{
			// The list-valued settings keep the order of their JSON arrays, and duplicate values
			// are kept.
			c_Enumerator7 t_2=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Player_Create_ChooseHeros")).p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_JSONDataItem t_node2=t_2.p_NextObject();
				m_keyvalue.m_Player_Create_ChooseHeros.p_AddLast30(t_node2.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_3=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Player_Name_Length")).p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_JSONDataItem t_node3=t_3.p_NextObject();
				m_keyvalue.m_Player_Name_Length.p_AddLast30(t_node3.p_ToInt());
			}
		}
		m_keyvalue.m_Item_RecruitToken=t_objJsons.p_GetItem("Item_RecruitToken").p_ToInt();
		m_keyvalue.m_Item_TalentStone=t_objJsons.p_GetItem("Item_TalentStone").p_ToInt();
		m_keyvalue.m_Item_RefineStone=t_objJsons.p_GetItem("Item_RefineStone").p_ToInt();
		m_keyvalue.m_Item_TreasureCream=t_objJsons.p_GetItem("Item_TreasureCream").p_ToInt();
		{
			c_Enumerator7 t_4=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Protagonist_Heros")).p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_JSONDataItem t_node4=t_4.p_NextObject();
				m_keyvalue.m_Protagonist_Heros.p_AddLast30(t_node4.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_5=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("HeroBag_Buy_Price")).p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_JSONDataItem t_node5=t_5.p_NextObject();
				m_keyvalue.m_HeroBag_Buy_Price.p_AddLast30(t_node5.p_ToInt());
			}
		}
		m_keyvalue.m_HeroBag_Buy_Slots=t_objJsons.p_GetItem("HeroBag_Buy_Slots").p_ToInt();
		{
			c_Enumerator7 t_6=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_UpExp")).p_ObjectEnumerator();
			while(t_6.p_HasNext()){
				c_JSONDataItem t_node6=t_6.p_NextObject();
				m_keyvalue.m_Hero_UpExp.p_AddLast30(t_node6.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_7=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_DevourExp")).p_ObjectEnumerator();
			while(t_7.p_HasNext()){
				c_JSONDataItem t_node7=t_7.p_NextObject();
				m_keyvalue.m_Hero_DevourExp.p_AddLast30(t_node7.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_8=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_Melt_Soul")).p_ObjectEnumerator();
			while(t_8.p_HasNext()){
				c_JSONDataItem t_node8=t_8.p_NextObject();
				m_keyvalue.m_Hero_Melt_Soul.p_AddLast30(t_node8.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_9=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_Melt_Coin")).p_ObjectEnumerator();
			while(t_9.p_HasNext()){
				c_JSONDataItem t_node9=t_9.p_NextObject();
				m_keyvalue.m_Hero_Melt_Coin.p_AddLast30(t_node9.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_10=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_LvCoin_Arg")).p_ObjectEnumerator();
			while(t_10.p_HasNext()){
				c_JSONDataItem t_node10=t_10.p_NextObject();
				m_keyvalue.m_Hero_LvCoin_Arg.p_AddLast30(t_node10.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_11=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Battle_Slot_Unlock")).p_ObjectEnumerator();
			while(t_11.p_HasNext()){
				c_JSONDataItem t_node11=t_11.p_NextObject();
				m_keyvalue.m_Battle_Slot_Unlock.p_AddLast30(t_node11.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_12=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Friend_Slot_Unlock")).p_ObjectEnumerator();
			while(t_12.p_HasNext()){
				c_JSONDataItem t_node12=t_12.p_NextObject();
				m_keyvalue.m_Friend_Slot_Unlock.p_AddLast30(t_node12.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_13=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_UpExp")).p_ObjectEnumerator();
			while(t_13.p_HasNext()){
				c_JSONDataItem t_node13=t_13.p_NextObject();
				m_keyvalue.m_Treasure_UpExp.p_AddLast30(t_node13.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_14=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_DevourExp")).p_ObjectEnumerator();
			while(t_14.p_HasNext()){
				c_JSONDataItem t_node14=t_14.p_NextObject();
				m_keyvalue.m_Treasure_DevourExp.p_AddLast30(t_node14.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_15=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_UpCoin")).p_ObjectEnumerator();
			while(t_15.p_HasNext()){
				c_JSONDataItem t_node15=t_15.p_NextObject();
				m_keyvalue.m_Treasure_UpCoin.p_AddLast30(t_node15.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_16=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_LvCoin_Arg")).p_ObjectEnumerator();
			while(t_16.p_HasNext()){
				c_JSONDataItem t_node16=t_16.p_NextObject();
				m_keyvalue.m_Treasure_LvCoin_Arg.p_AddLast30(t_node16.p_ToInt());
			}
		}
		{
			// Object-valued settings are copied member by member, using the member name as the
			// string key and the member's value as an int.
			c_JSONObjectEnumerator t_17=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_UpExpArg")).p_ObjectEnumerator();
			while(t_17.p_HasNext()){
				c_JSONObjectMember t_node17=t_17.p_NextObject();
				m_keyvalue.m_Treasure_UpExpArg.p_Add26(t_node17.m_name,t_node17.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_18=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_UpCoinArg")).p_ObjectEnumerator();
			while(t_18.p_HasNext()){
				c_JSONObjectMember t_node18=t_18.p_NextObject();
				m_keyvalue.m_Treasure_UpCoinArg.p_Add26(t_node18.m_name,t_node18.m_dataItem.p_ToInt());
			}
		}
		m_keyvalue.m_Treasure_ExpendRefineCoin=t_objJsons.p_GetItem("Treasure_ExpendRefineCoin").p_ToInt();
		{
			c_JSONObjectEnumerator t_19=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_UpExp_Arg")).p_ObjectEnumerator();
			while(t_19.p_HasNext()){
				c_JSONObjectMember t_node19=t_19.p_NextObject();
				m_keyvalue.m_Hero_UpExp_Arg.p_Add26(t_node19.m_name,t_node19.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_20=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_DevourExp_Arg")).p_ObjectEnumerator();
			while(t_20.p_HasNext()){
				c_JSONObjectMember t_node20=t_20.p_NextObject();
				m_keyvalue.m_Hero_DevourExp_Arg.p_Add26(t_node20.m_name,t_node20.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_21=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_Soul_Arg")).p_ObjectEnumerator();
			while(t_21.p_HasNext()){
				c_JSONObjectMember t_node21=t_21.p_NextObject();
				m_keyvalue.m_Hero_Melt_Soul_Arg.p_Add26(t_node21.m_name,t_node21.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_22=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_Coin_Arg")).p_ObjectEnumerator();
			while(t_22.p_HasNext()){
				c_JSONObjectMember t_node22=t_22.p_NextObject();
				m_keyvalue.m_Hero_Melt_Coin_Arg.p_Add26(t_node22.m_name,t_node22.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_23=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_SoulJade")).p_ObjectEnumerator();
			while(t_23.p_HasNext()){
				c_JSONObjectMember t_node23=t_23.p_NextObject();
				m_keyvalue.m_Hero_Melt_SoulJade.p_Add26(t_node23.m_name,t_node23.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_24=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_TalentStone")).p_ObjectEnumerator();
			while(t_24.p_HasNext()){
				c_JSONObjectMember t_node24=t_24.p_NextObject();
				m_keyvalue.m_Hero_Melt_TalentStone.p_Add26(t_node24.m_name,t_node24.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_25=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Expend_Coin_Arg")).p_ObjectEnumerator();
			while(t_25.p_HasNext()){
				c_JSONObjectMember t_node25=t_25.p_NextObject();
				m_keyvalue.m_Hero_Expend_Coin_Arg.p_Add26(t_node25.m_name,t_node25.m_dataItem.p_ToInt());
			}
		}
		{
			// Each element of this array is itself a two-element array. Element 0 is the key and
			// element 1 is the value, so [[3,10],[4,12]] maps 3 to 10 and 4 to 12.
			c_Enumerator7 t_26=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Equipment_Melt_RefineStone")).p_ObjectEnumerator();
			while(t_26.p_HasNext()){
				c_JSONArray t_objJson=bb_std_lang.as(c_JSONArray.class,t_26.p_NextObject());
				c_JSONDataItem t_pro=t_objJson.m_values.p_Get2(0);
				c_JSONDataItem t_restone=t_objJson.m_values.p_Get2(1);
				m_keyvalue.m_Equipment_Melt_RefineStone.p_Add8(t_pro.p_ToInt(),t_restone.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_27=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_Melt_SoulJade")).p_ObjectEnumerator();
			while(t_27.p_HasNext()){
				c_JSONObjectMember t_node26=t_27.p_NextObject();
				m_keyvalue.m_Treasure_Melt_SoulJade.p_Add26(t_node26.m_name,t_node26.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_28=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_Melt_TreasureCream")).p_ObjectEnumerator();
			while(t_28.p_HasNext()){
				c_JSONObjectMember t_node27=t_28.p_NextObject();
				m_keyvalue.m_Treasure_Melt_TreasureCream.p_Add26(t_node27.m_name,t_node27.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_29=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Equipment_Up_Arg")).p_ObjectEnumerator();
			while(t_29.p_HasNext()){
				c_JSONObjectMember t_node28=t_29.p_NextObject();
				m_keyvalue.m_Equipment_Up_Arg.p_Add26(t_node28.m_name,t_node28.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_30=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Equipment_Up_Coin")).p_ObjectEnumerator();
			while(t_30.p_HasNext()){
				c_JSONObjectMember t_node29=t_30.p_NextObject();
				m_keyvalue.m_Equipment_Up_Coin.p_Add26(t_node29.m_name,t_node29.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_31=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Equipment_Up_Crit")).p_ObjectEnumerator();
			while(t_31.p_HasNext()){
				c_JSONObjectMember t_node30=t_31.p_NextObject();
				m_keyvalue.m_Equipment_Up_Crit.p_Add26(t_node30.m_name,t_node30.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_32=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_UpDevourExpArg")).p_ObjectEnumerator();
			while(t_32.p_HasNext()){
				c_JSONObjectMember t_node31=t_32.p_NextObject();
				m_keyvalue.m_Treasure_UpDevourExpArg.p_Add26(t_node31.m_name,t_node31.m_dataItem.p_ToInt());
			}
		}
		{
			// FavoriteHero_UpExp is keyed from 1, the same way as Player_Exp.
			int t_idx=1;
			c_Enumerator7 t_33=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("FavoriteHero_UpExp")).p_ObjectEnumerator();
			while(t_33.p_HasNext()){
				c_JSONDataItem t_node32=t_33.p_NextObject();
				m_keyvalue.m_FavoriteHero_UpExp.p_Add8(t_idx,t_node32.p_ToInt());
				t_idx=t_idx+1;
			}
		}
		m_keyvalue.m_Battle_MaxRound=t_objJsons.p_GetItem("Battle_MaxRound").p_ToInt();
		m_keyvalue.m_Battle_MaxPower=t_objJsons.p_GetItem("Battle_MaxPower").p_ToInt();
		m_keyvalue.m_Battle_Skill2NeedPower=t_objJsons.p_GetItem("Battle_Skill2NeedPower").p_ToInt();
		m_keyvalue.m_Battle_AtkRevise=t_objJsons.p_GetItem("Battle_AtkRevise").p_ToInt();
		m_keyvalue.m_Battle_MinLvRevise=t_objJsons.p_GetItem("Battle_MinLvRevise").p_ToInt();
		m_keyvalue.m_Battle_MaxLvRevise=t_objJsons.p_GetItem("Battle_MaxLvRevise").p_ToInt();
		m_keyvalue.m_Battle_PowerRevise=t_objJsons.p_GetItem("Battle_PowerRevise").p_ToInt();
		m_keyvalue.m_Battle_PowerRecovery=t_objJsons.p_GetItem("Battle_PowerRecovery").p_ToInt();
		m_keyvalue.m_Battle_DefaultPower=t_objJsons.p_GetItem("Battle_DefaultPower").p_ToInt();
		// The arrow speed is stored as a fraction of the display width, so the display must be set
		// up before this loader runs. For example, a value of 480 on a 960-pixel-wide display
		// gives 0.5. If the key is missing, 1.0 is used before dividing.
		m_keyvalue.m_Battle_ArrowSpeed=(t_objJsons.p_GetItem4("Battle_ArrowSpeed",1.0F)/bb_display.g_Display.p_Width());
		m_keyvalue.m_Battle_MoveSpeed=t_objJsons.p_GetItem4("Battle_MoveSpeed",1.0F);
		String t_json_textinfo="";
		String[] t_textinfo=new String[0];
		// Battle_PlaySpeed is a single comma-separated string, not a JSON array. Each piece is
		// trimmed and then parsed as a float. For example, "1, 1.5, 2" gives 1.0, 1.5 and 2.0 in
		// that order.
		t_json_textinfo=t_objJsons.p_GetItem2("Battle_PlaySpeed","");
		t_textinfo=bb_std_lang.split(t_json_textinfo,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_textinfo);t_i=t_i+1){
			m_keyvalue.m_Battle_PlaySpeed.p_AddLast40(bb_std_lang._StringToFloat(t_textinfo[t_i].trim()));
		}
		{
			c_Enumerator7 t_34=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Battle_PlaySpeed_OpenLv")).p_ObjectEnumerator();
			while(t_34.p_HasNext()){
				c_JSONDataItem t_node33=t_34.p_NextObject();
				m_keyvalue.m_Battle_PlaySpeed_OpenLv.p_AddLast30(t_node33.p_ToInt());
			}
		}
		m_keyvalue.m_Battle_PassDoorSpeed=t_objJsons.p_GetItem("Battle_PassDoorSpeed").p_ToInt();
		m_keyvalue.m_Battle_Skill2FlashModel=t_objJsons.p_GetItem("Battle_Skill2FlashModel").p_ToInt();
		m_keyvalue.m_Friend_Ep_GetTimes=t_objJsons.p_GetItem("Friend_Ep_GetTimes").p_ToInt();
		m_keyvalue.m_Friend_Ep_PresentTimes=t_objJsons.p_GetItem("Friend_Ep_PresentTimes").p_ToInt();
		m_keyvalue.m_Friend_MaxNum=t_objJsons.p_GetItem("Friend_MaxNum").p_ToInt();
		m_keyvalue.m_Friend_Ep_LogExpireTime=t_objJsons.p_GetItem("Friend_Ep_LogExpireTime").p_ToInt();
		m_keyvalue.m_Friend_Ep_Num=t_objJsons.p_GetItem("Friend_Ep_Num").p_ToInt();
		m_keyvalue.m_Friend_Recommend_Num=t_objJsons.p_GetItem("Friend_Recommend_Num").p_ToInt();
		{
			// The three ExpendGoldBuy tables are keyed from 0, unlike Player_Exp,
			// FavoriteHero_UpExp and GoldBuyCoinLvCoins, which start at 1. Lookups must use the
			// matching base.
			int t_idx2=0;
			c_Enumerator7 t_35=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ExpendGoldBuyCoins")).p_ObjectEnumerator();
			while(t_35.p_HasNext()){
				c_JSONDataItem t_node34=t_35.p_NextObject();
				m_keyvalue.m_ExpendGoldBuyCoins.p_Add8(t_idx2,t_node34.p_ToInt());
				t_idx2=t_idx2+1;
			}
		}
		{
			int t_idx3=0;
			c_Enumerator7 t_36=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ExpendGoldBuyAp")).p_ObjectEnumerator();
			while(t_36.p_HasNext()){
				c_JSONDataItem t_node35=t_36.p_NextObject();
				m_keyvalue.m_ExpendGoldBuyAp.p_Add8(t_idx3,t_node35.p_ToInt());
				t_idx3=t_idx3+1;
			}
		}
		{
			int t_idx4=0;
			c_Enumerator7 t_37=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ExpendGoldBuyEp")).p_ObjectEnumerator();
			while(t_37.p_HasNext()){
				c_JSONDataItem t_node36=t_37.p_NextObject();
				m_keyvalue.m_ExpendGoldBuyEp.p_Add8(t_idx4,t_node36.p_ToInt());
				t_idx4=t_idx4+1;
			}
		}
		{
			// This table is keyed from 1. Its first element is stored under key 1.
			int t_idx5=1;
			c_Enumerator7 t_38=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("GoldBuyCoinLvCoins")).p_ObjectEnumerator();
			while(t_38.p_HasNext()){
				c_JSONDataItem t_node37=t_38.p_NextObject();
				m_keyvalue.m_GoldBuyCoinLvCoins.p_Add8(t_idx5,t_node37.p_ToInt());
				t_idx5=t_idx5+1;
			}
		}
		m_keyvalue.m_ExpendGoldCoinTimes=t_objJsons.p_GetItem("ExpendGoldCoinTimes").p_ToInt();
		m_keyvalue.m_ExpendGoldApTimes=t_objJsons.p_GetItem("ExpendGoldApTimes").p_ToInt();
		m_keyvalue.m_GoldBuyApNum=t_objJsons.p_GetItem("GoldBuyApNum").p_ToInt();
		m_keyvalue.m_ExpendGoldEpTimes=t_objJsons.p_GetItem("ExpendGoldEpTimes").p_ToInt();
		m_keyvalue.m_GoldBuyEpNum=t_objJsons.p_GetItem("GoldBuyEpNum").p_ToInt();
		{
			int t_idx6=0;
			String t_json_textinfo2="";
			String[] t_textinfo2=new String[0];
			// Cat_Move is also a comma-separated string. Its pieces are stored as strings keyed
			// from 0 and are not trimmed, so "a, b" keeps the leading space in " b".
			t_json_textinfo2=t_objJsons.p_GetItem2("Cat_Move","");
			t_textinfo2=bb_std_lang.split(t_json_textinfo2,",");
			for(int t_i2=0;t_i2<bb_std_lang.length(t_textinfo2);t_i2=t_i2+1){
				m_keyvalue.m_Cat_Move.p_Add13(t_idx6,t_textinfo2[t_i2]);
				t_idx6+=1;
			}
		}
		{
			int t_idx7=0;
			c_Enumerator7 t_39=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ApRecoverys")).p_ObjectEnumerator();
			while(t_39.p_HasNext()){
				c_JSONObject t_objJson2=bb_std_lang.as(c_JSONObject.class,t_39.p_NextObject());
				// These three arrays are written by index and never grown, so ApRecoverys may not
				// have more entries than the arrays c_sKeyValue allocates. Entry n fills slot n of
				// all three arrays. A missing MinHour, MaxHour or Ap field is read as 0.
				m_keyvalue.m_ApRecoverysMinHour[t_idx7]=t_objJson2.p_GetItem3("MinHour",0);
				m_keyvalue.m_ApRecoverysMaxHour[t_idx7]=t_objJson2.p_GetItem3("MaxHour",0);
				m_keyvalue.m_ApRecoverysAp[t_idx7]=t_objJson2.p_GetItem3("Ap",0);
				t_idx7+=1;
			}
		}
		// The month-card defaults come from bb_base_scene.g_gmarket, so that object must exist
		// before this loader runs. A value in the JSON overrides the market's own value.
		m_keyvalue.m_MonthCardPrice=t_objJsons.p_GetItem3("MonthCardPrice",bb_base_scene.g_gmarket.m_MonthCardPrice);
		m_keyvalue.m_MonthCardDayAward=t_objJsons.p_GetItem3("MonthCardDayAward",bb_base_scene.g_gmarket.m_MonthCardDayAward);
		return 0;
	}
}
