package com.dj.pad.music.pushpad.dubstep.samples;

import android.content.Context;

import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StateSaver {

    /**
     * Stores the eight pattern strings as free slot index, so that slot loads them next time, and
     * the recorded memory presses under PREF_MEMORY_ON + index as "tick:slot,slot/tick:slot" in
     * tick order. memoryOnList is one of recordedOn's lists and adds nothing of its own.
     */
    public static void saveState(Context context, Integer index, List<Machine> memoryOnList,
            Map<Integer, List<Machine>> recordedOn, String mediaKeys, String slotCodes, String bankCodes,
            String pitchValues, String modeCodes, String groupModeCodes, String groupIdCodes, String volumeCodes) {
        // The order must match LearnLauncher.KEYS, which reads them back in this order.
        LearnLauncher.saveSequenceStrings(context, index, new String[] {mediaKeys, slotCodes, bankCodes,
                pitchValues, modeCodes, groupModeCodes, groupIdCodes, volumeCodes});

        StringBuilder memory = new StringBuilder();
        // The TreeMap copy sorts ticks ascending without changing recordedOn. Example: {500: [3,
        // 7], 120: [1]} gives "120:1/500:3,7".
        for (Map.Entry<Integer, List<Machine>> entry : new TreeMap<Integer, List<Machine>>(recordedOn).entrySet()) {
            if (memory.length() > 0) {
                memory.append('/');
            }
            // A tick with no pads is still written, as "500:".
            memory.append(entry.getKey()).append(':');
            for (int i = 0; i < entry.getValue().size(); i++) {
                memory.append(i > 0 ? "," : "").append(entry.getValue().get(i).getSlot());
            }
        }
        Prefs.putString(context, "PREF_MEMORY_ON" + index, memory.toString());
    }
}
