package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.centre;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.down;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.draw;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.machines;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.move;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.padInSlot;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.tap;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.up;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.clearPlays;
import static com.dj.pad.music.pushpad.dubstep.SequencerTest.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A drag on the surface between the pads pans all pads; two fingers there pinch-zoom them.
 * Training 1 leaves the right columns and the lower part of the third empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanPinchTest {

  @Test
  public void dragPansAndPinchZoomsThePads() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    Machine first = padInSlot(view, 1);
    Machine pad = padInSlot(view, 15);
    RectF was = new RectF(first.getBounds());

    down(view, 0, new float[] {280, 200});
    move(view, 0, new float[] {230, 200});
    up(view, 0, new float[] {230, 200});
    draw(view);
    assertEquals(was.left - 50, first.getBounds().left, 0.01f);
    assertEquals(was.top, first.getBounds().top, 0.01f);
    clearPlays(view);
    tap(view, centre(pad));
    assertTrue(sounds(cursor, pad));

    // one finger holds still, the other moves from 60 to 100 px away: the pads grow by 100 / 60
    down(view, 0, new float[] {150, 330});
    down(view, 1, new float[] {210, 330});
    move(view, 1, new float[] {250, 330});
    up(view, 1, new float[] {250, 330});
    up(view, 0, new float[] {150, 330});
    assertEquals(was.width() * 100 / 60, first.getBounds().width(), 0.01f);
    assertEquals(was.height() * 100 / 60, first.getBounds().height(), 0.01f);
    assertEquals(150 + (was.left - 50 - 150) * 100 / 60, first.getBounds().left, 0.01f);

    // a finger drags the surface while free slot 1 loads; each sound takes 1 ms to open, so the
    // drags overlap the loader's additions (a few loads, as the overlap is a matter of timing)
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      try {
        Thread.sleep(1);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      return new ShadowMediaPlayer.MediaInfo(400, 0);
    });
    for (int load = 0; load < 10; load++) {
      view.activateFree(1);
      down(view, 0, new float[] {150, 330});
      for (int i = 0; machines(view).size() < 32 && i < 100000; i++) {
        move(view, 0, new float[] {150 + 40 * (i % 2 * 2 - 1), 330});
      }
      up(view, 0, new float[] {150, 330});
      PadScreenHost.waitLoaded(view);
    }
    assertEquals(32, machines(view).size());
  }
}
