/*
 * Two-state handling that ties a pad's machine to the sequencer. A PadPressEvent aimed at this
 * machine records the press slot, turns the controller's sequencer lock on, adds the machine's
 * slot to the activated player list and puts the controller into select mode for that slot. The
 * dispatcher then waits for a PadHoldEvent with the recorded slot, which does nothing but return
 * to the select state. The lock and select mode stay set after it.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class SequencerLockController extends PadStateHolder {
    PadView controller;
    long pressSlot = -1;


    public SequencerLockController(PadView controller, Machine machine) {
        this.controller = controller;
        this.machine = machine;
    }

    /**
     * Built before deselectListener, so this state is the root and the starting state.
     */
    public EventState selectListener = new EventState() {
        /**
         * Select the Machine
         */
        EventState.Listener listener = new Listener(PadPressEvent.class) {
            @Override
            public EventState nextState() {
                return deselectListener;
            }

            @Override
            public void onEvent(Object event) {
                onPress((PadEvent) event);
            }

            /**
             * @return true if the target machine matches the instance's machine.
             */
            public boolean isTargetMachine(PadEvent event) {
                return event.getTarget() == machine;
            }

            public void onPress(PadEvent event) {
                // This is the event's slot, used only for matching the later hold, while the calls
                // below use the machine's own slot.
                pressSlot = event.getSlot();

                controller.setLockSequencer(true);

                // The contains check keeps the machine's slot in the activated list at most once
                // across repeated presses.
                if (!controller.getListSequencerPlayersActivated().contains(machine.getSlot())) {
                    controller.getListSequencerPlayersActivated().add(machine.getSlot());
                }

                controller.setSelectMode(true, machine.getSlot());
            }

            @Override
            public boolean matches(Object event) {
                return isTargetMachine((PadEvent) event);
            }
        };
    };

    public EventState deselectListener = new EventState() {
        EventState.Listener listener = new Listener(PadHoldEvent.class) {
            @Override
            public EventState nextState() {
                return selectListener;
            }

            @Override
            public void onEvent(Object event) {
                onHold((PadEvent) event);
            }

            public boolean isSlotMatch(PadEvent event) {
                // Only a hold whose slot equals the last recorded press slot matches, and
                // pressSlot is -1 before any press.
                return event.getSlot() == pressSlot;
            }

            // Left empty, so a matching hold changes only the dispatcher state.
            public void onHold(PadEvent event) {

            }

            @Override
            public boolean matches(Object event) {
                return isSlotMatch((PadEvent) event);
            }
        };
    };
}
