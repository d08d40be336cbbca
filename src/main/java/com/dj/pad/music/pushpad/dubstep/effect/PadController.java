/*
 * Holds the gesture state that DownTask writes and UpTask reads, and the two states they hand
 * control between.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class PadController extends PadStateHolder {

	MTCursor cursor;
	PadView padManager;

	/**
	 * Stays -1 until a press is handled.
	 */
	long pressSlot = -1;

	Point pressPoint = null;
	Point releasePoint = null;

	/**
	 * Field initialisers run before the constructor body, so both states are built while machine
	 * is still unset; the handlers read it only at event time.
	 */
	public EventDispatcher<Object, PadEvent>.EventState downObserver = new DownListener(this);
	public EventDispatcher<Object, PadEvent>.EventState upObserver = new UpListener(this);

	public PadController(PadView padManager, MTCursor cursor, Machine machine) {
		this.cursor = cursor;
		this.padManager = padManager;
		this.machine = machine;
	}
}
