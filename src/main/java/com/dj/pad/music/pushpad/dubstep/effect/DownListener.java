package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class DownListener extends EventDispatcher<Object, PadEvent>.EventState {

	DownListener(PadController controller) {
		// Qualified super call because EventState is an inner class of EventDispatcher, so it must be
		// bound to this controller's outer instance.
		controller.super();
		this.controller = controller;
	}

	final PadController controller;

	/**
	 * Only PadPressEvent instances are passed as the filter for the down state.
	 */
	EventDispatcher<Object, PadEvent>.EventState.Listener handler = new DownTask(this, PadPressEvent.class);
}
