/*
 * Runs two repeating attention animations on one view, timed by a handler whose messages come back
 * to handleMsg. startShake loads the shake animation resource once and posts message 11101 after
 * 200 ms. Each time that message arrives, the view plays the shake and the message is posted again
 * after 1000 ms, so the view shakes about once a second until stopShake clears the message and
 * cancels the animation. Message 13002 starts a short rotation wobble. Its end listener posts
 * 13002 again after 1000 ms, which forms a second, separate loop.
 */
package com.belnelin.ttqw.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.WeakHandler;

public class ShakeAnimator implements WeakHandler.MessageCallback {

    private Activity activity;
    private View targetView;

    private WeakHandler handler;

    private Animation shakeAnimation;
    private ObjectAnimator rotateAnimator;

    public ShakeAnimator(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;

        handler = new WeakHandler(this);
    }

    public void startShake() {
        if (null == shakeAnimation) {
            shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
        }

        // Any pending shake message is dropped first, so repeated calls do not stack several loops
        // on top of each other.
        handler.removeMessages(11101);
        handler.sendEmptyMessageDelayed(11101, 200);
    }

    public void stopShake() {
        if (null != targetView) {
            targetView.setAnimation(null);
        }
        if (null != handler) {
            handler.removeMessages(11101);
        }
        if (null != shakeAnimation) {
            shakeAnimation.cancel();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 11101) {
            handler.removeMessages(11101);
            targetView.startAnimation(shakeAnimation);
            handler.sendEmptyMessageDelayed(11101, 1000);
        } else if (msg.what == 13002) {
            startRotate();
        }
    }

    public void startRotate() {
        if (null == rotateAnimator) {
            // The keyframes swing 4 degrees each way and return to 0 within 200 ms. A repeat count
            // of 1 plays them twice, so one wobble lasts about 400 ms.
            rotateAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0, 4, 4, 0, -4, -4, 0);
            rotateAnimator.setDuration(200);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(1);
        }

        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field makes the next startRotate build a fresh animator and attach
                // a fresh listener.
                rotateAnimator = null;
                handler.removeMessages(13002);
                handler.sendEmptyMessageDelayed(13002, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        rotateAnimator.start();
    }
}
