/*
 * Press state of a PadBurstController. Its listener field is built before controller is assigned,
 * so the listener only keeps this state and reads controller when an event arrives.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class BurstPressState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadBurstController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new BurstPressListener(this, PadPressEvent.class);
	
	BurstPressState(PadBurstController controller) {
		controller.super();
		this.controller = controller;
	}
}
