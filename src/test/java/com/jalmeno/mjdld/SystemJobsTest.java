package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.form;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.media.MediaPlayer;
import android.view.View;

import com.dataeye.DCAgent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The system jobs: settings, bug report, text entry, sound, saved state, live update, analytics. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
	/** The app's own files (@internal:). */
	static File internal(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static void write(String name, String text) throws Exception {
		Files.write(internal(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(internal(name).toPath()), StandardCharsets.UTF_8);
	}

	/** The form open under that name, or null. */
	/** Whether the server stand-in answered op (its log line). */
	static boolean served(String op) {
		return ShadowLog.getLogsForTag("[dme]").stream().anyMatch(l -> l.msg.startsWith("[server] " + op + " "));
	}

	/** Whether an input field (EditText) is shown. */
	static boolean fieldShown() {
		for (int i = 0; i < dmeGame.MAXEDITLIST; i++) {
			if (dmeGame.editlist[i].getVisibility() == View.VISIBLE) return true;
		}
		return false;
	}

	/** From the start to the city of a new lead past the guide (a free city). */
	static GameHost city() throws Exception {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE);
		try {
			return new GameHost().start().enterCity();
		} finally {
			System.clearProperty("gameserver.player");
		}
	}

	/** From the start to the city, then the player info's button at x, y (settings or bug report). */
	static GameHost openFromPlayerInfo(int x, int y) throws Exception {
		GameHost host = city();
		host.tap(HEAD_X, HEAD_Y);
		host.run(1500);
		host.tap(x, y);
		host.run(1500);
		return host;
	}

	static final int HEAD_X = 50, HEAD_Y = 50, SYS_SET_X = 580, SYS_SET_Y = 505, SYS_NOTICE_X = 380, SYS_NOTICE_Y = 505;

	/** The first line of the message box shown last, or "" before any. */
	static String box() {
		String[] text = bb_base_scene.g_game.m_messageScene.m__text;
		return text == null || text.length == 0 ? "" : text[0];
	}

	/**
	 * The client's file list names the update server (the stand-in here); a wrong address is
	 * caught by the list's header check and retried, then the newer list's file is downloaded.
	 */
	@Test
	public void liveUpdate() throws Exception {
		System.setProperty("host.liveupdate", "lu/wrong/");
		GameHost host;
		try {
			host = new GameHost().start();
		} finally {
			System.clearProperty("host.liveupdate");
		}
		assertTrue(host.until(2, 20000));
		host.run(1000);
		host.tap(480, 520);
		String error = bb_base_scene.g_baseCfgInfo.p_GetLang("LiveUpdateError4");
		assertTrue(host.until(() -> box().equals(error), 5000));
		assertEquals(2, host.scene());
		write("_filelist.json", "@flst,1,1,1,\n0,\n" + GameHost.server.replace("{api}", "lu/") + "\n\n");
		host.run(700);
		host.tap(480, 430);
		assertTrue(host.until(() -> box().contains("MB"), 5000));
		host.run(700);
		host.tap(390, 430);
		assertTrue(host.until(9, 2000));
		assertTrue(host.until(0, 5000));
		assertTrue(read("liveupdate.txt").startsWith("live update "));
		assertTrue(read("_filelist.json").contains("liveupdate.txt,"));
		c_sLiveupdate update = bb_base_scene.g_liveupdate;
		assertTrue(update.m_UpdateTotalSize > 0);
		assertEquals(update.m_UpdateTotalSize, update.m_UpdateCurrentSize);
		assertTrue(host.until(2, 10000));
		host.run(1000);
		host.tap(480, 520);
		assertTrue(host.until(() -> bb_base_scene.g_liveupdate.m_UpdateFlag == 0, 5000));
	}

	/**
	 * The login scene's music plays from the assets and a button's effect through the sound pool;
	 * the same music asked for again is not restarted.
	 */
	@Test
	public void sound() throws Exception {
		GameHost host = new GameHost().start();
		assertTrue(host.until(2, 20000));
		host.run(1000);
		c_sMediaMgr media = bb_base_scene.g_baseRes.m_mediamgr;
		assertEquals("BGM_DengLu", media.m_lastBgmFn);
		MediaPlayer music = dmeGame.app.audio.music;
		assertTrue(music.isPlaying());
		bb_base_scene.g_game.p_ChangeBgm(2);
		assertSame(music, dmeGame.app.audio.music);
		assertNotNull(media.p_GetSnd("click.wav"));
		host.tap(480, 520);
		long click = dmeGame.activity.getAssets().openFd("sound/click.wav").getStartOffset();
		assertTrue(shadowOf(dmeGame.app.audio.pool).wasPathPlayed("asset@" + click));
	}

	/**
	 * The game record: written with its defaults when there is none, and the last server chosen
	 * kept across a restart of the activity.
	 */
	@Test
	public void savedState() throws Exception {
		GameHost host = new GameHost().start();
		assertTrue(host.until(2, 20000));
		host.run(1000);
		assertEquals("{}", bb_app.g_LoadState());
		host.tap(480, 520);
		assertTrue(host.until(() -> bb_base_scene.g_gamenet.m_NowServer != null, 15000));
		host.run(1000);
		host.tap(480, 520);
		assertEquals("1", bb_base_scene.g_gamerecord.p_GetStringValue("lastLoginServer"));
		Instrumentation device = new Instrumentation();
		device.callActivityOnPause(dmeGame.activity);
		device.callActivityOnStop(dmeGame.activity);
		device.callActivityOnDestroy(dmeGame.activity);
		host = new GameHost().start();
		assertTrue(host.until(2, 20000));
		assertEquals("1", bb_base_scene.g_gamerecord.p_GetStringValue("lastLoginServer"));
		assertFalse(dmeGame.app.dead);
	}

	/**
	 * systemsetting_form: music off (kept in the game record, and applied by p_ChangeBgm in the
	 * next scene), gift codes (an empty one sends nothing, a wrong one is refused and stays in its
	 * field; the right one is in analytics()), the notice, the account switch. The gift-code field
	 * (xdInputfield) is shown with its panel, typed into, read back and hidden with the panel.
	 */
	@Test
	public void settings() throws Exception {
		GameHost host = openFromPlayerInfo(SYS_SET_X, SYS_SET_Y);
		c_sSystemSetting form = (c_sSystemSetting) form("systemsetting_form");
		assertTrue(dmeGame.app.audio.music.isPlaying());
		host.tap(370, 260);
		assertEquals(1, bb_base_scene.g_gamerecord.p_GetIntValue("BGM_CLOSE"));
		assertTrue(bb_app.g_LoadState().contains("\"BGM_CLOSE\":{\"type\":0,\"val\":1}"));
		assertNull(dmeGame.app.audio.music);

		assertFalse(fieldShown());
		host.run(700);
		host.tap(590, 260);
		assertTrue(fieldShown());
		host.run(700);
		host.tap(480, 380);
		host.run(700);
		assertFalse(served("Active/Claim"));
		host.text("nope");
		host.tap(480, 380);
		host.run(1000);
		assertEquals(bb_base_scene.g_baseCfgInfo.p_GetLang("Active/Claim_CodeError"), host.message());
		assertEquals("nope", form.m_inputText.p_Text());
		host.tap(60, 60);
		assertFalse(fieldShown());

		host.run(700);
		host.tap(590, 340);
		assertNotNull(bb_base_scene.g_game.m_messageScene.m_noticeLayer);
		host.run(700);
		host.tap(700, 190);
		assertNull(bb_base_scene.g_game.m_messageScene.m_noticeLayer);

		host.run(700);
		host.tap(370, 340);
		assertTrue(host.until(2, 10000));
		assertEquals("BGM_DengLu", bb_base_scene.g_baseRes.m_mediamgr.m_lastBgmFn);
		assertNull(dmeGame.app.audio.music);
	}

	/**
	 * submit_bug_form: a report type chosen (tapping the checked box again keeps it), the report
	 * typed into its field, read back and sent; the field goes with the form.
	 */
	@Test
	public void bugReport() throws Exception {
		GameHost host = openFromPlayerInfo(SYS_NOTICE_X, SYS_NOTICE_Y);
		c_gSubmitBugForm form = (c_gSubmitBugForm) form("submit_bug_form");
		assertEquals(1, form.m_selectType);
		host.tap(540, 200);
		host.run(700);
		host.tap(540, 200);
		assertEquals(3, form.m_selectType);
		assertTrue(form.m_chkList.p_Get2(2).p_Checked2());
		assertTrue(fieldShown());
		host.text("The map does not load");
		assertEquals("The map does not load", form.m_bugText.p_Text());
		host.run(700);
		host.tap(480, 470);
		host.run(1000);
		assertTrue(served("Service/Feedback"));
		assertEquals("发送成功", host.message());
		host.tap(720, 150);
		host.run(500);
		assertNull(form("submit_bug_form"));
		assertFalse(fieldShown());
	}

	/**
	 * Analytics: the sign-in and the entry into the game (server, level, the coin balance and its
	 * gain) reach the stand-in, and so do a gift code's coin and item (an AP drink); the balance
	 * first set to 0 on entry is a zero-amount change, which the game's own check drops.
	 */
	@Test
	public void analytics() throws Exception {
		DCAgent.calls.clear();
		GameHost host = openFromPlayerInfo(SYS_SET_X, SYS_SET_Y);
		int account = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("aId");
		assertTrue(DCAgent.calls.contains("DCAccount.login[" + account + "]"));
		assertTrue(DCAgent.calls.contains("DCAccount.setGameServer[1]"));
		assertTrue(DCAgent.calls.contains("DCAccount.setLevel[1]"));
		assertTrue(DCAgent.calls.contains("DCCoin.setCoinNum[500, Gold]"));
		assertTrue(DCAgent.calls.contains("DCCoin.gain[GoldInIt, Gold, 500, 0]"));
		assertFalse(DCAgent.calls.stream().anyMatch(c -> c.startsWith("DCCoin.lost")));
		host.tap(590, 260);
		host.text("welcome");
		host.run(700);
		host.tap(480, 380);
		host.run(1000);
		assertEquals("", ((c_sSystemSetting) form("systemsetting_form")).m_inputText.p_Text());
		assertTrue(DCAgent.calls.contains("DCCoin.gain[Active/Claim, Gold, 50, 500]"));
		assertTrue(DCAgent.calls.contains("DCItem.get[3004, GameItem, 1, Active/Claim]"));
	}
}
