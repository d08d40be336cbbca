/*
 * Runs Page0 with the main looper held, so its screen switch and hand-off to MTCursor happen only
 * when idle moves the clock. Time is measured from just before setup. Tests idle to 1 ms short of
 * 500 ms, check, then idle 1 ms more to pin the change to that moment. PREF_PP_CHECKED decides the
 * path: without it, screens 2 and 3 ask for consent; with it, MTCursor starts alone.
 */
package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.activity.Page0;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The privacy screens of the first run, later launches, and the link buttons. */
@RunWith(RobolectricTestRunner.class)
public class Page0Test {

  @Test
  public void firstRunAsksForConsentBeforeThePads() {
    long created = SystemClock.uptimeMillis();
    Page0 page = Robolectric.buildActivity(Page0.class).setup().get();
    // Idles to 499 ms after creation, whatever setup took: if setup used 3 ms, this idles 496 ms.
    PadScreenHost.idle(created + 499 - SystemClock.uptimeMillis());
    assertEquals(View.VISIBLE, page.findViewById(R.id.screen1).getVisibility());
    PadScreenHost.idle(1);
    assertEquals(View.GONE, page.findViewById(R.id.screen1).getVisibility());
    assertEquals(View.VISIBLE, page.findViewById(R.id.screen2).getVisibility());
    assertEquals(View.VISIBLE, page.findViewById(R.id.screen3).getVisibility());
    assertNull(shadowOf(page).getNextStartedActivity());

    // The policy dialog's view is a WebView with the policy page loaded; its negative button must
    // close the dialog once the looper runs.
    page.findViewById(R.id.buttonTextPrivacy).performClick();
    AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(policy.isShowing());
    WebView web = (WebView) shadowOf(policy).getView();
    assertEquals("https://www.app-site.example/app_pp_en.html", shadowOf(web).getLastLoadedUrl());
    policy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    PadScreenHost.idle(0);
    assertFalse(policy.isShowing());

    // Start without the checkbox only shows the checkbox_privacy2 toast; nothing is stored and no
    // activity starts.
    page.findViewById(R.id.buttonStart).performClick();
    assertEquals(page.getString(R.string.checkbox_privacy2), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(page).getNextStartedActivity());
    assertFalse(Prefs.getBoolean(page, "PREF_PP_CHECKED", false));

    ((CheckBox) page.findViewById(R.id.cBPrivacy)).setChecked(true);
    // Once the box is checked, Start stores consent, starts MTCursor and finishes Page0.
    page.findViewById(R.id.buttonStart).performClick();
    assertTrue(Prefs.getBoolean(page, "PREF_PP_CHECKED", false));
    assertEquals(MTCursor.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    assertTrue(page.isFinishing());
  }

  /**
   * With consent already stored, the checkbox is hidden and MTCursor starts at 500 ms, while
   * screen1 stays visible.
   */
  @Test
  public void laterLaunchGoesOnAlone() {
    Prefs.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "PREF_PP_CHECKED", true);
    long created = SystemClock.uptimeMillis();
    Page0 page = Robolectric.buildActivity(Page0.class).setup().get();
    assertEquals(View.GONE, page.findViewById(R.id.cBPrivacy).getVisibility());
    PadScreenHost.idle(created + 499 - SystemClock.uptimeMillis());
    assertNull(shadowOf(page).getNextStartedActivity());
    PadScreenHost.idle(1);
    assertEquals(MTCursor.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    assertTrue(page.isFinishing());
    assertEquals(View.VISIBLE, page.findViewById(R.id.screen1).getVisibility());
  }

  @Test
  public void linkButtonsStartTheirIntents() {
    Page0 page = Robolectric.buildActivity(Page0.class).setup().get();
    ViewGroup links = (ViewGroup) ((Button) button(page, R.string.rate)).getParent();
    // expected[i] pairs with child i of the button row, so the row can hold at most four children.
    // null marks the share button, which must start a chooser whose text contains the package
    // name.
    String[] expected = {"facebook", "youtube.com/channel", null, "market://details?id=" + page.getPackageName()};
    for (int i = 0; i < links.getChildCount(); i++) {
      links.getChildAt(i).performClick();
      Intent started = shadowOf(page).getNextStartedActivity();
      if (expected[i] == null) {
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(page.getPackageName()));
      } else {
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString(), started.getDataString().contains(expected[i]));
      }
    }
    // After every button has been clicked, PREF_RATE_DONT_SHOW must be true.
    assertTrue(Prefs.getBoolean(page, "PREF_RATE_DONT_SHOW", false));
  }

  /**
   * Searches screen2 for views carrying the string resource's text and returns the first one;
   * get(0) throws if none match.
   */
  private static View button(Page0 page, int text) {
    ViewGroup screen = page.findViewById(R.id.screen2);
    java.util.ArrayList<View> found = new java.util.ArrayList<>();
    screen.findViewsWithText(found, page.getString(text), View.FIND_VIEWS_WITH_TEXT);
    return found.get(0);
  }
}
