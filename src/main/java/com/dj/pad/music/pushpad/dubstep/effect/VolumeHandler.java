/*
 * Lets a touch that starts on one machine's pad adjust that machine's volume by dragging sideways.
 * downHandler records the touch slot and starting point when the machine has presses counted.
 * upHandler then holds two listeners for that slot. Release events change the volume by the
 * horizontal movement since the previous event, and the hold event clears the playing flag, saves
 * the machines and names downHandler as the next state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadReleaseEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class VolumeHandler extends PadStateHolder {

PadView owner;

long lastTouchId = -1;
/**
 * Point of the previous event for the current touch. It is null until a press is processed, and
 * the move listener subtracts from it, so a press must come first.
 */
Point lastPoint = null;

public VolumeHandler (PadView owner, Machine machine) {
    this.owner = owner;
    this.machine = machine;
}

/**
 * Handles a press on this machine's pad.
 *
 * It remembers the touch and where it started.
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
            machine = event.getTarget();
            machine.playing = true;
            lastTouchId = event.getSlot();
            lastPoint = event.getSource();
            lastTouchId = event.getSlot();
        }
    };
};

/**
 * Follows the touch that pressed the pad.
 *
 * Moving it changes the volume by the horizontal distance; the hold event
 * clears the playing flag and saves the machines.
 *
 */
public EventState upHandler = new EventState() {
    Listener moveListener = new Listener(PadReleaseEvent.class) {
        @Override
        public void onEvent(Object event) {
            process((PadEvent) event);
        }

        @Override
        public boolean matches(Object event) {
            return matches((PadEvent) event);
        }

        public boolean matches(PadEvent event) {
            return (event.getSlot() == lastTouchId);
        }

        public void process(PadEvent event) {
            Point p = event.getSource();
            // Each unit of horizontal movement changes the volume by 0.007, so a drag of 100 to
            // the right adds 0.7 and a drag to the left lowers it.
            float volumeChange = Point.subtract(p, lastPoint).x * 0.007f;

            float vol = machine.volume + volumeChange ;

            // The sum is clamped to the range 0 to 1, so a volume of 0.5 plus 0.7 gives 1.2, which
            // is stored as 1.
            if (vol > 1f) vol = 1f;
            if (vol < 0f) vol = 0f;
            machine.volume = vol;
            // The level goes to the track first. A live player then gets it directly; otherwise
            // the sound manager is asked to prepare the track.
            machine.track.setVolumeLevel(vol);
            if (machine.track.getPlayer() != null) {
                machine.track.getPlayer().setVolume(vol, vol);
            } else {
                owner.getSoundManager().prepare(machine.track);
            }
            // Moving the reference point makes each change relative to the last event rather than
            // to the start of the touch.
            lastPoint = p;
            redraw();
        }
    };

    Listener holdListener = new Listener(PadHoldEvent.class) {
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
            return (event.getSlot() == lastTouchId);
        }

        public void process(PadEvent event) {
            machine.playing = false;
            owner.saveMachines();
        }
    };
};

void redraw() {
    owner.invalidate();
}
}
