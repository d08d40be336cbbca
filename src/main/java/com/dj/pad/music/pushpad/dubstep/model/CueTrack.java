package com.dj.pad.music.pushpad.dubstep.model;

import android.media.MediaPlayer;

/**
 * The sound behind a pad: where it comes from (raw resource id, or a file path when the id is 0),
 * how it plays (pitch, rate, volume), the player that holds it (its own MediaPlayer, or a sound id
 * in the SoundManager pool) and its 16 sequencer steps (index 1..16; 0 is never read).
 */
public class CueTrack {

    public boolean[] steps = new boolean[17];

    private int resourceId;
    private String name;
    private boolean starred;
    private boolean bad;
    private String author;
    private String title;
    private String path;

    /** Playhead in ms; 0 means not started. PadView's tick advances it up to the length. */
    private int position = 0;
    private int duration = 0;
    /** 1 while a cue scheduler runs, 0 when stopped. */
    private int state = 0;
    private boolean paused = false;
    /** Pitch for all pads: a rate factor (1 = normal), or semitones for the fx player. */
    private float rate = 1f;
    /** The pad's own pitch: a rate factor 0.1..2 (1 = normal), or semitones -12..12 for the fx player. */
    private float pitch = 1f;
    /** 0..1 */
    private float volumeLevel = 1f;
    private int soundId = 0;
    private MediaPlayer player;

    public CueTrack(int resourceId, String name) {
        this(resourceId, name, false, false, "", name, null);
    }

    public CueTrack(int resourceId, String name, boolean starred, boolean bad, String author, String title, String path) {
        this.resourceId = resourceId;
        this.name = name;
        this.starred = starred;
        this.bad = bad;
        this.author = author;
        this.title = title;
        this.path = path;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLength() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** A paused track is muted for the sequencer (pause all in link mode). */
    public boolean isMuted() {
        return paused;
    }

    /** The sequencer plays only tracks that are not paused. */
    public boolean isActive() {
        return !paused;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getVolumeLevel() {
        return volumeLevel;
    }

    public void setVolumeLevel(float volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    /**
     * Volume in percent, handed on to the track's own player at once.
     */
    public void setVolume(int percent) {
        this.volumeLevel = percent / 100f;
        if (player != null) {
            player.setVolume(volumeLevel, volumeLevel);
        }
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setMediaPlayer(MediaPlayer player) {
        this.player = player;
    }
}
