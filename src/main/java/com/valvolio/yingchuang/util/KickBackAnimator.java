/*
 * Supplies an overshooting "back" ease-out curve for property animations, so values run past the
 * end value and then settle onto it.
 */
package com.valvolio.yingchuang.util;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {

	private final float overshootTension = 1.70158f; // 动画曲线参数

	float mDuration = 0;
	
	public void setDuration(float duration) {
		mDuration = duration;
	}

	@Override
	public Float evaluate(float fraction, Float startValue, Float endValue) {
		float start = 0;
		float end = mDuration;
		float current = fraction * mDuration;

		return calculate(current, startValue, endValue - startValue, end - start);
	}
	
	/**
	 * At fraction 0, t becomes -1 and the result is b; at fraction 1, t becomes 0 and the result
	 * is b + c.
	 */
	public Float calculate(float t, float b, float c, float d) {
		return c * ((t = t / d - 1) * t * ((overshootTension + 1) * t + overshootTension) + 1) + b;
	}
}
