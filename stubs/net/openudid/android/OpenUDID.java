// Stand-in for the OpenUDID library (net.openudid.android), which no registry serves.
// A random id is made once and kept in the app's SharedPreferences.
package net.openudid.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OpenUDID {
	private static String openUDID;

	public static void syncContext(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
		openUDID = prefs.getString("openudid", null);
		if (openUDID == null) {
			openUDID = UUID.randomUUID().toString();
			prefs.edit().putString("openudid", openUDID).apply();
		}
	}

	public static String getOpenUDIDInContext() {
		return openUDID;
	}
}
