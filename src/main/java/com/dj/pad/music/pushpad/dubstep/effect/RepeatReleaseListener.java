/*
 * Ends a repeat press on the slot recorded at press time: it clears held, calls the machine's
 * stopRepeat, then saves the machines through the owner view before returning to the press state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class RepeatReleaseListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
	
	final RepeatReleaseState state;

	RepeatReleaseListener(RepeatReleaseState state, Object type) {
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
		// Matching is by slot, not by target, so the release is tied to the pad that made the
		// press.
		if (event.getSlot() == state.controller.lastSlot) {
			return true;
		}
		return false;
	}

	public void release(PadEvent event) {
		state.controller.machine.held = false;
		
		state.controller.machine.stopRepeat();
		
		state.controller.owner.saveMachines();
	}

	@Override
	public boolean matches(Object event) {
		return accepts((PadEvent)event);
	}
}
