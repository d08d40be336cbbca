package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dj.pad.music.pushpad.dubstep.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page screen, started as MTCursor's menu starts it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

  private static WebViewActivity start(Integer type) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
  }

  private static WebView webView(WebViewActivity activity) {
    return (WebView) activity.findViewById(R.id.webview);
  }

  @Test
  public void eachTypeAndTheDefaultLoadTheirPage() {
    String[] urls = {"https://www.youtube.com/channel/CHANNEL_ID", "https://soundcloud.com",
        "https://www.musixmatch.com", "https://yandex.com/images/search?text=dubstep%20music"};
    for (int type = 0; type < urls.length; type++) {
      assertEquals(urls[type], shadowOf(webView(start(type))).getLastLoadedUrl());
    }
    WebView plain = webView(start(null));
    assertEquals("https://www.app-site.example/app_pp_en.html", shadowOf(plain).getLastLoadedUrl());
    assertTrue(plain.getSettings().getJavaScriptEnabled());
  }

  @Test
  public void whatsappLinksGoToAnotherAppOthersStay() {
    WebViewActivity activity = start(1);
    WebView view = webView(activity);
    String link = "whatsapp://send?text=beat";
    assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
    Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, sent.getAction());
    assertEquals(link, sent.getDataString());

    assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://soundcloud.com/x"));
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    // without the messaging app the link is taken and the page stays
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void upButtonFinishes() {
    WebViewActivity activity = start(2);
    assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    assertTrue(activity.isFinishing());
  }
}
