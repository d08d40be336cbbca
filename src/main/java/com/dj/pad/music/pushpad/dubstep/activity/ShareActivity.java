/*
 * Lets the user share the app or rate it with five stars. A star tap in clickUI redraws the row
 * and passes the score to showOpinion, which marks the rate prompt as done and opens an
 * OpinionDialog carrying the score. The share methods hand the app name and share message to
 * AppUtils using resources cached in onCreate, so they depend on onCreate having run.
 */
package com.dj.pad.music.pushpad.dubstep.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.dj.pad.music.pushpad.dubstep.R;
import com.dj.pad.music.pushpad.dubstep.main.MyApplication;
import com.dj.pad.music.pushpad.dubstep.main.OpinionDialog;
import com.dj.pad.music.pushpad.dubstep.utilities.AppUtils;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

public class ShareActivity extends AppCompatActivity {
  private MyApplication app;
  /**
   * Assigned in onCreate; shareMail and shareSms read it.
   */
  private Resources resources; // for localized messages
  
  /**
   * Sets PREF_RATE_DONT_SHOW before building the dialog, so the flag is stored for any score from
   * 1 to 5. The score reaches the dialog as the "rate" int argument, and style 0 is
   * DialogFragment.STYLE_NORMAL, used with the CustomDialog theme.
   */
  public void showOpinion(int ratePoints) {
    // don't show the rate prompt again
    Prefs.putBoolean(this, "PREF_RATE_DONT_SHOW", true);
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Create and show the dialog.
    OpinionDialog opinionDialog = new OpinionDialog();
    opinionDialog.setStyle(0, R.style.CustomDialog);
    Bundle args = new Bundle();
    args.putInt("rate", ratePoints);
    opinionDialog.setArguments(args);
    opinionDialog.show(fragmentManager, "opinion");
  }

  /**
   * Maps the tapped star's id to a score of 1 to 5, giving every star up to it icon_star1 and the
   * rest icon_star2; for example, tapping rateStar3 sets stars 1 to 3 to icon_star1, stars 4 and 5
   * to icon_star2, and ratePoints to 3.
   */
  public void clickUI(View view) {
    int ratePoints = 0;

    ImageView star1 = (ImageView) findViewById(R.id.rateStar1);
    ImageView star2 = (ImageView) findViewById(R.id.rateStar2);
    ImageView star3 = (ImageView) findViewById(R.id.rateStar3);
    ImageView star4 = (ImageView) findViewById(R.id.rateStar4);
    ImageView star5 = (ImageView) findViewById(R.id.rateStar5);

    switch( view.getId() ) {
      case R.id.rateStar1:
        Log.e("DEV", "ok");
        star1.setImageResource(R.drawable.icon_star1);
        star2.setImageResource(R.drawable.icon_star2);
        star3.setImageResource(R.drawable.icon_star2);
        star4.setImageResource(R.drawable.icon_star2);
        star5.setImageResource(R.drawable.icon_star2);
        ratePoints = 1;
        break;
      case R.id.rateStar2:
        Log.e("DEV", "ok");
        star1.setImageResource(R.drawable.icon_star1);
        star2.setImageResource(R.drawable.icon_star1);
        star3.setImageResource(R.drawable.icon_star2);
        star4.setImageResource(R.drawable.icon_star2);
        star5.setImageResource(R.drawable.icon_star2);
        ratePoints = 2;
        break;
      case R.id.rateStar3:
        Log.e("DEV", "ok");
        star1.setImageResource(R.drawable.icon_star1);
        star2.setImageResource(R.drawable.icon_star1);
        star3.setImageResource(R.drawable.icon_star1);
        star4.setImageResource(R.drawable.icon_star2);
        star5.setImageResource(R.drawable.icon_star2);
        ratePoints = 3;
        break;
      case R.id.rateStar4:
        Log.e("DEV", "ok");
        star1.setImageResource(R.drawable.icon_star1);
        star2.setImageResource(R.drawable.icon_star1);
        star3.setImageResource(R.drawable.icon_star1);
        star4.setImageResource(R.drawable.icon_star1);
        star5.setImageResource(R.drawable.icon_star2);
        ratePoints = 4;
        break;
      case R.id.rateStar5:
        Log.e("DEV", "ok");
        star1.setImageResource(R.drawable.icon_star1);
        star2.setImageResource(R.drawable.icon_star1);
        star3.setImageResource(R.drawable.icon_star1);
        star4.setImageResource(R.drawable.icon_star1);
        star5.setImageResource(R.drawable.icon_star1);
        ratePoints = 5;
        break;
      // Any other view leaves the stars unchanged and opens no dialog, so a score of 0 never
      // reaches showOpinion.
      default:
        return;
    }
    showOpinion(ratePoints);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    ActionBar actionbar = getSupportActionBar();
    if (actionbar != null) {
      actionbar.setDisplayHomeAsUpEnabled(true);
    }
    app = (MyApplication) getApplication();
    resources = getResources();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        this.finish();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }
  
  public void shareTw(View view) {
    AppUtils.shareWithPackage(this, "com.twitter.android", 0);
  }
  
  public void shareFb(View view) {
    AppUtils.shareFacebook(this, 0, "", "");
  }
  
  /**
   * shareMail and shareSms send the same subject and text and differ only in the number and
   * boolean they pass to AppUtils.shareText.
   */
  public void shareMail(View view) {
    AppUtils.shareText(this, resources.getString(R.string.app_name),
        resources.getString(R.string.message_share1), "",
        2, false);
  }
  
  public void shareSms(View view) {
    AppUtils.shareText(this, resources.getString(R.string.app_name),
        resources.getString(R.string.message_share1), "",
        1, true);
  }

}
