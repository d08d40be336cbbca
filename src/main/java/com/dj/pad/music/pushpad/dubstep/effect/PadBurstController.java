/*
 * Binds one Machine and its owning PadView to a press state and a release state for burst presses.
 * Both states are created by field initializers before the constructor body assigns owner and
 * machine.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class PadBurstController extends PadStateHolder {
	
	long lastSlot = -1;
	
	public EventDispatcher<Object, PadEvent>.EventState pressState = new BurstPressState(this);
	
	public EventDispatcher<Object, PadEvent>.EventState releaseState = new BurstReleaseState(this);
	
	PadView owner;
	
	public PadBurstController(PadView owner, Machine target) {
		this.owner = owner;
		this.machine = target;
	}
}
