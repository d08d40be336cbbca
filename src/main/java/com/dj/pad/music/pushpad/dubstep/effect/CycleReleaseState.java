/*
 * Release state of a PadCycleController, entered after an accepted press; its CycleReleaseListener
 * is created with PadHoldEvent.class.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;

class CycleReleaseState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadCycleController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new CycleReleaseListener(this, PadHoldEvent.class);
	
	CycleReleaseState(PadCycleController controller) {
		controller.super();
		this.controller = controller;
	}
}
