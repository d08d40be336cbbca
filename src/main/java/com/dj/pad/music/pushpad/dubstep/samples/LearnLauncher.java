package com.dj.pad.music.pushpad.dubstep.samples;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dj.pad.music.pushpad.dubstep.R;
import com.dj.pad.music.pushpad.dubstep.activity.WebViewActivity;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.prefs.GridPrefKey;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The patterns behind training and free mode, their names, the starred and bad sample lists, and
 * the premium rule for choosing a pattern.
 *
 * A pattern is eight '/'-separated lists aligned by pad (see PadView.reloadPads): sample name,
 * slot, colour bank, pitch, mode, group mode, group id, volume in percent. Training patterns ship
 * in res/values/patterns.xml; a free slot starts from its shipped pattern and, once its layout has
 * been saved, is read from the preferences under the GridPrefKey keys followed by the slot number.
 */
public class LearnLauncher {

    /** Mode argument of getSequenceStrings. */
    public static final int MODE_TRAINING = 1;
    public static final int MODE_FREE = 2;

    /**
     * The key each of the eight strings is stored under, in string order. Pitch and group mode
     * take the two light keys, which the pads use for nothing else.
     */
    static final GridPrefKey[] KEYS = {
            GridPrefKey.PREF_MEDIA_ON_GRID,
            GridPrefKey.PREF_POS_MEDIA_ON_GRID,
            GridPrefKey.PREF_COLOR_BTN_MEDIA_ON_GRID,
            GridPrefKey.PREF_LIGHT_MEDIA_ON_GRID,
            GridPrefKey.PREF_MODE_MEDIA_ON_GRID,
            GridPrefKey.PREF_COLOR_LIGHT_MEDIA_ON_GRID,
            GridPrefKey.PREF_CHOKE_ON_GRID,
            GridPrefKey.PREF_VOL_MEDIA_ON_GRID
    };

    private static final String PREF_LIST_STAR_ON = "PREF_LIST_STAR_ON";
    private static final String PREF_LIST_BAD_ON = "PREF_LIST_BAD_ON";

    /** Last time key of each training's schedule, worked out once. */
    private static final Map<Integer, Integer> trainingEnds = new HashMap<Integer, Integer>();

    /**
     * The eight strings of training (mode 1) or free slot (mode 2) number index, 1-based. A
     * pattern that does not exist gives eight empty strings, so no pad is placed.
     */
    public static String[] getSequenceStrings(Context context, int mode, int index) {
        // Only the first key decides whether the slot was saved. The null default tells never
        // saved apart from saved with no pads, so an empty saved layout still wins over the
        // shipped one.
        if (mode == MODE_FREE && Prefs.getString(context, KEYS[0].getKey() + index, null) != null) {
            String[] strings = new String[KEYS.length];
            for (int i = 0; i < KEYS.length; i++) {
                strings[i] = Prefs.getString(context, KEYS[i].getKey() + index, "");
            }
            return strings;
        }
        String name = (mode == MODE_FREE ? "pattern_free_" : "pattern_training_") + index;
        int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        // getIdentifier gives 0 when no such array resource exists.
        if (id == 0) {
            String[] empty = new String[KEYS.length];
            Arrays.fill(empty, "");
            return empty;
        }
        return context.getResources().getStringArray(id);
    }

    /**
     * Stores the free slot's layout as the eight strings getSequenceStrings reads back. Cue pads
     * (playMode 0, the loop recorder's) are left out; they are not samples.
     */
    public static void updateMachineList(Context context, Collection<Machine> machines, int free) {
        List<List<String>> columns = new ArrayList<List<String>>();
        for (int i = 0; i < KEYS.length; i++) {
            columns.add(new ArrayList<String>());
        }
        // The loop works over a copy, so the caller's collection is only read.
        for (Machine m : new ArrayList<Machine>(machines)) {
            if (m.playMode == 0) {
                continue;
            }
            columns.get(0).add(m.track.getName());
            columns.get(1).add(String.valueOf(m.getSlot()));
            columns.get(2).add(String.valueOf(m.bankIndex));
            columns.get(3).add(String.valueOf(m.pitch));
            columns.get(4).add(String.valueOf(m.mode));
            columns.get(5).add(String.valueOf(m.groupMode));
            columns.get(6).add(String.valueOf(m.groupId));
            // Volume is stored as a whole percent, for example 0.5 gives 50.
            columns.get(7).add(String.valueOf(Math.round(m.volume * 100)));
        }
        String[] strings = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            // A column with no pads is stored as the empty string.
            strings[i] = TextUtils.join("/", columns.get(i));
        }
        saveSequenceStrings(context, free, strings);
    }

    /** Writes the eight strings of free slot index under the GridPrefKey keys. */
    static void saveSequenceStrings(Context context, int index, String[] strings) {
        for (int i = 0; i < KEYS.length; i++) {
            Prefs.putString(context, KEYS[i].getKey() + index, strings[i]);
        }
    }

    public static String[] trainingNames(Context context) {
        return context.getResources().getStringArray(R.array.pattern_training_names);
    }

    /**
     * A free slot shows the name given in the rename dialog (PREF_FREE_NAME + slot), else its
     * shipped name.
     */
    public static String[] freeNames(Context context) {
        String[] names = context.getResources().getStringArray(R.array.pattern_free_names);
        for (int i = 0; i < names.length; i++) {
            // Slots are 1-based, so name i is read under i + 1.
            String custom = Prefs.getString(context, "PREF_FREE_NAME" + (i + 1), "");
            if (custom.length() > 0) {
                names[i] = custom;
            }
        }
        return names;
    }

    /**
     * Premium rule for the training and free choices: which is the 0-based choice. The first
     * pattern of each kind is free; every other one needs premium. Usage time unlocks nothing.
     */
    public static boolean isAllowed(int which, int usage, boolean premiumUnlocked) {
        return premiumUnlocked || which == 0;
    }

    /**
     * A running training is complete once its tick has passed the last time key of its schedule
     * (SampleSchedule set training). A training without a schedule never completes.
     */
    public static boolean isTrainingComplete(boolean trainingActive, int training, int tickMs) {
        if (!trainingActive) {
            return false;
        }
        // The end is worked out once per training and cached for the life of the process; later
        // changes to that schedule are not seen.
        Integer end = trainingEnds.get(training);
        if (end == null) {
            end = 0;
            for (Integer key : SampleSchedule.getPatternSet(training).keySet()) {
                end = Math.max(end, key);
            }
            trainingEnds.put(training, end);
        }
        // An empty schedule gives end 0 and never completes. The tick must pass the last key;
        // equalling it is not enough.
        return end > 0 && tickMs > end;
    }

    /**
     * The tutorial videos: the web screen's video page (type 0).
     */
    public static void launchLearn(Activity activity, int training, int free, boolean userIsFree) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
    }

    public static List<String> loadStarredList(Context context) {
        return loadList(context, PREF_LIST_STAR_ON);
    }

    public static List<String> loadBadList(Context context) {
        return loadList(context, PREF_LIST_BAD_ON);
    }

    public static void saveStarredList(List<String> list, Context context) {
        Prefs.putString(context, PREF_LIST_STAR_ON, TextUtils.join("/", list));
    }

    public static void saveBadList(List<String> list, Context context) {
        Prefs.putString(context, PREF_LIST_BAD_ON, TextUtils.join("/", list));
    }

    /** Names are stored '/'-separated; the list returned can be changed. */
    private static List<String> loadList(Context context, String key) {
        List<String> list = new ArrayList<String>();
        // An empty preference splits into one empty name, and "a//b" into an empty middle one.
        // Both are skipped.
        for (String name : Prefs.getString(context, key, "").split("/")) {
            if (name.length() > 0) {
                list.add(name);
            }
        }
        return list;
    }

    public static boolean isListed(List<String> list, String name) {
        return list != null && list.contains(name);
    }

    /**
     * The pad label: the sample name from its track number on, e.g. sam_rowe_uninvited_6_hat
     * gives "6 hat".
     */
    public static String getDisplayName(String name) {
        // Everything before the first digit is dropped. A name with no digits is kept whole, so
        // "kick_hard" gives "kick hard".
        String shortName = name.replaceFirst("^[^0-9]*", "");
        return (shortName.length() > 0 ? shortName : name).replace('_', ' ');
    }
}
