package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.cell;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.centre;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.idle;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The sequencer plays linked pads on their ticked steps, one step a beat at the tempo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SequencerTest {

  @Test
  public void linkedPadPlaysItsTickedStepsAtTheTempo() {
    MTCursor cursor = PadScreenHost.start();
    toFree(cursor);
    PadView view = cursor.getPadEngine();
    Machine pad = PadScreenHost.padInSlot(view, 15);

    // edit grid, tempo, six times "+": 180 BPM; the edit cell closes the grid
    tap(view, cell(view, 2, 0));
    tap(view, cell(view, 0, 4));
    for (int i = 0; i < 6; i++) {
      tap(view, cell(view, 3, 1));
    }
    tap(view, cell(view, 2, 0));
    // edit grid, link, press the pad: the bar shows its steps; tick 1, 7, 11, untick 7
    tap(view, cell(view, 2, 0));
    tap(view, cell(view, 1, 4));
    tap(view, centre(pad));
    for (float[] step : new float[][] {cell(view, 0, 1), cell(view, 2, 2), cell(view, 2, 3),
        cell(view, 2, 2), cell(view, 0, 5)}) {
      tap(view, step);
    }
    boolean[] ticked = new boolean[17];
    ticked[1] = true;
    ticked[11] = true;
    assertArrayEquals(ticked, pad.track.steps);
    tap(view, cell(view, 2, 0));

    // after the next step (still on the old beat), 17 beats of 333 ms (the host's frames may shift
    // one by up to 15 ms): steps run 1..16 and wrap, and the pad sounds on steps 1 and 11
    int step = step(view);
    long last = waitStep(view, step);
    for (int beat = 0; beat < 17; beat++) {
      step = step(view);
      clearPlays(view);
      long at = waitStep(view, step);
      assertEquals(step % 16 + 1, step(view));
      assertTrue("beat of " + (at - last) + " ms", at - last > 317 && at - last < 350);
      assertEquals(ticked[step(view)], sounds(cursor, pad));
      last = at;
    }
  }

  /** Runs the looper 1 ms at a time until the sequencer leaves the step; returns the clock. */
  private static long waitStep(PadView view, int step) {
    for (int i = 0; i < 600 && step(view) == step; i++) {
      idle(1);
    }
    return SystemClock.uptimeMillis();
  }

  private static int step(PadView view) {
    return (Integer) PadScreenHost.field(view, "sequencerStep");
  }

  /** Free mode as the user picks it: menu cell, "free", first slot; then waits for its pads. */
  static void toFree(MTCursor cursor) {
    PadView view = cursor.getPadEngine();
    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.tvFree).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    PadScreenHost.waitLoaded(view);
  }

  /**
   * True when the pad has been started: its fx player channel plays (mediaState 2), or the sound
   * pool played its sample since the last clearPlays (mediaState 3).
   */
  static boolean sounds(MTCursor cursor, Machine pad) {
    if (pad.mediaState == 2) {
      MediaPlayer player = ((MediaPlayer[]) read(cursor.audioPlayer, "players"))[pad.getSlot() - 1];
      return player != null && player.isPlaying();
    }
    return !shadowOf(pool(cursor.getPadEngine())).getResourcePlaybacks(pad.track.getResourceId()).isEmpty();
  }

  /** Runs the looper 1 ms at a time until the pad sounds; returns the clock then. */
  static long waitSound(MTCursor cursor, Machine pad) {
    for (int i = 0; i < 3000 && !sounds(cursor, pad); i++) {
      idle(1);
    }
    assertTrue(sounds(cursor, pad));
    return SystemClock.uptimeMillis();
  }

  static void clearPlays(PadView view) {
    shadowOf(pool(view)).clearPlayed();
  }

  private static SoundPool pool(PadView view) {
    return (SoundPool) read(view.getSoundManager(), "soundPool");
  }

  static Object read(Object owner, String name) {
    try {
      Field field = owner.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return field.get(owner);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** True when a snackbar (or any view) of the screen shows this text. */
  static boolean shows(MTCursor cursor, String text) {
    idle(0);
    return find(cursor.findViewById(android.R.id.content), text);
  }

  private static boolean find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (find(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
