/*
 * The pitch controller's state after a press. It holds an update listener created with
 * PadReleaseEvent and a release listener created with PadHoldEvent, and both match only the stored
 * slot.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadReleaseEvent;

class PitchSlotHandler extends EventDispatcher<Object, PadEvent>.EventState{
    final PitchController owner;

    PitchSlotHandler(PitchController owner){
        owner.super();
        this.owner = owner;
    }

    // listeners
    Listener updateTask = new PitchUpdateTask(this, PadReleaseEvent.class);
    Listener releaseTask = new PitchReleaseTask(this, PadHoldEvent.class);

}
