/*
 * Release-side state bound to a PadController; its UpTask listener is created with
 * PadHoldEvent.class as its filter.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;

class UpListener extends EventDispatcher<Object, PadEvent>.EventState {

	UpListener(PadController controller) {
		controller.super();
		this.controller = controller;
	}

	final PadController controller;

	EventDispatcher<Object, PadEvent>.EventState.Listener handler = new UpTask(this, PadHoldEvent.class);
}
