/*
 * Runs the ad screen under Robolectric in its two forms. In one it is reached from the pad screen
 * after a media player error, and its button reopens the pads. In the other it is opened without
 * that path, and its button leads to the store listing.
 */
package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.dj.pad.music.pushpad.dubstep.activity.BannerExample;
import com.dj.pad.music.pushpad.dubstep.activity.FxAudioPlayer;
import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/** The ad screen, with retry after a player error and the store link otherwise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerExampleTest {

  /**
   * Builds the activity through create, start and resume with the given intent. It checks that an
   * AdView was added as the last child of the main layout before handing the activity back.
   */
  private static BannerExample start(Intent intent) {
    BannerExample banner = Robolectric.buildActivity(BannerExample.class, intent).setup().get();
    ViewGroup main = (ViewGroup) banner.findViewById(R.id.mainLayout);
    assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
    return banner;
  }

  /** A pad's player fails: the pad screen gives way to the ad screen, whose retry reopens it. */
  @Test
  public void playerErrorOpensRetryWhichGoesBackToThePads() throws Exception {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    Machine pad = null;
    // Keeps the last pad whose mediaState is 2; the assertion below fails the test if the layout
    // has none.
    for (Machine machine : PadScreenHost.machines(view)) {
      if (machine.mediaState == 2) {
        pad = machine;
      }
    }
    assertNotNull("no pad on the fx player", pad);
    PadScreenHost.tap(view, PadScreenHost.centre(pad));
    Field players = FxAudioPlayer.class.getDeclaredField("players");
    players.setAccessible(true);
    // Slots count from 1 and the players array from 0, so slot 1 reads element 0; setAccessible
    // opens the declared field for reading.
    MediaPlayer player = ((MediaPlayer[]) players.get(cursor.audioPlayer))[pad.getSlot() - 1];
    // The shadow fires the player's error listener as a real playback failure would; the pad
    // screen must then finish and start the ad screen.
    shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

    assertTrue(cursor.isFinishing());
    Intent ad = shadowOf(cursor).getNextStartedActivity();
    assertEquals(BannerExample.class.getName(), ad.getComponent().getClassName());
    BannerExample banner = start(ad);
    assertEquals(View.VISIBLE, banner.findViewById(R.id.ll1).getVisibility());
    assertEquals(View.INVISIBLE, banner.findViewById(R.id.ll2).getVisibility());
    banner.findViewById(R.id.button1).performClick();
    assertTrue(banner.isFinishing());
    assertEquals(MTCursor.class.getName(),
        shadowOf(banner).getNextStartedActivity().getComponent().getClassName());
  }

  /** Opened without retry (the 5-minute ad), it shows the store link instead. */
  @Test
  public void withoutRetryTheButtonOpensTheStore() {
    // A plain ACTION_MAIN intent carries no retry request, so the row ll1 stays hidden and the row
    // ll2 shows.
    BannerExample banner = start(new Intent(Intent.ACTION_MAIN));
    assertEquals(View.INVISIBLE, banner.findViewById(R.id.ll1).getVisibility());
    assertEquals(View.VISIBLE, banner.findViewById(R.id.ll2).getVisibility());
    banner.findViewById(R.id.button2).performClick();
    Intent store = shadowOf(banner).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.dj.pad.music.pushpad.dubstep", store.getDataString());
  }
}
