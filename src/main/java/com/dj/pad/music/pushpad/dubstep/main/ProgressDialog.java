/*
 * A non-cancelable dialog that shows an animated main image, an optional text label and a hidden
 * finish image stacked vertically. show starts the animations and posts revealRunnable after delay
 * milliseconds. That runnable stops the main image's animation and makes the finish image visible,
 * and a tap on it dismisses the dialog. Apart from calling dismiss directly, that tap is the only
 * way out, since back and outside touches are disabled.
 */
package com.dj.pad.music.pushpad.dubstep.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.pad.music.pushpad.dubstep.R;
import com.dj.pad.music.pushpad.dubstep.utilities.ViewAnimator;

public class ProgressDialog extends Dialog {

    private ImageView image;
    private TextView label;
    private ImageView overlayImage;
    private int delay;

    /**
     * new Handler() binds to the Looper of the constructing thread, so the dialog must be built on
     * a thread that has one.
     */
    Handler handler = new Handler();

    Runnable revealRunnable = new Runnable() {
        @Override
        public void run() {
            image.clearAnimation();
            overlayImage.setVisibility(View.VISIBLE);
        }
    };

    private Context context;

    public ProgressDialog(Context context, String message, int mainDrawable, int finishDrawable, Integer resMessage, int delay) {
        super(context, R.style.TransparentProgressDialog);
        this.context = context;
        this.delay = delay;

        setTitle(null);
        // Together with the null cancel listener, back presses and outside taps cannot close the
        // dialog.
        setCancelable(false);
        setOnCancelListener(null);

        WindowManager.LayoutParams wmlp = getWindow()
                .getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);

        image = new ImageView(context);
        layout.addView(image, params);
        image.setImageResource(mainDrawable);

        // Without a resource message, no label is created and label stays null for show.
        if (resMessage != null) {
            label = new TextView(context);
            label.setBackgroundResource(R.drawable.shape_corner_ux2);
            String msg2 = context.getResources().getString(resMessage);
            label.setText(message + "\n" + msg2);
            label.setText(msg2);
            label.setTextColor(ContextCompat.getColor(context, R.color.sysWhite));
            // TextView.setTextSize takes scaled pixels, so this is 30 sp.
            label.setTextSize(30);

            layout.addView(label, params);
        }

        overlayImage = new ImageView(context);
        overlayImage.setImageResource(finishDrawable);
        layout.addView(overlayImage, params);
        // GONE keeps the finish image out of the layout, so it takes no space until revealRunnable
        // shows it.
        overlayImage.setVisibility(View.GONE);

        addContentView(layout, params);

        overlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // Makes dismiss a no-op when the dialog is not showing, so repeated calls do nothing.
        if (!this.isShowing()) {
            return;
        }
        try {
            // Any exception from the platform dismiss is swallowed, so this method does not throw.
            super.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void show() {
        super.show();

        ViewAnimator.animateIn(image, 130, false);

        ViewAnimator.animateLabel(label, 250, 100);

        ViewAnimator.animateLoop(image, 500);

        // The reveal runs delay ms after show, for example 2000 gives two seconds of looping
        // animation before the finish image appears.
        handler.postDelayed(revealRunnable, delay);
    }
}
