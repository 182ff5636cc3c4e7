// Stand-in for the DataEye analytics SDK (com.dataeye), which no registry serves.
package com.dataeye;

public class DCEvent {
	public static void onEventBegin(String eventId) { DCAgent.record("DCEvent.onEventBegin", eventId); }
	public static void onEventEnd(String eventId) { DCAgent.record("DCEvent.onEventEnd", eventId); }
}
