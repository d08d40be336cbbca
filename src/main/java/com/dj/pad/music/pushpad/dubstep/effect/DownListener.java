package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class DownListener extends StateMachine<Object, PadEvent>.EventState {

	DownListener(PadController controller) {
		// Qualified super call because EventState is an inner class of StateMachine, so it must be
		// bound to this controller's outer instance.
		controller.super();
		this.controller = controller;
	}

	final PadController controller;

	/**
	 * Only PadPressEvent instances are passed as the filter for the down state.
	 */
	StateMachine<Object, PadEvent>.EventState.Listener handler = new DownTask(this, PadPressEvent.class);
}
