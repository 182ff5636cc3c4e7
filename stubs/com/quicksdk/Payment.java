// Stand-in for the QuickSDK sign-in/billing SDK (com.quicksdk), which no registry serves.
// There is no billing here: every payment answers failed, so nothing is ever paid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() { return instance; }

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d("quicksdk", "pay " + orderInfo + " role " + roleInfo);
		QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "no billing in the local stand-in", "");
	}
}
