package com.dj.pad.music.pushpad.dubstep.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;

/**
 * An fx panel below the pads: the effect selector (rows 1..7 of column 0 while a finger is on it),
 * a slider whose level is the effect value (index 1) or the pitch for all pads (index 2), or the
 * corner trigger.
 */
public class FxSlotSettings extends Machine {

    /** 0..5 an effect, 6 effects off. */
    public int selectedFx = 6;

    public FxSlotSettings(MTCursor cursor, float x, float y, float width, float height, float areaWidth,
            float areaHeight, int index) {
        super(cursor, x, y, width, height, areaWidth, areaHeight, index);
    }

    public FxSlotSettings(MTCursor cursor, float x, float y, float width, float height) {
        super(cursor, x, y, width, height, width, height, 0);
    }

    /** Puts the shape's bottom-left corner on (x, y), as the corner trigger sits in the screen's corner. */
    public void moveTo(float x, float y) {
        this.posX = x;
        this.posY = y - height;
    }

    /** The fx player's effects 0..5, then off. */
    private static final String[] FX_NAMES = {"LOW-PASS", "REVERB", "BASS", "SPACE", "LOUD", "HIGH-PASS", "FX OFF"};

    private static String fxName(int fx) {
        return FX_NAMES[fx];
    }

    /** The selector handle, and the effect list while it is held. */
    public void drawPanel(Canvas canvas, Paint paint, PadLayout layout, int accentColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(active ? accentColor : 0xFF505A5A);
        canvas.drawRect(getBounds(), paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(layout.textSize);
        canvas.drawText("FX", posX + layout.shapeSpacing, posY + layout.textSize + layout.shapeSpacing, paint);
        if (!active) {
            return;
        }
        for (int fx = 0; fx <= 6; fx++) {
            float top = (fx + 1) * layout.cellHeight;
            paint.setColor(fx == selectedFx ? accentColor : 0xE0323939);
            canvas.drawRect(0, top, layout.cellWidth, top + layout.cellHeight, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(fxName(fx), layout.shapeSpacing * 3, top + layout.cellHeight / 2f, paint);
        }
    }

    /** A slider filled to its level, labelled with the selected effect or PITCH. */
    public void drawPitchPanel(Canvas canvas, Paint paint, PadLayout layout, Integer fx, int accentColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF323939);
        canvas.drawRect(getBounds(), paint);
        paint.setColor(accentColor);
        canvas.drawRect(posX, posY, posX + width * level, posY + height, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(layout.textSize);
        String label = index == 2 ? "PITCH" : fxName(fx);
        canvas.drawText(label + " " + (int) (level * 100), posX + layout.cellWidth / 2f,
                posY + height / 2f + layout.textSize / 3f, paint);
    }
}
