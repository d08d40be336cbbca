package com.dj.pad.music.pushpad.dubstep.utilities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dj.pad.music.pushpad.dubstep.model.CueTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Short pad samples in one SoundPool. Sounds are addressed by the sound id that loadResource or
 * loadFile returned; each sound keeps the stream it last started, which stopSound, setPitch and
 * prepare act on.
 */
public class SoundManager {

    /**
     * At most 16 streams sound together. Every stream here is started at priority 1.
     */
    private static final int MAX_STREAMS = 16;

    private final Context context;
    private final SoundPool soundPool;
    private final Map<Integer, Integer> streams = new HashMap<Integer, Integer>();

    public SoundManager(Context context) {
        this.context = context;
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();
    }

    public int loadResource(int resId) {
        // Loading is asynchronous. Playing the id before loading finishes starts no stream.
        return soundPool.load(context, resId, 1);
    }

    public int loadFile(String path) {
        return soundPool.load(path, 1);
    }

    /**
     * Starts the sound with volume 0..1 on both sides and rate 1.0 normal (SoundPool keeps it in
     * 0.5..2.0); loop repeats it until stopSound.
     */
    public void play(int soundId, float volume, float rate, boolean loop) {
        // SoundPool's loop count: -1 repeats forever, 0 plays once.
        int stream = soundPool.play(soundId, volume, volume, 1, loop ? -1 : 0, rate);
        // A failed play returns stream 0. The sound then keeps its earlier stream entry.
        if (stream != 0) {
            // This replaces the sound's earlier stream id. An older stream of the same sound is no
            // longer tracked here.
            streams.put(soundId, stream);
        }
    }

    /**
     * Stops the stream the sound last started; a sound not playing is left alone.
     */
    public void stopSound(int soundId) {
        // The entry is removed, so a second stopSound does nothing and setPitch after a stop finds
        // no stream.
        Integer stream = streams.remove(soundId);
        if (stream != null) {
            soundPool.stop(stream);
        }
    }

    /**
     * Playback rate of the running stream, 1.0 normal, kept by SoundPool in 0.5..2.0.
     */
    public void setPitch(int soundId, float rate) {
        Integer stream = streams.get(soundId);
        if (stream != null) {
            // SoundPool ignores setRate on a stream that has already ended.
            soundPool.setRate(stream, rate);
        }
    }

    /**
     * Hands the track's volume level (0..1) on to the running stream of its sound.
     */
    public void prepare(CueTrack track) {
        float volume = track.getVolumeLevel();
        Integer stream = streams.get(track.getSoundId());
        if (stream != null) {
            soundPool.setVolume(stream, volume, volume);
        }
    }
}
