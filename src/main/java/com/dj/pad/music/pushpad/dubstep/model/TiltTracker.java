package com.dj.pad.music.pushpad.dubstep.model;

/**
 * A ball rolling along the x axis of the screen under the tilt, in metres from the centre. It
 * bounces off the scene edges at plus and minus the half width given, losing half its speed.
 */
public class TiltTracker {

    /**
     * Damping per second against the velocity.
     */
    private static final float FRICTION = 0.1f;

    private final float halfWidth;
    private float x = 0f;
    private float velocity = 0f;
    private long lastTimestamp = 0L;

    public TiltTracker(float halfWidth, float halfHeight) {
        this.halfWidth = halfWidth;
    }

    /**
     * Integrates the motion up to the timestamp (ns). The ball falls towards the side the screen
     * is tilted down to, which is against the accelerometer's x.
     */
    public void update(float tiltX, float tiltY, long timestamp) {
        // The first call only records the time. A timestamp that is equal or older moves nothing,
        // but it still replaces the stored one.
        if (lastTimestamp != 0L && timestamp > lastTimestamp) {
            float dt = (timestamp - lastTimestamp) / 1e9f;
            // Example: tiltX 2, velocity 0, dt 0.02 s gives velocity -0.04 and x -0.0008.
            float acceleration = -tiltX - FRICTION * velocity;
            velocity += acceleration * dt;
            x += velocity * dt;
            // At an edge the ball is held there and turned back at half speed; 1.0 becomes -0.5.
            if (x > halfWidth) {
                x = halfWidth;
                velocity = -velocity / 2f;
            } else if (x < -halfWidth) {
                x = -halfWidth;
                velocity = -velocity / 2f;
            }
        }
        lastTimestamp = timestamp;
    }

    public int getCount() {
        return 1;
    }

    /** Position of ball i in metres from the centre. */
    public float getValue(int i) {
        return x;
    }
}
