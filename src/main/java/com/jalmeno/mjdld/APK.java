/*
 * Static helpers: hand a stored file to the system package installer, delete a file under
 * app-private storage, and end the app.
 */
package com.jalmeno.mjdld;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

class APK {

	static void install(String name) {
		String fileName = dmeData.PathToFilePath(name);

		Intent getIntent = new Intent(Intent.ACTION_VIEW);
		getIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getIntent.setDataAndType(Uri.fromFile(new File(fileName)),
				"application/vnd.android.package-archive");
		dmeGame.activity.startActivity(getIntent);
	}

	static void deleteInternalFile(String _filename) {
		File f = new File(dmeGame.activity.getFilesDir() + "/" + _filename);
		if (f.exists()) {
			f.delete();
		}
	}

	static void exitApp() {
		dmeGame.activity.finish();

		// Ends the whole process after finish(), which alone only closes the activity.
		System.exit(0);
	}
}
