/*
 * Maps animation time to a damped cosine that overshoots and then settles near 1.
 */
package com.priverex.quotebiocaption;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    public double mAmplitude = 1;
    public double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // The value is 1 - e^(-t/amplitude)·cos(frequency·t). It is 0 at t=0, and with amplitude 1
        // and frequency 10, t=1 gives about 1 + 0.368·0.839 ≈ 1.31.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
