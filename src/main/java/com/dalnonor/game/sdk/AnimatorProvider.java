/*
 * Lets callers supply the animators to run on a given view.
 */
package com.dalnonor.game.sdk;

import android.animation.Animator;
import android.view.View;

/**
 * 动画接口
 */
public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
