package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.cell;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.centre;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.idle;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.padInSlot;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.tap;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.clearPlays;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.shows;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.sounds;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.waitSound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.CueScheduler;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Grid pages, memory save and play, the loop recorder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoryTest {

  /** Free slot 1 holds 32 pads: the page cell turns to page B (slots 29..) and back to A. */
  @Test
  public void pageCellTurnsBetweenPages() {
    MTCursor cursor = PadScreenHost.start();
    SequencerTest.toFree(cursor);
    PadView view = cursor.getPadEngine();
    Machine first = padInSlot(view, 1);
    Machine page2 = padInSlot(view, 29);
    float[] firstAt = centre(first);

    // Cell (1, 0) is the page cell. On a 32-pad slot it moves page A off to the left, so its right
    // edge is at most 0, and puts slot 29 where slot 1 stood.
    tap(view, cell(view, 1, 0));
    assertTrue(first.getBounds().right <= 0);
    assertEquals(firstAt[0], centre(page2)[0], 0.01f);
    clearPlays(view);
    // The old spot of slot 1 now plays slot 29, so hits follow the page shown. Plays are cleared
    // first so only this tap counts.
    tap(view, firstAt);
    assertTrue(sounds(cursor, page2));

    tap(view, cell(view, 1, 0));
    assertEquals(firstAt[0], centre(first)[0], 0.01f);
  }

  /** Training 1 fits on one page: the page cell only shows the hint. */
  @Test
  public void onePageShowsTheHint() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    float left = padInSlot(view, 1).getBounds().left;
    tap(view, cell(view, 1, 0));
    assertTrue(shows(cursor, cursor.getString(R.string.grid_helper)));
    // The hint must leave the pads exactly where they were, hence zero tolerance.
    assertEquals(left, padInSlot(view, 1).getBounds().left, 0f);
  }

  /**
   * Memory save from the menu records presses under the 50 ms tick they fall in (two in one tick
   * share it); the menu cell stops it, and memory play replays each press at its tick, then ends.
   */
  @Test
  public void memoryReplaysPressesAtTheirTicks() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    Machine a = padInSlot(view, 15);
    Machine b = padInSlot(view, 16);
    Machine c = padInSlot(view, 17);

    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.buttonMemorySave).performClick();
    // Each 300 ms wait puts the next press in a later 50 ms tick.
    idle(300);
    tap(view, centre(a));
    Object tickA = PadScreenHost.field(view, "memoryTickMs");
    idle(300);
    tap(view, centre(b));
    // No wait between b and c, so both fall in one tick and c must sound together with b.
    tap(view, centre(c));
    Object tickB = PadScreenHost.field(view, "memoryTickMs");
    idle(300);
    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.buttonMemoryPlay).performClick();

    clearPlays(view);
    waitSound(cursor, a);
    assertEquals(tickA, PadScreenHost.field(view, "memoryPlayTickMs"));
    // At a's tick b must still be silent: the replay keeps the recorded gap.
    assertFalse(sounds(cursor, b));
    waitSound(cursor, b);
    assertEquals(tickB, PadScreenHost.field(view, "memoryPlayTickMs"));
    assertTrue(sounds(cursor, c));
    // 400 ms covers the 300 ms recorded after b, so playback has ended by then.
    idle(400);
    assertTrue(shows(cursor, "MEMORY PLAY FINISHED"));
  }

  @Test
  public void memoryPlayWithNothingSavedSaysEmpty() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    clearPlays(view);
    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.buttonMemoryPlay).performClick();
    assertTrue(shows(cursor, "MEMORY EMPTY"));
    // A full second with no sound shows nothing was queued.
    idle(1000);
    assertFalse(sounds(cursor, padInSlot(view, 15)));
  }

  /**
   * The loop recorder's cue pad replays the presses recorded after it at their offsets (ns, in
   * whole ms), loops after the recorded length, and halts them when pressed again.
   */
  @Test
  public void loopPadReplaysRecordedPressesAndLoops() throws InterruptedException {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    Machine a = padInSlot(view, 15);
    Machine b = padInSlot(view, 16);

    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.buttonLoopRecord).performClick();
    CueScheduler loop = view.recorder;
    // Drawing puts the new loop pad in the hit bitmap before the presses.
    PadScreenHost.draw(view);
    tap(view, centre(a));
    // These are real sleeps, not looper time. b's offset must come out at least 300 ms.
    Thread.sleep(300);
    tap(view, centre(b));
    Thread.sleep(200);
    tap(view, cell(view, 0, 0));

    // startCues maps an offset in ns to a pad. This keeps b's offset in whole ms, or -1 if b was
    // never recorded.
    long offsetB = -1;
    for (Map.Entry<Long, Machine> cue : loop.startCues.entrySet()) {
      offsetB = cue.getValue() == b ? TimeUnit.NANOSECONDS.toMillis(cue.getKey()) : offsetB;
    }
    assertEquals(2, loop.startCues.size());
    // The loop length covers at least the 200 ms after b. For example, offsetB 300 needs loopDelay
    // of at least 500.
    assertTrue(offsetB >= 300 && loop.loopDelay >= offsetB + 200);

    clearPlays(view);
    long start = SystemClock.uptimeMillis();
    tap(view, centre(loop));
    // Running due work plays the cue at offset 0, which is a.
    idle(0);
    assertTrue(sounds(cursor, a));
    // the host's frames may move its clock on by 15 ms at a time
    assertEquals(offsetB, waitSound(cursor, b) - start, 16);
    clearPlays(view);
    // The second pass starts a one loopDelay after the tap, and b must not sound before its own
    // offset in that pass.
    assertEquals(loop.loopDelay, waitSound(cursor, a) - start, 16);
    assertFalse(sounds(cursor, b));
    assertEquals(loop.loopDelay + offsetB, waitSound(cursor, b) - start, 16);

    tap(view, centre(loop));
    // The second press on the loop pad halts b and rewinds it.
    assertEquals(0, b.track.getPosition());
    clearPlays(view);
    // Three loop lengths of silence show no cue is left queued.
    idle(3 * loop.loopDelay);
    assertFalse(sounds(cursor, a) || sounds(cursor, b));
  }
}
