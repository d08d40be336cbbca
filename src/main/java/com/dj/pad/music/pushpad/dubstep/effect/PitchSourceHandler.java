/*
 * The pitch controller's idle state, with one listener created for PadPressEvent that begins a
 * pitch gesture and then passes control to the slot state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class PitchSourceHandler extends EventDispatcher<Object, PadEvent>.EventState{
    final PitchController owner;

    PitchSourceHandler(PitchController owner){
        owner.super();
        this.owner = owner;
    }

    // listeners
    Listener sourceTask = new PitchSourceTask(this, PadPressEvent.class);

}
