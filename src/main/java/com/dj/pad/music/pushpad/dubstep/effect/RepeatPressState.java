/*
 * Press state of a PadRepeatController, using the controller as its enclosing EventDispatcher; its
 * RepeatPressListener is created with PadPressEvent.class and leads to the release state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;

class RepeatPressState extends EventDispatcher<Object, PadEvent>.EventState {
	
	final PadRepeatController controller;
	
	EventDispatcher<Object, PadEvent>.EventState.Listener listener = new RepeatPressListener(this, PadPressEvent.class);
	
	RepeatPressState(PadRepeatController controller) {
		controller.super();
		this.controller = controller;
	}

}
