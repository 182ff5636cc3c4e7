// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
package com.dataeye.plugin;

import com.dataeye.DCAgent;

public class DCLevels {
	public static void begin(String levelId) { DCAgent.record("DCLevels.begin", levelId); }
	public static void complete(String levelId) { DCAgent.record("DCLevels.complete", levelId); }
	public static void fail(String levelId, String failedCause) { DCAgent.record("DCLevels.fail", levelId, failedCause); }
}
