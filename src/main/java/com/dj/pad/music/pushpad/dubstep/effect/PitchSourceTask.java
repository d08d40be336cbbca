/*
 * Starts pitch control when a press targets the controller's own machine. It marks the machine
 * active, stores the slot, turns the touch x over the machine size into a level, and reports that
 * level according to mode.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class PitchSourceTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final PitchSourceHandler handler;

    PitchSourceTask(PitchSourceHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
    }

    @Override
    public EventDispatcher<Object, PadEvent>.EventState nextState() {
        return handler.owner.slotHandler;
    }

    @Override
    public void onEvent(Object e) {
        applyPitch((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSource((PadEvent)obj);
    }

    //actions

    public boolean isSameSource(PadEvent event){
        return event.getTarget() == handler.owner.machine;
    }

    public void applyPitch(PadEvent event){
        handler.owner.machine.active = true;
        // The slot state's listeners accept only later events that carry this id.
        handler.owner.lastSlotId = event.getSlot();

        handler.owner.machine.level = handler.owner.computePitch(event.getSource(), handler.owner.machine.size);
        int value = (int)(100*handler.owner.machine.level);
        // In mode 1 the value goes out before the clamp. With x 8 and size 100 the level is 0.08,
        // so 8 is sent, then the level becomes 0 and fx off follows.
        if(handler.owner.mode == 1){
            handler.owner.notifyFxValue(value);
            if(handler.owner.machine.level < 0.1f) {
                handler.owner.machine.level = 0.0f;
                handler.owner.notifyFxOff();
            }
        }
        // In mode 2 a level of 0.48 first sends 48, then snaps to 0.5 and sends 50. Any mode other
        // than 1 or 2 only updates the level.
        if(handler.owner.mode == 2) {
            handler.owner.pad.setPitchToAll(value);
            if(handler.owner.machine.level > 0.45f && handler.owner.machine.level < 0.55f){
                handler.owner.machine.level = 0.5f;
                handler.owner.pad.setPitchToAll(50f);
            }
        }


    }

}
