/*
 * When the prompt animation on FindPwdActivity ends, promptLayout gets new wrap-content layout
 * params with zero margins. These replace its previous params entirely, so any margins or other
 * settings it had are dropped. Animation start and repeat are ignored.
 */
package com.raltaren.taxicab.activity;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.FrameLayout;

class FindPwdAnimationListener implements AnimationListener {
    final FindPwdActivity activity;

    FindPwdAnimationListener(final FindPwdActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        activity.promptLayout.setLayoutParams(params);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
