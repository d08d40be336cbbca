/*
 * Finishes an effect choice when an event arrives on the pressed slot. The selector's machine goes
 * inactive. If the cursor has an audio player, the stored effect index is sent to it. The selector
 * then waits in its source state for a new press.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.model.FxSlotSettings;

class ReleaseTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final SlotHandler handler;

    ReleaseTask(SlotHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
    }



    @Override
    public EventDispatcher<Object, PadEvent>.EventState nextState() {
        // Going back to the source state means the next event must be a fresh press on the
        // selector's machine.
        return handler.owner.sourceHandler;
    }

    @Override
    public void onEvent(Object e) {
        releaseFx((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSlot((PadEvent) obj);
    }

    //actions

    public boolean isSameSlot(PadEvent event){
        return event.getSlot() == handler.owner.lastSlotId;
    }

    public void releaseFx(PadEvent event){

        handler.owner.machine.active = false;

        // Without a player nothing is sent, though the machine is still deactivated. The casts
        // below need the machine to be an FxSlotSettings, or a ClassCastException is thrown.
        if(handler.owner.cursor.audioPlayer != null) {
            // selectedFx 6, the last row, turns effects off and selects none, so the value
            // slider brings none back; values 0 to 5 are sent as a selection.
            if(6 == ((FxSlotSettings)handler.owner.machine).selectedFx)
                handler.owner.cursor.audioPlayer.onFxOff();
            // This runs for every index, 6 included, so index 6 sends onFxOff and then
            // onFxSelect(6).
            handler.owner.cursor.audioPlayer.onFxSelect(((FxSlotSettings)handler.owner.machine).selectedFx);
        }
    }

}
