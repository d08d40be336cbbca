package com.dj.pad.music.pushpad.dubstep.render;

import com.dj.pad.music.pushpad.dubstep.effect.PadStateHolder;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

import java.util.Collection;

/**
 * Hit tests on the cell grid of the pad screen and small touch helpers.
 */
public final class TouchHitUtils {

    private TouchHitUtils() {
    }

    /**
     * True when the point lies in cell (cellX, cellY) of a grid of cellWidth by cellHeight cells,
     * for example (130, 10) is in cell (1, 0) of 100 by 100 cells.
     */
    public static boolean isHit(Point point, float cellWidth, float cellHeight, int cellX, int cellY) {
        // Cells are half-open. A point on a shared border belongs only to the cell to its right or
        // below.
        return point.x >= cellX * cellWidth && point.x < (cellX + 1) * cellWidth
                && point.y >= cellY * cellHeight && point.y < (cellY + 1) * cellHeight;
    }

    /** Frees the sample of a deleted pad, so it can be placed again. */
    public static void releaseMediaKey(PadStateHolder handler, Collection<String> placedMediaKeys) {
        // The placed keys are track names, so the pad is found by its track's name.
        placedMediaKeys.remove(handler.getMachine().track.getName());
    }

    /** A pad under a finger or switched on is drawn a little smaller. */
    public static float getTouchScale(Machine machine) {
        return machine.held || machine.active ? 0.9f : 1f;
    }

    /**
     * Toggles the sequencer step under the touch: rows 1..4 of four cells hold steps 1..16, for
     * example cell (2, 3) is step 11. Touches outside these rows change nothing.
     */
    public static void applyTouch(Machine machine, Point touch, float cellWidth, float cellHeight) {
        // Casting truncates towards zero, so x of -50 with cells of 100 gives column 0. The x >= 0
        // test keeps that touch out. A negative y gives row 0 and is kept out by row >= 1.
        int column = (int) (touch.x / cellWidth);
        int row = (int) (touch.y / cellHeight);
        if (touch.x >= 0 && column < 4 && row >= 1 && row <= 4) {
            // Example: row 3, column 2 gives 2 * 4 + 2 + 1 = 11.
            int step = (row - 1) * 4 + column + 1;
            machine.track.steps[step] = !machine.track.steps[step];
        }
    }
}
