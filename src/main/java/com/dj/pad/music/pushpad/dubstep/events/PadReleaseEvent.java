package com.dj.pad.music.pushpad.dubstep.events;

import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

/**
 * Release event type; the release listeners are registered for PadHoldEvent, not this
 * one.
 */
public class PadReleaseEvent extends PadEvent {
	public PadReleaseEvent(int slot, Point source, Machine target, float weight) {
		super(slot, source, target, weight);
	}
}
