/*
 * Plays one looping alarm sound through a single-stream SoundPool shared as a singleton. init
 * loads the sound only once. play starts a looping stream or resumes a paused one, while pause and
 * stop keep streamId and playing in step, so repeated calls do nothing.
 */
package com.solbenix.app.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.solbenix.app.R;

/**
 * 警报声：init 载入警报音（第一个载入的声音 id 为 1），play 循环播放，pause 暂停，stop 停止
 */
public class SirenPlayer {

    private static SirenPlayer instance;

    private final Context context;
    private final SoundPool soundPool;
    private int streamId;
    private boolean loaded;
    private boolean playing;

    private SirenPlayer(Context context) {
        // The application context is kept, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                .build();
    }

    public static synchronized SirenPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SirenPlayer(context);
        }
        return instance;
    }

    public void init() {
        if (!loaded) {
            soundPool.load(context, R.raw.siren, 1);
            loaded = true;
        }
    }

    /**
     * Plays the loaded sound in a loop; a paused siren resumes where it was.
     */
    public void play(int soundId) {
        if (playing) {
            return;
        }
        if (streamId != 0) {
            soundPool.resume(streamId);
        } else {
            // A loop of -1 repeats without end; SoundPool returns 0 when play fails, so the next
            // play tries a fresh start again.
            streamId = soundPool.play(soundId, 1f, 1f, 1, -1, 1f);
        }
        playing = true;
    }

    public void pause() {
        if (playing) {
            soundPool.pause(streamId);
            playing = false;
        }
    }

    public void stop() {
        if (streamId != 0) {
            soundPool.stop(streamId);
            // Clearing the id makes the next play start a new stream instead of resuming the
            // stopped one.
            streamId = 0;
        }
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
