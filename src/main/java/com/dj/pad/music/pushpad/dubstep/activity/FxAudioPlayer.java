package com.dj.pad.music.pushpad.dubstep.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;

import com.dj.pad.music.pushpad.dubstep.model.CueTrack;

import java.io.IOException;

/**
 * Plays the pads that PadView.loadMediaFile leaves in mediaState 2 (fx mode): one MediaPlayer per
 * channel, channel = slot - 1 (slots 1..14). Pitch goes through PlaybackParams, and one effect
 * from android.media.audiofx at a time sits on every channel's audio session. Effects: 0 low-pass
 * filter, 1 reverb, 2 bass boost, 3 virtualizer, 4 loudness, 5 high-pass filter.
 */
public class FxAudioPlayer {
    public static final int CHANNELS = 14;

    private final Context context;
    private final MediaPlayer.OnErrorListener errorListener;
    private final MediaPlayer[] players = new MediaPlayer[CHANNELS];
    private final CueTrack[] tracks = new CueTrack[CHANNELS];
    private final AudioEffect[] effects = new AudioEffect[CHANNELS];
    private final int[] semitones = new int[CHANNELS];
    /** Channels that onPlayPause(false) paused while they were playing. */
    private final boolean[] paused = new boolean[CHANNELS];
    /** -1 while no effect has been selected, 6 after FX OFF. */
    private int selectedFx = -1;
    /** Effect amount 0..100, applied while fxOn. */
    private int fxValue = 50;
    private boolean fxOn = false;

    public FxAudioPlayer(Context context, MediaPlayer.OnErrorListener errorListener) {
        this.context = context;
        this.errorListener = errorListener;
    }

    /**
     * Starts the track from its beginning on the channel at the track's volume, loading it first
     * when the channel is empty or holds another track; loop keeps it running until stopped.
     */
    public void play(int channel, CueTrack track, boolean loop) {
        if (tracks[channel] != track) {
            release(channel);
            MediaPlayer player = new MediaPlayer();
            try {
                if (track.getResourceId() > 0) {
                    AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(track.getResourceId());
                    player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                } else {
                    player.setDataSource(track.getPath());
                }
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
                return;
            }
            player.setOnErrorListener(errorListener);
            players[channel] = player;
            tracks[channel] = track;
            effects[channel] = createEffect(selectedFx, player.getAudioSessionId());
        }
        MediaPlayer player = players[channel];
        paused[channel] = false;
        player.setLooping(loop);
        player.setVolume(track.getVolumeLevel(), track.getVolumeLevel());
        player.seekTo(0);
        applyPitch(channel);
        player.start();
    }

    /** Stops the channel and rewinds it, keeping it loaded. */
    public void stop(int channel) {
        paused[channel] = false;
        if (players[channel] != null && players[channel].isPlaying()) {
            players[channel].pause();
            players[channel].seekTo(0);
        }
    }

    /** false pauses every playing channel; true resumes the channels it paused. */
    public void onPlayPause(boolean play) {
        for (int i = 0; i < CHANNELS; i++) {
            if (players[i] == null) {
                continue;
            }
            if (!play && players[i].isPlaying()) {
                players[i].pause();
                paused[i] = true;
            } else if (play && paused[i]) {
                paused[i] = false;
                applyPitch(i);
                players[i].start();
            }
        }
    }

    /** Semitones -12..12 for one channel; a channel outside 0..13 is ignored. */
    public void setMusicPitch(int semitones, int channel) {
        if (channel < 0 || channel >= CHANNELS) {
            return;
        }
        this.semitones[channel] = semitones;
        if (players[channel] != null && players[channel].isPlaying()) {
            applyPitch(channel);
        }
    }

    public void onFxOff() {
        fxOn = false;
        for (AudioEffect effect : effects) {
            if (effect != null) {
                effect.setEnabled(false);
            }
        }
    }

    /** Turns the selected effect on with the amount 0..100. */
    public void onFxValue(int value) {
        fxValue = value;
        fxOn = true;
        for (AudioEffect effect : effects) {
            if (effect != null) {
                applyValue(effect);
            }
        }
    }

    /** Puts effect 0..5 on every channel in place of the previous one; 6 (FX OFF) puts none. */
    public void onFxSelect(int fx) {
        selectedFx = fx;
        for (int i = 0; i < CHANNELS; i++) {
            if (effects[i] != null) {
                effects[i].release();
                effects[i] = null;
            }
            if (players[i] != null) {
                effects[i] = createEffect(fx, players[i].getAudioSessionId());
            }
        }
    }

    /** Frees every player and effect. */
    public void release() {
        for (int i = 0; i < CHANNELS; i++) {
            release(i);
        }
    }

    private void release(int channel) {
        if (effects[channel] != null) {
            effects[channel].release();
            effects[channel] = null;
        }
        if (players[channel] != null) {
            players[channel].release();
            players[channel] = null;
        }
        tracks[channel] = null;
        paused[channel] = false;
    }

    private void applyPitch(int channel) {
        // One semitone is a factor of 2^(1/12); the speed is left as it is.
        float pitch = (float) Math.pow(2.0, semitones[channel] / 12.0);
        players[channel].setPlaybackParams(new PlaybackParams().setPitch(pitch));
    }

    /** Null when there is no selection or the device lacks the effect. */
    private AudioEffect createEffect(int fx, int sessionId) {
        AudioEffect effect;
        try {
            switch (fx) {
                case 0:
                case 5:
                    effect = new Equalizer(0, sessionId);
                    break;
                case 1:
                    effect = new PresetReverb(0, sessionId);
                    break;
                case 2:
                    effect = new BassBoost(0, sessionId);
                    break;
                case 3:
                    effect = new Virtualizer(0, sessionId);
                    break;
                case 4:
                    effect = new LoudnessEnhancer(sessionId);
                    break;
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        applyValue(effect);
        return effect;
    }

    private void applyValue(AudioEffect effect) {
        if (fxOn) {
            if (effect instanceof Equalizer) {
                applyFilter((Equalizer) effect, selectedFx == 0);
            } else if (effect instanceof PresetReverb) {
                // 0..100 over the presets SMALLROOM (1) .. PLATE (6)
                ((PresetReverb) effect).setPreset((short) (1 + fxValue * 5 / 100));
            } else if (effect instanceof BassBoost) {
                ((BassBoost) effect).setStrength((short) (fxValue * 10));
            } else if (effect instanceof Virtualizer) {
                ((Virtualizer) effect).setStrength((short) (fxValue * 10));
            } else if (effect instanceof LoudnessEnhancer) {
                // up to 2000 mB (20 dB) of gain
                ((LoudnessEnhancer) effect).setTargetGain(fxValue * 20);
            }
        }
        effect.setEnabled(fxOn);
    }

    /**
     * A filter sweep: the cutoff moves up with the value over the equalizer's range; a low-pass
     * drops the bands above it to the lowest level, a high-pass the bands below it.
     */
    private void applyFilter(Equalizer equalizer, boolean lowPass) {
        short[] range = equalizer.getBandLevelRange();
        short bands = equalizer.getNumberOfBands();
        int cutoff = bands * fxValue / 100;
        for (short band = 0; band < bands; band++) {
            boolean cut = lowPass ? band > cutoff : band < cutoff;
            equalizer.setBandLevel(band, cut ? range[0] : 0);
        }
    }
}
