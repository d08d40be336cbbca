package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

/**
 * Waiting state of FxSelector; it reacts only to pad presses.
 */
class SourceHandler extends EventDispatcher<Object, PadEvent>.EventState{
    final FxSelector owner;

    SourceHandler(FxSelector owner){
        // Qualified super call binds this state to the owner's EventDispatcher instance.
        owner.super();
        this.owner = owner;
    }

    // listeners
    Listener sourceTask = new SourceTask(this, PadPressEvent.class);

}
