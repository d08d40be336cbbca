package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.model.Point;

/**
 * With no nextState override here, the next state is whatever the base Listener supplies.
 */
class TriggerUpdateTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final TriggerSlotHandler handler;

    TriggerUpdateTask(TriggerSlotHandler hh, Object pe){
        hh.super(pe);
        handler = hh;
    }



    @Override
    public void onEvent(Object e) {
        updateEffect((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSlot((PadEvent) obj);
    }

    //actions

    public boolean isSameSlot(PadEvent pe){
        return pe.getSlot() == handler.owner.lastSlotId;
    }

    public void updateEffect(PadEvent pe){

        Point norm = pe.getSource();

        // Its return value is not kept, so the call matters only through what it does to its
        // arguments.
        Point.delta(norm, handler.owner.currentEvent);
        float curWeight = pe.getWeight();
        float lastWeight = handler.owner.value;

        // The new point and weight become the baseline for the next update.
        handler.owner.currentEvent = norm;
        handler.owner.value = pe.getWeight();

    }

};
