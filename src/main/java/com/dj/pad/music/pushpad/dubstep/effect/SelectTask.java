/*
 * Maps a touch on the pressed slot to an effect index. The touch point is tested against seven
 * cells in turn, using the pad's landscape cell size, and the first hit writes its index into the
 * selector's FxSlotSettings machine. The selector keeps its slot state afterward, so later events
 * on the same slot can change the choice before the hold listener ends it.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.model.FxSlotSettings;
import com.dj.pad.music.pushpad.dubstep.model.Point;
import com.dj.pad.music.pushpad.dubstep.render.TouchHitUtils;

class SelectTask extends EventDispatcher<Object, PadEvent>.EventState.Listener{
    final SlotHandler handler;

    SelectTask(SlotHandler handler, Object type){
        handler.super(type);
        this.handler = handler;
    }


    @Override
    public EventDispatcher<Object, PadEvent>.EventState nextState() {
        // This is the same slot state this listener belongs to, so the selection is not closed
        // here.
        return handler.owner.slotHandler;
    }

    @Override
    public void onEvent(Object e) {
        selectFx((PadEvent) e);
    }

    @Override
    public boolean matches(Object obj) {
        return isSameSlot((PadEvent) obj);
    }

    //actions

    public boolean isSameSlot(PadEvent event){
        return event.getSlot() == handler.owner.lastSlotId;
    }

    //hit cell n selects fx n - 1
    public void selectFx(PadEvent event){
        // Every branch below casts the machine to FxSlotSettings, so the selector must hold one.
        Point p = event.getSource();

        // Each test passes 0 and then a cell number from 1 to 7. A touch inside cell 4 therefore
        // sets selectedFx to 3.
        if(TouchHitUtils.isHit(p, handler.owner.pad.landscapeLayout.cellWidth,
                handler.owner.pad.landscapeLayout.cellHeight, 0, 1)){
            ((FxSlotSettings)handler.owner.machine).selectedFx = 0;
            // Returning at once means the earliest cell tested wins, and later tests are skipped.
            return;
        }

        if(TouchHitUtils.isHit(p, handler.owner.pad.landscapeLayout.cellWidth,
                handler.owner.pad.landscapeLayout.cellHeight, 0, 2)){
            ((FxSlotSettings)handler.owner.machine).selectedFx = 1;
            return;
        }

        if(TouchHitUtils.isHit(p, handler.owner.pad.landscapeLayout.cellWidth,
                handler.owner.pad.landscapeLayout.cellHeight, 0, 3)){
            ((FxSlotSettings)handler.owner.machine).selectedFx = 2;
            return;
        }

        if(TouchHitUtils.isHit(p, handler.owner.pad.landscapeLayout.cellWidth,
                handler.owner.pad.landscapeLayout.cellHeight, 0, 4)){
            ((FxSlotSettings)handler.owner.machine).selectedFx = 3;
            return;
        }

        if(TouchHitUtils.isHit(p, handler.owner.pad.landscapeLayout.cellWidth,
                handler.owner.pad.landscapeLayout.cellHeight, 0, 5)){
            ((FxSlotSettings)handler.owner.machine).selectedFx = 4;
            return;
        }

        if(TouchHitUtils.isHit(p, handler.owner.pad.landscapeLayout.cellWidth,
                handler.owner.pad.landscapeLayout.cellHeight, 0, 6)){
            ((FxSlotSettings)handler.owner.machine).selectedFx = 5;
            return;
        }

        // The last cell gives index 6. A point that misses all seven cells falls through and
        // leaves selectedFx as it was.
        if(TouchHitUtils.isHit(p, handler.owner.pad.landscapeLayout.cellWidth,
                handler.owner.pad.landscapeLayout.cellHeight, 0, 7)){
            ((FxSlotSettings)handler.owner.machine).selectedFx = 6;
            return;
        }



    }

}
