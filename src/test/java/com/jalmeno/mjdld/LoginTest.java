package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.quicksdk.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login path, through the game's own packets against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/** From the login scene, the SDK's sign-in: QuickApple/Login, then GetServers sets the current server. */
	static c_sLoginScene signIn(GameHost host) throws InterruptedException {
		assertTrue(host.until(2, 20000));
		host.run(1500);
		host.tap(480, 520);
		assertTrue(host.until(() -> bb_base_scene.g_gamenet.m_NowServer != null, 15000));
		host.run(1000);
		return (c_sLoginScene) bb_base_scene.g_game.m_gameScene;
	}

	/** The current server's bar opens the list on its last range (11-20); the range 1-10 below it, its server at x of the first row. */
	static void choose(GameHost host, c_sLoginScene login, int x) throws InterruptedException {
		host.tap(480, 440);
		assertTrue(login.m_layerSelect.p_IsVisible());
		host.run(500);
		host.tap(150, 284);
		host.run(500);
		host.tap(x, 220);
		assertFalse(login.m_layerSelect.p_IsVisible());
		host.run(800);
	}

	/** Enters the current server (Player/Login), through the creation of a lead so named when the account has none there; the city's notice closed. */
	static int enter(GameHost host, String lead) throws InterruptedException {
		host.tap(480, 520);
		if (lead != null) {
			assertTrue(host.until(5, 15000));
			host.run(1000);
			host.tap(480, 510);
			host.text(lead);
			host.tap(480, 585);
		}
		assertTrue(host.until(6, 15000));
		host.run(2000);
		host.tap(700, 190);
		host.run(500);
		return bb_base_scene.g_gamenet.m_CharacterId;
	}

	/**
	 * SDK sign-in reaches the server list: twelve servers in two ranges, the recommended server 1
	 * current. Server 1 from the list gets the new account's lead; after the SDK's logout, server 2
	 * has no lead of the account: lead creation again, and the login scene then offers server 2 as
	 * the last one; server 1 chosen again finds the first lead.
	 */
	@Test
	public void chooseAnotherServerThenBackToTheFirstLead() throws Exception {
		String lead = "S" + System.nanoTime() % 100; // names take five letters at most
		System.setProperty("quicksdk.uid", "login" + System.nanoTime());
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE); // no opening after the notice: the city stays
		try {
			GameHost host = new GameHost().start();
			c_sLoginScene login = signIn(host);
			assertEquals(12, bb_base_scene.g_gamenet.m_Servers.p_Count());
			assertEquals(2, login.m_rangelayerMap.p_Count());
			choose(host, login, 460);
			assertEquals("Local", bb_base_scene.g_gamenet.m_NowServer.m_Name);
			assertTrue(login.m_now_server_name.p_Text().contains("1区 Local"));
			int first = enter(host, lead + "a");
			assertTrue(first > 0);

			User.getInstance().logout(dmeGame.activity);
			login = signIn(host);
			choose(host, login, 720);
			assertTrue(login.m_now_server_name.p_Text().contains("2区 Local 2"));
			int second = enter(host, lead + "b");
			assertNotEquals(first, second);

			User.getInstance().logout(dmeGame.activity);
			login = signIn(host);
			assertEquals("2", bb_base_scene.g_gamenet.m_NowServer.m_Id); // the last server
			choose(host, login, 460);
			assertEquals(first, enter(host, null));
		} finally {
			System.clearProperty("gameserver.player");
		}
	}

	/**
	 * Name and password through the scene's own buttons: a mismatched repeat and an empty name are
	 * refused by the scene, a register logs in and lists the servers, a wrong password shows the
	 * server's error in the game's words.
	 */
	@Test
	public void registerThenWrongPassword() throws Exception {
		GameHost host = new GameHost().start();
		assertTrue(host.until(2, 20000));
		host.run(1000);
		c_sLoginScene login = (c_sLoginScene) bb_base_scene.g_game.m_gameScene;
		String name = "user" + System.nanoTime() % 1000000;
		login.p_OnSceneClick(login.m_btnRegister, 0, 0); // the login layer's register button
		host.type(login.m_textRegUserName, name);
		host.type(login.m_textRegPassWord, "secret1");
		host.type(login.m_textRegRepeat, "secret2");
		login.p_OnSceneClick(login.m_btnRegisterOK, 0, 0);
		assertEquals("确认密码不一致", host.message());
		host.type(login.m_textRegRepeat, "secret1");
		login.p_OnSceneClick(login.m_btnRegisterOK, 0, 0); // Register, then its Login, then GetServers
		assertTrue(host.until(() -> bb_base_scene.g_gamenet.m_Servers.p_Count() > 0, 15000));
		assertTrue(login.m_isLoginSucess);
		assertFalse(login.m_layerLogin.p_IsVisible());

		login.p_OpenLv2Layer(login.m_layerLogin); // the login layer, as a register opens it
		host.type(login.m_textUserName, "");
		host.type(login.m_textPassWord, "secret1");
		login.p_OnSceneClick(login.m_btnLogin, 0, 0);
		assertEquals("请输入用户名", host.message());
		host.type(login.m_textUserName, name);
		host.type(login.m_textPassWord, "wrong1");
		login.p_OnSceneClick(login.m_btnLogin, 0, 0);
		assertTrue(host.until(() -> host.message().equals("密码错误"), 10000));
		assertFalse(login.m_isLoginSucess);
		assertEquals("", login.m_textPassWord.p_Text());
		assertEquals(2, host.scene());
	}
}
