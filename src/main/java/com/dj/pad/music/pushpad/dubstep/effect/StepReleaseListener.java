/*
 * Ends a step press whose slot matches the one recorded at press time: it clears held, calls the
 * machine's stopStep, saves the machines through the owner view and returns to the press state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class StepReleaseListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
	
	final StepReleaseState state;

	StepReleaseListener(StepReleaseState state, Object type) {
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
		if (event.getSlot() == state.controller.lastSlot) {
			return true;
		}
		return false;
	}
	
	public void release(PadEvent event) {
		state.controller.machine.held = false;
		
		state.controller.machine.stopStep();
		
		state.controller.owner.saveMachines();
	}

	@Override
	public boolean matches(Object event) {
		// An argument that is not a PadEvent fails this cast with a ClassCastException.
		return accepts((PadEvent)event);
	}
}
