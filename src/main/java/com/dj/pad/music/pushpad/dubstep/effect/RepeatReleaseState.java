/*
 * Release state of a PadRepeatController, entered after a press; its RepeatReleaseListener is
 * created with PadHoldEvent.class and returns control to the press state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;

class RepeatReleaseState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadRepeatController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new RepeatReleaseListener(this, PadHoldEvent.class);
	
	RepeatReleaseState(PadRepeatController controller) {
		controller.super();
		this.controller = controller;
	}
}
