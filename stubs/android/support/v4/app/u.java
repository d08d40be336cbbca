/* Stand-in for the Android support library's obfuscated NotificationCompat (not served by any
 * registry here): u.d hands on to android.app.Notification.Builder, u.b_2 to its BigPictureStyle. */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class u {

    /** Notification builder. */
    public static class d {
        private final Notification.Builder builder;

        public d(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Small icon. */
        public d a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Content title. */
        public d a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public d b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Priority (-2..2). */
        @SuppressWarnings("deprecation")
        public d c(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** Auto cancel. */
        public d b(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Sound. */
        @SuppressWarnings("deprecation")
        public d a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Vibration pattern. */
        @SuppressWarnings("deprecation")
        public d a(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        /** Lights: colour, on ms, off ms. */
        @SuppressWarnings("deprecation")
        public d a(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        /** Content intent. */
        public d a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Style. */
        public d a(b_2 style) {
            builder.setStyle(style.style);
            return this;
        }

        /** Builds the notification. */
        public Notification b() {
            return builder.build();
        }
    }

    /** Big picture style. */
    public static class b_2 {
        final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        /** Big picture. */
        public b_2 a(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        /** Summary text. */
        public b_2 a(CharSequence summary) {
            style.setSummaryText(summary);
            return this;
        }
    }
}
