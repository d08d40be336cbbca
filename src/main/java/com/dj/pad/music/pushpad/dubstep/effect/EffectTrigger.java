/*
 * Holds what an effect trigger's press, release and hold listeners share: the pad, the source
 * machine, the slot id of the current press, and the last touch point and weight. Each instance
 * builds its own pair of states.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

public class EffectTrigger extends PadStateHolder{
	//the pad
	PadView pad;
	//last weight
	float value;
		
	Machine source = null;
	
	//last slot id
	long lastSlotId = -1;
	long lastTriggerId = -1;
	/**
	 * Never read.
	 */
	final int holdLimit = 1000;

	Point lastPoint = null;


    public EventDispatcher<Object, PadEvent>.EventState sourceHandler;
    public EventDispatcher<Object, PadEvent>.EventState slotHandler;






	{
		// This runs before the constructor body, so pad and source are still unset here and the
		// handler constructors must not read them.
		sourceHandler = new TriggerSourceHandler(this);
		slotHandler = new TriggerSlotHandler(this);
	}

	
	public EffectTrigger(PadView currentPad, Machine audioSource)
	{
		pad = currentPad;
		source = audioSource;
	}

	
	

}
