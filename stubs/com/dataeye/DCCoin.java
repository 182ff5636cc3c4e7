// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
package com.dataeye;

public class DCCoin {
	public static void setCoinNum(int coinNum, String coinType) { DCAgent.record("DCCoin.setCoinNum", coinNum, coinType); }
	public static void gain(String reason, String coinType, int gain, int total) { DCAgent.record("DCCoin.gain", reason, coinType, gain, total); }
	public static void lost(String reason, String coinType, int lost, int total) { DCAgent.record("DCCoin.lost", reason, coinType, lost, total); }
}
