/*
 * Checks the push path: it starts MyFirebaseMessagingService with an intent shaped like the one
 * Firebase Messaging delivers, then reads notification id 1 from Robolectric's notification
 * shadow. A JSON object under "message" with a "mymessage" text shows that text and opens
 * MTCursor. Data that is not such JSON, or that lacks "message", shows "Enjoy!". A message with no
 * data posts nothing. A last test checks that the manifest's application is MyApplication and that
 * a Batch configuration exists.
 */
package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.batch.android.Batch;
import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.main.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push message as the host delivers it to the messaging service; the app object. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final ShadowNotificationManager notifications =
      shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

  /** Starts the service with the message's data as extras, as the messaging host does. */
  private void push(String... keyValues) {
    // The action is the one the Firebase Messaging service receives messages on; the "from" extra
    // marks the sender.
    Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
        .setClass(app, MyFirebaseMessagingService.class).putExtra("from", "sender");
    // Arguments pair up as key, value, key, value; an odd count would fail reading keyValues[i +
    // 1].
    for (int i = 0; i < keyValues.length; i += 2) {
      intent.putExtra(keyValues[i], keyValues[i + 1]);
    }
    // create() and then one start command with start id 1, the way the system brings a service up.
    Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
  }

  private String shownText() {
    // Every posted notification uses id 1, so each new push replaces the previous one.
    Notification notification = notifications.getNotification(1);
    return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
  }

  @Test
  public void messageTextIsShownAndOpensThePads() {
    push("message", "{\"mymessage\":\"New pads inside\"}");
    assertEquals("New pads inside", shownText());
    Intent opens = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();
    assertEquals(MTCursor.class.getName(), opens.getComponent().getClassName());
  }

  /** Data that is not the expected JSON, or lacks "message", shows the fallback text. */
  @Test
  public void otherDataShowsEnjoy() {
    push("message", "not json");
    assertEquals("Enjoy!", shownText());
    push("message", "{\"other\":\"x\"}");
    assertEquals("Enjoy!", shownText());
    // No "message" key at all, only other data, still falls back to "Enjoy!".
    push("campaign", "spring");
    assertEquals("Enjoy!", shownText());
    // Three pushes leave one notification, since each reused id 1.
    assertEquals(1, notifications.size());
  }

  @Test
  public void noDataShowsNothing() {
    // With no pairs the intent carries only "from", and nothing is posted.
    push();
    assertEquals(0, notifications.size());
  }

  @Test
  public void manifestAppIsMyApplicationWithBatchConfig() {
    assertTrue(app instanceof MyApplication);
    // A non-null config shows the application has configured Batch by the time the test runs.
    assertNotNull(Batch.getConfig());
  }
}
