/*
 * Tracks a press followed by a release on one machine and, on release, stores this handler in the
 * first empty one of the controller's two move-machine slots. The press listener matches a
 * PadPressEvent aimed at the machine, marks the machine held and records the event's slot. The
 * release listener then matches a PadHoldEvent with that same slot. Each listener's nextState
 * names the other route, so the two states alternate, and pressSlot is the state they share.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class MoveMachineHandler extends PadStateHolder {

	/**
	 * Stays -1 until the first press, so before any press the release listener matches only an
	 * event whose slot is -1.
	 */
	long pressSlot = -1;

	PadView controller;
	
	public class PressState extends EventState
	{
	    Listener pressMatcher =  new Listener(PadPressEvent.class)
	    { 
	        public boolean matchesShape(PadEvent event)
	        {
	            return event.getTarget() == machine;
	        }

	        public void onPressed(PadEvent event)
	        {
	        	machine.held = true;
	        	// Recording the slot lets the release listener accept only the touch that started
	        	// this press.
	        	pressSlot = event.getSlot();
	        }

			@Override
			public EventState nextState() {
				return releaseRoute;
			}

			@Override
			public void onEvent(Object event) {
				onPressed((PadEvent) event);
			}

			@Override
			public boolean matches(Object event) {
				return matchesShape((PadEvent) event);
			}
	    };

	}
	
	public class ReleaseState extends EventState
	{
	    Listener releaseMatcher =  new Listener(PadHoldEvent.class)
	    { 

			public boolean matchesPressSlot(PadEvent event)
	        {
	            return event.getSlot() == pressSlot;
	        }

	        public void onRelease(PadEvent event)
	        {
	        	// the first released machine fills slot 1, the next one slot 2
	        	if (controller.getMoveMachineEvent1() == null) {
	        		// If both slots are already filled, release changes nothing, and the machine
	        		// stays held because no listener here clears that flag.
	        		controller.setMoveMachineEvent1(getHandler());
	        	}else if (controller.getMoveMachineEvent1() != null && controller.getMoveMachineEvent2() == null) {
	        		controller.setMoveMachineEvent2(getHandler());
	        	}
	        }

			@Override
			public EventState nextState() {
				return pressRoute;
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
	public EventState releaseRoute = new ReleaseState();
	/**
	 * Returns the outer handler, because inside the anonymous listener `this` would refer to the
	 * listener itself.
	 */
	public PadStateHolder getHandler(){
		return this;
	}
	
	
	
	public MoveMachineHandler(PadView controller, Machine machine)
	{
		this.controller = controller;
		this.machine = machine;
	}

}
