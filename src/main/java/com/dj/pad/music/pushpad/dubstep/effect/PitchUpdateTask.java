/*
 * Recomputes the pitch level from each event on the pressed slot and reports it the same way the
 * press did. The controller stays in its slot state, and the active flag and slot id keep the
 * values the press gave them.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class PitchUpdateTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final PitchSlotHandler handler;

    PitchUpdateTask(PitchSlotHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
    }



    @Override
    public EventDispatcher<Object, PadEvent>.EventState nextState() {
        return handler.owner.slotHandler;
    }

    @Override
    public void onEvent(Object e) {
        updatePitch((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSlot((PadEvent) obj);
    }

    //actions

    public boolean isSameSlot(PadEvent event){
        return event.getSlot() == handler.owner.lastSlotId;
    }

    public void updatePitch(PadEvent event){
        handler.owner.machine.level = handler.owner.computePitch(event.getSource(), handler.owner.machine.size);
        // The cast drops the fraction, so 0.999 gives 99. The value is not limited to 0 to 100; it
        // follows x/size directly.
        int value = (int)(100*handler.owner.machine.level);
        if(handler.owner.mode == 1) {
            handler.owner.notifyFxValue(value);
            // Levels under 0.1 count as off: 0.05 sends 5, then sets the level to 0 and sends fx
            // off.
            if(handler.owner.machine.level < 0.1f) {
                handler.owner.machine.level = 0.0f;
                handler.owner.notifyFxOff();
            }

        }
        if(handler.owner.mode == 2) {
            handler.owner.pad.setPitchToAll(value);
            // The bounds are exclusive, so 0.45 stays as it is, while 0.52 sends 52 and then 50.
            if(handler.owner.machine.level > 0.45f && handler.owner.machine.level < 0.55f){
                handler.owner.machine.level = 0.5f;
                handler.owner.pad.setPitchToAll(50f);
            }
        }

    }

}
