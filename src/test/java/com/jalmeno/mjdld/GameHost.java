package com.jalmeno.mjdld;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quicksdk.User;

import gameserver.GameServer;
import gldriver.GLDriver;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the host's part (not a test of its own): starts the server stand-in, points the game at
 * it, builds dmeGame under Robolectric, and does what GLSurfaceView's GL thread does on a device,
 * drawing frames while the main looper runs the xdTimer updates. Run it with
 * {@code mvn test -Dtest=GameHost -Dhost.steps=steps.txt}: each line of the steps file is
 * {@code wait MS}, {@code tap X Y}, {@code key CODE}, {@code text WORDS}, {@code sdk ACTION} or {@code set NAME VALUE}.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	static final PrintStream out = System.out;
	/**
	 * Whether an earlier test in this JVM built a dmeGame, whose onCreate sent System.out to the
	 * log (LogTool): streaming the log back to it would then loop.
	 */
	static final boolean outIsLog = dmeGame.activity != null;
	static String server;
	static int accounts;
	/** The server's setting for a new lead past every guide group (1 to 12). */
	static final String GUIDE_DONE = "Guide=99,99,99,99,99,99,99,99,99,99,99,99";
	final GL11 gl = GLDriver.create();

	GameHost start() throws Exception {
		if (!outIsLog) ShadowLog.stream = out;
		// Robolectric's media player plays any file the game opens, as a device's would; each
		// piece lasts an hour, for a looping player's restarts pile up in the shadow's queue.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		if (server == null) {
			server = GameServer.start(Integer.getInteger("host.port", 0));
		}
		System.setProperty("mjdld.lsurl", server);
		// With -Dhost.liveupdate=FOLDER the client's file list names the stand-in's FOLDER as its
		// live-update source (c_sGameApp.p_OnCreate reads it once, before the first scene).
		String lu = System.getProperty("host.liveupdate");
		if (lu != null) Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "_filelist.json").toPath(),
				("@flst,1,1,1,\n0,\n" + server.replace("{api}", "") + lu + "\n\n").getBytes(StandardCharsets.UTF_8));
		Robolectric.buildActivity(dmeGame.class).setup();
		dmeGame.app.onSurfaceCreated(gl, null);
		dmeGame.app.onSurfaceChanged(gl, 960, 640);
		return this;
	}

	/**
	 * Lets ms of game time pass, a frame every 16 ms, with the network answering in between. The
	 * game also reads the wall clock (NativeTime), so the frames keep pace with it.
	 */
	void run(int ms) throws InterruptedException {
		long due = System.currentTimeMillis();
		for (int t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			dmeGame.app.onDrawFrame(gl);
			due += 16;
			Thread.sleep(Math.max(1, due - System.currentTimeMillis()));
		}
	}

	void tap(int x, int y) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		touch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		run(100);
		touch(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
		run(100);
	}

	/**
	 * As on a device, the input fields' overlay (above the game's view) has a touch first: a shown
	 * field under it takes it and the focus; else the overlay takes the focus off the fields and
	 * the touch goes on to the game's view.
	 */
	void touch(MotionEvent e) {
		if (!((View) dmeGame.editlist[0].getParent()).dispatchTouchEvent(e)) dmeGame.view.onTouchEvent(e);
	}

	void key(int code) throws InterruptedException {
		if (code == KeyEvent.KEYCODE_BACK) {
			dmeGame.activity.onBackPressed();
		} else {
			dmeGame.view.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		}
		run(100);
	}

	/** Types into the focused input field, or else the one that is shown. */
	void text(String words) throws InterruptedException {
		EditText field = null;
		for (int i = 0; i < dmeGame.MAXEDITLIST; i++) {
			EditText e = dmeGame.editlist[i];
			if (e.getVisibility() == View.VISIBLE && (field == null || dmeGame.inputfield[i].focus == 1)) {
				field = e;
			}
		}
		if (field == null) {
			throw new IllegalStateException("no input field is shown");
		}
		field.setText(words);
		run(100);
	}

	/** Runs frames until done holds (true) or ms have passed (false). */
	boolean until(BooleanSupplier done, int ms) throws InterruptedException {
		for (int t = 0; t < ms && !done.getAsBoolean(); t += 100) run(100);
		return done.getAsBoolean();
	}

	boolean until(int id, int ms) throws InterruptedException {
		return until(() -> scene() == id, ms);
	}

	/**
	 * From the start to the city for a new account, by taps as a player makes them: the SDK
	 * sign-in (enter button), the server list's enter (Player/Login: no character yet), the lead
	 * named and created (scene 5), the server's notice closed, the opening skipped (scene 12) and
	 * its fight ended (scene 7), back in the city (scene 6). A lead the server made past the
	 * guide (-Dgameserver.player with GUIDE_DONE) has no opening and a free city.
	 */
	GameHost enterCity(String name) throws InterruptedException {
		// A new account each time: the stand-ins live as long as the JVM.
		System.setProperty("quicksdk.uid", "player" + (++accounts));
		toLeadCreation();
		tap(480, 510);
		text(name);
		tap(480, 585);
		if (!until(6, 15000)) throw new IllegalStateException("no city, scene " + scene());
		run(2000);
		tap(700, 190); // the server's notice closed; a lead new to the guide (group 1) gets the opening
		if (bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_Get2(1) < 1) {
			if (!until(12, 10000)) throw new IllegalStateException("no opening, scene " + scene());
			run(1500);
			tap(890, 25);
			if (!until(7, 20000)) throw new IllegalStateException("no opening fight, scene " + scene());
			run(1500);
			// The fight's end button (bottom right), and the plots' skip button (top right) when a plot shows.
			for (int i = 0; i < 20 && scene() == 7; i++) {
				tap(928, 587);
				run(600);
				if (scene() == 7) tap(890, 25);
				run(600);
			}
			if (!until(6, 20000)) throw new IllegalStateException("no city after the opening, scene " + scene());
			run(2000);
		}
		// The guide's talk after the opening: each tap shows its next line, the last closes it.
		for (int i = 0; i < 10 && forms().contains("guidetalk_form"); i++) {
			tap(480, 320);
			run(300);
		}
		run(1000);
		return this;
	}

	/**
	 * From the start to lead creation (scene 5) for an account with no lead: the SDK sign-in
	 * (enter button), then the server list's enter (Player/Login: no character yet).
	 */
	GameHost toLeadCreation() throws InterruptedException {
		if (!until(2, 20000)) throw new IllegalStateException("no login scene");
		run(1000);
		tap(480, 520);
		if (!until(() -> bb_base_scene.g_gamenet.m_NowServer != null, 15000)) throw new IllegalStateException("no server list");
		run(1000);
		tap(480, 520);
		if (!until(5, 15000)) throw new IllegalStateException("no lead creation, scene " + scene());
		run(1000);
		return this;
	}

	/** enterCity with a lead name no other lead of this JVM's server has. */
	GameHost enterCity() throws InterruptedException {
		return enterCity("H" + (accounts + 1));
	}

	/** Types into a text field of the game: into its native input, made once the field is drawn. */
	void type(c_sTextfield field, String words) throws InterruptedException {
		run(200);
		dmeGame.editlist[field.m__inputfield.index].setText(words);
		run(200);
	}

	/** Taps the middle of a widget that has been drawn (960x640 display, scale 1). */
	void tap(c_sObject o) throws InterruptedException {
		assertNotNull(o);
		tap((int) (o.m__realX - o.m__xHandle + o.p_Width() / 2), (int) (o.m__realY - o.m__yHandle + o.p_Height() / 2));
	}

	static c_gBaseForm form(String name) {
		return bb_base_form.g_GetFormManagerInstance().p_FindFormByName(name);
	}

	static int prop(String key) {
		return bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue(key);
	}

	/** The game's message shown now (c_sGameApp.p_ShowMessage), or "" when none is. */
	static String message() {
		c_sMessageScene messages = bb_base_scene.g_game == null ? null : bb_base_scene.g_game.m_messageScene;
		c_sLayer layer = messages == null ? null : messages.m_messagelayer;
		if (layer == null || layer.m__discard || layer.m__childs == null) return "";
		for (c_Node5 n = layer.m__childs.p__Begin(); n != null; n = n.p__Next()) {
			if (n.m__data instanceof c_sLabel) return ((c_sLabel) n.m__data).p_Text();
		}
		return "";
	}

	/**
	 * The sign-in SDK's own screens, as its user acts there: "logout", "switch UID" (signs in as
	 * another account) or "cancel" (backs out of switching).
	 */
	void sdk(String action) throws InterruptedException {
		String[] a = action.trim().split("\\s+");
		if (a[0].equals("logout")) User.getInstance().logout(dmeGame.activity);
		else User.getInstance().switchAccount(dmeGame.activity, a[0].equals("switch") ? a[1] : null);
		run(100);
	}

	/** The current scene's id, or -2 while none is shown. */
	int scene() {
		c_sGameScene scene = bb_base_scene.g_game.m_gameScene;
		return scene == null ? -2 : scene.m_sceneId;
	}

	String forms() {
		StringBuilder names = new StringBuilder();
		c_ValueEnumerator3 forms = bb_base_form.g_base_form_global.m_ui_map.p_Values().p_ObjectEnumerator();
		while (forms.p_HasNext()) {
			c_gBaseForm form = forms.p_NextObject();
			if (!form.m__discard) names.append(' ').append(form.m_form_name);
		}
		return names.toString().trim();
	}

	void step(String line) throws InterruptedException {
		String[] w = line.trim().split("\\s+", 2);
		switch (w[0]) {
		case "wait": run(Integer.parseInt(w[1])); break;
		case "tap": String[] xy = w[1].split("\\s+"); tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])); break;
		case "key": key(Integer.parseInt(w[1])); break;
		case "text": text(w.length > 1 ? w[1] : ""); break;
		case "sdk": sdk(w[1]); break;
		case "set": String[] kv = w[1].split("\\s+", 2); System.setProperty(kv[0], kv[1]); break; // a setting, e.g. the server stand-in's, changed mid-run
		case "dialog": // the shown Android dialog's button, as its user presses it: "ok" or "cancel"
			ShadowAlertDialog.getLatestAlertDialog().getButton(w[1].equals("ok") ? DialogInterface.BUTTON_POSITIVE
					: DialogInterface.BUTTON_NEGATIVE).performClick();
			run(200);
			break;
		default: if (!w[0].isEmpty() && !w[0].startsWith("#")) throw new IllegalArgumentException(line);
		}
		String forms = forms(), message = message();
		out.println("[host] " + line.trim() + " -> scene " + scene() + (forms.isEmpty() ? "" : ", forms: " + forms)
				+ (message.isEmpty() ? "" : ", message: " + message) + (dmeGame.activity.isFinishing() ? ", finishing" : ""));
	}

	@Test
	public void play() throws Exception {
		start();
		String steps = System.getProperty("host.steps");
		if (steps != null) {
			for (String line : Files.readAllLines(Paths.get(steps))) step(line);
		} else {
			run(5000);
		}
		out.println("[host] scene " + scene() + ", forms: " + forms());
	}
}
