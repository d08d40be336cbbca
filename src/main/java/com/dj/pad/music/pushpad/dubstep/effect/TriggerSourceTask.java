/*
 * Starts an effect trigger when a press targets the trigger's source machine. It records the touch
 * point, slot id and weight on the owner, and marks the source active before the slot state takes
 * over.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class TriggerSourceTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final TriggerSourceHandler handler;

    TriggerSourceTask(TriggerSourceHandler handler, Object type){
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
        // This is a reference comparison against the Machine given to the EffectTrigger
        // constructor.
        return event.getTarget() == handler.owner.source;
    }

    public void applySource(PadEvent event){

        handler.owner.source = event.getTarget();
        handler.owner.lastPoint = event.getSource();
        // Later events in the slot state must carry this id to be handled.
        handler.owner.lastSlotId = event.getSlot();
        handler.owner.value = event.getWeight();
        handler.owner.source.active = true;
    }

}
