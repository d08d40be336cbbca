/*
 * Binds one Machine and its PadView to the cycle press and release states. lastSlot is set on
 * press and read on release, so both listeners share it through this controller.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class PadCycleController extends PadStateHolder {
	
	long lastSlot = -1;

	public EventDispatcher<Object, PadEvent>.EventState pressState = new CyclePressState(this);
	
	public EventDispatcher<Object, PadEvent>.EventState releaseState = new CycleReleaseState(this);
	
	PadView owner;
	
	public PadCycleController(PadView owner, Machine target) {
		this.owner = owner;
		this.machine = target;
	}
}
