/*
 * Checks what a user without the premium unlock can and cannot do on the pad screen, which is
 * driven through PadScreenHost. The first test steps the looper until the view's private elapsedMs
 * counter crosses five minutes. It checks that the ad activity starts only then, that
 * PREF_TIME_USAGE counts the minutes and that the slider is closed. The second test picks the
 * locked entries of the training and free dialogs and the upgrade button, expecting a store intent
 * each time with the pads left as they were. Once setPremiumUnlock(true) is called, the same
 * training choice loads instead.
 */
package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dj.pad.music.pushpad.dubstep.activity.BannerExample;
import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Premium stays locked; only the test's own call sets it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumTest {

  @Test
  public void everyFiveMinutesOfUseOpensTheAdScreenWithoutPremium() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    PadScreenHost.tap(view, PadScreenHost.cell(view, 0, 0));
    // The menu cell opens the slider; the ad launch at five minutes must close it again.
    assertTrue(MTCursor.sliderOpen);
    // Jumps to 100 ms short of the mark, whatever the counter read after start-up; if it read 0,
    // this idles 299900 ms.
    PadScreenHost.idle(299900 - (Integer) PadScreenHost.field(view, "elapsedMs"));
    // Small 10 ms steps stop the counter just short of 300000 ms, so nothing may have started yet.
    while ((Integer) PadScreenHost.field(view, "elapsedMs") < 299950) {
      PadScreenHost.idle(10);
    }
    assertNull(shadowOf(cursor).getNextStartedActivity());
    // Another 50 ms carries the counter past 300000 ms, five minutes of use.
    PadScreenHost.idle(50);
    assertEquals(BannerExample.class.getName(), shadowOf(cursor).getNextStartedActivity().getComponent().getClassName());
    assertEquals(5, Prefs.getInt(cursor, "PREF_TIME_USAGE", 0));
    assertFalse(MTCursor.sliderOpen);

    view.setPremiumUnlock(true);
    // Five more minutes still add to the usage count (5 to 10) but start no ad.
    PadScreenHost.idle(300000);
    assertEquals(10, Prefs.getInt(cursor, "PREF_TIME_USAGE", 0));
    assertNull(shadowOf(cursor).getNextStartedActivity());
  }

  @Test
  public void lockedChoicesAskForPremiumAndUpgradeUnlocksNothing() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    cursor.findViewById(R.id.tvTraining).performClick();
    // Item 1 is the locked entry; toFree in SequencerTest picks the open entry 0.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertStore(shadowOf(cursor).getNextStartedActivity(), cursor);
    assertEquals(1, view.currentTraining);
    cursor.findViewById(R.id.tvFree).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertStore(shadowOf(cursor).getNextStartedActivity(), cursor);
    assertFalse(view.isUserFree());
    // Training 1's 18 pads are still the ones loaded, so the locked choice changed nothing.
    assertEquals(18, PadScreenHost.machines(view).size());

    cursor.findViewById(R.id.buttonUpgrade).performClick();
    assertStore(shadowOf(cursor).getNextStartedActivity(), cursor);
    assertFalse(view.isPremiumUnlocked());

    view.setPremiumUnlock(true);
    cursor.findViewById(R.id.tvTraining).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    // With premium the pick loads a new set of pads, 28 for training 2, which must finish loading
    // before counting.
    PadScreenHost.waitLoaded(view);
    assertEquals(2, view.currentTraining);
    assertEquals(28, PadScreenHost.machines(view).size());
  }

  /**
   * A store request is an ACTION_VIEW of the market details URI for this app's own package.
   */
  private static void assertStore(Intent intent, MTCursor cursor) {
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=" + cursor.getPackageName(), intent.getDataString());
  }
}
