/*
 * The effect trigger's idle state, holding one listener created for PadPressEvent that starts a
 * trigger on the source machine.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class TriggerSourceHandler extends EventDispatcher<Object, PadEvent>.EventState{
    final EffectTrigger owner;

    TriggerSourceHandler(EffectTrigger owner){
        owner.super();
        this.owner = owner;
    }

    // listeners
    Listener sourceTask = new TriggerSourceTask(this, PadPressEvent.class);

}
