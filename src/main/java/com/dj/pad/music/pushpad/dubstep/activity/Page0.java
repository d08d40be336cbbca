/*
 * Runs the launch screen that keeps the pads behind a privacy consent. setupScreens reads the
 * stored consent flag, fills the version labels and posts advanceTask on handler after
 * splashDelay. When the task fires it either opens MTCursor or swaps screen1 for screens 2 and 3.
 * start is the way forward from those screens: it requires the checkbox, saves the flag and calls
 * proceed, which cancels the pending task first. onDestroy cancels it as well, so the task only
 * runs while the activity lives, and the remaining click methods open external pages, the store
 * listing or AppUtils sharing.
 */
package com.dj.pad.music.pushpad.dubstep.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.pad.music.pushpad.dubstep.R;
import com.dj.pad.music.pushpad.dubstep.utilities.AppUtils;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

/**
 * Splash screen: once privacy is accepted it goes on to MTCursor after a short delay; until then it
 * shows the privacy screens.
 */
public class Page0 extends AppCompatActivity {
  /**
   * Milliseconds from the end of setupScreens to the run of advanceTask.
   */
  private final int splashDelay = 500;
  private Handler handler;
  private Runnable advanceTask;
  private LinearLayout screen1, screen2, screen3;
  private TextView privacyText;
  private CheckBox privacyCheckBox;
  /**
   * Loaded from PREF_PP_CHECKED in setupScreens and read when advanceTask fires; start saves the
   * preference but leaves through proceed without updating this field.
   */
  boolean privacyChecked = false;

  /**
   * The handler is built here, so it is bound to the thread creating the activity; advanceTask
   * touches screen1 to screen3, which are only assigned in setupScreens before the task is posted.
   */
  public Page0() {
    handler = new Handler();
    advanceTask = new Runnable() {
      public void run() {
        if (privacyChecked) {
          Intent intent = new Intent(Page0.this, MTCursor.class);
          Page0.this.finish();
          Page0.this.startActivity(intent);
        } else {
          screen1.setVisibility(LinearLayout.GONE);
          screen2.setVisibility(LinearLayout.VISIBLE);
          screen3.setVisibility(LinearLayout.VISIBLE);
        }
      }
    };
  }
  
  /**
   * Returns the version code; it falls back to "0" if the package lookup fails.
   */
  private String getVersionCode() {
    try {
      PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),0);
      return Integer.toString(packageInfo.versionCode);
    } catch (Exception e) {
      return "0";
    }
  }
  
  /**
   * Must run after setContentView, because every view is looked up here; the post at its end is
   * the only place advanceTask is scheduled, so it comes after the screen and checkbox fields are
   * set.
   */
  private void setupScreens() {
    Typeface font = Typeface.createFromAsset(this.getAssets(), "font/Roboto-Light.ttf");
    ((TextView) findViewById(R.id.textView1a)).setTypeface(font);
    ((TextView) findViewById(R.id.textView2a)).setTypeface(font);
    ((TextView) findViewById(R.id.textView1b)).setTypeface(font);
    ((TextView) findViewById(R.id.textView2b)).setTypeface(font);
    ((TextView) findViewById(R.id.textView2a)).setText(getVersionCode());
    ((TextView) findViewById(R.id.textView2b)).setText(getVersionCode());
		((Button) findViewById(R.id.buttonStart)).setTypeface(font);
    // setup screens and privacy views
    screen1 = (LinearLayout) findViewById(R.id.screen1);
    screen2 = (LinearLayout) findViewById(R.id.screen2);
    screen3 = (LinearLayout) findViewById(R.id.screen3);
    // Defaults to false, so on first launch the checkbox stays unchecked and visible, and the task
    // later shows screens 2 and 3.
    privacyChecked = Prefs.getBoolean(getApplicationContext(), "PREF_PP_CHECKED", false);
    privacyCheckBox = (CheckBox) this.findViewById(R.id.cBPrivacy);
    privacyText = (TextView) this.findViewById(R.id.buttonTextPrivacy);
    privacyCheckBox.setChecked(privacyChecked);
    // With consent already stored, the checkbox and its text are hidden, since the task moves
    // straight on to MTCursor.
    if (privacyChecked) {
      privacyCheckBox.setVisibility(CheckBox.GONE);
      privacyText.setVisibility(TextView.GONE);
    }
		handler.postDelayed(advanceTask, splashDelay);
	}

  public void proceed() {
    // Cancels the pending splash task so it cannot start MTCursor a second time.
    handler.removeCallbacksAndMessages(null);
    Intent intent = new Intent(Page0.this, MTCursor.class);
    Page0.this.finish();
    Page0.this.startActivity(intent);
  }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.activity_page0);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.setupScreens();
  }

  @Override
  protected void onDestroy() {
    // A splash task still pending when the user leaves must not open the pads afterwards.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
  
  public void onFBButtonClicked(View view) {
    Intent fbIntent = new Intent(Intent.ACTION_VIEW);
    fbIntent.setData(Uri.parse(AppUtils.getFacebookUrl(this)));
    startActivity(fbIntent);
  }
  
  public void onShareButtonClicked(View view) {
    AppUtils.shareApp(this, getResources());
  }
  
  public void onYTButtonClicked(View view) {
    Intent ytIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/CHANNEL_ID?sub_confirmation=1"));
    startActivity(ytIntent);
  }
  
  /**
   * Opening the store listing also stores PREF_RATE_DONT_SHOW, the same flag
   * ShareActivity.showOpinion sets.
   */
  public void rateApp(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dj.pad.music.pushpad.dubstep"));
    startActivity(intent);
    Prefs.putBoolean(this, "PREF_RATE_DONT_SHOW", true);
  }
  
  public void readPrivacy(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(Page0.this);
    WebView webview = new WebView(Page0.this);
    // The policy page is shown inside the dialog with JavaScript turned off.
    webview.loadUrl("https://www.app-site.example/app_pp_en.html");
    webview.getSettings().setJavaScriptEnabled(false);
    builder.setView(webview);
    // from resource
    String closeStr = Page0.this.getResources().getString(R.string.close);
    // add a button
    builder.setNegativeButton(closeStr, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // just close dialog
        dialog.dismiss();
      }
    });
    // create and show the alert dialog
    builder.show();
  }

  /**
   * Without a tick only a toast appears and nothing is saved; with it, consent is persisted before
   * proceed leaves the screen, so the next launch skips the privacy step.
   */
  public void start(View view) {
    if (!privacyCheckBox.isChecked()) {
      Toast.makeText(Page0.this, getResources().getString(R.string.checkbox_privacy2), Toast.LENGTH_SHORT).show();
      return;
    }
    Prefs.putBoolean(getApplicationContext(), "PREF_PP_CHECKED", true);
    proceed();
  }
}
