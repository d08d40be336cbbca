/*
 * Shows one web page, chosen by the launching intent, in a WebView with JavaScript and DOM storage
 * on. onCreate configures the view and then calls loadContent, which picks the URL from the "type"
 * extra. The lifecycle methods pause, resume and destroy the WebView together with the activity.
 */
package com.dj.pad.music.pushpad.dubstep.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dj.pad.music.pushpad.dubstep.R;

public class WebViewActivity extends AppCompatActivity {
	private WebView webView;

	/**
	 * With no extras the privacy page loads; with extras but no "type" key, getInt returns 0 and
	 * the YouTube channel loads; a type outside 0 to 3 keeps the privacy page.
	 */
	private void loadContent() {
		Bundle bundle = this.getIntent().getExtras();
		String url = "https://www.app-site.example/app_pp_en.html";
		if (bundle != null) {
			switch (bundle.getInt("type")) {
				case 0:
					url = "https://www.youtube.com/channel/CHANNEL_ID";
					break;
				case 1:
					url = "https://soundcloud.com";
					break;
				case 2:
					url = "https://www.musixmatch.com";
					break;
				case 3:
					url = "https://yandex.com/images/search?text=dubstep%20music";
					break;
			}
		}
		webView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_web_view);
		ActionBar actionbar = getSupportActionBar();
		if (actionbar != null) {
			actionbar.setDisplayHomeAsUpEnabled(true);
		}
		webView = (WebView) this.findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null && url.startsWith("whatsapp://")) {
					try {
						view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						// Without the messaging app the link has nowhere to go, and the page stays.
					}
					return true;
				} else {
					return false;
				}
			}
		});
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDomStorageEnabled(true);
  	loadContent();
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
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

	@Override
    public void onPause(){
		super.onPause();
		// The page is swapped for about:blank before pausing, so anything playing on it stops, and
		// onResume does not load the first URL again. pauseTimers applies to all WebViews in the
		// process, which is why onResume calls resumeTimers.
		if(webView!=null){
			webView.loadUrl("about:blank");
			webView.onPause();
			webView.pauseTimers();
		}
	}

	@Override
    public void onResume() {
        super.onResume();
        if(webView!=null){
            webView.onResume();
            webView.resumeTimers();
        }
	}
}
