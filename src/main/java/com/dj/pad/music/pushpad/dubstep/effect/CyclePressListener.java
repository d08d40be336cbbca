/*
 * Handles a press on the cycle controller's machine while its pressCount is positive: it resets
 * the press, steps pressStep through 0, 1, 2, 3 and back to 0, marks the machine held and records
 * the slot for the release listener. nextState then moves the dispatcher to the release state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class CyclePressListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
	
	final CyclePressState state;

	CyclePressListener(CyclePressState state, Object type) {
		state.super(type);
		this.state = state;
	}

	@Override
	public EventDispatcher<Object, PadEvent>.EventState nextState() {
		return state.controller.releaseState;
	}

	@Override
	public void onEvent(Object event) {
		press((PadEvent)event);
	}
	
	/**
	 * Only presses on this controller's machine count, and only while its pressCount is above
	 * zero.
	 */
	public boolean accepts(PadEvent event) {
		if (event.getTarget() == state.controller.machine && state.controller.machine.pressCount > 0) {
			return true;
		}
		return false;
	}

	public void press(PadEvent event) {
		
		state.controller.machine.resetPress();
		
		boolean up = false;
		
		// The up flag keeps the next check from advancing a value that was just set, so 1 becomes
		// 2, not 3. Any value outside 0 to 3 falls through to the reset below.
		if (state.controller.machine.pressStep == 0) {
			state.controller.machine.pressStep = 1;
			
			up = true;
		}
		
		if (state.controller.machine.pressStep == 1 && !up) {
			state.controller.machine.pressStep = 2;
			
			up = true;
		}
		
		if (state.controller.machine.pressStep == 2 && !up) {
			state.controller.machine.pressStep = 3;
			
			up = true;
		}
		
		if (state.controller.machine.pressStep == 3 && !up) {
			state.controller.machine.pressStep = 0;
		}
		
		if (!up) {
			state.controller.machine.pressStep = 0;
		}
		
		state.controller.machine.held = true;
		state.controller.lastSlot = event.getSlot();
	}

	@Override
	public boolean matches(Object event) {
		return accepts((PadEvent)event);
	}
}
