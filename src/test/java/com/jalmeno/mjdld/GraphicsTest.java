/*
 * Drives bb_graphics through a new xdGraphics device and context made before each test, checking
 * the matrix, colour, scissor and blend stacks, what Validate and drawing hand to the device, and
 * how a font lays out text wider than its limit. Every push in a test is matched by a pop, and the
 * tests check that the stack pointers end at 0.
 */
package com.jalmeno.mjdld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Drawing state rules of bb_graphics that need no GPU: the static GLES11 calls are inert here.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {
	/**
	 * Tolerance for every float comparison.
	 */
	private static final float E = 1e-4f;
	/**
	 * The tests read the fields bb_graphics hands to this device: matrix, vertices, packed colour
	 * and blend.
	 */
	private xdGraphics device;

	@Before
	public void begin() {
		device = new xdGraphics();
		device.SetSize(960, 640);
		bb_graphics.g_SetGraphicsContext(new c_GraphicsContext().m_GraphicsContext_new(device));
		// Begins a frame with timer 1000, resetting matrix, colour, alpha, blend and the scissor
		// to the full 960x640 screen.
		bb_graphics.g_BeginRender(1000);
	}

	private static void assertMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
		c_Matrix2d m = bb_graphics.g_context.m_matrix;
		assertEquals(ix, m.m__ix, E);
		assertEquals(iy, m.m__iy, E);
		assertEquals(jx, m.m__jx, E);
		assertEquals(jy, m.m__jy, E);
		assertEquals(tx, m.m__tx, E);
		assertEquals(ty, m.m__ty, E);
	}

	@Test
	public void beginRenderResetsState() {
		assertEquals(1000, bb_graphics.g_context.m_timer);
		assertEquals(960, bb_graphics.g_DeviceWidth());
		assertEquals(640, bb_graphics.g_DeviceHeight());
		assertMatrix(1, 0, 0, 1, 0, 0);
		assertEquals(255f, bb_graphics.g_context.m_color_r, E);
		assertEquals(1f, bb_graphics.g_context.m_alpha, E);
		assertEquals(0, bb_graphics.g_context.m_blend);
		assertEquals(960f, bb_graphics.g_context.m_scissor_width, E);
		assertEquals(640f, bb_graphics.g_context.m_scissor_height, E);
	}

	@Test
	public void translateAndScaleComposeAndPopRestores() {
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(10, 20);
		bb_graphics.g_Scale(2, 3);
		assertMatrix(2, 0, 0, 3, 10, 20);
		// Later translations are in the scaled space.
		bb_graphics.g_Translate(1, 1);
		// The translation goes through the scale: tx = 10 + 2*1 = 12, ty = 20 + 3*1 = 23.
		assertMatrix(2, 0, 0, 3, 12, 23);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Rotate(90);
		// With cos 0 and sin 1 the axes turn: i becomes (0, -3), j becomes (2, 0), and the
		// translation stays.
		assertMatrix(0, -3, 2, 0, 12, 23);
		bb_graphics.g_PopMatrix();
		assertMatrix(2, 0, 0, 3, 12, 23);
		bb_graphics.g_PopMatrix();
		assertMatrix(1, 0, 0, 1, 0, 0);
		assertEquals(0, bb_graphics.g_context.m_matrixSp);
	}

	@Test
	public void validateHandsTheMatrixToTheDevice() {
		bb_graphics.g_Translate(5, 7);
		bb_graphics.g_Scale(2, 2);
		bb_graphics.g_context.p_Validate();
		assertEquals(2f, device.ix, E);
		assertEquals(2f, device.jy, E);
		assertEquals(5f, device.tx, E);
		assertEquals(7f, device.ty, E);
		// A rectangle's corners are placed through that matrix.
		bb_graphics.g_DrawRect(1, 1, 3, 4);
		// The first corner (1, 1) maps to 2*1 + 5 = 7 and 2*1 + 7 = 9.
		assertEquals(7f, device.verts[0], E);
		assertEquals(9f, device.verts[1], E);
		// Indices 8 and 9 hold the opposite corner (1+3, 1+4) = (4, 5), mapped to 2*4 + 5 = 13 and
		// 2*5 + 7 = 17.
		assertEquals(13f, device.verts[8], E);
		assertEquals(17f, device.verts[9], E);
	}

	@Test
	public void pushAndPopColourAndAlpha() {
		bb_graphics.g_SetColor3(10, 20, 30);
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_PushColor();
		bb_graphics.g_SetColor3(1, 2, 3);
		bb_graphics.g_SetAlpha(1);
		assertEquals(1f, bb_graphics.g_context.m_color_r, E);
		bb_graphics.g_PopColor();
		assertEquals(10f, bb_graphics.g_context.m_color_r, E);
		assertEquals(20f, bb_graphics.g_context.m_color_g, E);
		assertEquals(30f, bb_graphics.g_context.m_color_b, E);
		assertEquals(0.5f, bb_graphics.g_context.m_alpha, E);
		// In the packed device colour below, alpha 0.5 gives 127 in the top byte, then blue 30*0.5
		// = 15, green 20*0.5 = 10 and red 10*0.5 = 5 in the low byte.
		assertEquals(0, bb_graphics.g_context.m_colorSp);
		// The device colour follows, premultiplied by alpha.
		assertEquals(127 << 24 | 15 << 16 | 10 << 8 | 5, device.color);

		c_Color c = new c_Color();
		bb_graphics.g_GetColor3(c);
		assertEquals(10f, c.m_r, E);
		assertEquals(0.5f, c.m_a, E);
		// The top byte 0xFF sets alpha 1; red comes from the next byte (0x33) and blue from the
		// low byte (0x99).
		bb_graphics.g_SetColor(0xFF336699);
		assertEquals(0x33, (int) bb_graphics.g_context.m_color_r);
		assertEquals(0x99, (int) bb_graphics.g_context.m_color_b);
		assertEquals(1f, bb_graphics.g_context.m_alpha, E);
		bb_graphics.g_SetColor2(c);
		assertEquals(20f, bb_graphics.g_context.m_color_g, E);
		assertEquals(0.5f, bb_graphics.g_context.m_alpha, E);
	}

	@Test
	public void pushAndPopScissor() {
		bb_graphics.g_PushScissor();
		bb_graphics.g_SetScissor(10, 20, 100, 50);
		assertEquals(10f, bb_graphics.g_context.m_scissor_x, E);
		assertEquals(50f, bb_graphics.g_context.m_scissor_height, E);
		bb_graphics.g_PushScissor();
		// UseScissor only narrows the current scissor.
		bb_graphics.g_UseScissor(50, 0, 200, 40);
		// The narrowing intersects (10, 20, 100, 50) with (50, 0, 200, 40): x = max(10, 50) = 50,
		// y = max(20, 0) = 20, width = min(110, 250) - 50 = 60, height = min(70, 40) - 20 = 20.
		assertEquals(50f, bb_graphics.g_context.m_scissor_x, E);
		assertEquals(20f, bb_graphics.g_context.m_scissor_y, E);
		assertEquals(60f, bb_graphics.g_context.m_scissor_width, E);
		assertEquals(20f, bb_graphics.g_context.m_scissor_height, E);
		bb_graphics.g_PopScissor();
		assertEquals(10f, bb_graphics.g_context.m_scissor_x, E);
		assertEquals(100f, bb_graphics.g_context.m_scissor_width, E);
		bb_graphics.g_PopScissor();
		assertEquals(0f, bb_graphics.g_context.m_scissor_x, E);
		assertEquals(960f, bb_graphics.g_context.m_scissor_width, E);
		assertEquals(0, bb_graphics.g_context.m_scissorSp);
	}

	@Test
	public void textWiderThanItsLimitTakesALineACharacter() throws Exception {
		Robolectric.buildActivity(dmeGame.class).create(); // the game's init: fonts and their manager
		c_Font font = new c_Font().m_Font_new3("default.ttf", 20, 0, 0);
		int line = font.p_GetSize("a", -1, -1, false)[1];
		int[] height = {0};
		// The layout runs on its own daemon thread with a limit of 1, so a layout that never ends
		// fails the assert after 20 s instead of hanging the JVM.
		Thread layout = new Thread(() -> height[0] = font.p_GetSize("abc", 1, -1, false)[1]);
		layout.setDaemon(true);
		layout.start();
		layout.join(20000);
		assertFalse("the layout never ends", layout.isAlive());
		// Each of the three characters takes a line of its own, so the height is three single-line
		// heights, within 2.
		assertEquals(3 * line, height[0], 2);
	}

	@Test
	public void pushAndPopBlend() {
		bb_graphics.g_PushBlend();
		bb_graphics.g_SetBlend(1);
		// SetBlend reaches the device at once, and PopBlend restores both the context and the
		// device to 0.
		assertEquals(1, device.blend);
		bb_graphics.g_PopBlend();
		assertEquals(0, bb_graphics.g_context.m_blend);
		assertEquals(0, device.blend);
	}
}
