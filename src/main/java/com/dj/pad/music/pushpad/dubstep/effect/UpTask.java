/*
 * Ends the hold begun by DownTask. It matches any event whose slot equals the controller's stored
 * pressSlot, then acts by machine mode. nextState returns downObserver, so the next press can be
 * taken. Modes 1 and 4 always record the release and stop playback. Modes 2 and 3 always clear
 * held and active, but the machine keeps playing unless the pointer moved far enough.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.model.Point;

class UpTask extends EventDispatcher<Object, PadEvent>.EventState.Listener {

	UpTask(UpListener state, Object filter) {
		state.super(filter);
		this.upListener = state;
	}

	final UpListener upListener;

	@Override
	public EventDispatcher<Object, PadEvent>.EventState nextState() {
		return upListener.controller.downObserver;
	}


	@Override
	public void onEvent(Object event) {
		onRelease((PadEvent) event);
	}


	@Override
	public boolean matches(Object event) {
		return isReleaseMatch((PadEvent) event);
	}

	public boolean isReleaseMatch(PadEvent event) {
		return event.getSlot() == upListener.controller.pressSlot;
	}


	public void onRelease(PadEvent event) {

		// Modes outside 1 to 4 leave the machine untouched on release.
		if (upListener.controller.machine.mode == 1
				|| upListener.controller.machine.mode == 4) {
			upListener.controller.padManager
					.recordReleased(upListener.controller.machine);
			upListener.controller.machine.held = false;
			upListener.controller.machine.active = false;
			upListener.controller.machine.stopPlayback();
		}

		// modes 2 and 3 only stop when the release point is more than twice the radius away from the press point
		if (upListener.controller.machine.mode == 2
				|| upListener.controller.machine.mode == 3) {
			upListener.controller.machine.held = false;
			upListener.controller.machine.active = false;
			// Kept on the controller, next to pressPoint.
			upListener.controller.releasePoint = event.getSource();
			// With size 10 the limit is 20: a release 25 away stops playback and records it, while
			// one 15 away does neither.
			if (Point
					.distance(upListener.controller.pressPoint,
							upListener.controller.releasePoint) > 2 * upListener.controller.machine.size) {
				upListener.controller.machine.stopPlayback();
				upListener.controller.padManager
						.recordReleased(upListener.controller.machine);
			}
		}

	}
}
