/* Stand-in for the Android support library's MultiDexApplication (not served by any registry
 * here): a platform android.app.Application that installs MultiDex on attach. */
package android.support.multidex;

import android.app.Application;
import android.content.Context;

public class MultiDexApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
