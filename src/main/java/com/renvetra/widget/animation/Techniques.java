/*
 * Each constant builds a fresh Animator for the given view on every call. Pulse scales the view up
 * to 110 percent on both axes and back to full size, with the two axes running together.
 */
package com.renvetra.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The view animations YoYo can play.
 */
public enum Techniques {
    Pulse {
        @Override
        Animator animator(View view) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f));
            return set;
        }
    };

    abstract Animator animator(View view);
}
