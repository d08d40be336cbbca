package com.dj.pad.music.pushpad.dubstep.utilities;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * View animations for overlays. Each call starts a new animation on the view and so replaces the
 * one running there; clearAnimation stops it.
 */
public class ViewAnimator {

    /**
     * Grows the view from nothing to full size around its centre in the given milliseconds; with
     * fade it also fades in.
     */
    public static void animateIn(View view, int duration, boolean fade) {
        // true makes the children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // A pivot of 0.5 RELATIVE_TO_SELF on both axes is the view's centre.
        set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        if (fade) {
            set.addAnimation(new AlphaAnimation(0f, 1f));
        }
        // The set's duration applies to every child, so the scale and the fade end together.
        set.setDuration(duration);
        view.startAnimation(set);
    }

    /**
     * Fades the label in over duration ms after startOffset ms. A null label (no message) is
     * skipped.
     */
    public static void animateLabel(View label, int duration, int startOffset) {
        if (label == null) {
            return;
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(duration);
        fadeIn.setStartOffset(startOffset);
        // Without fillAfter, the view falls back to its own alpha once the fade ends.
        label.startAnimation(fadeIn);
    }

    /**
     * Turns the view around its centre, one full turn per period ms, until its animation is
     * cleared.
     */
    public static void animateLoop(View view, int period) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(period);
        // The linear interpolator keeps the speed even, with no slowdown where one turn meets the
        // next.
        rotate.setInterpolator(new LinearInterpolator());
        // INFINITE means the rotation ends only when the animation is cleared.
        rotate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotate);
    }
}
