/*
 * Runs NativeHttp and HttpConnectionUtil against a local com.sun.net.httpserver server that echoes
 * each request as its method, its query string and its body, joined by spaces. startServer binds a
 * free port before each test and stopServer stops the server after it. await polls the NativeHttp
 * status until it leaves 1.
 */
package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.jalvovia.HttpConnectionUtil;
import net.jalvovia.HttpConnectionUtil.HttpMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeHttpTest {
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] in = exchange.getRequestBody().readAllBytes();
			// getQuery returns null for a URL without a query, and the echo prints it as "null".
			String body = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
					+ new String(in, StandardCharsets.UTF_8);
			byte[] out = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static int await(NativeHttp http) throws InterruptedException {
		// Polls up to 500 times, 10 ms apart, about 5 seconds in all, while the status is 1. The
		// tests read 5 as done and -1 as failed.
		for (int i = 0; i < 500 && (http.GetStatus() == 1); i++) {
			Thread.sleep(10);
		}
		return http.GetStatus();
	}

	@Test
	public void getAndPostEndWithTheBodyAndFinishAllowsTheNext() throws Exception {
		NativeHttp http = new NativeHttp();
		http.Get(base + "api?a=1", 5000, 5000, false);
		assertEquals(5, await(http));
		assertEquals("GET a=1 ", http.GetResult());

		// A request made before Finish is ignored: the old result stays.
		http.Post(base + "api", "x=2", 5000, 5000, false);
		assertEquals("GET a=1 ", http.GetResult());

		// Finish resets the status to 0, and only after that does a new request run.
		http.Finish();
		assertEquals(0, http.GetStatus());
		http.Post(base + "api", "x=2", 5000, 5000, false);
		assertEquals(5, await(http));
		// The POST sends x=2 as the body and has no query, hence "null".
		assertEquals("POST null x=2", http.GetResult());
	}

	@Test
	public void refusedConnectionFails() throws Exception {
		int port;
		// The socket closes when the try block ends, so nothing listens on the port the request
		// then uses.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			port = s.getLocalPort();
		}
		NativeHttp http = new NativeHttp();
		http.Get("http://127.0.0.1:" + port + "/api", 5000, 5000, false);
		assertEquals(-1, await(http));
	}

	@Test
	public void connectionUtilSendsGetParamsAndAPostWithoutThemOnItsOwnThread() throws Exception {
		HttpConnectionUtil util = new HttpConnectionUtil();
		BlockingQueue<String> results = new LinkedBlockingQueue<>();
		Thread caller = Thread.currentThread();
		util.asyncConnect(base + "api", "a=1", HttpMethod.GET, false, json -> results.add((Thread.currentThread() != caller) + " " + json));
		assertEquals("true GET a=1 ", results.poll(5, TimeUnit.SECONDS));
		util.asyncConnect(base + "api?b=2", "a=1", HttpMethod.GET, false, json -> results.add(json));
		// Params given with a URL that already has a query are appended after it with "&". The
		// "true" in the first result shows that the callback runs on a thread other than the
		// test's.
		assertEquals("GET b=2&a=1 ", results.poll(5, TimeUnit.SECONDS));
		util.asyncConnect(base + "api", HttpMethod.POST, false, json -> results.add(json));
		// A POST without params sends an empty body.
		assertEquals("POST null ", results.poll(5, TimeUnit.SECONDS));
	}
}
