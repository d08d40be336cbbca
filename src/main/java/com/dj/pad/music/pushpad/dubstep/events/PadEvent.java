/*
 * Carries a pad event's slot, source point, target machine and weight, each read through a getter.
 * The constructor is package-private, so code outside the package creates events through the
 * public subclasses.
 */
package com.dj.pad.music.pushpad.dubstep.events;

import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class PadEvent {

	Point source;
	Machine target;
	int slot;
	float weight;

	PadEvent(int slot, Point source, Machine target, float weight) {
		this.slot = slot;
		this.source = source;
		this.target = target;
		this.weight = weight;
	}

	public Point getSource() {
		return source;
	}

	public Machine getTarget() {
		return target;
	}

	public int getSlot() {
		return slot;
	}

	public float getWeight() {
		return weight;
	}
}
