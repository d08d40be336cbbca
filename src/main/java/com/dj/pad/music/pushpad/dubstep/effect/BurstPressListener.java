/*
 * Handles a press on the burst controller's own machine: it silences the machine's track, steps
 * burstCount through 0 to 3 and back to 0, marks the machine held and records the pad slot. The
 * release listener later matches that recorded slot, and nextState hands the dispatcher over to
 * the release state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class BurstPressListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
	
	final BurstPressState state;
	
	BurstPressListener(BurstPressState state, Object type) {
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
	
	public boolean accepts(PadEvent event) {
		if (event.getTarget() == state.controller.machine) {
			return true;
		}
		return false;
	}

	public void press(PadEvent event) {
		
		state.controller.owner.getSoundManager().stopSound(state.controller.machine.track.getSoundId());
		
		if (state.controller.machine.track.getPlayer() != null) {
			state.controller.machine.track.setVolume(100);
		}
		state.controller.machine.playing = false;
		
		boolean up = false;
		// Trace: 0 becomes 1, 1 becomes 2, 2 becomes 3; at 3 the increment is skipped, up stays
		// false and the check below wraps it to 0. A value above 3 is left unchanged.
		if (state.controller.machine.burstCount < 3) {
			state.controller.machine.burstCount++;
			
			up = true;
		}
		
		if (state.controller.machine.burstCount == 3 && !up) {
			state.controller.machine.burstCount = 0;
		}
		
		state.controller.machine.held = true;
		state.controller.lastSlot = event.getSlot();
	}

	@Override
	public boolean matches(Object event) {
		return accepts((PadEvent)event);
	}
}
