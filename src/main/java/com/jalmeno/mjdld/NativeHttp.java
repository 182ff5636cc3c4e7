/*
 * Runs one HTTP GET or POST at a time on a background thread and exposes the outcome for polling.
 * status is the shared state: 0 idle, 1 in progress, 5 with retString set, -1 on failure. Finish
 * resets it to 0, which is required before another request starts.
 */
package com.jalmeno.mjdld;

import net.jalvovia.HttpConnectionUtil;

class NativeHttp extends HttpConnectionUtil {
	public String _url;
	public String retString = "";
	public int status = 0;

	public String GetResult() {
		return retString;
	}

	public int GetStatus() {
		return status;
	}

	public int Finish() {
		status = 0;
		retString = "";
		return 1;
	}

	public int Get(String url, int timeoutConnect, int timeoutAccept, final boolean gzip) {
		// A call while a request is pending or unfinished is ignored, yet still returns 1.
		if (status == 0) {
			status = 1;
			_url = url;

			new Thread() {
				@Override
				public void run() {
					HttpConnectionUtil http_conn = new HttpConnectionUtil();
					http_conn.asyncConnect(_url, HttpMethod.GET, gzip, new HttpConnectionCallback() {
						@Override
						public void execute(String result) {
							// A null result means failure; retString then keeps its previous
							// value.
							if (result == null) {
								status = -1;
							} else {
								retString = result;
								status = 5;
							}
						}
					});
				}
			}.start();
		}

		return 1;

	}

	public int Post(String url, String parameter, int timeoutConnect, int timeoutAccept, final boolean gzip) {
		if (status == 0) {
			status = 1;
			_url = url;

			final String _parameter = parameter;
			new Thread() {
				@Override
				public void run() {
					HttpConnectionUtil http_conn = new HttpConnectionUtil();
					http_conn.asyncConnect(_url, _parameter, HttpMethod.POST, gzip,
							new HttpConnectionCallback() {
								@Override
								public void execute(String result) {
									if (result == null) {
										status = -1;
									} else {
										retString = result;
										status = 5;
									}
								}
							});
				}
			}.start();
		}

		return 1;
	}
}
