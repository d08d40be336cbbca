/*
 * Release state of a PadStepController, entered after a press; its StepReleaseListener is created
 * with PadHoldEvent.class and leads back to the press state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;

class StepReleaseState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadStepController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new StepReleaseListener(this, PadHoldEvent.class);
	
	StepReleaseState(PadStepController controller) {
		controller.super();
		this.controller = controller;
	}

}
