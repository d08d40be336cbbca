/* Stand-in for the Android support library's v7 AppCompatActivity (not served by any registry
 * here): a platform android.app.Activity whose support action bar and fragment manager wrap the
 * platform ones. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /** The platform action bar, wrapped; null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
