/*
 * Keeps the shared state for choosing an effect: the cursor whose audio player gets the choice,
 * the pad, the selected machine and the pressed slot id. A source state and a slot state read and
 * write this state.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

public class FxSelector extends PadStateHolder{

	MTCursor cursor;
	PadView pad;
	int mode;
		
	public FxSelector(PadView pad, MTCursor cursor, Machine source, int mode)
	{
		this.cursor = cursor;
		this.pad = pad;
		this.machine = source;
		this.mode = mode;
	}
	
	
	//last slot id
   long lastSlotId = -1;


    public EventDispatcher<Object, PadEvent>.EventState sourceHandler;
    public EventDispatcher<Object, PadEvent>.EventState slotHandler;




	{
		sourceHandler = new SourceHandler(this);
		slotHandler = new SlotHandler(this);
	}



}
