/* Stand-in for the Android support library's obfuscated ContextCompat (not served by any
 * registry here): hands on to Context.getColor. */
package android.support.v4.a;

import android.content.Context;

public class c_2 {
    /** Colour of a resource id. */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
