/*
 * Ends an effect trigger when an event arrives on the pressed slot. The source machine goes
 * inactive, the pad's fx menu is toggled, and the trigger returns to its source state for the next
 * press.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class TriggerReleaseTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final TriggerSlotHandler handler;

    TriggerReleaseTask(TriggerSlotHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
    }



    @Override
    public EventDispatcher<Object, PadEvent>.EventState nextState() {
        return handler.owner.sourceHandler;
    }

    @Override
    public void onEvent(Object e) {
        releaseEffect((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSlot((PadEvent) obj);
    }

    //actions

    public boolean isSameSlot(PadEvent event){
        // lastSlotId stays -1 until a press stores a slot id.
        return event.getSlot() == handler.owner.lastSlotId;
    }

    public void releaseEffect(PadEvent event){

        handler.owner.source.active = false;
        handler.owner.pad.toggleMenuFx();

    }

}
