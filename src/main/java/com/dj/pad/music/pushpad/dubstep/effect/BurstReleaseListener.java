/*
 * Ends a burst press: it accepts an event only when its slot equals the slot recorded at press
 * time, clears held, saves the machines through the owner view, then returns the dispatcher to the
 * press state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class BurstReleaseListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
	
	final BurstReleaseState state;

	BurstReleaseListener(BurstReleaseState state, Object type) {
		state.super(type);
		this.state = state;
	}

	@Override
	public EventDispatcher<Object, PadEvent>.EventState nextState() {
		return state.controller.pressState;
	}
	
	@Override
	public void onEvent(Object event) {
		release((PadEvent)event);
	}
	

	public boolean accepts(PadEvent event) {
		// The int slot widens to long for this comparison; lastSlot is -1 until a press has been
		// accepted.
		if (event.getSlot() == state.controller.lastSlot) {
			return true;
		}
		return false;
	}

	public void release(PadEvent event) {		
		state.controller.machine.held = false;
		
		state.controller.owner.saveMachines();
	}

	@Override
	public boolean matches(Object event) {
		return accepts((PadEvent)event);
	}
}
