/*
 * Press state of a PadCycleController, with the controller as its enclosing EventDispatcher; its
 * listener is a CyclePressListener created with PadPressEvent.class.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class CyclePressState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadCycleController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new CyclePressListener(this, PadPressEvent.class);
	
	CyclePressState(PadCycleController controller) {
		controller.super();
		this.controller = controller;
	}
}
