package com.dj.pad.music.pushpad.dubstep.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dj.pad.music.pushpad.dubstep.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Screen shown with a banner ad and either a retry button or a store link, chosen by the "retry"
 * intent extra.
 */
public class BannerExample extends Activity {
	private AdView adView;

	private void loadBanner() { 
		// Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
    adView = new AdView(this);
    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    adView.setAdSize(AdSize.BANNER); 

		// Add the AdView to the view hierarchy. The view will have no size until the ad is loaded.
    LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
    layout.addView(adView);

		// Create an ad request.
    AdRequest adRequest = new AdRequest.Builder()
    	.build();

		// Start loading the ad in the background.
    adView.loadAd(adRequest);
	}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_banner_example);
    
    // create and add ad banner
    loadBanner();
   
    Intent intent = getIntent();
    // get retry flag from intent
    boolean retry = intent.getBooleanExtra("retry", false);
    LinearLayout ll1 = (LinearLayout) findViewById(R.id.ll1);
    LinearLayout ll2 = (LinearLayout) findViewById(R.id.ll2);
    // With retry set, the first panel is shown and the second hidden; otherwise it is the reverse.
    // INVISIBLE keeps the hidden panel's space in the layout.
    if (retry) {
      ll1.setVisibility(LinearLayout.VISIBLE);
      ll2.setVisibility(LinearLayout.INVISIBLE);
      final Button retryButton = (Button) findViewById(R.id.button1);
      retryButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          Intent intent = new Intent(BannerExample.this, MTCursor.class);
          // The activity is finished before MTCursor is started, so back does not return to this
          // screen.
          BannerExample.this.finish();
          BannerExample.this.startActivity(intent);
        }
      });
    } else {
      ll1.setVisibility(LinearLayout.INVISIBLE);
      ll2.setVisibility(LinearLayout.VISIBLE);
      final ImageButton updateButton = (ImageButton) findViewById(R.id.button2);
      updateButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.dj.pad.music.pushpad.dubstep"));
          BannerExample.this.startActivity(viewIntent);
        }
      });
    }
  }
  
	@Override
  public void onDestroy(){
    // adView is created in onCreate, so it is always set by the time these lifecycle calls run.
    adView.destroy();
    super.onDestroy();  
	}
	
	@Override
	public void onPause(){
		adView.pause();
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		adView.resume();
	}
	
}
