package com.jalmeno.mjdld;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * File layer. Plain paths are assets, "http:"/"https:" paths are fetched, "@internal:" paths are
 * under the app's files directory and "@external:" paths under the package folder xdApp makes.
 */
class dmeData {

	static boolean isFile(String path) {
		return path.startsWith("@internal:") || path.startsWith("@external:");
	}

	static String PathToFilePath(String path) {
		if (path.startsWith("@internal:")) {
			return dmeGame.activity.getFilesDir() + "/" + path.substring(10);
		}
		if (path.startsWith("@external:")) {
			xdApp app = dmeGame.app;
			return (app.hadExtStorage ? app.dataExtStorageDir : app.dataDir) + app.packageName + "/" + path.substring(10);
		}
		return path;
	}

	/**
	 * Returns null when the path cannot be opened.
	 */
	static InputStream openStream(String path) {
		try {
			if (path.startsWith("http:") || path.startsWith("https:")) {
				return new URL(path).openStream();
			}
			if (isFile(path)) {
				return new FileInputStream(PathToFilePath(path));
			}
			return dmeGame.activity.getAssets().open(path);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Opens a file for writing, making its folders first.
	 */
	static OutputStream createStream(String path) throws IOException {
		File f = new File(PathToFilePath(path));
		File dir = f.getParentFile();
		if (dir != null) {
			dir.mkdirs();
		}
		return new FileOutputStream(f);
	}

	static Bitmap loadBitmap(String path) {
		InputStream in = openStream(path);
		if (in == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			close(in);
		}
	}

	static Bitmap loadBitmap4444(String path) {
		Bitmap bitmap = loadBitmap(path);
		if (bitmap != null && bitmap.getConfig() != Bitmap.Config.ARGB_4444) {
			Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_4444, false);
			bitmap.recycle();
			bitmap = copy;
		}
		return bitmap;
	}

	/**
	 * Reads the whole file as UTF-8; "" when it cannot be read.
	 */
	static String loadString(String path) {
		InputStream in = openStream(path);
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out, null);
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		} finally {
			close(in);
		}
	}

	/**
	 * Returns 0 when saved, -1 on failure.
	 */
	static int saveString(String path, String str) {
		try {
			OutputStream out = createStream(path);
			try {
				out.write(str.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	static int isFileExist(String path) {
		if (isFile(path)) {
			return new File(PathToFilePath(path)).isFile() ? 1 : 0;
		}
		InputStream in = openStream(path);
		if (in == null) {
			return 0;
		}
		close(in);
		return 1;
	}

	static SharedPreferences prefs() {
		return dmeGame.activity.getSharedPreferences("dmeAppState", Context.MODE_PRIVATE);
	}

	static String LoadState() {
		return prefs().getString("state", "");
	}

	static int SaveState(String state) {
		return prefs().edit().putString("state", state).commit() ? 0 : -1;
	}

	/**
	 * Reads the whole path, counting bytes read in buffer._current; null on failure.
	 */
	static byte[] LoadData(String path, NativeDataBuffer buffer) {
		InputStream in = openStream(path);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out, buffer);
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	/**
	 * Writes the first length bytes; returns length, or -1 on failure.
	 */
	static int SaveData(String path, ByteBuffer data, int length) {
		try {
			OutputStream out = createStream(path);
			try {
				out.write(data.array(), 0, length);
			} finally {
				out.close();
			}
			return length;
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * Copies src into the file dst, counting bytes in buffer._current and setting buffer._length
	 * to the total; returns the total, or -1 on failure.
	 */
	static int LoadSaveData(String src, String dst, NativeDataBuffer buffer) {
		InputStream in = openStream(src);
		if (in == null) {
			return -1;
		}
		try {
			OutputStream out = createStream(dst);
			try {
				buffer._length = copy(in, out, buffer);
			} finally {
				out.close();
			}
			return buffer._length;
		} catch (IOException e) {
			return -1;
		} finally {
			close(in);
		}
	}

	static int copy(InputStream in, OutputStream out, NativeDataBuffer buffer) throws IOException {
		byte[] b = new byte[4096];
		int total = 0;
		int n;
		while ((n = in.read(b)) != -1) {
			out.write(b, 0, n);
			total += n;
			if (buffer != null) {
				buffer._current = total;
			}
		}
		return total;
	}

	static void close(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
		}
	}
}
