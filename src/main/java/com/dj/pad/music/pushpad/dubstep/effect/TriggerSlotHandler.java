/*
 * The effect trigger's state after a press. It holds an update listener created with
 * PadReleaseEvent and a release listener created with PadHoldEvent, and each matches only the
 * stored slot.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadReleaseEvent;

class TriggerSlotHandler extends EventDispatcher<Object, PadEvent>.EventState{
    final EffectTrigger owner;

    TriggerSlotHandler(EffectTrigger owner){
        owner.super();
        this.owner = owner;
    }

    // listeners
    Listener updateTask = new TriggerUpdateTask(this, PadReleaseEvent.class);
    Listener releaseTask = new TriggerReleaseTask(this, PadHoldEvent.class);

}
