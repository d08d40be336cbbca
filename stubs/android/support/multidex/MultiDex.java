/* Stand-in for the Android support library's MultiDex (not served by any registry here): the
 * host loads one dex, so install has nothing to do. */
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
