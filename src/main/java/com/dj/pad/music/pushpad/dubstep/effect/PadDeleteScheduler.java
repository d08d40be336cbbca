/*
 * Two-state handling of one pad's machine. In the select state, a PadPressEvent aimed at this
 * machine marks it selected, records the press slot and starts a one-second timer. If the timer
 * fires, it hands this holder to the controller through setDeleteMachineEvent, and the state
 * switches to deselect. In the deselect state, a PadHoldEvent with the recorded slot clears the
 * selection, cancels the timer and returns to select.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import java.util.Timer;
import java.util.TimerTask;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class PadDeleteScheduler extends PadStateHolder {
    Timer timer;
    PadView controller;
    /**
     * Stays -1 until the first press, so a hold arriving before any press cannot match.
     */
    long pressSlot = -1;

    public PadDeleteScheduler(PadView controller, Machine machine) {
        this.controller = controller;
        this.machine = machine;
    }

    public PadStateHolder asPadState() {
        return this;
    }

    private TimerTask deleteTask;

    public void scheduleDelete() {
        // A fresh Timer is made on each press, and the task runs on that timer's background thread
        // rather than the caller's.
        timer = new Timer();
        deleteTask = new TimerTask() {
            @Override
            public void run() {
                controller.setDeleteMachineEvent(asPadState());
            }
        };
        // The delay is 1000 ms, so a matching hold within one second cancels the handoff below.
        timer.schedule(deleteTask, 1000);
    }

    /**
     * Field initializers run in order, so this state is built first and becomes the root and the
     * starting state.
     */
    public EventState selectListener = new EventState() {
        /**
         * Select the Machine
         */
        EventState.Listener listener = new Listener(PadPressEvent.class) {
            @Override
            public EventDispatcher<Object,PadEvent>.EventState nextState() {
                return deselectListener;
            }

            @Override
            public void onEvent(Object event) {
                onPress((PadEvent) event);
            }

            public boolean isTargetMachine(PadEvent event) {
                // Uses reference equality, so only this exact Machine instance matches.
                return event.getTarget() == machine;
            }

            public void onPress(PadEvent event) {
                machine.selected = true;
                pressSlot = event.getSlot();

                scheduleDelete();
            }

            @Override
            public boolean matches(Object event) {
                // Presses aimed at other machines do not match, and the dispatcher stays in the
                // select state.
                return isTargetMachine((PadEvent) event);
            }
        };
    };

    public EventState deselectListener = new EventState() {
        EventState.Listener listener = new Listener(PadHoldEvent.class) {
            @Override
            public EventDispatcher<Object,PadEvent>.EventState nextState() {
                return selectListener;
            }

            @Override
            public void onEvent(Object event) {
                onHold((PadEvent) event);
            }

            public boolean isSlotMatch(PadEvent event) {
                // Compares the hold's slot with the slot stored at the last press.
                return event.getSlot() == pressSlot;
            }

            public void onHold(PadEvent event) {
                // Cancelling here means the delete task cannot run once the hold arrives first.
                machine.selected = false;
                // Stop the timer and purge it of all upcoming events
                timer.cancel();
                timer.purge();
            }

            @Override
            public boolean matches(Object event) {
                return isSlotMatch((PadEvent) event);
            }
        };
    };
}
