package com.dj.pad.music.pushpad.dubstep.model;

import android.content.res.Resources;

/**
 * Sizes of the pad screen worked out from the view size and the icon heights: a control row on
 * top and 7 rows of 4 pads (28 slots a page) below it, and with fx a bar for the panels at the
 * bottom. Orientation 0 (portrait) has the controls along the top row, 1 down the first column.
 */
public class PadLayout {

    public int orientation;
    public int columnCount = 4;
    public int slotCount = 28;
    public int width;
    public int height;
    public int cellWidth;
    public int cellHeight;
    public int barHeight;
    public int gridOriginX;
    public int gridOriginY;
    public int strokeWidth;
    public int menuIconX;
    public int menuIconY;
    public int iconInsetX;
    public int iconInsetY;
    public float textSize;
    public float bpmTextSize;
    public float sequencerTextSize;
    public float shapeSpacing;

    public PadLayout(Resources resources, int viewWidth, int viewHeight, int menuHeight, int tabHeight,
            boolean fxActivated, int textScale) {
        // Wider than tall counts as landscape (1); a square view is portrait (0).
        this.orientation = viewWidth > viewHeight ? 1 : 0;
        // Example: 1080 by 1920 with fx gives a bar of 213, so each row is (1920 - 213) / 8 = 213
        // and height is 1704.
        this.barHeight = fxActivated ? viewHeight / 9 : 0;
        this.cellHeight = (viewHeight - barHeight) / 8;
        // Integer division can leave a few pixels of the view unused, so height and width may be
        // less than the view size.
        this.height = cellHeight * 8;
        this.cellWidth = viewWidth / columnCount;
        this.width = cellWidth * columnCount;
        // The grid starts one cell right in landscape and one cell down in portrait, past the
        // control cells.
        this.gridOriginX = orientation * cellWidth;
        this.gridOriginY = (1 - orientation) * cellHeight;
        // At least 1 so that very narrow cells still draw a line.
        this.strokeWidth = Math.max(1, cellWidth / 10);
        // icons are square, so their height also gives their width
        this.menuIconX = (cellWidth - menuHeight) / 2;
        this.menuIconY = (cellHeight - menuHeight) / 2;
        this.iconInsetX = (cellWidth - tabHeight) / 2;
        this.iconInsetY = (cellHeight - tabHeight) / 2;
        this.textSize = cellHeight / 6f * textScale;
        this.bpmTextSize = cellHeight / 3f * textScale;
        this.sequencerTextSize = cellHeight / 4f * textScale;
        // 3 dp turned into pixels for this screen.
        this.shapeSpacing = 3 * resources.getDisplayMetrics().density;
    }
}
