// Stand-in for the QuickSDK sign-in/billing SDK (com.quicksdk), which no registry serves.
package com.quicksdk.entity;

/**
 * Holds an order's fields set one by one; only the cp order id can be read back, apart from
 * toString's one-line summary.
 */
public class OrderInfo {
	private String cpOrderID, goodsID, goodsName, extrasParams;
	private int count, amount;

	public void setCpOrderID(String v) { cpOrderID = v; }
	public void setGoodsID(String v) { goodsID = v; }
	public void setGoodsName(String v) { goodsName = v; }
	public void setExtrasParams(String v) { extrasParams = v; }
	public void setCount(int v) { count = v; }
	public void setAmount(int v) { amount = v; }
	public String getCpOrderID() { return cpOrderID; }

	@Override
	public String toString() {
		return "order " + cpOrderID + " goods " + goodsID + " (" + goodsName + ") x" + count + " amount " + amount + " ext " + extrasParams;
	}
}
