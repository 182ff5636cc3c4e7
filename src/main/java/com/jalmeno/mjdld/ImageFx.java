/*
 * Converts an image to grayscale by drawing the source bitmap onto the destination canvas through
 * a zero-saturation color filter, with both surfaces locked around the draw; the result is always
 * 1.
 */
package com.jalmeno.mjdld;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

class ImageFx {
	static int ImageToGray(c_Image Src, c_Image Dst) {
		dmeGame.app.graphics.Native_ImageLock(Src.m_surface);
		dmeGame.app.graphics.Native_ImageLock(Dst.m_surface);

		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		Dst.m_surface.bitmapCanvas.drawBitmap(Src.m_surface.bitmap, 0, 0, paint);
		// Marks only the destination changed; the source is read, not drawn on.
		Dst.m_surface.dirty = true;

		dmeGame.app.graphics.Native_ImageUnlock(Src.m_surface);
		dmeGame.app.graphics.Native_ImageUnlock(Dst.m_surface);

		return 1;
	}
}
