/*
 * PadEvent subtype that the press listeners are created with; it only forwards its arguments to
 * PadEvent.
 */
package com.dj.pad.music.pushpad.dubstep.events;

import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class PadPressEvent extends PadEvent {
	public PadPressEvent(int slot, Point source, Machine target, float weight)  {
		super(slot, source, target, weight);
	}
}
