// Stand-in for the QuickSDK sign-in/billing SDK (com.quicksdk), which no registry serves.
// Login succeeds at once with the account named by the system properties quicksdk.uid and
// quicksdk.token, or with one local test account when they are unset; the SDK's own account
// screen (switchAccount) signs in as another account (it becomes quicksdk.uid) or is backed out
// of. Role infos the game uploads are kept in memory and logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class User {
	private static final User instance = new User();

	private boolean loggedIn;

	/** The role infos uploaded, oldest first, each "create=B {info}". */
	public final List<String> roles = new ArrayList<>();

	public static User getInstance() { return instance; }

	public void login(Activity activity) {
		String id = System.getProperty("quicksdk.uid", "localtest");
		String token = System.getProperty("quicksdk.token", id + "-token");
		loggedIn = true;
		QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(id, id, token));
	}

	public void logout(Activity activity) {
		loggedIn = false;
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	/** The SDK's account screen: its user picks account newUid, or backs out (null). */
	public void switchAccount(Activity activity, String newUid) {
		if (newUid == null) {
			QuickSDK.getInstance().switchAccountNotifier.onCancel();
			return;
		}
		System.setProperty("quicksdk.uid", newUid);
		loggedIn = true;
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo(newUid, newUid, newUid + "-token"));
	}

	public boolean isLogin(Activity activity) { return loggedIn; }

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		roles.add("create=" + isCreate + " " + roleInfo);
		Log.d("quicksdk", "setGameRoleInfo create=" + isCreate + " " + roleInfo);
	}
}
