/*
 * The effect selector's state after a press. It holds a select listener created with
 * PadReleaseEvent and a release listener created with PadHoldEvent, and both match only the stored
 * slot.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadReleaseEvent;

class SlotHandler extends EventDispatcher<Object, PadEvent>.EventState{
    final FxSelector owner;

    SlotHandler(FxSelector owner){
        owner.super();
        this.owner = owner;
    }

    // listeners
    Listener selectTask = new SelectTask(this, PadReleaseEvent.class);
    Listener releaseTask = new ReleaseTask(this, PadHoldEvent.class);


}
