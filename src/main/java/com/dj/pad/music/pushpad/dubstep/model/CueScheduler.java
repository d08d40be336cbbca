/*
 * Plays a timed sequence of other machines from one pad button. start posts, for each start cue, a
 * delayed addition of its machine to the pad engine, for each stop cue a delayed stopPlayback, and
 * one delayed re-run of start itself, which only goes ahead while looping is set. Every handler is
 * kept in the two lists so stop can cancel all pending work, halt the start-cue machines and reset
 * the track state.
 */
package com.dj.pad.music.pushpad.dubstep.model;

import android.os.Handler;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CueScheduler extends Machine {

    /**
     * Keyed by delay in nanoseconds from each start call, so a delay holds one machine; putting a
     * second machine at the same delay replaces the first.
     */
    public Map<Long, Machine> startCues = new HashMap<>();
    public Map<Long, Machine> stopCues = new HashMap<>();
    public List<Handler> startHandlers = new ArrayList<>();
    public List<Handler> stopHandlers = new ArrayList<>();
    public long loopDelay = 0L;
    public boolean looping = false;
    public String name;

    /**
     * This constructor leaves track as Machine sets it; only the named constructor assigns a
     * CueTrack.
     */
    public CueScheduler(MTCursor cursor, int buttonIndex) {
        // dummy sound
        super(cursor, 0f, 0f, 0f, 0f, 0f, 0f, 10);
        this.index = buttonIndex;
    }

    public CueScheduler(MTCursor cursor, int buttonIndex, String name) {
        // dummy sound
        super(cursor, 0f, 0f, 0f, 0f, 0f, 0f, 10);
        this.index = buttonIndex;
        this.name = name;
        this.track = new CueTrack(0, name);
    }

    public void start() {
        this.track.setState(1);
        for (Map.Entry<Long, Machine> entry : startCues.entrySet()) {
            final Machine machine = entry.getValue();
            final long delayNs = entry.getKey();
            // toMillis truncates, so a key of 1_500_999_999 ns posts after 1500 ms.
            final long delayMs = TimeUnit.NANOSECONDS.toMillis(delayNs);
            // new Handler() binds to the calling thread's Looper, so start has to run on a thread
            // that has one, such as the main thread.
            final Handler handler = new Handler();
            startHandlers.add(handler); // store handler for removal (aka abort)
            handler.postDelayed(new Runnable() {
                public void run() {
                    cursor.getPadEngine().addMachine(machine);  // add to pad engine
                    machine.setPlaying(false);
                }
            }, delayMs);
        }
        for (Map.Entry<Long, Machine> entry : stopCues.entrySet()) {
            final Machine machine = entry.getValue();
            final long delayNs = entry.getKey();
            final long delayMs = TimeUnit.NANOSECONDS.toMillis(delayNs);
            final Handler handler = new Handler();
            stopHandlers.add(handler); // store handler for removal (aka abort)
            handler.postDelayed(new Runnable() {
                public void run() {
                    machine.stopPlayback();
                }
            }, delayMs);
        }
        // The loop timer is stored in startHandlers so stop cancels it; looping is read only when
        // it fires, and each re-run adds new handlers to the lists until stop clears them.
        final Handler loopHandler = new Handler();
        loopHandler.postDelayed(new Runnable() {
            public void run() {
                if (looping) {
                    start();
                }

            }
        }, loopDelay);
        startHandlers.add(loopHandler);
    }

    public void stop() {
        this.track.setState(0);
        // halt every machine of the start cues
        for (Map.Entry<Long, Machine> entry : startCues.entrySet()) {
            final Machine machine = entry.getValue();
            machine.stopPlayback();
        }
        // remove handlers to unschedule added or stopped machines and
        // prevent scheduler to start over again
        for (Handler handler : startHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        for (Handler handler : stopHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        // empty handlers -> no changes to machines(cues)
        startHandlers.clear();
        stopHandlers.clear();
    }
}
