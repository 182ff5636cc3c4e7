// Stand-in for the QuickSDK sign-in/billing SDK (com.quicksdk), which no registry serves.
// Login succeeds at once with the account named by the system properties quicksdk.uid and
// quicksdk.token, or with one local test account when they are unset.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
	private static final User instance = new User();

	private boolean loggedIn;

	public static User getInstance() { return instance; }

	public void login(Activity activity) {
		String uid = System.getProperty("quicksdk.uid", "localtest");
		String token = System.getProperty("quicksdk.token", "localtest-token");
		loggedIn = true;
		QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(uid, uid, token));
	}

	public void logout(Activity activity) {
		loggedIn = false;
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public boolean isLogin(Activity activity) { return loggedIn; }

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		Log.d("quicksdk", "setGameRoleInfo create=" + isCreate + " " + roleInfo);
	}
}
