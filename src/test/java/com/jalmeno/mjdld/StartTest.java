package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start as the README runs it: past the logo scene to the login scene, the game alive. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void reachesLoginScene() throws Exception {
		GameHost host = new GameHost().start();
		host.run(8000);
		assertEquals(2, host.scene());
		// The 960x640 design fits the 960x640 surface exactly.
		assertEquals(960, (int) bb_display.g_Display.p_Width());
		assertEquals(640, (int) bb_display.g_Display.p_Height());
		assertNotNull(((c_sLoginScene) bb_base_scene.g_game.m_gameScene).m_btnEnter);
		assertFalse("the game died (error alert)", dmeGame.app.dead);
	}
}
