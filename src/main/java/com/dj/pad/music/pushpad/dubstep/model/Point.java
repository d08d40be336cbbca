package com.dj.pad.music.pushpad.dubstep.model;

/**
 * A touch or drawing position in view pixels.
 */
public class Point {

    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Example: (0, 0) to (3, 4) is 5.
     */
    public static float distance(Point a, Point b) {
        return (float) Math.sqrt(distanceSquared(a, b));
    }

    /**
     * Comparing this with a squared radius gives the same order as distance, with no square root.
     */
    public static float distanceSquared(Point a, Point b) {
        float dx = a.x - b.x;
        float dy = a.y - b.y;
        return dx * dx + dy * dy;
    }

    /**
     * a minus b, for example (30, 40) minus (10, 10) gives (20, 30).
     */
    public static Point subtract(Point a, Point b) {
        return new Point(a.x - b.x, a.y - b.y);
    }

    /**
     * The move from a previous point to a newer one, newer minus previous; neither is changed.
     */
    public static Point delta(Point newer, Point previous) {
        return subtract(newer, previous);
    }
}
