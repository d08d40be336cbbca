/*
 * Ends a pitch gesture when an event arrives on the slot that started it. The machine is marked
 * inactive, its level is left as it was, and control returns to the controller's source state for
 * the next press.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class PitchReleaseTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final PitchSlotHandler handler;

    PitchReleaseTask(PitchSlotHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
    }



    @Override
    public EventDispatcher<Object, PadEvent>.EventState nextState() {
        return handler.owner.sourceHandler;
    }

    @Override
    public void onEvent(Object e) {
        releaseSlot((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSlot((PadEvent) obj);
    }

    //actions

    public boolean isSameSlot(PadEvent event){
        // lastSlotId holds -1 until a press stores a real slot id.
        return event.getSlot() == handler.owner.lastSlotId;
    }

    public void releaseSlot(PadEvent event){

        handler.owner.machine.active = false;

    }

}
