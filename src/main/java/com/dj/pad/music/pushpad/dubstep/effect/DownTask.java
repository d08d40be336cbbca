/*
 * Handles a press on the controller's own machine. It matches only events whose target is that
 * machine while its pressCount is above zero, then stores the press point and slot on the
 * controller. For modes 1 to 4 it also marks the machine held and active, stops grouped machines
 * and pauses playback. nextState returns the controller's upObserver, so a release is handled
 * next.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;

class DownTask extends EventDispatcher<Object, PadEvent>.EventState.Listener {

	DownTask(DownListener state, Object filter) {
		state.super(filter);
		this.downListener = state;
	}

	final DownListener downListener;

	@Override
	public EventDispatcher<Object, PadEvent>.EventState nextState() {
		return downListener.controller.upObserver;
	}


	@Override
	public void onEvent(Object event) {
		onPress((PadEvent) event);
	}


	@Override
	public boolean matches(Object event) {
		return isPressMatch((PadEvent) event);
	}

	public boolean isPressMatch(PadEvent event) {
		if (event.getTarget() == downListener.controller.machine) {
			if (downListener.controller.machine.pressCount > 0)
				return true;

		}
		return false;
	}

	public void onPress(PadEvent event) {
		downListener.controller.pressPoint = event.getSource();
		// UpTask accepts a release only when its slot equals this stored slot.
		downListener.controller.pressSlot = event.getSlot();

		// For other modes the press point and slot are still saved, but the machine is left
		// unchanged.
		if (downListener.controller.machine.mode == 1
				|| downListener.controller.machine.mode == 2
				|| downListener.controller.machine.mode == 3
				|| downListener.controller.machine.mode == 4) {
			downListener.controller.padManager
					.recordPressed(downListener.controller.machine);
			downListener.controller.machine.held = true;
			downListener.controller.machine.active = true;
			downListener.controller.padManager
					.stopGroupedMachines(downListener.controller.machine);
			downListener.controller.machine.setPlaying(false);
		}
	}
}
