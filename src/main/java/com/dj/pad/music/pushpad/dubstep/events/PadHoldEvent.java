/*
 * PadEvent subtype that the release listeners are created with; it adds nothing beyond the shared
 * fields.
 */
package com.dj.pad.music.pushpad.dubstep.events;

import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class PadHoldEvent extends PadEvent {
	public PadHoldEvent(int slot, Point source, Machine target, float weight) {
		super(slot, source, target, weight);
	}
}
