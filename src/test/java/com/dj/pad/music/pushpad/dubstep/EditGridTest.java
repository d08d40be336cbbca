package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.cell;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.centre;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.down;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.field;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.move;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.padInSlot;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.tap;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.up;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The edit grid of a free pattern, entered by the control cell (2, 0), and what each of
 * its modes changes on a pressed pad; tempo bounds and the display toggles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditGridTest {

  /**
   * field returns Object and the cast unboxes it, so the named field must hold a Boolean.
   */
  private static boolean flag(PadView view, String name) {
    return (Boolean) field(view, name);
  }

  /** Opens the edit grid (leaving an edit mode first) and taps the cell of a mode. */
  private static void choose(PadView view, int column, int row) {
    // While an edit mode is active, the first tap on cell (2, 0) leaves it and the second opens
    // the grid.
    if (flag(view, "editMode")) {
      tap(view, cell(view, 2, 0));
    }
    tap(view, cell(view, 2, 0));
    // This is checked so that the mode tap below cannot land on a pad instead.
    assertTrue(flag(view, "selectMode"));
    tap(view, cell(view, column, row));
  }

  private static void tapPad(PadView view, Machine pad, int times) {
    for (int i = 0; i < times; i++) {
      tap(view, centre(pad));
    }
  }

  /** Holds the pad past the one-second delete press in delete mode. */
  private static void holdToDelete(PadView view, Machine pad) throws InterruptedException {
    down(view, 0, centre(pad));
    // The delete press is timed in real time. 1500 ms held is past the one-second mark.
    Thread.sleep(1500);
    // Lets queued UI work run before the finger lifts, so the timed delete fires while the pad is
    // still held.
    PadScreenHost.idle(60);
    up(view, 0, centre(pad));
  }

  private static String saved(String key) {
    Context app = RuntimeEnvironment.getApplication();
    // Saved pattern values are read under the key with the suffix 1.
    return Prefs.getString(app, key + "1", "");
  }

  @Test
  public void padModesChangeWhatTheirHandlersChange() {
    MTCursor cursor = PadPlayTest.startFree();
    PadView view = cursor.getPadEngine();
    // The pitch checks rely on slot 3 playing through the fx player (channel index 2) and slot 15
    // through the sound pool.
    Machine pad = padInSlot(view, 3);
    Machine pooled = padInSlot(view, 15);

    // volume: a long drag to the left stops at 0, and the level is saved on release
    choose(view, 0, 1);
    float[] at = centre(pad);
    down(view, 0, at);
    // 200 px left of centre is far enough to reach the bottom of the volume range.
    move(view, 0, new float[] {at[0] - 200, at[1]});
    up(view, 0, at);
    assertEquals(0f, pad.track.getVolumeLevel(), 0f);
    // The saved volumes are '/'-separated; the third entry belongs to slot 3.
    assertEquals("0", saved("PREF_VOL_MEDIA_ON_GRID").split("/")[2]);

    // arp cycle 1 -> 2 -> 3 -> 1
    choose(view, 1, 1);
    tapPad(view, pad, 1);
    assertEquals(2, pad.cycleState);
    // Two more taps: 2 -> 3 -> 1.
    tapPad(view, pad, 2);
    assertEquals(1, pad.cycleState);

    // repeat counts to 10, then wraps to 0; step counts; burst wraps after 3
    choose(view, 0, 2);
    // Ten taps reach 10; the eleventh wraps to 0.
    tapPad(view, pad, 10);
    assertEquals(10, pad.repeatCount);
    tapPad(view, pad, 1);
    assertEquals(0, pad.repeatCount);
    choose(view, 1, 2);
    tapPad(view, pad, 1);
    assertEquals(1, pad.stepCount);
    choose(view, 2, 2);
    // Three taps reach 3; the fourth wraps to 0.
    tapPad(view, pad, 3);
    assertEquals(3, pad.burstCount);
    tapPad(view, pad, 1);
    assertEquals(0, pad.burstCount);

    // pitch stepping: a semitone on the fx channel, a tenth of the rate in the sound pool
    choose(view, 3, 2);
    tapPad(view, pad, 1);
    // One tap gives pitch 2 on the fx pad, and the fx player's channel for slot 3 (index 2) holds
    // the same 2.
    assertEquals(2f, pad.track.getPitch(), 0f);
    assertEquals(2, ((int[]) PadPlayTest.read(cursor.audioPlayer, "semitones"))[2]);
    tapPad(view, pooled, 1);
    // One tap moves the pool pad's rate from 1.0 to 1.1.
    assertEquals(1.1f, pooled.track.getPitch(), 0.001f);

    // pitch mode steps 0 -> 1 -> 2 -> 3 -> 0
    choose(view, 0, 3);
    tapPad(view, pad, 3);
    assertEquals(3, pad.pressStep);
    tapPad(view, pad, 1);
    assertEquals(0, pad.pressStep);
  }

  @Test
  public void moveSwapsTwoPadsAndAOneSecondPressDeletes() throws InterruptedException {
    MTCursor cursor = PadPlayTest.startFree();
    PadView view = cursor.getPadEngine();
    Machine first = padInSlot(view, 3);
    Machine second = padInSlot(view, 4);
    // The positions are copied now, because the swap rewrites posX and posY on these objects.
    float[] firstAt = {first.posX, first.posY};
    float[] secondAt = {second.posX, second.posY};

    choose(view, 2, 1);
    tapPad(view, first, 1);
    tapPad(view, second, 1);
    PadScreenHost.idle(60);
    assertEquals(4, (int) first.getSlot());
    assertEquals(3, (int) second.getSlot());
    // A swap exchanges both the slot numbers and the screen positions.
    assertArrayEquals(secondAt, new float[] {first.posX, first.posY}, 0f);
    assertArrayEquals(firstAt, new float[] {second.posX, second.posY}, 0f);
    assertEquals(first, padInSlot(view, 4));

    // delete: a short press keeps the pad, one held for a second takes it off and saves
    choose(view, 3, 1);
    Machine doomed = padInSlot(view, 5);
    tapPad(view, doomed, 1);
    // The tap has already released before the wait, so the pad survives: only time held down
    // counts.
    Thread.sleep(1200);
    PadScreenHost.idle(60);
    assertTrue(PadScreenHost.machines(view).contains(doomed));
    holdToDelete(view, doomed);
    assertFalse(PadScreenHost.machines(view).contains(doomed));
    // A delete also rewrites the saved layout without the pad's sample name.
    assertFalse(saved("PREF_MEDIA_ON_GRID").contains(doomed.track.getName()));
  }

  @Test
  public void linkPausesAndResumesAllSequencerPlayers() throws InterruptedException {
    MTCursor cursor = PadPlayTest.startFree();
    PadView view = cursor.getPadEngine();
    Machine pad = padInSlot(view, 3);
    Machine doomed = padInSlot(view, 4);

    choose(view, 1, 4);
    tapPad(view, pad, 1);
    // Link is chosen again before the second pad, because choose reopens the grid each time.
    choose(view, 1, 4);
    tapPad(view, doomed, 1);
    assertTrue(view.getListSequencerPlayersActivated().contains(3));

    // a deleted linked pad leaves the players, so pause and resume all go on with the rest
    choose(view, 3, 1);
    // The linked pad is removed before pause, so pause and resume must skip the missing player.
    holdToDelete(view, doomed);
    choose(view, 2, 4);
    assertTrue(pad.track.isMuted());
    choose(view, 3, 4);
    assertFalse(pad.track.isMuted());
  }

  @Test
  public void displayTogglesAndTempoWithinItsBounds() {
    MTCursor cursor = PadPlayTest.startFree();
    PadView view = cursor.getPadEngine();

    // the shared edge of cells 1 and 2 belongs to cell 2: edit opens, the grid page stays
    tap(view, new float[] {view.landscapeLayout.cellWidth * 2, 0});
    assertTrue(flag(view, "selectMode"));
    assertEquals(0, (int) field(view, "gridPage"));
    // Cell (1, 3) shows the grid and closes the selection without entering an edit mode.
    tap(view, cell(view, 1, 3));
    assertTrue(flag(view, "gridVisible"));
    assertFalse(flag(view, "editMode"));

    choose(view, 2, 3);
    assertTrue(flag(view, "pulseEnabled"));
    // cycleIndex starts at 0 and steps 1, 2, then back to 0.
    for (int expected : new int[] {1, 2, 0}) {
      choose(view, 3, 3);
      assertEquals(expected, (int) field(view, "cycleIndex"));
    }

    // tempo in steps of 10 within 60..240
    choose(view, 0, 4);
    assertTrue(flag(view, "tempoMode"));
    // Seven steps of -10 reach 60 from any start up to 130.
    for (int i = 0; i < 7; i++) {
      tap(view, cell(view, 0, 1));
    }
    assertEquals(60, (int) field(view, "bpm"));
    // From 60, eighteen taps reach 240. The nineteenth checks that the value stays clamped there.
    for (int i = 0; i < 19; i++) {
      tap(view, cell(view, 3, 1));
    }
    assertEquals(240, (int) field(view, "bpm"));
  }
}
