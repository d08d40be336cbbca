package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.centre;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.down;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.draw;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.move;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * Pads played in the default mode, from touches on PadView, on the player their
 * mediaState names. The pads come from a saved free layout, as the app stores it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PadPlayTest {

  /** Saved free layout 1: name, slot, mode, group mode, group id of each pad. */
  static final String[][] LAYOUT = {
      {"sam_rowe_uninvited_1_kick", "1", "1", "1", "7"},
      {"sam_rowe_uninvited_3_snare", "2", "1", "1", "7"},
      {"sam_rowe_uninvited_6_hat", "3", "2", "0", "0"},
      {"sam_rowe_uninvited_8_bleep_boop", "4", "3", "0", "0"},
      {"sam_rowe_uninvited_9_bass_1", "5", "4", "2", "0"},
      {"sam_rowe_uninvited_10_bass_2", "6", "1", "2", "3"},
      {"sam_rowe_uninvited_11_bass_3", "7", "1", "1", "8"},
      {"sam_rowe_uninvited_17_kick", "15", "4", "0", "0"},
      {"sam_rowe_uninvited_32_we_out", "16", "1", "0", "0"},
  };

  /**
   * Stores LAYOUT as free slot 1 with free mode on, the preferences the pad screen reads at
   * start, and starts it. The sound in slot 16 lasts 8 s (its own MediaPlayer), the rest 400 ms.
   */
  static MTCursor startFree() {
    Context app = RuntimeEnvironment.getApplication();
    // Every key gets the free slot number "1" appended. Each value lists one field per pad, in
    // LAYOUT order.
    String[] keys = {"PREF_MEDIA_ON_GRID", "PREF_POS_MEDIA_ON_GRID", "PREF_COLOR_BTN_MEDIA_ON_GRID",
        "PREF_LIGHT_MEDIA_ON_GRID", "PREF_MODE_MEDIA_ON_GRID", "PREF_COLOR_LIGHT_MEDIA_ON_GRID",
        "PREF_CHOKE_ON_GRID", "PREF_VOL_MEDIA_ON_GRID"};
    StringBuilder[] values = new StringBuilder[keys.length];
    for (int i = 0; i < keys.length; i++) {
      values[i] = new StringBuilder();
    }
    for (String[] pad : LAYOUT) {
      // fields[i] is stored under keys[i], so the order of this array must match keys.
      String[] fields = {pad[0], pad[1], "1", "1.0", pad[2], pad[3], pad[4], "100"};
      for (int i = 0; i < keys.length; i++) {
        // "/" goes only between entries. The slot value, for example, becomes
        // "1/2/3/4/5/6/7/15/16".
        values[i].append(values[i].length() > 0 ? "/" : "").append(fields[i]);
      }
    }
    for (int i = 0; i < keys.length; i++) {
      Prefs.putString(app, keys[i] + "1", values[i].toString());
    }
    Prefs.putBoolean(app, "PREF_USER_IS_FREE", true);
    Prefs.putInt(app, "PREF_CURRENT_FREE", 1);

    // The long sound is told apart by its start offset in the raw resource file. Only the source
    // "raw@" plus that offset is given 8000 ms.
    long longSound = app.getResources().openRawResourceFd(R.raw.sam_rowe_uninvited_32_we_out).getStartOffset();
    // The transform and provider must be in place before the activity is built and loads its
    // sounds.
    DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
        source.equals(DataSource.toDataSource("raw@" + longSound)) ? 8000 : 400, 0));
    MTCursor cursor = Robolectric.buildActivity(MTCursor.class).setup().get();
    PadScreenHost.waitLoaded(cursor.getPadEngine());
    return cursor;
  }

  /** Reads a private field that only the sound shows. */
  static Object read(Object target, String name) {
    try {
      Field field = target.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return field.get(target);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The fx player's MediaPlayer of a pad's channel (slot - 1), null before it first played. */
  static MediaPlayer channel(MTCursor cursor, int slot) {
    // Channel index is slot - 1, so slot 1 is players[0].
    return ((MediaPlayer[]) read(cursor.audioPlayer, "players"))[slot - 1];
  }

  static boolean sounding(MTCursor cursor, int slot) {
    MediaPlayer player = channel(cursor, slot);
    // A channel with no player yet counts as silent.
    return player != null && player.isPlaying();
  }

  @Test
  public void modesPlayOnTheirPlayersAndTwoFingersHoldTwoPads() {
    MTCursor cursor = startFree();
    PadView view = cursor.getPadEngine();
    Machine hold = PadScreenHost.padInSlot(view, 1);
    Machine drag = PadScreenHost.padInSlot(view, 3);
    Machine toggle = PadScreenHost.padInSlot(view, 4);
    Machine pooled = PadScreenHost.padInSlot(view, 15);
    Machine own = PadScreenHost.padInSlot(view, 16);
    // mediaState picks the player: 2 is a fx channel, 3 the sound pool, 1 the pad's own
    // MediaPlayer.
    assertEquals(2, (int) hold.mediaState);
    assertEquals(3, (int) pooled.mediaState);
    assertEquals(1, (int) own.mediaState);

    // modes 1 and 4 hold: two fingers, one on a fx-channel pad, one on a pooled pad
    down(view, 0, centre(hold));
    down(view, 1, centre(pooled));
    assertTrue(hold.active && pooled.active);
    assertTrue(sounding(cursor, 1));
    assertSame(hold.track, ((Object[]) read(cursor.audioPlayer, "tracks"))[0]);
    SoundPool pool = (SoundPool) read(view.getSoundManager(), "soundPool");
    assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sam_rowe_uninvited_17_kick));
    java.util.Map<?, ?> streams = (java.util.Map<?, ?>) read(view.getSoundManager(), "streams");
    // A pooled pad is playing while its sound id is a key of streams. Release removes it.
    assertTrue(streams.containsKey(pooled.track.getSoundId()));
    assertSame(hold, PadScreenHost.field(view, "lastPressedMachine"));
    // A held pad's highlight has not begun to fade.
    assertEquals(0f, hold.fade, 0f);
    up(view, 1, centre(pooled));
    assertFalse(pooled.active);
    assertFalse(streams.containsKey(pooled.track.getSoundId()));
    assertTrue(hold.active && sounding(cursor, 1));
    up(view, 0, centre(hold));
    assertFalse(hold.active || sounding(cursor, 1));
    // the last pressed pad's highlight fades out in about 500 ms of ticks
    PadScreenHost.idle(600);
    assertNull(PadScreenHost.field(view, "lastPressedMachine"));

    // a long sample plays on its own MediaPlayer while held
    down(view, 0, centre(own));
    assertTrue(own.track.getPlayer().isPlaying());
    up(view, 0, centre(own));
    assertFalse(own.track.getPlayer().isPlaying());

    // mode 2 plays on after the release, and stops once dragged beyond five times its size
    PadScreenHost.tap(view, centre(drag));
    assertTrue(sounding(cursor, 3));
    float[] at = centre(drag);
    down(view, 0, at);
    // 4.9 and 5.1 times the size sit either side of the five-times stop distance.
    move(view, 0, new float[] {at[0] + drag.size * 4.9f, at[1]});
    assertTrue(sounding(cursor, 3));
    move(view, 0, new float[] {at[0] + drag.size * 5.1f, at[1]});
    assertFalse(sounding(cursor, 3));
    up(view, 0, new float[] {at[0] + drag.size * 5.1f, at[1]});
    draw(view);

    // mode 3 toggles: on and looping after one tap, off after the next
    PadScreenHost.tap(view, centre(toggle));
    // Mode 3 loops its channel until the next tap.
    assertTrue(toggle.active && sounding(cursor, 4) && channel(cursor, 4).isLooping());
    PadScreenHost.tap(view, centre(toggle));
    assertFalse(toggle.active || sounding(cursor, 4));
  }

  @Test
  public void padsOfOneGroupStopEachOther() {
    MTCursor cursor = startFree();
    PadView view = cursor.getPadEngine();
    // five fingers hold five pads, so a stop can only come from a group
    // group mode 1: the same group id stops, another id does not
    down(view, 0, centre(PadScreenHost.padInSlot(view, 7)));
    down(view, 1, centre(PadScreenHost.padInSlot(view, 1)));
    down(view, 2, centre(PadScreenHost.padInSlot(view, 2)));
    assertFalse(sounding(cursor, 1));
    assertTrue(sounding(cursor, 2) && sounding(cursor, 7));
    // group mode above 1: the same group mode stops, whatever the id
    down(view, 3, centre(PadScreenHost.padInSlot(view, 5)));
    down(view, 4, centre(PadScreenHost.padInSlot(view, 6)));
    assertFalse(sounding(cursor, 5));
    assertTrue(sounding(cursor, 6) && sounding(cursor, 2) && sounding(cursor, 7));
  }
}
