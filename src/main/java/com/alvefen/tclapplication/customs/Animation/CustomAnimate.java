/*
 * Fades a view's alpha to a target value over a given time and calls back so the caller can change
 * its visibility: enableViewByAlpha reports when the fade starts, disableViewByAlpha when it ends.
 * Both use the view's own property animator, so a later call takes over from an earlier one on the
 * same view.
 */
package com.alvefen.tclapplication.customs.Animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Alpha fades for showing and hiding bars. The listener runs at the start of a fade-in (to make
 * the view visible) or at the end of a fade-out (to hide it).
 */
public class CustomAnimate {

    public static void enableViewByAlpha(View view, float alpha, long duration, OnStartAnimateListener listener) {
        // Stops any running fade first, so the new one starts from the alpha the view has already
        // reached.
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onStartAnimate(view);
            }
        }).start();
    }

    public static void disableViewByAlpha(View view, float alpha, long duration, OnEndAnimateListener listener) {
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onEndAnimate(view);
            }
        }).start();
    }

    public interface OnStartAnimateListener {
        void onStartAnimate(View v);
    }

    public interface OnEndAnimateListener {
        void onEndAnimate(View v);
    }
}
