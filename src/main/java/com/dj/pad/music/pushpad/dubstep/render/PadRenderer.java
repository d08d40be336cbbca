/*
 * Static helpers that draw the pad view's screens other than the pads themselves: a loading bar,
 * the 4 by 4 edit menu, a hint line and the 16-step sequencer. Positions come from a PadLayout or
 * from the cell sizes passed in. Menu and sequencer cells sit in rows 1..4, below the control row.
 * drawSequencer draws the grid outlines and the current step, and drawSequencerInfo fills the
 * ticked steps using the same step-to-cell formula. Most methods set the shared Paint's style,
 * colour and text size themselves.
 */
package com.dj.pad.music.pushpad.dubstep.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.PadLayout;

/**
 * Draws the screens of the pad view that are not pads: loading, the edit menu and the sequencer
 * bar (steps 1..16 in rows 1..4 of four cells).
 */
public final class PadRenderer {

    /** Edit menu labels by row 1..4 and column, as PadView.handleControlTouch reads the cells. */
    private static final String[][] MENU = {
            {"VOLUME", "ARP", "MOVE", "DELETE"},
            {"REPEAT", "STEP", "BURST", "PITCH"},
            {"PITCH MODE", "GRID", "PULSE", "CYCLE"},
            {"TEMPO", "LINK", "PAUSE ALL", "RESUME ALL"}};

    private PadRenderer() {
    }

    public static void drawLoading(Canvas canvas, int accentColor, Paint paint, PadLayout layout, float progress,
            int loaded, int total) {
        paint.setStyle(Paint.Style.FILL);
        // The whole canvas is cleared to opaque black before the bar is drawn.
        canvas.drawARGB(255, 0, 0, 0);
        float top = layout.height / 2f;
        paint.setARGB(255, 60, 60, 60);
        canvas.drawRect(layout.cellWidth / 2f, top, layout.width - layout.cellWidth / 2f, top + layout.textSize, paint);
        paint.setColor(accentColor);
        // The accent part grows from the left inset by progress times the inner width. For
        // example, with width 400, cellWidth 100 and progress 0.5 it spans 50 to 200; at progress
        // 1 it covers the whole grey bar.
        canvas.drawRect(layout.cellWidth / 2f, top,
                layout.cellWidth / 2f + (layout.width - layout.cellWidth) * progress, top + layout.textSize, paint);
        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize(layout.textSize);
        // The caption sits one text height above the bar.
        canvas.drawText("LOADING " + loaded + "/" + total, layout.cellWidth / 2f, top - layout.textSize, paint);
    }

    /** The 4 by 4 edit menu in rows 1..4; switched-on options are drawn lit. */
    public static void drawEditControls(Canvas canvas, Paint paint, PadLayout layout, boolean gridVisible,
            boolean memorySaving, boolean memoryPlaying, boolean pulseEnabled, int cycleIndex) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(layout.textSize);
        for (int row = 1; row <= 4; row++) {
            for (int column = 0; column < 4; column++) {
                // Only GRID (row 3, column 1) and PULSE (row 3, column 2) can be lit; the memory
                // flags light no cell.
                boolean lit = row == 3 && (column == 1 && gridVisible || column == 2 && pulseEnabled);
                paint.setARGB(255, lit ? 120 : 50, lit ? 120 : 57, lit ? 60 : 57);
                float left = column * layout.cellWidth;
                float top = row * layout.cellHeight;
                // The 1 px inset on each side leaves a visible gap between neighbouring cells.
                canvas.drawRect(left + 1, top + 1, left + layout.cellWidth - 1, top + layout.cellHeight - 1, paint);
                paint.setARGB(255, 255, 255, 255);
                // Only the CYCLE cell carries a number, for example "CYCLE 2".
                String label = MENU[row - 1][column] + (row == 3 && column == 3 ? " " + cycleIndex : "");
                canvas.drawText(label, left + layout.shapeSpacing * 2, top + layout.cellHeight / 2f, paint);
            }
        }
        // When both flags are set, saving wins. The text is white because the loop's last paint
        // colour is still set.
        if (memorySaving || memoryPlaying) {
            canvas.drawText(memorySaving ? "MEMORY SAVING" : "MEMORY PLAYING", layout.shapeSpacing * 2,
                    layout.cellHeight * 5 + layout.textSize * 3, paint);
        }
    }

    public static void drawHints(Canvas canvas, Paint paint, PadLayout layout) {
        paint.setARGB(255, 200, 200, 200);
        paint.setTextSize(layout.textSize);
        // The hint goes 1.5 text heights into row 5, above where the memory line is drawn at 3
        // text heights.
        canvas.drawText("Choose a mode, then touch the pads", layout.shapeSpacing * 2,
                layout.cellHeight * 5 + layout.textSize * 1.5f, paint);
    }

    /** The step grid, with the step that plays now outlined. */
    public static void drawSequencer(Canvas canvas, Paint paint, float width, float height, float cellWidth,
            float cellHeight, int currentStep) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setARGB(255, 120, 120, 120);
        for (int step = 1; step <= 16; step++) {
            // Steps map left to right, then down. For example, step 6 gives column 1 and row 2.
            float left = (step - 1) % 4 * cellWidth;
            float top = (1 + (step - 1) / 4) * cellHeight;
            canvas.drawRect(left, top, left + cellWidth, top + cellHeight, paint);
        }
        // Any currentStep outside 1..16 draws no highlight.
        if (currentStep >= 1 && currentStep <= 16) {
            paint.setARGB(255, 255, 255, 255);
            paint.setStrokeWidth(6f);
            float left = (currentStep - 1) % 4 * cellWidth;
            float top = (1 + (currentStep - 1) / 4) * cellHeight;
            // The 3 px inset keeps the 6 px outline inside its cell.
            canvas.drawRect(left + 3, top + 3, left + cellWidth - 3, top + cellHeight - 3, paint);
        }
        // The paint is left in FILL style for whatever draws next.
        paint.setStyle(Paint.Style.FILL);
    }

    /** The ticked steps and the name of the pad the bar edits. */
    public static void drawSequencerInfo(Canvas canvas, Machine machine, Paint paint, float width, float height,
            float cellWidth, float cellHeight) {
        paint.setStyle(Paint.Style.FILL);
        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize(cellHeight / 4f);
        // With no pad or no track, only "NO PAD" is drawn and the step fills are skipped.
        if (machine == null || machine.track == null) {
            canvas.drawText("NO PAD", cellWidth / 4f, cellHeight * 5.5f, paint);
            return;
        }
        canvas.drawText(machine.track.getTitle(), cellWidth / 4f, cellHeight * 5.5f, paint);
        paint.setARGB(255, 255, 102, 0);
        for (int step = 1; step <= 16; step++) {
            // Steps are read at indexes 1..16, so the array needs at least 17 entries; index 0 is
            // not read here.
            if (machine.track.steps[step]) {
                float left = (step - 1) % 4 * cellWidth;
                float top = (1 + (step - 1) / 4) * cellHeight;
                // The 8 px inset keeps the fill inside the 3 px current-step outline.
                canvas.drawRect(left + 8, top + 8, left + cellWidth - 8, top + cellHeight - 8, paint);
            }
        }
    }
}
