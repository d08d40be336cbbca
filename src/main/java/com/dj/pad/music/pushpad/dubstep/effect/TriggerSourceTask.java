package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

/**
 * A press on the trigger's own source records its point, slot and weight and moves to slotHandler.
 */
class TriggerSourceTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final TriggerSourceHandler handler;

    TriggerSourceTask(TriggerSourceHandler hh, Object pe){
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
        // Reference comparison against source; if source is null, only an event whose target is
        // null matches.
        return pe.getTarget() == handler.owner.source;
    }

    public void applySource(PadEvent pe){

        handler.owner.source = pe.getTarget();
        handler.owner.currentEvent = pe.getSource();
        handler.owner.lastSlotId = pe.getSlot();
        handler.owner.value = pe.getWeight();
        // Set last, after the reassignment of source to the event's target.
        handler.owner.source.active = true;
    }

};
