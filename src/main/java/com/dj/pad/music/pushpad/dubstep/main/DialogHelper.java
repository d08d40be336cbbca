/*
 * Static helpers backed by Prefs. One counts app launches and records the first launch time for a
 * rating prompt. The other builds, in code, a dialog that reads and saves a name stored per index.
 */
package com.dj.pad.music.pushpad.dubstep.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

public class DialogHelper {

	public static void checkRatePrompt(final Context context, Resources resources) {
		boolean dontShowDialogRate = Prefs.getBoolean(context, "PREF_RATE_DONT_SHOW", false);
		long nbLaunch = Prefs.getLong(context, "PREF_NB_LAUNCH", 0L);

		long dateFirstLaunch = Prefs.getLong(context, "PREF_DATE_FIRST_LAUNCH", 0L);

		// With the opt-out flag set, the launch count is not incremented either.
		if (dontShowDialogRate) {
			return;
		}

		// The stored count goes up, but the local nbLaunch keeps the earlier value, so the check
		// below sees launches before this one.
		Prefs.putLong(context, "PREF_NB_LAUNCH", nbLaunch + 1);

		// Zero is the stored default, so it means no first-launch time has been saved yet.
		if (dateFirstLaunch == 0) {
			dateFirstLaunch = System.currentTimeMillis();
			Prefs.putLong(context, "PREF_DATE_FIRST_LAUNCH", dateFirstLaunch);
			((Activity) context).isFinishing();
		}
			// Three days is 86400000 * 3 = 259200000 ms, which fits in an int before being added
			// to a long. The test passes from the eighth launch on, once that much time has passed
			// since the first launch.
			if (nbLaunch >= 7
                    && System.currentTimeMillis() >= dateFirstLaunch + 86400000 * 3) {
				((Activity) context).isFinishing();
			}
	}

	public static void showRenameDialog(final Context context, Resources res, final int free) {
		// The key joins the prefix and the index, so free = 2 reads "PREF_FREE_NAME2", with an
		// empty string when nothing is saved.
		String currentName = Prefs.getString(context, "PREF_FREE_NAME" + free, "");
		Toast.makeText(context, currentName, Toast.LENGTH_LONG).show();

		final Dialog dialog = new Dialog(context);

		dialog.setTitle("New name");

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		final EditText editName = new EditText(context);
		editName.setText(currentName);
		editName.setPadding(4, 5, 4, 5);
		layout.addView(editName);

		Button cancelButton = new Button(context);
		cancelButton.setText("Cancel");
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.addView(cancelButton);

		Button okButton = new Button(context);
		okButton.setText("OK");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(context, editName.getText().toString(), Toast.LENGTH_LONG).show();
				// Saves the text under the same key it was read from, while Cancel leaves the
				// stored name unchanged.
				Prefs.putString(context, "PREF_FREE_NAME" + free, editName.getText().toString());
				dialog.dismiss();
			}
		});
		layout.addView(okButton);

		dialog.setContentView(layout);
		dialog.show();
	}
}
