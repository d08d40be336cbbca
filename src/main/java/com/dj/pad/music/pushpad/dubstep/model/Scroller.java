package com.dj.pad.music.pushpad.dubstep.model;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;

import java.util.Collection;

/**
 * The pad surface: panning and zooming it shifts and scales every pad in the collection it was
 * given, which is the pad view's live list.
 */
public class Scroller extends Machine {

    private final Collection<Machine> machines;

    public Scroller(MTCursor cursor, float x, float y, float width, float height, Collection<Machine> machines) {
        super(cursor, x, y, width, height, width, height, 0);
        this.machines = machines;
    }

    /** Horizontal offset of the surface, for example minus one page width on the second page. */
    public float getOffset() {
        return offsetX;
    }

    /** Moves the surface by dx, dy. */
    public void scrollBy(float dx, float dy, boolean redraw) {
        translate(dx, dy, redraw);
    }

    @Override
    public void setOffset(float x, float y, boolean redraw) {
        // The super call does not redraw; apply first copies the new offset and zoom to every pad,
        // so a redraw never shows pads at the old values.
        super.setOffset(x, y, false);
        apply(redraw);
    }

    @Override
    public void zoom(float factor, Point center, boolean redraw) {
        super.zoom(factor, center, false);
        apply(redraw);
    }

    @Override
    public void verticalZoom(float factor, Point center, boolean redraw, int steps) {
        super.verticalZoom(factor, center, false, steps);
        apply(redraw);
    }

    /**
     * Fields are written straight into each pad. A pad added to the collection later keeps its own
     * values until the next offset or zoom change.
     */
    private void apply(boolean redraw) {
        for (Machine machine : machines) {
            machine.offsetX = offsetX;
            machine.offsetY = offsetY;
            machine.zoomX = zoomX;
            machine.zoomY = zoomY;
        }
        if (redraw) {
            redraw();
        }
    }
}
