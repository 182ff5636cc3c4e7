/*
 * Gives milliseconds since the first tick request and the current local date and time fields.
 */
package com.jalmeno.mjdld;

import java.util.Calendar;

class NativeTime {
	static int _tickcount = 0;

	static int GetTickCount() {
		if (_tickcount == 0) {
			_tickcount = (int) System.currentTimeMillis();
		}
		// Both reads are cast to int the same way, so their difference is elapsed milliseconds;
		// the first call gives 0.
		return (int) System.currentTimeMillis() - _tickcount;
	}

	static int GetYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	static int GetMonth() {
		// Calendar counts months from 0, so January is returned as 1.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	static int GetDay() {
		return Calendar.getInstance().get(Calendar.DATE);
	}

	static int GetHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	static int GetMinute() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	static int GetSecond() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}

	static int GetMillisecond() {
		return Calendar.getInstance().get(Calendar.MILLISECOND);
	}
}
