/*
 * Reacts to a press on one machine's pad by stopping its playback and moving its cycleState to the
 * next value, then saves the machines when the same touch sends its hold event. downHandler and
 * upHandler alternate: the press listener names upHandler as the next state and records the
 * event's slot, and the hold listener accepts only that slot before handing back to downHandler.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.CueScheduler;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class PitchHandler extends PadStateHolder {

PadView owner;

/**
 * Slot recorded by the last press; it stays -1 until one is processed.
 */
long lastTouchId = -1;

public PitchHandler (PadView owner, Machine machine) {
    this.owner = owner;
    this.machine = machine;
}

/**
 * Handles a press on this machine's pad.
 *
 * It stops the machine and advances its cycle state.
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
            return event.getTarget() == machine;
        }

        public void process(PadEvent event) {
            // A CueScheduler with no presses counted has looping switched off before it is
            // stopped; every other case goes through stopPlayback.
            if (machine.pressCount == 0 && machine instanceof CueScheduler) {
                ((CueScheduler) machine).looping = false;
                ((CueScheduler) machine).stop();
            } else {
                machine.stopPlayback();
            }
            machine.triggered = false;

            // cycle the state: 1 -> 2 -> 3 -> 1, 4 -> 1
            boolean match = false;
            if (machine.cycleState == 1) {
                machine.cycleState = 2;
                match = true;
            }
            if (machine.cycleState == 2 && !match) {
                machine.cycleState = 3;
                match = true;
            }
            if (machine.cycleState == 3 && !match) {
                machine.cycleState = 1;
                match = true;
            }
            if (machine.cycleState == 4 && !match) {
                machine.cycleState = 1;
            }
            machine.playing = true;
            lastTouchId = event.getSlot();
        }
    };
};

/**
 * Handles the follow-up event of the touch that pressed the pad.
 *
 * It clears the playing flag and saves the machines.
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
            // Saving happens on the hold event, after the press has already changed the cycle
            // state.
            owner.saveMachines();
        }
    };
};

}
