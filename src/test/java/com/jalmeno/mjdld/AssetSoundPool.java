package com.jalmeno.mjdld;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The device's part for SoundPool (set in robolectric.properties): a sample loaded from the apk's
 * assets gets an id as on a device, where Robolectric's own shadow only knows paths and
 * resources. Its playbacks are kept under the path "asset@OFFSET".
 */
@Implements(SoundPool.class)
public class AssetSoundPool extends ShadowSoundPool {
	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) {
		return load("asset@" + afd.getStartOffset(), priority);
	}
}
