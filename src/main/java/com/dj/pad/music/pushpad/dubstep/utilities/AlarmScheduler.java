package com.dj.pad.music.pushpad.dubstep.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dj.pad.music.pushpad.dubstep.AlarmReceiver;

import java.util.Calendar;

public class AlarmScheduler {

    /**
     * Sets a daily repeating alarm at the given hour (minute 0) that broadcasts to AlarmReceiver
     * with this app's package in the "myPackage" extra. If that hour has passed today the first
     * alarm is tomorrow. The same request code and FLAG_UPDATE_CURRENT replace an earlier alarm
     * instead of adding a second one.
     */
    public static void scheduleAlarm(Context context, int hour) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("myPackage", context.getPackageName());
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With <= an alarm due this exact millisecond also moves to tomorrow. Adding a day rolls
        // the month and year as needed.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device. On Android 4.4 and later repeating alarms are inexact, so
        // delivery may drift from the hour.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
