/*
 * Checks the daily reminder from start to finish. Starting the app schedules an alarm before any
 * test body runs, and a boot broadcast schedules it again. Firing that alarm makes AlarmReceiver
 * post notification 1, which opens MTCursor, and store today's date in PREF_DATE_NOTIF. The stored
 * date blocks a second notification on the same day. dailyAlarm is the shared check that exactly
 * one repeating 20:00 RTC_WAKEUP broadcast is set. deliver sends a broadcast and runs the main
 * looper so the receiver has acted before the asserts.
 */
package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.utilities.AppUtils;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Date;

/** The daily reminder, from app start and boot to the notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
  private final NotificationManager manager =
      (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  private final ShadowNotificationManager notifications = shadowOf(manager);

  /** The one alarm set, checked to be the daily 20:00 broadcast to AlarmReceiver. */
  private ShadowAlarmManager.ScheduledAlarm dailyAlarm() {
    // Exactly one alarm: scheduling it twice would fail here.
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    long now = System.currentTimeMillis();
    // The next 20:00 always falls within the coming day; at 21:00 it is tomorrow, 23 h ahead, and
    // at 19:00 it is one hour ahead.
    assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
    Calendar at = Calendar.getInstance();
    at.setTimeInMillis(alarm.getTriggerAtMs());
    assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
    assertEquals(0, at.get(Calendar.MINUTE));
    // The alarm's PendingIntent must carry the app's own package in "myPackage", which the
    // receiver compares against.
    Intent intent = shadowOf(alarm.operation).getSavedIntent();
    assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
    assertEquals(app.getPackageName(), intent.getStringExtra("myPackage"));
    return alarm;
  }

  private void deliver(Intent intent) {
    app.sendBroadcast(intent);
    // Broadcasts are dispatched on the main looper; without idling, the receiver would not have
    // run when the asserts read the notifications.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Intent reminder(String myPackage) {
    // An explicit intent to AlarmReceiver, so it arrives just as the alarm's own broadcast would.
    return new Intent(app, AlarmReceiver.class).putExtra("myPackage", myPackage);
  }

  @Test
  public void appStartSetsTheAlarmWhichNotifiesOpeningThePads() {
    ShadowAlarmManager.ScheduledAlarm alarm = dailyAlarm();
    // fireAlarm sends the alarm's operation; the idle then lets the receiver handle it.
    shadowOf(alarms).fireAlarm(alarm);
    shadowOf(Looper.getMainLooper()).idle();

    Notification notification = notifications.getNotification(1);
    assertEquals(app.getString(R.string.notif_text),
        notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MTCursor.class.getName(), opens.getComponent().getClassName());
    // The stored date uses AppUtils.formatDate, the same format the once-a-day check compares
    // against.
    assertEquals(AppUtils.formatDate(new Date()), Prefs.getString(app, "PREF_DATE_NOTIF", null));
  }

  @Test
  public void bootSetsTheAlarmAgain() {
    // The start-up alarm is cancelled first, so the alarm found afterwards can only have come from
    // the boot broadcast.
    alarms.cancel(shadowOf(alarms).peekNextScheduledAlarm().operation);
    assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    // setPackage limits the boot broadcast to this app's receivers.
    deliver(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    dailyAlarm();
  }

  /** Once a day: a second alarm on the same day stays silent; yesterday's date lets it through. */
  @Test
  public void notifiesOnlyOnceADay() {
    deliver(reminder(app.getPackageName()));
    assertEquals(1, notifications.size());
    // Clearing the shown notifications means a count of 0 below proves that nothing new was
    // posted.
    manager.cancelAll();
    deliver(reminder(app.getPackageName()));
    assertEquals(0, notifications.size());

    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DATE, -1);
    // Yesterday's date in the same format makes today look not yet notified.
    Prefs.putString(app, "PREF_DATE_NOTIF", AppUtils.formatDate(yesterday.getTime()));
    deliver(reminder(app.getPackageName()));
    assertEquals(1, notifications.size());
  }

  /** Another package's or no package name shows nothing and keeps the day free. */
  @Test
  public void onlyItsOwnPackageIsNotified() {
    deliver(reminder("com.other.app"));
    // No "myPackage" extra at all.
    deliver(new Intent(app, AlarmReceiver.class));
    assertEquals(0, notifications.size());
    // The date stays unset, so a valid reminder later that day still notifies.
    assertEquals(null, Prefs.getString(app, "PREF_DATE_NOTIF", null));
  }
}
