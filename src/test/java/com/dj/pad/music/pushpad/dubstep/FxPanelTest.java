/*
 * Drives the fx bar and sliders of the pad screen with raw touches and reads the fx player's
 * private fields to see what each gesture set. It covers the effect chosen by sliding up from the
 * bar, the effect value and the fx switch, one pitch for all pads, and the corner button that
 * opens the fx menu.
 */
package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.down;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.move;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.up;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;

import com.dj.pad.music.pushpad.dubstep.activity.FxAudioPlayer;
import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.FxSlotSettings;
import com.dj.pad.music.pushpad.dubstep.model.Machine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/** The fx bar under the pads drives the fx player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FxPanelTest {

  @Test
  public void effectChosenBySlidingFromTheCornerOverTheRows() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    assertTrue(cursor.fxActivated);
    PadScreenHost.tap(view, PadScreenHost.centre(PadScreenHost.padInSlot(view, 1)));
    // An eighth of a cell in from the left edge, inside the first column; bar is the vertical
    // middle of the strip just below the portrait pad area.
    float column0 = view.landscapeLayout.cellWidth / 8f;
    float bar = view.portraitLayout.height + view.portraitLayout.barHeight / 2f;

    // Ending halfway down the fourth cell row (3.5 cell heights) selects effect 2, which the
    // player turns into a BassBoost in its first effect slot; ending at 7.5 cell heights selects
    // 6.
    slide(view, new float[] {column0, bar}, new float[] {column0, view.landscapeLayout.cellHeight * 3.5f});
    FxSlotSettings selector = (FxSlotSettings) PadScreenHost.field(view, "bottomPanel");
    assertEquals(2, selector.selectedFx);
    assertEquals(2, player(cursor, "selectedFx"));
    assertTrue(((Object[]) player(cursor, "effects"))[0] instanceof BassBoost);

    slide(view, new float[] {column0, bar}, new float[] {column0, view.landscapeLayout.cellHeight * 7.5f});
    assertEquals(6, selector.selectedFx);
    assertEquals(false, player(cursor, "fxOn"));

    // after FX OFF the value slider brings no effect back, until one is chosen again
    Machine value = (Machine) PadScreenHost.field(view, "lowerPanel");
    float[] half = {view.portraitLayout.width / 2f, value.getBounds().centerY()};
    // Down and up at mid width on the value slider: fx comes back on, but effect slot 0 stays
    // empty or disabled.
    slide(view, half, half);
    assertEquals(true, player(cursor, "fxOn"));
    AudioEffect effect = (AudioEffect) ((Object[]) player(cursor, "effects"))[0];
    assertTrue(effect == null || !effect.getEnabled());
    slide(view, new float[] {column0, bar}, new float[] {column0, view.landscapeLayout.cellHeight * 3.5f});
    assertTrue(((AudioEffect) ((Object[]) player(cursor, "effects"))[0]).getEnabled());
  }

  @Test
  public void valueAndPitchSliders() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    Machine value = (Machine) PadScreenHost.field(view, "lowerPanel");
    Machine pitch = (Machine) PadScreenHost.field(view, "upperPanel");
    float width = view.portraitLayout.width;

    // effect value (mode 1): the level is the touch's share of the bar; below 0.1 turns fx off
    float y = value.getBounds().centerY();
    down(view, 0, new float[] {width / 2, y});
    // Halfway across gives 50; the release at 5% of the width lies under the off threshold, so the
    // stored level is 0.
    assertEquals(50, player(cursor, "fxValue"));
    assertEquals(true, player(cursor, "fxOn"));
    move(view, 0, new float[] {width * 0.05f, y});
    up(view, 0, new float[] {width * 0.05f, y});
    assertEquals(false, player(cursor, "fxOn"));
    assertEquals(0f, value.level, 0f);

    // pitch for all pads (mode 2): 75 is 5 semitones on the fx player and rate 1.5 on the pool
    y = pitch.getBounds().centerY();
    down(view, 0, new float[] {width * 0.75f, y});
    int[] five = new int[FxAudioPlayer.CHANNELS];
    java.util.Arrays.fill(five, 5);
    // One touch sets all channels alike; slot 1 holds 5 as its rate value, and slot 15 the pool
    // rate 1.5.
    assertArrayEquals(five, (int[]) player(cursor, "semitones"));
    assertEquals(5f, PadScreenHost.padInSlot(view, 1).track.getRate(), 0f);
    assertEquals(1.5f, PadScreenHost.padInSlot(view, 15).track.getRate(), 0f);
    // near the middle it snaps to 50
    move(view, 0, new float[] {width * 0.48f, y});
    up(view, 0, new float[] {width * 0.48f, y});
    assertEquals(0.5f, pitch.level, 0f);
    // A new int array is all zeros, so this checks that every channel is back at 0 semitones after
    // the snap to the middle.
    assertArrayEquals(new int[FxAudioPlayer.CHANNELS], (int[]) player(cursor, "semitones"));
    assertEquals(1f, PadScreenHost.padInSlot(view, 15).track.getRate(), 0f);
  }

  /** The corner trigger shows beside the selector's handle on a phone-shaped screen. */
  @Test
  @Config(qualifiers = "w360dp-h640dp")
  public void cornerTriggerTogglesTheFxMenu() {
    PadView view = PadScreenHost.start().getPadEngine();
    // A third of a cell plus two pixels from the left and five pixels above the bottom edge; a
    // second tap at the same point closes the menu the first one opened.
    float[] at = {view.landscapeLayout.cellWidth / 3f + 2, view.getHeight() - 5};
    PadScreenHost.tap(view, at);
    assertEquals(true, PadScreenHost.field(view, "menuFxOpen"));
    PadScreenHost.tap(view, at);
    assertEquals(false, PadScreenHost.field(view, "menuFxOpen"));
  }

  /**
   * Presses, moves and lifts pointer 0 in that order, then draws the view once before the caller
   * reads any state.
   */
  private static void slide(PadView view, float[] from, float[] to) {
    down(view, 0, from);
    move(view, 0, to);
    up(view, 0, to);
    PadScreenHost.draw(view);
  }

  /**
   * Reads a private field of the fx player; a missing or unreadable field becomes an
   * AssertionError, so the test fails without a checked exception.
   */
  private static Object player(MTCursor cursor, String name) {
    try {
      Field field = FxAudioPlayer.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(cursor.audioPlayer);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
