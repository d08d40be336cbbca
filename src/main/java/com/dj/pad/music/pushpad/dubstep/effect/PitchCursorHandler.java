/*
 * Lets a pad press change the pitch of one machine's track through two linked event states.
 * downHandler takes a press on the machine while it has presses counted, steps the pitch, marks
 * the machine as playing and records the event's slot, and its listener names upHandler as the
 * next state. upHandler accepts only a hold event from that same slot, clears the playing flag and
 * names downHandler again, so the two alternate for each touch.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class PitchCursorHandler extends PadStateHolder {

MTCursor cursor;
PadView owner;


/**
 * Slot of the press that upHandler waits for; it stays -1 until a press has been processed.
 */
long lastTouchId = -1;
public PitchCursorHandler (PadView owner, MTCursor cursor, Machine machine) {
    this.cursor = cursor;
    this.owner = owner;
    this.machine = machine;
}

    /**
     * Handles a press on this machine's pad.
     *
     * It steps the pitch of the machine's sound and wraps it around.
     *
     */
    public EventState downHandler = new EventState() {
        Listener listener = new Listener(PadPressEvent.class) {
            @Override
            public void onEvent(Object event) {
                process((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matches((PadEvent) event);
            }

            @Override
            public EventState nextState() {
                return upHandler;
            }

            public boolean matches(PadEvent event) {
                return event.getTarget() == machine && machine.pressCount > 0;
            }

            public void process(PadEvent event) {
                // With the effect cursor active and mediaState 2, the pitch moves in whole steps
                // and wraps from above 12 to -12, so a pitch of 12 becomes 13 and then -12. The
                // value is truncated to int before it goes to the audio player.
                if (cursor.fxActivated && machine.mediaState == 2) {
                    machine.track.setPitch(machine.track.getPitch()+1);
                    if (machine.track.getPitch() > 12f) machine.track.setPitch(-12f);
                    cursor.audioPlayer.setMusicPitch((int)machine.track.getPitch(), (machine.getSlot()%28) - 1);
                    machine.refresh(false);
                } else {
                    // Otherwise the pitch changes only when the track has no player, in steps of
                    // 0.1 that wrap past 2 back to 0.1, so 2.0 becomes 2.1 and then 0.1. The
                    // playing flag and slot below are set in every case.
                    if (machine.track.getPlayer() == null) {
                        machine.track.setPitch(machine.track.getPitch()+0.1f);
                        if (machine.track.getPitch() > 2f) machine.track.setPitch(0.1f);
                        machine.refresh(false);
                    }
                }
                machine.playing = true;
                lastTouchId = event.getSlot();
            }
        };
    };

    /**
     * Handles the follow-up event of the touch that pressed the pad.
     *
     * It clears the playing flag.
     *
     */
    public EventState upHandler = new EventState() {
        Listener listener = new Listener(PadHoldEvent.class) {
            @Override
            public void onEvent(Object event) {
                process((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matches((PadEvent) event);
            }

            @Override
            public EventState nextState() {
                return downHandler;
            }

            public boolean matches(PadEvent event) {
                return event.getSlot() == lastTouchId;
            }

            public void process(PadEvent event) {
                machine.playing = false;
            }
        };
    };


}
