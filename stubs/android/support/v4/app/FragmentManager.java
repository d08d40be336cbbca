/* Stand-in for the Android support library's v4 FragmentManager (not served by any registry
 * here): wraps the platform android.app.FragmentManager, which does the work. */
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }
}
