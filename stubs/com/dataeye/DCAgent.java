// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
// Nothing is sent anywhere: every call of the SDK is recorded in calls and logged.
package com.dataeye;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DCAgent {
	/** Every call made to the stand-in, e.g. "DCItem.get[sword, weapon, 1, s1]". */
	public static final List<String> calls = new ArrayList<>();

	public static void record(String call, Object... args) {
		String line = call + Arrays.toString(args);
		calls.add(line);
		Log.i("DataEye", line);
	}

	public static void setReportMode(int mode) { record("DCAgent.setReportMode", mode); }
	public static void initConfig(Context context, String appId, String channel) { record("DCAgent.initConfig", appId, channel); }
	public static void onResume(Context context) { record("DCAgent.onResume"); }
	public static void onPause(Context context) { record("DCAgent.onPause"); }
}
