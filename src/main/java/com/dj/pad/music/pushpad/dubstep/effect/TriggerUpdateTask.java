/*
 * Refreshes the trigger's last touch point and weight from each event on the pressed slot. It
 * changes neither the active flag nor the slot id.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.model.Point;

class TriggerUpdateTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final TriggerSlotHandler handler;

    TriggerUpdateTask(TriggerSlotHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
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

    public boolean isSameSlot(PadEvent event){
        return event.getSlot() == handler.owner.lastSlotId;
    }

    public void updateEffect(PadEvent event){

        Point norm = event.getSource();

        // Both values are overwritten rather than added up, so only the latest point and weight
        // are kept.
        handler.owner.lastPoint = norm;
        handler.owner.value = event.getWeight();

    }

}
