/*
 * Starts and stops one machine's playback from a touch on it. A press decides what happens by
 * mode. Later PadReleaseEvents and a final PadHoldEvent are accepted only when their slot matches
 * the press slot. DragState holds two listeners: dragMatcher keeps the handler in releaseRoute,
 * and releaseMatcher returns it to pressRoute. With playMode 0 the machine is cast to CueScheduler
 * and driven through its looping flag and start/stop; any other playMode uses setPlaying and
 * stopPlayback. checkDragDistance stops playback once the touch moves more than five times the
 * machine's size from startPoint.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadReleaseEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.CueScheduler;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class ShapeTouchHandler extends PadStateHolder {

	long pressSlot = -1;
	Point startPoint = null;
	Point endPoint = null;

	MTCursor cursor;
	PadView controller;

	public class PressState extends EventState {
		Listener pressMatcher = new Listener(PadPressEvent.class) {
			public boolean matchesShape(PadEvent event) {
				return event.getTarget() == machine;
			}

			@Override
			public EventState nextState() {
				return releaseRoute;
			}

			public void onPress(PadEvent event) {
				if (startPoint == null) {
					startPoint = event.getSource();
				}
				pressSlot = event.getSlot();

				// Only a pad built on a sample becomes the last pressed shape; otherwise the
				// controller's last pressed shape is set to null.
				if (machine.pressCount > 0) {
					controller.setLastPressedShape(machine);
				} else {
					controller.setLastPressedShape(null);
				}

				// In modes 1, 2 and 4 each press sets active and stops grouped machines before the
				// playback call. With playMode 0 the machine must be a CueScheduler or the cast
				// throws ClassCastException.
				if (machine.mode == 1
						|| machine.mode == 2
						|| machine.mode == 4) {
					machine.active = true;
				
					controller.stopGroupedMachines(machine);
					if (machine.playMode != 0) {
						machine.setPlaying(false);
					} else {
						((CueScheduler)machine).looping = true;
						((CueScheduler)machine).start();
					}
				} else if (machine.mode == 3) {
					// mode 3 toggles the machine on each press
					machine.active = !machine.active;
					// The test reads the flag after it has been flipped, so a machine that was
					// inactive starts and one that was active stops.
					if (machine.active) {
						controller.stopGroupedMachines(machine);
						if (machine.playMode != 0) {
							machine.setPlaying(true);
						} else {
							((CueScheduler)machine).looping = true;
							((CueScheduler)machine).start();
						}
					} else {
						if (machine.playMode == 0) {
							((CueScheduler)machine).looping = false;
							((CueScheduler)machine).stop();
						} else {
							machine.stopPlayback();
						}
					}
				}
			}

			@Override
			public void onEvent(Object event) {
				onPress((PadEvent) event);
			}

			@Override
			public boolean matches(Object event) {
				return matchesShape((PadEvent) event);
			}

		};

	}

	/**
	 * Measures from the press's startPoint and leaves active unchanged. With a size of 10 the
	 * limit is 50, so a touch 60 away stops playback and one 40 away does nothing.
	 */
	final void checkDragDistance(PadEvent event) {
		endPoint = event.getSource();

		if (Point.distance(startPoint, endPoint) > machine.size * 5) {
			if (machine.playMode == 0) {
				((CueScheduler)machine).looping = false;
				((CueScheduler)machine).stop();
			} else {
				machine.stopPlayback();
			}
		}
	}

	public class DragState extends EventState {
		/**
		 * Only mode 2 acts on these events. In other modes matching drag events have no effect,
		 * and nextState keeps the handler waiting for the release.
		 */
		Listener dragMatcher = new Listener(PadReleaseEvent.class) {
			@Override
			public EventState nextState() {
				return releaseRoute;
			}

			public void onDrag(PadEvent event) {
				if (machine.mode == 2) {
					checkDragDistance(event);
				}
			}

			public boolean matchesPressSlot(PadEvent event) {
				return event.getSlot() == pressSlot;
			}

			@Override
			public void onEvent(Object event) {
				onDrag((PadEvent) event);
			}

			@Override
			public boolean matches(Object event) {
				return matchesPressSlot((PadEvent) event);
			}
		};

		Listener releaseMatcher = new Listener(PadHoldEvent.class) {
			@Override
			public EventState nextState() {
				return pressRoute;
			}

			// Mode 3 does nothing here apart from resetting startPoint, since its toggle happens
			// on press.
			public void onRelease(PadEvent event) {
				if (machine.mode == 1
						|| machine.mode == 4) {

					machine.active = false;
					if (machine.playMode == 0) {
						((CueScheduler)machine).looping = false;
						((CueScheduler)machine).stop();
					} else {
						machine.stopPlayback();
					}

				} else if (machine.mode == 2) {
					// For mode 2, releasing clears looping under playMode 0 either way, but only
					// stops playback when the final point is beyond the drag limit.
					machine.active = false;
					if (machine.playMode == 0) {
						((CueScheduler)machine).looping = false;
					}
					checkDragDistance(event);
				}

				// Clearing startPoint lets the next press record a new origin for
				// checkDragDistance.
				startPoint = null;
			}

			public boolean matchesPressSlot(PadEvent event) {
				return event.getSlot() == pressSlot;
			}

			@Override
			public void onEvent(Object event) {
				onRelease((PadEvent) event);
			}

			@Override
			public boolean matches(Object event) {
				return matchesPressSlot((PadEvent) event);
			}
		};
	}

	public EventState pressRoute = new PressState();
	/**
	 * The release route is a DragState, so events after a press go to either its drag listener or
	 * its release listener.
	 */
	public EventState releaseRoute = new DragState();

	public ShapeTouchHandler(PadView controller, MTCursor cursor,
			Machine machine) {
		this.cursor = cursor;
		this.controller = controller;
		this.machine = machine;
	}

}
