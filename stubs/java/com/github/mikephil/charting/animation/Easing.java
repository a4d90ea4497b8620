// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls
// (animateY(int, Easing.EasingOption.EaseInOutQuad)): the curve an animation follows.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /**
         * MPAndroidChart's EasingOption has many more curves, such as Linear and EaseInQuad, but
         * only this one exists here.
         */
        EaseInOutQuad;

        /** The eased progress for linear progress t in [0, 1]. */
        public float ease(float t) {
            return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
        }
    }
}
