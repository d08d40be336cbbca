package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;

/**
 * Waiting-for-release state of the repeat controller; its listener reacts to PadHoldEvent.
 */
class RepeatReleaseState extends StateMachine<Object, PadEvent>.EventState {
	
	final PadRepeatController controller;
	
	StateMachine<Object, PadEvent>.EventState.Listener listener = new RepeatReleaseListener(this, PadHoldEvent.class);
	
	RepeatReleaseState(PadRepeatController controller) {
		controller.super();
		this.controller = controller;
	}
}
