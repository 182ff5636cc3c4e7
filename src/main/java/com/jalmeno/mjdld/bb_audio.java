/*
 * A thin layer over the xdAudio held in g_device, which g_SetAudioDevice installs. It adds default
 * file extensions and spreads sounds that have no assigned channel over a rotating set of
 * channels.
 */
package com.jalmeno.mjdld;

class bb_audio {
    /**
     * A dot anywhere in the path, even in a folder name, counts as an extension. Paths with no dot
     * get ".wav" appended, and null is returned when the device yields no sample.
     */
    public static c_Sound g_LoadSound(String path) {
        if (path.indexOf(".") != -1) {
            xdSample sample = g_device.LoadSample(path);
            if (sample != null) {
                return new c_Sound().m_Sound_new(sample);
            }
        } else {
            String newPath = path + ".wav";
            xdSample sample2 = g_device.LoadSample(newPath);
            if (sample2 != null) {
                return new c_Sound().m_Sound_new(sample2);
            }
        }
        return null;
    }

    public static int g_MusicUpdate() {
        return 0;
    }

    static xdAudio g_device;

    /**
     * Music paths with no dot get ".ogg" appended.
     */
    public static int g_PlayMusic(String path, int flags) {
        if (path.indexOf(".") != -1) {
            return g_device.PlayMusic(path, flags);
        }
        return g_device.PlayMusic(path + ".ogg", flags);
    }

    static int g_audio_last_index;

    public static int g_PlaySound(c_Sound sound, int channel, int flags) {
        // Channel -1 picks the next slot of a rotating index over 0 to 31: after playing on 31 the
        // index wraps to 0. The index advances even when the sound has no sample.
        if (channel == -1) {
            if (sound.m_sample != null) {
                g_device.PlaySample(sound.m_sample, g_audio_last_index, flags);
            }
            g_audio_last_index++;
            if (g_audio_last_index >= 32) {
                g_audio_last_index = 0;
            }
        } else if (sound.m_sample != null) {
            g_device.PlaySample(sound.m_sample, channel, flags);
        }
        return 0;
    }

    public static int g_SetAudioDevice(xdAudio device) {
        g_device = device;
        return 0;
    }

    public static int g_StopMusic() {
        g_device.StopMusic();
        return 0;
    }
}
