package com.dj.pad.music.pushpad.dubstep.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Answers a star rating given in the "rate" argument (1 to 5). Four or five stars ask for a
 * rating in the store; fewer ask for feedback by mail. "Later" just closes it.
 */
public class OpinionDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int rate = getArguments() == null ? 0 : getArguments().getInt("rate");
        final boolean good = rate >= 4;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        builder.setTitle("Thank you for " + rate + (rate == 1 ? " star!" : " stars!"));
        builder.setMessage(good
                ? "Would you rate the app in the store?"
                : "Would you tell us what to make better?");
        builder.setPositiveButton(good ? "Rate" : "Write", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                if (good) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getActivity().getPackageName()));
                } else {
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@app-site.example"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback (" + rate + "/5)");
                }
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Later", null);
        return builder.create();
    }
}
