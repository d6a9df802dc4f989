/*
 * Plays one animation on a view. with fixes the technique, and the chained setters only store the
 * duration, interpolator and listener. playOn builds a new Animator from the technique for the
 * view, applies the stored settings and starts it at once. The settings must be chained before
 * playOn, because they are read only there.
 */
package com.renvetra.widget.animation;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Plays a Techniques animation on a view: YoYo.with(technique).duration(ms).interpolate(i)
 * .withListener(l).playOn(view).
 */
public class YoYo {
    private final Techniques technique;
    private long duration;
    private Interpolator interpolator;
    private Animator.AnimatorListener listener;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    public YoYo interpolate(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public YoYo withListener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public YoYoString playOn(View view) {
        Animator animator = technique.animator(view);
        // If duration was never set, it stays 0 and the animation jumps straight to its end state.
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addListener(listener);
        animator.start();
        // The returned handle carries no state and holds no reference to the started animator.
        return new YoYoString();
    }

    /**
     * A handle on a playing animation.
     */
    public static class YoYoString {
    }
}
