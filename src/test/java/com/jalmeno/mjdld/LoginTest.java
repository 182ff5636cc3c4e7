package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quicksdk.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login path, through the game's own packets against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * SDK sign-in reaches the server list; choosing the server reaches lead creation for a new
	 * account, and the city once the account has a character.
	 */
	@Test
	public void signInChooseServerToLeadCreationThenCity() throws Exception {
		System.setProperty("quicksdk.uid", "login" + System.nanoTime());
		GameHost host = new GameHost().start();
		assertTrue(host.until(2, 20000));
		host.run(1000);
		host.tap(480, 520); // enter: the SDK signs in, QuickApple/Login, GetServers
		assertTrue(host.until(() -> bb_base_scene.g_gamenet.m_Servers.p_Count() > 0, 15000));
		c_sLoginScene login = (c_sLoginScene) bb_base_scene.g_game.m_gameScene;
		host.run(1000);
		host.tap(480, 440); // the current server's bar opens the list
		assertTrue(login.m_layerSelect.p_IsVisible());
		host.run(500);
		host.tap(470, 230); // the list's first server
		assertFalse(login.m_layerSelect.p_IsVisible());
		assertEquals("Local", bb_base_scene.g_gamenet.m_NowServer.m_Name);
		assertTrue(login.m_now_server_name.p_Text().contains("1区 Local"));
		host.run(800);
		host.tap(480, 520); // enter the server: Player/Login, no character yet
		assertTrue(host.until(5, 15000));
		host.run(1000);
		host.tap(480, 585); // create the lead under the scene's own random name
		assertTrue(host.until(6, 15000));
		int character = bb_base_scene.g_gamenet.m_CharacterId;
		assertTrue(character > 0);

		// The SDK's logout brings back the login scene; the account now has a character.
		User.getInstance().logout(dmeGame.activity);
		assertTrue(host.until(2, 15000));
		host.run(1500);
		host.tap(480, 520);
		assertTrue(host.until(() -> ((c_sLoginScene) bb_base_scene.g_game.m_gameScene).m_isLoginSucess, 15000));
		host.run(1000);
		host.tap(480, 520);
		assertTrue(host.until(6, 15000));
		assertEquals(character, bb_base_scene.g_gamenet.m_CharacterId);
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
