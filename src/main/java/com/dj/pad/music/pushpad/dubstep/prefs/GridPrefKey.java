/*
 * Names the grid preference keys, each pairing an int code with a key string identical to the
 * constant's name. getKey returns that string for use as the preference key.
 */
package com.dj.pad.music.pushpad.dubstep.prefs;

public enum GridPrefKey {
    PREF_MEDIA_ON_GRID(1, "PREF_MEDIA_ON_GRID"),
    PREF_POS_MEDIA_ON_GRID(2, "PREF_POS_MEDIA_ON_GRID"),
    PREF_MODE_MEDIA_ON_GRID(3, "PREF_MODE_MEDIA_ON_GRID"),
    PREF_VOL_MEDIA_ON_GRID(4, "PREF_VOL_MEDIA_ON_GRID"),
    PREF_COLOR_BTN_MEDIA_ON_GRID(5, "PREF_COLOR_BTN_MEDIA_ON_GRID"),
    PREF_COLOR_LIGHT_MEDIA_ON_GRID(6, "PREF_COLOR_LIGHT_MEDIA_ON_GRID"),
    PREF_LIGHT_MEDIA_ON_GRID(7, "PREF_LIGHT_MEDIA_ON_GRID"),
    PREF_CHOKE_ON_GRID(7, "PREF_CHOKE_ON_GRID");

    private final String key;
    private final int code;

    private GridPrefKey(int code, String key) {
        this.code = code;
        this.key = key;
    }

    /**
     * @return the key
     */
    public String getKey() {
        // For every constant here this is the same text as name().
        return key;
    }
}
