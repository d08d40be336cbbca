/*
 * Turns incoming Firebase data messages into a high-priority big-picture notification that opens
 * MTCursor. onMessageReceived reads a JSON string from the "message" data key and takes its
 * "mymessage" field as the text. It falls back to "Enjoy!" when either is absent or malformed,
 * then hands the text to showNotification, which picks a random image through pickRandomDrawable.
 * Messages with no data entries post nothing, and a notification payload is only logged.
 */
package com.dj.pad.music.pushpad.dubstep;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private NotificationManager notificationManager;

    /**
     * Uses the same 1..8 mapping as AlarmReceiver; the last return only guards values that
     * nextInt(8)+1 cannot produce.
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

    /**
     * Mirrors the daily alarm notification but launches MTCursor directly with no back stack and no
     * once-a-day check.
     */
    private void showNotification(String contentText) {

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created again on every message; creating a channel with an id that
        // already exists leaves that channel in place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel("DJ_MUSIC_PUSH_DUBSTEP_PREFERENCES", "DJ_MUSIC_PUSH_DUBSTEP_PREFERENCES", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // sets the landing page when hitting the notification
        Intent intent = new Intent(this, MTCursor.class);
        // CLEAR_TOP removes activities above an existing MTCursor, so a tap returns to it rather
        // than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_ONE_SHOT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "DJ_MUSIC_PUSH_DUBSTEP_PREFERENCES")
                .setSmallIcon(R.mipmap.pushpad_logo)
                .setContentTitle("PushPad ")
                .setContentText(contentText)
                .setPriority(2)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setVibrate(new long[] { 0, 100, 1000, 100 })
                .setLights(0xFFFF00FF, 3000, 3000)
                .setContentIntent(resultPendingIntent);

        Bitmap bitmapFalling = BitmapFactory.decodeResource(getResources(), pickRandomDrawable());
        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(bitmapFalling);
        s.setSummaryText(contentText);
        mBuilder.setStyle(s);

        // Id 1 is fixed and shared with AlarmReceiver, so each message replaces whatever
        // notification is currently shown under that id.
        notificationManager.notify(1, mBuilder.build()); //send the notification to the notificationManager

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Example: data {"message": "{\"mymessage\":\"Hi\"}"} shows "Hi", while data holding
            // only other keys shows "Enjoy!".
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            String contentText = "Enjoy!";
            JSONObject j = null;
            try {
                // A missing "message" key gives null, which makes the JSONObject constructor throw
                // a NullPointerException, caught below, and leaves the fallback text.
                j = new JSONObject(remoteMessage.getData().get("message"));
                // getString throws JSONException when "mymessage" is missing, which also keeps the
                // fallback text.
                contentText = j.getString("mymessage");
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }

            // Runs whether or not parsing succeeded, so every message with a data payload produces
            // a notification.
            showNotification(contentText);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The notification payload is only logged; this method builds no notification from it.
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
}
