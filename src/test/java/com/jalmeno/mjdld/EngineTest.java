/*
 * Checks, under Robolectric, how the engine meets Android: a touch and the back key reaching the
 * game's input for exactly one update, a key repeat and a back press the game leaves to Android,
 * state and records saved and loaded back, and assets and internal files read and written. Each
 * test builds its own app, view or device against the activity that setUp attaches.
 */
package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	@Before
	public void setUp() {
		// An attached activity without onCreate: assets, files and preferences work, the game is not started.
		dmeGame.activity = Robolectric.buildActivity(dmeGame.class).get();
	}

	@Test
	public void tapAndBackReachTheGameForOneUpdate() {
		final float[] seen = new float[6];
		// OnUpdate only copies what bb_input reports into seen, so each assert reads the input
		// state as the game saw it during one update.
		xdApp app = new xdApp() {
			@Override
			int OnUpdate() {
				seen[0] = bb_input.g_TouchDown(0);
				seen[1] = bb_input.g_TouchX(0);
				seen[2] = bb_input.g_TouchY(0);
				seen[3] = bb_input.g_KeyHit(xdInput.KEY_TOUCH0);
				seen[4] = bb_input.g_KeyHit(27);
				seen[5] = bb_input.g_KeyHit(416);
				return 0;
			}
		};
		// Points the bb_input functions at this app's input device, so the events the view and the
		// back press deliver are the ones OnUpdate reads.
		bb_input.g_SetInputDevice(app.InputDevice());
		app.updateRate = 30;
		dmeGame.dmeView view = new dmeGame.dmeView(dmeGame.activity);

		// A press at (120, 80) with down and event time 0; the view records it as touch 0 held at
		// that point.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120f, 80f, 0));
		// One back press shows up as hits on both key codes 27 and 416, as the asserts below show.
		dmeGame.activity.onBackPressed();
		app.InvokeOnUpdate();
		assertEquals(1f, seen[0], 0f);
		assertEquals(120f, seen[1], 0f);
		assertEquals(80f, seen[2], 0f);
		assertEquals(1f, seen[3], 0f);
		assertEquals(1f, seen[4], 0f);
		assertEquals(1f, seen[5], 0f);

		// Still held on the next update, but the hits belonged to the last one.
		app.InvokeOnUpdate();
		assertEquals(1f, seen[0], 0f);
		assertEquals(0f, seen[3], 0f);
		assertEquals(0f, seen[4], 0f);

		// Releasing at the same point ten ms later; the next update then reads touch 0 as up.
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 120f, 80f, 0));
		app.InvokeOnUpdate();
		assertEquals(0f, seen[0], 0f);
	}

	@Test
	public void keyRepeatWithoutCharactersAndBackWithoutTheGameAreLeftToAndroid() {
		// With dmeGame.app cleared the back press has no game to go to; nothing is asserted, so
		// the call only has to return without throwing.
		dmeGame.app = null;
		dmeGame.activity.onBackPressed();
		xdApp app = new xdApp();
		// Keyboard input is on, so the false below comes from the missing characters and not from
		// a disabled keyboard.
		app.input.keyboardEnabled = true;
		dmeGame.dmeView view = new dmeGame.dmeView(dmeGame.activity);
		// A repeated key with a key code carries no characters; Android then sends it as key downs.
		assertFalse(view.onKeyMultiple(KeyEvent.KEYCODE_A, 2, new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2)));
	}

	@Test
	public void stateIsSavedAndLoadedBack() {
		bb_app.g_device = new c_AppDevice();
		// SaveState returns 0 when it has stored the string.
		assertEquals(0, bb_app.g_SaveState("gold=5;lv=2"));
		// A new device reads the state back, so it outlives the device object that saved it.
		bb_app.g_device = new c_AppDevice();
		assertEquals("gold=5;lv=2", bb_app.g_LoadState());

		// The game record keeps a typed password with a quote and a final backslash.
		c_JSONToken.m_reusableToken = new c_JSONToken().m_JSONToken_new(-1, null);
		c_sRecord record = new c_sRecord().m_sRecord_new();
		record.p_SetStringValue("lastLoginPwd", "a\"b\\", 0);
		record.p_SetStringValue("lastLoginServer", "1", 0);
		// The record is saved and then read into a new record, so the values below come from
		// storage, including the quote and the trailing backslash.
		record.p_Save2();
		record = new c_sRecord().m_sRecord_new();
		record.p_Load4();
		assertEquals("a\"b\\", record.p_GetStringValue("lastLoginPwd"));
		assertEquals("1", record.p_GetStringValue("lastLoginServer"));
	}

	@Test
	public void assetIsReadAndInternalFileWrittenAndReadBack() throws Exception {
		bb_app.g_device = new c_AppDevice();

		// The second argument is false for an asset lookup; a bundled asset is found and an
		// unknown name is not.
		assertEquals(1, bb_app.g_IsFileExist("default.ttf", false));
		assertEquals(0, bb_app.g_IsFileExist("no_such_file.json", false));
		InputStream in = dmeData.openStream("default.ttf");
		assertNotNull(in);
		// Reading up to 16 bytes and getting more than 0 shows the asset has content.
		assertTrue(in.read(new byte[16]) > 0);
		in.close();

		// The @internal: prefix sends the write to the app's files directory, where the next line
		// finds save/test.json.
		assertEquals(0, dmeGame.app.SaveString("@internal:save/test.json", "{\"a\":1}"));
		assertTrue(new File(dmeGame.activity.getFilesDir(), "save/test.json").isFile());
		// With true the lookup checks internal storage, and finds the file by its plain path.
		assertEquals(1, bb_app.g_IsFileExist("save/test.json", true));
		// A plain path prefers the @internal: copy when there is one.
		assertEquals("{\"a\":1}", bb_app.g_LoadString("save/test.json"));
	}
}
