// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
package com.dataeye;

public class DCVirtualCurrency {
	public static void paymentSuccess(String orderId, String iapId, float currencyAmount, String currencyType, String paymentType) {
		DCAgent.record("DCVirtualCurrency.paymentSuccess", orderId, iapId, currencyAmount, currencyType, paymentType);
	}
}
