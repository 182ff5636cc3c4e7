// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
package com.dataeye;

/**
 * Each call is only appended to DCAgent.calls through record.
 */
public class DCItem {
	public static void buy(String itemId, String itemType, int itemCount, int virtualCurrencyAmount, String orderId, String gameServer) {
		DCAgent.record("DCItem.buy", itemId, itemType, itemCount, virtualCurrencyAmount, orderId, gameServer);
	}

	public static void get(String itemId, String itemType, int itemCount, String gameServer) {
		DCAgent.record("DCItem.get", itemId, itemType, itemCount, gameServer);
	}

	public static void consume(String itemId, String itemType, int itemCount, String gameServer) {
		DCAgent.record("DCItem.consume", itemId, itemType, itemCount, gameServer);
	}
}
