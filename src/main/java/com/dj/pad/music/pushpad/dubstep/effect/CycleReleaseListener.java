/*
 * Ends a cycle press: it matches only the slot stored by CyclePressListener, clears held, asks the
 * owner view to save the machines and hands control back to the press state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class CycleReleaseListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
	
	final CycleReleaseState state;

	CycleReleaseListener(CycleReleaseState state, Object type) {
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
		// lastSlot starts at -1, so before any press only an event with slot -1 matches.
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
