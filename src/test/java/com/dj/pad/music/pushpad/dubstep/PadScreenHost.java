package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Test helper: starts the pad screen on the host as the app does and touches it like a finger.
 * The host's MediaPlayer is told each sound's length (BUILD-NOTES.md); pads are found by slot.
 */
public final class PadScreenHost {

  private PadScreenHost() {
  }

  /** Tells the host's MediaPlayer that every sound lasts 400 ms. */
  public static void giveMediaInfo() {
    // Duration 400 ms with no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(
        (DataSource source) -> new ShadowMediaPlayer.MediaInfo(400, 0));
  }

  public static ActivityController<MTCursor> controller() {
    giveMediaInfo();
    // The media info must be set before setup creates the activity.
    return Robolectric.buildActivity(MTCursor.class).setup();
  }

  /** Starts the pad screen and waits until its pattern is loaded. */
  public static MTCursor start() {
    MTCursor cursor = controller().get();
    waitLoaded(cursor.getPadEngine());
    return cursor;
  }

  /** Waits for the loader thread of reloadPads, then for the loading screen's 2 s. */
  public static void waitLoaded(PadView view) {
    // 20 s of real time, so a load that never ends fails instead of hanging.
    long end = System.currentTimeMillis() + 20000;
    while (isLoading(view)) {
      assertTrue("pads did not load", System.currentTimeMillis() < end);
      // Each pass moves the looper clock on 100 ms, so the 2 s screen takes about 20 passes. The 5
      // ms real sleep lets the loader thread run.
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // After loading, run due work and draw once, so touches find pads in the hit bitmap.
    idle(0);
    draw(view);
  }

  private static boolean isLoading(PadView view) {
    return (Boolean) field(view, "loading");
  }

  /** Lets the main looper run for the given time. */
  public static void idle(long millis) {
    ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
    // A zero or negative time only runs work that is already due.
    if (millis > 0) {
      looper.idleFor(Duration.ofMillis(millis));
    }
    looper.idle();
  }

  /** Draws the view once, which also redraws the hit bitmap that touches are looked up in. */
  public static void draw(PadView view) {
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
        Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(bitmap));
  }

  /** The pad placed in this slot, or null. */
  public static Machine padInSlot(PadView view, int slot) {
    for (Machine machine : machines(view)) {
      // Shapes with no slot are skipped. The null check also keeps the unboxing from throwing.
      if (machine.getSlot() != null && machine.getSlot() == slot) {
        return machine;
      }
    }
    return null;
  }

  /** The pads and other shapes on the view (PadView keeps them private). */
  @SuppressWarnings("unchecked")
  public static java.util.Collection<Machine> machines(PadView view) {
    return (java.util.Collection<Machine>) field(view, "machines");
  }

  /** Reads a private field of the view, for checks on state that only its drawing shows. */
  public static Object field(PadView view, String name) {
    try {
      Field field = PadView.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(view);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The centre of a pad as drawn, in view pixels. */
  public static float[] centre(Machine machine) {
    return new float[] {machine.getBounds().centerX(), machine.getBounds().centerY()};
  }

  /** The centre of cell (column, row) of the control grid. */
  public static float[] cell(PadView view, int column, int row) {
    // For example, cell (1, 0) with 100 x 80 px cells is at (150, 40).
    return new float[] {view.landscapeLayout.cellWidth * (column + 0.5f),
        view.landscapeLayout.cellHeight * (row + 0.5f)};
  }

  public static void down(PadView view, int pointer, float[] at) {
    send(view, pointer == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, pointer, at);
  }

  public static void move(PadView view, int pointer, float[] at) {
    send(view, MotionEvent.ACTION_MOVE, pointer, at);
  }

  public static void up(PadView view, int pointer, float[] at) {
    send(view, pointer == 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, pointer, at);
  }

  /** A press and release on one spot, then a redraw. */
  public static void tap(PadView view, float[] at) {
    down(view, 0, at);
    up(view, 0, at);
    draw(view);
  }

  private static void send(PadView view, int action, int pointer, float[] at) {
    MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
    // Each event carries only this one pointer, with the given index as its id.
    properties.id = pointer;
    MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
    coords.x = at[0];
    coords.y = at[1];
    // Down time and event time both come from the looper clock.
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, 1,
        new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
        0, 0, 1f, 1f, 0, 0, 0, 0);
    view.onTouchEvent(event);
    // The event goes back to the pool after dispatch.
    event.recycle();
  }
}
