// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
package com.dataeye;

public class DCTask {
	public static void begin(String taskId, int taskType) { DCAgent.record("DCTask.begin", taskId, taskType); }
	public static void complete(String taskId) { DCAgent.record("DCTask.complete", taskId); }
	public static void fail(String taskId, String failedCause) { DCAgent.record("DCTask.fail", taskId, failedCause); }
}
