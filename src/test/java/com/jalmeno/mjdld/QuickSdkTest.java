package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Sign-in and billing through the game's own code: dmeGame.onCreate registers the notifiers,
 * QUICK_ANDROID calls the QuickSDK stand-in, and bb_quick_android hands the answer to the
 * market (bb_base_scene.g_gmarket), whose state shows what arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSdkTest {
	@Before
	public void startGame() {
		System.setProperty("quicksdk.uid", "u1001");
		System.setProperty("quicksdk.token", "tok42");
		Robolectric.buildActivity(dmeGame.class).create();
		bb_base_scene.g_gmarket = new c_sMarket().m_sMarket_new();
		// A scene that is neither the login scene (2) nor a later one, so the callbacks change
		// no scene.
		bb_base_scene.g_game.m_gameScene = new c_sGameScene();
	}

	@After
	public void clearSettings() {
		System.clearProperty("quicksdk.uid");
		System.clearProperty("quicksdk.token");
	}

	@Test
	public void loginReachesTheUserCallbackWithCode3AndUidToken() {
		QUICK_ANDROID.login();
		assertTrue(QUICK_ANDROID.isLogined());
		// Code 3 with "u1001 tok42" is split into the account id and the session.
		assertEquals("u1001", bb_base_scene.g_gmarket.m__quick_account_id);
		assertEquals("tok42", bb_base_scene.g_gmarket.m__quick_session);
		QUICK_ANDROID.logout();
		assertFalse(QUICK_ANDROID.isLogined());
	}

	@Test
	public void payIsAnsweredUnpaidAndReachesThePayCallbackWithCode2() {
		c_sGameApp game = bb_base_scene.g_game;
		game.m_messageScene = new c_sMessageScene().m_sMessageScene_new();
		game.m_fontL = new c_Font().m_Font_new3("default.ttf", 28, 0, 1);
		assertNull(game.m_messageScene.m_messagelayer);

		QUICK_ANDROID.payForProduct("3_1001_180307090502", "p6", "60 gold", "6", "1", "1001", "role", "5",
				"100", "1", "3", "3$0$1001$p6");

		boolean failed = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("quicksdk")) {
			failed |= item.msg.startsWith("支付失败:pay failed,cpOrderID:3_1001_180307090502");
		}
		assertTrue(failed);
		// Only code 2 shows a message ("支付失败"); code 1 shows nothing.
		assertNotNull(game.m_messageScene.m_messagelayer);
	}
}
