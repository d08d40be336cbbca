/*
 * Starts an effect choice when a press targets the selector's current machine. The machine is
 * marked active and the slot id is stored, and then control passes to the selector's slot state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class SourceTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final SourceHandler handler;

    SourceTask(SourceHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
    }

    @Override
    public EventDispatcher<Object, PadEvent>.EventState nextState() {
        return handler.owner.slotHandler;
    }

    @Override
    public void onEvent(Object e) {
        applySource((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSource((PadEvent)obj);
    }

    //actions

    public boolean isSameSource(PadEvent event){
        // This is a reference comparison, so only the exact Machine instance passed to FxSelector
        // matches.
        return event.getTarget() == handler.owner.machine;
    }

    public void applySource(PadEvent event){

        handler.owner.machine = event.getTarget();
        // The select and release listeners handle only events that carry this id.
        handler.owner.lastSlotId = event.getSlot();
        handler.owner.machine.active = true;
    }

}
