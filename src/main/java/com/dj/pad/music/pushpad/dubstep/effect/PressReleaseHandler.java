/*
 * Runs press and release behaviour for one machine according to its mode. A PadPressEvent aimed at
 * the machine records the start point and slot. In modes 1–4 it also logs a memory press, marks
 * the machine active and held, stops grouped machines and calls setPlaying(false). The
 * PadHoldEvent with the same slot clears active and held. Modes 1 and 4 always stop playback and
 * log a memory release. Modes 2 and 3 do so only when the touch has moved far enough. startPoint
 * and pressSlot link the two listeners, and every release resets startPoint.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class PressReleaseHandler extends PadStateHolder {

	long pressSlot  = -1;
	Point startPoint = null;
	Point endPoint = null; 
	
	MTCursor cursor;
	PadView controller;
	
	public class PressState extends EventState
	{
	    Listener pressMatcher =  new Listener(PadPressEvent.class)
	    {
	        public boolean matchesShape(PadEvent event)
	        {
	            return event.getTarget() == machine;
	        }

	        public void onPress(PadEvent event)
	        {
	        	// The guard keeps the earliest press point if another press arrives before a
	        	// release has reset startPoint.
	        	if (startPoint == null) {
	        		startPoint = event.getSource();
	        	}
	            pressSlot = event.getSlot(); 
	 
	            // In any other mode a press only records the start point and slot, and the
	            // matching release only resets startPoint.
	            if(machine.mode == 1 || machine.mode == 2 || machine.mode == 3 
	            		|| machine.mode == 4){
	            	controller.addMemoryPress(machine);
	            	machine.active=true;
	            	machine.held = true;
	            	controller.stopGroupedMachines(machine);
	            	machine.setPlaying(false);
	            }
	           
	        }

			@Override
			public EventState nextState() {
				return releaseRoute;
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
	
	public class ReleaseState extends EventState
	{
	    Listener releaseMatcher =  new Listener(PadHoldEvent.class)
	    { 

			public boolean matchesRelease(PadEvent event)
	        {
	            // Comparing slots ties the release to the same touch that pressed the machine.
	            return event.getSlot() == pressSlot ;
	        }

	        public void onRelease(PadEvent event)
	        {
	            if(machine.mode == 1 || machine.mode == 4){
	            	controller.addMemoryRelease(machine);
	            	machine.active=false;
	            	machine.held = false;
	            	machine.stopPlayback();
	            }
	            
	            if(machine.mode == 2 || machine.mode == 3) {
	            	machine.active=false;
	            	machine.held = false;
	            	endPoint = event.getSource();
	            	// playback only stops once the touch has moved more than twice the machine size
	            	if (Point.distance(startPoint,endPoint) > machine.size * 2) {
	            		// With a size of 20 the limit is 40, so a release 30 from the start skips
	            		// both calls while one 50 away makes both.
	            		machine.stopPlayback();
	            		controller.addMemoryRelease(machine);
	            	}
	            }
	            
	            // Clearing startPoint lets the next press record a fresh start point.
	            startPoint = null;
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
				return matchesRelease((PadEvent) event);
			}
	    };
	    
	}
	
	public EventState pressRoute = new PressState();
	public EventState releaseRoute = new ReleaseState();
	
	public PressReleaseHandler(PadView controller,MTCursor cursor,
			Machine machine) {
		this.cursor = cursor;
		this.controller = controller;
		this.machine = machine;
	}
	
}
