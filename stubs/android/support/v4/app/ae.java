/* Stand-in for the Android support library's obfuscated TaskStackBuilder (not served by any
 * registry here): hands on to android.app.TaskStackBuilder. */
package android.support.v4.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class ae {
    private final TaskStackBuilder builder;

    private ae(Context context) {
        builder = TaskStackBuilder.create(context);
    }

    /** Creates a builder. */
    public static ae a(Context context) {
        return new ae(context);
    }

    /** Adds the parent stack of the given activity. */
    public ae a(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
        return this;
    }

    /** Adds the next intent. */
    public ae a(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
        return this;
    }

    /** Pending intent for the whole stack. */
    public PendingIntent a(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
