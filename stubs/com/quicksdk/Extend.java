// Stand-in for the QuickSDK sign-in/billing SDK (com.quicksdk), which no registry serves.
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() { return instance; }

	/** No distribution channel: the local stand-in reports channel 0. */
	public int getChannelType() { return 0; }
}
