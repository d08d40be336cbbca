package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

/**
 * Maps a touch position along the machine to a level and sends it either as an effect value or as
 * a pitch for all pads, depending on mode.
 */
public class PitchController extends PadStateHolder{

	MTCursor cursor;
	PadView pad;
	int mode; //fx value mode = 1, pitch for all pads mode = 2
	
	public PitchController(PadView pad, MTCursor cursor, Machine source, int mode)
	{
		this.cursor = cursor;
		this.pad = pad;
		this.machine = source;
		this.mode = mode;
	}
	
	//compute pitch weight from the touch position relative to the machine size
	float computePitch(Point p, float size){
		// Divides position by size, e.g. 30 over 120 gives 0.25; a size of zero gives infinity or
		// NaN, not an exception.
		return p.x/size;
	}

	//signal cursor with controlling event
	final void notifyFxOff(){
		// With no audio player attached, notifications are dropped silently.
		if(cursor.audioPlayer != null) {
			cursor.audioPlayer.onFxOff();
		}
	}

	final void notifyFxValue( int value){
		if(cursor.audioPlayer != null){
			cursor.audioPlayer.onFxValue(value);
		}
	}
	
	//last slot id
   long lastSlotId = -1;


    public EventDispatcher<Object, PadEvent>.EventState sourceHandler;
    public EventDispatcher<Object, PadEvent>.EventState slotHandler;






	{
		sourceHandler = new PitchSourceHandler(this);
		slotHandler = new PitchSlotHandler(this);
	}


}
