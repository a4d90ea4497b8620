package com.valvolio.yingchuang.base;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with empty callbacks; users override only the ones they need.
 */
public class BaseAnimatorListener extends AnimatorListenerAdapter {
}
