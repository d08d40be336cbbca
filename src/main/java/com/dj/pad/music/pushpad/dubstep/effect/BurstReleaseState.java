/*
 * Release state of a PadBurstController, entered after a press; its BurstReleaseListener is
 * created with PadHoldEvent.class, not PadReleaseEvent.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;

class BurstReleaseState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadBurstController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new BurstReleaseListener(this, PadHoldEvent.class);
	
	BurstReleaseState(PadBurstController controller) {
		controller.super();
		this.controller = controller;
	}

}
