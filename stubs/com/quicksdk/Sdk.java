// Stand-in for the QuickSDK sign-in/billing SDK (com.quicksdk), which no registry serves.
// init and exit answer success at once; the lifecycle calls are only logged.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * init and exit call the notifier kept in QuickSDK synchronously, on the caller's thread, so
 * setInitNotifier and setExitNotifier must run first.
 */
public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() { return instance; }

	public void init(Activity activity, String productCode, String productKey) {
		Log.d("quicksdk", "init " + productCode);
		QuickSDK.getInstance().initNotifier.onSuccess();
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) { Log.d("quicksdk", "onCreate"); }
	public void onStart(Activity activity) { Log.d("quicksdk", "onStart"); }
	public void onRestart(Activity activity) { Log.d("quicksdk", "onRestart"); }
	public void onResume(Activity activity) { Log.d("quicksdk", "onResume"); }
	public void onPause(Activity activity) { Log.d("quicksdk", "onPause"); }
	public void onStop(Activity activity) { Log.d("quicksdk", "onStop"); }
	public void onDestroy(Activity activity) { Log.d("quicksdk", "onDestroy"); }
	public void onNewIntent(Intent intent) { Log.d("quicksdk", "onNewIntent"); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d("quicksdk", "onActivityResult " + requestCode + " " + resultCode);
	}
}
