package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

/**
 * Fires on a press whose target is the owner's current machine and moves the selector to
 * slotHandler.
 */
class SourceTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final SourceHandler handler;

    SourceTask(SourceHandler hh, Object pe){
        hh.super(pe);
        handler = hh;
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

    public boolean isSameSource(PadEvent pe){
        // Reference comparison, so only the very same machine object matches, not an equal one.
        return pe.getTarget() == handler.owner.machine;
    }

    public void applySource(PadEvent pe){

        // The slot is recorded here so that later release and hold events from other fingers are
        // ignored.
        handler.owner.machine = pe.getTarget();
        handler.owner.lastSlotId = pe.getSlot();
        handler.owner.machine.active = true;
    }

};
