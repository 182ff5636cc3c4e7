/*
 * Static wrappers that forward each call unchanged to the DataEye analytics library, grouped by
 * account, task, level, item, coin, payment and event tracking. No state is kept here; each method
 * is a single pass-through call. Only DC_InitConfig and the two payment methods add anything: the
 * first supplies the shared dmeGame.activity as the context, and the payment methods fill some
 * library parameters with empty strings.
 */
package com.jalmeno.mjdld;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

class DataEyeModule {
	static void DCAccount_login(String accountId) {
		DCAccount.login(accountId);
	}

	static void DCAccount_logout() {
		DCAccount.logout();
	}

	static void DCAccount_setAccountType(int accountType) {
		DCAccount.setAccountType(accountType);
	}

	static void DCAccount_setGender(int gender) {
		DCAccount.setGender(gender);
	}

	static void DCAccount_setAge(int age) {
		DCAccount.setAge(age);
	}

	static void DCAccount_setGameServer(String gameServer) {
		DCAccount.setGameServer(gameServer);
	}

	static void DCAccount_setLevel(int level) {
		DCAccount.setLevel(level);
	}

	// /////////////// 任务统计////////////////
	static void DCTask_begin(String taskId, int gameServer) {
		// Unlike the other methods here that take a server, this one takes it as an int and
		// forwards it as such.
		DCTask.begin(taskId, gameServer);
	}

	static void DCTask_complete(String taskId) {
		DCTask.complete(taskId);
	}

	static void DCTask_fail(String taskId, String failedCause) {
		DCTask.fail(taskId, failedCause);
	}

	/* 关卡任务 */
	static void DCLevels_begin(String levelId) {
		// Level tracking comes from the DataEye plugin package rather than the core one.
		DCLevels.begin(levelId);
	}

	static void DCLevels_complete(String levelId) {
		DCLevels.complete(levelId);
	}

	static void DCLevels_fail(String levelId, String failedCause) {
		DCLevels.fail(levelId, failedCause);
	}

	// ///////////////道具统计////////////////
	static void DCItem_buy(String itemId, String itemType, int itemCount,
			int virtualCurrencyAmount, String orderId, String gameServer) {
		// Arguments reach the library in the same order they arrive, including orderId and
		// gameServer.
		DCItem.buy(itemId, itemType, itemCount, virtualCurrencyAmount, orderId,
				gameServer);
	}

	static void DCItem_get(String itemId, String itemType, int itemCount,
			String gameServer) {
		DCItem.get(itemId, itemType, itemCount, gameServer);
	}

	static void DCItem_consume(String itemId, String itemType, int itemCount,
			String gameServer) {
		DCItem.consume(itemId, itemType, itemCount, gameServer);
	}

	// //////////////游戏币系统////////////////////
	static void DCCoin_setCoinNum(int GameCoinId, String gameServer) {
		DCCoin.setCoinNum(GameCoinId, gameServer);
	}

	static void DCCoin_gain(String reason, String gameServer,
			int GameCoinCount, int GameCoinId) {
		// Parameter order is reason, server, count, then coin id, matching the library call.
		DCCoin.gain(reason, gameServer, GameCoinCount, GameCoinId);
	}

	static void DCCoin_lost(String useWay, String gameServer, int GameCoinCount,
			int GameCoinId) {
		DCCoin.lost(useWay, gameServer, GameCoinCount, GameCoinId);
	}

	// //////////////虚拟货币系统////////////////////
	/**
	 * 支付统计接口 付费成功时调用该接口
	 * 
	 * @param orderId
	 *            交易ID
	 * @param currencyAmount
	 *            货币金额
	 * @param currencyType
	 *            货币类型
	 * @param paymentType
	 *            支付方式
	 */
	static void DCVirtualCurrency_paymentSuccess0(String orderId,
			float currencyAmount, String currencyType,
			String paymentType) {
		// The second library parameter is always sent as an empty string; the caller's orderId
		// goes first.
		DCVirtualCurrency.paymentSuccess(orderId, "", currencyAmount,
				currencyType, paymentType);
	}

	static void DCVirtualCurrency_paymentSuccess1(float currencyAmount,
			String currencyType, String paymentType) {
		// Variant for callers without an order id: both leading string parameters are sent empty.
		DCVirtualCurrency.paymentSuccess("", "", currencyAmount,
				currencyType, paymentType);
	}

	// /////////////数据分析/////////////////
	static void DCEvent_onEventBegin(String eventId) {
		DCEvent.onEventBegin(eventId);
	}

	static void DCEvent_onEventEnd(String eventId) {
		DCEvent.onEventEnd(eventId);
	}

	// ////////////////////////
	static void DC_InitConfig(String AppID, String Channel) {
		// Reads dmeGame.activity at call time and passes it as the library's context alongside the
		// app id and channel.
		DCAgent.initConfig(dmeGame.activity, AppID, Channel);
	}
}
