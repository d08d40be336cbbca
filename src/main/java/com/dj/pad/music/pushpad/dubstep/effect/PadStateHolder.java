package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

/**
 * Dispatcher keyed by event class, carrying the machine that subclasses compare events against.
 */
public class PadStateHolder extends EventDispatcher<Object,PadEvent> {
	/**
	 * internal reference to the machine for information
	 */
	Machine machine = null;

	/**
	 * @return machine
	 */
	public Machine getMachine() {
		return machine;
	}
}
