/*
 * Posts at most one notification per calendar day, and only when a broadcast carries this app's
 * own package name in the "myPackage" extra. onReceive compares today's formatted date with the
 * one saved under PREF_DATE_NOTIF and saves today before building anything. It then creates the
 * channel on Android O and later, wraps MTCursor in a back-stack PendingIntent, and shows a
 * big-picture notification whose image comes from pickRandomDrawable. The saved date is the only
 * state carried from one broadcast to the next.
 */
package com.dj.pad.music.pushpad.dubstep;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.utilities.AppUtils;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import java.util.Calendar;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    /**
     * Maps rand.nextInt(8)+1, which always lies in 1..8, to one of eight drawables. The final
     * return is reached only for a value outside that range, so drawable 1 also serves as the
     * fallback.
     */
    private int pickRandomDrawable() {

        Random rand = new Random();

        // Obtain a number between [1 - 8].
        int n = rand.nextInt(8) + 1;
        if (n == 1) {
            return R.drawable.pushpad_drumspads_android_1;
        } else if (n == 2) {
            return R.drawable.pushpad_drumspads_android_2;
        } else if (n == 3) {
            return R.drawable.pushpad_drumspads_android_3;
        } else if (n == 4) {
            return R.drawable.pushpad_drumspads_android_4;
        } else if (n == 5) {
            return R.drawable.pushpad_drumspads_android_5;
        } else if (n == 6) {
            return R.drawable.pushpad_drumspads_android_6;
        } else if (n == 7) {
            return R.drawable.pushpad_drumspads_android_7;
        } else if (n == 8) {
            return R.drawable.pushpad_drumspads_android_8;
        }
        return R.drawable.pushpad_drumspads_android_1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Yesterday's date is the default when the preference is missing, so the very first
        // broadcast differs from today and passes the once-a-day check.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        String yesterdayDate = AppUtils.formatDate(c.getTime());
        String todayDate = AppUtils.formatDate(Calendar.getInstance().getTime());
        String mStrLastDate = Prefs.getString(context, "PREF_DATE_NOTIF", yesterdayDate );

        String myPackageName = intent.getStringExtra("myPackage");
        String receiversPackage = context.getApplicationContext().getPackageName();
        // All three conditions must hold. A second broadcast on the same day, a missing extra, or
        // another package's name each make the method do nothing.
        if (!( todayDate.equals(mStrLastDate)) && myPackageName != null && myPackageName.equals(receiversPackage)) {
            // Today is saved before the notification is built, so a failure further down still
            // counts as today's notification.
            Prefs.putString(context, "PREF_DATE_NOTIF", todayDate);

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26. The Compat builder takes the same channel id on
            // older versions and ignores it there.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
                NotificationChannel notificationChannel = new NotificationChannel("DJ_MUSIC_PUSH_DUBSTEP_PREFERENCES", "DJ_MUSIC_PUSH_DUBSTEP_PREFERENCES", importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // sets the landing page when hitting the notification
            Intent resultIntent = new Intent(context, MTCursor.class);
            // The back stack places MTCursor under the launched MTCursor, so pressing back from the
            // notification lands inside the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(MTCursor.class);
            stackBuilder.addNextIntent(resultIntent);

            String contentText = context.getResources().getString(R.string.notif_text);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
            // replaces its extras rather than creating another.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT );

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Priority 2 is the maximum pre-O priority. The vibration pattern waits 0 ms, buzzes
            // 100 ms, pauses 1000 ms and buzzes 100 ms again, and the light blinks 3000 ms on and
            // 3000 ms off.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "DJ_MUSIC_PUSH_DUBSTEP_PREFERENCES")
                    .setSmallIcon(R.mipmap.pushpad_logo)
                    .setContentTitle("PushPad ")
                    .setContentText(contentText)
                    .setPriority(2)
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setVibrate(new long[] { 0, 100, 1000, 100 })
                    .setLights(0xFFFF00FF, 3000, 3000)
                    .setContentIntent(resultPendingIntent);

            Bitmap bitmapFalling = BitmapFactory.decodeResource(context.getResources(), pickRandomDrawable());
            NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(bitmapFalling);
            s.setSummaryText(contentText);
            mBuilder.setStyle(s);

            // Id 1 is fixed, so each post replaces the previous one, including a notification
            // posted by MyFirebaseMessagingService under the same id.
            notificationManager.notify(1, mBuilder.build()); //send the notification to the notificationManager

        }
    }
}
