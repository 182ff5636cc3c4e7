// Stand-in for the QuickSDK sign-in/billing SDK (com.quicksdk), which no registry serves.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
