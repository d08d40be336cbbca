/*
 * Checks the share and rate screen through the views and intents it produces. A fresh activity is
 * built for each test, since JUnit creates a new test instance each time. Tapping star n fills
 * stars 1 to n and shows an opinion DialogFragment tagged "opinion" carrying the rating. That
 * dialog's positive button mails feedback at 3 stars and opens the store at 4. The share buttons
 * are found by their visible text and must start intents aimed at the Twitter and Facebook apps, a
 * mail chooser and an SMS. When those apps cannot be resolved, Twitter falls back to a plain
 * chooser and Facebook to its web sharer page.
 */
package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dj.pad.music.pushpad.dubstep.activity.ShareActivity;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Share and rate screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

  /**
   * The order matters: index 0 is star 1, so tapStar(n) uses STARS[n - 1].
   */
  private static final int[] STARS = {R.id.rateStar1, R.id.rateStar2, R.id.rateStar3,
      R.id.rateStar4, R.id.rateStar5};

  private final ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();

  private int starImage(int index) {
    // getCreatedFromResId returns the drawable resource the star was set from, so it can be
    // compared with R.drawable ids.
    return shadowOf(((ImageView) activity.findViewById(STARS[index])).getDrawable()).getCreatedFromResId();
  }

  /** Taps a star through its layout onClick and returns the opinion dialog that shows. */
  private AlertDialog tapStar(int star) {
    activity.findViewById(STARS[star - 1]).performClick();
    // Runs the pending fragment transaction so the opinion fragment can be found by its tag.
    shadowOf(Looper.getMainLooper()).idle();
    android.app.DialogFragment opinion =
        (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("opinion");
    assertEquals(star, opinion.getArguments().getInt("rate"));
    // The latest dialog is the one the opinion fragment shows.
    return (AlertDialog) ShadowAlertDialog.getLatestDialog();
  }

  private Button button(int text) {
    // Searches from the content root by the button's label string; null if no button shows it.
    return findButton((ViewGroup) activity.findViewById(android.R.id.content),
        activity.getString(text));
  }

  /**
   * Depth-first search in child order, returning the first button whose text matches.
   */
  private static Button findButton(ViewGroup group, String text) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
        return (Button) child;
      }
      if (child instanceof ViewGroup) {
        Button found = findButton((ViewGroup) child, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private Intent next() {
    // Runs posted work first; getNextStartedActivity removes the intent it returns, so each call
    // yields the next start in order.
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void tappedStarFillsUpToItAndOpinionAsksForStoreOrMail() {
    AlertDialog dialog = tapStar(3);
    for (int i = 0; i < 5; i++) {
      // Three stars: indexes 0 to 2 show icon_star1 (filled) and indexes 3 and 4 show icon_star2.
      assertEquals("star " + (i + 1), i < 3 ? R.drawable.icon_star1 : R.drawable.icon_star2, starImage(i));
    }
    assertTrue(dialog.isShowing());
    // The pref is already set when the star is tapped, before any dialog button is pressed.
    assertTrue(Prefs.getBoolean(activity, "PREF_RATE_DONT_SHOW", false));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent mail = next();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto", mail.getData().getScheme());
    // The subject carries the rating: 3 of 5 gives "Feedback (3/5)".
    assertEquals("Feedback (3/5)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

    // Tapping a higher star redraws the row: index 3 is now filled and only index 4 stays empty.
    dialog = tapStar(4);
    assertEquals(R.drawable.icon_star1, starImage(3));
    assertEquals(R.drawable.icon_star2, starImage(4));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // At 4 stars the positive button opens the store instead of mail.
    assertEquals("market://details?id=" + activity.getPackageName(), next().getDataString());
  }

  @Test
  public void shareButtonsReachTwitterFacebookMailAndSms() {
    // The web store link that the Twitter and SMS texts end with and that the Facebook text
    // equals.
    String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    button(R.string.twitter).performClick();
    Intent tw = next();
    assertEquals(Intent.ACTION_SEND, tw.getAction());
    assertEquals("com.twitter.android", tw.getPackage());
    assertTrue(tw.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

    button(R.string.facebook).performClick();
    Intent fb = next();
    assertEquals("com.facebook.katana", fb.getPackage());
    assertEquals(store, fb.getStringExtra(Intent.EXTRA_TEXT));

    button(R.string.mail).performClick();
    Intent chooser = next();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real mailto intent in EXTRA_INTENT.
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("mailto:", mail.getDataString());
    assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.message_share1)));

    button(R.string.sms).performClick();
    Intent sms = next();
    assertEquals(Intent.ACTION_SENDTO, sms.getAction());
    assertEquals("smsto:", sms.getDataString());
    assertTrue(sms.getStringExtra("sms_body").endsWith(store));
  }

  /** Without the Twitter or Facebook app the share falls back to the chooser and the web page. */
  @Test
  public void shareWithoutTheAppsFallsBack() {
    Application app = RuntimeEnvironment.getApplication();
    // With activity checking on, Robolectric makes startActivity fail for any intent that no
    // activity resolves, as the package-aimed Twitter and Facebook intents do here.
    shadowOf(app).checkActivities(true);
    ResolveInfo any = new ResolveInfo();
    any.activityInfo = new ActivityInfo();
    any.activityInfo.packageName = "any.app";
    any.activityInfo.name = "Any";
    // Only the chooser and the exact sharer page are made resolvable, so only the fallback intents
    // can start.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_CHOOSER), any);
    String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    // The store link is URI-encoded as the u parameter; the string must match exactly for the
    // registered resolve entry to apply.
    String sharer = "https://www.facebook.com/sharer/sharer.php?u=" + android.net.Uri.encode(store);
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(sharer)), any);

    button(R.string.twitter).performClick();
    Intent chooser = next();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // No package on the wrapped send intent: it is no longer aimed at the Twitter app.
    assertEquals(null, send.getPackage());

    button(R.string.facebook).performClick();
    assertEquals(sharer, next().getDataString());
  }

  @Test
  public void upButtonFinishes() {
    // Simulates the action bar's up item; clickMenuItem returns true once the activity handles it.
    assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    assertTrue(activity.isFinishing());
  }
}
