/*
 * Checks the tilt pulse: accelerometer events fed through Robolectric's sensor manager move a
 * ball, and each swing past half a cell fires the next slot. The first test builds the activity by
 * hand, because the accelerometer has to be registered before setup() for the screen to find it.
 * It then opens the edit grid, turns pulse on with the grid's cell (2,3), and sends alternating
 * left and right tilts, expecting the slot for each swing to sound. The second test drives a
 * TiltTracker directly and checks that it clamps and bounces at the edge.
 */
package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.cell;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.draw;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.idle;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.padInSlot;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.tap;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.clearPlays;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.TiltTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** With pulse on, each swing of the tilt ball fires the next slot, 1..84 and round. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PulseTest {

  @Test
  public void tiltSwingsFireSlotsInTurn() {
    PadScreenHost.giveMediaInfo();
    ActivityController<MTCursor> controller = Robolectric.buildActivity(MTCursor.class);
    MTCursor cursor = controller.get();
    // a device with an accelerometer
    SensorManager sensors = (SensorManager) cursor.getSystemService(Context.SENSOR_SERVICE);
    ShadowSensorManager host = shadowOf(sensors);
    // Added before controller.setup() so the sensor already exists when the activity starts and
    // looks for it.
    host.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    controller.setup();
    PadView view = cursor.getPadEngine();
    PadScreenHost.waitLoaded(view);
    SequencerTest.toFree(cursor);

    tap(view, cell(view, 2, 0));
    tap(view, cell(view, 2, 3));
    // Sensor timestamps are in nanoseconds; each event moves the clock on by 200 ms, so the ball
    // integrates 0.2 s of tilt per event.
    long time = System.nanoTime();
    // 85 swings go one past slot 84, so the last swing wraps back to slot 1.
    for (int swing = 1; swing <= 85; swing++) {
      clearPlays(view);
      // tilted left edge down the ball rolls left past half a cell (fires), then back right (arms)
      for (float tilt : new float[] {9.8f, -9.8f}) {
        time += 200_000_000L;
        host.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
            .setValues(new float[] {tilt, 0f, 0f}).setTimestamp(time).build());
        draw(view);
        // Slot for the swing: swing 84 gives (83 % 84) + 1 = 84, swing 85 gives (84 % 84) + 1 = 1.
        Machine pad = padInSlot(view, (swing - 1) % 84 + 1);
        // Only the left tilt fires; slots with no pad (null) are skipped.
        if (tilt > 0 && pad != null) {
          assertTrue("slot " + pad.getSlot(), sounds(cursor, pad));
        }
        // Advances the looper 250 ms before the next event.
        idle(250);
      }
    }
  }

  /** The ball stops at the scene edge and comes back at half its speed. */
  @Test
  public void ballBouncesAtTheSceneEdge() {
    // With these arguments the value stops at 0.02, as the first assert shows; values are in
    // metres.
    TiltTracker tracker = new TiltTracker(0.02f, 0.03f);
    // An x of -9.8 drives the value upward; after a second at that rate the ball would be far past
    // 0.02, so it sits clamped at the edge.
    tracker.update(-9.8f, 0f, 1_000_000_000L);
    tracker.update(-9.8f, 0f, 2_000_000_000L);
    assertEquals(0.02f, tracker.getValue(0), 0f);
    // speed 9.8 m/s reversed and halved: 1 ms later 4.9 mm back
    tracker.update(0f, 0f, 2_001_000_000L);
    assertEquals(0.02f - 0.0049f, tracker.getValue(0), 0.00001f);
  }
}
