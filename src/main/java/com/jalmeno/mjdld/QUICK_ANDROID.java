/*
 * Static bridge from the game to the QuickSDK channel library for login state, channel type, exit
 * handling, role reporting and payment, always using dmeGame.activity as the context. Role and
 * order data arrive as strings and are copied into the SDK's entity objects, with fixed
 * placeholder values for fields the caller does not supply.
 */
package com.jalmeno.mjdld;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

class QUICK_ANDROID {
	/**
	 * 检查登录状态/是否登录
	 * */
	static boolean isLogined() {
		return User.getInstance().isLogin(dmeGame.activity);
	}

	/**
	 * 用户登录
	 */
	static void login() {
		User.getInstance().login(dmeGame.activity);
	}

	/**
	 * 用户登出
	 */
	static void logout() {
		User.getInstance().logout(dmeGame.activity);
	}

	static int getChannelType() {
		return Extend.getInstance().getChannelType();
	}

	/**
	 * 退出游戏
	 */
	static void exit() {
		// When the SDK shows its own exit dialog, exit is handed over directly; otherwise a local
		// confirm dialog asks first and only the positive button exits.
		boolean isExit = QuickSDK.getInstance().isShowExitDialog();
		if (isExit) {
			Sdk.getInstance().exit(dmeGame.activity);
		} else {
			new AlertDialog.Builder(dmeGame.activity)
					.setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0,
										int arg1) {
									Sdk.getInstance().exit(dmeGame.activity);
								}
							}).setNegativeButton("取消", null).show();
		}
	}

	static void exitApp() {
		dmeGame.activity.finish();

		// finish() closes only the activity; System.exit(0) then ends the process.
		System.exit(0);
	}

	/**
	 * 默认退出框
	 */
	static void defaultExitDialog() {
		new AlertDialog.Builder(dmeGame.activity)
				.setTitle("确认")
				.setMessage("您确定退出游戏吗?")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Confirming ends the app outright without calling the SDK's exit.
								QUICK_ANDROID.exitApp();
							}
						}).setNegativeButton("返回", null).show();
	}

	/*** 上传玩家信息 */

	static void submitGameRoleInfo(String key, String roleId, String roleName,
			String roleLevel, String serviceid, String serviceName,
			String Role_Balance, long roleCTime, long rolechangeTime) {
		// Right-aligns the creation time in at least ten characters, e.g. 123 becomes seven spaces
		// then 123; ten-digit values are unchanged.
		String cttext = String.format("%10d", roleCTime);
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(serviceid);// 服务器id
		roleInfo.setServerName(serviceName);// 服务器名字
		roleInfo.setGameRoleName(roleName);// 游戏角色名称
		roleInfo.setGameRoleID(roleId);// 游戏角色id
		roleInfo.setGameUserLevel(roleLevel);// 游戏角色游戏的等级
		roleInfo.setVipLevel("0");// 游戏角色VIP的等级
		roleInfo.setGameBalance(Role_Balance);// 用户拥有的虚拟币数量
		roleInfo.setGameUserLevel(roleLevel);
		roleInfo.setPartyName("EMPTYEXT");// 工会或帮派名称
		roleInfo.setRoleCreateTime(cttext);// 角色创建时间
		roleInfo.setPartyId("0");// 工会或帮派id
		roleInfo.setGameRoleGender("男");// 游戏角色性别（男或女）
		roleInfo.setGameRolePower(roleLevel);// 游戏角色战斗力
		roleInfo.setPartyRoleId("0");// 游戏角色所在帮派id
		roleInfo.setPartyRoleName("empty");// 游戏角色所在帮派name
		roleInfo.setProfessionId("0");// 游戏角色职业id
		roleInfo.setProfession("none");// 游戏角色职业name
		roleInfo.setFriendlist("无");// 游戏角色好友列表
		boolean isCreate = false;
		// Only the exact key createRole marks the report as a new role; a null key throws
		// NullPointerException.
		if (key.equals("createRole"))
			isCreate = true;
		User.getInstance().setGameRoleInfo(dmeGame.activity, roleInfo, isCreate);
	}

	/** 用户支付接口 ***/
	static void payForProduct(String orderId, String Product_Id,
			String Product_Name, String Product_Price, String Product_Count,
			String Role_Id, String Role_Name, String Role_Grade,
			String Role_Balance, String Server_Id, String Server_Name, String EXT) {
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(Server_Id);// 服务器id
		roleInfo.setServerName(Server_Name);// 服务器名字
		roleInfo.setGameRoleName(Role_Name);// 游戏角色名称
		roleInfo.setGameRoleID(Role_Id);// 游戏角色id
		roleInfo.setGameUserLevel(Role_Grade);// 游戏角色游戏的等级
		roleInfo.setVipLevel("0");// 游戏角色VIP的等级
		roleInfo.setGameBalance(Role_Balance);// 用户拥有的虚拟币数量
		roleInfo.setPartyName("");// 工会或帮派name
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orderId);// 订单号
		orderInfo.setGoodsName(Product_Name);// 商品名称
		// Price must parse as a whole number or NumberFormatException is thrown; for price 6 the
		// count is 60 and the amount 6.
		orderInfo.setCount(Integer.parseInt(Product_Price)*10); // 购买数量
		orderInfo.setAmount(Integer.parseInt(Product_Price));// 金额
		orderInfo.setGoodsID(Product_Id);// 商品id
		orderInfo.setExtrasParams(EXT);// 透传参数
		// The order and role info built above are submitted together to the SDK payment call.
		Payment.getInstance().pay(dmeGame.activity, orderInfo, roleInfo);
	}
}
