/*
 * Handles a press on the step controller's machine the same way as a repeat press but advances
 * stepCount instead. It stops the track's sound, resets the volume to 100 if a player exists,
 * clears playing, sets held and records the slot for release.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class StepPressListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
	
	final StepPressState state;

	StepPressListener(StepPressState state, Object type) {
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
		
		// stepCount runs from 0 to 10 and wraps: at 10 the increment is skipped and it becomes 0.
		// A value above 10 is left as is.
		if (state.controller.machine.stepCount < 10) {
			state.controller.machine.stepCount++;
			
			up = true;
		}
		
		if (state.controller.machine.stepCount == 10 && !up) {
			state.controller.machine.stepCount = 0;
		}
		
		state.controller.machine.held = true;
		state.controller.lastSlot = event.getSlot();
	}

	@Override
	public boolean matches(Object event) {
		return accepts((PadEvent)event);
	}
}
