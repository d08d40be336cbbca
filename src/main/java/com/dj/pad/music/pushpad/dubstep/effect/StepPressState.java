/*
 * Press state of a PadStepController, with the controller as its enclosing EventDispatcher; its
 * StepPressListener is created with PadPressEvent.class.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class StepPressState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadStepController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new StepPressListener(this, PadPressEvent.class);
	
	StepPressState(PadStepController controller) {
		controller.super();
		this.controller = controller;
	}
}
