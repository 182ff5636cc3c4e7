/*
 * Holds a fixed set of values as plain fields: int and float scalars, two-element int arrays, and
 * collections of the types c_List30, c_List40, c_StringMap15, c_IntMap7 and c_IntMap10. Every
 * collection is created empty by its field initializer and every scalar starts at zero, so the
 * object is usable as soon as it is built. Within this class nothing fills the fields; they are
 * only read or written by other code. p_Discard empties the collections it names and then drops
 * the references, which ends the object's useful life.
 */
package com.jalmeno.mjdld;

class c_sKeyValue {
	/**
	 * Collection fields are built with the same two-step pattern as this class itself: construct
	 * with new, then call the type's m_..._new method, which returns the same instance.
	 */
	c_List30 m_Battle_Slot_Unlock = (new c_List30()).m_List_new();
	/**
	 * Arrays of exactly two ints, all zero until assigned; callers may index only 0 and 1.
	 */
	int[] m_ApRecoverysMinHour = new int[2];
	int[] m_ApRecoverysMaxHour = new int[2];
	/**
	 * Scalar settings default to 0 and keep that value until written from outside this class.
	 */
	int m_Player_AP_Max = 0;
	int m_Player_AP_Recover = 0;
	int m_Player_EP_Recover = 0;
	int m_MonthCardPrice = 0;
	c_StringMap15 m_Equipment_Up_Arg = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Equipment_Up_Coin = (new c_StringMap15()).m_StringMap_new();
	c_List30 m_Treasure_UpExp = (new c_List30()).m_List_new();
	c_StringMap15 m_Treasure_UpExpArg = (new c_StringMap15()).m_StringMap_new();
	c_List30 m_Treasure_LvCoin_Arg = (new c_List30()).m_List_new();
	int m_Treasure_ExpendRefineCoin = 0;
	int m_ExpendGoldCoinTimes = 0;
	c_StringMap15 m_Treasure_UpDevourExpArg = (new c_StringMap15()).m_StringMap_new();
	c_List30 m_Treasure_DevourExp = (new c_List30()).m_List_new();
	c_IntMap7 m_Player_Exp = (new c_IntMap7()).m_IntMap_new();
	int m_ExpendGoldApTimes = 0;
	c_IntMap7 m_FavoriteHero_UpExp = (new c_IntMap7()).m_IntMap_new();
	c_List30 m_HeroBag_Buy_Price = (new c_List30()).m_List_new();
	c_List30 m_Player_Create_ChooseHeros = (new c_List30()).m_List_new();
	c_List30 m_Player_Name_Length = (new c_List30()).m_List_new();
	c_List30 m_Protagonist_Heros = (new c_List30()).m_List_new();
	c_List30 m_Hero_UpExp = (new c_List30()).m_List_new();
	c_List30 m_Hero_DevourExp = (new c_List30()).m_List_new();
	c_List30 m_Hero_Melt_Soul = (new c_List30()).m_List_new();
	c_List30 m_Hero_Melt_Coin = (new c_List30()).m_List_new();
	c_List30 m_Hero_LvCoin_Arg = (new c_List30()).m_List_new();
	c_List30 m_Friend_Slot_Unlock = (new c_List30()).m_List_new();
	c_List30 m_Treasure_UpCoin = (new c_List30()).m_List_new();
	c_StringMap15 m_Treasure_UpCoinArg = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Hero_UpExp_Arg = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Hero_DevourExp_Arg = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Hero_Melt_Soul_Arg = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Hero_Melt_Coin_Arg = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Hero_Melt_SoulJade = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Hero_Melt_TalentStone = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Hero_Expend_Coin_Arg = (new c_StringMap15()).m_StringMap_new();
	c_IntMap7 m_Equipment_Melt_RefineStone = (new c_IntMap7()).m_IntMap_new();
	c_StringMap15 m_Treasure_Melt_SoulJade = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Treasure_Melt_TreasureCream = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Equipment_Up_Crit = (new c_StringMap15()).m_StringMap_new();
	c_StringMap15 m_Treasure_Up_Arg = (new c_StringMap15()).m_StringMap_new();
	/**
	 * The only c_List40 field; p_Discard clears it like the c_List30 fields.
	 */
	c_List40 m_Battle_PlaySpeed = (new c_List40()).m_List_new();
	c_List30 m_Battle_PlaySpeed_OpenLv = (new c_List30()).m_List_new();
	c_IntMap7 m_ExpendGoldBuyCoins = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_ExpendGoldBuyAp = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_ExpendGoldBuyEp = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_GoldBuyCoinLvCoins = (new c_IntMap7()).m_IntMap_new();
	/**
	 * The only c_IntMap10 field.
	 */
	c_IntMap10 m_Cat_Move = (new c_IntMap10()).m_IntMap_new();
	int m_Item_RecruitToken = 0;
	int m_Item_TalentStone = 0;
	int m_Item_RefineStone = 0;
	int m_Item_TreasureCream = 0;
	int m_HeroBag_Buy_Slots = 0;
	int m_Battle_MaxRound = 0;
	int m_Battle_MaxPower = 0;
	int m_Battle_Skill2NeedPower = 0;
	int m_Battle_AtkRevise = 0;
	int m_Battle_MinLvRevise = 0;
	int m_Battle_MaxLvRevise = 0;
	int m_Battle_PowerRevise = 0;
	int m_Battle_PowerRecovery = 0;
	int m_Battle_DefaultPower = 0;
	/**
	 * Float settings default to 0.0f.
	 */
	float m_Battle_ArrowSpeed = 0.0f;
	float m_Battle_MoveSpeed = 0.0f;
	int m_Battle_PassDoorSpeed = 0;
	int m_Battle_Skill2FlashModel = 0;
	int m_Friend_Ep_GetTimes = 0;
	int m_Friend_Ep_PresentTimes = 0;
	int m_Friend_MaxNum = 0;
	int m_Friend_Ep_LogExpireTime = 0;
	int m_Friend_Ep_Num = 0;
	int m_Friend_Recommend_Num = 0;
	int m_GoldBuyApNum = 0;
	int m_ExpendGoldEpTimes = 0;
	int m_GoldBuyEpNum = 0;
	/**
	 * Another two-element array, zero-filled like the two declared above.
	 */
	int[] m_ApRecoverysAp = new int[2];
	int m_MonthCardDayAward = 0;
	/**
	 * Returns this unchanged. All state is already set by the field initializers when new runs, so
	 * this exists only to match the new-then-init call pattern used for the collections.
	 */
	public final c_sKeyValue m_sKeyValue_new() {
		return this;
	}
	/**
	 * Clears each collection named below, then nulls its field; the int, float and array fields
	 * are left as they are. Each clear runs before the null assignment because the reference is
	 * needed to reach the collection. Call this at most once: a second call dereferences fields
	 * that are already null and throws NullPointerException. The same happens with any later
	 * access to those fields. Always returns 0.
	 */
	public final int p_Discard() {
		// Clearing empties the collection object itself, so any other holder of the same reference
		// also sees it empty; nulling only drops this object's reference.
		m_Player_Exp.p_Clear2();
		m_Player_Exp = null;
		m_Player_Create_ChooseHeros.p_Clear2();
		m_Player_Create_ChooseHeros = null;
		m_Player_Name_Length.p_Clear2();
		m_Player_Name_Length = null;
		m_Protagonist_Heros.p_Clear2();
		m_Protagonist_Heros = null;
		m_HeroBag_Buy_Price.p_Clear2();
		m_HeroBag_Buy_Price = null;
		m_Hero_UpExp.p_Clear2();
		m_Hero_UpExp = null;
		m_Hero_DevourExp.p_Clear2();
		m_Hero_DevourExp = null;
		m_Hero_Melt_Soul.p_Clear2();
		m_Hero_Melt_Soul = null;
		m_Hero_Melt_Coin.p_Clear2();
		m_Hero_Melt_Coin = null;
		m_Hero_LvCoin_Arg.p_Clear2();
		m_Hero_LvCoin_Arg = null;
		m_Treasure_UpExp.p_Clear2();
		m_Treasure_UpExp = null;
		m_Treasure_DevourExp.p_Clear2();
		m_Treasure_DevourExp = null;
		m_Friend_Slot_Unlock.p_Clear2();
		m_Friend_Slot_Unlock = null;
		m_Treasure_UpCoin.p_Clear2();
		m_Treasure_UpCoin = null;
		m_Treasure_LvCoin_Arg.p_Clear2();
		m_Treasure_LvCoin_Arg = null;
		m_Treasure_UpExpArg.p_Clear2();
		m_Treasure_UpExpArg = null;
		m_Treasure_UpCoinArg.p_Clear2();
		m_Treasure_UpCoinArg = null;
		m_Hero_UpExp_Arg.p_Clear2();
		m_Hero_UpExp_Arg = null;
		m_Hero_DevourExp_Arg.p_Clear2();
		m_Hero_DevourExp_Arg = null;
		m_Hero_Melt_Soul_Arg.p_Clear2();
		m_Hero_Melt_Soul_Arg = null;
		m_Hero_Melt_Coin_Arg.p_Clear2();
		m_Hero_Melt_Coin_Arg = null;
		m_Hero_Melt_SoulJade.p_Clear2();
		m_Hero_Melt_SoulJade = null;
		m_Hero_Melt_TalentStone.p_Clear2();
		m_Hero_Melt_TalentStone = null;
		m_Hero_Expend_Coin_Arg.p_Clear2();
		m_Hero_Expend_Coin_Arg = null;
		m_Equipment_Melt_RefineStone.p_Clear2();
		m_Equipment_Melt_RefineStone = null;
		m_Treasure_Melt_SoulJade.p_Clear2();
		m_Treasure_Melt_SoulJade = null;
		m_Treasure_Melt_TreasureCream.p_Clear2();
		m_Treasure_Melt_TreasureCream = null;
		m_Equipment_Up_Arg.p_Clear2();
		m_Equipment_Up_Arg = null;
		m_Equipment_Up_Coin.p_Clear2();
		m_Equipment_Up_Coin = null;
		m_Equipment_Up_Crit.p_Clear2();
		m_Equipment_Up_Crit = null;
		m_Treasure_Up_Arg.p_Clear2();
		m_Treasure_Up_Arg = null;
		m_Treasure_UpDevourExpArg.p_Clear2();
		m_Treasure_UpDevourExpArg = null;
		m_FavoriteHero_UpExp.p_Clear2();
		m_FavoriteHero_UpExp = null;
		m_Battle_PlaySpeed.p_Clear2();
		m_Battle_PlaySpeed = null;
		m_Battle_PlaySpeed_OpenLv.p_Clear2();
		m_Battle_PlaySpeed_OpenLv = null;
		m_ExpendGoldBuyCoins.p_Clear2();
		m_ExpendGoldBuyCoins = null;
		m_ExpendGoldBuyAp.p_Clear2();
		m_ExpendGoldBuyAp = null;
		m_ExpendGoldBuyEp.p_Clear2();
		m_ExpendGoldBuyEp = null;
		m_GoldBuyCoinLvCoins.p_Clear2();
		m_GoldBuyCoinLvCoins = null;
		m_Cat_Move.p_Clear2();
		m_Cat_Move = null;
		// The constant 0 carries no status.
		return 0;
	}
}
