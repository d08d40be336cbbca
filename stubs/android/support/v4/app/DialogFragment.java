/* Stand-in for the Android support library's v4 DialogFragment (not served by any registry
 * here): extends the platform android.app.DialogFragment (arguments, style, onCreateDialog,
 * onCreateView, dismiss) and shows itself through the platform FragmentManager. */
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        super.show(manager.platform, tag);
    }
}
